/*
 * Builds the auto-reply settings screen, which has two input views. The first input holds replies
 * sent to users who follow the account. The second holds replies tied to the selected pass, which
 * specialId identifies. The top-level extension functions gate recording, camera and album actions
 * behind runtime permissions, open the picture selector and report keyboard height changes.
 * Recorded voice and picked images go to the view model for upload, and each uploadInfoObs result
 * becomes a create-message call for the matching list. Voice playback first looks for a file on
 * disk and otherwise downloads it, keeping the tapped view in pendingVoiceItems until
 * downloadVoiceObs answers.
 */
@file:JvmName("SmartMsgSettingFragment_Kt")
package com.elrevex.chatmodule.view.coterie.setting


import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.SoftKeyboardStateHelper
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.File
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentSmartMsgSettingBinding
import com.elrevex.chatmodule.dialog.SoundRecordingDialog
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.elrevex.chatmodule.viewmodel.SmartMsgSettingViewModel
import com.luck.picture.lib.style.PictureSelectorStyle
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.choosepass.ChoosePublishPassDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.audio.AudioPlayManager
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Maps the request result code to a Boolean. Code 0 passes true. Codes 1 and 2 show a toast and
 * pass false, and any other code passes false silently, so callBack is reached once on every path.
 */
fun SmartMsgSettingFragment.checkRecordPermission(callBack: (Boolean) -> Unit) {
    requestPermissions(
        requireActivity(),
        arrayOf(Manifest.permission.RECORD_AUDIO)) { code ->
        when (code) {
            0 -> {
                //允许
                callBack(true)
            }
            1 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                callBack(false)
            }
            2 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                callBack(false)
            }
            else -> callBack(false)
        }
    }
}

/**
 * Only sets enter and exit animations on selectorStyle. The album builder later applies that
 * style, so the animations take effect only if this has run before an album pick.
 */
fun SmartMsgSettingFragment.initCamera() {
    val windowAnimationStyle = PictureWindowAnimationStyle()
    windowAnimationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
    windowAnimationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
    selectorStyle.windowAnimationStyle = windowAnimationStyle
}


/**
 * Offers camera or album in a bottom list. Either choice goes to checkPermission with the same
 * type, crop ratio and callback, and only the camera choice is asked for CAMERA there.
 */
fun SmartMsgSettingFragment.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val btmList =
        arrayListOf(
            getResourceString(requireContext(),
                com.valmelio.resourcelib.R.string.phone_choose_from_camera),
            getResourceString(requireContext(),
                com.valmelio.resourcelib.R.string.phone_choose_from_album)
        )
    val bottomList = CommonBtmListDialog(requireActivity(), title, btmList)
    bottomList.registerListener(
        {
            // 照相机
            checkPermission(true, type, cutRatio, callBack)
        },
        {
            // 相册
            checkPermission(false, type, cutRatio, callBack)
        }
    )
    // The list is shown as an XPopup custom view with the navigation bar setting turned off.
    XPopup.Builder(requireActivity()).hasNavigationBar(false).asCustom(bottomList).show()
}

fun SmartMsgSettingFragment.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    // CAMERA is requested only for the camera; the album opens directly.
    if (!isCamera) return openCameraOrAlbum(false, type, cutRatio, callBack)
    // On code 0 the picker opens. On codes 1 and 2 a toast is shown and callBack is never called.
    // Any other code does nothing at all.
    requestPermissions(
        requireActivity(),
        arrayOf(Manifest.permission.CAMERA)) { code ->
        when (code) {
            0 -> {
                // 允许
                openCameraOrAlbum(isCamera, type, cutRatio, callBack)
            }
            1 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
            }
            2 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
            }
        }
    }
}

/**
 * type selects the media kind through getAlbumSelectMimeType. A crop engine is attached only when
 * type is 0 (images) and cutRatio is non-null, with cutRatio.first and cutRatio.second passed to
 * it. With a null cutRatio the file comes back uncropped.
 */
