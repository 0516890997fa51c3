/*
 * A bottom popup for composing a chat message, with a text field, a send button, an image button
 * and an emoji panel held by a face fragment. onCreate binds the layout, wires the buttons,
 * re-renders face tokens as the text changes, and opens the keyboard after a short delay. The
 * keyboard and the emoji container take turns. Touching the field hides the panel and shows the
 * keyboard, while the face button hides the keyboard and, 200 ms later, toggles the panel. Send
 * and image taps only forward to callbacks set through the two register methods, and nothing
 * happens if none is set.
 */
package com.elrevex.chatmodule.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatBbsDialogLayoutBinding
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tuicore.util.BackgroundTasks
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceFragment
import com.tencent.qcloud.tuikit.tuichat.component.face.CustomFace
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils

class BBSChatDialog(val act: AppCompatActivity, val contentView: View): BottomPopupView(act) {

    /**
     * Holds the text as it was just before each edit, so afterTextChanged can skip re-rendering
     * when the text itself did not change.
     */
    private var mInputContent: String = ""
    private var mFaceFragment: FaceFragment? = null
    private var mBinding: ChatBbsDialogLayoutBinding? = null
    private var onInputFinishListener: ((String) -> Unit)? = null
    private var onBtnImgClickListener: (() -> Unit)? = null
    private var isFirstOpen = true

    override fun getImplLayoutId(): Int {
        return R.layout.chat_bbs_dialog_layout
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is created only here, so setContent called before onCreate finds a null
        // binding and does nothing.
        mBinding = ChatBbsDialogLayoutBinding.bind(popupImplView)
        mBinding?.btnSend?.setOnClickListener(::onBtnSendClickListener)
        mBinding?.btnSendImg?.setOnClickListener(::onBtnImgClickListener)
        mBinding?.btnSendFace?.setOnClickListener(::onBtnFaceClickListener)
        mBinding?.chatMessageInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mInputContent = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Skips the face pass when the text is equal to its pre-edit value, for example on
                // a change that leaves the characters the same.
                if (TextUtils.equals(mInputContent, mBinding?.chatMessageInput?.text ?: "")) {
                    return
                }

                FaceManager.handlerEmojiText(mBinding?.chatMessageInput, mBinding?.chatMessageInput?.text ?: "", true)
            }
        })
        // Touching the field closes the emoji panel and shows the keyboard. Returning false lets
        // the EditText still handle the touch, for example to place the cursor.
        mBinding?.chatMessageInput?.setOnTouchListener { _: View?, _: MotionEvent? ->
            mBinding?.btnSendFace?.isSelected = false
            mBinding?.containerLayout?.visibility = View.GONE
            showSoftInput(mBinding?.chatMessageInput)
            false
        }
        initInputMoreLayout()
        // The 200 ms delay gives the popup time to attach before the keyboard check, which reads
        // the activity's window frame.
        BackgroundTasks.getInstance().postDelayed(this::showSoftInput, 200)
    }

    @SuppressLint("WrongConstant")
    private fun initInputMoreLayout() {
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment()
        }
        mBinding?.containerLayout?.visibility = View.GONE
        mFaceFragment?.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onEmojiDelete() {
                // A missing binding gives cursor 0, so the guard below returns without deleting
                // anything.
                val index = mBinding?.chatMessageInput?.selectionStart ?: 0
                val editable = mBinding?.chatMessageInput?.text ?: Editable.Factory.getInstance().newEditable("")
                if (index <= 0) {
                    return
                }

                // Remove a whole "[...]" face token when the cursor sits right after one
                var isDeleted = false
                // With "hi[smile]" and the cursor at 9, index 8 is ']', and the scan back finds
                // '[' at 2. If "[smile]" is a known face, all seven characters go, and otherwise
                // only the ']' is removed. The scan stops at the first '[' it meets.
                if (editable[index - 1] == ']') {
                    for (i in index - 2 downTo 0) {
                        if (editable[i] == '[') {
                            val emojiStr = editable.subSequence(i, index).toString()
                            if (FaceManager.isFaceChar(emojiStr)) {
                                editable.delete(i, index)
                                isDeleted = true
                            }
                            break
                        }
                    }
                }
                if (!isDeleted) {
                    editable.delete(index - 1, index)
                }
            }

            override fun onCustomFaceClick(groupIndex: Int, customFace: CustomFace) {
            }

            override fun onEmojiClick(emoji: Emoji) {
                val index = mBinding?.chatMessageInput?.selectionStart ?: 0
                val editable = mBinding?.chatMessageInput?.text ?: Editable.Factory.getInstance().newEditable("")
                // Inserts the face key at the cursor, then re-renders the whole text so the new
                // key shows as an image.
                editable.insert(index, emoji.faceKey)
                FaceManager.handlerEmojiText(mBinding?.chatMessageInput, editable, true)
            }
        })
    }

    private fun onBtnSendClickListener(v: View) {
        val content = mBinding?.chatMessageInput?.text?.toString() ?: ""
        // Empty text shows a toast and skips the callback. After a send the field is not cleared
        // here.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "请输入内容！")
            return
        }

        onInputFinishListener?.invoke(content)
    }

    private fun onBtnImgClickListener(v: View) {
        onBtnImgClickListener?.invoke()
    }

    private fun onBtnFaceClickListener(v: View) {
        // The keyboard is hidden first, and the panel toggle waits 200 ms so the two do not fight
        // over screen space.
        hideSoftInput()

        BackgroundTasks.getInstance().postDelayed({
            // Reads the current visibility, so repeated taps alternate the panel between shown and
            // hidden and keep the button's selected state in step.
            val isSelected = mBinding?.containerLayout?.visibility == View.VISIBLE
            mBinding?.btnSendFace?.isSelected = !isSelected
            mBinding?.containerLayout?.visibility = if (isSelected) View.GONE else View.VISIBLE
        }, 200)
    }

    private fun isSoftInputShown(): Boolean {
        // This requires the popup's context to be an Activity, or the cast throws.
        val decorView: View = (context as Activity).window.decorView
        val screenHeight: Int = decorView.height
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame's bottom plus the navigation height
        // is less than the decor height. With a height of 2400, a nav of 100 and a bottom of
        // 1500, 800 > 0 means shown. With a bottom of 2400, -100 means hidden.
        return screenHeight - rect.bottom - DisplayUtils.getNavigationHeight(act) > 0
    }


    private fun showSoftInput() {
        TUIChatLog.i("devtag", "showSoftInput")
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput would close a keyboard that is already open, so it is called only when
        // the frame check says it is hidden.
        if (!isSoftInputShown()) {
            imm.toggleSoftInput(0, 0)
        }

        // Focus is requested after a delay rather than at once.
        BackgroundTasks.getInstance().postDelayed({
            mBinding?.chatMessageInput?.requestFocus()
        }, 200)
    }

    private fun hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding?.chatMessageInput?.windowToken, 0)
        mBinding?.chatMessageInput?.clearFocus()
    }

    fun setContent(content: String) {
        // Empty content is ignored, so the field keeps its current text. Otherwise the cursor is
        // moved to the end of the new text.
        if (TextUtils.isEmpty(content)) return
        mBinding?.chatMessageInput?.setText(content)
        mBinding?.chatMessageInput?.setSelection(content.length)
    }

    fun registerOnFinishInputListener(onInputFinishListener: (String) -> Unit) {
        this.onInputFinishListener = onInputFinishListener
    }

    fun registerOnBtnImgClickListener(onBtnImgClickListener: () -> Unit) {
        this.onBtnImgClickListener = onBtnImgClickListener
    }
}
