package com.dalvano.nest_tree.lib_dialog.tertiary.impl;

/**
 * 城市选择监听（TertiarySelectorDialog 的结果经 TertiaryLinstener 回调）
 */
public interface CityPickerListener {
}
