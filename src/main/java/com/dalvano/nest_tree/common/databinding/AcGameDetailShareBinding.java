/*
 * Gives typed access to the views of the ac_game_detail_share layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each child by id, binds the lyInfo subtree through
 * LyGameDetailShareContentBinding, and throws with the resource name of the first id it cannot
 * find. The root LinearLayout is stored twice, as rootView and as lyMain.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class AcGameDetailShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout lyCard;

  @NonNull
  public final LyGameDetailShareContentBinding lyInfo;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView tvSave;

  private AcGameDetailShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout lyCard, @NonNull LyGameDetailShareContentBinding lyInfo,
      @NonNull LinearLayout lyMain, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lyCard = lyCard;
    this.lyInfo = lyInfo;
    this.lyMain = lyMain;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcGameDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGameDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, because inflate with attach set to true returns
    // the parent and not the layout root, which bind needs. Attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.ac_game_detail_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException. The one-argument inflate passes null with false, so it never reaches
      // this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGameDetailShareBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lyCard;
      LinearLayout lyCard = rootView.findViewById(id);
      if (lyCard == null) {
        break missingId;
      }

      id = R.id.lyInfo;
      View lyInfo = rootView.findViewById(id);
      if (lyInfo == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own error, so a view missing inside
      // lyInfo is reported by its own id, for example tvTitle, not by R.id.lyInfo.
      LyGameDetailShareContentBinding binding_lyInfo = LyGameDetailShareContentBinding.bind(lyInfo);

      // There is no lookup here: lyMain is the root itself. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new AcGameDetailShareBinding((LinearLayout) rootView, ivImage, lyCard, binding_lyInfo,
          lyMain, tvSave);
    }
    // id still holds the last id assigned before the break. For example, a null tvSave gives a
    // message ending in a name of the form package:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
