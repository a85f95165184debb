/*
 * Holds the two base addresses set at start-up, one for the API server and one for the image and
 * update service, and builds the service endpoints by appending fixed paths to the second.
 */
package com.zalrotia.adcommon.util;

/**
 * The one place that holds the addresses of the servers the app talks to.
 */
public class Settings {
    private static String serverUrl;
    private static String serviceUrl;

    /**
     * Nothing is set until these run, so they must be called before any getter; the tests point
     * both addresses at the same server.
     */
    public static void applyConfig(String value) {
        serverUrl = value;
    }

    public static void applyExtraConfig(String value) {
        serviceUrl = value;
    }

    /** The API server, for Retrofit and uploads. */
    public static String getServerUrl() {
        return serverUrl;
    }

    /** The cartoon service. */
    public static String getAnimeUrl() {
        return serviceUrl + "/rest/2.0/image-process/v1/selfie_anime";
    }

    /** The version check. */
    public static String getUpdateUrl() {
        return serviceUrl + "/photoproductionVersionUpdate";
    }
}
