/*
 * Wraps the common_recycler_layout2 layout, whose root is a SmartRefreshLayout holding an
 * AutoLoadRecyclerView. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the list by id, casts the root and returns the binding. Code that already holds an inflated tree
 * can call bind directly.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonRecyclerLayout2Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView commonRecy;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments; the
   * layout has no separate refresh child.
   */
  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  private CommonRecyclerLayout2Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull AutoLoadRecyclerView commonRecy, @NonNull SmartRefreshLayout commonRefreshLayout) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params while the add
    // happens on the next line. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.common_recycler_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break out of this block reports the first view that
    // was not found.
    missingId: {
      id = R.id.common_recy;
      AutoLoadRecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // If the root is not a SmartRefreshLayout, a ClassCastException is thrown here instead of
      // the missing-view error.
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView;

      return new CommonRecyclerLayout2Binding((SmartRefreshLayout) rootView, commonRecy,
          commonRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
