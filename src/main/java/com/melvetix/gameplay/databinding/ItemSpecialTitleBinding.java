/*
 * Exposes the three text views of the item_special_title layout as fields of one immutable object:
 * an introduction, a bold main title and a total count. Both inflate methods end in bind, which
 * checks each id on the root in order and throws naming the first one absent. The root must be a
 * LinearLayout, as bind casts it before storing it.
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

public final class ItemSpecialTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainIntroduce;

  /**
   * Typed as CustomBoldTextView, so the layout element under tvMainTitle must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomBoldTextView tvMainTitle;

  @NonNull
  public final TextView tvTotalGame;

  private ItemSpecialTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainIntroduce, @NonNull CustomBoldTextView tvMainTitle,
      @NonNull TextView tvTotalGame) {
    this.rootView = rootView;
    this.tvMainIntroduce = tvMainIntroduce;
    this.tvMainTitle = tvMainTitle;
    this.tvTotalGame = tvTotalGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order is tvMainIntroduce, tvMainTitle, tvTotalGame. id keeps the current one so the code
    // after the block can name it.
    missingId: {
      id = R.id.tvMainIntroduce;
      TextView tvMainIntroduce = (TextView) rootView.findViewById(id);
      if (tvMainIntroduce == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      // If the view with this id is a plain TextView, this cast fails with ClassCastException,
      // which the missing-view check does not catch.
      CustomBoldTextView tvMainTitle = (CustomBoldTextView) rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalGame;
      TextView tvTotalGame = (TextView) rootView.findViewById(id);
      if (tvTotalGame == null) {
        break missingId;
      }

      // The root itself is not looked up; any View passed in is accepted until this cast.
      return new ItemSpecialTitleBinding((LinearLayout) rootView, tvMainIntroduce, tvMainTitle,
          tvTotalGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
