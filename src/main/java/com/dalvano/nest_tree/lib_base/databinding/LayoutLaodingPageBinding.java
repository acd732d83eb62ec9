/*
 * Turns the layout_laoding_page layout into typed references whose root is a LoadingPage view.
 * inflate creates the tree and passes the root to bind, which finds a Guideline, a reload Button,
 * a ProgressBar and a message TextView by ID and stores them with the root. Callers use these
 * public fields to switch what the page shows and getRoot to add the LoadingPage to a hierarchy.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;
import com.dalvano.nest_tree.lib_base.utils.loadingpage.LoadingPage;

public final class LayoutLaodingPageBinding implements ViewBinding {
  @NonNull
  private final LoadingPage rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button loadingBtnReload;

  @NonNull
  public final ProgressBar loadingPbLoadingView;

  @NonNull
  public final TextView loadingTvMsg;

  private LayoutLaodingPageBinding(@NonNull LoadingPage rootView, @NonNull Guideline guideline,
      @NonNull Button loadingBtnReload, @NonNull ProgressBar loadingPbLoadingView,
      @NonNull TextView loadingTvMsg) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.loadingBtnReload = loadingBtnReload;
    this.loadingPbLoadingView = loadingPbLoadingView;
    this.loadingTvMsg = loadingTvMsg;
  }

  @Override
  @NonNull
  public LoadingPage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLaodingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLaodingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still supplies the root's layout
    // parameters; a true attachToParent adds the root afterwards and so requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_laoding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLaodingPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four views are checked in order: guideline, loading_btn_reload, loading_pb_loading_view,
    // loading_tv_msg. id always holds the ID being searched, so a break on the first absent view
    // leaves id pointing at it, and getResourceName turns it into the readable name used in the
    // exception.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_btn_reload;
      Button loadingBtnReload = rootView.findViewById(id);
      if (loadingBtnReload == null) {
        break missingId;
      }

      id = R.id.loading_pb_loading_view;
      ProgressBar loadingPbLoadingView = rootView.findViewById(id);
      if (loadingPbLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_tv_msg;
      TextView loadingTvMsg = rootView.findViewById(id);
      if (loadingTvMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LoadingPage; a bind call on any other root type
      // passes every lookup and then throws ClassCastException here.
      return new LayoutLaodingPageBinding((LoadingPage) rootView, guideline, loadingBtnReload,
          loadingPbLoadingView, loadingTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
