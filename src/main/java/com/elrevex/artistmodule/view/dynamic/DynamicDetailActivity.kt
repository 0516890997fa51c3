/*
 * Shows one creator post in a detail screen: a header with text, images, video or a reposted
 * source, above a paged comment list with pull-to-refresh and load-more. Requests go through
 * DynamicDetailViewModel, and the observers registered in initData write results into the header
 * binding, mBinding and the commentList behind commentAdapter. Adapter positions include the
 * header row, so comment handlers subtract headerLayoutCount before indexing commentList. Most
 * access checks combine three conditions: the viewer owns the post, contentStatus is "0", or the
 * subscribe state's subStatus is "true". Leaving through back, or after a delete, can post an
 * EventBus JSInterfaceEvent so the opening list can update its row.
 */
package com.elrevex.artistmodule.view.dynamic

import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.addUrlZipParams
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
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import td.DynamicDetailActivityBinding
import td.DynamicDetailBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import org.greenrobot.eventbus.EventBus
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.TimeHelp
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.recyclerview.widget.GridLayoutManager
import com.elrevex.artistmodule.R.layout
import com.elrevex.resourcelib.R.color
import fe.MultiImageAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.core.content.ContextCompat
import com.elrevex.artistmodule.entity.RetweetInfo
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import java.util.ArrayList
import android.view.TextureView
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.util.KeyboardUtils
import com.chinaums.pppay.unify.UnifyPayRequest
import com.chinaums.pppay.unify.UnifyPayPlugin
import share.ShareHelper
import android.content.Intent
import android.net.Uri
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import vw.b_2
import com.elrevex.artistmodule.dialog.dynamic.ReportDynamicDialog
import com.elrevex.resourcelib.platform.PlatformResp
import com.alibaba.android.arouter.launcher.ARouter

