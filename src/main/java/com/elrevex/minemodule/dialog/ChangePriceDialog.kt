/*
 * Centered confirm popup that states the given price and subscription period before a creator
 * subscription is opened or changed. onCreate maps type to a period word and picks the opening or
 * changing sentence by isCreate. It then wires sure to the listener from setSureClickListener,
 * which leaves the popup open.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import com.elrevex.minemodule.databinding.MineDialogChangePriceBinding
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 修改价格弹窗
 */
class ChangePriceDialog constructor(context: Context, val price: String, private val isCreate: Boolean, val type: String) : CenterPopupView(context) {

    private var sureClickListener: (() -> Unit)? = null

    private val bindingLazy = lazy { MineDialogChangePriceBinding.bind(popupImplView) }
    private val binding: MineDialogChangePriceBinding
        get() = bindingLazy.value

    override fun onCreate() {
        super.onCreate()
        binding.btnCancel.setOnClickListener { dismiss() }

        // Unknown values map to an empty word, so type "week" with price "9.9" gives a sentence
        // with ¥9.9 and no period word.
        val typeCh = when (type) {
            "month" -> {
                "月度"
            }
            "quarter" -> {
                "季度"
            }
            "year" -> {
                "年度"
            }
            else -> {
                ""
            }
        }
        // The price string is inserted exactly as passed, with no number formatting.
        binding.tvContent.text = if (isCreate){
            "您将以¥${this.price}的价格开启创作者${typeCh}订阅一经确认立即生效"
        }else{
            "您将以¥${this.price}的价格修改创作者${typeCh}订阅一经确认立即生效"
        }
        binding.btnSure.setOnClickListener { sureClickListener?.invoke() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_change_price
    }

    fun setSureClickListener(sureClickListener: () -> Unit) {
        this.sureClickListener = sureClickListener
    }

}
