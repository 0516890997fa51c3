/*
 * Lets the signed-in user manage three lists of automatic replies, each held by a chat input view
 * numbered 1 to 3, and add text, voice or image replies to them. The views report clicks through
 * registered listeners. The activity turns these into ChatAutoReplySettingViewModel calls tagged
 * with the section number. Results come back through the LiveData observers set up in initData,
 * which refill, trim or play from the matching view. Voice playback uses a local file when one
 * exists and downloads only otherwise, tracking each pending download by its row view. An EventBus
 * event reloads all lists, so the activity registers in initData and unregisters in onDestroy.
 */
package com.elrevex.minemodule.view.subscribe

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.valmelio.businessmudule.utils.audio.AudioPlayManager
import com.elrevex.chatmodule.viewmodel.ChatAutoReplySettingViewModel
import com.google.gson.Gson
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.dialog.SoundRecordingDialog
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.minemodule.databinding.MineActivitySubscribeReplayBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup
import com.elrevex.minemodule.viewmodel.PersonalInfoReversionViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import java.io.File

/**
 * The three sections share one ChatAutoReplySettingViewModel. The section number (1, 2 or 3)
 * passed with each request is what routes a result back to the first, second or third input view.
 */
class SubscribeReplayActivity : BaseActivity<MineActivitySubscribeReplayBinding>() {

    private var fromPassDetail = false
    /**
     * Chooses the title texts of the first and second sections and is sent as isSubscribeAlbum
     * with every query and created reply. setupViews sets it to true before the sections are
     * wired.
     */
    var isOwnerView = false
        private set
    /**
     * Filled from the login info in initData, or empty when nobody is logged in. It is sent as the
     * target user of each query and reply, and as specialId to the text edit screen.
     */
    internal var userId = ""
    private var pageIndex = 0
    /**
     * Maps a row view to the item whose voice download it started. A second download from the same
     * row replaces the first entry, so only the latest request for that row can play.
     */
    private val pendingVoiceItems = HashMap<View, ItemAutoReplyInfo>()

    /**
     * Root of the voice cache. Files are named amber/audio/<msgID>.voice below it, so msgID "42"
     * is looked up at "<root>/amber/audio/42.voice".
     */
    private val externalFilesPath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath

    /**
     * Created on first use. onResume refreshes it and reloads its data on every resume.
     */
    val viewModel: PersonalInfoReversionViewModel by lazy {
        ViewModelProvider(this).get(
            PersonalInfoReversionViewModel::class.java
        )
    }

    private var specialName = ""
    internal var chatViewModel: ChatAutoReplySettingViewModel? = null


    var pictureSelectorStyle: PictureSelectorStyle = PictureSelectorStyle()
        private set

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The extras read here use defaults, so a missing extra gives an empty string, false or 0
        // rather than null.
        userId = UserUtils.getLoginInfo()?.id ?: ""
        specialName = intent?.extras?.getString("specialName", "") ?: ""
        fromPassDetail = intent?.extras?.getBoolean("fromPassDetail", false) ?: false

        // The visibility uses isOwnerView as it is at this call, and nothing shown here applies it
        // again when the flag changes later.
        mBinding.thirdChatInputView.visibility = if (!isOwnerView) View.VISIBLE else View.GONE
        mBinding.firstChatInputView.visibility = if (!isOwnerView) View.VISIBLE else View.GONE

        pageIndex = intent?.extras?.getInt("pageIndex", 0) ?: 0
        // Must be balanced by the unregister in onDestroy. Without that, EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this)

