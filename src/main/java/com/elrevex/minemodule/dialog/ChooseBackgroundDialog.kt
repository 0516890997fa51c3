package com.elrevex.minemodule.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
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
import com.elrevex.oldprojectmodule.databinding.MineDialogChooseBackgroundLayoutBinding
import com.elrevex.minemodule.R
import com.valmelio.resourcelib.utils.DisplayUtils

class ChooseBackgroundDialog : DialogFragment() {

    companion object {
        /**
         * Attaches an empty arguments Bundle, and nothing reads from it here.
         */
        fun newInstance(): ChooseBackgroundDialog {
            val dialog = ChooseBackgroundDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }

    interface BackgroundListener {
        fun onEdit()
        fun onCopyright()
    }

    var listener: BackgroundListener? = null
    private lateinit var binding: MineDialogChooseBackgroundLayoutBinding

    /**
     * Any back key event is consumed and dismisses the dialog, while other keys return false so
     * the dialog's default handling goes on.
     */
    private fun onBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mine_dialog_choose_background_layout,
            container,
            false
        )
        return  binding.root

    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog

        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val wlp = dialog.window?.attributes
            wlp?.dimAmount = 0.5f
            // Changes to the attributes object apply only when it is assigned back, so the dim
            // flag and width set below take effect through the second assignment.
            dialog.window?.attributes = wlp
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (wlp != null) {
                wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // The full screen width together with bottom gravity makes the dialog sit as a
            // full-width bar along the bottom edge.
            wlp?.width = DisplayUtils.getScreenWidth(dialog.context)
            dialog.window?.attributes = wlp
            dialog.window?.setGravity(Gravity.BOTTOM)
        }
        dialog?.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
            onBackKey(
                dialog,
                keyCode,
                event
            )
        }
        binding.tvCopyright.setOnClickListener {
            listener?.onCopyright()
        }
        binding.tvEdit.setOnClickListener {
            listener?.onEdit()
        }
        binding.tvCancel.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

}
