package com.elrevex.creator.view.bbs

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elrevex.resourcelib.R.anim
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.base.BaseApplication
import com.valmelio.creator.R
import databinding.PopRoomSettingBinding
import databinding.PopWindowBBSBinding
import density.dp2px
import java.io.File
import java.util.ArrayList
import picker.CacheDirUtils
import picker.CropEngine
import picker.EditMediaInterceptor
import picker.GridItemSelectAnimListener
import picker.ImageEngine
import toast.ToastUtil

/**
 * These pixel sizes are resolved once, from the application context, when this file is first
 * loaded. They do not follow later density changes.
 */
private val tinyMargin = 3f.dp2px(BaseApplication.instance).toInt()
private val smallMargin = 5f.dp2px(BaseApplication.instance).toInt()
private val mediumMargin = 8f.dp2px(BaseApplication.instance).toInt()
val largeMargin = 20f.dp2px(BaseApplication.instance).toInt()
private var bottomPadding = 30f.dp2px(BaseApplication.instance).toInt()
private val horizontalOffset = 50f.dp2px(BaseApplication.instance).toInt()
private val verticalOffset = 60f.dp2px(BaseApplication.instance).toInt()
private val popupHeight = 62f.dp2px(BaseApplication.instance).toInt()
private val roomPopupOffset = 65f.dp2px(BaseApplication.instance).toInt()
private val wideMargin = 80f.dp2px(BaseApplication.instance).toInt()
private val expandedTopListHeight = 220f.dp2px(BaseApplication.instance).toInt()
private val collapsedTopListHeight = 120f.dp2px(BaseApplication.instance).toInt()

@SuppressLint("SourceLockedOrientationActivity")
fun openPictureSelector(
    fragment: PassBBSFragment,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val pictureSelector = PictureSelector.create(fragment)
    // Type 0 is image and 1 is video. Any other value allows both.
    val mimeType = when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
    if (isCamera) {
        val model = pictureSelector.openCamera(mimeType)
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
        // Cropping is attached only for images (type 0) and only when a ratio is given.
        if (type == 0 && cutRatio != null) {
            model.setCropEngine(CropEngine(fragment.requireContext(), cutRatio.first, cutRatio.second))
        }
        // The camera branch sets orientation on the shared config singleton, while the gallery
        // branch sets it through its builder.
        PictureSelectionConfig.getInstance().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        model.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null or empty result never reaches the callback. Cancelling never calls it
                // either.
                if (result.isNullOrEmpty()) return
                // The cropped file is preferred over the original. If both paths are null, the
                // callback still fires, with File("").
                val path = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                callBack(File(path))
            }
            override fun onCancel() { }
        })
    } else {
        val model = pictureSelector.openGallery(mimeType)
        if (type == 0 && cutRatio != null) {
            model.setCropEngine(CropEngine(fragment.requireContext(), cutRatio.first, cutRatio.second))
        }
        model.setImageEngine(ImageEngine.getInstance())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(fragment.pictureStyle)
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                EditMediaInterceptor(CacheDirUtils.getCachePath(fragment.requireContext()), CacheDirUtils.getUCropOptions(fragment.requireContext()))
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    val path = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                    callBack(File(path))
                }
                override fun onCancel() { }
            })
    }
}

fun PassBBSFragment.setPictureWindowAnimation() {
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.setActivityEnterAnimation(anim.ps_anim_up_in)
    animationStyle.setActivityExitAnimation(anim.ps_anim_down_out)
    pictureStyle.setWindowAnimationStyle(animationStyle)
}

fun checkPermission(
    fragment: PassBBSFragment,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    // The camera and storage permissions are requested together, whether the camera or the album
    // was chosen.
    fragment.requestPermission(
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    ) { status ->
        // 0: granted, 1: denied, 2: denied and has to be enabled in the settings
        when (status) {
            0 -> openPictureSelector(fragment, isCamera, type, cutRatio, callBack)
            1 -> ToastUtil.show(fragment.requireContext(), "未允许该功能所需权限！")
            2 -> ToastUtil.show(fragment.requireContext(), "请前往设置同意相关应用权限！")
        }
    }
}

