/*
 * Binds the fg_home_classify_list layout, whose root is itself the RecyclerView, so no child
 * lookup is needed. inflate loads the layout and calls bind, which wraps the root.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

public final class FgHomeClassifyListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, so getRoot and commonRecy return one and the same view.
   */
  @NonNull
  public final RecyclerView commonRecy;

  private FgHomeClassifyListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView commonRecy) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgHomeClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgHomeClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_home_classify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgHomeClassifyListBinding bind(@NonNull View rootView) {
    // There is no child id to report here, so a null root is rejected with the parameter's name
    // instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the passed view is not a RecyclerView.
    RecyclerView commonRecy = (RecyclerView) rootView;

    return new FgHomeClassifyListBinding((RecyclerView) rootView, commonRecy);
  }
}
