/*
 * Wraps the fg_shell_mine layout in typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind, which finds
 * each required child by id in a fixed order and passes them all to the private constructor. The
 * first view not found stops binding with a NullPointerException naming it, so a returned instance
 * has every field set. The root must be a LinearLayoutCompat and is stored twice, as rootView and
 * as llcShellContainer.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.melvetix.gameplay.R;

public final class FgShellMineBinding implements ViewBinding {
  /**
   * The same instance as llcShellContainer, since both are taken from the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomMeun cmCollection;

  @NonNull
  public final CustomMeun cmFeedback;

  @NonNull
  public final CustomMeun cmOrder;

  @NonNull
  public final CustomMeun cmProblem;

  @NonNull
  public final CustomMeun cmServer;

  @NonNull
  public final CustomMeun cmSetting;

  @NonNull
  public final AppCompatImageView ivMineAvatar;

  @NonNull
  public final LinearLayoutCompat llcPadding;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat llcShellContainer;

  @NonNull
  public final RelativeLayout rlGoLogin;

  @NonNull
  public final AppCompatTextView tvMineNickeName;

  private FgShellMineBinding(@NonNull LinearLayoutCompat rootView, @NonNull CustomMeun cmCollection,
      @NonNull CustomMeun cmFeedback, @NonNull CustomMeun cmOrder, @NonNull CustomMeun cmProblem,
      @NonNull CustomMeun cmServer, @NonNull CustomMeun cmSetting,
      @NonNull AppCompatImageView ivMineAvatar, @NonNull LinearLayoutCompat llcPadding,
      @NonNull LinearLayoutCompat llcShellContainer, @NonNull RelativeLayout rlGoLogin,
      @NonNull AppCompatTextView tvMineNickeName) {
    this.rootView = rootView;
    this.cmCollection = cmCollection;
    this.cmFeedback = cmFeedback;
    this.cmOrder = cmOrder;
    this.cmProblem = cmProblem;
    this.cmServer = cmServer;
    this.cmSetting = cmSetting;
    this.ivMineAvatar = ivMineAvatar;
    this.llcPadding = llcPadding;
    this.llcShellContainer = llcShellContainer;
    this.rlGoLogin = rlGoLogin;
    this.tvMineNickeName = tvMineNickeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FgShellMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root, so layout attributes on the XML
    // root that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgShellMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies matching LayoutParams; attaching happens
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_shell_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgShellMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view, so the code after this block runs
    // only on failure; e.g. if cmFeedback is absent, id is R.id.cmFeedback and cmOrder onward are
    // never searched.
    missingId: {
      id = R.id.cmCollection;
      CustomMeun cmCollection = rootView.findViewById(id);
      if (cmCollection == null) {
        break missingId;
      }

      id = R.id.cmFeedback;
      CustomMeun cmFeedback = rootView.findViewById(id);
      if (cmFeedback == null) {
        break missingId;
      }

      id = R.id.cmOrder;
      CustomMeun cmOrder = rootView.findViewById(id);
      if (cmOrder == null) {
        break missingId;
      }

      id = R.id.cmProblem;
      CustomMeun cmProblem = rootView.findViewById(id);
      if (cmProblem == null) {
        break missingId;
      }

      id = R.id.cmServer;
      CustomMeun cmServer = rootView.findViewById(id);
      if (cmServer == null) {
        break missingId;
      }

      id = R.id.cmSetting;
      CustomMeun cmSetting = rootView.findViewById(id);
      if (cmSetting == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      AppCompatImageView ivMineAvatar = rootView.findViewById(id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.llc_padding;
      LinearLayoutCompat llcPadding = rootView.findViewById(id);
      if (llcPadding == null) {
        break missingId;
      }

      // No lookup and no change to id, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here instead of the missing-view error.
      LinearLayoutCompat llcShellContainer = (LinearLayoutCompat) rootView;

      id = R.id.rlGoLogin;
      RelativeLayout rlGoLogin = rootView.findViewById(id);
      if (rlGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_nicke_name;
      AppCompatTextView tvMineNickeName = rootView.findViewById(id);
      if (tvMineNickeName == null) {
        break missingId;
      }

      return new FgShellMineBinding((LinearLayoutCompat) rootView, cmCollection, cmFeedback,
          cmOrder, cmProblem, cmServer, cmSetting, ivMineAvatar, llcPadding, llcShellContainer,
          rlGoLogin, tvMineNickeName);
    }
    // getResourceName gives the full package:type/entry name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
