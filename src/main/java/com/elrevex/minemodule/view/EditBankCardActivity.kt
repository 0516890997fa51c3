/*
 * Shows one bound bank card passed in the intent as "cardInfo" and lets the user unbind it.
 * initData fills in the logo, names and number, picks a background color, creates the view model
 * and observes its error and balance streams. The unbind button calls clearState, and any value on
 * balance shows a success toast and closes the screen.
 */
package com.elrevex.minemodule.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.minemodule.entity.BankCard
import com.elrevex.minemodule.viewmodel.EditBankCardViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import androidx.core.content.ContextCompat
import com.elrevex.minemodule.databinding.MineActivityEditBankCardBinding
import com.valmelio.commonlibrary.utils.ToastUtils


class EditBankCardActivity : BaseActivity<MineActivityEditBankCardBinding>() {
    private var bankCard: BankCard? = null
    private var viewModel: EditBankCardViewModel? = null

    override fun initData() {
        // With no extras, bankCard stays null and every displayed field is set from null.
        bankCard = if (intent != null && intent.extras != null
        ) {
            intent.extras?.getParcelable<BankCard>("cardInfo")
        } else null
        Glide.with(applicationContext)
            .load(bankCard?.logo)
            .into(mBinding.bankLogoIv)
        mBinding.bankNameTv.text = bankCard?.issue_bank_name
        mBinding.cardTypeTv.text = bankCard?.bank_cardtype_name
        mBinding.cardNumberTv.text = bankCard?.bankcard_number
        // Looks up a color resource named from the lowercased bank code, so code "ABC" gives
        // "bank_card_color_abc"; getIdentifier returns 0 when no such resource exists, and then
        // the custom color is used.
        val color = applicationContext.resources.getIdentifier("bank_card_color_${bankCard?.bank_code?.lowercase()}", "color", packageName)
        val colorCustom: Int =
            ContextCompat.getColor(applicationContext, R.color.bank_card_color_custom)
        mBinding.cardLayout.setBackgroundColor(if (color > 0) ContextCompat.getColor(applicationContext,
            color) else colorCustom)
        mBinding.unbindBtn.setOnClickListener(this::onUnbindClick)
        viewModel = ViewModelProvider(this).get(EditBankCardViewModel::class.java)
        viewModel?.errorLiveData?.observe(this, BankCardFunctionObserver { errorMessage ->
            ToastUtils.showToast(applicationContext, errorMessage)
        })
        viewModel?.balance?.observe(this, BankCardFunctionObserver {
            ToastUtils.showToast(applicationContext, "解绑成功！")
            finish()
        })
    }

    fun onUnbindClick(view: View) {
        unbindCard()
    }

    fun onBackClick(view: View) {
        finish()
    }

    private fun unbindCard() {
        viewModel?.clearState()
    }

    override fun createBinding(): MineActivityEditBankCardBinding {
        return MineActivityEditBankCardBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        // Only the back button is wired here; the unbind button is wired in initData.
        mBinding.backBtn.setOnClickListener(this::onBackClick)
        return true
    }

    fun getTitleBarId(): Int {
        return -1
    }
}
