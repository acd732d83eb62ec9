/*
 * Binds the common_picker_item layout, a single CustomBoldTextView that is both the root and the
 * picker name view, so bind does no lookups.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class CommonPickerItemBinding implements ViewBinding {
  @NonNull
  private final CustomBoldTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CustomBoldTextView tvPickerName;

  private CommonPickerItemBinding(@NonNull CustomBoldTextView rootView,
      @NonNull CustomBoldTextView tvPickerName) {
    this.rootView = rootView;
    this.tvPickerName = tvPickerName;
  }

  @Override
  @NonNull
  public CustomBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CustomBoldTextView itself, which bind casts;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPickerItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomBoldTextView.
    return new CommonPickerItemBinding((CustomBoldTextView) rootView,
        (CustomBoldTextView) rootView);
  }
}
