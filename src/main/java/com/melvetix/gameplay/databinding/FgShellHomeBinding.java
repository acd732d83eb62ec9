/*
 * Binds the fg_shell_home layout: a FrameLayout root containing a coordinator layout with an app
 * bar, a collapsing toolbar, two banners, a refresh layout, search and scan controls, an included
 * tab section and a ViewPager2. inflate loads the layout and hands the root to bind. bind looks up
 * each child by id in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it. The private constructor runs only when all lookups succeed, so
 * every public field of a returned binding is non-null.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.widget_banner.BannerViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvetix.gameplay.R;
import com.youth.banner.Banner;

public final class FgShellHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner advertBanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerViewPager bvpBanner;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  /**
   * The same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The binding of the included tab layout, built by ShellHomeClassifyTabBinding.bind from the
   * view under R.id.include_navigat_tab_layout.
   */
  @NonNull
  public final ShellHomeClassifyTabBinding includeNavigatTabLayout;

  @NonNull
  public final AppCompatImageView ivGoScan;

  @NonNull
  public final LinearLayoutCompat ivSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final ViewPager2 vpSlipcaseHome;

  /**
   * Private, so that a binding exists only after bind has checked every required view.
   */
  private FgShellHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner advertBanner,
      @NonNull AppBarLayout appbar, @NonNull BannerViewPager bvpBanner,
      @NonNull SmartRefreshLayout commonRefreshLayout, @NonNull FrameLayout containerLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ShellHomeClassifyTabBinding includeNavigatTabLayout,
      @NonNull AppCompatImageView ivGoScan, @NonNull LinearLayoutCompat ivSearch,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvSearchTip, @NonNull ViewPager2 vpSlipcaseHome) {
    this.rootView = rootView;
    this.advertBanner = advertBanner;
    this.appbar = appbar;
    this.bvpBanner = bvpBanner;
    this.commonRefreshLayout = commonRefreshLayout;
    this.containerLayout = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.includeNavigatTabLayout = includeNavigatTabLayout;
    this.ivGoScan = ivGoScan;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvSearchTip = tvSearchTip;
    this.vpSlipcaseHome = vpSlipcaseHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgShellHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgShellHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; with a parent it only derives layout parameters for
    // it. addView below does the attaching, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fg_shell_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgShellHomeBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path after the block can name the view
    // that was missing.
    int id;
    // A null result at any step breaks out of this block, and since the block ends in a return,
    // control reaches the code after it only for a missing view. For example, if appbar is
    // missing, the advert_banner check passes, the appbar check breaks and the message names
    // appbar. The later views are never looked up.
    missingId: {
      id = R.id.advert_banner;
      Banner advertBanner = rootView.findViewById(id);
      if (advertBanner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bvp_banner;
      BannerViewPager bvpBanner = rootView.findViewById(id);
      if (bvpBanner == null) {
        break missingId;
      }

      id = R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it cannot be missing and does not change id. If the root
      // is not a FrameLayout, the cast throws a ClassCastException before coordinatorLayout is
      // looked up.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.include_navigat_tab_layout;
      View includeNavigatTabLayout = rootView.findViewById(id);
      if (includeNavigatTabLayout == null) {
        break missingId;
      }
      // Converted to its nested binding at once, before iv_go_scan and the later ids are checked.
      ShellHomeClassifyTabBinding binding_includeNavigatTabLayout = ShellHomeClassifyTabBinding.bind(includeNavigatTabLayout);

      id = R.id.iv_go_scan;
      AppCompatImageView ivGoScan = rootView.findViewById(id);
      if (ivGoScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      LinearLayoutCompat ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.vp_slipcase_home;
      ViewPager2 vpSlipcaseHome = rootView.findViewById(id);
      if (vpSlipcaseHome == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again here and is passed both as rootView and, through
      // containerLayout, as a separate field.
      return new FgShellHomeBinding((FrameLayout) rootView, advertBanner, appbar, bvpBanner,
          commonRefreshLayout, containerLayout, coordinatorLayout, binding_includeNavigatTabLayout,
          ivGoScan, ivSearch, toolbar, toolbarLayout, tvSearchTip, vpSlipcaseHome);
    }
    // getResourceName returns the qualified package, type and entry name of the last id set, which
    // is the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
