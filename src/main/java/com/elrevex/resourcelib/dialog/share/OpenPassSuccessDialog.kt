/*
 * Shows a centered popup with one image and its name, a user avatar and user name, and a single
 * button. Tapping the button runs the callback from setBtnSureClickListener. bindData writes only
 * through the binding, so a call made before onCreate has no effect. The button handler does not
 * dismiss the popup itself.
 */
package com.elrevex.resourcelib.dialog.share

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.oldprojectmodule.databinding.DialogOpenPassSuccessLayoutBinding
import androidx.core.content.ContextCompat

class OpenPassSuccessDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogOpenPassSuccessLayoutBinding? = null
    private var onBtnSureClickListener: (() -> Unit)? = null

    fun bindData(specialUrl: String, specialName: String, userName: String, headImg: String) {
        binding?.also {
            Glide.with(context).load(specialUrl).into(it.specialImg)
            it.specialName.text = specialName
            Glide.with(context).load(headImg).into(it.headImg)
            it.userName.text = userName
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogOpenPassSuccessLayoutBinding.bind(popupImplView)
        binding?.also {
            // The callback field is read at tap time, so setBtnSureClickListener may be called
            // before or after creation.
            it.btnShare?.setOnClickListener { onSureClick(it) }
        }
    }

    private fun onSureClick(view: View) {
        onBtnSureClickListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_pass_success_layout
    }

    /**
     * Sets the color of the dimmed backdrop behind the popup.
     */
    override fun getShadowBgColor(): Int {
        return ContextCompat.getColor(context, R.color.color_B3_000000)
    }

    fun setBtnSureClickListener(btnSureClickListener: () -> Unit) {
        this.onBtnSureClickListener = btnSureClickListener
    }


}
