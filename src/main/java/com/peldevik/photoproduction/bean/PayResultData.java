/*
 * Serializable pair of strings passed between screens; both stay null until their setters run, and
 * nothing checks the url's form.
 */
package com.peldevik.photoproduction.bean;

import java.io.Serializable;

/** What a paid order made: its picture's address and the product's name. */
public class PayResultData implements Serializable {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
