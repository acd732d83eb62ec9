/*
 * A serializable record of one game's listing for recovery. It holds names, images, publishing
 * details, prices and tags as received. Three getters derive a value: isCanRecovery tests
 * recovery_status against 1, isCollect tests the boxed collect flag with a null guard, and
 * getTitle_in_english prefixes a line break to the English title. The other methods only read or
 * write single fields.
 */
package com.dalvano.nest_tree.common_entiy.shell.recovery;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class RecoverGameInfoBean implements Serializable{

    /**
     * Boxed, so it may be null. isCollect then returns false.
     */
    private Integer collect;
    private String cover_url;
    /**
     * Boxed, so getGame_id returns null when unset instead of 0.
     */
    private Integer game_id;
    /**
     * Returned by reference, so changes made by a caller affect this bean.
     */
    private List<String> game_image_info;
    private String game_name;
    private String language;
    private String platform;
    private String publish_time;
    private String publisher;
    /**
     * recover_price and rent_price hold the text given to their setters, so they must be parsed
     * before any arithmetic.
     */
    private String recover_price;
    /**
     * Defaults to 0, so isCanRecovery is false until a status of 1 is set.
     */
    private int recovery_status;
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Tags are one String, not a list; its accessors are declared above it.
     */
    private String tags;

    public String getRecover_price() {
        return recover_price;
    }

    public void setRecover_price(String recover_price) {
        this.recover_price = recover_price;
    }

    public int getRecovery_status() {
        return recovery_status;
    }

    public void setRecovery_status(int recovery_status) {
        this.recovery_status = recovery_status;
    }



    private String rent_price;
    private String title_in_english;


    public Integer getCollect() {
        return collect;
    }

    public String getCover_url() {
        return cover_url;
    }

    public Integer getGame_id() {
        return game_id;
    }

    public List<String> getGame_image_info() {
        return game_image_info;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getLanguage() {
        return language;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getTitle_in_english() {
        // Null or empty gives "", otherwise "Abc" becomes "\nAbc", so the result can be appended
        // straight after another title and adds nothing when absent; the stored value has no line
        // break.
        return TextUtils.isEmpty(title_in_english) ? "" : "\n"+ title_in_english;
    }

    public void setTitle_in_english(String title_in_english) {
        this.title_in_english = title_in_english;
    }

    /**
     *   1表示可以回收，其他表示不支持回收
     */
    public boolean isCanRecovery(){
        return recovery_status==1;
    }

    /**
     * Only collect equal to 1 counts as collected. A null collect returns false.
     */
    public Boolean isCollect(){
        // The null check must run first, because collect==1 unboxes the Integer and would throw
        // NullPointerException on null; the result is a boxed Boolean.
        return collect!=null && collect==1;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setGame_id(Integer game_id) {
        this.game_id = game_id;
    }

    public void setGame_image_info(List<String> game_image_info) {
        this.game_image_info = game_image_info;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }
}
