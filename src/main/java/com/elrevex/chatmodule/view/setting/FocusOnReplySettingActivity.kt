/*
 * Lets the user maintain two lists of automatic replies (text, recorded voice or a picked image),
 * one shown in firstChatInputView and one in secondChatInputView. User actions reach the activity
 * through listeners registered on those views. The listeners call the ViewModel, and its LiveData
 * results come back to the observers set up in initData, which hand them to callbacks, views or
 * playback. The pendingVoiceItems map is the one piece of state shared between a voice click and
 * its later download result. The extension functions at the end wrap permission requests and
 * PictureSelector camera or gallery picking, returning the chosen file through a callback.
 */
package com.elrevex.chatmodule.view.setting


import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFocusOnReplySettingBinding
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
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.Manifest
import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.ext.setViewPaddingStatus

/**
 * Listeners reach the ViewModel through the nullable viewModel field, which is assigned only in
 * initData, so any listener that fires while it is still null does nothing.
 */
class FocusOnReplySettingActivity : BaseActivity<ChatFocusOnReplySettingBinding>() {

    private var viewModel: ChatAutoReplySettingViewModel? = null
    //图片选择器样式
    var selectorStyle = PictureSelectorStyle()

    override fun viewBinding(): ChatFocusOnReplySettingBinding {
        return ChatFocusOnReplySettingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }

        // Both setups only register listeners and set titles; list contents arrive later through
        // autoReplyForFocusOnObs once queryAutoReplyList has run in initData.
        initViewsChatLayout()
        initSubscribeChatLayout()

        //顶部布局抢占焦点
        mBinding.firstChatInputView.findViewById<View>(R.id.top_layout).requestFocus()

        // Has to run before any gallery is opened, since openCameraOrAlbum hands selectorStyle to
        // the gallery as it stands at that moment.
        initCamera()

        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; without registration onMessageEvent never
        // receives the refresh event.
        EventBus.getDefault().register(this)

        viewModel = ViewModelProvider(this)[ChatAutoReplySettingViewModel::class.java]

        // The triple is read positionally. it.first.first is a File whose length is sent as the
        // size and which is passed again near the end; it.third is forwarded unchanged. The branch
        // is chosen by which of it.second.first or it.second.second is non-null, and the audio
        // check comes first.
        viewModel?.uploadInfoObs()?.observe(this, {
            if (it.second.first != null) {
                //上传音频
                viewModel?.createFocusOnAutoReplyMsg(
                    getUserLoginInfo()?.id ?: "",
                    getUserLoginInfo()?.tokens?.access_token ?: "",
                    getUserLoginInfo()?.id ?: "",
                    it.third,
                    3,
                    it.first.second, it.first.first.length().toLong(), it.first.third,
                    0, 0, null, it.second.first, null, it.first.first, it.first.second
                )
            } else if (it.second.second != null) {
                //上传图片
                viewModel?.getImageInfo(it.first.first.absolutePath) { width, height ->
                    viewModel?.createFocusOnAutoReplyMsg(
                        getUserLoginInfo()?.id ?: "",
                        getUserLoginInfo()?.tokens?.access_token ?: "",
                        getUserLoginInfo()?.id ?: "",
                        it.third,
                        5,
                        it.first.second, it.first.first.length().toLong(), 0, width, height, null, null, it.second.second, it.first.first, it.first.second
                    )
                }
            }
        })

        viewModel?.uploadErrorObs()?.observe(this) {

        }

        viewModel?.progressForUploadObs()?.observe(this) {

        }

        // The pair carries a callback and its argument, and the observer only invokes it, so which
        // caller gets the result is decided by what the ViewModel placed in the pair.
        viewModel?.createAutoMsgObs()?.observe(this, {
            it.first.invoke(it.second)
        })

        viewModel?.createAutoAudioMsgObs()?.observe(this, {
            // Arguments are unpacked to match the (String, String, String, Int) callback shape
            // that uploadVoice receives, with the File turned into its absolute path.
            it.third.invoke(it.first, it.second.second, it.second.first.absolutePath, it.second.third)
        })

