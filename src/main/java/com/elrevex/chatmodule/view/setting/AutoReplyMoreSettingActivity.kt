/*
 * Shows and edits up to three auto-reply message lists (text, voice and image) for one specialId,
 * each in its own chat input view numbered 1, 2 and 3. initView wires every view's record, image,
 * text, delete, play and edit callbacks, and reads isSubscribeAlbum, which the titles and the
 * later queries use. initData reads the other extras, gets ChatAutoReplySettingViewModel, observes
 * its LiveData and then queries the lists; upload, create, delete and download results flow back
 * through those observers into the views. Voice playback uses a file already on disk when it can,
 * and otherwise downloads the file and parks the item in pendingVoiceItems until downloadVoiceObs
 * reports back. EventBus is registered in initData and unregistered in onDestroy, and a
 * "refresh_im_auto_reply" event re-queries the lists in between.
 */
package com.elrevex.chatmodule.view.setting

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
import com.elrevex.chatmodule.databinding.ChatActivityAutoReplyMoreSettingBinding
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
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The numbers 1, 2 and 3 passed below as list number or first send-type argument always mean
 * firstChatInputView, secondChatInputView and thirdChatInputView of mBinding, in that order.
 */
class AutoReplyMoreSettingActivity : BaseActivity<ChatActivityAutoReplyMoreSettingBinding>() {

    //入参：isSubscribeAlbum 是否是订阅人的页面
    var isSubscribeAlbum = false

    /**
     * Null until initData creates it, so any listener that fires earlier reaches no viewModel?.
     * call and does nothing.
     */
    @JvmField
    var viewModel: ChatAutoReplySettingViewModel? = null
    /**
     * Read from the extras in initData, with an empty string when missing; sent with every create
     * and query call and in every navigation bundle.
     */
    @JvmField
    var specialId: String = ""
    private var specialName: String = ""
    private var fromPassDetail = false      //是否从pass订阅管理跳过来的
    /**
     * Together with isSubscribeAlbum, hides btnSetting in initData.
     */
    var isHidePass = false
    /**
     * Root for cached voice files, set once at construction. A cached file path is built as this +
     * "/amber/audio/" + msgID + ".voice"; for a root "/x/files" and msgID "m1" that gives
     * "/x/files/amber/audio/m1.voice".
     */
    private val baseAudioLocalPath: String?
    private var pageIndex = 0

    /**
     * Holds items whose voice file is being downloaded, keyed by the icon view that was tapped. A
     * second tap on the same icon before the result comes back replaces the entry, and entries are
     * removed as results arrive.
     */
    private val pendingVoiceItems = HashMap<View, ItemAutoReplyInfo>()

    /**
     * Removes the entry for view in all cases, and returns it only if that very object is still in
     * list. The check uses identity (===), so an equal but distinct item does not count, and a
     * result for an item that is no longer there is dropped.
     */
    private fun pendingVoiceItem(list: List<ItemAutoReplyInfo>, view: View): ItemAutoReplyInfo? {
        val item = pendingVoiceItems.remove(view) ?: return null
        return if (list.any { e -> e === item }) item else null
    }

    //选择器的风格样式
    var selectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    /**
     * Runs at construction, before onCreate, so it goes through the application instance rather
     * than this activity's context.
     */
    init {
        baseAudioLocalPath = BaseApplication.getInstance().getExternalFilesDir(null)?.getAbsolutePath()
    }

    override fun viewBinding(): ChatActivityAutoReplyMoreSettingBinding =
            ChatActivityAutoReplyMoreSettingBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        mBinding.titleBackBtn.setOnClickListener { finish() }
        // Uses the same fromPassDetail flag that initData uses to set the button text, so the text
        // and the target page agree.
        mBinding.btnSetting.setOnClickListener {

            //从pass详情进来的直接进入群发消息页面
            if (fromPassDetail) {
                goToSendMorePage()
            } else {
                goToPassDetailPage()
            }
        }
        // Read before the three init*ChatLayout calls, because their titles depend on it.
        isSubscribeAlbum = intent?.extras?.getBoolean("isSubscribeAlbum", false) ?: false
        initViewsChatLayout()
        initSubscribeChatLayout()
        initUpdateChatLayout()
        mBinding.firstChatInputView.findViewById<View>(R.id.top_layout).requestFocus()
        initCamera()
        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> = Pair(true, true)