        // Every observer below is bound to this activity's lifecycle, so none of them fires after
        // it is destroyed.
        chatViewModel = ViewModelProvider(this).get(ChatAutoReplySettingViewModel::class.java)
        chatViewModel?.uploadInfoObs()
            ?.observe(this@SubscribeReplayActivity) {
                // A non-null record callback means the audio is already uploaded, so the reply is
                // sent at once as type 3 for section it.third. Otherwise only the media callback
                // is set: the image is uploaded, so its size is read and then the reply is sent.
                if (it.second.first != null) {
                    chatViewModel?.createAutoReplyMsg(
                        UserUtils.getLoginInfo()?.id ?: "",
                        UserUtils.getLoginInfo()?.tokens?.access_token ?: "",
                        userId,
                        it.third,
                        3,
                        it.first.second,
                        it.first.first.length(),
                        it.first.third,
                        voiceCallback = it.second.first,
                        file = it.first.first,
                        fileUrl = it.first.second,
                        isSubscribeAlbum = isOwnerView
                    )
                } else if (it.second.second != null) {
                    chatViewModel?.getImageInfo(it.first.first.absolutePath, SendImageMessageCallback(this, it))
                }
            }
        chatViewModel?.uploadErrorObs()?.observe(this@SubscribeReplayActivity) {
            IgnoreStringCallback(it)
        }
        chatViewModel?.progressForUploadObs()?.observe(this@SubscribeReplayActivity) {
            IgnoreFloatCallback(it)
        }
        chatViewModel?.createAutoMsgObs()?.observe(this@SubscribeReplayActivity) {
            InvokePairCallback(it)
        }
        chatViewModel?.createAutoAudioMsgObs()?.observe(this@SubscribeReplayActivity) {
            UploadFileCallback(it)
        }
        chatViewModel?.createAutoImageMsgObs()?.observe(this@SubscribeReplayActivity) {
            UploadRecordCallback(it)
        }
        chatViewModel?.errorMsg()?.observe(this@SubscribeReplayActivity) {
            ToastUtils.showToast(applicationContext, it)
        }
        // One result holds all three lists as a triple. first, second and third fill the first,
        // second and third input views, so a reload replaces every section at once.
        chatViewModel?.autoReplyListObs()?.observe(this@SubscribeReplayActivity) {
            mBinding.firstChatInputView.setAutoReplyList(it.first)

            mBinding.secondChatInputView.setAutoReplyList(it.second)

            mBinding.thirdChatInputView.setAutoReplyList(it.third)
            // Writes the first view's list to the log as JSON two seconds later, after the view
            // has taken the new list.
            Handler(Looper.getMainLooper()).postDelayed({
                Log.e("mira", "列表是：${Gson().toJson(mBinding.firstChatInputView.getAutoReplyList())}")
            }, 2000)
        }

        // it.first is the face layout id that each section registers through setFaceLayoutID, and
        // it selects the view to remove from. An id that matches none of the three is ignored.
        chatViewModel?.deleteMsgObs()?.observe(this@SubscribeReplayActivity) {
            if (it.first == R.id.chat_first_chat_face_layout) {
                mBinding.firstChatInputView.deleteItem(it.second)
            } else if (it.first == R.id.chat_second_chat_face_layout) {
                mBinding.secondChatInputView.deleteItem(it.second)
            } else if (it.first == R.id.chat_third_chat_face_layout) {
                mBinding.thirdChatInputView.deleteItem(it.second)
            }
        }

        chatViewModel?.downloadVoiceObs()?.observe(this@SubscribeReplayActivity) {
            // Section 2, for example, reads the second view's list. The number is the last
            // argument that the play listener passed to downloadAudioFile.
            val autoReplyList = when (it.second.first) {
                1 -> mBinding.firstChatInputView.getAutoReplyList()
                2 -> mBinding.secondChatInputView.getAutoReplyList()
                3 -> mBinding.thirdChatInputView.getAutoReplyList()
                else -> return@observe
            }
            // The list may have changed after the download was requested. The result goes to the
            // item that started it; if that item has left the list, nothing plays.
            val item = pendingVoiceItems.remove(it.second.third) ?: return@observe
            // The check uses identity rather than equality, so an equal item from a newer list
            // load does not count as the one that started the download.
            if (autoReplyList.none { e -> e === item }) return@observe
            // Storing the downloaded path lets the next tap on this item take the local-file
            // branch of the play listener without downloading again.
            item.soundElem?.localPath = it.first
            playAudioReply(it.second.third, item)
        }

