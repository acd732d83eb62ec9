/*
 * Hosts the four-page main screen: a ViewPager2 backed by MainTabPagerAdapter, and a tab bar built
 * from parallel title and icon arrays, with each one kept in step with the other. onCreate starts
 * the analytics, crash-reporting and customer-service SDKs, and initView builds the tabs. Badges
 * find their tab by its localised title through findTabIndex, so tabTitles must be filled before
 * any badge call. The cart count arrives through showCart after the presenter reloads the cart on
 * resume or on event 11103. The recovery tab shows a dot while AppGlobal reports a non-zero
 * recovery game count.
 */
package com.melvetix.gameplay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_base.app.AppConfig;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.melvetix.gameplay.R;
import com.melvetix.gameplay.adapter.MainTabPagerAdapter;
import com.melvetix.gameplay.databinding.ActivityMainBinding;
import com.melvetix.gameplay.entity.TabEntity;
import com.melvetix.gameplay.impl.MainTabImpl;
import com.melvetix.gameplay.present.MainTabPresenter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main//main")
public class MainTabActivity extends AppActivity<ActivityMainBinding, MainTabPresenter> implements MainTabImpl {
	
	
	/**
	 * Unselected icons, in the same order as tabTitles. setupTabs reads index i of both icon
	 * arrays for each title, so all three arrays need the same length and order.
	 */
	private final int[] tabIconsNormal = new int[]{
			R.mipmap.tab_home,
			R.mipmap.tab_recycle,
			R.mipmap.tab_shop,
			R.mipmap.tab_user};
	
	private final int[] tabIconsSelected = new int[]{
			R.mipmap.tab_home_s,
			R.mipmap.tab_recycle_s,
			R.mipmap.tab_shop_s,
			R.mipmap.tab_user_s};
	
	/**
	 * Localised titles in tab order: home, recovery, cart, mine. The array is null until initView
	 * runs, and findTabIndex falls back to 0 in that case.
	 */
	public String[] tabTitles;
	
