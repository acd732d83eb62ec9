/*
 * Binds the three rows of a camera and album chooser layout to typed TextView fields. inflate
 * loads the layout unattached, adds it to the parent when asked, then calls bind. bind finds each
 * row by id and breaks out of the labelled block on the first miss, leaving that id for a
 * NullPointerException that names the view.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

/**
 * Holds the views of dialog_camera_layout: the camera, album and cancel rows.
 */
public final class DialogCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogAblum;

  @NonNull
  public final TextView tvDialogCamera;

  @NonNull
  public final TextView tvDialogCancle;

  private DialogCameraLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogAblum,
      @NonNull TextView tvDialogCamera, @NonNull TextView tvDialogCancle) {
    this.rootView = rootView;
    this.tvDialogAblum = tvDialogAblum;
    this.tvDialogCamera = tvDialogCamera;
    this.tvDialogCancle = tvDialogCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so root is the layout's own view. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked in field order, and the first one not found is the one reported.
    missingId: {
      id = R.id.tv_dialog_ablum;
      TextView tvDialogAblum = rootView.findViewById(id);
      if (tvDialogAblum == null) {
        break missingId;
      }

      id = R.id.tv_dialog_camera;
      TextView tvDialogCamera = rootView.findViewById(id);
      if (tvDialogCamera == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancle;
      TextView tvDialogCancle = rootView.findViewById(id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new DialogCameraLayoutBinding((LinearLayout) rootView, tvDialogAblum, tvDialogCamera,
          tvDialogCancle);
    }
    // getResourceName expands the failed id to package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
