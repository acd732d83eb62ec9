/*
 * View binding for the dialog_app_agree layout. inflate creates the layout, optionally adds it to
 * a parent, and hands it to bind. bind finds three justified text views (policy text, title, body)
 * and the cancel and confirm buttons by ID, and keeps them with the root LinearLayoutCompat. A
 * missing view stops the lookup at once and raises a NullPointerException carrying that view's
 * resource name.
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

public final class DialogAppAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XQJustifyTextView tvAgreePolicyTxt;

  @NonNull
  public final XQJustifyTextView tvAgreeTitle;

  @NonNull
  public final XQJustifyTextView tvAgreeTxt;

  @NonNull
  public final AppCompatTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  private DialogAppAgreeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XQJustifyTextView tvAgreePolicyTxt, @NonNull XQJustifyTextView tvAgreeTitle,
      @NonNull XQJustifyTextView tvAgreeTxt, @NonNull AppCompatTextView tvUiCancel,
      @NonNull AppCompatTextView tvUiConfirm) {
    this.rootView = rootView;
    this.tvAgreePolicyTxt = tvAgreePolicyTxt;
    this.tvAgreeTitle = tvAgreeTitle;
    this.tvAgreeTxt = tvAgreeTxt;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned view is detached, and the caller must add
    // binding.getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_agree, parent, false);
    // parent is dereferenced here, so passing attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so breaking out of the labelled block
    // leaves id holding the first ID that was not found. For example, if tv_agree_txt is absent,
    // the two earlier lookups succeed and the message names tv_agree_txt.
    missingId: {
      id = R.id.tv_agree_policy_txt;
      XQJustifyTextView tvAgreePolicyTxt = rootView.findViewById(id);
      if (tvAgreePolicyTxt == null) {
        break missingId;
      }

      id = R.id.tvAgreeTitle;
      XQJustifyTextView tvAgreeTitle = rootView.findViewById(id);
      if (tvAgreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree_txt;
      XQJustifyTextView tvAgreeTxt = rootView.findViewById(id);
      if (tvAgreeTxt == null) {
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

      // The root cast requires the layout root to be a LinearLayoutCompat.
      return new DialogAppAgreeBinding((LinearLayoutCompat) rootView, tvAgreePolicyTxt,
          tvAgreeTitle, tvAgreeTxt, tvUiCancel, tvUiConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
