/*
 * Shows the signed-in user's paged list in the "qiugou" category and runs the purchase, deposit
 * and order-cancel flows started from its rows. initData loads page 1 and registers LiveData
 * observers on AuctionViewModel. Refresh and load-more set pageNum and call loadPurchaseList, and
 * the list observer merges each result into the shared items list that the adapter displays. A row
 * click stores that row in selectedItem, which the dialog callbacks read later, so each flow acts
 * on the most recently clicked row. Each server result arrives through its own observer, which
 * opens the next page or dialog.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.MyPurchaseDialog
import com.elrevex.minemodule.dialog.PurchaseSuccessDialog
import com.elrevex.minemodule.entity.MineBuyItemEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elrevex.minemodule.adapter.MinePurchaseAdapter
import com.elrevex.minemodule.databinding.MineFragmentMineEntrustBinding
import com.elrevex.minemodule.dialog.BuyOrderDialog
import com.elrevex.minemodule.dialog.CancelOrderDialog
import com.elrevex.minemodule.dialog.DepositDialog
import com.elrevex.minemodule.dialog.PayConfirmDialog
import com.elrevex.minemodule.viewmodel.AuctionViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class MinePurchaseingFragment: BaseFragment<MineFragmentMineEntrustBinding>() {
    companion object {
        fun newInstance() = MinePurchaseingFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the list loads and every
     * observer below share one AuctionViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AuctionViewModel::class.java)
    }

    /**
     * Null until the first row click, then replaced on every child click. Callbacks read it when
     * they fire, not when they were built, and fall back to "" or null where it or its fields are
     * null.
     */
    private var selectedItem: MineBuyItemEntity? = null

    /**
     * The same list object is handed to the adapter, and the observer mutates it in place before
     * notifying. Reassigning it would leave the adapter showing the old list.
     */
    private var items: MutableList<MineBuyItemEntity> = mutableListOf()

    /**
     * Built on first access, at the latest when it is attached to the RecyclerView in initData.
     */
    private val mineAdapter by lazy {
        MinePurchaseAdapter(items).apply {
            // Only these two child view ids reach the listener below; clicks on any other child
            // view are not delivered.
            addChildClickViewIds(R.id.container, R.id.tv_btn)
            setOnItemChildClickListener { adapter, view, position ->
                selectedItem = adapter.getItem(position) as MineBuyItemEntity

                when (view.id) {
                    R.id.container -> {
                        val bundle = Bundle()
                        // The detail route gets amber_id as "id" and special_id as "mId". A button
                        // press on a status-9 row opens the same page with the same keys.
                        bundle.putString("id",selectedItem?.amber_id)
                        bundle.putString("mId",selectedItem?.special_id)
                        openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                    }

                    R.id.tv_btn -> {
                        // Rows whose status is not 9 ask the server for the current status first.
                        // The answer arrives in the purchaseStatus observer, which chooses between
                        // the detail page and the purchase dialog.
                        if (selectedItem?.status != 9) {
                            // With no stored login the click does nothing more, although
                            // selectedItem has already been updated.
                            val loginInfo = UserUtils.getLoginInfo() ?: return@setOnItemChildClickListener
                            viewModel.checkPurchaseStatus(
                                loginInfo.id,
                                selectedItem?.amber_id ?: "",
                                selectedItem?.auction_id ?: ""
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("id",selectedItem?.amber_id)
                            bundle.putString("mId",selectedItem?.special_id)
                            openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                        }
                    }
                }
            }
            // A reload started from the adapter resets both the page and the category to their
            // starting values before requesting page 1.
            setRefreshCallback(object : MinePurchaseAdapter.RefreshCallback {
                override fun onRefresh() {
                    sendMessage(1)
                    pageNum = 1
                    category = "qiugou"
                    val loginInfo = UserUtils.getLoginInfo() ?: return
                    viewModel.loadPurchaseList(
                        loginInfo.id,
                        loginInfo.tokens.access_token,
                        category, pageNum
                    )
                }
            })
        }
    }

    private var category = "qiugou"
    /**
     * The page most recently requested. The list observer compares it with the response to decide
     * whether to clear or append, and which indicator to finish.
     */
    private var pageNum = 1
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Without a login the method returns here, so no observer, adapter or refresh listener is
        // ever set up.
        val mLoginInfo = UserUtils.getLoginInfo() ?: return

        viewModel.loadPurchaseList(
            mLoginInfo.id,
            mLoginInfo.tokens.access_token,
            category, pageNum
        )
        viewModel.purchaseList().observe(this) {
            // A later page still on its way when the list went back to page 1 is dropped; it only
            // ends the load-more indicator.
            if (viewModel.loadedPage > pageNum) {
                mBinding.refreshLayout.finishLoadMore()
                return@observe
            }
            // Page 1 replaces the list and later pages append. For example, page 1 with 10 rows
            // gives 10 items, and page 2 with 10 more gives 20.
            if (pageNum == 1) items.clear()
            // An empty response adds nothing. After a page-1 clear this leaves the list empty, so
            // the empty layout is set on the adapter.
            if (it.size == 0) {
                mineAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
            } else {
                items.addAll(it)
            }
            mineAdapter?.notifyDataSetChanged()
            // pageNum tells which gesture made the request: 1 means a refresh or reset, anything
            // higher means load-more.
            if (pageNum == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        setViewPaddingNavigation(mBinding.recyclerView, requireActivity())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mineAdapter

        // Both listeners use the login captured when initData ran, not a fresh read.
        mBinding.refreshLayout.setOnRefreshListener {
            refreshList(mLoginInfo, it)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMoreList(mLoginInfo, it)
        }

        // Read separately from mLoginInfo and may be null, in which case the deposit and purchase
        // ids fall back to "" or null.
        val myInfo = UserUtils.getLoginInfo()
        // Each emission builds a new DepositDialog from the four amounts it carries.
        viewModel.depositInfo().observe(this) {
            val depositDialog = DepositDialog.newInstance(
                it.deposit_useable,
                it.total_amount,
                it.top_amount,
                it.deposit_credit_limit
            ).apply {
                setDepositListener(object : DepositDialog.DepositDialogListener {
                    override fun onDeposit() {
                        val uid = myInfo?.id ?: ""
                        viewModel.requestDeposit(uid)
                    }
                })
                setActionListener(object : DepositDialog.DepositActionListener {
                    override fun onAmountConfirmed(amount: Int) {
                        // Looks up the deposit dialog by the class-name tag it was shown with
                        // below, then dismisses it. dismissAllowingStateLoss lets this run even
                        // after the fragment manager has saved its state.
                        val depositDialogFragment = parentFragmentManager.findFragmentByTag(DepositDialog::class.java.simpleName)
                        if (depositDialogFragment is DialogFragment)
                            parentFragmentManager.findFragmentByTag(DepositDialog::class.java.simpleName)?.let { depositDialogFragment ->
                                if (depositDialogFragment is DialogFragment) depositDialogFragment.dismissAllowingStateLoss()
                            }
                        // The confirmation shows the chosen amount as text together with the
                        // selected row's title.
                        val confirmDialog = PayConfirmDialog.newInstance(
                            number = amount.toString(),
                            productName = selectedItem?.amber_title
                        ).apply {
                            setConfirmListener(object : PayConfirmDialog.PayConfirmListener{
                                override fun onConfirm() {
                                    // Prefer the collector's user id, else the id of the first special type
                                    val mCollectUserid = if (!selectedItem?.collectUserid.isNullOrEmpty()) {
                                        selectedItem?.collectUserid
                                    } else if (selectedItem?.specialtps != null) {
                                        selectedItem?.specialtps?.let { specialtps ->
                                            if (specialtps.isNotEmpty()) specialtps[0]?.id else ""
                                        }
                                    } else ""
                                    // The outcome comes back through the purchaseResult observer
                                    // below.
                                    viewModel.submitPurchase(
                                        selectedItem?.amber_id,
                                        selectedItem?.amber_title,
                                        uid = myInfo?.id,
                                        amount.toString(),
                                        collectUserid = mCollectUserid
                                    )
                                }
                            })
                        }

                        // show commits a fragment transaction, which can throw once state is
                        // saved. The error is only logged, and no dialog appears.
                        try {
                            confirmDialog.show(parentFragmentManager, confirmDialog.javaClass.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }

                    override fun onAgreementClick() {
                        val bundle = Bundle()
                        // The agreement page is a path under the configured web base URL, opened
                        // in the in-app web activity.
                        bundle.putString("webUrl", Constants.getWebBaseUrl() + "qgxy.html")
                        openNewActivity("/app/WebActivity", bundle)
                    }

                })
            }

            try {
                depositDialog.show(parentFragmentManager, depositDialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }

        }

        // The deposit order opens its payment page.
        viewModel.depositOrder().observe(this) {
            val bundle = Bundle()
            // The template's placeholders are filled in order: the order number first, then
            // goods_id.
            bundle.putString("webUrl", String.format(Constants.orderPayUrl(), it.orderNumber, it.goods_id))
            openNewActivity("/app/WebActivity", bundle)
        }

        // A false result is ignored, and the pay confirmation stays open.
        viewModel.purchaseResult().observe(this) {
            if (it) {
                // pay confirm dialog
                val confirmDialogFragment = parentFragmentManager.findFragmentByTag(PayConfirmDialog::class.java.simpleName)
                if (confirmDialogFragment is DialogFragment)
                    parentFragmentManager.findFragmentByTag(PayConfirmDialog::class.java.simpleName)?.let { confirmDialogFragment ->
                        if (confirmDialogFragment is DialogFragment) confirmDialogFragment.dismissAllowingStateLoss()
                    }
                // The success dialog receives the purchased row's amber_id. Both of its buttons
                // reset to page 1 and reload before dismissing.
                val purchaseSuccessDialog = PurchaseSuccessDialog.create(selectedItem?.amber_id ?: "").apply {
                    setListener(object : PurchaseSuccessDialog.Listener{
                        override fun onSure() {
                            pageNum = 1
                            viewModel.loadPurchaseList(
                                mLoginInfo.id,
                                mLoginInfo.tokens.access_token,
                                category, pageNum
                            )
                            dismiss()
                        }

                        override fun close() {
                            pageNum = 1
                            viewModel.loadPurchaseList(
                                mLoginInfo.id,
                                mLoginInfo.tokens.access_token,
                                category, pageNum
                            )
                            dismiss()
                        }
                    })
                }

                try {
                    purchaseSuccessDialog.show(parentFragmentManager, purchaseSuccessDialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }

            }
        }

        // A false result is ignored. On true, the buy-order dialog that issued the cancel is
        // closed by its tag before the result dialog opens.
        viewModel.cancelResult().observe(this) {
            if (it) {
           val buyDialogFragment = parentFragmentManager.findFragmentByTag(BuyOrderDialog::class.java.simpleName)
            if (buyDialogFragment is DialogFragment)
                parentFragmentManager.findFragmentByTag(BuyOrderDialog::class.java.simpleName)?.let { buyDialogFragment -> 
                    if (buyDialogFragment is DialogFragment) buyDialogFragment.dismissAllowingStateLoss()
                }
                // Confirming the cancel notice resets paging and reloads page 1.
                val cancelOrderDialog = CancelOrderDialog.newInstance().apply {
                    setListener(object : CancelOrderDialog.CancelOrderListener {
                        override fun onConfirm() {
                            pageNum = 1
                            viewModel.loadPurchaseList(mLoginInfo.id, mLoginInfo.tokens.access_token, category, pageNum)
                            dismiss()
                        }
                    })
                }

                try {
                    cancelOrderDialog.show(parentFragmentManager, cancelOrderDialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }

            }
        }

        viewModel.purchaseStatus().observe(this) {
            // At status 9 the detail page opens and page 1 is reloaded at once, without any
            // dialog.
            if (it.status == 9) {
                val bundle = Bundle()
                bundle.putString("id",selectedItem?.amber_id)
                bundle.putString("mId",selectedItem?.special_id)
                openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                pageNum = 1
                viewModel.loadPurchaseList(mLoginInfo.id, mLoginInfo.tokens.access_token, category, pageNum)
            } else {
                // Otherwise the purchase dialog offers two paths. Confirm sends requestPurchase
                // for the selected row. Cancel opens BuyOrderDialog, whose confirm sends
                // cancelBuyOrder, and that result is handled by the cancelResult observer.
                val dialog = MyPurchaseDialog.newInstance(
                    selectedItem?.amber_id ?: "",
                    selectedItem?.auction_id ?: ""
                ).apply {
                    setListener(object : MyPurchaseDialog.ActionListener {
                        override fun onConfirm() {
                            viewModel.requestPurchase(
                                myInfo?.id ?: "",
                                selectedItem?.amber_id ?: "",
                                selectedItem?.auction_id ?: ""
                            )
                            dismiss()
                        }

                        override fun onCancel() {
                            dismiss()
                            val buyOrderDialog = BuyOrderDialog.newInstance().apply {
                                setListener(object : BuyOrderDialog.BuyOrderListener {
                                    override fun onConfirm() {
                                        // Login is read again at confirm time, and nothing is sent
                                        // if the user is no longer logged in.
                                        val loginInfo = UserUtils.getLoginInfo() ?: return
                                        viewModel.cancelBuyOrder(
                                            selectedItem?.amber_id ?: "",
                                            selectedItem?.buy_order ?: "",
                                            loginInfo.id
                                        )
                                    }
                                })
                            }

                            try {
                                buyOrderDialog.show(parentFragmentManager, buyOrderDialog.javaClass.simpleName)
                            } catch (e: Exception) {
                                Log.e("", e.toString())
                            }
                        }

                    })
                }
                try {
                    dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }

            }

        }

    }

    /**
     * Restarts paging at 1. The list observer clears the items and ends the refresh indicator when
     * the response arrives.
     */
    private fun refreshList(loginInfo: LoginInfo, refreshLayout: RefreshLayout) {
        pageNum = 1
        viewModel.loadPurchaseList(
            loginInfo.id,
            loginInfo.tokens.access_token,
            category, pageNum
        )
    }

    private fun loadMoreList(loginInfo: LoginInfo, refreshLayout: RefreshLayout) {
        // Incremented before the request, so the observer sees the new page number. It stays
        // advanced even when that page comes back empty, so the next load-more asks for the page
        // after it, e.g. 2 to 3.
        pageNum++
        viewModel.loadPurchaseList(
            loginInfo.id,
            loginInfo.tokens.access_token,
            category, pageNum
        )
    }

    override fun initView() {
    }

    override fun createBinding(): MineFragmentMineEntrustBinding {
        // Inflated with the fragment's own layoutInflater and no parent; the base class decides
        // how the root is attached.
        return MineFragmentMineEntrustBinding.inflate(layoutInflater)
    }

}
