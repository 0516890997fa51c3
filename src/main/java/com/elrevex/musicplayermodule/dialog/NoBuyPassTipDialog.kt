/*
 * Shows a fixed-width, centred modal prompt with two buttons whose taps are passed on to a
 * caller-supplied OnSureListener. createInstance builds it, and onCreateView inflates the
 * data-bound layout. onViewCreated then styles the dialog window and wires up the back key and the
 * buttons, which relies on binding already being set.
 */
package com.elrevex.musicplayermodule.dialog

import android.content.DialogInterface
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
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.databinding.MusicDialogNoBuyPassTipLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 未购买提示弹窗
 */
class NoBuyPassTipDialog : DialogFragment() {

    /**
     * Held only in memory, not in arguments, so a fragment the system recreates starts with it
     * null and button taps then do nothing.
     */
    var onSureListener: OnSureListener? = null
    private lateinit var binding: MusicDialogNoBuyPassTipLayoutBinding

    interface OnSureListener {
        fun sure()
        fun cancel()
    }

    companion object {
        fun createInstance(): NoBuyPassTipDialog {
            return NoBuyPassTipDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.music_dialog_no_buy_pass_tip_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog
        if (dialog != null) {
            // With cancel disabled, neither the back key nor an outside touch closes the dialog by
            // itself; the key listener below restores back-to-dismiss.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            val attributes = window?.attributes
            attributes?.dimAmount = 0.5f
            dialog.window?.attributes = attributes
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            attributes?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            attributes?.width = DisplayUtils.convertDp2Pixel(320f, requireContext()).toInt()
            // The flags and width were changed after the earlier assignment, so the attributes are
            // set again for those changes to reach the window.
            dialog.window?.attributes = attributes
            dialog.window?.setGravity(Gravity.CENTER)
        }

        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@OnKeyListener true
            }
            false
        })

        // Neither button dismisses the dialog, so the listener must do that if it is wanted.
        binding.tvCancel.setOnClickListener {
            onSureListener?.cancel()
        }

        binding.tvSure.setOnClickListener {
            onSureListener?.sure()
        }
    }
}
