/*
 * Centered popup that shows a preset fail reason and collects appeal text from the user. Set
 * auditFailReason and submitListener before the popup is created, because onCreate copies the
 * reason into the view once and wires the buttons there.
 */
package com.elrevex.minemodule.dialog

import android.text.TextUtils
import android.content.Context
import com.elrevex.minemodule.databinding.MineDialogAppealBinding
import com.elrevex.minemodule.R
import com.valmelio.commonlibrary.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

class AppealDialog(context: Context) : CenterPopupView(context) {

    var submitListener: ((String) -> Unit)? = null
    var auditFailReason: String? = null

    private val bindingLazy = lazy { MineDialogAppealBinding.bind(popupImplView) }
    private val binding: MineDialogAppealBinding
        get() = bindingLazy.value

    override fun onCreate() {
        super.onCreate()
        binding.btnClose.setOnClickListener { dismiss() }
        binding.tvReason.setText(auditFailReason)
        binding.btnSubmit.setOnClickListener {
            // A valid submit leaves the popup open, so closing is left to the listener or the
            // close button.
            if (validateReason()) {
                submitListener?.invoke(binding.etReason.text.toString())
            }
        }
    }

    /**
     * Text made only of spaces passes, because TextUtils.isEmpty checks only for zero length.
     */
    fun validateReason(): Boolean {
        if (TextUtils.isEmpty(binding.etReason.text.toString())) {
            ToastUtils.showToast(context, "请输入申诉理由")
            return false
        }
        return true
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_appeal
    }

}
