/*
 * Defines the LoadSir loading state. The layout base_status_loading is shown while
 * getSuccessVisible keeps the original content visible beneath it. onAttach fills the label and
 * starts the shimmer, and onDetach stops it through the shimmerLayout field that onAttach sets, so
 * detach assumes a prior attach.
 */
package com.dalvano.nest_tree.lib_base.status;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvano.nest_tree.lib_base.R;
import com.blankj.utilcode.util.AppUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kingja.loadsir.callback.Callback;

public class LoadingStatus extends Callback {
    private ShimmerFrameLayout shimmerLayout;

    @Override
    public int onCreateView() {
        return R.layout.base_status_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        //返回true表示 在正常情况下显示原来布局
        return true;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public void onAttach(Context context, View view) {
        AppCompatTextView tvLoaing = view.findViewById(R.id.tvLoaing);
        shimmerLayout = view.findViewById(R.id.shimmer_layout);
        // Package names containing shell show 壳, and all others show 书壳.
        tvLoaing.setText(AppUtils.getAppPackageName().contains("shell")?"壳":"书壳");
        shimmerLayout.showShimmer(true);
    }

    @Override
    public void onDetach() {
        shimmerLayout.hideShimmer();
    }
}
