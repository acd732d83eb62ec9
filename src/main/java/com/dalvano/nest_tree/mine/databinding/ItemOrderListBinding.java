/*
 * Inflates or wraps the item_order_list layout and exposes its LinearLayout root and five child
 * views as final fields. These are the lyGameInfo container plus order number, status, goods count
 * and total price texts. Both inflate overloads end in bind, which finds each child by id in order
 * and builds the binding only when all five exist; otherwise it throws naming the first missing
 * id.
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyGameInfo;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvTotalGoodsNum;

  @NonNull
  public final CustomBoldTextView tvTotalPrice;

  /**
   * Only bind calls this, after every lookup succeeded, so all five fields are non-null and never
   * reassigned.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyGameInfo,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull AppCompatTextView tvTotalGoodsNum, @NonNull CustomBoldTextView tvTotalPrice) {
    this.rootView = rootView;
    this.lyGameInfo = lyGameInfo;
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
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even for attachToParent true, so parent layout params still apply and
    // the single addView below attaches the view.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lyGameInfo;
      // Like ItemOrderListBackBinding, this binds lyGameInfo, tvOrderNum, tvOrderStatus,
      // tvTotalGoodsNum and tvTotalPrice with the same classes, but it has no tvCancel or
      // tvCheckExpress lookups.
      LinearLayout lyGameInfo = (LinearLayout) rootView.findViewById(id);
      if (lyGameInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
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

      // The cast needs a LinearLayout root; any other root class throws ClassCastException.
      return new ItemOrderListBinding((LinearLayout) rootView, lyGameInfo, tvOrderNum,
          tvOrderStatus, tvTotalGoodsNum, tvTotalPrice);
    }
    // Example: with lyGameInfo found but tvOrderNum missing, id holds R.id.tvOrderNum, and
    // tvOrderStatus and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
