/*
 * Holds the detail of one order in this package as plain fields. It nests a PinLogsBean and a list
 * of OrderDetailGoodsBean items. Every method only reads or writes a single field, with no derived
 * values and no checks. Unlike the other OrderDetailBean shown, it does not implement
 * Serializable, and its getters return dates and nested objects unchanged.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;

import java.util.List;

public class OrderDetailBean {

    private int id;
    private String order_number;
    /**
     * book_price, price and freight_price hold the text given to their setters, so they must be
     * parsed before any arithmetic.
     */
    private String book_price;
    private String price;
    /**
     * Null when never set; getPin_logs hands back this same object, not a copy.
     */
    private PinLogsBean pin_logs;
    private int order_status;
    private int pay_status;
    private String express_number;
    private String send_time;
    private String detail_address;
    private String message;
    private String addressee;
    private String mobile;
    /**
     * A String here rather than an int, so any counting needs parsing first.
     */
    private String total_number;
    private String created_at;
    private String freight_price;
    /**
     * A double, unlike freight_price, so it reads 0.0 when unset; nothing in the class relates the
     * two.
     */
    private double postage;
    private String region;
    /**
     * Kept apart from every amount, which carries no unit itself, so showing a price with its unit
     * needs this field too.
     */
    private String currency;
    /**
     * May be null; getGoods returns this same list, so a caller's edits change the bean.
     */
    private List<OrderDetailGoodsBean> goods;

    public String getAddressee() {
        return addressee;
    }

    public String getBook_price() {
        return book_price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public List<OrderDetailGoodsBean> getGoods() {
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

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public PinLogsBean getPin_logs() {
        return pin_logs;
    }

    public double getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public String getRegion() {
        return region;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getTotal_number() {
        return total_number;
    }

    /**
     * Setters store values as given, with no validation or trimming.
     */
    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setBook_price(String book_price) {
        this.book_price = book_price;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public void setGoods(List<OrderDetailGoodsBean> goods) {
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

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPin_logs(PinLogsBean pin_logs) {
        this.pin_logs = pin_logs;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }
}