    override fun initData(savedInstanceState: Bundle?) {
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        specialName = intent?.extras?.getString("specialName", "") ?: ""
        fromPassDetail = intent?.extras?.getBoolean("fromPassDetail", false) ?: false
        isHidePass = intent?.extras?.getBoolean("isHidePass", false) ?: false

        // The button is hidden when either isSubscribeAlbum or isHidePass is true; it shows only
        // when both are false.
        mBinding.btnSetting.visibility = if (isSubscribeAlbum || isHidePass) View.GONE else View.VISIBLE
        mBinding.btnSetting.text = if (fromPassDetail) "群发消息" else "进入频道"

        //作品更新的聊天列表隐藏
        mBinding.thirdChatInputView.visibility = View.GONE
        //如果是新订阅者，显示“我想对首次看我的首页的Ta说”list
        mBinding.firstChatInputView.visibility = if (isSubscribeAlbum) View.VISIBLE else View.GONE

        pageIndex = intent?.extras?.getInt("pageIndex", 0) ?: 0

        // EventBus throws if the same subscriber registers twice, so initData must run only once
        // per instance; onDestroy makes the matching unregister call.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(ChatAutoReplySettingViewModel::class.java)

        // The value nests the local file, its duration and size in it.first, the voice URL or
        // image result in it.second, and the list number in it.third. The voice branch sends
        // message type 3, while text messages below send type 1.
        viewModel?.uploadInfoObs()?.observe(this) {
            if (it.second.first != null) {          //语音上传成功，通知后台
                viewModel?.createAutoReplyMsg(getUserLoginInfo()?.id
                        ?: "", getUserLoginInfo()?.tokens?.access_token
                        ?: "", specialId, it.third, 3, it.first.second
                        , it.first.first.length(), it.first.third, 0, 0, null, it.second.first, null, it.first.first, it.first.second,
                        isSubscribeAlbum)
            } else if (it.second.second != null) {        //图片上传成功，获取图片信息后再通知后台
                // Image messages are created in two steps: first the local file's image info is
                // read, then CreateAutoReplyMsgWithSize receives it along with the upload result.
                viewModel?.getImageInfo(it.first.first.absolutePath, CreateAutoReplyMsgWithSize(this, it))
            }
        }

        // This observer and the next four only construct a wrapper around each emitted value; any
        // effect comes from those constructors.
        viewModel?.uploadErrorObs()?.observe(this) {
            IgnoreStringCallback(it)
        }

        viewModel?.progressForUploadObs()?.observe(this) {
            IgnoreFloatCallback(it)
        }

        viewModel?.createAutoMsgObs()?.observe(this) {
            InvokePairCallback(it)
        }

        viewModel?.createAutoAudioMsgObs()?.observe(this) {
            UploadTripleCallback(it)
        }

        viewModel?.createAutoImageMsgObs()?.observe(this) {
            SendTripleCallback(it)
        }

        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }

