/*
 * Shows a pushed notification message as a full-width popup below the status bar that closes
 * itself after four seconds, follows vertical drags and treats a short touch as a click. The
 * caller fills it with notificationInfo and sets a listener with
 * registerOnNotificationClickListener. onCreate starts the timer and wires the touch handling, and
 * onDismiss stops the timer. The message stored by notificationInfo is what a tap passes to the
 * listener.
 */
package com.valmelio.resourcelib.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.jpush.android.api.NotificationMessage

import com.lxj.xpopup.core.PositionPopupView
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.databinding.BusinessDialogNotificationMsgLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

import kotlin.math.abs

/**
 * 消息弹框
 */
@SuppressLint("ViewConstructor")
class NotificationDialog(context: Context) : PositionPopupView(context) {
    /**
     * Bound to the popup's view in onCreate and null before that.
     */
    private var mBinding: BusinessDialogNotificationMsgLayoutBinding? = null
    private var onNotificationClickListener: ((message: NotificationMessage) -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Y of the last ACTION_DOWN, used both as the drag origin and for the tap threshold.
     */
    private var startY = 0f
    /**
     * Stays null until notificationInfo runs, and a tap then reaches no listener.
     */
    private var mNotificationMessage:NotificationMessage? = null
    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_notification_msg_layout
    }


    override fun onCreate() {
        super.onCreate()
        // Four seconds, and only onFinish acts because onTick is empty.
        initTime(4000)
        mBinding = BusinessDialogNotificationMsgLayoutBinding.bind(popupImplView)
        // The top margin is the status bar height plus 12dp, for example 63 px plus 36 px at
        // density 3 gives 99 px.
        val layoutParams = mBinding?.notificationLayout?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.setMargins(
            0,
            DisplayUtils.getStatusHeight(context) + DisplayUtils.convertDp2Pixel(12f, context).toInt(),
            0,
            0
        )
        mBinding?.notificationLayout?.layoutParams = layoutParams
        mBinding?.rootLayout?.apply {
            setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY = motionEvent.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.e("notify", "======" + motionEvent.y)
                        if (motionEvent.y > startY) {
                            // The offset is rootLayout.y minus the current y plus startY, so with
                            // y 0 a drag from 100 to 130 gives scrollTo(0, -30).
                            mBinding?.rootLayout?.scrollTo(
                                0, ((mBinding?.rootLayout?.y ?: 0f) - motionEvent.y + startY).toInt()
                            )
                        } else {
                            mBinding?.rootLayout?.scrollTo(
                                0, ((mBinding?.rootLayout?.y ?: 0f) - motionEvent.y + startY).toInt()
                            )
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // A cancelled gesture also closes the popup.
                        dismiss()
                    }
                    MotionEvent.ACTION_UP -> {
                        this@NotificationDialog.dismiss()
                        // The popup always closes on release, but the click fires only if the
                        // finger moved under 20 px, so 100 to 112 counts as a tap.
                        if (abs(startY - motionEvent.y) < 20) {
                            (mNotificationMessage ?: return@setOnTouchListener true).apply {
                                onNotificationClickListener?.invoke(this)
                            }
                        }
                    }
                }
                // Consuming every event keeps the rest of the gesture coming to this listener.
                true
            }
        }
    }

    override fun getPopupWidth(): Int {
        return DisplayUtils.getScreenWidth(context)
    }


    fun notificationInfo(msg: NotificationMessage): NotificationDialog {
        findViewById<TextView>(R.id.msg_title).setText(msg.notificationTitle)
        findViewById<TextView>(R.id.msg_content).setText(msg.notificationContent)
        mNotificationMessage = msg
        return this
    }

    override fun onDismiss() {
        // Stops the timer so that onFinish cannot call dismiss again after an earlier dismissal.
        countDownTimer?.cancel()
        super.onDismiss()
    }

    private fun initTime(totalTime: Long) {
        countDownTimer?.cancel()
        // Any earlier timer is cancelled first, and zero leaves no timer, so the popup then stays
        // until touched.
        if (totalTime == 0L) return
        countDownTimer = null
        countDownTimer = object : CountDownTimer(totalTime, 1000) {
            override fun onTick(p0: Long) {

            }

            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    /**
     *通知弹框点击出发
     */
    fun registerOnNotificationClickListener(onNotificationClickListener: (message: NotificationMessage) -> Unit) {
        // Holds a single listener, and a new registration replaces the old one.
        this.onNotificationClickListener = onNotificationClickListener
    }
}
