/*
 * Wraps the fg_order_buy_tab layout: a LinearLayout root holding a MagicIndicator and a
 * ViewPager2. The inflate overloads delegate to bind. bind resolves tab_group and then
 * vp_slipcase_home, and stops at the first id it cannot find. The binding only hands out both
 * views; nothing here connects the indicator to the pager.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FgOrderBuyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabGroup;

  @NonNull
  public final ViewPager2 vpSlipcaseHome;

  private FgOrderBuyTabBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabGroup,
      @NonNull ViewPager2 vpSlipcaseHome) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.vpSlipcaseHome = vpSlipcaseHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgOrderBuyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgOrderBuyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent's layout params without attaching. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fg_order_buy_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgOrderBuyTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the exception after this block names whichever view
    // failed.
    missingId: {
      id = R.id.tab_group;
      MagicIndicator tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // This is reached only if tab_group was found. If both are missing, the message names
      // tab_group.
      id = R.id.vp_slipcase_home;
      ViewPager2 vpSlipcaseHome = rootView.findViewById(id);
      if (vpSlipcaseHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FgOrderBuyTabBinding((LinearLayout) rootView, tabGroup, vpSlipcaseHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
