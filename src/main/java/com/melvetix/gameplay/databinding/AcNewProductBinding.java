/*
 * Holds typed references to the views of the ac_new_product layout: back icons, a main image, an
 * included head section, a scroll view, a toolbar, a detail text and a WebView. inflate loads the
 * layout and delegates to bind, which finds each child by id in a fixed order and throws on the
 * first one missing, so a returned binding never has a null field. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.MyScrollView;
import com.melvetix.gameplay.R;

public final class AcNewProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as AppCompatImageView, so the view under R.id.ivBackDown in this layout must be that
   * class or a subclass for the result of findViewById to be assignable here.
   */
  @NonNull
  public final AppCompatImageView ivBackDown;

  @NonNull
  public final ImageView ivImageMain;

  /**
   * The binding of the included head layout rather than a view; bind produces it from the view
   * found under R.id.lyHead.
   */
  @NonNull
  public final HeadNewProductBinding lyHead;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final WebView webView;

  private AcNewProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivBackDown, @NonNull ImageView ivImageMain,
      @NonNull HeadNewProductBinding lyHead, @NonNull MyScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDetail, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackDown = ivBackDown;
    this.ivImageMain = ivImageMain;
    this.lyHead = lyHead;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens in the next step, and
    // asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewProductBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the error path below, carrying the id of that view; reaching the
    // return means all eight lookups succeeded.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackDown;
      AppCompatImageView ivBackDown = rootView.findViewById(id);
      if (ivBackDown == null) {
        break missingId;
      }

      id = R.id.ivImageMain;
      ImageView ivImageMain = rootView.findViewById(id);
      if (ivImageMain == null) {
        break missingId;
      }

      id = R.id.lyHead;
      View lyHead = rootView.findViewById(id);
      if (lyHead == null) {
        break missingId;
      }
      // Built as soon as lyHead is found, before scrollView and the later ids are checked.
      HeadNewProductBinding binding_lyHead = HeadNewProductBinding.bind(lyHead);

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new AcNewProductBinding((RelativeLayout) rootView, ivBack, ivBackDown, ivImageMain,
          binding_lyHead, scrollView, toolbar, tvDetail, webView);
    }
    // Uses the last id assigned, which belongs to the lookup that returned null, to build a
    // readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
