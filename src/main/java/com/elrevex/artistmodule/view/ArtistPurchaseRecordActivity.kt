/*
 * Shows a paged list of purchase requests for one member and collection, and lets the user accept
 * or refuse each request. Every fetch goes through ArtistDetailViewModel, and the eager-list
 * observer either replaces purchaseList or appends to it, depending on pageNum. Accepting leads
 * through dialogs to agreePurchase, while refusing calls rejectPurchase directly. Both success
 * observers close the confirm dialog and fetch again. The row that was tapped is stored in entity,
 * which the dialogs and the view-model calls read, so it must be set before any of them run.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.record.AmberConfirmDialog
import com.elrevex.artistmodule.dialog.record.SuccessDialog
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistEagerList
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.R.layout
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.SPUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.adapter.PurchaseRecordAdapter
import com.elrevex.artistmodule.databinding.ActivityPurchaseRecordBinding
import com.elrevex.artistmodule.databinding.HeaderPurchaseRecordBinding
import com.elrevex.artistmodule.dialog.record.EntrustConfirmDialog
import com.elrevex.artistmodule.dialog.record.EntrustTipDialog

class ArtistPurchaseRecordActivity : BaseActivity<ActivityPurchaseRecordBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this)[ArtistDetailViewModel::class.java]
    }
    /**
     * Page sent with each fetch. The observer also reads it to choose between replacing and
     * appending, and which spinner to stop. Refresh and onResume set it back to 1, and load-more
     * raises it.
     */
    var pageNum = 1
    var memberId = ""
    var collectionId = ""
    /**
     * Set on every child click before either branch runs. Reading it before the first click
     * throws, because it is lateinit.
     */
    lateinit var entity: ArtistEagerList
    override fun createBinding(): ActivityPurchaseRecordBinding {
        return ActivityPurchaseRecordBinding.inflate(layoutInflater)
    }

    fun isTransparentStatusBar(): Boolean = true
    fun getThemeColor(): Int = -1

    private val headerBinding by lazy { HeaderPurchaseRecordBinding.inflate(layoutInflater) }

    private val purchaseList = mutableListOf<ArtistEagerList>()
    private val purchaseAdapter by lazy {
        //是否是委托
        val isEntrust = intent.getIntExtra("isEntrust", 0)
        // isEntrust is read once, when initData first touches the adapter, and the click handler
        // reuses that value.
        PurchaseRecordAdapter(purchaseList,isEntrust).apply {

            addChildClickViewIds(R.id.tv_sure, R.id.tv_refuse)
            setOnItemChildClickListener { adapter, view, position ->
                entity = adapter.getItem(position) as ArtistEagerList
                when (view.id) {
                    R.id.tv_sure -> {
                        // In the entrust mode only EntrustConfirmDialog is shown here. No listener
                        // is attached to it in this code.
                        if (isEntrust == 1) {
                            //委托
                            val dialog = EntrustConfirmDialog.newInstance()
                            // Any exception from show is logged and swallowed, so a failed show
                            // does not crash the click.
                            try {
                                dialog.show(supportFragmentManager, dialog::class.java.simpleName)
                            } catch (e: Exception) {
                                Log.e("", e.toString())
                            }

                        } else {
                            // Once the tip has been confirmed, this flag stays true and the tip
                            // dialog is skipped on later taps.
                            if (SPUtils.mInstance.getBoolean("save_amber_entrust") == true) {
                                showEntrustDialog()
                            } else {
                                EntrustTipDialog.newInstance().let { dialog ->
                                    dialog.setListener(object :
                                        EntrustTipDialog.Listener {
                                        override fun onConfirm() {
                                            // The flag is saved before the confirm dialog opens,
                                            // so the next tap goes straight to showEntrustDialog.
                                            SPUtils.mInstance.put("save_amber_entrust", true)
                                            dialog.dismiss()
                                            showEntrustDialog()
                                        }
                                    })

                                    try {
                                        dialog.show(supportFragmentManager,dialog::class.java.simpleName)
                                    } catch (e: Exception) {
                                        Log.e("", e.toString())
                                    }
                                }
                            }
                        }
                    }
                    R.id.tv_refuse -> {
                        //拒绝
                        viewModel.rejectPurchase(entity.amber_id, entity.buy_order,entity.user_uuid)
                    }
                }
            }

            // Asks again for status "1" with the ids read fresh from the intent. No page is passed
            // and pageNum is not changed, so the observer treats the result by whatever page was
            // last set.
            setReloadListener(object : PurchaseRecordAdapter.Listener {
                override fun onReload() {
                    viewModel.fetchPurchaseRecords(
                        intent.getStringExtra("mId") ?: "",
                        "1",
                        intent.getStringExtra("collectionId") ?: ""
                    )
                }
            })
        }
    }

    /**
     * Builds the confirm dialog from the selected entity's fields. It is shown under its class
     * simple name, which is the tag dismissAmberDialog looks up later.
     */
    private fun showEntrustDialog() {
        //显示确认弹窗
        val dialog = AmberConfirmDialog.newInstance(
            entity.amounts, entity.amber_title, entity.nickname, entity.incomes, entity.countdown
        )
        dialog.setListener(object : AmberConfirmDialog.Listener {
            override fun onConfirm() {
                //确定购买
                viewModel.agreePurchase(entity.amber_id, entity.buy_order,entity.user_uuid)

            }

            override fun onAgreementClick() {
                //托管协议
                val bundle = Bundle()
                // The agreement page address is the web base URL joined with a fixed page name.
                bundle.putString("webUrl", Constants.getWebBaseUrl() + "zrxy.html")
                openNewActivity("/app/WebActivity", bundle)
            }

        })
        try {
            dialog.show(supportFragmentManager, dialog::class.java.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }

    }
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The header is set on the adapter before the adapter is attached to the list. Touching
        // purchaseAdapter here is also what first builds it.
        purchaseAdapter.setHeaderView(headerBinding.root)
        recyclerView.adapter = purchaseAdapter

        mBinding.backView.setOnClickListener { finish() }

        // Stored so that later fetches from observers, refresh, load-more and onResume reuse these
        // values. A missing extra becomes an empty string.
        memberId = intent.getStringExtra("mId") ?: ""
        collectionId = intent.getStringExtra("collectionId") ?: ""

        viewModel.fetchPurchaseRecords(memberId, "1", collectionId, pageNum.toString())

        viewModel.getEagerList().observe(this) { result ->
            if (purchaseList.isNotEmpty()) {
                if (pageNum == 1) purchaseList.clear()
            }
            // An empty or null list shows the empty view only on page 1. An empty later page just
            // adds nothing.
            if (pageNum == 1 && (result.page.list == null || result.page.list!!.isEmpty())) {
                purchaseAdapter.setEmptyView(layout.common_empty_layout)
            } else {
                result.page.list?.let { purchaseList.addAll(it) }
            }
            purchaseAdapter.notifyDataSetChanged()
            // The result's page decides which spinner stops, so a refresh never leaves load-more
            // spinning.
            if (pageNum == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }

        // After a successful agree, the confirm dialog closes and the list is fetched again
        // without a page argument.
        viewModel.getAgreeSuccess().observe(this) { flag ->
            if (flag) {
                dismissAmberDialog()
                viewModel.fetchPurchaseRecords(memberId, "1", collectionId,)

            }
        }

        viewModel.getRejectSuccess().observe(this) { flag ->
            if (flag) {
                dismissAmberDialog()
                viewModel.fetchPurchaseRecords(memberId, "1", collectionId,)
            }
        }

        // If the message equals the literal text checked below, the confirm dialog closes and
        // SuccessDialog opens, and confirming it closes this screen. Any other message is shown as
        // a toast.
        viewModel.getErrorMessage().observe(this) { msg ->

            if (msg == "操作失败，该琥珀已售出") {
                dismissAmberDialog()
                val dialog = SuccessDialog.newInstance()
                dialog.setListener(object : SuccessDialog.Listener {
                    override fun onConfirm() {
                        dialog.dismiss()
                        finish()
                    }
                })
                try {
                    dialog.show(supportFragmentManager, dialog::class.java.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }

            } else {
                ToastUtils.showToast(this, msg)
            }
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // Resets to page 1 before fetching, so the observer clears the list and stops the
            // refresh spinner.
            pageNum = 1
            viewModel.fetchPurchaseRecords(memberId, "1", collectionId, pageNum.toString())

        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the fetch, so the observer appends the new rows and stops
            // the load-more spinner.
            pageNum++
            viewModel.fetchPurchaseRecords(memberId, "1", collectionId, pageNum.toString())
        }

    }

    /**
     * Looks the dialog up by the same tag showEntrustDialog used. The safe cast skips any fragment
     * that is not a DialogFragment, and dismissAllowingStateLoss also works after the state has
     * been saved.
     */
    private fun dismissAmberDialog() {
        supportFragmentManager.findFragmentByTag(AmberConfirmDialog::class.java.simpleName)
            ?.let { fragment ->
                (fragment as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
            }
    }

    /**
     * Each time the screen returns to the foreground, it fetches page 1 again, so the list is
     * replaced rather than extended.
     */
    override fun onResume() {
        super.onResume()
        // 页面重新获取焦点时，更新数据
        pageNum =1
        viewModel.fetchPurchaseRecords(memberId, "1", collectionId, pageNum.toString())
    }
}
