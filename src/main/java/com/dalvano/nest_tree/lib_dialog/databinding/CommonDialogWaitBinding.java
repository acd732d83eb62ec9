/*
 * Binds the common_dialog_wait layout, a FrameLayout root whose only looked-up child is the
 * tv_wait_message SmartTextView; inflate creates the tree, then bind checks that child and casts
 * the root.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.SmartTextView;

/**
 * 基础作用:公共等待框
 */
public final class CommonDialogWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartTextView tvWaitMessage;

  private CommonDialogWaitBinding(@NonNull FrameLayout rootView,
      @NonNull SmartTextView tvWaitMessage) {
    this.rootView = rootView;
    this.tvWaitMessage = tvWaitMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view as the layout root for
    // bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogWaitBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup; if tv_wait_message is absent, the break skips the constructor and
    // the exception below names that id.
    missingId: {
      id = R.id.tv_wait_message;
      SmartTextView tvWaitMessage = rootView.findViewById(id);
      if (tvWaitMessage == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a wrong root type shows up as
      // ClassCastException here.
      return new CommonDialogWaitBinding((FrameLayout) rootView, tvWaitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
