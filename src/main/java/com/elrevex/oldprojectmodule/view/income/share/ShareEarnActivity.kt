/*
 * Displays a share-earnings screen: a header with coin, value and income totals above a list of
 * shared items, each of which can claim a coin or a red envelope. requestData asks the view model
 * for the data and reopens the two claim gates, isEnableCoin and isEnableRed. The mySharedValue
 * observer fills the header, stores the exchange and withdraw inputs, and refills shareData in
 * place. A claim closes its gate and hides the item locally; the claim's result, or an error,
 * triggers another requestData. Exchange results and withdraw results each show a success dialog,
 * and onResume refreshes whenever the screen returns.
 */
package com.elrevex.oldprojectmodule.view.income.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineActivityShareEarnBinding
import com.elrevex.oldprojectmodule.databinding.MineEmptyShareEarnBinding
import com.elrevex.oldprojectmodule.databinding.MineHeaderShareEarnBinding
import com.elrevex.oldprojectmodule.entity.SharedEntity
import com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity
import com.elrevex.oldprojectmodule.view.withdraw.WithdrawSuccessDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils

class ShareEarnActivity : BaseActivity<MineActivityShareEarnBinding>()
{
    override fun viewBinding(): MineActivityShareEarnBinding
        = MineActivityShareEarnBinding.inflate(layoutInflater)

    /**
     * Filled from the response's amount field; the exchange dialog opens only when this,
     * browserCount and exchangeRate are all nonzero.
     */
    private var amount = 0

    /**
     * Despite its name, this is parsed from the response's coin field, the same value shown in
     * tvAmount.
     */
    private var browserCount = 0

    private var exchangeRate = 0

    /**
     * The adapter is given this same list object, so the observer clears and refills it in place
     * and then notifies the adapter. Claim clicks mark items through it by data position.
     */
    private var shareData:MutableList<SharedEntity> = arrayListOf()

    /**
     * Copied from the response's income and passed to the withdraw screen; it stays empty until
     * the first response arrives.
     */
    private var notExchangeRmb = ""

    /**
     * Closed when a coin claim is sent and reopened only in requestData, so a second tap before
     * the next refresh does nothing.
     */
    private var isEnableCoin:Boolean = true

    private var isEnableRed:Boolean = true

    val viewModel by lazy {
        ViewModelProvider(this)[SpeedScoreViewModel::class.java]
    }

    private val headerBinding by lazy {
        MineHeaderShareEarnBinding.inflate(layoutInflater)
    }

    val emptyLayout by lazy {
        MineEmptyShareEarnBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean = false

    override fun initData(savedInstanceState: Bundle?)
    {
        // The header is added before the adapter is attached, so data position p appears at
        // adapter position p + headerLayoutCount.
        sharedAdapter.addHeaderView(headerBinding.root)
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = sharedAdapter
        // Only pull-to-refresh is enabled; load-more is switched off, though its listener would
        // also just call requestData.
        mBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                requestData()
            }
            setOnLoadMoreListener {
                requestData()
            }
            setDisableContentWhenLoading(true)
            setEnableScrollContentWhenRefreshed(false)
            setDisableContentWhenRefresh(true)
        }
        headerBinding.tvScoreAll.setOnClickListener {
            // Claim-all needs both gates open. It sends both claims with an empty id and marks
            // every item dismissed before any reply comes back.
            if (isEnableRed && isEnableCoin) {
                isEnableCoin = false
                isEnableRed = false
                viewModel.fetchSharedCoin("")
                viewModel.fetchSharedRedEnvelop("")
                shareData.forEach{
                    it.isDismiss = true
                    it.isRedDismiss = true
                }
                sharedAdapter.notifyDataSetChanged()
            }
        }

