/*
 * Shows a share-earnings screen: a header with the coin balance, its value, the income and links
 * to rules, exchange and withdrawal, above a list of shared entries whose score and red badges can
 * be dismissed. Every figure and row comes from LiveData observers on CoinBillViewModel registered
 * in initData, and reloadData is the one path that asks for fresh data, from onResume,
 * pull-to-refresh, load-more and after each action. The scoreClickable and redClickable flags
 * block repeat badge requests until the next reload reopens them. Exchange goes through an amount
 * dialog, and withdrawal goes through a second activity whose result picks a follow-up dialog.
 */
package com.elrevex.minemodule.view

import adapter.SharedEntityAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.SharedEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.scwang.smart.refresh.layout.api.RefreshLayout
import databinding.ActivityShareEarnBinding
import databinding.ShareEarnEmptyBinding
import databinding.ShareEarnHeaderBinding
import dialog.AmountInputDialog
import dialog.ChooseTypeDialogFactory
import dialog.ExchangeSuccessDialogFactory
import viewmodel.CoinBillViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class ShareEarnActivity : BaseActivity<ActivityShareEarnBinding>() {
    /**
     * Lazy, so the ViewModel is first obtained in initData when the observers are attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CoinBillViewModel::class.java]
    }
    /**
     * Filled from the latest coin bill. While any of coin, amount or exchangeRate is 0,
     * showExchangeDialog does nothing.
     */
    private var coin = 0
    private var amount: Int = 0
    private var exchangeRate: Int = 0
    private var sharedList: MutableList<SharedEntity> = mutableListOf()
    /**
     * Raw income string from the last load, passed to the withdraw screen as "notExchangeRmb".
     */
    private var income: String = ""
    /**
     * Click guards for the per-row and all-rows badge actions. They are set false when a request
     * is sent and set true again only by reloadData.
     */
    private var scoreClickable: Boolean = true
    private var redClickable: Boolean = true

    override fun isImmersive(): Boolean {
        return true
    }

    private val headerBinding: ShareEarnHeaderBinding by lazy {
        ShareEarnHeaderBinding.inflate(layoutInflater)
    }
    private val emptyLayout: ShareEarnEmptyBinding by lazy {
        ShareEarnEmptyBinding.inflate(layoutInflater)
    }
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. Only RESULT_OK is handled; a missing intent or extra gives
     * chooseType 0, which still goes to the factory.
     */
    private val withdrawLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val chooseType = data?.getIntExtra("chooseType", 0) ?: 0
                val newFragment: DialogFragment = ChooseTypeDialogFactory.create(chooseType)
                try {
                    newFragment.show(this.supportFragmentManager, newFragment.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }
    private val sharedAdapter: SharedEntityAdapter by lazy {
        SharedEntityAdapter(sharedList).apply {
            // Only taps on these two child views reach the listener below.
            addChildClickViewIds(R.id.iv_score, R.id.iv_red)
            setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as SharedEntity
                when (view.id) {
                    R.id.iv_score -> {
                        if (scoreClickable) {
                            scoreClickable = false
                            viewModel.dismissScoreBadge(data.specialId)
                            // Marks the row locally so it redraws without its badge at once,
                            // before the reload brings the server state.
                            sharedList[position].dismiss = true
                            // The header occupies the first adapter row, so a list index n is
                            // adapter position n plus the header count. With one header, list
                            // index 0 is redrawn at position 1.
                            notifyItemChanged(position + headerLayoutCount)
                        }
                    }

                    R.id.iv_red -> {
                        // Same flow as the score badge, using the red-badge request and the
                        // redDismiss flag.
                        if (redClickable) {
                            redClickable = false
                            viewModel.dismissRedBadge(data.specialId)
                            sharedList[position].redDismiss = true
                            notifyItemChanged(position + headerLayoutCount)
                        }
                    }
                }
            })
        }
    }

    //返回键
    private fun onBackClick(view: View) {
        finish()
    }

    //邀请好友规则
    private fun openInviteRulesPage(view: View) {
        navigateTo(
            "/app/WebActivity",
            Bundle().apply { putString("webUrl", Constants.inviteRulesUrl()) })
    }

    //提现
    private fun openWithdrawPage(view: View) {
        // The result comes back to withdrawLauncher, which decides which dialog to show.
        withdrawLauncher.launch(
            Intent(
                this, WithDrawActivity::class.java
            ).putExtra("notExchangeRmb", income).putExtra("type", "share")
        )
    }

    //赚币规则
    private fun openEarnRulesPage(view: View) {
        navigateTo("/app/WebActivity", Bundle().apply {
            putString(
                "webUrl", Constants.earnRulesUrl()
            )
        })
    }

    //一键消除角标
    private fun dismissAllBadges(view: View) {
        // Runs only when neither guard is closed, so no single-row request is waiting, and it then
        // closes both until the next reload.
        if (redClickable && scoreClickable) {
            scoreClickable = false
            redClickable = false
            viewModel.dismissScoreBadge("")
            viewModel.dismissRedBadge("")
            // Clears every row locally, so the whole list is redrawn rather than single positions.
            sharedList.forEach {
                it.dismiss = true
                it.redDismiss = true
            }
            sharedAdapter.notifyDataSetChanged()
        }
    }

    //兑换
    private fun showExchangeDialog(view: View) {
        // A zero from a missing or zero field in the last load means there is nothing to exchange
        // or no rate to apply, so no dialog opens.
        if (coin == 0 || exchangeRate == 0 || amount == 0)
            return
        val fragmentManager = supportFragmentManager
        val newFragment: AmountInputDialog =
            AmountInputDialog.newInstance(coin, exchangeRate, amount)
        newFragment.setListener(object : AmountInputDialog.AmountInputListener {
            // The amount parameter here is the confirmed string from the dialog and shadows the
            // field. The result comes back through the exchangeSuccess or toastMessage observer.
            override fun onAmountConfirm(amount: String) {
                newFragment.dismiss()
                viewModel.exchange(amount, "share")
            }
        })
        try {
            newFragment.show(fragmentManager, newFragment.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    //提现规则
    private fun openWithdrawRulesPage(view: View) {
        navigateTo("/app/WebActivity", Bundle().apply {
            putString("webUrl", Constants.withdrawRulesUrl())
        })
    }

    /**
     * 初始化数据
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        // The header must be attached before the adapter is given to the RecyclerView, so it takes
        // the first row together with the click handlers bound below.
        sharedAdapter.addHeaderView(headerBinding.root)

        mBinding.apply {
            backButton.setOnClickListener(::onBackClick)
            sharedRecycler.layoutManager = LinearLayoutManager(this@ShareEarnActivity)
            sharedRecycler.adapter = sharedAdapter
            // 设置下拉刷新的样式
            refreshLayout.apply {
                // Both the refresh and the load-more callbacks passed here call reloadData, so
                // loading more fetches the whole list again instead of a next page.
                J(true)
                G(false)
                N(::onRefresh)
                M(::onLoadMore)
                D(true)
                K(false)
                E(true)
            }
        }
        // 设置角标消除
        headerBinding.apply {
            dismissBadgesView.setOnClickListener(::dismissAllBadges)
            exchangeView.setOnClickListener(::showExchangeDialog)
            withdrawRulesView.setOnClickListener(::openWithdrawRulesPage)
            inviteRulesView.setOnClickListener(::openInviteRulesPage)
            withdrawView.setOnClickListener(::openWithdrawPage)
            earnRulesView.setOnClickListener(::openEarnRulesPage)
        }
        viewModel.apply {
            this.coinBillData().observe(this@ShareEarnActivity) {
                // An empty result shows the empty layout with an illustration sized to the screen
                // width.
                if (it.list.size == 0) {
                    val emptyView = emptyLayout.root
                    emptyView.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    sharedAdapter.setEmptyView(emptyView)
                    Glide.with(this@ShareEarnActivity).asBitmap()
                        .load(com.elrevex.resourcelib.R.mipmap.ic_coin_share_empty).into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Scales the bitmap to the screen width minus 32dp and keeps its
                                // aspect ratio. On a 1080px screen at density 3, the width is 1080
                                // − 96 = 984. A 492×300 image then gets height 984 / 492 × 300 =
                                // 600.
                                val newHeight =
                                    ((DisplayUtils.getScreenWidth(this@ShareEarnActivity) - DisplayUtils.convertDp2Pixel(
                                        32f,
                                        this@ShareEarnActivity
                                    )) / (resource.width).toFloat() * resource.height).toFloat()
                                val layoutParams =
                                    (emptyLayout.emptyImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        height = newHeight.toInt()
                                        width =
                                            (DisplayUtils.getScreenWidth(this@ShareEarnActivity) - DisplayUtils.convertDp2Pixel(
                                                32f,
                                                this@ShareEarnActivity
                                            )).toInt()
                                    }
                                emptyLayout.emptyImage.layoutParams = layoutParams
                                emptyLayout.emptyImage.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                        })
                }

                headerBinding.coinText.text = it.coin
                headerBinding.priceText.text = "价值￥ ${it.money}"
                headerBinding.incomeText.text = "￥${it.income}"
                // A null field becomes 0, which disables the exchange dialog.
                coin = it.coin?.toInt() ?: 0
                amount = it.amount?.toInt() ?: 0
                exchangeRate = it.exchange_rate?.toInt() ?: 0
                income = it.income ?: ""

                // The list object is emptied and refilled in place instead of being reassigned, so
                // the adapter is refreshed through notifyDataSetChanged.
                if (sharedList.size > 0) sharedList.clear()
                sharedList.addAll(it.list)
                mBinding.refreshLayout.r()
                sharedAdapter.notifyDataSetChanged()
            }
            this.scoreCompleted().observe(this@ShareEarnActivity) {
                // Waits one second after a badge request completes, then reloads, which also
                // reopens both click guards.
                Handler(Looper.getMainLooper()).postDelayed({ reloadData() }, 1000)
            }
            this.redCompleted().observe(this@ShareEarnActivity) {
                Handler(Looper.getMainLooper()).postDelayed({ reloadData() }, 1000)
            }
            this.toastMessage().observe(this@ShareEarnActivity) {
                ToastUtils.showToast(this@ShareEarnActivity, it)
                // Every message from the ViewModel is shown and followed by a reload, so the
                // screen and guards are reset after errors as well.
                reloadData()
            }
            this.exchangeSuccess().observe(this@ShareEarnActivity) {
                // Only a true value gives feedback. The reload runs before the success dialog is
                // shown so the header updates behind it.
                if (it) {
                    ToastUtils.showToast(this@ShareEarnActivity, "兑换成功")
                    reloadData()
                    val fragmentManager = supportFragmentManager
                    val newFragment: DialogFragment = ExchangeSuccessDialogFactory.create()
                    try {
                        newFragment.show(fragmentManager, newFragment.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }

        }
    }

    /**
     * The single refresh point. It requests data and reopens both badge guards at once, without
     * waiting for the response.
     */
    fun reloadData() {
        viewModel.loadData()
        scoreClickable = true
        redClickable = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the withdraw activity, so the
        // figures are always reloaded then.
        reloadData()
    }

    /*
   下拉刷新回调
    */
    private fun onRefresh(it: RefreshLayout) {
        reloadData()
    }


    /**
     * 加载更多回调
     */
    private fun onLoadMore(it: RefreshLayout) {
        reloadData()
    }

    //创建布局绑定
    override fun createBinding(): ActivityShareEarnBinding {
        return ActivityShareEarnBinding.inflate(layoutInflater)
    }
}
