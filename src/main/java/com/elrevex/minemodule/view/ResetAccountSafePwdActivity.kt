package com.elrevex.minemodule.view

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.viewmodel.ForgotPasswordViewModel
import com.elrevex.resourcelib.base.BaseActivity
import databinding.ActivityResetAccountSafePwdBinding
import toast.ToastUtils2

/**
 * Sets a new password using the verification code and serial number from the intent. On success it
 * goes to pageFrom, or to account security when pageFrom is empty.
 */
class ResetAccountSafePwdActivity : BaseActivity<ActivityResetAccountSafePwdBinding>() {
    private var viewModel: ForgotPasswordViewModel? = null
    private var verifyCode = ""
    private var serialNumber = ""
    private var pageFrom = "" //来源页面路由

    override fun initView(): Boolean {
        // Missing extras become empty strings, so an empty pageFrom selects the fallback route.
        pageFrom = this.intent?.extras?.getString("pageFrom", "") ?: ""
        verifyCode = this.intent?.extras?.getString("verifyCode", "") ?: ""
        serialNumber = this.intent?.extras?.getString("serial_number", "") ?: ""
        getBinding().closeView.setOnClickListener { finish() }
        getBinding().passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getBinding().submitView.isEnabled = isFormValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        getBinding().confirmInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getBinding().submitView.isEnabled = isFormValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Until initData assigns viewModel, this click does nothing because of the safe call.
        getBinding().submitView.setOnClickListener { viewModel?.resetPassword(getBinding().passwordInput.text.toString(), getBinding().confirmInput.text.toString(), serialNumber, verifyCode) }
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        viewModel?.errorMessage?.observe(this) {
            ToastUtils2.show(applicationContext, it)
        }
        viewModel?.successMessage?.observe(this) {
            ToastUtils2.show(applicationContext, it)
            if (TextUtils.isEmpty(pageFrom)) {
                navigateTo("/MineModule/AccountSecurityActivity")
            } else {
                // If navigating to pageFrom throws, the account security page is opened instead.
                try {
                    navigateTo(pageFrom)
                } catch (e: Exception) {
                    navigateTo("/MineModule/AccountSecurityActivity")
                }
            }

        }
    }

    override fun statusBarColor(): Int = Color.WHITE

    override fun inflateBinding(): ActivityResetAccountSafePwdBinding {
        return ActivityResetAccountSafePwdBinding.inflate(layoutInflater)
    }

    /**
     * Both fields must hold exactly 6 characters. At 5 or 7 characters submit stays disabled, and
     * the two values are not compared here.
     */
    private fun isFormValid(): Boolean {
        return getBinding().passwordInput.text.length == 6 &&
            getBinding().confirmInput.text.length == 6
    }
}
