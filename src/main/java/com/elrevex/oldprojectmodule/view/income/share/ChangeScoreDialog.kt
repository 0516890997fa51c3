/*
 * Shows a bottom-anchored dialog where the user enters a cash amount to exchange for points.
 * createInstance stores browserCount, exchangeRate and amount in the arguments. onViewCreated
 * reads them, prefills the largest exchangeable amount, and keeps the points label and confirm
 * button in step with the input through a TextWatcher. The confirm button hands the entered text
 * to refreshListener, and nothing happens on confirm when that listener is null.
 */
package com.elrevex.oldprojectmodule.view.income.share

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogChangeScoreLayoutBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

import java.math.BigDecimal
import kotlin.math.ceil

/**
 * description: 兑换积分
 */
class ChangeScoreDialog : DialogFragment() {


    private var isEnable = true
    /**
     * Maximum number of decimal places the amount input keeps; onTextChanged cuts anything longer.
     */
    private var digits = 2
    private lateinit var binding: MineDialogChangeScoreLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.mine_dialog_change_score_layout, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            //拦截返回
            dialog.setCancelable(false)
            //屏蔽点击外部取消
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            val attributes =
                window?.attributes
            //透明度
            attributes?.dimAmount = 0.5f
            dialog.window?.attributes = attributes
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (attributes != null) {
                // The flag and width are set on the same attributes object after the first
                // assignment, so reassigning it to the window below is what applies them.
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            attributes?.width =
                DisplayUtils.getScreenWidth(BaseApplication.getInstance())
            dialog.window?.attributes = attributes
            dialog.window?.setGravity(Gravity.BOTTOM)
        }
        /*基础属性设置完成*/if (getDialog() != null) {
            // Back still closes the dialog here even though setCancelable(false) blocks the
            // default cancel.
            getDialog()!!.setOnKeyListener { _, _, event -> //返回键关闭弹窗
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return@setOnKeyListener true
                }
                false
            }
        }
        /*界面数据初始化*/
        binding.ivClose.setOnClickListener { dismiss() }
        // Missing arguments fall back to 0.
        val browserCount = arguments?.getInt("browserCount") ?:0
        val exchangeRate = arguments?.getInt("exchangeRate") ?:0
        val amount = arguments?.getInt("amount") ?:0
        binding.tvCurrentChange.text = "${exchangeRate}枚=￥${amount}"
        // Largest amount is browserCount divided by exchangeRate, rounded down to two decimals:
        // 1001 and 3 give 333.666…, then 333.66.
        val sum = BigDecimal(browserCount/(exchangeRate).toDouble()).setScale(2, BigDecimal.ROUND_DOWN).toDouble()
        binding.etAmount.setText(sum.toString())
        // Initial points are truncated: 3 × 333.66 = 1000.98 shows 1000.
        binding.tvUseSore.text = (exchangeRate*sum).toInt().toString()
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var inputText = s.toString()
                //小数点后最多保留 digits 位
                if (inputText.contains(".") && s.length - 1 - s.toString().indexOf(".") > digits) {
                    val truncatedText =
                        s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1)
                    binding.etAmount.setText(truncatedText)
                    binding.etAmount.setSelection(truncatedText.length)
                    inputText = truncatedText.toString()
                }

                //以小数点开头时补 0
                if (inputText.trim { it <= ' ' }.substring(0) == ".") {
                    val text = "0$inputText"
                    binding.etAmount.setText(text)
                    binding.etAmount.setSelection(2)
                    inputText = text
                }
                //以 0 开头且后面不是小数点时只保留 0
                if (inputText.startsWith("0") && inputText.trim { it <= ' ' }.length > 1) {
                    val inputTwoText = inputText.substring(1, 2)
                    if (inputTwoText != ".") {
                        binding.etAmount.setText(inputText.subSequence(0, 1))
                        binding.etAmount.setSelection(1)
                        return
                    }
                }

                // Confirm is enabled only when 0 < value ≤ the precomputed largest amount.
                binding.tvSure.isEnabled =
                    !TextUtils.isEmpty(inputText) && inputText.toDouble() <= sum && inputText.toDouble() > 0
                // Points here round up: 1.01 × 3 = 3.03 shows 4.
                binding.tvUseSore.text = if (!TextUtils.isEmpty(inputText)) (ceil(inputText.toDouble() * exchangeRate)).toInt().toString() else "0"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // A sum of 0, for example when browserCount is 0, keeps confirm disabled until valid input
        // arrives.
        binding.tvSure.isEnabled = isEnable && sum > 0
        binding.tvSure.setOnClickListener {
            val string = binding.etAmount.text.toString()
            if (TextUtils.isEmpty(string)) {
                ToastUtils.showToast(BaseApplication.getInstance(), "兑换金额不能为空")
                return@setOnClickListener
            }
            // The listener receives the raw input text, not a parsed number.
            refreshListener?.onRefresh(string)
        }
    }
    var refreshListener: OnRefreshListener? = null

    interface OnRefreshListener {
        fun onRefresh(amount: String)
    }

    companion object {
        /**
         * Only arguments survive fragment re-creation, so the values go into the bundle rather
         * than into fields.
         */
        fun createInstance(browserCount: Int, exchangeRate: Int, amount: Int): ChangeScoreDialog {
            val dialog = ChangeScoreDialog()
            val bundle = Bundle()
            bundle.putInt("browserCount", browserCount)
            bundle.putInt("exchangeRate", exchangeRate)
            bundle.putInt("amount", amount)
            dialog.arguments = bundle
            return dialog
        }
    }

}
