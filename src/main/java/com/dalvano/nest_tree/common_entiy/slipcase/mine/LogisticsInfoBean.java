/*
 * One tracking step with read-only fields, plus two flags that only the setters change so a list
 * can mark its first and last rows.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * 一条物流轨迹；isFirst/isLast 由页面标记首尾
 */
public class LogisticsInfoBean {
    private String opeName;
    private String waybillCode;
    private String opeTitle;
    private String opeRemark;
    private String opeTime;
    /**
     * This flag is not part of the tracking data and stays false until setIsFirst marks the entry.
     */
    private boolean isFirst;
    private boolean isLast;

    public String getOpeName() {
        return opeName;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public String getOpeTitle() {
        return opeTitle;
    }

    public String getOpeRemark() {
        return opeRemark;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
