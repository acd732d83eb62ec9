/*
 * Binds the dialog_game_detail layout, a LinearLayout root with one FrameLayout and six TextViews.
 * bind resolves all seven children in a fixed order and builds the binding only when each one
 * exists; both inflate overloads funnel into bind.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class DialogGameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, unlike the other six TextView fields; bind assigns the tv_dialog_cancle lookup
   * to it, so a view of another type at that id throws ClassCastException.
   */
  @NonNull
  public final FrameLayout tvDialogCancle;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOnCollect;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxCircle;

  @NonNull
  public final TextView tvUnCollect;

  private DialogGameDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tvDialogCancle, @NonNull TextView tvHome, @NonNull TextView tvOnCollect,
      @NonNull TextView tvShare, @NonNull TextView tvShareWx, @NonNull TextView tvShareWxCircle,
      @NonNull TextView tvUnCollect) {
    this.rootView = rootView;
    this.tvDialogCancle = tvDialogCancle;
    this.tvHome = tvHome;
    this.tvOnCollect = tvOnCollect;
    this.tvShare = tvShare;
    this.tvShareWx = tvShareWx;
    this.tvShareWxCircle = tvShareWxCircle;
    this.tvUnCollect = tvUnCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id set to
    // it; for example, a layout lacking both tvShare and tvUnCollect reports tvShare only.
    missingId: {
      id = R.id.tv_dialog_cancle;
      FrameLayout tvDialogCancle = rootView.findViewById(id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvOnCollect;
      TextView tvOnCollect = rootView.findViewById(id);
      if (tvOnCollect == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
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

      id = R.id.tvUnCollect;
      TextView tvUnCollect = rootView.findViewById(id);
      if (tvUnCollect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven children are found.
      return new DialogGameDetailBinding((LinearLayout) rootView, tvDialogCancle, tvHome,
          tvOnCollect, tvShare, tvShareWx, tvShareWxCircle, tvUnCollect);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
