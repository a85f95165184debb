/*
 * Mutable Serializable record of one made photo, with a plain getter and setter for each field.
 * Sizes, price and time are held as text rather than numbers, so callers format and parse them.
 * IdPhotoBean extends it without adding fields, so any field added here becomes part of that
 * subclass as well.
 */
package com.peldevik.photoproduction.bean;

import java.io.Serializable;

/**
 * An order of the orders tab: a photo a tool made and uploaded, its sizes, price and whether it is
 * paid. The stored form is IdPhotoBean.
 */
public class PhotoRecord implements Serializable {
    /**
     * Boxed, so it is null until setId runs, unlike pay, which starts as false.
     */
    private Long id;
    private String name;
    private String x_px;
    private String mm;
    /**
     * Text, like the other sizes; nothing here checks that it holds a number.
     */
    private String kb;
    private String money;
    private String url;
    private boolean pay;
    private String time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getKb() {
        return kb;
    }

    public void setKb(String kb) {
        this.kb = kb;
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

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "PhotoRecord{id=" + id + ", name='" + name + "', x_px='" + x_px + "', kb='" + kb
                + "', money='" + money + "', url='" + url + "', pay=" + pay + ", time='" + time + "'}";
    }
}
