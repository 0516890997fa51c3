package com.elrevex.minemodule.view.market

import android.view.View
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import databinding.ActivityTradeMarketBinding
import w8.a_2

class TradeMarketActivity : BaseActivity<ActivityTradeMarketBinding>() {
    override fun initView(): Boolean {
        mBinding.btnBack.setOnClickListener(this::onBackClick)
        mBinding.btnSearch.setOnClickListener(searchClickListener)
        return true
    }

    /**
     * Resolved by route path at runtime; the cast throws if the route yields anything other than a
     * BaseFragment.
     */
    fun getListFragment(): BaseFragment<*> {
        return a_2.c().a("/AmberModule/TabAmberListFragment").B() as BaseFragment<*>
    }

    override fun initData() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.s(R.id.container_layout, getListFragment())
        transaction.j()
    }

    /**
     * Opens the search screen by route with no extras.
     */
    private val searchClickListener = View.OnClickListener {
        navigateTo("/AmberModule/AmberSearchActivity")
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun createBinding(): ActivityTradeMarketBinding {
        return ActivityTradeMarketBinding.inflate(layoutInflater)
    }
}
