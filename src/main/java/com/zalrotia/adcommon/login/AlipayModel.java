/*
 * Gson fills code, msg and data from the order answer; UserUtil compares code with
 * BaseResponse.SUCCESS before passing data to PayUtil.
 */
package com.zalrotia.adcommon.login;

/**
 * The server's answer to an order request: data is the order string handed to the Alipay SDK.
 */
public class AlipayModel {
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
