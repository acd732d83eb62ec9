/*
 * Binds the item_shell_cart_lose row: a RelativeLayout root holding a SmoothCheckBox, an image, a
 * FrameLayout lyCheck, a CustomRadiusTextView tvFind and three TextViews. inflate builds the row,
 * and bind looks each child up by id. bind returns a holder with every field set, or throws with
 * the resource name of the first id not found.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.dalvano.nest_tree.widget_ui.SmoothCheckBox;
import com.melvetix.module_shell_cart.R;

public final class ItemShellCartLoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout lyCheck;

  @NonNull
  public final CustomRadiusTextView tvFind;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoseTag;

  @NonNull
  public final TextView tvTitle;

  private ItemShellCartLoseBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox checkBox, @NonNull ImageView ivImage, @NonNull FrameLayout lyCheck,
      @NonNull CustomRadiusTextView tvFind, @NonNull TextView tvLanguage,
      @NonNull TextView tvLoseTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivImage = ivImage;
    this.lyCheck = lyCheck;
    this.tvFind = tvFind;
    this.tvLanguage = tvLanguage;
    this.tvLoseTag = tvLoseTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShellCartLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShellCartLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the row joins it solely through addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_shell_cart_lose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShellCartLoseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Checks follow field order; if tvFind and tvLoseTag are both absent, the message names
    // tvFind, because the block is left at the first failure.
    missingId: {
      id = R.id.checkBox;
      // Same id name as the CheckBox in ItemShellCartBinding, but a SmoothCheckBox here. A layout
      // that declares a different type fails with ClassCastException on this assignment, not with
      // the missing-view message.
      SmoothCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lyCheck;
      FrameLayout lyCheck = rootView.findViewById(id);
      if (lyCheck == null) {
        break missingId;
      }

      id = R.id.tvFind;
      // tvFind uses CustomRadiusTextView, unlike the other text views in this row, so its declared
      // class in the layout must match.
      CustomRadiusTextView tvFind = rootView.findViewById(id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLoseTag;
      TextView tvLoseTag = rootView.findViewById(id);
      if (tvLoseTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // A plain TextView, unlike the CustomBoldTextView title in ItemShellCartBinding.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here, so none of the seven fields is null.
      return new ItemShellCartLoseBinding((RelativeLayout) rootView, checkBox, ivImage, lyCheck,
          tvFind, tvLanguage, tvLoseTag, tvTitle);
    }
    // id keeps the value that failed, which becomes a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