fun SmartMsgSettingFragment.openCameraOrAlbum(
    camera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    // The size limit 2048L * 1024 * 1024 equals 2147483648. The L suffix keeps the product in
    // Long, because as Int it would pass Int.MAX_VALUE and wrap to a negative value. The album
    // branch uses the same limit.
    if (camera) {
        // 相机
        val cameraBuilder =
            PictureSelector.create(this)
                .openCamera(getAlbumSelectMimeType(type))
                .setSelectMaxFileSize(2048L * 1024 * 1024)
        if (type == 0 &&
            cutRatio != null
        ) {
            cameraBuilder.setCropEngine(ImageFileCropEngine(requireContext(),
                cutRatio.first,
                cutRatio.second))
        }
        // The camera branch sets portrait orientation on the shared config from SelectorProviders,
        // not through its builder as the album branch does.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        cameraBuilder.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null result, an empty result and a cancel all leave callBack uncalled.
                // Otherwise only the first item is used, and its cutPath is preferred over its
                // realPath.
                if (!result.isNullOrEmpty()) {
                    val mediaFile = File(result[0]?.cutPath ?: result[0]?.realPath ?: "")
                    callBack(mediaFile)
                }
            }

            override fun onCancel() {
            }

        })
    } else {
        // 相册
        val albumBuilder =
            PictureSelector.create(this)
                .openGallery(getAlbumSelectMimeType(type))
        if (type == 0 &&
            cutRatio != null
        ) {
            albumBuilder.setCropEngine(ImageFileCropEngine(requireContext(),
                cutRatio.first,
                cutRatio.second))
        }

        // The album branch also sets the Glide image engine, selectorStyle, single selection, the
        // grid animation and an edit interceptor built from the sandbox path and crop options.
        albumBuilder.setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(selectorStyle)
            .setSelectMaxFileSize(2048L * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(
                getSandboxPath(requireContext()),
                requireContext().buildOptions()))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Same rule as the camera result: only the first item is used, the cropped
                    // path wins over the real path, and an empty result calls nothing.
                    if (!result.isNullOrEmpty()) {
                        val mediaPath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                        val mediaFile = File(mediaPath)
                        callBack(mediaFile)
                    }
                }

                override fun onCancel() {
                }

            })
    }
}

// 0：图片，1：视频，其他：全部
private fun getAlbumSelectMimeType(type: Int) = when (type) {
    // Any type other than 0 or 1, for example 2 or -1, falls through to ofAll.
    0 ->
        SelectMimeType.ofImage()
    1 ->
        SelectMimeType.ofVideo()
    else ->
        SelectMimeType.ofAll()
}

// 注册软键盘事件
fun Activity.registerSoftInputListener(callbackListener: (Int) -> Unit) {
    // FLAG_LAYOUT_NO_LIMITS is cleared when it is set, before the baseline height is read below.
    if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
    val contentView = window.findViewById<FrameLayout>(Window.ID_ANDROID_CONTENT)
    // The listener captures this baseline and updates it, so each callback reports a change from
    // the last value seen. For example, 0 to 800 reports 800, a repeated 800 is skipped, and 800
    // back to 0 reports 0.
    var decorViewInvisibleHeightPre = SoftKeyboardStateHelper.getDecorViewInvisibleHeight(window)
    // The listener runs on every global layout pass of the content view, and the height comparison
    // inside filters out passes where nothing changed.
    contentView.viewTreeObserver.addOnGlobalLayoutListener {
        // 获取不可见区域的高度
        val decorViewInvisibleHeight = SoftKeyboardStateHelper.getDecorViewInvisibleHeight(window)
        // 仅在高度变化时回调
        if (decorViewInvisibleHeightPre != decorViewInvisibleHeight) {
            // 不可见高度回调
            callbackListener(decorViewInvisibleHeight)
            decorViewInvisibleHeightPre = decorViewInvisibleHeight
        }
    }
}

/**
 * viewModel is created in initData, while the input listeners set in initView reach it only
 * through safe calls. Any listener that fires while viewModel is still null skips its view-model
 * call without error.
 */
class SmartMsgSettingFragment : BaseFragment<ChatFragmentSmartMsgSettingBinding>() {

    companion object{
        /**
         * Each call returns a new instance whose arguments Bundle is empty.
         */
        fun getInstances(): SmartMsgSettingFragment{
            return SmartMsgSettingFragment().apply {
                arguments = Bundle()
            }
        }
    }

    internal var viewModel: SmartMsgSettingViewModel? = null

    /**
     * Empty until a pass is chosen. queryAutoReplyList treats empty as no pass yet and queries all
     * passes instead. The second input's text, voice, image and edit calls send this value.
     */
    internal var specialId = ""

    /**
     * Shared picker style. initCamera fills in its window animations, and the album branch of
     * openCameraOrAlbum applies it.
     */
    var selectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    /**
     * Root for voice files kept from earlier sessions, read as root/amber/audio/msgID.voice.
     * getExternalFilesDir can return null, so this is nullable.
     */
    private val baseAudioLocalPath: String? = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath

