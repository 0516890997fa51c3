/*
 * Runs a one-to-one chat screen for the user whose ID and display name come from the launching
 * intent. initView wires up the views. initData registers with EventBus, sets up voice recording
 * and subscribes to the CToCChatViewModel LiveData before requesting history, so the results of
 * that request reach the observers. Text and voice sends go through the view model; their success
 * observers, like incoming-message events, scroll the reversed list to position 0. A clicked voice
 * row is held in currentClickSoundMsg so that, after its sound file downloads, playback starts
 * only if that row is still fully on screen.
 */
package com.elrevex.chatmodule.view.chat

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatActivityChatBinding
import com.elrevex.chatmodule.viewmodel.CToCChatViewModel
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.businessmudule.utils.audio.AudioRecordManager
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatActivity : BaseActivity<ChatActivityChatBinding>(), OnRefreshListener {

    /**
     * Read from the intent extras in initView, empty when the extra is absent, and passed as-is to
     * every view model request and send.
     */
    private var otherUserID = ""
    private var otherUserShowName = ""
    private var dataList = ArrayList<V2TIMMessage>()
    /**
     * Folder that initAudioRecord creates if needed and hands to AudioRecordManager as the save
     * path for recordings.
     */
    private var mAudioDir: File? = null
    private var layoutManager: LinearLayoutManager? = null
    private var viewModel: CToCChatViewModel? = null

    // 点击语音item，所在列表中的位置
    private var currentClickSoundMsg: Pair<View, Int>? = null

    override fun statusBarColor(): Int {
        return Color.WHITE
    }

    override fun viewBinding(): ChatActivityChatBinding {
        return ChatActivityChatBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btmMenuLayout.setViewPaddingNavigation(this)
        initRefreshLayout()

        otherUserID = intent?.extras?.getString("otherUserID", "") ?: ""
        otherUserShowName = intent?.extras?.getString("otherUserShowName", "") ?: ""
        // With reverseLayout, position 0 is drawn at the bottom, which is the end insertNewMsg
        // scrolls to.
        layoutManager = LinearLayoutManager(this).apply {
            this.reverseLayout = true
        }
        mBinding.chatRecyclerView.layoutManager = layoutManager
        mBinding.titleBackBtn.setOnClickListener {
            this.finish()
        }
        mBinding.btnSendVoice.setOnClickListener { onBtnSendVoiceClickListener(it) }
        mBinding.btnEmoji.setOnClickListener { onBtnEmojiClickListener(it) }
        mBinding.btnSend.setOnClickListener { sendMsgOperate(it) }
        mBinding.btnAudioRecord.text = "按住 说话"
        mBinding.btnAudioRecord.setOnTouchListener(btnAudioRecordOnTouchListener)
        mBinding.chatRecyclerView.addOnScrollListener(messageListScrollListener)

        // Starts selected, which is text mode: the toggle handler ties the input's enabled state
        // to this flag and hides the hold-to-talk button while it is set.
        mBinding.btnSendVoice.isSelected = true
        mBinding.tvTitle.text = otherUserShowName
        return false
    }


    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initAudioRecord()

        viewModel = ViewModelProvider(this).get(CToCChatViewModel::class.java)
        viewModel?.historyMsgErrorObs?.observe(this, {
            //获取列表失败
            ToastUtils.showToast(applicationContext, it)
        })
        viewModel?.messageListObs?.observe(this, {
            //获取列表成功
        })
        viewModel?.getSoundFileErrorObs?.observe(this, {
            //语音消息下载失败
            ToastUtils.showToast(applicationContext, it)
        })
        viewModel?.getSoundFileObs?.observe(this, {
            // 下载完成之后,判断消息索引是否在可见索引范围，在的话，就播放
            val lastVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
            val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0

            // Nothing is played unless a voice row has been recorded as clicked.
            val (view, position) = currentClickSoundMsg ?: return@observe
            if (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                val img =
                    view.findViewById<ImageView>(R.id.item_audio_img)
                        ?: return@observe
                // Only a row whose audio image has an AnimationDrawable background gets playback,
                // and that drawable is passed to startPlaySound along with the download result.
                val soundDrawableAnim = (img.background as? AnimationDrawable) ?: return@observe
                startPlaySound(it, soundDrawableAnim)
            }
        })
        viewModel?.sendTextMsgErrorMsg?.observe(this, {
            //消息发送失败
            ToastUtils.showToast(applicationContext, it)
        })
        viewModel?.sendTextMsgOkObs?.observe(this, {
            //消息发送成功
            insertNewMsg(it)
        })
        viewModel?.sendSoundMsgErrorMsg?.observe(this, {
            //消息发送失败
        })
        viewModel?.sendSoundMsgOkObs?.observe(this, {
            //消息发送成功
            insertNewMsg(it)
        })
        // Runs after every observer above is attached, so the history result or its error is
        // delivered to them.
        viewModel?.requestHistoryMessage(otherUserID)
    }

    override fun onDestroy() {
        // Hides the keyboard while the window still exists, and unregisters so EventBus stops
        // delivering events to this activity.
        KeyboardUtils.hideSoftInput(window)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.run {
            // Both refresh and load-more gestures are off, so onRefresh is registered but never
            // started by a pull.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener(this@ChatActivity)
        }
    }

    /**
     * Flips between text mode (selected: input enabled, keyboard shown, record button hidden) and
     * voice mode, which only shows the record button after the permission request succeeds.
     */
    private fun onBtnSendVoiceClickListener(v: View) {
        v.isSelected = !v.isSelected
        mBinding.inputView.isEnabled = v.isSelected
        mBinding.btnEmoji.isSelected = false

        if (v.isSelected) {
            KeyboardUtils.showSoftInput(mBinding.inputView)
            mBinding.btnAudioRecord.visibility = View.GONE
        } else {
            checkAudioPermission()
        }
    }

    private fun checkAudioPermission() {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK),
            {
                // Result 0 hides the keyboard and reveals the hold-to-talk button; 1 and 2 only
                // show a toast, asking for the permission or pointing to system settings.
                when (it) {
                    0 -> {
                        KeyboardUtils.hideSoftInput(mBinding.inputView)
                        mBinding.btnAudioRecord.visibility = View.VISIBLE
                    }
                    1 -> ToastUtils.showToast(applicationContext, "未允许语音所需权限！")
                    2 -> ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
                }
            })
    }

    private fun initAudioRecord() {
        // Any exception during setup is caught and shown as a toast, so text chat still works if
        // voice setup fails.
        try {
            AudioRecordManager.getInstance(this).setMaxVoiceDuration(60)
            mAudioDir = File(BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/amber/audio/")
            if (!mAudioDir!!.exists()) {
                mAudioDir!!.mkdirs()
            }
            AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir?.absolutePath)
            mBinding.registerAudioRecordListener()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(applicationContext, "语音插件初始化失败！")
        }
    }

    /**
     * Press starts recording and lift or cancel stops and releases it; while dragging, leaving the
     * button's area marks the recording for cancel and coming back resumes it.
     */
    private val btnAudioRecordOnTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AudioRecordManager.getInstance(this).startRecord()
                Log.e("xiang_record", "开始录制~")
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                AudioRecordManager.getInstance(this).stopRecord()
                AudioRecordManager.getInstance(this).destroyRecord()
                Log.e("xiang_record", "结束录制~")
            }
            MotionEvent.ACTION_MOVE -> {
                if (checkMoveToOut(v, event)) {
                    AudioRecordManager.getInstance(this).willCancelRecord()
                    Log.e("xiang_record", "移出控件外，暂停录制~")
                } else {
                    AudioRecordManager.getInstance(this).continueRecord()
                    Log.e("xiang_record", "移回控件内，继续录制~")
                }
            }
        }
        // Returning false leaves the event to the button's own touch handling.
        false
    }

    /**
     * Counts as outside when the pointer is left or right of the view, or more than 40 px above
     * its top; nothing is checked below it. Example: a view at (100, 500) with width 200 gives
     * rawX 350 outside, rawY 470 inside and rawY 455 outside.
     */
    private fun checkMoveToOut(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return (event.rawX < location[0] ||
                event.rawX > (location[0] + view.width) ||
                event.rawY < location[1] - 40)
    }


    private fun sendMsgOperate(v: View) {
        val trim = mBinding.inputView.text.toString()
        // Only a zero-length input is skipped; the text is otherwise sent exactly as typed.
        if (TextUtils.isEmpty(trim)) {
            return
        }
        viewModel?.sendTextMsg(trim, otherUserID)
        // Cleared right after the request; the outcome arrives later through sendTextMsgOkObs or
        // sendTextMsgErrorMsg.
        mBinding.inputView.setText("")
    }

    private fun insertNewMsg(msg: V2TIMMessage) {
        // Scroll errors are caught and printed so an arriving message cannot crash the screen.
        try {
            mBinding.chatRecyclerView.smoothScrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delivered on the main thread while the activity is registered between initData and
     * onDestroy; event types other than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent?) {
        when (event?.type) {
            "im_received_new_msg" -> {
                // 收到新消息
                val msg = event.value as? V2TIMMessage ?: return
                insertNewMsg(msg)
            }
            "audio_record_ok" -> {
                // 录音完成，发送语音消息
                val (path, length) = event.value as? Pair<String, Int> ?: return
                viewModel?.sendSoundMsg(path, length, otherUserID)
            }
        }
    }

    private fun onBtnEmojiClickListener(v: View) {

    }

    private val onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    private val messageListScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Logs the last completely visible position on every scroll callback.
            val firstVisibleItemPosition =
                (mBinding.chatRecyclerView.layoutManager
                        as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            Log.e("xiang_record","====="+firstVisibleItemPosition)
        }

    }
}
