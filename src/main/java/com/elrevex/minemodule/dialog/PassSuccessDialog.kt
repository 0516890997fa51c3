/*
 * Shows a centered XPopup success notice. The close icon dismisses it, and the confirm button only
 * calls onConfirm, which leaves the popup open unless the callback closes it. The binding is
 * created lazily in onCreate, after the popup layout from getImplLayoutId has been inflated.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.minemodule.databinding.MineDialogPassSuccessBinding

class PassSuccessDialog(context: Context) : CenterPopupView(context) {

    /**
     * Confirm is a no-op while this is null.
     */
    var onConfirm: (() -> Unit)? = null

    /**
     * mBinding设置成懒加载
     */
    private val mBindingLazy = lazy {
        MineDialogPassSuccessBinding.bind(findViewById(R.id.container_view))
    }

    private val mBinding: MineDialogPassSuccessBinding by mBindingLazy

    override fun getImplLayoutId(): Int = R.layout.mine_dialog_pass_success

    override fun onCreate() {
        super.onCreate()
        mBinding.tvConfirm.setOnClickListener {
            onConfirm?.invoke()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
