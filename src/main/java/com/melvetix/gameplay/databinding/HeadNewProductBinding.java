/*
 * Binds the head_new_product layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree and calls bind, which takes rlBookContainer from the root itself and then finds four
 * child views by id in declaration order before calling the private constructor. A child not found
 * ends binding with a NullPointerException naming its resource.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.widget.TagAndSizeView;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.melvetix.gameplay.R;

public final class HeadNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout rlBookContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TagAndSizeView tvTag;

  @NonNull
  public final CustomBoldTextView tvTitle;

  private HeadNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlBookContainer, @NonNull TextView tvContent,
      @NonNull TextView tvPrice, @NonNull TagAndSizeView tvTag, @NonNull CustomBoldTextView tvTitle) {
    this.rootView = rootView;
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
  public static HeadNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.head_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadNewProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup and without setting id, so a root that is not a LinearLayout throws
      // ClassCastException before tvContent is searched.
      LinearLayout rlBookContainer = (LinearLayout) rootView;

      // From here each failed lookup breaks out with id naming that view; e.g. a missing tvTag
      // leaves id as R.id.tvTag, and tvTitle is never searched.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TagAndSizeView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeadNewProductBinding((LinearLayout) rootView, rlBookContainer, tvContent, tvPrice,
          tvTag, tvTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
