package com.torvavex.douyin.chat.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the chat screens. Times are unix seconds unless said otherwise.
 */
public class TimeUtil {

    /**
     * All three are in seconds, matching the unix-second inputs; daysBetween multiplies DAY by
     * 1000 to compare milliseconds.
     */
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtil() {
    }

    /**
     * Time of a conversation's last message: "HH:mm" today, "昨天" yesterday, the weekday within
     * the last week, "MM-dd" this year, "yy-MM-dd" before; "" for 0.
     */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        // Seconds become milliseconds here. The multiplication is done in long, so it does not
        // overflow for any date a Calendar can hold.
        time.setTimeInMillis(timeStamp * 1000);
        // clone so callers' calendars keep their clock time (getTimeStr formats time afterwards).
        int days = daysBetween(time, now);
        if (days == 0) {
            return format("HH:mm", time);
        }
        if (days == 1) {
            return "昨天";
        }
        // Only 2 to 6 days back gives the weekday. A future time has negative days and falls
        // through to the date forms.
        if (days > 1 && days < 7) {
            return format("EEEE", time);
        }
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("MM-dd", time);
        }
        return format("yy-MM-dd", time);
    }

    /**
     * Time shown above a chat message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this
     * year, "yyyy-MM-dd HH:mm" before.
     */
    public static String getChatTimeStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp * 1000);
        int days = daysBetween(time, now);
        if (days == 0) {
            return format("HH:mm", time);
        }
        if (days == 1) {
            return "昨天 " + format("HH:mm", time);
        }
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * Age of a server time: "刚刚", "N分钟前", "N小时前", "昨天", "N天前" within a month, else the
     * date ("yyyy-MM-dd"). time is unix seconds (or milliseconds) as digits, or a
     * "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd" date; anything else is returned as it is.
     */
    public static String getTimeFormatText(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long seconds = parseSeconds(time.trim());
        if (seconds <= 0) {
            return time;
        }
        // A time in the future gives a negative diff, so it shows as 刚刚.
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 2 * DAY) {
            return "昨天";
        }
        // For example, 3 days and 5 hours ago gives 277200 / 86400 = 3, shown as 3天前.
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    private static long parseSeconds(String time) {
        if (TextUtils.isDigitsOnly(time)) {
            try {
                // Too many digits for a long throws here and gives -1, so the caller returns the
                // text unchanged.
                long value = Long.parseLong(time);
                // 13 digits are milliseconds.
                return value > 100000000000L ? value / 1000 : value;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        // Longest pattern first, because parse may stop before the end of the text. If
        // "yyyy-MM-dd" were tried first, it would accept a full date-time and drop its clock time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
                if (date != null) {
                    return date.getTime() / 1000;
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        // -1 tells getTimeFormatText to return the text as it is.
        return -1;
    }

    /**
     * Whole calendar days from time to now (0 = same day, negative for the future).
     */
    private static int daysBetween(Calendar time, Calendar now) {
        // Clones are cleared, so the callers' calendars keep their clock time for formatting
        // afterwards.
        Calendar a = (Calendar) time.clone();
        Calendar b = (Calendar) now.clone();
        clearTime(a);
        clearTime(b);
        // Rounded, not truncated. Across a daylight-saving change two midnights are 23 or 25 hours
        // apart, and 23/24 must still count as 1 day.
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) (DAY * 1000));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static String format(String pattern, Calendar time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }
}
