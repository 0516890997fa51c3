/*
 * Shows a screen with coin, value and income figures in a list header, above a list of recommended
 * users, all fed by LiveData from CoinBillViewModel. requestData asks the view model for the
 * current tab's data and re-enables the row dismiss buttons. It runs on each onResume, tab switch,
 * pull-to-refresh, dismiss result and view-model message. Both the recommend-data observer and the
 * coin-detail observer overwrite the shared browseCount, amount, exchangeRate and notExchangeRmb
 * fields. The exchange dialog and the withdraw launch then read those fields.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.ChooseRefereeDialog
import com.elrevex.minemodule.entity.MyRecommendEntity
import com.elrevex.resourcelib.R.color
import com.elrevex.resourcelib.R.drawable
import com.elrevex.resourcelib.R.layout
import com.elrevex.resourcelib.R.mipmap
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.minemodule.adapter.RecommendAdapter
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.elrevex.minemodule.databinding.MineEmptySpeedScoreBinding
import com.elrevex.minemodule.databinding.MineHeaderSpeedScoreBinding
import com.elrevex.minemodule.databinding.MineActivitySpeedScoreBinding
import com.elrevex.oldprojectmodule.view.income.share.ChangeScoreDialog
import com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity
import com.elrevex.oldprojectmodule.view.withdraw.WithdrawSuccessDialog
import com.elrevex.oldprojectmodule.view.income.share.SoreChangeSuccessDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.minemodule.viewmodel.CoinBillViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.commonlibrary.utils.ToastUtils
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Hosts the recommendation list and its header; every row and header action goes through
 * CoinBillViewModel or opens another screen.
 */
class MineSpeedScoreActivity : BaseActivity<MineActivitySpeedScoreBinding>() {

