/*
 * Supplies the base_status_none_net layout as a LoadSir state. onReloadEvent returns false for
 * every tap, so this callback never handles the tap itself.
 */
package com.dalvano.nest_tree.lib_base.status;

import android.content.Context;
import android.view.View;

import com.dalvano.nest_tree.lib_base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir no-network state: the base_status_none_net layout; a tap reloads.
 */
public class NoneNetStatus extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_status_none_net;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
