/*
 * Provides an abstract activity base that wraps each page layout in a shared container and binds
 * it through reflection. It then walks subclasses through a fixed start-up: setupBase, optional
 * EventBus registration, initView, onRestoreState and initData. The LoadSir status service
 * registers on pageView, the inflated page layout, so switching between loading, empty, no-network
 * and content replaces only that page area. Lifecycle overrides pair setup with release: the
 * network receiver lives from onResume to onPause, and EventBus and handler callbacks end in
 * onDestroy. Launches for a result can carry a callback, which onActivityResult routes back once
 * by request code.
 */
package com.dalvano.nest_tree.lib_base.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.FrameMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.lib_base.R;
import com.dalvano.nest_tree.lib_base.action.ActivityAction;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.action.HandlerAction;
import com.dalvano.nest_tree.lib_base.action.KeyboardAction;
import com.dalvano.nest_tree.lib_base.action.TitleBarAction;
import com.dalvano.nest_tree.lib_base.app.AppConfig;
import com.dalvano.nest_tree.lib_base.databinding.ActivityBaseBinding;
import com.dalvano.nest_tree.lib_base.helper.DoubleClickExitDetector;
import com.dalvano.nest_tree.lib_base.impl.INetView;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.dalvano.nest_tree.lib_base.receiver.NetworkBroadcastReceiver;
import com.dalvano.nest_tree.lib_base.status.EmptyStatus;
import com.dalvano.nest_tree.lib_base.status.LoadingStatus;
import com.dalvano.nest_tree.lib_base.status.NoneNetStatus;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.dalvano.nest_tree.lib_base.utils.FixMemLeakUtils;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must extend this class directly with a concrete ViewBinding type argument, because
 * onCreate reads VB from getGenericSuperclass and calls that class's static bind(View).
 */
