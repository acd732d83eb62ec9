/*
 * Wraps the common_divider_10dp layout, whose root is the only view it exposes. It has no children
 * to look up, so bind only rejects a null root and wraps it.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonDivider10dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonDivider10dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDivider10dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDivider10dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root. Passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.common_divider_10dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDivider10dpBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a Java caller can still pass null. This check turns that
    // into an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonDivider10dpBinding(rootView);
  }
}
