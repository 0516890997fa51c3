package com.elrevex.artistmodule.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** A click that a second tap within [SingleClick.INTERVAL] ms of the last one does not repeat (a double tap buys once). */
fun View.onSingleClick(action: (View) -> Unit) {
    setOnClickListener(SingleClick(action))
}

private class SingleClick(private val action: (View) -> Unit) : View.OnClickListener {
    private var last = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < INTERVAL) return
        last = now
        action(v)
    }

    companion object {
        const val INTERVAL = 500L
    }
}

object ViewClickHelper {
    fun onSingleClick(view: View, action: (View) -> Unit) = view.onSingleClick(action)
}

fun TextView.setTextRes(res: Int) = setText(res)

fun TextView.setTextColorRes(res: Int) = setTextColor(ContextCompat.getColor(context, res))

fun Context.getDrawableCompat(res: Int): Drawable? = ContextCompat.getDrawable(this, res)

object DrawableUtils {
    fun getDrawable(context: Context, res: Int): Drawable? = ContextCompat.getDrawable(context, res)
}

object TextViewUtils {
    fun setTextRes(view: TextView, res: Int) = view.setText(res)
}

object AmountFormatUtils {
    /** A list position as a two-digit index: 3 gives "03". */
    fun formatIndex(position: Int): String = String.format("%02d", position)

    /** A time part as two digits: 5 gives "05". */
    fun formatTwoDigits(value: Long): String = String.format("%02d", value)
}
