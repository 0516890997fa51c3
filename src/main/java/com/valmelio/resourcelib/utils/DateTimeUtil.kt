/*
 * Picks a list label for a date by comparing its calendar day and year with those of the current
 * moment.
 */
package com.valmelio.resourcelib.utils

import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates in lists: the time for today ("HH:mm"), "昨天" for yesterday, "MM-dd" this year, else
 * "yyyy-MM-dd".
 */
object DateTimeUtil {
    @JvmStatic
    fun getTimeStringAutoShortForList(date: Date): String = getTimeStringAutoShortForList(date, Date())

    /**
     * Taking now as a parameter makes the result repeatable; for example, with now on day 40 of a
     * year, a date on day 39 of that year takes the yesterday branch.
     */
    fun getTimeStringAutoShortForList(date: Date, now: Date): String {
        // Both calendars use the device's default time zone, so the day boundaries are local ones.
        val then = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance().apply { time = now }
        // Calendar.add rolls across the year boundary, so on day 1 "yesterday" is the last day of
        // the previous year and still matches by YEAR and DAY_OF_YEAR.
        val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        fun sameDay(a: Calendar, b: Calendar) =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
        val pattern = when {
            sameDay(then, today) -> "HH:mm"
            // Returns the resource text on its own, with no time, and skips the formatter below.
            sameDay(then, yesterday) -> return BaseApplication.instance.getString(R.string.im_chat_msg_yesterday)
            then.get(Calendar.YEAR) == today.get(Calendar.YEAR) -> "MM-dd"
            else -> "yyyy-MM-dd"
        }
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }
}
