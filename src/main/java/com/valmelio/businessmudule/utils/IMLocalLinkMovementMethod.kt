/*
 * Lets links in a TextView take taps while other touches pass through. Only DOWN and UP events
 * that land on a ClickableSpan are consumed; everything else returns false, so the enclosing item
 * still gets its own clicks and long presses.
 */
package com.valmelio.businessmudule.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 聊天消息中的链接点击：只有点在链接上才处理，其余触摸交给消息条目本身（长按、点击不被文本吞掉）
 */
class IMLocalLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Removes the padding and adds the scroll offset, which turns the touch point into
            // text-layout coordinates that the offset lookup below can use.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout ?: return false
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                // The link fires only on UP, but DOWN on a link also returns true so the view
                // keeps receiving the gesture until UP arrives.
                if (action == MotionEvent.ACTION_UP) links[0].onClick(widget)
                return true
            }
        }
        // Returning false instead of calling super leaves moves, cancels and touches outside links
        // to the parent view.
        return false
    }
}
