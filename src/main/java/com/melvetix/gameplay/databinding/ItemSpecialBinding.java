/*
 * Gives typed access to the item_special layout: an image, a content text, a price text, a tag
 * view and a title text. The inflate pair creates the tree and always routes it through bind. bind
 * resolves each id on the root, stops at the first one not found and throws with that id's
 * resource name. The result holds the root both as its root and as rlBookContainer, so the
 * layout's top element must be a LinearLayout.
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

import com.dalvano.nest_tree.common.widget.TagAndSizeView;
import com.melvetix.gameplay.R;

public final class ItemSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rlBookContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TagAndSizeView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout rlBookContainer, @NonNull TextView tvContent, @NonNull TextView tvPrice,
      @NonNull TagAndSizeView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.rlBookContainer = rlBookContainer;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attachment happens just below, only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Five ids are checked in the order image, tvContent, tvPrice, tvTag, tvTitle. When several
    // are absent, only the earliest in that order is reported.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, so it is present whenever the root cast
      // succeeds.
      LinearLayout rlBookContainer = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TagAndSizeView tvTag = (TagAndSizeView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSpecialBinding((LinearLayout) rootView, image, rlBookContainer, tvContent,
          tvPrice, tvTag, tvTitle);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
