/*
 * Gives typed access to the views of a collage launch layout. The inflate overloads load the
 * layout and pass its root to bind, which finds each of six required children by id and returns a
 * new holder only if every lookup succeeds. The local id always holds the id currently being
 * looked up, so when a lookup fails the break out of the labelled block leaves the failing id for
 * the error message. bind casts the root, so it must be a LinearLayout.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

/**
 * Holds the views of common_dialog_launch_collage: cover, price, book info, the confirm and close
 * views.
 */
public final class CommonDialogLaunchCollageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookConver;

  @NonNull
  public final TextView ivDimsssClose;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvCollageBookPrice;

  @NonNull
  public final TextView tvLaunchCollage;

  private CommonDialogLaunchCollageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookConver, @NonNull TextView ivDimsssClose,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDesc,
      @NonNull TextView tvCollageBookPrice, @NonNull TextView tvLaunchCollage) {
    this.rootView = rootView;
    this.ivBookConver = ivBookConver;
    this.ivDimsssClose = ivDimsssClose;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDesc = tvBookDesc;
    this.tvCollageBookPrice = tvCollageBookPrice;
    this.tvLaunchCollage = tvLaunchCollage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLaunchCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLaunchCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view, which bind needs; attaching
    // here would make inflate return parent. A true attachToParent with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.common_dialog_launch_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLaunchCollageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declaration order and stop at the first missing view; a view found under an id
    // but of another type fails the assignment cast instead.
    missingId: {
      id = R.id.iv_book_conver;
      ImageView ivBookConver = rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      id = R.id.iv_dimsss_close;
      TextView ivDimsssClose = rootView.findViewById(id);
      if (ivDimsssClose == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_collage_book_price;
      TextView tvCollageBookPrice = rootView.findViewById(id);
      if (tvCollageBookPrice == null) {
        break missingId;
      }

      id = R.id.tv_launch_collage;
      TextView tvLaunchCollage = rootView.findViewById(id);
      if (tvLaunchCollage == null) {
        break missingId;
      }

      // The holder is built only after all six lookups return non-null, so none of its public
      // fields is ever null.
      return new CommonDialogLaunchCollageBinding((LinearLayout) rootView, ivBookConver,
          ivDimsssClose, tvBookAuthor, tvBookDesc, tvCollageBookPrice, tvLaunchCollage);
    }
    // id still names the lookup that broke out, and getResourceName turns it into package:id/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
