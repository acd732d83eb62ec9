package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.util.LogUtil;

/**
 * Forwards fragment lifecycle callbacks to the stored FragmentLifecycle after the superclass runs.
 * L0 must be called before any of them fires, since a is used without a null check.
 */
public class V4ListenerFragment extends Fragment {
    public FragmentLifecycle a;

    public void L0(FragmentLifecycle a) {
        this.a = a;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.a("onDestroy: ");
        a.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        a.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.a("onStart: ");
        a.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        a.onStop();
    }
}
