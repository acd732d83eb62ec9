/*
 * Binds the item_subscribe_date layout, whose root is itself the only bound view, an
 * AppCompatTextView. No child lookups are made, so bind cannot fail on a missing id; it only
 * checks for null and casts.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class ItemSubscribeDateBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root in both places.
   */
  @NonNull
  public final AppCompatTextView tvDateTitle;

  private ItemSubscribeDateBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDateTitle) {
    this.rootView = rootView;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscribe_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeDateBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatTextView.
    AppCompatTextView tvDateTitle = (AppCompatTextView) rootView;

    return new ItemSubscribeDateBinding((AppCompatTextView) rootView, tvDateTitle);
  }
}
