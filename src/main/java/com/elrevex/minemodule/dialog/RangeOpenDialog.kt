package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R as MineR
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import databinding.DialogChooseRangeBinding

/**
 * contentStatus picks the marked row: 0 marks the first, 1 the second, and any other value marks
 * neither.
 */
class RangeOpenDialog(context: Context,var contentStatus: Int) :
    BottomPopupView(context) {


    private val mBinding: DialogChooseRangeBinding by lazy {
        DialogChooseRangeBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return MineR.layout.mine_dialog_choose_range
    }

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.c(popupImplView)

        mBinding.firstOption.setOnClickListener {
            onFirstOptionClick(it)
        }
        mBinding.secondOption.setOnClickListener {
            onSecondOptionClick(it)
        }

        mBinding.firstCheck.isSelected = contentStatus == 0
        mBinding.secondCheck.isSelected = contentStatus == 1

        mBinding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private var onSureClickListener: ((Int) -> Unit)? = null

    fun setOnSureClickListener(onSureClickListener: (Int) -> Unit) {
        this.onSureClickListener = onSureClickListener
    }

    /**
     * Reports 0 or 1 without dismissing or moving the check marks; the listener has to close the
     * popup.
     */
    private fun onFirstOptionClick(view: View?) {
        onSureClickListener?.invoke(0)
    }

    private fun onSecondOptionClick(view: View?) {
        onSureClickListener?.invoke(1)
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }


}
