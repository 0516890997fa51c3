/*
 * Lets the logged-in user either set a first wallet password or change an existing one, picking
 * the form from account info loaded through TradePwdManagerViewModel. initData registers LiveData
 * observers for errors, account info and success, shows the loader, then fetches the account for
 * the login id. The account observer shows one input group, toggles the forgot button and records
 * isWalletPassword. setupViews wires clicks and text watchers that enable the confirm button only
 * when every field of a group has text. On confirm, the fields are checked against
 * isWalletPassword and submitPassword calls the view model; a success message closes the screen.
 */
package com.elrevex.minemodule.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.viewmodel.TradePwdManagerViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityTradePwdManagerBinding
import com.valmelio.commonlibrary.utils.ToastUtils

class TradePwdManagerActivity : BaseActivity<MineActivityTradePwdManagerBinding>() {

    /**
     * Stays null until initData assigns it, and every use goes through a safe call, so a call made
     * before then does nothing.
     */
    private var viewModel: TradePwdManagerViewModel? = null

    // true when a wallet password already exists, so the screen changes it instead of setting a first one
    var isWalletPassword = false

    override fun createBinding() = MineActivityTradePwdManagerBinding.inflate(layoutInflater)

    override fun getStatusBarColor() = -1

    override fun initData() {
        // Outside touches cannot dismiss the loader, so it stays up until one of the observers
        // below hides it.
        getLoaderOrNull()?.setCanceledOnTouchOutside(false)
        viewModel = ViewModelProvider(this)[TradePwdManagerViewModel::class.java]
        // An error hides the loader and shows the message but leaves the screen open, so the user
        // can try again.
        viewModel?.getErrorMessage()?.observe(this, Observer { message ->
            getLoaderOrNull()?.hide()
            ToastUtils.showToast(applicationContext, message)
        })
        // Only one input group is visible at a time. For example, is_wallet_password false shows
        // firstSetPwdGroup and hides both reSetPwdGroup and the forgot button.
        viewModel?.getAccountInfo()?.observe(this, Observer { t ->
            getLoaderOrNull()?.hide()
            mBinding.firstSetPwdGroup.visibility =
                if (!t.is_wallet_password) View.VISIBLE else View.GONE
            mBinding.reSetPwdGroup.visibility =
                if (t.is_wallet_password) View.VISIBLE else View.GONE
            // areInputsFilled and doPasswordsMatch branch on this flag, so until account info
            // arrives they check the first-set fields.
            isWalletPassword = t.is_wallet_password
            mBinding.btnForgotPwd.visibility =
                if (t.is_wallet_password) View.VISIBLE else View.GONE
        })
        // Success is the only path here that closes the screen on its own.
        viewModel?.getSuccessMessage()?.observe(this, Observer { message ->
            ToastUtils.showToast(applicationContext, message)
            finish()
        })
        // The loader goes up before the request, and either the account observer or the error
        // observer takes it down.
        getLoaderOrNull()?.show()
        // Falls back to an empty id when there is no stored login info.
        viewModel?.fetchAccountInfo(
            UserUtils.getLoginInfo()?.id ?: "")
    }

    override fun setupViews(): Boolean {
        mBinding.run {
            ivBack.setOnClickListener {
                onBackClick(it)
            }
            btnConfirm.setOnClickListener {
                onConfirmClick(it)
            }
            // The watchers on etPassword and etConfirmPassword judge only the first-set pair,
            // while the three below judge old, new and confirm-new. The group edited last
            // therefore decides the button state.
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads both fields rather than s, so an edit in either field gives the same
                    // result.
                    btnConfirm.isEnabled =
                        !TextUtils.isEmpty(etPassword.text) && !TextUtils.isEmpty(etConfirmPassword.text)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    btnConfirm.isEnabled =
                        !TextUtils.isEmpty(etPassword.text) && !TextUtils.isEmpty(etConfirmPassword.text)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            etOldPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    btnConfirm.isEnabled =
                        !TextUtils.isEmpty(etOldPassword.text) && !TextUtils.isEmpty(etNewPassword.text) && !TextUtils.isEmpty(
                            etConfirmNewPassword.text
                        )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            etNewPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    btnConfirm.isEnabled =
                        !TextUtils.isEmpty(etOldPassword.text) && !TextUtils.isEmpty(etNewPassword.text) && !TextUtils.isEmpty(
                            etConfirmNewPassword.text
                        )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            etConfirmNewPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    btnConfirm.isEnabled =
                        !TextUtils.isEmpty(etOldPassword.text) && !TextUtils.isEmpty(etNewPassword.text) && !TextUtils.isEmpty(
                            etConfirmNewPassword.text
                        )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            btnForgotPwd.setOnClickListener {
               onForgotPwdClick(it)
            }
        }
        return true
    }

    private fun onForgotPwdClick(view: View) {
        // Navigation goes by this route string rather than by a class reference.
        openNewActivity("/MineModule/ForgotPasswordActivity")
    }

    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * Checks run in order: empty fields first, then mismatch. Each failure shows a toast and
     * returns before anything is sent.
     */
    private fun onConfirmClick(view: View) {
        if (!areInputsFilled()) {
            ToastUtils.showToast(applicationContext, "请补全密码！")
            return
        }
        if (!doPasswordsMatch()) {
            ToastUtils.showToast(applicationContext, "两次输入密码不一致！")
            return
        }
        submitPassword()
    }

    /**
     * When changing a password the old one must be filled too. For example, new and confirm-new
     * filled with old empty returns false.
     */
    fun areInputsFilled(): Boolean {
        return if (!isWalletPassword) {
            !TextUtils.isEmpty(mBinding.etPassword.text) && !TextUtils.isEmpty(mBinding.etConfirmPassword.text)
        } else {
            !TextUtils.isEmpty(mBinding.etOldPassword.text) && !TextUtils.isEmpty(mBinding.etNewPassword.text) && !TextUtils.isEmpty(
                mBinding.etConfirmNewPassword.text
            )
        }
    }

    /**
     * Compares the text as plain strings, and the old password takes no part in the match.
     */
    fun doPasswordsMatch(): Boolean {
        return if (!isWalletPassword) {
            mBinding.etPassword.text.toString() == mBinding.etConfirmPassword.text.toString()
        } else {
            mBinding.etNewPassword.text.toString() == mBinding.etConfirmNewPassword.text.toString()
        }
    }

    /**
     * Uses the last account value the view model holds, so if none has arrived nothing is sent and
     * no message appears. It branches on that value's is_wallet_password rather than on the
     * isWalletPassword field.
     */
    fun submitPassword() {
        viewModel?.getAccountInfo()?.value?.let {
            if (it.is_wallet_password) {
                viewModel?.changeSafePwd(
                    it.walletid, mBinding.etNewPassword.text.toString(),
                    mBinding.etOldPassword.text.toString(),
                    mBinding.etOldPassword.text.toString(),
                )
            } else {
                viewModel?.setNewSafePwd(
                    it.walletid,
                    mBinding.etPassword.text.toString()

                )
            }
        }
    }



}
