/*
 * Wraps the include_input_phone_layout views: an AppCompatTextView and a ClearEditText looked up
 * by ID, and the LinearLayoutCompat root, exposed both through getRoot() and through a named
 * container field. bind serves both inflate overloads and also ActLoginBinding, which calls it on
 * the view carrying the include_input_phone ID.
 */
package com.dalvano.nest_tree.module_shell_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shell_login.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class IncludeInputPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView loginAreaCodeTxt;

  @NonNull
  public final ClearEditText loginInputPhone;

  @NonNull
  public final LinearLayoutCompat loginInputPhoneContainerLayout;

  private IncludeInputPhoneLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView loginAreaCodeTxt, @NonNull ClearEditText loginInputPhone,
      @NonNull LinearLayoutCompat loginInputPhoneContainerLayout) {
    this.rootView = rootView;
    this.loginAreaCodeTxt = loginAreaCodeTxt;
    this.loginInputPhone = loginInputPhone;
    this.loginInputPhoneContainerLayout = loginInputPhoneContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInputPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInputPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_input_phone_layout, parent, false);
    // addView runs only after inflation with attachToRoot false, which keeps root as the inflated
    // view; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInputPhoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // login_area_code_txt is tried before login_input_phone. Because id is updated before each
    // search, the exception after this block names whichever view was missing first.
    missingId: {
      id = R.id.login_area_code_txt;
      AppCompatTextView loginAreaCodeTxt = rootView.findViewById(id);
      if (loginAreaCodeTxt == null) {
        break missingId;
      }

      id = R.id.login_input_phone;
      ClearEditText loginInputPhone = rootView.findViewById(id);
      if (loginInputPhone == null) {
        break missingId;
      }

      // Reuses the root instead of doing a lookup, so loginInputPhoneContainerLayout is the same
      // object as rootView; a root of another type fails this cast with ClassCastException.
      LinearLayoutCompat loginInputPhoneContainerLayout = (LinearLayoutCompat) rootView;

      return new IncludeInputPhoneLayoutBinding((LinearLayoutCompat) rootView, loginAreaCodeTxt,
          loginInputPhone, loginInputPhoneContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
