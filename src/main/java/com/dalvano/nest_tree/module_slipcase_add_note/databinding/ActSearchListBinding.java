/*
 * Holds typed references to the search-list screen's views so callers skip repeated findViewById
 * calls. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id and wraps the included list in its own LayoutNoteRefreshListBinding before returning
 * the holder. A missing child ends in a NullPointerException that names its resource. The fields
 * are final and set once in the private constructor, so each inflated tree needs its own binding.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

/**
 * View references for R.layout.act_search_list: the included result list and the create-book
 * button below it.
 */
public final class ActSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoteRefreshListBinding includeNoteSearchHistory;

  @NonNull
  public final AppCompatTextView tvCreateManually;

  private ActSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoteRefreshListBinding includeNoteSearchHistory,
      @NonNull AppCompatTextView tvCreateManually) {
    this.rootView = rootView;
    this.includeNoteSearchHistory = includeNoteSearchHistory;
    this.tvCreateManually = tvCreateManually;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchListBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the block is left with its id.
    int id;
    missingId: {
      id = R.id.include_note_search_history;
      View includeNoteSearchHistory = rootView.findViewById(id);
      if (includeNoteSearchHistory == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding, which throws the same way if its own
      // children are absent.
      LayoutNoteRefreshListBinding binding_includeNoteSearchHistory = LayoutNoteRefreshListBinding.bind(includeNoteSearchHistory);

      id = R.id.tv_create_manually;
      AppCompatTextView tvCreateManually = rootView.findViewById(id);
      if (tvCreateManually == null) {
        break missingId;
      }

      return new ActSearchListBinding((RelativeLayout) rootView, binding_includeNoteSearchHistory,
          tvCreateManually);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // id was missing, for example one ending in id/tv_create_manually.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
