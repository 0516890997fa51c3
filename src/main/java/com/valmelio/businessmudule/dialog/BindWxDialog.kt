/*
 * Centered DialogFragment, built with data binding, that shows a 300dp-wide panel over a dimmed
 * window with a transparent background. The confirm button only calls onOpenListener and leaves
 * the dialog open. The close icon and the Back key dismiss the dialog. Instances are made through
 * createInstance, which attaches an empty arguments Bundle.
 */
package com.valmelio.businessmudule.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessMineDialogBindWxLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class BindWxDialog : DialogFragment() {
    companion object{
        fun createInstance(): BindWxDialog{
            val binDialog = BindWxDialog()

            val arguments = Bundle()
            binDialog.arguments = arguments
            return binDialog
        }
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it.
     */
    private lateinit var binding: BusinessMineDialogBindWxLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.business_mine_dialog_bind_wx_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // The attributes are changed and then written back to the window so the changes take
            // effect.
            val params = window?.attributes
            params?.dimAmount = 0.5f
            dialog?.window?.attributes = params
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // FLAG_DIM_BEHIND is needed for the 0.5 dimAmount to darken what is behind the dialog.
            params?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            // 300dp is converted to pixels and truncated to an Int.
            params?.width = DisplayUtils.convertDp2Pixel(300f,requireContext()).toInt()
            dialog?.window?.attributes = params
            dialog?.window?.setGravity(Gravity.CENTER)
        }

        dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener  if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            }else{
                false
            }
        }

        binding.tvSure.setOnClickListener {
            onOpenListener?.open()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Null by default, so tapping confirm then does nothing.
     */
    var onOpenListener:OnOpenListener? = null

    interface OnOpenListener {
        fun open()
    }
}