fun PassBBSFragment.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val dialog = CommonBtmListDialog(
        requireActivity(),
        title,
        arrayListOf("相机", "相册")
    )
    // The first callback matches the first list item (camera) and the second matches the album.
    dialog.setCallbacks(
        { checkPermission(this, true, type, cutRatio, callBack) },
        { checkPermission(this, false, type, cutRatio, callBack) }
    )
    am.a_2.a_3(requireActivity()).j(false).a(dialog).show()
}

/**
 * A count of 0 hides the expand button and forces the collapsed layout. A forceExpand request
 * shows the expanded height and marks the toggle as selected.
 */
fun PassBBSFragment.checkTopListHeight(count: Int, forceExpand: Boolean) {
    if (count == 0) {
        mBinding.btnExpend.visibility = View.GONE
        mBinding.topChatContainer.layoutParams.apply {
            height = collapsedTopListHeight
        }.also { mBinding.topChatContainer.layoutParams = it }
        mBinding.ivExpend.isSelected = false
        mBinding.tvExpend.text = "查看全部"
        mBinding.topChatContainer.setPadding(0, 0, 0, 0)
    } else {
        mBinding.btnExpend.visibility = View.VISIBLE
        mBinding.topChatContainer.setPadding(0, 0, 0, bottomPadding)
        if (!mBinding.ivExpend.isSelected && !forceExpand) {
            mBinding.topChatContainer.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also { mBinding.topChatContainer.layoutParams = it }
            // The collapsed state shows only the first pinned entry. The full list is restored
            // from the view model in expandTopList.
            if (bbsTopChatList.size > 0) {
                val entity = bbsTopChatList[0]
                bbsTopChatList.clear()
                bbsTopChatList.add(entity)
                topAdapter?.notifyDataSetChanged()
                // The laid-out height is known only after the next layout pass, so the check is
                // posted instead of run inline.
                mBinding.topChatContainer.post {
                    // The cap only applies when the single kept entry lays out taller than the
                    // collapsed height of 120dp. Shorter content keeps WRAP_CONTENT.
                    if (mBinding.topChatContainer.height > collapsedTopListHeight) {
                        mBinding.topChatContainer.layoutParams.apply {
                            height = collapsedTopListHeight
                        }.also { mBinding.topChatContainer.layoutParams = it }
                    }
                }
            }
        } else {
            mBinding.topChatContainer.layoutParams.apply {
                height = expandedTopListHeight
            }.also { mBinding.topChatContainer.layoutParams = it }
            if (forceExpand) {
                mBinding.ivExpend.isSelected = true
                mBinding.tvExpend.text = "收起置顶"
            }
        }
    }
}

fun PassBBSFragment.collapseTopList() {
    mBinding.ivExpend.isSelected = false
    mBinding.tvExpend.text = "查看全部"
    // Assigning layoutParams back is what makes the new height take effect, because the view
    // relayouts on assignment.
    mBinding.topChatContainer.layoutParams = mBinding.topChatContainer.layoutParams.apply {
        height = collapsedTopListHeight
    }
    if (bbsTopChatList.size > 0) {
        val entity = bbsTopChatList[0]
        bbsTopChatList.clear()
        bbsTopChatList.add(entity)
        topAdapter?.notifyDataSetChanged()
    }
}

fun PassBBSFragment.expandTopList() {
    mBinding.ivExpend.isSelected = true
    mBinding.tvExpend.text = "收起置顶"
    if (mBinding.topChatContainer.height != expandedTopListHeight) {
        mBinding.topChatContainer.layoutParams = mBinding.topChatContainer.layoutParams.apply {
            height = expandedTopListHeight
        }
    }
    // If the view model has no value yet, the list is cleared and left empty.
    val onTopList = viewModel?.topChatList?.value ?: arrayListOf()
    bbsTopChatList.clear()
    bbsTopChatList.addAll(onTopList)
    topAdapter?.notifyDataSetChanged()
}

