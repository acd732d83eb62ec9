/*
 * Holds typed references to the thirteen views of the confirm-order layout plus its
 * `RelativeLayout` root. `inflate` builds the view tree and passes it to `bind`, and `bind` looks
 * up every required id before the private constructor stores the views. A layout missing any of
 * those ids fails at bind time with the missing id's resource name, not later with a null
 * reference. Callers reach the views through the public final fields and the root through
 * `getRoot`.
 */
package com.dalvano.nest_tree.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.recovery.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActConfirmOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, as `ViewBinding` requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomMeun cmChooseAddress;

  @NonNull
  public final CustomMeun cmChooseTakePartTime;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final FrameLayout flDoubleBottom;

  @NonNull
  public final LinearLayoutCompat llcContainerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDeatilAddress;

  @NonNull
  public final AppCompatTextView tvRemarks;

  @NonNull
  public final AppCompatTextView tvTimes;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Private, so every instance comes from `bind`, which has already checked that each argument is
   * non-null.
   */
  private ActConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMeun cmChooseAddress, @NonNull CustomMeun cmChooseTakePartTime,
      @NonNull AppCompatEditText edtMessage, @NonNull FrameLayout flDoubleBottom,
      @NonNull LinearLayoutCompat llcContainerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAppTermTxt,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDeatilAddress,
      @NonNull AppCompatTextView tvRemarks, @NonNull AppCompatTextView tvTimes,
      @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.cmChooseAddress = cmChooseAddress;
    this.cmChooseTakePartTime = cmChooseTakePartTime;
    this.edtMessage = edtMessage;
    this.flDoubleBottom = flDoubleBottom;
    this.llcContainerLayout = llcContainerLayout;
    this.refreshLayout = refreshLayout;
    this.tvAddress = tvAddress;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvConfirm = tvConfirm;
    this.tvDeatilAddress = tvDeatilAddress;
    this.tvRemarks = tvRemarks;
    this.tvTimes = tvTimes;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when `attachToParent` is true; inflating with
    // `parent` still gives the root layout params that match that parent.
    View root = inflater.inflate(R.layout.act_confirm_order, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActConfirmOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cmChooseAddress;
      CustomMeun cmChooseAddress = rootView.findViewById(id);
      if (cmChooseAddress == null) {
        break missingId;
      }

      id = R.id.cmChooseTakePartTime;
      CustomMeun cmChooseTakePartTime = rootView.findViewById(id);
      if (cmChooseTakePartTime == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = rootView.findViewById(id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.flDoubleBottom;
      FrameLayout flDoubleBottom = rootView.findViewById(id);
      if (flDoubleBottom == null) {
        break missingId;
      }

      id = R.id.llcContainerLayout;
      LinearLayoutCompat llcContainerLayout = rootView.findViewById(id);
      if (llcContainerLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // This lookup uses the underscored id `tv_app_term_txt`, while the field is named
      // `tvAppTermTxt`; renaming the id in the XML means changing this line.
      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDeatilAddress;
      AppCompatTextView tvDeatilAddress = rootView.findViewById(id);
      if (tvDeatilAddress == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AppCompatTextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      AppCompatTextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root view must be a `RelativeLayout`; any other root type throws `ClassCastException`
      // here, after all id checks have passed.
      return new ActConfirmOrderBinding((RelativeLayout) rootView, cmChooseAddress,
          cmChooseTakePartTime, edtMessage, flDoubleBottom, llcContainerLayout, refreshLayout,
          tvAddress, tvAppTermTxt, tvConfirm, tvDeatilAddress, tvRemarks, tvTimes, tvTotalPrice);
    }
    // `id` still holds the id whose lookup failed, and `getResourceName` turns it into its full
    // `package:type/name` form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
