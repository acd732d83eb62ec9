/*
 * A mutable row model that pairs an int item type with a title, a subtitle and an untyped payload.
 */
package com.dalvano.nest_tree.common_entiy.shell.mine;

public class ProviderMultiEntity {
    private int itemType;
    private String title;
    private String subTitle;
    /**
     * Typed as Object, so readers must cast it to the type that matches itemType.
     */
    private Object data;
    /**
     * Stores all four values as given; null title, subtitle or data are accepted.
     */
    public ProviderMultiEntity(int itemType, String title, String subTitle, Object data) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = subTitle;
        this.data = data;

    }

    public Object getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
