/*
 * Holds the refresh container and its RecyclerView for the shared list layout, so screens that
 * include it reach both through one object. bind makes a single lookup by id, for the list. The
 * refresh container is the root view itself, so the same object is stored as both rootView and
 * commonRefreshLayout. An including binding such as ActSearchListBinding calls bind on the
 * include's root, so a failure here surfaces while the outer screen is being bound.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.layout_note_refresh_list, a SmartRefreshLayout around one list. It
 * is included by act_choose_note_book and act_search_list.
 */
public final class LayoutNoteRefreshListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  private LayoutNoteRefreshListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView commonRecy, @NonNull SmartRefreshLayout commonRefreshLayout) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_note_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteRefreshListBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the block is left with its id.
    int id;
    missingId: {
      // The list is the only lookup that can fail, so it is the only id a failure message can
      // name.
      id = R.id.common_recy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The root itself, so it is never missing; a root of another type fails this cast.
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView;

      // rootView and commonRefreshLayout end up as the same object, so getRoot and the field can
      // be used interchangeably.
      return new LayoutNoteRefreshListBinding((SmartRefreshLayout) rootView, commonRecy,
          commonRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
