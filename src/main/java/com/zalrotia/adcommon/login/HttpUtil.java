/*
 * Makes one blocking POST: it opens the connection with the encoded token in the query, writes the
 * body as UTF-8 form data, then reads the whole answer into memory and decodes it as UTF-8.
 * Because it blocks, callers must run it off the main thread.
 */
package com.zalrotia.adcommon.login;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Form posts to the image services, which take their access token as a query parameter.
 */
public class HttpUtil {

    /** Posts the form body to url?access_token=token and returns the answer's text. */
    public static String post(String url, String token, String body) throws Exception {
        // Encoding the token keeps characters such as + or / from changing the query.
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?access_token="
                + URLEncoder.encode(token, "UTF-8")).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // 15 s to connect and 30 s to read; exceeding either throws to the caller.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // For an error status HttpURLConnection throws here, so only a successful answer's
            // text is ever returned.
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    text.write(buffer, 0, n);
                }
                return text.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // The nested finally blocks close both streams and the connection on every path,
            // including thrown ones.
            connection.disconnect();
        }
    }
}
