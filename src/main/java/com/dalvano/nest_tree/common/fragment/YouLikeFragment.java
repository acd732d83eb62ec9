/*
 * Shows a paged three-column grid of guess-you-like books and opens a book's detail page when an
 * item is tapped. initData must run first, since it creates the list and adapter that the other
 * methods use. lazyLoadData then restarts at page 1, and loadNextPage asks the presenter for the
 * following page. Each result returns through showLikeList, which ends the animation on the layout
 * given to setRefreshLayout and appends the page to the shared bookList.
 */
package com.dalvano.nest_tree.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.adapter.RelatedRecommendationsAdapter;
import com.dalvano.nest_tree.common.app.AppFragment;
import com.dalvano.nest_tree.common.databinding.FragmentYouLikeListBinding;
import com.dalvano.nest_tree.common.impl.LikeViewImpl;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.lib_base.utils.CommonUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class YouLikeFragment extends AppFragment<FragmentYouLikeListBinding,YouLikePresenter> implements LikeViewImpl {
    private ArrayList<BookGuessLikeDataBean> bookList;
    /**
     * Last page requested, sent to the presenter as a decimal string; after lazyLoadData and two
     * loadNextPage calls it sends "3".
     */
    private int page;
    private RelatedRecommendationsAdapter adapter;
    private Bundle navBundle;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void initData() {
        bookList= new ArrayList<>();
        adapter = new RelatedRecommendationsAdapter(bookList);
        binding.recyclerRelatedRecommendations.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtils.dp2px(10.0F), true));
        binding.recyclerRelatedRecommendations.setLayoutManager(new GridLayoutManager(getHostContext(), 3));
        binding.recyclerRelatedRecommendations.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.lin);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.lin) {
                    navBundle = new Bundle();
                    // position indexes straight into bookList because the adapter was built over
                    // that same list; the id travels as a string under the key "id".
                    navBundle.putString("id", String.valueOf(bookList.get(position).getId()));
                    NAV.instance.navigateToPathWithBundle("/home/BookDetailActicity", navBundle);
                }
            }
        });
    }

    @Override
    public void lazyLoadData() {
        // Emptied before the page-1 request so the next showLikeList replaces the old rows instead
        // of adding to them.
        bookList.clear();
        page=1;
        presenter.loadLikeBooks(String.valueOf(page));
    }

    @Override
    public void loadData() {

    }

    @Override
    public YouLikePresenter createPresenter() {
        return new YouLikePresenter(getContext());
    }

    public void loadNextPage() {
        page++;
        presenter.loadLikeBooks(String.valueOf(page));
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout=refreshLayout;
    }

    @Override
    public void showLikeList(BookGuessLikeBean bookGuessLikeBeans) {
        // refreshLayout is used without a null check, so setRefreshLayout must be called before
        // any result arrives; both finish calls run because this method cannot tell whether a
        // refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        bookList.addAll(bookGuessLikeBeans.getData());
        adapter.setList(bookList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
