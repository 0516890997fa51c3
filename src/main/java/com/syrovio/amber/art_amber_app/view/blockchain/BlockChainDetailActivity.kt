/*
 * Shows the block-chain details of one pass and its exchange history in a single list. The list
 * has a header with the pass fields and a copy button, and a footer with a button that opens the
 * chain explorer. initData reads specialId and cardNo from the intent extras and subscribes to the
 * ViewModel's success and error streams. onResume asks the ViewModel to load the data. Each result
 * either refills the header and list through setHeadInfo or resets them to placeholders. The last
 * transactionHash received is kept in a field, and both buttons read it.
 */
package com.syrovio.amber.art_amber_app.view.blockchain

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.BlockChainDetailEntity
import com.syrovio.amber.art_amber_app.entity.PassExchangeHistoryInfo
import com.syrovio.amber.art_amber_app.viewmodel.BlockChainDetailViewModel
import com.syrovio.amber.databinding.AppActivityBlockChainDetailBinding
import com.syrovio.amber.databinding.AppFooterViewForBlockChainDetailBinding
import com.syrovio.amber.databinding.AppHeadViewForBlockChainDetailBinding
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openLinkInBrowser
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.copyToClipBoard

class BlockChainDetailActivity : BaseActivity<AppActivityBlockChainDetailBinding>() {

    /**
     * Taken from the intent extras in initData and sent with every load. It stays an empty string
     * when the extra is missing.
     */
    private var specialId: String = ""

    private var cardNo: String = ""

    /**
     * This same instance is handed to the adapter, and all updates change it in place and then
     * notify. Replacing it with a new list would leave the adapter showing the old one.
     */
    private var dataList: ArrayList<PassExchangeHistoryInfo> = arrayListOf()

    /**
     * Inflated once in initView and attached to the adapter, so this view scrolls with the history
     * rows.
     */
    private var headViewBinding: AppHeadViewForBlockChainDetailBinding? = null

    private var footerViewBinding: AppFooterViewForBlockChainDetailBinding? = null

    private var adapter: BlockChainExchangeHistoryAdapter? = null

    private var viewModel: BlockChainDetailViewModel? = null

    /**
     * Stays null until a load succeeds and is set back to null by the error observer. While it is
     * null, the copy and open-link buttons do nothing.
     */
    private var transactionHash: String? = null

    override fun viewBinding(): AppActivityBlockChainDetailBinding = AppActivityBlockChainDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.titleLayout.setViewPaddingStatus(this)
        headViewBinding = AppHeadViewForBlockChainDetailBinding.inflate(layoutInflater)
        footerViewBinding = AppFooterViewForBlockChainDetailBinding.inflate(layoutInflater)
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        adapter = BlockChainExchangeHistoryAdapter(R.layout.app_item_view_for_block_chain_detail, dataList)
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = adapter
        // These flags keep the header and footer visible even when the history list is empty.
        adapter?.headerWithEmptyEnable = true
        adapter?.footerWithEmptyEnable = true
        headViewBinding?.let { adapter?.addHeaderView(it.root) }
        footerViewBinding?.let { adapter?.addFooterView(it.root) }

        //去区块链
        footerViewBinding?.btnBgView?.setOnClickListener(this::onBtnGoToWCBlockChainClickListener)
        //复制哈希码
        headViewBinding?.btnCopyHashCode?.setOnClickListener(this::onBtnCopyHashCodeClickListener)

        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        cardNo = intent?.extras?.getString("cardNo", "") ?: ""

        viewModel = ViewModelProvider(this)[BlockChainDetailViewModel::class.java]
        viewModel?.blockChainInfoObs()?.observe(this) {
            setHeadInfo(it)
        }
        viewModel?.blockChainErrObs()?.observe(this) {
            Toaster.show(it)

            // Resets the header to the same placeholders setHeadInfo uses for missing fields and
            // empties the history, so stale values from an earlier load are not shown after a failure.
            transactionHash = null
            dataList.clear()
            adapter?.notifyDataSetChanged()
            headViewBinding?.tvPassName?.text = "-"
            headViewBinding?.tvPassNo?.text = "0"
            headViewBinding?.tvPassHashCode?.text = "-"
            headViewBinding?.tvPassOwner?.text = "-"
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the browser or another screen loads the data
        // again.
        viewModel?.getBlockChainInfo(specialId, cardNo)
    }

    private fun onBtnGoToWCBlockChainClickListener(view: View) {
        transactionHash?.let {
            // The hash is put into the Constants URL template and opened outside the app.
            openLinkInBrowser(
                String.format(
                    Constants.WEN_CHANG_BLOCK_CHAIN_EXCHANGE_INFO, it
                )
            )
        }
    }

    private fun onBtnCopyHashCodeClickListener(view: View) {
        transactionHash?.let {
            // An empty hash is not copied, so only a non-empty value reaches the clipboard.
            if (TextUtils.isEmpty(it))
                return

            copyToClipBoard(
                applicationContext,
                it
            )
        }
    }

    private fun setHeadInfo(info: BlockChainDetailEntity) {
        val headViewBinding = headViewBinding ?: return
        headViewBinding.tvPassName.text = info.passName ?: "-"
        var cardNo = "0"
        // Converting through an integer normalises the number: for example, "007" read as 7 is
        // shown as "7". If the conversion throws, the raw text is shown instead, and a null value
        // shows "0".
        try {
            cardNo = ValueOf.toInt(info.cardNo ?: "0").toString()
        } catch (_: Exception) {
            cardNo = info.cardNo ?: "0"
        }
        headViewBinding.tvPassNo.text = cardNo
        // The hash is stored even when it is null, so a response without one turns off both
        // buttons while the header shows "-".
        transactionHash = info.transactionHash
        headViewBinding.tvPassHashCode.text = info.transactionHash ?: "-"
        headViewBinding.tvPassOwner.text = info.nickName ?: "-"

        // Each load replaces the history instead of adding to it.
        dataList.clear()
        dataList.addAll(info.cardChangeRecord ?: arrayListOf())
        adapter?.notifyDataSetChanged()
    }

}
