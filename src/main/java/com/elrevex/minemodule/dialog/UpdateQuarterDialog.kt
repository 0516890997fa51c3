/*
 * Centered popup for entering a subscription price as digits only. onCreate restricts the field to
 * numbers, sets the title from type, installs a watcher that clears a lone 0, and wires confirm.
 * Confirming rejects an empty field with a toast. Otherwise it passes the text to the callback set
 * by setSureClickListener, and the popup stays open.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.minemodule.databinding.MineDialogUpdateQuarterLayoutBinding
import com.valmelio.commonlibrary.utils.ToastUtils

/**
 * 订阅时一些价格设置
 * type:year/month/quarter
 */
class UpdateQuarterDialog(context: Context, val type: String) : CenterPopupView(context) {
    private val bindingLazy = lazy { MineDialogUpdateQuarterLayoutBinding.bind(popupImplView) }
    private val binding by bindingLazy
    private var sureClickListener: ((String) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        // 限制输入的为数字
        binding.etPrice.inputType = InputType.TYPE_CLASS_NUMBER

        // 设置标题
        when (type) {
            "year" -> binding.tvTitle.text = "年度订阅价格"
            "month" -> binding.tvTitle.text = "月度订阅价格"
            "quarter" -> binding.tvTitle.text = "季度订阅价格"
        }

        // 输入内容为0时清空
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // matches needs the whole text to fit ^0, so only exactly "0" is cleared, while "05"
            // or "10" stay. Clearing fires this watcher again with empty text, which does not
            // match, so it does not loop.
            override fun afterTextChanged(editable: Editable?) {
                val s = binding.etPrice.text.toString()
                if (s.matches("^0".toRegex())) {
                    binding.etPrice.setText("")
                }
            }

        })


        binding.btnSure.setOnClickListener {
            onSureClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_update_quarter_layout
    }

    private fun onSureClick(view: View) {
        val price = binding.etPrice.text.toString()
        // Because a lone 0 is cleared as it is typed, this check also stops a price of just "0".
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast(context, "请输入订阅价格")
            return
        }
        sureClickListener?.invoke(price)
    }

    fun setSureClickListener(listener: (String) -> Unit) {
        this.sureClickListener = listener
    }
}
