/*
 * Gives typed access to the common_double_date_dialog layout: a LinearLayout root with a
 * week-title include, a LinearLayoutCompat container, a RecyclerView, a bottom FrameLayout and two
 * AppCompatTextViews. bind looks up six views in a fixed order and wraps the included one in its
 * own binding. It builds this binding only when every lookup succeeds, and both inflate overloads
 * end in bind.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonDoubleDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDoubleBottom;

  /**
   * Holds a nested binding rather than a view; the included layout's children are reached through
   * it.
   */
  @NonNull
  public final IncludeWeekTitleLayoutBinding includeWeekTitleLayout;

  @NonNull
  public final LinearLayoutCompat llcDoubleLayout;

  /**
   * Same object as rootView, cast from the root in bind.
   */
  @NonNull
  public final LinearLayout lyOut;

  @NonNull
  public final RecyclerView rvDoubleRecy;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  private CommonDoubleDateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDoubleBottom,
      @NonNull IncludeWeekTitleLayoutBinding includeWeekTitleLayout,
      @NonNull LinearLayoutCompat llcDoubleLayout, @NonNull LinearLayout lyOut,
      @NonNull RecyclerView rvDoubleRecy, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvDisplayPrice) {
    this.rootView = rootView;
    this.flDoubleBottom = flDoubleBottom;
    this.includeWeekTitleLayout = includeWeekTitleLayout;
    this.llcDoubleLayout = llcDoubleLayout;
    this.lyOut = lyOut;
    this.rvDoubleRecy = rvDoubleRecy;
    this.tvConfirm = tvConfirm;
    this.tvDisplayPrice = tvDisplayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDoubleDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDoubleDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; parent only supplies
    // layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.common_double_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDoubleDateDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view; if
    // flDoubleBottom and the include exist but llcDoubleLayout does not, the message names
    // llcDoubleLayout.
    missingId: {
      id = R.id.flDoubleBottom;
      FrameLayout flDoubleBottom = rootView.findViewById(id);
      if (flDoubleBottom == null) {
        break missingId;
      }

      id = R.id.includeWeekTitleLayout;
      View includeWeekTitleLayout = rootView.findViewById(id);
      if (includeWeekTitleLayout == null) {
        break missingId;
      }
      // Reached only after the null check above, so the include's bind is never handed null.
      IncludeWeekTitleLayoutBinding binding_includeWeekTitleLayout = IncludeWeekTitleLayoutBinding.bind(includeWeekTitleLayout);

      id = R.id.llcDoubleLayout;
      LinearLayoutCompat llcDoubleLayout = rootView.findViewById(id);
      if (llcDoubleLayout == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a LinearLayout throws ClassCastException
      // here, after the first three lookups have passed.
      LinearLayout lyOut = (LinearLayout) rootView;

      id = R.id.rv_double_recy;
      RecyclerView rvDoubleRecy = rootView.findViewById(id);
      if (rvDoubleRecy == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = rootView.findViewById(id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      return new CommonDoubleDateDialogBinding((LinearLayout) rootView, flDoubleBottom,
          binding_includeWeekTitleLayout, llcDoubleLayout, lyOut, rvDoubleRecy, tvConfirm,
          tvDisplayPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
