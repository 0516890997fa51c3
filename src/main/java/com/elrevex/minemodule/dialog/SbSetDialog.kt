/*
 * A bottom popup for a subscription of the given type. Close dismisses it, while confirm and the
 * delete text call the two callbacks from setListeners without dismissing. The type decides
 * whether delete shows and what its label says.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R as MineR
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MineDialogSbSetBinding

class SbSetDialog(context: Context,val type:String) : BottomPopupView(context) {

    private val mBinding: MineDialogSbSetBinding by lazy {
        MineDialogSbSetBinding.bind(popupImplView)
    }

    private var onSureListener: (() -> Unit)? = null

    private var onCloseListener: (() -> Unit)? = null

    /**
     * Both callbacks are set together in one call, and a later call replaces both.
     */
    fun setListeners(onSureListener: () -> Unit, closeListener: () -> Unit) {
        this.onSureListener = onSureListener
        this.onCloseListener = closeListener
    }


    override fun getImplLayoutId(): Int {
        return MineR.layout.mine_dialog_sb_set
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.btnClose.setOnClickListener {
            onCloseClick(it)
        }

        // For "month" the delete text is hidden. For "quarter" it shows the quarterly label, and
        // any other type, such as "year", shows the yearly label.
        mBinding.tvDelete.visibility = if(type == "month") View.GONE else View.VISIBLE
        mBinding.tvDelete.text = if (type == "quarter") "关闭季度订阅" else "关闭年度订阅"

        mBinding.btnSure.setOnClickListener {
            onSureClick(it)
        }
        mBinding.tvDelete.setOnClickListener {
            onDeleteClick(it)
        }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onDeleteClick(view: View?) {
        onCloseListener?.invoke()
    }

    private fun onSureClick(view: View?) {
        onSureListener?.invoke()
    }


}
