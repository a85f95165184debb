/*
 * UserUtil builds it for both register and duiBiMessageCode, always passing the arguments in the
 * order phone, password, code.
 */
package com.zalrotia.adcommon.login;

/**
 * Body of the register and reset password requests: phone, password and the SMS code.
 */
public class RegistRequestBody {
    private String mobile;
    private String password;
    private String code;

    public RegistRequestBody(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }
}
