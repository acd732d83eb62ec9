/*
 * Gives typed access to the item_common_games_multi_gide_span_two layout: an image, a
 * TagAndSizeView, and two text views under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind finds the four children by id in a fixed order and throws naming the
 * first one absent. The root is stored both as rootView and as rlBookContainer.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.widget.TagAndSizeView;

public final class ItemCommonGamesMultiGideSpanTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecommedGameCovert;

  /**
   * This is the root LinearLayout itself, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout rlBookContainer;

  /**
   * A custom view type from the common.widget package, bound like the platform views.
   */
  @NonNull
  public final TagAndSizeView taView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemCommonGamesMultiGideSpanTwoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRecommedGameCovert, @NonNull LinearLayout rlBookContainer,
      @NonNull TagAndSizeView taView, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivRecommedGameCovert = ivRecommedGameCovert;
    this.rlBookContainer = rlBookContainer;
    this.taView = taView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonGamesMultiGideSpanTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonGamesMultiGideSpanTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root and bind looks up its children.
    // Asking the inflater to attach would return the parent instead.
    View root = inflater.inflate(R.layout.item_common_games_multi_gide_span_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonGamesMultiGideSpanTwoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivRecommedGameCovert;
      AppCompatImageView ivRecommedGameCovert = rootView.findViewById(id);
      if (ivRecommedGameCovert == null) {
        break missingId;
      }

      // A cast of the root, done between lookups; it throws ClassCastException before taView is
      // searched if the root is not a LinearLayout.
      LinearLayout rlBookContainer = (LinearLayout) rootView;

      id = R.id.taView;
      // findViewById's type parameter is inferred as TagAndSizeView. A view of another type under
      // this id fails with ClassCastException here, not with the missing-view error.
      TagAndSizeView taView = rootView.findViewById(id);
      if (taView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemCommonGamesMultiGideSpanTwoBinding((LinearLayout) rootView,
          ivRecommedGameCovert, rlBookContainer, taView, tvName, tvPrice);
    }
    // For example, with tvName present but tvPrice absent, id was last set to R.id.tvPrice, so
    // that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
