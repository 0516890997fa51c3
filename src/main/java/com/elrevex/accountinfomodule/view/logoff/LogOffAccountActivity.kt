/*
 * Runs the account-closing screen. It shows either a phone field or an email field, depending on
 * whether the logged-in user has a login email. The get-code button is enabled when the visible
 * identifier is valid and no countdown is running. The log-off button is enabled once an
 * identifier and a 6-character code are entered. Pressing get-code starts a 60-second countdown
 * that writes the remaining seconds into the button's text, and checkVerifyCodeBtnStatus reads
 * that text to tell a countdown is active; the log-off button hands off to the application's
 * loginOutOperate.
 */
package com.elrevex.accountinfomodule.view.logoff

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.elrevex.accountinfomodule.databinding.AccountActivityLogoffAccountBinding
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication

class LogOffAccountActivity : BaseActivity<AccountActivityLogoffAccountBinding>() {
    /**
     * Holds the running verify-code countdown so a new press or onDestroy can cancel it; it is
     * null before the first press and after destroy.
     */
    private var normalCountDownTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        val userInfo = getUserLoginInfo()
        // A null user info counts the same as an empty login_email, so both lead to the phone
        // input being shown.
        if (TextUtils.isEmpty(userInfo?.login_email)) {
            // 说明用户注册时使用的手机号码进行注册的，此时展示手机号注销账号
            mBinding.tvLabelPhoneNumber.visibility = View.VISIBLE
            mBinding.inputPhoneNumberView.visibility = View.VISIBLE
            mBinding.tvLabelEmail.visibility = View.GONE
            mBinding.inputEmailView.visibility = View.GONE
        } else {
            mBinding.tvLabelPhoneNumber.visibility = View.GONE
            mBinding.inputPhoneNumberView.visibility = View.GONE
            mBinding.tvLabelEmail.visibility = View.VISIBLE
            mBinding.inputEmailView.visibility = View.VISIBLE
        }

        // Watchers go on both identifier fields; checkVerifyCodeBtnStatus picks which one counts
        // by the visibility set just above.
        mBinding.inputPhoneNumberView.addTextChangedListener(phoneNumberInputListener)
        mBinding.inputEmailView.addTextChangedListener(emailInputListener)
        mBinding.inputVerifyCodeView.addTextChangedListener(verifyCodeInputListener)

        mBinding.btnLogoff.setOnClickListener {
            BaseApplication.getInstance().loginOutOperate()
        }

        mBinding.btnGetVerifyCode.setOnClickListener { startNormalPhoneTimer() }

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        // Cancelling stops pending onTick/onFinish callbacks from writing to the binding after the
        // activity is destroyed.
        normalCountDownTimer?.cancel()
        normalCountDownTimer = null
        super.onDestroy()
    }

    private val phoneNumberInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The log-off button needs a non-empty phone plus exactly 6 code characters, so a
            // 5-character code such as "12345" keeps it disabled.
            checkVerifyCodeBtnStatus()
            // 输入框内容改变的时候，处理注销按钮的状态
            mBinding.btnLogoff.isEnabled =
                TextUtils.isEmpty(mBinding.inputPhoneNumberView.text).not()
                        && mBinding.inputVerifyCodeView.text.length == 6
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    private val emailInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Same rule as the phone watcher, except the email only has to be non-empty, with no
            // length check.
            checkVerifyCodeBtnStatus()
            // 输入框内容改变的时候，处理注销按钮的状态
            mBinding.btnLogoff.isEnabled =
                TextUtils.isEmpty(mBinding.inputEmailView.text).not()
                        && mBinding.inputVerifyCodeView.text.length == 6
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    override fun viewBinding(): AccountActivityLogoffAccountBinding {
        return AccountActivityLogoffAccountBinding.inflate(layoutInflater)
    }

    /**
     * 邮箱/手机号码验证码的倒计时
     */
    private fun startNormalPhoneTimer() {
        // Disabled before the timer starts so repeated presses cannot stack countdowns; it comes
        // back only through checkVerifyCodeBtnStatus.
        mBinding.btnGetVerifyCode.isEnabled = false
        // Cancels any earlier timer so two timers never write the button text at once.
        normalCountDownTimer?.cancel()
        normalCountDownTimer = object : CountDownTimer((1 * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 42,500 ms left shows "42s"; the "s" in this text
                // is what checkVerifyCodeBtnStatus treats as a running countdown.
                mBinding.btnGetVerifyCode.text = "${millisUntilFinished / 1000}s"//设置倒计时时间
            }

            override fun onFinish() {
                // Restoring the resource label drops the seconds text, letting the check below
                // re-enable the button if the input is still valid.
                mBinding.btnGetVerifyCode.text =
                    getString(R.string.login_activity_btn_normal_get_verify_code)
                checkVerifyCodeBtnStatus()
            }
        }.start()
    }

    /**
     * In phone mode the phone text must be exactly 11 characters; in email mode it only has to be
     * non-empty. In both modes the button text must not contain "s", so an 11-digit number while
     * "30s" is shown still leaves the button disabled.
     */
    private fun checkVerifyCodeBtnStatus() {
        if (mBinding.inputPhoneNumberView.visibility == View.VISIBLE) {
            mBinding.btnGetVerifyCode.isEnabled =
                !(mBinding.inputPhoneNumberView.text.length != 11 || mBinding.btnGetVerifyCode.text.toString()
                    .contains("s"))
        } else {
            mBinding.btnGetVerifyCode.isEnabled =
                !(TextUtils.isEmpty(mBinding.inputEmailView.text) || mBinding.btnGetVerifyCode.text.toString()
                    .contains("s"))
        }
    }

    private val verifyCodeInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // This watcher does not know which identifier field is visible, so either field being
        // non-empty is accepted; it leaves the get-code button alone.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 输入框内容改变的时候，处理注销按钮的状态
            mBinding.btnLogoff.isEnabled =
                mBinding.inputVerifyCodeView.text.length == 6
                        &&
                        (TextUtils.isEmpty(mBinding.inputPhoneNumberView.text).not()
                                || TextUtils.isEmpty(mBinding.inputEmailView.text).not())
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

}
