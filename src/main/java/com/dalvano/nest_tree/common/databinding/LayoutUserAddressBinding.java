/*
 * Gives typed access to the layout_user_address views: an arrow image, an address text, and two
 * CustomBoldTextView fields for tel and user name under a RelativeLayout root. inflate builds the
 * tree and calls bind. bind finds the four children by id and throws naming the first one absent.
 * The root is also exposed as layout_2.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class LayoutUserAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Holds the same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final CustomBoldTextView tvTel;

  @NonNull
  public final CustomBoldTextView tvUserName;

  private LayoutUserAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout layout,
      @NonNull TextView tvAddress, @NonNull CustomBoldTextView tvTel,
      @NonNull CustomBoldTextView tvUserName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    // The constructor parameter is named layout but is stored under the field name layout_2.
    this.layout_2 = layout;
    this.tvAddress = tvAddress;
    this.tvTel = tvTel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root and not the parent. With
    // attachToParent set to true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAddressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is cast in place of a lookup. A root of any other type throws ClassCastException
      // before tvAddress is searched.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTel;
      CustomBoldTextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomBoldTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and layout2 are the same object, passed twice so both fields refer to the root.
      return new LayoutUserAddressBinding((RelativeLayout) rootView, ivArrow, layout2, tvAddress,
          tvTel, tvUserName);
    }
    // For example, if tvTel is absent, id was last set to R.id.tvTel, and that resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