        headerBinding.tvMineChangeTxt.setOnClickListener {
            // Any of these zero, including a value that was null in the response, means the data
            // is missing, so the dialog is not opened.
            if (browserCount == 0 || exchangeRate == 0 || amount == 0)
                return@setOnClickListener

            val fragmentManager: FragmentManager = supportFragmentManager
            val dialog = ChangeScoreDialog.createInstance(browserCount, exchangeRate, amount)
            dialog.refreshListener = object : ChangeScoreDialog.OnRefreshListener {
                override fun onRefresh(coin: String) {
                    dialog.dismiss()
                    // A successful exchange is delivered to the exchangeCoinEntityValue observer
                    // below, which refreshes the data and shows its own dialog.
                    viewModel.exchangeCoin(coin, "share")
                }
            }
            // If showing the dialog throws, the exception is only logged and nothing is shown.
            try {
                dialog.show(fragmentManager, dialog::class.java.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }


        headerBinding.constraintCoin.setOnClickListener {
            Bundle().apply {
                putString("webUrl", Constants.h5_SHARE_COIN_LIST_URL)
                openNewActivity("/OldProjectModule/WebActivity", this)
            }
        }

        headerBinding.constraintRecommend.setOnClickListener {
            Bundle().apply {
                putString("webUrl", Constants.h5_SHARE_INCOME_URL)
                openNewActivity("/OldProjectModule/WebActivity", this)
            }
        }

        headerBinding.tvMineDepositTxt.setOnClickListener {
            val intent = Intent(this@ShareEarnActivity, WithDrawActivity::class.java)
            intent.putExtra("notExchangeRmb", notExchangeRmb)
            intent.putExtra("type", "share")
            // Launched through startActivityLauncher so that a RESULT_OK return can show the
            // withdraw success dialog.
            startActivityLauncher.launch(intent)
        }
        headerBinding.tvRule.setOnClickListener {
            Bundle().apply {
                putString("webUrl", Constants.h5_DATA_SHARE_URL)
                openNewActivity("/OldProjectModule/WebActivity", this)
            }
        }

        viewModel.mySharedValue().observe(this){
            // An empty list shows the empty view. The header fields below are still updated in
            // that case.
            if (it.list.size == 0)
            {
                emptyLayout.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                sharedAdapter.setEmptyView(emptyLayout.root)
                Glide.with(this@ShareEarnActivity)
                    .asBitmap()
                    .load(com.valmelio.resourcelib.R.mipmap.ic_coin_share_empty)
                    .into(object :CustomTarget<Bitmap>(){
                        // For example, with a 1080 px screen and 96 px of margins, a 492×300
                        // bitmap is sized to 984 px wide and 984 / 492 × 300 = 600 px high.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Scale the image to the screen width minus 16dp margins on both sides, keeping its aspect ratio
                            val viewHeight  =
                                (DisplayUtils.getScreenWidth(this@ShareEarnActivity) - DisplayUtils.convertDp2Pixel(
                                    16 * 2f,
                                    this@ShareEarnActivity
                                )) / resource.width * resource.height

                            // Both width and height are set explicitly, so the image keeps its
                            // aspect ratio at the margin-reduced screen width.
                            val layoutParams = emptyLayout.ivEmpty.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.height = viewHeight.toInt()
                            layoutParams.width = (DisplayUtils.getScreenWidth(this@ShareEarnActivity) - DisplayUtils.convertDp2Pixel(16 * 2f, this@ShareEarnActivity)).toInt()
                            emptyLayout.ivEmpty.layoutParams = layoutParams
                            emptyLayout.ivEmpty.setImageBitmap(resource)
                        }

                        // A failed load leaves the empty image unsized and blank.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
            headerBinding.tvAmount.text = it.coin
            headerBinding.tvSubAmount.text = "价值￥ ${it.money}"
            headerBinding.tvEarnAmount.text = "￥${it.income}"
            // Each null field becomes 0, which blocks the exchange dialog until a later response
            // supplies the value.
            browserCount = it.coin?.toInt() ?: 0
            amount = it.amount?.toInt() ?: 0
            exchangeRate = it.exchange_rate?.toInt() ?: 0
            notExchangeRmb = it.income ?: ""
            // Clearing and refilling keeps the list object the adapter was given; the size check
            // only skips clearing a list that is already empty.
            if (shareData.size > 0)
                shareData.clear()
            shareData.addAll(it.list)
            // Ends the pull-to-refresh animation, including for refreshes started from code rather
            // than by the user.
            mBinding.smartRefreshLayout.finishRefresh()
            sharedAdapter.notifyDataSetChanged()

        }
        viewModel.fetchShareCoinEntityValue().observe(this){
            // After a coin claim result, the data is reloaded 1000 ms later. That reload also
            // reopens both claim gates.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                requestData()
            }, 1000)

        }
        viewModel.fetchShareRedEnvelopEntity().observe(this){
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                requestData()
            }, 1000)
        }

        // On an error, the screen still refreshes, which restores the items hidden by a failed
        // claim and reopens the gates.
        viewModel.error().observe(this) {
            ToastUtils.showToast(this@ShareEarnActivity, it)
            requestData()
        }

        viewModel.exchangeCoinEntityValue()
            .observe(this) {
                // Only a true result is handled; false produces no toast and no refresh.
                if (it) {
                    ToastUtils.showToast(this@ShareEarnActivity, "兑换成功")
                    requestData()
                    val fragmentManager: FragmentManager = supportFragmentManager
                    val dialog = SoreChangeSuccessDialog.createInstance()
                    try {
                        dialog.show(fragmentManager, dialog::class.java.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
    }


    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // If the result has no data or no chooseType extra, 0 is used.
            val chooseType = intent?.getIntExtra("chooseType", 0) ?: 0
            val fragmentManager: FragmentManager = supportFragmentManager
            val dialog = WithdrawSuccessDialog.createInstance(chooseType)
            try {
                dialog.show(fragmentManager, dialog::class.java.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        } else {
            result.resultCode
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen becomes visible, including on return from the web pages and
        // the withdraw screen.
        requestData()
    }

    /**
     * The gates reopen as soon as the request is sent, not when the response arrives.
     */
    private fun requestData() {
        viewModel.getMyShared()
        isEnableCoin = true
        isEnableRed = true
    }

    /**
     * Created lazily; the first access is addHeaderView in initData.
     */
    private val sharedAdapter by lazy {
        MineSharedAdapter(this@ShareEarnActivity.shareData).apply {
            addChildClickViewIds(R.id.iv_score, R.id.iv_red)
            setOnItemChildClickListener { adapter, view, position ->
                (adapter.getItem(position) as SharedEntity).let {
                    when (view.id) {
                        R.id.iv_score -> {
                            if (this@ShareEarnActivity.isEnableCoin) {
                                this@ShareEarnActivity.isEnableCoin = false
                                viewModel.fetchSharedCoin(it.specialId ?: "")
                                // The item is hidden locally before the server replies; the
                                // delayed refresh or the error handler reloads the real state.
                                this@ShareEarnActivity.shareData[position].isDismiss = true
                                notifyItemChanged(position + headerLayoutCount)
                            }
                        }
                        R.id.iv_red -> {
                            if (this@ShareEarnActivity.isEnableRed) {
                                this@ShareEarnActivity.isEnableRed = false
                                viewModel.fetchSharedRedEnvelop(it.specialId ?: "")
                                this@ShareEarnActivity.shareData[position].isRedDismiss = true
                                notifyItemChanged(position + headerLayoutCount)
                            }
                        }
                    }
                }
            }
        }
    }
}
