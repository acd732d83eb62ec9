/*
 * Binds the item_serach_recovery_game layout: a RelativeLayout root holding a cover image, a name,
 * a price and a TagAndSizeView. inflate creates the layout detached, optionally adds it to a
 * parent, and then calls bind. bind resolves the four children by ID in a fixed order and builds
 * the binding only if every one is present; otherwise it throws with the resource name of the
 * first missing view.
 */
package com.dalvano.nest_tree.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.widget.TagAndSizeView;
import com.dalvano.nest_tree.recovery.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class ItemSerachRecoveryGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field and ID both use the spelling ivCovert, so the layout must declare exactly that ID for
   * the lookup to succeed.
   */
  @NonNull
  public final AppCompatImageView ivCovert;

  @NonNull
  public final CustomBoldTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TagAndSizeView tvTag;

  /**
   * Private and called only after all four lookups passed, so every field is non-null.
   */
  private ItemSerachRecoveryGameBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCovert, @NonNull CustomBoldTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull TagAndSizeView tvTag) {
    this.rootView = rootView;
    this.ivCovert = ivCovert;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerachRecoveryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerachRecoveryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_serach_recovery_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerachRecoveryGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first absent view ends the block, and any later ones are
      // not checked.
      id = R.id.ivCovert;
      AppCompatImageView ivCovert = (AppCompatImageView) rootView.findViewById(id);
      if (ivCovert == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomBoldTextView tvName = (CustomBoldTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // TagAndSizeView lives in a different package from the other widgets; a view with this ID
      // but another class fails the cast with ClassCastException.
      TagAndSizeView tvTag = (TagAndSizeView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the children are already known
      // to be present at this point.
      return new ItemSerachRecoveryGameBinding((RelativeLayout) rootView, ivCovert, tvName,
          tvPrice, tvTag);
    }
    // Converts the failing ID into its full resource name so that the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
