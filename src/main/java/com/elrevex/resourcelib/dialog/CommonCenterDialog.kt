/*
 * A centred confirm dialog with a title and cancel and sure buttons. The text setters return the
 * dialog so calls can be chained. They write through a binding that onCreate sets, so before
 * onCreate they change nothing. Either button dismisses the dialog before it runs its action.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogCommonCenterLayoutBinding

class CommonCenterDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogCommonCenterLayoutBinding? = null
    private var cancelAction: (() -> Unit)? = null
    private var sureAction: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonCenterLayoutBinding.bind(popupImplView)
        binding?.cancelView?.setOnClickListener(this::onCancelClick)
        binding?.sureView?.setOnClickListener(this::onSureClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        cancelAction?.invoke()
    }

    private fun onSureClick(view: View) {
        dismiss()
        sureAction?.invoke()
    }

    fun setTitle(str: String): CommonCenterDialog {
        binding?.titleView?.text = str
        return this
    }

    fun setCancelText(value: String): CommonCenterDialog {
        binding?.cancelView?.text = value
        return this
    }

    fun setSureText(value: String): CommonCenterDialog {
        binding?.sureView?.text = value
        return this
    }

    /**
     * Both actions must be supplied, and they replace any earlier pair. Each one runs only after
     * dismiss has been called, and only from its own button.
     */
    fun setClickListeners(cancelClickListener: (() -> Unit) , sureClickListener: (() -> Unit)) {
        this.cancelAction = cancelClickListener
        this.sureAction = sureClickListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_center_layout
    }
}
