/*
 * Binds the views of the act_note_search layout to typed final fields. inflate creates the tree
 * and passes it to bind, which looks up twelve views by id, stops at the first one not found, and
 * throws a NullPointerException naming it. lySearchContainerLayout is not looked up at all: bind
 * uses the root view itself for it, so that field and getRoot return the same object.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.CustomBoldTextView;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

public final class ActNoteSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commonHotRecy;

  /**
   * Kept as a plain View, so bind does no cast on it and any view class under common_line is
   * accepted.
   */
  @NonNull
  public final View commonLine;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final PasswordEditText etSearchContent;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llHistoryLayout;

  @NonNull
  public final LinearLayout lyHot;

  /**
   * Holds the same RelativeLayout as rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final RelativeLayout lySearchContainerLayout;

  @NonNull
  public final RelativeLayout rlHistoryLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCreateBook;

  @NonNull
  public final CustomBoldTextView tvHotTitle;

  /**
   * Private, so the only way to get an instance is through bind after every lookup passed.
   */
  private ActNoteSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commonHotRecy, @NonNull View commonLine,
      @NonNull RecyclerView commonRecy, @NonNull PasswordEditText etSearchContent,
      @NonNull AppCompatImageView ivDelete, @NonNull LinearLayout llHistoryLayout,
      @NonNull LinearLayout lyHot, @NonNull RelativeLayout lySearchContainerLayout,
      @NonNull RelativeLayout rlHistoryLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCreateBook,
      @NonNull CustomBoldTextView tvHotTitle) {
    this.rootView = rootView;
    this.commonHotRecy = commonHotRecy;
    this.commonLine = commonLine;
    this.commonRecy = commonRecy;
    this.etSearchContent = etSearchContent;
    this.ivDelete = ivDelete;
    this.llHistoryLayout = llHistoryLayout;
    this.lyHot = lyHot;
    this.lySearchContainerLayout = lySearchContainerLayout;
    this.rlHistoryLayout = rlHistoryLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCreateBook = tvCreateBook;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.act_note_search, parent, false);
    // attachToParent true with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoteSearchBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the block is left with its id.
    int id;
    // id is assigned before every lookup, so the throw after this block reports whichever id
    // failed. For example, a missing iv_delete skips the lookups of ll_history_layout through
    // tvHotTitle and names iv_delete.
    missingId: {
      id = R.id.commonHotRecy;
      RecyclerView commonHotRecy = (RecyclerView) rootView.findViewById(id);
      if (commonHotRecy == null) {
        break missingId;
      }

      id = R.id.common_line;
      View commonLine = rootView.findViewById(id);
      if (commonLine == null) {
        break missingId;
      }

      id = R.id.common_recy;
      RecyclerView commonRecy = (RecyclerView) rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      PasswordEditText etSearchContent = (PasswordEditText) rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_history_layout;
      LinearLayout llHistoryLayout = (LinearLayout) rootView.findViewById(id);
      if (llHistoryLayout == null) {
        break missingId;
      }

      id = R.id.lyHot;
      LinearLayout lyHot = (LinearLayout) rootView.findViewById(id);
      if (lyHot == null) {
        break missingId;
      }

      // Uses the bind argument directly, so there is no id to report and no break. A root that is
      // not a RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout lySearchContainerLayout = (RelativeLayout) rootView;

      id = R.id.rl_history_layout;
      RelativeLayout rlHistoryLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlHistoryLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create_book;
      AppCompatTextView tvCreateBook = (AppCompatTextView) rootView.findViewById(id);
      if (tvCreateBook == null) {
        break missingId;
      }

      id = R.id.tvHotTitle;
      CustomBoldTextView tvHotTitle = (CustomBoldTextView) rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found their views. The root is passed twice, as
      // rootView and as lySearchContainerLayout.
      return new ActNoteSearchBinding((RelativeLayout) rootView, commonHotRecy, commonLine,
          commonRecy, etSearchContent, ivDelete, llHistoryLayout, lyHot, lySearchContainerLayout,
          rlHistoryLayout, toolbar, tvCancel, tvCreateBook, tvHotTitle);
    }
    // getResourceName converts the failing numeric id into its full package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