        viewModel?.createAutoImageMsgObs()?.observe(this, {
            // Matches the (String, String, Int, Int, Long) callback given to uploadImage; the
            // final Long is the file's byte length.
            it.third.invoke(it.first, it.second.second, it.second.third.first, it.second.third.second, it.second.first.length())
        })

        viewModel?.errorMsg()?.observe(this, {
            ToastUtils.showToast(applicationContext, it)
        })

        viewModel?.autoReplyForFocusOnObs()?.observe(this, {
            // The first element of the pair feeds the first view and the second feeds the second
            // view; the delete listeners index into these same elements.
            mBinding.firstChatInputView.setAutoReplyList(it.first)
            mBinding.secondChatInputView.setAutoReplyList(it.second)
        })

        //删除消息回调
        viewModel?.deleteMsgObs()?.observe(this, {
            // The id is the one each view was given through setFaceLayoutID, so it tells which
            // list loses the item; any other id is ignored.
            when (it.first) {
                R.id.chat_first_chat_face_layout -> {
                    mBinding.firstChatInputView.deleteItem(it.second)
                }
                R.id.chat_second_chat_face_layout -> {
                    mBinding.secondChatInputView.deleteItem(it.second)
                }
            }
        })

        //获取下载的音频后播放
        viewModel?.downloadVoiceObs()?.observe(this) {
            // The play listener of the first view passes tag 1 to downloadAudioFile and the second
            // view passes 2; both 2 and 3 are handled here against the second view's list.
            when (it.second.first) {
                1 -> {   //首次关注区域
                    val list = mBinding.firstChatInputView.getAutoReplyList()
                    // The list may have changed since the click, so the result goes to the item that
                    // started the download, and is dropped if that item has left the list.
                    val item = pendingVoiceItem(list, it.second.third) ?: return@observe
                    // Storing the downloaded path on the item means a later click finds the file
                    // through the first, cheapest check in the play listener.
                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
                2 -> {   //更新动态区域
                    val list = mBinding.secondChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(list, it.second.third) ?: return@observe
                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
                3 -> {   //更新动态区域
                    val list = mBinding.secondChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(list, it.second.third) ?: return@observe
                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
            }
        }

        // Initial load; the same query runs again whenever the refresh event arrives.
        queryAutoReplyList()
    }

    override fun onDestroy() {
        // Playback is stopped before teardown so that animation callbacks don't keep firing
        // against views that are being destroyed.
        AudioPlayManager.getInstance().stopPlay()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread. Null events and any type
     * other than the one matched below are ignored.
     */
    @Subscribe
    fun onMessageEvent(eventInfo: JSInterfaceEvent?) {
        when (eventInfo?.type) {
            "refresh_im_auto_reply" -> {  //刷新自动回复消息
                queryAutoReplyList()
            }
        }
    }

    private fun initViewsChatLayout() {
        mBinding.firstChatInputView.titleName("想对首次关注我的Ta说：")
        mBinding.firstChatInputView.setFaceLayoutID(R.id.chat_first_chat_face_layout)
        // Recording starts only after RECORD_AUDIO is granted; on refusal the toast comes from
        // checkRecordPermission and nothing else happens.
        mBinding.firstChatInputView.registerOnBtnRecordClickListener {
            checkRecordPermission { allGranted ->
                if (!allGranted) {
                    return@checkRecordPermission
                }
                uploadVoice(2, it)
            }
        }

        mBinding.firstChatInputView.registerOnBtnImgClickListener {
            // Passing false skips the camera permission request and opens the single-image gallery
            // with no cropping, because no ratio is given.
            checkPermission(false, 0) { file ->
                uploadImage(2, file, it)
            }
        }

        mBinding.firstChatInputView.registerOnBtnTextClickListener { text, callBack ->
            viewModel?.createFocusOnAutoReplyMsg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                getUserLoginInfo()?.id ?: "",
                2,
                1,
                text, 0, 0, 0, 0, callBack
            )
        }

        //删除列表的item
        mBinding.firstChatInputView.registerOnItemDeleteClickListener { layoutId, position ->
            val userInfo = getUserLoginInfo() ?: return@registerOnItemDeleteClickListener

            // The bounds check uses the ViewModel's current pair, not the view's own list. The
            // captured pair is indexed again when the user confirms, and the position and layoutId
            // travel with the delete so that deleteMsgObs can remove the right row.
            viewModel?.autoReplyForFocusOnObs()?.value?.let {
                if (!(it.first.size > position)) {
                    return@registerOnItemDeleteClickListener
                }
                showConfirmDeleteDialog {
                    viewModel?.deleteMsgByID(it.first[position].msgID ?: "", userInfo.id, userInfo.tokens.access_token, position, layoutId)
                }
            }
        }

        //点击播放语音
        mBinding.firstChatInputView.registerOnPlayAudioListener { _, position, view ->
            val list = mBinding.firstChatInputView.getAutoReplyList()
            if (!(list.size > position)) {
                return@registerOnPlayAudioListener
            }
            // When localPath is null the path is empty, which never exists, so the code moves on
            // to the next check.
            val file = File(list[position].soundElem?.localPath ?: "")
            // Second place to look: a file named after the msgID under the app's external files
            // directory, as a file uploaded in an earlier session would be stored.
            val preFile = File(baseAudioLocalPath + "/amber/audio/" + list[position].msgID + ".voice")

            // Three steps in order: a file already known on this screen, then the file named after
            // msgID, then a download. The first two play immediately.
            if (file.exists()) {
                Log.d("nimo_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                list[position].soundElem?.localPath = file.absolutePath
                onClickAudio(view, list[position])
            } else if (preFile.exists()) {
                Log.d("nimo_play_audio", "语音===上次上传过，存在，直接播放")
                list[position].soundElem?.localPath = preFile.absolutePath
                onClickAudio(view, list[position])
            } else {
                Log.d("nimo_play_audio", "语音===不存在，去下载")
                // Recorded before the download starts, so the downloadVoiceObs observer can find
                // the exact item this view asked for.
                pendingVoiceItems[view] = list[position]
                viewModel?.downloadAudioFile(list[position].soundElem?.content ?: "", list[position].msgID ?: "", view, position, 1)
            }
        }

        // Opens the text editor route with the message id, current text and user id. The refreshed
        // list is expected to arrive later through the refresh event.
        mBinding.firstChatInputView.registerOnEditTextContentListener { it, view ->
            val list = mBinding.firstChatInputView.getAutoReplyList()
            if (!(list.size > it)) {
                return@registerOnEditTextContentListener
            }

            val bundle = Bundle()
            bundle.putString("msgID", list[it].msgID ?: "")
            bundle.putString("textContent", list[it].textElem?.content ?: "")
            bundle.putString("specialId", getUserLoginInfo()?.id ?: "")
            openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)

            //跳转去编辑文本内容后，关闭已经打开的音频播放
            AudioPlayManager.getInstance().stopPlay()
        }
    }

    /**
     * Mirrors initViewsChatLayout for the second view. It differs only in the numbers passed: 3
     * for voice, image and text instead of 2, and download tag 2 instead of 1. It also reads the
     * second element of the ViewModel pair.
     */
    private fun initSubscribeChatLayout() {
        mBinding.secondChatInputView.titleName("更新了动态想对关注我的Ta说：")
        mBinding.secondChatInputView.setFaceLayoutID(R.id.chat_second_chat_face_layout)
        mBinding.secondChatInputView.registerOnBtnRecordClickListener {
            checkRecordPermission { allGranted ->
                if (!allGranted) {
                    return@checkRecordPermission
                }
                uploadVoice(3, it)
            }
        }

        mBinding.secondChatInputView.registerOnBtnImgClickListener {
            checkPermission(false, 0) { file ->
                uploadImage(3, file, it)
            }
        }

        mBinding.secondChatInputView.registerOnBtnTextClickListener { text, callBack ->
            viewModel?.createFocusOnAutoReplyMsg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                getUserLoginInfo()?.id ?: "",
                3,
                1,
                text, 0, 0, 0, 0, callBack
            )
        }

        //删除列表的item
        mBinding.secondChatInputView.registerOnItemDeleteClickListener { layoutId, position ->
            val userInfo = getUserLoginInfo() ?: return@registerOnItemDeleteClickListener

            viewModel?.autoReplyForFocusOnObs()?.value?.let {
                // Same bounds rule as the first list, applied to it.second.
                if (!(it.second.size > position)) {
                    return@registerOnItemDeleteClickListener
                }
                showConfirmDeleteDialog {
                    viewModel?.deleteMsgByID(it.second[position].msgID ?: "", userInfo.id, userInfo.tokens.access_token, position, layoutId)
                }
            }
        }

        //点击播放语音
        mBinding.secondChatInputView.registerOnPlayAudioListener { _, position, view ->
            val list = mBinding.secondChatInputView.getAutoReplyList()
            if (!(list.size > position)) {
                return@registerOnPlayAudioListener
            }
            val file = File(list[position].soundElem?.localPath ?: "")
            val preFile = File(baseAudioLocalPath + "/amber/audio/" + list[position].msgID + ".voice")

            if (file.exists()) {
                Log.d("nimo_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                list[position].soundElem?.localPath = file.absolutePath
                onClickAudio(view, list[position])
            } else if (preFile.exists()) {
                Log.d("nimo_play_audio", "语音===上次上传过，存在，直接播放")
                list[position].soundElem?.localPath = preFile.absolutePath
                onClickAudio(view, list[position])
            } else {
                Log.d("nimo_play_audio", "语音===不存在，去下载")
                pendingVoiceItems[view] = list[position]
                viewModel?.downloadAudioFile(list[position].soundElem?.content ?: "", list[position].msgID ?: "", view, position, 2)
            }
        }

        mBinding.secondChatInputView.registerOnEditTextContentListener { it, view ->
            val list = mBinding.secondChatInputView.getAutoReplyList()
            if (!(list.size > it)) {
                return@registerOnEditTextContentListener
            }

            val bundle = Bundle()
            bundle.putString("msgID", list[it].msgID ?: "")
            bundle.putString("textContent", list[it].textElem?.content ?: "")
            bundle.putString("specialId", getUserLoginInfo()?.id ?: "")
            openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)

            //跳转去编辑文本内容后，关闭已经打开的音频播放
            AudioPlayManager.getInstance().stopPlay()
        }
    }

    //上传声音
    private fun uploadVoice(sendType: Int, callback: (String, String, String, Int) -> Unit) {
        // Uploading happens only after the dialog reports a finished recording; the callback is
        // carried through to uploadFile.
        showRecordDialog(sendType, callback)
    }

    //上传图片
    private fun uploadImage(sendType: Int, imageFile: File, callBack: (String, String, Int, Int, Long) -> Unit) {
        // Quietly does nothing when nobody is logged in. The image is compressed and uploaded by
        // the ViewModel, and callBack is carried along for createAutoImageMsgObs.
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModel?.zipImgAndUpload(sendType, applicationContext, userLoginInfo.id, userLoginInfo.tokens.access_token, imageFile.absolutePath, null, callBack)
    }

    //展示录音框
    private fun showRecordDialog(sendType: Int, callback: (String, String, String, Int) -> Unit) {
        // The recorded duration is truncated to Int for the upload. A finished recording with no
        // logged-in user is dropped.
        val dialog = SoundRecordingDialog(this)
        dialog.registerOnRecordFinishListener { path, duration ->

            val userLoginInfo = getUserLoginInfo() ?: return@registerOnRecordFinishListener
            viewModel?.uploadFile(sendType, userLoginInfo.id, userLoginInfo.tokens.access_token, path, duration.toInt(), callback)
        }

        // The popup is attached to the application's top activity instead of this one.
        XPopup.Builder(BaseApplication.getInstance().topActivity())
            .isViewMode(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * Evaluated once, when the activity object is constructed; it depends only on the application
     * instance, not on this activity having been created.
     */
    private val baseAudioLocalPath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath?.toString()

    /**
     * Keyed by the clicked item view. A second click on the same view before the download returns
     * replaces the earlier entry, and entries are removed only by pendingVoiceItem.
     */
    private val pendingVoiceItems = HashMap<View, ItemAutoReplyInfo>()

    private fun pendingVoiceItem(list: List<ItemAutoReplyInfo>, view: View): ItemAutoReplyInfo? {
        // Removing the entry first means each download result is used at most once, even when the
        // item no longer matches.
        val item = pendingVoiceItems.remove(view) ?: return null
        // Identity, not equality: if a refresh replaced the list with new objects, the old item is
        // not found and the result is dropped. For example, click item A, the list reloads, the
        // download finishes, and nothing plays.
        return if (list.any { e -> e === item }) item else null
    }

    private fun showConfirmDeleteDialog(callBack: () -> Unit) {
        val dialog = CommonPromptDialog(this)
        // The listener for the single-button variant is empty; with isOnlyOneBtn(false) below,
        // deletion runs only through the right menu button.
        dialog.registerOnSureClickListener {

        }
        dialog.registerOnMenuSureClickListener {  //确定删除
            callBack()
        }
        XPopup.Builder(this)
            .maxWidth(DisplayUtils.convertDp2Pixel(300f, BaseApplication.getInstance().applicationContext).toInt())
            .isViewMode(true)
            .asCustom(dialog)
            .show()

        // Title, text and button labels are set after show(), on the same dialog instance.
        dialog.title("提示").content("信息一经删除不可恢复\n请确认是否继续该操作").isOnlyOneBtn(false).menuLeftBtn("取消").menuRightBtn("确定")
    }

    //查询关注自动回复消息设置列表
    private fun queryAutoReplyList() {
        val userLoginInfo = getUserLoginInfo() ?: return

        // Results come back through autoReplyForFocusOnObs, which fills both views at once.
        viewModel?.getFocusOnMsgSettingList(userLoginInfo.id, userLoginInfo.tokens.access_token)
    }

    //点击音频消息
    private fun onClickAudio(view: View, info: ItemAutoReplyInfo) {
        //本地文件不存在则不播放
        val audioFile = File(info.soundElem?.localPath ?: return)
        // Playback is skipped without notice when localPath is null, the file is missing, the row
        // has no item_audio_img, or that image's background is not an AnimationDrawable.
        android.util.Log.e("nimo_record", "===点击准备播放的文件：" + audioFile.absolutePath)
        if (!audioFile.exists()) {
            return
        }

        android.util.Log.e("nimo_record", "===本地有，直接播放")
        //取语音图标的帧动画
        val audioImgView: ImageView = view.findViewById(R.id.item_audio_img) ?: return
        if (audioImgView.background !is AnimationDrawable) {
            return
        }

        // The drawable is passed to the player listener so that the clicked row's icon animates
        // while its audio plays.
        startPlaySound(audioFile.absolutePath, audioImgView.background as AnimationDrawable)
    }

    //播放语音
    private fun startPlaySound(path: String, mAnimationDrawable: AnimationDrawable) {
        // A failure to build the Uri is printed and playback is skipped.
        val uri: Uri = try {
            Uri.fromFile(File(path))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }

        AudioPlayManager.getInstance().startPlay(
            BaseApplication.getInstance(),
            uri,
            object : IAudioPlayListener {  //开始播放
                override fun onStart(uri: Uri) {
                    mAnimationDrawable.start()
                }

                //播放暂停
                override fun onStop(uri: Uri) {
                    mAnimationDrawable.stop()
                    // Selecting frame 0 after stopping resets the icon to its resting frame rather
                    // than leaving it on whatever frame was showing; completion does the same.
                    mAnimationDrawable.selectDrawable(0)
                }

                override fun onComplete(uri: Uri) {   //播放完成
                    mAnimationDrawable.stop()
                    mAnimationDrawable.selectDrawable(0)
                }
            }
        )
    }
}

/** 权限检查及UI相关 */

// 申请检查录音相关权限
fun FocusOnReplySettingActivity.checkRecordPermission(callBack: (Boolean) -> Unit) {
    // Result codes are mapped as follows: 0 calls back true; 1 and 2 show different toasts and
    // call back false; any other value calls back false without a toast.
    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) {
        when (it) {
            0 -> callBack(true)
            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
                callBack(false)
            }

            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
                callBack(false)
            }

            else -> callBack(false)
        }
    }

}