    /**
     * Maps each play view whose voice is downloading to the list item that started the download.
     * Tapping the same view again before the result arrives overwrites its entry.
     */
    private val pendingVoiceItems = HashMap<View, ItemAutoReplyInfo>()

    /**
     * Removes the view's entry and returns the item only if that exact instance, compared by
     * identity, is still in list. An equal copy does not count. If the list now holds different
     * objects, the result is null and the caller skips playback.
     */
    private fun pendingVoiceItem(list: List<ItemAutoReplyInfo>, view: View): ItemAutoReplyInfo? {
        val item = pendingVoiceItems.remove(view) ?: return null
        return if (list.any { e -> e === item }) item else null
    }

    override fun viewBinding(): ChatFragmentSmartMsgSettingBinding {
        return ChatFragmentSmartMsgSettingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.constraintTitle.setViewPaddingStatus(requireActivity())


        mBinding.titleBackBtn.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.specialChoosePassLayout.setOnClickListener(::onBtnChoosePassClickListener)

        initViewsChatLayout()
        initSubscribeChatLayout()

        mBinding.firstChatInputView.findViewById<View>(R.id.top_layout).requestFocus()

        // Sets the picker animations up front, so later album picks from either input already use
        // them.
        initCamera()

        // The padding view is visible while any invisible height is reported, and hides again once
        // the height returns to 0.
        requireActivity().registerSoftInputListener {
            mBinding.softInputPaddingView.visibility = if (it != 0) View.VISIBLE else View.GONE
        }


    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration here pairs with the unregister in onDestroyView. onMessageEvent can only
        // run between the two.
        EventBus.getDefault().register(this)

        // The ViewModel is scoped to this fragment, so it survives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this)[SmartMsgSettingViewModel::class.java]
        // data is nested. data.first.first is the uploaded File, read for its length and path.
        // data.first.second is passed both as content and as the last argument. data.first.third
        // reaches only the voice calls. data.second holds a voice result in its first part and an
        // image result in its second. data.third is the send type.
        viewModel?.uploadInfoObs?.observe(this) { data ->

            if(data.second.first != null){
                // The voice branch wins whenever data.second.first is non-null, even if
                // data.second.second is also set. With both null, nothing is created. Send type 1
                // targets the first list with message type 3 and the user id in both id slots. Any
                // other send type targets the pass list, keyed by specialId.
                if(1 == data.third){
                    viewModel?.createFocusOnAutoReplyMsg(
                        getUserLoginInfo()?.id ?: "",
                        getUserLoginInfo()?.tokens?.access_token ?: "",
                        getUserLoginInfo()?.id ?: "",
                        2,
                        3,
                        data.first.second,
                        data.first.first.length(),
                        data.first.third,
                        0,
                        0,
                        null,
                        data.second.first,
                        null,
                        data.first.first,
                        data.first.second)
                }else{
                    viewModel?.createAutoReplyMsg(
                        getUserLoginInfo()?.id ?: "",
                        getUserLoginInfo()?.tokens?.access_token ?: "",
                        specialId,
                        data.third,
                        3,
                        data.first.second,
                        data.first.first.length(),
                        data.first.third,
                        0,
                        0,
                        null,
                        data.second.first,
                        null,
                        data.first.first,
                        data.first.second,
                        false
                    )
                }

            }else if(data.second.second != null){
                // Images need their width and height, so the create call waits for getImageInfo
                // and uses message type 5. It passes 0 where the voice branch passes
                // data.first.third.
                viewModel?.getImageInfo(data.first.first.absolutePath){ width, height ->
                    if(1 == data.third){
                        viewModel?.createFocusOnAutoReplyMsg(
                            getUserLoginInfo()?.id ?: "",
                            getUserLoginInfo()?.tokens?.access_token ?: "",
                            getUserLoginInfo()?.id ?: "",
                            2,
                            5,
                            data.first.second,
                            data.first.first.length(),
                            0,
                            width,
                            height,
                            null,
                            null,
                            data.second.second,
                            data.first.first,
                            data.first.second)
                    }else{
                        viewModel?.createAutoReplyMsg(
                            getUserLoginInfo()?.id ?: "",
                            getUserLoginInfo()?.tokens?.access_token ?: "",
                            specialId,
                            data.third,
                            5,
                            data.first.second,
                            data.first.first.length(),
                            0,
                            width,
                            height,
                            null,
                            null,
                            data.second.second,
                            data.first.first,
                            data.first.second,
                            false
                        )
                    }
                }
            }
        }

        viewModel?.uploadErrorObs?.observe(this) { SmartMsgSettingFragmentIgnoreString().invoke(it) }
        viewModel?.progressForUploadObs?.observe(this) { SmartMsgSettingFragmentIgnoreFloat().invoke(it) }

        // Each emission builds a fresh helper object and passes it the value. No state carries
        // over between emissions.
        viewModel?.createAutoMsgObs?.observe(this) { SmartMsgSettingFragmentRunPair().invoke(it) }
        viewModel?.createAutoAudioMsgObs?.observe(this) { SmartMsgSettingFragmentUploadResult().invoke(it) }
        viewModel?.createAutoImageMsgObs?.observe(this) { SmartMsgSettingFragmentSubmitVoice().invoke(it) }

        // Any error hides the loading view before the toast, so a failed request does not leave
        // the spinner up.
        viewModel?.errorMsg?.observe(this){
            hideLoadingView()
            ToastUtils.showToast(requireContext(),it)
        }
        // The pass reply result is a pair, and its second part feeds the second input. The
        // focus-on result's first part feeds the first input.
        viewModel?.autoReplyListObs?.observe(this){
            hideLoadingView()
            mBinding.secondChatInputView.setAutoReplyList(it.second)
        }

        viewModel?.autoReplyForFocusOnObs?.observe(this){
            hideLoadingView()
            mBinding.firstChatInputView.setAutoReplyList(it.first)
        }


        // it.first is the face layout id that setFaceLayoutID gave each input, and it routes the
        // deletion of it.second to that input. Any other id is ignored.
        viewModel?.deleteMsgObs?.observe(this) {
            if(it.first == R.id.chat_first_chat_face_layout){
                mBinding.firstChatInputView.deleteItem(it.second)
            }else if(it.first == R.id.chat_second_chat_face_layout){
                mBinding.secondChatInputView.deleteItem(it.second)
            }
        }

        // it.first is the downloaded local path, and it.second carries the source, the index and
        // the play view. The first input tags downloads with source 1 and the second with 2.
        // Source 3 also reads the second input's list.
        viewModel?.downloadVoiceObs?.observe(this) {
            when(it.second.first){
                1 -> {
                    // 第一个输入框的语音
                    val dataList = mBinding.firstChatInputView.getAutoReplyList()

                    // The list may have changed while the download was running, so the result goes
                    // to the item that started it, and is dropped if that item has left the list.
                    val item = pendingVoiceItem(dataList, it.second.third) ?: return@observe

                    // Storing the path lets the next tap on this item play through the first
                    // localPath check without downloading again.
                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
                2 -> {
                    // 第二个输入框的语音
                    val dataList = mBinding.secondChatInputView.getAutoReplyList()

                    val item = pendingVoiceItem(dataList, it.second.third) ?: return@observe

                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }
                3 -> {
                    val dataList = mBinding.secondChatInputView.getAutoReplyList()
                    val item = pendingVoiceItem(dataList, it.second.third) ?: return@observe

                    item.soundElem?.localPath = it.first
                    onClickAudio(it.second.third, item)
                }

            }
        }

        // Visibility follows the list size. A non-empty list shows the pass chooser and the second
        // input, and an empty list shows only the empty-pass layout.
        viewModel?.allPassListObs?.observe(this){
            hideLoadingView()
            mBinding.specialChoosePassLayout.visibility = if(it.size > 0) View.VISIBLE else View.GONE
            mBinding.secondChatInputView.visibility = if(it.size > 0) View.VISIBLE else View.GONE
            mBinding.emptyPassLayout.visibility = if(it.size < 1) View.VISIBLE else View.GONE

            // The first non-empty result with nothing selected auto-picks pass 0 and loads its
            // replies. Every other result, including an empty one, reaches showPassSelectedDialog.
            // That call sets selectedPassIndex to 0 before returning on an empty list, so later
            // results open the dialog instead of auto-picking.
            if(selectedPassIndex == -1 && it.size > 0){
                mBinding.specialChooseBtn.text = it[0].name
                Glide.with(requireContext())
                    .load(it[0].img?.addUrlZipParams())
                    .into(mBinding.choosePassCover)
                selectedPassIndex = 0

                // The name, cover and index are set even without a login. specialId and the reply
                // query are set only when a user is logged in.
                getUserLoginInfo()?.let { userLoginInfo ->
                    specialId = it[0].specialId ?: ""
                    viewModel?.queryAutoReplyList(
                        userLoginInfo.id,
                        userLoginInfo.tokens.access_token,
                        specialId,
                        false
                    )
                }
            }else{
                showPassSelectedDialog()
            }
        }

        viewModel?.allPassListErrObs?.observe(this){
            hideLoadingView()
            ToastUtils.showToast(requireContext(),it)
        }

        // Initial load: the focus-on list, plus either all passes or the replies for specialId.
        queryAutoReplyList()
    }

    /**
     * Stops playback and unregisters from EventBus before super, so neither the sound nor the
     * event subscription outlives the view.
     */
    override fun onDestroyView() {
        AudioPlayManager.getInstance().stopPlay()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    @Subscribe
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // A null event and every type other than refresh_im_auto_reply do nothing. A refresh
        // reloads both lists, and while specialId is still empty it queries all passes instead.
        when (event?.type) {
            "refresh_im_auto_reply" -> {
                queryAutoReplyList()
            }
            else -> {
                return
            }
        }
    }

    /**
     * 初始化关注之后的键盘
     */
    private fun initViewsChatLayout(){
        mBinding.firstChatInputView.titleName("写一下你向关注你的用户打招呼的话:")
        // This id is what deleteMsgObs compares against to route a deletion back to this input.
        mBinding.firstChatInputView.setFaceLayoutID(R.id.chat_first_chat_face_layout)

        /**
         * 第一个输入框
         * 1. 录音按钮点击回调
         */
        mBinding.firstChatInputView.registerOnBtnRecordClickListener { sendResult ->
            checkRecordPermission(SmartMsgSettingFragmentViewsVoice(this, sendResult))
        }

        /**
         * 第一个输入框
         * 2. 图片按钮点击回调
         */
        mBinding.firstChatInputView.registerOnBtnImgClickListener { sendResult ->
            checkPermission(false,
                0, null,
                SmartMsgSettingFragmentViewsImage(this, sendResult)
            )
        }

        /**
         * 第一个输入框
         * 3. 文字按钮点击回调
         */
        mBinding.firstChatInputView.registerOnBtnTextClickListener { text, sendResult ->
            viewModel?.createFocusOnAutoReplyMsg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                getUserLoginInfo()?.id ?: "",
                2,
                1,
                text,
                0,
                0,
                0,
                0,
                sendResult,
                null,
                null,
                null,
                null)
        }

        /**
         * 第一个输入框
         * 4. 点击删除回调
         */
        mBinding.firstChatInputView.registerOnItemDeleteClickListener { index, type ->

            val userLoginInfo = getUserLoginInfo() ?: return@registerOnItemDeleteClickListener

            // Reads the last focus-on result. If that result has not arrived yet, or no user is
            // logged in, no confirm dialog appears.
            viewModel?.autoReplyForFocusOnObs?.value?.let{
                // The type argument is bounds-checked against the list size. For example, size 3
                // lets 0 to 2 through and stops 3. index and type both go to the delete helper run
                // on confirm.
                if(it.first.size <= type) return@registerOnItemDeleteClickListener
                showConfirmDeleteDialog(
                    SmartMsgSettingFragmentViewsDelete(this, 
                        it,
                        type,
                        userLoginInfo,
                        index)
                )
            }
        }

        /**
         * 第一个输入框
         * 5. 点击语音按钮
         */
        mBinding.firstChatInputView.registerOnPlayAudioListener { playType, playIndex, audioPlayView ->

            val dataList = mBinding.firstChatInputView.getAutoReplyList()
            // Guards the index. For example, a list of 2 items rejects playIndex 2.
            if(dataList.size <= playIndex) return@registerOnPlayAudioListener
            val localAudioFilePath = dataList[playIndex].soundElem?.localPath ?: ""
            val localAudioFile = File(localAudioFilePath)
            val historyAudioFilePath =
                baseAudioLocalPath + "/amber/audio/${dataList[playIndex].msgID}" + ".voice"
            val historyAudioFile = File(historyAudioFilePath)

            // Sources are tried in order: a path already on the item (recorded or downloaded on
            // this page), then the history file named by msgID, then a download. Each found file's
            // absolute path is written back into localPath before playing.
            when {
                localAudioFile.exists() -> {
                    // 上传过
                    Log.d("kai_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                    dataList[playIndex].soundElem?.localPath = localAudioFile.absolutePath
                    onClickAudio(audioPlayView, dataList[playIndex])
                }
                historyAudioFile.exists() -> {
                    Log.d("kai_play_audio", "语音===上次上传过，存在，直接播放")
                    dataList[playIndex].soundElem?.localPath = historyAudioFile.absolutePath
                    onClickAudio(audioPlayView, dataList[playIndex])
                }
                else -> {
                    Log.d("kai_play_audio", "语音===不存在，去下载")
                    // The item is stored before the download starts, so downloadVoiceObs can find
                    // it by this view. Source 1 marks the first input.
                    pendingVoiceItems[audioPlayView] = dataList[playIndex]
                    viewModel?.downloadAudioFile(
                        dataList[playIndex].soundElem?.content ?: "",
                        dataList[playIndex].msgID ?: "",
                        audioPlayView, playIndex, 1
                    )
                }
            }
        }

        /**
         * 第一个输入框
         * 6. 点击更新文字内容
         */
        mBinding.firstChatInputView.registerOnEditTextContentListener { playIndex, audioPlayView ->

            val dataList = mBinding.firstChatInputView.getAutoReplyList()
            // Same index guard as playback: an out-of-range tap opens nothing.
            if (dataList.size <= playIndex) return@registerOnEditTextContentListener

            val bundle = Bundle()
            bundle.putString("msgID", dataList[playIndex].msgID ?: "")
            bundle.putString("textContent",
                dataList[playIndex].textElem?.content ?: "")
            // The first list sends the user id under the specialId key. The second list sends the
            // selected specialId instead.
            bundle.putString("specialId", getUserLoginInfo()?.id)
            openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)

            // Any playing voice is stopped once the edit screen has been asked to open.
            AudioPlayManager.getInstance().stopPlay()
        }
    }

