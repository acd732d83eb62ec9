/*
 * Holds typed references into one item_shell_cart row: a RelativeLayout root with a CheckBox, an
 * image, a FrameLayout named lyCheck and four text views. inflate creates the row from the
 * resource, and bind resolves all seven children. bind returns a holder only when each child is
 * present, so the fields can be reused without repeated lookups.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.melvetix.module_shell_cart.R;

public final class ItemShellCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout lyCheck;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CustomBoldTextView tvTitle;

  private ItemShellCartBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivImage, @NonNull FrameLayout lyCheck, @NonNull AppCompatTextView tvDate,
      @NonNull TextView tvLanguage, @NonNull TextView tvPrice, @NonNull CustomBoldTextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivImage = ivImage;
    this.lyCheck = lyCheck;
    this.tvDate = tvDate;
    this.tvLanguage = tvLanguage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShellCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShellCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off gives the root LayoutParams built for that parent
    // while leaving it detached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_shell_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShellCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Checks run checkBox, ivImage, lyCheck, tvDate, tvLanguage, tvPrice, tvTitle; with ivImage
    // and tvPrice both missing, the thrown message names ivImage.
    missingId: {
      id = R.id.checkBox;
      // A plain android CheckBox here, while ItemShellCartLoseBinding binds the same id name to a
      // SmoothCheckBox, so the two fields are not interchangeable.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lyCheck;
      FrameLayout lyCheck = rootView.findViewById(id);
      if (lyCheck == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // Declared as AppCompatTextView, so the view under this id must be that class or a subclass;
      // a plain TextView would fail the assignment cast.
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be the CustomBoldTextView type from widget_ui for the same reason.
      CustomBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups passed, so every field is non-null; the root itself is cast to
      // RelativeLayout.
      return new ItemShellCartBinding((RelativeLayout) rootView, checkBox, ivImage, lyCheck, tvDate,
          tvLanguage, tvPrice, tvTitle);
    }
    // Only reached after a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
