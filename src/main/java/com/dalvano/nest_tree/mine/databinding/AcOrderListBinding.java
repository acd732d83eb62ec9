/*
 * Binds four views of the ac_order_list layout to final fields. inflate builds the tree and hands
 * its root to bind, which checks the four ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AcOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MagicIndicator tabGroup;

  /**
   * Bound from the underscored id vp_slipcase_home, so search the layout for that form rather than
   * the field name.
   */
  @NonNull
  public final ViewPager2 vpSlipcaseHome;

  private AcOrderListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flStatus,
      @NonNull AppCompatImageView ivBack, @NonNull MagicIndicator tabGroup,
      @NonNull ViewPager2 vpSlipcaseHome) {
    this.rootView = rootView;
    this.flStatus = flStatus;
    this.ivBack = ivBack;
    this.tabGroup = tabGroup;
    this.vpSlipcaseHome = vpSlipcaseHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so the break keeps the id of the first view that
    // is missing.
    missingId: {
      id = R.id.flStatus;
      FrameLayout flStatus = (FrameLayout) rootView.findViewById(id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      MagicIndicator tabGroup = (MagicIndicator) rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.vp_slipcase_home;
      ViewPager2 vpSlipcaseHome = (ViewPager2) rootView.findViewById(id);
      if (vpSlipcaseHome == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws a ClassCastException.
      return new AcOrderListBinding((LinearLayout) rootView, flStatus, ivBack, tabGroup,
          vpSlipcaseHome);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
