/*
 * A compound view for building a list of auto-reply messages. Text typed in the embedded
 * TIMMentionEditText, recorded audio and images are handed to callbacks registered by the host.
 * When the host answers with a message ID, an ItemAutoReplyInfo is appended to messageList and
 * pushed into ChatProviderAdapter. Delete, audio and message clicks in the list are passed back to
 * the host through further registered lambdas. The emoji panel works only after setFaceLayoutID
 * has placed a FaceFragment into the root's second child.
 */
package com.elrevex.chatmodule.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatWidgetChatViewBinding
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.elrevex.chatmodule.entity.ItemAutoReplyInfoForAudio
import com.elrevex.chatmodule.entity.ItemAutoReplyInfoForImage
import com.elrevex.chatmodule.entity.ItemAutoReplyInfoForText
import com.elrevex.chatmodule.view.chat.ChatProviderAdapter
import com.tencent.qcloud.tuicore.util.BackgroundTasks
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceFragment
import com.tencent.qcloud.tuikit.tuichat.component.face.CustomFace
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File

class ChatInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var messageInputView: TIMMentionEditText? = null
    private var mFaceFragment: FaceFragment? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * Snapshot of the text taken before each edit. It is compared after the edit to decide whether
     * emoji rendering runs again.
     */
    private var mInputContent = ""
    /**
     * View ID of the emoji panel container. It stays -1 until setFaceLayoutID runs, and it is
     * passed to the delete and audio callbacks.
     */
    private var faceLayoutID: Int = -1
    /**
     * Backing list for the adapter. Every add or delete calls setList with it again so the adapter
     * refreshes.
     */
    private var messageList = ArrayList<ItemAutoReplyInfo>()

    private var messageAdapter: ChatProviderAdapter? = null
    private var mBinding: ChatWidgetChatViewBinding? = null


    init {
        inflate(getContext(), R.layout.chat_widget_chat_view, this)
        mBinding = ChatWidgetChatViewBinding.bind(this)
        initView()
    }

    //<editor-fold desc="initView">
    private fun initView() {
        messageAdapter = ChatProviderAdapter()
        messageAdapter?.setList(messageList)
        // Vertical scrolling is turned off, so the list does not scroll by itself.
        mBinding?.chatRecyclerView?.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding?.chatRecyclerView?.adapter = messageAdapter
        mBinding?.btnSendFace?.setOnClickListener {
            onBtnFaceClickListener(it)
        }
        mBinding?.btnSend?.setOnClickListener {
            onBtnSendClickListener(it)
        }
        mBinding?.btnSendAudio?.setOnClickListener {
            onBtnAudioClickListener(it)
        }
        mBinding?.btnSendImg?.setOnClickListener {
            onBtnImgClickListener(it)
        }
        mBinding?.btnSendFace?.isSelected = false
        messageAdapter?.addChildClickViewIds(
            R.id.item_delete,
            R.id.item_audio_message,
            R.id.item_message
        )
        // Child clicks are routed by view ID. Delete and audio get faceLayoutID and the position.
        // A message click is delayed 200 ms and then dropped if the class name of the activity
        // returned by topActivity() contains WebActivity.
        messageAdapter?.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.item_delete -> {
                    onItemDeleteClickListener?.invoke(faceLayoutID, i)
                }
                R.id.item_audio_message -> {
                    onPlayAudioListener?.invoke(faceLayoutID, i, view)
                }
                R.id.item_message -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (BaseApplication.getInstance().topActivity()?.javaClass?.name?.contains(
                                "WebActivity"
                            ) == true
                        ) {
                            return@postDelayed
                        }
                        onEditTextContentListener?.invoke(i, view)
                    }, 200)
                }
                else -> {

                }
            }
        }
        val emptyView = inflate(context, R.layout.chat_auto_msg_empty_layout, null)
        messageAdapter?.setEmptyView(emptyView)
        // Finds the edit text by position: root child 0, then its child 0, then that view's child
        // 2. If the layout differs, the cast throws and messageInputView stays null, which turns
        // off sending and emoji input.
        messageInputView = try {
            val childAt = getChildAt(0) as ConstraintLayout
            (childAt.getChildAt(0) as LinearLayout).getChildAt(2) as TIMMentionEditText
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        messageInputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mInputContent = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Emoji rendering runs again only when the text string differs from the snapshot
                // taken before the edit.
                if (!TextUtils.equals(mInputContent, messageInputView?.text?.toString())) {
                    FaceManager.handlerEmojiText(messageInputView,messageInputView?.text, true)
                }
            }
        })
    }

    private fun onBtnFaceClickListener(view: View) {
        // Reads the panel's visibility, flips it, then takes the button's selected state from the
        // new visibility. While faceLayoutID is -1, findViewById returns null, so the panel stays
        // hidden and the button unselected.
        val isShow = findViewById<View>(faceLayoutID)?.visibility == View.VISIBLE
        showInputMoreLayout(!isShow)
        mBinding?.btnSendFace?.isSelected =
            findViewById<View>(faceLayoutID)?.visibility == View.VISIBLE
    }

    private fun onBtnAudioClickListener(view: View) {
        // The host receives a completion lambda. Calling it with ID, URL, local path and duration
        // passes the data to insertSoundMsg.
        mBtnRecordClickListener?.invoke { id, fileUrl, path, duration ->
            insertSoundMsg(id, fileUrl, path, duration)
        }
    }

    private fun onBtnImgClickListener(view: View) {
        // Same hand-off as audio. The host calls back with ID, URL, width, height and size, and an
        // item of type 5 is appended.
        mBtnImgClickListener?.invoke { id, fileUrl, w, h, size ->
            val item = ItemAutoReplyInfo()
            item.msgID = id
            item.type = 5 //TIMImageElem
            item.imgElem = ItemAutoReplyInfoForImage(fileUrl, size, w, h)
            messageList.add(item)
            messageAdapter?.setList(messageList)
        }
    }

    private fun onBtnSendClickListener(view: View) {
        if (messageInputView == null) {
            return
        }
        val editText = messageInputView
        // Empty input shows a toast and sends nothing. Otherwise the text goes to the host, and
        // only when the host calls back with a message ID is a type 1 item added and the box
        // cleared.
        if (TextUtils.isEmpty(editText?.text)) {
            ToastUtils.showToast(getContext(), "请输入要设置的消息内容！")
            return
        } else {
            mBtnTextClickListener?.invoke(messageInputView?.text.toString()) { msgID ->
                val item = ItemAutoReplyInfo()
                item.msgID = msgID
                item.type = 1 //textElem
                // The text is read from the box again when the callback runs, not when the button
                // was pressed.
                item.textElem = ItemAutoReplyInfoForText(editText?.text.toString())
                messageList.add(item)
                messageAdapter?.setList(messageList)
                editText?.setText("")
            }
        }
    }

    private fun showInputMoreLayout(isShow: Boolean) {
        findViewById<View>(faceLayoutID)?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Stores the ID and gives it to the root's second child. It then creates the FaceFragment and
     * fragment manager if missing, hides the panel, wires emoji clicks to the edit text and places
     * the fragment in the container with that ID.
     */
    private fun initInputMoreLayout(id: Int) {
        faceLayoutID = id
        try {
            // The ?. chain skips the assignment when the root is not a ViewGroup or has no second
            // child.
            getChildAt(0).let { (it as? ViewGroup)?.getChildAt(1)?.id = id }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment()
        }
        // Only a BaseActivity supplies the manager. With any other activity mFragmentManager stays
        // null and the fragment is never added.
        if (mFragmentManager == null) {
            (BaseApplication.getInstance().topActivity() as? BaseActivity<*>)?.supportFragmentManager?.let {
                mFragmentManager = it
            }
        }
        showInputMoreLayout(false)
        messageInputView?.requestFocus()
        mFaceFragment?.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onEmojiDelete() {
                val editText = messageInputView ?: return
                // Deletes the character before the cursor, or a whole bracketed face key. Example:
                // text "hi[ab]" with the cursor at 6, where "[ab]" is a face key, deletes indices
                // 2 to 6 and leaves "hi".
                val index = editText.selectionStart
                val editable = editText.text
                // With the cursor at 0 there is nothing before it, so nothing is deleted.
                var isEmoji = index > 0
                if (isEmoji) {
                    val data = editable[index - 1]
                    if (data == ']') {
                        // Only the nearest '[' is checked, and the loop stops there either way. If
                        // the bracketed text is not a face key, just the ']' is removed.
                        for (i in index - 2 downTo 0) {
                            if (editable[i] == '[') {
                                val faceSt = editable.subSequence(i, index)
                                if (FaceManager.isFaceChar(faceSt.toString())) {
                                    editable.delete(i, index)
                                    isEmoji = false
                                }
                                break
                            }
                        }
                    }
                    if (isEmoji) {
                        editable.delete(index - 1, index)
                    }
                }
            }

            override fun onEmojiClick(emoji: Emoji) {
                val editText = messageInputView ?: return
                val index = editText.selectionStart
                val editable = editText.text
                // The face key goes in at the cursor as plain text, then handlerEmojiText renders
                // the whole editable.
                editable.insert(index, emoji.faceKey)
                FaceManager.handlerEmojiText(editText, editable, true)
            }

            override fun onCustomFaceClick(groupIndex: Int, customFace: CustomFace) {
            }

        })
        // commitAllowingStateLoss lets the commit proceed even after the activity has saved its
        // state.
        mFragmentManager
            ?.beginTransaction()
            ?.replace(id, mFaceFragment!!)
            ?.commitAllowingStateLoss()
    }

    /**
     * toggleSoftInput is called only when isSoftInputShown reports false. After 200 ms the emoji
     * panel is hidden, the edit text refocused and the window set to adjust-resize.
     */
    private fun showSoftInput() {
        TUIChatLog.i("chatinput", "showSoftInput");
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!isSoftInputShown()) {
            imm.toggleSoftInput(0, 0)
        }
        BackgroundTasks.getInstance().postDelayed({
            showInputMoreLayout(false);
            messageInputView?.requestFocus()
            val context: Context = context
            if (context is Activity) {
                context.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }, 200)
    }

    /**
     * Closes the keyboard for the edit text's window, clears focus and sets the window to
     * adjust-nothing.
     */
    private fun hideSoftInput() {
        TUIChatLog.i("chatinput", "hideSoftInput");
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(messageInputView?.windowToken, 0)
        messageInputView?.clearFocus();
        val context: Context = context
        if (context is Activity) {
            context.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    private fun isSoftInputShown(): Boolean {
        val r = Rect()
        // The context must be an Activity, otherwise this cast throws.
        val h = (context as Activity).window.decorView.height
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(r)
        // Example: decor height 2400, visible bottom 2280 and nav bar 120 give diff 0, so this
        // returns true.
        val diff = h - r.bottom - getNavigateBarHeight()
        return diff >= 0
    }

    /**
     * Nav bar height is the real display height minus the usable height. For example, 2400 real
     * and 2280 usable give 120, and it is 0 when they are equal.
     */
    private fun getNavigateBarHeight(): Int {
        val dm = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)

        val usableHeight = dm.heightPixels
        wm.defaultDisplay.getRealMetrics(dm)

        val realHeight = dm.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    /**
     * A missing local file drops the item. Otherwise the file length is stored as the size on a
     * type 3 item.
     */
    private fun insertSoundMsg(id: String, fileUrl: String, path: String, duration: Int) {
        val file = File(path)
        if (!file.exists()) {
            return
        }
        val item = ItemAutoReplyInfo()
        item.msgID = id
        item.type = 3 //TIMSoundElem
        item.soundElem = ItemAutoReplyInfoForAudio(fileUrl, path, duration, file.length())
        messageList.add(item)
        messageAdapter?.setList(messageList)
    }
    //</editor-fold>

    //<editor-fold desc="Other method">
    /**
     * 设置标题文字
     */
    fun titleName(title: String) {
        mBinding?.tvTitle?.text = title
    }

    /**
     * 设置消息列表
     */
    fun setAutoReplyList(messageList: ArrayList<ItemAutoReplyInfo>) {
        // Keeps the caller's list by reference, so later adds and deletes here change the caller's
        // list too.
        this.messageList = messageList
        messageAdapter?.setList(messageList)
    }

    /**
     * 获取消息列表
     */
    fun getAutoReplyList(): ArrayList<ItemAutoReplyInfo> {
        // Returns the live list, not a copy.
        return messageList
    }

    /**
     * 初始化输入框下部的表情布局
     */
    fun setFaceLayoutID(id: Int) {
        initInputMoreLayout(id)
    }

    /**
     * 删除项
     */
    fun deleteItem(pos: Int) {
        // pos must be a valid index in messageList, or removeAt throws.
        messageList.removeAt(pos)
        messageAdapter?.setList(messageList)
    }
    //</editor-fold>

    //<editor-fold desc="OnEvent Listener">
    private var mBtnRecordClickListener: (((id: String, fileUrl: String, path: String, duration: Int) -> Unit) -> Unit)? =
        null

    /**
     * The host gets a lambda to call with ID, URL, path and duration once recording finishes.
     */
    fun registerOnBtnRecordClickListener(onBtnRecordClickListener: ((id: String, fileUrl: String, path: String, duration: Int) -> Unit) -> Unit) {
        this.mBtnRecordClickListener = onBtnRecordClickListener
    }

    private var mBtnImgClickListener: (((id: String, fileUrl: String, w: Int, h: Int, size: Long) -> Unit) -> Unit)? =
        null

    /**
     * The host gets a lambda to call with ID, URL, width, height and byte size of the chosen
     * image.
     */
    fun registerOnBtnImgClickListener(onBtnImgClickListener: ((id: String, fileUrl: String, w: Int, h: Int, size: Long) -> Unit) -> Unit) {
        this.mBtnImgClickListener = onBtnImgClickListener
    }

    /**
     * Receives the entered text and a lambda to call with the new message ID.
     */
    private var mBtnTextClickListener: ((String, ((id: String) -> Unit)) -> Unit)? = null

    fun registerOnBtnTextClickListener(mBtnTextClickListener: (String, ((id: String) -> Unit)) -> Unit) {
        this.mBtnTextClickListener = mBtnTextClickListener
    }

    private var onItemDeleteClickListener: ((faceLayoutID: Int, position: Int) -> Unit)? = null

    /**
     * 删除item事件
     */
    fun registerOnItemDeleteClickListener(onItemDeleteClickListener: ((faceLayoutID: Int, position: Int) -> Unit)? = null) {
        this.onItemDeleteClickListener = onItemDeleteClickListener
    }


    private var onPlayAudioListener: ((faceLayoutID: Int, position: Int, view: View) -> Unit)? = null

    /**
     * 播放audio的回调
     */
    fun registerOnPlayAudioListener(onPlayAudioListener: (faceLayoutID: Int, position: Int, view: View) -> Unit) {
        this.onPlayAudioListener = onPlayAudioListener
    }

    /**
     * Receives the clicked item's position and its view, after the 200 ms delay.
     */
    private var onEditTextContentListener: ((faceLayoutID: Int, view: View) -> Unit)? = null

    /**
     * 点击消息内容的回调
     */
    fun registerOnEditTextContentListener(listener: (faceLayoutID: Int, view: View) -> Unit) {
        this.onEditTextContentListener = listener
    }
    //</editor-fold>
}
