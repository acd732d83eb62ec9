// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): one status page shown over a target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    /**
     * Layout of this status page.
     */
    public abstract int onCreateView();

    /**
     * True keeps the target view visible under this page.
     */
    public boolean getSuccessVisible() {
        return false;
    }

    /**
     * True consumes a tap on this page, so the reload listener is not called.
     */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
