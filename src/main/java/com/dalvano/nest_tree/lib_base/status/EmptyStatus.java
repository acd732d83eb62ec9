/*
 * Supplies the base_status_empty layout as a LoadSir state. onReloadEvent returns false for every
 * tap, so this callback never handles the tap itself.
 */
package com.dalvano.nest_tree.lib_base.status;

import android.content.Context;
import android.view.View;

import com.dalvano.nest_tree.lib_base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir empty state: the base_status_empty layout; a tap reloads.
 */
public class EmptyStatus extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_status_empty;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
