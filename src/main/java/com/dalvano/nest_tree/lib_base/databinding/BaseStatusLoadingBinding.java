/*
 * Turns the base_status_loading layout into typed view references: inflate builds the tree from
 * that layout and hands its root to bind, which looks up a ShimmerFrameLayout and a text view by
 * ID. The binding keeps both with the FrameLayout root, and callers read shimmerLayout and
 * tvLoaing directly or place the whole tree through getRoot.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BaseStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvLoaing;

  private BaseStatusLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvLoaing) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.tvLoaing = tvLoaing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root its layout parameters from that
    // parent; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, shimmer_layout then tvLoaing, and each first writes its ID to id, so
    // if only tvLoaing is absent, the exception reports that ID's resource name.
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvLoaing;
      AppCompatTextView tvLoaing = rootView.findViewById(id);
      if (tvLoaing == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BaseStatusLoadingBinding((FrameLayout) rootView, shimmerLayout, tvLoaing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
