// Stand-in for Umeng UMVerify's UMAbstractPnsViewDelegate: set-up hook of a custom layout on the auth page.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    /** The custom layout once the auth page shows it. */
    private View rootView;

    public abstract void onViewCreated(View view);

    void setRootView(View view) {
        rootView = view;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
