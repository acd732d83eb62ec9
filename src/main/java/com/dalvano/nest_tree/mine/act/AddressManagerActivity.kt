/*
 * Lists the user's shipping addresses, lets rows be deleted by swiping, and opens the address
 * editor from two buttons. initView builds the swipe menu and the adapter before any data arrives.
 * The presenter's loadAddressList answers through showAddress, which fills the adapter, ends the
 * refresh animation and switches between the list and the empty view. The loaded flag makes
 * initData fetch only once; after that, onResume refetches on every return, so addresses added in
 * the editor appear without a manual pull.
 */
package com.dalvano.nest_tree.mine.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.PixelUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.AddressManagerAdapter
import com.dalvano.nest_tree.mine.databinding.ActAddressManagerBinding
import com.dalvano.nest_tree.mine.impl.AddressImpl
import com.dalvano.nest_tree.mine.p.AddressPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * Registered ARouter path; ApplySendBackActivity opens this screen with address type 2 in its
 * bundle.
 */
@Route(path = "/mine//manager_address")
class AddressManagerActivity : AppActivity<ActAddressManagerBinding, AddressPresenter>(),
    OnRefreshListener,
    AddressImpl {
    override fun initView() {
        getTitleBar()
        title = "我的地址"
        initSwipeMenu()
        // addressType is handed to the adapter here, so the injected value must already be set
        // when initView runs.
        addressManagerAdapter = AddressManagerAdapter(addressType)
        binding.includeAddressLayout.commonRecy.layoutManager = LinearLayoutManager(activity)
        binding.includeAddressLayout.commonRecy.adapter = addressManagerAdapter
        // Only pull-to-refresh is used: loadAddressList takes no page argument, so load-more is
        // switched off.
        binding.includeAddressLayout.commonRefreshLayout.setEnableLoadMore(false)
        binding.includeAddressLayout.commonRefreshLayout.setOnRefreshListener(this)
        setClickable(binding.tvAddAddress,binding.tvAdd)
    }

    private fun initSwipeMenu() {
        // Every row gets the same single right-side delete item, 98dp tall and dp_80 wide,
        // whatever its viewType.
        val mCreator: SwipeMenuCreator = SwipeMenuCreator { swipeMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int ->
            val item: SwipeMenuItem = SwipeMenuItem(activity)
            item.setImage(ResLoaderUtils.getDrawable(R.mipmap.ic_shell_recovery_delete))
            item.setHeight(PixelUtils.dp2px(context, 98f))
            item.setTextColor(ResLoaderUtils.getColor(R.color.white))
            item.setWidth((ResLoaderUtils.getDimension(R.dimen.dp_80)).toInt())
            rightMenu.addMenuItem(item)
        }
        binding.includeAddressLayout.commonRecy.setSwipeMenuCreator(mCreator)
        // Delete the swiped address on the server and from the list
        binding.includeAddressLayout.commonRecy.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, position: Int ->
            presenter.removeAddress(addressManagerAdapter.data[position]!!.id)
            addressManagerAdapter.removeAt(position)
            menuBridge.closeMenu()
        }
    }


    @JvmField
    @Autowired(name = "shell_recovery_address_type")
    var addressType: Int = 0

    lateinit var addressManagerAdapter: AddressManagerAdapter
    var addressList: List<AddressEntiy>? = null
    override fun getLayoutId(): Int = R.layout.act_address_manager
    /**
     * True until initData runs the first load; after that, onResume takes over reloading.
     */
    var loaded: Boolean = true
    override fun createPresenter(): AddressPresenter = AddressPresenter()

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadAddressList()
    }

    override fun initData() {
        if (loaded) {
            presenter.loadAddressList()
            loaded = false
        }
    }

    override fun isTitleBarVisible(): Boolean = !super.isTitleBarVisible()

    override fun getTransitionAnimId(): Int {
        return 0
    }
    override fun showAddress(obj: Any?) {
        binding.includeAddressLayout.commonRefreshLayout.finishRefresh(true)
        // Only null switches to the flNoAddress view and hides the list and tvAddAddress; any
        // non-null list, even an empty one, keeps the list shown.
        addressList = obj as List<AddressEntiy>?
        addressManagerAdapter.setList(addressList)
        binding.flNoAddress.visibility = if (addressList == null) View.VISIBLE else View.GONE
        binding.tvAddAddress.visibility = if (addressList == null) View.GONE else View.VISIBLE
        binding.includeAddressLayout.commonRefreshLayout.visibility =
            if (addressList == null) View.GONE else View.VISIBLE
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Both buttons open the same editor route, so whichever one is visible behaves alike.
        when (view) {
            binding.tvAddAddress -> {
                NAV.navigateWithDefaultAnim(context as AddressManagerActivity,
                    "/mine//address_editor_or_add")
            }
            binding.tvAdd -> {
                NAV.navigateWithDefaultAnim(context as AddressManagerActivity,
                    "/mine//address_editor_or_add")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 不是首次加载时，需要刷新
        if (!loaded) {
            presenter.loadAddressList()
        }
    }
}
