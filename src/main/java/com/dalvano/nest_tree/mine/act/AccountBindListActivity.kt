/*
 * Manages binding an Alipay account to the user. initData asks the presenter to load the current
 * binding, and showAuthorizeInfo handles each result: a binding entity or a success string sets
 * the button text and icon, and any other value is treated as an auth request string. That string
 * goes through AuthTask on a worker thread, and the result comes back to authHandler as a Message;
 * on success it is passed to presenter.bindAccount. The button text doubles as state, so authV
 * binds when it reads 绑定 and unbinds otherwise.
 */
package com.dalvano.nest_tree.mine.act

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.AuthTask
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.shell.mine.AccountBindEntity
import com.dalvano.nest_tree.common_entiy.shell.payment.AuthResult
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.AccountBindAdapter
import com.dalvano.nest_tree.mine.databinding.ActTestBinding
import com.dalvano.nest_tree.mine.impl.AuthoImpl
import com.dalvano.nest_tree.mine.p.MinePresenter

/**
 * description:账号绑定列表
 *
 */

@Route(path = "/mine//Account_Bind")
class AccountBindListActivity : AppActivity<ActTestBinding, MinePresenter>(), AuthoImpl {
    private val accountBindAdapter: AccountBindAdapter by lazy {
        AccountBindAdapter()
    }

    /**
     * Message.what tag that lets authHandler tell the auth result apart from other messages.
     */
    private val authRequestCode: Int = 2

    /**
     * Holds the last known binding; the unbind path in authV reads it, so showAuthorizeInfo or a
     * successful auth must set it before any unbind.
     */
    lateinit var accountbindentity: AccountBindEntity

    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun createPresenter(): MinePresenter = MinePresenter()

    override fun getLayoutId(): Int = R.layout.act_test

    override fun initData() {
        presenter.loadAccountBind()
    }

    @SuppressLint("HandlerLeak")
    private val authHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            //获取到授权接口的业务操作
            when (msg.what) {
                authRequestCode -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.getResultStatus()
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.getResultCode(),
                            "200"
                        )
                    ) {
                        // Records the authorised user id locally and passes it to
                        // presenter.bindAccount.
                        accountbindentity = AccountBindEntity(authResult.userId)
                        presenter.bindAccount(authResult.userId)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun showAuthorizeInfo(data: Any) {
        if (data is AccountBindEntity) {
            accountbindentity = data
            // A null or empty ali_user_id means no account is bound, so the button offers 绑定.
            if (TextUtils.isEmpty(accountbindentity.ali_user_id)) {
                mViewBinding.tvBind.text = "绑定"
                AssignmentViewUtils.setTextViewDrawable(
                    mViewBinding.tvOtherBind, getDrawable(
                        R.mipmap.ic_shell_account_aliplay_unselected
                    ), 0
                )
            } else {
                mViewBinding.tvBind.text = "解绑"
                AssignmentViewUtils.setTextViewDrawable(
                    mViewBinding.tvOtherBind, getDrawable(
                        R.mipmap.ic_shell_account_aliplay_selected
                    ), 0
                )
            }
        } else if (data == "绑定成功") {
            mViewBinding.tvBind.text = "解绑"
            AssignmentViewUtils.setTextViewDrawable(
                mViewBinding.tvOtherBind, getDrawable(
                    R.mipmap.ic_shell_account_aliplay_selected
                ), 0
            )
        } else if (data == "解绑成功") {
            mViewBinding.tvBind.text = "绑定"
            AssignmentViewUtils.setTextViewDrawable(
                mViewBinding.tvOtherBind, getDrawable(
                    R.mipmap.ic_shell_account_aliplay_unselected
                ), 0
            )
        } else {
            // Removes every double quote before the text is handed to authV2; for example, "abc"
            // with its quotes becomes abc.
            val cleanData=data.toString().replace("\"","")
            val runnable = Runnable {
                val authTask: AuthTask = AuthTask(this@AccountBindListActivity)
                // authV2 blocks until the Alipay auth flow finishes, so it runs on a new thread
                // and reports back through the handler.
                val result: Map<String, String> = authTask.authV2(cleanData,  true)
                val msg: Message = Message()
                msg.what = authRequestCode
                msg.obj = result
                authHandler.sendMessage(msg)
            }
            // 必须异步调用
            Thread(runnable).start()
        }
    }

    fun authV(view: View?) {
        // The button label is the only binding state checked here: 绑定 calls loadUserInfo, and any
        // other label unbinds the stored ali_user_id.
        if (TextUtils.equals(mViewBinding.tvBind.text, "绑定")) {
            presenter!!.loadUserInfo()
        } else {
            // Throws if accountbindentity was never set or its ali_user_id is null.
            presenter!!.unbindAccount(accountbindentity.ali_user_id!!)
        }
    }

    override fun showAccountBinds(list: List<AccountBindEntity>) {

    }


    override fun initView() {
        mTitleBar.setTitle("账号设置绑定")
    }

    override fun getTransitionAnimId(): Int = 0
}
