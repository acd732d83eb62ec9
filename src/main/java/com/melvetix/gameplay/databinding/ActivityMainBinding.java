/*
 * Binds the activity_main layout, whose LinearLayoutCompat root holds a CommonTabLayout and a
 * ViewPager2. inflate loads the layout and calls bind. bind requires both children to be present
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.melvetix.gameplay.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, the root is added by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // tabLayout is checked before viewPager, so when both are missing the message names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
