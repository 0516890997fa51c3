/*
 * A bottom popup that shows a pass key in an input field, with a copy button and a close button.
 * setPassKey writes the key into the input, but only after onCreate has bound the layout. Copy
 * reads the field's current text and copies it to the clipboard through the application context,
 * then shows a success toast. An empty field makes copy return early, with no copy and no toast.
 * Close only dismisses the popup.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import android.text.TextUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogGiveAwayPassLayoutBinding
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.copyToClipBoard

class GiveAwayPassDialog(context: Context):BottomPopupView(context) {

    private var mBinding: BusinessDialogGiveAwayPassLayoutBinding?=null

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_give_away_pass_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding= BusinessDialogGiveAwayPassLayoutBinding.bind(popupImplView)
        mBinding?.btnCopy?.setOnClickListener {
            val content = mBinding?.inputView?.text?.toString()?:""
            if (TextUtils.isEmpty(content)) return@setOnClickListener
            context.applicationContext.copyToClipBoard(content)
            Toaster.show(context.applicationContext.getResourceString(com.valmelio.resourcelib.R.string.give_away_pass_dialog_cupy_success))
        }
        mBinding?.btnClose?.setOnClickListener {
            this.dismiss()
        }
    }

    fun setPassKey(key:String){
        mBinding?.inputView?.setText(key)
    }
}
