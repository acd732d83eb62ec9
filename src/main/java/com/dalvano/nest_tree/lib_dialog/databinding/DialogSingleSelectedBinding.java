/*
 * Binds the dialog_single_selected layout, whose root is a LinearLayoutCompat holding a
 * RadioGroup, three RadioButtons and a text view. bind resolves the children by id and hands them
 * to the private constructor, and inflate only builds the tree first. The root is exposed twice,
 * through getRoot and through the itemContainerLayout field.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class DialogSingleSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayoutCompat itemContainerLayout;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final AppCompatTextView tvCancle;

  private DialogSingleSelectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemContainerLayout, @NonNull RadioButton rbOne,
      @NonNull RadioButton rbThree, @NonNull RadioButton rbTwo, @NonNull RadioGroup rgReason,
      @NonNull AppCompatTextView tvCancle) {
    this.rootView = rootView;
    this.itemContainerLayout = itemContainerLayout;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rgReason = rgReason;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params. addView attaches only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_single_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container, so it has no id lookup and can never be reported
      // missing. A root that is not a LinearLayoutCompat fails this cast with a
      // ClassCastException.
      LinearLayoutCompat itemContainerLayout = (LinearLayoutCompat) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the missing view. rbThree
      // is checked before rbTwo because lookups follow the fields' alphabetical order.
      id = R.id.rbOne;
      RadioButton rbOne = rootView.findViewById(id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rbThree;
      RadioButton rbThree = rootView.findViewById(id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rbTwo;
      RadioButton rbTwo = rootView.findViewById(id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.rgReason;
      RadioGroup rgReason = rootView.findViewById(id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      AppCompatTextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      // itemContainerLayout and the first argument are the same root object, cast twice.
      return new DialogSingleSelectedBinding((LinearLayoutCompat) rootView, itemContainerLayout,
          rbOne, rbThree, rbTwo, rgReason, tvCancle);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
