/*
 * Shows a bottom-anchored dialog for typing a chat message, with a text field, send, image and
 * emoji buttons, and an emoji panel held in a child fragment. onCreateView inflates and binds the
 * layout, onViewCreated wires the listeners and picks whether the emoji panel or the soft keyboard
 * opens first, and onStart stretches the window across the bottom. The emoji panel and the
 * keyboard are swapped by toggling containerLayout's visibility and by delayed posts. Callers get
 * the text through registered callbacks; the dialog itself neither dismisses nor clears the field
 * after a send.
 */
package com.elrevex.chatmodule.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatBbsDialogLayoutBinding
import com.tencent.qcloud.tuicore.util.BackgroundTasks
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceFragment
import com.tencent.qcloud.tuikit.tuichat.component.face.CustomFace
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils

/**
 * When defaultFace is true the emoji panel opens first instead of the keyboard. A system
 * re-creation uses the no-argument constructor, so the value falls back to false.
 */
class BBSInputChatDialog(var defaultFace: Boolean = false) :
    DialogFragment() {
    // Taken from the host when the view is made, so that the dialog can be re-created with no arguments.
    private lateinit var act: Activity
    private lateinit var mBinding: ChatBbsDialogLayoutBinding
    private var mFaceFragment: FaceFragment? = null
    private var isFirstOpen = true
    private var onInputFinishListener: ((String) -> Unit)? = null
    private var onBtnImgClickListener: (() -> Unit)? = null
    /**
     * Snapshot of the field taken before each edit, compared in afterTextChanged.
     */
    private var mInputContent: String = ""

    override fun onStart() {
        super.onStart()
        // Returns without styling when the dialog has no window yet.
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        // Replaces the default dialog background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        act = requireActivity()
        // The view is inflated with no parent, so it gets explicit params here: full screen width
        // and wrapped height.
        val contentView = View.inflate(context, R.layout.chat_bbs_dialog_layout, null)
        contentView.layoutParams = FrameLayout.LayoutParams(
            DisplayUtils.getScreenWidth(context!!),
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // mBinding must be set here, because onViewCreated and every later method read it.
        mBinding = ChatBbsDialogLayoutBinding.bind(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnSend.setOnClickListener(this::onBtnSendClickListener)
        mBinding.btnSendImg.setOnClickListener(this::onBtnImgClickListener)
        mBinding.btnSendFace.setOnClickListener(this::onBtnFaceClickListener)
        mBinding.chatMessageInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mInputContent = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 文字改变后回调
                if (TextUtils.equals(mInputContent, mBinding.chatMessageInput.text)) {
                    return
                }
                FaceManager.handlerEmojiText(
                    mBinding.chatMessageInput,
                    mBinding.chatMessageInput.text, true
                )

            }

        })

        // Touching the field closes the emoji panel; returning false lets the EditText still take
        // focus and place the cursor.
        mBinding.chatMessageInput.setOnTouchListener { v, event ->
            mBinding.btnSendFace.isSelected = false
            //获取EditText的事件
            mBinding.containerLayout.visibility = View.GONE
            false //不消费事件
        }
        initInputMoreLayout()

        // initInputMoreLayout has just set the panel to GONE, so isShow is false here and the
        // panel opens with the emoji button selected, with no keyboard.
        if (defaultFace) {
            val isShow = mBinding.containerLayout.visibility == View.VISIBLE
            mBinding.btnSendFace.isSelected = !isShow
            mBinding.containerLayout.visibility = if (isShow) View.GONE else View.VISIBLE

        } else {
            // Otherwise the keyboard is raised 150 ms later rather than at once.
            BackgroundTasks.getInstance().postDelayed({
                showSoftInput()
            }, 150)
        }
    }

    /**
     * Creates the face fragment only once, hides its container and puts the fragment into
     * containerLayout.
     */
    private fun initInputMoreLayout() {
        // 表情模块
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment()
        }
        mBinding.containerLayout.visibility = View.GONE
        mFaceFragment?.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onEmojiDelete() {
                // 删除文字或者表情
                val index = mBinding.chatMessageInput.selectionStart
                val editable = mBinding.chatMessageInput.text as Editable
                if (index <= 0) {
                    return
                }
                // Deletes a whole emoji key when the cursor follows one. With "hi[abc]" and the
                // cursor at 7, the scan finds '[' at 2; if "[abc]" is a known face key, characters
                // 2 to 7 are removed together.
                if (editable[index - 1] == ']') { // 如果是']'，就认为停止的是表情
                    var i = index - 2
                    while (i >= 0) {
                        if (editable[i] == '[') {
                            val faceKey = editable.subSequence(i, index).toString()
                            if (FaceManager.isFaceChar(faceKey)) {
                                editable.delete(i, index)
                                return
                            }
                            // A '[' that does not start a known key ends the scan, and only the
                            // single character before the cursor is deleted.
                            break
                        }
                        i--
                    }
                }
                editable.delete(index - 1, index)
            }

            override fun onEmojiClick(emoji: Emoji) {
                // 插入表情
                val index = mBinding.chatMessageInput.selectionStart
                val editable = mBinding.chatMessageInput.text as Editable
                editable.insert(index, emoji.faceKey)
                FaceManager.handlerEmojiText(
                    mBinding.chatMessageInput,
                    editable, true
                )
            }

            override fun onCustomFaceClick(groupIndex: Int, customFace: CustomFace) {

            }
        })

        // commitAllowingStateLoss lets the transaction run even after the host has saved its
        // state, at the cost of the transaction not being restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.container_layout, mFaceFragment!!)
            .commitAllowingStateLoss()
    }

    private fun onBtnSendClickListener(view: View) {
        // 发送
        val content = mBinding.chatMessageInput.text.toString()
        // Only an empty string is refused; whitespace-only text still reaches the callback.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "请输入内容！")
            return
        }
        onInputFinishListener?.invoke(content)
    }

    private fun onBtnImgClickListener(view: View) {
        onBtnImgClickListener?.invoke()
    }

    /**
     * If the panel is open, it closes and the keyboard is shown. Otherwise the keyboard is hidden
     * now and the panel opens 200 ms later.
     */
    private fun onBtnFaceClickListener(view: View) {
        // 表情
        if (mBinding.containerLayout.visibility == View.VISIBLE) {
            // isShow is always true in this branch, so the panel is hidden and the button
            // unselected.
            val isShow = mBinding.containerLayout.visibility == View.VISIBLE
            mBinding.btnSendFace.isSelected = !isShow
            mBinding.containerLayout.visibility = if (isShow) View.GONE else View.VISIBLE
            showSoftInput()
        } else {
            BackgroundTasks.getInstance().postDelayed({
                val isShow = mBinding.containerLayout.visibility == View.VISIBLE
                mBinding.btnSendFace.isSelected = !isShow
                mBinding.containerLayout.visibility = if (isShow) View.GONE else View.VISIBLE
            }, 200)
            hideSoftInput()
        }
    }

    private fun isSoftInputShown(): Boolean {
        // Without a window the keyboard is treated as hidden.
        val decorView: View = dialog?.window?.decorView ?: return false
        val screenHeight = decorView.height
        // The bottom of the visible window area lies above the soft keyboard
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the space below the visible frame is more than the
        // navigation bar height. For example, a height of 2400, a visible bottom of 1500 and a bar
        // of 120 give 780, which is true.
        return screenHeight - rect.bottom - DisplayUtils.getNavigationHeight(act) > 0
    }

    private fun showSoftInput() {
        TUIChatLog.i("xiang", "showSoftInput")
        val imm = act.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state, so it is only called when the keyboard seems
        // hidden; calling it while shown would close it.
        if (!isSoftInputShown()) {
            imm.toggleSoftInput(0, 0)
        }
        // Focus is requested 200 ms later whether or not the toggle ran.
        BackgroundTasks.getInstance().postDelayed({
            mBinding.chatMessageInput.requestFocus()
        }, 200)
    }


    private fun hideSoftInput() {
        val imm =
            act.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(mBinding.chatMessageInput.windowToken, 0);
        // Clearing focus after the hide keeps the field from drawing a cursor while the emoji
        // panel is open.
        mBinding.chatMessageInput.clearFocus()

    }

    /**
     * Reads mBinding, so it may only be called after onCreateView. An empty string is ignored and
     * keeps the current text; otherwise the cursor moves to the end.
     */
    fun setContent(content: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        mBinding.chatMessageInput.setText(content)
        mBinding.chatMessageInput.setSelection(content.length)
    }

    /**
     * Each register call replaces the earlier callback; only one is held for each event.
     */
    fun registerOnFinishInputListener(onInputFinishListener: (String) -> Unit) {
        this.onInputFinishListener = onInputFinishListener
    }

    fun registerOnBtnImgClickListener(onBtnImgClickListener: () -> Unit) {
        this.onBtnImgClickListener = onBtnImgClickListener
    }
}
