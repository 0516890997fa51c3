/*
 * Composes and submits a post made of text plus either images or one uploaded video with a cover,
 * through PublishPrivateDynamicViewModel, in public or private mode chosen by the "isPrivate"
 * intent extra. initView builds a three-column grid whose adapter shows a text-input header, and a
 * video header once a video is chosen. initData observes the view model's LiveData, so each
 * upload's success or error observer clears isUploading and re-enables the bottom menu. Choosing a
 * video clears the image list, and a finished image upload detaches the video header. Weibo
 * authorization goes through WBChat, and its onComplete callback stores the token that publishing
 * sends.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.animation.AnimatorSet
import android.content.Intent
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
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.databinding.MineActivityPublishPrivateDynamicBinding
import com.elrevex.oldprojectmodule.databinding.MineHeadViewPublishTextBinding
import com.elrevex.oldprojectmodule.databinding.MineHeadViewPublishVideoBinding
import com.elrevex.oldprojectmodule.view.dynamic.publish.BindWbTipDialog
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.utils.sendMessage
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ResultEntity
import com.valmelio.businessmudule.wechat.WBChat
import com.valmelio.businessmudule.wechat.WbChatInfo
import com.valmelio.businessmudule.widget.video.PerfectVideo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class PublishPrivateDynamicActivity : BaseActivity<MineActivityPublishPrivateDynamicBinding>() ,PlatformActionListener {

    /**
     * Read once in initView. It switches the title, the meaning of btnOpenPreview, the lock values
     * sent per image, and whether onResume refreshes the Weibo status.
     */
    private var isPrivate = false

    /**
     * Set when any upload starts and cleared by that upload's success or error observer. It blocks
     * the choose and publish buttons and makes back press ask for confirmation.
     */
    private var isUploading = false

    /**
     * 是否正在发布
     */
    private var isPublishing = false

    /**
     * Text-input header. It is added to the adapter in initView and stays there for the activity's
     * lifetime.
     */
    private var headViewInput : MineHeadViewPublishTextBinding? = null

    /**
     * Video header. It is attached only by addVideoListHeadView, and a null root.parent is what
     * marks it as detached.
     */
    var headViewVideo : MineHeadViewPublishVideoBinding? = null

    private var imgAdapter : DynamicImgAdapter? = null
    /**
     * Image URLs passed to DynamicImgAdapter and mutated directly, so every change is followed by
     * a notify call. Adapter position = list index + headerLayoutCount.
     */
    private var imgDataList  : ArrayList<String> = arrayListOf()
    private var viewModel: PublishPrivateDynamicViewModel? = null

    //最终上传视频数据信息
    var uploadVideoInfo : Pair<String,String>? = null


    private var wbChatInfo : WbChatInfo? = null

    //裁切图片全局
    val selectorStyle = PictureSelectorStyle()

    /**
     * Local path of the chosen video, reused for re-upload, local preview and cover screenshots.
     */
    private var localChooseVideoPath = ""

    var mAnimatorSet: AnimatorSet = AnimatorSet()

    private var mainHandler = Handler(Looper.getMainLooper())

    var platform : IPlatform? = null
    var imgUploadingDialog : CommonUploadDialog? = null

    override fun viewBinding() = MineActivityPublishPrivateDynamicBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        // Falls back to false when the intent or the extra is missing.
        isPrivate = this.intent?.extras?.getBoolean("isPrivate",false) ?: false

        // The same switch means "open 15s preview" in private mode and "sync to Weibo" in public
        // mode. onBtnPublishClickListener reads isChecked accordingly.
        mBinding.btnOpenPreview.text =  if (isPrivate) "打开15s视频预览" else "同步到微博"

        mBinding.tvTitle.text = getResourceString(applicationContext,if (isPrivate) R.string.personal_private_dynamic_publish_title else R.string.personal_dynamic_publish_title)
        mBinding.titleBackBtn.setOnClickListener {
            onBackPressed()
        }


        headViewInput = MineHeadViewPublishTextBinding.inflate(layoutInflater)
        headViewVideo = MineHeadViewPublishVideoBinding.inflate(layoutInflater)

        mBinding.btnChooseVideo.setOnClickListener(this::onBtnChooseVideoClickListener)
        mBinding.btnChooseImg.setOnClickListener(this::onBtnChooseImgClickListener)
        mBinding.btnPublish.setOnClickListener(this::onBtnPublishClickListener)

        mBinding.contentRecyclerView.layoutManager = GridLayoutManager(applicationContext,3)
        imgAdapter = DynamicImgAdapter(com.elrevex.oldprojectmodule.R.layout.mine_item_view_publish_img,imgDataList,isPrivate)
        val back = ItemTouchCallBack()
        imgAdapter?.let {
            back.setOnItemTouchListener(it)
        }
        // ItemTouchCallBack forwards touch events to the adapter, which registered as its listener
        // just above.
        val helper = ItemTouchHelper(back)
        mBinding.contentRecyclerView.adapter = imgAdapter
        helper.attachToRecyclerView(mBinding.contentRecyclerView)
        imgAdapter?.headerWithEmptyEnable = true

        // Only the text header is attached here. The video header's listeners are wired now but it
        // is attached later.
        headViewInput?.let {
            imgAdapter?.addHeaderView(it.root)
        }

        headViewVideo?.let {
            it.imgVideoCover.setOnClickListener(this::onVideoThumbClickListener)
            it.btnSelfCoverUpload.setOnClickListener(this::onSelfVideoThumbClickListener)
            it.btnChangeMainVideo.setOnClickListener(this::onSetCoverBtnClickListener)
        }

        imgAdapter?.registerItemClickListener(this::itemPicClickListener)
        imgAdapter?.registerItemDeleteClickListener(this::itemPicDelClickListener)
        imgAdapter?.registerOnLockClickListener(this::itemPicChangeStatusClickListener)

        mBinding.btnBindWeibo.setOnClickListener(this::onBtnBindWeiboClickListener)

        initCameraStyle()
        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true,true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(PublishPrivateDynamicViewModel::class.java)

        // Generic view-model error. It also hides the loading view shown by publishing.
        viewModel?.errObs?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }

        // it is the list of uploaded image URLs, which is appended to any existing images. The
        // video header is removed first so only images remain.
        viewModel?.uploadMultiImgObs?.observe(this) {
            PerfectVideo.getInstance(applicationContext).release()
            isUploading = false
            enableBtmMenu(!isUploading)
            addImgListHeadView()
            imgDataList.addAll(it)
            imgAdapter?.notifyDataSetChanged()
            showMultiImgLoading(false)
            if(isPrivate){
                mBinding.btnOpenPreview.visibility = View.GONE
            }
        }

        viewModel?.progressForImgObs?.observe(this) {
            updateMultiImgUploadProgress(it)
        }



        viewModel?.uploadMultiImgErrorObs?.observe(this) {
            isUploading = false
            enableBtmMenu(!isUploading)
            showMultiImgLoading(false)
            ToastUtils.showToast(applicationContext,it)
        }

        viewModel?.uploadMainVideoErrorMsg?.observe(this) {
            isUploading = false
            enableBtmMenu(!isUploading)
            headViewVideo?.let {
                it.updateVideoUploadingView(false,true)
            }
            ToastUtils.showToast(applicationContext,it)
        }

        // it is a Triple: first is progress, second is the (video URL, cover URL) pair, and third
        // flags completion. Only completion ends the upload and stores the pair.
        viewModel?.progressMainVideoCallBackObs?.observe(this) {
            if (it.third) {
                PerfectVideo.getInstance(applicationContext).release()
                isUploading = false
                enableBtmMenu(!isUploading)
                headViewVideo?.let {
                    it.updateVideoUploadingView(false,false)
                }
                uploadVideoInfo = it.second
                if (isPrivate){
                    // The preview switch appears only in private mode of the full app version.
                    mBinding.btnOpenPreview.visibility = if (currentAppIsSimpleVersion()) View.GONE else View.VISIBLE
                }
            }else {
                updateVideoUploadProgress(true,it.first)
            }
        }

        viewModel?.uploadVideoThumbErrorObs?.observe(this) {
            isUploading = false
            enableBtmMenu(!isUploading)
            headViewVideo?.let {
                it.resetVideoCoverUploadingView()
            }
            ToastUtils.showToast(applicationContext,it)
        }

        viewModel?.uploadVideoThumbProgressObs?.observe(this) {
            updateVideoUploadProgress(false,it)
        }
        // Keeps the video URL and replaces only the cover. If no video upload has finished yet,
        // first becomes "".
        viewModel?.uploadVideoThumbInfoObs?.observe(this) {
            isUploading = false
            enableBtmMenu(!isUploading)
            headViewVideo?.let {
                it.resetVideoCoverUploadingView()
            }
            val videoUrl = uploadVideoInfo?.first ?: ""
            uploadVideoInfo =  Pair(videoUrl,it)
            headViewVideo?.imgVideoCover?.let { img -> Glide.with(applicationContext).load(it).into(img) }
        }
        // weiboStatus "2" or "3" hides the bind button and shows the switch; other values do the
        // reverse. In the simple app version both are hidden.
        viewModel?.homePageCerInfoObs?.observe(this) {
            mBinding.btnBindWeibo.visibility = if (it.weiboStatus == "2" || it.weiboStatus == "3" || currentAppIsSimpleVersion())  View.GONE else View.VISIBLE
            mBinding.btnOpenPreview.visibility = if ((it.weiboStatus == "2" || it.weiboStatus == "3") && !currentAppIsSimpleVersion()) View.VISIBLE else View.GONE
        }

        viewModel?.linkAddObs?.observe(this) {
            //绑定成功
        }

        // After the Weibo account is saved, the detail is reloaded so the observer above updates
        // the bind/switch buttons.
        viewModel?.saveWbObs?.observe(this) {
            //微博授权成功
          viewModel?.getHomePageDetail()
        }

        viewModel?.publishDynamicObs?.observe(this) {
            isPublishing = false
            hideLoadingView()
            // An expired Weibo token starts re-authorization instead of finishing. isPublishing is
            // already reset, so the user can publish again afterwards.
            if (it != null && it.tokenOutOfDate == true) {
                if (platform == null || platform !is WBChat) {
                    platform = WBChat().initData(BaseApplication.getInstance())
                        .observe(this).setPlatFormActionListener(this)
                }
                platform?.auth(this, "")
                return@observe
            }
            Toaster.show(getResourceString(applicationContext,R.string.personal_dynamic_publish_success))
            finish()
        }

        viewModel?.publishDynamicErrObs?.observe(this) {
            hideLoadingView()
            isPublishing = false
            ToastUtils.showToast(applicationContext,it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only public mode refreshes the Weibo binding status, on every resume.
        if (isPrivate) return
        viewModel?.getHomePageDetail()
    }


    override fun onBackPressed() {
        val vtIn = headViewInput?.inputView?.text
        // Leaves at once only when there is no video URL, no images, empty text and no running
        // upload. Otherwise the confirm dialog's callback performs the real back.
        if (TextUtils.isEmpty( uploadVideoInfo?.first) && imgDataList.size <= 0  &&  TextUtils.isEmpty(vtIn) && !isUploading ) {
            super.onBackPressed()
            return
        }
        showBackConfirmDialog() { super.onBackPressed() }
    }


    /**
     * 选择上传视频
     */

    private fun onBtnChooseVideoClickListener(v :View){
        if (isUploading){
            Toaster.show(getResourceString(applicationContext,R.string.personal_dynamic_publish_content_uploading))
            return
        }
        chooseUploadVideo()
    }

    /**
     * 选择上传图片
     */
    private fun onBtnChooseImgClickListener(v :View){
        if (isUploading){
            Toaster.show(getResourceString(applicationContext,R.string.personal_dynamic_publish_content_uploading))
            return
        }
        // Picker limit is what remains of 18; for example, 5 images already chosen allows 13 more.
        val maxSize = 18 - imgDataList.size
        chooseUploadImage(maxSize)
    }

    private fun onBtnPublishClickListener(v :View){
        // Blocks repeat taps until publishDynamicObs or publishDynamicErrObs resets the flag.
        if (isPublishing) return
        if (isUploading){
            Toaster.show(getResourceString(applicationContext,R.string.personal_dynamic_publish_content_uploading))
            return
        }
        isPublishing = true
        showLoadingView()
        // Missing video or Weibo data is sent as "". syncWeibo and openPreview both read the same
        // switch, and the mode decides which one may be true.
        viewModel?.publishDynamic(isPublic = !isPrivate,
            text = headViewInput?.inputView?.text?.toString() ?: "",
            picList = imgDataList,
            videoUrl = uploadVideoInfo?.first ?:"",
            videoCoverUrl = uploadVideoInfo?.second ?:"",
            weiboAccessToken = wbChatInfo?.accessToken ?: "",
            expiresIn = wbChatInfo?.expiresIn?.toString() ?: "",
            uid = wbChatInfo?.uid ?: "",
            syncWeibo = if (isPrivate) false else  mBinding.btnOpenPreview.isChecked,
            picContentStatusList = getImgLockStatus(),
            openPreview = if(isPrivate) mBinding.btnOpenPreview.isChecked else false)


        // Logging only; it does not affect what is published.
        uploadVideoInfo?.let {
            Log.e("dev_log","当前发布视频类型动态${JSON.toJSONString(uploadVideoInfo)}")
        }?: run {
            if (imgDataList.size > 0){
                Log.e("dev_log","当前发布图片类型动态${JSON.toJSONString(imgDataList)}")
            }
        }
    }




    /**
     * Despite the name, it only removes the video header, and only if it is attached.
     */
    private fun addImgListHeadView(){
        headViewVideo?.let {
            if (it.root.parent == null) return@let
            imgAdapter?.removeHeaderView(it.root)
        }
    }

    private fun addVideoListHeadView(){
        headViewVideo?.let {
            //初始化参数
            imgAdapter?.setUnLockPicCount(0)
            imgDataList.clear()
            // The parent check keeps the header from being added twice on re-upload.
            if (it.root.parent == null ){
                imgAdapter?.addHeaderView(it.root)
            }
            imgAdapter?.notifyDataSetChanged()

            it.mainVideoView.initController(this, localChooseVideoPath)
            Glide.with(applicationContext).load(localChooseVideoPath).into(it.imgVideoCover)
            Glide.with(applicationContext).load(localChooseVideoPath).into(it.uploadingCoverImg)
            // Re-upload restarts the whole flow with the same local path.
            it.btnReUpload.setOnClickListener {
                onChooseVideoCallback(localChooseVideoPath)
            }

        }
    }

    /**
     * 主上传视频路径回调
     */
    fun onChooseVideoCallback(path : String){
        // The path must be stored before addVideoListHeadView, which reads localChooseVideoPath
        // for the player and previews.
        localChooseVideoPath = path

        isUploading = true
        enableBtmMenu(!isUploading)
        viewModel?.uploadMainVideo(path)
        headViewVideo?.let {
            it.updateVideoUploadingView(true,false)

        }
        imgDataList.clear()
        addVideoListHeadView()
    }


    /**
     * 上传多图回调
     */
    fun onChooseImagesCallback(ims : ArrayList<String>){
        // Video state is cleared right away, but the video header is detached only when
        // uploadMultiImgObs reports success.
        isUploading = true
        enableBtmMenu(!isUploading)
        showMultiImgLoading(true)
        viewModel?.fileUpload(ims)
        //移除头部视频动态
        localChooseVideoPath = ""
        uploadVideoInfo = null
    }


    /**
     * 视频封面上传
     */
    fun onChooseSelfVideoThumb(path : String){
        // The result arrives in uploadVideoThumbInfoObs, which replaces only the cover part of
        // uploadVideoInfo.
        isUploading = true
        enableBtmMenu(!isUploading)
        viewModel?.videoThumbUpload(path)
    }




    private fun onSetCoverBtnClickListener(view : View) {
        // The callback receives a captured frame or null. The uploading check runs inside the
        // callback, and null shows the screenshot error toast.
        displayCurrentVideoPlayThumb(localChooseVideoPath){
            if (isUploading){
                Toaster.show(getResourceString(applicationContext,R.string.personal_dynamic_publish_content_uploading))
                return@displayCurrentVideoPlayThumb
            }

            if (it == null) {
                Toaster.show(getResourceString(applicationContext,R.string.personal_dynamic_video_screenshot_err))
                return@displayCurrentVideoPlayThumb
            }

            isUploading = true
            enableBtmMenu(!isUploading)
            viewModel?.createAndUploadPic(it)
        }
    }
    private fun onVideoThumbClickListener(v : View){
        // Previews the uploaded cover URL, or "" when there is none.
        imgPreview(uploadVideoInfo?.second ?: "")
    }

    private fun onSelfVideoThumbClickListener(v : View){
        if (isUploading){
            Toaster.show(getResourceString(applicationContext,R.string.personal_dynamic_publish_content_uploading))
            return
        }
        chooseUploadImage(1,true)
    }
    fun itemPicClickListener(pos : Int,imgView : ImageView){
        // Converts an adapter position to a list index; with one header, position 3 shows
        // imgDataList[2].
        showBigPicture(pos - (imgAdapter?.headerLayoutCount ?: 0),imgView,imgDataList)
    }

    fun itemPicDelClickListener(pos: Int){
        val headCount = imgAdapter?.headerLayoutCount ?: 0
        val unLockCount = imgAdapter?.unLockPicCount() ?: 0
        // Deleting an image inside the unlocked prefix shrinks the count. With 1 header and 3
        // unlocked, deleting position 2 (index 1) leaves 2 unlocked.
        if (pos - headCount < unLockCount) {
            imgAdapter?.setUnLockPicCount(unLockCount - 1)
        }
        imgDataList.removeAt(pos- headCount)
        imgAdapter?.notifyItemRemoved(pos)
    }

    /**
     * Unlocked images occupy list indices [0, unLockCount). Toggling moves the tapped image across
     * that boundary so the prefix stays contiguous.
     */
    fun itemPicChangeStatusClickListener(pos : Int){
        val unLockCount = imgAdapter?.unLockPicCount() ?: 0
        val headCount = imgAdapter?.headerLayoutCount ?: 0
        var positionRef = 0
        //上锁图片
        if (pos - headCount < unLockCount){
            // Locking moves the image to the last unlocked slot, then shrinks the count so it
            // becomes the first locked image. With 1 header and 3 unlocked, tapping position 1
            // moves index 0 to index 2, and 2 stay unlocked.
            val lockPos = (headCount+unLockCount) - 1
            if (pos == lockPos){
                imgAdapter?.setUnLockPicCount(unLockCount-1)
                imgAdapter?.notifyItemChanged(pos)
                return
            }
            positionRef  = lockPos
            val url = imgDataList[pos - headCount]
            imgDataList.removeAt(pos - headCount)
            imgDataList.add(unLockCount-1, url)
            imgAdapter?.notifyItemMoved(pos, lockPos)
            imgAdapter?.setUnLockPicCount(unLockCount -1)

        }else { //解锁图片
            // Unlocking moves the image to the first locked slot, then grows the count. With 1
            // header and 2 unlocked, tapping position 5 moves index 4 to index 2, and 3 are
            // unlocked.
            val lockPos = headCount+unLockCount
            positionRef  = lockPos
            if (pos == lockPos){
                imgAdapter?.setUnLockPicCount(unLockCount+1)
                imgAdapter?.notifyItemChanged(pos)
                return
            }
            val url = imgDataList[pos - headCount]
            imgDataList.removeAt(pos - headCount)
            imgDataList.add(unLockCount, url)
            imgAdapter?.notifyItemMoved(pos, lockPos)
            imgAdapter?.setUnLockPicCount(unLockCount+1)
        }

        // notifyItemMoved does not rebind the row, so the moved row is rebound 300 ms later to
        // redraw its lock state.
        mainHandler.postDelayed({
            imgAdapter?.notifyItemChanged(positionRef)
        },300)
    }

    private fun onBtnBindWeiboClickListener(view : View){
        // Creates the WBChat platform only once, shared with the token-expiry path in
        // publishDynamicObs.
        if (platform == null || platform !is WBChat) {
            platform = WBChat().initData(BaseApplication.getInstance())
                .observe(this).setPlatFormActionListener(this)
        }
        BindWbTipDialog(this).apply {
            // Confirming in the tip dialog closes it and starts Weibo authorization, whose result
            // arrives in onComplete.
            registerListener {
                this.dismiss()
                platform?.auth(this@PublishPrivateDynamicActivity, "")
            }
        }.run {
            XPopup.Builder(this@PublishPrivateDynamicActivity)
                .isViewMode(true)
                .maxWidth(DisplayUtils.convertDp2Pixel(320f, this@PublishPrivateDynamicActivity).toInt())
                .asCustom(this)
                .show()
        }
    }

    /**
     * One value per image: 0 means unlocked and 1 means locked. In private mode with 4 images and
     * 1 unlocked this gives [0,1,1,1]; public mode is all 0.
     */
    private fun getImgLockStatus():ArrayList<Int>{
        val imgLocks = arrayListOf<Int>()
        if (imgDataList.size == 0) return imgLocks
        val unLockCount = imgAdapter?.unLockPicCount() ?: 0
        imgDataList.forEachIndexed { index, _ ->
            if (isPrivate) //私密单独计算
            {
                if (index < unLockCount){
                    imgLocks.add(0)
                }else {
                    imgLocks.add(1)
                }
            }else {
                //非私密全部为0
                imgLocks.add(0)
            }
        }
        return imgLocks
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        if (platform is WBChat){
            // Stores the token, expiry and uid read at publish, then creates a profile link and
            // saves the account. saveWbObs then triggers a refresh.
            wbChatInfo = resp as WbChatInfo
            val url = "https://weibo.com/u/${wbChatInfo?.uid}"
            viewModel?.userLinkCreate("微博", url)
            viewModel?.saveWB(wbChatInfo?.uid ?: "", wbChatInfo?.accessToken ?: "")
            // 保存下用户微博id
        }
    }

    /**
     * Authorization errors are ignored, and wbChatInfo keeps its previous value.
     */
    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 32973 is forwarded, wrapped in ResultEntity through sendMessage; other
        // codes are handled only by super.
        when(requestCode){
           32973 ->{
               sendMessage(25, ResultEntity(requestCode, resultCode, data, this))
           }
        }
    }


}
