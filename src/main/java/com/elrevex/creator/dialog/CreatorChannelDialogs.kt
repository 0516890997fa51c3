/*
 * Holds three kinds of creator dialogs. The CreatorTipDialog subclasses supply only a message and
 * a confirm label, and their setters wrap the caller's callback in an ActionListener that
 * dismisses first and then calls it. CreatorOptionsDialog subclasses list pairs of string id and
 * action, which onCreateView turns into a column of TextViews with a cancel row last.
 * CreatorInputDialog subclasses pass hint ids that become EditTexts, and they hand the typed texts
 * on when confirm is tapped. All the hand-built views share the white column from column().
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valmelio.creator.R

/*
 * The dialogs of the creator tab (CreatorNewFragment): notices with a confirm button on the
 * module's confirm layout, and the small option, password and price forms.
 */

/** Creating a channel needs the creator's verification first; confirm goes to it. */
class NameReasonDialog : CreatorTipDialog(R.string.creator_confirm) {
    interface Callback {
        fun confirm()
    }

    interface OnConfirmListener {
        fun onConfirm(name: String, reason: String)
    }

    override fun message(): CharSequence = getString(R.string.creator_apply_channel_tip)

    /**
     * Replaces whatever ActionListener the base holds; the wrapper dismisses before calling
     * confirm, so the callback runs while the dialog is already closing.
     */
    fun setCallback(callback: Callback) = setActionListener(object : ActionListener {
        override fun onConfirm() {
            dismiss()
            callback.confirm()
        }
    })

    companion object {
        fun newInstance() = NameReasonDialog()
    }
}

/** The last verification was refused: confirm verifies again, cancel only closes. */
class ReasonDialog : CreatorTipDialog(R.string.creator_confirm) {
    interface Callback {
        fun confirm()
        fun cancel()
    }

    interface OnRejectListener {
        fun onReject(reason: String)
    }

    /**
     * Kept here as well as in the wrapper so that onCancel can reach it; it stays null until
     * setCallback runs.
     */
    private var callback: Callback? = null

    override fun message(): CharSequence = getString(R.string.creator_reapply_channel_tip)

    fun setCallback(callback: Callback) {
        this.callback = callback
        setActionListener(object : ActionListener {
            override fun onConfirm() {
                dismiss()
                callback.confirm()
            }
        })
    }

    /**
     * DialogFragment calls onCancel when the dialog is cancelled, for example by back or by a
     * touch outside. The layout's cancel button calls dismiss, which does not come through here,
     * so callback.cancel does not run for that button.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        callback?.cancel()
    }

    companion object {
        fun newInstance() = ReasonDialog()
    }
}

/** Asks before a work is deleted. */
class AmberConfirmDialog : CreatorTipDialog(R.string.creator_delete) {
    interface ConfirmListener {
        fun sure(type: Int)
    }

    interface Listener {
        fun onConfirm()
    }

    override fun message(): CharSequence = getString(R.string.creator_delete_amber_tip)

    /**
     * The wrapper always passes 0 as the type to sure.
     */
    fun setConfirmListener(listener: ConfirmListener) = setActionListener(object : ActionListener {
        override fun onConfirm() {
            dismiss()
            listener.sure(0)
        }
    })

    companion object {
        fun newInstance() = AmberConfirmDialog()
    }
}

/** Asks before a work is taken out of its channel. */
class AmberRemoveDialog : CreatorTipDialog(R.string.creator_confirm) {
    interface Listener {
        fun remove(amberId: String) {}
        fun onConfirm() {}
    }

    override fun message(): CharSequence = getString(R.string.creator_remove_amber_tip)

    fun setListener(listener: Listener) = setActionListener(object : ActionListener {
        override fun onConfirm() {
            dismiss()
            // The amberId passed is always empty; both Listener methods have empty defaults, so a
            // caller overrides the one it uses.
            listener.remove("")
            listener.onConfirm()
        }
    })

    companion object {
        fun newInstance() = AmberRemoveDialog()
    }
}

/** A picked video is too short or too long. */
class VideoTipDialog : CreatorTipDialog(R.string.creator_confirm) {
    override fun message(): CharSequence = getString(R.string.creator_video_tip)

    companion object {
        fun newInstance() = VideoTipDialog()
    }
}

/** A column of choices; each closes the dialog and runs its action. */
abstract class CreatorOptionsDialog : DialogFragment() {
    /**
     * Each pair is a string resource id and the action its row runs; onCreateView appends the
     * cancel row, so it need not be listed here.
     */
    abstract fun options(): List<Pair<Int, () -> Unit>>

    /**
     * Builds the rows from options() followed by a cancel row with an empty action, so cancel only
     * closes; every row dismisses before running its action.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(requireContext()).apply {
            (options() + (R.string.creator_cancel to { })).forEach { (text, action) ->
                addView(TextView(context).apply {
                    setText(text)
                    gravity = Gravity.CENTER
                    textSize = 16f
                    // These paddings are in pixels, as setPadding takes them, not in dp.
                    setPadding(0, 30, 0, 30)
                    setOnClickListener {
                        dismiss()
                        action()
                    }
                })
            }
        }
}

/**
 * Shared by the option and input dialogs: a vertical LinearLayout, so rows stack in the order they
 * are added.
 */
internal fun column(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    // 0xFFFFFFFF is a Long in Kotlin; toInt keeps the low 32 bits, which give the ARGB value of
    // opaque white.
    setBackgroundColor(0xFFFFFFFF.toInt())
    setPadding(40, 30, 40, 30)
}

/** Upload: images or a video. */
class ChooseMethodDialog : CreatorOptionsDialog() {
    interface OnChooseListener {
        fun onCancel()
        fun openPicture()
        fun openVideo()
    }

