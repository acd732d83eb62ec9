/*
 * Wraps the common_refresh_layout layout: a RelativeLayout root with two separate children, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the XML and defer to bind.
 * bind looks up each child by id in a fixed order and fails on the first one that is absent.
 * Unlike CommonRecyclerLayout2Binding, the refresh view here is a child, not the root.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class CommonRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final SwipeRefreshLayout commonRefreshLayout;

  private CommonRefreshLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commonRecy, @NonNull SwipeRefreshLayout commonRefreshLayout) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent's layout params without attaching. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.commonRecy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // This is checked only after commonRecy is found. If both views are absent, the exception
      // names commonRecy.
      id = R.id.commonRefreshLayout;
      SwipeRefreshLayout commonRefreshLayout = rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both
      // children were found.
      return new CommonRefreshLayoutBinding((RelativeLayout) rootView, commonRecy,
          commonRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
