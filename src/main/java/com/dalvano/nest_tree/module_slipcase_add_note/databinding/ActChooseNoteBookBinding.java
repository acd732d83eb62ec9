/*
 * Holds the act_choose_note_book root, its search box and a nested binding for the included
 * refresh list. The list's views are reached through includeNoteChooseBook. Both inflate overloads
 * end in bind, which is the only way to build an instance.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

/**
 * View references for R.layout.act_choose_note_book: the search box and the included book list.
 */
public final class ActChooseNoteBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText etSearchContent;

  @NonNull
  public final LayoutNoteRefreshListBinding includeNoteChooseBook;

  private ActChooseNoteBookBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText etSearchContent,
      @NonNull LayoutNoteRefreshListBinding includeNoteChooseBook) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.includeNoteChooseBook = includeNoteChooseBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseNoteBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseNoteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_choose_note_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseNoteBookBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the block is left with its id.
    int id;
    missingId: {
      id = R.id.et_search_content;
      PasswordEditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.include_note_choose_book;
      // This is the id on the include tag, which Android gives to the included layout's root, so
      // the lookup finds that root.
      View includeNoteChooseBook = rootView.findViewById(id);
      if (includeNoteChooseBook == null) {
        break missingId;
      }
      // The nested binding is built from that root; anything it throws leaves bind directly and
      // bypasses the missingId message.
      LayoutNoteRefreshListBinding binding_includeNoteChooseBook = LayoutNoteRefreshListBinding.bind(includeNoteChooseBook);

      // A root that isn't a LinearLayout throws ClassCastException here.
      return new ActChooseNoteBookBinding((LinearLayout) rootView, etSearchContent,
          binding_includeNoteChooseBook);
    }
    // Reached only by a break. For example, if et_search_content is missing, the message names
    // that id and include_note_choose_book is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
