/*
 * Wraps the view tree of layout act_person_info, holding its LinearLayout root, four CustomMeun
 * rows and an AppCompatImageView. Both inflate overloads end in bind, which looks up the five
 * views by id in a fixed order. bind builds an instance only if all five are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class ActPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun cmAddress;

  @NonNull
  public final CustomMeun cmBindAliplay;

  @NonNull
  public final CustomMeun cmEditorName;

  @NonNull
  public final CustomMeun cmEditorSex;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Private, so every instance comes from bind and holds five views that have passed their null
   * checks.
   */
  private ActPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomMeun cmAddress,
      @NonNull CustomMeun cmBindAliplay, @NonNull CustomMeun cmEditorName,
      @NonNull CustomMeun cmEditorSex, @NonNull AppCompatImageView ivAvatar) {
    this.rootView = rootView;
    this.cmAddress = cmAddress;
    this.cmBindAliplay = cmBindAliplay;
    this.cmEditorName = cmEditorName;
    this.cmEditorSex = cmEditorSex;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; parent only supplies
    // layout params, and the attaching is done below.
    View root = inflater.inflate(R.layout.act_person_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPersonInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break leaves this block with id set to the lookup that failed; success returns from
    // inside, so the lines after the block handle only failure. If cmEditorName and ivAvatar are
    // both absent, cmEditorName is reported.
    missingId: {
      id = R.id.cmAddress;
      CustomMeun cmAddress = rootView.findViewById(id);
      if (cmAddress == null) {
        break missingId;
      }

      id = R.id.cmBindAliplay;
      CustomMeun cmBindAliplay = rootView.findViewById(id);
      if (cmBindAliplay == null) {
        break missingId;
      }

      id = R.id.cmEditorName;
      CustomMeun cmEditorName = rootView.findViewById(id);
      if (cmEditorName == null) {
        break missingId;
      }

      id = R.id.cmEditorSex;
      CustomMeun cmEditorSex = rootView.findViewById(id);
      if (cmEditorSex == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException
      // here.
      return new ActPersonInfoBinding((LinearLayout) rootView, cmAddress, cmBindAliplay,
          cmEditorName, cmEditorSex, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
