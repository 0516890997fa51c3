/*
 * A channel search screen: pressing the keyboard's search action with non-empty text asks the view
 * model to search, and each result list it emits refills the list behind the adapter. Tapping a
 * row or its subscribe view records that channel and opens the web activity with a URL formatted
 * from its ids. When the view model emits a purchase, a payment page path is launched, built from
 * the login id, the emitted amount and order, and the last tapped channel's specialId. The adapter
 * is built once from channelList, so results are copied into that same list and then announced
 * with a full notify.
 */
package com.elrevex.ambermodule.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.ambermodule.R
import com.elrevex.ambermodule.entity.ChannelListEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.elrevex.ambermodule.adapter.ChannelAdapter
import com.elrevex.ambermodule.databinding.ActivityChannelSearchBinding
import com.elrevex.ambermodule.viewmodel.ChannelSearchViewModel
import com.valmelio.commonlibrary.utils.ToastUtils

class ChannelSearchActivity : BaseActivity<ActivityChannelSearchBinding>() {

    /**
     * Set on every row or subscribe tap, before navigation; the purchase observer reads its
     * specialId, so a purchase uses the last channel tapped, or none if nothing was tapped yet.
     */
    private var selectedChannel: ChannelListEntity? = null
    private var channelList: MutableList<ChannelListEntity> =
        mutableListOf()
    private val viewModel: ChannelSearchViewModel by lazy {
        ViewModelProvider(this).get(
            ChannelSearchViewModel::class.java
        )
    }
    /**
     * Lazy: the first use is showEmptyView at the start of initData, so createAdapter runs there
     * and receives channelList before any result arrives.
     */
    private val channelAdapter: ChannelAdapter by lazy { createAdapter() }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        showEmptyView()
        setupEditorAction()
        mBinding.title.text = "频道搜索"
        mBinding.back.setOnClickListener(::onBackClick)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = channelAdapter
        // Each emission replaces the contents rather than appending; for example, 3 old results
        // and 5 new leave 5. The size check only skips clearing an already empty list.
        viewModel.channels().observe(this) {
            if (channelList.size > 0) {
                channelList.clear()
            }
            channelList.addAll(it)
            channelAdapter.notifyDataSetChanged()
        }
        // Amount and order come from the emitted value, and specialId comes from the channel
        // chosen in the list.
        viewModel.buyViewing().observe(this) {
            MiniProgramLauncher.launch(
                RouterFrameApplication.instance,
                "page/appPay/appPay?userUuid=" + UserUtils.getLoginInfo()?.id +
                        "&payOS=android" +
                        "&totalAmount=" + it.totalAmount +
                        "&buyOrder=" + it.buyOrder +
                        "&mothod=ticket" +
                        "&specialId=" + selectedChannel?.specialId
            )
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setupEditorAction() {
        // The search action is always consumed by returning true, whether the query ran or a toast
        // was shown. Any other action returns false, so the field's default handling still
        // applies.
        mBinding.search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the exact empty string counts as empty here, so text made only of spaces is
                // still sent as a query.
                if (v.text.toString() != "") {
                    viewModel.search("1", v.text.toString())
                } else {
                    ToastUtils.showToast(this, "请输入内容")
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun createBinding(): ActivityChannelSearchBinding {
        return ActivityChannelSearchBinding.inflate(layoutInflater)
    }

    @SuppressLint("InflateParams")
    private fun showEmptyView() {
        // Inflated with no parent and handed to the adapter, which shows it while channelList is
        // empty.
        val view: View = LayoutInflater.from(RouterFrameApplication.instance.applicationContext)
            .inflate(com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        channelAdapter.setEmptyView(view)
    }

    fun isFullscreen(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    private fun createAdapter(): ChannelAdapter {
        val channelAdapter = ChannelAdapter(channelList, this)
        // Both ids must be registered for the child click listener to fire for those views.
        channelAdapter.addChildClickViewIds(R.id.tv_subscribe_txt, R.id.root)
        channelAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ChannelListEntity
            selectedChannel = item
            when (view.id) {
                // A row tap passes specialId, artistId and an empty third argument into the
                // channel URL format.
                R.id.root -> {
                    val bundle = Bundle().apply {
                        putString(
                            "webUrl",
                            String.format(Constants.channelUrlFormat(), selectedChannel?.specialId, selectedChannel?.artistId,"")
                        )
                    }
                    openNewActivity(
                        "/app/WebActivity",
                        bundle
                    )
                }
                // The subscribe view only passes specialId into its URL format.
                R.id.tv_subscribe_txt -> {
                    val bundle1 = Bundle().apply {
                        putString(
                            "webUrl",
                            String.format(Constants.subscribeUrlFormat(), selectedChannel?.specialId)
                        )
                    }
                    openNewActivity(
                        "/app/WebActivity",
                        bundle1
                    )
                }
            }
        }
        return channelAdapter
    }

}
