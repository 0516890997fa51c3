/*
 * Bottom popup for choosing a post's visibility range. On create it hides the keyboard and marks
 * rb1 or rb2 as selected to match contentStatus. Tapping a row reports 0 or 1 to the registered
 * listener.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

import android.content.Context

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogChooseRangeBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils

class RangeOpenDialog(context: Context, var contentStatus: Int) : BottomPopupView(context) {

    private val mBinding: MineDialogChooseRangeBinding by lazy { MineDialogChooseRangeBinding.bind(popupImplView) }
    override fun getImplLayoutId() = R.layout.mine_dialog_choose_range

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.hideSoftInput(popupImplView)
        // Row taps only call the listener; they neither dismiss the popup nor change the rb1 and
        // rb2 selection.
        mBinding.constraintOpen.setOnClickListener {
            onSureClickListener?.invoke(0)
        }
        mBinding.constraintOwn.setOnClickListener {
            onSureClickListener?.invoke(1)
        }
        // A contentStatus other than 0 or 1 leaves both flags unselected.
        mBinding.rb1.isSelected = 0 == contentStatus
        mBinding.rb2.isSelected = 1 == contentStatus
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


    private var onSureClickListener:((Int) -> Unit)? = null

    fun registerListener(onSureClickListener: (Int) -> Unit) {
        this.onSureClickListener = onSureClickListener
    }
}
