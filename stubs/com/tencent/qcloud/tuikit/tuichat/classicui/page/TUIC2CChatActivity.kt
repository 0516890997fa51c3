// Stand-in for Tencent TUIKit's one-to-one chat page (TUIChat TUIC2CChatActivity with its chat fragment and input
// bar), which no registry serves: a plain page on the IM stand-in (com.tencent.imsdk.v2) that shows the history
// with "chatId", sends text, a picked image and a held-down voice recording, marks the chat read, and tells the
// app's backend through the operations the app registers for this ("IM-已读消息-…", "IM-发送消息-…"). Its words are
// string resources (chat3_*).
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.R
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import java.io.File

class TUIC2CChatActivity : AppCompatActivity() {

    private var chatId = ""
    private var chatName = ""
    private lateinit var messageLayout: LinearLayout
    private lateinit var scrollView: ScrollView
    private lateinit var inputView: EditText
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordStart = 0L

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            if (msg.userID != chatId) return
            runOnUiThread {
                showMessage(msg)
                markRead()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatId = intent?.extras?.getString("chatId", "") ?: ""
        chatName = intent?.extras?.getString("chatName", null) ?: chatId
        setContentView(buildPage())
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            loadHistory()
        } else {
            LogicRouter.asynExecute("腾讯IM SDK登录") {
                runOnUiThread {
                    if (it.isSuccess) loadHistory() else toast(it.data?.toString() ?: "")
                }
            }
        }
    }

    override fun onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        releaseRecorder()
        super.onDestroy()
    }

    private fun buildPage(): LinearLayout {
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val title = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        title.addView(Button(this).apply {
            setText(R.string.chat3_back)
            setOnClickListener { finish() }
        })
        title.addView(TextView(this).apply {
            text = chatName
            textSize = 18f
            setTextColor(Color.BLACK)
        })
        page.addView(title)
        messageLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        scrollView = ScrollView(this).apply { addView(messageLayout) }
        page.addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        inputView = EditText(this).apply { setHint(R.string.chat3_input_hint) }
        bar.addView(inputView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(Button(this).apply {
            setText(R.string.chat3_send)
            setOnClickListener { sendText() }
        })
        page.addView(bar)
        val more = LinearLayout(this)
        more.addView(Button(this).apply {
            setText(R.string.chat3_picture)
            setOnClickListener { pickImage() }
        })
        more.addView(Button(this).apply {
            setText(R.string.chat3_hold_to_talk)
            setOnTouchListener { _, event -> onRecordTouch(event) }
        })
        page.addView(more)
        return page
    }

    /**
     * This stub fetches at most 100 messages once, on opening or after login, and loads no older
     * ones when the list is scrolled to the top, unlike TUIKit's chat page, which pages further
     * back through the history.
     */
    private fun loadHistory() {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 100, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>?) {
                    runOnUiThread {
                        messageLayout.removeAllViews()
                        // The history comes newest first; the page shows the newest at the bottom.
                        list?.reversed()?.forEach { showMessage(it) }
                        markRead()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    runOnUiThread { toast("$code:$desc") }
                }
            })
    }

    private fun markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute("IM-已读消息-进入聊天会话后将会话置为已读", mapOf(
            "access_userid" to userInfo.id,
            "access_token" to userInfo.tokens.access_token,
            "userId" to chatId,
        )) {}
    }

    private fun sendText() {
        val text = inputView.text.toString()
        // Nothing is sent for an empty input.
        if (TextUtils.isEmpty(text.trim())) {
            return
        }
        inputView.setText("")
        send(V2TIMManager.getMessageManager().createTextMessage(text), "text", text)
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(intent, getString(R.string.chat3_picture)), REQUEST_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK) return
        val uri: Uri = data?.data ?: return
        val file = File(cacheDir, "chat_image_${System.currentTimeMillis()}")
        try {
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            toast(getString(R.string.chat3_picture_unreadable))
            return
        }
        send(V2TIMManager.getMessageManager().createImageMessage(file.absolutePath), "image", file.absolutePath)
    }

    /**
     * Only press, release and cancel are handled here, so sliding the finger away from the button
     * still sends on release; TUIKit's input bar instead lets a slide up cancel the recording.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onRecordTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startRecord()
            MotionEvent.ACTION_UP -> stopRecord(true)
            MotionEvent.ACTION_CANCEL -> stopRecord(false)
        }
        return true
    }

    private fun startRecord() {
        val file = File(cacheDir, "chat_voice_${System.currentTimeMillis()}.m4a")
        recordFile = file
        recordStart = SystemClock.elapsedRealtime()
        try {
            @Suppress("DEPRECATION")
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            releaseRecorder()
        }
    }

    private fun stopRecord(send: Boolean) {
        val file = recordFile ?: return
        recordFile = null
        try {
            recorder?.stop()
        } catch (e: Exception) {
        }
        releaseRecorder()
        val seconds = ((SystemClock.elapsedRealtime() - recordStart) / 1000).toInt()
        if (!send) return
        if (seconds < 1) {
            toast(getString(R.string.say_time_short))
            return
        }
        send(V2TIMManager.getMessageManager().createSoundMessage(file.absolutePath, seconds), "sound", file.absolutePath)
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }

    /**
     * In this stub a message appears in the list only once the send succeeds, and a failure gives
     * just a toast, whereas TUIKit's page shows the message at once with its sending state and
     * marks a failed one.
     */
    private fun send(message: V2TIMMessage, type: String, content: String) {
        V2TIMManager.getMessageManager().sendMessage(message, chatId, null, 0, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage) {
                    runOnUiThread { showMessage(msg) }
                    notifyServer(type, content)
                }

                override fun onError(code: Int, desc: String?) {
                    runOnUiThread { toast("$code:$desc") }
                }

                override fun onProgress(progress: Int) {}
            })
    }

    private fun notifyServer(type: String, content: String) {
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute("IM-发送消息-通知后台统计聊天内容", mapOf(
            "access_userid" to userInfo.id,
            "access_token" to userInfo.tokens.access_token,
            "toUserId" to chatId,
            "msgType" to type,
            "msgContent" to content,
        )) {}
    }

    /**
     * Each message becomes one line of text: a picture or voice message shows only its label (and
     * the voice length), with no image drawn and nothing to tap to play, unlike TUIKit's bubbles,
     * which show the image and play the voice.
     */
    private fun showMessage(msg: V2TIMMessage) {
        val content = when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.textElem?.text ?: ""
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> getString(R.string.picture_extra)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> getString(R.string.audio_extra) + " ${msg.soundElem?.duration ?: 0}\""
            else -> getString(R.string.chat3_msg_other)
        }
        messageLayout.addView(TextView(this).apply {
            text = content
            setTextColor(Color.BLACK)
            gravity = if (msg.isSelf) Gravity.END else Gravity.START
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    private fun toast(text: String) {
        Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val REQUEST_IMAGE = 1001
    }
}
