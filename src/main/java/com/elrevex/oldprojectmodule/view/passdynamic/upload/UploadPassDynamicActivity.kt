/*
 * Runs the screen for creating or editing a PASS post, which holds either one main video with a
 * cover or a grid of images. Intent extras choose the mode: an "amberId" means edit mode, where
 * the stored post is loaded and later updated, and otherwise "isUploadVideoMode" picks between
 * video and image creation. Local files are handed to UploadPassDynamicViewModel for upload, and
 * its LiveData observers feed the results back into the boolean "uploading" flags, the URL fields
 * and imgDataList. checkUploadStatus uses those flags to block new picks and publishing while an
 * upload runs. Publishing builds a JSON string from this state, and isPublishing blocks repeated
 * taps until a response observer clears it.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorActivityUploadPassDynamicBinding
import com.elrevex.oldprojectmodule.databinding.CreatorFooterViewUploadPassDynamicBinding
import com.elrevex.oldprojectmodule.databinding.CreatorHeadViewUploadPassDynamicBinding
import com.elrevex.oldprojectmodule.entity.CreatorAmberDetailEntity
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.CommonUploadDialog
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.ItemTouchCallBack
import com.elrevex.oldprojectmodule.view.passdynamic.ChooseVideoAndImgDialog
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.choosepass.ChoosePublishPassDialog
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.video.PerfectVideo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UploadPassDynamicActivity : BaseActivity<CreatorActivityUploadPassDynamicBinding>() {

    /**
     * Not read anywhere else in this class.
     */
    var selectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    /**
     * The header and footer bindings are added to imgAdapter as header and footer views, so every
     * adapter position passed to the item listeners is offset by headerLayoutCount from its
     * imgDataList index.
     */
    var headView: CreatorHeadViewUploadPassDynamicBinding? = null
    var footerView: CreatorFooterViewUploadPassDynamicBinding? = null
    var viewModel: UploadPassDynamicViewModel? = null
    private var imgAdapter: UploadPassImgAdapter? = null
    /**
     * Pass id from the intent; the publish methods send it as "specialId" when no pass is selected
     * from the loaded list.
     */
    private var defaultSpecialID: String? = null
    /**
     * Id of the post being edited; when it is non-empty, initView turns on isEditMode.
     */
    private var passDynamicID: String? = null
    /**
     * 是否是上传视频的调用方式
     */
    private var isUploadVideoMode = false
    /**
     * 是否是编辑旧数据模式
     */
    private var isEditMode = false
    /**
     * 视频上传中
     */
    private var isUploadingVideo = false
    /**
     * 图片上传中
     */
    private var isUploadingMultiImg = false

    /**
     * 视频封面上传中
     */
    private var isUploadingCoverImg: Boolean = false
    /**
     * Kept after a video is chosen so the re-upload button can start the same file again and the
     * cover-frame and preview code can read it.
     */
    private var localVideoPath: String? = null
    /**
     * Remote URL of the uploaded video, set when the upload reports completion or when an edited
     * post is loaded.
     */
    private var mainVideoUrl: String = ""
    /**
     * Remote cover URL; set by a cover upload, by an edited post, or taken from the video upload
     * result only if it is still empty.
     */
    private var mainVideoCoverUrl: String = ""
    /**
     * 手动选择上传封面模式
     */
    private var isChangeUploadDefaultCover: Boolean = false
    /**
     * Index into the pass list held by passListObs, first set by initGetPassListObs and then by
     * the pass dialog.
     */
    private var selectedPassPosition: Int = 0
    /**
     * Formats the default display time, and the footer text it produces is sent as "deployTime",
     * e.g. "2024-01-05 09:30:00".
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
    /**
     * Image URLs in display order. In create mode index 0 may hold an empty string that acts as
     * the "add" slot. The first unLockPicCount() entries are the public ones and the rest are
     * private, which is how changeImageInfo assigns contentStatus.
     */
    private val imgDataList = ArrayList<String>()
    /**
     * Used only to delay rebinding a grid cell after a lock-state move.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Total slot limit shared by the adapter, the image pickers and the overflow trim in
     * initUploadMultiImgObs.
     */
    private var maxUploadImgCount = 30
    /**
     * 内容状态是否公开
     */
    private var contentStatusIsPublic = true
    /**
     * 预览功能是否开启
     */
    private var previewVideoIsOpen: Boolean = true
    var imgUploadingDialog: CommonUploadDialog? = null
    /**
     * Cached path of a frame grabbed from the local video, so previewing the cover a second time
     * does not grab it again.
     */
    private var localVideoCoverUrl = ""
    /**
     * 重复提交判断
     */
    private var isPublishing: Boolean = false

    override fun viewBinding() = CreatorActivityUploadPassDynamicBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.contentScrollView.setViewPaddingNavigation(this)
        mBinding.titleBackBtn.setOnClickListener { onBackPressed() }
        passDynamicID = intent?.extras?.getString("amberId")
        isUploadVideoMode = intent?.extras?.getBoolean("isUploadVideoMode", false)
            ?: false
        defaultSpecialID = intent?.extras?.getString("specialId")

        isEditMode = !TextUtils.isEmpty(passDynamicID)

        headView = CreatorHeadViewUploadPassDynamicBinding.inflate(layoutInflater)
        footerView = CreatorFooterViewUploadPassDynamicBinding.inflate(layoutInflater)
        headView?.btnChangeMainVideo?.setOnClickListener(this::onBtnChangeVideoCoverClickListener)
        headView?.btnSelfCoverUpload?.setOnClickListener(this::onBtnChangeSelfCoverImgClickListener)

        imgAdapter =
            UploadPassImgAdapter(R.layout.creator_item_view_publish_img, imgDataList, maxUploadImgCount)
        // Three-column grid with vertical scrolling turned off, so the list does not scroll by
        // itself.
        mBinding.imgRecyclerView.layoutManager = object : GridLayoutManager(applicationContext, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        mBinding.imgRecyclerView.adapter = imgAdapter
        // ItemTouchCallBack is given the adapter as its touch listener, and ItemTouchHelper
        // attaches it to the grid, so touch gestures on items are handled by the adapter.
        val callBack = ItemTouchCallBack()
        imgAdapter?.let { callBack.setOnItemTouchListener(it) }
        val linkage = ItemTouchHelper(callBack)
        linkage.attachToRecyclerView(mBinding.imgRecyclerView)
        imgAdapter?.registerItemClickListener { pos, imgView -> itemPicClickListener(pos, imgView) }
        imgAdapter?.registerItemDeleteClickListener { pos -> itemPicDelClickListener(pos) }
        imgAdapter?.registerOnLockClickListener { pos -> itemPicChangeStatusClickListener(pos) }
        headView?.root?.let { imgAdapter?.addHeaderView(it) }
        footerView?.root?.let { imgAdapter?.addFooterView(it) }

        // Restarts the upload of the last chosen local file; it does nothing if no video has been
        // chosen yet.
        headView?.btnReUpload?.setOnClickListener {
            localVideoPath?.run { onChooseVideoCallback(this) }
        }
        headView?.imgVideoCover?.setOnClickListener(this::onImgVideoCoverClickListener)
        footerView?.btnChoosePass?.setOnClickListener(this::onBtnChoosePassClickListener)
        footerView?.btnStatusPrivate?.setOnClickListener(this::onContentStatusBtnPrivateClickListener)
        footerView?.btnStatusPublic?.setOnClickListener(this::onContentStatusBtnPublicClickListener)
        footerView?.btnPreviewOpen?.setOnClickListener(this::onPreviewVideoBtnOpenClickListener)
        footerView?.btnPreviewClose?.setOnClickListener(this::onPreviewVideoBtnCloseClickListener)
        footerView?.btnPassTime?.setOnClickListener(this::onBtnChooseTimeClickListener)
        mBinding.btnUpload.setOnClickListener(this::onBtnUploadClickListener)
        // initCamera is called after all listeners are set.
        initCamera()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Every observer is registered before any request is sent below.
        viewModel = ViewModelProvider(this)[UploadPassDynamicViewModel::class.java]
        viewModel?.errorMsg?.observe(this, this::initErrorObs)
        viewModel?.uploadForImgErrorMsg?.observe(this, this::initUploadImgErrorObs)
        viewModel?.progressForImgCallBackObs?.observe(this, this::initProgressForImgCallBackObs)
        viewModel?.uploadMainVideoErrorMsg?.observe(this, this::initUploadMainVideoErrorObs)
        viewModel?.progressMainVideoCallBackObs?.observe(this, this::initProgressMainVideoCallBackObs)
        viewModel?.uploadMultiImgObs?.observe(this, this::initUploadMultiImgObs)
        viewModel?.progressForImgObs?.observe(this, this::initMultiImgCallBackObs)
        viewModel?.uploadMultiImgErrorObs?.observe(this, this::initUploadMultiImgErrorObs)
        viewModel?.passListObs?.observe(this, this::initGetPassListObs)
        viewModel?.publishVideDynamicObs?.observe(this, this::initVideoPublishResponseObs)
        viewModel?.publishImageDynamicObs?.observe(this, this::initImagePublishResponseObs)
        viewModel?.queryDynamicInfoObs?.observe(this, this::initQueryResponseObs)
        viewModel?.updateImageDynamicObs?.observe(this, this::initImageUpdateObs)
        viewModel?.updateVideoDynamicObs?.observe(this, this::initVideoUpdateObs)

        // Asks for the pass list with the intent's pass id; initGetPassListObs then sets
        // selectedPassPosition from the result.
        viewModel?.getLastPublishPassInfo(defaultSpecialID)
        if (isEditMode) {
            mBinding.btnUpload.text = "保存"
            mBinding.tvTitle.text = "修改PASS动态"
            showLoadingView()
            // A loading view is shown until initQueryResponseObs fills the form from the stored
            // post.
            viewModel?.queryDynamicInfoByID(passDynamicID ?: "")
        } else {
            mBinding.tvTitle.text = "发布PASS动态"
            if (isUploadVideoMode) {
                // In video creation mode the caller passes a local file path, which starts
                // uploading right away.
                localVideoPath = intent?.extras?.getString("localVideoPath")
                onChooseVideoCallback(localVideoPath ?: "")
            } else {
                // Image creation starts with just the empty "add" slot, counted as one unlocked
                // item, and then uploads the images passed in "imgList".
                imgDataList.clear()
                imgDataList.add("")
                imgAdapter?.setUnLockPicCount(1)
                onChooseImagesCallback(
                    intent?.extras?.getStringArrayList("imgList")
                        ?: ArrayList()
                )
            }
            //默认公开 预览打开
            footerView?.btnStatusPublic?.performClick()
            // performClick runs the normal listeners, so the flags and selected states are set the
            // same way a tap would set them.
            footerView?.btnPreviewOpen?.performClick()
            // Defaults the display time to now, formatted by sdf.
            footerView?.tvPassDisplayTime?.text = sdf.format(Date())
        }
    }

    override fun onPause() {
        super.onPause()
        // PerfectVideo is a shared player instance, so it is paused when this screen leaves the
        // foreground.
        var video = PerfectVideo.getInstance(applicationContext)
        video.pause()
    }

    override fun onBackPressed() {
        // Asks for confirmation when an upload is running or any media, title or description is
        // present.
        if (isUploadingVideo || isUploadingCoverImg || isUploadingMultiImg
            || !TextUtils.isEmpty(mainVideoUrl) || imgDataList.size > 0
            || !TextUtils.isEmpty(headView?.inputTitleView?.text)
            || !TextUtils.isEmpty(headView?.inputDesView?.text)
        ) {
            // A list holding only the empty "add" slot, with no title and no description, means
            // nothing was entered, so the screen closes without asking.
            if (imgDataList.size == 1 && TextUtils.isEmpty(imgDataList[0]) &&
                TextUtils.isEmpty(headView?.inputTitleView?.text) &&
                TextUtils.isEmpty(headView?.inputDesView?.text)
            ) {
                super.onBackPressed()
                return
            }
            showBackConfirmDialog() { super.onBackPressed() }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Checks run in order: no running upload, a pass, a title, then media. Every failing branch
     * clears isPublishing so the upload button works again.
     */
    private fun checkInputInfoForPublish(): Boolean {
        if (!checkUploadStatus()) {
            isPublishing = false
            return false
        }
        // Index into the loaded pass list; a null list gives null here and the check falls back to
        // defaultSpecialID.
        val selectPass =
            viewModel?.passListObs?.value?.second?.get(selectedPassPosition)
        if (selectPass == null && TextUtils.isEmpty(defaultSpecialID)) {
            isPublishing = false
            ToastUtils.showToast(applicationContext, "请选择所属PASS！")
            return false
        }
        if (TextUtils.isEmpty(headView?.inputTitleView?.text?.toString())) {
            isPublishing = false
            ToastUtils.showToast(applicationContext, "请填写动态标题！")
            return false
        }
        if (isUploadVideoMode && TextUtils.isEmpty(mainVideoUrl)) {
            isPublishing = false
            ToastUtils.showToast(applicationContext, "请上传动态视频！")
            return false
        }
        // In create image mode a single entry is the empty "add" slot, meaning no image was
        // uploaded.
        if (!isUploadVideoMode && imgDataList.size == 1 && !isEditMode) {
            isPublishing = false
            ToastUtils.showToast(applicationContext, "请上传动态图片！")
            return false
        }
        return true
    }


    /**
     * 选择视频和图片
     */
    private fun showChooseFileDialog() {
        val view = ChooseVideoAndImgDialog(this)
        view.registerItemClickListener { isChooseVideo ->
            if (!checkUploadStatus()) {
                return@registerItemClickListener
            }
            if (isChooseVideo) {
                chooseUploadVideo()
            } else {
                // Remaining capacity counts every entry in imgDataList, e.g. 30 minus a list of 5
                // allows 25 more.
                chooseUploadImage(maxUploadImgCount - imgDataList.size,
                    false
                )
            }
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .dismissOnTouchOutside(true)
            .asCustom(view)
            .show()
    }

    /**
     * 更换主视频封面
     */
    private fun onBtnChangeVideoCoverClickListener(view: View) {
        if (!checkUploadStatus()) {
            return
        }
        // In edit mode only the remote video URL exists; in create mode a frame is taken from the
        // local file.
        val path = if (isEditMode) mainVideoUrl else localVideoPath
        displayCurrentVideoPlayThumb(path ?: "") { bitmap ->
            val userInfo = getUserLoginInfo() ?: return@displayCurrentVideoPlayThumb
            showLoadingView()
            isUploadingCoverImg = true
            viewModel?.createAndUploadPic(
                userInfo.id,
                userInfo.tokens.access_token,
                bitmap
            )
        }
    }

    /**
     * 自定义封面
     */
    private fun onBtnChangeSelfCoverImgClickListener(view: View) {
        if (!checkUploadStatus()) {
            return
        }
        PerfectVideo.getInstance(applicationContext).pause()
        // Limits the pick to one image, and the flag true marks it as a cover pick.
        chooseUploadImage(1, true)
    }

    /**
     *  检查文件上传状态
     */
    private fun checkUploadStatus(): Boolean {
        if (isUploadingVideo) {
            ToastUtils.showToast(applicationContext, "视频上传中...请稍等")
            return false
        }
        if (isUploadingCoverImg) {
            ToastUtils.showToast(applicationContext, "视频封面上传中...请稍等")
            return false
        }
        if (isUploadingMultiImg) {
            ToastUtils.showToast(applicationContext, "图片上传中...请稍等")
            return false
        }
        return true
    }

    /**
     * 选择视频后回调 -> 上传并更新界面显示
     */
    fun onChooseVideoCallback(path: String) {
        // Uploading starts before the local path and preview are set. imgDataList is emptied
        // because a post holds either a video or images.
        initMode(true)
        isUploadingVideo = true
        viewModel?.uploadMainVideo(path)
        localVideoPath = path
        setVideoInfo(path)
        headView?.updateVideoUploadingView(true, false)
        imgDataList.clear()
        imgAdapter?.notifyDataSetChanged()
    }

    /**
     * 选择图片后回调 -> 上传并更新界面显示
     */
    fun onChooseImagesCallback(ims: ArrayList<String>) {
        initMode(false)
        isUploadingMultiImg = true
        // The flag stays set until initUploadMultiImgObs or initUploadMultiImgErrorObs clears it.
        viewModel?.fileUpload(ims)
        showMultiImgLoading(true)
    }

    /**
     * 选中自定义封面后
     */
    fun onChooseSelfVideoThumb(path: String) {
        // A missing login gives empty id and token strings here rather than skipping the upload,
        // unlike the frame-cover path.
        isUploadingCoverImg = true
        viewModel?.uploadImgFile(getUserLoginInfo()?.id ?: "",
            getUserLoginInfo()?.tokens?.access_token ?: "", path)
    }

    fun itemPicClickListener(pos: Int, imgView: ImageView) {
        // The first grid cell after the header is the "add" slot only while imgDataList[0] is
        // empty. The limit subtracts size - 1 because that slot is not an image, e.g. ["", a, b]
        // allows 30 - 2 = 28.
        if (pos == (imgAdapter?.headerLayoutCount ?: 0) && TextUtils.isEmpty(imgDataList[0])) {
            chooseUploadImage(maxUploadImgCount - (imgDataList.size - 1),
                false
            )
        } else {
            // Any other cell opens the image viewer at its list index, with the header offset
            // removed.
            showBigPicture(pos - (imgAdapter?.headerLayoutCount ?: 0),
                imgView,
                imgDataList
            )
        }
    }

    fun itemPicDelClickListener(pos: Int) {
        val startPos = imgAdapter?.headerLayoutCount ?: 0
        // Adapter positions include the header, so the list index is pos - startPos.
        imgDataList.removeAt(pos - startPos)
        //空
        if (imgDataList.size == 0 || !TextUtils.isEmpty(imgDataList[0])) {
            // When the list is empty or its first entry is a real image, an empty "add" slot is
            // put back at index 0 and counted as unlocked. This also happens in edit mode, whose
            // loaded list has no such slot.
            imgDataList.add(0, "")
            imgAdapter?.setUnLockPicCount((imgAdapter?.unLockPicCount() ?: 0) + 1)
            imgAdapter?.notifyDataSetChanged()
        } else {
            val exitLockCount = imgAdapter?.unLockPicCount() ?: 0
            // The count drops only when the removed item was inside the unlocked prefix. For
            // example, with startPos 1 and exitLockCount 3, removing adapter position 3 (index 2)
            // gives 3-1+1 = 3, which is at most 3, so the unlock count drops to 2.
            if (pos - startPos + 1 <= exitLockCount) {
                imgAdapter?.setUnLockPicCount((imgAdapter?.unLockPicCount() ?: 0) - 1)
            }
            imgAdapter?.notifyItemRemoved(pos)
        }
    }

    /**
     * 更改私曝状态
     */
    fun itemPicChangeStatusClickListener(pos: Int) {
        // extra counts the "add" slot, which create mode keeps until the list reaches
        // maxUploadImgCount.
        val extra = if (maxUploadImgCount != imgDataList.size && !isEditMode) 1 else 0
        val startCount = imgAdapter?.headerLayoutCount ?: 0
        val pos0 = pos - startCount
        var unLockCount = imgAdapter?.unLockPicCount() ?: 0
        // With an unlock count of 0 the slot is still counted, so the boundary between unlocked
        // and locked items stays past it.
        unLockCount += if (unLockCount == 0) extra else 0
        when {
            // The item lies in the unlocked prefix, so it moves to the last unlocked place and the
            // prefix shrinks by one, which makes it the first locked item.
            pos0 < unLockCount -> {
                //开放移动到私曝
                val lockPos = startCount + unLockCount - 1
                if (pos == lockPos) { //末尾开放位置
                    imgAdapter?.setUnLockPicCount(unLockCount - 1)
                    imgAdapter?.notifyItemChanged(pos)
                } else {
                    // Example with one header and unlock count 4, list ["", a, b, c, d, e]:
                    // tapping a (pos 2, pos0 1) gives lockPos 4. The list becomes ["", b, c, a, d,
                    // e] and the unlock count becomes 3.
                    val path = imgDataList[pos0]
                    imgDataList.removeAt(pos0)
                    imgDataList.add(unLockCount - 1, path)
                    imgAdapter?.notifyItemMoved(pos, lockPos)
                    imgAdapter?.setUnLockPicCount(unLockCount - 1)
                    // The moved cell is rebound 300 ms after the move so its lock state is redrawn
                    // at its new position.
                    mainHandler.postDelayed({ imgAdapter?.notifyItemChanged(lockPos) }, 300)
                }
            }
            else -> {
                //私曝移动到公开
                val openPos = startCount + unLockCount
                if (pos == openPos) { //末尾公开位置
                    imgAdapter?.setUnLockPicCount(unLockCount + 1)
                    imgAdapter?.notifyItemChanged(pos)
                } else {
                    val path = imgDataList[pos0]
                    imgDataList.removeAt(pos0)
                    imgDataList.add(unLockCount, path)
                    imgAdapter?.notifyItemMoved(pos, openPos)
                    imgAdapter?.setUnLockPicCount(unLockCount + 1)
                    mainHandler.postDelayed({ imgAdapter?.notifyItemChanged(openPos) }, 300)
                }
            }
        }
    }

    /**
     * 预览视频封面
     */
    private fun onImgVideoCoverClickListener(view: View) {
        PerfectVideo.getInstance(applicationContext).pause()
        // Preview source order: the stored cover in edit mode, then an uploaded cover, then a
        // cached local frame, and finally a newly grabbed frame.
        if (isEditMode) {
            imgPreview(mainVideoCoverUrl)
        } else if (isChangeUploadDefaultCover) {
            imgPreview(mainVideoCoverUrl)
        } else if (TextUtils.isEmpty(localVideoCoverUrl)) {
            getCurrentVideoThumbFile(localVideoPath ?: "") { path ->
                localVideoCoverUrl = path
                imgPreview(path)
            }
        } else {
            imgPreview(localVideoCoverUrl)
        }
    }

    /**
     * 选择所属PASS
     */
    private fun onBtnChoosePassClickListener(view: View) {
        val p = ChoosePublishPassDialog(this)
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .dismissOnTouchOutside(true)
            .asCustom(p)
            .show()
        // The current choice is marked after the dialog is built, and the list is passed in last.
        p.defaultSelectedPass(selectedPassPosition)
        p.registerOnItemClickListener { pos ->
            p.defaultSelectedPass(pos)
            selectedPassPosition = pos
            val item = viewModel?.passListObs?.value?.second?.get(pos)
            footerView?.labelPublishPassName?.text = item?.name
            footerView?.specialImg?.let { Glide.with(applicationContext).load(item?.img).into(it) }
        }
        viewModel?.passListObs?.value?.second?.run { p.updatePassList(this) }
    }

    private fun onContentStatusBtnPrivateClickListener(view: View) {
        footerView?.btnStatusPrivate?.isSelected = true
        footerView?.btnStatusPublic?.isSelected = false
        contentStatusIsPublic = false
        // The preview option is shown only for private content.
        footerView?.visibleVideoPreviewOption(true)
    }

    private fun onContentStatusBtnPublicClickListener(view: View) {
        footerView?.btnStatusPrivate?.isSelected = false
        footerView?.btnStatusPublic?.isSelected = true
        contentStatusIsPublic = true
        // The preview option is hidden for public content; changeVideoInfo then always sends
        // preview "1".
        footerView?.visibleVideoPreviewOption(false)
    }

    /**
     * 开启预览选项
     */
    private fun onPreviewVideoBtnOpenClickListener(view: View) {
        footerView?.btnPreviewOpen?.isSelected = true
        footerView?.btnPreviewClose?.isSelected = false
        previewVideoIsOpen = true
    }

    /**
     * 关闭预览选项
     */
    private fun onPreviewVideoBtnCloseClickListener(view: View) {
        footerView?.btnPreviewOpen?.isSelected = false
        footerView?.btnPreviewClose?.isSelected = true
        previewVideoIsOpen = false
    }

    private fun onBtnChooseTimeClickListener(view: View) {
        showDatePicker() { timeStr ->
            footerView?.tvPassDisplayTime?.text = timeStr
        }
    }

    private fun onBtnUploadClickListener(view: View) {
        // Blocks repeated taps while a request runs; the flag is cleared by validation failures
        // and by every response observer.
        if (isPublishing) {
            return
        }
        isPublishing = true
        if (isEditMode) {
            val entity = viewModel?.queryDynamicInfoObs?.value
            entity?.run {
                // mediaType "0" marks a video post, the same test initQueryResponseObs uses.
                if ("0" == mediaType) {
                    changeVideoInfo()
                } else {
                    changeImageInfo()
                }
            } ?: run { isPublishing = false }
        } else if (isUploadVideoMode) {
            publishVideoInfo()
        } else {
            publishImageInfo()
        }
    }

    /**
     * 发布视频
     */
    private fun publishVideoInfo() {
        if (!checkInputInfoForPublish()) {
            return
        }
        val selectPass = viewModel?.passListObs?.value?.second?.get(selectedPassPosition)
        val jsonObj = JSONObject()
        jsonObj.put("specialId", selectPass?.specialId ?: defaultSpecialID)
        jsonObj.put("videoUrl", mainVideoUrl)
        jsonObj.put("coverUrl", mainVideoCoverUrl)
        // contentStatus "0" means public and "1" means private; openPreview "1" means preview on.
        jsonObj.put("contentStatus", if (contentStatusIsPublic) "0" else "1")
        jsonObj.put("title", headView?.inputTitleView?.text?.toString())
        jsonObj.put("description", headView?.inputDesView?.text?.toString())
        jsonObj.put("openPreview", if (previewVideoIsOpen) "1" else "0")
        jsonObj.put("deployTime", footerView?.tvPassDisplayTime?.text?.toString())
        showLoadingView()
        viewModel?.publishVideDynamic(jsonObj.toString())
    }

    /**
     * 发布图片
     */
    private fun publishImageInfo() {
        if (!checkInputInfoForPublish()) {
            return
        }
        val selectPass = viewModel?.passListObs?.value?.second?.get(selectedPassPosition)
        // The adapter's unlock count includes the empty "add" slot at index 0, so one is taken
        // away and the result is floored at 0. Example: ["", a, b, c] with unlock count 3 sends
        // imgShowNum 2.
        var unLockPicCount = imgAdapter?.unLockPicCount() ?: 0
        if (imgDataList.size > 0 && TextUtils.isEmpty(imgDataList[0])) {
            unLockPicCount -= 1
        }
        if (unLockPicCount < 1) {
            unLockPicCount = 0
        }
        val jsonObj = JSONObject()
        jsonObj.put("specialId", selectPass?.specialId ?: defaultSpecialID)
        jsonObj.put("title", headView?.inputTitleView?.text?.toString())
        jsonObj.put("description", headView?.inputDesView?.text?.toString())
        jsonObj.put("imgShowNum", unLockPicCount)
        jsonObj.put("deployTime", footerView?.tvPassDisplayTime?.text?.toString())
        val jsonArr = JSONArray()
        // Empty entries, such as the "add" slot, are left out of the URL list.
        for (item in imgDataList) {
            if (!TextUtils.isEmpty(item)) {
                jsonArr.put(item)
            }
        }
        jsonObj.put("imgUrlList", jsonArr)
        showLoadingView()
        viewModel?.publishImageDynamic(jsonObj.toString())
    }

    private fun echoVideoDynamicInfo(entity: CreatorAmberDetailEntity) {
        initMode(true)
        // Fills the form from the stored video post. The public or private and preview buttons are
        // applied through performClick so the flags match the stored values.
        setVideoInfo(entity.videoUrl ?: "")
        mainVideoUrl = entity.videoUrl ?: ""
        mainVideoCoverUrl = entity.coverUrl ?: ""
        headView?.inputTitleView?.setText(entity.name)
        headView?.inputDesView?.setText(entity.profileStr)
        footerView?.visibleParentPassOption(false)
        if ("0" == entity.contentStatus) {
            footerView?.btnStatusPublic?.performClick()
        } else {
            footerView?.btnStatusPrivate?.performClick()
        }
        if ("1" == entity.openPreview) {
            footerView?.btnPreviewOpen?.performClick()
        } else {
            footerView?.btnPreviewClose?.performClick()
        }
        footerView?.tvPassDisplayTime?.setText(entity.deployTime)
    }

    private fun echoImageDynamicInfo(entity: CreatorAmberDetailEntity) {
        initMode(false)
        val imgList = entity.imgList
        var unLockPicCount = 0
        if (imgList?.size ?: 0 > 0) {
            imgDataList.clear()
            // A missing URL is stored as "-". Every item with contentStatus 0 is counted, and the
            // count is used as the length of the unlocked prefix.
            for (item in imgList!!) {
                imgDataList.add(item.url ?: "-")
                if (item.contentStatus == 0) {
                    unLockPicCount++
                }
            }
        }
        imgAdapter?.setUnLockPicCount(unLockPicCount)
        imgAdapter?.isEditMode(true)
        imgAdapter?.notifyDataSetChanged()
        headView?.inputTitleView?.setText(entity.name)
        headView?.inputDesView?.setText(entity.profileStr)
        footerView?.visibleParentPassOption(false)
        footerView?.tvPassDisplayTime?.setText(entity.deployTime)
    }

    private fun changeVideoInfo() {
        if (!checkInputInfoForPublish()) {
            return
        }
        val jsonObj = JSONObject()
        jsonObj.put("amberId", passDynamicID)
        jsonObj.put("coverUrl", mainVideoCoverUrl)
        jsonObj.put("profileStr", headView?.inputDesView?.text?.toString())
        jsonObj.put("name", headView?.inputTitleView?.text?.toString())
        jsonObj.put("contentStatus", if (contentStatusIsPublic) "0" else "1")
        // Public posts always send preview "1"; only private posts send the user's choice.
        if (contentStatusIsPublic) {
            jsonObj.put("openPreview", "1")
        } else {
            jsonObj.put("openPreview", if (previewVideoIsOpen) "1" else "0")
        }
        jsonObj.put("deployTime", footerView?.tvPassDisplayTime?.text?.toString())
        showLoadingView()
        viewModel?.updateVideoDynamic(jsonObj.toString())
    }

    private fun changeImageInfo() {
        if (!checkInputInfoForPublish()) {
            return
        }
        // An empty or unloaded stored image list stops the update and clears isPublishing.
        val imgList = viewModel?.queryDynamicInfoObs?.value?.imgList ?: ArrayList()
        if (imgList.size == 0) {
            isPublishing = false
            return
        }
        val selectPass = viewModel?.passListObs?.value?.second?.get(selectedPassPosition)
        val jsonObj = JSONObject()
        jsonObj.put("amberId", passDynamicID)
        jsonObj.put("profileStr", headView?.inputDesView?.text?.toString())
        jsonObj.put("name", headView?.inputTitleView?.text?.toString())
        jsonObj.put("deployTime", footerView?.tvPassDisplayTime?.text?.toString())
        val exitLockCount = imgAdapter?.unLockPicCount() ?: 0
        // Maps each stored URL to its id so kept images are sent with their old ids. If a URL
        // appears twice, the later id wins.
        val oldImgMap = HashMap<String, String>()
        for (index in imgList.indices) {
            val url = imgList[index].url ?: ""
            val id = imgList[index].id ?: ""
            oldImgMap[url] = id
        }

        val jsonArr = JSONArray()
        for (index in imgDataList.indices) {
            val itemImgUrlStr = imgDataList[index]
            val imgItemObj = JSONObject()
            // Items inside the unlocked prefix get contentStatus 0 and the rest get 1. For a new
            // URL, oldImgMap gives null, and org.json's put with a null value leaves "id" out.
            imgItemObj.put("contentStatus", if (index < exitLockCount) 0 else 1)
            imgItemObj.put("id", oldImgMap[itemImgUrlStr])
            imgItemObj.put("url", itemImgUrlStr)
            jsonArr.put(imgItemObj)
        }
        jsonObj.put("imgList", jsonArr)
        showLoadingView()
        viewModel?.updateImageDynamic(jsonObj.toString())
    }

    private fun initErrorObs(dataObs: String) {
        hideLoadingView()
        ToastUtils.showToast(applicationContext, dataObs)
    }

    /**
     * 选择封面上传失败
     */
    private fun initUploadImgErrorObs(dataObs: String) {
        hideLoadingView()
        ToastUtils.showToast(applicationContext, dataObs)
        isUploadingCoverImg = false
        headView?.resetVideoCoverUploadingView()
    }

    /**
     * 视频封面上传进度更新
     * 第三个参数为true代表上传完成返回图片url
     */
    private fun initProgressForImgCallBackObs(dataObs: Triple<Float, String, Boolean>) {
        // third marks completion and second holds the uploaded URL; until then only the progress
        // bar is updated.
        if (dataObs.third) {
            // From now on the cover preview shows mainVideoCoverUrl instead of a frame from the
            // local video.
            isChangeUploadDefaultCover = true
            hideLoadingView()
            mainVideoCoverUrl = dataObs.second
            headView?.imgVideoCover?.run { Glide.with(this@UploadPassDynamicActivity).load(mainVideoCoverUrl).into(this) }
            isUploadingCoverImg = false
            headView?.resetVideoCoverUploadingView()
        } else {
            headView?.updateVideoUploadProgress(false, dataObs.first)
        }
    }

    /**
     * 视频上传失败
     */
    private fun initUploadMainVideoErrorObs(dataObs: String) {
        hideLoadingView()
        ToastUtils.showToast(applicationContext, "视频上传失败!")
        isUploadingVideo = false
        headView?.updateVideoUploadingView(false, true)
    }

    /**
     * 视频上传进度更新
     * 第三个参数为true代表上传完成返回视频url
     */
    private fun initProgressMainVideoCallBackObs(dataObs: Triple<Float, Pair<String, String?>?, Boolean>) {
        // On completion second holds the video URL and a cover URL. The cover is taken only if
        // none was set before, so a cover chosen earlier is kept.
        if (dataObs.third) {
            Log.e("xiang_upload", "上传信息：${JSON.toJSONString(dataObs.second)}")
            mainVideoUrl = dataObs.second?.first ?: ""
            if (TextUtils.isEmpty(mainVideoCoverUrl)) {
                mainVideoCoverUrl = dataObs.second?.second ?: ""
            }
            isUploadingVideo = false
            headView?.updateVideoUploadingView(false, false)
        } else {
            headView?.updateVideoUploadProgress(true, dataObs.first)
        }
    }

    private fun initUploadMultiImgObs(dataObs: ArrayList<String>) {
        val player = PerfectVideo.getInstance(applicationContext)
        // The shared player is released because the post now holds images.
        player.release()

        isUploadingMultiImg = false
        imgAdapter?.run {
            // New images count as unlocked only when every current entry is unlocked; otherwise
            // they go after the locked ones as private. Example: [""] with unlock count 1 plus 3
            // uploads gives unlock count 4.
            if (this.unLockPicCount() == imgDataList.size) {
                this.setUnLockPicCount(this.unLockPicCount() + dataObs.size)
            }
        }
        imgDataList.addAll(dataObs)
        // If the list passes the limit while the "add" slot remains, the slot and its unlock count
        // are dropped. Example: "" plus 28 images plus 2 uploads is 31, which trims to 30 images.
        if (imgDataList.size > maxUploadImgCount && TextUtils.isEmpty(imgDataList[0])) {
            imgDataList.removeAt(0)
            imgAdapter?.setUnLockPicCount((imgAdapter?.unLockPicCount() ?: 0) - 1)
        }
        imgAdapter?.notifyDataSetChanged()
        showMultiImgLoading(false)
    }

    private fun initMultiImgCallBackObs(dataObs: Float) {
        updateMultiImgUploadProgress(dataObs)
    }

    private fun initUploadMultiImgErrorObs(dataObs: String) {
        isUploadingMultiImg = false
        ToastUtils.showToast(applicationContext, dataObs)
        showMultiImgLoading(false)
    }

    private fun initGetPassListObs(dataObs: Pair<Int, ArrayList<PushedPassListEntity>>) {
        // first is the preselected index into the list in second; the footer shows that pass's
        // name and image.
        selectedPassPosition = dataObs.first
        footerView?.run {
            passImgCard.visibility = View.VISIBLE
            labelPublishPassName.text = dataObs.second[dataObs.first].name
            Glide.with(applicationContext).load(dataObs.second[dataObs.first].img).into(specialImg)
        }

    }

    private fun initVideoPublishResponseObs(dataObs: Boolean) {
        isPublishing = false
        hideLoadingView()
        // A failed request leaves the screen open so the user can retry; a successful one closes
        // it.
        if (!dataObs) return
        finish()
        ToastUtils.showToast(applicationContext, "发布成功!")
    }

    private fun initImagePublishResponseObs(dataObs: Boolean) {
        isPublishing = false
        hideLoadingView()
        if (!dataObs) return
        finish()
        ToastUtils.showToast(applicationContext, "发布成功!")
    }


    private fun initQueryResponseObs(dataObs: CreatorAmberDetailEntity) {
        hideLoadingView()
        // mediaType "0" fills the video form; any other value fills the image grid.
        if ("0" == dataObs.mediaType) {
            echoVideoDynamicInfo(dataObs)
        } else {
            echoImageDynamicInfo(dataObs)
        }
    }

    private fun initImageUpdateObs(dataObs: Boolean) {
        isPublishing = false
        hideLoadingView()
        if (!dataObs) return
        finish()
        ToastUtils.showToast(applicationContext, "修改成功!")
    }

    private fun initVideoUpdateObs(dataObs: Boolean) {
        isPublishing = false
        hideLoadingView()
        if (!dataObs) return
        finish()
        ToastUtils.showToast(applicationContext, "修改成功!")
    }
}
