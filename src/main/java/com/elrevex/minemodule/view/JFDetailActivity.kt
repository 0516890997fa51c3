/*
 * Shows a list of integral-detail items under a header that displays the total and opens a web
 * page when tapped. initData builds the adapter over the shared items list and attaches an empty
 * view and the header. It then observes three view-model streams: the total fills the header text,
 * each item list replaces the contents of items, and errors show a toast. Only when login info
 * exists are both refreshes requested with the user's id and access token; otherwise the list
 * stays empty and the empty view shows.
 */
package com.elrevex.minemodule.view

import com.elrevex.minemodule.adapter.JfDetailAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemJFDetail
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityJfDetailBinding
import java.util.Date
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.JfDetailViewModel

class JFDetailActivity: BaseActivity<MineActivityJfDetailBinding>() {

    private var headView: ConstraintLayout? = null

    private var adapter: JfDetailAdapter? = null

    private var viewModel: JfDetailViewModel? = null

    /**
     * Handed to the adapter at construction and changed in place by the item observer rather than
     * replaced.
     */
    private val items = arrayListOf<ItemJFDetail>()


    /**
     * Passes the activity URL under the "webUrl" key to the web route.
     */
    private val headClickListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.getJfActivityUrl())
        openNewActivity("/app/WebActivity", bundle)
    }

    override fun createBinding(): MineActivityJfDetailBinding {
        return MineActivityJfDetailBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.backBtn.setOnClickListener { onCloseClick() }
        headView = View.inflate(applicationContext, R.layout.mine_head_view_jf_detail, null) as ConstraintLayout
        return true
    }

    override fun initData() {
        headView = View.inflate(applicationContext, R.layout.mine_head_view_jf_detail, null) as ConstraintLayout
        var emptyV = View.inflate(applicationContext, com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        adapter = JfDetailAdapter(R.layout.mine_item_view_jf_detail_layout, items)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(emptyV)

        headView?.apply {
            // Only the act_img view inside the header reacts to taps, not the whole header.
            this.findViewById<View>(R.id.act_img).setOnClickListener(headClickListener)
            adapter?.addHeaderView(this)
        }

        viewModel = ViewModelProvider(this).get(JfDetailViewModel::class.java)
        viewModel?.apply {
            totalIntegral()?.observe(this@JFDetailActivity) {
                headView?.findViewById<TextView>(R.id.totalIntegralTv)?.apply {
                    text = it.toString()
                }
            }
            jfItems()?.observe(this@JFDetailActivity) { list ->
                items.clear()
                items.addAll(list)
                adapter?.notifyDataSetChanged()
            }
            errorMessage()?.observe(this@JFDetailActivity) {
                ToastUtils.showToast(applicationContext, it.toString())
            }
        }

        // Without login info, initData stops here; the observers are already registered but no
        // request is made.
        val ui = UserUtils.getLoginInfo() ?: return

        viewModel?.refreshIntegral(ui.id, ui.tokens.access_token)
        // The third argument is the current time in epoch milliseconds.
        viewModel?.refreshItems(ui.id, ui.tokens.access_token, Date().time)
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    private fun onCloseClick() {
        finish()
    }

}
