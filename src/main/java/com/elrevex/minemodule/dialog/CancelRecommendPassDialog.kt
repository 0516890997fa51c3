/*
 * Bottom sheet confirm popup in which cancel and the close icon dismiss it. Sure dismisses first
 * and then runs the listener from setOnSureClickListener.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import com.elrevex.minemodule.databinding.MineDialogCancelRecommendPassBinding
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.BottomPopupView

class CancelRecommendPassDialog constructor(context: Context) : BottomPopupView(context) {

    private var binding: MineDialogCancelRecommendPassBinding? = null

    private var sureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        val binding = MineDialogCancelRecommendPassBinding.bind(popupImplView)
        this.binding = binding
        binding.btnCancel?.setOnClickListener { dismiss() }
        binding.ivClose?.setOnClickListener { dismiss() }
        binding.btnSure?.setOnClickListener {
            // Dismissing before the listener call means the popup is already closing when the
            // listener runs, unlike the centered confirm popups in this package, which stay open.
            dismiss()
            sureClickListener?.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_cancel_recommend_pass
    }

    fun setOnSureClickListener(onSureClickListener: () -> Unit) {
        sureClickListener = onSureClickListener
    }

}
