/*
 * Binds the item_galley_layout layout, whose entire content is a single AppCompatImageView.
 * inflate creates it detached, optionally adds it to a parent, and calls bind. bind wraps the root
 * directly, because there are no child views to look up.
 */
package com.dalvano.nest_tree.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.recovery.R;

public final class ItemGalleyLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivConvert;

  private ItemGalleyLayoutBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivConvert) {
    this.rootView = rootView;
    this.ivConvert = ivConvert;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_galley_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleyLayoutBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only error path, and it triggers for a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image view is the root itself, so ivConvert and getRoot return the same object; a root
    // of another type fails the cast.
    AppCompatImageView ivConvert = (AppCompatImageView) rootView;

    return new ItemGalleyLayoutBinding((AppCompatImageView) rootView, ivConvert);
  }
}
