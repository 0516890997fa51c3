/*
 * Shows the detail screen for one PASS identified by the specialId extra: statistics, a pager of
 * batch covers over a blurred backdrop, and menu entries that open routed screens or start a share
 * flow. initView wires the click listeners. initData subscribes to the view model's LiveData
 * streams, and onResume refetches statistics and covers each time the screen returns to the
 * foreground. Sharing runs in stages: a menu tap requests a short link, its arrival opens a share
 * dialog, and the dialog's choices ask the view model for a share title. The shareTitleObs
 * observer then routes the share to WeChat, Moments or a poster dialog.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.MineActivityProjectDetailBinding
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.elrevex.oldprojectmodule.entity.BatchCoverEntity
import com.elrevex.oldprojectmodule.entity.PassDetailStatisticEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.dialog.share.onBtnShareToMinProgramClickListener
import com.valmelio.businessmudule.dialog.share.onBtnShareToWXCircleClickListener
import com.valmelio.businessmudule.dialog.share.onEditPosterTextListener
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.loadBlurImage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.copyToClipBoard
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * Also acts as the PlatformActionListener for WeChat shares, but its three callbacks are empty, so
 * share results are not acted on.
 */
class PassDetailReversionActivity : BaseActivity<MineActivityProjectDetailBinding>(),
    PlatformActionListener {

    /**
     * Created in initView and used through safe calls everywhere, so any call made before initView
     * does nothing.
     */
    var viewModel: PassDetailReversionViewModel? = null

    private var platform: IPlatform? = null
    /**
     * Read from the launch extras and defaulting to an empty string. It keys every statistics,
     * cover, share and navigation request made from this screen.
     */
    var specialId = ""
    private var specialName = ""
    /**
     * A copy of the latest statistics, set by the statisticInfoObs observer. It stays null until
     * the first emission, which the poster dialog, the goods guard and scan() must tolerate.
     */
    private var passStatisticInfo: PassDetailStatisticEntity? = null

    /**
     * Backs the cover pager. It is refilled in place on each batchCoverObs emission, so the
     * adapter reads the same list object that the page listeners index into.
     */
    private val batchCoverList = mutableListOf<BatchCoverEntity>()
    private var viewPagerAdapter: BannerAdapter? = null

    override fun viewBinding(): MineActivityProjectDetailBinding {
        return MineActivityProjectDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Missing extras or a missing intent fall back to an empty string rather than null.
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        specialName = intent?.extras?.getString("specialName", "") ?: ""
        viewModel = ViewModelProvider(this).get(PassDetailReversionViewModel::class.java)
        // setViewPaddingNavigation is applied to the URL container on this activity.
        mBinding.constraintUrl.setViewPaddingNavigation(this)
        mBinding.tvInfoName.isSelected = true
        mBinding.tvScan.text = Constants.SERVER_ART_HOST_URL
        mBinding.ivSetBlack.setOnClickListener {
            finish()
        }
        mBinding.ivInfoBlack.setOnClickListener {
            onMenuShareClickListener()
        }
        // The control bound as ivSetShare starts the camera scan flow, and ivInfoBlack just above
        // starts sharing. Handlers follow the handler names, not the view names.
        mBinding.ivSetShare.setOnClickListener {
            onBtnScanClickListener()
        }
        mBinding.constraintAr.setOnClickListener {
            onMenuArClickListener()
        }
        mBinding.constraintPass.setOnClickListener {
            onMenuDynamicClickListener()
        }
        mBinding.constraintInfoManage.setOnClickListener {
            onMenuMessageClickListener()
        }
        mBinding.constraintMarket.setOnClickListener {
            onMenuGoodsClickListener()
        }
        mBinding.constraintEarn.setOnClickListener {
            onCardPassInComeClickListener()
        }
        mBinding.constraintTotalNum.setOnClickListener {
            onCardPassSaleClickListener()
        }
        mBinding.constraintNum.setOnClickListener {
            onCardPassPersonClickListener()
        }
        mBinding.constraintUpdateMusic.setOnClickListener {
            onGotoMusicianPcListener()
        }
        return false
    }

    /**
     * Runs on every batchCoverObs emission and builds a new adapter over batchCoverList each time.
     */
    private fun initViewPager() {
        viewPagerAdapter = BannerAdapter(this, batchCoverList)
        // The listener receives the tapped page index. It opens the web view for that batch,
        // formatting specialId, the logged-in user id and the batch's batchNoStr into the channel
        // URL.
        viewPagerAdapter?.registerListener {
            val bundle = Bundle()
            val webUrl = String.format(
                Constants.H5_PASS_LOOK_CHANNEL_NEW_URL,
                specialId, getUserLoginInfo()?.id, batchCoverList[it].batchNoStr
            )
            bundle.putString("webUrl", webUrl)
            openNewActivity("/OldProjectModule/WebActivity", bundle)
        }
        // pageMargin is in pixels. offscreenPageLimit 3 keeps up to three pages on each side of
        // the current one built.
        mBinding.viewPager.pageMargin = 20
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.setPageTransformer(true, ScaleTransformer())
        // Forwards touches on the surrounding cover area to the pager, so a swipe that starts
        // outside the pager still turns pages.
        mBinding.constraintCover.setOnTouchListener { v, event ->
            mBinding.viewPager.dispatchTouchEvent(event)
        }
        mBinding.viewPager.adapter = viewPagerAdapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the blurred backdrop in step with the page the user settles on, using that
                // cover's compressed URL.
                mBinding.ivCover.loadBlurImage(batchCoverList[position].batchCover.addUrlZipParams(), 50)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })


    }

    override fun initData(savedInstanceState: Bundle?) {
        // The Int in the triple selects the WeChat scene: 0 becomes isFriendShare true, which
        // sends 0 in ShareParams, and any other value sends 1.
        viewModel?.shareHeadImg
            ?.observe(this, { triple: Triple<Share, Bitmap, Int> ->
                hideLoadingView()
                share(triple.first, triple.second, triple.third == 0)
            })
        viewModel?.weiboShareInfoObs?.observe(
            this,
            {
                // The nested pair supplies the first two arguments to the Weibo send page,
                // followed by the second and third triple members.
                openWeiboSendPage(it.first.first, it.first.second, it.second, it.third)

            })

        viewModel?.errorMsg?.observe(this, {
            ToastUtils.showToast(applicationContext, it)
        })
        viewModel?.statisticInfoObs?.observe(this, {
            // Caches the value for the poster dialog and the guards, then copies the counts and
            // income straight into the cards as given.
            passStatisticInfo = it
            mBinding.tvInfoName.text = it.specialName
            mBinding.tvOnline.text = it.packageOnlineRemainCount
            mBinding.tvOffline.text = it.packageOfflineRemainCount
            mBinding.tvEarn.text = it.totalIncome
            mBinding.tvTotalNum.text = it.selledCount
            mBinding.tvNum.text = it.hasCardUserCount
        })
        viewModel?.shareTitleObs?.observe(
            this,
            { triple: Triple<Share, Int, BasePopupView> ->
                hideLoadingView()
                val share: Share = triple.first
                // The Int is the mode passed to getWXShareTitle by the dialog: 0 for WeChat, 1 for
                // Moments, 2 for the poster. Any other value is ignored and leaves the loading
                // view hidden with no further action.
                when (triple.second) {
                    0 -> {
                        // The 26 passed here and below is a limit handed to the title dialog
                        // helper. The share continues in the confirm callback.
                        onBtnShareToMinProgramClickListener(share.img,
                            share.title,
                            26,
                            ShareTitleConfirmCallback(share, triple, this)
                        )
                    }
                    1 -> {
                        onBtnShareToWXCircleClickListener(share.img,
                            share.title,
                            26,
                            ShareLinkAndHeadImgCallback(share, this, triple)
                        )
                    }
                    2 -> {
                        onBtnCreatorPageShareShowOwnClickListener(share)
                        // Only the poster branch dismisses the originating share dialog here,
                        // because the poster opens its own dialog.
                        triple.third.dismiss()
                    }
                }
            })

        // Requested once per activity creation using the long share URL with an empty third
        // argument. The poster dialog later reads the resulting bitmap from createQrCodeObs.
        viewModel?.createQRCode(
            String.format(
                Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                specialId, getUserLoginInfo()?.id, ""
            )
        )

        viewModel?.batchCoverObs?.observe(this) { itList->
            if (batchCoverList.size > 0) {
                batchCoverList.clear()
            }
            batchCoverList.addAll(itList)
            initViewPager()
            var checkFlag = 0
            // If several covers carry currentBatchFlag, the last one wins. For flags [false, true,
            // false], the pager moves to index 1 and the backdrop shows cover 1.
            itList.forEachIndexed { index, it ->
                if (it.currentBatchFlag == true) {
                    checkFlag++
                    mBinding.viewPager.currentItem = index
                    mBinding.ivCover.loadBlurImage(it.batchCover.addUrlZipParams(), 50)
                }
            }
            // With no flagged batch, the backdrop falls back to the first cover. An empty list
            // leaves the backdrop unchanged.
            if (checkFlag == 0 && batchCoverList.size > 0) {
                mBinding.ivCover.loadBlurImage(batchCoverList[0].batchCover.addUrlZipParams(), 50)
            }
        }

        // Each short-link emission closes the loading view opened by onMenuShareClickListener and
        // opens the share dialog, so the dialog never appears until the link request answers.
        viewModel?.shortLinkObs?.observe(this) {
            hideLoadingView()
            onBtnCreatorPageShareClickListener()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes counts and covers after returning from the income,
        // sale, AR or other screens.
        viewModel?.getStatisticInfo(specialId)
        viewModel?.getBatchCoverList(specialId)

    }

    /**
     * Shows loading and asks for a short form of the channel share URL. The shortLinkObs observer
     * continues the flow.
     */
    private fun onMenuShareClickListener() {
        showLoadingView()
        viewModel?.getShortShareLink(
            String.format(
                Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                specialId, getUserLoginInfo()?.id,
                ""
            )
        )
    }

    private fun onBtnCreatorPageShareClickListener() {
        // The item list is cleared and refreshed before the popup is shown, and the five items are
        // added afterwards.
        val dialog = CommonShareDialog(this)
        dialog.isAutoDismiss(true)
        dialog.shareList().clear()
        dialog.refreshList()
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog).show()

        // Click positions follow this insertion order: 0 WeChat, 1 Moments, 2 Weibo, 3 poster, 4
        // copy link.
        dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        dialog.addShareItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        dialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
        dialog.setShareLayout(null)
        dialog.setTitle("分享PASS")
        dialog.registerItemClickListener { pos ->
            val share = getShareInfo()
            when (pos) {
                0 -> { //微信
                    showLoadingView()
                    viewModel?.getWXShareTitle(specialId, share, 0, dialog)
                }
                1 -> { //微信朋友圈
                    showLoadingView()
                    viewModel?.getWXShareTitle(specialId, share, 1, dialog)
                }
                2 -> {//微博
                    // Weibo skips the loading view and the title request. It sends the image URL,
                    // a fixed text built from name and nickname, and the short link, and continues
                    // in weiboShareInfoObs.
                    val url = getShortShareLinkStr()
                    viewModel?.downloadWeiboShareImg(
                        viewModel?.statisticInfoObs?.value?.specialImg ?: "",
                        "分享音乐PASS卡《${viewModel?.statisticInfoObs?.value?.specialName ?: ""}》来自：《${viewModel?.statisticInfoObs?.value?.userInfo?.nickname ?: ""}》的数字音乐专辑，想试听Ta的专辑？戳",
                        "",
                        url
                    )

                }
                3 -> { //生成海报
                    showLoadingView()
                    viewModel?.getWXShareTitle(specialId, share, 2, dialog)
                }
                4 -> {
                    // Copies the share's link, which is the short link when one exists and
                    // otherwise the long channel URL.
                    copyToClipBoard(applicationContext, share.link)
                    ToastUtils.showToast(applicationContext, "已复制到剪切板")
                }
            }
        }
    }

    /**
     * Fields are title, image URL, link and description. Missing statistics become empty strings
     * inside the texts rather than failing.
     */
    private fun getShareInfo(): Share {
        val link = getShortShareLinkStr()
        return Share(
            "来自：《${viewModel?.statisticInfoObs?.value?.userInfo?.nickname ?: ""}》数字音乐专辑",
            viewModel?.statisticInfoObs?.value?.specialImg ?: "",
            link,
            "分享音乐PASS卡《${viewModel?.statisticInfoObs?.value?.specialName ?: ""}》"
        )
    }

    /**
     * Shares a link card through WeChat. The platform is created on first use and kept for later
     * shares.
     */
    private fun share(share: Share, resource: Bitmap?, isFriendShare: Boolean) {
        if (null == platform) {
            platform = WeChat().initData(this).observe(this).setPlatFormActionListener(this)
        }
        platform?.share(
            ShareParams(
                share.title,
                share.link.addUrlTimeParams(),
                share.desc,
                resource,
                if (isFriendShare) 0 else 1
            )
        )
        // Records the title used after handing off the share, whether or not the share later
        // completes.
        viewModel?.saveWXShareTitle(specialId, share.title)
    }

    /**
     * Image-only variant: title, link and description are sent as null and only the bitmap is
     * passed. The onlyImg argument is not read.
     */
    fun share(entity: Share, resource: Bitmap?, isFriendShare: Boolean, onlyImg: Boolean) {
        if (null == platform) {
            platform = WeChat().initData(this).observe(this).setPlatFormActionListener(this)
        }
        platform?.shareImg(
            ShareParams(
                null,
                null,
                null,
                resource,
                if (isFriendShare) 0 else 1
            )
        )
        viewModel?.saveWXShareTitle(specialId, entity.title)
    }

    /**
     * Opens the poster dialog, whose preview layout is filled from passStatisticInfo and the QR
     * bitmap and then handed to ShareMenuClickCallback.
     */
    private fun onBtnCreatorPageShareShowOwnClickListener(entity: Share) {
        val dialog = CommonShareDialog(this)
        dialog.isAutoDismiss(true)
        dialog.shareList().clear()
        dialog.refreshList()
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog).show()
        dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        // Position 3 here is save to local storage instead of generate poster. The other positions
        // match the first share dialog.
        dialog.addShareItem(Pair(R.mipmap.ic_share_savle, "保存本地"))
        dialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
        val dialogView = MineSharePassDetailBinding.inflate(layoutInflater)
        dialogView.tvName.text = passStatisticInfo?.specialName
        Glide.with(applicationContext).load(passStatisticInfo?.specialImg.addUrlZipParams())
            .into(dialogView.ivCover)
        dialogView.tvAuthorName.text = passStatisticInfo?.userInfo?.nickname
        dialogView.tvProfile.text = passStatisticInfo?.cardWish
        // When statistics have not loaded, string templating prints null for the missing name.
        dialogView.tvQr.text = "扫二维码\n打开${passStatisticInfo?.specialName}专辑"
        dialogView.tvShareContent.text = entity.title
        dialogView.btnClickEdit.setOnClickListener {
            // The edit callback writes the new text into the same Share object that is passed to
            // ShareMenuClickCallback below, so later menu actions use the edited title. 36 is the
            // limit passed to the edit helper.
            onEditPosterTextListener(entity.title, 36) { text: String ->
                dialogView.tvShareContent.text = text
                entity.title = text
            }
        }
        Glide.with(applicationContext).load(
            passStatisticInfo?.userInfo?.avatarurl.addUrlZipParams()
        ).into(dialogView.ivAvatar)
        // Shows whatever QR bitmap has been emitted so far. If createQRCode has not produced one
        // yet, the view gets null.
        dialogView.ivQrCode.setImageBitmap(viewModel?.createQrCodeObs?.value)
        dialog.setShareLayout(dialogView.root)
        dialog.setTitle("分享PASS")
        dialog.registerItemClickListener(ShareMenuClickCallback(dialogView, dialog, this, entity))
    }

    /**
     * Writes the bitmap on a new background thread and reports the result with a toast posted back
     * to the main looper.
     */
    fun savePic(bitmap: Bitmap) {
        Thread {
            val path = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            val picPath =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + Date().time + ".png"
            try {
                FileOutputStream(picPath).use { fileOutPutStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutPutStream)
                    fileOutPutStream.flush()
                }
                // Lets the gallery index the new file. A failure inside is caught there and does
                // not turn a successful save into the failure toast.
                notifyPhotoAlbum(File(picPath))
                Handler(Looper.getMainLooper()).post(Runnable {
                    Toast.makeText(this, "已保存到相册！", Toast.LENGTH_SHORT).show()
                });

            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post(Runnable {
                    Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show()
                })
            }

        }.start()
    }

    /**
     *  功能描述 : 通知系统相册更新
     */
    private fun notifyPhotoAlbum(file: File) {
        try {
            // Sends a media scanner broadcast with a file URI for the saved picture. Any exception
            // is printed and swallowed.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Asks only for the camera. Result 0 opens the scan screen with specialId, and 1 or 2 show the
     * two different refusal toasts.
     */
    private fun onBtnScanClickListener() {
        requestPermissions(
            permissions = arrayOf(
                android.Manifest.permission.CAMERA
            )
        ) { code ->
            when (code) {
                1 -> {
                    ToastUtils.showToast(BaseApplication.instance.applicationContext, "未允许该功能所需权限！")
                }
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("specialId", specialId)
                    openNewActivity(activityPath = "/OldProjectModule/ScanActivity", bundle = bundle)
                }
                2 -> {
                    ToastUtils.showToast(BaseApplication.instance.applicationContext, "请前往设置同意相关应用权限！")
                }
            }
        }
    }


    private fun onMenuArClickListener() {
        // Does nothing until statistics have loaded.
        val statisticInfo = viewModel?.statisticInfoObs?.value ?: return
        // Status "1" blocks recording with a review-in-progress toast.
        if ("1" == statisticInfo.arAuditStatus) {
            ToastUtils.showToast(applicationContext, "视频审核中")
            return
        }
        requestPermissions(
            permissions = arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO
            )
        ) { code ->
            when (code) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("specialId", specialId)
                    val arAuditStatus = viewModel?.statisticInfoObs?.value?.arAuditStatus
                    // Status "3" sends arAuditUrl to the recorder, and every other status sends
                    // arVideoUrl. A null URL becomes an empty string.
                    val arVideoURL = if ("3" == arAuditStatus) {
                        viewModel?.statisticInfoObs?.value?.arAuditUrl
                    } else {
                        viewModel?.statisticInfoObs?.value?.arVideoUrl
                    }
                    bundle.putString(
                        "arVideoURL", arVideoURL ?: ""
                    )
                    openNewActivity(
                        activityPath = "/OldProjectModule/ARVideoRecordActivity",
                        bundle = bundle
                    )
                }
                // Only results 0 and 2 are handled here. Result 1 shows no message, unlike the
                // scan flows.
                2 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        "已拒绝相机或存储权限,请前往系统设置给予权限！"
                    )
                }
            }
        }
    }


    private fun onMenuDynamicClickListener() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        // pageIndex 0 selects the first page of the target screen.
        bundle.putInt("pageIndex", 0)
        bundle.putString("specialName", specialName)
        openNewActivity(activityPath = "/OldProjectModule/PassDetailActivity", bundle = bundle)
    }

    /**
     * Builds the plain channel preview URL from specialId and the user id and opens it in the web
     * view.
     */
    private fun onMenuPreviewClickListener() {
        val bundle = Bundle()
        val webUrl = String.format(
            Constants.H5_PASS_LOOK_CHANNEL_URL,
            specialId, getUserLoginInfo()?.id
        )
        bundle.putString("webUrl", webUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    private fun onMenuMessageClickListener() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putString("specialName", specialName)
        bundle.putBoolean("fromPassDetail", true)
        // Missing statistics count as hidden, because the null fallback is "true". Only the exact
        // string "true" gives true.
        bundle.putBoolean(
            "isHidePass",
            "true" == (viewModel?.statisticInfoObs?.value?.hidden ?: "true")
        )
        openNewActivity("/ChatModule/AutoReplyMoreSettingActivity", bundle = bundle)
    }


    private fun onCardPassInComeClickListener() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        openNewActivity(
            activityPath = "/OldProjectModule/PassTotalIncomeActivity",
            bundle = bundle
        )
    }

    private fun onCardPassSaleClickListener() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        openNewActivity(
            activityPath = "/OldProjectModule/PassTotalSaleActivity",
            bundle = bundle
        )
    }

    private fun onCardPassPersonClickListener() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        openNewActivity(
            activityPath = "/OldProjectModule/PassUserCountActivity",
            bundle = bundle
        )
    }

    private fun onMenuGoodsClickListener() {
        // Only the exact string "false" blocks entry. Null, because statistics have not loaded, or
        // any other value lets the page open.
        if (passStatisticInfo?.salePageFlag == "false") {
            ToastUtils.showToast(applicationContext, "您的营销页面正在生成中，请稍后尝试进入。")
            return
        }
        val bundle = Bundle()
        val webUrl = String.format(Constants.H5_PASS_MARKETING_PAGE, specialId)
        bundle.putString("webUrl", webUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * Builds mini-program share arguments: a channel page path carrying specialId and the user id,
     * the title used for both text fields, empty strings, and the given image.
     */
    fun getShareMinProgramArguments(
        info: Share,
        img: Bitmap?
    ): ShareImgInfo {
        return ShareImgInfo(
            String.format(
                "/page/channel/channel?specialId=%s&share_url_user_uuid=%s",
                specialId, getUserLoginInfo()?.id
            ),
            info.title,
            info.title,
            "",
            "",
            "",
            "",
            img
        )
    }

    /**
     * Prefers the short link once shortLinkObs has a non-empty value. Otherwise it falls back to
     * the long channel URL with an empty third argument, so sharing still works before or without
     * a short link.
     */
    private fun getShortShareLinkStr(): String {
        var url = viewModel?.shortLinkObs?.value ?: ""
        if (TextUtils.isEmpty(url)) {
            url = String.format(
                Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                specialId, getUserLoginInfo()?.id, ""
            )
        }
        return url
    }

    private fun onGotoMusicianPcListener() {
        // The confirm handling is delegated to ScanOnDialogConfirmCallback, which receives both
        // the dialog and this activity.
        val dialog = GoToUpdateMusicDialog(this)
        dialog.registerListener(
            ScanOnDialogConfirmCallback(
                dialog,
                this
            )
        )
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    override fun onCancel(platform: IPlatform) {
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    /**
     * Like onBtnScanClickListener, but it also passes albumId from the cached statistics, which
     * may be null, and isGoToEdit true.
     */
    fun scan() {
        requestPermissions(
            permissions = arrayOf(
                android.Manifest.permission.CAMERA
            )
        ) { code ->
            when (code) {
                1 -> {
                    ToastUtils.showToast(BaseApplication.instance.applicationContext, "未允许该功能所需权限！")
                }
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("specialId", specialId)
                    bundle.putString("albumId", passStatisticInfo?.albumId)
                    bundle.putBoolean("isGoToEdit", true)
                    openNewActivity(activityPath = "/OldProjectModule/ScanActivity", bundle = bundle)
                }
                2 -> {
                    ToastUtils.showToast(BaseApplication.instance.applicationContext, "请前往设置同意相关应用权限！")
                }
            }
        }
    }


}
