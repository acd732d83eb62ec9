/*
 * Binds the item_recovery_home layout, whose root is a RelativeLayout, to an object with six typed
 * children: two image views, one checked text view and three text views. inflate creates the tree
 * from the layout and passes its root to bind. bind fetches each child by id in declaration order
 * and stops at the first absent one. None of the fields here point back at the root, so every
 * field needs its own id in the layout.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

public final class ItemRecoveryHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCovert;

  /**
   * Declared as a checked text view despite its image-view prefix, so the layout element under
   * this id must be an AppCompatCheckedTextView or the cast in bind fails.
   */
  @NonNull
  public final AppCompatCheckedTextView ivDeleteTag;

  @NonNull
  public final AppCompatTextView tvEdition;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemRecoveryHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCovert,
      @NonNull AppCompatCheckedTextView ivDeleteTag, @NonNull AppCompatTextView tvEdition,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCovert = ivCovert;
    this.ivDeleteTag = ivDeleteTag;
    this.tvEdition = tvEdition;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a true flag with a null
    // parent throws from addView. A false flag with a parent still lets the inflater read that
    // parent's layout params.
    View root = inflater.inflate(R.layout.item_recovery_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivClose;
      // findViewById matches the root itself or any descendant. If the found view has another
      // type, the cast throws ClassCastException rather than the missing-view error.
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCovert;
      AppCompatImageView ivCovert = (AppCompatImageView) rootView.findViewById(id);
      if (ivCovert == null) {
        break missingId;
      }

      id = R.id.ivDeleteTag;
      AppCompatCheckedTextView ivDeleteTag = (AppCompatCheckedTextView) rootView.findViewById(id);
      if (ivDeleteTag == null) {
        break missingId;
      }

      id = R.id.tvEdition;
      AppCompatTextView tvEdition = (AppCompatTextView) rootView.findViewById(id);
      if (tvEdition == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast fails unless the layout's top element is a RelativeLayout.
      return new ItemRecoveryHomeBinding((RelativeLayout) rootView, ivClose, ivCovert, ivDeleteTag,
          tvEdition, tvName, tvPrice);
    }
    // Runs only when a lookup broke out. With six lookups, a layout missing tvEdition and tvPrice
    // yields a message for tvEdition, the fourth checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
