/*
 * A bottom popup offers two choices and reports 0 for the first row or 1 for the second through
 * the callback set with setOnSureClickListener. contentStatus preselects the matching radio
 * button. Picking an option does not close the popup, so the caller must dismiss it, while cancel
 * only dismisses.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R as MineR
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.elrevex.oldprojectmodule.databinding.MineDialogChooseRangeBinding

class RangeOpenDialog(context: Context,var contentStatus: Int) :
    BottomPopupView(context) {


    /**
     * Binding is deferred until first use because popupImplView exists only after the popup
     * inflates its layout, and onCreate is the first place it is used.
     */
    private val mBinding: MineDialogChooseRangeBinding by lazy {
        MineDialogChooseRangeBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return MineR.layout.mine_dialog_choose_range
    }

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.hideSoftInput(popupImplView)

        mBinding.constraintOpen.setOnClickListener {
            onFirstOptionClick(it)
        }
        mBinding.constraintOwn.setOnClickListener {
            onSecondOptionClick(it)
        }

        // Any status other than 0 or 1 leaves both buttons unselected.
        mBinding.rb1.isSelected = contentStatus == 0
        mBinding.rb2.isSelected = contentStatus == 1

        mBinding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private var onSureClickListener: ((Int) -> Unit)? = null

    fun setOnSureClickListener(onSureClickListener: (Int) -> Unit) {
        this.onSureClickListener = onSureClickListener
    }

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
