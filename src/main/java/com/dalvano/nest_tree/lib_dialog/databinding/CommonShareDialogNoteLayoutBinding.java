/*
 * Holds typed references to the eight required views of a share-and-note layout: seven TextViews
 * and one CheckBox. Inflation always goes through bind, which searches the root for each id in
 * turn. The first miss breaks out of the labelled block with its id kept, and the code after the
 * block throws a NullPointerException naming that id. The root is cast to LinearLayout and the
 * holder is built only when all eight views are found, so a binding instance never has a null
 * field.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

/**
 * Holds the views of common_share_dialog_note_layout: the share targets, the note actions and
 * cancel.
 */
public final class CommonShareDialogNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareChange;

  @NonNull
  public final TextView tvShareEditor;

  /**
   * This field is typed as CheckBox, so the view under this id in the layout must be a CheckBox.
   */
  @NonNull
  public final CheckBox tvShareHide;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxCircle;

  private CommonShareDialogNoteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancle, @NonNull TextView tvShare, @NonNull TextView tvShareChange,
      @NonNull TextView tvShareEditor, @NonNull CheckBox tvShareHide, @NonNull TextView tvShareSave,
      @NonNull TextView tvShareWx, @NonNull TextView tvShareWxCircle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvShare = tvShare;
    this.tvShareChange = tvShareChange;
    this.tvShareEditor = tvShareEditor;
    this.tvShareHide = tvShareHide;
    this.tvShareSave = tvShareSave;
    this.tvShareWx = tvShareWx;
    this.tvShareWxCircle = tvShareWxCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareDialogNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attach false; the root's layout params are not
    // generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareDialogNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve; attach stays false so root is
    // the layout's view and not the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.common_share_dialog_note_layout, parent, false);
    // parent is marked @Nullable but must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareDialogNoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null result leaves the block with id still set to the lookup that failed.
    missingId: {
      id = R.id.tvCancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareChange;
      TextView tvShareChange = rootView.findViewById(id);
      if (tvShareChange == null) {
        break missingId;
      }

      id = R.id.tvShareEditor;
      TextView tvShareEditor = rootView.findViewById(id);
      if (tvShareEditor == null) {
        break missingId;
      }

      id = R.id.tvShareHide;
      // findViewById is generic, so a view of another type under this id throws ClassCastException
      // at this assignment rather than giving null.
      CheckBox tvShareHide = rootView.findViewById(id);
      if (tvShareHide == null) {
        break missingId;
      }

      id = R.id.tvShareSave;
      TextView tvShareSave = rootView.findViewById(id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tvShareWxCircle;
      TextView tvShareWxCircle = rootView.findViewById(id);
      if (tvShareWxCircle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even though every
      // child was found.
      return new CommonShareDialogNoteLayoutBinding((LinearLayout) rootView, tvCancle, tvShare,
          tvShareChange, tvShareEditor, tvShareHide, tvShareSave, tvShareWx, tvShareWxCircle);
    }
    // getResourceName gives the package:id/name form, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
