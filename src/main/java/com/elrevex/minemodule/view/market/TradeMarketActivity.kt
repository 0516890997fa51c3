/*
 * Hosts a list fragment that is looked up by ARouter path and wires the back and search buttons.
 * setupViews attaches the click listeners. Each run of initData places a new fragment instance in
 * container_layout.
 */
package com.elrevex.minemodule.view.market

import android.view.View
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.minemodule.databinding.MineActivityTradeMarketBinding
import com.alibaba.android.arouter.launcher.ARouter

class TradeMarketActivity : BaseActivity<MineActivityTradeMarketBinding>() {
    override fun setupViews(): Boolean {
        mBinding.btnBack.setOnClickListener(this::onBackClick)
        mBinding.btnSearch.setOnClickListener(searchClickListener)
        return true
    }

    fun getListFragment(): BaseFragment<*> {
        // navigation() returns an untyped object, so a null or non-BaseFragment result makes this
        // cast throw.
        return ARouter.getInstance().build("/AmberModule/TabAmberListFragment").navigation() as BaseFragment<*>
    }

    override fun initData() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container_layout, getListFragment())
        transaction.commit()
    }

    private val searchClickListener = View.OnClickListener {
        // Opens the search screen by route path through the base class helper.
        openNewActivity("/AmberModule/AmberSearchActivity")
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun createBinding(): MineActivityTradeMarketBinding {
        return MineActivityTradeMarketBinding.inflate(layoutInflater)
    }
}
