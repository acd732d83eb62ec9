/*
 * Binds the ac_pay_order layout, a LinearLayout root with ten required children: two
 * SmoothCheckBoxes (checkAlipay, checkWeiChat), the lyAliPay, lyWeiChatPay and lyDownTime layouts,
 * a CountdownView, the tvAliPay and tvWeiChat texts, the order price and the confirm-pay text.
 * inflate produces the tree and hands it to bind, which resolves each child and passes all of them
 * to the private constructor in one call. Callers therefore get either a fully populated binding
 * or an exception naming the first missing view; no field is left null.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.dalvano.nest_tree.widget_ui.SmoothCheckBox;
import com.melvetix.module_shell_cart.R;

public final class AcPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox checkAlipay;

  @NonNull
  public final SmoothCheckBox checkWeiChat;

  @NonNull
  public final CountdownView countdownTime;

  @NonNull
  public final LinearLayout lyAliPay;

  @NonNull
  public final LinearLayout lyDownTime;

  @NonNull
  public final LinearLayout lyWeiChatPay;

  @NonNull
  public final AppCompatTextView tvAliPay;

  @NonNull
  public final CustomRadiusTextView tvConfirmPay;

  @NonNull
  public final CustomBoldTextView tvOrderPrice;

  @NonNull
  public final AppCompatTextView tvWeiChat;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the root is stored apart from the children and returned by getRoot.
   */
  private AcPayOrderBinding(@NonNull LinearLayout rootView, @NonNull SmoothCheckBox checkAlipay,
      @NonNull SmoothCheckBox checkWeiChat, @NonNull CountdownView countdownTime,
      @NonNull LinearLayout lyAliPay, @NonNull LinearLayout lyDownTime,
      @NonNull LinearLayout lyWeiChatPay, @NonNull AppCompatTextView tvAliPay,
      @NonNull CustomRadiusTextView tvConfirmPay, @NonNull CustomBoldTextView tvOrderPrice,
      @NonNull AppCompatTextView tvWeiChat) {
    this.rootView = rootView;
    this.checkAlipay = checkAlipay;
    this.checkWeiChat = checkWeiChat;
    this.countdownTime = countdownTime;
    this.lyAliPay = lyAliPay;
    this.lyDownTime = lyDownTime;
    this.lyWeiChatPay = lyWeiChatPay;
    this.tvAliPay = tvAliPay;
    this.tvConfirmPay = tvConfirmPay;
    this.tvOrderPrice = tvOrderPrice;
    this.tvWeiChat = tvWeiChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the root's layout parameters;
    // attachToParent true then adds the root explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPayOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that was not
    // found. With checkAlipay and checkWeiChat present but countdownTime absent, the third lookup
    // breaks and the message names countdownTime.
    missingId: {
      id = R.id.checkAlipay;
      SmoothCheckBox checkAlipay = (SmoothCheckBox) rootView.findViewById(id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.checkWeiChat;
      SmoothCheckBox checkWeiChat = (SmoothCheckBox) rootView.findViewById(id);
      if (checkWeiChat == null) {
        break missingId;
      }

      id = R.id.countdownTime;
      CountdownView countdownTime = (CountdownView) rootView.findViewById(id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.lyAliPay;
      LinearLayout lyAliPay = (LinearLayout) rootView.findViewById(id);
      if (lyAliPay == null) {
        break missingId;
      }

      id = R.id.lyDownTime;
      LinearLayout lyDownTime = (LinearLayout) rootView.findViewById(id);
      if (lyDownTime == null) {
        break missingId;
      }

      id = R.id.lyWeiChatPay;
      LinearLayout lyWeiChatPay = (LinearLayout) rootView.findViewById(id);
      if (lyWeiChatPay == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      AppCompatTextView tvAliPay = (AppCompatTextView) rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvConfirmPay;
      // Custom widget types are cast directly, so a view with the right ID but a different class
      // fails with a ClassCastException, not the missing-view error.
      CustomRadiusTextView tvConfirmPay = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      CustomBoldTextView tvOrderPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvWeiChat;
      AppCompatTextView tvWeiChat = (AppCompatTextView) rootView.findViewById(id);
      if (tvWeiChat == null) {
        break missingId;
      }

      return new AcPayOrderBinding((LinearLayout) rootView, checkAlipay, checkWeiChat, countdownTime,
          lyAliPay, lyDownTime, lyWeiChatPay, tvAliPay, tvConfirmPay, tvOrderPrice, tvWeiChat);
    }
    // getResourceName turns the numeric ID into its resource name for the message, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
