/*
 * Binds the fg_special_top layout, whose root is a FrameLayout, to typed fields. inflate builds
 * the tree and calls bind, which finds six views by id in declaration order and passes them, with
 * the root, to the private constructor. The view with id lyHead is an included layout: bind wraps
 * it with ItemSpecialTitleBinding.bind, so its children are reached through that nested binding
 * and not through fields here. A missing view ends binding with a NullPointerException naming its
 * resource.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.MyScrollView;
import com.melvetix.gameplay.R;

public final class FgSpecialTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackDown;

  /**
   * Holds a nested binding, not a View; its own root is the view bind found under the lyHead id.
   */
  @NonNull
  public final ItemSpecialTitleBinding lyHead;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private FgSpecialTopBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView commonRecy,
      @NonNull ImageView imageBg, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivBackDown,
      @NonNull ItemSpecialTitleBinding lyHead, @NonNull MyScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.imageBg = imageBg;
    this.ivBack = ivBack;
    this.ivBackDown = ivBackDown;
    this.lyHead = lyHead;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSpecialTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSpecialTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_special_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSpecialTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commonRecy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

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

      id = R.id.lyHead;
      // Typed as a plain View because only the nested binding below needs its children.
      View lyHead = rootView.findViewById(id);
      if (lyHead == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a non-null view.
      ItemSpecialTitleBinding binding_lyHead = ItemSpecialTitleBinding.bind(lyHead);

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

      // The root is cast to FrameLayout after every lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new FgSpecialTopBinding((FrameLayout) rootView, commonRecy, imageBg, ivBack, ivBackDown,
          binding_lyHead, scrollView, toolbar);
    }
    // id still holds the view whose lookup failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
