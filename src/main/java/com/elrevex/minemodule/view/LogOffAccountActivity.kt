/*
 * Lets the user enter a phone number and start a 60-second countdown on the get-code button. The
 * button is enabled only when the number is exactly 11 characters long. The text watcher re-checks
 * this on each edit but skips the check while the button label contains "s", which is how the
 * countdown label is recognised. The timer disables and relabels the button on each tick, and
 * restores it on finish; onDestroy cancels it so no callback touches the views after the activity
 * is gone.
 */
package com.elrevex.minemodule.view

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.databinding.MineActivityLogOffAccountBinding

class LogOffAccountActivity: BaseActivity<MineActivityLogOffAccountBinding>() {

    private var countDownTimer: CountDownTimer? = null

    override fun createBinding(): MineActivityLogOffAccountBinding {
        return MineActivityLogOffAccountBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.backBtn.setOnClickListener { onBackClick() }

        mBinding.phoneNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var text = mBinding.getCodeBtn.text.toString()

                // while counting down the button shows the remaining seconds, e.g. "59s"
                if (!text.contains("s")) {
                    // For example, 10 digits leave the button disabled and 11 enable it.
                    mBinding.getCodeBtn.isEnabled = mBinding.phoneNumber.text.length == 11
                }
            }

        })

        mBinding.getCodeBtn.setOnClickListener {
            onSendCodeClick()
        }
        return true
    }

    override fun initData() {
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    private fun onBackClick() {
        finish()
    }

    private fun onSendCodeClick() {
        // An empty number only moves focus to the field, and no countdown starts.
        if (mBinding.phoneNumber.text.isEmpty()) {
            mBinding.phoneNumber.requestFocus()
        } else {
            mBinding.getCodeBtn.isEnabled = false
            startCountDown()
        }
    }

    private fun startCountDown() {
        // 60000 ms in total with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onFinish() {
                // Re-checks the length because edits made during the countdown were skipped by the
                // watcher.
                mBinding.getCodeBtn.isEnabled = mBinding.phoneNumber.text.length == 11
                mBinding.getCodeBtn.text = getString(R.string.login_get_verifycode)
            }

            override fun onTick(millisUntilFinished: Long) {
                mBinding.getCodeBtn.isEnabled = false
                // Integer division truncates, so 59400 ms left shows "59s".
                mBinding.getCodeBtn.text = "${millisUntilFinished / 1000}s"
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {

        // Clearing the reference after cancel also lets a later call see that no timer is running.
        countDownTimer?.cancel()
        countDownTimer = null

        super.onDestroy()
    }

}