    /**
     * Selected tab, 0 or 1, passed to loadRecommendData; only the two tab click handlers change
     * it.
     */
    private var tabIndex: Int = 0
    /**
     * These three counts hold whatever either data observer wrote last; showExchangeDialog refuses
     * to open while any of them is 0.
     */
    private var browseCount: Int = 0
    private var amount: Int = 0
    private var exchangeRate: Int = 0
    /**
     * Backing list given to the adapter; click handlers index it by data position, and the data
     * observer clears or extends it.
     */
    private var recommendList: MutableList<MyRecommendEntity> = ArrayList()
    private val viewModel by lazy { ViewModelProvider(this).get(CoinBillViewModel::class.java) }
    /**
     * While true, each recommend-data result replaces the list instead of being appended to it; it
     * starts true and pull-to-refresh sets it true again.
     */
    private var refreshing = true
    /**
     * Sent to the withdraw screen as an extra; stays empty until one of the data observers has
     * run.
     */
    private var notExchangeRmb: String = ""
    /**
     * Allow one score dismiss and one red dismiss per load; requestData sets both back to true.
     */
    private var score_clickable = true
    private var red_clickable = true
    /**
     * Inflated once on first use; initData attaches it as the adapter header, so it is the same
     * instance the observers write into.
     */
    private val headerBinding by lazy { MineHeaderSpeedScoreBinding.inflate(layoutInflater) }
    private val emptyBinding by lazy { MineEmptySpeedScoreBinding.inflate(layoutInflater) }
    /**
     * Colours and drawables are resolved from the application instance while the activity is being
     * constructed, so BaseApplication must already be available then.
     */
    private val colorWhite = ContextCompat.getColor(BaseApplication.getInstance(), color.color_FFFFFF)
    private val colorGrey = ContextCompat.getColor(BaseApplication.getInstance(), color.color_999999)
    private val selectedBackground =
        ContextCompat.getDrawable(BaseApplication.getInstance(), drawable.bg_radius3_e5a741)
    private val unselectedBackground =
        ContextCompat.getDrawable(BaseApplication.getInstance(), drawable.bg_radius3_f9fafd)
    /**
     * Built lazily around recommendList; only the iv_score and iv_red child views report clicks.
     */
    private val recommendAdapter by lazy {
        RecommendAdapter(recommendList).apply {
            addChildClickViewIds(R.id.iv_score, R.id.iv_red)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as MyRecommendEntity
                when (view.id) {
                    R.id.iv_score -> {
                        if (score_clickable) {
                            score_clickable = false
                            // The row is marked dismissed locally right away so the icon updates
                            // before the server answers; the flag stays false until the next
                            // requestData.
                            viewModel.dismissScore(item.userId)
                            this@MineSpeedScoreActivity.recommendList[position].isDismiss = true
                            notifyItemChanged(position + headerLayoutCount)
                        }
                    }

                    R.id.iv_red -> {
                        if (red_clickable) {
                            red_clickable = false
                            viewModel.dismissRed(item.userId)
                            this@MineSpeedScoreActivity.recommendList[position].isRedDismiss = true
                            notifyItemChanged(position + headerLayoutCount)
                        }
                    }
                }
            }
        }
    }


    override fun createBinding(): MineActivitySpeedScoreBinding {
        return MineActivitySpeedScoreBinding.inflate(getLayoutInflater())
    }

    fun useImmersionBar(): Boolean {
        return true
    }

    fun getLayoutId(): Int {
        return -1
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. On RESULT_OK it reads
     * "chooseType", which defaults to 0 when no data comes back, and shows the success dialog. Any
     * exception from show is logged instead of thrown.
     */
    private val withdrawLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val intent = it.data
            val type = intent?.getIntExtra("chooseType", 0) ?: 0

            WithdrawSuccessDialog.createInstance(type).apply {
                try {
                    show(supportFragmentManager, javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {

        mBinding.backButton.setOnClickListener(View.OnClickListener { v: View? -> this.onBackClick(v) })

        // The header must be set on the adapter for headerLayoutCount to offset row positions in
        // the click handler.
        recommendAdapter.setHeaderView(headerBinding.root)

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MineSpeedScoreActivity)
            adapter = recommendAdapter
        }
        // Only pull-to-refresh is enabled, with no load-more, and the content is disabled while
        // refreshing.
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                onRefreshRequested(it)
            }
            setDisableContentWhenLoading(true)
            setEnableScrollContentWhenRefreshed(false)
            setDisableContentWhenRefresh(true)
        }

        mBinding.refereeButton.setOnClickListener { v: View? ->
            showRefereeDialog(v)
        }

        headerBinding.aboutButton.setOnClickListener { v: View? ->
            openAboutPage(v)
        }

        headerBinding.scoreDetailButton.setOnClickListener { v: View? ->
            openScoreDetail(v)
        }

        headerBinding.earnDetailButton.setOnClickListener { v: View? ->
            openEarnDetail(v)
        }

        headerBinding.withdrawEntryButton.setOnClickListener { v: View? ->
            openWithdrawPageFromHeader(v)
        }

        headerBinding.exchangeButton.setOnClickListener { v: View? ->
            showExchangeDialog(v)
        }

        headerBinding.withdrawButton.setOnClickListener { v: View? ->
            openWithdrawPage(v)
        }

        headerBinding.firstTab.setOnClickListener { v: View? ->
            onFirstTabClick(v)
        }

        headerBinding.secondTab.setOnClickListener { v: View? ->
            onSecondTabClick(v)
        }

        headerBinding.ruleButton.setOnClickListener { v: View? ->
            openRulePage(v)
        }

        headerBinding.protocolButton.setOnClickListener { v: View? ->
            openProtocolPage(v)
        }

        headerBinding.dismissAllButton.setOnClickListener { v: View? ->
            resetAllDismissed(v)
        }

        // Fills the header and copies the numeric fields, parsing the string values with toInt and
        // using 0 when a value is null. For example, a coin value of "120" gives browseCount 120.
        viewModel.getRecommendData().observe(this) {
            headerBinding.coinText.text = it.coin
            headerBinding.moneyText.text = "价值￥ ${it.money}"
            headerBinding.incomeText.text = "￥${it.income}"
            browseCount = it.coin?.toInt() ?: 0
            amount = it.amount?.toInt() ?: 0
            exchangeRate = it.exchange_rate?.toInt() ?: 0
            notExchangeRmb = it.income ?: ""
            // An empty result clears the list and shows the count as 0. It installs the empty
            // view, whose go-home button opens HomePageActivity with default_page 2.
            if (it.list.isEmpty()) {
                recommendList.clear()
                headerBinding.recommendCountText.text = "我的推荐(0)"
                emptyBinding.root.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                recommendAdapter.setEmptyView(emptyBinding.root)
                emptyBinding.goHomeButton.setOnClickListener {
                    val bundle = Bundle().apply {
                        putInt("default_page", 2)
                    }
                    openNewActivity("/app/HomePageActivity", bundle)
                }
                // Loads the empty-state picture as a bitmap so its size can be set from the
                // bitmap's aspect ratio.
                Glide.with(this).asBitmap().load(mipmap.ic_mine_recommend_empty)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The width is the screen width minus 32dp, and the height keeps the
                            // bitmap's ratio. For example, a 1080px screen at 3x density leaves
                            // 984px, and a 492×300 bitmap then gets height 984 / 492 * 300 = 600.
                            val imageHeight = (DisplayUtils.getScreenWidth(this@MineSpeedScoreActivity) - DisplayUtils.convertDp2Pixel(
                                32f,
                                this@MineSpeedScoreActivity
                            )) / resource.width * resource.height
                            val layoutParams = emptyBinding.emptyImage.getLayoutParams() as ConstraintLayout.LayoutParams
                            layoutParams.height = imageHeight.toInt()
                            layoutParams.width =
                                (DisplayUtils.getScreenWidth(this@MineSpeedScoreActivity) - DisplayUtils.convertDp2Pixel(
                                    32f,
                                    this@MineSpeedScoreActivity
                                )).toInt()
                            emptyBinding.emptyImage.setLayoutParams(layoutParams)
                            emptyBinding.emptyImage.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } else {
                if (refreshing) {
                    if (it.list.isEmpty()) {
                        recommendAdapter.setEmptyView(layout.common_empty_layout)
                    }
                }

                // Clearing first makes a refresh replace the rows; when refreshing is false the
                // new rows are appended to the existing ones.
                if (refreshing) {
                    recommendList.clear()
                }

                recommendList.addAll(it.list)
                headerBinding.recommendCountText.text = "我的推荐(${recommendList.size})"
            }
            // Runs for both the empty and non-empty branches, so the refresh spinner always stops
            // and the whole list, including the header count, is redrawn.
            mBinding.refreshLayout.finishRefresh()
            recommendAdapter.notifyDataSetChanged()
        }

        // A dismiss result reloads the data after 1000 ms on the main looper; each event posts its
        // own delayed reload.
        viewModel.getScoreDismissResult().observe(this) {
            //延迟1秒重新请求数据
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                requestData()
            }, 1000)
        }

        viewModel.getRedDismissResult().observe(this) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                requestData()
            }, 1000)
        }

        // Overwrites the same shared fields as the recommend-data observer, using 0 or "" for null
        // values, while the header text shows the raw values.
        viewModel.coinDetail.observe(this) {
            browseCount = it.browsers_count ?: 0
            amount = it.amount ?: 0
            exchangeRate = it.exchange_rate ?: 0
            notExchangeRmb = it.not_exchange_rmb ?: ""

            headerBinding.browseCountText.text = "${it.browsers_count}"
            headerBinding.notExchangeRmbText.text = it.not_exchange_rmb
            // "暂无比例" is shown only when both the rate and the amount are 0. Otherwise, amount 1
            // and rate 100 give "￥1=100枚".
            if (it.exchange_rate == 0 && it.amount == 0) {
                headerBinding.exchangeRateText.text = "暂无比例"
            } else {
                headerBinding.exchangeRateText.text = "￥${it.amount}=${it.exchange_rate}枚"
            }
        }

        viewModel.getExchangeResult().observe(this) {
            // Only a true result shows the toast, reloads the data and shows the success dialog;
            // false is ignored.
            if (it) {
                ToastUtils.showToast(this, "兑换成功")
                requestData()
                val exchangeSuccessDialog = SoreChangeSuccessDialog.createInstance()
                try {
                    exchangeSuccessDialog.show(supportFragmentManager, exchangeSuccessDialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }

        viewModel.getSaveResult().observe(this) {
            ToastUtils.showToast(this, "保存成功")
        }

        // Every message is shown as a toast and is followed by a reload.
        viewModel.getMessage().observe(this) {
            ToastUtils.showToast(this, it)
            requestData()
        }
    }

    /**
     * Both withdraw entries launch the same intent, so both results go to withdrawLauncher's
     * success handling.
     */
    private fun openWithdrawPageFromHeader(view: View?) {
        withdrawLauncher.launch(
            Intent(this, WithDrawActivity::class.java).putExtra("notExchangeRmb", notExchangeRmb)
                .putExtra("type", "recommend")
        )
    }

    private fun openWithdrawPage(view: View?) {
        withdrawLauncher.launch(
            Intent(this, WithDrawActivity::class.java).putExtra("notExchangeRmb", notExchangeRmb)
                .putExtra("type", "recommend")
        )
    }

    /**
     * The about, rule and protocol pages all open the same web route, differing only in the webUrl
     * they pass.
     */
    private fun openAboutPage(view: View?) {
        val bundle = Bundle().apply {
            putString("webUrl", Constants.getAboutUrl())
        }
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun openEarnDetail(view: View?) {
        openNewActivity("/MineModule/EarnDetailActivity")
    }

    private fun openRulePage(view: View?) {
        val bundle = Bundle().apply {
            putString("webUrl", Constants.getRuleUrl())
        }
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun openProtocolPage(view: View?) {
        val bundle = Bundle().apply {
            putString("webUrl", Constants.getProtocolUrl())
        }
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun openScoreDetail(view: View?) {
        val bundle = Bundle().apply {
            putString("type", "0")
        }
        openNewActivity("/MineModule/ScoreDetailActivity", bundle)
    }

    /**
     * A click on the tab that is already selected does nothing, which avoids a duplicate request;
     * otherwise the tab styles are updated and the data is reloaded.
     */
    private fun onFirstTabClick(view: View?) {
        if (tabIndex == 0) {
            return
        }
        tabIndex = 0
        updateTabStyle(headerBinding, tabIndex)
        requestData()
    }

    private fun onSecondTabClick(view: View?) {
        if (tabIndex == 1) {
            return
        }
        tabIndex = 1
        updateTabStyle(headerBinding, tabIndex)
        requestData()
    }

    override fun onResume() {
        super.onResume()
        requestData()
    }

    /**
     * The dismiss guards are re-enabled as soon as the request is sent, without waiting for its
     * result.
     */
    private fun requestData() {
        viewModel.loadRecommendData(tabIndex)
        score_clickable = true
        red_clickable = true
    }

    /**
     * Values other than 0 or 1 leave both tab styles unchanged.
     */
    private fun updateTabStyle(headerBinding: MineHeaderSpeedScoreBinding, selectedTabIndex: Int) {
        when (selectedTabIndex) {
            0 -> {
                updateFirstTabStyle(headerBinding, true)
                updateSecondTabStyle(headerBinding, false)
            }
            1 -> {
                updateFirstTabStyle(headerBinding, false)
                updateSecondTabStyle(headerBinding, true)
            }
        }
    }

    private fun updateFirstTabStyle(headerBinding: MineHeaderSpeedScoreBinding, isSelected: Boolean) {
        headerBinding.firstTab.setTextColor(if (isSelected) colorWhite else colorGrey)
        headerBinding.firstTab.background = if (isSelected) selectedBackground else unselectedBackground
    }

    private fun updateSecondTabStyle(headerBinding: MineHeaderSpeedScoreBinding, isSelected: Boolean) {
        headerBinding.secondTab.setTextColor(if (isSelected) colorWhite else colorGrey)
        headerBinding.secondTab.background = if (isSelected) selectedBackground else unselectedBackground
    }

    /**
     * Sets refreshing so that the coming result replaces the list; finishRefresh is called later
     * by the data observer.
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        refreshing = true
        requestData()
    }

    /**
     * The dialog gets the shared counts as they stand. Its callback dismisses the dialog and then
     * sends the chosen amount with type "recommend"; the result arrives through getExchangeResult.
     */
    private fun showExchangeDialog(view: View?) {
        if (browseCount == 0 || exchangeRate == 0 || amount == 0) return
        val dialog = ChangeScoreDialog.createInstance(browseCount, exchangeRate, amount)
        dialog.refreshListener = object : ChangeScoreDialog.OnRefreshListener {
            override fun onRefresh(amount: String) {
                dialog.dismiss()
                viewModel.exchange(amount, "recommend")
            }
        }

        try {
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    /**
     * The selected referee string is passed to bindReferee before the dialog is dismissed.
     */
    private fun showRefereeDialog(view: View?) {
        val dialog = ChooseRefereeDialog.newInstance()
        dialog.setOnRefereeSelectListener(object : ChooseRefereeDialog.RefereeSelectListener {
            override fun onRefereeSelected(referee: String) {
                viewModel.bindReferee(referee ?: "")
                dialog.dismiss()
            }
        })

        try {
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    /**
     * Runs only when no single dismiss of either kind has been sent since the last load. It sends
     * both dismiss calls with an empty user id and marks every loaded row as dismissed at once.
     * Both guards stay false until requestData runs again.
     */
    private fun resetAllDismissed(v: View?) {
        if (score_clickable && red_clickable) {
            score_clickable = false
            red_clickable = false
            viewModel.dismissScore("")
            viewModel.dismissRed("")
            //将所有的dismiss设置为true
            recommendList.forEach {
                it.isDismiss = true
                it.isRedDismiss = true
            }
            recommendAdapter.notifyDataSetChanged()
        }
    }

}
