/*
 * Holds the root LinearLayout and its two picture-choice text views for one inflated act_camera
 * layout. Every instance comes from bind, where both inflate overloads end. bind throws if a view
 * is missing rather than leaving a field null.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

/**
 * View references for R.layout.act_camera: the two ways to pick pictures for a note.
 */
public final class ActCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvOcrText;

  @NonNull
  public final AppCompatTextView tvPictureExcerpt;

  private ActCameraBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvOcrText,
      @NonNull AppCompatTextView tvPictureExcerpt) {
    this.rootView = rootView;
    this.tvOcrText = tvOcrText;
    this.tvPictureExcerpt = tvPictureExcerpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.act_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view for the error.
    // Only a complete set returns from inside the block.
    missingId: {
      id = R.id.tv_ocr_text;
      AppCompatTextView tvOcrText = rootView.findViewById(id);
      if (tvOcrText == null) {
        break missingId;
      }

      id = R.id.tv_picture_excerpt;
      AppCompatTextView tvPictureExcerpt = rootView.findViewById(id);
      if (tvPictureExcerpt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActCameraBinding((LinearLayout) rootView, tvOcrText, tvPictureExcerpt);
    }
    // getResourceName turns the saved id into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
