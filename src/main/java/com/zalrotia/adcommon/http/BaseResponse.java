/*
 * Gson fills these fields from the answer's JSON. data stays a raw JsonElement, so each caller
 * reads it in whatever shape its request returns: an object, a number or nothing.
 */
package com.zalrotia.adcommon.http;

import com.google.gson.JsonElement;

/**
 * The server's common answer: code 200 is success, 401 means the session is missing or lapsed,
 * anything else is a refusal whose msg is shown to the user.
 */
public class BaseResponse {
    public static final int SUCCESS = 200;
    public static final int NOT_LOGGED_IN = 401;

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
