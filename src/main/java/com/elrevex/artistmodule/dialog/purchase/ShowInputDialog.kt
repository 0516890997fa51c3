/*
 * A bottom-anchored dialog that collects comment or reply text and sends it through
 * ArtistDetailViewModel.addComment. newInstance stores an optional reply target and mId in the
 * arguments. onViewCreated reads them back, sets the hint, and wires the keyboard action and the
 * submit button to the same addComment call. When the view model's add-comment result emits,
 * listener.onConfirm runs. The cancel button calls onCancel, and the back key dismisses the
 * dialog.
 */
package com.elrevex.artistmodule.dialog.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.view.ArtistDiscussFragment
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.artistmodule.databinding.ArtistDialogInputBinding

class ShowInputDialog : DialogFragment() {

    /**
     * Scoped to this dialog via ViewModelProvider(this), so it is a separate instance from any
     * view model obtained by the host with its own owner.
     */
    private val viewModel: ArtistDetailViewModel by lazy {
        ViewModelProvider(this).get(ArtistDetailViewModel::class.java)
    }

    interface Callback {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Not kept in the arguments, so after the fragment is recreated it stays null until the caller
     * sets it again, and the ?. calls are then skipped.
     */
    var listener: Callback? = null

    private lateinit var binding: ArtistDialogInputBinding

    companion object {
        /**
         * info may be null for a top-level comment. The "entity" and "mId" keys must match the
         * ones read in onViewCreated.
         */
        fun newInstance(info: ArtistDiscussFragment.ReplayInfo?, mId: String): ShowInputDialog {
            val fragment = ShowInputDialog()
            val bundle = Bundle().apply {
                putParcelable("entity", info)
                putString("mId", mId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.elrevex.resourcelib.R.style.commonDialogAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArtistDialogInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Because the dialog cannot be cancelled, back presses reach the key listener below
            // instead of closing the dialog directly.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.attributes?.apply {
                dimAmount = 0.1f
            }
            // Assigning the attributes back to the window makes the modified params, such as
            // dimAmount, take effect.
            window?.attributes = window?.attributes
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.apply {
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            window?.attributes = window?.attributes
            window?.setGravity(Gravity.BOTTOM)
            // ADJUST_RESIZE keeps the input row above the keyboard, and ALWAYS_VISIBLE opens the
            // keyboard when the dialog shows.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // On back, hides the navigation bar again, dismisses, and consumes the event. Every other
        // key passes through.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if ((event?.keyCode) == KeyEvent.KEYCODE_BACK) {
                ImmersionBar.with(requireActivity())
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init()
                dismiss()
                return@setOnKeyListener true
            }
            false
        }

        binding.editText.requestFocus()

        ImmersionBar.with(requireActivity())
            .keyboardEnable(true)
            .init()
        // Without a logged-in user this returns early, so the submit button, keyboard action,
        // result observer and cancel button are never wired.
        val info= UserUtils.getLoginInfo()?:return
        val mId = arguments?.getString("mId") ?: ""
        val replayInfo =
            arguments?.getParcelable<ArtistDiscussFragment.ReplayInfo>("entity")
        // A null reply target or a null replayName gives the generic hint. With replayName "x",
        // the hint becomes "回复 @x".
        if (replayInfo?.replayName == null) {
            binding.editText.hint = getString(com.elrevex.resourcelib.R.string.artist_discuss_hint)
        } else {
            binding.editText.hint = "回复 @${replayInfo.replayName}"
        }
        // Only IME_ACTION_SEARCH submits. Any other editor action hides the navigation bar,
        // dismisses the dialog, and returns false.
        binding.editText.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // For a top-level comment, the reply ids and nickname are sent as empty strings.
                // For a reply, replayInfo.id becomes superCommentId.
                viewModel.addComment(
                    userId = info.id,
                    token = info.tokens.access_token,
                    amberId = mId,
                    superCommentId = replayInfo?.id ?: "",
                    replyToCommentId = replayInfo?.replayId ?: "",
                    replyToNickname = replayInfo?.replayName ?: "",
                    content = binding.editText.text.toString()
                )
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    requireActivity().window.decorView.windowToken,
                    0
                )
                // The text is cleared, but the dialog stays open. Closing is left to whoever
                // handles onConfirm.
                binding.editText.setText("")
                return@setOnEditorActionListener true
            } else {
                ImmersionBar.with(requireActivity())
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init()
                dismiss()
                return@setOnEditorActionListener false
            }
        }

        // Repeats the keyboard-action submit path, likewise without dismissing.
        binding.submitButton.setOnClickListener {
            viewModel.addComment(
                userId = info.id,
                token = info.tokens.access_token,
                amberId = mId,
                superCommentId = replayInfo?.id ?: "",
                replyToCommentId = replayInfo?.replayId ?: "",
                replyToNickname = replayInfo?.replayName ?: "",
                content = binding.editText.text.toString()
            )
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                requireActivity().window.decorView.windowToken,
                0
            )
            binding.editText.setText("")
        }

        // Observed with this fragment as owner, so each emission calls onConfirm while the dialog
        // is alive.
        viewModel.getAddCommentResult().observe(this) {
            listener?.onConfirm()
        }

        // Notifies the listener only. The dialog does not dismiss itself here.
        binding.cancelButton.setOnClickListener {
            ImmersionBar.with(requireActivity())
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
            listener?.onCancel()
        }
    }
}
