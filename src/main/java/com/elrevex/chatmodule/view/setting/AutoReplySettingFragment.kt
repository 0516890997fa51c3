/*
 * Screen for editing three lists of automatic replies, numbered as sendType 1, 2 and 3, each shown
 * in its own chat input view. Each view's text, record, image, delete, play and edit buttons call
 * back into this fragment, which checks login and permissions and then calls
 * ChatAutoReplySettingViewModel. The ViewModel's LiveData results come back to the observers set
 * up in initData, which either call the callback the view supplied or refresh that view's list.
 * Voice items play from a local file when one exists and are downloaded first otherwise;
 * pendingVoiceItems links each finished download to the tapped item. EventBus is registered in
 * initData and unregistered in onDestroyView, and the list is queried again on a refresh event.
 */
package com.elrevex.chatmodule.view.setting

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentAutoReplySettingBinding
import com.elrevex.chatmodule.dialog.SoundRecordingDialog
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.elrevex.chatmodule.viewmodel.ChatAutoReplySettingViewModel
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.audio.AudioPlayManager
import com.valmelio.businessmudule.utils.audio.IAudioPlayListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

class AutoReplySettingFragment : BaseFragment<ChatFragmentAutoReplySettingBinding>() {
    /**
     * Read from the arguments in initData and may stay null; it is only forwarded to
     * SendMoreActivity.
     */
    private var specialName: String? = null
    override fun viewBinding(): ChatFragmentAutoReplySettingBinding = ChatFragmentAutoReplySettingBinding.inflate(layoutInflater)

    var viewModel: ChatAutoReplySettingViewModel? = null
    var selectorStyle: PictureSelectorStyle = PictureSelectorStyle()
    /**
     * Defaults to "" when the argument is missing. It is sent with every create, query, delete and
     * download call and forwarded to the edit and send-more pages.
     */
    var specialId: String = ""
    /**
     * The app-specific external files directory, read once when the fragment is built. A voice
     * file at "<this>/amber/audio/<msgID>.voice" is treated as a copy kept from an earlier
     * session.
     */
    private val baseAudioLocalPath: String? =
        BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath?.toString()

    /**
     * Keyed by the tapped item's view, which is the anim argument of the play listeners. A second
     * tap on the same view before the download returns overwrites the entry, so only the latest
     * item is played. Entries are removed only when a result arrives for that view.
     */
    private val pendingVoiceItems = HashMap<View, ItemAutoReplyInfo>()

