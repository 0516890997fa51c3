/*
 * Shows a once-per-second countdown in the fragment's end-time label, using the fragment's
 * dateFormat and the given prefix.
 */
package com.elrevex.auctionmodule.view

import android.os.CountDownTimer
import android.view.View

class EndTimeCountDown(
    millisInFuture:Long,
    private val fragment:TabAuctionFragment,
    private val prefix:String,
    private val isStart:Boolean,
    private val duration:Long) :CountDownTimer(millisInFuture,1000L){
    override fun onFinish() {
        // When the start countdown finishes, a new one runs for the full auction length. When the
        // end countdown finishes, the label is hidden.
        if (isStart){
            //已部分结束
            fragment.countDownTimer = null
            fragment.startCountDown(false,duration,0L)
        }else{
            fragment.mBinding.endTimeTv.apply {
                visibility= View.GONE
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.mBinding.endTimeTv.text = "$prefix${fragment.dateFormat.format(millisUntilFinished)}"
    }
}
