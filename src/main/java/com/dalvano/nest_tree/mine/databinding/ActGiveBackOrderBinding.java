/*
 * Wraps the view tree of layout act_give_back_order and holds typed references to its root and
 * fifteen child views. Both inflate overloads end in bind, which finds each view by id in a fixed
 * order and checks each for null. Only when every lookup succeeds does bind call the private
 * constructor, so every field of a returned instance is non-null. If a lookup comes back null,
 * bind throws a NullPointerException naming the first missing id, and no instance is built.
 */
package com.dalvano.nest_tree.mine.databinding;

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

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class ActGiveBackOrderBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout there, which lets getRoot return that
   * narrower type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun cmChooseAddress;

  @NonNull
  public final CustomMeun cmChooseTakePartTime;

  @NonNull
  public final LinearLayout flDoubleBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDeatilAddress;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPriceType;

  /**
   * Despite the tv prefix this is an editable AppCompatEditText, so the user can type into it and
   * its text is input rather than display.
   */
  @NonNull
  public final AppCompatEditText tvRemarks;

  @NonNull
  public final TextView tvRent;

  /**
   * Despite the tv prefix this is typed as CustomMeun, not as a TextView.
   */
  @NonNull
  public final CustomMeun tvSurplusPrice;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views that have
   * passed their null checks.
   */
  private ActGiveBackOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMeun cmChooseAddress, @NonNull CustomMeun cmChooseTakePartTime,
      @NonNull LinearLayout flDoubleBottom, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDeatilAddress,
      @NonNull TextView tvDeposit, @NonNull TextView tvFreight, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPriceType,
      @NonNull AppCompatEditText tvRemarks, @NonNull TextView tvRent,
      @NonNull CustomMeun tvSurplusPrice, @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.cmChooseAddress = cmChooseAddress;
    this.cmChooseTakePartTime = cmChooseTakePartTime;
    this.flDoubleBottom = flDoubleBottom;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvDeatilAddress = tvDeatilAddress;
    this.tvDeposit = tvDeposit;
    this.tvFreight = tvFreight;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPriceType = tvPriceType;
    this.tvRemarks = tvRemarks;
    this.tvRent = tvRent;
    this.tvSurplusPrice = tvSurplusPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * not added to one.
   */
  @NonNull
  public static ActGiveBackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGiveBackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent but still return the layout's own root, which bind needs; adding the root to parent
    // is then done by hand below.
    View root = inflater.inflate(R.layout.act_give_back_order, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, since findViewById also matches the
   * view itself; rootView must be a LinearLayout or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActGiveBackOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each failed check breaks out of this labeled block while id still holds the failed lookup's
    // id; success returns from inside, so the code after the block runs only on failure. If both
    // tvDeposit and tvRent are absent, tvDeposit is reported, because it is looked up first.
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

      id = R.id.flDoubleBottom;
      LinearLayout flDoubleBottom = rootView.findViewById(id);
      if (flDoubleBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tvDeposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = rootView.findViewById(id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AppCompatEditText tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvRent;
      TextView tvRent = rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvSurplusPrice;
      CustomMeun tvSurplusPrice = rootView.findViewById(id);
      if (tvSurplusPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have found a view.
      return new ActGiveBackOrderBinding((LinearLayout) rootView, cmChooseAddress,
          cmChooseTakePartTime, flDoubleBottom, recyclerView, tvConfirm, tvDeatilAddress, tvDeposit,
          tvFreight, tvOrderNum, tvOrderStatus, tvPriceType, tvRemarks, tvRent, tvSurplusPrice,
          tvTotalPrice);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
