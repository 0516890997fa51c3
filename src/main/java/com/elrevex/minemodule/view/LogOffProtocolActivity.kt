/*
 * Shows the logoff protocol page in a WebView and keeps the agree button disabled for 10 seconds.
 * setupViews copies page titles into the header, sets the disabled label and queues the margin
 * adjustment. initData then loads the protocol URL and starts the countdown, whose ticks update
 * the label and whose finish enables the button. Agreeing opens the account logoff screen and
 * finishes this one, so going back does not return to the protocol.
 */
package com.elrevex.minemodule.view

import android.os.CountDownTimer
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.businessmudule.utils.Constants
import com.elrevex.minemodule.databinding.MineActivityLogOffProtocolBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class LogOffProtocolActivity: BaseActivity<MineActivityLogOffProtocolBinding>() {

    private var countDownTimer: CountDownTimer? = null

    override fun createBinding(): MineActivityLogOffProtocolBinding {
        return MineActivityLogOffProtocolBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // a title that is still the page URL is not shown
                if (title?.startsWith("http") == true) {
                    return
                }
                mBinding.titleTv.text = title
            }
        }
        mBinding.backBtn.setOnClickListener { onCloseClick() }
        mBinding.readBtn.setOnClickListener { onAgreeClick() }
        mBinding.readBtn.text = "已经阅读 10s"
        mBinding.readBtn.isEnabled = false
        // Runs from the button's message queue, after setupViews has returned.
        mBinding.readBtn.post {
            adjustBottomMargin()
        }
        return true
    }

    // keeps the button clear of the navigation bar
    private fun adjustBottomMargin() {
        val layoutParams = mBinding.readBtn.layoutParams as ConstraintLayout.LayoutParams
        // Adds the bar height on top of the existing bottom margin, so a 16 px margin with a 48 px
        // bar becomes 64 px.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + DisplayUtils.getNavigationBarHeight(this))
        mBinding.readBtn.layoutParams = layoutParams
    }

    override fun initData() {
        mBinding.webView.loadUrl(Constants.h5_PROTOCOL_FOR_LOGOUT)
        startCountDown()
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    private fun onCloseClick() {
        this.finish()
    }

    private fun onAgreeClick() {
        // Opens the account logoff screen by its route path.
        openNewActivity("/MineModule/LogOffAccountActivity")
        finish()
    }

    private fun startCountDown() {
        // 10000 ms in total, ticking every 1000 ms; a tick with 7300 ms left shows "7s" after
        // integer division.
        countDownTimer = object : CountDownTimer(10 * 1000L, 1000) {
            override fun onFinish() {
                mBinding.readBtn.isEnabled = true
                mBinding.readBtn.text = "已经阅读"
            }

            override fun onTick(millisUntilFinished: Long) {
                mBinding.readBtn.isEnabled = false
                mBinding.readBtn.text = "已经阅读 ${millisUntilFinished / 1000}s"
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Stops pending ticks from writing to the button after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
