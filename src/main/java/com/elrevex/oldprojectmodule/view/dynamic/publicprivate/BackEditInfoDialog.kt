/*
 * Shows a centered confirmation dialog with cancel and confirm actions, created through
 * createInstance with an empty argument bundle. The window styling runs in onViewCreated, because
 * the fragment's dialog and its window exist by then. Cancel and the back key both dismiss the
 * dialog. Confirm only calls the listener set by registerOnSureClickListener and does not close
 * the dialog itself.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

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
import com.elrevex.oldprojectmodule.databinding.CreatorDialogBackEditInfoLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class BackEditInfoDialog : DialogFragment() {
    private lateinit var binding: CreatorDialogBackEditInfoLayoutBinding
    private var onSureListener: (() -> Unit)? = null

    companion object {
        fun createInstance(): BackEditInfoDialog {
            val dialog = BackEditInfoDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.creator_dialog_back_edit_info_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 设置DialogFragment，不能用findViewByid之类的。要用getDialog
         */
        val dialog = dialog
        // Turns off cancel and outside-touch dismissal, so the dialog closes only through the
        // buttons or the back key handled below.
        if (dialog != null) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val window = dialog.window
            val lp = window?.attributes
            lp?.dimAmount = 0.5f
            dialog.window?.setAttributes(lp)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            lp?.apply { flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            lp?.width = DisplayUtils.convertDp2Pixel(300f, requireContext()).toInt()

            // Applied a second time because the dim flag and the width are set on lp after the
            // earlier setAttributes. The 300 dp width is converted to pixels for the current
            // screen density.
            dialog.window?.setAttributes(lp)
            dialog.window?.setGravity(Gravity.CENTER)
        }
        // Handles the back key with dismiss(), since setCancelable(false) blocks the dialog's own
        // back cancel. Returning true consumes the key.
        getDialog()?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            onSureListener?.invoke()
        }


    }

    fun registerOnSureClickListener(onSureListener: () -> Unit) {
        this.onSureListener = onSureListener
    }
}
