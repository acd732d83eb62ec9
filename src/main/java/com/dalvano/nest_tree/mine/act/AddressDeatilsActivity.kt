/*
 * Lets the user create a new address, or edit or delete one passed in through the router. initData
 * fills the form from the injected address entity, or leaves the form blank with the switch on.
 * The region picker writes the chosen province, city and area into three fields that the save path
 * then reads. On save, onClick checks the required inputs in order, then calls the presenter's
 * update method when an address was injected and its add method otherwise. The title bar's right
 * action asks the presenter to delete by the injected id.
 */
package com.dalvano.nest_tree.mine.act

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import analytics.track.auto.view.click.ClickReporter
import analytics.track.auto.view.click.RightClickTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_dialog.TertiarySelectorDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.ActAddressDeatilsBinding
import com.dalvano.nest_tree.mine.impl.AddressImpl
import com.dalvano.nest_tree.mine.p.AddressPresenter
import com.hjq.toast.ToastUtils

/**
 * describe ：添加或编辑地址
 */
@Route(path = "/mine//address_editor_or_add")
class AddressDeatilsActivity : AppActivity<ActAddressDeatilsBinding,AddressPresenter>(), AddressImpl {

    /**
     * Injected by the router under this key. Non-null means edit mode and null means add mode, and
     * the later branches key off that.
     */
    @Autowired(name = "shell_address_editor")
    @JvmField
    var address : AddressEntiy? =null


    /**
     * Region parts are kept apart from the label, since the label holds only a display string
     * while the presenter takes each part. They are set from the injected address or from the
     * picker callback.
     */
    var  province: String? =""
    var city:String? =""
    var area:String? =""

    /**
     * Returns the opposite of the base class's answer.
     */
    override fun isTitleBarVisible(): Boolean = !super.isTitleBarVisible()

    override fun createPresenter(): AddressPresenter {
        return AddressPresenter()
    }

    override fun getLayoutId(): Int {
        return  R.layout.act_address_deatils
    }

    override fun initData() {
        if (address!=null){
            mViewBinding!!.etUserName.setText(address!!.addressee)
            mViewBinding!!.etUserPhone.setText(address!!.mobile)
            mViewBinding!!.tvChooseLocation.text =address!!.province+"　"+address!!.city+"　"+address!!.area
            mViewBinding!!.etDeatilAddress.setText(address!!.detail_address)
            mViewBinding!!.etZipCode.setText(address!!.post_code.toString())
            // The switch is on only when type is 1, and the save path maps it back to 1 or 0.
            mViewBinding!!.sbTheme.isChecked = address!!.type == 1

            province =address!!.province
            city =address!!.city
            area =address!!.area
        }else{
            // A new address starts with the switch on, so it is saved with type 1 unless the user
            // turns it off.
            mViewBinding!!.sbTheme.isChecked=true
        }

        val titleBar = getTitleBar()
        if (titleBar!=null){
            // The right title reads as delete only in edit mode; in add mode it is an empty
            // string.
            titleBar.setRightTitle(if (address!=null) "删除" else "")
            titleBar.setRightTitleColor(ContextCompat.getColor(this, R.color.common_text_color))
        }

    }

    override fun initView() {
        setClickable(mViewBinding!!.tvChooseLocation,mViewBinding!!.tvSaveAddress)
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun onClick(v: View?) {
        // The click is reported before dispatch, so both picker and save taps are tracked.
        ClickReporter.trackClick(this, v)
        if (v==mViewBinding!!.tvChooseLocation){
            val tertiarySelectorDialog = TertiarySelectorDialog()
            tertiarySelectorDialog.show(supportFragmentManager)
            // The callback replaces the label with the picker's display string and stores each
            // part, overwriting any values taken from the injected address.
            tertiarySelectorDialog.setOnClickTertiartListener(object : TertiarySelectorDialog.TertiaryLinstener{

                override fun callbackSelectBack(
                    data: String?,
                    province: String?,
                    city: String?,
                    area: String?
                ) {
                   mViewBinding!!.tvChooseLocation.text =data
                    this@AddressDeatilsActivity.province = province
                    this@AddressDeatilsActivity.city = city
                    this@AddressDeatilsActivity.area  = area

                }
            })
            // Returns so a picker tap never falls through to the save branch.
            return
        }
        if (v==mViewBinding!!.tvSaveAddress){

            // Checks follow the form's order and stop at the first failure, so each tap shows at
            // most one toast.
            if (TextUtils.isEmpty(AssignmentViewUtils.getEditText(mViewBinding!!.etUserName))) {
                ToastUtils.show("请输入联系人")
                return
            }
            if (TextUtils.isEmpty(AssignmentViewUtils.getEditText(mViewBinding!!.etUserPhone))) {
                ToastUtils.show("请输入联系电话")
                return
            }
            // The region fails only when all three parts are empty; a province with an empty city
            // and area still passes.
            if (TextUtils.isEmpty(province)&&TextUtils.isEmpty(city)&&TextUtils.isEmpty(area)) {
                ToastUtils.show("请选择地址")
                return
            }
            if (TextUtils.isEmpty(AssignmentViewUtils.getEditText(mViewBinding!!.etDeatilAddress))) {
                ToastUtils.show("请输入详细地址")
                return
            }

            // Update versus add is chosen by whether an address was injected, not by the form's
            // contents.
            if (address!=null){
                editorAddress()
            }else{
                addAddress()
            }

        }
    }

    @SingleClick
    private fun editorAddress() {

        // Takes the same arguments as addAddress plus the injected id; the zip code has no
        // required-field check in onClick.
        presenter!!.updateAddress(AssignmentViewUtils.getVerifiedText(mViewBinding!!.etUserName, "请输入联系人",true),
            AssignmentViewUtils.getVerifiedText(mViewBinding!!.etUserPhone, "请输入联系电话",true),
            province,
            city,
            area,
            AssignmentViewUtils.getVerifiedText(mViewBinding!!.etDeatilAddress, "请输入详细地址",true),
            AssignmentViewUtils.getEditText(mViewBinding!!.etZipCode),
            if (mViewBinding!!.sbTheme.isChecked) 1 else 0,address!!.id)

    }

    override fun onRightClick(v: View?) {
        RightClickTracker.trackRightClick(this, v)
        // Deletes by the injected address's id.
        presenter!!.deleteAddress(address!!.id)
    }

    override fun showAddress(obj: Any?) {


    }

    @SingleClick
    private fun addAddress() {
        // Type is sent as 1 when the switch is on and 0 otherwise.
        presenter!!.addAddress(AssignmentViewUtils.getVerifiedText(mViewBinding!!.etUserName, "请输入联系人",true),
            AssignmentViewUtils.getVerifiedText(mViewBinding!!.etUserPhone, "请输入联系电话",true),
            province,
            city,
            area,
            AssignmentViewUtils.getVerifiedText(mViewBinding!!.etDeatilAddress, "请输入详细地址",true),
            AssignmentViewUtils.getEditText(mViewBinding!!.etZipCode),
            if (mViewBinding!!.sbTheme.isChecked) 1 else 0)
    }

}
