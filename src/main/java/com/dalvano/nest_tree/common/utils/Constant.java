/*
 * Shared constants: activity request codes, mode, type and status ints, extra keys, share text,
 * and Chinese label arrays that screens index by position.
 */
package com.dalvano.nest_tree.common.utils;

public class Constant {
    /**
     * The three request codes are consecutive and distinct, 11002 to 11004.
     */
    public static final int requestCodeStart=11002;
    public static final int requestCodeEnd=11003;
    public static final int requestCodeResult=11004;
    public static final int modeSingle=1;
    public static final int modeDouble=2;
    public static final int modeTriple=3;
    public static final String qrScanResultKey="qr_scan_result";
    public static final String addCartGameIdKey="ADD_CART_GAME_ID";
    public static final String prizeUrl="http://prize.app.example/#/pin?";
    /**
     * price and bookName are literal placeholder words, not format specifiers, so a caller fills
     * them by plain substitution, for example replace("price", "9.9").
     */
    public static final String shareTextTemplate="【还差1人】我花price元购买了正版【bookName】，一起来拼着买吧！";
    public static final String shareDescription="正版图书，品质保证，价格实惠！";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000. As a long, 30 × oneDayMillis gives 2,592,000,000 without
     * the int overflow it would hit past 2,147,483,647.
     */
    public static long oneDayMillis=86400000L;
    public static final int typeOne=1;
    public static final int typeTwo=2;
    public static final int statusOne=1;
    public static final int statusZero=0;
    public static final boolean enabledFlag=false;

    public static final String[] gradeLabels = new String[]{
            "幼小", "幼小衔接", "幼儿园", "儿童", "绘本", "童话", "童话故事", "启蒙",
            "故事", "科普", "小学", "小学低年级", "一年级", "作文", "二年级", "三年级",
            "四年级", "五年级", "六年级", "七年级", "八年级", "小学高年级", "初中",
            "小升初", "初一", "初二", "初三", "中考", "高一", "高二", "高三", "高考", "高中",
            "会考", "专科", "高职", "高专", "奥数" };

    public static final String[] orderStatuses = new String[]{
            "待付款", "待发货", "待收货", "待归还", "已归还", "已完成", "已取消" };

    public static final String[] returnProgressLabels = new String[]{
            "", "待取件", "归还中", "已完成" };

    /**
     * Same labels as returnProgressLabels[1] and [2].
     */
    public static final String[] returnPendingLabels = new String[]{
            "待取件", "归还中" };

    /**
     * Index 0 is the show-all entry; for i from 1 to 4, orderFilterLabels[i] equals
     * orderStatuses[i - 1], e.g. filter 1 matches status 0.
     */
    public static final String[] orderFilterLabels = new String[]{
            "全部", "待付款", "待发货", "待收货", "待归还" };

    public static final String[] cancelReasons = new String[]{
            "不想要了", "拍错了", "其他原因" };

    public static final String[] returnReasons = new String[]{
            "暂时不想归还", "点错了", "其他原因" };

    public static final String[] recycleReasons = new String[]{
            "暂时不想回收", "价格不合适", "其他原因" };
}
