/*
 * Wraps the ly_game_detail_title layout, a LinearLayout with nine text views. They cover a game's
 * type, introduction, language, platform, price, send time and sender, plus a bold subtitle and
 * title. inflate creates the tree and always passes the root to bind, which resolves all nine ids
 * one after another and throws on the first missing one. Each field is final and non-null once
 * bind returns, so callers can set text on any of them without checks. Calling bind twice on one
 * root yields two bindings that share the same view objects.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.melvetix.gameplay.R;

public final class LyGameDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSendUser;

  @NonNull
  public final CustomBoldTextView tvSubtitle;

  /**
   * tvSubtitle and tvTitle are CustomBoldTextView while the other seven are plain TextView. The
   * layout must match these types or bind's casts fail.
   */
  @NonNull
  public final CustomBoldTextView tvTitle;

  private LyGameDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGameType,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLanguage, @NonNull TextView tvPlatform,
      @NonNull TextView tvPrice, @NonNull TextView tvSendTime, @NonNull TextView tvSendUser,
      @NonNull CustomBoldTextView tvSubtitle, @NonNull CustomBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvGameType = tvGameType;
    this.tvIntroduce = tvIntroduce;
    this.tvLanguage = tvLanguage;
    this.tvPlatform = tvPlatform;
    this.tvPrice = tvPrice;
    this.tvSendTime = tvSendTime;
    this.tvSendUser = tvSendUser;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. A requested attach is done
    // next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_game_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyGameDetailTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Nine lookups run in field order. With tvLanguage and tvSendUser both missing, the break
    // happens at tvLanguage, the third, and tvSendUser is never looked up.
    missingId: {
      id = R.id.tvGameType;
      TextView tvGameType = (TextView) rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = (TextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = (TextView) rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = (TextView) rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvSendUser;
      TextView tvSendUser = (TextView) rootView.findViewById(id);
      if (tvSendUser == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      CustomBoldTextView tvSubtitle = (CustomBoldTextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomBoldTextView tvTitle = (CustomBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type
      // surfaces as ClassCastException and not as a missing id.
      return new LyGameDetailTitleBinding((LinearLayout) rootView, tvGameType, tvIntroduce,
          tvLanguage, tvPlatform, tvPrice, tvSendTime, tvSendUser, tvSubtitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
