/*
 * View binding for the browser screen. inflate turns the layout into views, and bind looks up the
 * four required children by id and fails fast if any is absent. It keeps them in final fields
 * along with the LinearLayout root. Callers inflate once, then reach the views through the public
 * fields and getRoot.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.widget.BrowserView;
import com.dalvano.nest_tree.widget_ui.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of common_browser_activity: progress bar, status layout, refresh layout and web
 * view.
 */
public final class CommonBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout hlBrowserHint;

  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final SmartRefreshLayout slBrowserRefresh;

  @NonNull
  public final BrowserView wvBrowserView;

  private CommonBrowserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StatusLayout hlBrowserHint, @NonNull ProgressBar pbBrowserProgress,
      @NonNull SmartRefreshLayout slBrowserRefresh, @NonNull BrowserView wvBrowserView) {
    this.rootView = rootView;
    this.hlBrowserHint = hlBrowserHint;
    this.pbBrowserProgress = pbBrowserProgress;
    this.slBrowserRefresh = slBrowserRefresh;
    this.wvBrowserView = wvBrowserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still takes the parent's layout params, while the view
    // is added by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBrowserActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a break leaves the block, it still names the view
    // that was not found.
    missingId: {
      id = R.id.hlBrowserHint;
      StatusLayout hlBrowserHint = rootView.findViewById(id);
      if (hlBrowserHint == null) {
        break missingId;
      }

      id = R.id.pbBrowserProgress;
      ProgressBar pbBrowserProgress = rootView.findViewById(id);
      if (pbBrowserProgress == null) {
        break missingId;
      }

      id = R.id.slBrowserRefresh;
      SmartRefreshLayout slBrowserRefresh = rootView.findViewById(id);
      if (slBrowserRefresh == null) {
        break missingId;
      }

      id = R.id.wvBrowserView;
      BrowserView wvBrowserView = rootView.findViewById(id);
      if (wvBrowserView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new CommonBrowserActivityBinding((LinearLayout) rootView, hlBrowserHint,
          pbBrowserProgress, slBrowserRefresh, wvBrowserView);
    }
    // Turns the id into its resource name, such as package:id/wvBrowserView, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
