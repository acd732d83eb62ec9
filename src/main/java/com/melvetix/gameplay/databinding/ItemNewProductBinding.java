/*
 * Wraps the item_new_product layout in an object that exposes its image and content text views as
 * final fields. inflate builds the tree and passes the root to bind. bind looks up the two
 * children by id and fails with the missing id's name if either is absent. The root must be a
 * LinearLayout, since bind casts it both for the root field and for rlBookContainer.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

public final class ItemNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Shares its object with the root field; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout rlBookContainer;

  @NonNull
  public final TextView tvContent;

  private ItemNewProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout rlBookContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.image = image;
    this.rlBookContainer = rlBookContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The checked order is image, then tvContent, so a layout missing both is reported as missing
    // image.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      LinearLayout rlBookContainer = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root again here yields the same instance already stored in rlBookContainer.
      return new ItemNewProductBinding((LinearLayout) rootView, image, rlBookContainer, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
