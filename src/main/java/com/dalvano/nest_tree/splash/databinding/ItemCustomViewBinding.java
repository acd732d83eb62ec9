/*
 * View binding for the item_custom_view layout, giving typed access to its image, title and
 * subtitle views under a root LinearLayout. inflate builds the layout, attaches it only on
 * request, and passes it to bind. bind looks the three children up by ID in the order image,
 * subtitle, title, then either wraps them or throws a NullPointerException naming the first
 * missing ID.
 */
package com.dalvano.nest_tree.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.splash.R;

public final class ItemCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemCustomViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both banner_image and title are missing, the error names
      // banner_image.
      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemCustomViewBinding((LinearLayout) rootView, bannerImage, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
