/*
 * Holds direct references to the views of the order_list_game_info layout, so callers avoid
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * six child views by ID and stores them, with the LinearLayout root, in final fields set once by
 * the private constructor.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class OrderListGameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDayPrice;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final CustomBoldTextView tvPrice;

  @NonNull
  public final CustomBoldTextView tvTitle;

  private OrderListGameInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull AppCompatTextView tvData, @NonNull AppCompatTextView tvDayPrice,
      @NonNull AppCompatTextView tvLanguage, @NonNull CustomBoldTextView tvPrice,
      @NonNull CustomBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvData = tvData;
    this.tvDayPrice = tvDayPrice;
    this.tvLanguage = tvLanguage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater returns
    // the parent rather than the new view, which bind could not use; the parent only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.order_list_game_info, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here; parent
      // may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListGameInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if tvDayPrice is missing, ivImage and tvData succeed, the block exits, and id is
    // R.id.tvDayPrice.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvData;
      AppCompatTextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvDayPrice;
      AppCompatTextView tvDayPrice = rootView.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomBoldTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new OrderListGameInfoBinding((LinearLayout) rootView, ivImage, tvData, tvDayPrice,
          tvLanguage, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
