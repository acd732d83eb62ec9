/*
 * View binding for the activity_splash layout, whose root view is also its only bound child. bind
 * casts the root to RelativeLayout and exposes it both through getRoot and as fltShimmer. inflate
 * builds the layout and then calls bind, so there is no ID lookup and no missing-view error.
 */
package com.dalvano.nest_tree.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.splash.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fltShimmer;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fltShimmer) {
    this.rootView = rootView;
    this.fltShimmer = fltShimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, this check turns a null root into a NullPointerException
    // with the message "rootView" before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout fltShimmer = (RelativeLayout) rootView;

    return new ActivitySplashBinding((RelativeLayout) rootView, fltShimmer);
  }
}
