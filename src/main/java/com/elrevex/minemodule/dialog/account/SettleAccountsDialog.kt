/*
 * Bottom popup for entering an amount, with top and bottom text lines set by the caller and three
 * actions (sure, all money, edit) forwarded to callbacks passed to setClickListeners. The amount
 * field is wrapped by AmountTextWatcher, which keeps the sure button enabled only while the parsed
 * amount is positive, and getInputNum reads the same field back as a Double.
 */
package com.elrevex.minemodule.dialog.account

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.entity.DecimalInputTextWatcher
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MineDialogAccountSettleBinding

class SettleAccountsDialog(context: Context) : BottomPopupView(context) {
    /**
     * Set in onCreate; before then the text setters do nothing and getInputNum returns 0.0.
     */
    private var binding: MineDialogAccountSettleBinding? = null
    private var sureListener: (() -> Unit)? = null
    private var allMoneyListener: (() -> Unit)? = null
    private var editListener: (() -> Unit)? = null
    public override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_account_settle
    }

    /**
     * Empty text and text that fails to parse both yield 0.0; for example "12.5" gives 12.5 while
     * "." gives 0.0.
     */
    fun getInputNum(): Double {
        if (TextUtils.isEmpty(binding?.amountEdit?.text))
            return 0.0
        return try {
            binding?.amountEdit?.text?.toString()?.toDouble() ?: 0.0
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }

    }

    fun setTopText(str: String) {
        binding?.topText?.text = str
    }

    fun setBottomText(str: String) {
        binding?.bottomText?.text = str
    }

    override fun onCreate() {
        super.onCreate()
        binding = MineDialogAccountSettleBinding.bind(popupImplView)
        binding?.run {
            closeIcon.setOnClickListener(::onCloseClick)
            allMoneyText.setOnClickListener(::onAllMoneyClick)
            sureButton.setOnClickListener(::onSureClick)
            editText.setOnClickListener(::onEditClick)
            amountEdit.addTextChangedListener(AmountTextWatcher(amountEdit, this@SettleAccountsDialog))
        }
    }

    /**
     * Replacing the text triggers AmountTextWatcher, and then the cursor is moved to the end of
     * the new text.
     */
    fun setNum(num: String) {
        binding?.amountEdit?.setText(num)
        binding?.amountEdit?.text?.length?.let {
            binding?.amountEdit?.setSelection(it)
        }
    }

    /**
     * The dialog only forwards these clicks; none of them closes the popup, only the close icon
     * does.
     */
    fun setClickListeners(
        onSureClickListener: () -> Unit,
        onAllMoneyClickListener: () -> Unit,
        onEditClickListener: () -> Unit
    ) {
        sureListener = onSureClickListener
        allMoneyListener = onAllMoneyClickListener
        editListener = onEditClickListener
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAllMoneyClick(view: View) {
        allMoneyListener?.invoke()
    }

    private fun onSureClick(view: View) {
        sureListener?.invoke()
    }

    private fun onEditClick(view: View) {
        editListener?.invoke()
    }

    class AmountTextWatcher(text: EditText, private val dialog: SettleAccountsDialog) : DecimalInputTextWatcher(text, 7, 2) {
        // The sure button is enabled only for a positive amount
        override fun afterTextChanged(editable: Editable) {
            // The base watcher runs first, so the enabled check sees the text after that watcher
            // has handled it.
            super.afterTextChanged(editable)
            if (TextUtils.isEmpty(dialog.binding?.amountEdit?.text)) {
                dialog.binding?.sureButton?.isEnabled = false
            } else {
                dialog.binding?.sureButton?.isEnabled = (dialog.binding?.amountEdit?.text?.toString()?.toDouble()
                    ?: 0.0) > 0
            }

        }
    }
}
