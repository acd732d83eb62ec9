/*
 * Binds the navigat_tab_layout layout, a FrameLayout whose only looked-up child is a
 * MagicIndicator tab strip. inflate builds the tree and hands the root to bind. bind casts the
 * root into both the root and flContainer fields, then resolves tab_group and throws with the id
 * name if it is missing.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NavigatTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, so adding children to it adds them directly under the root.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MagicIndicator tabGroup;

  private NavigatTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull MagicIndicator tabGroup) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigat_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatTabLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No null check is needed for flContainer since it is the argument itself; only tab_group
      // can trigger the missing-view error.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.tab_group;
      MagicIndicator tabGroup = (MagicIndicator) rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // The id is tab_group while the field is tabGroup, so search the layout for the underscore
      // form. This cast needs a FrameLayout root.
      return new NavigatTabLayoutBinding((FrameLayout) rootView, flContainer, tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
