/*
 * Gives typed access to the activity_cart layout, whose root is a single FrameLayout: inflate
 * builds that tree and bind wraps it, so getRoot and fragmentLayout return the same view.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.module_shell_cart.R;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  private ActivityCartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams and never attaches here; attaching
    // is left to the branch below, so passing a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up: the root is cast and reused as fragmentLayout, so a root that is not
    // a FrameLayout throws ClassCastException here.
    FrameLayout fragmentLayout = (FrameLayout) rootView;

    return new ActivityCartBinding((FrameLayout) rootView, fragmentLayout);
  }
}