    /**
     * 初始化购买PASS的用户的键盘
     */
    private fun initSubscribeChatLayout(){
        mBinding.secondChatInputView.titleName("我想对购买我PASS的Ta说：")
        mBinding.tvEmptyPassTitle.text = "我想对购买我PASS的Ta说："
        // This id lets deleteMsgObs route deletions to the second input.
        mBinding.secondChatInputView.setFaceLayoutID(R.id.chat_second_chat_face_layout)

        /**
         * 第二个输入框
         * 1. 录音按钮点击回调
         */
        mBinding.secondChatInputView.registerOnBtnRecordClickListener { sendResult ->
            checkRecordPermission(SmartMsgSettingFragmentSubscribeVoice(this, sendResult))
        }

        /**
         * 第二个输入框
         * 2. 图片按钮点击回调
         */
        mBinding.secondChatInputView.registerOnBtnImgClickListener { sendResult ->
            checkPermission(false,
                0, null,
               SmartMsgSettingFragmentSubscribeImage(this, sendResult)
            )
        }

        /**
         * 第二个输入框
         * 3. 文字按钮点击回调
         */
        mBinding.secondChatInputView.registerOnBtnTextClickListener { text, sendResult ->
            viewModel?.createAutoReplyMsg(
                getUserLoginInfo()?.id ?: "",
                getUserLoginInfo()?.tokens?.access_token ?: "",
                specialId,
                2,
                1,
                text,
                0,
                0,
                0,
                0,
                sendResult,
                null,
                null,
                null,
                null,
                false
            )
        }

        /**
         * 第二个输入框
         * 4. 点击删除回调
         */
        mBinding.secondChatInputView.registerOnItemDeleteClickListener { index, type ->

            val userLoginInfo = getUserLoginInfo() ?: return@registerOnItemDeleteClickListener

            // Same guard as the first input, but checked against the second part of the pass reply
            // result. A missing result or missing login shows no dialog.
            viewModel?.autoReplyListObs?.value?.let{
                if(it.second.size <= type) return@registerOnItemDeleteClickListener
                showConfirmDeleteDialog(
                    SmartMsgSettingFragmentSubscribeDelete(this, 
                        it,
                        type,
                        userLoginInfo,
                        index)
                )
            }
        }

        /**
         * 第二个输入框
         * 5. 点击语音按钮
         */
        mBinding.secondChatInputView.registerOnPlayAudioListener { playType, playIndex, audioPlayView ->

            val dataList = mBinding.secondChatInputView.getAutoReplyList()

            // Same three-step lookup as the first input, using this input's list. Downloads are
            // tagged with source 2.
            if(dataList.size <= playIndex) return@registerOnPlayAudioListener
            val localAudioFilePath = dataList[playIndex].soundElem?.localPath ?: ""
            val localAudioFile = File(localAudioFilePath)
            val historyAudioFilePath =
                baseAudioLocalPath + "/amber/audio/${dataList[playIndex].msgID}" + ".voice"

            val historyAudioFile = File(historyAudioFilePath)

            when {
                localAudioFile.exists() -> {
                    // 上传过
                    Log.d("kai_play_audio", "语音===本页面刚上传或下载，存在，直接播放")
                    dataList[playIndex].soundElem?.localPath = localAudioFile.absolutePath
                    onClickAudio(audioPlayView, dataList[playIndex])
                }
                historyAudioFile.exists() -> {
                    Log.d("kai_play_audio", "语音===上次上传过，存在，直接播放")
                    dataList[playIndex].soundElem?.localPath = historyAudioFile.absolutePath
                    onClickAudio(audioPlayView, dataList[playIndex])
                }
                else -> {
                    Log.d("kai_play_audio", "语音===不存在，去下载")
                    // Recorded before the download, so the result can be matched to this view and
                    // item.
                    pendingVoiceItems[audioPlayView] = dataList[playIndex]
                    viewModel?.downloadAudioFile(
                        dataList[playIndex].soundElem?.content ?: "",
                        dataList[playIndex].msgID ?: "",
                        audioPlayView, playIndex, 2
                    )
                }
            }
        }

        /**
         * 第二个输入框
         * 6. 点击更新文字内容
         */
        mBinding.secondChatInputView.registerOnEditTextContentListener { playIndex, audioPlayView ->

            val dataList = mBinding.secondChatInputView.getAutoReplyList()
            if (dataList.size <= playIndex) return@registerOnEditTextContentListener

            val bundle = Bundle()
            bundle.putString("msgID", dataList[playIndex].msgID ?: "")
            bundle.putString("textContent",
                dataList[playIndex].textElem?.content ?: "")
            bundle.putString("specialId", specialId)
            openNewActivity("/ChatModule/EditTextAutoReplyActivity", bundle)

            AudioPlayManager.getInstance().stopPlay()
        }
    }