class DynamicDetailActivity: BaseActivity<DynamicDetailActivityBinding>(), OnLoadMoreListener,
    OnRefreshListener, PlatformActionListener {
    /**
     * Read only in onResume, where it gates the one-time payment status query and is cleared once
     * that query is sent.
     */
    private var isFirstLoad: Boolean = false
    /**
     * Header view binding, inflated lazily the first time setDynamicDetailInfo runs and then added
     * as the comment adapter's header. It is null before that, so header methods either return
     * early or use safe calls.
     */
    private var binding: DynamicDetailBinding? = null
    /**
     * Assigned in initImageGrid and set as the adapter of the header's image grid. Being lateinit,
     * it must not be read before initImageGrid has run at least once.
     */
    private lateinit var commentBinding: DynamicDialogBinding
    /**
     * Created once in setDynamicDetailInfo behind an isInitialized check. Observers in initData
     * read headerLayoutCount from it, and the ?. calls do not guard a lateinit property, so
     * comment results must not arrive before the adapter exists.
     */
    private lateinit var commentAdapter: DynamicCommentAdapter
    /**
     * Page number sent with every comment request. The comment error observer resets it to 0 after
     * a failed refresh, or steps it back one page after a failed load-more, never below 0.
     */
    private var commentPage: Int = 0
    private var viewModel: DynamicDetailViewModel? = null
    /**
     * Created lazily by the first shareToWeChat call and reused after that, with this activity
     * registered as its action listener.
     */
    var platform: IPlatform? = null
    /**
     * Taken from the "fromMineModule" intent extra. It picks the event name posted when the post
     * turns out deleted and lets onBackPressed skip the refresh event.
     */
    private var isFromMineModule: Boolean = false
    /**
     * Taken from the "needCallBack" extra. When true, the deleted-post path and onBackPressed post
     * EventBus events so the caller can update its row.
     */
    private var hasDataChanged: Boolean = false

    /**
     * 16dp converted to pixels once, at construction, using the application instance rather than
     * this activity.
     */
    private val alpha = DisplayUtils.convertDp2Pixel(16f, BaseApplication.holder.getInstance())
    private val statusBarHeightDp = DisplayUtils.getStatusHeight(BaseApplication.holder.getInstance())
    private var dynamicId: String? = null
    /**
     * Last hint text passed into refreshCommentItem. onBackPressed sends it under the
     * "commentCount" key.
     */
    private var replyText: String? = null
    /**
     * Filled in place by initImageGrid with clear and addAll, never replaced. The multi-image
     * preview route also passes this list as imgDataList, so both see the pictures of the last
     * grid build.
     */
    private val imageUrls = arrayListOf<String>()
    /**
     * Backing data of commentAdapter. The element for adapter position p is commentList[p -
     * headerLayoutCount]; with one header, position 3 maps to index 2.
     */
    private val commentList = arrayListOf<ItemDynamicCommentInfo>()
    /**
     * Decides how the next dtlCommentInfo result is applied: true replaces commentList, false
     * appends to it. onLoadMore sets it to false; refresh, a posted comment and a failed pin set
     * it to true.
     */
    private var isRefreshing: Boolean = true
    /**
     * onLoadMore increments this before loading comments, and onRefresh resets it to 1.
     * finishRefreshState compares it with commentPage to decide whether load-more stays enabled.
     */
    private var commentCount = 1 // 评论第几页，从 1 开始
    private var pageSize = 10 // 每页条数
    /**
     * Main-looper handler that schedules the delayed finish when setDynamicDetailInfo finds the
     * post deleted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Opens the subscription picker for the post's creator, then fills in its price rows. It does
     * nothing if the creator's userId is not loaded yet. On confirm, index 0, 1 or 2 maps to
     * "month", "quarter" or "year", and any other index maps to an empty type. A loading dialog is
     * shown before createSubscribeOrder is sent with the login id (empty if logged out), the
     * creator id, the type and the auto-renew flag; the outcome comes back through the order
     * observers in initData.
     */
    private fun openSubscribeDialog(status: CreatorSubscribeEntity) {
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
            viewModel?.createSubscribeOrder(
                UserUtils.getLoginInfo()?.id ?: "",
                ownerUserID,
                type,
                autoRenew
            )
        }
        // The dialog is shown here, before bindSubscribeTypes runs further down, so the price data
        // reaches a dialog that is already on screen.
        XPopup.Builder(this@DynamicDetailActivity)
            .s(-1)
            .n(false)
            .p(true)
            .h(true)
            .asCustom(subscribeDialog)
            .show()
        // Collects the indices of the offered periods in the order they are checked. For example,
        // if only monthly and yearly are open, typeList becomes [0, 2] and quarter stays null.
        val typeList = arrayListOf<Int>()

        // Only offered types with a price are listed; their index is recorded in typeList
        fun parseSubscribePrice(info: ItemTypePriceInfo?, type:Int): Pair<String, String>? {
            // A period is offered only when info and price are non-null and open_status is exactly
            // "1"; a null avg_price becomes an empty string. The call also appends the type to
            // typeList, so the three calls below must keep the month, quarter, year order for
            // typeList to stay ascending.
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

        // let is used without ?., so a null monthInfo still reaches parseSubscribePrice, which
        // returns null and records nothing.
        val month = status.monthInfo.let {
            parseSubscribePrice(it, 0)
        }
        val quarter = status.quarterInfo.let {
            parseSubscribePrice(it, 1)
        }
        val year = status.yearInfo.let {
            parseSubscribePrice(it, 2)
        }
        // Hands the dialog the offered indices together with a price/average pair for each period,
        // or null for each period that is not offered.
        subscribeDialog.bindSubscribeTypes(typeList, month, quarter, year)
    }

    /**
     * Returns quietly when no user is logged in. Otherwise it calls createAlipayOrder with the
     * user's id, the payroll id and the amount.
     */
    private fun sendComment(payrollId: String, payAmount: String) {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.createAlipayOrder(loginInfo.id, payrollId, payAmount)
    }

    /**
     * 跳转支付页面
     */
    private fun openPayPage(tradeNo: String, orderNo: String) {
        // Builds the mini program page path. tradeNo goes into the totalAmount parameter and
        // orderNo into buyOrder. With no login, string interpolation writes null into userUuid.
        val pageUrl =
            "page/appPay/appPay?from=APP&userUuid=${UserUtils.getLoginInfo()?.id}&payOS=android&totalAmount=$tradeNo&buyOrder=$orderNo&mothod=subscription&targetSys=WXPay"
        MiniProgramLauncher.launch(BaseApplication.holder.getInstance(), pageUrl)
    }

    private fun openWebPage(pageUrl: String, creatorId: String) {
        val bundle = Bundle().apply {
            // SUBSCRIBE_HERE_URL is filled with the page URL, the creator id and an empty third
            // argument, and the result is opened in the web activity under "webUrl".
            putString("webUrl", String.format(Constants.SUBSCRIBE_HERE_URL, pageUrl, creatorId, ""))
        }
        openNewActivity("/app/WebActivity", bundle)
    }

    /**
     * Opens the creator's profile page, or does nothing while the creator action or its userId is
     * still null.
     */
    private fun onCreatorClick(view: View) {
        viewModel?.getCreatorAction()?.value?.userId?.let {
            openArtistInfo(it)
        }
    }

    private fun openArtistInfo(currentQueryUserID: String) {
        val bundle = Bundle().apply {
            putString("queryUserID", currentQueryUserID)
        }
        openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
    }

    /**
     * Switches to append mode and advances commentCount before loading the next batch; the result
     * is appended by the dtlCommentInfo observer.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        commentCount++
        loadComments()
    }

    /**
     * Runs the encoding and the file write on a new thread so the main thread is not blocked. The
     * thread keeps a reference to the activity until it finishes, and the success toast is posted
     * back to the main looper.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        Thread {
            writeBitmapToFile(bitmap, this)
        }.start()
    }

    companion object {

        /**
         * Compresses the bitmap to PNG in memory first. PNG is lossless, so the quality argument
         * has no effect. The file goes under DCIM/amber on external storage and is named by the
         * current time in milliseconds.
         */
        private fun writeBitmapToFile(bitmap: Bitmap, activity: DynamicDetailActivity) {
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val filePath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + Date().time + ".png"
            val saveDir = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            val file = File(saveDir)

            // The result of mkdirs is not checked. If the folder cannot be created, the
            // FileOutputStream below throws, and the catch block handles it.
            if (!file.exists()) {
                file.mkdirs()
            }

            // On any write failure the stack trace is printed, the buffer is closed and the method
            // returns, so no media scan and no toast happen. use closes the file stream on both
            // paths.
            try {
                FileOutputStream(filePath).use { fos ->
                    fos.write(bos.toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bos.close()
                return
            }
            // After a successful write, the file is announced to the media scanner and the toast
            // is posted to the main thread, because this method runs on the background thread.
            bos.close()
            activity.scanMediaFile(File(filePath))
            Handler(Looper.getMainLooper()).post {
                showSaveSuccessToast(activity)
            }
        }

        /**
         * Touch listener for the reposted post's multi-image grid. An ACTION_UP is turned into a
         * click on relayArea, so tapping the grid acts like tapping the card. Returning false
         * leaves the event unconsumed, so the RecyclerView still handles its own touch.
         */
        private fun onRelayDynamicTouch(
            binding: DynamicDetailBinding,
            it: View?,
            event: MotionEvent
        ): Boolean {
            when(event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.relayArea.performClick()
                }
            }
            return false
        }

        /**
         * Same forwarding as onRelayDynamicTouch, used for the grid of a reposted personal post:
         * an ACTION_UP clicks relayArea, and false lets the grid keep the event.
         */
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

        /**
         * The viewer branch below opens the single header image in an XPopup viewer, animating
         * from headImage, with the save button hidden and long-press delegated to
         * onImageLongPress.
         */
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
                // isTerminated is true only when business_status is "updating", and it is passed
                // on as isUpdating. The preview receives one URL, index 0 and a status list of
                // [1]. Request code 99 comes back to onActivityResult, which reloads when the
                // result carries needRefresh.
                val isTerminated = activity.viewModel?.getSubscribeState()?.value?.first?.business_status == "updating"
                activity.navigateForResult("/ArtistModule/DynamicImgPreviewActivity", Bundle().apply {
                    putString("ownerUserID", activity.viewModel?.getCreatorAction()?.value?.userId)
                    putInt("defaultImgIndex", 0)
                    putStringArrayList("imgDataList", arrayListOf(imgUrl))
                    putIntegerArrayList("statusList", arrayListOf(1))
                    putBoolean("isUpdating", isTerminated)
                }, 99)
            } else {
                // This path is taken when canViewDirectly is true, when the viewer is subscribed,
                // or when the viewer owns the post.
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

        /**
         * While the viewer pages, this points the popup's source view at the index-th thumbnail so
         * the close animation returns to the right image. Each child of imageContainer must be a
         * ConstraintLayout whose first child is an ImageView; an index with no child fails in the
         * cast.
         */
        private fun updateImageSrcView(
            activity: DynamicDetailActivity,
            popupView: ImageViewerPopupView,
            index: Int
        ) {
            val view = activity.binding?.imageContainer?.getChildAt(index)
            popupView.updateSrcView((view as ConstraintLayout).getChildAt(0) as ImageView)
        }


        /**
         * Binds the header's videoContainer to the shared player and starts either the full video
         * or the preview, depending on isFullVideo. A missing URL is passed as an empty string.
         */
        private fun playCreatorVideo(
            activity: DynamicDetailActivity,
            isFullVideo: Boolean,
            item: ItemCreatorAction?
        ) {
            VideoPlayerManager.getInstance().setVideoView(activity.binding?.videoContainer).startPlay(
                activity,
                (if (isFullVideo) {
                    item?.videoUrl
                } else {
                    item?.videoPreviewUrl
                }) ?: ""
            )
        }

        /**
         * Decides how a tapped picture in the grid opens. Posts with contentStatus "0" open in the
         * viewer for everyone. Other posts open in the viewer only for subscribers or the owner,
         * and everyone else gets the preview activity.
         */
        private fun onImageItemClick(
            activity: DynamicDetailActivity,
            ownerUserID: String,
            imgs: List<String>,
            item: ItemCreatorAction?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Both viewer branches pass the tapped ImageView (R.id.item_img) and the position, so
            // the viewer opens on the tapped picture and updateImageSrcView keeps the return
            // animation in step.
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
                    // The preview starts at the tapped position and carries the whole imageUrls
                    // list with the per-picture status list, plus isUpdating when business_status
                    // is "updating". Request code 99 ends in onActivityResult.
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

        /**
         * Handles the send, done and search IME actions, and a hardware Enter key. It returns
         * true, so the keyboard action counts as consumed.
         */
        private fun onEditorAction(
            activity: DynamicDetailActivity,
            v: TextView,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            var handle = false
            // For Enter, only ACTION_DOWN matches, so a single key press submits once rather than
            // again on key-up.
            if (keyCode == EditorInfo.IME_ACTION_SEND || keyCode == EditorInfo.IME_ACTION_DONE || keyCode == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                handle = true
                activity.submitComment()
            }
            return handle
        }
    }

    // members from DynamicDetailActivity.2.kt

    var headerOffset = 0f
    var headerHeight = 0

    /**
     * Switches the relay card between its content views by card code. Code 0 shows only the card,
     * 1 the single image, 2 the multi-image grid, 3 the video card, 5 the delete status and 6
     * typeMusicContent. Any other code hides the card and shows the delete status.
     */
    fun updateCardVisibility(detailBinding: DynamicDetailBinding, cardType: Int) {

        when (cardType) {
            1 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.VISIBLE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            2 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.VISIBLE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            3 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.VISIBLE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            0 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }

            6 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.VISIBLE
            }
            5 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.VISIBLE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            else -> {
                // Every code not listed above, for example 4, ends here.
                detailBinding.itemRelayCard.visibility = View.GONE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.VISIBLE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
        }
    }

    /**
     * Applies a freshly loaded post to the screen. A deleted post only triggers a toast, an
     * optional event and a delayed finish. Otherwise it sets the title buttons, builds the header
     * once, syncs like state, builds the comment adapter once and requests comments.
     */
    fun setDynamicDetailInfo(itemData: ItemCreatorAction?) {
        // The return below comes before any view is touched, so nothing is bound for a deleted
        // post.
        if ("true" == itemData?.notExists) {
            ToastUtils.showToast(applicationContext, "该动态已被删除~")
            // 如果已修改过数据，发送更新数据eventbus
            if (hasDataChanged) {
                // The row position comes from the "position" extra (-1 when missing) and is sent
                // as text. The event name depends on whether the screen was opened from the mine
                // module.
                EventBus.getDefault().post(
                    JSInterfaceEvent(if (isFromMineModule) "delete_my_dynamic" else "delete_dynamic", 
                        intent?.extras?.getInt("position", -1)?.toString() ?: "-1")
                )
            }
            // 延迟 200ms 再关闭页面
            mainHandler.postDelayed({ finish() }, 200)
            return
        }
        // Sharing is offered only when auditStatus is "1" and contentStatus is "0".
        mBinding.btnTitleShare.visibility =
            if ("1" == itemData?.auditStatus && "0" == itemData?.contentStatus) View.VISIBLE else View.GONE
        // Delete shows only for the post's author. A logged-out user is compared as an empty id,
        // which never equals a non-null userId.
        mBinding.btnTitleDel.visibility =
            if ((UserUtils.getLoginInfo()?.id ?: "") == itemData?.userId) View.VISIBLE else View.GONE
        // 头部布局只创建一次，并在创建时绑定点击事件
        if (binding == null) {
            // Click listeners are attached only here, when the header is first inflated, so later
            // calls reuse the same views and do not stack listeners.
            binding = DynamicDetailBinding.inflate(layoutInflater)
            binding?.tvReport?.setOnClickListener { onReportClick(it) }
            binding?.llLike?.setOnClickListener { toggleDynamicLike(it) }
            binding?.itemRelayCard?.setOnClickListener { onRelayCardClick(it) }
            binding?.llSpecial?.setOnClickListener { openSpecialPage(it) }
            binding?.videoPlayer?.setOnPlayerClickListener { refreshVideoState() }
            binding?.videoPlayer?.setOnPlayerStateListener { refreshVideoState() }
            binding?.tvSubscribe?.setOnClickListener { onSubscribeClick(it) }
            binding?.imgAvatar?.setOnClickListener { onAvatarClick(it) }
        }
        binding?.imgAuditStatus?.visibility =
            if ("0" != itemData?.contentStatus) View.VISIBLE else View.GONE
        // Report is hidden for the author and for a post the user has already reported.
        binding?.tvReport?.visibility =
            if ((UserUtils.getLoginInfo()?.id ?: "") != itemData?.userId && "true" != itemData?.reportFlag) View.VISIBLE else View.GONE
        binding?.imgLike?.isSelected = "true" == itemData?.likeFlag
        mBinding.btnLike.isSelected = "true" == itemData?.likeFlag
        binding?.tvLikeCount?.text = itemData?.likeCount ?: "0"
        mBinding.tvLike.text = if (mBinding.btnLike.isSelected) "取消" else "点赞"
        setHeaderInfo()
        // The adapter keeps the userId of the post it was first built with. It is given the header
        // view, an empty view that still shows the header, and a load-more click that requests the
        // current commentPage.
        if (!::commentAdapter.isInitialized) {
            commentAdapter = DynamicCommentAdapter(itemData?.userId ?: "", R.layout.artist_item_dynamic_comment, commentList)
            commentAdapter?.setOnReplyClickListener { mBinding.etComment.requestFocus() }
            commentAdapter?.setOnAvatarClickListener { view -> onAvatarClick(view) }
            commentAdapter?.setOnDeleteClickListener { position -> deleteComment(position) }
            mBinding.commentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
            mBinding.commentRecyclerView.adapter = commentAdapter
            commentAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
            commentAdapter?.headerWithEmptyEnable = true
            // The header is added as a row of the adapter, which is why comment indices are offset
            // by headerLayoutCount everywhere.
            binding?.root?.let { root -> commentAdapter?.addHeaderView(root) }
            commentAdapter?.setOnLoadMoreClickListener {
                viewModel?.getCommentList(dynamicId ?: "", commentPage, pageSize)
            }
        }
        // The current commentPage is requested on every call, so each reload of the detail also
        // reloads comments.
        viewModel?.getCommentList(dynamicId ?: "", commentPage, pageSize)
    }

    /**
     * Fills the header from dynamicDetail and returns early if the header has not been inflated.
     * The release time falls back to 0 when missing.
     */
    fun setHeaderInfo() {
        val itemData = viewModel?.dynamicDetail?.value
        val avatarUrl = itemData?.userInfo?.avatarurl
        val nickname = itemData?.userInfo?.nickname
        val headView = binding ?: return
        Glide.with(this).load(avatarUrl).error(com.elrevex.resourcelib.R.mipmap.ic_default_head_img)
            .into(headView.imgAvatar)
        headView.tvNickname.text = nickname
        headView.tvReleaseTime.text = TimeHelp.format(itemData?.releaseTimeMill ?: 0L)
        headView.tvDynamicContent.visibility =
            if (!TextUtils.isEmpty(itemData?.text)) View.VISIBLE else View.GONE
        headView.tvDynamicContent.setContent(itemData?.text ?: "")
        if (itemData != null) {
            bindSourceHeader(itemData)
        }
        // Category "1" with exactly one picture uses the sized single image. Any other picture
        // count, including none or a null list, builds the grid. Category "2" sets up video. Other
        // categories show text only.
        when (itemData?.categoryType) {
            "1" -> if (itemData?.picList?.size == 1) loadHeaderImage() else initImageGrid()
            "2" -> refreshVideoState()
        }
    }

    /**
     * Blank input only shows a toast. Otherwise the comment is sent and the send button stays
     * disabled until dtlCommentSuccess or dtlErrorMsg enables it again, which blocks double
     * submits.
     */
    fun sendComment() {
        val content = mBinding.etComment.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(applicationContext, "请输入评论内容！")
            return
        }
        viewModel?.addComment(content, dynamicId ?: "")
        mBinding.btnSend.isEnabled = false
    }

    /**
     * Loads a blurred video cover into the header. Returns early when the header does not exist
     * yet.
     */
    fun loadBlurVideoCover() {
        val itemData = viewModel?.dynamicDetail?.value
        val headView = binding ?: return
        // API 31 and above blur on the view with a RenderEffect radius of 30. Older versions load
        // a bitmap and let BlurCoverTarget do the blurring.
        if (Build.VERSION.SDK_INT >= 31) {
            Glide.with(applicationContext)
                .load(itemData?.videoCoverUrl?.let { it.addUrlZipParams256() })
                .into(headView.imgVideoCover)
            val effect = RenderEffect.createBlurEffect(30.0f, 30.0f, Shader.TileMode.CLAMP)
            headView.imgVideoCover.setRenderEffect(effect)
        } else {
            // 低版本系统不支持 RenderEffect，由 BlurCoverTarget 处理位图
            Glide.with(applicationContext).asBitmap()
                .load(itemData?.videoCoverUrl?.let { it.addUrlZipParams256() })
                .into(BlurCoverTarget(headView, this))
        }
    }

    /**
     * Turns an adapter position into a list index and requests deletion of that root comment. For
     * example, with one header, position 4 deletes commentList[3]. The result lands in
     * dtlCommentDeleteSuccess.
     */
    fun deleteComment(position: Int) {
        showLoadingView()
        // 列表位置需要减去头部数量才是评论数据的下标
        val index = position - (commentAdapter?.headerLayoutCount ?: 0)
        // The adapter position is passed twice, with true marking a root comment; the delete
        // observer uses the position to remove the right row.
        viewModel?.deleteComment(commentList[index]._id ?: "", position, true, position)
    }

    // members from DynamicDetailActivity.3.kt
    private var currentIndex = 0

    /**
     * 处理源动态
     */
    private fun bindSourceHeader(itemCreatorAction: ItemCreatorAction) {
        // A post without a sourceType keeps its plain header. Source type "5" reads
        // retweetUaActivity, "4" reads retweetInfo.activityInfo, and "0" reads specialInfo; any
        // other value binds nothing.
        val sourceType = itemCreatorAction.sourceType ?: return
        when (sourceType) {
            "5" -> {
                // When the reposted item is missing, the card switches to the delete status layout
                // and shows the reposter's nickname with a deleted notice.
                if (itemCreatorAction.retweetUaActivity != null) {
                    binding?.bindMediaView(itemCreatorAction)
                } else {
                    binding?.updateCardVisibility(5)
                    binding?.setRelayContentTitle(itemCreatorAction.retweetUaUserInfo?.nickname, null, "该动态已被删除!")
                }
            }
            "4" -> {
                val retweetActivityInfo = itemCreatorAction.retweetInfo
                // Same fallback for type "4": with no activityInfo, the delete status card and
                // notice are shown instead of the media.
                if (retweetActivityInfo?.activityInfo == null) {
                    binding?.updateCardVisibility(5)
                    binding?.setRelayContentTitle(itemCreatorAction.retweetInfo?.userInfo?.nickname, null, "该动态已被删除!")
                } else {
                    binding?.setRelayPassDynamicLayout(itemCreatorAction)
                }
            }
            "0" -> {
                // The source header is shown only when specialInfo exists, with its profile image
                // and a "来自" prefix before the special name.
                val specialInfo = itemCreatorAction.specialInfo
                if (specialInfo != null) {
                    binding?.sourceHeader?.visibility = View.VISIBLE
                    binding?.let {
                        Glide.with(this).load(itemCreatorAction.specialInfo?.profileImg).into(it.avatarView)
                    }
                    binding?.specialNameView?.text = "来自 ${itemCreatorAction.specialInfo?.specialName ?: ""}"
                }
            }
        }
    }

    /**
     * Loads the background as a bitmap through the application context, so the request is not
     * bound to this activity's lifecycle, and hands it to showBlurredBackground.
     */
    private fun loadBlurredBackground(backgroundUrl: String) {
        Glide.with(BaseApplication.holder.getInstance()).asBitmap().load(backgroundUrl).into(object : CustomTarget<Bitmap?>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                showBlurredBackground(this@DynamicDetailActivity, resource)
            }
        })
    }

    private fun DynamicDetailBinding.setRelayContentTitle(relayUser: String?, mentionText: String?, relayContent: String?) {
        // A null relayContent in this branch sets the text to null.
        if (relayUser == null && mentionText == null) contentText.text = relayContent
        else if (relayUser == null) {
            val mention = "#${mentionText}#"
            val fixedContent = "$mention $relayContent"
            val spannableString = SpannableStringBuilder(fixedContent)
            val relaySpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val creatorAction = viewModel?.creatorAction?.value
                    openSpecialDetail(this@DynamicDetailActivity, creatorAction?.retweetSpecialId ?: "", creatorAction?.retweetSpecialUserId ?: "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            // indexOf returns the first match; because the mention string starts fixedContent, the
            // span begins at 0.
            val startIndexMention = fixedContent.indexOf(mention, 0, false)
            spannableString.setSpan(relaySpan, startIndexMention, startIndexMention + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
                // LinkMovementMethod is what lets ClickableSpan receive taps. The transparent
                // highlight removes the pressed background, and the view's own click listener
                // still handles taps outside the span.
                highlightColor = Color.TRANSPARENT
                setOnClickListener { onHashtagClick(this@setRelayContentTitle, view = it) }
            }
        } else if (mentionText == null) {
            val mention = "@${relayUser}:"
            val fixedContent = "$mention $relayContent"
            val spannableString = SpannableStringBuilder(fixedContent)
            val relaySpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val creatorAction = viewModel?.creatorAction?.value
                    var userId = ""
                    // The user to open depends on the post's sourceType: "4" uses
                    // retweetSpecialUserId, "5" uses retweetUaUserId, and any other value opens an
                    // empty id.
                    when (creatorAction?.sourceType) {
                        "4" -> {
                            userId = creatorAction.retweetSpecialUserId ?: ""
                        }
                        "5" -> {
                            userId = creatorAction.retweetUaUserId ?: ""
                        }
                    }
                    openUserDetail(this@DynamicDetailActivity, userId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            val startIndexMention = fixedContent.indexOf(mention, 0, false)
            spannableString.setSpan(relaySpan, startIndexMention, startIndexMention + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setOnClickListener { onMentionClick(this@setRelayContentTitle, view = it) }
            }
        } else {
            // Example: user "abc", tag "xy" and content "hi" give "@abc:#xy# hi". The mention span
            // covers 0 to 5 and the tag span 5 to 9, each end exclusive.
            val tag = "#$mentionText#"
            val mention = "@${relayUser}:"
            val fixedContent = "$mention$tag $relayContent"
            val spannableString = SpannableStringBuilder(fixedContent)
            val relaySpanMention: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val creatorAction = viewModel?.creatorAction?.value
                    var userId = ""
                    when (creatorAction?.sourceType) {
                        "4" -> {
                            userId = creatorAction.retweetSpecialUserId ?: ""
                        }
                        "5" -> {
                            userId = creatorAction.retweetUaUserId ?: ""
                        }
                    }
                    openUserDetail(this@DynamicDetailActivity, userId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            val relaySpanTag: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val creatorAction = viewModel?.creatorAction?.value
                    openSpecialDetail(this@DynamicDetailActivity, creatorAction?.retweetSpecialId ?: "", creatorAction?.retweetSpecialUserId
                            ?: "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            // Both spans are located with indexOf on the composed text, so the tag index is found
            // after the mention only when the nickname does not itself contain the tag text.
            val startIndexMention = fixedContent.indexOf(mention, 0, false)
            val startIndexTag = fixedContent.indexOf(tag, 0, false)
            spannableString.setSpan(relaySpanMention, startIndexMention, startIndexMention + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(relaySpanTag, startIndexTag, startIndexTag + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setOnClickListener { onHashtagAndMentionClick(this@setRelayContentTitle, view = it) }
            }
        }
    }

    /**
     * Stops the refresh and load-more indicators, then decides whether more comment pages may be
     * loaded.
     */
    private fun finishRefreshState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // Once commentPage reaches commentCount, load-more is switched off and marked as having no
        // more data. Otherwise it is switched back on and the no-more flag is cleared. For
        // example, right after a refresh, commentCount is 1, so page 1 disables load-more.
        if (commentPage >= commentCount) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }
    }

    /**
     * 高斯模糊，第一次调用时会再模糊一遍
     */
    private fun blurBitmap(radius: Int, bitmap: Bitmap, context: Context, isSecondPass: Boolean): Bitmap {
        // Creates a RenderScript context and copies the bitmap into an input allocation, with an
        // output of the same type. U8_4 expects four bytes per pixel, such as ARGB_8888.
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createTyped(renderScript, input.type)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blurScript.setRadius(radius.toFloat())
        blurScript.setInput(input)
        blurScript.forEach(output)
        // The blurred pixels are copied back into the bitmap that was passed in, so the caller's
        // bitmap is changed in place. ScriptIntrinsicBlur accepts a radius above 0 and at most 25.
        output.copyTo(bitmap)
        // The first call recurses once with isSecondPass set to true, so the image is blurred
        // twice with the same radius and then returned.
        return if (!isSecondPass) blurBitmap(radius, bitmap, context, true) else bitmap
    }

    /**
     * Returns an empty title for null, "0", the text "null" or an empty string; any other count,
     * for example "12", becomes "评论区12".
     */
    private fun formatCommentTitle(count: String?): String {
        if (count == null) {
            return ""
        }
        if ("0" == count) {
            return ""
        }
        // The text "null" is what Kotlin's toString gives for a null reference, so this catches
        // counts converted from null values.
        if ("null" == count) {
            return ""
        }
        if (TextUtils.isEmpty(count)) {
            return ""
        }
        return "评论区$count"
    }

    /**
     * Binds a repost whose source is retweetInfo. The title comes from setRelayContentTitle, and
     * the card layout follows the source's mediaType.
     */
    private fun DynamicDetailBinding.setRelayPassDynamicLayout(itemCreatorAction: ItemCreatorAction) {
        val retweetInfo = itemCreatorAction.retweetInfo
        val relayUser = retweetInfo?.userInfo?.nickname
        val type = retweetInfo?.activityInfo?.mediaType
        // For mediaType "2" the tag text is the album composition name; otherwise it is the
        // special name. Both may be null, which changes which title format is used.
        val mentionText = if (type == "2") {
            retweetInfo?.activityInfo?.albumCompName
        } else {
            retweetInfo?.specialInfo?.specialName
        }
        val relayContent = retweetInfo?.activityInfo?.title ?: ""
        setRelayContentTitle(relayUser, mentionText, relayContent)
        // mediaType "0" shows the video card with its cover. "1" shows the single image or a
        // three-column grid depending on the picture count, or the bare card when there are no
        // pictures. "2" shows the album card. Any other value shows the bare card.
        when (type) {
            "0" -> {
                updateCardVisibility(3)
                Glide.with(applicationContext).load(retweetInfo?.activityInfo?.cover).into(coverView)
            }
            "1" -> {
                val picList = retweetInfo?.activityInfo?.picList
                if (picList != null && picList.size >= 1) {
                    if (picList.size == 1) {
                        updateCardVisibility(1)
                        Glide.with(applicationContext).load(picList[0]).into(singleImage)
                    } else if (picList.size > 1) {
                        updateCardVisibility(2)
                        val multiImageAdapter = MultiImageAdapter(layout.artist_item_view_mult_img, picList)
                        with(imageList) {
                            // The grid's touch listener forwards taps to the relay card, because
                            // the nested RecyclerView would otherwise take the tap.
                            layoutManager = GridLayoutManager(imageList.context, 3)
                            adapter = multiImageAdapter
                            setOnTouchListener { view, motionEvent -> onRelayDynamicTouch(this@setRelayPassDynamicLayout, view, motionEvent) }
                        }
                    } else updateCardVisibility(0)
                } else updateCardVisibility(0)
            }
            "2" -> {
                updateCardVisibility(6)
                Glide.with(applicationContext).load(retweetInfo?.activityInfo?.albumCover).into(albumCover)
                albumNameView.text = mentionText
                albumUserView.text = retweetInfo?.activityInfo?.albumCompUserName
            }
            else -> updateCardVisibility(0)
        }
    }

    // members from DynamicDetailActivity.4.kt

    fun buildRetweetContent(
        content: String,
        info: RetweetInfo?,
        originAuthorAvatar: String,
        callback: (String, String, ArrayList<String>?, String) -> Unit
    ) {
        // Hands share content to the callback as title, an empty second argument, an image list
        // and a link. A repost whose source activity is missing gets a deleted notice, the author
        // avatar and no link.
        if (info?.activityInfo == null) {
            callback(
                "该动态已被删除~",
                "",
                arrayListOf(originAuthorAvatar),
                ""
            )
            return
        }

        // mediaType "0" links to the video detail page and "1" with pictures to the picture detail
        // page, both by amberId. Pictures missing or any other type leave the link empty. A null
        // nickname is written as "null" in the title.
        when (info.activityInfo?.mediaType) {
            "0" -> {
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$content",
                    "",
                    arrayListOf(originAuthorAvatar),
                    String.format(
                        Constants.getVideoDetailFormat(),
                        info.activityInfo?.amberId
                    )
                )
            }

            "1" -> {
                if ((info.activityInfo?.picList?.size ?: 0) > 0) {
                    callback(
                        "来自${info.userInfo?.nickname}的琥珀动态：$content",
                        "",
                        arrayListOf(originAuthorAvatar),
                        String.format(
                            Constants.getPicDetailFormat(),
                            info.activityInfo?.amberId
                        )
                    )
                } else {
                    callback(
                        "来自${info.userInfo?.nickname}的琥珀动态：$content",
                        "",
                        arrayListOf(originAuthorAvatar),
                        ""
                    )
                }
            }

            else -> {
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$content",
                    "",
                    arrayListOf(originAuthorAvatar),
                    ""
                )
            }
        }
    }

    /**
     * Share content for a repost of a personal post (sourceType "5"). A missing retweetUaActivity
     * yields the deleted notice with the reposter's avatar and no link.
     */
    fun buildActionContent(
        action: ItemCreatorAction?,
        callback: (String, String, ArrayList<String>?, String) -> Unit
    ) {
        // After this null check, the calls below can use action without ?. as smart-cast non-null.
        if (action?.retweetUaActivity == null) {
            callback(
                "该动态已被删除~", "",
                arrayListOf(
                    action?.userInfo?.avatarurl ?: ""
                ), ""
            )
            return
        }
        // Every path from here links to the reposted post's id through the dynamic detail format
        // with the reposter's avatar. Category "2" interpolates text directly, so a null text
        // appears as "null", while the other branches use an empty string. The two picture
        // branches pass identical arguments.
        if ("2" == action.categoryType) {
            callback(
                "来自${action.retweetUaUserInfo?.nickname}的琥珀动态：${action.text}",
                "",
                arrayListOf(
                    action.userInfo?.avatarurl ?: ""
                ),
                String.format(
                    Constants.getDynamicDetailFormat(),
                    action.retweetUaActivity?.id
                )
            )
        } else {
            //判断是否有动态图片
            if ((action.retweetUaActivity?.picList?.size ?: 0) > 0) {
                callback(
                    "来自${action.retweetUaUserInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                    "",
                    arrayListOf(
                        action.userInfo?.avatarurl ?: ""
                    ),
                    String.format(
                        Constants.getDynamicDetailFormat(),
                        action.retweetUaActivity?.id
                    )
                )
            } else {
                //没有动态图片
                callback(
                    "来自${action.retweetUaUserInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                    "",
                    arrayListOf(
                        action.userInfo?.avatarurl ?: ""
                    ),
                    String.format(
                        Constants.getDynamicDetailFormat(),
                        action.retweetUaActivity?.id
                    )
                )
            }
        }
    }


    /**
     * Binds a repost of a personal post: the title shows the original author's nickname with no
     * tag, and the card follows the original's categoryType.
     */
    fun setRelayPersonalLayout(
        binding: DynamicDetailBinding,
        action: ItemCreatorAction
    ) {
        bindRelayContent(
            binding,
            action.retweetUaUserInfo?.nickname,
            null,
            action.retweetUaActivity?.text ?: ""
        )


        // Category "1" shows one image or a three-column grid, or the bare card (0) without
        // pictures. "2" shows the video card with its cover. Anything else shows the bare card.
        when (action.retweetUaActivity?.categoryType) {

            "1" -> {  //图片
                if (action.retweetUaActivity?.picList != null && (action.retweetUaActivity?.picList?.size
                        ?: 0) >= 1
                ) {
                    if ((action.retweetUaActivity?.picList?.size ?: 0) == 1) {    //单个图片
                        updateCardVisibility(binding, 1)
                        Glide.with(applicationContext).load(
                            action.retweetUaActivity?.picList?.get(
                                0
                            )
                        )
                            .into(binding.singleImageView)
                    } else if ((action.retweetUaActivity?.picList?.size ?: 0) > 1) {
                        updateCardVisibility(binding, 2)

                        val adapter =
                            MultiImageAdapter(
                                R.layout.artist_item_view_mult_img,
                                action.retweetUaActivity?.picList
                            )

                        val manager = GridLayoutManager(applicationContext, 3)

                        binding.imageRecyclerView.layoutManager = manager

                        binding.imageRecyclerView.adapter = adapter
                        binding.imageRecyclerView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                            onRelayPersonalTouch(
                                binding,
                                view,
                                motionEvent
                            )
                        }

                    } else {
                        //没有图片
                        updateCardVisibility(binding, 0)
                    }
                } else {
                    //没有图片
                    updateCardVisibility(binding, 0)
                }
            }

            "2" -> {//视频

                updateCardVisibility(binding, 3)

                Glide.with(applicationContext).load(
                    action.retweetUaActivity?.videoCoverUrl
                )
                    .into(binding.videoCoverView)
            }

            else -> {
                updateCardVisibility(binding, 0)
            }
        }
    }

    /**
     * Builds the share payload from the current post: its text (empty if missing), the cover from
     * getCoverImageUrl, the dynamic detail link by id, and a title naming the author's nickname.
     */
    fun buildShareInfo(): Share {
        val action = viewModel?.getCreatorAction()?.value
        return Share(
            action?.text ?: "",
            getCoverImageUrl() ?: "",
            String.format(
                Constants.getDynamicDetailFormat(),
                action?.id
            ),
            "分享【${action?.userInfo?.nickname ?: ""}】的动态"
        )
    }

    /**
     * 获取封面图地址
     */
    fun getCoverImageUrl(): String? {
        // Picks the share cover by category. Pictures use the first picture, or null when there is
        // none; video uses videoCoverUrl; anything else uses the author's avatar. With no loaded
        // post, the else branch returns null.
        val action = viewModel?.getCreatorAction()?.value

        return when (action?.categoryType) {
            "1" -> { // 图片
                if ((action.picList?.size ?: 0) > 0) {
                    action.picList?.get(0)
                } else {
                    null
                }
            }

            "2" -> { // 视频
                action.videoCoverUrl
            }

            else -> { // 纯文字
                action?.userInfo?.avatarurl
            }
        }
    }

    /**
     * Shares through the WeChat platform object, creating it once and reusing it.
     */
    fun shareToWeChat(share: Share, bitmap: Bitmap?, isOriginImg: Boolean, isCircleOfFriends: Boolean) {
        if (platform == null) {
            platform = WeChat().initData(applicationContext).observe(this)
                .setPlatFormActionListener(this)
        }
        // The moments path calls shareImg with the title and the plain link. The chat path calls
        // share, picks the title or the description as the first field by isOriginImg, and appends
        // time parameters to the link. Both send 0 for an original image and 1 otherwise.
        if (isCircleOfFriends) {
            platform?.shareImg(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    bitmap,
                    if (isOriginImg) 0 else 1
                ))
        } else {
            platform?.share(
                ShareParams(
                    if (isOriginImg) share.title else share.desc,
                    share.link.addUrlTimeParams(),
                    share.desc,
                    bitmap,
                    if (isOriginImg) 0 else 1
                )
            )
        }
    }

    /**
     * Builds share content for the loaded post and hands it to the callback. With no post loaded,
     * it returns without calling the callback.
     */
    fun buildDynamicContent(callback: (String, String, ArrayList<String>?, String) -> Unit) {
        val action = viewModel?.getCreatorAction()?.value

        // Reposts are handed off: "4" to buildRetweetContent and "5" to buildActionContent. Every
        // other source type is built from the post itself.
        when (action?.sourceType ?: return) {
            "4" -> {
                buildRetweetContent(
                    action.text ?: "",
                    action.retweetInfo,
                    action.userInfo?.avatarurl ?: "",
                    callback
                )
            }

            "5" -> {
                buildActionContent(action, callback)
            }

            else -> {
                // A video post sends its compressed cover. A picture post sends its whole picList,
                // and a post without pictures sends the author avatar. All three link to the post
                // by id.
                when (action.categoryType) {
                    "2" -> { //视频
                        callback(
                            "来自${action.userInfo?.nickname}的琥珀动态：${action.text}",
                            "",
                            arrayListOf(
                                action.videoCoverUrl.addUrlZipParams()
                            ),
                            String.format(
                                Constants.getDynamicDetailFormat(),
                                action.id
                            )
                        )
                    }

                    else -> {
                        //判断是否有动态图片
                        if ((action.picList?.size ?: 0) > 0) {
                            callback(
                                "来自${action.userInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                                "",
                                action.picList,
                                String.format(
                                    Constants.getDynamicDetailFormat(),
                                    action.id
                                )
                            )
                        } else { //没有动态图片
                            callback(
                                "来自${action.userInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                                "",
                                arrayListOf(
                                    action.userInfo?.avatarurl ?: ""
                                ),
                                String.format(
                                    Constants.getDynamicDetailFormat(),
                                    action.id
                                )
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * 展示删除确认弹框
     */
    fun showDeleteConfirmDialog() {
        // The post is captured when the dialog opens, so confirming deletes that id even if the
        // data reloads meanwhile. Success arrives in dtlDeleteSuccess, which posts the event and
        // finishes.
        val creatorAction = viewModel?.getCreatorAction()?.value
        val builder =
            CommonPromptDialog(this@DynamicDetailActivity)
        // The dialog is shown first and then configured through the builder calls below, which set
        // its texts and the confirm action on the shown instance.
        XPopup.Builder(this@DynamicDetailActivity)
            .maxWidth(DisplayUtils.convertDp2Pixel(300F, BaseApplication.instance.applicationContext).toInt())
            .dismissOnTouchOutside(true)
            .asCustom(builder)
            .show()
        builder.setTitle("提示")
            .setContentText("请确认是否移除该动态在首页显示")
            .setPrimaryAndDividerVisible(false)
            .setSecondaryText("取消")
            .setTertiaryText("确认")
            .setContentTextSize(15f)
            .setTertiaryListener {
                viewModel?.deleteDynamic(creatorAction?.id ?: "")
            }
    }

    // members from DynamicDetailActivity.5.kt
    private var alphe = 0f

    /**
     * Loads the single header picture, sizes its view to the screen, blurs it when it is locked
     * for the viewer, and sets the tap behaviour. Returns early when the header is not inflated.
     */
    fun loadHeaderImage() {
        val action = viewModel?.creatorAction?.value
        var headView = binding ?: return
        val imagUrl = action?.picList?.run {
            when {
                size > 0 -> get(0) ?: ""
                else -> ""
            }
        } ?: ""
        // imageStatus is true when the first picture status is 0, and also when the status list is
        // empty or missing. A false value marks the picture as locked.
        val imageStatus = action?.picContentStatusList?.run {
            when {
                size > 0 -> get(0) == 0
                else -> true
            }
        } ?: true
        val id = viewModel?.creatorAction?.value?.userId ?: ""
        Glide.with(this).asBitmap().load(imagUrl).into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                val finalHeight: Float
                val finalWidth: Float
                // Landscape or square pictures fill the content width, which is the screen width
                // minus both margins. Tall pictures narrower than 0.6 of their height are limited
                // to that width as height. For a content width of 1000: 2000x1000 becomes
                // 1000x500, 600x1200 becomes 500x1000, and 900x1200 becomes 1000x1333.
                when {
                    bitmap.height <= bitmap.width -> {
                        finalWidth =
                            getScreenWidth() - getHorizontalMargin() * 2
                        finalHeight =
                            bitmap.height * finalWidth / bitmap.width
                    }

                    bitmap.width * 1.0f / bitmap.height < 0.6 -> {
                        finalHeight =
                            getScreenWidth() - getHorizontalMargin() * 2
                        finalWidth =
                            bitmap.width * finalHeight / bitmap.height
                    }

                    else -> {
                        finalWidth =
                            getScreenWidth() - getHorizontalMargin() * 2
                        finalHeight =
                            bitmap.height * finalWidth / bitmap.width
                    }
                }

                val headImgParams = headView.headImg.layoutParams as ConstraintLayout.LayoutParams
                headImgParams.height = finalHeight.toInt()
                headImgParams.width = finalWidth.toInt()
                headView.headImg.layoutParams = headImgParams
                headView.imgOnlyLayout.visibility = View.VISIBLE
                // The lock icon appears only for the owner of a locked picture, who still sees it
                // unblurred.
                headView.icImgOnlyLock.visibility =
                    if (!imageStatus && id == UserUtils.getLoginInfo()?.id) View.VISIBLE else View.GONE

                // Blurring applies to a locked picture when the viewer neither subscribes nor owns
                // the post. From API S, a compressed copy is reloaded and blurred on the view;
                // older versions hand it to BlurredImageTarget.
                if (!imageStatus && ("true" != viewModel?.subscribeState?.value?.first?.subStatus && id != UserUtils.getLoginInfo()?.id)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Glide.with(applicationContext).load(imagUrl.addUrlZipParams())
                            .into(headView.headImg);
                        // 创建模糊效果
                        val blurShader = RenderEffect.createBlurEffect(
                            30f,  // 水平方向的模糊半径
                            30f,  // 垂直方向的模糊半径
                            Shader.TileMode.CLAMP  // 边缘的填充模式
                        )

                        // 将模糊效果应用到图片上
                        headView.headImg.setRenderEffect(blurShader)
                    } else {
                        Glide.with(applicationContext).asBitmap().load(imagUrl.addUrlZipParams())
                            .into(BlurredImageTarget(headView, this@DynamicDetailActivity))
                    }
                } else {
                    // Any earlier RenderEffect is cleared, because the same view may have been
                    // blurred on a previous bind.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        headView.headImg.setRenderEffect(null);
                    }
                    headView.headImg.setImageBitmap(bitmap)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        // Tap rules: an unlocked picture does nothing for the owner or a subscriber and offers
        // subscription to others. A locked picture opens the browser for the owner or a
        // subscriber. Other viewers get the subscription dialog plus a tracking event, or
        // CreatorManager when contentStatus is "0".
        headView.headImg.setOnClickListener {
            if (imageStatus) {
                when {
                    id == UserUtils.getLoginInfo()?.id -> {}
                    "true" == viewModel?.subscribeState?.value?.first?.subStatus -> {}
                    else -> showSubscribeDialog(false)
                }
            } else if (id == UserUtils.getLoginInfo()?.id || "true" == viewModel?.subscribeState?.value?.first?.subStatus) {
                ImageActivity.browseImages(
                    this@DynamicDetailActivity,
                    arrayListOf(imagUrl),
                    0,
                    false
                )
            } else if (id != UserUtils.getLoginInfo()?.id) {
                // These values are read at tap time, not when the listener was set, so they follow
                // the latest loaded post.
                val uuid = viewModel?.creatorAction?.value?.contentUuid
                val userId = viewModel?.creatorAction?.value?.userId
                val autherName = viewModel?.creatorAction?.value?.author
                if ("0" != viewModel?.creatorAction?.value?.contentStatus) {
                    showSubscribeDialog(false)
                    // The extra JSON is built by string interpolation, so a null uuid or author
                    // appears as the text null.
                    eventAction(
                        extra = "{\"uuid\":\"${uuid}\", \"creator\":\"${autherName}\"}",
                        pageId = zkcy_fte,
                        sectionId = zkcy_ftf,
                        targetId = "UPAA007A",
                        eventId = 1002,
                        uuid = uuid,
                        name = autherName,
                        authorId = userId
                    )
                } else {
                    CreatorManager.go(
                        true,
                        this@DynamicDetailActivity,
                        uuid,
                        "JPAA004A",
                        pageId = zkcy_fte,
                        sectionId = zkcy_ftf
                    )
                }

            } else {
                ImageActivity.browseImages(
                    this@DynamicDetailActivity,
                    arrayListOf(imagUrl),
                    0,
                    false
                )
            }
        }
    }

    /**
     * Offers a single download action for the URL; the second action is empty. The cancel button
     * is hidden after the popup is shown.
     */
    fun showDownloadDialog(url: String) {
        val dialog = CommonBtmListDialog(this, "图片下载", arrayListOf("下载"))
        dialog.setActions({ downloadImage(url) }, {})
        XPopup.Builder(this).j(false).a(dialog).show()
        dialog.setCancelVisible(false)
    }

    /**
     * Writes the result of a reply dialog back into one root comment and redraws only that row.
     */
    fun refreshCommentItem(
        position: Int,
        comments: ArrayList<ItemDynamicCommentInfo>,
        isLike: Boolean,
        rootNodeLoveCount: String,
        replyCount: Int,
        replyText: String?
    ) {
        // position is an adapter position; index is the commentList slot. notifyItemChanged below
        // uses position because the adapter counts the header row.
        val headViewCount = commentAdapter?.headerLayoutCount ?: 0
        val index = position - headViewCount
        commentList[index].like = isLike.toString()
        commentList[index].zan_count = rootNodeLoveCount
        commentList[index].replys = comments
        commentList[index].reply_count = replyCount.toString()
        // A null replyText leaves both the stored hint and the shown hint unchanged.
        if (replyText != null) {
            this.replyText = replyText
            binding?.tvCommentHint?.text = formatCommentHint(replyText)
        }
        commentAdapter?.notifyItemChanged(position)
    }

    /**
     * Sends a like or unlike for the root comment at an adapter position, with the loading view
     * shown until the response.
     */
    fun requestCommentAction(isLike: Boolean, position: Int) {
        val index = position - (commentAdapter?.headerLayoutCount ?: 0)
        showLoadingView()
        viewModel?.likeComment(commentList[index]._id ?: "", isLike, position)
    }

    /**
     * Refreshes the header video: lock state, subscribe button text and playback. Full video is
     * played for the owner, for contentStatus "0" or for a subscriber, the preview when
     * openPreview is true, and otherwise the lock layout with the cover.
     */
    fun refreshVideoState() {
        val topBinding = binding
        val action = viewModel?.creatorAction?.value
        topBinding?.backgroundView?.visibility = View.VISIBLE
        val canWatch = if ((viewModel?.creatorAction?.value?.userId ?: "") == UserUtils.getLoginInfo()?.id) {
            true
        } else if ("0" == viewModel?.creatorAction?.value?.contentStatus) {
            true
        } else {
            if ("true" == viewModel?.subscribeState?.value?.first?.subStatus) {
                true
            } else {
                false
            }
        }

        // A business_status of "updating" disables the subscribe button with an ending notice;
        // every other status re-enables it.
        if (viewModel?.subscribeState?.value?.first?.business_status == "updating") {
            topBinding?.tvSubscribe?.text = "运营结束,正在升级中"
            topBinding?.tvSubscribe?.isEnabled = false
        } else {
            topBinding?.tvSubscribe?.text = "立即订阅"
            topBinding?.tvSubscribe?.isEnabled = true
        }

        // openPreview must be exactly true; null counts as no preview.
        if (canWatch || viewModel?.creatorAction?.value?.openPreview == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                topBinding?.videoCover?.setRenderEffect(null);
            }
            topBinding?.videoLockLayout?.visibility = View.GONE
            // Playback starts at once only when the TextureView in the container is already
            // available. Otherwise playCreatorVideo is retried once after 200 ms without checking
            // again.
            if (topBinding?.videoContainer?.findViewById<TextureView?>(com.elrevex.resourcelib.R.id.auto_texture_view)?.isAvailable == true) {
                VideoPlayerManager.getInstance().bindContainer(topBinding.videoContainer).play(
                    this@DynamicDetailActivity,
                    if (canWatch) {
                        action?.videoUrl ?: ""
                    } else {
                        action?.videoPreviewUrl ?: ""
                    }
                )
            } else {
                topBinding?.videoContainer?.postDelayed({
                    playCreatorVideo(this@DynamicDetailActivity, canWatch, action)
                }, 200)
            }
        } else {
            // When the viewer may not watch, the lock layout is shown and loadVideoCover supplies
            // the cover instead of playback.
            topBinding?.videoLockLayout?.visibility = View.VISIBLE
            loadVideoCover()
        }
    }

    /**
     * Builds the header grid for posts with zero or several pictures. It refills imageUrls and
     * creates a new grid adapter with the post's content status, per-picture status, subscription
     * flag and owner id.
     */
    fun initImageGrid() {
        val action = viewModel?.creatorAction?.value
        binding?.rvImages?.visibility = View.VISIBLE
        imageUrls.clear()
        imageUrls.addAll(action?.picList ?: arrayListOf())
        commentBinding =
            DynamicDialogBinding(
                R.layout.artist_item_dynamic_detail_more_img,
                imageUrls,
                action?.contentStatus,
                action?.picContentStatusList,
                viewModel?.subscribeState?.value?.first?.subStatus == "true",
                action?.userId ?: ""
            )
        binding?.rvImages?.run {
            // Exactly four pictures use two columns, as a 2x2 block; any other count uses three,
            // so five pictures lay out as 3 + 2.
            layoutManager = GridLayoutManager(
                context,
                if (imageUrls.size == 4) {
                    2
                } else {
                    3
                }
            )
            adapter = commentBinding
        }
        val userId = viewModel?.creatorAction?.value?.userId ?: ""
        val imageList = imageUrls
        commentBinding?.setOnItemClickListener { _, _, position ->
            ImageActivity.browseImages(this@DynamicDetailActivity, imageList, position, false)
            // Tracks the tap. img_state is "open" for the owner, for contentStatus "0" or for a
            // subscriber; otherwise it is "cover" when that picture's status is 0. The status list
            // must have an entry for the tapped position. targetId is sent only for position 0 and
            // altId only for position 1.
            eventAction(
                extra = "{\"uuid\":\"${action?.contentUuid}\", \"creator\":\"${action?.author}\",\"inset_pos\":\"1\", \"dynamic_type\":\"${action?.contentMediaType}\", \"img_state\":\"${
                    if (userId == UserUtils.getLoginInfo()?.id) {
                        "open"
                    } else if ("0" == viewModel?.creatorAction?.value?.contentStatus) {
                        "open"
                    } else {
                        if ("true" == viewModel?.subscribeState?.value?.first?.subStatus) {
                            "open"
                        } else {
                            if (action?.picContentStatusList?.get(position) == 0) {
                                "cover"
                            } else {
                                "open"
                            }
                        }
                    }

                }\"}",
                pageId = zkcy_fte,
                sectionId = zkcy_ftd,
                targetId = if (position == 0) "JPBA001A" else null,
                altId = if (position == 1) "JPBA002A" else null,
                uuid = viewModel?.creatorAction?.value?.contentUuid,
                name = viewModel?.creatorAction?.value?.author,
                authorId = viewModel?.creatorAction?.value?.userId,
                eventId = 1000
            )
        }
    }


    /**
     * Reads the post id and the two flags from the intent extras, wires the bottom bar and the
     * keyboard send action, and sets up the refresh layout.
     */
    override fun setupViews(): Boolean {
        val bundle = intent?.extras
        dynamicId = bundle?.getString("dynamicID")
        isFromMineModule = bundle?.getBoolean("fromMineModule", false) ?: false
        hasDataChanged = bundle?.getBoolean("needCallBack", false) ?: false
        mBinding.btnBack.setOnClickListener { onBackClick(this@DynamicDetailActivity, it) }
        mBinding.btnShare.setOnClickListener {
            showShareDialog(it)
        }
        mBinding.btnComment.setOnClickListener {
            onCommentClick(it)
        }
        mBinding.btnDownload.setOnClickListener { onDownloadClick(it) }
        mBinding.btnSubscribe.setOnClickListener { onSubscribeClick(it) }
        mBinding.btnLike.setOnClickListener { toggleDynamicLike(it) }
        mBinding.etComment.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this@DynamicDetailActivity, v, actionId, event)
        }
        initRefreshLayout()
        return false
    }

    /**
     * Load-more starts disabled and is enabled only by finishRefreshState once comment data shows
     * more pages. This activity handles both refresh and load-more.
     */
    fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    // members from DynamicDetailActivity.6.kt

    // Binds the view model's results to the detail screen and its comment list.
    override fun initData() {
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes and its LiveData values are kept.
        viewModel = ViewModelProvider(this)[DynamicDetailViewModel::class.java]
        // General failure handler: closes the loading state, shows the message, stops the refresh
        // indicators and re-enables the send button that sendComment disabled.
        viewModel?.dtlErrorMsg?.observe(this) { msg ->
            dismissLoading()
            ToastUtils.showToast(applicationContext, msg)
            finishRefresh()
            mBinding.btnSend.setEnabled(true)
        }
        // Replaces or appends comments depending on isRefreshing, records the total and updates
        // the count label.
        viewModel?.dtlCommentInfo?.observe(this) { data ->
            val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
            setTotalPages(data.totalPage ?: 0)
            if (isRefreshing) {
                commentList.clear()
                commentList.addAll(data.data)
                commentAdapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(data.data)
                // The inserted range starts after the previous comments plus the header rows. With
                // one header, 10 old and 10 new items, the list size is 20, so the range starts at
                // 20 - 10 + 1 = 11 and covers 10 rows.
                commentAdapter?.notifyItemRangeInserted(commentList.size - data.data.size + headerLayoutCount, data.data.size)
            }
            // A null total is stored as "0", while the label is formatted from
            // data.all.toString(), which gives "null" for a null total.
            commentAllCount = (data.all ?: 0).toString()
            binding?.tvCommentCount?.text = formatCommentCount(data.all.toString())
            finishRefresh()
        }
        // A failed refresh resets the page to 0. A failed load-more steps back one page so the
        // next attempt asks for the same page again.
        viewModel?.dtlCommentError?.observe(this) { msg ->
            if (isRefreshing) {
                commentPage = 0
            } else if (commentPage > 0) {
                commentPage--
            }
            dismissLoading()
            ToastUtils.showToast(applicationContext, msg)
            finishRefresh()
        }

        // The third value 0 selects an original image for shareDynamic; any other value does not.
        viewModel?.dtlShareBitmapInfo?.observe(this) { triple ->
            dismissLoading()
            shareDynamic(triple.first, triple.second, triple.third == 0, false)
        }

        // After a successful report, the loaded post is marked as reported so both report buttons
        // stay hidden and onBackPressed passes the new flag on.
        viewModel?.dtlReportSuccess?.observe(this) { success ->
            if (success) {
                ToastUtils.showToast(applicationContext, "举报成功！")
                viewModel?.dtlCreatorAction?.value?.reportFlag = "true"
                binding?.btnReport?.visibility = View.GONE
                mBinding.btnReport.visibility = View.GONE
            } else {
                ToastUtils.showToast(applicationContext, "举报失败！")
            }
        }

        // pair.first says whether a like or an unlike was requested, and pair.second whether it
        // succeeded. Success updates both like icons, the flag, the count and the bottom label;
        // failure only shows a toast.
        viewModel?.dtlSubscribeSuccess?.observe(this) { pair ->
            val subscribe = viewModel?.dtlCreatorAction?.value
            if (pair.first) {
                if (pair.second) {
                    binding?.ivLike?.isSelected = true
                    mBinding.ivLike.isSelected = true
                    subscribe?.likeFlag = "true"
                    val count = subscribe?.likeCount ?: "0"
                    // The count is adjusted locally by one, for example "7" becomes "8".
                    subscribe?.likeCount = (ValueOf.toInt(count) + 1).toString()
                    binding?.tvLikeCount?.text = subscribe?.likeCount
                    mBinding.tvLike.text = "取消"
                } else {
                    ToastUtils.showToast(applicationContext, "点赞失败！")
                }
            } else {
                if (pair.second) {
                    binding?.ivLike?.isSelected = false
                    mBinding.ivLike.isSelected = false
                    subscribe?.likeFlag = "false"
                    val count = subscribe?.likeCount ?: "0"
                    // The decrement is not clamped, so unliking from "0" shows "-1".
                    subscribe?.likeCount = (ValueOf.toInt(count) - 1).toString()
                    binding?.tvLikeCount?.text = subscribe?.likeCount
                    mBinding.tvLike.text = "点赞"
                } else {
                    ToastUtils.showToast(applicationContext, "取消点赞失败！")
                }
            }
        }

        // The emitted value is not checked: any emission posts the delete event when required,
        // shows the deleted toast and finishes.
        viewModel?.dtlDeleteSuccess?.observe(this) { success ->
            if (shouldNotifyDelete()) {
                EventBus.getDefault().post(
                    JSInterfaceEvent(
                        if (isOwnDynamic()) "delete_my_dynamic" else "delete_dynamic",
                        (intent?.extras?.getInt("position", -1) ?: -1).toString()
                    )
                )
            }
            ToastUtils.showToast(applicationContext, "已删除！")
            finish()
        }

        // A deleted post shows a toast, posts the delete event when required and finishes after
        // 200 ms.
        viewModel?.dtlCreatorAction?.observe(this) { action ->
            if ("true" == action?.notExists) {
                ToastUtils.showToast(applicationContext, "该动态已被删除~")
                if (shouldNotifyDelete()) {
                    EventBus.getDefault().post(
                        JSInterfaceEvent(
                            if (isOwnDynamic()) "delete_my_dynamic" else "delete_dynamic",
                            (intent?.extras?.getInt("position", -1) ?: -1).toString()
                        )
                    )
                }
                handlerOf().postDelayed({ finish() }, 200)
                return@observe
            }
            finishRefresh()
            // Paid content (contentStatus other than "0") first checks the creator subscription.
            // The answer arrives in dtlSubscribeState, which then calls handleCreatorAction. Free
            // content is handled at once.
            if ("0" != action.contentStatus) {
                viewModel?.checkCreatorSubscription(action.userId ?: "", action)
                return@observe
            }
            handleCreatorAction(action)
        }

        // After a posted comment, the input is cleared, the keyboard is hidden and page 1 is
        // reloaded in replace mode so the new comment appears.
        viewModel?.dtlCommentSuccess?.observe(this) { all ->
            mBinding.btnSend.setEnabled(true)
            mBinding.etComment.setText("")
            KeyboardUtils.c(mBinding.etComment)
            isRefreshing = true
            commentPage = 1
            viewModel?.loadCommentList(creatorId ?: "", commentPage, commentPageSize)
        }

        // Updates a comment's like flag and count locally by one. Root comments are indexed by
        // position minus the headers; replies are found at info.position inside the parent at
        // parentPos minus the headers. For example, one header, parentPos 4 and position 2 address
        // commentList[3].replys[2].
        viewModel?.dtlCommentLoveSuccess?.observe(this) { info ->
            val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
            if (info.isRootNode) {
                commentList[info.position - headerLayoutCount].like = info.isLike.toString()
                var zanCount = ValueOf.toInt(commentList[info.position - headerLayoutCount].zan_count)
                zanCount = if (info.isLike) zanCount + 1 else zanCount - 1
                commentList[info.position - headerLayoutCount].zan_count = zanCount.toString()
                commentAdapter?.notifyItemChanged(info.position)
            } else {
                // Only the parent row is redrawn, since replies are drawn inside their parent's
                // item.
                commentList[info.parentPos - headerLayoutCount].replys?.get(info.position)?.like =
                    info.isLike.toString()
                var subZanCount =
                    commentList[info.parentPos - headerLayoutCount].replys?.get(info.position)?.zan_count
                        ?: "0"
                var zanCount = ValueOf.toInt(subZanCount)
                zanCount = if (info.isLike) zanCount + 1 else zanCount - 1
                commentList[info.parentPos - headerLayoutCount].replys?.get(info.position)?.zan_count =
                    zanCount.toString()
                commentAdapter?.notifyItemChanged(info.parentPos)
            }
        }

        // data.first holds the parent adapter position, the reply index and a root flag. A root
        // deletion removes the row; a reply deletion removes the reply from its parent and redraws
        // the parent. The !! calls throw if any of those values is null.
        viewModel?.dtlCommentDeleteSuccess?.observe(this) { data ->
            dismissLoading()
            val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
            if (data.first?.third == true) {
                commentList.removeAt(data.first?.first?.minus(headerLayoutCount)!!)
                commentAdapter?.notifyItemRemoved(data.first?.first!!)
            } else {
                commentList[data.first?.first?.minus(headerLayoutCount)!!].replys?.removeAt(data.first?.second!!)
                commentAdapter?.notifyItemChanged(data.first?.first!!)
            }
            commentAllCount = data.second
            binding?.tvCommentCount?.text = formatCommentCount(data.second)
        }

        // A successful pin marks the comment, moves it to the top of commentList and animates the
        // row to the first comment slot. For example, with one header, position 5 moves list index
        // 4 to index 0 and adapter row 5 to row 1.
        viewModel?.dtlTopSuccess?.observe(this) { pair ->
            dismissLoading()
            if (pair.first) {
                val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
                commentList[pair.second - headerLayoutCount].istop = "1"
                val action = commentList[pair.second - headerLayoutCount]
                commentList.removeAt(pair.second - headerLayoutCount)
                commentList.add(0, action)
                commentAdapter?.notifyItemMoved(pair.second, headerLayoutCount)
                // A full rebind is delayed by 600 ms so the move animation can finish before every
                // row redraws with its new pinned state.
                handlerOf().postDelayed({ commentAdapter?.notifyDataSetChanged() }, 600)
            } else {
                // When the pin result is false, the list is reloaded from page 1 instead of moved
                // locally.
                isRefreshing = true
                commentPage = 1
                viewModel?.loadCommentList(creatorId ?: "", commentPage, commentPageSize)
            }
        }

        viewModel?.dtlGetShareImagesInfo?.observe(this) { (first, second, third) ->
            dismissLoading()
            ShareHelper.share(this, first.first, first.second, second, third)
        }

        // third selects the path: true starts payment with the two order values, false shows an
        // order error. setCommentsReady(true) runs on both paths.
        viewModel?.dtlOrderSuccess?.observe(this) { (first, second, third) ->
            dismissLoading()
            if (third) {
                startPayment(first, second)
            } else {
                showOrderError(first, second)
            }
            setCommentsReady(true)
        }

        viewModel?.dtlOrderError?.observe(this) { msg ->
            dismissLoading()
            ToastUtils.showToast(applicationContext, msg)
        }

        // The payment check result triggers onSubscribed only on success; otherwise a toast
        // reports the unfinished payment.
        viewModel?.dtlDtlPaymentSuccess?.observe(this) { success ->
            if (success) {
                ToastUtils.showToast(applicationContext, "订阅成功！")
                onSubscribed()
            } else {
                ToastUtils.showToast(applicationContext, "未完成支付！")
            }
        }

        // The created order entity is serialized with Gson into payData and sent to the UnifyPay
        // plugin on channel "04".
        viewModel?.dtlCreateOrderSuccess?.observe(this) { entity ->
            val message = UnifyPayRequest()
            message.payChannel = "04"
            message.payData = Gson().toJson(entity)
            UnifyPayPlugin.getInstance(applicationContext).sendPayRequest(message)
        }

        viewModel?.dtlCreateOrderError?.observe(this) { msg ->
            ToastUtils.showToast(applicationContext, msg)
        }

        // pair.second is the creator action passed to checkCreatorSubscription, so paid posts are
        // handled once the subscription state is known.
        viewModel?.dtlSubscribeState?.observe(this) { pair ->
            handleCreatorAction(pair.second)
        }

        observeExtras()
    }

    // members from DynamicDetailActivity.7.kt
    var scrollOffset: Int = 0

    /**
     * Switches to replace mode, resets commentCount to 1 and reloads everything.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        commentCount = 1
        reloadData()
    }

    /**
     * Opens the reply dialog for a root comment. A negative parentPos means the root itself was
     * tapped at subPos; otherwise the tapped reply's parent at parentPos is used. The dialog gets
     * the root comment, its id and its adapter position.
     */
    fun itemClickListener(isParent: Boolean, parentPos: Int, subPos: Int) {
        val headCount = commentAdapter?.headerLayoutCount ?: 0
        val dialog: DynamicCommentDialog
        val curUserId = viewModel?.creatorAction?.value?.userId ?: ""
        if (parentPos < 0) {
            val commentID = commentList[subPos - headCount]
            dialog = DynamicCommentDialog(
                this,
                dynamicId ?: "",
                curUserId,
                commentID,
                commentID._id ?: "",
                subPos
            )
        } else {
            val commentID = commentList[parentPos - headCount]
            dialog = DynamicCommentDialog(
                this,
                dynamicId ?: "",
                curUserId,
                commentID,
                commentID._id ?: "",
                parentPos
            )
        }
        XPopup.Builder(this)
            .s(-1)
            .n(false)
            .h(true)
            .i(false)
            .a(dialog).show()
        // The callback posts the reply under parentCommentID; the position argument is not used
        // here.
        dialog.setCommentCallback { comment, parentCommentID, position ->
            viewModel?.addComment(
                comment,
                dynamicId ?: "",
                parentCommentID
            )
        }
    }

    /**
     * Announces the saved file with ACTION_MEDIA_SCANNER_SCAN_FILE so media apps can index it.
     * Called from the background save thread; any exception is printed and ignored.
     */
    fun scanMediaFile(file: File) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Requests deletion, not a like: a root comment by its own id, or a reply by its id inside the
     * parent at position. The parent's adapter position is always sent last, and the outcome is
     * handled in dtlCommentDeleteSuccess.
     */
    fun likeComment(isParent: Boolean, position: Int, subPosition: Int) {
        showLoadingView()
        var delPos = position - (commentAdapter?.headerLayoutCount ?: 0)
        if (isParent) {
            viewModel?.deleteComment(
                commentList[delPos]._id ?: "",
                position,
                true,
                position
            )
        } else {
            viewModel?.deleteComment(
                commentList[delPos].replys?.get(subPosition)?._id ?: "",
                subPosition,
                false,
                position
            )
        }
    }

    /**
     * Sends a like count update for a root comment or for the reply at subPosition inside the
     * parent at position, passing the parent's adapter position last.
     */
    fun toggleCommentLike(isLiked: Boolean, isParent: Boolean, position: Int, subPosition: Int) {
        val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
        var likePos = position - headerLayoutCount
        if (isParent) {
            viewModel?.updateLikeCount(
                commentList[likePos]._id ?: "",
                isLiked,
                position,
                true,
                position
            )
        } else {
            viewModel?.updateLikeCount(
                commentList[likePos].replys?.get(subPosition)?._id ?: "",
                isLiked,
                subPosition,
                false,
                position
            )
        }
    }

    /**
     * Any request code is accepted. A result whose extras hold needRefresh true reloads the post,
     * as the preview pages opened with code 99 can return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var needRefresh = data?.extras?.getBoolean("needRefresh") ?: false
        if (needRefresh) {
            reloadData()
        }
    }

    /**
     * Decides what back does and whether the opening list is told about changes made here.
     */
    override fun onBackPressed() {
        // Opened from the mine module, or without needCallBack, back simply closes the screen.
        if (isFromMineModule || !hasDataChanged) {
            super.onBackPressed()
            return
        }
        var creatorAction = viewModel?.creatorAction?.value
        var categoryType = creatorAction?.categoryType
        // For non-video posts, the like, report and comment hint values plus the row position are
        // posted as refresh_item_dynamic before closing. The position comes from Bundle.getInt,
        // which gives 0 when the extra is missing.
        if ("2" != categoryType) {
            var wechatShareInfo = b_2()
            wechatShareInfo.E("likeFlag", creatorAction?.likeFlag)
            wechatShareInfo.E("likeCount", creatorAction?.likeCount)
            wechatShareInfo.E("reportFlag", creatorAction?.reportFlag)
            wechatShareInfo.E("commentCount", replyText)
            wechatShareInfo.E("position", intent?.extras?.getInt("position"))
            EventBus.getDefault()
                .post(JSInterfaceEvent("refresh_item_dynamic", wechatShareInfo.toString()))
            super.onBackPressed()
        } else {
            // For video posts, the player decides first. Only when handleBackPressed returns true
            // is the event posted and the screen closed; when it returns false, this press does
            // not close the screen.
            var hasChange: Boolean = binding?.videoPlayer?.handleBackPressed() == true
            if (hasChange) {
                var wechatShareInfo = b_2()
                wechatShareInfo.E("likeFlag", creatorAction?.likeFlag)
                wechatShareInfo.E("likeCount", creatorAction?.likeCount)
                wechatShareInfo.E("reportFlag", creatorAction?.reportFlag)
                wechatShareInfo.E("commentCount", replyText)
                wechatShareInfo.E("position", intent?.extras?.getInt("position"))
                EventBus.getDefault()
                    .post(JSInterfaceEvent("refresh_item_dynamic", wechatShareInfo.toString()))
                super.onBackPressed()

            }
        }
    }

    /**
     * The shared player singleton is released only for video posts, before the base class destroys
     * the activity.
     */
    override fun onDestroy() {
        val categoryType = viewModel?.creatorAction?.value?.categoryType
        if ("2" == categoryType) {
            VideoPlayerManager.getInstance().release()
        }
        super.onDestroy()
    }



    /**
     * Video playback is paused whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        val categoryType = viewModel?.creatorAction?.value?.categoryType
        if ("2" == categoryType) {
            binding?.videoPlayer?.pausePlayback()
        }
    }
    /**
     * On return to the screen, a pending order is checked once and the subscription is re-queried,
     * so locks follow purchases made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        // The order number is the second value of orderInfo; with no order, an empty string skips
        // the query.
        val orderNo = viewModel?.orderInfo?.value?.second ?: ""
        if (isFirstLoad && !TextUtils.isEmpty(orderNo)) {
            viewModel?.queryPaymentStatus(orderNo)
            isFirstLoad = false
        }


        // The subscription result arrives in dtlSubscribeState, which calls handleCreatorAction
        // again with this creator action.
        val creatorAction = viewModel?.creatorAction?.value
        if (creatorAction != null) {
            viewModel?.checkCreatorSubscription(creatorAction.userId ?: "", creatorAction)
        }
    }


    fun hideTopView() {
        binding?.topView?.visibility = View.GONE
    }

    /**
     * Needs the subscription state to be loaded; before that, the click does nothing.
     */
    fun onSubscribeClick(view: View) {
        var creatorEntity = viewModel?.subscribeState?.value?.first
        creatorEntity?.let {
            showSubscribeDialog(it)
        }

    }

    /**
     * Builds the share popup from scratch: default items are cleared and custom items are added
     * after the popup is shown.
     */
    fun onBtnTitleShareClickListener(view: View) {
        val pop = CommonShareDialog(this)
        pop.setDismissOnClick(true)
        pop.items.clear()
        pop.refreshItems()
        pop.setShareLayout(null)
        XPopup.Builder(this)
            .s(-1)
            .n(false)
            .h(true)
            .a(pop).show()
        // Reposts (sourceType "4" or "5") are not offered the "我的主页" repost entry, which opens the
        // publish page with this post as retweetId.
        val sourceType =
            if ("4" == viewModel?.creatorAction?.value?.sourceType || "5" == viewModel?.creatorAction?.value?.sourceType) {
                true
            } else {
                false
            }
        if (!sourceType) {
            pop.addItem(Pair(-1, "我的主页"))
        }
        pop.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        pop.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        pop.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))

        // Items are matched by their label text, so renaming a label also requires changing the
        // matching branch below.
        pop.setItemClickListener {
            val share = shareInfo
            // Chat and moments start a share image download with type 0 or 1 and close the popup;
            // the result comes back in the view model's share observers. The weibo path builds its
            // share from the post text.
            when (pop.items[it].second as String) {
                "我的主页" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isTransmit", true)
                    bundle.putString("retweetId", dynamicId)
                    bundle.putBoolean("transmitPersonalDynamic", true)
                    navigate("/MineModule/PublishDynamicActivity", bundle)
                }
                "微信" -> {
                    showLoadingView()
                    viewModel?.downloadShareHead(
                        applicationContext,
                        share,
                        0
                    )
                    pop.dismiss()
                }
                "朋友圈" -> {
                    showLoadingView()
                    viewModel?.downloadShareHead(
                        applicationContext,
                        share,
                        1
                    )
                    pop.dismiss()
                }
                "微博" -> {
                    showLoadingView()
                    val text = viewModel?.creatorAction?.value?.text ?: ""
                    shareWeibo { title, url, imagePath, description ->
                        shareToWeibo(text, title, url, imagePath, description)
                    }
                }
            }
        }

    }

    /**
     * Sends a pin or unpin request for the root comment at an adapter position; the result is
     * handled in dtlTopSuccess.
     */
    fun dislikeComment(isPinned: Boolean, position: Int) {
        val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
        val pinPosition = position - headerLayoutCount
        showLoadingView()
        viewModel?.pinComment(commentList[pinPosition]._id ?: "", isPinned, position)
    }


    /**
     * Opens the post's special page in the web activity. Nothing happens while the post is not
     * loaded.
     */
    fun openSpecialPage(view: View) {
        val action = viewModel?.creatorAction?.value
        if (action != null) {
            val specialInfo = action.specialInfo
            val specialId = specialInfo?.specialId
            val bundle = Bundle()
            // String.format writes "null" for a missing specialId.
            var webUrl: String =
                String.format(Constants.getSpecialUrl(), specialId, action.userId, "")
            bundle.putString("webUrl", webUrl)
            navigate("/app/WebActivity", bundle)
        }
    }

    /**
     * Sends the like toggle request; the response updates the icons and count in the
     * dtlSubscribeSuccess observer.
     */
    fun toggleDynamicLike(view: View) {
        val action = viewModel?.creatorAction?.value
        // 1 is sent when the header like icon is currently selected, so the request asks to undo
        // the like; 0 asks to like.
        val selected: Int = if (binding?.likeIcon?.isSelected == true) 1 else 0
        viewModel?.toggleDynamicLike(action?.id ?: "", selected)
    }

    // members from DynamicDetailActivity.8.kt


    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    /**
     * onComplete above, this method and onCancel below have empty bodies, so share outcomes
     * reported by the platform cause no change on this screen.
     */
    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }

    /**
     * No title bar is used, since the layout supplies its own back, share and delete buttons.
     */
    override fun useTitleBar(): Boolean = false
    override fun statusBarFlags(): Pair<Boolean, Boolean> = Pair(true, true)

    override fun createBinding(): DynamicDetailActivityBinding {
        return DynamicDetailActivityBinding.inflate(layoutInflater)
    }

    /**
     * Opens the source of a repost. Does nothing when the post is not loaded.
     */
    fun onRetweetClick(view:View){
        val creatorAction = viewModel?.creatorAction?.value ?: return
        // A personal repost opens another instance of this detail screen for the original post,
        // and does nothing when that post is missing.
        if ("5" == creatorAction.sourceType) {
            creatorAction.retweetUaActivity ?: return
            val bundle = Bundle()
            bundle.putString("dynamicID", creatorAction.retweetUaActivity?.id)
            ARouter.getInstance().build("/ArtistModule/DynamicDetailActivity").with(bundle).navigation()
        } else {
            // A repost of mediaType "2" opens the music player at position 0 with the album
            // composition and amberId, and stops here.
            if ("4" == creatorAction.sourceType && "2" == creatorAction.retweetInfo?.activityInfo?.mediaType) {
                val bundle = Bundle()
                bundle.putString("compositionId", creatorAction.retweetInfo?.activityInfo?.albumCompId)
                bundle.putInt("position", 0)
                bundle.putString("amberId", creatorAction.retweetInfo?.activityInfo?.amberId)
                ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
                return
            }

            // mediaType "0" and "1" both open the amber web page by amberId; any other type does
            // nothing.
            if ("0" == creatorAction.retweetInfo?.activityInfo?.mediaType) {
                val bundle = Bundle()
                val format = String.format(
                    Constants.amberWebUrlFormat(),
                    creatorAction.retweetInfo?.activityInfo?.amberId
                )
                bundle.putString("webUrl", format)
                openNewActivity("/app/WebActivity", bundle)
            } else if ("1" == creatorAction.retweetInfo?.activityInfo?.mediaType) {
                val bundle = Bundle()
                val format = String.format(
                    Constants.amberWebUrlFormat(),
                    creatorAction.retweetInfo?.activityInfo?.amberId
                )
                bundle.putString("webUrl", format)
                openNewActivity("/app/WebActivity", bundle)
            }
        }
    }

    /**
     * The post is captured when the dialog opens; the chosen reason is sent with its id, and the
     * result is shown by dtlReportSuccess.
     */
    fun onHeadBtnReportClickListener(view: View) {
        val dynamicInfo = viewModel?.creatorAction?.value
        val dialog = ReportDynamicDialog(this)
        XPopup.Builder(this).s(-1).n(false).h(true).a(dialog).show()
        dialog.setOnReportListener {
            viewModel?.reportDynamic(dynamicInfo?.id ?: "", it)
        }
    }

    fun onDeleteClick(view:View) {
        showDeleteConfirmDialog()
    }

    fun onSendClick(view:View) {
        submitComment()
    }

    /**
     * Requests the post by the id from the intent, or an empty id when the extra was missing.
     */
    private fun requestDynamicDetail() {
        viewModel?.loadDynamicDetail(dynamicId ?: "")
    }

    /**
     * Shows or hides the lock mask over the content. Does nothing when the post is not loaded.
     */
    private fun updateCommentBoxVisibility() {
        val creatorAction = viewModel?.creatorAction?.value ?: return
        // Despite its name, this holds the post author's id, so comparing it with the login id
        // checks whether the viewer owns the post.
        val currentUserId = viewModel?.creatorAction?.value?.userId ?: ""
        val canViewContent = "0" == creatorAction.contentStatus ||
                "true" == viewModel?.subscribeState?.value?.first?.subStatus ||
                currentUserId == UserUtils.getLoginInfo()?.id

        // The mask is hidden once the content may be viewed
        binding?.lockMask?.visibility = if (canViewContent) View.GONE else View.VISIBLE
    }
}
