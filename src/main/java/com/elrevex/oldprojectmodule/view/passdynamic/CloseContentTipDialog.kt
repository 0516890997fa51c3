/*
 * Shows a centered confirmation dialog with cancel and confirm buttons. createInstance builds it
 * with an empty arguments Bundle, and the caller registers the confirm action through
 * registerOnSureClickListener. onCreateView inflates the binding that onViewCreated then uses to
 * style the window and wire the buttons. Cancel and the back key dismiss the dialog, while confirm
 * only runs the registered callback.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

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
import com.elrevex.oldprojectmodule.databinding.CreatorDialogCloseTipLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class CloseContentTipDialog : DialogFragment() {
    companion object {
        fun createInstance(): CloseContentTipDialog {
            val dialog = CloseContentTipDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }

    private lateinit var binding: CreatorDialogCloseTipLayoutBinding

    private var onSureListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before onViewCreated, which reads the lateinit binding and would throw if
        // it were unset.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.creator_dialog_close_tip_layout, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            // Default cancel and outside-touch handling are turned off, so the back key is handled
            // by the key listener below.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            val lp = window?.attributes
            lp?.dimAmount = 0.5f
            window?.attributes = lp
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dim flag and a width of 300dp take effect only because lp is assigned back to
            // the window afterwards; at density 3 the width is 900px.
            lp?.run {
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                width =
                    DisplayUtils.convertDp2Pixel(300f, requireContext()).toInt()
            }
            window?.attributes = lp
            window?.setGravity(Gravity.CENTER)
        }
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // The dialog stays open, so the callback must dismiss it if needed; with no callback
            // registered, the tap does nothing.
            onSureListener?.invoke()
        }
    }

    /**
     * 注册确认按钮回调
     */
    fun registerOnSureClickListener(onSureListener: () -> Unit) {
        // A later call replaces the earlier callback, since only one is kept.
        this.onSureListener = onSureListener
    }
}