    /**
     * 上传语音
     */
    internal fun uploadVoice(sendType: Int, sendResult: (errMsg: String,
                                      filePath: String,
                                      animationTime: String,
                                      sourceType: Int) -> Unit){
        // 显示录制声音的dialog
        showRecordDialog(sendType, sendResult)
    }

    /**
     * 上传图片
     */
    internal fun uploadImage(sendType: Int, file: File, callBack: (errMsg: String,
                                               filePath: String,
                                               width: Int,
                                               height: Int,
                                               mPictureType: Long) -> Unit){

        // Without a logged-in user the image is dropped and callBack is never called. Otherwise
        // the file path goes to zipImgAndUpload together with sendType and callBack.
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModel?.zipImgAndUpload(
            sendType,
            requireContext(),
            userLoginInfo.id,
            userLoginInfo.tokens.access_token,
            file.absolutePath,
            null,
            callBack
        )
    }

    /**
     * 展示录音的dialog
     * 录制结束之后，开始上传声音文件，上传成功之后，直接发送
     */
    private fun showRecordDialog(
        sendType: Int,
        sendResult: (errMsg: String, filePath: String, animationTime: String, sourceType: Int) -> Unit
    ) {
        // A new dialog is built on every call. When recording finishes, the file path and duration
        // are uploaded with sendType and sendResult. Without a login nothing is uploaded.
        val recordDialog = SoundRecordingDialog(requireActivity())
        recordDialog.registerOnRecordFinishListener {filePath, duration ->
            val userLoginInfo = getUserLoginInfo() ?: return@registerOnRecordFinishListener
            viewModel?.uploadFile(
                sendType,
                userLoginInfo.id,
                userLoginInfo.tokens.access_token,
                filePath,duration,
                sendResult,
                null
            )
        }
        // The popup is attached to the application's top activity, while the dialog itself is
        // built with this fragment's activity.
        XPopup.Builder(BaseApplication.instance.topActivity()).isViewMode(true)
            .asCustom(recordDialog).show()
    }

