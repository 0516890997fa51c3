/*
 * Hosts a post composer for a group board: a 3-column RecyclerView whose adapter carries a
 * text-input header, an optional video header and up to 30 uploaded image URLs as items. Picking a
 * video, images or a cover runs a callback that sets isUploading, calls enableBtmMenu(false) and
 * starts an upload in BBSPostedViewModel. The LiveData observers registered in initData clear the
 * flag and store the returned URLs in imgDataList or uploadVideoInfo. A video and images exclude
 * each other, because choosing one clears the state of the other. Publishing packs the text,
 * video, cover, group id and images into one JSON string for sendMsg; success posts a refresh
 * event on EventBus and closes the screen.
 */
package com.elrevex.oldprojectmodule.view.bbs.send

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.BbsActivityPostedPageBinding
import com.elrevex.oldprojectmodule.databinding.BbsHeadViewPublishTextBinding
import com.elrevex.oldprojectmodule.databinding.BbsHeadViewPublishVideoBinding
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.CommonUploadDialog
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.ItemTouchCallBack
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.widget.video.PerfectVideo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class BBSPostedActivity : BaseActivity<BbsActivityPostedPageBinding>() {

    /**
     * Text header, added to the adapter once in initView; its input supplies the post text for
     * publishing and the back check.
     */
    private var headViewInput: BbsHeadViewPublishTextBinding? = null
    /**
     * Video header, inflated in initView but attached only while a video is chosen; it is detached
     * by deleting the video or by a finished image upload.
     */
    var headViewVideo: BbsHeadViewPublishVideoBinding? = null

    private var imgAdapter: BBSPostedImgAdapter? = null

    private var viewModel: BBSPostedViewModel? = null

    private var groupID: String = ""
    /**
     * Uploaded image URLs handed to the adapter; each change here is followed by a notify call,
     * and adapter positions equal the list index plus headerLayoutCount.
     */
    private val imgDataList = ArrayList<String>()

    var imgUploadingDialog: CommonUploadDialog? = null
    val selectorStyle = PictureSelectorStyle()
    /**
     * Local path of the chosen video, empty meaning none. The completion observer stores the
     * uploaded URL only while this is non-empty, so deleting the video or picking images
     * mid-upload keeps a late result from bringing it back.
     */
    private var localChooseVideoPath: String = ""

    var mAnimatorSet = AnimatorSet()
    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * 进行上传的时候退出拦截会有弹框提示
     */
    private var isUploading: Boolean = false

    /**
     * 视频上传记录(first:video 、second:cover)
     */
    var uploadVideoInfo: Pair<String, String?>? = null

    override fun viewBinding(): BbsActivityPostedPageBinding =
        BbsActivityPostedPageBinding.inflate(layoutInflater)

    /**
     * Wires every click listener and builds the grid with an ItemTouchHelper whose callback
     * reports to the adapter; of the two headers, only the text one is attached here.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        mBinding.titleBackBtn.setOnClickListener { onBackPressed() }
        headViewInput = BbsHeadViewPublishTextBinding.inflate(layoutInflater)
        headViewVideo = BbsHeadViewPublishVideoBinding.inflate(layoutInflater)
        mBinding.btnChooseVideo.setOnClickListener {
            onBtnChooseVideoClickListener(it)
        }
        mBinding.btnChooseImg.setOnClickListener {
            onBtnChooseImgClickListener(it)
        }
        mBinding.btnPublish.setOnClickListener {
            onBtnPublishClickListener(it)
        }
        mBinding.contentRecyclerView.layoutManager =
            GridLayoutManager(applicationContext, 3)
        imgAdapter = BBSPostedImgAdapter(
            R.layout.bbs_item_view_publish_img,
            imgDataList, false
        )
        val itemTouchCallBack = ItemTouchCallBack()
        imgAdapter?.let {
            itemTouchCallBack.setOnItemTouchListener(it)
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchCallBack)

        mBinding.contentRecyclerView.adapter = imgAdapter
        itemTouchHelper.attachToRecyclerView(mBinding.contentRecyclerView)

        imgAdapter?.headerWithEmptyEnable = true
        headViewInput?.root?.let { imgAdapter?.addHeaderView(it) }
        headViewVideo?.imgVideoCover?.setOnClickListener {
            onVideoThumbClickListener(it)
        }
        headViewVideo?.btnSelfCoverUpload?.setOnClickListener {
            onSelfVideoThumbClickListener(it)
        }
        headViewVideo?.btnChangeMainVideo?.setOnClickListener {
            onSetCoverBtnClickListener(it)
        }
        headViewVideo?.btnDeleteVideo?.setOnClickListener {
            onBtnDelVideoClickListener(it)
        }
        imgAdapter?.registerItemClickListener { i, view ->
            itemPicClickListener(i, view)
        }
        imgAdapter?.registerItemDeleteClickListener {
            itemPicDelClickListener(it)
        }
        imgAdapter?.registerOnLockClickListener {
            itemPicChangeStatusClickListener(it)
        }
        // The soft keyboard is opened on the header input after 300 ms rather than at once.
        mainHandler.postDelayed({
            headViewInput?.inputView?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }, 300)
        return true
    }

    override fun statusBarColorForTransparent() = Pair(true, true)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra or key gives an empty group id, which is still sent as groupId.
        groupID = intent?.extras?.getString("groupID", "") ?: ""
        viewModel = ViewModelProvider(this)[BBSPostedViewModel::class.java]
        viewModel?.errObs?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }
        // Image upload success: the new URLs are appended after the existing ones, the video
        // header is removed through addImgListHeadView and release is called on the PerfectVideo
        // instance.
        viewModel?.uploadMultiImgObs?.observe(this) {
            PerfectVideo.getInstance(applicationContext).release()
             isUploading = false
            enableBtmMenu(true)
            addImgListHeadView()
            imgDataList.addAll(it)
            imgAdapter?.notifyDataSetChanged()
            showMultiImgLoading(false)
        }
        viewModel?.progressForImgObs?.observe(this) {
            updateMultiImgUploadProgress(it)
        }
        viewModel?.uploadMultiImgErrorObs?.observe(this) {
            isUploading = false
            enableBtmMenu(true)
            showMultiImgLoading(false)
            ToastUtils.showToast(applicationContext, it)
        }
        viewModel?.uploadMainVideoErrorMsg?.observe(this) {
            isUploading = false
            enableBtmMenu(true)
            headViewVideo?.let { v ->
                v.updateVideoUploadingView(false, true)
            }
            ToastUtils.showToast(applicationContext, it)
        }
        // it.first is progress, it.second the (video, cover) pair and it.third marks completion.
        viewModel?.progressMainVideoCallBackObs?.observe(this) {
            if (it.third) {
                //完成
                PerfectVideo.getInstance(applicationContext).release()
                isUploading = false
                enableBtmMenu(true)
                headViewVideo?.let { v ->
                    v.updateVideoUploadingView(false, false)
                }
                if (localChooseVideoPath.isNotEmpty()) {
                    uploadVideoInfo = it.second
                }
            } else {
                //进度更新
                updateVideoUploadProgress(true, it.first)
            }
        }
        viewModel?.uploadVideoThumbErrorObs?.observe(this) {
            isUploading = false
            enableBtmMenu(true)
            headViewVideo?.let { v -> v.resetVideoCoverUploadingView() }
            ToastUtils.showToast(applicationContext, it)
        }
        viewModel?.uploadVideoThumbProgressObs?.observe(this) {
            updateVideoUploadProgress(false, it)
        }
        viewModel?.uploadVideoThumbInfoObs?.observe(this) {
            isUploading = false
            enableBtmMenu(true)
            headViewVideo?.let { v -> v.resetVideoCoverUploadingView() }
            // Keeps any uploaded video URL and replaces only the cover; with no video the first
            // slot becomes an empty string, which onBackPressed and publish still treat as no
            // video, since TextUtils.isEmpty is true for it.
            uploadVideoInfo = Pair(uploadVideoInfo?.first ?: "", it)
            headViewVideo?.imgVideoCover?.let { v ->
                Glide.with(applicationContext).load(it).into(v)
            }
        }
        // it.first is success and it.second the message; failure re-enables publish for a retry,
        // while success asks the board to refresh and finishes.
        viewModel?.sendMsgObs?.observe(this) {
            hideLoadingView()
            if (it.first) {
                ToastUtils.showToast(applicationContext, it.second)
                EventBus.getDefault().post(JSInterfaceEvent("refresh_bbs_chat_msg"))
                finish()
            } else {
                ToastUtils.showToast(applicationContext, it.second)
                mBinding.btnPublish.isEnabled = true
            }
        }
    }

    override fun onBackPressed() {
        val content = headViewInput?.inputView?.text?.toString()
        // isTextChange is true only when nothing is uploading and the text is empty; null text
        // counts as empty.
        val isTextChange = (!isUploading && TextUtils.isEmpty(content))
        // Leaving directly needs that condition, no uploaded video URL and no images together;
        // otherwise the confirm dialog decides, so typed text alone or a running upload brings it
        // up.
        if (isTextChange && TextUtils.isEmpty(uploadVideoInfo?.first) && imgDataList.size <= 0) {
            super.onBackPressed()
        } else {
            showBackConfirmDialog {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard before the activity is torn down.
        KeyboardUtils.hideSoftInput(window)
        super.onDestroy()
    }

    /**
     * 点击选择视频
     */
    private fun onBtnChooseVideoClickListener(v: View) {
        KeyboardUtils.hideSoftInput(window)
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        chooseUploadVideo()
    }

    /**
     * 点击选择图片
     */
    private fun onBtnChooseImgClickListener(v: View) {
        KeyboardUtils.hideSoftInput(window)
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        // Passes the slots left under the 30-image cap, e.g. 12 uploaded images allow 18 more.
        chooseUploadImage(30 - imgDataList.size)
    }

    /**
     * 点击提交
     */
    private fun onBtnPublishClickListener(v: View) {
        // Disabled first so repeated taps cannot send twice; each early return re-enables it, and
        // after sendMsg only the failure branch of sendMsgObs does.
        mBinding.btnPublish.isEnabled = false
        KeyboardUtils.hideSoftInput(window)
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            mBinding.btnPublish.isEnabled = true
            return
        }
        val content = headViewInput?.inputView?.text?.toString()
        // Same emptiness rule as leaving: text only, video only or images only are each enough to
        // post.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(uploadVideoInfo?.first) && imgDataList.size < 1) {
            ToastUtils.showToast(applicationContext, "请填写发帖的信息")
            mBinding.btnPublish.isEnabled = true
            return
        }
        showLoadingView()
        val jsonObj = JSONObject()
        // org.json removes a key whose value is null, so a missing text, video or cover is left
        // out of the payload, and picList is added only when there are images.
        jsonObj.put("text", content)
        jsonObj.put("videoUrl", uploadVideoInfo?.first)
        jsonObj.put("videoCoverUrl", uploadVideoInfo?.second)
        jsonObj.put("groupId", groupID)
        if (imgDataList.size > 0) {
            val picJson = JSONArray()
            imgDataList.forEach {
                picJson.put(it)
            }
            jsonObj.put("picList", picJson)
        }
        viewModel?.sendMsg(jsonObj.toString())
    }

    /**
     * 添加图片的头部
     */
    private fun addImgListHeadView() {
        // Detaches the video header when it is attached; the parent check keeps removeHeaderView
        // from being called for a header that is not in the adapter.
        headViewVideo?.let {
            if (it.root.parent != null) {
                imgAdapter?.removeHeaderView(it.root)
            }
        }
    }

    /**
     * 添加视频的头部
     */
    private fun addVideoListHeadView() {
        val headViewVideo = headViewVideo ?: return
        // Choosing a video discards all images and resets the public count to zero, then attaches
        // the header once and points the player and both cover views at the local file.
        imgAdapter?.setUnLockPicCount(0)
        imgDataList.clear()
        if (headViewVideo.root.parent == null) {
            imgAdapter?.addHeaderView(headViewVideo.root)
        }
        imgAdapter?.notifyDataSetChanged()
        headViewVideo.mainVideoView.initController(this, localChooseVideoPath)
        Glide.with(applicationContext).load(localChooseVideoPath).into(headViewVideo.imgVideoCover)
        Glide.with(applicationContext).load(localChooseVideoPath).into(headViewVideo.uploadingCoverImg)
        // Re-upload repeats the whole choose path with the same local file.
        headViewVideo.btnReUpload.setOnClickListener {
            onChooseVideoCallback(localChooseVideoPath)
        }
    }

    /**
     * 选择视频回调
     */
    fun onChooseVideoCallback(path: String) {
        // The flag and menu are locked before the upload starts; the image list is cleared here
        // and once more in addVideoListHeadView.
        localChooseVideoPath = path
        isUploading = true
        enableBtmMenu(false)
        viewModel?.uploadMainVideo(path)
        headViewVideo?.let { v ->
            v.updateVideoUploadingView(true, false)
        }
        imgDataList.clear()
        addVideoListHeadView()
    }

    /**
     * 选择图片回调
     */
    fun onChooseImagesCallback(ims: ArrayList<String>) {
        // Video state is dropped at once, but the video header stays until uploadMultiImgObs
        // removes it on success.
        isUploading = true
        enableBtmMenu(false)
        showMultiImgLoading(true)
        viewModel?.fileUpload(ims)
        localChooseVideoPath = ""
        uploadVideoInfo = null
    }

    /**
     * 选择视频封面回调
     */
    fun onChooseSelfVideoThumb(path: String) {
        // The result arrives in uploadVideoThumbInfoObs, which replaces only the cover half of
        // uploadVideoInfo.
        isUploading = true
        enableBtmMenu(false)
        viewModel?.videoThumbUpload(path)
    }

    /**
     * 设置封面按钮的点击监听
     */
    private fun onSetCoverBtnClickListener(view: View) {
        // isUploading is checked inside the frame callback, so it reflects the state when the
        // frame is ready; a null frame means capture failed and nothing is uploaded.
        displayCurrentVideoPlayThumb(localChooseVideoPath) {
            if (isUploading) {
                ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            } else if (it == null) {
                ToastUtils.showToast(applicationContext, "视频截帧失败！")
            } else {
                isUploading = true
                enableBtmMenu(false)
                viewModel?.createAndUploadPic(it)
            }
        }
    }

    /**
     * 删除视频
     */
    private fun onBtnDelVideoClickListener(view: View) {
        // Only the header and video state are cleared; images are untouched, and an upload still
        // running will not restore uploadVideoInfo because localChooseVideoPath is now empty.
        headViewVideo?.let {
            if (it.root.parent != null) {
                imgAdapter?.removeHeaderView(it.root)
            }
        }
        localChooseVideoPath = ""
        uploadVideoInfo = null
    }

    /**
     * 视频封面的点击事件
     */
    private fun onVideoThumbClickListener(v: View) {
        // An empty string is previewed when no cover has been uploaded yet.
        imgPreview(uploadVideoInfo?.second ?: "")
    }

    /**
     * 点击上传自己选择的视频封面监听
     */
    private fun onSelfVideoThumbClickListener(v: View) {
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
        } else {
            chooseUploadImage(1, true)
        }
    }

    /**
     * 图片内容点击的监听
     */
    internal fun itemPicClickListener(position: Int, imgV: ImageView) {
        // Adapter positions include headers, so subtracting headerLayoutCount gives the list
        // index, e.g. position 3 with one header opens image 2.
        showBigPicture(
            position - (imgAdapter?.headerLayoutCount ?: 0), imgV, imgDataList
        )
    }

    /**
     * 删除图片监听
     */
    internal fun itemPicDelClickListener(position: Int) {
        val headViewCount = imgAdapter?.headerLayoutCount ?: 0
        // The list index uses the header offset, but notifyItemRemoved takes the raw adapter
        // position.
        imgDataList.removeAt(position - headViewCount)
        imgAdapter?.notifyItemRemoved(position)
    }

    /**
     * 改变公开/锁定状态监听
     */
    internal fun itemPicChangeStatusClickListener(position: Int) {
        // The list stays split: indices below unLockPicCount are public and the rest locked, and a
        // toggle moves the image to the boundary so both groups stay contiguous.
        val headViewCount = imgAdapter?.headerLayoutCount ?: 0
        val relPosition = position - headViewCount
        val unLockCount = imgAdapter?.unLockPicCount() ?: 0
        var refreshIndex = 0
        if (relPosition < unLockCount) {
            // A public image already at the boundary only shrinks the count, e.g. one header and
            // three public: position 3 is index 2, so the count drops to 2 without a move.
            if (position ==headViewCount+unLockCount-1){
                imgAdapter?.setUnLockPicCount(unLockCount - 1)
                imgAdapter?.notifyItemChanged(position)
                return
            }
            //移除公开位置
            val removePicPath = imgDataList[relPosition]
            imgDataList.removeAt(relPosition)
            //添加到锁定的最后一个
            imgDataList.add(unLockCount - 1, removePicPath)
            //移动位置
            refreshIndex=headViewCount + unLockCount - 1
            imgAdapter?.notifyItemMoved(position, refreshIndex)
            //修改公开数量
            imgAdapter?.setUnLockPicCount(unLockCount - 1)
        } else {
            // The first locked image, at position header count plus public count, only grows the
            // public count.
            if (position ==headViewCount+unLockCount){
                imgAdapter?.setUnLockPicCount(unLockCount +1)
                imgAdapter?.notifyItemChanged(position)
                return
            }
            //移除锁定位置
            val removePicPath = imgDataList[relPosition]
            imgDataList.removeAt(relPosition)
            //添加到公开的最后一个
            imgDataList.add(unLockCount, removePicPath)
            //移动位置
            refreshIndex=headViewCount + unLockCount
            imgAdapter?.notifyItemMoved(position, refreshIndex)
            //修改公开数量
            imgAdapter?.setUnLockPicCount(unLockCount + 1)
        }
        // notifyItemMoved does not rebind the moved row, so its new position is refreshed with
        // notifyItemChanged 300 ms later to show the changed status.
        mainHandler.postDelayed({imgAdapter?.notifyItemChanged(refreshIndex)},300)
    }

}
