/*
 * Binds the fr_simple_card layout, a RelativeLayout root with one required TextView. inflate
 * builds the tree and calls bind, which looks up card_title_tv by id and throws a
 * NullPointerException naming that id if it is absent, so a returned instance always holds both
 * views.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

public final class FrSimpleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardTitleTv;

  private FrSimpleCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardTitleTv) {
    this.rootView = rootView;
    this.cardTitleTv = cardTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSimpleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fr_simple_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSimpleCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_title_tv;
      TextView cardTitleTv = rootView.findViewById(id);
      if (cardTitleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException here.
      return new FrSimpleCardBinding((RelativeLayout) rootView, cardTitleTv);
    }
    // Reached only when card_title_tv was not found; getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
