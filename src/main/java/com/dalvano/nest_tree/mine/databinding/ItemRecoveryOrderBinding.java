/*
 * Inflates or wraps the item_recovery_order layout, whose root is a LinearLayoutCompat, and
 * exposes thirteen child views as final fields. These are an image, a status LinearLayoutCompat
 * and eleven text views of AppCompatTextView and CustomBoldTextView classes. Both inflate
 * overloads end in bind, which looks up every child by id in declaration order. It builds the
 * binding only when all thirteen are present, and otherwise throws with the first missing id's
 * resource name.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

/**
 * getRoot returns LinearLayoutCompat rather than a plain View, so callers can use the root's own
 * type without a cast.
 */
public final class ItemRecoveryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llcStatus;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvLogistics;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final CustomBoldTextView tvPrice;

  @NonNull
  public final CustomBoldTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Called only from bind once all thirteen views are found, so none of these fields is null and
   * each keeps the view it was given.
   */
  private ItemRecoveryOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayoutCompat llcStatus,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvCancelOrder, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvLogistics,
      @NonNull AppCompatTextView tvOrderNum, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull CustomBoldTextView tvPrice, @NonNull CustomBoldTextView tvTitle,
      @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llcStatus = llcStatus;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirm = tvConfirm;
    this.tvLanguage = tvLanguage;
    this.tvLogistics = tvLogistics;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params without adding the view;
    // the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_recovery_order, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivImage;
      // findViewById searches rootView and its descendants; if the view under an id has another
      // class than its cast, ClassCastException is thrown instead of the missing-view error.
      AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llcStatus;
      LinearLayoutCompat llcStatus = (LinearLayoutCompat) rootView.findViewById(id);
      if (llcStatus == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      AppCompatTextView tvAdd = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = (AppCompatTextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      AppCompatTextView tvCancelOrder = (AppCompatTextView) rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = (AppCompatTextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogistics;
      AppCompatTextView tvLogistics = (AppCompatTextView) rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      AppCompatTextView tvOrderNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomBoldTextView tvPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomBoldTextView tvTitle = (CustomBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      // tvTotalPrice is an AppCompatTextView in this layout but a CustomBoldTextView in the two
      // order list bindings, so each cast follows its own layout and must change with it.
      AppCompatTextView tvTotalPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast requires bind to receive a LinearLayoutCompat; a root of another class
      // throws ClassCastException.
      return new ItemRecoveryOrderBinding((LinearLayoutCompat) rootView, ivImage, llcStatus, tvAdd,
          tvBack, tvCancelOrder, tvConfirm, tvLanguage, tvLogistics, tvOrderNum, tvOrderStatus,
          tvPrice, tvTitle, tvTotalPrice);
    }
    // Example: if the first twelve lookups succeed and tvTotalPrice is missing, id holds
    // R.id.tvTotalPrice and the message ends with package:id/tvTotalPrice. If tvAdd is missing, id
    // stops at R.id.tvAdd and the ten views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
