/*
 * Abstract Fragment base that inflates its ViewBinding by reflection, loads data once on the first
 * resume of each view, and lays a LoadSir status layer over its root view. onCreateView reads the
 * subclass's binding type argument and calls that type's static inflate. onViewCreated registers
 * with EventBus if enabled and then runs initView and initData. The first onResume calls loadData;
 * later resumes go to onActivityResumed or onFragmentResumed. The status methods share one
 * LoadService, created by whichever is called first, and most of them route its retry tap through
 * showError2 to loadData. The remaining Action methods forward to static helpers, passing this
 * fragment as the first argument.
 */
package com.dalvano.nest_tree.lib_base.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import base.app.core.action.helper.ActivityHelper;
import base.app.core.action.helper.BundleHelper;
import base.app.core.action.helper.ClickReporter;
import base.app.core.action.helper.HandlerHelper;
import base.app.core.action.helper.KeyboardHelper;
import base.app.core.action.helper.ResourcesHelper;

import com.dalvano.nest_tree.lib_base.action.ActivityAction;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.action.HandlerAction;
import com.dalvano.nest_tree.lib_base.action.KeyboardAction;
import com.dalvano.nest_tree.lib_base.action.ResourcesAction;
import com.dalvano.nest_tree.lib_base.impl.INetView;
import com.dalvano.nest_tree.lib_base.status.EmptyStatus;
import com.dalvano.nest_tree.lib_base.status.LoadingStatus;
import com.dalvano.nest_tree.lib_base.status.NoneNetStatus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 基础Fragment
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements ActivityAction, ResourcesAction,
        HandlerAction, ClickAction, BundleAction, KeyboardAction, INetView {
    /** 根布局 */
    private View rootView;
    /**
     * Created in onCreateView by reflective inflation and set to null in both onDestroyView and
     * onDestroy, so it can only be used while the view exists.
     */
    public VB binding;
    /**
     * Alias of binding, set and cleared together with it.
     */
    public VB mBaseBinding;
    /** 当前Activity */
    private BaseActivity activity;
    /**
     * False until the first onResume after a view is created. onCreateView and onDestroy reset it,
     * so a view rebuilt after onDestroyView (for example when the back stack is popped) runs
     * loadData again on its next resume.
     */
    private boolean loaded;

    /**
     * Created lazily by the first status method called on the current root view. The retry
     * listener passed at that moment stays for the service's lifetime, because later calls reuse
     * the service without registering again.
     */
    private LoadService loadService;

    /**
     * 是否已在onResume中完成首次加载
     */
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public Bundle getBundle() {
        // Returns the fragment's arguments, which Fragment gives as null when none were supplied
        // through setArguments.
        return getArguments();
    }

    /**
     * 配置懒加载
     */
    public boolean isLazyEnabled() {
        // Off by default, so onActivityResumed and onFragmentResumed never call lazyLoadData
        // unless a subclass returns true here.
        return false;
    }

    /**
     * 是否使用EventBus
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 接收EventBus事件，在主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object event) {

    }

    /**
     * 在onViewCreated方法中执行。
     */
    public abstract void initView();

    /**
     * 在onViewCreated方法中执行。
     */
    public abstract void initData();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 当前Activity激活时触发
     */
    public void onActivityResumed() {
        if (isLazyEnabled()) {
            lazyLoadData();
        }
    }

    /**
     * 懒加载数据
     */
    public void lazyLoadData() {
    }

    /**
     * 当前Fragment激活时触发
     *
     * @param first            是否为首次激活
     */
    public void onFragmentResumed(boolean first) {
        // onResume passes true only on the first resume after a view is created; this default does
        // not tell the first call apart from later ones.
        if (isLazyEnabled()) {
            lazyLoadData();
        }
    }

    /**
     * 通过所在Activity启动并接收回调
     */
    public void startActivityForCallback(Intent intent, Bundle bundle, BaseActivity.OnActivityCallback callback) {
        // Requires an attached host. getAttachActivity is null after onDetach, so calling any of
        // these three methods then throws NullPointerException.
        getAttachActivity().startActivityWithCallback(intent, bundle, callback);
    }

    /**
     * 通过所在Activity启动并接收回调
     */
    public void startActivityForCallback(Intent intent, BaseActivity.OnActivityCallback callback) {
        getAttachActivity().startActivityWithCallback(intent, null, callback);
    }

    /**
     * 通过所在Activity启动并接收回调
     */
    public void startActivityClassForCallback(Class<? extends Activity> clazz,
                                              BaseActivity.OnActivityCallback callback) {
        getAttachActivity().startActivityWithCallback(clazz, callback);
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches only this fragment's root view, so it works only between onCreateView and
        // onDestroyView; rootView is null outside that span.
        return rootView.findViewById(id);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Child fragments see the event first, but only those that are BaseFragments in the
        // RESUMED state. The first one that returns true consumes the event, and this fragment's
        // own key handlers are skipped.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.getLifecycle()
                    .getCurrentState() == Lifecycle.State.RESUMED) {
                if (((BaseFragment) fragment).dispatchKeyEvent(event)) {
                    return true;
                }
            }
        }
        // Only down and up actions reach the key callbacks; any other action, such as
        // ACTION_MULTIPLE, returns false as unhandled.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return onKeyDown(event.getKeyCode(), event);
            case KeyEvent.ACTION_UP:
                return onKeyUp(event.getKeyCode(), event);
            default:
                return false;
        }
    }

    /**
     * 按键按下时回调
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 按键抬起时回调
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void showError2() {
        // Retry entry point for the status layer: four of the registered retry listeners call
        // this, and it simply reruns loadData.
        loadData();
    }

    @Override
    @NonNull
    public View getView() {
        return rootView;
    }

    /**
     * 关闭所在的Activity
     */
    public void finish() {
        // Does nothing while detached or when the host is already finishing or destroyed, so a
        // second or late call has no effect.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.finish();
    }

    /**
     * Identical to the other retryOn* methods; which one is wired in depends on the status method
     * that first created loadService.
     */
    private void retryOnEmpty(View v) {
        showError2();
    }

    @Override
    public void showEmpty() {
        if (loadService == null) {
            // Registration wraps rootView and fixes this listener. If another status method
            // created loadService first, that method's listener is kept instead.
            loadService = LoadSir.getDefault().register(rootView, this::retryOnLoading);
        }
        loadService.showCallback(LoadingStatus.class);
    }

    private void retryOnLoading(View v) {
        showError2();
    }

    @Override
    public void showRetry() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(rootView, this::retryOnSuccess);
        }
        loadService.showSuccess();
    }

    private void retryOnSuccess(View v) {
        showError2();
    }

    @Override
    public void showLoading2() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(rootView, this::retryOnEmpty);
        }
        loadService.showCallback(EmptyStatus.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Context type makes this cast throw
        // ClassCastException during attach.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loaded = false;
        try {
            // 通过泛型参数反射调用ViewBinding的inflate方法
            Class cls = (Class) ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            // Requires a subclass that directly extends BaseFragment with a concrete binding type,
            // because the code reads type argument 0 of the immediate generic superclass.
            // inflate(LayoutInflater, ViewGroup, boolean) is the static method that view binding
            // generates for every binding class.
            Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class);
            // The receiver is null because inflate is static. attachToParent is false because the
            // FragmentManager adds the returned view to the container itself.
            binding = (VB) method.invoke(null, getLayoutInflater(), container, false);
            mBaseBinding = binding;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            ex.printStackTrace();
        }
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loaded = false;
        binding = null;
        mBaseBinding = null;
        removeAllCallbacks();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view, binding and status layer all belong to the view hierarchy just destroyed,
        // while the fragment instance may live on in the back stack.
        rootView = null;
        binding = null;
        mBaseBinding = null;
        // The status pages wrap the old view, so a recreated view registers its own.
        loadService = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that finish and getAttachActivity stop reaching the old host after detach.
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次激活时加载数据，之后根据所在Activity的状态进行回调
        if (!loaded) {
            loaded = true;
            loadData();
            onFragmentResumed(true);
        } else if (activity != null && activity.getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            onActivityResumed();
        } else {
            onFragmentResumed(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before initView and initData lets events posted from them reach onEventBus.
        // isEventBusEnabled must return the same value here and in onDestroy. A view recreated
        // from the back stack finds this fragment still registered.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView runs before initData. Both run after any EventBus registration and before the
        // first onResume triggers loadData.
        initView();
        initData();
    }

    public BaseActivity getAttachActivity() {
        return activity;
    }

    public BaseActivity getHostActivity() {
        // Returns the same field as getAttachActivity, which is null while detached.
        return activity;
    }

    /**
     * The host activity; throws IllegalStateException when not attached.
     */
    public BaseActivity requireAttachActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getFragmentContext() {
        return getContext();
    }

    public void showLoading() {
        // Passes rootView, but showLoading(View) wraps rootView whatever view it is given.
        showLoading(rootView);
    }

    /**
     * 显示内容
     */
    public void autoShowContent() {
        // Goes through showRetry, which registers the status layer if needed and then restores the
        // original content through showSuccess.
        showRetry();
    }

    private void retryOnShowLoading(View v) {
        showError2();
    }

    @Override
    public void showLoading(View view) {
        if (loadService == null) {
            // The view argument is not used for registration; the status layer always wraps
            // rootView.
            loadService = LoadSir.getDefault().register(rootView, this::retryOnShowLoading);
        }
        loadService.showCallback(LoadingStatus.class);
    }

    @Override
    public void showContent() {
        if (loadService == null) {
            // Registered with an empty listener, so if this call creates loadService, later retry
            // taps on its pages do nothing.
            loadService = LoadSir.getDefault().register(rootView, v -> {

            });
        }
        loadService.showCallback(NoneNetStatus.class);
    }

    @Override
    public void showKeyboard(View view) {
        // This and the following overrides forward each call to the matching static helper with
        // this fragment as the first argument, the same as the interface defaults they replace.
        KeyboardHelper.showKeyboard(this, view);
    }

    @Override
    public float getFloat(String key, int defaultValue) {
        return BundleHelper.getFloat(this, key, defaultValue);
    }

    @Override
    public Object createInstance(Class cls) {
        return ResourcesHelper.createInstance(this, cls);
    }

    @Override
    public void setClickListener(View.OnClickListener listener, View... views) {
        ClickReporter.setClickListener(this, listener, views);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public Serializable getSerializable(String key) {
        return BundleHelper.getSerializable(this, key);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(this, view);
    }

    @Override
    public ArrayList getIntegerList(String key) {
        return BundleHelper.getIntegerList(this, key);
    }

    @Override
    public boolean hasKey(String key) {
        return BundleHelper.hasKey(this, key);
    }

    @Override
    public long getLongValue(String key) {
        return BundleHelper.getLongValue(this, key);
    }

    @Override
    public ArrayList getStringList(String key) {
        return BundleHelper.getStringList(this, key);
    }

    @Override
    public void setClickListenerByIds(View.OnClickListener listener, int... viewIds) {
        ClickReporter.setClickListenerByIds(this, listener, viewIds);
    }

    @Override
    public void setClickableByIds(int... viewIds) {
        ClickReporter.setClickableByIds(this, viewIds);
    }

    @Override
    public int getIntValue(String key) {
        return BundleHelper.getIntValue(this, key);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return BundleHelper.getBoolean(this, key, defaultValue);
    }

    @Override
    public Handler getHandler() {
        return HandlerHelper.getHandler(this);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return BundleHelper.getInt(this, key, defaultValue);
    }

    @Override
    public boolean post(Runnable runnable) {
        return HandlerHelper.post(this, runnable);
    }

    @Override
    public Parcelable getParcelable(String key) {
        return BundleHelper.getParcelable(this, key);
    }

    @Override
    public double getDouble(String key, int defaultValue) {
        return BundleHelper.getDouble(this, key, defaultValue);
    }

    @Override
    public void toggleKeyboard(View view) {
        KeyboardHelper.toggleKeyboard(this, view);
    }

    @Override
    public void startActivityByClass(Class cls) {
        ActivityHelper.startActivityByClass(this, cls);
    }

    @Override
    public float getFloatValue(String key) {
        return BundleHelper.getFloatValue(this, key);
    }

    @Override
    public void onClick(View view) {
        ClickReporter.onClick(this, view);
    }

    @Override
    public String getString2(String key) {
        return BundleHelper.getString2(this, key);
    }

    @Override
    public void setClickable(View... views) {
        ClickReporter.setClickable(this, views);
    }

    @Override
    public long getLong(String key, int defaultValue) {
        return BundleHelper.getLong(this, key, defaultValue);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        HandlerHelper.removeCallbacks(this, runnable);
    }

    @Override
    public void removeAllCallbacks() {
        // Also called from onDestroy.
        HandlerHelper.removeAllCallbacks(this);
    }

    @Override
    public Drawable obtainDrawable(int id) {
        return ResourcesHelper.obtainDrawable(this, id);
    }

    @Override
    public double getDoubleValue(String key) {
        return BundleHelper.getDoubleValue(this, key);
    }

    @Override
    public int getColor2(int id) {
        return ResourcesHelper.getColor2(this, id);
    }
}
