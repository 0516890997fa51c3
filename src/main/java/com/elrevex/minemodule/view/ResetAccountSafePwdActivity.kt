/*
 * Lets the user set a new six-character account security password after verification. The source
 * route, verification code and serial number are read from the launching intent. The submit button
 * is enabled only while both inputs hold exactly six characters, and on submit both entries go
 * with the code and serial number to ForgotPasswordViewModel.resetPwd. A success message is
 * toasted, then the source route is opened, or the account security page when no route was given
 * or opening the route throws.
 */
package com.elrevex.minemodule.view

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.viewmodel.ForgotPasswordViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.databinding.MineActivityResetAccountSafePwdBinding
import com.valmelio.commonlibrary.utils.ToastUtils

class ResetAccountSafePwdActivity : BaseActivity<MineActivityResetAccountSafePwdBinding>() {
    private var viewModel: ForgotPasswordViewModel? = null
    private var verifyCode = ""
    private var serialNumber = ""
    private var pageFrom = "" //来源页面路由

    override fun setupViews(): Boolean {
        // Each extra defaults to an empty string when the intent, its extras or the key is
        // missing.
        pageFrom = this.intent?.extras?.getString("pageFrom", "") ?: ""
        verifyCode = this.intent?.extras?.getString("verifyCode", "") ?: ""
        serialNumber = this.intent?.extras?.getString("serial_number", "") ?: ""
        mBinding.closeView.setOnClickListener { finish() }
        mBinding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Both watchers recompute validity from both fields, so editing either one updates the
            // button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.submitView.isEnabled = isFormValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.confirmInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.submitView.isEnabled = isFormValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The null-safe call does nothing until initData has assigned the view model.
        mBinding.submitView.setOnClickListener { viewModel?.resetPwd(mBinding.passwordInput.text.toString(), mBinding.confirmInput.text.toString(), serialNumber, verifyCode) }
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        viewModel?.getErrorMessage()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
        viewModel?.getSuccessMessage()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
            if (TextUtils.isEmpty(pageFrom)) {
                openNewActivity("/MineModule/AccountSecurityActivity")
            } else {
                try {
                    openNewActivity(pageFrom)
                } catch (e: Exception) {
                    openNewActivity("/MineModule/AccountSecurityActivity")
                }
            }

        }
    }

    override fun getStatusBarColor(): Int = Color.WHITE

    override fun createBinding(): MineActivityResetAccountSafePwdBinding {
        return MineActivityResetAccountSafePwdBinding.inflate(layoutInflater)
    }

    private fun isFormValid(): Boolean {
        // Only the lengths are checked, not that the entries match; for example, "123456" and
        // "654321" still enable submit.
        return mBinding.passwordInput.text.length == 6 &&
            mBinding.confirmInput.text.length == 6
    }
}
