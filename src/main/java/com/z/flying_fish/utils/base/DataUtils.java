/*
 * Formats a Unix time given in seconds as a date and minute, in the device's default time zone.
 */
package com.z.flying_fish.utils.base;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转换
 */
public class DataUtils {

    /**
     * 秒级时间戳转为 yyyy-MM-dd HH:mm
     */
    public static String getStrTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Multiplying by 1000 gives the milliseconds Date expects. Non-numeric text throws.
        return sdf.format(new Date(Long.parseLong(time) * 1000L));
    }
}
