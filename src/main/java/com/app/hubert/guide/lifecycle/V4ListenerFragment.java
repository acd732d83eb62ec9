package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.util.LogUtil;

/**
 * Forwards fragment lifecycle callbacks to the stored FragmentLifecycle after the superclass runs.
 * setFragmentLifecycle must be called before any of them fires, since the lifecycle is used
 * without a null check.
 */
public class V4ListenerFragment extends Fragment {
    public FragmentLifecycle mFragmentLifecycle;

    public void setFragmentLifecycle(FragmentLifecycle lifecycle) {
        this.mFragmentLifecycle = lifecycle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("onDestroy: ");
        mFragmentLifecycle.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFragmentLifecycle.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("onStart: ");
        mFragmentLifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mFragmentLifecycle.onStop();
    }
}
