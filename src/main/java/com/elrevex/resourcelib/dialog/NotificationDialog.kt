/*
 * Shows an in-app banner for a push NotificationMessage at the top of the screen, at full screen
 * width. onCreate starts a 4-second AutoDismissTimer, pushes the content below the status bar and
 * handles touches on touchArea. Dragging scrolls the area and lifting or cancelling dismisses the
 * banner. A lift near the press point also hands the stored message to the listener, so setMessage
 * must run before the tap for the listener to receive anything. onDismiss cancels the timer.
 */
package com.elrevex.resourcelib.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView
import cn.jpush.android.api.NotificationMessage
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.PositionPopupView
import com.elrevex.resourcelib.databinding.DialogNotificationMsgLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class NotificationDialog(context: Context) : PositionPopupView(context) {

    var timer: CountDownTimer? = null

    var binding: DialogNotificationMsgLayoutBinding? = null

    private var clickListener: ((NotificationMessage) -> Unit)? = null

    private var message: NotificationMessage? = null

    private var touchDownY: Float = 0f

    /**
     * 开启自动关闭定时器
     * @param delayMillionSeconds 通知触发多久后自动关闭，单位毫秒
     */
    private fun startDismissTimer(delayMillionSeconds: Long) {
        // Any running timer is cancelled first so that repeated calls never leave two timers
        // running. A delay of 0 then means there is no auto dismiss.
        timer?.cancel()
        if (delayMillionSeconds == 0L) {
            return
        }
        timer = null
        timer = AutoDismissTimer(delayMillionSeconds, this)
        timer?.start()
    }

    fun setMessage(msg: NotificationMessage): NotificationDialog {
        findViewById<TextView>(R.id.msg_title).text = msg.notificationTitle
        findViewById<TextView>(R.id.msg_content).text = msg.notificationContent
        message = msg
        return this
    }

    /**
     * Ticks every second but only acts on finish, dismissing the dialog once millisInFuture has
     * elapsed.
     */
    class AutoDismissTimer(
        millisInFuture: Long,
        private val dialog: NotificationDialog
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            dialog.dismiss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        startDismissTimer(4000)
        binding = DialogNotificationMsgLayoutBinding.bind(popupImplView)
        binding?.let {
            val params = it.contentGroup?.layoutParams as? ConstraintLayout.LayoutParams
            // The top margin is the status bar height plus 12 dp, so the card sits just under the
            // status bar.
            params?.setMargins(
                0, DisplayUtils.getStatusHeight(context) + DisplayUtils.convertDp2Pixel(12f, context).toInt(), 0, 0
            )
            it.contentGroup?.layoutParams = params
            it.touchArea?.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDownY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.e("dev_log", "======${event.y}")
                        // The scroll offset is touchArea.y minus the current y plus touchDownY.
                        // With y 0, a press at 50 and the finger at 30, it scrolls 20 px, moving
                        // the content up with the finger.
                        it.touchArea?.scrollTo(0, (it.touchArea?.y?.minus(event.y)?.plus(touchDownY))?.toInt() ?: 0)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        dismiss()
                    }
                    MotionEvent.ACTION_UP -> {
                        dismiss()
                        // A lift within 20 px of the press counts as a tap, for example 50 down
                        // and 40 up. Longer drags only dismiss.
                        if (abs(touchDownY - event.y) < 20) {
                            message?.let {
                                clickListener?.invoke(it)
                            }
                        }
                    }
                }
                // Returning true consumes every event, so this listener keeps receiving the rest
                // of the gesture.
                true
            }
        }
    }

    override fun onDismiss() {
        // Stops the timer so that it cannot call dismiss again after the popup has closed.
        timer?.cancel()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notification_msg_layout
    }

    override fun getPopupWidth(): Int {
        return DisplayUtils.getScreenWidth(context)
    }

    fun setOnNotificationClickListener(onNotificationClickListener: (NotificationMessage) -> Unit) {
        clickListener = onNotificationClickListener
    }
}