	private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
	
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}
	
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}
	
	@Override
	public int getTransitionAnimId() {
		return 0;
	}
	
	@Override
	public MainTabPresenter createPresenter() {
		return new MainTabPresenter();
	}
	
	/**
	 * Inverts the base class default rather than returning a fixed value.
	 */
	@Override
	public boolean isDoubleClickExitEnabled() {
		return !super.isDoubleClickExitEnabled();
	}
	
	@Override
	public boolean isNavigationBarHidden() {
		return !super.isNavigationBarHidden();
	}
	
	/**
	 * 显示购物车列表
	 */
	@Override
	public void showCart(@Nullable List<CartItemBean> list) {
		// A null or empty list clears the cart badge. Otherwise the badge shows the item count:
		// three items put 3 on index 2, the cart tab, shifted by the margin offsets.
		if (list == null || list.size() == 0) {
			binding.tabLayout.hideMsg(findTabIndex(getString(R.string.tab_cart)));
		} else {
			binding.tabLayout.showMsg(findTabIndex(getString(R.string.tab_cart)), list.size());
			binding.tabLayout.setMsgMargin(findTabIndex(getString(R.string.tab_cart)), -10, 5);
		}
	}
	
	
	@Override
	public void initView() {
		tabTitles = new String[]{getString(R.string.tab_home), getString(R.string.tab_recovery), getString(R.string.tab_cart), getString(R.string.tab_mine)};
		setupTabs();
	}
	
	@Override
	public void initData() {
	
	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUmeng();
		initCrashReport();
		initCustomerService();
	}
	
	@Override
	public void onEventBus(Object event) {
		super.onEventBus(event);
		if (event instanceof RxDataEvent) {
			RxDataEvent<?> dataEvent = ((RxDataEvent<?>) event);
			switch (dataEvent.code) {
				//返回首页
				case 11101:
					// Starts this activity again, then jumps to page 0 without animation.
					startActivity(new Intent(this, MainTabActivity.class));
					binding.viewPager.setCurrentItem(0, false);
					break;
				
				//刷新购物车数据
				case 11103:
					presenter.loadCartList();
					break;
				
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//更新购物车数据
		if (!KVUtils.getInstance().isLoggedIn()) {
			// Logged-out users get no cart badge. Logged-in users trigger a cart reload, so
			// showCart can refresh the count.
			binding.tabLayout.hideMsg(findTabIndex(getString(R.string.tab_cart)));
		} else {
			presenter.loadCartList();
		}
	}
	
	private void initCrashReport() {
		CrashReport.initCrashReport(getContext(), "YOUR_BUGLY_APP_ID", AppConfig.isDebug());
	}
	
	private void initCustomerService() {
		//全局初始化客服
		MQConfig.init(getContext(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
			@Override
			public void onSuccess(String s) {
			
			}
			
			@Override
			public void onFailure(int i, String s) {
			
			}
		});
		//开启客服
		MQManager.getInstance(getContext()).openMeiqiaService();
	}
	private void setupTabs() {
		binding.viewPager.setAdapter(new MainTabPagerAdapter(this));
		// A limit of 5 is above the four pages, so every page stays attached once it is created.
		binding.viewPager.setOffscreenPageLimit(5);
		// Swiping is off, so pages change only through the tab bar or through code.
		binding.viewPager.setUserInputEnabled(false);
		for (int i = 0; i < tabTitles.length; i++) {
			tabEntities.add(new TabEntity(tabTitles[i], tabIconsSelected[i], tabIconsNormal[i]));
		}
		binding.tabLayout.setTabData(tabEntities);
		binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabReselect(int position) {
				// Reselecting the first tab posts event 11102 with an empty payload.
				if (position ==0){
					EventBusUtils.post(new RxDataEvent(11102,""));
				}
			}
			
			@Override
			public void onTabSelect(int position) {
				// The cart tab runs the CheckLogin method, then reads the token itself. With no
				// token, both the bar and the pager go back to page 0, so the cart page is not
				// opened.
				if (tabTitles[position].equals(getString(R.string.tab_cart))){
					//校验是否登录
					requireLogin();
					if (TextUtils.isEmpty(getShellToken())) {
						binding.tabLayout.setCurrentTab(0);
						binding.viewPager.setCurrentItem(0, false);
					}else {
						binding.viewPager.setCurrentItem(position,false);
					}
				}else {
					binding.viewPager.setCurrentItem(position,false);
				}
				
				// Index 1 is the recovery tab in tabTitles order. Opening it clears its marker,
				// and any other tab shows the dot again if AppGlobal still reports recovery games.
				if (position == 1) {
					//进入回收界面时
					binding.tabLayout.hideMsg(findTabIndex(getString(R.string.tab_recovery)));
				}else {
					if (new AppGlobal.ShellGlobal().getRecoveryGameCount()!=0){
						//切换其他界面的时候
						binding.tabLayout.showDot(findTabIndex(getString(R.string.tab_recovery)));
					}
				}
				
			}
		});
		// Moves the tab bar to match when the page changes from code, such as the event-driven
		// jump to page 0.
		binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				binding.tabLayout.setCurrentTab(position);
			}
		});
		binding.viewPager.setCurrentItem(0,false);
		//回收列表
		if (new AppGlobal.ShellGlobal().getRecoveryGameCount()!=0){
			binding.tabLayout.showDot(findTabIndex(getString(R.string.tab_recovery)));
		}
	}
	
	/**
	 * Linear search over tabTitles. An unknown title or a null array returns 0, so a miss lands
	 * the badge on the home tab.
	 */
	private int findTabIndex(String tab) {
		if (tabTitles==null){
			return 0;
		}
		for (int i = 0; i < tabTitles.length; i++) {
			if (tabTitles[i].equals(tab)) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Initialises the Umeng SDK with the phone device type and the push secret.
	 */
	private String initUmeng() {
		UMConfigure.init(getContext(),"YOUR_UMENG_APP_KEY","android", UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_PUSH_SECRET");
		return "UMENG -->> init UMENG";
	}
	
	/**
	 * 登录校验，由 CheckLogin 切面处理
	 */
	@CheckLogin
	public void requireLogin() {
	}
	
	
}
