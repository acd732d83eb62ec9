/*
 * Sends the receive-address requests of the mine module: it lists, creates, edits and deletes
 * addresses. Each request is a key-sorted parameter map plus a signature computed from that same
 * map. Every method builds its map, passes the call and a BaseObserver to addDisposable, and acts
 * only in onSuccess. The list goes straight to the AddressImpl view. Create, edit and
 * deleteAddress instead post event 11107 and close the current activity, so the page holding the
 * list learns of the change through the event. removeAddress calls the same delete endpoint but
 * only shows a toast and keeps the page open.
 */
package com.dalvano.nest_tree.mine.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_net.json.JSONUtils
import com.dalvano.nest_tree.mine.impl.AddressImpl
import com.hjq.toast.ToastUtils

/**
 * describe：address presenter
 */
class AddressPresenter : AppPresenter<AddressImpl>() {
    fun loadAddressList() {
        // sortedMapOf builds a TreeMap, so its keys are always iterated alphabetically
        // ("accesstoken" before "time"), whatever order they are written in. buildSignature and
        // the request receive this one map, so the signed keys are exactly the sent keys.
        val sign = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds()
            , "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(ShellApiUtil.mineApi.fetchReceiveAddressList(sign, EncryptionUtil.buildSignature(sign)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // The response is turned into text with toString and parsed as a list of
                    // AddressEntiy; the cast to MutableList matches the type showAddress takes.
                    val addressEntiy = JSONUtils.parseStringList(respond.toString(), AddressEntiy::class.java) as MutableList<AddressEntiy>
                    view.showAddress(addressEntiy)
                }

                // Overridden with an empty body, so messages routed here produce nothing from this
                // presenter.
                override fun showMessage(msg: String?) = Unit

            })
    }

    /**
     * add address
     */
    fun addAddress(
        addressee: String?, mobile: String?, province: String?, city: String?, district: String?,
        detail: String?, postCode: String?, type: Int
    ) {
        // The form fields travel under the server's key names: district as "area", detail as
        // "detail_address" and postCode as "post_code". Null arguments stay in the map as null
        // values.
        val sign = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "addressee" to addressee,
            "mobile" to mobile,
            "province" to province,
            "city" to city,
            "area" to district,
            "detail_address" to detail,
            "post_code" to postCode,
            "type" to type
        )
        // The cast only changes the static type to the one createReceiveAddress takes. Generic
        // casts are unchecked at runtime, so the null values in the map do not make it fail.
        addDisposable(
            ShellApiUtil.mineApi.createReceiveAddress(sign as Map<String, Any>, EncryptionUtil.buildSignature(sign)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("添加地址成功")
                    // 11107: the address list has changed
                    EventBusUtils.post(RxDataEvent(11107,""))
                    // The add page closes only on success; when the call fails, onSuccess is not
                    // reached and the form stays open.
                    ActivityManager.finishCurrentActivity()
                }

                override fun showMessage(msg: String?) {

                }

            }
        )
    }

    /**
     * delete address and close the page
     * @param id Int---address id
     */
    fun deleteAddress(id: Int) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "id" to id
        )
        addDisposable(
            ShellApiUtil.mineApi.deleteReceiveAddress(map, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("删除成功")
                    // This is the same 11107 event as after adding, so listeners hear of the
                    // removal before this page closes.
                    EventBusUtils.post(RxDataEvent(11107,""))
                    ActivityManager.finishCurrentActivity()
                }

                override fun showMessage(msg: String?) {

                }

            })
    }

    /**
     * remove address
     * @param id Int---address id
     */
    fun removeAddress(id: Int) {
        // Same parameters and endpoint as deleteAddress. The difference is only in onSuccess,
        // which neither posts 11107 nor finishes the activity, so a caller showing the list must
        // refresh it itself.
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "id" to id
        )
        addDisposable(
            ShellApiUtil.mineApi.deleteReceiveAddress(map, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("删除成功")
                }

                override fun showMessage(msg: String?) {

                }

            })
    }

    /**
     * update address information
     * @param addressee String?
     * @param mobile String?
     * @param province String?
     * @param city String?
     * @param district String?
     * @param detail String?
     * @param postCode String?
     * @param type Int
     * @param id Int
     */
    fun updateAddress(
        addressee: String?, mobile: String?, province: String?,
        city: String?, district: String?,
        detail: String?, postCode: String?, type: Int, id: Int
    ){
        // Same keys as addAddress plus "id", which selects the address to edit; the request goes
        // to editReceiveAddress instead of createReceiveAddress.
        val sign = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "addressee" to addressee,
            "mobile" to mobile,
            "province" to province,
            "city" to city,
            "area" to district,
            "detail_address" to detail,
            "post_code" to postCode,
            "type" to type,
            "id" to id
        )
        addDisposable(ShellApiUtil.mineApi.editReceiveAddress(sign as Map<String, Any>, EncryptionUtil.buildSignature(sign)),
            object : BaseObserver<Any>(view){
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("地址修改成功")
                    EventBusUtils.post(RxDataEvent(11107,""))
                    ActivityManager.finishCurrentActivity()
                }

                override fun showMessage(msg: String?) {

                }

            })
    }
}
