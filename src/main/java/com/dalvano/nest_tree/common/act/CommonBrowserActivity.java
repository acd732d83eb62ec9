/*
 * Shows a routed URL in a BrowserView with a progress bar, pull-to-refresh and a status layout.
 * initData sets the empty state, installs the page and chrome clients, then loads the URL. The
 * page client drives the progress bar and ends refreshing. The chrome client feeds progress, title
 * and favicon into the screen. Pull-to-refresh and error retry both go through reload, which
 * checks the network first. The back key walks the web history before the activity handles it.
 */
package com.dalvano.nest_tree.common.act;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.action.StatusAction;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.databinding.CommonBrowserActivityBinding;
import com.dalvano.nest_tree.common.widget.BrowserView;
import com.dalvano.nest_tree.widget_ui.StatusLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/common/CommonBrowserActivity")
public class CommonBrowserActivity extends AppActivity<CommonBrowserActivityBinding, AppPresenter> implements StatusAction, OnRefreshListener {
    /**
     * Filled by the router from the launch extras and passed to loadUrl unchanged in initData.
     */
    @Autowired
    public String url;
    @Override
    public boolean isTitleBarVisible() {
        // Inverts whatever the base class returns, so this screen flips the default title-bar
        // setting.
        return !super.isTitleBarVisible();
    }

    @Override
    public boolean isParallaxBackEnabled() {
        // Likewise flips the base class's parallax-back default.
        return !super.isParallaxBackEnabled();
    }

    @Override
    public AppPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_browser_activity;
    }

    @Override
    public void showLayoutWithText(Drawable drawable, CharSequence text, View.OnClickListener listener) {
    }

    @Override
    public void showLayoutWithResources(int drawableId, int stringId, View.OnClickListener listener) {
    }

    @Override
    public void showRawAnimation(int id) {
    }

    @Override
    public void showError(View.OnClickListener listener) {
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Supplies the binding's hint layout as this screen's StatusLayout for StatusAction.
        return mBinding.hlBrowserHint;
    }

    @Override
    public void showContent2() {
        // Lets the inner page client switch the status layout to content once a page finishes.
        showContent();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public void initData() {
        // The empty state stays until the first onPageFinished switches to content.
        showEmpty();
        // Both clients are installed before loadUrl so the first page's start, progress and finish
        // callbacks reach them.
        mBinding.wvBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBinding.wvBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBinding.wvBrowserView));
        mBinding.wvBrowserView.loadUrl(url);
    }




    @Override
    public void initView() {
        mBinding.wvBrowserView.setLifecycleOwner(this);
        mBinding.slBrowserRefresh.setOnRefreshListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 切换子页面后是否拦截回退键
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.wvBrowserView.canGoBack()) {
            // Back goes through web history first and consumes the key; only with no history left
            // does the base handling run.
            mBinding.wvBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // The title bar's left button closes the screen after the base handling.
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getTransitionAnimId() {
        return 0;
    }

    public class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        private MyBrowserViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at every page start, including reloads and in-page navigation.
            mBinding.pbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mBinding.pbBrowserProgress.setVisibility(View.GONE);
            // Ends the pull-to-refresh spinner whether or not the load came from a refresh; the
            // call is harmless when no refresh is running.
            mBinding.slBrowserRefresh.finishRefresh();
            showContent2();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            post(() -> showRetryError());
        }

        private void showRetryError() {
            showError(v -> onRetryClick(v));
        }

        private void onRetryClick(View view) {
            // Retry uses the same network-checked path as pull-to-refresh.
            reload();
        }
    }

    public class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {
        private MyBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebChromeClient reports progress from 0 to 100, which goes straight to the progress
            // bar.
            mBinding.pbBrowserProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is skipped, so the previous title stays.
            if (title != null) {
                setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon != null) {
                // The favicon is wrapped with this activity's resources and shown as the title
                // bar's right icon.
                setRightIcon(new BitmapDrawable(getResources(), icon));
            }
        }
    }

    /**
     * Shared by pull-to-refresh and the error retry. Without a network it shows a toast, ends the
     * refresh and does not reload.
     */
    private void reload() {
        // 重新加载之前请先检查网络是否正常
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.common_network_hint);
            // No load follows here, so onPageFinished will not end the spinner and it must be
            // ended now.
            mBinding.slBrowserRefresh.finishRefresh();
            return;
        }

        // Reloads the page the view is showing now, which may differ from the original url.
        mBinding.wvBrowserView.reload();
    }

}
