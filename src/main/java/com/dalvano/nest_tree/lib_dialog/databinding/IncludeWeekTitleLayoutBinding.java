/*
 * Binds the include_week_title_layout layout, a LinearLayout root with an image view and a text
 * view. bind finds both by id and builds the binding, throwing with the missing id's resource name
 * if either is absent. inflate builds the tree first and may attach it to a parent.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class IncludeWeekTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvDateTitle;

  private IncludeWeekTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvDateTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWeekTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWeekTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_week_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWeekTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The id is tv_date_title while the field is tvDateTitle. Renaming the id in the layout
      // means changing this reference too.
      id = R.id.tv_date_title;
      AppCompatTextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      return new IncludeWeekTitleLayoutBinding((LinearLayout) rootView, ivBack, tvDateTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
