/*
 * Shows the shopping cart. It reloads through the presenter on resume, after pull-to-refresh and
 * after removals, and each result arrives in showCartList. That method splits the items by status
 * into active rows and an invalid section under a title row, then hands them to a multi-type
 * adapter. Swipe menus and the bottom buttons pass one row or the whole display list to the
 * presenter to collect or delete. The presenter holds the selected game ids, the totals and the
 * manage-mode flag, while the fragment rebuilds its three lists on every load.
 */
package com.melvetix.module_shell_cart.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppTitleFragment;
import com.dalvano.nest_tree.common.fragment.shell.HotFragment;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil;
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean;
import com.dalvano.nest_tree.common_entiy.shell.cart.CartLoseItemBean;
import com.dalvano.nest_tree.common_entiy.shell.cart.CartTitleItemBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.PixelUtils;
import com.dalvano.nest_tree.lib_dialog.MessageDialog;
import com.dalvano.nest_tree.widget_ui.SmoothCheckBox;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melvetix.module_shell_cart.R;
import com.melvetix.module_shell_cart.activity.CartActivity;
import com.melvetix.module_shell_cart.adapter.CartItemBinder;
import com.melvetix.module_shell_cart.adapter.CartLoseItemBinder;
import com.melvetix.module_shell_cart.adapter.LoseTitleItemBinder;
import com.melvetix.module_shell_cart.databinding.FgShellCartBinding;
import com.melvetix.module_shell_cart.imp.ShellCartImpl;
import com.melvetix.module_shell_cart.present.ShellCartPresenter2;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cart//ShellCartFragment")
public class ShellCartFragment extends AppTitleFragment<FgShellCartBinding, ShellCartPresenter2> implements ShellCartImpl, View.OnClickListener {


    private HotFragment hotFragment;
    private View fragmentContainer;

    /**
     * Counts only non-empty loads, so an empty first result does not use up the first-load
     * handling in showCartList.
     */
    private int refreshCount;

    private final BaseBinderAdapter cartAdapter = new BaseBinderAdapter();

    /**
     * Items with status 1 only; the confirm button checks whether this is empty.
     */
    public  ArrayList<CartItemBean> cartItems = new ArrayList<>();
    /**
     * CartLoseItemBean wrappers for every item whose status is not 1. LoseTitleItemBinder is given
     * this same list object, which is cleared and refilled on each load.
     */
    public  ArrayList<Object> loseItems = new ArrayList<>();
    /**
     * The adapter's rows in order: active items, then one CartTitleItemBean, then the invalid
     * items. The title and invalid rows appear only when there is at least one invalid item. Swipe
     * positions index into this list.
     */
    public  ArrayList<Object> displayItems=new ArrayList<>();

    @Override
    public boolean isEventBusEnabled() {
        // Returns the opposite of the superclass default instead of a fixed value.
        return !super.isEventBusEnabled();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return !super.isImmersionBarEnabled();
    }

    @Override
    public ShellCartPresenter2 createPresenter() {
        return new ShellCartPresenter2(this);
    }


    @Override
    public void initView() {
        super.initView();
        // Shows a back icon only when hosted by CartActivity; onLeftClick finishes the host.
        if (getAttachActivity() instanceof CartActivity) {
            binding.titleBar.setLeftIcon(R.mipmap.back);
        }
        fragmentContainer = this.findViewById(R.id.fragmentLayout);
        binding.smartrefresh.setEnableLoadMore(false);
        binding.smartrefresh.setOnRefreshListener(this::refreshCart);
        binding.lyCheckAll.setOnClickListener(this);
        binding.checkAll.setOnClickListener(this);

        binding.tvConfirm.setOnClickListener(this);
        binding.tvBottomDelete.setOnClickListener(this);
        binding.tvBottomMoveCollect.setOnClickListener(this);

        binding.recyclerCart.setSwipeMenuCreator(this::createSwipeMenu);
        binding.recyclerCart.setOnItemMenuClickListener(menuClickListener);
        binding.recyclerCart.setLayoutManager(new LinearLayoutManager(getContext()));
        cartAdapter.addChildClickViewIds(R.id.tvTime);

        // Each bean class maps to its own row binder, so the mixed displayItems list renders
        // without an explicit view-type switch.
        cartAdapter
                .addItemBinder(CartItemBean.class, new CartItemBinder(presenter, getChildFragmentManager()))
                .addItemBinder(CartTitleItemBean.class, new LoseTitleItemBinder(presenter, loseItems))
                .addItemBinder(CartLoseItemBean.class, new CartLoseItemBinder(presenter));

        binding.recyclerCart.setAdapter(cartAdapter);
        binding.tvCheckGoods.setOnClickListener(v -> EventBusUtils.sendEvent(new RxDataEvent(11101,"")));
    }

