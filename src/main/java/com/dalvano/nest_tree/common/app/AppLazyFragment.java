/*
 * Merges the separate signals a fragment receives (activity creation, hide/show, pause/resume and
 * the user-visible hint) into one visible/invisible state. It calls onLazyLoad the first time that
 * state turns visible after each view creation. Every signal goes through dispatchUserVisible,
 * which ignores repeats, refuses to turn visible under an invisible lazy parent, and forwards each
 * change to visible lazy children.
 */
package com.dalvano.nest_tree.common.app;

import android.os.Bundle;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 懒加载Fragment
 */
public abstract class AppLazyFragment<VB extends ViewBinding, P extends AppPresenter>
        extends AppTitleFragment<VB, P> {


    /**
     * lazyVisible is the last dispatched state. firstLoad stays true until onLazyLoad has run for
     * the current view. viewCreated blocks hint changes that arrive before the view exists.
     */
    private boolean lazyVisible;
    private boolean firstLoad = true;
    private boolean viewCreated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        // A hint set true before the view existed was ignored, so it is applied here. For example,
        // a pager's first page gets the hint early, and this call then runs dispatchFirstVisible
        // and onLazyLoad.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Resetting firstLoad makes onLazyLoad run again when the rebuilt view next becomes
        // visible.
        firstLoad = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisible(false);
        } else {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lazyVisible && getUserVisibleHint()) {
            dispatchUserVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies only after the first load; the first visible dispatch comes from
        // onActivityCreated or the hint instead.
        if (!firstLoad && !isHidden() && !lazyVisible && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            if (isVisibleToUser && !lazyVisible) {
                dispatchUserVisible(true);
            } else if (!isVisibleToUser && lazyVisible) {
                dispatchUserVisible(false);
            }
        }
    }

    private void dispatchUserVisible(boolean visible) {
        // A fragment cannot turn visible while its lazy parent is invisible; the parent pushes
        // visibility down later through dispatchVisibilityToChildren.
        if (visible && isParentInvisible()) {
            return;
        }
        if (lazyVisible == visible) {
            return;
        }
        lazyVisible = visible;
        if (visible) {
            if (firstLoad) {
                firstLoad = false;
                dispatchFirstVisible();
            }
            onFragmentResume();
            // On show, the load and onFragmentResume run before the children are told; on hide,
            // the children are paused first.
            dispatchVisibilityToChildren(true);
        } else {
            dispatchVisibilityToChildren(false);
            onFragmentPause();
        }
    }

    public void onFragmentResume() {
        getClass().getSimpleName();
    }

    public void onFragmentPause() {
        getClass().getSimpleName();
    }

    public void dispatchFirstVisible() {
        getClass().getSimpleName();
        onLazyLoad();
    }

    @UiThread
    public abstract void onLazyLoad();

    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        return parentFragment instanceof AppLazyFragment && !((AppLazyFragment) parentFragment).isLazyVisible();
    }

    private boolean isLazyVisible() {
        return lazyVisible;
    }

    private void dispatchVisibilityToChildren(boolean visible) {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments.isEmpty()) {
            return;
        }
        for (Fragment child : childFragments) {
            if (child instanceof AppLazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((AppLazyFragment) child).dispatchUserVisible(visible);
            }
        }
    }

}
