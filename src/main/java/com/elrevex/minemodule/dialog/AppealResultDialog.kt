package com.elrevex.minemodule.dialog

import bindings.DialogAppealResultBinding
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView

class AppealResultDialog protected constructor() : CenterPopupView(null) {

    var auditFailReason: String? = null

    private val bindingLazy = lazy { DialogAppealResultBinding.bind(popupImplView) }
    private val binding: DialogAppealResultBinding
        get() = bindingLazy.value

    override fun onCreate() {
        super.onCreate()
        binding.btnClose.setOnClickListener { dismiss() }
        // auditFailReason must be set before the popup is created; later changes are not shown.
        binding.tvReason.setText(auditFailReason)
        // Confirm and close both only dismiss; nothing is reported back.
        binding.btnConfirm.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_appeal_result
    }

}
