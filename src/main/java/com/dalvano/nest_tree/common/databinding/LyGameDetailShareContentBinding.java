/*
 * Gives typed access to the eight text views of the ly_game_detail_share_content layout under a
 * LinearLayout root. inflate builds the tree and calls bind. AcGameDetailShareBinding also calls
 * bind directly on its lyInfo subtree. bind checks each id in field order and throws naming the
 * first one absent, so every id below must exist with a compatible type.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;

public final class LyGameDetailShareContentBinding implements ViewBinding {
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
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSendUser;

  /**
   * Subtitle and title are CustomBoldTextView; the other six are plain TextView.
   */
  @NonNull
  public final CustomBoldTextView tvSubtitle;

  @NonNull
  public final CustomBoldTextView tvTitle;

  private LyGameDetailShareContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGameType, @NonNull TextView tvIntroduce, @NonNull TextView tvLanguage,
      @NonNull TextView tvPlatform, @NonNull TextView tvSendTime, @NonNull TextView tvSendUser,
      @NonNull CustomBoldTextView tvSubtitle, @NonNull CustomBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvGameType = tvGameType;
    this.tvIntroduce = tvIntroduce;
    this.tvLanguage = tvLanguage;
    this.tvPlatform = tvPlatform;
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
  public static LyGameDetailShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyGameDetailShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this layout's root. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ly_game_detail_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyGameDetailShareContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Eight lookups in a fixed order, tvGameType first and tvTitle last. Only the first absent
    // view is reported, even when several are absent.
    missingId: {
      id = R.id.tvGameType;
      TextView tvGameType = rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvSendUser;
      TextView tvSendUser = rootView.findViewById(id);
      if (tvSendUser == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      // Inferred as CustomBoldTextView. A plain TextView under this id throws ClassCastException
      // instead of taking the missing-id path.
      CustomBoldTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. When called from
      // AcGameDetailShareBinding, the lyInfo view must therefore itself be a LinearLayout.
      return new LyGameDetailShareContentBinding((LinearLayout) rootView, tvGameType, tvIntroduce,
          tvLanguage, tvPlatform, tvSendTime, tvSendUser, tvSubtitle, tvTitle);
    }
    // id holds the last id assigned before the break. For example, an absent tvSendUser gives a
    // message naming R.id.tvSendUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
