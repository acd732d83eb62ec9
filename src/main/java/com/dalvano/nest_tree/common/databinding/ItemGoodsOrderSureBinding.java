/*
 * Gives typed access to the six children of the item_goods_order_sure layout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up the
 * image and five text views in order, and stops at the first absent one with an error naming its
 * id. Two fields use CustomBoldTextView and one uses AppCompatTextView, so the layout must declare
 * those exact types under these ids.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class ItemGoodsOrderSureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Typed as CustomBoldTextView, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final CustomBoldTextView tvPrice;

  /**
   * Declared as AppCompatTextView rather than TextView, matching what the lookup below assigns.
   */
  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final CustomBoldTextView tvTitle;

  private ItemGoodsOrderSureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvDayPrice, @NonNull TextView tvLanguage,
      @NonNull CustomBoldTextView tvPrice, @NonNull AppCompatTextView tvTime,
      @NonNull CustomBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDayPrice = tvDayPrice;
    this.tvLanguage = tvLanguage;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsOrderSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOrderSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_order_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOrderSureBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in field order, ivImage through tvTitle. If several views are absent, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDayPrice;
      TextView tvDayPrice = rootView.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // The generic findViewById is inferred as CustomBoldTextView. A plain TextView with this id
      // would throw ClassCastException, not take the missing-id path.
      CustomBoldTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed. A non-RelativeLayout root
      // therefore fails after the children are found.
      return new ItemGoodsOrderSureBinding((RelativeLayout) rootView, ivImage, tvDayPrice,
          tvLanguage, tvPrice, tvTime, tvTitle);
    }
    // id holds whichever of the six ids broke out. For example, if only tvTime is absent, the
    // message names R.id.tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
