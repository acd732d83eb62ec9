/*
 * Wraps the view tree of layout act_mine_colleaction and exposes its FrameLayout root and eight
 * child views. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order. An instance is built only when no lookup returns null. On the first missing view bind
 * throws a NullPointerException with that view's resource name, so a partly bound instance never
 * exists.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.DispatchSwipRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActMineColleactionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout there; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView ckSelected;

  /**
   * Found by the id common_recy; the field name is the camelCase form, so a search of the layout
   * for commonRecy will not find it.
   */
  @NonNull
  public final DispatchSwipRecyclerView commonRecy;

  /**
   * Found by the id common_refresh_layout, not by its camelCase field name.
   */
  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final FrameLayout flDeleteLayout;

  /**
   * Typed as FrameLayout in spite of its llc prefix.
   */
  @NonNull
  public final FrameLayout llcContainer;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private; only bind calls it, and only with views that have passed their null checks.
   */
  private ActMineColleactionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckedTextView ckSelected, @NonNull DispatchSwipRecyclerView commonRecy,
      @NonNull SmartRefreshLayout commonRefreshLayout, @NonNull FrameLayout flDeleteLayout,
      @NonNull FrameLayout llcContainer, @NonNull LinearLayout lyEmpty,
      @NonNull AppCompatTextView tvDelete, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ckSelected = ckSelected;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
    this.flDeleteLayout = flDeleteLayout;
    this.llcContainer = llcContainer;
    this.lyEmpty = lyEmpty;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineColleactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineColleactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; attaching, if
    // asked for, is done below so that the layout's own root reaches bind.
    View root = inflater.inflate(R.layout.act_mine_colleaction, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineColleactionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed check jumps past the return with id still set to the failed lookup's id. If
    // ckSelected is missing, no other view is looked up and its name is reported.
    missingId: {
      id = R.id.ckSelected;
      AppCompatCheckedTextView ckSelected = rootView.findViewById(id);
      if (ckSelected == null) {
        break missingId;
      }

      id = R.id.common_recy;
      DispatchSwipRecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      id = R.id.flDeleteLayout;
      FrameLayout flDeleteLayout = rootView.findViewById(id);
      if (flDeleteLayout == null) {
        break missingId;
      }

      id = R.id.llcContainer;
      FrameLayout llcContainer = rootView.findViewById(id);
      if (llcContainer == null) {
        break missingId;
      }

      id = R.id.lyEmpty;
      LinearLayout lyEmpty = rootView.findViewById(id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActMineColleactionBinding((FrameLayout) rootView, ckSelected, commonRecy,
          commonRefreshLayout, flDeleteLayout, llcContainer, lyEmpty, tvDelete, tvSelect);
    }
    // The message gives the missing id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
