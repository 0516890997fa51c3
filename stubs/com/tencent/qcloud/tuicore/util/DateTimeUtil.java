// Stand-in for Tencent TUIKit TUICore's DateTimeUtil (not served by any registry here): the time label of a
// conversation row. Today "HH:mm", yesterday "昨天 HH:mm" (list form: "昨天"), this year "MM-dd", else "yyyy-MM-dd".
package com.tencent.qcloud.tuicore.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    public static String getTimeFormatText(Date date) {
        return format(date, true);
    }

    public static String getTimeStringAutoShortForList(Date date) {
        return format(date, false);
    }

    private static String format(Date date, boolean yesterdayWithTime) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean thisYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (sameDay(now, then)) {
            return time;
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, then)) {
            return yesterdayWithTime ? "昨天 " + time : "昨天";
        }
        String pattern = thisYear ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
