/*
 * Shows the creator's subscription membership for three periods (month, quarter, year) and lets
 * the user open, reprice or close each one through chained popup dialogs. onResume asks
 * UserViewModel to load data, and the LiveData observers registered in initData write each result
 * into the binding. Card clicks set the shared `period` field before showing a dialog, and the
 * dialog callbacks and close-result toast read it afterwards, so it must be set first. Each
 * successful set, update, close or refresh result calls loadMemberDetail again, so the cards
 * redraw with the new state.
 */
package com.elrevex.minemodule.view.subscribe

import com.lxj.xpopup.XPopup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.minemodule.dialog.ChangePriceDialog
import com.elrevex.minemodule.dialog.SbSetDialog
import com.elrevex.minemodule.dialog.SetQuarterDialog
import com.elrevex.minemodule.dialog.UpdateQuarterDialog
import com.elrevex.minemodule.entity.MemberDetailOfSubUserEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivitySubscribeDetailBinding
import com.elrevex.minemodule.viewmodel.UserViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import androidx.core.content.ContextCompat

class SubscribeDetailActivity : BaseActivity<MineActivitySubscribeDetailBinding>() {
    /**
     * Each dialog field holds the most recently shown dialog so a later callback or observer can
     * dismiss it; every show replaces the previous reference.
     */
    var setQuarterDialog: SetQuarterDialog? = null
    var sbSetDialog: SbSetDialog? = null
    var updateQuarterDialog: UpdateQuarterDialog? = null
    var changePriceDialog: ChangePriceDialog? = null
    /**
     * Latest detail from the observer; while it is still null, quarter and year clicks fail the
     * open_status check and go to the open-price dialog.
     */
    var memberDetail: MemberDetailOfSubUserEntity? = null
    /**
     * Obtained lazily through ViewModelProvider, so the instance is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }
    /**
     * Holds "month", "quarter" or "year"; each card click overwrites it, and later dialog
     * callbacks and result observers read whatever value it has at that moment.
     */
    var period = "month"
    /**
     * String form of the album size from the last detail result; "0" blocks opening the album
     * screen.
     */
    var count = "0"
    override fun setupViews(): Boolean {
        with(mBinding) {
            ivBack.setOnClickListener {
                this@SubscribeDetailActivity.finish()
            }
            // The month card always opens the settings dialog, with no open_status check.
            clMonth.setOnClickListener {
                period = "month"
                showSetDialog(it)
            }
            clQuarter.setOnClickListener {
                period = "quarter"
                // open_status 1 means the period is open, so the user gets change-price or close;
                // any other value, or no detail yet, starts the open-with-price flow.
                if (memberDetail?.quarterInfo?.open_status == 1) {
                    showSetDialog(it)
                } else {
                    showSetPriceDialog(it)
                }
            }
            clYear.setOnClickListener {
                period = "year"
                if (memberDetail?.yearInfo?.open_status == 1) {
                    showSetDialog(it)
                } else {
                    showSetPriceDialog(it)
                }
            }
            tvIncome.setOnClickListener {
                openNewActivity("/CreatorModule/SubscribeAccountActivity")
            }
            tvTotalQuantity.setOnClickListener {
                // Nothing to open while the album is empty
                if (count == "0") return@setOnClickListener
                // specialId is the logged-in user's id, or null when no login info is stored.
                val bundle = Bundle()
                val userInfo = UserUtils.getLoginInfo()
                bundle.putString("specialId", userInfo?.id)
                bundle.putString("specialName", "我的订阅会员合集")
                bundle.putBoolean("isSubscribeAlbum", true)
                openNewActivity("/ChatModule/SendMoreActivity", bundle)
            }
            // Builds the same bundle as the total-quantity click but opens the replay screen even
            // when the album is empty.
            tvReplay.setOnClickListener {
                val bundle = Bundle()
                val userInfo = UserUtils.getLoginInfo()
                bundle.putString("specialId", userInfo?.id)
                bundle.putString("specialName", "我的订阅会员合集")
                bundle.putBoolean("isSubscribeAlbum", true)
                openNewActivity("/MineModule/SubscribeReplayActivity",bundle)
            }
        }
        return true
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {
        viewModel.getMemberDetailData().observe(this) {
            memberDetail = it
            // With operate_flag true, count uses operate_total_count (falling back to "0");
            // otherwise it uses total_quantity, e.g. 12 gives "12".
            count = if (it.operate_flag == true) {
                it?.operate_total_count ?: "0"
            } else it?.total_quantity.toString()

            // A period counts as open only when open_status equals 1; a closed one shows the
            // not-open text at 14sp in grey instead of its price at 18sp in its own colour.
            val isMonthOpen = it?.monthInfo?.open_status == 1
            mBinding.tvMonthPrice.text = if (isMonthOpen) it?.monthInfo?.price else "未开启"
            val isQuarterOpen = it?.quarterInfo?.open_status == 1
            mBinding.tvQuarterPrice.text = if (isQuarterOpen) it?.quarterInfo?.price else "未开启"
            val isYearOpen = it?.yearInfo?.open_status == 1
            mBinding.tvYearPrice.text = if (isYearOpen) it?.yearInfo?.price else "未开启"
            // The displayed total always comes from total_quantity, even when count was taken from
            // operate_total_count.
            mBinding.tvTotalQuantity.text = "${it?.total_quantity}"
            mBinding.tvMonthSellTimes.text = "${it?.monthInfo?.sell_times}"
            mBinding.tvQuarterSellTimes.text = "${it?.quarterInfo?.sell_times}"
            mBinding.tvYearSellTimes.text = "${it?.yearInfo?.sell_times}"
            mBinding.tvMaxEndTime.text = it?.max_end_time
            // Quarter and year labels switch between the set and open wording; the month card has
            // no such label.
            mBinding.tvQuarterAction.text = if (isQuarterOpen) "设置" else "开启"
            mBinding.tvYearAction.text = if (isYearOpen) "设置" else "开启"
            mBinding.tvMonthIncome.text = "￥${it?.monthInfo?.income}"
            mBinding.tvQuarterIncome.text = "￥${it?.quarterInfo?.income}"
            mBinding.tvYearIncome.text = "￥${it?.yearInfo?.income}"
            mBinding.tvMonthPrice.textSize = if (isMonthOpen) 18f else 14f
            mBinding.tvQuarterPrice.textSize = if (isQuarterOpen) 18f else 14f
            mBinding.tvYearPrice.textSize = if (isYearOpen) 18f else 14f
            mBinding.tvMonthPrice.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (isMonthOpen) R.color.color_4090FF else R.color.color_B3B3B3
                )
            )
            mBinding.tvQuarterPrice.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (isQuarterOpen) R.color.color_8C62FF else R.color.color_B3B3B3
                )
            )
            mBinding.tvYearPrice.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (isYearOpen) R.color.color_6A3A00 else R.color.color_B3B3B3
                )
            )
            mBinding.clQuarter.background = ContextCompat.getDrawable(this, if (isQuarterOpen) R.drawable.bg_radius5_ffffff_ded1ff else R.drawable.bg_radius_5_ffffff_dcdcdc)
            mBinding.clYear.background = ContextCompat.getDrawable(this, if (isYearOpen) R.drawable.bg_radius5_ffffff_ffcd9c else R.drawable.bg_radius_5_ffffff_dcdcdc)


        }
        // The set and update observers act the same way: toast, dismiss the confirm dialog,
        // reload.
        viewModel.getSetPriceResult().observe(this) {
            ToastUtils.showToast(this@SubscribeDetailActivity, "价格设置成功")
            changePriceDialog?.dismiss()
            viewModel.loadMemberDetail()
        }

        viewModel.getUpdatePriceResult().observe(this) {
            ToastUtils.showToast(this@SubscribeDetailActivity, "价格设置成功")
            changePriceDialog?.dismiss()
            viewModel.loadMemberDetail()
        }

        // Quarter wording is chosen only when period is "quarter"; every other value gets the year
        // wording. period is read when the result arrives.
        viewModel.getCloseSubscribeResult().observe(this) {
            ToastUtils.showToast(
                this, "${
                    if (period == "quarter") "季度" else "年度"
                }订阅关闭成功"
            )
            viewModel.loadMemberDetail()
        }

        viewModel.getRefreshResult().observe(this) {
            viewModel.loadMemberDetail()
        }

        viewModel.getToastMessage().observe(this) {
            ToastUtils.showToast(this, it)
        }

        viewModel.getSubscribeData().observe(this){
            // Shows "0.0" when memberIncome is absent.
            val price = if (it?.memberIncome != null) it?.memberIncome?.artist_income else "0.0"
            mBinding.tvIncome.text = "￥$price"
        }

    }


    /**
     * Loading on every resume refreshes the screen after returning from the account, album or
     * replay screens; an empty user id is sent when no login info exists.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadMemberDetail()
        val userInfo = UserUtils.getLoginInfo()
        viewModel.loadSubscribeInfo(userInfo?.id ?: "")
    }

    /**
     * Change-price flow: close the settings dialog, collect a price in UpdateQuarterDialog,
     * confirm it in ChangePriceDialog, then call updatePrice. The confirm dialog is dismissed by
     * the update-result observer.
     */
    fun onChangePriceListener() {
        sbSetDialog?.dismiss()
        updateQuarterDialog = UpdateQuarterDialog(this, period)
        updateQuarterDialog?.let { dialog ->
            dialog.setSureClickListener { price ->
                updateQuarterDialog?.dismiss()
                // The price typed in the first dialog is captured here and is the value
                // updatePrice sends.
                changePriceDialog = ChangePriceDialog(this, price, false, period)
                changePriceDialog?.also { priceDialog ->
                    priceDialog.setSureClickListener {
                        viewModel.updatePrice(period, price)
                    }
                    XPopup.Builder(this).isViewMode(true).asCustom(priceDialog).show()
                }
            }
            XPopup.Builder(this).isViewMode(true).asCustom(dialog).show()
        }
    }

    /**
     * The result toast and the reload happen in the close-result observer.
     */
    fun onCloseSbListener() {
        sbSetDialog?.dismiss()
        viewModel.closeSubscribe(period)
    }

    /**
     * Builds a new SbSetDialog for the current period each time, wiring its two actions to the
     * change-price and close handlers.
     */
    fun showSetDialog(view: View) {
        sbSetDialog = SbSetDialog(this, period)
        sbSetDialog?.let { dialog ->
            dialog.setListeners(this::onChangePriceListener, this::onCloseSbListener)
            XPopup.Builder(this).isViewMode(true).asCustom(dialog).show()
        }
    }

    /**
     * Open flow: SetQuarterDialog collects a price, ChangePriceDialog confirms it, and then
     * setPrice is called. The set-result observer dismisses the confirm dialog.
     */
    fun showSetPriceDialog(view: View) {
        setQuarterDialog = SetQuarterDialog(this, period)
        setQuarterDialog?.let { dialog ->
            dialog.setSureClickListener {
                setQuarterDialog?.dismiss()
                changePriceDialog = ChangePriceDialog(this, it, true, period)
                changePriceDialog?.let { priceDialog ->
                    priceDialog.setSureClickListener {
                        viewModel.setPrice(period, it)
                    }
                    XPopup.Builder(this).isViewMode(true).asCustom(priceDialog).show()
                }
            }
            XPopup.Builder(this).isViewMode(true).asCustom(dialog).show()
        }
    }

    /**
     * Supplies the view binding that BaseActivity exposes as mBinding.
     */
    override fun createBinding(): MineActivitySubscribeDetailBinding {
        return MineActivitySubscribeDetailBinding.inflate(layoutInflater)
    }

    fun getTitleRes(): Int {
        return -1
    }

}
