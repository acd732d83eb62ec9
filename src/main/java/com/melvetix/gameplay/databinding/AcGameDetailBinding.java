/*
 * Holds typed references to the views of the ac_game_detail layout: a RelativeLayout root with a
 * banner, a gallery list, a scroll view, a toolbar, back and more icons, cart controls and an
 * included title section. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each child
 * by id and stops at the first one that is absent. It calls the private constructor only after
 * every lookup succeeds, so every public field of a returned instance is non-null.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.melvetix.gameplay.MyScrollView;
import com.melvetix.gameplay.R;
import com.youth.banner.Banner;

public final class AcGameDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final MyScrollView idScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackDown;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreDown;

  @NonNull
  public final LinearLayout lyCart;

  /**
   * Not a view but the binding of the included title layout, built by
   * LyGameDetailTitleBinding.bind from the view found under R.id.lyInfo.
   */
  @NonNull
  public final LyGameDetailTitleBinding lyInfo;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CustomRadiusTextView tvAddCart;

  @NonNull
  public final FrameLayout tvCart;

  @NonNull
  public final TextView tvCartSize;

  private AcGameDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView gallery, @NonNull MyScrollView idScrollView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackDown, @NonNull ImageView ivMore, @NonNull ImageView ivMoreDown,
      @NonNull LinearLayout lyCart, @NonNull LyGameDetailTitleBinding lyInfo,
      @NonNull RelativeLayout toolbar, @NonNull CustomRadiusTextView tvAddCart,
      @NonNull FrameLayout tvCart, @NonNull TextView tvCartSize) {
    this.rootView = rootView;
    this.banner = banner;
    this.gallery = gallery;
    this.idScrollView = idScrollView;
    this.ivBack = ivBack;
    this.ivBackDown = ivBackDown;
    this.ivMore = ivMore;
    this.ivMoreDown = ivMoreDown;
    this.lyCart = lyCart;
    this.lyInfo = lyInfo;
    this.toolbar = toolbar;
    this.tvAddCart = tvAddCart;
    this.tvCart = tvCart;
    this.tvCartSize = tvCartSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AcGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but with a non-null parent it still uses that
    // parent to create layout parameters for root. Attaching, when asked for, is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGameDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names exactly the one
    // that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null. The block ends in a return, so the
    // code after it runs only when a view is missing. Lookups go in a fixed order: if banner is
    // present but gallery and toolbar are both absent, the error names only gallery.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.id_scrollView;
      MyScrollView idScrollView = rootView.findViewById(id);
      if (idScrollView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackDown;
      ImageView ivBackDown = rootView.findViewById(id);
      if (ivBackDown == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMoreDown;
      ImageView ivMoreDown = rootView.findViewById(id);
      if (ivMoreDown == null) {
        break missingId;
      }

      id = R.id.lyCart;
      LinearLayout lyCart = rootView.findViewById(id);
      if (lyCart == null) {
        break missingId;
      }

      id = R.id.lyInfo;
      View lyInfo = rootView.findViewById(id);
      if (lyInfo == null) {
        break missingId;
      }
      // The included view is handed to its own binding's bind before the remaining ids are
      // checked.
      LyGameDetailTitleBinding binding_lyInfo = LyGameDetailTitleBinding.bind(lyInfo);

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddCart;
      CustomRadiusTextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tvCart;
      FrameLayout tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvCartSize;
      TextView tvCartSize = rootView.findViewById(id);
      if (tvCartSize == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new AcGameDetailBinding((RelativeLayout) rootView, banner, gallery, idScrollView,
          ivBack, ivBackDown, ivMore, ivMoreDown, lyCart, binding_lyInfo, toolbar, tvAddCart, tvCart,
          tvCartSize);
    }
    // Turns the numeric id into its full resource name, so the message reads like the id in the
    // layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
