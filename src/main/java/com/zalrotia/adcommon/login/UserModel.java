/*
 * Gson fills it from the user info answer. getUserInfo stores only data's vip flag and posts the
 * whole DataBean on the bus under "userData". Both classes are Serializable, so the bean can be
 * passed between screens.
 */
package com.zalrotia.adcommon.login;

import java.io.Serializable;

/**
 * The server's answer to the user info request.
 */
public class UserModel implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String mobile;
        private boolean vip;

        public String getMobile() {
            return mobile;
        }

        public boolean isVip() {
            return vip;
        }
    }
}
