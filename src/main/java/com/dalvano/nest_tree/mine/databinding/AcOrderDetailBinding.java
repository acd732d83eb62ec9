/*
 * Binds the views of the ac_order_detail layout to typed final fields, so callers reach each view
 * without doing their own lookups. Either inflate method builds the view tree and passes its root
 * to bind. bind finds every required view by id in a fixed order, wraps the included address block
 * in its own binding, and only then calls the private constructor. A missing id stops bind with a
 * NullPointerException that names that id, so a returned instance holds a non-null reference in
 * every field. The instance keeps no state beyond these references and the root.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.dalvano.nest_tree.common.databinding.LayoutUserAddressBinding;
import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The public
 * fields are final and are set once, so one instance stays tied to one view tree.
 */
public final class AcOrderDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.OrderPrice. Each field here carries its id's name as written, including this
   * capital first letter.
   */
  @NonNull
  public final TextView OrderPrice;

  @NonNull
  public final CountdownView countdownTime;

  /**
   * Holds the binding of an included block rather than a view. It is built from the view found
   * under R.id.lyAddress, and the views inside that block are reached through its own fields.
   */
  @NonNull
  public final LayoutUserAddressBinding lyAddress;

  @NonNull
  public final LinearLayout lyBreach;

  @NonNull
  public final FrameLayout lyButtonBar;

  @NonNull
  public final LinearLayout lyDownTime;

  @NonNull
  public final LinearLayout lyExpressNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvBackTime;

  @NonNull
  public final CustomBoldTextView tvBreachPrice;

  @NonNull
  public final TextView tvCancelMsg;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final AppCompatTextView tvCheckExpress;

  @NonNull
  public final CustomRadiusTextView tvConfirm;

  @NonNull
  public final TextView tvCopyExpressNum;

  @NonNull
  public final TextView tvCopyOrderNum;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final CustomBoldTextView tvDeposit;

  @NonNull
  public final TextView tvDownDay;

  @NonNull
  public final TextView tvDownTimeTitle;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final CustomRadiusTextView tvFinishOrder;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final CustomBoldTextView tvFreight;

  @NonNull
  public final CustomRadiusTextView tvGiveBack;

  @NonNull
  public final CustomBoldTextView tvGoodsType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final CustomBoldTextView tvOrderStatus;

  @NonNull
  public final CustomRadiusTextView tvPay;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final CustomBoldTextView tvRent;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. It stores
   * the references as given and checks nothing itself.
   */
  private AcOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView OrderPrice,
      @NonNull CountdownView countdownTime, @NonNull LayoutUserAddressBinding lyAddress,
      @NonNull LinearLayout lyBreach, @NonNull FrameLayout lyButtonBar,
      @NonNull LinearLayout lyDownTime, @NonNull LinearLayout lyExpressNum,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView tvBackTime,
      @NonNull CustomBoldTextView tvBreachPrice, @NonNull TextView tvCancelMsg,
      @NonNull AppCompatTextView tvCancelOrder, @NonNull AppCompatTextView tvCheckExpress,
      @NonNull CustomRadiusTextView tvConfirm, @NonNull TextView tvCopyExpressNum,
      @NonNull TextView tvCopyOrderNum, @NonNull TextView tvCreateTime,
      @NonNull CustomBoldTextView tvDeposit, @NonNull TextView tvDownDay,
      @NonNull TextView tvDownTimeTitle, @NonNull TextView tvExpressNum,
      @NonNull CustomRadiusTextView tvFinishOrder, @NonNull TextView tvFinishTime,
      @NonNull CustomBoldTextView tvFreight, @NonNull CustomRadiusTextView tvGiveBack,
      @NonNull CustomBoldTextView tvGoodsType, @NonNull TextView tvMessage,
      @NonNull TextView tvOrderNum, @NonNull CustomBoldTextView tvOrderStatus,
      @NonNull CustomRadiusTextView tvPay, @NonNull TextView tvPriceType,
      @NonNull CustomBoldTextView tvRent, @NonNull TextView tvSendTime,
      @NonNull TextView tvSignTime, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.OrderPrice = OrderPrice;
    this.countdownTime = countdownTime;
    this.lyAddress = lyAddress;
    this.lyBreach = lyBreach;
    this.lyButtonBar = lyButtonBar;
    this.lyDownTime = lyDownTime;
    this.lyExpressNum = lyExpressNum;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.tvBackTime = tvBackTime;
    this.tvBreachPrice = tvBreachPrice;
    this.tvCancelMsg = tvCancelMsg;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckExpress = tvCheckExpress;
    this.tvConfirm = tvConfirm;
    this.tvCopyExpressNum = tvCopyExpressNum;
    this.tvCopyOrderNum = tvCopyOrderNum;
    this.tvCreateTime = tvCreateTime;
    this.tvDeposit = tvDeposit;
    this.tvDownDay = tvDownDay;
    this.tvDownTimeTitle = tvDownTimeTitle;
    this.tvExpressNum = tvExpressNum;
    this.tvFinishOrder = tvFinishOrder;
    this.tvFinishTime = tvFinishTime;
    this.tvFreight = tvFreight;
    this.tvGiveBack = tvGiveBack;
    this.tvGoodsType = tvGoodsType;
    this.tvMessage = tvMessage;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPay = tvPay;
    this.tvPriceType = tvPriceType;
    this.tvRent = tvRent;
    this.tvSendTime = tvSendTime;
    this.tvSignTime = tvSignTime;
    this.tvTotalNum = tvTotalNum;
  }

  /**
   * Returns the same view object that bind received, so adding it to a parent or setting it as
   * content shows the views these fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a container to build layout
   * params from its layout_ attributes.
   */
  @NonNull
  public static AcOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root itself when attachToParent is
   * true. A given parent still lets the inflater build the root's layout params. A true
   * attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static AcOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the shared id variable. So when a lookup returns null, the
   * break leaves the labelled block with that id still held, and the throw below can name it. For
   * example, if every view up to tvCancelMsg is found but tvCancelMsg is not, id equals
   * R.id.tvCancelMsg at the break and no later id is checked. A view found with an unexpected type
   * fails its cast with ClassCastException instead.
   */
  @NonNull
  public static AcOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return straight to the throw, so no partly filled binding is ever
    // built.
    missingId: {
      id = R.id.OrderPrice;
      // findViewById searches rootView itself and all its descendants, so a required view may sit
      // at any depth of the layout.
      TextView OrderPrice = (TextView) rootView.findViewById(id);
      if (OrderPrice == null) {
        break missingId;
      }

      id = R.id.countdownTime;
      CountdownView countdownTime = (CountdownView) rootView.findViewById(id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.lyAddress;
      // Fetched as a plain View because it is the root of an included block.
      // LayoutUserAddressBinding.bind then binds the views inside it, and if it fails, it does so
      // before any later id here is checked.
      View lyAddress = rootView.findViewById(id);
      if (lyAddress == null) {
        break missingId;
      }
      LayoutUserAddressBinding binding_lyAddress = LayoutUserAddressBinding.bind(lyAddress);

      id = R.id.lyBreach;
      LinearLayout lyBreach = (LinearLayout) rootView.findViewById(id);
      if (lyBreach == null) {
        break missingId;
      }

      id = R.id.lyButtonBar;
      FrameLayout lyButtonBar = (FrameLayout) rootView.findViewById(id);
      if (lyButtonBar == null) {
        break missingId;
      }

      id = R.id.lyDownTime;
      LinearLayout lyDownTime = (LinearLayout) rootView.findViewById(id);
      if (lyDownTime == null) {
        break missingId;
      }

      id = R.id.lyExpressNum;
      LinearLayout lyExpressNum = (LinearLayout) rootView.findViewById(id);
      if (lyExpressNum == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here. Its adapter and layout manager are left for
      // callers to set.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvBackTime;
      TextView tvBackTime = (TextView) rootView.findViewById(id);
      if (tvBackTime == null) {
        break missingId;
      }

      id = R.id.tvBreachPrice;
      CustomBoldTextView tvBreachPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvBreachPrice == null) {
        break missingId;
      }

      id = R.id.tvCancelMsg;
      TextView tvCancelMsg = (TextView) rootView.findViewById(id);
      if (tvCancelMsg == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      AppCompatTextView tvCancelOrder = (AppCompatTextView) rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCheckExpress;
      AppCompatTextView tvCheckExpress = (AppCompatTextView) rootView.findViewById(id);
      if (tvCheckExpress == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CustomRadiusTextView tvConfirm = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCopyExpressNum;
      TextView tvCopyExpressNum = (TextView) rootView.findViewById(id);
      if (tvCopyExpressNum == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderNum;
      TextView tvCopyOrderNum = (TextView) rootView.findViewById(id);
      if (tvCopyOrderNum == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      CustomBoldTextView tvDeposit = (CustomBoldTextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvDownDay;
      TextView tvDownDay = (TextView) rootView.findViewById(id);
      if (tvDownDay == null) {
        break missingId;
      }

      id = R.id.tvDownTimeTitle;
      TextView tvDownTimeTitle = (TextView) rootView.findViewById(id);
      if (tvDownTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvExpressNum;
      TextView tvExpressNum = (TextView) rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tvFinishOrder;
      CustomRadiusTextView tvFinishOrder = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvFinishOrder == null) {
        break missingId;
      }

      id = R.id.tvFinishTime;
      TextView tvFinishTime = (TextView) rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      CustomBoldTextView tvFreight = (CustomBoldTextView) rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvGiveBack;
      CustomRadiusTextView tvGiveBack = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvGiveBack == null) {
        break missingId;
      }

      id = R.id.tvGoodsType;
      CustomBoldTextView tvGoodsType = (CustomBoldTextView) rootView.findViewById(id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      CustomBoldTextView tvOrderStatus = (CustomBoldTextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPay;
      CustomRadiusTextView tvPay = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = (TextView) rootView.findViewById(id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tvRent;
      CustomBoldTextView tvRent = (CustomBoldTextView) rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = (TextView) rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = (TextView) rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = (TextView) rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the root passed
      // to bind to be a LinearLayout, otherwise a ClassCastException is thrown here after all
      // lookups have succeeded.
      return new AcOrderDetailBinding((LinearLayout) rootView, OrderPrice, countdownTime,
          binding_lyAddress, lyBreach, lyButtonBar, lyDownTime, lyExpressNum, recyclerView, text1,
          tvBackTime, tvBreachPrice, tvCancelMsg, tvCancelOrder, tvCheckExpress, tvConfirm,
          tvCopyExpressNum, tvCopyOrderNum, tvCreateTime, tvDeposit, tvDownDay, tvDownTimeTitle,
          tvExpressNum, tvFinishOrder, tvFinishTime, tvFreight, tvGiveBack, tvGoodsType, tvMessage,
          tvOrderNum, tvOrderStatus, tvPay, tvPriceType, tvRent, tvSendTime, tvSignTime,
          tvTotalNum);
    }
    // Reached only through a break. getResourceName turns the held id into a name of the form
    // package:id/entry, so the message shows which required view the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