        // The triple's first, second and third lists go to views 1, 2 and 3. The same stored value
        // is read again by the delete listeners, so their pos indexes into these lists.
        viewModel?.autoReplyListObs()?.observe(this) {
            mBinding.firstChatInputView.setAutoReplyList(it.first)
            mBinding.secondChatInputView.setAutoReplyList(it.second)
            mBinding.thirdChatInputView.setAutoReplyList(it.third)

            // Each list update schedules a JSON dump of the first view's list on the main thread
            // two seconds later.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({
                Log.e("xiang", "列表是：${Gson().toJson(mBinding.firstChatInputView.getAutoReplyList())}")
            }, 2000)
        }

        // it.first is the face-layout id each view registered through setFaceLayoutID, so it
        // chooses the view whose item is removed; any other id is ignored.
        viewModel?.deleteMsgObs()?.observe(this) {
            when (it.first) {
                R.id.chat_first_chat_face_layout -> mBinding.firstChatInputView.deleteItem(it.second)
                R.id.chat_second_chat_face_layout -> mBinding.secondChatInputView.deleteItem(it.second)
                R.id.chat_third_chat_face_layout -> mBinding.thirdChatInputView.deleteItem(it.second)
            }
        }

        viewModel?.downloadVoiceObs()?.observe(this) {
            // it.second carries the list number, position and icon view passed to
            // downloadAudioFile. The list number is 1, 2 or 3 for the first, second and third
            // view, and any other value is ignored. The result goes to the item that started the
            // download, and is dropped if that item left the list while the file was downloading.
            when (it.second.first) {
                1 -> {
                    val list = mBinding.firstChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(list, it.second.third)
                    if (item != null) {
                        // localPath is set before onClickAudio because that method plays only when
                        // a file exists at localPath. A later tap then takes the local-file branch
                        // and no second download starts.
                        item.soundElem?.localPath = it.first
                        onClickAudio(it.second.third, item)
                    }
                }
                2 -> {
                    val list = mBinding.secondChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(list, it.second.third)
                    if (item != null) {
                        item.soundElem?.localPath = it.first
                        onClickAudio(it.second.third, item)
                    }
                }
                3 -> {
                    val list = mBinding.thirdChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(list, it.second.third)
                    if (item != null) {
                        item.soundElem?.localPath = it.first
                        onClickAudio(it.second.third, item)
                    }
                }
            }
        }


        // Called after every observer is attached, so the first list result reaches the views.
        queryAutoReplyList()
    }

    override fun onDestroy() {
        // Stops any voice still playing so it does not outlive the page, before unregistering from
        // EventBus.
        AudioPlayManager.getInstance().stopPlay()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe
    fun onMessageEvent(jsInterfaceEvent: JSInterfaceEvent?) {
        // A null event, or any type other than "refresh_im_auto_reply", is ignored.
        when (jsInterfaceEvent?.type) {
            "refresh_im_auto_reply" -> {
                queryAutoReplyList()
            }
        }
    }


    /** 聊天列表控件                       */

    private fun initViewsChatLayout() {
        // Wires list 1. Its title depends on isSubscribeAlbum, so isSubscribeAlbum must be set
        // before this runs.
        mBinding.firstChatInputView.titleName(if (isSubscribeAlbum) "我想对首次观看我的主页的Ta说：" else "我想对进入频道的Ta说：")
        // This id comes back in deleteMsgObs and routes the deletion to this view.
        mBinding.firstChatInputView.setFaceLayoutID(R.id.chat_first_chat_face_layout)
        mBinding.firstChatInputView.registerOnBtnRecordClickListener {
            // The callback object gets this activity and the listener's argument; the permission
            // check decides when it is used.
            checkRecordPermission(ViewsVoiceUploadCallback(this, it))
        }
        mBinding.firstChatInputView.registerOnBtnImgClickListener {
            checkPermission(false, 0, null, ViewsImageUploadCallback(this, it))
        }
        // Text goes straight to createAutoReplyMsg as list 1, type 1, with the view's callback
        // passed through; unused media arguments are 0 or null.
        mBinding.firstChatInputView.registerOnBtnTextClickListener { str, callback ->
            viewModel?.createAutoReplyMsg(getUserLoginInfo()?.id
                    ?: "", getUserLoginInfo()?.tokens?.access_token
                    ?: "", specialId, 1, 1, str, 0, 0, 0, 0.toInt(), callback,
                    null, null, null, null, isSubscribeAlbum)
        }
        // Does nothing when nobody is logged in or the view model holds no list yet. pos is
        // checked against the view model's first list, not against the view's own list, before the
        // confirm dialog takes ViewsDeleteAction.
        mBinding.firstChatInputView.registerOnItemDeleteClickListener { item, pos ->
            getUserLoginInfo()?.let {
                val listData = viewModel?.autoReplyListObs()?.value ?: return@registerOnItemDeleteClickListener
                if (listData.first.size > pos) {
                    showConfirmDeleteDialog(ViewsDeleteAction(this, listData, pos, it, item))
                }
            }
        }

        // The file is chosen in three tiers: the item's localPath, then the cached msgID file,
        // then a download. For example, with localPath null, File("") does not exist; if
        // "<root>/amber/audio/m1.voice" is also missing, the item is parked and downloaded under
        // list number 1.
        mBinding.firstChatInputView.registerOnPlayAudioListener { item, pos, imageView ->
            val list = mBinding.firstChatInputView.getAutoReplyList()
            if (list.size <= pos) {
                return@registerOnPlayAudioListener
            }
            //优先使用本地
            val localFile = File(list.get(pos).soundElem?.localPath ?: "")
            val realFile = File(baseAudioLocalPath + "/amber/audio/" + list[pos].msgID + ".voice")
            if (localFile.exists()) {
                //直接播放本地文件
                Log.d("xiang_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                // Saves the resolved absolute path on the item, because onClickAudio reads
                // soundElem.localPath rather than taking a path.
                list.get(pos).soundElem?.localPath = localFile.getAbsolutePath()
                onClickAudio(imageView, list.get(pos))
            } else if (realFile.exists()) {
                //表示上次上传过，直接播放
                Log.d("xiang_play_audio", "语音===上次上传过，存在，直接播放")
                list.get(pos).soundElem?.localPath = realFile.getAbsolutePath()
                onClickAudio(imageView, list.get(pos))
            } else {
                Log.d("xiang_play_audio", "语音===不存在，去下载")
                //按照对应的msgId保存，再播放
                pendingVoiceItems[imageView] = list[pos]
                viewModel?.downloadAudioFile(list[pos].soundElem?.content ?: "", list[pos].msgID
                        ?: "", imageView, pos, 1)
            }

        }

        // Sends msgID, text content and specialId to the edit page, using empty strings for
        // missing values, and stops playback when leaving.
        mBinding.firstChatInputView.registerOnEditTextContentListener { pos, imageView ->
            val list = mBinding.firstChatInputView.getAutoReplyList()
            if (list.size <= pos) {
                return@registerOnEditTextContentListener
            }
            val bundle = Bundle()
            bundle.putString("msgID", list[pos].msgID ?: "");
            bundle.putString("textContent", list[pos].textElem?.content ?: "");
            bundle.putString("specialId", specialId);
            openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)
            AudioPlayManager.getInstance().stopPlay()
        }
    }

    private fun initSubscribeChatLayout() {
        // Wires list 2 the same way as list 1, except for the title, face-layout id,
        // SubscribeDeleteAction, the bounds check on the second list and list number 2.
        mBinding.secondChatInputView.titleName(if (isSubscribeAlbum) "我想对订阅我的会员说：" else "我想对购买我PASS的Ta说：")
        mBinding.secondChatInputView.setFaceLayoutID(R.id.chat_second_chat_face_layout)
        mBinding.secondChatInputView.registerOnBtnRecordClickListener {
            checkRecordPermission(SubscribeVoiceUploadCallback(this, it))

        }
        mBinding.secondChatInputView.registerOnBtnImgClickListener {
            checkPermission(false, 0, null, SubscribeImageUploadCallback(this, it))
        }
        mBinding.secondChatInputView.registerOnBtnTextClickListener { str, callback ->
            viewModel?.createAutoReplyMsg(getUserLoginInfo()?.id
                    ?: "", getUserLoginInfo()?.tokens?.access_token
                    ?: "", specialId, 2, 1, str, 0, 0, 0, 0.toInt(), callback,
                    null, null, null, null, isSubscribeAlbum)
        }
        mBinding.secondChatInputView.registerOnItemDeleteClickListener { item, pos ->
            getUserLoginInfo()?.let {
                val listData = viewModel?.autoReplyListObs()?.value ?: return@registerOnItemDeleteClickListener
                if (listData.second.size > pos) {
                    showConfirmDeleteDialog(SubscribeDeleteAction(this, listData, pos, it, item))
                }
            }
        }

        mBinding.secondChatInputView.registerOnPlayAudioListener { item, pos, imageView ->
            val list = mBinding.secondChatInputView.getAutoReplyList()
            if (list.size <= pos) {
                return@registerOnPlayAudioListener
            }
            //优先使用本地
            val localFile = File(list.get(pos).soundElem?.localPath ?: "")
            val realFile = File(baseAudioLocalPath + "/amber/audio/" + list[pos].msgID + ".voice")
            if (localFile.exists()) {
                //直接播放本地文件
                Log.d("xiang_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                list.get(pos).soundElem?.localPath = localFile.getAbsolutePath()
                onClickAudio(imageView, list.get(pos))
            } else if (realFile.exists()) {
                //表示上次上传过，直接播放
                Log.d("xiang_play_audio", "语音===上次上传过，存在，直接播放")
                list.get(pos).soundElem?.localPath = realFile.getAbsolutePath()
                onClickAudio(imageView, list.get(pos))
            } else {
                Log.d("xiang_play_audio", "语音===不存在，去下载")
                //按照对应的msgId保存，再播放
                pendingVoiceItems[imageView] = list[pos]
                viewModel?.downloadAudioFile(list[pos].soundElem?.content ?: "", list[pos].msgID
                        ?: "", imageView, pos, 2)
            }

        }

        mBinding.secondChatInputView.registerOnEditTextContentListener { pos, imageView ->
            val list = mBinding.secondChatInputView.getAutoReplyList()
            if (list.size <= pos) {
                return@registerOnEditTextContentListener
            }
            val bundle = Bundle()
            bundle.putString("msgID", list.get(pos).msgID ?: "");
            bundle.putString("textContent", list.get(pos).textElem?.content ?: "");
            bundle.putString("specialId", specialId);
            openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)
            AudioPlayManager.getInstance().stopPlay()
        }
    }

    private fun initUpdateChatLayout() {
        // Wires list 3 with a fixed title. initData hides this view, but its callbacks are still
        // registered.
        mBinding.thirdChatInputView.titleName("更新了作品，我这样和Ta说：")
        mBinding.thirdChatInputView.setFaceLayoutID(R.id.chat_third_chat_face_layout)
        mBinding.thirdChatInputView.registerOnBtnRecordClickListener {
            checkRecordPermission(UpdateVoiceUploadCallback(this, it))

        }
        mBinding.thirdChatInputView.registerOnBtnImgClickListener {
            checkPermission(false, 0, null, UpdateImageUploadCallback(this, it))
        }
        mBinding.thirdChatInputView.registerOnBtnTextClickListener { str, callback ->
            viewModel?.createAutoReplyMsg(getUserLoginInfo()?.id
                    ?: "", getUserLoginInfo()?.tokens?.access_token
                    ?: "", specialId, 3, 1, str, 0, 0, 0, 0.toInt(), callback,
                    null, null, null, null, isSubscribeAlbum)

        }

        // The bounds check uses the third list of the stored triple before UpdateDeleteAction is
        // queued behind the confirm dialog.
        mBinding.thirdChatInputView.registerOnItemDeleteClickListener { item, pos ->
            getUserLoginInfo()?.let {
                val listData = viewModel?.autoReplyListObs()?.value ?: return@registerOnItemDeleteClickListener
                if (listData.third.size > pos) {
                    showConfirmDeleteDialog(UpdateDeleteAction(this, listData, pos, it, item))
                }
            }
        }

        mBinding.thirdChatInputView.registerOnPlayAudioListener { item, pos, imageView ->
            val list = mBinding.thirdChatInputView.getAutoReplyList()
            if (list.size <= pos) {
                return@registerOnPlayAudioListener
            }
            //优先使用本地
            val localFile = File(list.get(pos).soundElem?.localPath ?: "")
            val realFile = File(baseAudioLocalPath + "/amber/audio/" + list[pos].msgID + ".voice")
            if (localFile.exists()) {
                //直接播放本地文件
                Log.d("xiang_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                list.get(pos).soundElem?.localPath = localFile.getAbsolutePath()
                onClickAudio(imageView, list.get(pos))
            } else if (realFile.exists()) {
                //表示上次上传过，直接播放
                Log.d("xiang_play_audio", "语音===上次上传过，存在，直接播放")
                list.get(pos).soundElem?.localPath = realFile.getAbsolutePath()
                onClickAudio(imageView, list.get(pos))
            } else {
                Log.d("xiang_play_audio", "语音===不存在，去下载")
                //按照对应的msgId保存，再播放
                pendingVoiceItems[imageView] = list[pos]
                viewModel?.downloadAudioFile(list[pos].soundElem?.content ?: "", list[pos].msgID
                        ?: "", imageView, pos, 3)
            }

        }

        mBinding.thirdChatInputView.registerOnEditTextContentListener { pos, imageView ->
            val list = mBinding.thirdChatInputView.getAutoReplyList()
            if (list.size <= pos) {
                return@registerOnEditTextContentListener
            }
            val bundle = Bundle()
            bundle.putString("msgID", list.get(pos).msgID ?: "");
            bundle.putString("textContent", list.get(pos).textElem?.content ?: "");
            bundle.putString("specialId", specialId);
            openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)
            AudioPlayManager.getInstance().stopPlay()
        }
    }


    /** 公共回调                                       */

    fun uploadVoice(sendType: Int, callback: (msgId: String, netUrl: String, duration: String, sendType: Int) -> Unit) {
        // Only opens the recording dialog. The callback runs later through viewModel.uploadFile,
        // once a recording has finished.
        showRecordDialog(sendType, callback)
    }

    /**
     * Returns silently when nobody is logged in; otherwise passes the file path, user id, token
     * and sendType to the view model, which reports to callBack.
     */
    fun uploadImage(sendType: Int, file: File, callBack: (error: String, msgId: String, sendType: Int, height: Int, width: Long) -> Unit) {
        val model = getUserLoginInfo() ?: return
        viewModel?.zipImgAndUpload(sendType, applicationContext, model.id, model.tokens.access_token, file.absolutePath, null, callBack)
    }


    /**  录音之后，上传 */

    private fun showRecordDialog(sendType: Int, callback: (msgId: String, netUrl: String, duration: String, sendType: Int) -> Unit) {
        // When a recording finishes, its path and duration are uploaded with the caller's
        // sendType; nothing is uploaded when nobody is logged in.
        val c = SoundRecordingDialog(this)
        c.registerOnRecordFinishListener { path, duration ->
            val model = getUserLoginInfo() ?: return@registerOnRecordFinishListener
            viewModel?.uploadFile(sendType, model.id,
                    model.tokens.access_token, path, duration, callback)
        }
        // The popup is anchored to the application's top activity, not explicitly to this one.
        XPopup.Builder(BaseApplication.getInstance().topActivity())
                .isViewMode(true)
                .asCustom(c)
                .show()
    }

    /**
     * callBack runs only from the menu confirm button; the single sure button gets a no-op action.
     * Cancelling drops callBack and deletes nothing.
     */
    private fun showConfirmDeleteDialog(callBack: (() -> Unit)) {
        val c = CommonPromptDialog(this)
        c.registerOnSureClickListener(ConfirmDeleteNoOpAction)
        c.registerOnMenuSureClickListener(ConfirmDeleteCallback(callBack))
        XPopup.Builder(this)
                .maxWidth(DisplayUtils.convertDp2Pixel(300f, BaseApplication.getInstance().applicationContext).toInt())
                .isViewMode(true)
                .asCustom(c)
                .show()
        c.title("提示").content("信息一经删除不可恢复\n请确认是否继续该操作").isOnlyOneBtn(false).menuLeftBtn("取消").menuRightBtn("确定")
    }


    /** 执行方法                                      */

    /** 查询自动回复列表         */
    private fun queryAutoReplyList() {
        // When nobody is logged in, no query is made and the views keep whatever lists they
        // already show.
        val model = getUserLoginInfo() ?: return
        viewModel?.queryAutoReplyList(model.id, model.tokens.access_token, specialId, isSubscribeAlbum)
    }

    /**
     * Plays only if the item has a soundElem, a file exists at its localPath, and the view or one
     * of its children with id item_audio_img has an AnimationDrawable background. Otherwise it
     * returns without playing or giving any feedback.
     */
    private fun onClickAudio(view: View, info: ItemAutoReplyInfo) {
        val apm = info.soundElem ?: return
        var file = File(apm.localPath)
        android.util.Log.e("xiang_record", "===点击准备播放的文件：${file.absolutePath}")
        if (file.exists()) {
            //直接播放
            android.util.Log.e("xiang_record", "===本地有，直接播放")
            val bgImg = view.findViewById<ImageView>(R.id.item_audio_img)
            val animationDrawable = bgImg?.background ?: return
            if (animationDrawable is AnimationDrawable) {
                startPlaySound(file.absolutePath, animationDrawable)
            }
            return
        }
    }

    private fun startPlaySound(path: String, mAnimationDrawable: AnimationDrawable) {
        // Any exception while building the Uri is printed, and nothing is played.
        val audioUri = try {
            //获取语音
            val file = File(path)
            //获取语音文件的Uri
            Uri.fromFile(file)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        // The animation drawable from the tapped item goes to AutoReplyPlayListener, which
        // receives this playback's events.
        AudioPlayManager.getInstance().startPlay(BaseApplication.getInstance(), audioUri, AutoReplyPlayListener(mAnimationDrawable))
    }


    /** 跳转 */

    private fun goToPassDetailPage() {
        // Always sends pageIndex 0, not the pageIndex field read from the extras.
        val b = Bundle()
        b.putString("specialId", specialId)
        b.putInt("pageIndex", 0)
        b.putString("specialName", specialName)
        openNewActivity("/AlbumPassModule/PassManagerActivity", b)
    }

    private fun goToSendMorePage() {
        // Carries isSubscribeAlbum along with the id and name, and opens the page through ARouter
        // directly rather than through openNewActivity.
        val bundle = Bundle().also {
            it.putString("specialId", specialId)
            it.putString("specialName", specialName)
            it.putBoolean("isSubscribeAlbum", isSubscribeAlbum)
        }
        ARouter.getInstance().build("/ChatModule/SendMoreActivity").with(bundle).navigation()
    }
}
