/*
 * Binds the ac_pay_finish layout: a LinearLayoutCompat root holding a FrameLayout container, a
 * SmartRefreshLayout and four AppCompatTextViews (tvAppTermTxt, tvBackToHome, tvSeeOrder,
 * tvStatus). inflate builds the tree and delegates to bind, which finds each child by ID and
 * passes them all to the private constructor, so every field is non-null once an instance exists.
 * A missing child stops construction with a NullPointerException that names its resource.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvetix.module_shell_cart.R;

public final class AcPayFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  @NonNull
  public final AppCompatTextView tvBackToHome;

  @NonNull
  public final AppCompatTextView tvSeeOrder;

  @NonNull
  public final AppCompatTextView tvStatus;

  private AcPayFinishBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvAppTermTxt, @NonNull AppCompatTextView tvBackToHome,
      @NonNull AppCompatTextView tvSeeOrder, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.refreshLayout = refreshLayout;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvBackToHome = tvBackToHome;
    this.tvSeeOrder = tvSeeOrder;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout parameters only, and adding to it is a separate step, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ac_pay_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPayFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes its ID to id first; the first null breaks out
    // with id still set. For example, if tvBackToHome is absent, the first three lookups succeed
    // and the error names tvBackToHome.
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = (AppCompatTextView) rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      AppCompatTextView tvBackToHome = (AppCompatTextView) rootView.findViewById(id);
      if (tvBackToHome == null) {
        break missingId;
      }

      id = R.id.tvSeeOrder;
      AppCompatTextView tvSeeOrder = (AppCompatTextView) rootView.findViewById(id);
      if (tvSeeOrder == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with a
      // ClassCastException instead of the missing-view error.
      return new AcPayFinishBinding((LinearLayoutCompat) rootView, fragmentLayout, refreshLayout,
          tvAppTermTxt, tvBackToHome, tvSeeOrder, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
