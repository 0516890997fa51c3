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
import pk.SubscribeCreatorBinding
import q4.ColorCompat
import zk.ArouterNavigator
import zk.RecyclerViewUtils

/**
 * Subscribe types are 0 monthly, 1 quarterly, 2 yearly, matching setSubscribeTypeLayout.
 */
class SubscribeCreatorDialog(context: Context) : BottomPopupView(context) {

    var binding: SubscribeCreatorBinding? = null
    var subscribeType: Int = 0
    var monthlyPrice: Pair<String, String>? = null
    var quarterlyPrice: Pair<String, String>? = null
    var yearlyPrice: Pair<String, String>? = null
    private var onConfirmListener: ((subscribeType: Int, agree: Boolean) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.dialog_subcribe_creator_layout

    override fun onCreate() {
        super.onCreate()
        binding = SubscribeCreatorBinding.bind(popupImplView)
        // The cast throws unless the dialog was built with an Activity context.
        binding?.root?.let { RecyclerViewUtils.applyWindowInsets(it, context as Activity) }
        binding?.monthlyLayout?.setOnClickListener {
            onMonthlyClick(it)
        }

        binding?.quarterlyLayout?.setOnClickListener {
            onQuarterlyClick(it)
        }

        binding?.yearlyLayout?.setOnClickListener {
            onYearlyClick(it)
        }

        binding?.confirmText?.setOnClickListener {
            onConfirmClick(it)
        }

        binding?.agreeText?.setOnClickListener {
            onAgreeClick(it)
        }

        binding?.refuseText?.setOnClickListener {
            onRefuseClick(it)
        }

        // Agree starts selected, so confirm reports true unless refuse is tapped.
        binding?.agreeCheck?.isSelected = true

        val content =
            "订阅创作者即代表您接受《玥玥账号订阅协议》由于其特殊性，购买后不支持退款，请理性消费"

        // Make the agreement title inside the notice clickable
        val style = SpannableStringBuilder(content)
        // The title must appear verbatim in content. Otherwise indexOf gives -1 and setSpan
        // throws.
        val startIndex =
            content.indexOf("《玥玥账号订阅协议》", startIndex = 0, ignoreCase = false)
        // Here startIndex is 11 and the title is 10 chars, so the span covers 11 until 21.
        val endIndex = startIndex + "《玥玥账号订阅协议》".length
        style.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorCompat.getColor(context, R.color.color_EEB455)
            }

            override fun onClick(widget: View) {
                openAgreementPage(Constants.agreementUrl())
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.agreementText?.text = style
        binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        // Keeps the tapped link from flashing a highlight background.
        binding?.agreementText?.highlightColor = Color.TRANSPARENT
    }

    private fun openAgreementPage(url: String) {
        openWebPage(url)
    }

    private fun openWebPage(url: String) {
        UserUtils.checkLogin()
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        ArouterNavigator.navigate("/app/WebActivity", bundle)
    }

    /**
     * Reports the current type (0 if none was ever selected) and the agree state, and always
     * dismisses.
     */
    fun onConfirmClick(view: View) {
        onConfirmListener?.invoke(subscribeType, binding?.agreeCheck?.isSelected ?: false)
        dismiss()
    }

    fun onAgreeClick(view: View) {
        binding?.agreeCheck?.isSelected = true
        binding?.refuseCheck?.isSelected = false
    }

    fun onRefuseClick(view: View) {
        binding?.agreeCheck?.isSelected = false
        binding?.refuseCheck?.isSelected = true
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
     * Call after onCreate, since every view update goes through binding. The first of each pair is
     * the plan name and the second is its per-month price.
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
        // The first available type, in the order 0, 1, 2, is selected. performClick routes through
        // the listeners set in onCreate to setSubscribeTypeLayout.
        if (types.size > 1) {
            // The first available plan is selected by default
            var defaultSelect = false
            if (types.contains(0)) {
                defaultSelect = true
                binding?.monthlyLayout?.visibility = View.VISIBLE
                binding?.monthlyName?.text = monthlyPrice?.first
                binding?.monthlyLayout?.performClick()
            }
            if (types.contains(1)) {
                binding?.quarterlyLayout?.visibility = View.VISIBLE
                binding?.quarterlyName?.text = quarterlyPrice?.first
                binding?.quarterlyPriceText?.text = "￥${quarterlyPrice?.second}/月"
                if (!defaultSelect) {
                    binding?.quarterlyLayout?.performClick()
                }
                defaultSelect = true
            }
            if (types.contains(2)) {
                binding?.yearlyLayout?.visibility = View.VISIBLE
                binding?.yearlyName?.text = yearlyPrice?.first
                binding?.yearlyPriceText?.text = "￥${yearlyPrice?.second}/月"
                if (!defaultSelect) {
                    binding?.yearlyLayout?.performClick()
                }
            }
        } else if (types.size == 1) {
            // A single plan: hide the selectors and show its title instead
            binding?.monthlyLayout?.visibility = View.GONE
            binding?.quarterlyLayout?.visibility = View.GONE
            binding?.yearlyLayout?.visibility = View.GONE
            binding?.titleText?.visibility = View.VISIBLE
            when (types[0]) {
                0 -> {
                    binding?.titleText?.text = "月度订阅会员"
                    binding?.priceText?.text = "￥${monthlyPrice?.first}"
                }
                1 -> {
                    binding?.titleText?.text = "季度订阅会员"
                    binding?.priceText?.text = "￥${quarterlyPrice?.first}"
                }
                2 -> {
                    binding?.titleText?.text = "年度订阅会员"
                    binding?.priceText?.text = "￥${yearlyPrice?.first}"
                }
            }
        } else {
            // With no types, all selectors are hidden and titleText is left unchanged.
            binding?.monthlyLayout?.visibility = View.GONE
            binding?.quarterlyLayout?.visibility = View.GONE
            binding?.yearlyLayout?.visibility = View.GONE
        }
    }

    /**
     * Keeps exactly one selector selected. An unknown type is stored but changes no view.
     */
    private fun setSubscribeTypeLayout(type: Int) {
        this.subscribeType = type
        when (type) {
            0 -> {
                binding?.monthlyLayout?.isSelected = true
                binding?.quarterlyLayout?.isSelected = false
                binding?.yearlyLayout?.isSelected = false
                binding?.priceText?.text = "￥${monthlyPrice?.first}"
            }
            1 -> {
                binding?.monthlyLayout?.isSelected = false
                binding?.quarterlyLayout?.isSelected = true
                binding?.yearlyLayout?.isSelected = false
                binding?.priceText?.text = "￥${quarterlyPrice?.first}"
            }
            2 -> {
                binding?.monthlyLayout?.isSelected = false
                binding?.quarterlyLayout?.isSelected = false
                binding?.yearlyLayout?.isSelected = true
                binding?.priceText?.text = "￥${yearlyPrice?.first}"
            }
        }
    }

}
