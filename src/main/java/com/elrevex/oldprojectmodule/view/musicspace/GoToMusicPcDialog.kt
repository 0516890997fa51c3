/*
 * Bottom-sheet popup whose close icon dismisses it and whose scan icon calls the callback set
 * through registerListener. If no callback is registered, the scan tap does nothing, and the popup
 * never dismisses itself on that tap.
 */
package com.elrevex.oldprojectmodule.view.musicspace

import android.content.Context

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogMusicianPcBinding
import com.lxj.xpopup.core.BottomPopupView

class GoToMusicPcDialog(context: Context) : BottomPopupView(context) {

    private var onSureClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_musician_pc
    }

    private val mBinding by lazy { MineDialogMusicianPcBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        this.mBinding.ivClose.setOnClickListener { dismiss() }
        this.mBinding.ivScan.setOnClickListener {
            onSureClickListener?.invoke()
        }
    }


    fun registerListener(sureClickListener: () -> Unit){
        this.onSureClickListener=sureClickListener
    }
}
