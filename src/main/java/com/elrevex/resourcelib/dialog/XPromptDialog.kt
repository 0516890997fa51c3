/*
 * Configurable centered prompt with a title, an optional content title, content text, and either a
 * single confirm button or a pair of left and right buttons. Every setter returns this for
 * chaining and writes straight into the bound views, so a chain only takes effect after onCreate
 * has bound the layout. setButtonStyle switches from the confirm button to the two-button row. All
 * four click handlers dismiss the popup before invoking their optional callback, and the close
 * icon maps to the cancel callback.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import androidx.core.content.ContextCompat
import com.elrevex.resourcelib.databinding.DialogXPromptContentLayoutBinding

class XPromptDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogXPromptContentLayoutBinding? = null

    /**
     * One optional callback per clickable: close icon, confirm, left and right. A null callback
     * means the tap only dismisses.
     */
    private var cancelClickListener: (() -> Unit)? = null
    private var confirmClickListener: (() -> Unit)? = null
    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_x_prompt_content_layout

    fun setTitle(title: String): XPromptDialog {
        binding?.titleText?.text = title
        return this
    }

    fun setContent(
        content: String,
        textSize: Float,
        @ColorRes textColor: Int
    ): XPromptDialog {
        binding?.let {
            it.contentText.run {
                text = content
                // TextView.setTextSize(Float) interprets the value in sp.
                setTextSize(textSize)
                // textColor is a color resource ID resolved through ContextCompat, not an ARGB
                // value.
                setTextColor(ContextCompat.getColor(this@XPromptDialog.context, textColor))
            }
        }
        return this
    }

    fun setContentTitle(
        contentTitle: String,
        textSize: Float,
        @ColorRes textColor: Int
    ): XPromptDialog {
        binding?.let {
            it.contentTitleText.run {
                text = contentTitle
                setTextSize(textSize)
                setTextColor(ContextCompat.getColor(this@XPromptDialog.context, textColor))
            }
        }
        // An empty content title hides the view with GONE so it takes no space; any non-empty
        // title makes it visible.
        binding?.contentTitleText?.visibility =
            if (!TextUtils.isEmpty(contentTitle)) View.VISIBLE else View.GONE
        return this
    }


    fun setButtonStyle(
        leftBtnName: String,
        rightBtnName: String,
        textSize: Float,
        @ColorRes leftTextColor: Int,
        @ColorRes rightTextColor: Int,
        @DrawableRes leftBackground: Int,
        @DrawableRes rightBackground: Int
    ): XPromptDialog {
        // This is the only switch into two-button mode, and no method here switches back to the
        // single confirm button.
        binding?.confirmButton?.visibility = View.GONE
        binding?.doubleButtonLayout?.visibility = View.VISIBLE

        binding?.leftButton?.run {
            text = leftBtnName
            setTextSize(textSize)
            setTextColor(ContextCompat.getColor(this@XPromptDialog.context, leftTextColor))
            setBackgroundResource(leftBackground)
        }
        binding?.rightButton?.run {
            text = rightBtnName
            setTextSize(textSize)
            setTextColor(ContextCompat.getColor(this@XPromptDialog.context, rightTextColor))
            setBackgroundResource(rightBackground)
        }

        return this
    }

    fun setOnCancelClickListener(onBtnCancelClickListener: () -> Unit): XPromptDialog {
        this.cancelClickListener = onBtnCancelClickListener
        return this
    }

    private fun onCancelClick(view: View) {
        // dismiss is called first, so the callback runs after the popup has started closing.
        dismiss()
        cancelClickListener?.invoke()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        confirmClickListener?.invoke()
    }

    private fun onLeftClick(view: View) {
        dismiss()
        leftClickListener?.invoke()
    }

    private fun onRightClick(view: View) {
        dismiss()
        rightClickListener?.invoke()
    }

    fun setOnConfirmClickListener(onBtnConfirmClickListener: () -> Unit): XPromptDialog {
        this.confirmClickListener = onBtnConfirmClickListener
        return this
    }

    fun setOnLeftClickListener(onBtnLeftClickListener: () -> Unit): XPromptDialog {
        this.leftClickListener = onBtnLeftClickListener
        return this
    }

    fun setOnRightClickListener(onBtnRightClickListener: () -> Unit): XPromptDialog {
        this.rightClickListener = onBtnRightClickListener
        return this
    }

    override fun onCreate() {
        super.onCreate()

        binding = DialogXPromptContentLayoutBinding.bind(popupImplView)
        // The close icon shares onCancelClick, so closing fires cancelClickListener.
        binding?.closeIcon?.setOnClickListener(this::onCancelClick)
        binding?.confirmButton?.setOnClickListener(this::onConfirmClick)
        // Left and right are wired even while their row is hidden; they only become reachable
        // after setButtonStyle.
        binding?.leftButton?.setOnClickListener(this::onLeftClick)
        binding?.rightButton?.setOnClickListener(this::onRightClick)
    }
}
