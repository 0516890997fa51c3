/*
 * Shows the statistics and batch-cover carousel for one PASS card, identified by the specialId
 * extra, and routes each button to a related screen or share flow. initView reads the extras and
 * wires the clicks, initData registers LiveData observers once, and onResume reloads statistics
 * and covers each time the screen returns. Share actions ask the view model for data (short URL,
 * popup data, head image, Weibo image) and finish in the matching observer, which hides the
 * loading indicator and opens a dialog or calls the share platform. The statistics result is
 * cached in statisticEntity and also read straight from the view model.
 */
package com.elrevex.minemodule.view.pass

import adapter.CoverPagerAdapter
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.entity.Share
import com.elrevex.minemodule.dialog.GoToUpdateMusicDialog
import com.elrevex.minemodule.entity.BatchCoverEntity
import com.elrevex.minemodule.entity.PassDetailStatisticEntity
import com.elrevex.minemodule.viewmodel.pass.PassDetailReversionViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.resourcelib.utils.loadImage
import com.elrevex.resourcelib.utils.shareMinProgram
import com.elrevex.resourcelib.utils.onEditPosterTextListener
import com.elrevex.resourcelib.utils.onBtnShareToMinProgramClickListener
import com.elrevex.resourcelib.utils.onBtnShareToWXCircleClickListener
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.ActivityProjectDetailBinding
import databinding.SharePassBinding
import popup.Popups
import transformer.CoverPageTransformer
import util.ArouterNavigator
import util.ShareHelper
import util.UrlUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class ProjectDetailActivity : BaseActivity<ActivityProjectDetailBinding>(), PlatformActionListener {

    /**
     * Created lazily by the first WeChat share and then reused by both the link and image share
     * paths, with this activity as its result listener.
     */
    private var platform: IPlatform? = null
    /**
     * Set in initView, so every method that runs after it can reach the view model; each call
     * stays null-safe.
     */
    private var viewModel: PassDetailReversionViewModel? = null

    // 当前 PASS 卡 ID
    private var specialId: String = ""

    private var specialName: String = ""

    // 封面列表
    private val batchCovers = mutableListOf<BatchCoverEntity>()

    private var coverAdapter: CoverPagerAdapter? = null

    /**
     * Latest statistics pushed by the observer; stays null until the first load returns, which the
     * sale page, poster and edit-scan paths must allow for.
     */
    private var statisticEntity: PassDetailStatisticEntity? = null

    override fun initView(): Boolean {
        // A missing intent, extras bundle or key all fall back to an empty string, so the field is
        // never null.
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        specialName = intent?.extras?.getString("specialName", "") ?: ""
        viewModel = ViewModelProvider(this)[PassDetailReversionViewModel::class.java]

        // Pads the top container by the status bar height so the content is not drawn under it.
        binding.constraintUrl.let { setViewPaddingStatus(it, this) }

        // Selected state is what a marquee-style TextView needs before it scrolls long album
        // names.
        binding.tvSpecialName.isSelected = true
        binding.tvTitle.text = Constants.passTitle()

        binding.btnBack.setOnClickListener { finish() }

        binding.btnRequestShare.setOnClickListener { requestShareInfo() }

        binding.btnScan.setOnClickListener { openScanWithPermission() }

        binding.btnArVideo.setOnClickListener { openArVideo() }

        binding.btnPassDetail.setOnClickListener { openPassDetail() }

        binding.btnAutoReply.setOnClickListener { openAutoReplySettings() }

        binding.btnSalePage.setOnClickListener { openSalePage() }

        binding.btnTotalIncome.setOnClickListener { openTotalIncome() }

        binding.btnTotalSale.setOnClickListener { openTotalSale() }

        binding.btnUserCount.setOnClickListener { openUserCount() }

        binding.btnMusicianPc.setOnClickListener { showGoToUpdateMusicDialog() }

        return true
    }

    /**
     * Only observers are registered here; the actual requests are sent from onResume, which runs
     * after this, so the first results always find an observer.
     */
    override fun initData() {

        registerState()
    }

    /**
     * Called on every onResume, so returning from a detail screen refreshes the counts and covers.
     */
    private fun loadData() {
        viewModel?.loadStatistics(specialId)
        viewModel?.loadBatchCovers(specialId)
    }

    private fun registerState() {

        // The third value picks the WeChat target: 0 shares to a friend, any other value shares to
        // Moments.
        viewModel?.getShareHeadImage()?.observe(this) { result ->
            hideLoading()
            shareToWeChat(result.first, result.second, isFriendShare = result.third == 0)
        }

        viewModel?.getWeiboShareImage()?.observe(this) { result ->
            ShareHelper.shareImage(
                this,
                result.first.first,
                result.first.second,
                result.second,
                result.third
            )
        }

        // Any error reported by the view model is shown as a toast; loading is not hidden here.
        viewModel?.getErrorMessage()?.observe(this) { message ->
            ToastUtils.showToast(applicationContext, message)
        }

        viewModel?.getStatistics()?.observe(this) { entity ->
            statisticEntity = entity
            // Each count is shown as the string the entity carries, with no formatting.
            binding.tvSpecialName.text = entity.specialName
            binding.tvOnlineCount.text = entity.packageOnlineRemainCount
            binding.tvOfflineCount.text = entity.packageOfflineRemainCount
            binding.tvTotalIncome.text = entity.totalIncome
            binding.tvSoldCount.text = entity.selledCount
            binding.tvCardUserCount.text = entity.hasCardUserCount
        }

        // The second value selects the flow: 0 shares as a mini program card, 1 edits the title
        // and downloads a head image for a link share, 2 opens the poster dialog; the third value
        // is the share dialog to close. These are the codes showShareDialog sends to
        // requestShareData.
        viewModel?.getSharePopupData()?.observe(this) { result ->
            hideLoading()
            val share = result.first
            val isWechat = result.second == 0
            val isContact = result.second == 1
            if (isWechat) {
                onBtnShareToMinProgramClickListener(share.img, share.title, 26) { title, popDialog ->
                    share.title = title
                    // The card bitmap is captured asynchronously; the share and the saved title
                    // are sent only once the capture returns, while the dialog below closes at
                    // once.
                    popDialog.captureMinProgramBitmap { bitmap ->
                        shareMinProgram(buildShareImgInfo(share, bitmap))
                        viewModel?.saveShareText(specialId, title)
                    }
                    result.third.dismiss()
                }
            } else if (isContact) {
                onBtnShareToWXCircleClickListener(share.img, share.title, 26) { title ->
                    share.title = title
                    // The link is rebuilt as the long share URL, replacing any short URL set by
                    // buildShare.
                    share.link = String.format(Constants.shareUrlFormat(), specialId, UserUtils.getLoginInfo()?.id, "")
                    showLoading()
                    // Loading stays up until the head-image observer above receives the result and
                    // hides it.
                    viewModel?.downloadShareHeadImage(this, share, 1)
                    result.third.dismiss()
                }
            } else if (result.second == 2) {
                showShareOwnDialog(share)
                result.third.dismiss()
            }
        }

        // 创建二维码
        viewModel?.createQrCode(String.format(Constants.shareUrlFormat(), specialId, UserUtils.getLoginInfo()?.id, ""))

        // 封面数据
        viewModel?.getBatchCovers()?.observe(this) { covers ->

            if (batchCovers.size > 0) {
                // Refilled in place because the adapter holds a reference to this list.
                batchCovers.clear()
            }
            batchCovers.addAll(covers)

            // Rebuilt on every cover result, which happens each onResume, so the pager gets a
            // fresh adapter and listener set.
            initCoverViewPager()

            // 找到 currentBatchFlag=true 的位置
            var targetPosition = 0

            var tempCount = 0

            // If several covers are flagged, the last one wins: for flags [false, true, true] the
            // pager ends on index 2 and tempCount is 2.
            batchCovers.forEachIndexed { index, cover ->
                if (cover.currentBatchFlag == true) {
                    targetPosition = index
                    tempCount = tempCount + 1
                    binding.vpCover.setCurrentItem(targetPosition)
                    binding.ivCover.loadImage(UrlUtils.imageUrl(cover.batchCover), blurRadius = 50)
                }
            }
            // With no flagged cover the blurred background falls back to the first cover; an empty
            // list leaves the background as it was.
            if (tempCount == 0 && batchCovers.size > 0) {
                binding.ivCover.loadImage(UrlUtils.imageUrl(batchCovers[0].batchCover), blurRadius = 50)
            }
        }

        // Fires after requestShareInfo asks for a short URL; the URL itself is read later by
        // resolveShareUrl.
        viewModel?.getShortUrl()?.observe(this) {
            hideLoading()
            showShareDialog()
        }

    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initData repeats the requests whenever the activity comes
        // back to the front.
        loadData()
    }

    private fun initCoverViewPager() {
        val adapter = CoverPagerAdapter(this, batchCovers)

        coverAdapter = adapter

        // Opens the cover web page for the tapped batch, built from specialId, the login user id
        // and that cover's batchNoStr.
        adapter.setOnItemClickListener { position ->
            val bundle = Bundle()
            var webUrl = String.format(Constants.coverWebUrlFormat(), specialId, UserUtils.getLoginInfo()?.id, batchCovers[position].batchNoStr)
            bundle.putString("webUrl", webUrl)
            ArouterNavigator.navigate("/app/WebActivity", bundle)
        }

        // 设置 ViewPager 间距
        binding.vpCover.pageMargin = 20

        // 设置预加载的页面数
        binding.vpCover.offscreenPageLimit = 3

        // 设置动画转换器
        binding.vpCover.setPageTransformer(true, CoverPageTransformer())

        // Forwards every touch on the surrounding container to the pager, so swipes on the area
        // around the narrow pager still turn pages; the pager's result is returned as the consumed
        // flag.
        binding.vpCoverContainer.setOnTouchListener { _, event ->
            binding.vpCover.dispatchTouchEvent(event)
        }

        binding.vpCover.adapter = adapter
        // Cleared first because this method runs on each reload; without it every reload would add
        // another listener.
        binding.vpCover.clearOnPageChangeListeners()
        binding.vpCover.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the blurred background in step with the swiped-to cover.
                binding.ivCover.loadImage(UrlUtils.imageUrl(batchCovers[position].batchCover), blurRadius = 50)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // ===================== 分享流程 =====================
    /**
     * 请求分享短链接，结果返回后展示分享弹窗
     */
    private fun requestShareInfo() {
        // Loading is hidden by the short-URL observer, which then opens the share dialog.
        showLoading()
        viewModel?.let {
            val issuerId = UserUtils.getLoginInfo()?.id
            var shareUrl = String.format(Constants.shareUrlFormat(), specialId, issuerId, "")
            it.createShortUrl(shareUrl)
        }
    }

    private fun openScanWithPermission() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // 0 已授权，1 被拒绝，2 需前往设置开启
        checkPermissions(permissions) { result ->
            when (result) {
                // Granted: opens the scanner for this card.
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("specialId", specialId)
                    startRoute("/CreatorModule/ScanActivity", bundle)
                }
                1 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    private fun openTotalIncome() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        startRoute("/MineModule/PassTotalIncomeActivity", bundle)
    }

    private fun openUserCount() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        ArouterNavigator.navigate("/MineModule/PassUserCountActivity", bundle)
    }

    private fun openTotalSale() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        ArouterNavigator.navigate("/MineModule/PassTotalSaleActivity", bundle)
    }

    private fun showGoToUpdateMusicDialog() {
        val goToUpdateMusicDialog = GoToUpdateMusicDialog(this)
        goToUpdateMusicDialog.setSureCallback {
            goToUpdateMusicDialog.dismiss()
            openScanAndEdit()
        }
        Popups.Builder(this)
            .asCustom(goToUpdateMusicDialog)
            .show()
    }

    private fun openArVideo() {

        // Returns silently when statistics have not loaded yet.
        val detailEntity = viewModel?.getStatistics()?.value ?: return

        // Status "1" blocks recording; status "3" sends arAuditUrl below, any other status sends
        // arVideoUrl.
        if ("1" == detailEntity.arAuditStatus) {
            ToastUtils.showToast(applicationContext, "视频审核中")
            return
        }

        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        checkPermissions(permissions) { result ->
            if (result == 0) {
                val bundle = Bundle()
                bundle.putString("specialId", specialId)
                // Stays empty when the chosen URL is null.
                var url = ""
                if ("3" == (viewModel?.getStatistics()?.value?.arAuditStatus)) {
                    viewModel?.getStatistics()?.value?.arAuditUrl?.let {
                        url = it
                    }
                } else {
                    viewModel?.getStatistics()?.value?.arVideoUrl?.let {
                        url = it
                    }
                }
                bundle.putString("arVideoURL", url)
                startRoute("/MineModule/ARVideoRecordActivity", bundle)
            } else if (result == 2) {
                ToastUtils.showToast(applicationContext, "已拒绝相机或存储权限,请前往系统设置给予权限！")
            }
        }
    }

    private fun openPassDetail() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        // Opens the detail screen on its first page.
        bundle.putInt("pageIndex", 0)
        bundle.putString("specialName", specialName)
        startRoute("/CreatorModule/PassDetailActivity", bundle)
    }

    private fun openSalePage() {
        // Only the exact string "false" blocks entry; while statistics are still null the web page
        // opens.
        if ("false" == statisticEntity?.salePageFlag) {
            ToastUtils.showToast(applicationContext, "您的营销页面正在生成中，请稍后尝试进入。")
        } else {
            val bundle = Bundle()
            var webUrl = String.format(Constants.passWebUrl(), specialId)
            bundle.putString("webUrl", webUrl)
            startRoute("/app/WebActivity", bundle)
        }
    }

    private fun openAutoReplySettings() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putString("specialName", specialName)
        bundle.putBoolean("fromPassDetail", true)
        // Before statistics load, hidden defaults to "true", so the card is passed as hidden.
        val hidden = viewModel?.getStatistics()?.value?.hidden ?: "true"
        bundle.putBoolean("isHidePass", "true" == hidden)
        startRoute("/ChatModule/AutoReplyMoreSettingActivity", bundle)
    }

    private fun openScanAndEdit() {

        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        checkPermissions(permissions) { result ->
            when (result) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("specialId", specialId)
                    // albumId is null when statistics have not loaded yet.
                    bundle.putString("albumId", statisticEntity?.albumId)
                    bundle.putBoolean("isGoToEdit", true)
                    startRoute("/CreatorModule/ScanActivity", bundle)
                }
                1 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    /**
     * Link share: ShareParams type 0 goes to a friend, 1 to Moments; the title is saved right
     * after the share is issued, whatever its outcome.
     */
    private fun shareToWeChat(share: Share, bitmap: Bitmap?, isFriendShare: Boolean) {
        if (platform == null) {
            platform = WeChat().initData(this).observe(this).setPlatFormActionListener(this)
        }
        platform?.share(ShareParams(share.title, UrlUtils.fullLink(share.link), share.desc, bitmap, if (isFriendShare) 0 else 1))
        viewModel?.saveShareText(specialId, share.title)
    }

    private fun shareImageToWeChat(share: Share, bitmap: Bitmap?, isFriendShare: Boolean, isShare: Boolean) {
        if (platform == null) {
            platform = WeChat().initData(this).observe(this).setPlatFormActionListener(this)
        }
        // Only the bitmap and target type are sent for an image share, with no title or link.
        platform?.shareImg(ShareParams(bitmap = bitmap, type = if (isFriendShare) 0 else 1))

        viewModel?.saveShareText(specialId, share.title)
    }

    /**
     * Reads statistics from the view model; missing values become empty strings. The "from
     * nickname" line goes into title and the "share PASS card" line into desc.
     */
    private fun buildShare(): Share {
        val shareUrl = resolveShareUrl()
        val nickName = viewModel?.getStatistics()?.value?.userInfo?.nickname ?: ""
        val desc = "来自：《${nickName}》数字音乐专辑"
        val img = viewModel?.getStatistics()?.value?.specialImg ?: ""
        val specialName = viewModel?.getStatistics()?.value?.specialName ?: ""
        val name = "分享音乐PASS卡《$specialName》"
        return Share(
            title = desc,
            img = img,
            link = shareUrl,
            desc = name
        )
    }

    private fun buildShareImgInfo(share: Share, bitmap: Bitmap?): ShareImgInfo {
        // Mini program page path carrying the card id and the sharing user's id; the share title
        // is used for both text fields.
        val path = String.format("/page/channel/channel?specialId=%s&share_url_user_uuid=%s", specialId, UserUtils.getLoginInfo()?.id)
        return ShareImgInfo(path, share.title, share.title, base64 = bitmap)
    }

    /**
     * Prefers the short URL; when it is null or empty, falls back to the long format URL with
     * specialId, user id and an empty third argument.
     */
    private fun resolveShareUrl(): String {
        val shareUrl = viewModel?.getShortUrl()?.value
        return if (TextUtils.isEmpty(shareUrl)) {
            val pId = UserUtils.getLoginInfo()?.id
            String.format(Constants.shareUrlFormat(), specialId, pId, "")
        } else {
            shareUrl ?: ""
        }
    }

    // ===================== 其他功能 =====================

    /**
     * 展示带二维码的 PASS 分享海报弹窗
     */
    private fun showShareOwnDialog(share: Share) {
        // Poster dialog: the items are added after show, which is possible because the dialog
        // refreshes from its item list.
        val dialog = CommonShareDialog(this@ProjectDetailActivity)
        dialog.setDismissOnClick(true)
        dialog.getItems().clear()
        dialog.refreshItems()
        Popups.Builder(this@ProjectDetailActivity)
            .setMaxHeight(-1)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(dialog).show()

        dialog.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        dialog.addItem(Pair(R.mipmap.ic_share_savle, "保存本地"))
        dialog.addItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))

        // Poster layout filled from the cached statistics; with nothing loaded the text views get
        // null and show nothing.
        val binding = SharePassBinding.inflate(layoutInflater)
        binding.tvSpecialName.text = statisticEntity?.specialName
        Glide.with(applicationContext).load(UrlUtils.imageUrl(statisticEntity?.specialImg)).into(binding.ivSpecialCover)
        binding.tvNickname.text = statisticEntity?.userInfo?.nickname
        binding.tvCardWish.text = statisticEntity?.cardWish
        binding.tvScanHint.text = "扫二维码\n打开" + statisticEntity?.specialName + "专辑"
        binding.tvTitle.text = share.title
        binding.btnClickEdit.setOnClickListener {
            // Edits the poster title in place; the same Share object carries the new title into
            // the later shares and saved text.
            onEditPosterTextListener(share.title, 36) { message ->
                share.title = message
                binding.tvTitle.text = message
            }
        }
        Glide.with(applicationContext).load(UrlUtils.imageUrl(statisticEntity?.userInfo?.avatarurl)).into(binding.ivAvatar)
        // Uses the bitmap made by createQrCode in registerState; null if it has not been produced.
        binding.ivQrCode.setImageBitmap(viewModel?.getQrCode()?.value)

        dialog.setShareLayout(binding.root)
        dialog.setTitle("分享PASS")
        dialog.setItemClickListener { position ->
            when (position) {
                0 -> {
                    // The edit button and the title background are hidden before capture so they
                    // are not drawn into the poster image; each branch repeats this.
                    binding.btnClickEdit.visibility = View.GONE
                    binding.tvTitle.background = null
                    dialog.captureShareImage {
                        shareImageToWeChat(share, it, true, true)
                    }
                    dialog.dismiss()
                }
                1 -> {
                    binding.btnClickEdit.visibility = View.GONE
                    binding.tvTitle.background = null
                    dialog.captureShareImage {
                        shareImageToWeChat(share, it, false, true)
                    }
                    dialog.dismiss()
                }
                2 -> {
                    binding.btnClickEdit.visibility = View.GONE
                    binding.tvTitle.background = null
                    dialog.captureShareImage { bitmap ->
                        if (bitmap == null) return@captureShareImage
                        // Weibo path: bitmap to compressed file path, then to bytes, then shared;
                        // a null bitmap or null bytes stops the chain quietly, and the dialog
                        // stays open.
                        viewModel?.compressBitmap(bitmap) { path ->
                            viewModel?.loadImageBytes(BaseApplication.getInstance(), path) { bytes ->
                                if (bytes == null) return@loadImageBytes
                                ShareHelper.shareImage(this@ProjectDetailActivity, "", "", "", bytes)
                                viewModel?.saveShareText(specialId, binding.tvTitle.text.toString())
                            }
                        }
                    }
                }
                3 -> {
                    binding.btnClickEdit.visibility = View.GONE
                    binding.tvTitle.background = null
                    dialog.captureShareImage { bitmap ->
                        if (bitmap == null) return@captureShareImage
                        // Save path: the dialog closes only after a non-null capture, and the file
                        // is written off the main thread.
                        dialog.dismiss()
                        saveBitmapToAlbum(bitmap)
                    }
                    // Runs as soon as the item is tapped, not after the capture, so the title is
                    // saved even when the capture yields no bitmap.
                    viewModel?.saveShareText(specialId, binding.tvTitle.text.toString())
                }
                4 -> {
                    copyToClipboard(applicationContext, share.link)
                    ToastUtils.showToast(applicationContext, "已复制到剪切板")
                }
            }
        }
    }

    /**
     * 在工作线程中将图片保存到相册
     */
    private fun saveBitmapToAlbum(bitmap: Bitmap) {
        // File I/O runs on a plain background thread; saveBitmapToFile posts its toasts back to
        // the main looper.
        Thread { saveBitmapToFile(bitmap, this) }.start()
    }

    /**
     * 通知媒体库扫描新文件
     */
    private fun notifyMediaScanner(file: File) {
        try {
            // Asks the media scanner to index the file so it shows in the gallery; any failure is
            // printed and ignored.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Main share dialog with no preview layout; items 0, 1 and 3 request share data with codes 0,
     * 1 and 2 and keep loading up until the popup-data observer hides it.
     */
    private fun showShareDialog() {
        val dialog = CommonShareDialog(this@ProjectDetailActivity)
        dialog.setDismissOnClick(true)
        dialog.getItems().clear()
        dialog.refreshItems()
        Popups.Builder(this@ProjectDetailActivity)
            .setMaxHeight(-1)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(dialog).show()

        dialog.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        dialog.addItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        dialog.addItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
        dialog.setShareLayout(null)
        dialog.setTitle("分享PASS")
        dialog.setItemClickListener { position ->
            val share = buildShare()
            when (position) {
                0 -> {
                    showLoading()
                    viewModel?.requestShareData(specialId, share, 0, dialog)
                }
                1 -> {
                    showLoading()
                    viewModel?.requestShareData(specialId, share, 1, dialog)
                }
                2 -> {
                    // Weibo text: a fixed description plus the short or long share URL, sent with
                    // the cover image URL to loadShareText.
                    val sharedTxt = resolveShareUrl()
                    viewModel?.let {
                        val coverUrl = it.getStatistics()?.value?.specialImg ?: ""
                        val title = it.getStatistics()?.value?.specialName ?: ""
                        val nickName = it.getStatistics()?.value?.userInfo?.nickname ?: ""
                        val desc = "分享音乐PASS卡《${title}》来自：《${nickName}》的数字音乐专辑，想试听Ta的专辑？戳"
                        it.loadShareText(coverUrl, desc, "", sharedTxt)
                    }
                }
                3 -> {
                    showLoading()
                    viewModel?.requestShareData(specialId, share, 2, dialog)
                }
                4 -> {
                    // share.link is the URL from resolveShareUrl.
                    copyToClipboard(applicationContext, share.link)
                    ToastUtils.showToast(applicationContext, "已复制到剪切板")
                }
            }
        }
    }

    /**
     * Share results from the platform are received but not acted on.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun createBinding(): ActivityProjectDetailBinding {
        return ActivityProjectDetailBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * 保存图片到外部存储
         */
        private fun saveBitmapToFile(bitmap: Bitmap, activity: ProjectDetailActivity) {
            // Target folder under DCIM on external storage; mkdirs is attempted only when it is
            // missing, and its result is not checked.
            val dirPath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs()
            // File name carries the current time in milliseconds, so repeated saves produce
            // different files.
            val fileName = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_${Date().time}.png"
            try {
                // PNG is lossless, so the quality value 100 does not change the output; use closes
                // the stream even when compress throws.
                FileOutputStream(fileName).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
                activity.notifyMediaScanner(File(fileName))

                // Toasts are posted to the main looper because this runs on the worker thread from
                // saveBitmapToAlbum.
                Handler(Looper.getMainLooper()).post {
                    showSavedToast(activity)
                }
            } catch (e: Exception) {
                // A failed write logs and shows a failure toast.
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(activity, "保存失败！", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * 弹出提示：已保存到相册
         */
        private fun showSavedToast(activity: ProjectDetailActivity) {
            // Called on the main thread through the handler post in saveBitmapToFile.
            Toast.makeText(activity, "已保存到相册！", Toast.LENGTH_SHORT).show()
        }
    }
}