    /**
     * Removes the entry before checking it, so each download result is used at most once. The
     * check uses identity (===), not equality. If the list was reloaded and now holds an equal but
     * new object, the result is dropped and nothing plays.
     */
    private fun pendingVoiceItem(list: List<ItemAutoReplyInfo>, view: View): ItemAutoReplyInfo? {
        val item = pendingVoiceItems.remove(view) ?: return null
        return if (list.any { e -> e === item }) item else null
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnShowFans.setOnClickListener {
            goToSendMorePage()
        }
        initViewsChatLayout()
        initSubscribeChatLayout()
        initUpdateChatLayout()
        initKeyBoardLayout()
        mBinding.firstChatInputView.findViewById<View>(R.id.top_layout).requestFocus()
        initCamera()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroyView. EventBus throws if a subscriber that is already
        // registered registers again, so this must not run twice without that unregister in
        // between.
        EventBus.getDefault().register(this)
        specialId = arguments?.getString("specialId", "") ?: ""
        specialName = arguments?.getString("specialName", null)
        // Scoped to this fragment. All observers below use the fragment as lifecycle owner and
        // share this one instance with the query calls at the end.
        viewModel = ViewModelProvider(this)[ChatAutoReplySettingViewModel::class.java]
        // Upload result: it.third is the sendType. Audio is chat type 3 with its seconds; image is chat type
        // 5, after its size is read. The audio branch wins if both results are set; if neither is
        // set, nothing is created.
        viewModel?.uploadInfoObs()?.observe(this) {
            // The file's byte size comes from File.length() and the whole seconds from
            // it.first.third. it.first.second is passed both as the text slot and as the final
            // argument.
            if (it.second.first != null) viewModel?.let { vw ->
                vw.createAutoReplyMsg(
                    getUserLoginInfo()?.id ?: "",
                    getUserLoginInfo()?.tokens?.access_token ?: "",
                    specialId, it.third, 3, it.first.second, it.first.first.length(), it.first.third.toInt(), 0, 0,
                    null, it.second.first, null, it.first.first,it.first.second)
            } // 音频上传回调
            else if (it.second.second != null) viewModel?.getImageInfo(it.first.first.absolutePath) { width, height ->
                viewModel?.createAutoReplyMsg(
                    getUserLoginInfo()?.id ?: "",
                    getUserLoginInfo()?.tokens?.access_token ?: "",
                    specialId, it.third, 5, it.first.second, it.first.first.length(), 0, width, height,
                    null, null, it.second.second, it.first.first, it.first.second
                )
            }            // 图片上传回调
        }
        viewModel?.uploadErrorObs()?.observe(this) {
        }
        viewModel?.progressForUploadObs()?.observe(this) {
        }
        // Text replies: the callback the input view gave to createAutoReplyMsg comes back here in
        // it.first and receives the server result. This lets the view add the new item itself.
        viewModel?.createAutoMsgObs()?.observe(this) {
            it.first.invoke(it.second)
        }
        // Voice replies: the view's record callback went through uploadFile and returns in
        // it.third. It gets the result, the local file path and two more values from the stored
        // triple.
        viewModel?.createAutoAudioMsgObs()?.observe(this) {
            it.third.invoke(it.first, it.second.first.absolutePath, it.second.second, it.second.third)
        }
        // Image replies: the view's image callback returns in it.third. It gets the result, the
        // value at it.second.second, the width and height read before creation, and the file's
        // byte length.
        viewModel?.createAutoImageMsgObs()?.observe(this) {
            it.third.invoke(it.first, it.second.second, it.second.third.first, it.second.third.second, it.second.first.length())
        }
        // Error text from any ViewModel call is shown as a toast; requireContext needs the
        // fragment to be attached.
        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(requireContext(), it)
        }
        // it holds the lists for sendType 1, 2 and 3 in that order, and each is handed to its own
        // view. The delete listeners later index into this same LiveData value.
        viewModel?.autoReplyListObs()?.observe(this) {
            mBinding.firstChatInputView.setAutoReplyList(it.first)
            mBinding.secondChatInputView.setAutoReplyList(it.second)
            mBinding.thirdChatInputView.setAutoReplyList(it.third)

            Handler(Looper.getMainLooper()).postDelayed({
                Log.e("xiang", "列表是：" + Gson().toJson(mBinding.firstChatInputView.getAutoReplyList()))
            }, 2000)
        }
        // it.first is matched against the face layout IDs given to each view by setFaceLayoutID.
        // An ID that matches none of the three removes nothing.
        viewModel?.deleteMsgObs()?.observe(this) {
            if (it.first == R.id.chat_first_chat_face_layout) mBinding.firstChatInputView.deleteItem(it.second)
            else if (it.first == R.id.chat_second_chat_face_layout) mBinding.secondChatInputView.deleteItem(it.second)
            else if (it.first == R.id.chat_third_chat_face_layout) mBinding.thirdChatInputView.deleteItem(it.second)
        }
        // it.second is (list number 1..3, index, item view). Results are matched to the item that
        // started the download and dropped if it was removed meanwhile. Storing the path lets the
        // next tap play without downloading again.
        viewModel?.downloadVoiceObs()?.observe(this) {
            // Any list number other than 1 to 3 matches no branch, so the pending entry for that
            // view stays in the map.
            when (it.second.first) {
                1 -> {
                    val list = mBinding.firstChatInputView.getAutoReplyList()
                    // Guards against the item having left the list since the download started.
                    val item = pendingVoiceItem(list, it.second.third) ?: return@observe
                    // If the item has no soundElem, the path is not stored and onClickAudio
                    // returns without playing.
                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
                2 -> {
                    val list = mBinding.secondChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(list, it.second.third) ?: return@observe
                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
                3 -> {
                    val list = mBinding.thirdChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(list, it.second.third) ?: return@observe
                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
            }
        }
        viewModel?.fansCountObs()?.observe(this) {
            mBinding.tvFansCount.text = it
        }
        // Both queries return silently when no user is logged in, which leaves the lists and fan
        // count unset.
        queryAutoReplyList()
        queryFansCount()
    }

    override fun onDestroyView() {
        // Stops any clip still playing, because its listener holds an AnimationDrawable from this
        // view's layout.
        AudioPlayManager.getInstance().stopPlay()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // Only the type "refresh_im_auto_reply" does anything; a null event or any other type is
        // ignored.
        when (event?.type) {
            "refresh_im_auto_reply"-> {//重新拉取列表
                queryAutoReplyList()
            }
            else -> return
        }
    }

    /**
     * Sets up the first view as sendType 1. initSubscribeChatLayout and initUpdateChatLayout do
     * the same for sendType 2 and 3 with their own face layout IDs and list slots.
     */
    private fun initViewsChatLayout() {
        mBinding.firstChatInputView.titleName("我想对进入频道的Ta说：")

        // deleteMsgObs uses this ID to route a delete result back to this view and no other.
        mBinding.firstChatInputView.setFaceLayoutID(R.id.chat_first_chat_face_layout)

        // The record dialog opens only through checkRecordPermission. The view's callback is
        // carried through to createAutoAudioMsgObs.
        mBinding.firstChatInputView.registerOnBtnRecordClickListener { callback ->
            checkRecordPermission { uploadVoice(1, callback) }
        }

        mBinding.firstChatInputView.registerOnBtnImgClickListener { callBack ->
            checkPermission(false, 0) { file -> uploadImage(1, file, callBack) }
        }

        // Text reply: sendType 1, chat type 1, zero size, duration and dimensions, and no sound,
        // image or file.
        mBinding.firstChatInputView.registerOnBtnTextClickListener { str, cb ->
            viewModel?.createAutoReplyMsg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                specialId, 1, 1, str, 0, 0, 0, 0, cb,
                null, null, null, null)
        }
        // The index is checked against the ViewModel's LiveData list, not the view's own list, so
        // both must keep the same order. A missing login, missing data or out-of-range index does
        // nothing. The delete only runs after the user confirms.
        mBinding.firstChatInputView.registerOnItemDeleteClickListener { msgId, index ->
            val userInfo = getUserLoginInfo()
            if (userInfo == null) {
                return@registerOnItemDeleteClickListener
            }
            val value = viewModel?.autoReplyListObs()?.value

            if (value != null) {
                if (value.first.size <= index) return@registerOnItemDeleteClickListener
                showConfirmDeleteDialog {
                    // A null msgID is sent as "". The index and the listener's msgId are passed
                    // through so deleteMsgObs can find the view and the row.
                    viewModel?.deleteMsgByID(value.first[index].msgID ?: "", userInfo.id, userInfo.tokens.access_token, index, msgId)
                }
            }
        }

        // Finds a playable file in three steps: first the item's own localPath, then the cached
        // file named by msgID, and otherwise a download. A null localPath becomes File(""), which
        // never exists, so the check moves to the cache.
        mBinding.firstChatInputView.registerOnPlayAudioListener { msgId, index, anim ->
            val list = mBinding.firstChatInputView.getAutoReplyList()
            if (list.size <= index) return@registerOnPlayAudioListener
            val localPath = list[index].soundElem?.localPath?: ""

            val localFile = File(localPath)
            // Example: with msgID "m1" this is "<baseAudioLocalPath>/amber/audio/m1.voice".
            val firstLocalFile = File(baseAudioLocalPath + "/amber/audio/" + list[index].msgID + ".voice")
            if (localFile.exists()) {
                Log.d("xiang_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                // Writing the found path back into the item means onClickAudio reads it from
                // soundElem.localPath.
                list[index].soundElem?.localPath = localFile.absolutePath
                onClickAudio(anim, list[index])
            } else if (firstLocalFile.exists()) {
                Log.d("xiang_play_audio", "语音===上次上传过，存在，直接播放")
                list[index].soundElem?.localPath = firstLocalFile.absolutePath
                onClickAudio(anim, list[index])
            } else {
                Log.d("xiang_play_audio", "语音===不存在，去下载")
                // Stored before the download starts, so downloadVoiceObs can match the result for
                // list 1 to this exact item object.
                pendingVoiceItems[anim] = list[index]
                viewModel?.downloadAudioFile(list[index].soundElem?.content?: "", list[index].msgID ?: "", anim, index, 1)
            }
        }

        // Opens the text editor with the item's msgID, its text ("" if missing) and specialId,
        // then stops any clip still playing.
        mBinding.firstChatInputView.registerOnEditTextContentListener { index, _ ->
            val list = mBinding.firstChatInputView.getAutoReplyList()
            if (list.size <= index) return@registerOnEditTextContentListener

            val bundle = Bundle()
            bundle.putString("msgID",list[index].msgID?:"")
            bundle.putString("textContent",list[index].textElem?.content?:"")
            bundle.putString("specialId",specialId)

            openNewActivity("/ChatModule/EditTextAutoReplyActivity",bundle)

            AudioPlayManager.getInstance().stopPlay()
        }
    }

    /**
     * Same wiring as the first view, but for sendType 2, using LiveData slot second and download
     * list number 2.
     */
    private fun initSubscribeChatLayout() {
        mBinding.secondChatInputView.titleName("我想对购买我PASS的Ta说：")

        mBinding.secondChatInputView.setFaceLayoutID(R.id.chat_second_chat_face_layout)

        mBinding.secondChatInputView.registerOnBtnRecordClickListener { callback ->
            checkRecordPermission { uploadVoice(2, callback) }
        }

        mBinding.secondChatInputView.registerOnBtnImgClickListener { callBack ->
            checkPermission(false, 0) { file -> uploadImage(2, file, callBack) }
        }

        mBinding.secondChatInputView.registerOnBtnTextClickListener { str, cb ->
            viewModel?.createAutoReplyMsg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                specialId, 2, 1, str, 0, 0, 0, 0, cb,
                null, null, null, null)
        }
        mBinding.secondChatInputView.registerOnItemDeleteClickListener { msgId, index ->
            val userInfo = getUserLoginInfo()
            if (userInfo == null) {
                return@registerOnItemDeleteClickListener
            }
            val value = viewModel?.autoReplyListObs()?.value

            if (value != null) {
                // Checks against the second list of the LiveData triple, the one for sendType 2.
                if (value.second.size <= index) return@registerOnItemDeleteClickListener
                showConfirmDeleteDialog {
                    viewModel?.deleteMsgByID(value.second[index].msgID ?: "", userInfo.id, userInfo.tokens.access_token, index, msgId)
                }
            }
        }

        mBinding.secondChatInputView.registerOnPlayAudioListener { msgId, index, anim ->
            val list = mBinding.secondChatInputView.getAutoReplyList()
            if (list.size <= index) return@registerOnPlayAudioListener
            val localPath = list[index].soundElem?.localPath?: ""

            val localFile = File(localPath)
            val firstLocalFile = File(baseAudioLocalPath + "/amber/audio/" + list[index].msgID + ".voice")
            if (localFile.exists()) {
                Log.d("xiang_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                list[index].soundElem?.localPath = localFile.absolutePath
                onClickAudio(anim, list[index])
            } else if (firstLocalFile.exists()) {
                Log.d("xiang_play_audio", "语音===上次上传过，存在，直接播放")
                list[index].soundElem?.localPath = firstLocalFile.absolutePath
                onClickAudio(anim, list[index])
            } else {
                Log.d("xiang_play_audio", "语音===不存在，去下载")
                // Download results for this view come back with list number 2.
                pendingVoiceItems[anim] = list[index]
                viewModel?.downloadAudioFile(list[index].soundElem?.content?: "", list[index].msgID ?: "", anim, index, 2)
            }
        }

        mBinding.secondChatInputView.registerOnEditTextContentListener { index, _ ->
            val list = mBinding.secondChatInputView.getAutoReplyList()
            if (list.size <= index) return@registerOnEditTextContentListener

            val bundle = Bundle()
            bundle.putString("msgID",list[index].msgID?:"")
            bundle.putString("textContent",list[index].textElem?.content?:"")
            bundle.putString("specialId",specialId)

            openNewActivity("/ChatModule/EditTextAutoReplyActivity",bundle)

            AudioPlayManager.getInstance().stopPlay()
        }


    }

    /**
     * Same wiring again for sendType 3, using LiveData slot third and download list number 3.
     */
    private fun initUpdateChatLayout() {
        mBinding.thirdChatInputView.titleName("更新了作品，我这样和Ta说：")

        mBinding.thirdChatInputView.setFaceLayoutID(R.id.chat_third_chat_face_layout)

        mBinding.thirdChatInputView.registerOnBtnRecordClickListener { callback ->
            checkRecordPermission { uploadVoice(3, callback) }
        }

        mBinding.thirdChatInputView.registerOnBtnImgClickListener { callBack ->
            checkPermission(false, 0) { file -> uploadImage(3, file, callBack) }
        }

        mBinding.thirdChatInputView.registerOnBtnTextClickListener { str, cb ->
            viewModel?.createAutoReplyMsg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                specialId, 3, 1, str, 0, 0, 0, 0, cb,
                null, null, null, null)
        }
        mBinding.thirdChatInputView.registerOnItemDeleteClickListener { msgId, index ->
            val userInfo = getUserLoginInfo()
            if (userInfo == null) {
                return@registerOnItemDeleteClickListener
            }
            val value = viewModel?.autoReplyListObs()?.value

            if (value != null) {
                // Checks against the third list of the LiveData triple, the one for sendType 3.
                if (value.third.size <= index) return@registerOnItemDeleteClickListener
                showConfirmDeleteDialog {
                    viewModel?.deleteMsgByID(value.third[index].msgID ?: "", userInfo.id, userInfo.tokens.access_token, index, msgId)
                }
            }
        }

        mBinding.thirdChatInputView.registerOnPlayAudioListener { msgId, index, anim ->
            val list = mBinding.thirdChatInputView.getAutoReplyList()
            if (list.size <= index) return@registerOnPlayAudioListener
            val localPath = list[index].soundElem?.localPath?: ""

            val localFile = File(localPath)
            val firstLocalFile = File(baseAudioLocalPath + "/amber/audio/" + list[index].msgID + ".voice")
            if (localFile.exists()) {
                Log.d("xiang_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                list[index].soundElem?.localPath = localFile.absolutePath
                onClickAudio(anim, list[index])
            } else if (firstLocalFile.exists()) {
                Log.d("xiang_play_audio", "语音===上次上传过，存在，直接播放")
                list[index].soundElem?.localPath = firstLocalFile.absolutePath
                onClickAudio(anim, list[index])
            } else {
                Log.d("xiang_play_audio", "语音===不存在，去下载")
                // Download results for this view come back with list number 3.
                pendingVoiceItems[anim] = list[index]
                viewModel?.downloadAudioFile(list[index].soundElem?.content?: "", list[index].msgID ?: "", anim, index, 3)
            }
        }

        mBinding.thirdChatInputView.registerOnEditTextContentListener { index, _ ->
            val list = mBinding.thirdChatInputView.getAutoReplyList()
            if (list.size <= index) return@registerOnEditTextContentListener

            val bundle = Bundle()
            bundle.putString("msgID",list[index].msgID?:"")
            bundle.putString("textContent",list[index].textElem?.content?:"")
            bundle.putString("specialId",specialId)

            openNewActivity("/ChatModule/EditTextAutoReplyActivity",bundle)

            AudioPlayManager.getInstance().stopPlay()
        }

    }

    /**
     * Only opens the record dialog. The upload starts when a recording finishes, and nothing is
     * sent if the dialog closes without one.
     */
    fun uploadVoice(sendType: Int, callback: (String, String, String, Int) -> Unit) {
        showRecordDialog(sendType, callback)
    }

    fun uploadImage(
        sendType: Int,
        file: File,
        callBack: (String, String, Int, Int, Long) -> Unit

    ) {
        // With no logged-in user, the picked image is dropped without a message.
        val userInfo = getUserLoginInfo() ?: return
        viewModel?.zipImgAndUpload(
            sendType,
            requireContext(),
            userInfo.id,
            userInfo.tokens.access_token,
            file.absolutePath,
            null,
            callBack
        )
    }

    private fun showRecordDialog(sendType: Int, callback: (String, String, String, Int) -> Unit) {
        val soundRecordingDialog = SoundRecordingDialog(requireContext())
        // Login is checked when recording finishes, not when the dialog opens. The path and
        // seconds go straight to uploadFile together with sendType and the view's callback.
        soundRecordingDialog.registerOnRecordFinishListener { path, seconds ->
            val userInfo = getUserLoginInfo() ?: return@registerOnRecordFinishListener
            viewModel?.uploadFile(
                sendType,
                userInfo.id,
                userInfo.tokens.access_token,
                path,
                seconds,
                callback
            )
        }
        // Uses the application's top activity as the popup context instead of this fragment's
        // context.
        XPopup.Builder(BaseApplication.getInstance().topActivity() as Context)
            .isViewMode(true)
            .asCustom(soundRecordingDialog).show()
    }

    private fun showConfirmDeleteDialog(callBack: () -> Unit) {
        val promptDialog = CommonPromptDialog(requireActivity() as Context)
        // This listener is empty; only the menu's confirm button runs callBack, so cancelling
        // deletes nothing.
        promptDialog.registerOnSureClickListener { }
        promptDialog.registerOnMenuSureClickListener { callBack() }
        XPopup.Builder(requireActivity() as Context)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(300f, BaseApplication.getInstance().applicationContext).toInt()
            )
            .isViewMode(true)
            .asCustom(promptDialog).show()
        // Title, text and buttons are set on the same dialog instance after show() is called.
        promptDialog.title("提示").content("信息一经删除不可恢复\n请确认是否继续该操作").isOnlyOneBtn(false).menuLeftBtn("取消").menuRightBtn("确定")
    }

    private fun queryAutoReplyList() {
        val userInfo = getUserLoginInfo()
        if (userInfo == null) {
            return
        }
        viewModel?.queryAutoReplyList(userInfo.id, userInfo.tokens.access_token, specialId)
    }

    private fun queryFansCount() {
        val userInfo = getUserLoginInfo()
        if (userInfo == null) {
            return
        }
        viewModel?.queryFansCount(userInfo.id, userInfo.tokens.access_token, specialId)
    }

    /**
     * Plays only when soundElem is set, the file at its localPath exists, and the view has an
     * item_audio_img whose background is an AnimationDrawable. If any of these fails, it returns
     * without notice.
     */
    private fun onClickAudio(view: View, data: ItemAutoReplyInfo) {
        val recordFile = data.soundElem
        recordFile ?: return
        val audioFile = File(recordFile.localPath)
        android.util.Log.e("xiang_record","===点击准备播放的文件：${audioFile.absolutePath}")
        if (audioFile.exists()) {
            android.util.Log.e("xiang_record","===本地有，直接播放")

            val img = view.findViewById<ImageView>(R.id.item_audio_img) ?: return
            if (img.background !is AnimationDrawable) return
            startPlaySound(audioFile.absolutePath, img.background as AnimationDrawable)
        }
    }

    /**
     * If building the Uri throws, nothing plays. Otherwise the icon animates from onStart and is
     * stopped and reset to frame 0 on stop or completion, so it shows its idle frame again.
     */
    private fun startPlaySound(path: String, mAnimationDrawable: AnimationDrawable) {
        var uri: Uri
        try {
            uri = Uri.fromFile(File(path))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        AudioPlayManager.getInstance().startPlay(
            BaseApplication.getInstance(),
            uri,
            object : IAudioPlayListener {
                override fun onStart(uri: Uri?) {
                    mAnimationDrawable.start()
                }

                override fun onStop(uri: Uri?) {
                    mAnimationDrawable.stop()
                    mAnimationDrawable.selectDrawable(0)
                }

                override fun onComplete(uri: Uri?) {
                    mAnimationDrawable.stop()
                    mAnimationDrawable.selectDrawable(0)
                }
            }
        )
    }

    /**
     * specialName may be null and is put into the bundle as null.
     */
    private fun goToSendMorePage() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putString("specialName", specialName)
        ARouter.getInstance().build("/ChatModule/SendMoreActivity").with(bundle).navigation()
    }

    private fun initKeyBoardLayout() {
    }
}
