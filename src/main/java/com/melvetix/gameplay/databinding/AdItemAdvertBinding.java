/*
 * Binds the ad_item_advert layout: a LinearLayout root holding one AppCompatTextView under
 * R.id.tv_advert_txt. inflate loads the layout and calls bind, which either returns a binding
 * holding that text view or throws a NullPointerException naming the missing id.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

public final class AdItemAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAdvertTxt;

  private AdItemAdvertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAdvertTxt) {
    this.rootView = rootView;
    this.tvAdvertTxt = tvAdvertTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching is done explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_item_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemAdvertBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the break path can only ever report tv_advert_txt.
    missingId: {
      id = R.id.tv_advert_txt;
      AppCompatTextView tvAdvertTxt = rootView.findViewById(id);
      if (tvAdvertTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new AdItemAdvertBinding((LinearLayout) rootView, tvAdvertTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
