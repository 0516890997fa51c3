/*
 * Drop-down popup with a partial shadow that offers two sort choices: by dynamic time and by visit
 * count. A click on either choice marks it selected, dismisses the popup, and then calls the
 * callback registered for that choice. Because dismiss fires the dismiss listener first, that
 * listener runs before the choice callback.
 */
package com.elrevex.chatmodule.dialog

import android.content.Context
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatDialogFocusOnFilterBinding
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 关注排序弹窗（动态时间、拜访次数）
 */
class FocusOnSortDialog(context: Context) : PartShadowPopupView(context) {
    /**
     * Bound in onCreate, so any call to defaultChooseOption before the popup is created does
     * nothing.
     */
    private var mBinding: ChatDialogFocusOnFilterBinding? = null
    private var btnFilterDynamicTimeClickListener: (() -> Unit)? = null
    private var btnFilterVisitTimeClickListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null


    override fun getImplLayoutId(): Int {
        return R.layout.chat_dialog_focus_on_filter
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = ChatDialogFocusOnFilterBinding.bind(popupImplView)
        mBinding?.btnFilterDynamicTime?.setOnClickListener {
            defaultChooseOption(0)
            dismiss()
            btnFilterDynamicTimeClickListener?.invoke()
        }
        mBinding?.btnFilterVisitCount?.setOnClickListener {
            defaultChooseOption(1)
            dismiss()
            btnFilterVisitTimeClickListener?.invoke()
        }
    }

    /**
     * The dismiss listener runs before the base class closes the popup.
     */
    override fun dismiss() {
        onDismissListener?.invoke()
        super.dismiss()
    }

    /**
     * 筛选动态最新时间
     */
    public fun registerOnFilterDynamicTimeClickListener(btnFilterDynamicTimeClickListener: () -> Unit) {
        this.btnFilterDynamicTimeClickListener = btnFilterDynamicTimeClickListener
    }

    /**
     * 筛选拜访次数最多
     */
    public fun registerOnFilterVisitTimeClickListener(btnFilterVisitTimeClickListener: () -> Unit) {
        this.btnFilterVisitTimeClickListener = btnFilterVisitTimeClickListener
    }

    /**
     * 选中默认选择的选项
     */
    public fun defaultChooseOption(pos : Int) {
        // Position 0 selects the dynamic-time button and 1 selects the visit-count button; any
        // other value clears both.
        mBinding?.btnFilterDynamicTime?.setSelected(pos == 0)
        mBinding?.btnFilterVisitCount?.setSelected(pos == 1)
    }

    /**
     * 注册窗口消失监听
     */
    public fun registerOnDismissListener(onDismissListener: (() -> Unit)) {
        this.onDismissListener = onDismissListener
    }
}
