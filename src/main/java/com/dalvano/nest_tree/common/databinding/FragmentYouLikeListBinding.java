/*
 * View binding for a layout whose root is the list itself. inflate builds the layout and bind
 * wraps its root, which is exposed both through getRoot and as recyclerRelatedRecommendations.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

/**
 * The layout is a single list, so the root and recyclerRelatedRecommendations are one and the same
 * view.
 */
public final class FragmentYouLikeListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerRelatedRecommendations;

  private FragmentYouLikeListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerRelatedRecommendations) {
    this.rootView = rootView;
    this.recyclerRelatedRecommendations = recyclerRelatedRecommendations;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the view is attached below when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_you_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouLikeListBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id: any root that is not a RecyclerView throws ClassCastException
    // here.
    RecyclerView recyclerRelatedRecommendations = (RecyclerView) rootView;

    return new FragmentYouLikeListBinding((RecyclerView) rootView, recyclerRelatedRecommendations);
  }
}
