package com.melvetix.module_shell_cart.present

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.common_entiy.shell.cart.CartLoseItemBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.hjq.toast.ToastUtils
import com.melvetix.module_shell_cart.R
import com.melvetix.module_shell_cart.activity.SureOrderActivity
import com.melvetix.module_shell_cart.fragment.ShellCartFragment
import com.melvetix.module_shell_cart.imp.ShellCartImpl
import java.text.DecimalFormat

class ShellCartPresenter2(shellCartFragment: ShellCartFragment) :
    AppPresenter<ShellCartImpl>() {
    private var selectedGameIds: ArrayList<Int> = ArrayList()
    private var checkAll: Boolean = false
    private val priceFormat = DecimalFormat("0.00")
    private var totalPrice: Double = 0.0
    private var loseItemsEnabled: Boolean = false
    private var fragment: ShellCartFragment = shellCartFragment

    fun setSelectedGameIds(selectedGameIds: ArrayList<Int>) {
        this.selectedGameIds = selectedGameIds
    }

    fun setCheckAll(checkAll: Boolean) {
        this.checkAll = checkAll
    }

    fun setLoseItemsEnabled(loseItemsEnabled: Boolean) {
        this.loseItemsEnabled = loseItemsEnabled
    }

    fun setFragment(fragment: ShellCartFragment) {
        this.fragment = fragment
    }

    fun setTotalPrice(totalPrice: Double) {
        this.totalPrice = totalPrice
    }

    fun getSelectedGameIds(): ArrayList<Int> {
        return selectedGameIds
    }

    fun getFragment(): ShellCartFragment {
        return fragment
    }

    fun getTotalPrice(): Double {
        return totalPrice
    }

    fun isCheckAll(): Boolean {
        return checkAll
    }

    fun isLoseItemsEnabled(): Boolean {
        return loseItemsEnabled
    }

    /**
     * Keeps selectedGameIds free of duplicates, so one removal always fully deselects an id.
     */
    fun toggleSelection(id: Int, isCheck: Boolean) {
        if (isCheck) {
            if (!selectedGameIds.contains(id)) {
                selectedGameIds.add(id)
            }
        } else {
            selectedGameIds.remove(id)
        }
    }

    /**
     * 根据当前选中状态刷新全选框
     */
    fun refreshCheckAllState(adapter: BaseBinderAdapter) {
        // Stops at the first unselected item; lost items only count while loseItemsEnabled is set.
        // With no matching items checkAll keeps its previous value.
        for (item in adapter.data) {
            if (item is CartItemBean) {
                if (!selectedGameIds.contains(item.game_id)) {
                    checkAll = false
                    break
                }
                checkAll = true
            }
            if (!loseItemsEnabled || item !is CartLoseItemBean) {
                continue
            }
            if (!selectedGameIds.contains(item.cartItemBean.game_id)) {
                checkAll = false
                break
            }
            checkAll = true
        }
        fragment.checkAllBox.setChecked(checkAll)
    }

    fun loadCartList() {
        // A sorted map keeps the keys in a fixed order, and the same map goes to both the request
        // and buildSignature so both see identical params.
        val baseRequestParams = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken()
        )
        addDisposable(
            ShellApiUtil.cartApi.listCart(
                baseRequestParams,
                EncryptionUtil.buildSignature(baseRequestParams)
            ), object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val list = JsonUtils.jsonToList(
                        respond.toString(),
                        CartItemBean::class.java
                    )
                    view.showCartList(list)
                }

                override fun showMessage(msg: String?) {

                }
            })
    }

    /**
     * Selects or clears every item, lost ones included, then recomputes the total from scratch or
     * zeroes it; position 0 is passed because the check-all paths do not rely on it.
     */
    fun checkAllItems(adapter: BaseBinderAdapter, check: Boolean) {
        checkAll = check
        fragment.checkAllBox.setChecked(checkAll, true)
        adapter.data.forEach {
            if (it is CartItemBean) {
                toggleSelection(it.game_id, checkAll)
            }
            if (it is CartLoseItemBean) {
                toggleSelection(it.cartItemBean.game_id, checkAll)
            }
        }
        adapter.notifyDataSetChanged()
        if (checkAll) {
            calculatePrice(0, true)
        } else {
            deductPrice(0, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleCheckAll(adapter: BaseBinderAdapter) {
        checkAllItems(adapter, !checkAll)
    }

    fun updateCartItem(cart_id: Int, startTime: Long, endTime: Long, totalDay: Int, buyType: Int) {
        val baseRequestParams = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "shop_cart_id" to cart_id,
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken()
        )
        // The dates, day count and type are only sent when buyType is non-zero, and they are added
        // before the signature is built so it covers every sent key.
        if (buyType != 0) {
            val formatStartTime = DataTimeUtils.formatMillis(startTime, "yyyy-MM-dd")
            baseRequestParams["start_date"] = formatStartTime
            val formatEndTime = DataTimeUtils.formatMillis(endTime, "yyyy-MM-dd")
            baseRequestParams["end_date"] = formatEndTime
            baseRequestParams["total_day"] = totalDay
            baseRequestParams["type"] = buyType
        }

        // On success the whole cart is reloaded rather than patched locally.
        addDisposable(
            ShellApiUtil.cartApi.editCartGoods(baseRequestParams, EncryptionUtil.buildSignature(baseRequestParams)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    loadCartList()
                }

                override fun showMessage(msg: String?) {

                }
            })
    }

    /**
     * Moves the given item, or every selected item, into the collection list (type 1) and, only
     * after that request succeeds, removes the same items from the cart through submitItems.
     */
    fun addToCart(dataList: ArrayList<Any>?, cartItem: Any?) {
        // Starts with a placeholder so every id can be appended after a comma; the replace below
        // strips the placeholder and its comma, e.g. ids 3 and 7 give "gameID,3,7" and then "3,7".
        var selectGameId = "gameID"
        if (cartItem != null) {
            if (cartItem is CartItemBean) selectGameId = cartItem.game_id.toString()
            if (cartItem is CartLoseItemBean) {
                selectGameId = cartItem.cartItemBean.game_id.toString()
            }
        } else {
            dataList?.forEach {
                if (it is CartItemBean) {
                    if (selectedGameIds.contains(it.game_id)) {
                        selectGameId += ",${it.game_id}"
                    }
                }
                if (it is CartLoseItemBean) {
                    if (selectedGameIds.contains(it.cartItemBean.game_id)) {
                        selectGameId += ",${it.cartItemBean.game_id}"
                    }
                }
            }
            selectGameId = selectGameId.replace("gameID,", "")
        }

        // Built after the ids are settled so the signature covers the final ids value.
        var baseRequestParams = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "type" to 1,
            "ids" to selectGameId
        )

        addDisposable(
            ShellApiUtil.homeApi
                .addGameToCollection(baseRequestParams, EncryptionUtil.buildSignature(baseRequestParams)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("添加成功")
                    submitItems(dataList, cartItem)
                }

                override fun showMessage(msg: String?) {

                }
            })
    }

    /**
     * With isCheckAll the total is rebuilt from every item; otherwise one item's price is added to
     * the running total. Items with no start date add nothing.
     */
    fun calculatePrice(checkPosition: Int, isCheckAll: Boolean) {
        // With an empty list the label is left unchanged.
        if (fragment.cartList.size == 0) {
            return
        }
        if (isCheckAll) {
            totalPrice = 0.0
            fragment.cartList.forEach {
                if (it.start_time <= 0) {
                    totalPrice += 0.0
                } else {
                    // Bought outright uses total_price; a rental is rent_price times the day
                    // count, e.g. 5.00 for 3 days gives 15.00, shown as "¥15.00".
                    totalPrice += if (it.isBuyForever) it.total_price.toDouble() else {
                        it.rent_price.toDouble() * DataTimeUtils.countDaysInclusive(
                            it.start_time,
                            it.end_time
                        )
                    }
                }
            }

        } else {
            if (fragment.cartList[checkPosition].start_time > 0) {
                fragment.cartList[checkPosition].apply {
                    totalPrice += if (isBuyForever) total_price.toDouble() else {
                        rent_price.toDouble() * DataTimeUtils.countDaysInclusive(
                            start_time,
                            end_time
                        )
                    }
                }
            }
        }
        fragment.totalPriceView.text = "¥" + priceFormat.format(totalPrice)
    }

    /**
     * 减少价格
     * @param checkPosition
     */
    fun deductPrice(checkPosition: Int, isCheckAll: Boolean) {
        if (fragment.cartList.size == 0) {
            return
        }
        // Read before the isCheckAll branch, so checkPosition must be a valid index even when the
        // whole total is cleared.
        val item = fragment.cartList[checkPosition]
        if (isCheckAll) {
            totalPrice = 0.0
        } else {
            // Items with no start date were never added, so nothing is taken away.
            if (item.start_time <= 0) {
                totalPrice -= 0.0
            } else {
                //减去即可
                totalPrice -= if (item.isBuyForever) item.total_price.toDouble() else {
                    item.rent_price.toDouble() * DataTimeUtils.countDaysInclusive(
                        item.start_time,
                        item.end_time
                    )
                }
            }

        }
        fragment.totalPriceView.text = "¥" + priceFormat.format(totalPrice)
    }

    /**
     * 重新计算
     * @param cartItemList
     */
    fun recalculateTotal(cartItemList: ArrayList<CartItemBean>) {
        totalPrice = 0.0
        cartItemList.forEachIndexed { index, cartItemBean ->
            if (selectedGameIds.contains(cartItemBean.game_id)) {
                calculatePrice(index, false)
            }
        }
        // calculatePrice only writes the label when it runs, so with nothing selected the label is
        // set here.
        if (totalPrice <= 0) {
            fragment.totalPriceView.text = "¥0.00"
        }
    }

    /**
     * Deletes the given cart ids; the view gets the game ids split on commas, or null when gameIds
     * is empty.
     */
    private fun submitSelection(cartIds: String, gameIds: String) {
        val baseRequestParams = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "ids" to cartIds
        )

        addDisposable(
            ShellApiUtil.cartApi.deleteCartItems(baseRequestParams, EncryptionUtil.buildSignature(baseRequestParams)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.onCartItemsRemoved(if (TextUtils.isEmpty(gameIds)) null else gameIds.split(","))
                }

                override fun showMessage(msg: String?) {

                }
            })
    }

    private var selectedItems: ArrayList<CartItemBean> = ArrayList()

    /**
     * 前往确认订单页面
     */
    fun goToSureOrder() {
        // Rebuilt on every call, so a run stopped by a dialog leaves nothing behind for the next
        // attempt.
        selectedItems.clear()
        var checkDate = ""
        fragment.cartList.forEach {
            if (selectedGameIds.contains(it.game_id)) {
                selectedItems.add(it)
                val checkDateItem =
                    DataTimeUtils.formatTimestamp(it.start_time, "yyyy.MM.dd") + DataTimeUtils.formatTimestamp(
                        it.end_time, "yyyy.MM.dd")
                // The first selected item fixes the rental period; every other selected item must
                // match it to the day.
                if (checkDate == "") {
                    checkDate = checkDateItem
                }
                // Mismatched periods are checked before a missing period, so that dialog wins when
                // both apply.
                if (checkDate != checkDateItem) {
                    //提示不统一
                    MessageDialog.Builder(fragment.context)
                        .setMessage("请选择相同租期一起结算")
                        .showCancelView(false)
                        .setConfirm(R.string.common_confirm)
                        .show()
                    return
                }
                if (it.start_time <= 0) {
                    //提示没选择
                    MessageDialog.Builder(fragment.context)
                        .setMessage("请选择租期")
                        .showCancelView(false)
                        .setConfirm(R.string.common_confirm)
                        .show()
                    return
                }
            }
        }
        // Reached only when every selected item passed both checks, or nothing was selected.
        if (selectedItems.size == 0) {
            MessageDialog.Builder(fragment.context)
                .setMessage("请选择商品")
                .setConfirm(R.string.common_confirm)
                .showCancelView(false)
                .show()
            return
        }
        val intent = Intent(fragment.context, SureOrderActivity::class.java)
        intent.putExtra("cartItemList", selectedItems)
        fragment.startActivity(intent)
    }

    fun submitAll(dataList: ArrayList<Any>) {
        var cartIds = "cartIds"
        var gameIds = "gameIds"
        dataList.forEach {
            if (it is CartItemBean) {
                cartIds += ",${it.shop_cart_id}"
                gameIds += ",${it.game_id}"
            }
            if (it is CartLoseItemBean) {
                cartIds += ",${it.cartItemBean.shop_cart_id}"
                gameIds += ",${it.cartItemBean.game_id}"
            }
        }
        // Strips the placeholder and its comma, e.g. "cartIds,12,15" becomes "12,15".
        cartIds = cartIds.replace("cartIds,", "")
        submitSelection(cartIds, gameIds)
    }

    fun submitItems(dataList: ArrayList<Any>?, cartItem: Any?) {
        val tempItems = ArrayList<Any>()
        var cartIds = "cartIds"
        var gameIds = ""
        // A single item takes priority over the selection in dataList.
        if (cartItem != null) {
            if (cartItem is CartItemBean) {
                cartIds = cartItem.shop_cart_id.toString()
                gameIds = cartItem.game_id.toString()
            }
            if (cartItem is CartLoseItemBean) {
                cartIds = cartItem.cartItemBean.shop_cart_id.toString()
                gameIds = cartItem.cartItemBean.game_id.toString()
            }
            tempItems.add(cartItem)
        } else {
            dataList?.forEach {
                if (it is CartItemBean) {
                    if (selectedGameIds.contains(it.game_id)) {
                        cartIds += ",${it.shop_cart_id}"
                        gameIds += ",${it.game_id}"
                        tempItems.add(it)
                    }
                }
                if (it is CartLoseItemBean) {
                    if (selectedGameIds.contains(it.cartItemBean.game_id)) {
                        cartIds += ",${it.cartItemBean.shop_cart_id}"
                        gameIds += ",${it.cartItemBean.game_id}"
                        tempItems.add(it)
                    }
                }
            }
            // Strips the placeholder and its comma, e.g. "cartIds,12,15" becomes "12,15".
            cartIds = cartIds.replace("cartIds,", "")
        }
        submitSelection(cartIds, gameIds)
    }
}
