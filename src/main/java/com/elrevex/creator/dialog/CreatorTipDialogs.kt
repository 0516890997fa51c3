package com.elrevex.creator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogConfirmBinding

/**
 * The notices of the sealed works page: a message, and a confirm button that runs the page's action
 * (or only closes the notice when the page sets none).
 */
abstract class CreatorTipDialog(private val confirmText: Int) : DialogFragment() {
    interface ActionListener {
        fun onConfirm()
    }

    private var listener: ActionListener? = null

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    abstract fun message(): CharSequence

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreatorDialogConfirmBinding.inflate(inflater, container, false)
        binding.tvContent.text = message()
        binding.tvConfirm.setText(confirmText)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { listener?.onConfirm() ?: dismiss() }
        return binding.root
    }
}

/** A work waiting for upload: its copyright must be certified first. */
class CopyrightCodeDialog : CreatorTipDialog(R.string.creator_go_certify) {
    interface ActionListener : CreatorTipDialog.ActionListener

    override fun message(): CharSequence = getString(R.string.creator_copyright_tip)

    companion object {
        fun newInstance() = CopyrightCodeDialog()
    }
}

/** A work under review. */
class ReviewingDialog : CreatorTipDialog(R.string.creator_confirm) {
    override fun message(): CharSequence = getString(R.string.creator_work_reviewing)

    companion object {
        fun newInstance() = ReviewingDialog()
    }
}

/** A work whose review failed, with the reason; confirming goes back to its certification. */
class AuditFailDialog : CreatorTipDialog(R.string.creator_change) {
    interface ActionListener : CreatorTipDialog.ActionListener

    override fun message(): CharSequence = getString(R.string.creator_audit_failed, arguments?.getString("reason") ?: "")

    companion object {
        fun newInstance(reason: String?) = AuditFailDialog().apply { arguments = Bundle().apply { putString("reason", reason) } }
    }
}

/** The system took a video off the shelf. */
class OfflineVideoDialog : CreatorTipDialog(R.string.creator_confirm) {
    interface ActionListener : CreatorTipDialog.ActionListener

    override fun message(): CharSequence = getString(R.string.creator_video_offline)

    companion object {
        fun newInstance() = OfflineVideoDialog()
    }
}

/** A picked video shorter than 30 seconds is not uploaded. */
class VideoCheckDialog : CreatorTipDialog(R.string.creator_confirm) {
    override fun message(): CharSequence = getString(R.string.creator_video_too_short)

    companion object {
        fun newInstance() = VideoCheckDialog()
    }
}
