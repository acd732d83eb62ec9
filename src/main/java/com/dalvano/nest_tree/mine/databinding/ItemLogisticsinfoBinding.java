/*
 * Wraps the item_logisticsinfo layout: a RelativeLayout root with six children that the binding
 * exposes. These are an ImageView, a LinearLayout, two CustomBoldTextView fields and two TextView
 * fields. Both inflate overloads produce the tree and pass it to bind. bind looks up the children
 * in declaration order, img, lin, tv_opeRemark, tv_opeTime, tv_opeTitle, tv_view, and stops at the
 * first absent one. The constructor runs only after all six are found, so every field is non-null.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class ItemLogisticsinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lin;

  /**
   * This is typed as CustomBoldTextView. If the layout has a plain TextView under tv_opeRemark,
   * the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomBoldTextView tvOpeRemark;

  @NonNull
  public final TextView tvOpeTime;

  @NonNull
  public final CustomBoldTextView tvOpeTitle;

  @NonNull
  public final TextView tvView;

  private ItemLogisticsinfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lin, @NonNull CustomBoldTextView tvOpeRemark,
      @NonNull TextView tvOpeTime, @NonNull CustomBoldTextView tvOpeTitle,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.img = img;
    this.lin = lin;
    this.tvOpeRemark = tvOpeRemark;
    this.tvOpeTime = tvOpeTime;
    this.tvOpeTitle = tvOpeTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_logisticsinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break names the view that failed. For example, if lin and
    // tv_view are both missing, the check on lin breaks first, and the message names lin's
    // resource.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_opeRemark;
      CustomBoldTextView tvOpeRemark = rootView.findViewById(id);
      if (tvOpeRemark == null) {
        break missingId;
      }

      id = R.id.tv_opeTime;
      TextView tvOpeTime = rootView.findViewById(id);
      if (tvOpeTime == null) {
        break missingId;
      }

      id = R.id.tv_opeTitle;
      CustomBoldTextView tvOpeTitle = rootView.findViewById(id);
      if (tvOpeTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a RelativeLayout throws ClassCastException
      // even after all six children were found.
      return new ItemLogisticsinfoBinding((RelativeLayout) rootView, img, lin, tvOpeRemark,
          tvOpeTime, tvOpeTitle, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