fun FocusOnReplySettingActivity.initCamera() {
    // Only the enter and exit animations are set; they are stored in the shared selectorStyle,
    // which the gallery path reads.
    PictureWindowAnimationStyle().apply {
        activityEnterAnimation = com.valmelio.resourcelib.R.anim.ps_anim_up_in
        activityExitAnimation = com.valmelio.resourcelib.R.anim.ps_anim_down_out
        selectorStyle.windowAnimationStyle = this
    }
}

/* 选择拍照或相册弹框 */
fun FocusOnReplySettingActivity.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    // The first list entry leads to the camera path and the second to the album path; type,
    // cutRatio and callBack pass through unchanged.
    val dialog = CommonBtmListDialog(
        context = this,
        title = title,
        list = arrayListOf(
            applicationContext.getResourceString(com.valmelio.resourcelib.R.string.phone_choose_from_camera),
            applicationContext.getResourceString(com.valmelio.resourcelib.R.string.phone_choose_from_album)
        )
    )
    dialog.registerListener(
        { checkPermission(true, type, cutRatio, callBack) },
        { checkPermission(false, type, cutRatio, callBack) }
    )
    XPopup.Builder(this)
        .hasNavigationBar(false)
        .asCustom(dialog)
        .show()

}

/* 检查相机权限 */
fun FocusOnReplySettingActivity.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    // The album needs no permission request here. For the camera, only code 0 opens it. Codes 1
    // and 2 show a toast and never call callBack, and any other code does nothing.
    if (!isCamera) return openCameraOrAlbum(false, type, cutRatio, callBack)
    requestPermissions(
        arrayOf(Manifest.permission.CAMERA)
    ) {
        when (it) {
            0 -> openCameraOrAlbum(isCamera, type, cutRatio, callBack)
            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
            }

            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
            }
        }
    }

}


