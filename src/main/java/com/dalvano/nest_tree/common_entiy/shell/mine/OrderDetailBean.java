/*
 * Holds the detail of one order as plain fields, with names that keep the snake_case of the keys
 * they mirror. It also carries the list of ordered items as GameInfoBean entries. Most methods
 * only get or set one field. Three methods derive a value: isBuyForever tests order_type, and
 * getStart_date and getEnd_date rewrite the stored dates. The class implements Serializable, so
 * the whole bean, goods list included, can be serialized as one object if GameInfoBean is
 * serializable too.
 */
package com.dalvano.nest_tree.common_entiy.shell.mine;

import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单详情接口返回实体类
 */
public class OrderDetailBean implements Serializable{

    /**
     * id, order_id and order_back_id are three separate ints that nothing in this class links, so
     * callers must choose the one their request needs; each is 0 until set.
     */
    private int id;
    private String order_number;
    private int user_id;
    private int order_type;
    private int status;
    /**
     * Most amounts are kept as the text given to the setter, so they show exactly as received but
     * must be parsed before any arithmetic.
     */
    private String actual_price;
    private String price;
    private String deduct_price;
    /**
     * Unlike the other amounts, this is a double, so it reads 0.0 rather than null when never set.
     */
    private double rent_buy_price;
    private String surplus_price;
    private String freight_price;
    private String deposit_price;
    /**
     * These int status codes default to 0, so an unset status can't be told apart from a real 0.
     */
    private int pay_status;
    private int del_status;
    private int deposit_status;
    /**
     * Time strings are returned unchanged; only start_date and end_date are reformatted on read.
     */
    private String created_at;
    private String updated_at;
    private String sign_time;
    private String send_time;
    private String addressee;
    private String mobile;
    private String region;
    private String detail_address;
    private String express_number;
    private String pay_number;
    private String back_number;
    private String examine_remark;
    private String cancel_reason;
    private String start_date;
    private String end_date;
    /**
     * Day and count fields are ints and read 0 when unset.
     */
    private int surplus_day;
    private int total_num;
    private int total_day;
    private String time_slot;
    private String total_price;
    private String date;
    private String message;
    private int pay_type;
    private int order_back_id; //order_back表id
    private int order_status;
    private int order_id;


    /**
     * May be null if never set; getGoods returns this same list reference, so a caller's changes
     * to it show in the bean.
     */
    private List<GameInfoBean> goods;

    /**
     * True only when order_type is exactly 2; any other value, including the unset default 0,
     * gives false, and setOrder_type changes the result.
     */
    public boolean isBuyForever() {
        return order_type==2;
    }

    public String getActual_price() {
        return actual_price;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getBack_number() {
        return back_number;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getDeduct_price() {
        return deduct_price;
    }

    public int getDel_status() {
        return del_status;
    }

    public String getDeposit_price() {
        return deposit_price;
    }

    public int getDeposit_status() {
        return deposit_status;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getEnd_date() {
        // Replaces every hyphen with a dot on each read, so "a-b-c" comes back as "a.b.c" while
        // the field keeps the hyphens; a null end_date makes replace throw NullPointerException,
        // so it must be set first.
        return end_date.replace("-", ".");
    }

    public String getExamine_remark() {
        return examine_remark;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public List<GameInfoBean> getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrder_back_id() {
        return order_back_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPay_number() {
        return pay_number;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPrice() {
        return price;
    }

    public String getRegion() {
        return region;
    }

    public double getRent_buy_price() {
        return rent_buy_price;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public String getStart_date() {
        // Same conversion as getEnd_date: "a-b-c" reads as "a.b.c", and a null start_date throws
        // NullPointerException.
        return start_date.replace("-",".");
    }

    public int getStatus() {
        return status;
    }

    public int getSurplus_day() {
        return surplus_day;
    }

    public String getSurplus_price() {
        return surplus_price;
    }

    public String getTime_slot() {
        return time_slot;
    }

    public int getTotal_day() {
        return total_day;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Setters store what they are given with no checks, trimming or formatting.
     */
    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setBack_number(String back_number) {
        this.back_number = back_number;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeduct_price(String deduct_price) {
        this.deduct_price = deduct_price;
    }

    public void setDel_status(int del_status) {
        this.del_status = del_status;
    }

    public void setDeposit_price(String deposit_price) {
        this.deposit_price = deposit_price;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    /**
     * Stores the raw form; the hyphen-to-dot change happens only in getEnd_date, so set followed
     * by get doesn't round-trip a hyphenated value.
     */
    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setExamine_remark(String examine_remark) {
        this.examine_remark = examine_remark;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public void setGoods(List<GameInfoBean> goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_back_id(int order_back_id) {
        this.order_back_id = order_back_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPay_number(String pay_number) {
        this.pay_number = pay_number;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRent_buy_price(double rent_buy_price) {
        this.rent_buy_price = rent_buy_price;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplus_day(int surplus_day) {
        this.surplus_day = surplus_day;
    }

    public void setSurplus_price(String surplus_price) {
        this.surplus_price = surplus_price;
    }

    public void setTime_slot(String time_slot) {
        this.time_slot = time_slot;
    }

    public void setTotal_day(int total_day) {
        this.total_day = total_day;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
