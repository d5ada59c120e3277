/*
 * A data holder for one order's values, each kept as a String behind a plain getter and setter.
 * Amounts and times arrive and leave as text, so no number or date parsing happens here. The
 * fields are named in snake case, and the accessors keep that spelling after get and set.
 */
package com.z.flying_fish.bean.my;

public class OrderBean {

    private String order_number;
    private String order_status;
    private String commodity_information;
    /**
     * Kept as text, so a caller doing arithmetic must parse it and handle a null or malformed
     * value.
     */
    private String amount_of_payment;
    /**
     * Both time fields are opaque strings, and nothing here checks their format.
     */
    private String creation_time;
    private String settlement_time;
    private String forecast_income;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getCommodity_information() {
        return commodity_information;
    }

    public void setCommodity_information(String commodity_information) {
        this.commodity_information = commodity_information;
    }

    public String getAmount_of_payment() {
        return amount_of_payment;
    }

    public void setAmount_of_payment(String amount_of_payment) {
        this.amount_of_payment = amount_of_payment;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public String getSettlement_time() {
        return settlement_time;
    }

    public void setSettlement_time(String settlement_time) {
        this.settlement_time = settlement_time;
    }

    public String getForecast_income() {
        return forecast_income;
    }

    public void setForecast_income(String forecast_income) {
        this.forecast_income = forecast_income;
    }
}
