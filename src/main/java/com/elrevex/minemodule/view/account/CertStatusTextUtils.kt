package com.elrevex.minemodule.view.account

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** What paying a deposit still needs: 0 a real-name certification, 1 an opened account; the step is highlighted. */
object CertStatusTextUtils {
    fun getStatusText(context: Context, status: Int): SpannableStringBuilder {
        val step = if (status == 1) "开通账户" else "完成实名认证"
        val text = SpannableStringBuilder("缴纳保证金前，请先").append(step)
        text.setSpan(ForegroundColorSpan(Color.parseColor("#FF9328")), text.length - step.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
