/*
 * View binding for the dialog_app_power_expain layout. inflate creates the layout and calls bind,
 * which looks up the policy text view and the cancel and confirm buttons by ID and keeps them with
 * the root LinearLayoutCompat. It uses the same three IDs as the agree dialog binding, but each
 * binding searches only the view tree it is given.
 */
package com.dalvano.nest_tree.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.splash.R;
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView;

public final class DialogAppPowerExpainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XQJustifyTextView tvAgreePolicyTxt;

  @NonNull
  public final AppCompatTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  private DialogAppPowerExpainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XQJustifyTextView tvAgreePolicyTxt, @NonNull AppCompatTextView tvUiCancel,
      @NonNull AppCompatTextView tvUiConfirm) {
    this.rootView = rootView;
    this.tvAgreePolicyTxt = tvAgreePolicyTxt;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppPowerExpainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppPowerExpainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent supplies only the root's layout params; attachment
    // happens solely through the addView below.
    View root = inflater.inflate(R.layout.dialog_app_power_expain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppPowerExpainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left on the first null lookup; id then still holds that view's ID,
    // which the lines after the block turn into a resource name for the exception message.
    missingId: {
      id = R.id.tv_agree_policy_txt;
      XQJustifyTextView tvAgreePolicyTxt = rootView.findViewById(id);
      if (tvAgreePolicyTxt == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      AppCompatTextView tvUiCancel = rootView.findViewById(id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView tvUiConfirm = rootView.findViewById(id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      return new DialogAppPowerExpainBinding((LinearLayoutCompat) rootView, tvAgreePolicyTxt,
          tvUiCancel, tvUiConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
