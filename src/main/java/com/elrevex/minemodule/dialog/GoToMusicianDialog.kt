/*
 * Bottom sheet that fills its text from Constants.getGoToMusicianContent() and wires three action
 * views and a close button. All three actions call the same actionCallback with no argument, so
 * the caller cannot tell which was tapped; only close dismisses the sheet.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.utils.Constants
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MineGoToMusicianBinding

class GoToMusicianDialog(context: Context) : BottomPopupView(context) {

    private val bindingLazy = lazy { MineGoToMusicianBinding.bind(popupImplView) }
    private val mBinding by bindingLazy

    var actionCallback: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBinding.actionOne.setOnClickListener { onActionOneClick(it) }
        mBinding.actionTwo.setOnClickListener { onActionTwoClick(it) }
        mBinding.actionThree.setOnClickListener { onActionThreeClick(it) }
        mBinding.tvContent.text = Constants.getGoToMusicianContent()
        mBinding.close.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Shares actionCallback with the other two actions and does nothing while the callback is
     * unset.
     */
    private fun onActionOneClick(view: View) {
        actionCallback?.invoke()
    }

    private fun onActionTwoClick(view: View) {
        actionCallback?.invoke()
    }

    private fun onActionThreeClick(view: View) {
        actionCallback?.invoke()
    }

    private fun onCloseClick(view: View){
        dismiss()
    }

    override fun getImplLayoutId() = R.layout.mine_go_to_musician
}
