/*
 * Gives typed access to the five looked-up views of the act_search_recovery layout, whose root is
 * a LinearLayoutCompat. inflate creates the layout detached, adds it to the parent only when
 * asked, then calls bind. bind resolves the views one by one and either builds the binding or
 * throws naming the first view it could not find.
 */
package com.dalvano.nest_tree.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.recovery.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

public final class ActSearchRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final PasswordEditText etSearchContent;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Only bind calls this, after every lookup succeeded, so all fields are non-null once the object
   * exists.
   */
  private ActSearchRecoveryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView commonRecy, @NonNull PasswordEditText etSearchContent,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.etSearchContent = etSearchContent;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attach happens explicitly below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_search_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block skips the return and reaches the exception, with id still set
    // to the view that failed.
    missingId: {
      id = R.id.commonRecy;
      RecyclerView commonRecy = (RecyclerView) rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The resource ID is et_search_content while the field is etSearchContent; a rename in the
      // layout must keep this ID in step with the lookup.
      id = R.id.et_search_content;
      PasswordEditText etSearchContent = (PasswordEditText) rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayoutCompat; another root
      // type throws ClassCastException.
      return new ActSearchRecoveryBinding((LinearLayoutCompat) rootView, commonRecy, etSearchContent,
          swipeLayout, toolbar, tvCancel);
    }
    // Reports the full resource name of the first missing view, for example one ending in
    // id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
