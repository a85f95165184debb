/*
 * Turns epoch-millisecond strings into formatted date text, and replaces missing text with a
 * placeholder.
 */
package com.peldevik.photoproduction.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String defaultPattern ="yyyy-MM-dd HH:mm";

    public static String formatTimestamp(String timestamp, String pattern) {
        if (timestamp== null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";  // 处理空值的情况
        }

        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";  // 默认日期时间格式
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The text must be a whole number of milliseconds since the epoch, or Long.valueOf throws
        // NumberFormatException. The output is rendered in the device's default time zone.
        Date date = new Date(Long.valueOf(timestamp));

        return sdf.format(date);
    }

    /**
     * Null and empty strings both become the placeholder, and any other value is returned
     * unchanged.
     */
    public static String orNoData(String value){
        if (value==null){
            return "暂无";
        }else {
            if (value.isEmpty()){
                return "暂无";
            }
            return value;
        }

    }
}
