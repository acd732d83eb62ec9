/*
 * Turns responses wrapped in BaseEntity into callbacks: onNext routes by response code through
 * handleResponse, and onError maps exceptions to local error codes for handleError. Subclasses
 * implement onSuccess, which gets the data re-serialized to a JSON string by fastjson rather than
 * the object itself. They also implement showMessage, which gets error text. An exception thrown
 * while handling a response is caught in onNext and shown through showMessage instead of reaching
 * onError.
 */
package com.dalvano.nest_tree.common.observer

import android.view.Gravity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_net.ApiException
import com.dalvano.nest_tree.lib_net.code.NetGlobleStatusCode
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonParseException
import com.hjq.toast.ToastUtils

import io.reactivex.rxjava3.observers.DisposableObserver

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException

import retrofit2.HttpException

abstract class BaseObserver<T>(view: IBaseView?) : DisposableObserver<BaseEntity<T>>() {
    var tag: String? = null
    /**
     * Local codes that onError assigns to exception kinds; serverErrorCode also marks non-success
     * response codes.
     */
    val networkTimeoutCode = 1007
    val connectErrorCode = 1006
    val parseErrorCode = 1005
    val unknownErrorCode = 100000
    val serverErrorCode = 1004
    val parseErrorCode2 = 1008

    @Throws(NoSuchMethodException::class, ParseException::class)
    abstract fun onSuccess(respond: T)
    abstract fun showMessage(msg: String?)

    init {
        // ToastUtils gravity is global, so building any observer recenters all later toasts.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }

    @Throws(NoSuchMethodException::class, ParseException::class)
    private fun handleResponse(response: BaseEntity<T>) {
        // SUCCESS_CODE passes only data, and MULTIPLE_CHOICES_CODE passes the whole entity
        // including code and msg; paramErrorCode produces no callback at all.
        when (response.code) {
            NetGlobleStatusCode.SUCCESS_CODE -> {
                val json = JSON.toJSONString(response.data)
                onSuccess(json as T)
            }
            NetGlobleStatusCode.paramErrorCode -> {
                // responses with this code are ignored
            }
            NetGlobleStatusCode.MULTIPLE_CHOICES_CODE -> {
                val j = JSON.toJSONString(response)
                onSuccess(j as T)
            }
            else -> {
                // Other codes are toasted, then handled as serverErrorCode so showMessage receives
                // the server msg unchanged.
                ToastUtils.show(response.msg)
                handleError(serverErrorCode, response.msg)
            }
        }
    }

    /**
     * Known local codes map to fixed messages; any other code, such as one from ApiException, gets
     * msg with the code appended, e.g. msg "fail" and code 1234 give "fail1234".
     */
    private fun handleError(errorcode: Int, msg: String) {
        if (errorcode == connectErrorCode) {
            showMessage("连接错误")
        } else if (errorcode == parseErrorCode) {
            showMessage("连接超时")
        } else if (errorcode == networkTimeoutCode) {
            showMessage("网络超时")
        } else if (errorcode == parseErrorCode2) {
            showMessage("数据解析失败")
        } else if (errorcode == serverErrorCode) {
            showMessage(msg)
        } else {
            // badRequestCode toasts msg except for two specific texts; acceptedCode opens a login
            // route chosen by whether the package name contains shell.
            if (errorcode == NetGlobleStatusCode.badRequestCode) {
                if (msg != "暂无数据" && !msg.contains("绑定支付宝")) {
                    ToastUtils.show(msg)
                }
            }else if(errorcode == NetGlobleStatusCode.acceptedCode){
                val pkg= AppUtils.getAppPackageName()
                if (pkg.contains("shell")){
                    NAV.navigateToPath("/login/LoginActivity")
                }else {
                    NAV.navigateToPath("/login/SlipcaseLoginActivity")
                }
            }
            showMessage(msg+errorcode)
        }
    }

    override fun onStart() {}

    override fun onNext(baseEntity: BaseEntity<T>) {
        try {
            handleResponse(baseEntity)
        } catch (e: Exception) {
            showMessage("$e")
            e.printStackTrace()
        }
    }

    override fun onError(throwable: Throwable) {
        // InterruptedIOException, which includes socket timeouts, maps to parseErrorCode;
        // ApiException keeps its own code and message.
        if (throwable is HttpException) {
            handleError(networkTimeoutCode, "")
        } else if (throwable is ConnectException || throwable is UnknownHostException) {
            handleError(connectErrorCode, "")
        } else if (throwable is InterruptedIOException) {
            handleError(parseErrorCode, "")
        } else if (throwable is JsonParseException || throwable is JSONException || throwable is ParseException) {
            handleError(parseErrorCode2, "")
            throwable.printStackTrace()
        } else if (throwable is ApiException) {
            handleError(throwable.errorCode, throwable.message!!)
            throwable.printStackTrace()
        } else {
            if (throwable != null) {
                showMessage(throwable.toString())
            } else {
                showMessage("未知错误")
            }
        }
    }

    override fun onComplete() {}
}
