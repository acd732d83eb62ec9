/*
 * Binds the views of the act_recovery_deatils layout to typed fields so callers can reach them
 * without looking each one up. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves twenty-nine child IDs and passes them, with the root, to the private
 * constructor. bind can also be called directly on a view tree that already exists. The resulting
 * object holds only final references to one view tree. A missing child, or a root that is not a
 * LinearLayout, stops construction with an exception.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; every public field is final and assigned once in the constructor.
 */
public final class ActRecoveryDeatilsBinding implements ViewBinding {
  /**
   * Holds the view given to bind, typed as LinearLayout because bind casts the root to that type
   * before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun cmAddress;

  @NonNull
  public final CustomMeun cmRealPrice;

  @NonNull
  public final CustomMeun cmStatus;

  @NonNull
  public final FrameLayout flChangeStatus;

  @NonNull
  public final LinearLayoutCompat llcContainerLayout;

  @NonNull
  public final LinearLayoutCompat llcLogistics;

  @NonNull
  public final LinearLayout lyTakeTime;

  @NonNull
  public final AppCompatTextView rcRemarksContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemarks;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Bound to R.id.tv_app_term_txt; the field takes the camel-case form of that snake-case ID.
   */
  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  @NonNull
  public final AppCompatTextView tvApplyRetrun;

  @NonNull
  public final AppCompatTextView tvConfirmRecovery;

  @NonNull
  public final AppCompatTextView tvCopyExpressNum;

  @NonNull
  public final AppCompatTextView tvCopyOrderNum;

  @NonNull
  public final AppCompatTextView tvDeliveryrTime;

  @NonNull
  public final AppCompatTextView tvExamineTime;

  @NonNull
  public final AppCompatTextView tvExpressNum;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvPlaceorderTime;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvReceivingTime;

  @NonNull
  public final CustomBoldTextView tvRecovertTitle;

  @NonNull
  public final AppCompatTextView tvRemarks;

  /**
   * Declared as a LinearLayout, not a text view, so it has no text methods despite its prefix.
   */
  @NonNull
  public final LinearLayout tvRetrunTitle;

