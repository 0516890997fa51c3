package com.elrevex.artistmodule.view.dynamic

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.entity.ItemTypePriceInfo
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.SubscribeCreatorDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valmelio.commonlibrary.base.BaseApplication
import he.DynamicDialogBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import am.XPopup
import nm.RefreshLayout
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import td.DynamicDetailActivityBinding
import td.DynamicDetailBinding
import zk.DensityUtils

class DynamicDetailActivity: BaseActivity<DynamicDetailActivityBinding>(), OnLoadMoreListener,
    OnRefreshListener, PlatformActionListener {
    private var isFirstLoad: Boolean = false
    private var binding: DynamicDetailBinding? = null
    private lateinit var commentBinding: DynamicDialogBinding
    private lateinit var commentAdapter: DynamicCommentAdapter
    private var commentPage: Int = 0
    private var viewModel: DynamicDetailViewModel? = null
    var platform: IPlatform? = null
    private var isFromMineModule: Boolean = false
    private var hasDataChanged: Boolean = false

    private val alpha = DensityUtils.dp2px(16f, BaseApplication.holder.getInstance())
    private val statusBarHeightDp = DensityUtils.getStatusBarHeight(BaseApplication.holder.getInstance())
    private var dynamicId: String? = null
    private var replyText: String? = null
    private val imageUrls = arrayListOf<String>()
    private val commentList = arrayListOf<ItemDynamicCommentInfo>()
    private var isRefreshing: Boolean = true
    private var commentCount = 1 // 评论第几页，从 1 开始
    private var pageSize = 10 // 每页条数
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun openSubscribeDialog(status: CreatorSubscribeEntity) {
        // No dialog opens until the creator action has loaded a user id, because the order needs
        // the owner id.
        val ownerUserID = viewModel?.getCreatorAction()?.value?.userId ?: return
        val subscribeDialog = SubscribeCreatorDialog(this)
        subscribeDialog.setOnConfirmListener { selectedIndex: Int, autoRenew: Boolean ->
            val type = when (selectedIndex) {
                0 -> "month"
                1 -> "quarter"
                2 -> "year"
                else -> ""
            }
            // 创建订单
            showLoadingDialog()
            // Without a login the buyer id is sent as an empty string rather than skipping the
            // request.
            viewModel?.createSubscribeOrder(
                UserUtils.getLoginInfo()?.id ?: "",
                ownerUserID,
                type,
                autoRenew
            )
        }
        XPopup.Builder(this@DynamicDetailActivity)
            .s(-1)
            .n(false)
            .p(true)
            .h(true)
            .asCustom(subscribeDialog)
            .show()
        val typeList = arrayListOf<Int>()

        // Only offered types with a price are listed; their index is recorded in typeList
        fun parseSubscribePrice(info: ItemTypePriceInfo?, type:Int): Pair<String, String>? {
            return if (
                info != null &&
                info.price != null &&
                info.open_status == "1"
            ) {
                val price = info.price ?: ""
                val avgPrice = info.avg_price ?: ""
                typeList.add(type)
                price to avgPrice
            }
            else {
                null
            }
        }

        // Called in month, quarter, year order, so typeList ends up in ascending order. A period
        // that is not offered stays null and is left out of typeList.
        val month = status.monthInfo.let {
            parseSubscribePrice(it, 0)
        }
        val quarter = status.quarterInfo.let {
            parseSubscribePrice(it, 1)
        }
        val year = status.yearInfo.let {
            parseSubscribePrice(it, 2)
        }
        subscribeDialog.bindSubscribeTypes(typeList, month, quarter, year)
    }

    private fun sendComment(payrollId: String, payAmount: String) {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.createAlipayOrder(loginInfo.id, payrollId, payAmount)
    }

    /**
     * 跳转支付页面
     */
    private fun openPayPage(tradeNo: String, orderNo: String) {
        // If no user is logged in, the template writes the literal text "null" for userUuid.
        // tradeNo is sent as totalAmount and orderNo as buyOrder.
        val pageUrl =
            "page/appPay/appPay?from=APP&userUuid=${UserUtils.getLoginInfo()?.id}&payOS=android&totalAmount=$tradeNo&buyOrder=$orderNo&mothod=subscription&targetSys=WXPay"
        MiniProgramLauncher.launch(BaseApplication.holder.getInstance(), pageUrl)
    }

    private fun openWebPage(pageUrl: String, creatorId: String) {
        val bundle = Bundle().apply {
            // The format's third argument is always filled with an empty string.
            putString("webUrl", String.format(Constants.SUBSCRIBE_HERE_URL, pageUrl, creatorId, ""))
        }
        navigateTo("/app/WebActivity", bundle)
    }

    private fun onCreatorClick(view: View) {
        viewModel?.getCreatorAction()?.value?.userId?.let {
            openArtistInfo(it)
        }
    }

    private fun openArtistInfo(currentQueryUserID: String) {
        val bundle = Bundle().apply {
            putString("queryUserID", currentQueryUserID)
        }
        navigateTo("/ArtistModule/ArtistInfoPageActivity", bundle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // commentCount is the 1-based comment page. It is advanced before loadComments so the
        // request asks for the new page.
        isRefreshing = false
        commentCount++
        loadComments()
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // Compressing and writing the file run off the main thread; only the toast returns to it.
        Thread {
            writeBitmapToFile(bitmap, this)
        }.start()
    }

    companion object {

        private fun writeBitmapToFile(bitmap: Bitmap, activity: DynamicDetailActivity) {
            val bos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            // The file name uses the current epoch milliseconds, so saves made in different
            // milliseconds never overwrite each other.
            val filePath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + Date().time + ".png"
            val saveDir = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            val file = File(saveDir)

            // The directory must exist before FileOutputStream opens the path, or opening the
            // stream fails.
            if (!file.exists()) {
                file.mkdirs()
            }

            val fos = FileOutputStream(filePath)
            fos.write(bos.toByteArray())
            fos.flush()
            fos.close()
            bos.close()
            activity.scanMediaFile(File(filePath))
            // The toast touches UI, so it is posted to the main looper from the worker thread.
            Handler(Looper.getMainLooper()).post {
                showSaveSuccessToast(activity)
            }
        }

        private fun onRelayDynamicTouch(
            binding: DynamicDetailBinding,
            it: View?,
            event: MotionEvent
        ): Boolean {
            // On ACTION_UP the touch is forwarded as a click on relayArea. Returning false leaves
            // the event unconsumed, so the touched view keeps its own handling.
            when(event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.relayArea.performClick()
                }
            }
            return false
        }

        private fun onRelayPersonalTouch(
            binding: DynamicDetailBinding,
            v: View?,
            event: MotionEvent
        ): Boolean {
            when(event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.relayArea.performClick()
                }
            }
            return false
        }

        private fun onHeadImageClick(
            canViewDirectly: Boolean,
            activity: DynamicDetailActivity,
            ownerUserID: String,
            headView: DynamicDetailBinding,
            imgUrl: String,
            it: View
        ) {
            // Without a subscription, other users' images open in the preview page instead of the viewer
            if (!canViewDirectly &&
                activity.viewModel?.getSubscribeState()?.value?.first?.subStatus != "true" &&
                ownerUserID != UserUtils.getLoginInfo()?.id
            ) {
                // A business_status of "updating" is passed to the preview page as isUpdating.
                val isTerminated = activity.viewModel?.getSubscribeState()?.value?.first?.business_status == "updating"
                // A single head image is sent with index 0 and one status entry of 1. Request code
                // 99 is the same one the image-list path uses.
                activity.navigateForResult("/ArtistModule/DynamicImgPreviewActivity", Bundle().apply {
                    putString("ownerUserID", activity.viewModel?.getCreatorAction()?.value?.userId)
                    putInt("defaultImgIndex", 0)
                    putStringArrayList("imgDataList", arrayListOf(imgUrl))
                    putIntegerArrayList("statusList", arrayListOf(1))
                    putBoolean("isUpdating", isTerminated)
                }, 99)
            } else {
                XPopup.Builder(activity)
                    .asImageViewer(
                        headView.headImage,
                        0,
                        listOf(imgUrl),
                        { popupView: ImageViewerPopupView, position: Int ->
                            onImageClick(popupView, position)
                        },
                        SmartGlideImageLoader()
                    )
                    .setLongPressListener { view, position ->
                        onImageLongPress(
                            activity,
                            imgUrl,
                            view,
                            position
                        )
                    }
                    .isShowSaveButton(false)
                    .show()
            }
        }

        private fun updateImageSrcView(
            activity: DynamicDetailActivity,
            popupView: ImageViewerPopupView,
            index: Int
        ) {
            // This assumes every child of imageContainer is a ConstraintLayout whose first child
            // is the ImageView; any other layout makes these casts throw. It keeps the viewer's
            // source view matched to the page being shown.
            val view = activity.binding?.imageContainer?.getChildAt(index)
            popupView.updateSrcView((view as ConstraintLayout).getChildAt(0) as ImageView)
        }


        private fun playCreatorVideo(
            activity: DynamicDetailActivity,
            isFullVideo: Boolean,
            item: ItemCreatorAction?
        ) {
            // The full URL or the preview URL is chosen by isFullVideo, and a missing URL becomes
            // an empty string.
            VideoPlayerManager.getInstance().setVideoView(activity.binding?.videoContainer).startPlay(
                activity,
                (if (isFullVideo) {
                    item?.videoUrl
                } else {
                    item?.videoPreviewUrl
                }) ?: ""
            )
        }

        private fun onImageItemClick(
            activity: DynamicDetailActivity,
            ownerUserID: String,
            imgs: List<String>,
            item: ItemCreatorAction?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // When contentStatus is "0", the viewer opens without checking the subscription or the
            // owner.
            if ("0" == activity.viewModel?.getCreatorAction()?.value?.contentStatus) {
                XPopup.Builder(activity)
                    .asImageViewer(
                        view.findViewById<ImageView>(R.id.item_img),
                        position,
                        imgs,
                        { popupView: ImageViewerPopupView, index: Int ->
                            updateImageSrcView(activity, popupView, index)
                        },
                        SmartGlideImageLoader()
                    )
                    .setLongPressListener { view, position ->
                        onImageItemLongPress(
                            activity,
                            imgs,
                            view,
                            position
                        )
                    }
                    .isShowSaveButton(false)
                    .show()
            } else {
                // The viewer also opens for subscribers and for the owner of the content. Everyone
                // else goes to the preview page.
                if (activity.viewModel?.getSubscribeState()?.value?.first?.subStatus == "true" || ownerUserID == UserUtils.getLoginInfo()?.id) {
                    XPopup.Builder(activity)
                        .asImageViewer(
                            view.findViewById<ImageView>(R.id.item_img),
                            position,
                            imgs,
                            { popupView: ImageViewerPopupView, index: Int ->
                                updateImageSrcView(
                                    activity,
                                    popupView,
                                    index
                                )
                            },
                            SmartGlideImageLoader()
                        )
                        .setLongPressListener { view, position ->
                            onImageItemLongPress(
                                activity,
                                imgs,
                                view,
                                position
                            )
                        }
                        .isShowSaveButton(false)
                        .show()
                } else {
                    // The preview page gets every image URL plus the per-image status list,
                    // starting at the tapped position.
                    activity.navigateForResult("/ArtistModule/DynamicImgPreviewActivity", Bundle().apply {
                        putString("ownerUserID", activity.viewModel?.getCreatorAction()?.value?.userId)
                        putInt("defaultImgIndex", position)
                        putStringArrayList("imgDataList", activity.imageUrls)
                        putIntegerArrayList("statusList", item?.picContentStatusList)
                        putBoolean("isUpdating", activity.viewModel?.getSubscribeState()?.value?.first?.business_status == "updating")
                    }, 99)
                }
            }
        }

        private fun onEditorAction(
            activity: DynamicDetailActivity,
            v: TextView,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            var handle = false
            // A hardware Enter key counts only on ACTION_DOWN, so one press submits once rather
            // than again on key up.
            if (keyCode == EditorInfo.IME_ACTION_SEND || keyCode == EditorInfo.IME_ACTION_DONE || keyCode == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                handle = true
                activity.submitComment()
            }
            // Returning true consumes the action so the editor does not also run its default
            // handling.
            return handle
        }
    }
}
