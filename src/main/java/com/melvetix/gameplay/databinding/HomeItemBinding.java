/*
 * Binds the home_item layout, whose root is a LinearLayout with no child fields. inflate builds
 * the tree and calls bind, which only checks the root for null and casts it, so there is no
 * missing-view path here.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

import java.util.Objects;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException here.
    return new HomeItemBinding((LinearLayout) rootView);
  }
}
