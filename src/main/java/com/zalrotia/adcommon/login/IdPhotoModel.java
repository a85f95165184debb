/*
 * Only the nested DataBean carries data. It is Serializable, so it can travel in an Intent or
 * Bundle.
 */
package com.zalrotia.adcommon.login;

import java.io.Serializable;

/**
 * A cut-out ID photo as the background screen receives it.
 */
public class IdPhotoModel {

    public static class DataBean implements Serializable {
        /** Local file of the cut-out on a transparent background. */
        private String redUrl;

        public String getRedUrl() {
            return redUrl;
        }

        public void setRedUrl(String redUrl) {
            this.redUrl = redUrl;
        }
    }
}
