/*
 * View binding for the activity_base layout. inflate builds the layout, and bind looks up the
 * container and the title bar by id and returns an object whose fields point straight at those
 * views. The root view must be the layout's LinearLayout, because bind casts it.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;
import com.hjq.bar.TitleBar;

/**
 * Views of activity_base: the title bar above the container that holds the page layout.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params; the view is added by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block tries each id in turn and id keeps the last one tried, so breaking out
    // reports exactly which view is absent.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, containerLayout, titleBar);
    }
    // For example, a layout without the title_bar view throws a NullPointerException naming that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