  @NonNull
  public final CustomBoldTextView tvTakeTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor stores its arguments without checking them again.
   */
  private ActRecoveryDeatilsBinding(@NonNull LinearLayout rootView, @NonNull CustomMeun cmAddress,
      @NonNull CustomMeun cmRealPrice, @NonNull CustomMeun cmStatus,
      @NonNull FrameLayout flChangeStatus, @NonNull LinearLayoutCompat llcContainerLayout,
      @NonNull LinearLayoutCompat llcLogistics, @NonNull LinearLayout lyTakeTime,
      @NonNull AppCompatTextView rcRemarksContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRemarks, @NonNull RecyclerView rvGameList,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAppTermTxt,
      @NonNull AppCompatTextView tvApplyRetrun, @NonNull AppCompatTextView tvConfirmRecovery,
      @NonNull AppCompatTextView tvCopyExpressNum, @NonNull AppCompatTextView tvCopyOrderNum,
      @NonNull AppCompatTextView tvDeliveryrTime, @NonNull AppCompatTextView tvExamineTime,
      @NonNull AppCompatTextView tvExpressNum, @NonNull AppCompatTextView tvOrderNum,
      @NonNull AppCompatTextView tvPlaceorderTime, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvReceivingTime, @NonNull CustomBoldTextView tvRecovertTitle,
      @NonNull AppCompatTextView tvRemarks, @NonNull LinearLayout tvRetrunTitle,
      @NonNull CustomBoldTextView tvTakeTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cmAddress = cmAddress;
    this.cmRealPrice = cmRealPrice;
    this.cmStatus = cmStatus;
    this.flChangeStatus = flChangeStatus;
    this.llcContainerLayout = llcContainerLayout;
    this.llcLogistics = llcLogistics;
    this.lyTakeTime = lyTakeTime;
    this.rcRemarksContent = rcRemarksContent;
    this.refreshLayout = refreshLayout;
    this.rlRemarks = rlRemarks;
    this.rvGameList = rvGameList;
    this.tvAddress = tvAddress;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvApplyRetrun = tvApplyRetrun;
    this.tvConfirmRecovery = tvConfirmRecovery;
    this.tvCopyExpressNum = tvCopyExpressNum;
    this.tvCopyOrderNum = tvCopyOrderNum;
    this.tvDeliveryrTime = tvDeliveryrTime;
    this.tvExamineTime = tvExamineTime;
    this.tvExpressNum = tvExpressNum;
    this.tvOrderNum = tvOrderNum;
    this.tvPlaceorderTime = tvPlaceorderTime;
    this.tvReason = tvReason;
    this.tvReceivingTime = tvReceivingTime;
    this.tvRecovertTitle = tvRecovertTitle;
    this.tvRemarks = tvRemarks;
    this.tvRetrunTitle = tvRetrunTitle;
    this.tvTakeTime = tvTakeTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view passed to bind, so after inflate(inflater, parent, true) it is the child
   * that was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and attaching getRoot() is
   * left to the caller.
   */
  @NonNull
  public static ActRecoveryDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActRecoveryDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent instead
    // of the new view when told to attach, and bind needs the layout's own root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.act_recovery_deatils, parent, false);
    // Adding by hand after inflation yields the same tree as attaching during inflation, while
    // root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-nine IDs, such as one inflated elsewhere, but
   * rootView itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActRecoveryDeatilsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block rather than a loop: any break skips the constructor call and falls through
    // to the throw below, with id still set to the failed lookup.
    missingId: {
      // id is assigned before each findViewById so that it names the view being sought when a
      // break happens; e.g. if cmAddress and cmRealPrice are found but cmStatus is not, id ends as
      // R.id.cmStatus.
      id = R.id.cmAddress;
      // findViewById searches rootView and its descendants, and its result is cast to the
      // variable's type, so a view of the wrong class under this ID throws ClassCastException here
      // instead of breaking out.
      CustomMeun cmAddress = rootView.findViewById(id);
      if (cmAddress == null) {
        break missingId;
      }

      id = R.id.cmRealPrice;
      CustomMeun cmRealPrice = rootView.findViewById(id);
      if (cmRealPrice == null) {
        break missingId;
      }

      id = R.id.cmStatus;
      CustomMeun cmStatus = rootView.findViewById(id);
      if (cmStatus == null) {
        break missingId;
      }

      id = R.id.flChangeStatus;
      FrameLayout flChangeStatus = rootView.findViewById(id);
      if (flChangeStatus == null) {
        break missingId;
      }

      id = R.id.llcContainerLayout;
      LinearLayoutCompat llcContainerLayout = rootView.findViewById(id);
      if (llcContainerLayout == null) {
        break missingId;
      }

      id = R.id.llcLogistics;
      LinearLayoutCompat llcLogistics = rootView.findViewById(id);
      if (llcLogistics == null) {
        break missingId;
      }

      id = R.id.lyTakeTime;
      LinearLayout lyTakeTime = rootView.findViewById(id);
      if (lyTakeTime == null) {
        break missingId;
      }

      id = R.id.rcRemarksContent;
      AppCompatTextView rcRemarksContent = rootView.findViewById(id);
      if (rcRemarksContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlRemarks;
      RelativeLayout rlRemarks = rootView.findViewById(id);
      if (rlRemarks == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The ID is snake case while the field is tvAppTermTxt, so renaming the ID in the layout
      // means changing this R.id reference as well.
      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tvApplyRetrun;
      AppCompatTextView tvApplyRetrun = rootView.findViewById(id);
      if (tvApplyRetrun == null) {
        break missingId;
      }

      id = R.id.tvConfirmRecovery;
      AppCompatTextView tvConfirmRecovery = rootView.findViewById(id);
      if (tvConfirmRecovery == null) {
        break missingId;
      }

      id = R.id.tvCopyExpressNum;
      AppCompatTextView tvCopyExpressNum = rootView.findViewById(id);
      if (tvCopyExpressNum == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderNum;
      AppCompatTextView tvCopyOrderNum = rootView.findViewById(id);
      if (tvCopyOrderNum == null) {
        break missingId;
      }

      id = R.id.tvDeliveryrTime;
      AppCompatTextView tvDeliveryrTime = rootView.findViewById(id);
      if (tvDeliveryrTime == null) {
        break missingId;
      }

      id = R.id.tvExamineTime;
      AppCompatTextView tvExamineTime = rootView.findViewById(id);
      if (tvExamineTime == null) {
        break missingId;
      }

      id = R.id.tvExpressNum;
      AppCompatTextView tvExpressNum = rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      AppCompatTextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvPlaceorderTime;
      AppCompatTextView tvPlaceorderTime = rootView.findViewById(id);
      if (tvPlaceorderTime == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReceivingTime;
      AppCompatTextView tvReceivingTime = rootView.findViewById(id);
      if (tvReceivingTime == null) {
        break missingId;
      }

      id = R.id.tvRecovertTitle;
      CustomBoldTextView tvRecovertTitle = rootView.findViewById(id);
      if (tvRecovertTitle == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AppCompatTextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so the layout element with this ID must be a LinearLayout or a
      // subclass of it, or the assignment throws ClassCastException.
      id = R.id.tvRetrunTitle;
      LinearLayout tvRetrunTitle = rootView.findViewById(id);
      if (tvRetrunTitle == null) {
        break missingId;
      }

      id = R.id.tvTakeTime;
      CustomBoldTextView tvTakeTime = rootView.findViewById(id);
      if (tvTakeTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is any type other than a LinearLayout, even though all children were found.
      return new ActRecoveryDeatilsBinding((LinearLayout) rootView, cmAddress, cmRealPrice,
          cmStatus, flChangeStatus, llcContainerLayout, llcLogistics, lyTakeTime, rcRemarksContent,
          refreshLayout, rlRemarks, rvGameList, tvAddress, tvAppTermTxt, tvApplyRetrun,
          tvConfirmRecovery, tvCopyExpressNum, tvCopyOrderNum, tvDeliveryrTime, tvExamineTime,
          tvExpressNum, tvOrderNum, tvPlaceorderTime, tvReason, tvReceivingTime, tvRecovertTitle,
          tvRemarks, tvRetrunTitle, tvTakeTime, tvTitle);
    }
    // getResourceName gives the package:id/entry form of the stored ID, so the message names the
    // missing entry, such as cmStatus, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
