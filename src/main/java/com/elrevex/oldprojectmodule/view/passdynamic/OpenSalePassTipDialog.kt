package com.elrevex.oldprojectmodule.view.passdynamic

import android.content.Context
import android.os.Bundle
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogOpenSalePassLayoutBinding
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

/**
 * Shows a centered popup with cancel and close buttons that dismiss it, a fixed agreement text,
 * and a confirm button. Tapping the text opens a route with a web address, and confirm only runs
 * the callback passed to registerListener, without dismissing the popup.
 */
class OpenSalePassTipDialog(context: Context) : CenterPopupView(context) {

    private var openSalePassTipListener: (() -> Unit)? = null
    /**
     * The binding is lazy, so bind runs on first use in onCreate, once popupImplView has been
     * inflated.
     */
    private val mBinding by lazy {
        CreatorDialogOpenSalePassLayoutBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.creator_dialog_open_sale_pass_layout

    override fun onCreate() {
        super.onCreate()

        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvXy.run {
            text = "\u300a\u7425\u73c0\u521b\u4f5c\u8005\u670d\u52a1\u534f\u8bae\u300b"
            this.setOnClickListener {
                val bundle = Bundle()
                // The constant address goes under the webUrl key for the route opened on the next
                // line.
                bundle.putString("webUrl", Constants.H5_PROTOCOL_FOR_CREATOR_SERVICES)
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            }
        }
        mBinding.tvSure.setOnClickListener {
            openSalePassTipListener?.invoke()
        }
    }

    fun registerListener(openSalePassTipListener: () -> Unit) {
        this.openSalePassTipListener = openSalePassTipListener
    }

}
