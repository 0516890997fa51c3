/*
 * Bottom popup for choosing a subscription plan and a payment option, then reporting both to a
 * caller. onCreate builds binding and wires the buttons; the caller then passes available plan
 * codes and prices to bindSubscribeTypes. Plan buttons go through setSubscribeTypeLayout, which
 * stores subscribeType, marks the chosen button and shows its price in tvAmount. The two payment
 * rows toggle imgWxChoose and imgAlipayChoose as a pair. The pay button sends subscribeType and
 * whether imgWxChoose is selected to onConfirmListener, then dismisses.
 */
package com.elrevex.resourcelib.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.oldprojectmodule.databinding.DialogSubcribeCreatorLayoutBinding
import androidx.core.content.ContextCompat
import com.elrevex.resourcelib.utils.message.navigateTo
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class SubscribeCreatorDialog(context: Context) : BottomPopupView(context) {

    var binding: DialogSubcribeCreatorLayoutBinding? = null
    /**
     * Plan code: 0 month, 1 quarter, 2 year. It starts at 0 and changes only through
     * setSubscribeTypeLayout.
     */
    var subscribeType: Int = 0
    /**
     * first is the displayed price. second is the per-month figure shown in the quarterly and
     * yearly "/月" labels.
     */
    var monthlyPrice: Pair<String, String>? = null
    var quarterlyPrice: Pair<String, String>? = null
    var yearlyPrice: Pair<String, String>? = null
    private var onConfirmListener: ((subscribeType: Int, agree: Boolean) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.dialog_subcribe_creator_layout

    override fun onCreate() {
        super.onCreate()
        binding = DialogSubcribeCreatorLayoutBinding.bind(popupImplView)
        // The context must be an Activity here, or the cast throws ClassCastException.
        binding?.root?.let { it.setViewPaddingNavigation(context as Activity) }
        binding?.btnSubscribeMonth?.setOnClickListener {
            onMonthlyClick(it)
        }

        binding?.btnSubscribeSeason?.setOnClickListener {
            onQuarterlyClick(it)
        }

        binding?.btnSubscribeYear?.setOnClickListener {
            onYearlyClick(it)
        }

        binding?.btnPay?.setOnClickListener {
            onConfirmClick(it)
        }

        // btnPayWx selects imgWxChoose, and btnPayAlipay selects imgAlipayChoose; each clears the
        // other.
        binding?.btnPayWx?.setOnClickListener {
            onAgreeClick(it)
        }

        binding?.btnPayAlipay?.setOnClickListener {
            onRefuseClick(it)
        }

        // Because this is selected by default, confirming reports true unless the other payment
        // row was tapped.
        binding?.imgWxChoose?.isSelected = true

        val content =
            "订阅创作者即代表您接受《玥玥账号订阅协议》由于其特殊性，购买后不支持退款，请理性消费"

        // Make the agreement title inside the notice clickable
        val style = SpannableStringBuilder(content)
        // The span covers the whole bracketed title; endIndex is exclusive, as
        // SPAN_EXCLUSIVE_EXCLUSIVE expects.
        val startIndex =
            content.indexOf("《玥玥账号订阅协议》", startIndex = 0, ignoreCase = false)
        val endIndex = startIndex + "《玥玥账号订阅协议》".length
        style.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.color_EEB455)
            }

            override fun onClick(widget: View) {
                openAgreementPage(Constants.agreementUrl())
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.xyBgLayout?.text = style
        // ClickableSpan gets taps only with LinkMovementMethod. The transparent highlight hides
        // the pressed-state background.
        binding?.xyBgLayout?.movementMethod = LinkMovementMethod.getInstance()
        binding?.xyBgLayout?.highlightColor = Color.TRANSPARENT
    }

    private fun openAgreementPage(url: String) {
        openWebPage(url)
    }

    private fun openWebPage(url: String) {
        UserUtils.getLoginInfo()
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        // The URL is passed under the key "webUrl" to the "/app/WebActivity" route.
        navigateTo("/app/WebActivity", bundle)
    }

    fun onConfirmClick(view: View) {
        // Reports false when binding is null.
        onConfirmListener?.invoke(subscribeType, binding?.imgWxChoose?.isSelected ?: false)
        dismiss()
    }

    fun onAgreeClick(view: View) {
        binding?.imgWxChoose?.isSelected = true
        binding?.imgAlipayChoose?.isSelected = false
    }

    fun onRefuseClick(view: View) {
        binding?.imgWxChoose?.isSelected = false
        binding?.imgAlipayChoose?.isSelected = true
    }

    fun onMonthlyClick(view: View) {
        setSubscribeTypeLayout(0)
    }

    fun onQuarterlyClick(view: View) {
        setSubscribeTypeLayout(1)
    }

    fun onYearlyClick(view: View) {
        setSubscribeTypeLayout(2)
    }

    fun setOnConfirmListener(onConfirmListener: ((Int, Boolean) -> Unit)?) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Call this after onCreate: the prices are stored regardless, but every view update goes
     * through binding. Buttons for codes not listed keep their layout visibility.
     */
    fun bindSubscribeTypes(
        types: ArrayList<Int>,
        monthlyPrice: Pair<String, String>?,
        quarterlyPrice: Pair<String, String>?,
        yearlyPrice: Pair<String, String>?
    ) {
        this.monthlyPrice = monthlyPrice
        this.quarterlyPrice = quarterlyPrice
        this.yearlyPrice = yearlyPrice
        // Several plans: each listed code shows its button and prices. The first present code, in
        // the order month, quarter, year, is selected via performClick. Example: types [2, 1]
        // shows both the quarter and year buttons, clicks only the quarter one, and leaves
        // subscribeType at 1.
        if (types.size > 1) {
            // The first available plan is selected by default
            var defaultSelect = false
            if (types.contains(0)) {
                defaultSelect = true
                binding?.btnSubscribeMonth?.visibility = View.VISIBLE
                binding?.tvMonthMoney?.text = monthlyPrice?.first
                // performClick runs the listener set in onCreate, which updates subscribeType and
                // tvAmount.
                binding?.btnSubscribeMonth?.performClick()
            }
            if (types.contains(1)) {
                binding?.btnSubscribeSeason?.visibility = View.VISIBLE
                binding?.tvSeasonMoney?.text = quarterlyPrice?.first
                binding?.tvCalcMonthSeason?.text = "￥${quarterlyPrice?.second}/月"
                if (!defaultSelect) {
                    binding?.btnSubscribeSeason?.performClick()
                }
                // Set even when month was already chosen, so the yearly block never overrides an
                // earlier default.
                defaultSelect = true
            }
            if (types.contains(2)) {
                binding?.btnSubscribeYear?.visibility = View.VISIBLE
                binding?.tvYearMoney?.text = yearlyPrice?.first
                binding?.tvCalcMonthYear?.text = "￥${yearlyPrice?.second}/月"
                if (!defaultSelect) {
                    binding?.btnSubscribeYear?.performClick()
                }
            }
        } else if (types.size == 1) {
            // A single plan: hide the selectors and show its title instead
            binding?.btnSubscribeMonth?.visibility = View.GONE
            binding?.btnSubscribeSeason?.visibility = View.GONE
            binding?.btnSubscribeYear?.visibility = View.GONE
            binding?.tvSubscribeTypeValue?.visibility = View.VISIBLE
            // A code other than 0, 1 or 2 leaves the title and amount unset.
            when (types[0]) {
                0 -> {
                    binding?.tvSubscribeTypeValue?.text = "月度订阅会员"
                    binding?.tvAmount?.text = "￥${monthlyPrice?.first}"
                }
                1 -> {
                    binding?.tvSubscribeTypeValue?.text = "季度订阅会员"
                    binding?.tvAmount?.text = "￥${quarterlyPrice?.first}"
                }
                2 -> {
                    binding?.tvSubscribeTypeValue?.text = "年度订阅会员"
                    binding?.tvAmount?.text = "￥${yearlyPrice?.first}"
                }
            }
        } else {
            // An empty list hides every selector and leaves tvAmount and subscribeType unchanged.
            binding?.btnSubscribeMonth?.visibility = View.GONE
            binding?.btnSubscribeSeason?.visibility = View.GONE
            binding?.btnSubscribeYear?.visibility = View.GONE
        }
    }

    /**
     * A type outside 0..2 is still stored, but no view changes.
     */
    private fun setSubscribeTypeLayout(type: Int) {
        this.subscribeType = type
        when (type) {
            0 -> {
                binding?.btnSubscribeMonth?.isSelected = true
                binding?.btnSubscribeSeason?.isSelected = false
                binding?.btnSubscribeYear?.isSelected = false
                binding?.tvAmount?.text = "￥${monthlyPrice?.first}"
            }
            1 -> {
                binding?.btnSubscribeMonth?.isSelected = false
                binding?.btnSubscribeSeason?.isSelected = true
                binding?.btnSubscribeYear?.isSelected = false
                binding?.tvAmount?.text = "￥${quarterlyPrice?.first}"
            }
            2 -> {
                binding?.btnSubscribeMonth?.isSelected = false
                binding?.btnSubscribeSeason?.isSelected = false
                binding?.btnSubscribeYear?.isSelected = true
                binding?.tvAmount?.text = "￥${yearlyPrice?.first}"
            }
        }
    }

}
