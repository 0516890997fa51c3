/*
 * Shows a centered popup for confirming a step, with an agreement link. Close and cancel both
 * dismiss it, and the link opens a web screen by route. Sure calls the listener from
 * setOnSureListener and leaves the popup open for the caller to dismiss.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elrevex.resourcelib.utils.Constants
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.creator.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogOpenSalePassLayoutBinding
import com.valmelio.resourcelib.ext.openNewActivity

class OpenSalePassTipDialog(context: Context) : CenterPopupView(context) {

    private var sureListener: (() -> Unit)? = null

    private val binding by lazy {
        CreatorDialogOpenSalePassLayoutBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        // The text set here replaces whatever the layout gives tvXy, and the same view becomes the
        // link's click target.
        binding.tvXy.run {
            text = "《祥瑞创作者服务协议》"
            setOnClickListener {
                onProtocolClick(it)
            }
        }
        binding.tvSure.setOnClickListener {
            onSureClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onProtocolClick(view: View) {
        // The URL is read from Constants on every click and passed under the "webUrl" key to the
        // "/app/WebActivity" route. The popup itself is not dismissed here.
        val data = Bundle()
        data.putString("webUrl", Constants.getCreatorAgreementUrl())
        openNewActivity("/app/WebActivity", data)
    }

    /**
     * A null listener makes the click a no-op, and the popup is never dismissed on this path.
     */
    private fun onSureClick(view: View) {
        sureListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_open_sale_pass_layout
    }

    fun setOnSureListener(openSalePassTipListener: () -> Unit) {
        this.sureListener = openSalePassTipListener
    }
}
