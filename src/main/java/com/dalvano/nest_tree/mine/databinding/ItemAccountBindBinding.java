/*
 * Wraps the item_account_bind layout, whose RelativeLayout root is the only view it exposes.
 * Inflation hands the tree to bind, which performs no child lookups.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class ItemAccountBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemAccountBindBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBindBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard: with no findViewById calls, nothing else here
    // would reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout; any other view type throws ClassCastException here.
    return new ItemAccountBindBinding((RelativeLayout) rootView);
  }
}
