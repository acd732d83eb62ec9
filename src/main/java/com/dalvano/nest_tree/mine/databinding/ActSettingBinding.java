/*
 * Binds the act_setting layout's root and nine child views to final fields. Both inflate overloads
 * build the layout and pass its root to bind. bind resolves each ID in a fixed order and hands the
 * results to the private constructor, and it also accepts a view that is already inflated. A
 * missing child raises an exception naming its resource, and the root must be a
 * LinearLayoutCompat.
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
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.dalvano.nest_tree.widget_ui.SwitchButton;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the bound view to it; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomMeun cmAbout;

  @NonNull
  public final CustomMeun cmEvaluate;

  @NonNull
  public final CustomMeun cmNotice;

  @NonNull
  public final CustomMeun cmPersonInfo;

  @NonNull
  public final CustomMeun cmPrivacy;

  @NonNull
  public final CustomMeun cmTheme;

  @NonNull
  public final SwitchButton sbTheme;

  /**
   * Bound to R.id.tv_change_doamin; the field takes the camel-case form of that snake-case ID.
   */
  @NonNull
  public final AppCompatTextView tvChangeDoamin;

  @NonNull
  public final AppCompatTextView tvLoginOut;

  private ActSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull CustomMeun cmAbout,
      @NonNull CustomMeun cmEvaluate, @NonNull CustomMeun cmNotice, @NonNull CustomMeun cmPersonInfo,
      @NonNull CustomMeun cmPrivacy, @NonNull CustomMeun cmTheme, @NonNull SwitchButton sbTheme,
      @NonNull AppCompatTextView tvChangeDoamin, @NonNull AppCompatTextView tvLoginOut) {
    this.rootView = rootView;
    this.cmAbout = cmAbout;
    this.cmEvaluate = cmEvaluate;
    this.cmNotice = cmNotice;
    this.cmPersonInfo = cmPersonInfo;
    this.cmPrivacy = cmPrivacy;
    this.cmTheme = cmTheme;
    this.sbTheme = sbTheme;
    this.tvChangeDoamin = tvChangeDoamin;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root rather than
    // parent; parent still provides layout params.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break lands at the throw below, with id naming the view that was not found; e.g. a
    // missing sbTheme leaves id at R.id.sbTheme, and the six views found before it are discarded.
    missingId: {
      id = R.id.cmAbout;
      CustomMeun cmAbout = rootView.findViewById(id);
      if (cmAbout == null) {
        break missingId;
      }

      id = R.id.cmEvaluate;
      CustomMeun cmEvaluate = rootView.findViewById(id);
      if (cmEvaluate == null) {
        break missingId;
      }

      id = R.id.cmNotice;
      CustomMeun cmNotice = rootView.findViewById(id);
      if (cmNotice == null) {
        break missingId;
      }

      id = R.id.cmPersonInfo;
      CustomMeun cmPersonInfo = rootView.findViewById(id);
      if (cmPersonInfo == null) {
        break missingId;
      }

      id = R.id.cmPrivacy;
      CustomMeun cmPrivacy = rootView.findViewById(id);
      if (cmPrivacy == null) {
        break missingId;
      }

      id = R.id.cmTheme;
      CustomMeun cmTheme = rootView.findViewById(id);
      if (cmTheme == null) {
        break missingId;
      }

      id = R.id.sbTheme;
      SwitchButton sbTheme = rootView.findViewById(id);
      if (sbTheme == null) {
        break missingId;
      }

      id = R.id.tv_change_doamin;
      AppCompatTextView tvChangeDoamin = rootView.findViewById(id);
      if (tvChangeDoamin == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      AppCompatTextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; any other root throws
      // ClassCastException after all nine lookups have passed.
      return new ActSettingBinding((LinearLayoutCompat) rootView, cmAbout, cmEvaluate, cmNotice,
          cmPersonInfo, cmPrivacy, cmTheme, sbTheme, tvChangeDoamin, tvLoginOut);
    }
    // Resolves the integer left in id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
