/*
 * Binds the common_shell_recovery_recycler layout, whose root view is the SmartRefreshLayout
 * itself and contains one looked-up AutoLoadRecyclerView. inflate creates the layout detached,
 * optionally adds it to a parent, and calls bind. bind finds the recycler by ID and takes the
 * refresh layout straight from the root.
 */
package com.dalvano.nest_tree.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.recovery.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonShellRecoveryRecyclerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView commonRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  /**
   * rootView and commonRefreshLayout receive the same object from bind, so getRoot and the public
   * field return one view.
   */
  private CommonShellRecoveryRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AutoLoadRecyclerView commonRecy,
      @NonNull SmartRefreshLayout commonRefreshLayout) {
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
  public static CommonShellRecoveryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShellRecoveryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because it is then used directly
    // for addView.
    View root = inflater.inflate(R.layout.common_shell_recovery_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShellRecoveryRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so common_recy is the only ID the error path below can ever
      // report.
      id = R.id.common_recy;
      AutoLoadRecyclerView commonRecy = (AutoLoadRecyclerView) rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView;

      // No ID lookup backs the refresh layout; a root of another type fails the cast with
      // ClassCastException instead of the missing-view error.
      return new CommonShellRecoveryRecyclerBinding((SmartRefreshLayout) rootView, commonRecy,
          commonRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
