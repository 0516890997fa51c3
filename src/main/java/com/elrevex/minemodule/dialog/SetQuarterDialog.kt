/*
 * Centered popup that asks for a subscription price and hands the typed text to a callback set by
 * the caller. onCreate sets the title from type and wires the confirm button. Confirming passes
 * the field's text on without any check, and the popup stays open unless the callback dismisses
 * it.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.minemodule.databinding.MineDialogSetQuarterLayoutBinding

/**
 * 订阅时一些价格设置
 * type:year/month/quarter
 */
class SetQuarterDialog(context: Context, val type: String) : CenterPopupView(context) {
    private val bindingLazy = lazy { MineDialogSetQuarterLayoutBinding.bind(popupImplView) }
    private val binding by bindingLazy
    private var sureClickListener: ((String) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        // A type other than year, month or quarter matches no branch, so the title keeps the
        // layout's own text.
        when (type) {
            "year" -> binding.tvTitle.text = "年度订阅价格"
            "month" -> binding.tvTitle.text = "月度订阅价格"
            "quarter" -> binding.tvTitle.text = "季度订阅价格"
        }
        binding.btnSure.setOnClickListener {
            onSureClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_set_quarter_layout
    }

    private fun onSureClick(view: View) {
        val price = binding.etPrice.text.toString()
        sureClickListener?.invoke(price)
    }

    fun setSureClickListener(listener: (String) -> Unit) {
        this.sureClickListener = listener
    }
}
