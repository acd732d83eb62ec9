/*
 * Inflates or wraps the item_order_list_back layout and exposes its LinearLayout root and seven
 * child views as final fields, among them the lyGameInfo container and order text fields. Both
 * inflate overloads hand the new root to bind, which checks the children one by one in a fixed
 * order. It creates the binding only if all are present; otherwise it throws with the first
 * missing id's resource name.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class ItemOrderListBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyGameInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckExpress;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvTotalGoodsNum;

  @NonNull
  public final CustomBoldTextView tvTotalPrice;

  /**
   * Private and called only at the end of bind, so each field holds a view that was already found
   * and non-null.
   */
  private ItemOrderListBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyGameInfo, @NonNull TextView tvCancel,
      @NonNull TextView tvCheckExpress, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStatus, @NonNull AppCompatTextView tvTotalGoodsNum,
      @NonNull CustomBoldTextView tvTotalPrice) {
    this.rootView = rootView;
    this.lyGameInfo = lyGameInfo;
    this.tvCancel = tvCancel;
    this.tvCheckExpress = tvCheckExpress;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTotalGoodsNum = tvTotalGoodsNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent keeps parent layout params without
    // adding the view; adding is done only by the addView below.
    View root = inflater.inflate(R.layout.item_order_list_back, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lyGameInfo;
      // The lookup covers rootView and all its descendants; a found view of another class than the
      // cast throws ClassCastException.
      LinearLayout lyGameInfo = (LinearLayout) rootView.findViewById(id);
      if (lyGameInfo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCheckExpress;
      TextView tvCheckExpress = (TextView) rootView.findViewById(id);
      if (tvCheckExpress == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      // tvOrderStatus is checked only after the four earlier lookups succeeded, so a missing view
      // earlier in the order hides whether this one exists.
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalGoodsNum;
      AppCompatTextView tvTotalGoodsNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvTotalGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      CustomBoldTextView tvTotalPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast requires bind's argument to be a LinearLayout; other root types throw
      // ClassCastException.
      return new ItemOrderListBackBinding((LinearLayout) rootView, lyGameInfo, tvCancel,
          tvCheckExpress, tvOrderNum, tvOrderStatus, tvTotalGoodsNum, tvTotalPrice);
    }
    // Example: if lyGameInfo through tvOrderNum are found but tvOrderStatus is not, id holds
    // R.id.tvOrderStatus and the message ends with package:id/tvOrderStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
