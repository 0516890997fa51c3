/*
 * Shows a centered confirmation dialog fragment, 300dp wide, over a half-dimmed background, with a
 * cancel button and a confirm button. Callers build it with createInstance, register a confirm
 * callback with registerOnSureClickListener, and then show it. onCreateView inflates the
 * data-binding layout, and onViewCreated sets up the window and wires the buttons. Cancel and the
 * back key dismiss the dialog, while confirm only runs the callback and leaves the dialog open.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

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
import com.elrevex.oldprojectmodule.databinding.CreatorDialogOpenContentTipLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class OpenContentTipDialog : DialogFragment() {
    /**
     * Null until a callback is registered, and while null the confirm button does nothing.
     */
    private var onSureListener: (() -> Unit)? = null
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so the click wiring can use it
     * directly.
     */
    private lateinit var binding: CreatorDialogOpenContentTipLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.creator_dialog_open_content_tip_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            // The back key is still honoured, through the key listener set below.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val params = window?.attributes
            params?.dimAmount = 0.5f
            window?.attributes = params
            // The window background is fully transparent, so only the layout's own drawing and the
            // 0.5 dim show.
            window?.setBackgroundDrawable(ColorDrawable(0x00000000))
            if (params != null) {
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // Fixed 300dp width
            params?.width = DisplayUtils.convertDp2Pixel(300f, requireContext()).toInt()
            // The dim flag and the width are written onto the same attributes object, so they take
            // effect only when it is assigned back here.
            window?.attributes = params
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

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            onSureListener?.invoke()
        }
    }

    fun registerOnSureClickListener(onSureListener: () -> Unit) {
        this.onSureListener = onSureListener
    }

    companion object {
        fun createInstance(): OpenContentTipDialog {
            return OpenContentTipDialog()
                .apply {
                    arguments = Bundle()
                }
        }
    }

}
