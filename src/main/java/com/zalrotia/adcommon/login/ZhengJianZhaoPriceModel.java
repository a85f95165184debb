/*
 * Carries nineteen text fields in one serializable object, each with a getter and setter, plus a
 * toString that prints them all. Every value, including the ones whose names end in price, is kept
 * as a String. Nothing here parses, compares or checks a value, and no field depends on another. A
 * setter replaces only its own field, and the last write wins. Callers must turn the text into
 * numbers themselves and handle null, empty or non-numeric values.
 */
package com.zalrotia.adcommon.login;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and bytes written before the change
 * then fail to deserialize.
 */
public class ZhengJianZhaoPriceModel implements Serializable {
    /**
     * Each field starts as null and stays null until its setter is called.
     */
    private String huaweiprice;
    private String xiaomiprice;
    private String oppoprice;
    private String vivoprice;
    /**
     * The names tencnetprice and commonnprice are spelled as they stand here. Their accessors use
     * the same spelling, for example getTencnetprice, so any code that reaches these fields by
     * name must match that spelling exactly.
     */
    private String tencnetprice;
    private String commonnprice;
    private String updateprice;
    private String price;
    private String testPrice;
    private String month;
    private String year;
    private String lifemember;
    /**
     * These three xiaomi-prefixed fields are separate from month, year and lifemember above.
     * Setting one of them leaves its unprefixed counterpart unchanged.
     */
    private String xiaomimonth;
    private String xiaomiyear;
    private String xiaomilifemember;
    private String caijianPrice;
    private String koutuPrice;
    private String dongmanPrice;
    private String yasuoPrice;

    /**
     * The getters run in alphabetical order, not in field order. Each one returns the stored
     * reference directly, so it gives null for a field that was never set.
     */
    public String getCaijianPrice() {
        return caijianPrice;
    }

    public String getCommonnprice() {
        return commonnprice;
    }

    public String getDongmanPrice() {
        return dongmanPrice;
    }

    public String getHuaweiprice() {
        return huaweiprice;
    }

    public String getKoutuPrice() {
        return koutuPrice;
    }

    public String getLifemember() {
        return lifemember;
    }

    public String getMonth() {
        return month;
    }

    public String getOppoprice() {
        return oppoprice;
    }

    public String getPrice() {
        return price;
    }

    public String getTencnetprice() {
        return tencnetprice;
    }

    public String getTestPrice() {
        return testPrice;
    }

    public String getUpdateprice() {
        return updateprice;
    }

    public String getVivoprice() {
        return vivoprice;
    }

    public String getXiaomilifemember() {
        return xiaomilifemember;
    }

    public String getXiaomimonth() {
        return xiaomimonth;
    }

    public String getXiaomiprice() {
        return xiaomiprice;
    }

    public String getXiaomiyear() {
        return xiaomiyear;
    }

    public String getYasuoPrice() {
        return yasuoPrice;
    }

    public String getYear() {
        return year;
    }

    /**
     * The setters accept any value, including null or an empty string, and store it without
     * trimming or validation.
     */
    public void setCaijianPrice(String caijianPrice) {
        this.caijianPrice = caijianPrice;
    }

    public void setCommonnprice(String commonnprice) {
        this.commonnprice = commonnprice;
    }

    public void setDongmanPrice(String dongmanPrice) {
        this.dongmanPrice = dongmanPrice;
    }

    public void setHuaweiprice(String huaweiprice) {
        this.huaweiprice = huaweiprice;
    }

    public void setKoutuPrice(String koutuPrice) {
        this.koutuPrice = koutuPrice;
    }

    public void setLifemember(String lifemember) {
        this.lifemember = lifemember;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOppoprice(String oppoprice) {
        this.oppoprice = oppoprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTencnetprice(String tencnetprice) {
        this.tencnetprice = tencnetprice;
    }

    public void setTestPrice(String testPrice) {
        this.testPrice = testPrice;
    }

    public void setUpdateprice(String updateprice) {
        this.updateprice = updateprice;
    }

    public void setVivoprice(String vivoprice) {
        this.vivoprice = vivoprice;
    }

    public void setXiaomilifemember(String xiaomilifemember) {
        this.xiaomilifemember = xiaomilifemember;
    }

    public void setXiaomimonth(String xiaomimonth) {
        this.xiaomimonth = xiaomimonth;
    }

    public void setXiaomiprice(String xiaomiprice) {
        this.xiaomiprice = xiaomiprice;
    }

    public void setXiaomiyear(String xiaomiyear) {
        this.xiaomiyear = xiaomiyear;
    }

    public void setYasuoPrice(String yasuoPrice) {
        this.yasuoPrice = yasuoPrice;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // This lists the fields in declaration order, not in the alphabetical order of the
        // accessors. A field that is never set shows as huaweiprice='null', for example. A field
        // added to the class is missing from this output until it is appended here by hand.
        return "ZhengJianZhaoPriceModel{" +
                "huaweiprice='" + huaweiprice + '\'' +
                ", xiaomiprice='" + xiaomiprice + '\'' +
                ", oppoprice='" + oppoprice + '\'' +
                ", vivoprice='" + vivoprice + '\'' +
                ", tencnetprice='" + tencnetprice + '\'' +
                ", commonnprice='" + commonnprice + '\'' +
                ", updateprice='" + updateprice + '\'' +
                ", price='" + price + '\'' +
                ", testPrice='" + testPrice + '\'' +
                ", month='" + month + '\'' +
                ", year='" + year + '\'' +
                ", lifemember='" + lifemember + '\'' +
                ", xiaomimonth='" + xiaomimonth + '\'' +
                ", xiaomiyear='" + xiaomiyear + '\'' +
                ", xiaomilifemember='" + xiaomilifemember + '\'' +
                ", caijianPrice='" + caijianPrice + '\'' +
                ", koutuPrice='" + koutuPrice + '\'' +
                ", dongmanPrice='" + dongmanPrice + '\'' +
                ", yasuoPrice='" + yasuoPrice + '\'' +
                '}';
    }
}
