/*
 * Binds the act_test layout's LinearLayoutCompat root and its two text views, tvBind and
 * tvOtherBind, to final fields; instances are built through inflate or by calling bind on an
 * existing view.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class ActTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBind;

  @NonNull
  public final AppCompatTextView tvOtherBind;

  private ActTestBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvBind,
      @NonNull AppCompatTextView tvOtherBind) {
    this.rootView = rootView;
    this.tvBind = tvBind;
    this.tvOtherBind = tvOtherBind;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root; when attachToParent
   * is true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If tvBind is found but tvOtherBind is not, id is left at R.id.tvOtherBind and the exception
    // names that entry.
    missingId: {
      id = R.id.tvBind;
      AppCompatTextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvOtherBind;
      AppCompatTextView tvOtherBind = rootView.findViewById(id);
      if (tvOtherBind == null) {
        break missingId;
      }

      // The bound view must be a LinearLayoutCompat for this cast to succeed.
      return new ActTestBinding((LinearLayoutCompat) rootView, tvBind, tvOtherBind);
    }
    // getResourceName turns the stored integer ID into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
