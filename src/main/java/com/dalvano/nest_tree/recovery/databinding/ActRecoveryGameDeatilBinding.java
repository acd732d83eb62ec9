/*
 * Gives typed access to the views of the act_recovery_game_deatil layout, so callers never look
 * them up by ID themselves. inflate builds the layout without attaching it, optionally adds it to
 * a parent, and then hands the root to bind. bind looks up eighteen child views in a fixed order
 * and stops at the first one that is absent, throwing with that view's resource name. When all are
 * found it passes them to the private constructor. The instance only stores these references and
 * exposes the root RelativeLayout through getRoot.
 */
package com.dalvano.nest_tree.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.recovery.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public final class ActRecoveryGameDeatilBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; it is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llcContainerLayout;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final CustomBoldTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvGamePlatform;

  @NonNull
  public final AppCompatTextView tvGamePusheTime;

  @NonNull
  public final AppCompatTextView tvGamePusher;

  @NonNull
  public final AppCompatTextView tvGameType;

  @NonNull
  public final AppCompatTextView tvGamelanguage;

  @NonNull
  public final AppCompatTextView tvRecoveryCommit;

  @NonNull
  public final CustomBoldTextView tvRecoveryPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores them without further checks.
   */
  private ActRecoveryGameDeatilBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Banner banner, @NonNull RecyclerView gallery,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayoutCompat llcContainerLayout, @NonNull NestedScrollView svContainer,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AppCompatTextView tvCenterTitle, @NonNull CustomBoldTextView tvGameName,
      @NonNull AppCompatTextView tvGamePlatform, @NonNull AppCompatTextView tvGamePusheTime,
      @NonNull AppCompatTextView tvGamePusher, @NonNull AppCompatTextView tvGameType,
      @NonNull AppCompatTextView tvGamelanguage, @NonNull AppCompatTextView tvRecoveryCommit,
      @NonNull CustomBoldTextView tvRecoveryPrice) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.gallery = gallery;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llcContainerLayout = llcContainerLayout;
    this.svContainer = svContainer;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCenterTitle = tvCenterTitle;
    this.tvGameName = tvGameName;
    this.tvGamePlatform = tvGamePlatform;
    this.tvGamePusheTime = tvGamePusheTime;
    this.tvGamePusher = tvGamePusher;
    this.tvGameType = tvGameType;
    this.tvGamelanguage = tvGamelanguage;
    this.tvRecoveryCommit = tvRecoveryCommit;
    this.tvRecoveryPrice = tvRecoveryPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind; after inflate this is the freshly inflated layout
    // root, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static ActRecoveryGameDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRecoveryGameDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build suitable layout params for the root while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.act_recovery_game_deatil, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRecoveryGameDeatilBinding bind(@NonNull View rootView) {
    // id always holds the ID of the view currently being looked up, so after a break it still
    // names the view that was missing.
    int id;
    // Any break leaves this labelled block, skipping the constructor call and falling through to
    // the error path; only a complete set of lookups reaches the return.
    missingId: {
      // The order of lookups decides which view gets reported; if several are absent, only the
      // first in this sequence appears in the exception.
      id = R.id.appbar;
      // findViewById searches rootView and all its descendants; a view with this ID but another
      // type fails the cast with ClassCastException, not the missing-view error.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = (RecyclerView) rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = (AppCompatImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llcContainerLayout;
      LinearLayoutCompat llcContainerLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (llcContainerLayout == null) {
        break missingId;
      }

      id = R.id.svContainer;
      NestedScrollView svContainer = (NestedScrollView) rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      AppCompatTextView tvCenterTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      CustomBoldTextView tvGameName = (CustomBoldTextView) rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGamePlatform;
      AppCompatTextView tvGamePlatform = (AppCompatTextView) rootView.findViewById(id);
      if (tvGamePlatform == null) {
        break missingId;
      }

      id = R.id.tvGamePusheTime;
      AppCompatTextView tvGamePusheTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvGamePusheTime == null) {
        break missingId;
      }

      id = R.id.tvGamePusher;
      AppCompatTextView tvGamePusher = (AppCompatTextView) rootView.findViewById(id);
      if (tvGamePusher == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      AppCompatTextView tvGameType = (AppCompatTextView) rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvGamelanguage;
      AppCompatTextView tvGamelanguage = (AppCompatTextView) rootView.findViewById(id);
      if (tvGamelanguage == null) {
        break missingId;
      }

      id = R.id.tvRecoveryCommit;
      AppCompatTextView tvRecoveryCommit = (AppCompatTextView) rootView.findViewById(id);
      if (tvRecoveryCommit == null) {
        break missingId;
      }

      id = R.id.tvRecoveryPrice;
      CustomBoldTextView tvRecoveryPrice = (CustomBoldTextView) rootView.findViewById(id);
      if (tvRecoveryPrice == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActRecoveryGameDeatilBinding((RelativeLayout) rootView, appbar, banner, gallery,
          ivBack, ivMore, llcContainerLayout, svContainer, toolbar, toolbarLayout, tvCenterTitle,
          tvGameName, tvGamePlatform, tvGamePusheTime, tvGamePusher, tvGameType, tvGamelanguage,
          tvRecoveryCommit, tvRecoveryPrice);
    }
    // Converts the numeric ID into a name of the form package:id/banner, so the message names the
    // missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
