/*
 * Inflates or wraps the item_order_button layout and exposes its LinearLayout root and six
 * TextViews as final fields. Both inflate overloads end in bind, which looks up each view by id in
 * a fixed order. It builds the object only when every lookup succeeds, so a caller gets either all
 * fields non-null or an exception.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class ItemOrderButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCheckExpress;

  @NonNull
  public final TextView tvConfirmGoods;

  @NonNull
  public final TextView tvFinishOrder;

  @NonNull
  public final TextView tvGiveBack;

  @NonNull
  public final TextView tvPay;

  /**
   * Private, so instances come only from bind after all six lookups succeeded; each field is
   * assigned once here and never changes.
   */
  private ItemOrderButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCheckExpress, @NonNull TextView tvConfirmGoods,
      @NonNull TextView tvFinishOrder, @NonNull TextView tvGiveBack, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckExpress = tvCheckExpress;
    this.tvConfirmGoods = tvConfirmGoods;
    this.tvFinishOrder = tvFinishOrder;
    this.tvGiveBack = tvGiveBack;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout params while the attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_order_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = (TextView) rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCheckExpress;
      TextView tvCheckExpress = (TextView) rootView.findViewById(id);
      if (tvCheckExpress == null) {
        break missingId;
      }

      id = R.id.tvConfirmGoods;
      TextView tvConfirmGoods = (TextView) rootView.findViewById(id);
      if (tvConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tvFinishOrder;
      TextView tvFinishOrder = (TextView) rootView.findViewById(id);
      if (tvFinishOrder == null) {
        break missingId;
      }

      id = R.id.tvGiveBack;
      TextView tvGiveBack = (TextView) rootView.findViewById(id);
      if (tvGiveBack == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemOrderButtonBinding((LinearLayout) rootView, tvCancelOrder, tvCheckExpress,
          tvConfirmGoods, tvFinishOrder, tvGiveBack, tvPay);
    }
    // Example: if tvCancelOrder is found but tvCheckExpress is not, id still holds
    // R.id.tvCheckExpress, so the message ends with its full resource name
    // (package:id/tvCheckExpress); views after the first missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
