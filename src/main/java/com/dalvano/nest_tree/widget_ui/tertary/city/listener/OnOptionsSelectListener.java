/*
 * Receives one chosen position for each of the three linked levels in a single call.
 */
package com.dalvano.nest_tree.widget_ui.tertary.city.listener;

/**
 * 三级联动选中回调，参数为三级的选中位置
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3);
}
