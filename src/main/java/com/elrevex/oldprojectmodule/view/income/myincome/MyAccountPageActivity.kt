/*
 * Shows the user's account balances in three sections, each with a total, a link to a detail page
 * and a withdraw button. Balances come from MyAccountViewModel: onResume requests them, and the
 * observer set in initData writes them into the views. Each withdraw button reads the latest
 * cached account value. It blocks withdrawal with a toast when the usable amount is not positive.
 * Otherwise it opens the withdraw page with the amount and a type tag in a Bundle.
 */
package com.elrevex.oldprojectmodule.view.income.myincome

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elrevex.oldprojectmodule.databinding.MineActivityAccountLayoutBinding
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity

/**
 * 我的账户
 */
class MyAccountPageActivity : BaseActivity<MineActivityAccountLayoutBinding>() {

    /**
     * Lazy, so the ViewModel is created on first use after the activity exists. ViewModelProvider
     * keeps the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MyAccountViewModel::class.java]
    }

    override fun viewBinding(): MineActivityAccountLayoutBinding =
        MineActivityAccountLayoutBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }

        mBinding.constraintCzz.setOnClickListener {
            openNewActivity("/OldProjectModule/SubscribeAccountActivity")
        }
        mBinding.constraintZs.setOnClickListener {
            openNewActivity("/OldProjectModule/SpreadAccountActivity")
        }
        //收益账户-单曲播放
        mBinding.constraintSingleMusic.setOnClickListener {
            openNewActivity("/OldProjectModule/MusicPlayInComeActivity")
        }

        mBinding.tvMusicWithdraw.setOnClickListener {
            // Acts only once the account has loaded; before the first response the tap does
            // nothing.
            viewModel.userAccountEntityResult().value?.let {
                try {
                    //notExchangeRmb-未转化的人民币
                    if (ValueOf.toDouble(it.singlePlayUsable) <= 0) {
                        ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val bundle = Bundle().apply {
                    putString("notExchangeRmb", it.singlePlayUsable)
                    // The music withdrawal is tagged "resale", the same type the tvZsWithdraw
                    // button sends.
                    putString("type", "resale")
                }
                openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
            }
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userAccountEntityResult = viewModel.userAccountEntityResult()
        // Runs on each posted account, so balances redraw after every onResume fetch. Missing
        // counts and amounts show "0" or "0.00".
        userAccountEntityResult.observe(this) {
            mBinding.tvCzzNumber.text = it.specialCount ?: "0"
            mBinding.tvCzzMoney.text = "¥" + (it.viewing_usable_accumulate ?: "0.00")
            mBinding.tvZsMoney.text = "¥" + (it.resaleUsableAccumulate ?: "0.00")
            mBinding.tvMusicMoney.text = "￥" + it.singlePlayAccumulate
            mBinding.tvMusicNumber.text = it.boxMusicCount.toString()
        }

        //点击提现
        mBinding.tvCzzWithdraw.setOnClickListener {
            try {
                // The check and the Bundle both use viewingUsable, not the accumulated total shown
                // in tvCzzMoney.
                if (ValueOf.toDouble(userAccountEntityResult.value?.viewingUsable) <= 0) {
                    ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val bundle = Bundle().apply {
                //notExchangeRmb-未转化的人民币
                putString(
                    "notExchangeRmb",
                    userAccountEntityResult.value?.viewingUsable
                )
                putString("type", "subscribe")
            }
            openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
        }
        mBinding.tvZsWithdraw.setOnClickListener {
            try {
                // Same check as above, on resaleUsable, which is also the amount passed on.
                if (ValueOf.toDouble(userAccountEntityResult.value?.resaleUsable) <= 0) {
                    ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val bundle = Bundle().apply {
                //notExchangeRmb-未转化的人民币
                putString("notExchangeRmb", userAccountEntityResult.value?.resaleUsable)
                putString("type", "resale")
            }
            openNewActivity("/OldProjectModule/WithDrawActivity", bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning from the withdraw page shows updated balances.
        viewModel.getUserAccount()
    }
}
