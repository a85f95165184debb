/*
 * Serializable holder of one order's display data, so it can go into an Intent as a Serializable
 * extra and be read back on the receiving screen. It carries a PhotoRecord's name, sizes, price,
 * picture address, time and paid flag, but no id or kb.
 */
package com.peldevik.photoproduction.bean;

import java.io.Serializable;

/**
 * What the order detail and pay success screens are sent as their "data" extra.
 */
public class OrderDetailBean implements Serializable {
    private String name;
    private String x_px;
    private String mm;
    /**
     * False until setPay is called.
     */
    private boolean pay;
    private String money;
    private String url;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getX_px() {
        return x_px;
    }

    public void setX_px(String x_px) {
        this.x_px = x_px;
    }

    public String getMm() {
        return mm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