    /**
     * 确定删除该消息的dialog
     */
    private fun showConfirmDeleteDialog(callBack: () -> Unit){
        // callBack is handed only to the wrapper on the right-hand menu button. The plain sure
        // listener gets a wrapper that receives no callback.
        val confirmDeleteDialog = CommonPromptDialog(requireActivity())
        confirmDeleteDialog.registerOnSureClickListener(SmartMsgSettingFragmentConfirmDeleteNoop())
        confirmDeleteDialog.registerOnMenuSureClickListener(SmartMsgSettingFragmentConfirmDeleteRun(callBack))
        // Width is capped at 300 dp converted to pixels, for example 900 px at density 3.
        XPopup.Builder(requireActivity()).maxWidth(
            DisplayUtils.convertDp2Pixel(300f, BaseApplication.instance.applicationContext)
                .toInt()
        ).isViewMode(true)
            .asCustom(confirmDeleteDialog).show()

        // Title, message and the two buttons are set on the dialog after show() has been called.
        confirmDeleteDialog.title("提示")
            .content("信息一经删除不可恢复\n请确认是否继续该操作")
            .isOnlyOneBtn(false)
            .menuLeftBtn("取消")
            .menuRightBtn("确定")
    }

    /**
     * 查询 当前页面所有关注的用户的 自动回复消息列表
     */
    private fun queryAutoReplyList(){
        // Nothing is queried without a login. The focus-on list is requested on every call,
        // whether or not a pass is selected.
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModel?.getFocusOnMsgSettingList(
            userLoginInfo.id,
            userLoginInfo.tokens.access_token
        )

        // An empty specialId means no pass is chosen yet, so the pass list is loaded.
        // allPassListObs then picks a pass and loads its replies.
        if(TextUtils.isEmpty(specialId)){
            // 还没有选中的pass，查询所有pass
            viewModel?.queryAllPass()
            return
        }
        viewModel?.queryAutoReplyList(
            userLoginInfo.id,
            userLoginInfo.tokens.access_token,
            specialId,
            false
        )
    }

