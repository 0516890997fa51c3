/*
 * Shows a full-width bottom dialog with three choices: two call onSureListener's upload or aiPic,
 * and cancel dismisses. The caller creates it with createInstance and must assign onSureListener
 * itself; if the listener is null, the two choices do nothing. The dialog stays open after either
 * callback, so the listener decides when to dismiss it.
 */
package com.elrevex.oldprojectmodule.view.personinfo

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
import com.elrevex.oldprojectmodule.databinding.MineDialogChooseBackgroundLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class ChooseBackgroundDialog : DialogFragment() {

    private lateinit var binding: MineDialogChooseBackgroundLayoutBinding
    /**
     * Not kept in arguments, so a fragment recreated by the system has a null listener until it is
     * set again.
     */
    var onSureListener: OnSureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mine_dialog_choose_background_layout,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // Attributes are written back here and again further down, because the flag and width
            // changes come after this first write.
            val attributes = window?.attributes
            attributes?.dimAmount = 0.5f
            window?.attributes = attributes
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }// 使背景变暗必须
            // The width equals the screen width, so together with the bottom gravity the dialog
            // fills the bottom edge.
            attributes?.width = DisplayUtils.getScreenWidth(context)
            window?.attributes = attributes
            window?.setGravity(Gravity.BOTTOM)
        }

        // Returning true consumes the back key after dismissing; every other key falls through to
        // default handling.
        dialog?.setOnKeyListener { _, _, event ->
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }
        // tvCopyright is bound to upload and tvEdit to aiPic.
        binding.tvCopyright.setOnClickListener {
            onSureListener?.upload()
        }
        binding.tvEdit.setOnClickListener {
            onSureListener?.aiPic()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface OnSureListener {
        fun upload()
        fun aiPic()
    }

    /**
     * The bundle is empty; nothing is read from arguments.
     */
    companion object {
        fun createInstance(
        ): ChooseBackgroundDialog {
            return ChooseBackgroundDialog()
                .apply {
                    val bundle = Bundle()
                    arguments = bundle
                }
        }
    }
}
