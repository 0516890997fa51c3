/*
 * Shows a centered message with a close icon and two buttons. Each button dismisses the dialog and
 * then runs its optional listener. The dismiss override records the closing in dismissed, which
 * getSafeActivity checks before handing out the host Activity.
 */
package com.elrevex.resourcelib.dialog

import android.app.Activity
import android.content.Context
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogOffLineMsgLayoutBinding

class OffLineMsgDialog(context: Context) : CenterPopupView(context) {

    var binding: DialogOffLineMsgLayoutBinding? = null

    /**
     * 左按钮点击事件
     */
    private var leftClickListener: (() -> Unit)? = null

    /**
     * 右按钮点击事件
     */
    private var rightClickListener: (() -> Unit)? = null

    var dismissed = false

    /**
     * The flag is set before the base dismiss runs, so every path that closes the dialog marks it,
     * including the close icon and both buttons.
     */
    override fun dismiss() {
        dismissed = true
        super.dismiss()
    }

    /**
     * Returns null once dismiss has been called. Otherwise it casts the context, so the dialog
     * must be built with an Activity.
     */
    fun getSafeActivity(): Activity? {
        if (dismissed) {
            return null
        }
        return context as Activity
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogOffLineMsgLayoutBinding.bind(popupImplView)
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }

        binding?.leftButton?.setOnClickListener {
            dismiss()
            leftClickListener?.invoke()
        }
        binding?.rightButton?.setOnClickListener {
            dismiss()
            rightClickListener?.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_off_line_msg_layout
    }

    fun setContent(content: String): OffLineMsgDialog {
        // This only takes effect after onCreate has bound the views. Earlier calls leave the text
        // unset.
        binding?.contentText?.text = content

        return this
    }

    fun setOnBtnLeftClickListener(onBtnLeftClickListener: () -> Unit): OffLineMsgDialog {
        leftClickListener = onBtnLeftClickListener

        return this
    }

    fun setOnBtnRightClickListener(onBtnRightClickListener: () -> Unit): OffLineMsgDialog {
        rightClickListener = onBtnRightClickListener

        return this
    }
}
