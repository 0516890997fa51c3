package com.valmelio.resourcelib.utils

import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Message and comment times, relative to now: "刚刚" (under a minute), "n分钟前", "n小时前" (same
 * day), "昨天 HH:mm", "MM-dd HH:mm" (this year), else "yyyy-MM-dd". The server sends seconds; values
 * that large already are taken as milliseconds.
 */
object TimeHelp {
    @JvmStatic
    fun format(time: Long): String = format(time, System.currentTimeMillis())

    fun format(time: Long, now: Long): String {
        val millis = if (time in 1 until 100_000_000_000L) time * 1000 else time
        val diff = now - millis
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val today = Calendar.getInstance().apply { timeInMillis = now }
        val sameYear = then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        val dayGap = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        val res = BaseApplication.instance.resources
        return when {
            diff in 0 until 60_000L -> res.getString(R.string.im_chat_msg_now)
            diff in 0 until 3_600_000L -> res.getString(R.string.im_chat_msg_minutes_ago, diff / 60_000)
            diff >= 0 && sameYear && dayGap == 0 -> res.getString(R.string.im_chat_msg_hours_ago, diff / 3_600_000)
            diff >= 0 && sameYear && dayGap == 1 -> res.getString(R.string.im_chat_msg_yesterday) + " " + pattern("HH:mm", millis)
            sameYear -> pattern("MM-dd HH:mm", millis)
            else -> pattern("yyyy-MM-dd", millis)
        }
    }

    private fun pattern(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
}
