/*
 * Gives typed access to every view in the ac_back_order_detail layout. inflate builds the view
 * tree and passes it to bind. bind looks up each required id in a fixed order and stops at the
 * first one it cannot find, then throws an exception naming that resource. The included address
 * layout is wrapped in its own LayoutUserAddressBinding rather than exposed as a plain view. Every
 * field is final and set once through the private constructor, so a binding either holds all of
 * its views or is never created.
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

import com.dalvano.nest_tree.common.databinding.LayoutUserAddressBinding;
import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class AcBackOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts it to FrameLayout, so the layout's
   * root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyActualPrice;

  /**
   * A nested binding for the included address layout. Its own views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutUserAddressBinding lyAddress;

  @NonNull
  public final LinearLayout lyBackDeposit;

  @NonNull
  public final LinearLayout lyExamineRemark;

  @NonNull
  public final LinearLayout lyExpressNum;

  @NonNull
  public final LinearLayout lyTakeTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CustomBoldTextView tvActualPrice;

  @NonNull
  public final CustomBoldTextView tvBackDeposit;

  @NonNull
  public final TextView tvBackTime;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final AppCompatTextView tvCheckExpress;

  @NonNull
  public final TextView tvCopyExpressNum;

  @NonNull
  public final TextView tvCopyOrderNum;

  @NonNull
  public final CustomBoldTextView tvDeductPrice;

  @NonNull
  public final CustomBoldTextView tvDeposit;

  @NonNull
  public final TextView tvExamineRemark;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final CustomBoldTextView tvFreight;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final CustomBoldTextView tvOrderStatus;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final CustomBoldTextView tvRent;

  @NonNull
  public final CustomBoldTextView tvTakeTime;

  @NonNull
  public final CustomBoldTextView tvYaJin;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order matches the field
   * order below, so adding a view means adding it here, to the assignments and to the final call
   * in bind.
   */
  private AcBackOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyActualPrice, @NonNull LayoutUserAddressBinding lyAddress,
      @NonNull LinearLayout lyBackDeposit, @NonNull LinearLayout lyExamineRemark,
      @NonNull LinearLayout lyExpressNum, @NonNull LinearLayout lyTakeTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView textView,
      @NonNull CustomBoldTextView tvActualPrice, @NonNull CustomBoldTextView tvBackDeposit,
      @NonNull TextView tvBackTime, @NonNull AppCompatTextView tvCancelOrder,
      @NonNull AppCompatTextView tvCheckExpress, @NonNull TextView tvCopyExpressNum,
      @NonNull TextView tvCopyOrderNum, @NonNull CustomBoldTextView tvDeductPrice,
      @NonNull CustomBoldTextView tvDeposit, @NonNull TextView tvExamineRemark,
      @NonNull TextView tvExpressNum, @NonNull TextView tvFinishTime,
      @NonNull CustomBoldTextView tvFreight, @NonNull TextView tvMessage,
      @NonNull TextView tvOrderNum, @NonNull CustomBoldTextView tvOrderStatus,
      @NonNull TextView tvPriceType, @NonNull CustomBoldTextView tvRent,
      @NonNull CustomBoldTextView tvTakeTime, @NonNull CustomBoldTextView tvYaJin) {
    this.rootView = rootView;
    this.lyActualPrice = lyActualPrice;
    this.lyAddress = lyAddress;
    this.lyBackDeposit = lyBackDeposit;
    this.lyExamineRemark = lyExamineRemark;
    this.lyExpressNum = lyExpressNum;
    this.lyTakeTime = lyTakeTime;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.textView = textView;
    this.tvActualPrice = tvActualPrice;
    this.tvBackDeposit = tvBackDeposit;
    this.tvBackTime = tvBackTime;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckExpress = tvCheckExpress;
    this.tvCopyExpressNum = tvCopyExpressNum;
    this.tvCopyOrderNum = tvCopyOrderNum;
    this.tvDeductPrice = tvDeductPrice;
    this.tvDeposit = tvDeposit;
    this.tvExamineRemark = tvExamineRemark;
    this.tvExpressNum = tvExpressNum;
    this.tvFinishTime = tvFinishTime;
    this.tvFreight = tvFreight;
    this.tvMessage = tvMessage;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPriceType = tvPriceType;
    this.tvRent = tvRent;
    this.tvTakeTime = tvTakeTime;
    this.tvYaJin = tvYaJin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout's root layout parameters are therefore
   * not resolved against any container.
   */
  @NonNull
  public static AcBackOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBackOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment. When attachToParent is true, the view is added
    // by hand afterwards, and parent must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.ac_back_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through the same lookups, so a layout that lacks a
    // required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static AcBackOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so that after a break the error message can name the
    // view that was missing.
    int id;
    // This labeled block acts as the failure exit. Any break skips the constructor call and falls
    // through to the exception after the block, so only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.lyActualPrice;
      // If the id exists but belongs to a view of another class, this cast throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout lyActualPrice = (LinearLayout) rootView.findViewById(id);
      if (lyActualPrice == null) {
        break missingId;
      }

      id = R.id.lyAddress;
      // Fetched as a plain View because it is the root of an included layout. Its type is not
      // checked here.
      View lyAddress = rootView.findViewById(id);
      if (lyAddress == null) {
        break missingId;
      }
      // Binding the included layout runs its own required-view checks. A view missing inside the
      // address layout therefore throws from that bind before any later id here is looked up.
      LayoutUserAddressBinding binding_lyAddress = LayoutUserAddressBinding.bind(lyAddress);

      id = R.id.lyBackDeposit;
      LinearLayout lyBackDeposit = (LinearLayout) rootView.findViewById(id);
      if (lyBackDeposit == null) {
        break missingId;
      }

      id = R.id.lyExamineRemark;
      LinearLayout lyExamineRemark = (LinearLayout) rootView.findViewById(id);
      if (lyExamineRemark == null) {
        break missingId;
      }

      id = R.id.lyExpressNum;
      LinearLayout lyExpressNum = (LinearLayout) rootView.findViewById(id);
      if (lyExpressNum == null) {
        break missingId;
      }

      id = R.id.lyTakeTime;
      LinearLayout lyTakeTime = (LinearLayout) rootView.findViewById(id);
      if (lyTakeTime == null) {
        break missingId;
      }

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

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The bold price and status fields are cast to the project's CustomBoldTextView, so the
      // layout must declare exactly that class for these ids.
      id = R.id.tvActualPrice;
      CustomBoldTextView tvActualPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvBackDeposit;
      CustomBoldTextView tvBackDeposit = (CustomBoldTextView) rootView.findViewById(id);
      if (tvBackDeposit == null) {
        break missingId;
      }

      id = R.id.tvBackTime;
      TextView tvBackTime = (TextView) rootView.findViewById(id);
      if (tvBackTime == null) {
        break missingId;
      }

      // These two are cast to AppCompatTextView. A plain TextView in the layout would fail the
      // cast.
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

      id = R.id.tvDeductPrice;
      CustomBoldTextView tvDeductPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvDeductPrice == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      CustomBoldTextView tvDeposit = (CustomBoldTextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvExamineRemark;
      TextView tvExamineRemark = (TextView) rootView.findViewById(id);
      if (tvExamineRemark == null) {
        break missingId;
      }

      id = R.id.tvExpressNum;
      TextView tvExpressNum = (TextView) rootView.findViewById(id);
      if (tvExpressNum == null) {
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

      id = R.id.tvTakeTime;
      CustomBoldTextView tvTakeTime = (CustomBoldTextView) rootView.findViewById(id);
      if (tvTakeTime == null) {
        break missingId;
      }

      // Last lookup. Reaching past this check means all of the ids, plus those inside the address
      // layout, were found.
      id = R.id.tvYaJin;
      CustomBoldTextView tvYaJin = (CustomBoldTextView) rootView.findViewById(id);
      if (tvYaJin == null) {
        break missingId;
      }

      // The root cast is done only at this point, after every child lookup has passed. A root that
      // is not a FrameLayout fails here with ClassCastException, not with the missing-id error.
      return new AcBackOrderDetailBinding((FrameLayout) rootView, lyActualPrice, binding_lyAddress,
          lyBackDeposit, lyExamineRemark, lyExpressNum, lyTakeTime, recyclerView, text1, textView,
          tvActualPrice, tvBackDeposit, tvBackTime, tvCancelOrder, tvCheckExpress, tvCopyExpressNum,
          tvCopyOrderNum, tvDeductPrice, tvDeposit, tvExamineRemark, tvExpressNum, tvFinishTime,
          tvFreight, tvMessage, tvOrderNum, tvOrderStatus, tvPriceType, tvRent, tvTakeTime,
          tvYaJin);
    }
    // getResourceName turns the numeric id into the standard "package:type/entry" form. For
    // example, if tvYaJin were absent, the message would end in "id/tvYaJin" preceded by the
    // package part, which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
