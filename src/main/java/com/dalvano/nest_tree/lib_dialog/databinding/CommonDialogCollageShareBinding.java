/*
 * Binds the views of a share layout to typed fields. inflate loads the layout and hands its root
 * to bind. bind looks up each of the six required children by id and builds the holder only when
 * all of them are found. A failed lookup jumps out of the labelled block while id still holds the
 * missing id, and the code after the block turns that id into its resource name for the
 * NullPointerException message. The root is cast to LinearLayout, so the layout's root must be
 * one.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;
import com.dalvano.nest_tree.lib_dialog.R;

/**
 * Holds the views of common_dialog_collage_share: avatar, name, rule, countdown and the share
 * buttons.
 */
public final class CommonDialogCollageShareBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as the LinearLayout the root is cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countdownTime;

  @NonNull
  public final ImageView ivShareHead;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareRule;

  @NonNull
  public final TextView tvShareUserName;

  @NonNull
  public final TextView tvShareWx;

  private CommonDialogCollageShareBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countdownTime, @NonNull ImageView ivShareHead,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareRule, @NonNull TextView tvShareUserName,
      @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.countdownTime = countdownTime;
    this.ivShareHead = ivShareHead;
    this.tvShareQq = tvShareQq;
    this.tvShareRule = tvShareRule;
    this.tvShareUserName = tvShareUserName;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCollageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout params of the root are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCollageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so root is the layout's own view; with
    // attach true inflate would return parent instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.common_dialog_collage_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCollageShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.countdownTime;
      CountdownView countdownTime = rootView.findViewById(id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.iv_share_head;
      ImageView ivShareHead = rootView.findViewById(id);
      if (ivShareHead == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_rule;
      TextView tvShareRule = rootView.findViewById(id);
      if (tvShareRule == null) {
        break missingId;
      }

      id = R.id.tv_share_user_name;
      TextView tvShareUserName = rootView.findViewById(id);
      if (tvShareUserName == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      return new CommonDialogCollageShareBinding((LinearLayout) rootView, countdownTime,
          ivShareHead, tvShareQq, tvShareRule, tvShareUserName, tvShareWx);
    }
    // This line is reached only through a break, with id holding the failed lookup.
    // getResourceName gives the qualified package:id/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
