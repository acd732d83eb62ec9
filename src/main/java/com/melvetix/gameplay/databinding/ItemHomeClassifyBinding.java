/*
 * Holds typed references to the views of the item_home_classify layout, so callers can reach an
 * image, a price, a tag view and a title without doing their own lookups. Either inflate method
 * builds the view tree from the layout and hands its root to bind. bind finds each child by id,
 * checks that it is present and wraps everything in one immutable object. bind can also be called
 * directly on a root inflated elsewhere, as long as that root is a LinearLayout holding all four
 * ids.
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

public final class ItemHomeClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root, not a separate child: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout rlBookContainer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TagAndSizeView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeClassifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout rlBookContainer, @NonNull TextView tvPrice,
      @NonNull TagAndSizeView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.rlBookContainer = rlBookContainer;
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
  public static ItemHomeClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the flag is always false, so the inflater takes layout params from
    // parent without adding the view. Attaching, if asked for, is done by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and id holds the one just tried. If tvPrice and tvTitle are
    // both absent, the error names tvPrice because it is checked first.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      LinearLayout rlBookContainer = (LinearLayout) rootView;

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

      return new ItemHomeClassifyBinding((LinearLayout) rootView, image, rlBookContainer, tvPrice,
          tvTag, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
