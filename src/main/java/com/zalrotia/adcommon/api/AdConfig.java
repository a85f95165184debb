/*
 * Holds static settings read once when the class loads. Both service addresses come from system
 * properties, and EXTRA_CONFIG_VALUE falls back to CONFIG_VALUE, so setting only the first points
 * both at one server. photoPrice is a mutable static string that PayDialog formats into its price
 * text.
 */
package com.zalrotia.adcommon.api;

/**
 * Keys and settings of the base library. The server address is read from the system property
 * "photoproduction.server", so a run or a test points the app at its server without a rebuild.
 */
public class AdConfig {
    public static final String AVOS_APP_ID = "photoproduction";
    public static final String AVOS_CLIENT_KEY = "photoproduction";
    /** Base address of the app's API server. */
    public static final String CONFIG_VALUE = System.getProperty("photoproduction.server", "http://127.0.0.1:8080");
    /** Base address of the image and update services; the API server answers them too. */
    public static final String EXTRA_CONFIG_VALUE = System.getProperty("photoproduction.services", CONFIG_VALUE);
    /** Price of one photo, in yuan. */
    public static String photoPrice = "9.9";
}
