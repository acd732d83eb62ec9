/*
 * Binds the common_message_dialog layout, whose root is itself the message AppCompatTextView, so
 * no child lookup happens.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonMessageDialogBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView, because the layout is a single text view.
   */
  @NonNull
  public final AppCompatTextView tvMessageMessage;

  private CommonMessageDialogBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvMessageMessage) {
    this.rootView = rootView;
    this.tvMessageMessage = tvMessageMessage;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the text view itself; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.common_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMessageDialogBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call dereferences rootView; without it a null would pass the
    // casts and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    return new CommonMessageDialogBinding((AppCompatTextView) rootView,
        (AppCompatTextView) rootView);
  }
}
