/*
 * Wraps the include_common_input_verification_code layout: a CountdownView and an
 * AppCompatEditText found by ID, plus the LinearLayoutCompat root. It can be inflated on its own
 * or, as ActLoginBinding does, bound to a root that already sits in a larger hierarchy. Either
 * way, bind does the lookups and builds the holder, whose fields are final.
 */
package com.dalvano.nest_tree.module_shell_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shell_login.R;
import com.dalvano.nest_tree.widget_ui.CountdownView;

public final class IncludeCommonInputVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CountdownView loginCountdownBtn;

  @NonNull
  public final AppCompatEditText loginInputVerificationCode;

  @NonNull
  public final LinearLayoutCompat loginInputVerificationCodeContainerLayout;

  private IncludeCommonInputVerificationCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CountdownView loginCountdownBtn,
      @NonNull AppCompatEditText loginInputVerificationCode,
      @NonNull LinearLayoutCompat loginInputVerificationCodeContainerLayout) {
    this.rootView = rootView;
    this.loginCountdownBtn = loginCountdownBtn;
    this.loginInputVerificationCode = loginInputVerificationCode;
    this.loginInputVerificationCodeContainerLayout = loginInputVerificationCodeContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonInputVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonInputVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_common_input_verification_code, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonInputVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and id always holds the one being tried. If loginCountdownBtn
    // is missing, the error names it and login_input_verification_code is never searched.
    missingId: {
      id = R.id.loginCountdownBtn;
      CountdownView loginCountdownBtn = rootView.findViewById(id);
      if (loginCountdownBtn == null) {
        break missingId;
      }

      id = R.id.login_input_verification_code;
      AppCompatEditText loginInputVerificationCode = rootView.findViewById(id);
      if (loginInputVerificationCode == null) {
        break missingId;
      }

      // The container field is not looked up: it is the root cast to LinearLayoutCompat, so it and
      // getRoot() return the same object, and this step can never reach the missing-ID exit.
      LinearLayoutCompat loginInputVerificationCodeContainerLayout = (LinearLayoutCompat) rootView;

      return new IncludeCommonInputVerificationCodeBinding((LinearLayoutCompat) rootView,
          loginCountdownBtn, loginInputVerificationCode, loginInputVerificationCodeContainerLayout);
    }
    // Only reached through a break; getResourceName turns the ID left in id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
