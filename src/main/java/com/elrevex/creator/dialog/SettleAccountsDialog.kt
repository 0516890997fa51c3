/*
 * Bottom popup for entering a settlement amount. onCreate binds the layout, wires the close button
 * to dismiss and three buttons to callbacks stored by setOnClickListeners, and attaches a watcher
 * that enables the sure button only for a positive amount. Text setters and getInputNum go through
 * the binding, which stays null until onCreate, so calls made earlier do nothing or return 0.0.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import com.elrevex.resourcelib.entity.DecimalInputTextWatcher
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.creator.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogAccountSettleBinding

class SettleAccountsDialog(context: Context) : BottomPopupView(context) {

    private var binding: CreatorDialogAccountSettleBinding? = null
    private var onSureClickListener: (() -> Unit)? = null
    private var onAllMoneyClickListener: (() -> Unit)? = null
    private var onEditClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = CreatorDialogAccountSettleBinding.bind(popupImplView)
        binding?.closeBtn?.setOnClickListener { dismiss() }
        binding?.btnAll?.setOnClickListener { onAllMoneyClickListener?.invoke() }
        binding?.btnSure?.setOnClickListener { onSureClickListener?.invoke() }
        binding?.btnEdit?.setOnClickListener { onEditClickListener?.invoke() }
        binding?.numberInputView?.addTextChangedListener(AmountInputWatcher(binding?.numberInputView!!,this))
    }

    class AmountInputWatcher(text: EditText,val dialog:SettleAccountsDialog) :
        DecimalInputTextWatcher(text,7,2) {
        /**
         * Runs after the parent watcher's own handling, then re-reads the field through the
         * dialog's binding to set the sure button: an empty field or "0.00" disables it, while
         * "0.01" enables it.
         */
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)

            if (TextUtils.isEmpty(dialog.binding?.numberInputView?.text)) {
                dialog.binding?.btnSure?.isEnabled = false
            } else {
                dialog.binding?.btnSure?.isEnabled = (dialog.binding?.numberInputView?.text?.toString()?.toDouble() ?: 0.0) > 0.0
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_account_settle
    }

    /**
     * 设置Label
     */
    fun setLabelText(str: String) {
        binding?.tvAccountInfo?.text = str
    }

    fun setInfoText(str: String) {
        binding?.tvAccountLastNum?.text = str
    }

    /**
     * 获取输入的金额
     */
    fun getInputNum():Double{
        // Empty or null text yields 0.0, and text that fails to parse is logged and also yields
        // 0.0, while "12.5" gives 12.5.
        return if(TextUtils.isEmpty(binding?.numberInputView?.text)){
            0.0
        }else{
            try {
                binding?.numberInputView?.text?.toString()?.toDouble() ?: 0.0
            }catch (e: Exception){
                e.printStackTrace()
                0.0
            }
        }
    }

    /**
     * 设置默认金额
     */
     fun setNum(num:String){
        binding?.numberInputView?.setText(num)
        // Puts the cursor after the last character, so "100" leaves the selection at 3.
        binding?.numberInputView?.text?.length?.let { binding?.numberInputView?.setSelection(it) }
     }

    fun setOnClickListeners(
        onSureClickListener: () -> Unit,
        onAllMoneyClickListener: () -> Unit,
        onEditClickListener: () -> Unit
    ) {
        this.onSureClickListener = onSureClickListener
        this.onAllMoneyClickListener = onAllMoneyClickListener
        this.onEditClickListener = onEditClickListener
    }

}
