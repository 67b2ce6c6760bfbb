/*
 * Formats a seconds count as a day, hour, minute and second phrase, using unit words from string
 * resources read through the app-wide context. It also maps a small integer rating to a Chinese
 * height or weight label.
 */
package com.talnovex.newborn.utils;

import android.content.Context;

import com.talnovex.newborn.App;
import com.talnovex.newborn.R;

public class UnitUtil {

    /**
     * Splits the count by repeated division: the seconds remainder mod 60, then minutes mod 60,
     * then hours mod 24. Each larger unit appears only once the count reaches it, and every lower
     * unit is then printed even when zero. Example: 3725 gives 5 seconds and 62 minutes, so "1
     * HOUR 2 MINUTE 5 SECOND". Values below 60, negatives included, are printed as raw seconds.
     */
    public static String longToTimeStr(Integer totalSeconds) {

        Context context = App.getContext();

        // Null is shown as zero seconds rather than throwing on unboxing.
        if (totalSeconds == null) {
            return "0 " + context.getString(R.string.SECOND);
        } else if (totalSeconds < 60) {
            return totalSeconds + " " + context.getString(R.string.SECOND);
        }

        int second = totalSeconds % 60;

        // Whole minutes. From here, totalMinutes is at least 1 because values under 60 returned above.
        int totalMinutes = totalSeconds / 60;

        if (totalMinutes < 60) {
            return totalMinutes + " " + context.getString(R.string.MINUTE) + " " + second + " " + context.getString(R.string.SECOND);
        } else {
            int hour = totalMinutes / 60;
            int minute = totalMinutes % 60;

            if (hour < 24) {
                return hour + " " + context.getString(R.string.HOUR) + " " + minute + " " + context.getString(R.string.MINUTE) + " " + second + " " + context.getString(R.string.SECOND);
            } else {
                // Example: 90061 seconds gives 1501 minutes, then 25 hours, so the result is 1 day
                // 1 hour 1 minute 1 second.
                int day = hour / 24;
                hour = hour % 24;

                return day + " " + context.getString(R.string.DAY) + " " + hour + " " + context.getString(R.string.HOUR) + " " + minute + " " + context.getString(R.string.MINUTE) + " " + second + " " + context.getString(R.string.SECOND);
            }
        }
    }

    /**
     * type 0 picks the height wording and any other type picks the weight wording. value is read
     * from -2 to 1, low to high. Every other value, including those below -2, falls to the default
     * highest label. Null returns an empty string.
     */
    public static String healthy(Integer value, int type) {
        if (value == null) {
            return "";
        }

        if (type == 0) {
            // 身高
            switch (value) {
                case -2:
                    return "较矮";
                case -1:
                    return "偏矮";
                case 0:
                    return "标准";
                case 1:
                    return "偏高";
                default:
                    return "较高";
            }
        } else {
            // 体重
            switch (value) {
                case -2:
                    return "较瘦";
                case -1:
                    return "偏瘦";
                case 0:
                    return "标准";
                case 1:
                    return "偏胖";
                default:
                    return "较胖";
            }
        }
    }
}
