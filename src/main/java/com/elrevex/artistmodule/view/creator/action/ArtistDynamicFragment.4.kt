package com.elrevex.artistmodule.view.creator.action

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.entity.CreatorTopPassEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.UserBindAccountInfo
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.luck.picture.lib.utils.ValueOf
import group.CreatorGroupAdapter
import action.CreatorActionAdapter
import share.ShareOwnHelper
import pm.e_2
import pm.g_2
import databinding.ArtistDynamicBinding
import databinding.EmptyViewBinding
import utils.DensityUtils
import utils.ViewUtils
import utils.cdnCompletion
import java.util.ArrayList

class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener,
    g_2, e_2 {

    private lateinit var emptyBinding: EmptyViewBinding
    private lateinit var groupAdapter: CreatorGroupAdapter
    private var countDownTimer: CountDownTimer? = null
    private lateinit var dynamicAdapter: CreatorActionAdapter
    private var needCallBack = false
    private var hasLoaded = false
    private var isLoading = false
    private var isRefreshing = false
    private var page = 1
    private var creatorActions = ArrayList<ItemCreatorAction>()
    private var hasMore = true
    private var lastCursor = ""
    private var typeCode = "0"
    private var pageSize = 20
    private var isFirstLoad = true
    private var creatorId = ""
    private var topActions: ArrayList<ItemCreatorAction>? = null
    private var scrollOffset = 0
    private var downX = 0f
    private var downY = 0f
    private var touchSlop = 0
    // 保存绑定账号信息
    private lateinit var bindAccounts: ArrayList<UserBindAccountInfo>
    private lateinit var bindingDelegate: ShareOwnHelper

    /**
     * The mode is chosen in this order: group funding flag, then package sales method, then normal
     * sale. Each branch sets the visibility of the views it uses because the same views are
     * rebound on every call.
     */
    @SuppressLint("SetTextI18n")
    fun bindTopPassHeader(entity: CreatorTopPassEntity?) {
        val bind = headerBinding.infoTop
        // 推荐标识：仅在 recommendFlag 为 "true" 时显示
        bind.icRecommend.visibility = if ("true" == entity?.recommendFlag) View.VISIBLE else View.GONE
        // 清理倒计时
        countDownTimer?.cancel()
        // The old timer is cancelled and dropped on every bind, so a countdown from earlier data
        // cannot keep writing into this header.
        countDownTimer = null
        // requireContext throws when the fragment is not attached, so this method must only run
        // while it is attached.
        Glide.with(requireContext()).load(entity?.albumCover?.cdnCompletion()).into(bind.ivPassCover)
        bind.tvPassName.text = entity?.specialName
        bind.tvPassDesc.text = entity?.profileStr
        // A null price is shown as "￥0".
        bind.tvCurrentPrice.text = "￥${entity?.syncCurrentPrice ?: 0}"
        bind.tvOriginPrice.text = "￥${entity?.nextPrice ?: 0}"
        bind.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        if (entity?.crowdFundingFlag == true) {
            // 拼团模式
            countDownTimer?.cancel()
            bind.zcModeLayout.visibility = View.VISIBLE
            bind.priceRightBgView.visibility = View.GONE
            bind.priceCenterBgView.visibility = View.VISIBLE
            bind.bgActiveLayout.visibility = View.GONE
            bind.labelActivePrice.visibility = View.GONE
            bind.tvCurrentPrice.visibility = View.GONE
            bind.endPriceLayout.visibility = View.GONE
            bind.tvSaleStatus.visibility = View.VISIBLE
            bind.tvSaleTime.visibility = View.VISIBLE
            bind.icTimeClock.visibility = View.GONE
            bind.progressView.visibility = View.VISIBLE
            bind.priceRightEndBgView.visibility = View.GONE
            bind.priceRightEndLayout.visibility = View.GONE
            // Only the codes "0" to "3" are handled. Any other value, or null, falls through to
            // the final else, which hides the target and clock views.
            val waiting = "0" == entity.crowdFundingStatus
            val started = "1" == entity.crowdFundingStatus
            val success = "2" == entity.crowdFundingStatus
            val failed = "3" == entity.crowdFundingStatus
            val totalCount = entity.crowdFundingTotalCount ?: 0
            val userCount = entity.crowdFundingUserCount ?: 0
            if (waiting || started) {
                bind.tvTargetLabel.visibility = View.VISIBLE
                bind.zcTargetCount.visibility = View.VISIBLE
                // The clock and its label only show while the group is running, not while it is
                // waiting to start.
                bind.tvZcClockTime.visibility = if (started) View.VISIBLE else View.GONE
                bind.labelZcClockTime.visibility = if (started) View.VISIBLE else View.GONE
                bind.labelSupportStr.visibility = View.VISIBLE
                bind.tvZcPrice.visibility = View.VISIBLE
                bind.tvZcFailed.visibility = View.GONE
                val paint = bind.tvTargetLabel.paint
                // Assigning flags replaces every flag the paint had, so anti-aliasing is switched
                // back on in the next line.
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true
                bind.zcTargetCount.text = totalCount.toString()
                if (started) {
                    bind.tvSaleStatus.text = "拼团中"
                    bind.tvSaleTime.text = "已团 $userCount"
                    try {
                        // The 1.0f forces float division; with integer division any count below
                        // the target would show 0. For example, 30 joined out of a target of 100
                        // gives 0.3.
                        bind.progressView.progress = userCount * 1.0f / totalCount
                    } catch (e: Exception) {
                        bind.progressView.progress = 0f
                    }
                    bind.tvZcPrice.text = "￥${entity.syncCurrentPrice}"
                    bind.tvExplain.isSelected = true
                    val endTimeMillis = entity.crowdFundingEndTimeStamp ?: 0L
                    val systemMillis = entity.systemTimeStamp ?: 0L
                    // The clock text is cleared first so a value from an earlier bind is not left
                    // showing.
                    bind.tvZcClockTime.text = ""
                    // Both timestamps come from the entity, so the remaining time does not depend
                    // on the device clock. For example, an end of 1,000,000 and a system time of
                    // 940,000 leaves 60,000 ms. A missing timestamp counts as 0.
                    val remainingMillis = endTimeMillis - systemMillis
                    startCountdownIfPositive(remainingMillis)
                } else {
                    bind.tvSaleStatus.text = "即将开始"
                    bind.tvSaleTime.text = ""
                    bind.progressView.progress = 0f
                    bind.tvZcPrice.text = "￥${entity.syncCurrentPrice}"
                    bind.tvExplain.isSelected = false
                }
                // While waiting or running, the card uses a 10dp right padding. The other branches
                // in this method use 16dp.
                val padding2 = DensityUtils.dp2px(10f, requireContext()).toInt()
                ViewUtils.setRightPadding(bind.bgCard, padding2)
            } else if (success || failed) {
                bind.tvSaleStatus.text = "拼团结束"
                bind.tvSaleTime.text = "已团 $userCount"
                try {
                    bind.progressView.progress = userCount * 1.0f / totalCount
                } catch (e: Exception) {
                    bind.progressView.progress = 0f
                }
                bind.tvTargetLabel.visibility = View.GONE
                bind.zcTargetCount.visibility = View.GONE
                bind.tvZcClockTime.visibility = View.GONE
                bind.labelZcClockTime.visibility = View.GONE
                bind.labelSupportStr.visibility = View.GONE
                bind.tvZcPrice.visibility = View.GONE
                bind.tvZcFailed.visibility = View.VISIBLE

                if (success) {
                    bind.tvZcFailed.text = "拼团成功！"
                    // On success, the joined count switches to crowdFundingRealTotalCount and the
                    // bar is forced full, whatever the ratio above gave.
                    bind.tvSaleTime.text = "已团 " + entity.crowdFundingRealTotalCount
                    bind.progressView.progress = 1f
                    bind.tvExplain.isSelected = true
                } else {
                    bind.tvZcFailed.text = "拼团失败！"
                    bind.tvExplain.isSelected = false
                }
            } else {
                bind.tvTargetLabel.visibility = View.GONE
                bind.zcTargetCount.visibility = View.GONE
                bind.tvZcClockTime.visibility = View.GONE
                bind.labelZcClockTime.visibility = View.GONE
                val padding = DensityUtils.dp2px(16f, requireContext()).toInt()
                ViewUtils.setRightPadding(bind.bgCard, padding)
            }
            // The text size is set on every bind because the views are reused: 11sp in group mode
            // and 14sp in the other modes.
            bind.tvSaleTime.textSize = 11f
            bind.tvTargetLabel.setOnClickListener {
                // The listener captures the target count from this bind, and a later bind replaces
                // it.
                showPassDialog(totalCount, it)
            }
        } else if (entity?.salesMethod == "packageOnline" || entity?.salesMethod == "packageOffline") {
            // 套餐售卖模式
            bind.zcModeLayout.visibility = View.GONE

            // The entity is non-null here, because the salesMethod comparisons above fail when the
            // entity is null.
            if (entity!!.priceShowFlag == true) {
                if ("true" == entity.beginStatus) {
                    bind.tvSaleStatus.text = "开售倒计时"
                    bind.priceCenterBgView.visibility = View.VISIBLE
                    bind.tvSaleStatus.visibility = View.VISIBLE
                    bind.icTimeClock.visibility = View.VISIBLE
                    bind.tvSaleTime.visibility = View.VISIBLE
                    bind.progressView.visibility = View.GONE
                    bind.priceCenterBgView.visibility = View.VISIBLE
                    bind.endPriceLayout.visibility = if (!TextUtils.isEmpty(entity.nextPrice) && entity.nextPrice != "0.00") View.VISIBLE else View.GONE
                    // Prices are compared as strings, so "10" and "10.00" count as different. Only
                    // the exact text "0.00" counts as no next price.
                    if (!TextUtils.isEmpty(entity.nextPrice) && entity.nextPrice != "0.00" && entity.nextPrice != entity.syncCurrentPrice) {
                        bind.priceRightBgView.visibility = View.VISIBLE
                        bind.bgActiveLayout.visibility = View.VISIBLE
                        bind.endPriceLayout.visibility = View.VISIBLE
                        bind.labelActivePrice.visibility = View.VISIBLE
                        bind.priceRightEndBgView.visibility = View.GONE
                        bind.priceRightEndLayout.visibility = View.GONE
                        bind.tvCurrentPrice.visibility = View.VISIBLE
                    } else {
                        bind.priceRightEndBgView.visibility = View.VISIBLE
                        bind.priceRightBgView.visibility = View.GONE
                        bind.bgActiveLayout.visibility = View.GONE
                        bind.labelActivePrice.visibility = View.GONE
                        bind.tvCurrentPrice.visibility = View.GONE
                        bind.priceRightEndLayout.visibility = View.VISIBLE
                        bind.endPriceLayout.visibility = View.GONE
                        bind.tvDesc.text = "价格"
                        bind.tvPrice.text = "￥${entity.syncCurrentPrice ?: 0}"
                        bind.tvCurrentPrice.visibility = View.GONE
                    }
                } else {
                    bind.priceCenterBgView.visibility = View.VISIBLE
                    bind.tvSaleStatus.visibility = View.VISIBLE
                    bind.tvSaleTime.visibility = View.VISIBLE
                    bind.icTimeClock.visibility = View.GONE
                    bind.progressView.visibility = View.VISIBLE
                    bind.priceRightBgView.visibility = View.GONE
                    bind.bgActiveLayout.visibility = View.GONE
                    bind.labelActivePrice.visibility = View.GONE
                    bind.tvCurrentPrice.visibility = View.GONE
                    bind.endPriceLayout.visibility = View.GONE
                    bind.priceRightEndBgView.visibility = View.VISIBLE
                    bind.priceRightEndLayout.visibility = View.VISIBLE
                    bind.tvDesc.text = "价格"
                    // This has no else branch. A status not listed here leaves tvSaleStatus with
                    // whatever text it already had.
                    when {
                        "useful" == entity.status -> {
                            bind.tvSaleStatus.text = "仅剩"
                        }

                        "useless" == entity.status && "0" == entity.remaining_count -> {
                            bind.tvSaleStatus.text = "已售罄"
                        }

                        "useless" == entity.status && entity.remaining_count != null && entity.remaining_count!!.toInt() > 0 -> {
                            bind.tvSaleStatus.text = "暂停销售"
                        }

                        "none" == entity.status -> {
                            bind.tvSaleStatus.text = "待开启"
                        }
                    }
                    bind.tvPrice.text = "￥${entity.syncCurrentPrice ?: 0}"
                }
            } else {
                bind.priceRightBgView.visibility = View.GONE
                bind.priceCenterBgView.visibility = View.GONE
                bind.bgActiveLayout.visibility = View.GONE
                bind.labelActivePrice.visibility = View.GONE
                bind.tvCurrentPrice.visibility = View.GONE
                bind.endPriceLayout.visibility = View.GONE
                bind.tvSaleStatus.visibility = View.GONE
                bind.tvSaleTime.visibility = View.GONE
                bind.icTimeClock.visibility = View.GONE
                bind.progressView.visibility = View.GONE
                bind.priceRightEndBgView.visibility = View.GONE
                bind.priceRightEndLayout.visibility = View.GONE
            }
            // The countdown text is written for every package state, including states where
            // tvSaleTime is hidden.
            bind.tvSaleTime.text = getCountdownText(entity)
            val padding = DensityUtils.dp2px(16f, requireContext()).toInt()
            ViewUtils.setRightPadding(bind.bgCard, padding)
            bind.tvSaleTime.textSize = 14f
        } else {
            // 普通售卖模式
            bind.zcModeLayout.visibility = View.GONE
            // In normal mode tvPrice shows the next price, while package mode shows the current
            // price.
            bind.tvPrice.text = "￥${entity?.nextPrice ?: 0}"
            var currentPrice = 0f
            try {
                // A null price is read as "0", and a failed parse keeps 0, so the comparison below
                // always has two numbers.
                currentPrice = ValueOf.toFloat(entity?.syncCurrentPrice ?: "0")
            } catch (e: Exception) {
            }
            var nextPrice = 0f
            try {
                nextPrice = ValueOf.toFloat(entity?.nextPrice ?: "0")
            } catch (e: Exception) {
            }
            bind.tvSaleStatus.text = if (entity != null) getPassStatusText(entity) else null
            // "useful" with sales not yet begun means on sale. A beginStatus of "true" means sales
            // have not opened yet and the countdown shows.
            if ("useful" == entity?.status && "true" != entity?.beginStatus) {
                bind.priceCenterBgView.visibility = View.VISIBLE
                bind.tvSaleStatus.visibility = View.VISIBLE
                bind.tvSaleTime.visibility = View.VISIBLE
                // The clock icon only shows for "limitTime", and the progress bar is hidden only
                // for "normal".
                bind.icTimeClock.visibility = if ("limitTime" == entity?.salesMethod) View.VISIBLE else View.GONE
                bind.progressView.visibility = if ("normal" != entity?.salesMethod) View.VISIBLE else View.GONE
                // When the current price is not below the next price, only the single end price
                // block shows. A lower current price shows the active price next to the
                // struck-through next price. For example, 9.9 against 19.9 shows the active
                // layout.
                if (currentPrice >= nextPrice) {
                    bind.priceRightBgView.visibility = View.GONE
                    bind.bgActiveLayout.visibility = View.GONE
                    bind.labelActivePrice.visibility = View.GONE
                    bind.tvCurrentPrice.visibility = View.GONE
                    bind.endPriceLayout.visibility = View.GONE
                    bind.priceRightEndBgView.visibility = View.VISIBLE
                    bind.priceRightEndLayout.visibility = View.VISIBLE
                } else {
                    bind.priceRightBgView.visibility = View.VISIBLE
                    bind.bgActiveLayout.visibility = View.VISIBLE
                    bind.labelActivePrice.visibility = View.VISIBLE
                    bind.tvCurrentPrice.visibility = View.VISIBLE
                    bind.endPriceLayout.visibility = View.VISIBLE
                    bind.priceRightEndBgView.visibility = View.GONE
                    bind.priceRightEndLayout.visibility = View.GONE
                }
            } else if ("true" == entity?.beginStatus) {
                bind.priceCenterBgView.visibility = View.VISIBLE
                bind.tvSaleStatus.visibility = View.VISIBLE
                bind.tvSaleTime.visibility = View.VISIBLE
                bind.icTimeClock.visibility = View.GONE
                bind.progressView.visibility = View.GONE
                if (currentPrice >= nextPrice) {
                    bind.priceRightBgView.visibility = View.GONE
                    bind.bgActiveLayout.visibility = View.GONE
                    bind.labelActivePrice.visibility = View.GONE
                    bind.tvCurrentPrice.visibility = View.GONE
                    bind.endPriceLayout.visibility = View.GONE
                    bind.priceRightEndBgView.visibility = View.VISIBLE
                    bind.priceRightEndLayout.visibility = View.VISIBLE
                } else {
                    bind.priceRightBgView.visibility = View.VISIBLE
                    bind.bgActiveLayout.visibility = View.VISIBLE
                    bind.labelActivePrice.visibility = View.VISIBLE
                    bind.tvCurrentPrice.visibility = View.VISIBLE
                    bind.endPriceLayout.visibility = View.VISIBLE
                    bind.priceRightEndBgView.visibility = View.GONE
                    bind.priceRightEndLayout.visibility = View.GONE
                }
            } else {
                bind.priceRightBgView.visibility = View.GONE
                bind.priceCenterBgView.visibility = View.GONE
                bind.bgActiveLayout.visibility = View.GONE
                bind.labelActivePrice.visibility = View.GONE
                bind.tvCurrentPrice.visibility = View.GONE
                bind.endPriceLayout.visibility = View.GONE
                bind.tvSaleStatus.visibility = View.GONE
                bind.tvSaleTime.visibility = View.GONE
                bind.icTimeClock.visibility = View.GONE
                bind.progressView.visibility = View.GONE
                bind.priceRightEndBgView.visibility = View.GONE
                bind.priceRightEndLayout.visibility = View.GONE
            }
            bind.tvSaleTime.text = if (entity != null) getCountdownText(entity) else null
            val padding = DensityUtils.dp2px(16f, requireContext()).toInt()
            ViewUtils.setRightPadding(bind.bgCard, padding)
            bind.tvSaleTime.textSize = 14f
        }
        // 最终按 entity 控制整块头部的显隐
        headerBinding.infoTop.root.visibility = if (entity != null) View.VISIBLE else View.GONE
    }

}
