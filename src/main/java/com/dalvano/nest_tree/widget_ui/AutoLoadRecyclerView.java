/*
 * Declares a RecyclerView subclass that only passes its constructor arguments to the base class
 * and adds no behaviour of its own.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public AutoLoadRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
