/*
 * Shows a centered popup with two images, two names and a share button, over a shadow colour from
 * the resource library. The binding is created in onCreate from the popup's inflated view, so
 * setDisplayInfo has an effect only after the popup has been created. Tapping share runs the
 * callback set through registerOnBtnShareClickListener.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.content.Context
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.DialogOpenPassSuccessLayoutBinding
import com.lxj.xpopup.core.CenterPopupView

class OpenPassSuccessDialog(context: Context) : CenterPopupView(context) {

    private var btnSureClickListener: (() -> Unit)? = null
    private var mBinding: DialogOpenPassSuccessLayoutBinding? = null
    override fun getImplLayoutId()= R.layout.dialog_open_pass_success_layout

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogOpenPassSuccessLayoutBinding.bind(popupImplView)

        mBinding?.btnShare?.setOnClickListener{
            btnSureClickListener?.invoke()
        }
    }

    override fun getShadowBgColor(): Int {
        return ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_B3_000000)
    }

    fun registerOnBtnShareClickListener(btnSureClickListener: () -> Unit) {
        this.btnSureClickListener = btnSureClickListener
    }

    fun setDisplayInfo(specialUrl: String, specialName: String, userName: String, headImg: String) {
        // Before onCreate the binding is still null, so an earlier call silently does nothing.
        val binding = mBinding ?: return
        // Glide loads the images asynchronously, using the popup's context.
        Glide.with(context).load(specialUrl).into(binding.specialImg)
        binding.specialName.text = specialName
        Glide.with(context).load(headImg).into(binding.headImg)
        binding.userName.text = userName
    }

}
