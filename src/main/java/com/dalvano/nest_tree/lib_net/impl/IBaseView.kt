package com.dalvano.nest_tree.lib_net.impl

/**
 * 页面接口的公共父接口
 */
interface IBaseView
