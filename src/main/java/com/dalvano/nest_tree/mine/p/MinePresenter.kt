/*
 * Runs the account screen's network calls: loading user info, editing the profile with or without
 * a new head image, and listing, binding and unbinding third-party accounts. Each request builds a
 * key-sorted parameter map with the current time and the global access token, sends it with its
 * signature through mineApi, and registers the subscription with addDisposable. Results go to the
 * view's showAuthorizeInfo, or update the login bean cached in KVUtils and show a toast. A
 * separate Handler receives authorization results posted with what equal to authMessageWhat.
 */
package com.dalvano.nest_tree.mine.p

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.shell.mine.AccountBindEntity
import com.dalvano.nest_tree.common_entiy.shell.payment.AuthResult
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.impl.AuthoImpl
import com.hjq.toast.ToastUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MinePresenter : AppPresenter<AuthoImpl>() {
    private val sdkFlag = 1
    /**
     * The message code authHandler reacts to; a message with any other what value falls through
     * the when and is ignored.
     */
    private val authMessageWhat = 2

    /**
     * 支付宝账户授权业务
     */
    @SuppressLint("HandlerLeak")
   private val authHandler: Handler = object : Handler() {
        override fun  handleMessage(msg: Message) {
            val result: Map<String, String>
            when (msg.what) {
                authMessageWhat -> {
                    // The payload is cast to a string map without a runtime check and wrapped in
                    // AuthResult, which supplies the status and result code read below.
                    result = msg.obj as Map<String, String>
                    val authResult = AuthResult(result, true)
                    val resultStatus: String = authResult.getResultStatus()

                    // resultStatus 为“9000”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (TextUtils.equals(authResult.resultCode, "200")) {
                        }
                    }
                }
            }
        }
    }

    //loadUser info加载用户信息
    fun loadUserInfo(){
        // sortedMapOf orders entries by key, so "accesstoken" comes before "time" whatever order
        // the pairs are written in; the same map is both sent and signed.
        val params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken()
        )
        addDisposable(ShellApiUtil.mineApi.fetchAliLoginInfo(params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.showAuthorizeInfo(respond)
                }
                override fun showMessage(msg: String?) {

                }
            })

    }
    //modify userinfo修改用户信息
    fun updateProfile(userName: String, gender: Int,headImage: File?) {
        var params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "username" to userName,
            "gender" to gender
        )
        // With a file, the request goes out as multipart with the image as form part "img"; with
        // null, the plain editUserInfo call is used.
        if (headImage != null) {
            // The file becomes the part body with media type multipart/form-data; only the text
            // fields in params are passed to buildSignature, not the image.
            var bodyfile = headImage.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            var file = MultipartBody.Part.createFormData("img",headImage!!.getName(),bodyfile)
            addDisposable(ShellApiUtil.mineApi.editUserInfoWithImage( params,file,EncryptionUtil.buildSignature(params)),
                object : BaseObserver<Any>(view) {
                    override fun onSuccess(respond: Any) {
                        var resultBean = JsonUtils.fromJson(respond.toString(), LoginBean::class.java) as LoginBean
                        // Only headimgurl from the response is copied into the cached bean; cached
                        // username and gender stay as they were. If no bean is cached,
                        // saveLoginBean receives null.
                        var bean = KVUtils.getInstance().loginBean
                        bean?.headimgurl = resultBean.headimgurl
                        KVUtils.getInstance().saveLoginBean(bean)
                        ToastUtils.show("修改成功")
                    }
                    override fun showMessage(msg: String?) {
                    }
                })
        } else {
            addDisposable(ShellApiUtil.mineApi.editUserInfo(params,EncryptionUtil.buildSignature(params)),
                object : BaseObserver<Any>(view) {
                    override fun onSuccess(respond: Any) {
                        var bean = KVUtils.getInstance().loginBean
                        bean?.let {
                            // Only one cached field changes: a nonzero gender is stored, otherwise
                            // the username is. For example, gender 2 with name "Ann" updates
                            // gender only, while gender 0 updates the username only.
                            if (gender!=0){
                                bean?.gender = gender
                            }else{
                                bean?.username = userName
                            }
                        }
                        KVUtils.getInstance().saveLoginBean(bean)
                        ToastUtils.show("修改成功")
                    }
                    override fun showMessage(msg: String?) {
                    }
                })
        }
    }
    //load third account load绑定的授权列表
    fun loadAccountBind(){
        val params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken()
        )
        addDisposable(ShellApiUtil.mineApi.fetchOtherAccounts(params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // The response is parsed into AccountBindEntity here, so showAuthorizeInfo
                    // receives this entity, the raw response from loadUserInfo, or a plain status
                    // string from bind and unbind.
                    var resultBean = JsonUtils.fromJson(respond.toString(), AccountBindEntity::class.java) as AccountBindEntity
                    view.showAuthorizeInfo(resultBean)
                }
                override fun showMessage(msg: String?) {
                }
            })
    }
    //unbind third account
    fun unbindAccount(id:String){
        // type is fixed at 1 and the id is sent as user_id; bindAccount sends the same fields to
        // addOtherAccount instead.
        var params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "type" to 1,
            "user_id" to id
        )
        addDisposable(ShellApiUtil.mineApi.removeAccount( params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("解绑成功")
                    // The view gets the same text as the toast, a String, which sets this result
                    // apart from the entity passed by loadAccountBind.
                    view.showAuthorizeInfo("解绑成功")
                }
                override fun showMessage(msg: String?) {

                }
            })
    }
    //bind third account
    fun bindAccount(id:String){
        var params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "type" to 1,
            "user_id" to id
        )
        addDisposable(ShellApiUtil.mineApi.addOtherAccount( params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("绑定成功")
                    view.showAuthorizeInfo("绑定成功")
                }
                override fun showMessage(msg: String?) {

                }
            })
    }

}
