/*
 * View binding for the item_time_container layout, whose root is a single LinearLayoutCompat
 * exposed both as the root and as llcGroup. Both inflate overloads end in bind, which casts the
 * root view, so the binding only works for layouts whose root is a LinearLayoutCompat.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class ItemTimeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llcGroup;

  private ItemTimeContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llcGroup) {
    this.rootView = rootView;
    this.llcGroup = llcGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_time_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as the group, so llcGroup and rootView are the same object; a
    // root of any other type throws ClassCastException here.
    LinearLayoutCompat llcGroup = (LinearLayoutCompat) rootView;

    return new ItemTimeContainerBinding((LinearLayoutCompat) rootView, llcGroup);
  }
}