        loadAutoReplyList()
    }

    /**
     * Returns silently when nobody is logged in or before initData has created the view model. The
     * result arrives through the autoReplyListObs observer.
     */
    private fun loadAutoReplyList() {
        val user = UserUtils.getLoginInfo() ?: return
        val vm = chatViewModel ?: return
        vm.queryAutoReplyList(user.id, user.tokens.access_token, userId, isOwnerView)
    }

    @Subscribe
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // A null event fails this comparison as well, so it is ignored like any other type.
        if ("refresh_im_auto_reply" != event?.type) return
        loadAutoReplyList()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        viewModel.loadData(UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "")
    }


    /**
     * Wires section 1. Text replies are created with section 1 and message type 1, and voice
     * downloads are tagged 1 so the result is matched against this view's list.
     */
    private fun initViewsChatLayout() {
        mBinding.firstChatInputView.titleName(if (isOwnerView) "想对首次观看我的主页的Ta说：" else "我想对进入频道的Ta说：")
        mBinding.firstChatInputView.setFaceLayoutID(R.id.chat_first_chat_face_layout)
        mBinding.firstChatInputView.registerOnBtnRecordClickListener { callback ->
            checkRecordPermission(ViewsChatPermissionCallback(this, callback))
        }
        mBinding.firstChatInputView.registerOnBtnImgClickListener { callback ->
            openSelector(false, 0, null, ViewsChatFileCallback(this, callback))
        }
        mBinding.firstChatInputView.registerOnBtnTextClickListener { text, callback ->
            chatViewModel?.createAutoReplyMsg(UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "", userId, 1, 1, text, textCallback = callback, isSubscribeAlbum = isOwnerView)
        }
        mBinding.firstChatInputView.registerOnItemDeleteClickListener { sendType, position ->
            val user = UserUtils.getLoginInfo() ?: return@registerOnItemDeleteClickListener
            // The position is checked against the view model's latest first list rather than the
            // view's own list. That snapshot is handed to the delete callback.
            val data = chatViewModel?.autoReplyListObs()?.value ?: return@registerOnItemDeleteClickListener
            if (data.first.size <= position) return@registerOnItemDeleteClickListener
            showConfirmDeleteDialog(ViewsChatDeleteCallback(this, data, position, user, sendType))
        }
        mBinding.firstChatInputView.registerOnPlayAudioListener { sendType, position, itemView ->
            val autoReplyList = mBinding.firstChatInputView.getAutoReplyList()
            if (autoReplyList.size <= position) return@registerOnPlayAudioListener
            // Play the file from this page first, then the copy cached by message id, otherwise download it.
            val fileAudio = File(autoReplyList[position].soundElem?.localPath ?: "")
            // Both paths are built before either is checked. The msgID cache file is only tried
            // when the stored localPath is missing.
            val fileDownloadAudio = File("${externalFilesPath}/amber/audio/${autoReplyList[position].msgID}.voice")
            if (fileAudio.exists()) {
                Log.d("mira_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                // Storing the absolute path means later taps find the file on the first check.
                autoReplyList[position].soundElem?.localPath = fileAudio.absolutePath
                playAudioReply(itemView, autoReplyList[position])
            } else {
                if (fileDownloadAudio.exists()) {
                    Log.d("mira_play_audio", "语音===上次上传过，存在，直接播放")
                    autoReplyList[position].soundElem?.localPath = fileDownloadAudio.absolutePath
                    playAudioReply(itemView, autoReplyList[position])
                } else {
                    Log.d("mira_play_audio", "语音===不存在，去下载")
                    // The entry must be recorded before the download starts, so the
                    // downloadVoiceObs observer can find the item when the result arrives.
                    pendingVoiceItems[itemView] = autoReplyList[position]
                    chatViewModel?.downloadAudioFile(autoReplyList[position].soundElem?.content ?: "", autoReplyList[position].msgID ?: "", itemView, position, 1)
                }
            }
        }

        // Opens the text edit screen with the reply's id and current text. Playback is stopped so
        // audio does not keep running after leaving this screen.
        mBinding.firstChatInputView.registerOnEditTextContentListener { position, view ->
            val items = mBinding.firstChatInputView.getAutoReplyList()
            if (items.size <= position) return@registerOnEditTextContentListener
            val bundle = Bundle()
            bundle.putString("msgID", items[position].msgID ?: "")
            bundle.putString("textContent", items[position].textElem?.content ?: "")
            bundle.putString("specialId", userId)
            this@SubscribeReplayActivity.openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)
            AudioPlayManager.getInstance().stopPlay()
        }
    }

    /**
     * Wires section 2 the same way as section 1. Its delete check reads the second list, and its
     * sends and downloads carry section number 2.
     */
    private fun initSubscribeChatLayout() {
        mBinding.secondChatInputView.titleName(if (isOwnerView) "想对订阅我的Ta说：" else "我想对购买我PASS的Ta说：")
        mBinding.secondChatInputView.setFaceLayoutID(R.id.chat_second_chat_face_layout)
        mBinding.secondChatInputView.registerOnBtnRecordClickListener { callback ->
            checkRecordPermission(SubscribeChatPermissionCallback(this, callback))
        }
        mBinding.secondChatInputView.registerOnBtnImgClickListener { callback ->
            openSelector(false, 0, null, SubscribeChatFileCallback(this, callback))
        }
        mBinding.secondChatInputView.registerOnBtnTextClickListener { text, callback ->
            chatViewModel?.createAutoReplyMsg(UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "", userId, 2, 1, text, textCallback = callback, isSubscribeAlbum = isOwnerView)
        }
        mBinding.secondChatInputView.registerOnItemDeleteClickListener { sendType, position ->
            val user = UserUtils.getLoginInfo() ?: return@registerOnItemDeleteClickListener
            val data = chatViewModel?.autoReplyListObs()?.value ?: return@registerOnItemDeleteClickListener
            if (data.second.size <= position) return@registerOnItemDeleteClickListener
            showConfirmDeleteDialog(SubscribeChatDeleteCallback(this, data, position, user, sendType))
        }
        mBinding.secondChatInputView.registerOnPlayAudioListener { sendType, position, itemView ->
            val autoReplyList = mBinding.secondChatInputView.getAutoReplyList()
            if (autoReplyList.size <= position) return@registerOnPlayAudioListener
            // Same lookup order as section 1: the stored localPath, then the msgID cache file,
            // then a download tagged 2.
            val fileAudio = File(autoReplyList[position].soundElem?.localPath ?: "")
            val fileDownloadAudio = File("${externalFilesPath}/amber/audio/${autoReplyList[position].msgID}.voice")
            if (fileAudio.exists()) {
                Log.d("mira_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                autoReplyList[position].soundElem?.localPath = fileAudio.absolutePath
                playAudioReply(itemView, autoReplyList[position])
            } else {
                if (fileDownloadAudio.exists()) {
                    Log.d("mira_play_audio", "语音===上次上传过，存在，直接播放")
                    autoReplyList[position].soundElem?.localPath = fileDownloadAudio.absolutePath
                    playAudioReply(itemView, autoReplyList[position])
                } else {
                    Log.d("mira_play_audio", "语音===不存在，去下载")
                    pendingVoiceItems[itemView] = autoReplyList[position]
                    chatViewModel?.downloadAudioFile(autoReplyList[position].soundElem?.content ?: "", autoReplyList[position].msgID ?: "", itemView, position, 2)
                }
            }
        }
        mBinding.secondChatInputView.registerOnEditTextContentListener { position, view ->
            val items = mBinding.secondChatInputView.getAutoReplyList()
            if (items.size <= position) return@registerOnEditTextContentListener
            val bundle = Bundle()
            bundle.putString("msgID", items[position].msgID ?: "")
            bundle.putString("textContent", items[position].textElem?.content ?: "")
            bundle.putString("specialId", userId)
            this@SubscribeReplayActivity.openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)
            AudioPlayManager.getInstance().stopPlay()

        }
    }

    /**
     * Wires section 3. Its title is fixed and does not depend on isOwnerView, and its sends,
     * deletes and downloads use the third list and section number 3.
     */
    private fun initUpdateChatLayout() {
        mBinding.thirdChatInputView.titleName("想对首次观看我的主页的Ta说：")
        mBinding.thirdChatInputView.setFaceLayoutID(R.id.chat_third_chat_face_layout)
        mBinding.thirdChatInputView.registerOnBtnRecordClickListener { callback ->
            checkRecordPermission(UpdateChatPermissionCallback(this, callback))
        }
        mBinding.thirdChatInputView.registerOnBtnImgClickListener { callback ->
            openSelector(false, 0, null, UpdateChatFileCallback(this, callback))
        }
        mBinding.thirdChatInputView.registerOnBtnTextClickListener { text, callback ->
            chatViewModel?.createAutoReplyMsg(UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "", userId, 3, 1, text, textCallback = callback, isSubscribeAlbum = isOwnerView)
        }
        mBinding.thirdChatInputView.registerOnItemDeleteClickListener { sendType, position ->
            val user = UserUtils.getLoginInfo() ?: return@registerOnItemDeleteClickListener
            val data = chatViewModel?.autoReplyListObs()?.value ?: return@registerOnItemDeleteClickListener
            if (data.third.size <= position) return@registerOnItemDeleteClickListener
            showConfirmDeleteDialog(UpdateChatDeleteCallback(this, data, position, user, sendType))
        }

        mBinding.thirdChatInputView.registerOnPlayAudioListener { sendType, position, itemView ->
            val autoReplyList = mBinding.thirdChatInputView.getAutoReplyList()
            if (autoReplyList.size <= position) return@registerOnPlayAudioListener
            // Same lookup order as section 1: the stored localPath, then the msgID cache file,
            // then a download tagged 3.
            val fileAudio = File(autoReplyList[position].soundElem?.localPath ?: "")
            val fileDownloadAudio = File("${externalFilesPath}/amber/audio/${autoReplyList[position].msgID}.voice")
            if (fileAudio.exists()) {
                Log.d("mira_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                autoReplyList[position].soundElem?.localPath = fileAudio.absolutePath
                playAudioReply(itemView, autoReplyList[position])
            } else {
                if (fileDownloadAudio.exists()) {
                    Log.d("mira_play_audio", "语音===上次上传过，存在，直接播放")
                    autoReplyList[position].soundElem?.localPath = fileDownloadAudio.absolutePath
                    playAudioReply(itemView, autoReplyList[position])
                } else {
                    Log.d("mira_play_audio", "语音===不存在，去下载")
                    pendingVoiceItems[itemView] = autoReplyList[position]
                    chatViewModel?.downloadAudioFile(autoReplyList[position].soundElem?.content ?: "", autoReplyList[position].msgID ?: "", itemView, position, 3)
                }
            }
        }
        mBinding.thirdChatInputView.registerOnEditTextContentListener { position, view ->
            val items = mBinding.thirdChatInputView.getAutoReplyList()
            if (items.size <= position) return@registerOnEditTextContentListener
            val bundle = Bundle()
            bundle.putString("msgID", items[position].msgID ?: "")
            bundle.putString("textContent", items[position].textElem?.content ?: "")
            bundle.putString("specialId", userId)
            this@SubscribeReplayActivity.openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)
            AudioPlayManager.getInstance().stopPlay()
        }
    }

    /**
     * onConfirm runs only through the menu confirm listener. The single-button listener gets a
     * no-op.
     */
    private fun showConfirmDeleteDialog(onConfirm: () -> Unit) {
        val dialog = CommonPromptDialog(this)
        dialog.registerOnSureClickListener(NoOpCallback)
        dialog.registerOnMenuSureClickListener(ConfirmDeleteCallback(onConfirm))
        XPopup.Builder(this)
            .maxWidth(DisplayUtils.convertDp2Pixel(300f, BaseApplication.getInstance().applicationContext).toInt())
            .dismissOnBackPressed(true)
            .asCustom(dialog)
            .show()
        // The title, message and two button labels are set on the dialog after show() is called.
        dialog.title("提示")
            .content("信息一经删除不可恢复\n请确认是否继续该操作")
            .isOnlyOneBtn(false)
            .menuLeftBtn("取消")
            .menuRightBtn("确定")
    }

    /**
     * The recorded path and duration go straight to uploadFile with this sendType. The caller's
     * callback is passed through unchanged, and nothing is uploaded when nobody is logged in or
     * the view model is missing.
     */
    private fun showRecordDialog(sendType: Int, callback: (String, String, String, Int) -> Unit) {
        val dialog = SoundRecordingDialog(this)
        dialog.registerOnRecordFinishListener { path: String, duration: Int ->
            val user = UserUtils.getLoginInfo() ?: return@registerOnRecordFinishListener
            val vm = chatViewModel ?: return@registerOnRecordFinishListener
            vm.uploadFile(sendType, user.id, user.tokens.access_token, path, duration, callback)
        }
        // The dialog is attached to the application's top activity rather than to this activity.
        XPopup.Builder(BaseApplication.getInstance().topActivity())
            .dismissOnBackPressed(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * Internal wrapper that lets other code in the module open the private record dialog.
     */
    internal fun openRecordDialog(sendType: Int, callback: (String, String, String, Int) -> Unit) {
        showRecordDialog(sendType, callback)
    }

    /**
     * Plays only when the file at soundElem.localPath exists and the row view has an
     * item_audio_img whose background is an AnimationDrawable. In any other case it returns
     * without playing.
     */
    private fun playAudioReply(view: View, item: ItemAutoReplyInfo) {
        val soundElem = item.soundElem ?: return
        val file = File(soundElem.localPath)
        android.util.Log.e("mira_record", "===点击准备播放的文件：${file.absolutePath}")
        if (!file.exists()) {
            return
        }
        android.util.Log.e("mira_record", "===本地有，直接播放")

        val img = view.findViewById<ImageView>(R.id.item_audio_img) ?: return
        if (img.background !is AnimationDrawable) return
        val playFilePath = file.absolutePath

        // That same drawable is handed to the playback listener, which ties the row's animation to
        // this playback.
        startAudioPlayback(playFilePath, img.background as AnimationDrawable)
    }

    /**
     * If building the file Uri throws, the error is printed and nothing plays, so uri is never
     * read uninitialised.
     */
    private fun startAudioPlayback(filePath: String, animationDrawable: AnimationDrawable) {
        lateinit var uri: Uri
        try {
            val file = File(filePath)
            uri = Uri.fromFile((file))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        AudioPlayManager.getInstance().startPlay(
            BaseApplication.getInstance(), uri,
            AnimationPlaybackListener(animationDrawable)
        )
    }

    /**
     * Sends the file's absolute path to zipImgAndUpload with this sendType and hands the callback
     * over as mBtnImgClickListener. It returns without uploading when nobody is logged in or the
     * view model does not exist yet.
     */
    internal fun uploadAudio(
        sendType: Int, file: File,
        callback: (String, String, Int, Int, Long) -> Unit
    ) {
        val user = UserUtils.getLoginInfo() ?: return
        val vm = chatViewModel ?: return
        vm.zipImgAndUpload(
            sendType,
            applicationContext,
            user.id,
            user.tokens.access_token,
            file.absolutePath,
            mBtnImgClickListener = callback
        )
    }


    override fun createBinding(): MineActivitySubscribeReplayBinding {
        return MineActivitySubscribeReplayBinding.inflate(layoutInflater)
    }

    fun getLayoutId(): Int {
        return -1
    }

    /**
     * isOwnerView is set before the three init calls because the section titles read it. Focus is
     * then given to the first view's top_layout.
     */
    override fun setupViews(): Boolean {
        mBinding.ivBack.setOnClickListener { view: View? ->
            this@SubscribeReplayActivity.finish()
        }
        isOwnerView = true

        initViewsChatLayout()
        initSubscribeChatLayout()
        initUpdateChatLayout()
        mBinding.firstChatInputView.findViewById<View>(R.id.top_layout).requestFocus()
        this@SubscribeReplayActivity.applyWindowAnimation()
        return true
    }

    /**
     * Stops any playing reply and removes the EventBus registration made in initData before the
     * base class tears down.
     */
    override fun onDestroy() {
        AudioPlayManager.getInstance().stopPlay()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