    /**
     * Plays only when soundElem exists, its localPath names an existing file, and the row has an
     * item_audio_img whose background is an AnimationDrawable. Any failed check returns with no
     * feedback to the user.
     */
    private fun onClickAudio(view: View, info: ItemAutoReplyInfo) {
        val soundElem = info.soundElem ?: return
        val localAudioFile = File(soundElem.localPath)
        android.util.Log.e("kai_record","===点击准备播放的文件：${localAudioFile.absolutePath}")
        if (!localAudioFile.exists()) {
            return
        }
        android.util.Log.e("kai_record","===本地有，直接播放")
        val startAnim = view.findViewById<ImageView>(R.id.item_audio_img) ?: return
        if (startAnim.background !is AnimationDrawable)
            return
        startPlaySound(localAudioFile.absolutePath, startAnim.background as AnimationDrawable)
    }

    /**
     * A failure while building the Uri is logged and skips playback. On success the drawable is
     * handed to an AutoReplyPlayListener along with the Uri.
     */
    private fun startPlaySound(path: String, mAnimationDrawable: AnimationDrawable) {
        val uri: Uri = try {
            Uri.fromFile(File(path))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        AudioPlayManager.getInstance()
            .startPlay(BaseApplication.instance as Context, uri,
                com.elrevex.chatmodule.view.setting.AutoReplyPlayListener(mAnimationDrawable))

    }
    /**
     * -1 means no pass chosen yet. allPassListObs auto-selects index 0 only in that state, and
     * after that every pass result opens the dialog.
     */
    internal var selectedPassIndex = -1

    /**
     * 选择pass
     */
    private fun onBtnChoosePassClickListener(view: View){
        // 显示加载框
        showLoadingView()
        // The loading view is hidden when allPassListObs or allPassListErrObs answers. Once a pass
        // is chosen, the answer opens the pass dialog.
        viewModel?.queryAllPass()
    }

    /**
     * 弹出选择pass dialog
     */
    private fun showPassSelectedDialog(){
        // A negative index is lifted to 0 so the dialog has a default. The list comes from the
        // last observed pass result, and an empty list shows nothing.
        if(selectedPassIndex < 0) selectedPassIndex = 0
        val passList = viewModel?.allPassListObs?.value ?: arrayListOf()
        if(passList.size < 1) return
        val dialogShow = ChoosePublishPassDialog(requireActivity())
        XPopup.Builder(requireActivity()).navigationBarColor(Color.WHITE).dismissOnTouchOutside(true)
            .asCustom(dialogShow).show()
        // The default selection, click listener, title and list are all applied after show().
        dialogShow.defaultSelectedPass(selectedPassIndex)

        // The click handler gets the dialog, this fragment and the same passList that fills the
        // dialog, so the indexes line up.
        dialogShow.registerOnItemClickListener(SmartMsgSettingFragmentPassSelected(dialogShow, this,
            passList))
        dialogShow.updateTitle("选择所属PASS")
        dialogShow.updatePassList(passList)
    }



}
