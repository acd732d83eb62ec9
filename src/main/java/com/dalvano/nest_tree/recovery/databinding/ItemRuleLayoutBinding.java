/*
 * Binds the item_rule_layout layout: a RelativeLayout root containing an index text view and an
 * XQJustifyTextView. inflate creates the layout detached, adds it to a parent only when asked,
 * then calls bind. bind looks up the two children by ID in order and either builds the binding or
 * throws naming the first one that is missing.
 */
package com.dalvano.nest_tree.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.recovery.R;
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView;

public final class ItemRuleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final XQJustifyTextView tvRule;

  /**
   * Reached only from bind after both lookups succeeded, so neither field is ever null.
   */
  private ItemRuleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvIndex, @NonNull XQJustifyTextView tvRule) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching with attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvIndex is checked first, so if both views are absent the exception names tvIndex.
      id = R.id.tvIndex;
      AppCompatTextView tvIndex = (AppCompatTextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvRule;
      XQJustifyTextView tvRule = (XQJustifyTextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new ItemRuleLayoutBinding((RelativeLayout) rootView, tvIndex, tvRule);
    }
    // id holds whichever lookup broke out of the block, so the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