fun PassBBSFragment.showAddOrRemoveStar(
    position: Int,
    isTop: Boolean,
    forbiddenStatus: Boolean,
    singleWidget: Boolean,
    btnTopClickListener: (Int, Boolean, Boolean) -> Unit,
    deleteClickListener: (Int, Boolean) -> Unit,
    privateChatClickListener: (Int, Boolean) -> Unit,
    btnProhibitClickListener: (Int, Boolean, Boolean) -> Unit,
    targetMySelf: Boolean
) {
    val popBinding = PopWindowBBSBinding.bind(
        View.inflate(requireContext(), R.layout.creator_bbs_pop_window_layout, null)
    )
    // Width is built from the visible buttons. The base is 2*8dp + 60dp = 76dp. Another user's
    // message adds 60dp for delete (136dp), and a non-single widget adds 120dp for private chat
    // and mute (256dp).
    var width = mediumMargin * 2 + verticalOffset
    if (!targetMySelf) {
        width += verticalOffset
        popBinding.btnDelete.visibility = View.VISIBLE
    } else {
        popBinding.btnDelete.visibility = View.GONE
    }
    if (singleWidget) {
        popBinding.btnPrivateChat.visibility = View.GONE
        popBinding.btnPrivateProhibit.visibility = View.GONE
    } else {
        width += 2 * verticalOffset
        popBinding.btnPrivateChat.visibility = View.VISIBLE
        popBinding.btnPrivateProhibit.visibility = View.VISIBLE
    }
    // The popup is focusable and ignores outside touches.
    popupWindow = PopupWindow(popBinding.root, width, popupHeight, true).also {
        it.isOutsideTouchable = false
    }
    popBinding.btnTop.setOnClickListener {
        // The inverted pin state is passed as the requested new state. Line 259 does the same for
        // mute.
        btnTopClickListener(position, !isTop, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.btnDelete.setOnClickListener {
        deleteClickListener(position, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.btnPrivateChat.setOnClickListener {
        privateChatClickListener(position, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.btnPrivateProhibit.setOnClickListener {
        btnProhibitClickListener(position, !forbiddenStatus, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.tvTop.text = if (isTop) "取消置顶" else "置顶"
    popBinding.ivTop.isSelected = isTop
    popBinding.tvProhibit.text = if (forbiddenStatus) "解除禁言" else "禁言"
    popBinding.ivProhibit.isSelected = forbiddenStatus
    // The popup is placed from the last touch point, shifted 50dp left and 60dp up so it sits
    // above the finger.
    popupWindow?.showAtLocation(
        requireActivity().window.decorView,
        Gravity.LEFT or Gravity.TOP,
        touchX.toInt() - horizontalOffset,
        touchY.toInt() - verticalOffset
    )
}

fun PassBBSFragment.showRoomStatusPopup(
    view: View,
    currentStatus: String,
    btnOnlyFansClickListener: () -> Unit,
    btnAllUserClickListener: () -> Unit,
    btnCloseRoomClickListener: () -> Unit
) {
    val roomPopBinding = PopRoomSettingBinding.bind(
        View.inflate(requireContext(), R.layout.creator_pop_room_setting, null)
    )
    // Status "1" hides the fans-only option and "2" hides the all-users option. Any other value
    // hides the close-room option.
    when (currentStatus) {
        "1" -> {
            roomPopBinding.btnOnlyFans.visibility = View.GONE
            roomPopBinding.onlyFansLine.visibility = View.GONE
        }
        "2" -> {
            roomPopBinding.btnAllUser.visibility = View.GONE
            roomPopBinding.allUserLine.visibility = View.GONE
        }
        else -> {
            roomPopBinding.btnCloseRoom.visibility = View.GONE
            roomPopBinding.closeRoomLine.visibility = View.GONE
        }
    }
    // The popup is as wide as the anchor and 5dp + 65dp = 70dp tall.
    val roomPopWnd = PopupWindow(
        roomPopBinding.root,
        view.width,
        smallMargin + roomPopupOffset,
        true
    )
    roomPopBinding.btnOnlyFans.setOnClickListener {
        btnOnlyFansClickListener()
        roomPopWnd.dismiss()
    }
    roomPopBinding.btnAllUser.setOnClickListener {
        btnAllUserClickListener()
        roomPopWnd.dismiss()
    }
    roomPopBinding.btnCloseRoom.setOnClickListener {
        btnCloseRoomClickListener()
        roomPopWnd.dismiss()
    }
    // The negative offset pulls the popup 3dp up over the anchor's bottom edge.
    roomPopWnd.showAsDropDown(view, 0, -tinyMargin)
}
