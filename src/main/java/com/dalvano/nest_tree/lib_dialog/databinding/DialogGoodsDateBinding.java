/*
 * Wraps the view tree of the dialog_goods_date layout, whose root is a LinearLayout, and exposes
 * six of its views as final fields. inflate builds the tree and hands it to bind, and bind can
 * also be called on a tree the caller already holds. Both paths end in the private constructor, so
 * every instance has all fields non-null. If a required view is absent, bind throws instead of
 * returning a partial binding.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class DialogGoodsDateBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyCheckData;

  @NonNull
  public final RelativeLayout lyShowData;

  @NonNull
  public final CustomRadiusTextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalDay;

  private DialogGoodsDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyCheckData, @NonNull RelativeLayout lyShowData,
      @NonNull CustomRadiusTextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvPrice,
      @NonNull TextView tvTotalDay) {
    this.rootView = rootView;
    this.lyCheckData = lyCheckData;
    this.lyShowData = lyShowData;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTotalDay = tvTotalDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the next step, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labeled block therefore leaves
    // id holding the first view found missing, and the checks run in field order.
    missingId: {
      id = R.id.lyCheckData;
      LinearLayout lyCheckData = rootView.findViewById(id);
      if (lyCheckData == null) {
        break missingId;
      }

      id = R.id.lyShowData;
      RelativeLayout lyShowData = rootView.findViewById(id);
      if (lyShowData == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CustomRadiusTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalDay;
      TextView tvTotalDay = rootView.findViewById(id);
      if (tvTotalDay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogGoodsDateBinding((LinearLayout) rootView, lyCheckData, lyShowData, tvConfirm,
          tvDate, tvPrice, tvTotalDay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example ending in id/tvPrice when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
