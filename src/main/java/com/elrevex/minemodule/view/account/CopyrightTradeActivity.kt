package com.elrevex.minemodule.view.account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemCopyrightTrade
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.minemodule.databinding.ActivityCopyrightTradeBinding
import com.elrevex.minemodule.databinding.HeadCopyrightTradeBinding
import com.elrevex.minemodule.viewmodel.CopyrightTradeViewModel
import com.elrevex.minemodule.adapter.CopyrightTradeAdapter
import com.elrevex.resourcelib.utils.message.navigateTo
import com.valmelio.commonlibrary.utils.ToastUtils

class CopyrightTradeActivity : BaseActivity<ActivityCopyrightTradeBinding>() {

    private var viewModel: CopyrightTradeViewModel? = null

    private var adapter: CopyrightTradeAdapter? = null
    private val items = arrayListOf<ItemCopyrightTrade>()
    /**
     * Inflated on first use, which happens in setupViews when the button listener is attached.
     */
    private val headView: HeadCopyrightTradeBinding by lazy {
        HeadCopyrightTradeBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityCopyrightTradeBinding = ActivityCopyrightTradeBinding.inflate(layoutInflater)

    override fun setupViews(): Boolean {
        mBinding.backButton.setOnClickListener { view -> onBackClick(view) }
        adapter = CopyrightTradeAdapter(R.layout.mine_item_copyright_trade, items)
        mBinding.recyclerView.layoutManager = GridLayoutManager(applicationContext, 2)
        mBinding.recyclerView.adapter = adapter
        adapter?.registerItemClickListener(::onItemClickListener)

        headView.tradeMarketButton.setOnClickListener { view -> onTradeMarketClick(view) }
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[CopyrightTradeViewModel::class.java]

        viewModel?.errorObs()?.observe(this) { message ->
            ToastUtils.showToast(applicationContext, message)
        }

        viewModel?.tradeListObs()?.observe(this) { list ->
            items.clear()
            // The list is replaced entirely on every emission rather than appended to.
            items.addAll(list)
            adapter?.notifyDataSetChanged()
        }

        viewModel?.headVisibleObs()?.observe(this) { visible ->
            if (!visible) {
                // A false value leaves any header that was already added in place.
                return@observe
            }

            // Each true emission adds the header, and the header shifts adapter positions, which
            // onItemClickListener corrects for.
            adapter?.addHeaderView(headView.root)
        }


        viewModel?.loadTrades()
        viewModel?.loadHead()
    }

    private fun onItemClickListener(i: Int) {
        val headerCount = adapter?.headerLayoutCount ?: 0
        // With one header, a click at adapter position 3 maps to items[2].
        val position = i - headerCount
        if (items[position].openH5) {
            val data = Bundle()
            // The full URL is passed under the key "webUrl" to the web page route.
            data.putString("webUrl", Constants.getWebBaseUrl() + items[position].jumpPath)
            navigateTo("/app/WebActivity", data)
        } else {
            navigateTo(items[position].jumpPath)
        }
    }

    fun getToolbarId(): Int = -1

    private fun onBackClick(view: View) {
        this.finish()
    }

    private fun onTradeMarketClick(view: View) {
        navigateTo("/MineModule/TradeMarketActivity")
    }
}
