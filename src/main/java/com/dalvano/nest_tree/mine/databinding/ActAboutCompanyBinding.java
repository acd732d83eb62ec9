/*
 * Binds five views of the act_about_company layout, whose root is a RelativeLayout, to final
 * fields. The inflate methods build the tree and pass its root to bind. bind looks up the ids in a
 * fixed order and either returns a full binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.ScaleImageView;
import com.dalvano.nest_tree.widget_ui.SmartTextView;

public final class ActAboutCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is bound from an underscored id, for example iv_about_logo, while the field uses
   * the camel-case form.
   */
  @NonNull
  public final ScaleImageView ivAboutLogo;

  @NonNull
  public final SmartTextView tvApName;

  @NonNull
  public final SmartTextView tvApVersion;

  @NonNull
  public final AppCompatTextView tvCopyrightIntro;

  @NonNull
  public final AppCompatTextView tvPrivacyTxt;

  private ActAboutCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleImageView ivAboutLogo, @NonNull SmartTextView tvApName,
      @NonNull SmartTextView tvApVersion, @NonNull AppCompatTextView tvCopyrightIntro,
      @NonNull AppCompatTextView tvPrivacyTxt) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.tvApName = tvApName;
    this.tvApVersion = tvApVersion;
    this.tvCopyrightIntro = tvCopyrightIntro;
    this.tvPrivacyTxt = tvPrivacyTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls parent.addView only when attachToParent is true. A true
   * flag with a null parent is therefore not allowed.
   */
  @NonNull
  public static ActAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_about_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutCompanyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // findViewById also matches rootView itself and views at any depth. A view of another type
      // under this id fails the cast instead of returning null.
      id = R.id.iv_about_logo;
      ScaleImageView ivAboutLogo = (ScaleImageView) rootView.findViewById(id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.tv_ap_name;
      SmartTextView tvApName = (SmartTextView) rootView.findViewById(id);
      if (tvApName == null) {
        break missingId;
      }

      id = R.id.tv_ap_version;
      SmartTextView tvApVersion = (SmartTextView) rootView.findViewById(id);
      if (tvApVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright_intro;
      AppCompatTextView tvCopyrightIntro = (AppCompatTextView) rootView.findViewById(id);
      if (tvCopyrightIntro == null) {
        break missingId;
      }

      id = R.id.tv_privacy_txt;
      AppCompatTextView tvPrivacyTxt = (AppCompatTextView) rootView.findViewById(id);
      if (tvPrivacyTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root must be a RelativeLayout for
      // this cast to succeed.
      return new ActAboutCompanyBinding((RelativeLayout) rootView, ivAboutLogo, tvApName,
          tvApVersion, tvCopyrightIntro, tvPrivacyTxt);
    }
    // For example, if tv_ap_version is absent, id still equals R.id.tv_ap_version here, and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
