/*
 * Shows the subscribe and resale account balances plus a count, and opens a withdraw screen for
 * either account. Each resume asks the view model to reload both the user account and the totals.
 * The observers set up in initData write that data into the views. The withdraw buttons read the
 * totals LiveData's current value when tapped, so they act on whatever amount was last delivered.
 */
package com.elrevex.minemodule.view.account

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.base.BaseActivity
import com.luck.picture.lib.utils.ValueOf
import databinding.ActivityMyAccountPageBinding
import minemodel.MyAccountViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
class MyAccountPageActivity : BaseActivity<ActivityMyAccountPageBinding>() {

    /**
     * Built on first access and scoped to this activity, so observers and reloads share one
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyAccountViewModel::class.java)
    }

    override fun createViewBinding() = ActivityMyAccountPageBinding.inflate(layoutInflater)

    override fun initView(): Boolean {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        //订阅账户
        mBinding.llSubscribeAccount.setOnClickListener {
            navigateTo("/CreatorModule/SubscribeAccountActivity")
        }
        //推广账户
        mBinding.llSpreadAccount.setOnClickListener {
            navigateTo("/CreatorModule/SpreadAccountActivity")
        }


        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        viewModel.userAccountLiveData().observe(this, Observer {
            // A null count shows as "0".
            mBinding.tvSpecialCount.text = it.specialCount ?: "0"
        })

        // Kept in a local so both withdraw listeners below read its value at tap time, not when
        // initData runs.
        val totalAmountLivaData = viewModel.totalAmountLiveData()
        totalAmountLivaData.observe(this, Observer {
            //订阅账户累计获收益
            mBinding.tvSubscribeIncome.text = "¥${it.viewing_usable_accumulate ?: "0.00"}"

            // Amounts are shown as delivered after the ¥ sign, without reformatting, so "12.5"
            // appears as "¥12.5"; a null field shows "¥0.00".
            mBinding.tvResaleIncome.text = "¥${it.resale_usable_accumulate ?: "0.00"}"

        })
        //提现操作
        mBinding.tvSubscribeWithdraw.setOnClickListener {
            // A usable amount of zero or less stops here with a toast. If the check throws, the
            // catch only prints the trace and the click goes on to open the withdraw screen.
            try {
                val moneyInfo = totalAmountLivaData.value
                if (ValueOf.toDouble(moneyInfo?.viewing_usable) <= 0) {
                    ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Passes the raw usable amount string under "notExchangeRmb" and the "subscribe" type;
            // the resale button sends the same keys with "resale".
            val bundle = Bundle()
            bundle.putString(
                "notExchangeRmb",
                totalAmountLivaData.value?.viewing_usable
            )
            bundle.putString("type", "subscribe")
            navigateTo("/MineModule/WithDrawActivity", bundle)
        }

        mBinding.tvResaleWithdraw.setOnClickListener {
            try {
                val moneyInfo = totalAmountLivaData.value
                if (ValueOf.toDouble(moneyInfo?.resale_usable) <= 0) {
                    ToastUtils.showToast(applicationContext, "暂无可提现金额！")
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val bundle = Bundle()
            bundle.putString(
                "notExchangeRmb",
                totalAmountLivaData.value?.resale_usable
            )
            bundle.putString("type", "resale")
            navigateTo("/MineModule/WithDrawActivity", bundle)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the withdraw screen, so the balances
        // shown are refetched each time.
        viewModel.loadUserAccount()
        viewModel.loadTotalAmount()
    }


}
