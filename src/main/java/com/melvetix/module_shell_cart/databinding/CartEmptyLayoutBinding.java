/*
 * Wraps the cart_empty_layout resource, a lone FrameLayout, in a typed holder; inflate produces
 * the view, and bind checks that it is non-null before storing it as both the root and
 * fragmentLayout.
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

public final class CartEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  private CartEmptyLayoutBinding(@NonNull FrameLayout rootView,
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
  public static CartEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment off turns the root's layout attributes into
    // LayoutParams for that parent; addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.cart_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so bind succeeds for any non-null FrameLayout, since
    // nothing beneath it is looked up.
    FrameLayout fragmentLayout = (FrameLayout) rootView;

    return new CartEmptyLayoutBinding((FrameLayout) rootView, fragmentLayout);
  }
}