    interface Composer {
        fun onOpenCameraClick()
        fun onOpenLocaleClick()
        fun onDraftAboxClick()
    }

    private var listener: OnChooseListener? = null

    fun setListener(listener: OnChooseListener) {
        this.listener = listener
    }

    // The video choice leaves the dialog open: the page closes it once the video is picked.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(requireContext()).apply {
            // Builds its own rows instead of the base's: only cancel dismisses, before calling
            // onCancel, and the picture choice leaves the dialog open just as the video one does.
            listOf(
                R.string.creator_choose_picture to { listener?.openPicture() },
                R.string.creator_choose_video to { listener?.openVideo() },
                R.string.creator_cancel to { dismiss(); listener?.onCancel() }
            ).forEach { (text, action) ->
                addView(TextView(context).apply {
                    setText(text)
                    gravity = Gravity.CENTER
                    textSize = 16f
                    setPadding(0, 30, 0, 30)
                    setOnClickListener { action() }
                })
            }
        }

    /**
     * Returns nothing because this class's onCreateView never calls options().
     */
    override fun options(): List<Pair<Int, () -> Unit>> = emptyList()

    companion object {
        fun newInstance() = ChooseMethodDialog()
    }
}

/** The menu of a work (its copyright record) or of a video in review. */
class MoreOptionsDialog : CreatorOptionsDialog() {
    interface Listener {
        fun ccStatusAction(isOperate: Boolean) {}
        fun copyRightAction(isCopyRight: Boolean, status: Int) {}
        fun onEditClick() {}
        fun onDeleteClick() {}
        fun onCopyRightClick() {}
        fun onShareClick() {}
        fun onDownloadClick() {}
        fun onReportClick() {}
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun options(): List<Pair<Int, () -> Unit>> {
        val args = requireArguments()
        if (!args.getBoolean("isAmber")) {
            return listOf(R.string.creator_publish_cc to { listener?.copyRightAction(true, 1) })
        }
        // A work with no record yet offers to record it; a recorded one offers to cancel.
        return if (args.getInt("ccStatus") == 0) {
            listOf(R.string.creator_publish_cc to { listener?.ccStatusAction(true) })
        } else {
            // Any status other than 0 lands here: with ccStatus 2 the row is creator_cancel_cc and
            // calls ccStatusAction(false).
            listOf(R.string.creator_cancel_cc to { listener?.ccStatusAction(false) })
        }
    }

    companion object {
        /**
         * With the defaults, newInstance() builds the amber menu for status 0: one publish row
         * calling ccStatusAction(true), plus cancel.
         */
        fun newInstance(isAmber: Boolean = true, ccStatus: Int = 0) = MoreOptionsDialog().apply {
            arguments = Bundle().apply {
                putBoolean("isAmber", isAmber)
                putInt("ccStatus", ccStatus)
            }
        }
    }
}

/** A form of inputs with a confirm button; confirm hands the texts on and closes. */
abstract class CreatorInputDialog(private val hints: List<Int>, private val numeric: Boolean) : DialogFragment() {
    /**
     * Receives one text per hint, in the order of hints.
     */
    abstract fun onInput(values: List<String>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(requireContext()).apply {
            // Each EditText is added to the column as it is made, so the fields appear in hint
            // order above the confirm row.
            val inputs = hints.map { hint ->
                EditText(context).apply {
                    setHint(hint)
                    // Numeric forms accept digits with a decimal point; the others mask the text
                    // as a password.
                    inputType = if (numeric) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }.also { addView(it) }
            }
            addView(TextView(context).apply {
                setText(R.string.creator_confirm)
                gravity = Gravity.CENTER
                setPadding(0, 30, 0, 10)
                // Confirm dismisses and then passes the texts on unchecked, so a field left blank
                // reaches onInput as an empty string.
                setOnClickListener {
                    dismiss()
                    onInput(inputs.map { it.text.toString() })
                }
            })
        }
}

/** The security password, asked of a verified creator before a channel is created. */
class PasswordDialog : CreatorInputDialog(listOf(R.string.creator_password_hint), false) {
    interface Listener {
        fun onSure(password: String) {}
        fun onConfirm(name: String, password: String) {}
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onInput(values: List<String>) {
        // values[0] is the single password field, since hints holds one id.
        listener?.onSure(values[0])
    }

    companion object {
        fun newInstance() = PasswordDialog()
    }
}

/** A channel's price and the number of passes issued. */
class SpecialPriceDialog : CreatorInputDialog(listOf(R.string.creator_count_hint, R.string.creator_price_hint), true) {
    interface Listener {
        fun onSure(goodsCount: String, price: String) {}
        fun onConfirm(initPrice: String, initNum: String, etMaxNum: String, etUpNum: String) {}
        fun onRuleClick() {}
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onInput(values: List<String>) {
        // The hints are count then price, so values[0] is the count and values[1] the price,
        // matching onSure(goodsCount, price).
        listener?.onSure(values[0], values[1])
    }

    companion object {
        fun newInstance() = SpecialPriceDialog()
    }
}
