/*
 * A bottom-anchored dialog that asks for one account or link text and hands it back through a
 * listener. The "title" argument, stored by createInstance, is read in onViewCreated and drives
 * the label, the input hint and, for the phone-number title, a numeric keyboard with a length
 * limit. The confirm button passes the raw text to onSureListener only when it is not empty.
 */
package com.elrevex.oldprojectmodule.view.personinfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogEditLinkLayoutBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class EditLinkDialog : DialogFragment() {

    private lateinit var binding: MineDialogEditLinkLayoutBinding

    companion object {
        /**
         * The title goes into the arguments bundle under the key "title", which onViewCreated
         * reads back.
         */
        fun createInstance(title: String): EditLinkDialog {
            val dialog = EditLinkDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.mine_dialog_edit_link_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            // Turning off cancelling blocks the default back and outside-touch dismissal, so the
            // key listener and close icon below are the ways out.
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            val dialogWindow = dialog!!.window
            val lp = dialogWindow?.attributes
            lp?.dimAmount = 0.5f
            dialogWindow?.attributes = lp
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dim flag and width are set on lp after the first assignment, so the second
            // assignment below is what applies them.
            lp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
            // Full screen width plus bottom gravity makes the window span the bottom edge.
            lp?.width = DisplayUtils.getScreenWidth(BaseApplication.instance)
            dialogWindow?.attributes = lp
            dialogWindow?.setGravity(Gravity.BOTTOM)
        }
        // 设置物理键监听
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back key so the dialog is dismissed here instead of
                // the event passing on.
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        val title = arguments?.getString("title")
        // For the phone-number title the field takes digits only and stops at 11 characters.
        if (title == "手机号") {
            binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
            //限制长度
            val maxLength = 11
            binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        binding.tvName.text = title
        // For any title not listed, such as "ABC", the hint becomes "你的ABC". For "其他" it is empty,
        // so the field shows only "请输入".
        val hint = when (title) {
            "快手", "小红书", "QQ音乐", "汽水音乐", "网易云" -> {
                "你的${title}个人主站地址"
            }
            "其他" -> {
                ""
            }
            else -> {
                "你的${title}"
            }
        }
        binding.etInput.hint = "请输入${hint}"
        binding.tvSure.setOnClickListener {
            val inputText = binding.etInput.text.toString()
            // The text is not trimmed, so input made only of spaces still passes. An empty field
            // reuses the hint in the toast and returns without calling the listener.
            if (TextUtils.isEmpty(inputText)) {
                ToastUtils.showToast(context, "请输入$hint")
                return@setOnClickListener
            }
            // The dialog does not dismiss itself after confirming.
            onSureListener?.onSure(inputText)
        }
    }

    /**
     * Stays null unless the caller sets it, and then confirming does nothing beyond the empty
     * check.
     */
    var onSureListener: OnSureListener? = null

    interface OnSureListener {
        fun onSure(account: String)
    }
}
