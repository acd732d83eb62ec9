/*
 * Wraps the fg_common_recovery layout: a FrameLayout root with one included layout, which
 * CommonRefreshLayoutBinding binds. Inflation leads to bind. bind finds the include by id and
 * hands it to the nested bind. That nested bind checks the included RelativeLayout's own two
 * children.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class FgCommonRecoveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonRefreshLayoutBinding includeOrderRecovery;

  private FgCommonRecoveryBinding(@NonNull FrameLayout rootView,
      @NonNull CommonRefreshLayoutBinding includeOrderRecovery) {
    this.rootView = rootView;
    this.includeOrderRecovery = includeOrderRecovery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCommonRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCommonRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fg_common_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCommonRecoveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeOrderRecovery;
      // The include is found as an untyped View; its children are looked up only inside the nested
      // binding.
      View includeOrderRecovery = rootView.findViewById(id);
      if (includeOrderRecovery == null) {
        break missingId;
      }
      // The nested bind can fail on its own ids: the include must be a RelativeLayout containing
      // commonRecy and commonRefreshLayout. Its error message names the inner id, not
      // includeOrderRecovery.
      CommonRefreshLayoutBinding binding_includeOrderRecovery = CommonRefreshLayoutBinding.bind(includeOrderRecovery);

      return new FgCommonRecoveryBinding((FrameLayout) rootView, binding_includeOrderRecovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
