/*
 * Gives typed access to the act_login layout: an image view, a TextView, two AppCompatTextViews
 * and a check box, plus two nested binding objects for the included phone-input and
 * verification-code layouts. inflate creates the layout and calls bind. bind looks up each
 * required view in order and, for the two include IDs, hands the found view to the nested class's
 * own bind so that its children are resolved too. Any missing view aborts with a
 * NullPointerException naming the first absent ID.
 */
package com.dalvano.nest_tree.module_shell_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shell_login.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final IncludeInputPhoneLayoutBinding includeInputPhone;

  @NonNull
  public final IncludeCommonInputVerificationCodeBinding includeInputVerfication;

  @NonNull
  public final TextView loginBtnSubmit;

  @NonNull
  public final AppCompatTextView loginExplainTxt;

  @NonNull
  public final AppCompatTextView loginOperationTxt;

  @NonNull
  public final AppCompatCheckBox loginPolicyTxt;

  private ActLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image,
      @NonNull IncludeInputPhoneLayoutBinding includeInputPhone,
      @NonNull IncludeCommonInputVerificationCodeBinding includeInputVerfication,
      @NonNull TextView loginBtnSubmit, @NonNull AppCompatTextView loginExplainTxt,
      @NonNull AppCompatTextView loginOperationTxt, @NonNull AppCompatCheckBox loginPolicyTxt) {
    this.rootView = rootView;
    this.image = image;
    this.includeInputPhone = includeInputPhone;
    this.includeInputVerfication = includeInputVerfication;
    this.loginBtnSubmit = loginBtnSubmit;
    this.loginExplainTxt = loginExplainTxt;
    this.loginOperationTxt = loginOperationTxt;
    this.loginPolicyTxt = loginPolicyTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The view is inflated
    // unattached first so that root, not the parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves this block it still holds the ID
    // that failed, and the lookups after it never run.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include_input_phone;
      // An include tag's ID is applied to the root of the included layout, so this finds that
      // root, which is the view the nested bind expects.
      View includeInputPhone = rootView.findViewById(id);
      if (includeInputPhone == null) {
        break missingId;
      }
      // A failure inside the nested bind, such as a missing login_input_phone, throws from there
      // with that child's ID rather than one from this layout. The nested bind also casts the
      // included root to LinearLayoutCompat.
      IncludeInputPhoneLayoutBinding binding_includeInputPhone = IncludeInputPhoneLayoutBinding.bind(includeInputPhone);

      id = R.id.include_input_verfication;
      View includeInputVerfication = rootView.findViewById(id);
      if (includeInputVerfication == null) {
        break missingId;
      }
      IncludeCommonInputVerificationCodeBinding binding_includeInputVerfication = IncludeCommonInputVerificationCodeBinding.bind(includeInputVerfication);

      id = R.id.login_btn_submit;
      TextView loginBtnSubmit = rootView.findViewById(id);
      if (loginBtnSubmit == null) {
        break missingId;
      }

      id = R.id.login_explain_txt;
      AppCompatTextView loginExplainTxt = rootView.findViewById(id);
      if (loginExplainTxt == null) {
        break missingId;
      }

      id = R.id.login_operation_txt;
      AppCompatTextView loginOperationTxt = rootView.findViewById(id);
      if (loginOperationTxt == null) {
        break missingId;
      }

      id = R.id.loginPolicyTxt;
      AppCompatCheckBox loginPolicyTxt = rootView.findViewById(id);
      if (loginPolicyTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat without a check, so another root type gives a
      // ClassCastException.
      return new ActLoginBinding((LinearLayoutCompat) rootView, image, binding_includeInputPhone,
          binding_includeInputVerfication, loginBtnSubmit, loginExplainTxt, loginOperationTxt,
          loginPolicyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
