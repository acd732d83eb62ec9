/*
 * Inflates or wraps the item_order_game_recovery layout and exposes its LinearLayout root and nine
 * child views of mixed classes as final fields. The children are CustomMeun, CustomBoldTextView,
 * AppCompat widgets and a RelativeLayout. Both inflate overloads end in bind, which finds each
 * child by id in declaration order and constructs the binding only when none is missing. A missing
 * child is reported by its resource name.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class ItemOrderGameRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun cmRealPriceLayout;

  @NonNull
  public final CustomMeun cmResult;

  @NonNull
  public final AppCompatImageView ivCovert;

  @NonNull
  public final AppCompatCheckedTextView ivDeleteTag;

  @NonNull
  public final RelativeLayout rlGame;

  @NonNull
  public final AppCompatTextView tvCountNum;

  @NonNull
  public final AppCompatTextView tvEdition;

  @NonNull
  public final CustomBoldTextView tvName;

  @NonNull
  public final CustomBoldTextView tvPrice;

  /**
   * Reached only from bind once all nine views are found, so every field here is non-null and
   * fixed for the life of the binding.
   */
  private ItemOrderGameRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMeun cmRealPriceLayout, @NonNull CustomMeun cmResult,
      @NonNull AppCompatImageView ivCovert, @NonNull AppCompatCheckedTextView ivDeleteTag,
      @NonNull RelativeLayout rlGame, @NonNull AppCompatTextView tvCountNum,
      @NonNull AppCompatTextView tvEdition, @NonNull CustomBoldTextView tvName,
      @NonNull CustomBoldTextView tvPrice) {
    this.rootView = rootView;
    this.cmRealPriceLayout = cmRealPriceLayout;
    this.cmResult = cmResult;
    this.ivCovert = ivCovert;
    this.ivDeleteTag = ivDeleteTag;
    this.rlGame = rlGame;
    this.tvCountNum = tvCountNum;
    this.tvEdition = tvEdition;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGameRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root carries no layout params from any container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGameRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply without adding the
    // view; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_order_game_recovery, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGameRecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cmRealPriceLayout;
      // Each cast like this assumes the view under that id has the named class; a different class
      // throws ClassCastException rather than the missing-view message.
      CustomMeun cmRealPriceLayout = (CustomMeun) rootView.findViewById(id);
      if (cmRealPriceLayout == null) {
        break missingId;
      }

      id = R.id.cmResult;
      CustomMeun cmResult = (CustomMeun) rootView.findViewById(id);
      if (cmResult == null) {
        break missingId;
      }

      id = R.id.ivCovert;
      // findViewById searches rootView itself and its descendants, and each id is looked up
      // separately in this order.
      AppCompatImageView ivCovert = (AppCompatImageView) rootView.findViewById(id);
      if (ivCovert == null) {
        break missingId;
      }

      id = R.id.ivDeleteTag;
      AppCompatCheckedTextView ivDeleteTag = (AppCompatCheckedTextView) rootView.findViewById(id);
      if (ivDeleteTag == null) {
        break missingId;
      }

      id = R.id.rlGame;
      RelativeLayout rlGame = (RelativeLayout) rootView.findViewById(id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.tvCountNum;
      AppCompatTextView tvCountNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvCountNum == null) {
        break missingId;
      }

      id = R.id.tvEdition;
      AppCompatTextView tvEdition = (AppCompatTextView) rootView.findViewById(id);
      if (tvEdition == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomBoldTextView tvName = (CustomBoldTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomBoldTextView tvPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is handed a view of
      // another type.
      return new ItemOrderGameRecoveryBinding((LinearLayout) rootView, cmRealPriceLayout, cmResult,
          ivCovert, ivDeleteTag, rlGame, tvCountNum, tvEdition, tvName, tvPrice);
    }
    // Example: if cmRealPriceLayout and cmResult are found but ivCovert is not, id holds
    // R.id.ivCovert when the block is left, and the exception names that id; the six later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