public abstract class  BaseActivity<VB extends ViewBinding> extends AppCompatActivity
        implements ActivityAction,
        ClickAction,
        HandlerAction,
        TitleBarAction,
        BundleAction,
        KeyboardAction,
        INetView {

    /**
     * 标题栏对象
     */
    public TitleBar titleBar;

    /**
     * 沉浸式状态栏对象
     */
    private ImmersionBar immersionBar;

    /**
     * 状态页管理类
     */
    private LoadService loadService;

    /**
     * 当前页布局view
     */
    private View pageView;
    /**
     * ActivityBaseBinding
     */
    private ActivityBaseBinding baseBinding;

    /**
     * Binding for pageView, set by reflection in onCreate. It stays null if finding or invoking
     * bind fails, since the exception is only printed.
     */
    public VB binding;
    /**
     * Aliases of binding, set together with it.
     */
    public VB mViewBinding;
    public VB mBinding;

    /**
     * A new receiver is created in each onResume and set back to null in onPause, so a non-null
     * value means it is currently registered.
     */
    private NetworkBroadcastReceiver networkReceiver;
    private GestureDetector gestureDetector;
    /**
     * Activity 回调
     */
    private SparseArray<OnActivityCallback> mActivityCallbacks;
    //---双击退出------
    private DoubleClickExitDetector exitDetector;
    /**
     * Built on the first showDialog and reused afterwards. It is not cancelable, so only
     * hideDialog, which onDestroy also calls, dismisses it.
     */
    private AlertDialog loadingDialog;


    /**
     * Order matters here. Soft-input mode and requested orientation are set before super.onCreate,
     * and ARouter injection follows it so injected fields are ready before initActivity. The
     * binding must exist before initParallaxBack and initActivity run. isLandscape returning false
     * gives portrait; true gives landscape.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (AppConfig.isDebug()) {
            getClass().getSimpleName();
        }
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //屏幕竖屏开关状态--
        setRequestedOrientation(!isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        //创建 容器 baseActivity
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        //设置当前页布局的父容器
        pageView = getLayoutInflater().inflate(getLayoutId(), null);
        // Clears any children the base layout declares in the container, leaving the page as its
        // only child. pageView is inflated without a parent and is also the view LoadSir later
        // registers on.
        baseBinding.containerLayout.removeAllViews();
        baseBinding.containerLayout.addView(pageView);
        //显示containerBinding页
        setContentView(baseBinding.getRoot());

        //反射封装当前页面对应的VB
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        // The ParameterizedType cast above needs the direct superclass to be BaseActivity<X>.
        // Index 0 is X, which must be a plain class for this cast to Class to succeed.
        Class<VB> clazz = (Class<VB>) actualTypeArguments[0];
        try {
            // Generated bindings expose a static bind(View), so invoke gets a null receiver.
            // InvocationTargetException wraps failures thrown by bind itself, such as a required
            // view id missing from pageView.
            binding = (VB) clazz.getDeclaredMethod("bind", View.class).invoke(null, pageView);
            mViewBinding = binding;
            mBinding = binding;
        } catch (NoSuchMethodException | IllegalAccessException |
                 InvocationTargetException e) {
            e.printStackTrace();
        }

        //初始化----------
        //左右滑动返回
        initParallaxBack();
        // This only toggles the title bar inside the base container; getTitleBar never reads
        // baseBinding.titleBar.
        baseBinding.titleBar.setVisibility(isTitleBarVisible() ? View.VISIBLE : View.GONE);

        //子类调用
        initActivity(savedInstanceState);
    }

    /**
     * 侧滑关闭相关配置
     */
    private void initParallaxBack() {
        //左右滑动返回
        if (isParallaxBackEnabled()) {
            // The layout obtained here is configured with plain int values; edge flag and layout
            // type come from the overridable hooks below.
            ParallaxBackLayout backLayout = ParallaxHelper.getParallaxBackLayout(this, true);
            //设置边缘滑动模式
            backLayout.setEdgeMode(1);
            //设置边缘滑动方向
            backLayout.setEdgeFlag(getParallaxEdgeFlag());
            //设置滑动布局类型
            backLayout.setLayoutType(getParallaxLayoutType(), null);
            //滑动状态变化时隐藏键盘
            backLayout.setSlideCallback(new ParallaxBackLayout.ParallaxSlideCallback() {
                @Override
                public void onStateChanged(int state) {
                    // Any change of slide state hides the soft keyboard for the focused view, so
                    // it does not stay open while the page is dragged away.
                    hideKeyboard(getCurrentFocus());
                }

                @Override
                public void onPositionChanged(float offset) {

                }
            });
        }
    }

    @Override
    public Activity getActivity() {
        return ActivityAction.super.getActivity();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself rather than the application context, so dialogs and themed
        // views built from it use this activity's theme.
        return this;
    }

    @Override
    public void startActivity(Class clazz) {
        ActivityAction.super.startActivity(clazz);
    }

    @Override
    public Bundle getBundle() {
        // Holds the current intent's extras, which are null when the intent carries none.
        // onNewIntent replaces the intent, so later reads see the newest extras.
        return getIntent().getExtras();
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        ActivityManager.getInstance().finish();
    }

    /**
     * 获取当前页布局的父容器
     *
     * @return
     */
    public ViewGroup getContentRoot() {
        // android.R.id.content is the framework frame that holds baseBinding's root after
        // setContentView, one level above the base container.
        return findViewById(android.R.id.content);

    }

    /**
     * @param isDarkFont 状态栏字体是否为深色
     */
    public ImmersionBar createImmersionBar(boolean isDarkFont) {
        // Builds the same chain as createDefaultImmersionBar, except the caller chooses the
        // dark-font flag. The result is neither cached in immersionBar nor initialised here, so
        // the caller must call init().
        return ImmersionBar.with(this)
                .statusBarDarkFont(isDarkFont)
                .transparentStatusBar()
                .navigationBarColor(getStatusBarColor())
                .hideBar(isNavigationBarHidden() ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                .keyboardEnable(isFitsSystemEnabled())
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * @return
     */
    @SuppressLint("ResourceType")
    @NonNull
    public ImmersionBar createDefaultImmersionBar() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .transparentStatusBar()
                .navigationBarColor(getStatusBarColor())
                .hideBar(isNavigationBarHidden() ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                .keyboardEnable(isFitsSystemEnabled())
                .autoDarkModeEnable(true, 0.2f);
    }


    /**
     * 深色模式下返回深色背景，否则返回白色
     *
     * @return
     */
    @ColorRes
    public int getStatusBarColor() {

        // Returns a colour resource id, not a colour value. Both immersion-bar builders pass it to
        // navigationBarColor, so it colours the navigation bar while the status bar stays
        // transparent.
        if (DarkModeUtils.isDarkMode(this)) {
            return R.color.base_color_181818;
        } else {
            return R.color.white;
        }
    }

    @NonNull
    public ImmersionBar getImmersionBar() {
        // Built once, lazily, from the hook values at that moment; overriding hooks such as
        // isStatusBarDarkFont later does not rebuild it.
        if (immersionBar == null) {
            immersionBar = createDefaultImmersionBar();
        }

        return immersionBar;
    }


    //---子类重写方法----

    /**
     * @param savedInstanceState
     */
    public void initActivity(Bundle savedInstanceState) {

        // setupBase runs first so the title-bar listener, immersion bar and exitDetector exist
        // before initView. EventBus registers before initView so events posted during it reach
        // this instance. initData runs last, after onRestoreState has applied any saved state. An
        // override of initActivity must call super to keep this order.
        setupBase();


        //EventBus初始化
        if (isEventBusEnabled()) {
            // Registration works even without subclass handlers, because onEventBus and
            // onReceiveStickyEvent below are @Subscribe methods. The unregister in onDestroy uses
            // the same isEventBusEnabled check.
            EventBus.getDefault().register(this);
        }


        initView();

        onRestoreState(savedInstanceState);

        initData();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // createTitleBar may return null. Then nothing is cached and each later call tries to
        // create it again.
        if (titleBar == null) {
            titleBar = createTitleBar(getContentRoot());
        }

        return titleBar;
    }

    /**
     * 标题栏对象
     *
     * @return
     */
    @Override
    public TitleBar createTitleBar(ViewGroup parent) {


        return TitleBarAction.super.createTitleBar(parent);
    }

    public void setupBase() {
        setupRootClickListener();
        // getTitleBar first runs here, so the title bar is created during setupBase. The activity
        // becomes its listener, routing left, title and right clicks to the overrides below.
        // exitDetector is created only in this method, so double-click exit depends on setupBase
        // having run.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }

        //设置沉浸式状态栏
        if (isImmersionBarEnabled()) {
            getImmersionBar().init();
            if (getTitleBar() != null) {
                // Hands the title bar to ImmersionBar so it can be offset below the transparent
                // status bar. This happens only when immersion is enabled.
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }

        //双击退出
        exitDetector = new DoubleClickExitDetector(this, "再按一次退出", 2000);
    }

    public void setupRootClickListener() {
        // A click on the empty content area hides the keyboard. Child views that handle clicks
        // themselves consume the event before it reaches the root.
        getContentRoot().setOnClickListener(this::onRootClick);
    }

    private void onRootClick(View view) {
        hideKeyboard(getCurrentFocus());
    }

    /**
     * EventBus 消息事件
     *
     * @param type 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBus(Object type) {
    }

    /**
     * Both handlers take Object, so with EventBus's default event inheritance they receive every
     * posted event; subclasses override them and check the type. This one also receives the last
     * sticky event of each type when the activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(Object type) {
    }

    //---键盘事件 start-----
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Resumed BaseFragment children get the key event first, in fragment-manager order. The
        // first one that returns true ends dispatch; otherwise the activity's normal dispatch
        // runs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (((BaseFragment) fragment).dispatchKeyEvent(event)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
//---键盘事件 end-----

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, while the focused view is still reachable.
        hideKeyboard(getCurrentFocus());
        super.finish();
        // A non-zero getTransitionAnimId replaces the exit animation and drops the enter one. For
        // an id A the call becomes (0, A); for 0 it falls back to left_in_activity and
        // left_out_activity.
        overridePendingTransition(
                getTransitionAnimId() != 0 ? 0 : R.anim.left_in_activity,
                getTransitionAnimId() != 0 ? getTransitionAnimId() : R.anim.left_out_activity
        );
    }

    /**
     * Every subclass must implement this. Returning 0 keeps the default finish animations.
     */
    public abstract int getTransitionAnimId();


    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAllCallbacks();
        hideDialog();
        baseBinding = null;
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        onPostDestroy();

        FixMemLeakUtils.fixMemLeak(ContextProvider.getInstance().getContext());

    }

    public void onPostDestroy() {
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {

        // Passes true whatever nonRoot is, so the task moves back even when this activity is not
        // the root of its task.
        return super.moveTaskToBack(true);
    }

    @Override
    public void onBackPressed() {
        // With double-click exit on, back proceeds only when exitDetector.click() returns true;
        // otherwise the press is swallowed.
        if (isDoubleClickExitEnabled()) {
            if (exitDetector.click()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeftClick(View view) {
        // Subclasses return true from isLeftClickConsumed when they handle the left title-bar
        // button themselves. Otherwise the button acts as back, including the double-click exit
        // check.
        if (isLeftClickConsumed()) {
            return;
        }
        onBackPressed();
    }

    /**
     * 左侧点击是否消耗
     *
     * @return
     */
    public boolean isLeftClickConsumed() {
        return false;
    }


    /**
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent and getBundle would keep returning the launch intent.
        setIntent(intent);
    }

    /**
     * 重新加载数据
     */
    public void onReload() {
        // Each LoadSir retry listener below ends here, so a reload reruns initData without
        // rerunning initView.
        initData();
    }

    public void showLoading() {
        // loadService is registered once on pageView, by whichever show method is called first,
        // and that call's listener stays the retry handler. Later calls only switch the displayed
        // callback.
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(pageView, this::onLoadRetry);
        }
        loadService.showCallback(LoadingStatus.class);

    }

    private void onLoadRetry(View view) {
        onReload();
    }


    @Override
    public void showContent() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(pageView, this::onSuccessRetry);
        }
        loadService.showSuccess();

    }

    private void onSuccessRetry(View view) {
        onReload();
    }

    @Override
    public void showEmpty() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(pageView, this::onEmptyRetry);
        }
        loadService.showCallback(EmptyStatus.class);

    }

    private void onEmptyRetry(View view) {
        onReload();
    }

    @Override
    public void showLoading(View view) {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(pageView, this::onLoadingRetry);
        }
        loadService.showCallback(LoadingStatus.class);

    }

    private void onLoadingRetry(View view) {
        onReload();
    }


    public void showNoNetwork() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(pageView, v -> {

            });
        }
        loadService.showCallback(NoneNetStatus.class);

    }

    @Override
    public void showRetry() {
        showContent();
    }

    @Override
    public void showLoading2() {
        showEmpty();
    }

    @Override
    public void showError2() {
        onReload();
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        // Skips showing once the activity is finishing or destroyed, since a dialog needs a live
        // window token. A later call on a live activity reuses the stored dialog.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this)
                    .setView(new ProgressBar(this))
                    .setCancelable(false)
                    .create();
        }
        // The isShowing check makes repeated calls harmless: there is only ever one dialog on
        // screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void openActivityByClass(Class<? extends Activity> clazz) {
        startActivityByClass(clazz);
    }

    /**
     * 显示标题栏
     */
    public void showTitleBar() {
        // Reveals the bar that isTitleBarVisible hides by default. Call it only while baseBinding
        // exists, between onCreate and onDestroy.
        baseBinding.titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * 标题栏对象，同 getTitleBar
     */
    public TitleBar getMTitleBar() {
        return getTitleBar();
    }

    /**
     * @return
     */
    public boolean isParallaxBackEnabled() {
        // Read once, in onCreate through initParallaxBack, so a later change in the answer has no
        // effect.
        return true;
    }

    /**
     * 状态栏字体是否为深色
     */
    public boolean isStatusBarDarkFont() {


        // Read only when getImmersionBar first builds the default immersion bar.
        return true;
    }

    public int getEdgeMode() {
        return 1;
    }

    public int getParallaxEdgeFlag() {
        // Passed straight to setEdgeFlag in initParallaxBack.
        return 1;
    }

    public int getParallaxLayoutType() {
        // Passed to setLayoutType together with a null second argument.
        return 0;
    }

    public boolean isTitleBarVisible() {
        // Read once in onCreate; showTitleBar can still reveal the bar afterwards.
        return false;
    }


    /**
     * 状态栏设置
     */
    public boolean isImmersionBarEnabled() {
        // When false, setupBase neither initialises the immersion bar nor attaches the title bar
        // to it.
        return true;
    }

    public boolean isFitsSystemEnabled() {
        // Used as ImmersionBar's keyboardEnable flag in both builders.
        return false;
    }

    public boolean isNavigationBarHidden() {
        // true selects FLAG_HIDE_NAVIGATION_BAR and false selects FLAG_SHOW_BAR, in both builders.
        return false;
    }

    public boolean isTranslucentBar() {
        return false;
    }

    public boolean isLandscape() {
        // Read before super.onCreate to choose the requested orientation.
        return false;
    }

    public boolean isDoubleClickExitEnabled() {
        // exitDetector is created in setupBase, so this hook also relies on setupBase having run.
        return false;
    }

    public boolean isEventBusEnabled() {
        // Must return the same value in initActivity and in onDestroy, so registration and
        // unregistration pair up.
        return false;
    }


    /**
     * Called between initView and initData with the bundle from onCreate, which is null on a fresh
     * start.
     */
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

        super.onResume();

        //注册网络广播
        IntentFilter filter = new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver for CONNECTIVITY_ACTION is registered on every resume and unregistered in
        // onPause, so it only runs while the page is in the foreground.
        networkReceiver = new NetworkBroadcastReceiver();
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        //注销网络广播
        if (networkReceiver != null) {
            // Setting the field to null after unregistering stops a second pause from
            // unregistering the same receiver again, which Context rejects with
            // IllegalArgumentException.
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        super.onPause();
    }

    /**
     * 将结果分发给 startActivityWithCallback 注册的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Callbacks are one-shot: after onResult the entry is removed. Returning early skips
        // super, so fragments do not also receive this result; unmatched request codes go to
        // normal dispatch.
        if (mActivityCallbacks!=null) {
            OnActivityCallback activityCallback = mActivityCallbacks.get(requestCode);
            if (activityCallback!= null) {
                activityCallback.onResult(resultCode,data);
                mActivityCallbacks.remove(requestCode);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param requestCode
     * @param options
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        //隐藏键盘
        hideKeyboard(getCurrentFocus());

        // Activity's plain startActivity overloads route through this three-argument method with
        // request code -1. So ordinary launches also hide the keyboard and use the ios_in and
        // ios_out window animations.
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(
                R.anim.ios_in_window, R.anim.ios_out_window

        );

    }

    /**
     * Activity 回调接口
     */
    public interface OnActivityCallback {
        /**
         * 结果回调
         *
         * @param resultCode 结果码
         * @param data       数据
         */
        void onResult(int resultCode, @Nullable Intent data);
    }

    /**
     * 启动 Activity 并设置回调监听
     *
     * @param intent   意图
     * @param callback 回调对象
     */
    public void startActivityWithCallback(Intent intent, OnActivityCallback callback) {
        startActivityWithCallback(intent, null, callback);
    }

    /**
     * 启动 Activity 并设置回调监听
     *
     * @param intent   意图
     * @param options  参数
     * @param callback 回调对象
     */
    public void startActivityWithCallback(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            // Starts with capacity 1, since one launch is usually pending at a time; the array
            // grows as more entries are added.
            mActivityCallbacks = new SparseArray<>(1);
        }

        // 请求码必须在 2 的 16 次方以内
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));

        // nextInt(65536) yields 0 to 65535, which fits the 16-bit limit FragmentActivity places on
        // request codes. The callback is stored before launching so the result can find it.
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }


    /**
     * 启动 Activity 并设置回调监听
     *
     * @param clazz    要跳转的 Activity 类型
     * @param callback 回调对象
     */
    public void startActivityWithCallback(Class<? extends Activity> clazz, OnActivityCallback callback) {
        // Builds an explicit Intent for clazz, with this activity as context and no options.
        startActivityWithCallback(new Intent(this, clazz), null, callback);
    }

    /**
     * 重写super.getResources()，使用默认配置（如字体缩放）更新资源
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {


        Resources resources = super.getResources();

        // A fresh Configuration after setToDefaults has a fontScale of 1.0, and it is applied on
        // every call. So with a system font scale of 1.3, text in this activity is still measured
        // at 1.0.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return resources;


    }

    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the string and forwards to the CharSequence overload, so both paths also update
        // the title bar.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // getTitleBar may create the title bar here if it does not exist yet.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public void enableFrameMetrics() {
        // Each call starts a new HandlerThread, and the frame-metrics listener runs on that thread
        // rather than the main thread. The listener is attached only on API 24 (N) and above.
        final HandlerThread handlerThread = new HandlerThread("FrameMetrics");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getWindow().addOnFrameMetricsAvailableListener(new Window.OnFrameMetricsAvailableListener() {
                @Override
                public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
                    // 检查每一帧的信息
                    FrameMetrics cloneFrameMetrics;
                    // The window reuses the FrameMetrics instance it passes in for later frames,
                    // so values are read from a copy.
                    cloneFrameMetrics = new FrameMetrics(frameMetrics);

                    String aniDurationStr = "ANIMATION_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION);
                    String commandDurationStr = "COMMAND_ISSUE_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION);
                    String drawDurationStr = "DRAW_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.DRAW_DURATION);
                    String drawFrameStr = "FIRST_DRAW_FRAME : " + cloneFrameMetrics.getMetric(FrameMetrics.FIRST_DRAW_FRAME);
                    String inputHandDurationStr = "INPUT_HANDLING_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
                    String vsyncTimeStr = "INTENDED_VSYNC_TIMESTAMP : " + cloneFrameMetrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
                    String measureDurationStr = "LAYOUT_MEASURE_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
                    String swapBufferDurationStr = "SWAP_BUFFERS_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
                    String syncDurationStr = "SYNC_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.SYNC_DURATION);
                    String totalDurationStr = "TOTAL_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
                    String unknownDurationStr = "UNKNOWN_DELAY_DURATION : " + cloneFrameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
                    String vsyncTimeStampStr = "VSYNC_TIMESTAMP : " + cloneFrameMetrics.getMetric(FrameMetrics.VSYNC_TIMESTAMP);
                }
            }, handler);

        }
    }

    //---KeyboardAction-----
    @Override
    public void hideKeyboard(View view) {
        // Keyboard helpers forward to KeyboardAction's defaults unchanged; hideKeyboard is the one
        // called from finish, root clicks, slide changes and result launches.
        KeyboardAction.super.hideKeyboard(view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardAction.super.showKeyboard(view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardAction.super.toggleSoftInput(view);
    }

    //---BundleAction-----
    @Override
    public boolean getBoolean(String name) {
        // Bundle getters forward to BundleAction's defaults unchanged; getBundle above supplies
        // the current intent's extras.
        return BundleAction.super.getBoolean(name);
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        return BundleAction.super.getBoolean(name, defaultValue);
    }

    @Override
    public double getDouble(String name) {
        return BundleAction.super.getDouble(name);
    }

    @Override
    public double getDouble(String name, int defaultValue) {
        return BundleAction.super.getDouble(name, defaultValue);
    }

    @Override
    public float getFloat(String name) {
        return BundleAction.super.getFloat(name);
    }

    @Override
    public float getFloat(String name, int defaultValue) {
        return BundleAction.super.getFloat(name, defaultValue);
    }

    @Override
    public int getInt(String name) {
        return BundleAction.super.getInt(name);
    }

    @Override
    public int getInt(String name, int defaultValue) {
        return BundleAction.super.getInt(name, defaultValue);
    }

    @Override
    public ArrayList getIntegerArrayList(String name) {
        return BundleAction.super.getIntegerArrayList(name);
    }

    @Override
    public long getLong(String name) {
        return BundleAction.super.getLong(name);
    }

    @Override
    public long getLong(String name, int defaultValue) {
        return BundleAction.super.getLong(name, defaultValue);
    }

    @Override
    public Parcelable getParcelable(String name) {
        return BundleAction.super.getParcelable(name);
    }

    @Override
    public Serializable getSerializable(String name) {
        return BundleAction.super.getSerializable(name);
    }

    @Override
    public String getString(String name) {
        return BundleAction.super.getString(name);
    }

    @Override
    public ArrayList getStringArrayList(String name) {
        return BundleAction.super.getStringArrayList(name);
    }

    //---ClickAction-----
    @Override
    public void onClick(View view) {
        // Click helpers forward to ClickAction's defaults without changing their behaviour.
        ClickAction.super.onClick(view);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        ClickAction.super.setOnClickListener(listener, ids);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener, View... views) {
        ClickAction.super.setOnClickListener(listener, views);
    }

    @Override
    public void setOnClickListener(int... ids) {
        ClickAction.super.setOnClickListener(ids);
    }

    @Override
    public void setOnClickListener(View... views) {
        ClickAction.super.setOnClickListener(views);
    }

    //---HandlerAction-----
    @Override
    public Handler getHandler() {
        // Handler helpers forward to HandlerAction's defaults. onDestroy calls removeAllCallbacks
        // after super.onDestroy.
        return HandlerAction.super.getHandler();
    }

    @Override
    public boolean post(Runnable runnable) {
        return HandlerAction.super.post(runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerAction.super.postAtTime(runnable, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerAction.super.postDelayed(runnable, delayMillis);
    }

    @Override
    public void removeAllCallbacks() {
        HandlerAction.super.removeAllCallbacks();
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        HandlerAction.super.removeCallbacks(runnable);
    }

    //---TitleBarAction-----
    @Override
    public Drawable getLeftIcon() {
        // Title-bar getters, setters and callbacks forward to TitleBarAction's defaults.
        // onLeftClick is the only title-bar callback this class replaces.
        return TitleBarAction.super.getLeftIcon();
    }

    @Override
    public CharSequence getLeftTitle() {
        return TitleBarAction.super.getLeftTitle();
    }

    @Override
    public Drawable getRightIcon() {
        return TitleBarAction.super.getRightIcon();
    }

    @Override
    public CharSequence getRightTitle() {
        return TitleBarAction.super.getRightTitle();
    }

    @Override
    public void onRightClick(View view) {
        TitleBarAction.super.onRightClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarAction.super.onTitleClick(view);
    }

    @Override
    public void setLeftIcon(int id) {
        TitleBarAction.super.setLeftIcon(id);
    }

    @Override
    public void setLeftIcon(Drawable drawable) {
        TitleBarAction.super.setLeftIcon(drawable);
    }

    @Override
    public void setLeftTitle(int id) {
        TitleBarAction.super.setLeftTitle(id);
    }

    @Override
    public void setLeftTitle(CharSequence text) {
        TitleBarAction.super.setLeftTitle(text);
    }

    @Override
    public void setRightIcon(int id) {
        TitleBarAction.super.setRightIcon(id);
    }

    @Override
    public void setRightIcon(Drawable drawable) {
        TitleBarAction.super.setRightIcon(drawable);
    }

    @Override
    public void setRightTitle(int id) {
        TitleBarAction.super.setRightTitle(id);
    }

    @Override
    public void setRightTitle(CharSequence text) {
        TitleBarAction.super.setRightTitle(text);
    }
}
