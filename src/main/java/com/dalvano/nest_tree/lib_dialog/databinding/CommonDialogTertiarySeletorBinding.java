/*
 * Gives typed access to the common_dialog_tertiary_seletor layout, whose LinearLayoutCompat root
 * holds a search field, a search list, three WheelViews inside a wheel group, another list
 * container and a confirm text view. The inflate overloads create the view tree and pass it to
 * bind. bind looks up nine views by id in a fixed order and builds the binding only when every one
 * is found.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView;

public final class CommonDialogTertiarySeletorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PasswordEditText etSearchContent;

  /**
   * Not a child: bind casts the root itself into this field, so it is the same object as the
   * private rootView.
   */
  @NonNull
  public final LinearLayoutCompat itemContainerLayout;

  @NonNull
  public final LinearLayoutCompat llcWheelGroup;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayoutCompat tertiaryContainerLayout;

  @NonNull
  public final RecyclerView tertiaryRecy;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final WheelView wpvOption;

  @NonNull
  public final WheelView wpvOption2;

  @NonNull
  public final WheelView wpvOption3;

  private CommonDialogTertiarySeletorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PasswordEditText etSearchContent, @NonNull LinearLayoutCompat itemContainerLayout,
      @NonNull LinearLayoutCompat llcWheelGroup, @NonNull RecyclerView rvSearch,
      @NonNull LinearLayoutCompat tertiaryContainerLayout, @NonNull RecyclerView tertiaryRecy,
      @NonNull AppCompatTextView tvConfirm, @NonNull WheelView wpvOption,
      @NonNull WheelView wpvOption2, @NonNull WheelView wpvOption3) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.itemContainerLayout = itemContainerLayout;
    this.llcWheelGroup = llcWheelGroup;
    this.rvSearch = rvSearch;
    this.tertiaryContainerLayout = tertiaryContainerLayout;
    this.tertiaryRecy = tertiaryRecy;
    this.tvConfirm = tvConfirm;
    this.wpvOption = wpvOption;
    this.wpvOption2 = wpvOption2;
    this.wpvOption3 = wpvOption3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTertiarySeletorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTertiarySeletorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind requires; because attaching happens afterwards, a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_dialog_tertiary_seletor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTertiarySeletorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found and
    // the message below names it; for example, if every view up to tvConfirm exists but wpv_option
    // is missing, the message ends with the resource name of wpv_option.
    missingId: {
      id = R.id.et_search_content;
      PasswordEditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      // The cast comes after the et_search_content lookup, so an absent search field is reported
      // first; if that field exists, a root of the wrong type throws ClassCastException here.
      LinearLayoutCompat itemContainerLayout = (LinearLayoutCompat) rootView;

      id = R.id.llc_wheel_group;
      LinearLayoutCompat llcWheelGroup = rootView.findViewById(id);
      if (llcWheelGroup == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tertiary_container_layout;
      LinearLayoutCompat tertiaryContainerLayout = rootView.findViewById(id);
      if (tertiaryContainerLayout == null) {
        break missingId;
      }

      id = R.id.tertiary_recy;
      RecyclerView tertiaryRecy = rootView.findViewById(id);
      if (tertiaryRecy == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wpv_option;
      WheelView wpvOption = rootView.findViewById(id);
      if (wpvOption == null) {
        break missingId;
      }

      id = R.id.wpv_option2;
      WheelView wpvOption2 = rootView.findViewById(id);
      if (wpvOption2 == null) {
        break missingId;
      }

      id = R.id.wpv_option3;
      WheelView wpvOption3 = rootView.findViewById(id);
      if (wpvOption3 == null) {
        break missingId;
      }

      return new CommonDialogTertiarySeletorBinding((LinearLayoutCompat) rootView, etSearchContent,
          itemContainerLayout, llcWheelGroup, rvSearch, tertiaryContainerLayout, tertiaryRecy,
          tvConfirm, wpvOption, wpvOption2, wpvOption3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
