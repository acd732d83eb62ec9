/*
 * Gives typed access to the common_dialog_shell_subscribe layout: a LinearLayoutCompat root
 * holding the rvDate and rvTime RecyclerViews. Both inflate overloads end in bind, which can also
 * be called on an already inflated view and throws if either list is absent.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonDialogShellSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayoutCompat itemContainerLayout;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTime;

  private CommonDialogShellSubscribeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemContainerLayout, @NonNull RecyclerView rvDate,
      @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.itemContainerLayout = itemContainerLayout;
    this.rvDate = rvDate;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogShellSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogShellSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while returning the new
    // view itself for bind; attaching is done afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_dialog_shell_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogShellSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, so the
    // exception reports the first one absent; if rvTime is missing, the message ends with its full
    // resource name.
    missingId: {
      LinearLayoutCompat itemContainerLayout = (LinearLayoutCompat) rootView;

      id = R.id.rvDate;
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvTime;
      RecyclerView rvTime = rootView.findViewById(id);
      if (rvTime == null) {
        break missingId;
      }

      return new CommonDialogShellSubscribeBinding((LinearLayoutCompat) rootView,
          itemContainerLayout, rvDate, rvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
