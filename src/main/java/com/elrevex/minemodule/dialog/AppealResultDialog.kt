/*
 * Centered popup that only displays auditFailReason, with both the close and confirm buttons
 * dismissing it. The reason is copied into the view once in onCreate, so it must be set before the
 * popup is first shown.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import com.elrevex.minemodule.databinding.MineDialogAppealResultBinding
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView

class AppealResultDialog(context: Context) : CenterPopupView(context) {

    var auditFailReason: String? = null

    private val bindingLazy = lazy { MineDialogAppealResultBinding.bind(popupImplView) }
    private val binding: MineDialogAppealResultBinding
        get() = bindingLazy.value

    override fun onCreate() {
        super.onCreate()
        binding.btnClose.setOnClickListener { dismiss() }
        binding.tvReason.setText(auditFailReason)
        binding.btnConfirm.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_appeal_result
    }

}
