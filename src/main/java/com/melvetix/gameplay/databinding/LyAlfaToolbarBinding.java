/*
 * Binds the ly_alfa_toolbar layout, a FrameLayout holding a toolbar and four image views: two back
 * icons and two more icons. inflate builds the tree from the layout and hands the root to bind.
 * bind resolves the five ids in order and aborts on the first one not found. The fields are final
 * and set once, so a binding always refers to the views of the single tree it was built from.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

public final class LyAlfaToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackDown;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreDown;

  @NonNull
  public final Toolbar toolbar;

  private LyAlfaToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackDown, @NonNull ImageView ivMore, @NonNull ImageView ivMoreDown,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackDown = ivBackDown;
    this.ivMore = ivMore;
    this.ivMoreDown = ivMoreDown;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyAlfaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyAlfaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. A true attachToParent adds the root to parent
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.ly_alfa_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyAlfaToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The ids are checked as back, back-down, more, more-down, then toolbar. If only the toolbar
    // is absent, the four image lookups pass and the error names toolbar.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackDown;
      ImageView ivBackDown = (ImageView) rootView.findViewById(id);
      if (ivBackDown == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMoreDown;
      ImageView ivMoreDown = (ImageView) rootView.findViewById(id);
      if (ivMoreDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the AndroidX Toolbar, so a platform toolbar element under this id would fail the
      // cast.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a FrameLayout.
      return new LyAlfaToolbarBinding((FrameLayout) rootView, ivBack, ivBackDown, ivMore, ivMoreDown,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
