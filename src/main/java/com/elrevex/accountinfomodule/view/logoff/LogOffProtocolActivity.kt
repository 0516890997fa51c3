/*
 * Shows the account-closing agreement in a web fragment and keeps the read button locked behind a
 * 10-second countdown. initView disables the button, seeds its label with " 10s" and, once laid
 * out, raises its bottom margin by the navigation bar height. initData then loads the agreement
 * fragment into R.id.web_view and starts the timer, whose onFinish enables the button. Pressing
 * the button opens LogOffAccountActivity and finishes this screen.
 */
package com.elrevex.accountinfomodule.view.logoff

import android.os.Bundle
import android.os.CountDownTimer
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountActivityLogoffProtocolBinding
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils

class LogOffProtocolActivity : BaseActivity<AccountActivityLogoffProtocolBinding>() {

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnRead.setOnClickListener {
            openNewActivity("/AccountInfoModule/LogOffAccountActivity")
            finish()
        }

        // The initial label uses the same format as onTick, so the countdown text is visible
        // before the first tick arrives.
        mBinding.btnRead.text = applicationContext.getResourceString(com.valmelio.resourcelib.R.string.logoff_protocol_read_btn) + " 10s"
        mBinding.btnRead.isEnabled = false
        // post waits until the button has its ConstraintLayout params; the bar height is added to
        // the existing margin, e.g. 16 px + 48 px = 64 px.
        mBinding.btnRead.post {
            val layoutParams = mBinding.btnRead.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin + DisplayUtils.getNavigationBarHeight(this)
            )
            mBinding.btnRead.layoutParams = layoutParams
        }

        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // commitAllowingStateLoss commits even after state has been saved, accepting that the
        // transaction may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.web_view, getProtocolPageFragment())
            .commitAllowingStateLoss()

        startTimer()
    }

    override fun viewBinding(): AccountActivityLogoffProtocolBinding {
        return AccountActivityLogoffProtocolBinding.inflate(layoutInflater)
    }

    private fun getProtocolPageFragment(): BaseFragment<*> {
        // The route result is cast to BaseFragment<*>, so a null or different result throws here.
        return ARouter.getInstance()
            .build("/OldProjectModule/WebFragment")
            .withString("webUrl", Constants.h5_PROTOCOL_FOR_LOGOUT).navigation() as BaseFragment<*>

    }

    private var countDownTimer: CountDownTimer? = null
    private fun startTimer() {
        // Runs 10,000 ms in 1,000 ms steps; 7,400 ms left shows the label plus " 7s".
        countDownTimer = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Re-disabling on every tick keeps the button off for the whole countdown.
                mBinding.btnRead.isEnabled = false
                mBinding.btnRead.text =
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.logoff_protocol_read_btn) + " " + "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                // This is the only place the read button becomes enabled.
                mBinding.btnRead.isEnabled = true
                mBinding.btnRead.text =
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.logoff_protocol_read_btn)
            }

        }.start()
    }

    override fun onDestroy() {
        // Cancelling prevents ticks from touching the binding after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
