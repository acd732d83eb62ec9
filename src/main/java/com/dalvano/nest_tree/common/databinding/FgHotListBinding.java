/*
 * Gives typed access to the fg_hot_list layout: a LinearLayout root holding a RecyclerView with id
 * common_recy. inflate builds the tree and calls bind, which finds the RecyclerView. If it is
 * absent, bind throws with that id's resource name; otherwise it wraps the root.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class FgHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  /**
   * The root LinearLayout again, under another name. It refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private FgHotListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView commonRecy,
      @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root. If attachToParent is
    // true, a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.fg_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgHotListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.common_recy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The root is cast, not searched for. A non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new FgHotListBinding((LinearLayout) rootView, commonRecy, layoutMain);
    }
    // commonRecy is the only lookup, so any message built here names R.id.common_recy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
