/*
 * Binds the dialog_recovery_speces layout, a LinearLayout root holding a FrameLayout, two
 * RadioGroups, five ShapeRadioButtons and two text views. inflate creates the tree and passes it
 * to bind. bind looks up ten children by id in a fixed order and builds the binding only when
 * every one is present. Fields are public and final, so callers read the views directly, and
 * getRoot returns the root.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.hjq.shape.view.ShapeRadioButton;

public final class DialogRecoverySpecesBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot. It is typed as LinearLayout by the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBalanceLayout;

  @NonNull
  public final RadioGroup rgEdition;

  @NonNull
  public final RadioGroup rgPacking;

  @NonNull
  public final ShapeRadioButton srbEditionOne;

  @NonNull
  public final ShapeRadioButton srbEditionThree;

  @NonNull
  public final ShapeRadioButton srbEditionTwo;

  @NonNull
  public final ShapeRadioButton srbPackingOne;

  @NonNull
  public final ShapeRadioButton srbPackingTwo;

  @NonNull
  public final AppCompatTextView tvAddRecover;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Instances come only from bind, after every lookup has succeeded, which is what makes the
   * NonNull fields hold.
   */
  private DialogRecoverySpecesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBalanceLayout, @NonNull RadioGroup rgEdition,
      @NonNull RadioGroup rgPacking, @NonNull ShapeRadioButton srbEditionOne,
      @NonNull ShapeRadioButton srbEditionThree, @NonNull ShapeRadioButton srbEditionTwo,
      @NonNull ShapeRadioButton srbPackingOne, @NonNull ShapeRadioButton srbPackingTwo,
      @NonNull AppCompatTextView tvAddRecover, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.flBalanceLayout = flBalanceLayout;
    this.rgEdition = rgEdition;
    this.rgPacking = rgPacking;
    this.srbEditionOne = srbEditionOne;
    this.srbEditionThree = srbEditionThree;
    this.srbEditionTwo = srbEditionTwo;
    this.srbPackingOne = srbPackingOne;
    this.srbPackingTwo = srbPackingTwo;
    this.tvAddRecover = tvAddRecover;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoverySpecesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoverySpecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_recovery_speces, parent, false);
    if (attachToParent) {
      // Only reached when the caller asked to attach, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoverySpecesBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rgPacking is absent, the checks for flBalanceLayout and rgEdition pass. id
    // is left at R.id.rgPacking, and control jumps past the return to the throw.
    missingId: {
      id = R.id.flBalanceLayout;
      FrameLayout flBalanceLayout = rootView.findViewById(id);
      if (flBalanceLayout == null) {
        break missingId;
      }

      id = R.id.rgEdition;
      RadioGroup rgEdition = rootView.findViewById(id);
      if (rgEdition == null) {
        break missingId;
      }

      id = R.id.rgPacking;
      RadioGroup rgPacking = rootView.findViewById(id);
      if (rgPacking == null) {
        break missingId;
      }

      id = R.id.srbEditionOne;
      ShapeRadioButton srbEditionOne = rootView.findViewById(id);
      if (srbEditionOne == null) {
        break missingId;
      }

      // Lookups follow the fields' alphabetical order, so srbEditionThree is checked before
      // srbEditionTwo. This only affects which missing id is reported first.
      id = R.id.srbEditionThree;
      ShapeRadioButton srbEditionThree = rootView.findViewById(id);
      if (srbEditionThree == null) {
        break missingId;
      }

      id = R.id.srbEditionTwo;
      ShapeRadioButton srbEditionTwo = rootView.findViewById(id);
      if (srbEditionTwo == null) {
        break missingId;
      }

      id = R.id.srbPackingOne;
      ShapeRadioButton srbPackingOne = rootView.findViewById(id);
      if (srbPackingOne == null) {
        break missingId;
      }

      id = R.id.srbPackingTwo;
      ShapeRadioButton srbPackingTwo = rootView.findViewById(id);
      if (srbPackingTwo == null) {
        break missingId;
      }

      id = R.id.tvAddRecover;
      AppCompatTextView tvAddRecover = rootView.findViewById(id);
      if (tvAddRecover == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The argument order must match the
      // constructor's parameter order, since neighbouring parameters often share a type and a swap
      // would still compile.
      return new DialogRecoverySpecesBinding((LinearLayout) rootView, flBalanceLayout, rgEdition,
          rgPacking, srbEditionOne, srbEditionThree, srbEditionTwo, srbPackingOne, srbPackingTwo,
          tvAddRecover, tvPrice);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
