/*
 * Presents a centred, 320 dp wide modal notice whose sure and cancel buttons report to an optional
 * OnSureListener. The layout is inflated through data binding in onCreateView. onViewCreated runs
 * afterwards, configures the window and attaches the handlers using that binding.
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
import com.elrevex.musicplayermodule.databinding.MusicDialogTryListenThirtyTipLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 试听提示弹窗
 */
class TryListenThirtyTipDialog : DialogFragment() {

    /**
     * Assign it before the user can tap; it is not restored if the fragment is recreated, which
     * leaves the ?. calls without effect.
     */
    var onSureListener: OnSureListener? = null
    private lateinit var binding: MusicDialogTryListenThirtyTipLayoutBinding

    interface OnSureListener {
        fun sure()
        fun cancel()
    }

    companion object {
        fun createInstance(): TryListenThirtyTipDialog {
            return TryListenThirtyTipDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.music_dialog_try_listen_thirty_tip_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog
        if (dialog != null) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            val attributes = window?.attributes
            attributes?.dimAmount = 0.5f
            dialog.window?.attributes = attributes
            // A colour value of 0 is fully transparent, so only the inflated layout is drawn over
            // the dimmed screen.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            attributes?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            // The toInt call drops any fractional pixel from the converted 320 dp width.
            attributes?.width = DisplayUtils.convertDp2Pixel(320f, requireContext()).toInt()
            dialog.window?.attributes = attributes
            dialog.window?.setGravity(Gravity.CENTER)
        }

        // Returning true consumes the back key, so it dismisses the dialog without calling either
        // listener method; other keys pass through.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@OnKeyListener true
            }
            false
        })

        binding.tvCancel.setOnClickListener {
            onSureListener?.cancel()
        }

        binding.tvSure.setOnClickListener {
            onSureListener?.sure()
        }
    }
}
