/*
 * Binds the dialog_item_cancel_text layout, a LinearLayout root holding a nested LinearLayout, a
 * SmoothCheckBox and a title text view, to typed final fields. inflate builds the tree and
 * delegates to bind. bind resolves the three children by id and constructs the binding only once
 * all are found.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.SmoothCheckBox;

public final class DialogItemCancelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyWeiChatPay;

  @NonNull
  public final SmoothCheckBox smoothCheckBox;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogItemCancelTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyWeiChatPay, @NonNull SmoothCheckBox smoothCheckBox,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lyWeiChatPay = lyWeiChatPay;
    this.smoothCheckBox = smoothCheckBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemCancelTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemCancelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // params. addView then attaches only when the caller asked for it.
    View root = inflater.inflate(R.layout.dialog_item_cancel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemCancelTextBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the block is left early with id still set to that view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.lyWeiChatPay;
      LinearLayout lyWeiChatPay = rootView.findViewById(id);
      if (lyWeiChatPay == null) {
        break missingId;
      }

      id = R.id.smoothCheckBox;
      SmoothCheckBox smoothCheckBox = rootView.findViewById(id);
      if (smoothCheckBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogItemCancelTextBinding((LinearLayout) rootView, lyWeiChatPay, smoothCheckBox,
          tvTitle);
    }
    // Resolves the id to its resource name so the NullPointerException message identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
