/*
 * A bottom popup that shows a menu of actions and reports the chosen one to a single listener as
 * an integer code. onCreate binds the layout and wires each button so that it closes the popup and
 * then passes its code. The visibleBtn methods each reveal one button together with its line view.
 */
package com.elrevex.oldprojectmodule.view.allpass.reversion

import android.content.Context
import android.view.View

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.PassDialogPassListManagerOperateBinding
import com.lxj.xpopup.core.BottomPopupView

class PassOperateDialog(context: Context) : BottomPopupView(context) {
    /**
     * The listener gets -1 for cancel, and 0 to 4 for the top, cancel-top, hide, public and delete
     * buttons in that order. A later registration replaces the earlier one.
     */
    private var onItemMenuClickListener: ((Int) -> Unit)? = null

    /**
     * This stays null until onCreate binds the layout, so every method below that reads it does
     * nothing before then.
     */
    private var mBinding: PassDialogPassListManagerOperateBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pass_dialog_pass_list_manager_operate
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PassDialogPassListManagerOperateBinding.bind(popupImplView)
        // Each handler dismisses first and then calls the listener. With no listener registered, a
        // click only closes the popup.
        mBinding?.btnCancel?.setOnClickListener {
            dismiss()
            onItemMenuClickListener?.invoke(-1)
        }
        mBinding?.btnTop?.setOnClickListener {
            dismiss()
            onItemMenuClickListener?.invoke(0)
        }
        mBinding?.btnCancelTop?.setOnClickListener {
            dismiss()
            onItemMenuClickListener?.invoke(1)
        }
        mBinding?.btnHide?.setOnClickListener {
            dismiss()
            onItemMenuClickListener?.invoke(2)
        }
        mBinding?.btnPublic?.setOnClickListener {
            dismiss()
            onItemMenuClickListener?.invoke(3)
        }
        mBinding?.btnDelete?.setOnClickListener {
            dismiss()
            onItemMenuClickListener?.invoke(4)
        }
    }

    fun registerOnItemMenuClickListener(onItemMenuClickListener: ((Int) -> Unit)) {
        this.onItemMenuClickListener = onItemMenuClickListener
    }

    /**
     * Like the other visibleBtn methods, this shows the button and its line together. It has no
     * effect if called before onCreate has set mBinding.
     */
    fun visibleBtnTop() {
        mBinding?.btnTop?.visibility = View.VISIBLE
        mBinding?.btnTopLine?.visibility = View.VISIBLE
    }

    fun visibleBtnCancelTop() {
        mBinding?.btnCancelTop?.visibility = View.VISIBLE
        mBinding?.btnCancelTopLine?.visibility = View.VISIBLE
    }

    fun visibleBtnHide() {
        mBinding?.btnHide?.visibility = View.VISIBLE
        mBinding?.btnHideLine?.visibility = View.VISIBLE
    }

    fun visibleBtnPublic() {
        mBinding?.btnPublic?.visibility = View.VISIBLE
        mBinding?.btnPublicLine?.visibility = View.VISIBLE
    }

    fun visibleBtnDelete() {
        mBinding?.btnDelete?.visibility = View.VISIBLE
        mBinding?.btnDeleteLine?.visibility = View.VISIBLE
    }
}
