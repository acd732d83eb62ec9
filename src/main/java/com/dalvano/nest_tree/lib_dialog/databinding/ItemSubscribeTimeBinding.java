/*
 * Binds the item_subscribe_time layout, a FrameLayout root holding an image view and two text
 * views. bind treats the root as flTimeGroup and looks up the other three by id, throwing with the
 * missing view's resource name if one is absent. inflate builds the tree, optionally attaches it,
 * and then calls bind.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class ItemSubscribeTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: it is the root cast, not a looked-up child.
   */
  @NonNull
  public final FrameLayout flTimeGroup;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvOrderTimeTag;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemSubscribeTimeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTimeGroup, @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatTextView tvOrderTimeTag, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.flTimeGroup = flTimeGroup;
    this.ivSelected = ivSelected;
    this.tvOrderTimeTag = tvOrderTimeTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true then adds the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subscribe_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so only the three findViewById calls below can break out of the
      // block. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flTimeGroup = (FrameLayout) rootView;

      // id is set before each lookup, so after a break it still names the view that was not found,
      // for example R.id.tvTime when only the last lookup fails.
      id = R.id.ivSelected;
      AppCompatImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeTag;
      AppCompatTextView tvOrderTimeTag = rootView.findViewById(id);
      if (tvOrderTimeTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSubscribeTimeBinding((FrameLayout) rootView, flTimeGroup, ivSelected,
          tvOrderTimeTag, tvTime);
    }
    // Resolves that id to its resource name so the exception message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
