/*
 * A full-area overlay that switches between a spinner, a spinner with a loading message, and an
 * error message with a reload button. The three child views are looked up by id in
 * onFinishInflate, so the show and mode methods only work once the page has been inflated from a
 * layout holding those ids. A reload click runs the stored callback, then moves to the
 * spinner-with-text state. All touches are consumed, so nothing underneath reacts while the page
 * is shown.
 */
package com.dalvano.nest_tree.lib_base.utils.loadingpage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvano.nest_tree.lib_base.R;

/**
 * Loading页加载的页面，多状态切换
 */
public class LoadingPage extends ConstraintLayout {


    /**
     * Values accepted by setLoadingMode; any other int leaves every child view and the background
     * as they are.
     */
    public static final int MODE_PROGRESS = 1;
    public static final int MODE_PROGRESS_TEXT = 2;
    private ProgressBar progressBar;
    private TextView messageView;
    private Button reloadButton;
    /**
     * Set only through showErrorWithCallback and replaced on each error call, so showError clears
     * any callback set earlier.
     */
    private OnReloadCallBack reloadCallBack;

    public LoadingPage(@NonNull Context context) {
        super(context);
    }

    public LoadingPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    /**
     * 获取点击监听回调
     * @return 获取点击事件回调
     */
    public static OnReloadCallBack getReloadCallBack(LoadingPage loadingPage) {
        // Reads the private field of the given page; the reload click listener uses it to decide
        // whether a click does anything.
        return loadingPage.reloadCallBack;
    }

    /**
     * 网络加载失败，设置loadingPage
     */
    public  void showLoadError() {
        // Uses the default error text from resources and no callback, so the reload button is
        // shown but clicking it does nothing.
        String loadError = getContext().getString(R.string.text_loading_error);
        showError(loadError);
    }


    /**
     * 网络加载失败，设置loadingPage,自定义提醒文字，点击设置点击事件回调
     * @param onReloadCallBack 可空，点击事件回调
     * @param loadError 提醒文字
     */
    public void showErrorWithCallback(OnReloadCallBack onReloadCallBack, String loadError) {
        // Error state shows the button and message and hides the spinner. The background is not
        // touched, so it keeps what the last loading mode set: transparent after MODE_PROGRESS,
        // white after MODE_PROGRESS_TEXT.
        reloadButton.setVisibility(View.VISIBLE);

        messageView.setText(loadError);
        messageView.setVisibility(View.VISIBLE);

        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);

        // A null callback is allowed; the click listener checks for it before calling onReload.
        reloadCallBack = onReloadCallBack;
    }

    /**
     * 网络加载失败，设置loadingPage，自定义提醒文字
     * @param loadError 提醒文字
     */
    public void showError(String loadError) {
        showErrorWithCallback(null, loadError);
    }

    /**
     * 启动loading动画
     */
    public void showLoading(){
        setLoadingMode(MODE_PROGRESS);
    }




    /**
     * 设置loading状态，1：普通加载 2：有文字提示
     * @param modeProgress 1~2状态
     */
    public void setLoadingMode(int modeProgress) {
        // Plain spinner over a transparent background, so the content underneath shows through
        // while touches are still blocked.
        if (modeProgress == MODE_PROGRESS) {
            reloadButton.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);

            //显示progressBar
            progressBar.setVisibility(View.VISIBLE);
            //设置背景为透明
            setBackgroundColor(Color.TRANSPARENT);
        } else if (modeProgress == MODE_PROGRESS_TEXT) {
            // Spinner plus the loading text on white; this is the state a reload click switches
            // to.
            reloadButton.setVisibility(View.GONE);

            //显示progressBar
            progressBar.setVisibility(View.VISIBLE);

            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.text_loading_loading);

            setBackgroundColor(Color.WHITE);
        }
    }


    /**
     * loading页面消失，动画停止
     */
    @Override
    public void onDetachedFromWindow() {
        // Stops any animation on the spinner after detaching; progressBar must already have been
        // set by onFinishInflate.
        super.onDetachedFromWindow();
        //哪里启动动画就在哪里关闭
        progressBar.clearAnimation();
    }

    /**
     * 初始化显示
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are resolved here rather than in a constructor because they exist only once
        // inflation of the layout has finished.
        progressBar = findViewById(R.id.loading_pb_loading_view);
        reloadButton = findViewById(R.id.loading_btn_reload);
        messageView = findViewById(R.id.loading_tv_msg);
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the click is ignored and the page stays in its error state.
                // With one, onReload runs first and the page then switches to MODE_PROGRESS_TEXT,
                // so an error shown synchronously inside onReload is immediately replaced by the
                // loading text.
                if ( getReloadCallBack(LoadingPage.this) != null) {
                    getReloadCallBack(LoadingPage.this).onReload();
                    setLoadingMode(MODE_PROGRESS_TEXT);
                }
            }
        });

        //启动页面加载动画
        showLoading();

    }




    /**
     * 消费触摸事件，防止穿透到下面的控件
     * @param event 主要处理事件
     * @return true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs, but returning true claims every event, including ones the superclass
        // would not handle, so a gesture never reaches views behind the page.
        super.onTouchEvent(event);
        return true;
    }




    public interface OnReloadCallBack {
        /**
         * 点击事件回调
         */
        void onReload();
    }
}