/**
 * 0 picks images, 1 picks videos, and any other type allows both.
 */
private fun getAlbumSelectMimeType(type: Int) = when (type) {
    0 -> SelectMimeType.ofImage()
    1 -> SelectMimeType.ofVideo()
    else -> SelectMimeType.ofAll()
}

/**
 * Cropping is set up only when type is 0 and a ratio is given. Both paths hand back the first
 * result, preferring cutPath over realPath and falling back to an empty path; an empty result or a
 * cancel calls nothing.
 */
fun FocusOnReplySettingActivity.openCameraOrAlbum(
    camera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    if (camera) {
        PictureSelector.create(this@openCameraOrAlbum)
            .openCamera(getAlbumSelectMimeType(type))
            .setSelectMaxFileSize(2147483648L)
            .apply {
                if (type == 0 && cutRatio != null) {
                    setCropEngine(ImageFileCropEngine(this@openCameraOrAlbum, cutRatio.first, cutRatio.second))
                }
            }
            .apply {
                // The camera path sets portrait orientation on the shared SelectorProviders
                // config, while the gallery path uses setRequestedOrientation on its builder.
                SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    result?.apply {
                        if (result.isNotEmpty()) {
                            callBack(
                                File(
                                    result[0]?.cutPath ?: result[0]?.realPath ?: ""
                                )
                            )
                        }
                    }
                }

                override fun onCancel() {

                }

            })
    } else {
        PictureSelector.create(this@openCameraOrAlbum)
            .openGallery(getAlbumSelectMimeType(type))
            .apply {
                if (type == 0 && cutRatio != null) {
                    setCropEngine(ImageFileCropEngine(this@openCameraOrAlbum, cutRatio.first, cutRatio.second))
                }
            }
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(selectorStyle)
            .setSelectMaxFileSize(2147483648L)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(getSandboxPath(this@openCameraOrAlbum), buildOptions(this@openCameraOrAlbum)))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    result?.apply {
                        if (result.isNotEmpty()) {
                            callBack(
                                File(
                                    result[0]?.cutPath ?: result[0]?.realPath ?: ""
                                )
                            )
                        }
                    }
                }

                override fun onCancel() {
                }

            })

    }
}
