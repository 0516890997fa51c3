/*
 * Bottom sheet offering two choices: on creation it hides the soft keyboard, then reports a tap on
 * the first option as 0 and on the second as 1 through selectCallback, leaving dismissal to the
 * caller.
 */
package com.elrevex.minemodule.dialog

import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import android.content.Context
import com.elrevex.minemodule.databinding.MineDialogPublishInputBinding

class DynamicInputDialog(context: Context) : BottomPopupView(context) {

    /**
     * Bound on first access, which happens in onCreate after the popup layout has been inflated
     * into popupImplView.
     */
    private val bindingLazy = lazy { MineDialogPublishInputBinding.bind(popupImplView) }
    private val mBinding by bindingLazy

    var selectCallback: ((Int) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.hideSoftInput(popupImplView)
        mBinding.optionZero.setOnClickListener { onOptionZeroClick(it) }
        mBinding.optionOne.setOnClickListener { onOptionOneClick(it) }
    }

    private fun onOptionZeroClick(view: View) {
        selectCallback?.invoke(0)
    }

    private fun onOptionOneClick(view: View) {
        selectCallback?.invoke(1)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_publish_input
    }
}
