/*
 * Shows a full-width bottom dialog that displays a title and an editable link taken from its
 * arguments, with sure, delete and close actions. createInstance stores the two strings under the
 * keys "title" and "link", which onViewCreated reads back. The dialog ignores outside touches and
 * normal cancel, but the back key and the close icon still dismiss it. Sure and delete only call
 * onSureListener, so that listener, assigned by the caller after creation, decides whether to
 * close the dialog.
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
import com.elrevex.oldprojectmodule.databinding.MineDialogChangeLinkLayoutBinding
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class EditChangeLinkDialog : DialogFragment() {

    private lateinit var binding: MineDialogChangeLinkLayoutBinding
    /**
     * A plain field, so it is lost when the system recreates the fragment and must be set again.
     */
    var onSureListener: OnSureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mine_dialog_change_link_layout,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Cancel is off, but the key listener below still closes the dialog on back.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Attributes are written back twice because the flag and width change after the first
            // write.
            val attributes = window?.attributes
            attributes?.dimAmount = 0.5f
            window?.attributes = attributes
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }// 使背景变暗必须
            // Screen width comes from the application instance rather than the dialog's context.
            attributes?.width = DisplayUtils.getScreenWidth(BaseApplication.instance)
            window?.attributes = attributes
            window?.setGravity(Gravity.BOTTOM)
        }

        // Back is consumed after dismissing; all other keys keep default handling.
        dialog?.setOnKeyListener { _, _, event ->
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Without arguments both values are null, leaving the title text and the input empty.
        val title = arguments?.getString("title")
        val link = arguments?.getString("link")
        binding.tvName.text = title
        binding.tvInput.setText(link)
        binding.tvSure.setOnClickListener {
            // onSure gets no arguments, so the text typed into tvInput is not passed to the
            // listener.
            onSureListener?.onSure()
        }
        binding.tvDelete.setOnClickListener {
            // onDelete is always called with an empty string.
            onSureListener?.onDelete("")
        }
    }

    interface OnSureListener {
        fun onSure()
        fun onDelete(account: String)
    }

    companion object {
        fun createInstance(
            title: String, link: String
        ): EditChangeLinkDialog {
            return EditChangeLinkDialog()
                .apply {
                    val bundle = Bundle()
                    // These keys must match the ones read in onViewCreated.
                    bundle.putString("title", title)
                    bundle.putString("link", link)
                    arguments = bundle
                }
        }
    }
}
