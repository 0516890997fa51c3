/*
 * Shows a bottom-anchored dialog with cancel, share, creator and pass actions, and hands the last
 * three to the caller through OnSureListener. createInstance builds it with an empty argument
 * bundle, onCreateView inflates the data-binding layout, and onViewCreated then styles the window
 * and wires the clicks, so binding must exist before any listener is set. Only cancel and the back
 * key close the dialog; the other three actions leave it open.
 */
package com.elrevex.musicplayermodule.dialog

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
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.databinding.MusicDialogMusicChooseLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class MusicChooseDialog : DialogFragment() {

    /**
     * The caller sets this before the user taps; while it is null, share, creator and pass do
     * nothing.
     */
    var onSureListener: OnSureListener? = null
    private lateinit var binding: MusicDialogMusicChooseLayoutBinding

    companion object {
        fun createInstance(): MusicChooseDialog {
            val dialog = MusicChooseDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.music_dialog_music_choose_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //调整dialog的宽高
        val dialog = dialog
        if (dialog != null) {
            // Outside taps and normal cancelling are turned off, so the back key reaches the key
            // listener below, which dismisses the dialog itself.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            var params = dialog.window?.attributes
            params?.dimAmount = 0.5f
            dialog.window?.attributes = params
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            params?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            // Full screen width, together with the BOTTOM gravity set next, makes the dialog span
            // the bottom edge over a half-dimmed screen.
            params?.width = DisplayUtils.getScreenWidth(dialog.context)
            dialog.window?.attributes = params
            dialog.window?.setGravity(Gravity.BOTTOM)
        }
        getDialog()?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                //监听返回键的处理
                dismiss()
                true
            } else {
                false
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvShare.setOnClickListener {
            onSureListener?.share()
        }

        binding.tvCreator.setOnClickListener {
            onSureListener?.creator()
        }
        binding.tvPass.setOnClickListener {
            onSureListener?.pass()
        }
    }

    interface OnSureListener {
        fun share()
        fun creator()
        fun pass()
    }
}
