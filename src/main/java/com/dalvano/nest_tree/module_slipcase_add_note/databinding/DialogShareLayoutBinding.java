/*
 * Holds typed references to the three share actions in the share layout so callers can attach
 * handlers through public fields. inflate builds the views and hands the root to bind. bind finds
 * each action by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. getRoot returns the LinearLayout that contains all three
 * actions.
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
 * View references for R.layout.dialog_share_layout: the three share actions.
 */
public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSaveAlum;

  @NonNull
  public final AppCompatTextView tvShareCircleFriends;

  @NonNull
  public final AppCompatTextView tvShareWx;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSaveAlum, @NonNull AppCompatTextView tvShareCircleFriends,
      @NonNull AppCompatTextView tvShareWx) {
    this.rootView = rootView;
    this.tvSaveAlum = tvSaveAlum;
    this.tvShareCircleFriends = tvShareCircleFriends;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the root to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the block is left with its id.
    int id;
    missingId: {
      // The lookups run in field order, so if several ids are absent, the message names
      // tv_save_alum first.
      id = R.id.tv_save_alum;
      AppCompatTextView tvSaveAlum = rootView.findViewById(id);
      if (tvSaveAlum == null) {
        break missingId;
      }

      id = R.id.tv_share_circle_friends;
      AppCompatTextView tvShareCircleFriends = rootView.findViewById(id);
      if (tvShareCircleFriends == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      AppCompatTextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // instead of the missing-view message.
      return new DialogShareLayoutBinding((LinearLayout) rootView, tvSaveAlum, tvShareCircleFriends,
          tvShareWx);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
