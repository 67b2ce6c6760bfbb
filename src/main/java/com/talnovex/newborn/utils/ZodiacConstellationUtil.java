/*
 * Maps a year to an English zodiac animal name by its remainder mod 12. Maps a month and day to an
 * English star-sign name by turning them into one month-then-day number and comparing it against
 * fixed boundaries. Both methods are static lookups with no shared state.
 */
package com.talnovex.newborn.utils;

public class ZodiacConstellationUtil {

    /**
     * 由所给的年份得到对应的生肖
     */
    public static String getZodiac(int year) {
        /* 根据换算可得到
         *取模后生肖
         * 0——猴
         * 1——鸡
         * 2——狗
         * 3——猪
         * 4——老鼠
         * 5——牛
         * 6——虎
         * 7——兔
         * 8——龙
         * 9——蛇
         * 10——马
         * 11——羊
         */
        String zodiac;
        // The cycle is keyed to the remainder, so 2020 % 12 = 4 gives RAT and 2016 % 12 = 0 gives
        // MONKEY. Year 0 is accepted. Only negative years reach the default, because Java's %
        // keeps the sign of the dividend; they return null and print a console message.
        switch (year % 12) {
            case 0:
                zodiac = "MONKEY";
                break;
            case 1:
                zodiac = "CHICKEN";
                break;
            case 2:
                zodiac = "DOG";
                break;
            case 3:
                zodiac = "PIG";
                break;
            case 4:
                zodiac = "RAT";
                break;
            case 5:
                zodiac = "CATTLE";
                break;
            case 6:
                zodiac = "TIGER";
                break;
            case 7:
                zodiac = "RABBIT";
                break;
            case 8:
                zodiac = "LOONG";
                break;
            case 9:
                zodiac = "SNAKE";
                break;
            case 10:
                zodiac = "HORSE";
                break;
            case 11:
                zodiac = "SHEEP";
                break;
            default://出错时
                zodiac = null;
                System.out.println("错误!请输入大于0的数");
                break;
        }
        return zodiac;
    }

    /**
     * 由所给的日期得到对应的星座
     */
    public static String getConstellation(int month, int day) {
        final String Aquarius = "AQUARIUS";
        final String Pisces = "PISCES";
        final String Aries = "ARIES";
        final String Taurus = "TAURUS";
        final String Gemini = "GEMINI";
        final String Cancer = "CANCER";
        final String Leo = "LEO";
        final String Virgo = "VIRGO";
        final String Libra = "LIBRA";
        final String Scorpio = "SCORPIO";
        final String Sagittarius = "SAGITTARIUS";
        final String Capricornus = "CAPRICORNUS";

        String constellation;
        // The month is joined with a zero-padded day and parsed, so March 5 becomes "3" + "05" =
        // 305 and December 22 becomes 1222. This equals month * 100 + day for days 0 to 99. A
        // negative day produces text such as "3-5", and Integer.parseInt throws on it.
        int monthDay = Integer.parseInt(month + String.format("%02d", day));      //先由月份和两位日期拼接得到生日日期的数值
        //将此值的其区间与常见的星座分界点比较
        if (monthDay >= 120 && monthDay <= 218) {
            constellation = Aquarius;
        } else if (monthDay >= 219 && monthDay <= 320) {
            constellation = Pisces;
        } else if (monthDay >= 321 && monthDay <= 419) {
            constellation = Aries;
        } else if (monthDay >= 420 && monthDay <= 520) {
            constellation = Taurus;
        } else if (monthDay >= 521 && monthDay <= 621) {
            constellation = Gemini;
        } else if (monthDay >= 622 && monthDay <= 722) {
            constellation = Cancer;
        } else if (monthDay >= 723 && monthDay <= 822) {
            constellation = Leo;
        } else if (monthDay >= 823 && monthDay <= 922) {
            constellation = Virgo;
        } else if (monthDay >= 923 && monthDay <= 1023) {
            constellation = Libra;
        } else if (monthDay >= 1024 && monthDay <= 1122) {
            constellation = Scorpio;
        } else if (monthDay >= 1123 && monthDay <= 1221) {
            constellation = Sagittarius;
        } else {
            constellation = Capricornus;
        }
        return constellation;
    }
}
