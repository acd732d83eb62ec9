/*
 * View binding for the activity_guide layout. inflate creates the layout and passes it to bind,
 * which looks up the start button and the banner pager by ID and wraps them with the root
 * RelativeLayout. bind checks the views in order and throws a NullPointerException naming the
 * first missing ID, so a layout lacking either view fails at bind time rather than on later use.
 */
package com.dalvano.nest_tree.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.splash.R;
import com.dalvano.nest_tree.widget_banner.BannerViewPager;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final BannerViewPager viewpager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStart,
      @NonNull BannerViewPager viewpager) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself afterwards, so a null parent
    // works only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BannerViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGuideBinding((RelativeLayout) rootView, btnStart, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
