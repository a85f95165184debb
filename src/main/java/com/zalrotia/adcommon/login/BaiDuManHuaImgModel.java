/*
 * Holds one result record as six plain fields, with a getter and setter for each and a toString
 * that prints every field. The setters store values as given, and the getters return them as they
 * are, with no checks or conversion. The fields are private, so code outside the class reads and
 * changes them only through these methods.
 */
package com.zalrotia.adcommon.login;

public class BaiDuManHuaImgModel {
    /**
     * The five String fields stay null until their setters run. Nothing in this class checks their
     * content, length or format.
     */
    private String log_id;
    private String image;
    private String error_msg;
    private String error_code;
    /**
     * This is the only primitive field, so it reads 0 rather than null when it has never been set.
     * Its getter cannot tell an unset value from a stored 0.
     */
    private int showapi_res_code;
    private String showapi_res_error;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getImage() {
        return image;
    }

    public String getLog_id() {
        return log_id;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    @Override
    public String toString() {
        // This is built by string concatenation, so an unset String field prints as the text null
        // inside its quotes, for example log_id='null'. The int field prints unquoted, for example
        // showapi_res_code=0.
        return "BaiDuManHuaImgModel{" +
                "log_id='" + log_id + '\'' +
                ", image='" + image + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", error_code='" + error_code + '\'' +
                ", showapi_res_code=" + showapi_res_code +
                ", showapi_res_error='" + showapi_res_error + '\'' +
                '}';
    }
}
