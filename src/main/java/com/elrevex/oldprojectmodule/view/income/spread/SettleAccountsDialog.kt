/*
 * Bottom popup for entering a settlement amount. The amount box accepts up to 7 integer digits and
 * 2 decimals, and it enables the confirm button only while the amount is above zero. The close
 * button dismisses the popup, and the other three buttons call callbacks stored by
 * registerListener. The caller fills in account text with gatherWayInfo and gatherWayLastNum, can
 * prefill the amount with setNum, and reads it back with getInputNum. Every view access goes
 * through mBinding, so these calls do nothing before onCreate has run.
 */
package com.elrevex.oldprojectmodule.view.income.spread

import android.content.Context
import android.text.Editable
import android.text.TextUtils

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogAccountSettleBinding
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.utils.DecimalInputTextWatcher

class SettleAccountsDialog constructor(context: Context) : BottomPopupView(context) {

    private var onSureClickListener: (() -> Unit)? = null
    private var onAllMoneyClickListener: (() -> Unit)? = null
    private var onEditClickListener: (() -> Unit)? = null

    /**
     * Stays null until onCreate binds the inflated layout, which is why every access uses safe
     * calls.
     */
    var mBinding: CreatorDialogAccountSettleBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_account_settle
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = CreatorDialogAccountSettleBinding.bind(popupImplView)
        mBinding?.closeBtn?.setOnClickListener {
            dismiss()
        }
        // Each callback field is read when the click happens, so registerListener may run before
        // or after onCreate.
        mBinding?.btnAll?.setOnClickListener {
            onAllMoneyClickListener?.invoke()
        }
        mBinding?.btnSure?.setOnClickListener {
            onSureClickListener?.invoke()
        }
        mBinding?.btnEdit?.setOnClickListener {
            onEditClickListener?.invoke()
        }
        mBinding?.numberInputView?.let {
            // Up to 7 integer digits and 2 decimals; the confirm button is enabled only for a positive amount
            it.addTextChangedListener(object : DecimalInputTextWatcher(it, 7, 2) {
                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    val sharedPayNumText = mBinding?.numberInputView?.text
                    if (TextUtils.isEmpty(sharedPayNumText)) {
                        mBinding?.btnSure?.isEnabled = false
                    } else {
                        // For example, "12.5" parses to 12.5 and enables the button, while "0.00"
                        // parses to 0.0 and disables it.
                        val sharedPayNum: Double =
                            mBinding?.numberInputView?.text?.toString()?.toDouble() ?: 0.0
                        mBinding?.btnSure?.isEnabled = sharedPayNum > 0
                    }
                }
            })
        }
    }

    fun gatherWayInfo(str: String) {
        mBinding?.tvAccountInfo?.text = str
    }

    fun gatherWayLastNum(str: String) {
        mBinding?.tvAccountLastNum?.text = str
    }

    /**
     * Returns 0.0 for an empty box, for a missing binding, or when parsing throws, so callers
     * never get an exception from this method.
     */
    fun getInputNum(): Double {
        val sharedPayNumText = mBinding?.numberInputView?.text
        var sharedPayNum = 0.0
        if (TextUtils.isEmpty(sharedPayNumText)) {
            sharedPayNum = 0.0
        } else {
            try {
                sharedPayNum = mBinding?.numberInputView?.text?.toString()?.toDouble() ?: 0.0
            } catch (e: Exception) {
                e.printStackTrace()
                sharedPayNum = 0.0
            }
        }
        return sharedPayNum
    }

    /**
     * setText also fires the text watcher, so the confirm button's enabled state follows the value
     * set here.
     */
    fun setNum(num: String) {
        mBinding?.numberInputView?.setText(num)
        // Moves the cursor to the end of the new text so further typing appends to it.
        val length = mBinding?.numberInputView?.text?.length ?: 0;
        mBinding?.numberInputView?.setSelection(length)
    }

    fun registerListener(
        onSureClickListener: () -> Unit,
        onAllMoneyClickListener: () -> Unit,
        onEditClickListener: () -> Unit
    ) {
        this.onSureClickListener = onSureClickListener
        this.onAllMoneyClickListener = onAllMoneyClickListener
        this.onEditClickListener = onEditClickListener
    }
}
