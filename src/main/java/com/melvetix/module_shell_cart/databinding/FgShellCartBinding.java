/*
 * Gives typed access to the fg_shell_cart layout, a RelativeLayout with fifteen required children,
 * among them a SmartRefreshLayout, a SwipeRecyclerView, a TitleBar and several
 * CustomRadiusTextView and LinearLayout views. inflate builds the tree and routes it through bind.
 * bind searches the root for each id in a fixed order and either returns a fully populated binding
 * or throws, naming the first absent id.
 */
package com.melvetix.module_shell_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.dalvano.nest_tree.widget_ui.SmoothCheckBox;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvetix.module_shell_cart.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FgShellCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkAll;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout linSettlement;

  @NonNull
  public final LinearLayout lyCheckAll;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final SwipeRecyclerView recyclerCart;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CustomRadiusTextView tvBottomDelete;

  @NonNull
  public final CustomRadiusTextView tvBottomMoveCollect;

  @NonNull
  public final CustomRadiusTextView tvCheckGoods;

  @NonNull
  public final CustomRadiusTextView tvConfirm;

  @NonNull
  public final TextView tvTotalPrice;

  private FgShellCartBinding(@NonNull RelativeLayout rootView, @NonNull SmoothCheckBox checkAll,
      @NonNull LinearLayout emptyView, @NonNull FrameLayout fragmentLayout,
      @NonNull LinearLayout linSettlement, @NonNull LinearLayout lyCheckAll,
      @NonNull LinearLayout lyPrice, @NonNull RelativeLayout lyTitle,
      @NonNull SwipeRecyclerView recyclerCart, @NonNull SmartRefreshLayout smartrefresh,
      @NonNull TitleBar titleBar, @NonNull CustomRadiusTextView tvBottomDelete,
      @NonNull CustomRadiusTextView tvBottomMoveCollect, @NonNull CustomRadiusTextView tvCheckGoods,
      @NonNull CustomRadiusTextView tvConfirm, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.emptyView = emptyView;
    this.fragmentLayout = fragmentLayout;
    this.linSettlement = linSettlement;
    this.lyCheckAll = lyCheckAll;
    this.lyPrice = lyPrice;
    this.lyTitle = lyTitle;
    this.recyclerCart = recyclerCart;
    this.smartrefresh = smartrefresh;
    this.titleBar = titleBar;
    this.tvBottomDelete = tvBottomDelete;
    this.tvBottomMoveCollect = tvBottomMoveCollect;
    this.tvCheckGoods = tvCheckGoods;
    this.tvConfirm = tvConfirm;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root gets no LayoutParams from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static FgShellCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgShellCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.fg_shell_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgShellCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The order of these checks decides the message: if titleBar and tvConfirm are both absent,
    // the lookups stop at titleBar and only that name is reported.
    missingId: {
      id = R.id.checkAll;
      // findViewById searches the root and all its descendants, and its generic result is cast on
      // assignment. A view with this id but a different type therefore throws ClassCastException
      // rather than reaching the null check.
      SmoothCheckBox checkAll = rootView.findViewById(id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The id is lin_settlement while the field is linSettlement, so searching layout XML for
      // this view needs the underscored form.
      id = R.id.lin_settlement;
      LinearLayout linSettlement = rootView.findViewById(id);
      if (linSettlement == null) {
        break missingId;
      }

      id = R.id.lyCheckAll;
      LinearLayout lyCheckAll = rootView.findViewById(id);
      if (lyCheckAll == null) {
        break missingId;
      }

      id = R.id.lyPrice;
      LinearLayout lyPrice = rootView.findViewById(id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      RelativeLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.recyclerCart;
      // Typed as the library's SwipeRecyclerView, so the layout must declare that class or a
      // subclass, not a plain RecyclerView, for the assignment to succeed.
      SwipeRecyclerView recyclerCart = rootView.findViewById(id);
      if (recyclerCart == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      // SmartRefreshLayout likewise has to be the declared class or a subclass for this assignment
      // to pass.
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBottomDelete;
      CustomRadiusTextView tvBottomDelete = rootView.findViewById(id);
      if (tvBottomDelete == null) {
        break missingId;
      }

      id = R.id.tvBottomMoveCollect;
      CustomRadiusTextView tvBottomMoveCollect = rootView.findViewById(id);
      if (tvBottomMoveCollect == null) {
        break missingId;
      }

      id = R.id.tvCheckGoods;
      CustomRadiusTextView tvCheckGoods = rootView.findViewById(id);
      if (tvCheckGoods == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CustomRadiusTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This is reached only after every lookup has succeeded, so no field of the new binding is
      // null; the root cast assumes the root of fg_shell_cart is a RelativeLayout.
      return new FgShellCartBinding((RelativeLayout) rootView, checkAll, emptyView, fragmentLayout,
          linSettlement, lyCheckAll, lyPrice, lyTitle, recyclerCart, smartrefresh, titleBar,
          tvBottomDelete, tvBottomMoveCollect, tvCheckGoods, tvConfirm, tvTotalPrice);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into the package:type/entry string shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
