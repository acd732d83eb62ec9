/*
 * Holds the create-book form of act_create_manually_book: the author, title and press fields, the
 * cover image, the publication-time text and the SmartRefreshLayout root. Both inflate overloads
 * end in bind. bind checks the views in a fixed order and throws for the first one missing, so a
 * built binding has every field set.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.act_create_manually_book. The SmartRefreshLayout root doubles as
 * refreshLayout.
 */
public final class ActCreateManuallyBookBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatEditText etAuthorName;

  @NonNull
  public final AppCompatEditText etBookName;

  @NonNull
  public final AppCompatEditText etPressName;

  @NonNull
  public final AppCompatImageView ivBookConver;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvPubTime;

  /**
   * Receives the root twice, as rootView and as refreshLayout, so getRoot and refreshLayout return
   * the same object.
   */
  private ActCreateManuallyBookBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatEditText etAuthorName, @NonNull AppCompatEditText etBookName,
      @NonNull AppCompatEditText etPressName, @NonNull AppCompatImageView ivBookConver,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvPubTime) {
    this.rootView = rootView;
    this.etAuthorName = etAuthorName;
    this.etBookName = etBookName;
    this.etPressName = etPressName;
    this.ivBookConver = ivBookConver;
    this.refreshLayout = refreshLayout;
    this.tvPubTime = tvPubTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateManuallyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateManuallyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_create_manually_book, parent, false);
    // addView puts the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateManuallyBookBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the block is left with its id.
    int id;
    missingId: {
      // Lookups run in this order: author, book, press, cover, then publication time. If both
      // et_book_name and tv_pub_time are missing, the error names et_book_name.
      id = R.id.et_author_name;
      AppCompatEditText etAuthorName = rootView.findViewById(id);
      if (etAuthorName == null) {
        break missingId;
      }

      id = R.id.et_book_name;
      AppCompatEditText etBookName = rootView.findViewById(id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.et_press_name;
      AppCompatEditText etPressName = rootView.findViewById(id);
      if (etPressName == null) {
        break missingId;
      }

      id = R.id.iv_book_conver;
      AppCompatImageView ivBookConver = rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      // The root itself, so it is never missing; a root of another type fails this cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Looked up after the root cast, so a root of the wrong type throws ClassCastException even
      // when tv_pub_time is also missing.
      id = R.id.tv_pub_time;
      AppCompatTextView tvPubTime = rootView.findViewById(id);
      if (tvPubTime == null) {
        break missingId;
      }

      // This second cast can't fail, because the same object already passed the cast above.
      return new ActCreateManuallyBookBinding((SmartRefreshLayout) rootView, etAuthorName,
          etBookName, etPressName, ivBookConver, refreshLayout, tvPubTime);
    }
    // getResourceName turns the saved id into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
