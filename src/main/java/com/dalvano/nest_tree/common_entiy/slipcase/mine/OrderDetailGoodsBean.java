package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One entry of OrderDetailBean.goods; nothing reads its fields yet.
 */
public class OrderDetailGoodsBean {
}
