/*
 * Shows a centered, non-cancelable confirmation dialog after a withdrawal, with its message chosen
 * by an integer type. Callers build it through createInstance, which stores the type in the
 * fragment arguments. onCreateView inflates the data-bound layout, and onViewCreated then styles
 * the window, makes the back key and both buttons dismiss it, and picks the message from the
 * stored type.
 */
package com.elrevex.oldprojectmodule.view.withdraw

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
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogWithdrawSuccessLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class WithdrawSuccessDialog : DialogFragment() {

    companion object {
        /**
         * Keeping the type in arguments rather than a field preserves it when the fragment is
         * recreated, so the message survives a configuration change.
         */
        fun createInstance(chooseType: Int): WithdrawSuccessDialog {
            return WithdrawSuccessDialog().also {
                it.arguments = Bundle().apply {
                    putInt("chooseType", chooseType)
                }
            }
        }
    }

    private lateinit var binding: MineDialogWithdrawSuccessLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_dialog_withdraw_success_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog

        dialog?.apply {
            // Default back and outside-touch cancelling are off, so the key listener below is what
            // closes the dialog on back.
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)

            val window = this.window
            val lp = window?.attributes
            lp?.dimAmount = 0.5f

            this.window?.attributes = lp
            this.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
            if (lp != null) {
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // 300 dp is converted to pixels for the current density; the reassignment below pushes
            // the changed width and dim flag to the window.
            lp?.width = DisplayUtils.convertDp2Pixel(300f, requireContext()).toInt()
            this.window?.attributes = lp
            this.window?.setGravity(Gravity.CENTER)
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }

        binding.apply {
            // If the key is absent, getInt gives 0. If arguments are null, the value is null and
            // no case matches, as with any value outside 0 to 2, so tvContent keeps the layout's
            // own text.
            val chooseType = arguments?.getInt("chooseType")

            when(chooseType) {
                0-> {
                    tvContent.setText(getString(com.valmelio.resourcelib.R.string.mine_withdraw_wx_success_tip))
                }
                1-> {
                    tvContent.setText(getString(com.valmelio.resourcelib.R.string.mine_withdraw_alipay_success_tip))
                }
                2-> {
                    tvContent.setText(getString(com.valmelio.resourcelib.R.string.mine_withdraw_card_success_tip))
                }
            }

            tvSure.setOnClickListener {
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

}
