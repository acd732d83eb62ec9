/*
 * Binds the dialog_cancel_order layout: a LinearLayout root containing the lyItem LinearLayout and
 * the tvCancelOrder CustomRadiusTextView. The inflate overloads create the tree, and bind looks up
 * the two children in that order, throwing if either is absent.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyItem;

  @NonNull
  public final CustomRadiusTextView tvCancelOrder;

  private DialogCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyItem,
      @NonNull CustomRadiusTextView tvCancelOrder) {
    this.rootView = rootView;
    this.lyItem = lyItem;
    this.tvCancelOrder = tvCancelOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // If lyItem is missing, the break happens before tvCancelOrder is searched, so the message
    // names lyItem even when both are absent.
    missingId: {
      id = R.id.lyItem;
      LinearLayout lyItem = rootView.findViewById(id);
      if (lyItem == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      CustomRadiusTextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new DialogCancelOrderBinding((LinearLayout) rootView, lyItem, tvCancelOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
