/*
 * Holds typed references to the views of the shicha_test layout: a CoordinatorLayout root with an
 * app bar, a collapsing toolbar layout, a toolbar and an image view. Both inflate overloads go
 * through bind, which resolves each required child once so callers reach them as fields instead of
 * repeating lookups. The root is exposed twice, through getRoot() and as coordinatorLayout.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvetix.gameplay.R;

public final class ShichaTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ShichaTestBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageview,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.imageview = imageview;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShichaTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShichaTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater give the root layout parameters
    // from parent; the optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.shicha_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShichaTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this block leaves
    // id holding the first missing view, which the exception below names; lookups run in the order
    // app_bar, imageview, toolbar, toolbar_layout.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a CoordinatorLayout fails here
      // with a ClassCastException rather than with the missing-ID error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ShichaTestBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          imageview, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
