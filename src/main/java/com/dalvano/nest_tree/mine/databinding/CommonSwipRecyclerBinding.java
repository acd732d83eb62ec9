/*
 * Wraps the common_swip_recycler layout: a SmartRefreshLayout root around a
 * DispatchSwipRecyclerView. Inflation and binding run through the same chain as in the other
 * bindings: inflate, optional addView, then bind. bind needs only one id lookup, because the
 * refresh layout is the root view itself.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.DispatchSwipRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonSwipRecyclerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final DispatchSwipRecyclerView commonRecy;

  /**
   * This refers to the root object, the same instance that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  private CommonSwipRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull DispatchSwipRecyclerView commonRecy, @NonNull SmartRefreshLayout commonRefreshLayout) {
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
  public static CommonSwipRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSwipRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply. The explicit addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_swip_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSwipRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, control breaks here with id still set, and the resource name of that id
    // goes into the exception message.
    missingId: {
      id = R.id.common_recy;
      DispatchSwipRecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a SmartRefreshLayout; any other root type throws
      // ClassCastException.
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView;

      return new CommonSwipRecyclerBinding((SmartRefreshLayout) rootView, commonRecy,
          commonRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
