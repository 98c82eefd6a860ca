package com.bogokj.library.utils;

import java.util.Locale;

public class SDDateUtil {

    /**
     * Milliseconds as minutes:seconds, e.g. 90000 gives "01:30"; minutes go past 59 for long
     * durations (3725000 gives "62:05"). Negative values count as 0.
     */
    public static String formatDuring2mmss(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // Locale.US keeps the digits ASCII whatever the device's locale is.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
