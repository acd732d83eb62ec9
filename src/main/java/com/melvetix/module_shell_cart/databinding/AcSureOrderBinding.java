/*
 * Binds the ac_sure_order layout, a LinearLayout root with eleven required children: a remark edit
 * text, an included address section, lyBuyView, a RecyclerView, and text views for choosing an
 * address, confirming, and showing deposit, freight, goods total, order price and order type.
 * inflate creates the tree and calls bind, which resolves each child in field order and builds the
 * binding only when every lookup succeeds. The address section is held as a nested
 * LayoutUserAddressBinding rather than as a raw view.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.databinding.LayoutUserAddressBinding;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.melvetix.module_shell_cart.R;

public final class AcSureOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtRemark;

  /**
   * Nested binding for the included address layout, so its child views are reached through
   * lyAddress rather than through this class.
   */
  @NonNull
  public final LayoutUserAddressBinding lyAddress;

  @NonNull
  public final LinearLayout lyBuyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvChooseAddress;

  @NonNull
  public final CustomRadiusTextView tvConfirm;

  @NonNull
  public final CustomBoldTextView tvDeposit;

  @NonNull
  public final CustomBoldTextView tvFreight;

  @NonNull
  public final CustomBoldTextView tvGoodTotalPrice;

  /**
   * A plain TextView, unlike the other price fields, which are CustomBoldTextView; the cast in
   * bind must match this type.
   */
  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final CustomBoldTextView tvOrderType;

  private AcSureOrderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edtRemark,
      @NonNull LayoutUserAddressBinding lyAddress, @NonNull LinearLayout lyBuyView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvChooseAddress,
      @NonNull CustomRadiusTextView tvConfirm, @NonNull CustomBoldTextView tvDeposit,
      @NonNull CustomBoldTextView tvFreight, @NonNull CustomBoldTextView tvGoodTotalPrice,
      @NonNull TextView tvOrderPrice, @NonNull CustomBoldTextView tvOrderType) {
    this.rootView = rootView;
    this.edtRemark = edtRemark;
    this.lyAddress = lyAddress;
    this.lyBuyView = lyBuyView;
    this.recyclerView = recyclerView;
    this.tvChooseAddress = tvChooseAddress;
    this.tvConfirm = tvConfirm;
    this.tvDeposit = tvDeposit;
    this.tvFreight = tvFreight;
    this.tvGoodTotalPrice = tvGoodTotalPrice;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters during inflation; attaching is a separate addView that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_sure_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSureOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before checking, so the break leaves id naming the first
    // missing child. For example, if only tvFreight is absent, seven lookups succeed and the
    // exception names tvFreight.
    missingId: {
      id = R.id.edtRemark;
      AppCompatEditText edtRemark = (AppCompatEditText) rootView.findViewById(id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.lyAddress;
      // Looked up as a plain View because only its presence is checked here; its typed child views
      // are resolved by LayoutUserAddressBinding.bind on the next line.
      View lyAddress = rootView.findViewById(id);
      if (lyAddress == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later child
      // is missing and construction then aborts.
      LayoutUserAddressBinding binding_lyAddress = LayoutUserAddressBinding.bind(lyAddress);

      id = R.id.lyBuyView;
      LinearLayout lyBuyView = (LinearLayout) rootView.findViewById(id);
      if (lyBuyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvChooseAddress;
      AppCompatTextView tvChooseAddress = (AppCompatTextView) rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CustomRadiusTextView tvConfirm = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      CustomBoldTextView tvDeposit = (CustomBoldTextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      CustomBoldTextView tvFreight = (CustomBoldTextView) rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvGoodTotalPrice;
      CustomBoldTextView tvGoodTotalPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvGoodTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = (TextView) rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      CustomBoldTextView tvOrderType = (CustomBoldTextView) rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the nested binding, not the raw lyAddress view, goes
      // to the constructor.
      return new AcSureOrderBinding((LinearLayout) rootView, edtRemark, binding_lyAddress,
          lyBuyView, recyclerView, tvChooseAddress, tvConfirm, tvDeposit, tvFreight,
          tvGoodTotalPrice, tvOrderPrice, tvOrderType);
    }
    // The message is the fixed prefix followed by the resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
