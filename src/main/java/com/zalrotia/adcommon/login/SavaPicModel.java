/*
 * Gson fills the three fields by name from the upload answer; data is kept as a plain string and
 * not parsed further.
 */
package com.zalrotia.adcommon.login;

/**
 * The server's answer to a photo upload: data is the address the photo is served at.
 */
public class SavaPicModel {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
