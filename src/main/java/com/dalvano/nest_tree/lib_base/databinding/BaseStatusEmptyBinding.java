/*
 * Turns the base_status_empty layout into typed view references. inflate builds the view tree and
 * passes its root to bind, which finds an ImageView and a text view by ID and keeps them with the
 * FrameLayout root, so callers reach them as image, tvTip and getRoot.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;

public final class BaseStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView tvTip;

  private BaseStatusEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.image = image;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout parameters, and adding is done below, so
    // both entry points share one path; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a view is absent the break leaves id on that view and
    // the message names it; the final cast expects a FrameLayout root.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new BaseStatusEmptyBinding((FrameLayout) rootView, image, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
