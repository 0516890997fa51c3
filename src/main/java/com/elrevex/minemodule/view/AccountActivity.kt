/*
 * Shows the signed-in user's balance for each account kind and sends taps on each account row to
 * that account's detail screen. initData sets up the back button, asks the view model to load the
 * account, and observes two LiveData streams. One stream carries toast messages, and the other
 * carries the account entity whose fields fill the five amount labels. Screens open through
 * openNewActivity with route paths: two under the creator module and two under the mine module.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.databinding.MineActivityAccountBinding
import com.elrevex.minemodule.viewmodel.AccountViewModel
import com.valmelio.commonlibrary.utils.ToastUtils

class AccountActivity : BaseActivity<MineActivityAccountBinding>() {

    /**
     * The lookup is lazy, so it happens on first use inside initData. The instance it returns is
     * scoped to this activity.
     */
    private val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    /**
     * No view setup is done here; all wiring happens in initData.
     */
    override fun setupViews(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mBinding.let {
            it.backButton.setOnClickListener(this::onBackClick)
            // The load starts before the observers are attached. This is fine because LiveData
            // hands its latest value to a new observer once the owner is started.
            viewModel.loadAccount()
            viewModel.toastMessage().observe(this, Observer {
                ToastUtils.showToast(this, it)
            })
            viewModel.accountEntity().observe(this, Observer {
                // Each amount is shown as "￥" followed by the field's string form, for example
                // 12.5 shows as "￥12.5", with no rounding or number formatting.
                mBinding.tvOperateUsable.text = "￥${it.operate_usable}"
                mBinding.tvViewingUsable.text = "￥${it.viewing_usable}"
                mBinding.tvCopyrightUsable.text = "￥${it.copyright_usable}"
                mBinding.tvDepositUsable.text = "￥${it.deposit_usable}"
                mBinding.tvFrozenAmount.text = "￥${it.frozen_amount}"
            })

            it.spreadAccountLayout.setOnClickListener(this::onSpreadAccountClick)
            it.copyrightAccountLayout.setOnClickListener(this::onCopyrightAccountClick)
            it.subscribeAccountLayout.setOnClickListener(this::onSubscribeAccountClick)
            it.depositAccountLayout.setOnClickListener(this::onDepositAccountClick)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSpreadAccountClick(view: View) {
        openNewActivity("/CreatorModule/SpreadAccountActivity")
    }

    private fun onCopyrightAccountClick(view: View) {
        openNewActivity("/MineModule/CopyrightAccountActivity")
    }

    private fun onSubscribeAccountClick(view: View) {
        openNewActivity("/CreatorModule/SubscribeAccountActivity")
    }

    private fun onDepositAccountClick(view: View) {
        openNewActivity("/MineModule/DepositAccountActivity")
    }

    override fun createBinding(): MineActivityAccountBinding {
        return MineActivityAccountBinding.inflate(layoutInflater)
    }
}
