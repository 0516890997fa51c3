/*
 * A centred prompt dialog with a title, styled content text, up to three buttons and a close view.
 * Setters write straight into the bound views and return the dialog for chaining, except the two
 * listener setters. The binding is set only in onCreate, so setters called before that change
 * nothing. The primary and secondary buttons both run primaryListener and the tertiary button runs
 * tertiaryListener, each after dismissing. The close view only dismisses.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogCommonPromptLayoutBinding

class CommonPromptDialog(
    context: Context
) : CenterPopupView(context) {

    private var binding: DialogCommonPromptLayoutBinding? = null
    private var tertiaryListener: (() -> Unit)? = null
    private var primaryListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonPromptLayoutBinding.bind(popupImplView)
        binding?.primaryButton?.setOnClickListener(this::onPrimaryClick)
        binding?.secondaryButton?.setOnClickListener(this::onSecondaryClick)
        binding?.tertiaryButton?.setOnClickListener(this::onTertiaryClick)
        binding?.closeView?.setOnClickListener(this::onCloseClick)
    }

    private fun onPrimaryClick(view: View) {
        dismiss()
        primaryListener?.invoke()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
        // Shares the primary listener, since the dialog has no separate secondary listener.
        primaryListener?.invoke()
    }

    private fun onTertiaryClick(view: View) {
        dismiss()
        tertiaryListener?.invoke()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setTitle(title: String): CommonPromptDialog {
        binding?.titleView?.text = title
        return this
    }

    fun setContentSequence(content: CharSequence): CommonPromptDialog {
        binding?.contentView?.text = content
        return this
    }

    fun setContentText(content: String): CommonPromptDialog {
        binding?.contentView?.text = content
        return this
    }

    fun setContentTextSize(f: Float): CommonPromptDialog {
        // The Kotlin property calls setTextSize(float), so f is read in scaled pixels.
        binding?.contentView?.textSize = f
        return this
    }

    fun setContentGravity(i: Int): CommonPromptDialog {
        // Takes android.view.Gravity flags, for example Gravity.CENTER.
        binding?.contentView?.gravity = i
        return this
    }

    /**
     * 行间距
     */
    fun setContentLineSpacing(f: Float): CommonPromptDialog {
        // f is added to the normal line height as extra pixels, while the multiplier stays at 1.
        binding?.contentView?.setLineSpacing(f, 1.0f)
        return this
    }

    fun setContentColor(i: Int): CommonPromptDialog {
        // i is a resolved colour value such as 0xFF333333, not a colour resource id.
        binding?.contentView?.setTextColor(i)
        return this
    }

    fun setCloseVisible(visible: Boolean): CommonPromptDialog {
        binding?.closeView?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setPrimaryVisible(visible: Boolean): CommonPromptDialog {
        binding?.primaryButton?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setPrimaryAndDividerVisible(visible: Boolean): CommonPromptDialog {
        binding?.primaryButton?.visibility = if (visible) View.VISIBLE else View.GONE
        // The divider takes the opposite state: showing the primary button hides the divider, and
        // hiding the button shows it.
        binding?.dividerView?.visibility = if (visible) View.GONE else View.VISIBLE
        return this
    }

    fun setPrimaryText(label: String): CommonPromptDialog {
        binding?.primaryButton?.text = label
        return this
    }

    fun setSecondaryText(label: String): CommonPromptDialog {
        binding?.secondaryButton?.text = label
        return this
    }

    fun setTertiaryText(label: String): CommonPromptDialog {
        binding?.tertiaryButton?.text = label
        return this
    }

    fun setPrimaryListener(listener: () -> Unit) {
        this.primaryListener = listener
    }

    fun setTertiaryListener(listener: () -> Unit) {
        this.tertiaryListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_prompt_layout
    }
}
