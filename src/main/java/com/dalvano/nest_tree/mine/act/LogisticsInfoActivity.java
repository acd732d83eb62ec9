/*
 * Shows the tracking history for one shipment. The shipment number arrives as an intent extra and
 * is passed to the presenter's query, and the results come back through showLogistics, which fills
 * the header and the list adapter. initData builds the list before it starts the query. A tap on
 * the copy view puts the intent's number on the clipboard.
 */
package com.dalvano.nest_tree.mine.act;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean;
import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.mine.ad.LogisticsInfoAdapter;
import com.dalvano.nest_tree.mine.databinding.ActivityLogisticsinfoBinding;
import com.dalvano.nest_tree.mine.imp.MyLogisticsViewImpl;
import com.dalvano.nest_tree.mine.p.MyLogisticsPresent;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:   物流详情
 */
public class LogisticsInfoActivity extends AppActivity<ActivityLogisticsinfoBinding, MyLogisticsPresent> implements MyLogisticsViewImpl {

    /**
     * Read from the "express_number" extra in initData, and used for both the query and the copy
     * action.
     */
    private String expressNumber;
    private String extraLabel;
    private String extraText;
    private ArrayList<LogisticsInfoBean> logisticsList;
    private LogisticsInfoAdapter adapter;

    @Override
    public MyLogisticsPresent createPresenter() {
        return new MyLogisticsPresent(getContext());
    }

    @Override
    public void showLogistics(@Nullable List<? extends LogisticsInfoBean> beanList) {
        // The header fields come from the first entry only. The first and last entries are flagged
        // before the list goes to the adapter; when there is a single entry, both flags land on
        // the same object.
        binding.tvOpeName.setText(beanList.get(0).getOpeName());
        binding.tvExpressNumber.setText("物流单号："+ beanList.get(0).getWaybillCode());
        beanList.get(0).setIsFirst(true);
        beanList.get(beanList.size() - 1).setIsLast(true);
        adapter.setList(beanList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logisticsinfo;
    }

    @Override
    public void initData() {
        expressNumber = getIntent().getExtras().getString("express_number");
        // The adapter has to exist before the query starts, because showLogistics writes the
        // results into it.
        initRecyclerView();
        presenter.queryLogistics(this,"",expressNumber);
        titleBar.setTitle("物流详情");
    }

    @Override
    public void initView() {
        binding.tvCopy.setOnClickListener(this);
    }

    @Override
    public boolean isTitleBarVisible() {
        // Returns the opposite of the base class's default.
        return !super.isTitleBarVisible();
    }

    @Override
    public int getTransitionAnimId() {
        return 0;
    }

    private void initRecyclerView() {
        logisticsList = new ArrayList<>();
        adapter = new LogisticsInfoAdapter(logisticsList);
        binding.recyclerOpeRemark.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerOpeRemark.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvCopy) {
            // Copies the number taken from the intent, not the waybill code shown in the header.
            PsqUtils.copyText(expressNumber, getContext());
            ToastUtils.s(getContext(), "复制成功");
        }
    }
}
