/*
 * Phone and password sent as the login body; UserUtil.login builds it and stores the phone only
 * after the server accepts.
 */
package com.zalrotia.adcommon.login;

/**
 * Body of the login request.
 */
public class LoginRequestBody {
    private String mobile;
    private String password;

    public LoginRequestBody(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
