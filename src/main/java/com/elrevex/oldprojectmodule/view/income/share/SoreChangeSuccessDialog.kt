/*
 * Shows a fixed confirmation layout as a centered, 300dp-wide dialog over a dimmed,
 * transparent-background window. Tapping outside does not close it, but the back key, the confirm
 * button and the close icon each dismiss it. Window setup runs in onViewCreated, where the
 * fragment's dialog is available. createInstance returns instances with empty arguments.
 */
package com.elrevex.oldprojectmodule.view.income.share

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
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogScoreChangeSuccessLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class SoreChangeSuccessDialog : DialogFragment() {
    private lateinit var binding: MineDialogScoreChangeSuccessLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the DialogFragment puts the returned root into
        // its dialog itself.
        binding = DataBindingUtil.inflate<MineDialogScoreChangeSuccessLayoutBinding>(
            inflater,
            R.layout.mine_dialog_score_change_success_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置背景透明
        dialog?.apply {
            this.setCancelable(false)
            setCanceledOnTouchOutside(false)
            // attributes is null when there is no window, and then the dim, flag and width steps
            // are skipped.
            val attributes = window?.attributes
            attributes?.dimAmount = 0.5f
            window?.attributes = attributes
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (attributes != null) {
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // Converts 300dp to pixels for the device density, so it is 600px at density 2.0;
                // toInt drops any fraction.
                val width =
                    DisplayUtils.convertDp2Pixel(300f, requireContext())
                attributes.width = width.toInt()
            }
            // Written back again so that the dim flag and the width set above take effect.
            window?.attributes = attributes
            window?.setGravity(Gravity.CENTER)
        }
        //监听返回键
        this.dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                // Because the dialog is not cancelable, the back key would otherwise be ignored.
                // This dismisses the dialog and consumes the event, while other keys return false
                // and keep their default handling.
                dismiss()
                true
            } else {
                false
            }
        }
        binding.tvSure.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }

    }

    companion object {
        fun createInstance(): SoreChangeSuccessDialog {
            return SoreChangeSuccessDialog().apply { arguments = Bundle() }
        }
    }
}