    // Nothing to load here; the method only carries the login check.
    @Override
    @CheckLogin
    public void initData() {
    }

    @Override
    @CheckLogin
    public void onFragmentResumed(boolean first) {
        super.onFragmentResumed(first);
    }

    @Override
    public void loadData() {
    }

    /**
     * Finishes the refresh indicator as soon as the load is requested rather than when data
     * arrives, and closes any open swipe menu.
     */
    private void refreshCart(RefreshLayout refreshLayout) {
        presenter.loadCartList();
        binding.recyclerCart.smoothCloseMenu();
        refreshLayout.finishRefresh();
    }

    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // The title row gets no swipe menu. The size check guards get(position) on an empty list.
        // For example, with two active and one invalid item, position 2 is the title.
        if (displayItems.size()>0 && displayItems.get(position) instanceof CartTitleItemBean) {
            return;
        }
        // Menu index 0 is this collect item and index 1 is the delete item below;
        // menuClickListener relies on this order.
        rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                .setBackgroundColor(getResources().getColor(R.color.color_main))
                .setImage(R.mipmap.checklist_favorites_pic)
                .setWidth(PixelUtils.dp2px(getContext(), 135.0F))
                .setHeight(PixelUtils.dp2px(getContext(), 80.0F)));

        rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                .setBackgroundColorResource(R.color.colorFA)
                .setImage(R.mipmap.checklist_delete_pic)
                .setWidth(PixelUtils.dp2px(getContext(), 135.0F))
                .setHeight(PixelUtils.dp2px(getContext(), 80.0F)));
    }

    private final OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == 0) {
                // The bottom move-to-collect button calls the same presenter method with the
                // arguments reversed: the whole list and a null item.
                presenter.addToCart(null, displayItems.get(adapterPosition));
            } else if (menuPosition == 1) {
                showDeleteConfirm(displayItems.get(adapterPosition));
            }
        }
    };

    /**
     * A null item comes from the bottom delete button. A row item comes from the swipe menu. Both
     * cases pass the full displayItems list to the presenter.
     */
    private void showDeleteConfirm(Object item) {
        new com.dalvano.nest_tree.lib_dialog.MessageDialog.Builder(getContext())
                .setMessage("确定删除物品？")
                .setConfirm(R.string.delete)
                .setCancel("我再想想")
                .setCancelable(true)
                .setListener(new com.dalvano.nest_tree.lib_dialog.MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.submitItems(displayItems, item);
                    }
                }).show();
    }

    @Override
    public void showCartList(@Nullable List<CartItemBean> data) {
        // All three lists are rebuilt from scratch, so rows removed on the server disappear. The
        // check-all box is reset before the presenter recomputes it.
        cartItems.clear();
        loseItems.clear();
        displayItems.clear();
        binding.checkAll.setChecked(false);
        // An empty or null result shows the empty view with no rows and a zero total, and hides
        // the container. It also leaves manage mode, with the price bar back, and clears the
        // right title.
        if (data == null || data.size() == 0) {
            fragmentContainer.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            presenter.setLoseItemsEnabled(false);
            binding.lyPrice.setVisibility(View.VISIBLE);
            setRightTitle("");
            cartAdapter.setList(displayItems);
            presenter.recalculateTotal(cartItems);
            return;
        }
        refreshCount++;
        //加载成功显示编辑按钮
        if (getRightTitle().equals("")) {
            setRightTitle("管理");
        }
        binding.emptyView.setVisibility(View.GONE);

        for (CartItemBean itemBean : data) {
            if (itemBean.getStatus() == 1) {
                // On the first non-empty load every active item's game id is added to the
                // selection, so the cart opens fully selected. Later loads keep whatever the user
                // chose.
                if (refreshCount == 1) {
                    presenter.getSelectedGameIds().add(itemBean.getGame_id());
                }
                cartItems.add(itemBean);
            } else {
                loseItems.add(new CartLoseItemBean(itemBean));
            }
        }
        displayItems.addAll(cartItems);

        if (loseItems.size() > 0) {
            displayItems.add(new CartTitleItemBean());
            displayItems.addAll(loseItems);
        }
        this.cartAdapter.setList(displayItems);

        // The hot-items child fragment is added once and reused across reloads.
        if (hotFragment == null) {
            hotFragment = new HotFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentLayout, hotFragment).commit();
        }

        // The container stays hidden while manage mode is on; onRightClick shows it again when
        // leaving.
        if (!presenter.isLoseItemsEnabled()) {
            fragmentContainer.setVisibility(View.VISIBLE);
        }
        // A game id saved under this key (default 0 means none) is selected once and then removed,
        // so it applies to a single load only.
        int cartGameId = (Integer) SharedPreferencesUtil.getData("ADD_CART_GAME_ID", 0);
        if (cartGameId > 0) {
            presenter.toggleSelection(cartGameId, true);
            SharedPreferencesUtil.remove("ADD_CART_GAME_ID");
        }

        // On the first load, checkAllItems runs instead of recalculateTotal; later loads only
        // recompute the total from cartItems.
        if (refreshCount == 1) {
            presenter.checkAllItems(cartAdapter, true);
            return;
        }
        presenter.recalculateTotal(cartItems);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCartItemsRemoved(List<String> gameIds) {
        if (gameIds != null) {
            for (String id : gameIds) {
                // Blank ids are skipped. A non-numeric id makes parseInt throw
                // NumberFormatException before the reload starts.
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                // Removed ids are deselected before the reload, so they do not stay in the
                // presenter's selection.
                presenter.toggleSelection(Integer.parseInt(id), false);
            }
        }
        presenter.loadCartList();
        EventBusUtils.sendEvent(new RxDataEvent(11103, ""));
    }

    /**
     * Returns the live list, which the next showCartList clears and refills.
     */
    public List<CartItemBean> getCartList() {
        return cartItems;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.lyCheckAll || view == binding.checkAll) {
            presenter.toggleCheckAll(cartAdapter);
        } else if (view == binding.tvConfirm) {
            // Ordering needs at least one active item; invalid rows alone do not enable it.
            if (cartItems.size() > 0) {
                presenter.goToSureOrder();
            }
        } else if (view == binding.tvBottomMoveCollect) {
            // Checks displayItems, so a cart holding only invalid items still enables collect and
            // delete.
            if (displayItems.size() > 0) {
                presenter.addToCart(displayItems, null);
            }
        } else if (view == binding.tvBottomDelete) {
            if (displayItems.size() > 0) {
                showDeleteConfirm(null);
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a reload, which also resets the rows through showCartList.
        presenter.loadCartList();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRightClick(View v) {
        // Manage mode cannot be toggled when the cart shows no rows.
        if (displayItems.size() == 0) {
            return;
        }
        // Flips the presenter's flag, then syncs the title, price bar and hot container to it. The
        // full notify rebinds every row under the new mode.
        presenter.setLoseItemsEnabled(!presenter.isLoseItemsEnabled());

        setRightTitle(presenter.isLoseItemsEnabled() ? "完成" : "管理");
        binding.lyPrice.setVisibility(presenter.isLoseItemsEnabled() ? View.GONE : View.VISIBLE);
        fragmentContainer.setVisibility(presenter.isLoseItemsEnabled() ? View.GONE : View.VISIBLE);
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Give access to the check-all box and the total label without exposing the binding.
     */
    public SmoothCheckBox getCheckAllBox() {
        return binding.checkAll;
    }

    public TextView getTotalPriceView() {
        return binding.tvTotalPrice;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
