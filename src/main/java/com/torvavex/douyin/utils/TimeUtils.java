package com.torvavex.douyin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for lists and profiles: formatting, "time ago", age and star sign from a birthday.
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Thirteen entries with Capricorn at both ends. Index month is the sign running at the start
     * of that month, and month + 1 is the next sign. For December, index 12 is Capricorn again.
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * The day of each month on which the next sign begins (January 20 starts Aquarius, ...).
     */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * The date as yyyy-MM-dd HH:mm:ss.
     */
    public static String date2String(Date date) {
        // A new formatter on each call, because SimpleDateFormat keeps state and cannot be shared
        // between threads. Uses the default time zone.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * Milliseconds since 1970 as yyyy-MM-dd HH:mm:ss.
     */
    public static String millis2Strings(long millis) {
        return millis2Strings(millis, DEFAULT_PATTERN);
    }

    public static String millis2Strings(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * How long ago the time was: 刚刚 under a minute, then minutes, hours, 昨天, and the date for
     * anything older. A time in the future shows as its date and time.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 0) {
            return millis2Strings(millis, "yyyy-MM-dd HH:mm");
        }
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000L) {
            // Minutes are floored: 119 s ago gives "1分钟前".
            return span / (60 * 1000L) + "分钟前";
        }
        // Past the first hour, the day boundary is local midnight, not 24 hours. 23:30 seen at
        // 00:45 gives "昨天 23:30", not an hour count.
        long todayStart = startOfDay(now);
        if (millis >= todayStart) {
            return span / (60 * 60 * 1000L) + "小时前";
        }
        if (millis >= todayStart - 24 * 60 * 60 * 1000L) {
            return "昨天 " + millis2Strings(millis, "HH:mm");
        }
        return millis2Strings(millis, "yyyy-MM-dd");
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Age in whole years today from a yyyy-MM-dd birthday; 0 when the birthday is empty, not a
     * date or in the future.
     */
    public static int getAgeFromBirthTime(String birthday) {
        // Strict parsing, so an impossible date such as 2020-02-30 gives 0.
        Date date = parse(birthday, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year less while this year's birthday is still ahead.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // Guards against a negative result.
        return Math.max(age, 0);
    }

    /**
     * Star sign of a yyyy-MM-dd birthday, empty when it is not a date.
     */
    public static String getConstellations(String birthday) {
        return getZodiac(birthday, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    /**
     * Star sign of a birthday written in the given format, empty when it does not parse.
     */
    public static String getZodiac(String birthday, SimpleDateFormat format) {
        Date date = parse(birthday, format);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Example: March 20 is month 2, and 20 < 21 gives CONSTELLATIONS[2]; March 21 gives
        // CONSTELLATIONS[3].
        return day < CONSTELLATION_START_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    private static Date parse(String text, SimpleDateFormat format) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        try {
            // This changes the caller's format, which stays strict afterwards. Only the start of
            // the text has to parse: anything after a valid date is ignored.
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
