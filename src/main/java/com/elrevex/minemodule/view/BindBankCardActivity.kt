/*
 * Runs a bank-card binding screen in two steps: the user enters a card number, the reserved mobile
 * and a six-digit code, asks for a verification code, then submits the bind. Text watchers
 * recompute which of the two buttons is enabled after every edit. EditBankCardViewModel carries
 * both requests. Its serialNumber result starts a 60-second countdown on the code button and is
 * read back when building the bind request. Errors re-evaluate the code button, and a bind result
 * shows a toast and closes the screen.
 */
package com.elrevex.minemodule.view

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.entity.BindCardParams
import com.elrevex.minemodule.entity.VerifyCodeForBindCardParams
import com.elrevex.minemodule.viewmodel.EditBankCardViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityBindBankCardBinding
import com.valmelio.commonlibrary.utils.ToastUtils

class BindBankCardActivity : BaseActivity<MineActivityBindBankCardBinding>() {
    override fun createBinding(): MineActivityBindBankCardBinding = MineActivityBindBankCardBinding.inflate(layoutInflater)
    /**
     * Kept so onDestroy can cancel it, which stops ticks from writing to views after the activity
     * is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    private var viewModel: EditBankCardViewModel? = null
    fun getLayoutId(): Int = -1

    override fun setupViews(): Boolean {
        mBinding.ivBack.setOnClickListener { finish() }

        mBinding.etBankCardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Card number and mobile edits update both buttons, while verification-code edits
                // only affect the bind button.
                mBinding.tvGetVerifyCode.isEnabled = canRequestVerifyCode()
                mBinding.btnBind.isEnabled = isInputValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding.etBankMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.tvGetVerifyCode.isEnabled = canRequestVerifyCode()
                mBinding.btnBind.isEnabled = isInputValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.btnBind.isEnabled = isInputValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The safe call makes taps no-ops while viewModel is still null.
        mBinding.tvGetVerifyCode.setOnClickListener { viewModel?.sendVerifyCode(buildVerifyCodeParams()) }

        mBinding.btnBind.setOnClickListener {
            viewModel?.bindBankCard(buildBindCardParams())
        }
        return true
    }

    /**
     * Filled in initData from the "personRealName" extra, or "" when absent, and sent only with
     * the code request.
     */
    private var realName: String = ""

    override fun initData() {
        realName = intent?.extras?.getString("personRealName", "") ?: ""
        viewModel =
            ViewModelProvider(this)[EditBankCardViewModel::class.java]
        // After a failure the code button becomes usable again if the inputs qualify and no
        // countdown label is showing.
        viewModel?.errorLiveData?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
            mBinding.tvGetVerifyCode.isEnabled = canRequestVerifyCode()
        }
        // serialNumber serves both as the success signal and as the value later sent with the bind
        // request.
        viewModel?.serialNumber?.observe(this) {
            ToastUtils.showToast(applicationContext, "发送成功！")
            mBinding.tvGetVerifyCode.isEnabled = false
            startCountDownTimer()
        }
        viewModel?.bindResult?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
            finish()
        }
    }

    /**
     * The mobile must be exactly 11 characters and the code exactly 6. For example, a code of
     * "12345" keeps the button off and typing a sixth digit turns it on.
     */
    private fun isInputValid(): Boolean = mBinding.etBankCardNo.text?.isNotEmpty() == true &&
            mBinding.etBankMobile.text?.isNotEmpty() == true &&
            mBinding.etBankMobile.text.length == 11 &&
            mBinding.etVerifyCode.text?.isNotEmpty() == true &&
            mBinding.etVerifyCode.length() == 6

    /**
     * The label check blocks re-enabling mid-countdown. While the text reads "42s" it differs from
     * login_get_verifycode, so edits cannot turn the button back on.
     */
    private fun canRequestVerifyCode() = mBinding.etBankMobile.text.length == 11
        && mBinding.tvGetVerifyCode.text.toString() == getString(R.string.login_get_verifycode)
        && mBinding.etBankCardNo.text?.isNotEmpty() == true

    private fun buildBindCardParams(): BindCardParams {
        // Falls back to an empty serial when no code request has succeeded yet.
        val serialNumber = viewModel?.serialNumber?.value ?: ""
        return BindCardParams(
            serialNumber,
            mBinding.etVerifyCode.text.toString()
        )
    }

    private fun buildVerifyCodeParams(): VerifyCodeForBindCardParams {
        val userId = UserUtils.getLoginInfo()?.id ?: ""
        val bankMobile = mBinding.etBankMobile.text.toString()
        val bankCardNo = mBinding.etBankCardNo.text.toString()
        return VerifyCodeForBindCardParams(bankCardNo, realName,
            kjmobile = bankMobile,
            user_uuid =  userId)
    }

    private fun startCountDownTimer() {
        // 60,000 ms with a tick every 1,000 ms. Integer division shows whole seconds, so 59,400 ms
        // displays "59s".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvGetVerifyCode.isEnabled = false
                mBinding.tvGetVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                // Unlike canRequestVerifyCode, this re-enables on mobile length alone, so an empty
                // card number can still leave the button on.
                mBinding.tvGetVerifyCode.isEnabled = mBinding.etBankMobile.text.length == 11
                mBinding.tvGetVerifyCode.text = getString(R.string.login_get_verifycode)
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no pending tick runs against the destroyed view
        // binding.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
