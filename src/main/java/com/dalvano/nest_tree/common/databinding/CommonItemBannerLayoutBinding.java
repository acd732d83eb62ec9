/*
 * Gives typed access to the common_item_banner_layout views: a RelativeLayout root and one
 * AppCompatImageView, ivBanner. inflate builds the tree and calls bind. bind finds ivBanner by id
 * and throws with that id's resource name if it is absent.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * The same object as rootView, also exposed under this name.
   */
  @NonNull
  public final RelativeLayout rlItmeLayout;

  private CommonItemBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull RelativeLayout rlItmeLayout) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.rlItmeLayout = rlItmeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBannerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_banner;
      AppCompatImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // Not looked up by id; the root is cast directly. A layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlItmeLayout = (RelativeLayout) rootView;

      return new CommonItemBannerLayoutBinding((RelativeLayout) rootView, ivBanner, rlItmeLayout);
    }
    // Only ivBanner can trigger the break, so in this class the message always names
    // R.id.iv_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
