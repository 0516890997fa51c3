/*
 * Scrolls through exchange-history entries one at a time, showing avatar, nickname and prize in a
 * primary row above a backup row. setData fills both rows and starts a timer that calls
 * startAnimation every 3 seconds. Each animation slides the primary row up by 30dp so the backup
 * row comes into view. When it ends, animIndex advances with wraparound, and showNextItem refills
 * both rows and resets the margin so the shift is not seen. animIndex, dataList and animatorSet
 * are the state these steps share.
 */
package com.elrevex.albummodule.widget.marquee

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elrevex.albummodule.R
import com.elrevex.albummodule.entity.ItemExchangeHistory
import com.valmelio.resourcelib.utils.DisplayUtils

class MarqueeLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private var countDownTimer: CountDownTimer? = null

    /**
     * Index of the entry in the primary row; it wraps to 0 once it reaches dataList.size.
     */
    private var animIndex = 0
    private var animatorSet = AnimatorSet()
    val mAnimatorSet: AnimatorSet
        get() = animatorSet
    /**
     * setData stores the caller's list itself, so later changes to that list are seen here.
     */
    private var dataList: ArrayList<ItemExchangeHistory> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.album_widget_marqueelayout, this)
    }

    private fun setItemBackUpData(it: ItemExchangeHistory) {
        Glide.with(context).load(it.avatarurl)
            .into(findViewById<ImageView>(R.id.noticePersonImg_backup))

        findViewById<TextView>(R.id.noticePersonName_backup).text = it.nickname
        findViewById<TextView>(R.id.noticeGoods_backup).text = it.prize_name
    }

    private fun setItemData(it: ItemExchangeHistory) {
        Glide.with(context).load(it.avatarurl)
            .into(findViewById<ImageView>(R.id.noticePersonImg))

        findViewById<TextView>(R.id.noticePersonName).text = it.nickname
        findViewById<TextView>(R.id.noticeGoods).text = it.prize_name
    }

    fun showNextItem() {
        // With one entry or none, the rows keep the content setData gave them, and only the margin
        // reset below runs.
        if (dataList.size > 1) {
            var it: ItemExchangeHistory? = null
            it = dataList.get(animIndex)
            setItemData(it)
            // The backup row holds the entry after the primary one, wrapping around: with 3
            // entries and animIndex 2, the backup shows entry 0.
            if (animIndex + 1 >= dataList.size) {
                it = dataList.get(0)
                setItemBackUpData(it)
            } else {
                it = dataList.get(animIndex + 1)
                setItemBackUpData(it)
            }
        }


        //默认Margin
        val lp2 =
            findViewById<LinearLayout>(R.id.firstNoticeLayout).layoutParams as LinearLayout.LayoutParams
        lp2.setMargins(0, 0, 0, 0)
        findViewById<LinearLayout>(R.id.firstNoticeLayout).layoutParams = lp2
        requestLayout()
    }

    fun setData(dataList: ArrayList<ItemExchangeHistory>) {
        stopTimer()
        animIndex = 0
        this.dataList = dataList
        if (dataList.isEmpty()) return
        //初始数据

        if (dataList.size == 1) {
            setItemData(dataList.get(0))
            setItemBackUpData(dataList.get(0))
        } else {
            setItemData(dataList[0])
            setItemBackUpData(dataList[1])
        }

        // Long.MAX_VALUE as the total length keeps the timer ticking indefinitely; each 3000 ms
        // tick starts one 500 ms scroll, even when there is only a single entry.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 3000) {
            override fun onTick(l: Long) {
                startAnimation()
            }

            override fun onFinish() {
            }
        }

        countDownTimer?.start()
    }

    /**
     * Cancels only the timer; an animation already running still finishes and calls showNextItem.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun startAnimation() {
        var currentNum = 0


        val valueAnimator = ValueAnimator()
        // Runs from 0 to minus 30dp in pixels; this value becomes the top margin that moves the
        // primary row upward.
        valueAnimator.setFloatValues(currentNum.toFloat(), (DisplayUtils.convertDp2Pixel(30.0f, context) * -1).toFloat())
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            // Shift the first notice row up by the animated top margin
            val lp =
                findViewById<LinearLayout>(R.id.firstNoticeLayout).layoutParams as LinearLayout.LayoutParams
            lp.setMargins(0, (it.animatedValue as Float).toInt(), 0, 0)
            findViewById<LinearLayout>(R.id.firstNoticeLayout).layoutParams = lp
            requestLayout()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                // Advances before showNextItem reads animIndex; e.g. with 3 entries the index goes
                // 0, 1, 2, 0.
                animIndex = animIndex + 1
                if (animIndex >= dataList.size) {
                    animIndex = 0
                }

                Log.e("xiang", "当前展示索引：" + animIndex)
                // mAnimatorSet is replaced on each tick and holds only the current animator.
                // Clearing listeners here leaves only the newest one moving the row and advancing
                // animIndex.
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.removeAllListeners()
                showNextItem()
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        animatorSet = AnimatorSet()
        mAnimatorSet.playTogether(valueAnimator)
        mAnimatorSet.start()
    }

}
