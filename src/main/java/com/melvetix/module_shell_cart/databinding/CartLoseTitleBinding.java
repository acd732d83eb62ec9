/*
 * Binds the cart_lose_title layout, a LinearLayout root holding the TextViews tvClearAll and
 * tvNum. inflate creates the tree from the resource and passes it to bind. bind fills the final
 * fields only when both children are found; otherwise it throws with the missing view's resource
 * name.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.module_shell_cart.R;

public final class CartLoseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvNum;

  private CartLoseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView tvClearAll, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tvClearAll = tvClearAll;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLoseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLoseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_lose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLoseTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // layout_2 is the root itself, so it is never missing; a root of another type throws
      // ClassCastException before any id is checked.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.tvClearAll;
      TextView tvClearAll = rootView.findViewById(id);
      if (tvClearAll == null) {
        // Leaving the block skips construction while id still holds R.id.tvClearAll, so the
        // message names this view even if tvNum is absent too.
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new CartLoseTitleBinding((LinearLayout) rootView, layout_2, tvClearAll, tvNum);
    }
    // Turns the numeric id into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
