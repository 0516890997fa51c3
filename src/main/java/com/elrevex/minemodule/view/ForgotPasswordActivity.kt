/*
 * First step of resetting a password: the phone field is prefilled from the logged-in user, and a
 * tap on the send button asks the view model for a verification code. When the view model emits a
 * serial number, the send counts as successful, so the send button is disabled and a 60-second
 * countdown starts. Next is enabled only when the code field holds exactly six characters. It then
 * forwards the code, the serial number and pageFrom to the reset screen.
 */
package com.elrevex.minemodule.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.viewmodel.ForgotPasswordViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityForgotPasswordBinding
import com.valmelio.commonlibrary.utils.ToastUtils

class ForgotPasswordActivity : BaseActivity<MineActivityForgotPasswordBinding>() {

    private var viewModel: ForgotPasswordViewModel?= null
    /**
     * Not used on this screen; it is only passed on to the reset screen.
     */
    private var pageFrom = ""
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private var countDownTimer: CountDownTimer ?= null
    fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun setupViews(): Boolean {
        pageFrom = intent?.extras?.getString("pageFrom","") ?:""

        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)

        mBinding.let {
            it.btnBack.setOnClickListener(this::onBackClick)
            it.verifyCode.addTextChangedListener(newTextWatcher())
            it.btnGetVerifyCode.setOnClickListener(this::sendVerifyCode)
            it.btnNext.setOnClickListener(this::goToResetPassword)

            val user = UserUtils.getLoginInfo()
            // With no logged-in user, null is set and the field stays empty.
            it.phoneNumber.setText(user?.phonenumber)
        }

        return true
    }

    override fun initData() {
        viewModel?.getErrorMessage()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
        // Any emitted serial number is treated as a successful send.
        viewModel?.getSerialNumber()?.observe(this) {
            ToastUtils.showToast(applicationContext, "发送成功！")
            mBinding.btnGetVerifyCode.isEnabled = false
            startCountDown()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun sendVerifyCode(view: View) {
        val text = mBinding.phoneNumber.text
        // An empty phone field moves focus there instead of sending a request.
        if (text.isEmpty()) {
            mBinding.phoneNumber.requestFocus()
            return
        }
        viewModel?.sendVerifyCode()
    }

    private fun goToResetPassword(view: View) {
        // Reads the current LiveData value, so Next is refused until a send has succeeded.
        val serialNumber = viewModel?.getSerialNumber()?.value ?: ""
        if (TextUtils.isEmpty(serialNumber)) {
            ToastUtils.showToast(applicationContext, "请先获取验证码！")
            return
        }

        val bundle = Bundle()
        bundle.putString("verifyCode", mBinding.verifyCode.text.toString())
        bundle.putString("serial_number", serialNumber)
        bundle.putString("pageFrom", pageFrom)
        openNewActivity("/MineModule/ResetAccountSafePwdActivity", bundle)
    }

    private inner class newTextWatcher : TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // Reads the field directly instead of s; any text length other than 6 keeps Next
            // disabled.
            mBinding.btnNext.isEnabled = mBinding.verifyCode.text.length == 6
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun startCountDown() {
        // Runs for 60,000 ms with a tick every 1,000 ms; the integer division truncates, so 59,400
        // ms left shows "59s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.btnGetVerifyCode.isEnabled = false
                val text = (millisUntilFinished / 1000).toString() + "s"
                mBinding.btnGetVerifyCode.text = text
            }

            override fun onFinish() {
                // Re-enables sending and restores the original button label once the minute has
                // passed.
                mBinding.btnGetVerifyCode.isEnabled = true
                mBinding.btnGetVerifyCode.text = getString(com.elrevex.resourcelib.R.string.login_get_verifycode)
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelled so its callbacks do not touch this activity's views after it is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun createBinding(): MineActivityForgotPasswordBinding {
        return MineActivityForgotPasswordBinding.inflate(layoutInflater)
    }


}
