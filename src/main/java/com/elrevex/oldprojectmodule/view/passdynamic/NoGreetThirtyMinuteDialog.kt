/*
 * Shows a fixed message dialog as a DialogFragment from a data-bound layout. It cannot be canceled
 * by touch or by the back key's default handling. It is 296dp wide and centered, with a
 * transparent window background and a half-dimmed screen behind it. The back key, the confirm
 * button and the close button each dismiss it the same way.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogNoGreateThirtyMinuteLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class NoGreetThirtyMinuteDialog : DialogFragment() {
    private lateinit var binding: CreatorDialogNoGreateThirtyMinuteLayoutBinding

    companion object {
        /**
         * The instance gets an empty arguments Bundle; nothing is read from it.
         */
        fun createInstance(): NoGreetThirtyMinuteDialog {
            val dialogFragment = NoGreetThirtyMinuteDialog()
            dialogFragment.arguments = Bundle()
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment adds the returned root view to its
        // dialog itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.creator_dialog_no_greate_thirty_minute_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window is changed in onViewCreated, when the dialog and its window exist.
        dialog?.apply {
            // Cancel is turned off, so back is dismissed only by the key listener below.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // lp is the window's attributes object. The dim flag and width are set on it after the
            // first write, so the second write of window.attributes is what applies them.
            val lp = window?.attributes
            lp?.dimAmount = 0.5f //设置背景透明度
            window?.attributes = lp
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            lp?.let { it.flags = it.flags or FLAG_DIM_BEHIND }
            lp?.width = DisplayUtils.convertDp2Pixel(296f, requireContext()).toInt()
            window?.attributes = lp
            window?.setGravity(Gravity.CENTER)
        }
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                // The key action is not checked, so both the press and the release of back reach
                // this branch. Returning true consumes the key; any other key returns false and
                // falls through to default handling.
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    this@NoGreetThirtyMinuteDialog.dismiss()
                    return true
                }
                return false
            }
        })

        // Confirm and close both only dismiss; no result is passed back to the caller.
        binding.tvSure.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
