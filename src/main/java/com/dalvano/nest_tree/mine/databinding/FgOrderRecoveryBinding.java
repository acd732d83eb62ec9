/*
 * Wraps the fg_order_recovery layout: a LinearLayout root with a MagicIndicator and a ViewPager2.
 * Both inflate overloads end in bind. bind looks up tabGroup and then vpRecovery, and builds the
 * binding only when both are present. Nothing here attaches the indicator to the pager; the
 * binding only exposes the two views.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FgOrderRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabGroup;

  @NonNull
  public final ViewPager2 vpRecovery;

  private FgOrderRecoveryBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabGroup,
      @NonNull ViewPager2 vpRecovery) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.vpRecovery = vpRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgOrderRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgOrderRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives correct layout params without attaching. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fg_order_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgOrderRecoveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out with id set lets the code after this block report the resource name of the view
    // that was not found.
    missingId: {
      id = R.id.tabGroup;
      MagicIndicator tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // This lookup runs only once tabGroup exists, so tabGroup is reported first when both views
      // are missing.
      id = R.id.vpRecovery;
      ViewPager2 vpRecovery = rootView.findViewById(id);
      if (vpRecovery == null) {
        break missingId;
      }

      return new FgOrderRecoveryBinding((LinearLayout) rootView, tabGroup, vpRecovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
