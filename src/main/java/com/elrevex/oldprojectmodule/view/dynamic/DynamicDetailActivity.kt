/*
 * Shows one feed post, looked up by the ID in the launch intent, with its author header, media
 * (one image, an image grid or a video), a relay card for reposted content, and a paged comment
 * list under it. Viewers can like, report, delete, share, comment on and subscribe to the post.
 * initData attaches observers to DynamicDetailViewModel and then calls requestData. The detail
 * result goes to setDynamicDetailInfo, either directly or after querySubscribeDetail, and that
 * method requests a comment page. commentList is the adapter's backing list, and its adapter
 * positions include the header row. Other screens learn of changes through EventBus
 * JSInterfaceEvent posts.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.getResourceString
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.video.ijk.IjkVideoManager
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import org.json.JSONObject
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valmelio.resourcelib.ext.openNewActivityForResult
import com.valmelio.resourcelib.utils.TimeHelp
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.TextureView
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.ext.addUrlTimeParams
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import com.bumptech.glide.request.target.CustomTarget
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.ext.addUrlPlayerParams
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.elrevex.oldprojectmodule.entity.CreatorSubscribeEntity
import com.elrevex.oldprojectmodule.entity.RetweetInfo
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay

/**
 * Paging callbacks come from the SmartRefreshLayout set up in initRefreshLayout. WeChat share
 * results come back through PlatformActionListener, whose three overrides at the end of the class
 * have empty bodies.
 */
class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(), OnRefreshListener,
    OnLoadMoreListener, PlatformActionListener {
    /**
     * Created on the first call to setDynamicDetailInfo and reused after that. The header view is
     * its header row, so adapter positions run one or more ahead of commentList indices by
     * headerLayoutCount.
     */
    private var commentAdapter: DynamicCommentAdapter? = null
    /**
     * Read once in initView from the extra "dynamicID". Every request passes an empty string when
     * it is null.
     */
    private var dynamicID: String? = null
    /**
     * Picks the EventBus event name ("delete_my_dynamic" or "delete_dynamic") when a deleted post
     * is reported. When true, back press also leaves without posting a refresh event.
     */
    private var fromMineModule: Boolean = false
    /**
     * Set right after a payment page is launched. onResume reads it, queries the order status once
     * and clears it, so a later resume does not query again.
     */
    private var goToPay: Boolean = false
    /**
     * Null until the first detail result arrives, so every ?. call on it before that does nothing.
     * It is inflated once and its listeners are bound only at that time.
     */
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var picAdapter: DynamicMoreImgAdapter? = null
    private var picListAdapter: DynamicMoreImgAdapter? = null
    /**
     * Built on the first share and reused for later shares.
     */
    private var platform: IPlatform? = null
    /**
     * Kept as a string because it goes straight into the back-press JSON and the header label. It
     * is updated by the comment list, comment deletion and syncDateToOut.
     */
    private var totalCommentCount: String? = null
    /**
     * Taken from each comment page response, with null treated as 0. finishRefreshAndLoadMore
     * compares pageIndex against it.
     */
    private var totalPageCount: Int = 0
    internal lateinit var viewModel: DynamicDetailViewModel
    internal var dp16 = DisplayUtils.convertDp2Pixel(16f, BaseApplication.instance)

    internal var screenWidth = DisplayUtils.getScreenWidth(BaseApplication.instance)
    /**
     * When false, and also when fromMineModule is true, the screen leaves on back without sending
     * the "refresh_item_dynamic" event. Delete events for the opener's list are posted only when
     * this is true.
     */
    private var needCallBack: Boolean = false
    /**
     * Backing list for the multi-image grid. It is cleared and refilled each time
     * imageListDynamicMode runs and is also what the image viewer and preview page receive.
     */
    private var picList = ArrayList<String>()
    private var commentList = ArrayList<ItemDynamicCommentInfo>()
    /**
     * True makes the next comment response replace commentList. False makes it append.
     */
    private var isRefresh = true
    /**
     * One-based page number of the last comment page requested. onLoadMore raises it before the
     * request, and commentListErrObs lowers it again on failure.
     */
    private var pageIndex = 1
    private var pageSize = 10
    /**
     * Runs the delayed finish after a deleted post is detected and the delayed full list refresh
     * after pinning a comment.
     */
    private var mainHandler = Handler(Looper.getMainLooper())



    /**
     * The base class inflates the layout through this, and mBinding refers to the returned
     * binding.
     */
    override fun viewBinding(): ArtistActivityDynamicDetailBinding {
        return ArtistActivityDynamicDetailBinding.inflate(layoutInflater)
    }

    /**
     * Reads the three launch extras before any click can use them. Each Boolean falls back to
     * false when the intent or its extras are missing.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        dynamicID = intent?.extras?.getString("dynamicID")
        fromMineModule = intent?.extras?.getBoolean("fromMineModule", false) ?: false
        needCallBack = intent?.extras?.getBoolean("needCallBack", false) ?: false
        mBinding.titleBackBtn.setOnClickListener { onBackPressed() }
        mBinding.btnTitleShare.setOnClickListener(::onBtnTitleShareClickListener)
        mBinding.btnTitleDel.setOnClickListener(::onBtnTitleDelClickListener)
        mBinding.btnReport.setOnClickListener(::onHeadBtnReportClickListener)
        mBinding.btnSend.setOnClickListener(::onHeadBtnSendClickListener)
        mBinding.btnLove.setOnClickListener(::onHeadBtnLoveClickListener)
        // Send the comment on an IME send/done/search action or on an Enter key press
        mBinding.inputComment.setOnEditorActionListener { v, actionId, event ->
            var isSend = false
            // These IME action IDs only arrive if the input's imeOptions request them. A hardware
            // or soft Enter key down is caught by the key-event check below.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSend = true
            }
            // Only ACTION_DOWN counts. Without that check, the UP half of one Enter press would
            // send the comment a second time.
            if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                isSend = true
            }
            if (isSend) {
                addComment()
                // Returning true consumes the action, so the keyboard does not also run its
                // default behaviour for it.
                return@setOnEditorActionListener true
            }
            false
        }
        // Load-more starts disabled and is enabled only after a comment page shows more pages
        // remain.
        initRefreshLayout()
        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    /**
     * 初始化数据的入口
     * @param data Bundle?
     */
    override fun initData(data: Bundle?) {
        // Scoped to this activity. It must be assigned before any observer or click uses it;
        // requestData at the end of this method starts the first load.
        viewModel =  ViewModelProvider(this).get(DynamicDetailViewModel::class.java)
        // Generic failure path. It clears the loading overlay and refresh spinners and re-enables
        // the send button that addComment disabled while a comment was in flight.
        viewModel?.errObs?.observe(this){
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
            mBinding.btnSend.isEnabled = true
        }

        /** 评论列表数据 */
        viewModel?.commentListObs?.observe(this) {
            // The response pages are appended behind the header row, so insert positions must add
            // the header count.
            val headOffset = commentAdapter?.headerLayoutCount ?: 0
            // With totalPage missing, totalPageCount is 0 and finishRefreshAndLoadMore disables
            // load-more, because pageIndex 1 is already at least 0.
            totalPageCount = it.totalPage?.toInt() ?: 0
            if (isRefresh) {
                commentList.clear()
                commentList.addAll(it.data)
                commentAdapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(it.data)
                // Example: one header row, 10 comments held and 10 more received. The list grows
                // to 20, so the range starts at adapter position 20 − 10 + 1 = 11 with 10 items.
                commentAdapter?.notifyItemRangeInserted(
                    commentList.size - it.data.size + headOffset,
                    it.data.size
                )
            }
            // A null `all` is stored as "0", but the label below is built from it.all.toString(),
            // which gives "null". getCommonTitleStr turns both "0" and "null" into an empty label.
            totalCommentCount = (it.all?:0).toString()
            headView?.tvCommentCount?.text = getCommonTitleStr(it.all.toString())
            finishRefreshAndLoadMore()
        }

        // A failed refresh sets pageIndex to 0. A failed load-more undoes the increment from
        // onLoadMore, so page 3 failing leaves pageIndex at 2 and the next pull asks for page 3
        // again.
        viewModel?.commentListErrObs?.observe(this) {
            if (isRefresh) {
                pageIndex = 0
            } else {
                if (pageIndex > 0) {
                    pageIndex--
                }
            }
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
        }


        /** 点击分享图标显示全部分享信息 */
        viewModel?.shareHeadImg?.observe(this) {
            // The triple is the share payload, the downloaded thumbnail and the scene requested by
            // the share dialog. 0 (WeChat chat) maps to isFriendShare; 1 (moments) does not.
            hideLoadingView()
            share(
                entity = it.first,
                resource = it.second,
                isFriendShare = (it.third == 0),
                onlyShareImg = false
            )
        }


        // On success, reportFlag on the cached post is set to "true". A later re-render through
        // setDynamicDetailInfo then keeps the header report button hidden as well.
        viewModel?.reportDynamicObs?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "举报成功！")
                viewModel?.dynamicInfoObs?.value?.reportFlag = "true"
                headView?.btnReport?.visibility = View.GONE
                mBinding.btnReport.visibility = View.GONE
            }else {
                ToastUtils.showToast(applicationContext, "举报失败！")
            }
        }

        // The second value is whether the call succeeded, and the first chooses between the like
        // and unlike outcome. A failed call only shows a toast and changes nothing locally.
        viewModel?.addOrRemoveLoveObs?.observe(this) {
            val dynamicInfo = viewModel?.dynamicInfoObs?.value
            if (it.second) {
                // The event is posted on any success, like or unlike, before the local counters
                // change.
                EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_love",dynamicInfo?.id))
            }
            if (it.first) {
                if (it.second) {
                    headView?.imgLove?.isSelected = true
                    mBinding.btmImgLove.isSelected = true
                    dynamicInfo?.likeFlag = "true"
                    // Example: likeCount "4" becomes "5". The header label is blank whenever the
                    // count string is exactly "0", and the bottom label switches to the cancel
                    // text.
                    val realCount = (ValueOf.toInt(dynamicInfo?.likeCount ?: "0") + 1).toString()
                    dynamicInfo?.likeCount = realCount
                    headView?.tvLoveCount?.text =
                        if ("0" == (dynamicInfo?.likeCount ?: "0")) "" else dynamicInfo?.likeCount
                    mBinding.tvLoveCount.text = "取消"
                } else {
                    Toaster.show(getResourceString(applicationContext,com.valmelio.resourcelib.R.string.dynamic_detail_fail_to_like))
                }
            } else {
                if (it.second) {
                    headView?.imgLove?.isSelected = false
                    mBinding.btmImgLove.isSelected = false
                    dynamicInfo?.likeFlag = "false"
                    // Example: likeCount "1" becomes "0", so the header label is emptied. The
                    // bottom label returns to the like text.
                    val realCount = (ValueOf.toInt(dynamicInfo?.likeCount ?: "0") - 1).toString()
                    dynamicInfo?.likeCount = realCount
                    headView?.tvLoveCount?.text =
                        if ("0" == (dynamicInfo?.likeCount ?: "0")) "" else dynamicInfo?.likeCount
                    mBinding.tvLoveCount.text = "点赞"
                } else {
                    Toaster.show(getResourceString(applicationContext,com.valmelio.resourcelib.R.string.dynamic_detail_fail_to_unlike))
                }
            }
        }

        // Deletion result. The opener's list gets the item position from the "position" extra (-1
        // when absent) only if needCallBack is set. The generic delete event is always posted, and
        // then the screen closes at once.
        viewModel?.deleteDynamicObs?.observe(this) {
            if (needCallBack) {
                EventBus.getDefault().post(JSInterfaceEvent(if (fromMineModule) "delete_my_dynamic" else "delete_dynamic",(intent?.extras?.getInt ("position",-1) ?: -1).toString()))
            }
            EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_del",viewModel?.dynamicInfoObs?.value?.id))
            Toaster.show(getResourceString(applicationContext,com.valmelio.resourcelib.R.string.dynamic_has_been_delete))
            finish()
        }

        // A post flagged notExists is reported deleted and the screen closes 200 ms later on the
        // main handler. Free posts (contentStatus "0") render at once. Any other status waits for
        // querySubscribeDetail, and subscribeInfoObs renders it together with the subscription
        // state.
        viewModel?.dynamicInfoObs?.observe(this) {
            if ("true" == it?.notExists) {
                EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_del",it?.id))
                Toaster.show(getResourceString(applicationContext,com.valmelio.resourcelib.R.string.dynamic_detail_was_delete))
                if (needCallBack) {
                    EventBus.getDefault().post(JSInterfaceEvent(if (fromMineModule) "delete_my_dynamic" else "delete_dynamic",(intent?.extras?.getInt ("position",-1) ?: -1).toString()))
                }
                mainHandler.postDelayed({
                    finish()
                },200)
            } else {
                // Ends the spinners before comments arrive. At this point totalPageCount still
                // holds the previous page count, or 0 on the first load.
                finishRefreshAndLoadMore()


                if (it.contentStatus == "0") {
                    setDynamicDetailInfo(it)
                } else {
                    viewModel?.querySubscribeDetail(it.userId ?:"",it)
                }
            }
        }
        // A new comment or reply was accepted. The input is cleared, the keyboard hidden and the
        // list reloaded from page 1 so the new item appears in server order.
        viewModel?.addCommentObs?.observe(this) {
            mBinding.btnSend.isEnabled = true
            mBinding.inputComment.setText("")
            KeyboardUtils.hideSoftInput(mBinding.inputComment)
            isRefresh = true
            pageIndex = 1
            viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
            EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_love",dynamicID))
        }

        // For a root comment, position is the adapter row. For a reply, parentPos is the adapter
        // row and position is the index within that comment's replys. Example: with one header
        // row, a reply at index 2 under row 3 updates commentList[2].replys[2], and row 3 is
        // redrawn.
        viewModel?.likeOrUnLikeForCommentObs?.observe(this) {
            val headOffset = commentAdapter?.headerLayoutCount ?: 0
            if (it.isRootNode) {
                commentList[it.position - headOffset].isLike = it.isLike.toString()
                var likeCount = ValueOf.toInt(commentList[it.position - headOffset].zan_count)
                if (it.isLike) {
                    likeCount++
                } else {
                    likeCount--
                }
                commentList[it.position - headOffset].zan_count = likeCount.toString()
                commentAdapter?.notifyItemChanged(it.position)
            } else {
                commentList[it.parentPos - headOffset].replys?.get(it.position)?.isLike =
                    it.isLike.toString()
                var likeCount = ValueOf.toInt(commentList[it.parentPos - headOffset].replys?.get(it.position)?.zan_count?:"0")
                if (it.isLike) {
                    likeCount++
                } else {
                    likeCount--
                }
                commentList[it.parentPos - headOffset].replys?.get(it.position)?.zan_count =
                    likeCount.toString()
                commentAdapter?.notifyItemChanged(it.parentPos)
            }
        }


        // first.first is the adapter row, first.second the reply index inside it and first.third
        // whether the row itself was removed. The second value replaces the total comment count.
        viewModel?.deleteCommentObs?.observe(this) {
            hideLoadingView()
            if (it.first.third) {
                val headOffset = commentAdapter?.headerLayoutCount ?: 0
                commentList.removeAt(it.first.first - headOffset)
                commentAdapter?.notifyItemRemoved(it.first.first)
            } else {
                val headOffset = commentAdapter?.headerLayoutCount ?: 0
                // The reply index is not offset by the header count, because it indexes the
                // comment's own replys list.
                commentList[it.first.first - headOffset].replys?.removeAt(it.first.second)
                commentAdapter?.notifyItemChanged(it.first.first)
            }
            totalCommentCount = it.second
            headView?.tvCommentCount?.text = getCommonTitleStr(totalCommentCount)
            EventBus.getDefault().post(JSInterfaceEvent("dynamic_detail_operate_love",dynamicID))
        }


        // When the first value is true, the comment at adapter position it.second moves to the
        // front of commentList and animates to the first row after the header. A full redraw
        // follows 600 ms later. Any other result reloads page 1.
        viewModel?.topCommentObs?.observe(this) {
            hideLoadingView()
            if (it.first) {
                val headOffset = commentAdapter?.headerLayoutCount ?: 0
                commentList[it.second - headOffset].istop = "1"
                val temp = commentList[it.second -headOffset]
                commentList.removeAt(it.second - headOffset)
                commentList.add(0, temp)
                commentAdapter?.notifyItemMoved(it.second,  headOffset)
                //延迟后整体刷新列表
                mainHandler.postDelayed({
                    commentAdapter?.notifyDataSetChanged()
                }, 600)
            }else {
                isRefresh = true
                pageIndex = 1
                viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
            }
        }


        // Loading started in the share dialog's Weibo branch ends here, and the values computed by
        // the view model are passed on to the Weibo send page.
        viewModel?.weiboShareInfoObs?.observe(this){
            hideLoadingView()
            openWeiboSendPage(
                it.first.first, it.first.second,it.second,it.third)
        }

        /**
         * 创建订单结果
         */
        viewModel?.orderInfoObs?.observe(this) {
            // The triple is the amount, the order ID and whether WeChat was chosen. The same order
            // ID is read back from this LiveData in onResume.
            hideLoadingView()
            if (it.third) {
                openWeChatPay(it.first, it.second)
            } else {
                openAlipayPay(it.first, it.second)
            }
            goToPay = true
        }



        // Order creation failed, so goToPay stays false and onResume will not query a status.
        viewModel?.createOrderErrorObs?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }


        // A completed payment reloads the whole post, so the new subscription state unlocks
        // content through the normal render path.
        viewModel?.orderPayStatus?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "订阅成功！")
               requestData()
            } else {
                ToastUtils.showToast(applicationContext, "未完成支付！")
            }
        }

        viewModel?.createAlipayOrderObs?.observe(this) {
        }

        viewModel?.createAlipayOrderErrObs?.observe(this) { it ->
            ToastUtils.showToast(applicationContext, it)
        }

        // The second value is the post that was passed to querySubscribeDetail. It is rendered now
        // that the subscription state in the first value can be read by the media modes.
        viewModel?.subscribeInfoObs?.observe(this){
            setDynamicDetailInfo(it.second)
        }

        // Starts the load chain once every observer is attached.
        requestData()
    }

    /**
     * A pull-to-refresh reloads the post itself, not only the comments. Comments come back through
     * setDynamicDetailInfo with pageIndex reset to 1 and replace mode on.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    /**
     * Appends the next page. If it fails, commentListErrObs steps pageIndex back.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
    }

    /**
     * Only video posts (categoryType "2") have a player to pause.
     */
    override fun onPause() {
        super.onPause()
        val category_type = viewModel?.dynamicInfoObs?.value?.categoryType
        if ("2" == category_type) {
            headView?.dynamicVideoView?.pause()
        }
    }

    /**
     * On the first resume the post is not loaded yet, so only later resumes re-query the
     * subscription. Each such query re-renders the post through subscribeInfoObs and requests
     * comments with the current pageIndex and isRefresh.
     */
    override fun onResume() {
        super.onResume()
        val orderId = viewModel?.orderInfoObs?.value?.second ?: ""
        // The order ID is empty unless an order was created. Clearing goToPay limits the query to
        // one check per trip to the payment page.
        if (goToPay && !TextUtils.isEmpty(orderId)) {
            viewModel?.queryOrderPayStatus(orderId)
            goToPay = false
        }

        viewModel?.dynamicInfoObs?.value?.let {
            viewModel?.querySubscribeDetail(it.userId ?: "", it)
        }
    }

    /**
     * The shared IjkVideoManager is released only for video posts. DLNA exit is attempted for
     * every post and does nothing when the header was never inflated.
     */
    override fun onDestroy() {
        val category_type = viewModel?.dynamicInfoObs?.value?.categoryType
        if ("2" == category_type) {
            IjkVideoManager.mInstance.release()
        }

        headView?.dynamicVideoView?.exitDlna()

        super.onDestroy()
    }

    /**
     * Opened from a list that wants a callback (needCallBack set, fromMineModule not set), leaving
     * posts a "refresh_item_dynamic" JSON. It carries like flag, like count, report flag, comment
     * count and list position, so the caller can update its row. Bundle.getInt without a default
     * puts 0 for a missing "position".
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fromMineModule || !needCallBack) {
            super.onBackPressed()
        } else {
            val item = viewModel?.dynamicInfoObs?.value
            var fullScreen = false
            val type = item?.categoryType
            // For video posts the player's back() decides. Only a true result posts the JSON and
            // leaves; a false result keeps the screen open.
            if ("2" != type) {
                val body = JSONObject()
                body.put("likeFlag", item?.likeFlag)
                body.put("likeCount", item?.likeCount)
                body.put("reportFlag", item?.reportFlag)
                body.put("commentCount", totalCommentCount)
                body.put("position", intent?.extras?.getInt("position"))
                EventBus.getDefault().post(
                    JSInterfaceEvent(
                        "refresh_item_dynamic",
                        body.toString()
                    )
                )
                super.onBackPressed()
            } else {
                // the video view consumes the back press while it leaves full screen
                fullScreen = headView?.dynamicVideoView
                    ?.back()
                    ?: false

                if (fullScreen) {
                    val body = JSONObject()
                    body.put("likeFlag", item?.likeFlag)
                    body.put("likeCount", item?.likeCount)
                    body.put("reportFlag", item?.reportFlag)
                    body.put("commentCount", totalCommentCount)
                    body.put("position", intent?.extras?.getInt("position"))
                    EventBus.getDefault().post(
                        JSInterfaceEvent(
                            "refresh_item_dynamic",
                            body.toString()
                        )
                    )
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Results come from pages opened for a result, such as the image preview started with request
     * code 99. A "needRefresh" flag reloads the post, and "dlnaConnect" restarts the player's DLNA
     * listener.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data?.extras?.getBoolean("needRefresh") == true) {
            requestData()
        }
        if (data?.extras?.getBoolean("dlnaConnect") == true) {
            headView?.dynamicVideoView?.openDLNAListener()
        }
    }

    /**
     * Load-more stays off until finishRefreshAndLoadMore finds pages beyond pageIndex.
     */
    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Example: pageIndex 1 of 3 pages enables load-more and clears the no-more-data state.
     * pageIndex 3 of 3 disables it and shows the end of the list.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }
    }

    /**
     * Only the post detail is requested. Comments follow once the detail has been rendered.
     */
    private fun requestData() {
        viewModel?.getDynamicDetail(dynamicID ?: "")
    }

    /**
     * Runs for every detail or subscription result, so it must tolerate being called again. The
     * header binding and comment adapter are built only on the first call; later calls just
     * refresh their contents.
     */
    private fun setDynamicDetailInfo(dynamicInfo: ItemCreatorAction?) {
        // The subscription route reaches this method without passing the notExists check in
        // dynamicInfoObs, so the same deleted-post handling is repeated here.
        if ("true" == dynamicInfo?.notExists) {
            Toaster.show(applicationContext.getResourceString(com.valmelio.resourcelib.R.string.dynamic_detail_was_delete))
            if (needCallBack) {
                EventBus.getDefault().post(
                    JSInterfaceEvent(
                        if (fromMineModule)
                            "delete_my_dynamic"
                        else
                            "delete_dynamic",
                        "${intent?.extras?.getInt("position", -1) ?: -1}"
                    )
                )
            }
            mainHandler.postDelayed({
                finish()
            }, 200)
            return
        }

        // True when the logged-in user posted this item. In that case the title bar shows delete
        // and report is hidden.
        val diffID = (getUserLoginInfo()?.id ?: "") == dynamicInfo?.userId
        mBinding.btnTitleDel.visibility = if (diffID) View.VISIBLE else View.GONE

        //头部 初始化一次
        if (null == headView) {
            headView = ArtistHeadViewDynamicDetailBinding.inflate(layoutInflater)
            headView?.btnReport?.setOnClickListener(this::onHeadBtnReportClickListener)
            headView?.btnLove?.setOnClickListener(this::onHeadBtnLoveClickListener)
            headView?.itemRelayCard?.setOnClickListener(this::onHeadBtnRelayCardClickListener)
            headView?.fromPassLayout?.setOnClickListener(this::onHeadBtnFromPassClickListener)
            headView?.dynamicVideoView?.registerOnPlayCompleteListener(PlayCompleteHandler(this))
            headView
                ?.dynamicVideoView
                ?.registerOnBtnReplayClickListener(ReplayClickHandler(this))
            headView?.btnSubscribe?.setOnClickListener(this::onBtnSubscribeClickListener)
            headView?.imgHeadView?.setOnClickListener(this::onUserHeadViewClickListener)
        }

        (headView?.icLockStatus)?.visibility = if ("0" == dynamicInfo?.contentStatus) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Report is hidden for the author's own post, after a report has been filed, or when
        // currentAppIsSimpleVersion() returns true.
        headView
            ?.btnReport
            ?.visibility =
            if (diffID || "true" == dynamicInfo?.reportFlag || currentAppIsSimpleVersion()) {
                //自己或者 已举报 都不能举报
                View.GONE
            } else {
                View.VISIBLE
            }

        headView?.imgLove?.isSelected = "true" == dynamicInfo?.likeFlag
        mBinding.btmImgLove.isSelected = "true" == dynamicInfo?.likeFlag
        headView?.tvLoveCount?.text = if ("0" == (dynamicInfo?.likeCount ?: "0")) {
            ""
        } else {
            dynamicInfo?.likeCount
        }
        // The bottom label names the action a tap would take, taken from the selection state just
        // set.
        mBinding.tvLoveCount.text = if (mBinding.btmImgLove.isSelected) {
            "取消"
        } else {
            "点赞"
        }
        // setDynamicInfo reads the post from viewModel.dynamicInfoObs rather than from this
        // method's parameter.
        setDynamicInfo()
        // The author's user ID is fixed into the adapter on first creation. headerWithEmptyEnable
        // keeps the post header visible above the empty view when there are no comments.
        if (null == commentAdapter) {
            commentAdapter = DynamicCommentAdapter(
                dynamicInfo?.userId ?: "",
                com.elrevex.oldprojectmodule.R.layout.artist_item_dynamic_comment,
                commentList
            )
            //置顶 删除 点赞事件
            commentAdapter?.registerOnBtnTopClickListener(TopClickHandler(this))
            commentAdapter?.registerOnBtnDeleteClickListener(DelClickHandler(this))
            commentAdapter?.registerOnBtnLoveClickListener(LoveClickHandler(this))
            mBinding
                .commentRecyclerView
                .layoutManager = LinearLayoutManager(applicationContext)
            mBinding
                .commentRecyclerView
                .adapter = commentAdapter
            commentAdapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
            commentAdapter?.headerWithEmptyEnable = true
            headView?.root?.let {
                commentAdapter?.addHeaderView(it)
            }
            commentAdapter?.registerOnItemClickListener(ItemClickHandler(this))
        }

        //初始化 评论列表
        viewModel?.getCommentList(
            dynamicID ?: "",
            pageIndex,
            pageSize
        )
    }

    /**
     * Fills the author row, time and text, then the relay card, then the media block. Image posts
     * with exactly one picture use the large single-image mode, and all other counts use the grid.
     * Category "2" uses the video player, and any other category adds no media.
     */
    private fun setDynamicInfo() {
        val value = viewModel?.dynamicInfoObs?.value
        val headimgurL = value?.userInfo?.avatarurl
        val nickName = value?.userInfo?.nickname
        headView?.run {
            Glide.with(this@DynamicDetailActivity)
                .load(headimgurL)
                .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
                .into(imgHeadView)
            tvPersonName.text = nickName
            // A missing release time is formatted as 0 milliseconds.
            tvDynamicTime.text = TimeHelp.format(value?.releaseTimeMill ?: 0L)
            tvDynamicContent.visibility = if(TextUtils.isEmpty(value?.text))View.GONE else View.VISIBLE
            tvDynamicContent.setContent(value?.text?: "")
            value?.let { setRelayCardInfo(it) }

            when (value?.categoryType) {
                "1" -> {
                    //图片动态
                    if (value?.picList?.size == 1) {
                        imageDynamicMode()
                    } else {
                        imageListDynamicMode()
                    }
                }
                "2" -> {
                    //视频动态
                    videoDynamicMode()
                }
            }
        }
    }

    /**
     * isMineDynamic is true when no per-image status list exists or the first status is 0; such
     * images always open in the full viewer. Otherwise the preview page is opened only when the
     * viewer is not subscribed and is not the author.
     */
    private fun imageDynamicMode() {
        val value = viewModel?.dynamicInfoObs?.value
        var imgUrl: String = ""
        headView?.run {
            imgUrl = if ((value?.picList?.size ?: 0) > 0) value?.picList?.get(0) ?: "" else ""
            var isMineDynamic = false
            if (value?.picContentStatusList.isNullOrEmpty()) {
                isMineDynamic = true
            } else if (value?.picContentStatusList?.get(0) == 0) {
                //普通动态
                isMineDynamic = true
            }
            // Captured when the listener is set, while the subscription state is read again at
            // each tap.
            val ownerUserId = viewModel?.dynamicInfoObs?.value?.userId?:""
            Glide.with(this@DynamicDetailActivity)
                .asBitmap()
                .load(imgUrl)
                .into(object : CustomViewTarget<ImageView, Bitmap>(this@run.imgOnly) {

                    // A failed load leaves whatever the view showed before.
                    override fun onLoadFailed(errorDrawable: Drawable?) {

                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        this@run.imgOnly.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        this@run.imgOnly.setImageBitmap(resource)
                    }
                })
            //非普通动态、未订阅且不是自己发布的，进入预览页；否则直接查看大图
            imgOnly.setOnClickListener {
                // Locked image for a non-subscriber who is not the author. The preview page gets
                // the single URL with status 1 and whether the creator is "updating". Returning
                // here skips the full viewer.
                if (!isMineDynamic) {
                    if (viewModel?.subscribeInfoObs?.value?.first?.subStatus != "true") {
                        if (ownerUserId != getUserLoginInfo()?.id) {
                            val isUpdating =
                                viewModel?.subscribeInfoObs?.value?.first?.business_status == "updating"
                            val bundle = Bundle();
                            bundle.putString(
                                "ownerUserID",
                                viewModel?.dynamicInfoObs?.value?.userId
                            );
                            bundle.putInt("defaultImgIndex", 0);
                            bundle.putStringArrayList(
                                "imgDataList",
                                arrayListOf(imgUrl)
                            );
                            bundle.putIntegerArrayList(
                                "statusList",
                                arrayListOf(1)
                            );
                            bundle.putBoolean("isUpdating", isUpdating);
                            this@DynamicDetailActivity.openNewActivityForResult(
                                "/OldProjectModule/DynamicImgPreviewActivity",
                                bundle,
                                99
                            )
                            return@setOnClickListener
                        }
                    }
                }
                // Full-screen viewer. Its built-in save button is off; a long press offers the
                // app's own download dialog instead.
                XPopup.Builder(this@DynamicDetailActivity)
                    .asImageViewer(
                        imgOnly,
                        0,
                        listOf(imgUrl),
                        { _, _ -> },
                        SmartGlideImageLoader()
                    )
                    .setLongPressListener { _, _ ->
                        showDownloadDialog(imgUrl)
                    }
                    .isShowSaveButton(false)
                    .show()
            }
        }
    }

    /**
     * A new adapter and layout manager are built on every render, so listeners from an earlier
     * render are dropped.
     */
    private fun imageListDynamicMode() {
        val value = viewModel?.dynamicInfoObs?.value
        headView?.picRecyclerView?.visibility = View.VISIBLE
        picList.clear()
        if (value?.picList?.isNullOrEmpty() == false) {
            picList.addAll(value.picList!!)
        }
        picAdapter = DynamicMoreImgAdapter(R.layout.artist_item_dynamic_detail_more_img, picList,
            value?.contentStatus, value?.picContentStatusList,viewModel?.subscribeInfoObs?.value?.first?.subStatus == "true",value?.userId?:"")
        //判断下是不是可以展示文字。是不是购买订阅了。
        headView?.picRecyclerView?.let {
            // Four pictures use two columns (a 2×2 grid). Any other count uses three; for example,
            // five pictures fill one row of three and one of two.
            it.layoutManager =
                GridLayoutManager(
                    applicationContext,
                    if (picList.size == 4) 2 else 3
                )
            it.adapter = picAdapter
        }

        var ownerUserId = viewModel?.dynamicInfoObs?.value?.userId?:""
        // This gate checks the post-level contentStatus rather than the per-image list. A locked
        // post tapped by a non-subscriber who is not the author opens the preview at the tapped
        // index.
        picAdapter?.setOnItemClickListener { adapter, view, position ->
            if (viewModel?.dynamicInfoObs?.value?.contentStatus != "0") {
                if (viewModel?.subscribeInfoObs?.value?.first?.subStatus != "true") {
                    if (ownerUserId != getUserLoginInfo()?.id) {
                        val isUpdating =
                            viewModel?.subscribeInfoObs?.value?.first?.business_status == "updating"
                        val bundle = Bundle();
                        bundle.putString(
                            "ownerUserID",
                            viewModel?.dynamicInfoObs?.value?.userId
                        );
                        bundle.putInt("defaultImgIndex", position);
                        bundle.putStringArrayList("imgDataList", picList);
                        bundle.putIntegerArrayList(
                            "statusList",
                            value?.picContentStatusList
                        );
                        bundle.putBoolean("isUpdating", isUpdating);
                        this@DynamicDetailActivity.openNewActivityForResult(
                            "/OldProjectModule/DynamicImgPreviewActivity",
                            bundle,
                            99
                        )
                        return@setOnItemClickListener
                    }
                }
            }
            XPopup.Builder(this@DynamicDetailActivity)
                .asImageViewer(
                    view.findViewById<ImageView>(R.id.item_img),
                    position,
                    picList as List<Any>,
                    { popupView, position ->
                        val child =
                            headView?.picRecyclerView?.getChildAt(position)
                        // Points the viewer back at the grid cell for the image now shown. The
                        // code casts the RecyclerView child at that index to a ConstraintLayout
                        // and uses its first child as the ImageView.
                        popupView.updateSrcView(
                            (child as ConstraintLayout).getChildAt(0) as ImageView
                        )
                    },
                    SmartGlideImageLoader()
                )
                .setLongPressListener { _, position ->
                    showDownloadDialog(picList[position])
                }
                .isShowSaveButton(false)
                .show()
        }
    }

    /**
     * Full playback is allowed for free posts, subscribers and the author. Otherwise, if
     * openPreview is not true, the blurred cover and subscribe overlay are shown. Example: a
     * locked post with openPreview true watched by a non-subscriber plays videoPreviewUrl.
     */
    private fun videoDynamicMode() {
        val value = viewModel?.dynamicInfoObs?.value
        headView?.dynamicVideoViewLayout?.visibility = View.VISIBLE
        val userID = viewModel?.dynamicInfoObs?.value?.userId ?: ""
        val videoPlayModeFlag =
            "0" == value?.contentStatus || "true" == (viewModel?.subscribeInfoObs?.value?.first?.subStatus)
                    || userID == getUserLoginInfo()?.id
        // While the creator's business_status is "updating", the subscribe button is disabled and
        // shows a notice instead of the subscribe call to action.
        if ("updating" == viewModel?.subscribeInfoObs?.value?.first?.business_status) {
            headView?.btnSubscribe?.text = "运营结束,正在升级中"
            headView?.btnSubscribe?.isEnabled = false
        } else {
            headView?.btnSubscribe?.text = "立即订阅"
            headView?.btnSubscribe?.isEnabled = true
        }
        if (!videoPlayModeFlag && value?.openPreview != true) {
            headView?.subscribeLayout?.visibility = View.VISIBLE
            setPrivateVideoCoverInfo()
        } else {
            // remove the cover blur
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                headView?.imgSubscribeMark?.setRenderEffect(null)
            }
            headView?.subscribeLayout?.visibility = View.GONE
            var isPlayFlag = false
            // Playback is set up right away only if the player's TextureView exists and its
            // surface is available.
            headView?.dynamicVideoView?.let { view ->
                if (view.findViewById<TextureView>(com.valmelio.businessmudule.R.id.auto_texture_view) != null && true == view.findViewById<TextureView>(
                        com.valmelio.businessmudule.R.id.auto_texture_view
                    ).isAvailable
                ) {
                    isPlayFlag = true
                }
            }
            // Otherwise the same call is retried once, 200 ms later, on the video view's own
            // queue.
            if (isPlayFlag) {
                IjkVideoManager.mInstance.updateControllerView(headView?.dynamicVideoView).setVideoPath(
                    this,
                    if (videoPlayModeFlag) value?.videoUrl ?: "" else value?.videoPreviewUrl ?: ""
                )
            } else {
                headView?.dynamicVideoView?.postDelayed({
                    IjkVideoManager.mInstance.updateControllerView(headView?.dynamicVideoView).setVideoPath(
                        this,
                        if (videoPlayModeFlag) value?.videoUrl ?: "" else value?.videoPreviewUrl ?: ""
                    )
                }, 200)
            }
        }
    }

    /**
     * On API 31 and later, the cover loads into imgSubscribeMark and a 30-pixel blur RenderEffect
     * is applied to the view. Older versions load a Bitmap into PrivateVideoCoverTarget, built
     * with the header binding and this activity.
     */
    private fun setPrivateVideoCoverInfo() {
        val value = viewModel?.dynamicInfoObs?.value
        headView?.run {
            val coverUrl = value?.videoCoverUrl?.addUrlZipParams()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Glide.with(applicationContext).load(coverUrl).into(imgSubscribeMark)
                val renderEffect: RenderEffect = RenderEffect.createBlurEffect(
                    30f, 30f, Shader.TileMode.CLAMP
                )
                imgSubscribeMark.setRenderEffect(renderEffect)
            } else {
                Glide.with(applicationContext).asBitmap().load(coverUrl).into(
                    PrivateVideoCoverTarget(this, this@DynamicDetailActivity)
                )
            }
        }
    }

    /**
     * A negative rootPosition means a root comment was tapped at `position`. Otherwise the reply's
     * root row at rootPosition is used. Either way, the dialog gets that root comment, its ID and
     * its adapter position. Comments added in the dialog go to addComment with the parent ID, and
     * addCommentObs reloads page 1.
     */
    internal fun itemClickListener(actionFlag: Boolean, rootPosition: Int, position: Int) {
        val headViewCount = commentAdapter?.headerLayoutCount ?: 0
        val dynamicDetailModel = viewModel?.dynamicInfoObs?.value
        val dynamicUserID = dynamicDetailModel?.userId ?: ""
        val dynamicCommentText: DynamicCommentDialog =
            if (rootPosition < 0) {
                DynamicCommentDialog(
                    this@DynamicDetailActivity,
                    dynamicID ?: "",
                    dynamicUserID,
                    commentList[position - headViewCount],
                    commentList[position - headViewCount]._id ?: "", position
                )
            } else {
                DynamicCommentDialog(
                    this@DynamicDetailActivity,
                    dynamicID ?: "",
                    dynamicUserID,
                    commentList[rootPosition - headViewCount],
                    commentList[rootPosition - headViewCount]._id ?: "", rootPosition
                )
            }
        XPopup.Builder(this@DynamicDetailActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(dynamicCommentText)
            .show()
        dynamicCommentText.registerAddCommentListener { inputContent, parentCommentID, _ ->
            viewModel?.addComment(inputContent, dynamicID ?: "", parentCommentID)
        }
    }

    /**
     * The dialog's default list is cleared and the items below are added after it is shown. Taps
     * are routed by item label, so labels and the when branches must match exactly.
     */
    private fun onBtnTitleShareClickListener(view: View?) {
        val shareDialog = CommonShareDialog(this@DynamicDetailActivity)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@DynamicDetailActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog).show()
        // Reposting to one's own page is offered only when sourceType is neither "4" nor "5",
        // which are the two repost kinds handled elsewhere in this class.
        if ("4" != viewModel?.dynamicInfoObs?.value?.sourceType && "5" != viewModel?.dynamicInfoObs?.value?.sourceType) {
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.ico_wechat_friends, "朋友圈"))
        shareDialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.ico_share_to_weibo, "微博"))
        // For WeChat chat (0) and moments (1), the thumbnail is downloaded first and shareHeadImg
        // then calls share(). Weibo builds its post content through getShareWeiboImg and closes
        // its own loading view in weiboShareInfoObs.
        shareDialog.registerItemClickListener { position ->
            val share = getShareInfo()
            when (shareDialog.shareList()[position].second) {
                "微信" -> {
                    showLoadingView()
                    viewModel?.downloadShareHeadImg(applicationContext, share, 0)
                    shareDialog.dismiss()
                }
                "朋友圈" -> {
                    showLoadingView()
                    viewModel?.downloadShareHeadImg(applicationContext, share, 1)
                    shareDialog.dismiss()
                }
                "微博" -> {
                    showLoadingView()
                    getShareWeiboImg(ShareTitleCallback(this@DynamicDetailActivity, viewModel?.dynamicInfoObs?.value?.text ?: ""))
                }
                "我的主页" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isTransmit", true)
                    bundle.putString("retweetId", dynamicID)
                    bundle.putBoolean("transmitPersonalDynamic", true)
                    openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)
                }
            }
        }
    }

    /**
     * The dialog's commit passes the chosen reason, with null sent as an empty string. The result
     * arrives in reportDynamicObs.
     */
    private fun onHeadBtnReportClickListener(view: View?) {
        val dynamicDetail = viewModel?.dynamicInfoObs?.value
        XPopup.Builder(this@DynamicDetailActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(ReportDynamicDialog(this@DynamicDetailActivity).apply {
                registerOnBtnCommitClickListener { viewModel?.reportDynamic(dynamicDetail?.id ?: "", it ?: "") }
            }).show()
    }

    /**
     * Same path as the keyboard send action.
     */
    private fun onHeadBtnSendClickListener(view: View?) {
        addComment()
    }

    /**
     * Sends 1 when the heart is currently selected and 0 otherwise. addOrRemoveLoveObs updates the
     * UI only after the server answers.
     */
    private fun onHeadBtnLoveClickListener(view: View?) {
        val dynamicDetail = viewModel?.dynamicInfoObs?.value
        viewModel?.addOrRemoveLove(dynamicDetail?.id ?: "", if (headView?.imgLove?.isSelected == true) 1 else 0)
    }

    /**
     * Repost of a user post (sourceType "5") opens another instance of this screen for the
     * original, and does nothing if the original is gone. Otherwise, a music item (sourceType "4",
     * mediaType "2") opens the music player through LogicRouter. Any other source opens the video
     * or image H5 page by amberId; other media types do nothing.
     */
    private fun onHeadBtnRelayCardClickListener(v: View) {
        viewModel?.let { vm ->
            vm.dynamicInfoObs.value?.let {
                //5转发的动态 有3种type
                if ("5" == it.sourceType) {
                    if (null == it.retweetUaActivity) {
                        return
                    }
                    val bundle = Bundle()
                    //前面已经判断了 这里可以不用判空
                    bundle.putString("dynamicID", it.retweetUaActivity?.id)
                    openNewActivity("/OldProjectModule/DynamicDetailActivity", bundle)
                } else {
                    //0：视频 1：图文 2：音频
                    if ("4" == it.sourceType && "2" == it.retweetInfo?.activityInfo?.mediaType) {
                        val albumId = it.retweetInfo?.activityInfo?.albumId
                        val musicId = it.retweetInfo?.activityInfo?.albumCompId
                        LogicRouter.asynExecute(
                            "新-音乐播放器-任意位置打开播放器页面",
                            mapOf("albumId" to albumId, "musicId" to musicId)
                        )
                        return
                    }
                    //基本信息转入 跳转到对应详情
                    if ("0" == it.retweetInfo?.activityInfo?.mediaType) {//视频
                        //视频跳转到h5的视频播放器
                        val bundle = Bundle()
                        val url = String.format(Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO, it.retweetInfo?.activityInfo?.amberId)
                        bundle.putString("webUrl", url)
                        openNewActivity("/OldProjectModule/WebActivity", bundle)
                    } else if ("1" == it.retweetInfo?.activityInfo?.mediaType) {//图文
                        val bundle = Bundle()
                        val url = String.format(Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG, it.retweetInfo?.activityInfo?.amberId)
                        bundle.putString("webUrl", url)
                        openNewActivity("/OldProjectModule/WebActivity", bundle)
                    }
                }
            }
        }
    }

    /**
     * The channel page URL is filled with the special ID, the post author's ID and an empty third
     * value.
     */
    private fun onHeadBtnFromPassClickListener(v: View) {
        viewModel?.let { vm ->
            vm.dynamicInfoObs.value?.let {
                //通行证专用
                val specialId = it.specialInfo?.specialId
                val bundle = Bundle()
                val url = String.format(Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, specialId, it.userId, "")
                bundle.putString("webUrl", url)
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            }
        }
    }

    /**
     * Shows the subscribe overlay over the ended video unless the post is free, the viewer is
     * subscribed, or the viewer is the author. This is the same test videoDynamicMode uses to
     * allow full playback. The header's video view gets a PlayCompleteHandler wrapping this
     * activity at setup.
     */
    fun onPlayCompleteListener() {
        val dynamicInfo = viewModel?.dynamicInfoObs?.value ?: return
        val id = dynamicInfo.userId ?: ""
        var clickContent = false
        if ("0" == dynamicInfo.contentStatus) {
            clickContent = true
        }
        var clickSubscrube = false
        if ("true" == viewModel?.subscribeInfoObs?.value?.first?.subStatus) {
            clickSubscrube = true
        }
        val isMySelf =
            userLoginInfo.let { it?.id == id }
        headView?.subscribeLayout?.visibility = if (clickContent || clickSubscrube || isMySelf) View.GONE else View.VISIBLE
    }

    /**
     * Hides the overlay so a replay is not covered.
     */
    fun onBtnReplayClickListener() {
        headView?.subscribeLayout?.visibility = View.GONE
    }

    /**
     * Does nothing until subscription info has loaded.
     */
    private fun onBtnSubscribeClickListener(view: View) {
        viewModel?.subscribeInfoObs?.value?.let {
            it.first?.let { info ->
                openSubscribeDialog(info)
            }
        }
    }

    /**
     * Opens the author's H5 home page only when the post has a user ID.
     */
    private fun onUserHeadViewClickListener(view: View) {
        viewModel?.dynamicInfoObs?.value?.let { info ->
            info.userId?.let { id ->
                openPersonalHomePage(id)
            }
        }
    }

    /**
     * Deletion waits for the confirm button.
     */
    private fun onBtnTitleDelClickListener(v: View) {
        showDeleteConfirmDialog()
    }

    /**
     * 分享获取到的数据
     */
    private fun getShareInfo(): Share {
        // The link is the post's H5 share page. The title wraps the author's nickname in the share
        // phrase, and a null nickname leaves the brackets empty.
        val dynamicInfo = viewModel?.dynamicInfoObs?.value
        val content = dynamicInfo?.text ?: ""
        val imgUrl = getShareLinkImg() ?: ""
        val link = String.format(Constants.H5_SHARE_DYNAMIC_DETAIL, dynamicInfo?.id)
        var title = dynamicInfo?.userInfo?.nickname ?: ""
        title = "分享【$title】的动态"

        return Share(content, imgUrl, link, title)
    }

    //获取用于分享链接的图片 1:图文  2:视频  其他:用户头像
    private fun getShareLinkImg(): String? {
        // Returns null when no post is loaded, and also for an image post with an empty picture
        // list; getShareInfo turns that null into an empty URL.
        return viewModel?.dynamicInfoObs?.value?.let {
            var imgUrl: String? = null
            when (it.categoryType) {
                "1" -> {
                    val picList = it.picList
                    if (picList?.size ?: 0 > 0) {
                        imgUrl = picList?.get(0)
                    }
                }
                "2" -> {
                    imgUrl = it.videoCoverUrl
                }
                else -> {
                    it.userInfo?.let { info ->
                        imgUrl = info.avatarurl
                    }
                }
            }
            imgUrl
        }
    }

    /**
     * The platform is built on first use, bound to this activity's lifecycle and reused. Scene 0
     * is chat and 1 is moments. For a link share, chat uses the title as heading while moments
     * uses the description, and the link gets a time parameter added.
     */
    private fun share(entity: Share, resource: Bitmap?, isFriendShare: Boolean, onlyShareImg: Boolean) {
        if (null == platform) {
            platform = WeChat().initData(applicationContext)
                .observe(this@DynamicDetailActivity)
                .setPlatFormActionListener(this)
        }
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    entity.title, entity.link, entity.desc, resource,
                    if (isFriendShare) 0 else 1
                )
            )
            return
        }

        val contentTitle = if (isFriendShare) entity.title else entity.desc
        platform?.share(
            ShareParams(
                contentTitle,
                entity.link.addUrlTimeParams(),
                entity.desc, resource,
                if (isFriendShare) 0 else 1
            )
        )
    }

    /**
     * The post is captured when the dialog opens. Confirming calls deleteDynamic, whose observer
     * posts the delete events and closes the screen.
     */
    private fun showDeleteConfirmDialog() {
        val dynamicInfo = viewModel?.dynamicInfoObs?.value
        val dialog =
            CommonPromptDialog(this@DynamicDetailActivity)
        XPopup.Builder(this@DynamicDetailActivity)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    300f,
                    BaseApplication.instance.applicationContext
                ).toInt()
            )
            .isViewMode(true)
            .asCustom(dialog)
            .show()
        dialog.run {
            title(getResourceString(applicationContext, com.valmelio.resourcelib.R.string.dynamic_delete_dialog_title))
            content(
                getResourceString(
                    applicationContext,
                    com.valmelio.resourcelib.R.string.dynamic_delete_dialog_content
                )
            )
            isOnlyOneBtn(false)
            menuLeftBtn(
                getResourceString(
                    applicationContext,
                    com.valmelio.resourcelib.R.string.dynamic_delete_dialog_btn_cancel
                )
            )
            menuRightBtn(
                getResourceString(
                    applicationContext,
                    com.valmelio.resourcelib.R.string.dynamic_delete_dialog_btn_ok
                )
            )
            contentTextSize(15f)
            registerOnMenuSureClickListener {
                viewModel?.deleteDynamic(dynamicInfo?.id ?: "")
            }
        }
    }

    /**
     * Only an empty input is rejected; whitespace passes TextUtils.isEmpty. Send stays disabled
     * until addCommentObs or errObs re-enables it.
     */
    private fun addComment() {
        val msg = mBinding.inputComment.text.toString()
        if (TextUtils.isEmpty(msg)) {
            Toaster.show(getResourceString(applicationContext, com.valmelio.resourcelib.R.string.dynamic_input_content_text_alert))
            return
        }
        viewModel?.addComment(msg, dynamicID ?: "")
        mBinding.btnSend.isEnabled = false
    }


    //置顶评论或者取消 取到对应的commentID去请求
    fun onBtnTopClickListener(isTop: Boolean, pos: Int) {
        // pos is the adapter position. The unshifted value goes to the view model so topCommentObs
        // can hand it back.
        val position = pos - (commentAdapter?.headerLayoutCount ?: 0)
        showLoadingView()
        viewModel?.topComment(commentList[position]._id ?: "", isTop, pos)
    }

    //删除评论
    fun onBtnDelClickListener(rootNode: Boolean, pos: Int, childPos: Int) {
        // Root deletes send the comment ID with pos as the row. Reply deletes send the reply's ID,
        // its child index and the parent row, matching what deleteCommentObs unpacks.
        showLoadingView()
        val position = pos - (commentAdapter?.headerLayoutCount ?: 0)
        if (rootNode) {
            viewModel?.deleteComment(commentList[position]._id ?: "", pos, true, pos)
        } else {
            viewModel?.deleteComment(commentList[position].replys?.get(childPos)?._id ?: "", childPos, false, pos)
        }
    }

    /**
     * Root likes pass pos as both position and parent. Reply likes pass the child index as
     * position and pos as parent, which is the layout likeOrUnLikeForCommentObs expects.
     */
    fun onBtnLoveClickListener( isLove:Boolean,rootNode: Boolean,pos: Int,childPos: Int) {
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        if (rootNode){
            viewModel?.likeOrUnLikeForComment(commentList[realPos]._id?:"",isLove,pos,true,pos)
        }else{
            viewModel?.likeOrUnLikeForComment(commentList[realPos].replys?.get(childPos)?._id?:"",isLove,childPos,false,pos)
        }
    }


    /**
     * Overwrites one row's like state, like count, reply list and reply count with the values
     * given. A non-null count also replaces the total shown in the header. pos is an adapter
     * position, so the row is shifted by the header count before indexing.
     */
    fun syncDateToOut(pos:Int,comments: ArrayList<ItemDynamicCommentInfo>, rootNodeIsLove:Boolean, rootNodeLoveCount:String, replyCount:Int, count:String? = null) {
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        commentList[realPos].isLike = rootNodeIsLove.toString()
        commentList[realPos].zan_count = rootNodeLoveCount
        commentList[realPos].replys = comments
        commentList[realPos].reply_count = replyCount.toString()
        count?.let {
            totalCommentCount = it
            headView?.tvCommentCount?.text = getCommonTitleStr(it)
        }
        commentAdapter?.notifyItemChanged(pos)
    }

    /**
     * Same request as onBtnTopClickListener, with pos as an adapter position.
     */
    fun topCommentOperate(isTop: Boolean, pos: Int) {
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        showLoadingView()
        viewModel?.topComment(commentList[realPos]._id?:"",isTop,pos)
    }

    /**
     * Always deletes a root comment at adapter position pos.
     */
    fun delCommentOperate(pos: Int) {
        showLoadingView()
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        viewModel?.deleteComment(commentList[realPos]._id?:"",pos,true,pos)
    }

    //图片下载弹窗
    private fun showDownloadDialog(imgUrl: String) {
        // One "download" entry; the cancel callback does nothing. The title is hidden after the
        // popup is shown.
        val commonBtmListDialog = CommonBtmListDialog(
            this, "图片下载", arrayListOf("下载")
        )
        commonBtmListDialog.registerListener({
                                                 downloadImg(imgUrl)
                                             }, { })
        XPopup.Builder(this).hasNavigationBar(false).asCustom(commonBtmListDialog)
            .show()
        commonBtmListDialog.visibleTitle(false)
    }

    /**
     * Loads through the application context, so the download is not tied to this activity's Glide
     * lifecycle. A failed load gives no message, since onLoadFailed is not overridden.
     */
    private fun downloadImg(imgUrl: String) {
        Glide.with(BaseApplication.getInstance()).asBitmap().load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    saveToLocalAlbum(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Runs on a new thread. The PNG is named with the current time in milliseconds under
     * DCIM/amber, and the folder is created if missing. PNG is lossless, so the quality value 100
     * has no effect. If writing fails, the method returns with no toast and no media scan.
     */
    private fun saveToLocalAlbum(bitmap: Bitmap) {
        Thread {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val abPath =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber" + "/amber_" + Date().time + ".png"

            val path = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber"
            val dir = File(path)

            if (!dir.exists()) {
                dir.mkdirs()
            }
            try {
                FileOutputStream(abPath).use { fos ->
                    fos.write(outputStream.toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@Thread
            }
            outputStream.close()

            notifyPhotoAlbum(File(abPath))
            // Toaster is called from the main looper because this code runs on the worker thread.
            Handler(Looper.getMainLooper()).post {
                Toaster.show(applicationContext.getResourceString(com.valmelio.resourcelib.R.string.dynamic_image_saved_to_album))
            }
        }.start()
    }

    /**
     * Asks the media scanner to index the new file so gallery apps can list it.
     */
    private fun notifyPhotoAlbum(file: File) {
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
     * sourceType "0" with channel info shows a "from" row. "5" is a repost of a user post and "4"
     * a repost of channel content; when the reposted item is missing, either one shows the deleted
     * card (layout 5) with a deleted notice. A null sourceType becomes "null" and matches no
     * branch.
     */
    private fun setRelayCardInfo(dynamicInfo: ItemCreatorAction) {
        when(dynamicInfo.sourceType.toString()){
            "0"->{
                if (dynamicInfo.specialInfo != null){
                    headView?.fromPassLayout?.visibility = View.VISIBLE
                    headView?.let {
                        it.itemFromPassImg?.let {
                            Glide.with(this).load(dynamicInfo.specialInfo?.profileImg)
                                .into(it)
                        }
                    }
                    headView?.itemTvFrom?.let {
                        val passDeletedName = dynamicInfo.specialInfo?.specialName ?:""
                        it.text = "来自 $passDeletedName"
                    }

                }
            }
            "5"->{
                if (dynamicInfo.retweetUaActivity == null){
                    headView?.let { setDisplayLayout(it,5) }
                    headView?.let {
                        setRelayContentTitle(it,dynamicInfo.retweetUaUserInfo?.nickname,null,"该动态已被删除!")
                    }
                }else{
                    headView?.let { setRelayPersonalLayout(it,dynamicInfo) }
                }

            }
            "4"->{
                if (dynamicInfo.retweetInfo?.activityInfo == null){
                    headView?.let { setDisplayLayout(it,5) }
                    headView?.let {
                        setRelayContentTitle(it,dynamicInfo.retweetInfo?.userInfo?.nickname,
                            null,"该动态已被删除!"
                        )
                    }
                }else{
                    headView?.let { setRelayPassDynamicLayout(it,dynamicInfo) }
                }

            }
        }
    }


    /*
   *转发 来源 工坊的关联card
   */
    private fun setRelayPassDynamicLayout(
         headView: ArtistHeadViewDynamicDetailBinding,
        item: ItemCreatorAction) {
        // The middle label is the album item name for music (mediaType "2") and the channel name
        // otherwise.
        setRelayContentTitle(headView,item.retweetInfo?.userInfo?.nickname,
            if("2" == item.retweetInfo?.activityInfo?.mediaType){
                item.retweetInfo?.activityInfo?.albumCompName
            }else{
                item.retweetInfo?.specialInfo?.specialName
            } ,
            item.retweetInfo?.activityInfo?.title ?:"")
        when (item.retweetInfo?.activityInfo?.mediaType) {
            "0" -> {                        //视频
                setDisplayLayout(headView,3)
                Glide.with(applicationContext)
                    .load(item.retweetInfo?.activityInfo?.cover)
                    .into(headView.imgVideoCover)
            }
            "1" -> {
                // A picture post with no pictures falls back to the text-only card (layout 0).
                if (item.retweetInfo?.activityInfo?.picList?.size ?: 0 >= 1) {
                    if (item.retweetInfo?.activityInfo?.picList?.size ?: 0 == 1) {        //单张
                        setDisplayLayout(headView,1)
                        Glide.with(applicationContext)
                            .load(item.retweetInfo?.activityInfo?.picList?.get(0))
                            .into(headView.imgSingle)
                    } else if (item.retweetInfo?.activityInfo?.picList?.size ?: 0 > 1) {  //多张
                        setDisplayLayout(headView,2)
                        val itemMoreImgAdapter = ItemMoreImgAdapter(
                            R.layout.artist_item_view_mult_img,
                            item.retweetInfo?.activityInfo?.picList)
                        headView.multImgRecyclerView.apply {
                            layoutManager = GridLayoutManager(context, 3)
                            adapter = itemMoreImgAdapter
                            // Forwards the end of a touch on the grid to the card's click handler.
                            // Returning false lets the grid keep handling scrolls.
                            setOnTouchListener { _, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    headView.itemRelayCard.performClick()
                                }
                                false
                            }
                        }
                    }
                } else {                //说明转发来源库被删除
                    setDisplayLayout(headView,0)
                }


            }
            "2" -> {                   //音乐
                setDisplayLayout(headView,6)
                Glide.with(applicationContext)
                    .load(item.retweetInfo?.activityInfo?.albumCover)
                    .into(headView.musicImg)        //专辑封面

                headView.tvMusicName.text = item.retweetInfo?.activityInfo?.albumCompName     //歌曲名
                headView.tvMusicAuthor.text = item.retweetInfo?.activityInfo?.albumCompUserName            //歌手名
            }
            else -> {         //说明转发来源库被删除
                setDisplayLayout(headView,0)
            }
        }
    }

    private fun setRelayPersonalLayout(binding: ArtistHeadViewDynamicDetailBinding, item: ItemCreatorAction) {
        setRelayContentTitle(binding, item?.retweetUaUserInfo?.nickname, null, item.retweetUaActivity?.text ?: "")
        when (item.retweetUaActivity?.categoryType){
            "0" -> setDisplayLayout(binding, 0)
            "1" -> {
                item.retweetUaActivity?.picList?.let {
                    if (it.size >= 1 && item.retweetUaActivity?.picList?.size == 1) {
                        setDisplayLayout(binding, 1)
                        Glide.with(applicationContext).load(item.retweetUaActivity?.picList?.get(0)).into(binding.imgSingle)
                    } else if (item.retweetUaActivity?.picList?.size ?: 0 > 1) {
                        setDisplayLayout(binding, 2)
                        val adapter = ItemMoreImgAdapter(R.layout.artist_item_view_mult_img,  item.retweetUaActivity?.picList)
                        binding.multImgRecyclerView.apply {
                            layoutManager = GridLayoutManager(applicationContext, 3)
                            setAdapter(adapter)
                            // A tap on the image grid opens the relayed item like a tap on its card
                            setOnTouchListener(View.OnTouchListener { _, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    binding.itemRelayCard.performClick()
                                }
                                return@OnTouchListener false
                            })
                        }
                    } else {
                        setDisplayLayout(binding, 0)
                    }
                } ?: setDisplayLayout(binding, 0)

            }
            "2" -> {
                setDisplayLayout(binding, 3)
                Glide.with(applicationContext).load(item.retweetUaActivity?.videoCoverUrl).into(binding.imgVideoCover)
            }
            else ->{
                setDisplayLayout(binding, 0)

            }
        }

    }


    /**
     * Codes: 0 card only, 1 single image, 2 grid, 3 video cover, 5 card with the deleted marker, 6
     * music. Each code shows at most one media block. Any other value, including 4, hides the card
     * and shows only the deleted marker.
     */
    private fun setDisplayLayout(binding: ArtistHeadViewDynamicDetailBinding, type: Int) {
        when (type) {
            0 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            1 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.VISIBLE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            2 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.VISIBLE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            3 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.VISIBLE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.GONE
            }
            5 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.VISIBLE
                binding.typeMusicContent.visibility = View.GONE
            }
            6 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.typeMusicContent.visibility = View.VISIBLE
            }
            else -> {
                binding.itemRelayCard.visibility = View.GONE
                binding.cardVideo.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.VISIBLE
                binding.typeMusicContent.visibility = View.GONE
            }
        }
    }

    private fun setRelayContentTitle(
        binding: ArtistHeadViewDynamicDetailBinding,
        personName: String?,
        passName: String?,
        content: String
    ) {
        when {
            // Neither name known: plain text and no click handling on the text view.
            personName == null && passName == null -> {
                // 无需设置点击事件
                binding.tvRelayContent.text = content
            }
            // Example: passName "Ch" and content "hi" give "#Ch# hi", with the channel link over
            // 0–4.
            personName == null -> { //#频道名# 动态文案
                val userNameContent = "#$passName#"
                val contentText = "$userNameContent $content"
                val spanText = SpannableStringBuilder(contentText)
                val userNameClickStartIndex = contentText.indexOf(userNameContent)
                val clickSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            com.valmelio.resourcelib.R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val dynamicInfo = viewModel?.dynamicInfoObs?.value
                        openPassHomePage(
                            dynamicInfo?.retweetSpecialId ?: "",
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        )
                    }
                }
                spanText.setSpan(
                    clickSpan,
                    userNameClickStartIndex,
                    userNameClickStartIndex + userNameContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvRelayContent.text = spanText
                binding.tvRelayContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvRelayContent.highlightColor =
                    Color.TRANSPARENT
                binding.tvRelayContent.setOnClickListener {
                    binding.itemRelayCard.performClick()
                }
            }
            // Example: personName "Ann" and content "hi" give "@Ann: hi", with the user link over
            // characters 0–5.
            passName == null -> { //@昵称:动态文案
                val userNameContent = "@$personName:"
                val contentText = "$userNameContent $content"
                val spanText = SpannableStringBuilder(contentText)
                val userNameClickStartIndex = contentText.indexOf(userNameContent)
                val clickSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            com.valmelio.resourcelib.R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    // The user to open depends on repost kind: the channel owner for "4", the
                    // original poster for "5", and an empty ID otherwise.
                    override fun onClick(widget: View) {
                        //goto personal centent
                        val dynamicInfo = viewModel?.dynamicInfoObs?.value
                        val userId: String = if ("4" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        } else if ("5" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetUaUserId ?: ""
                        } else {
                            ""
                        }
                        openPersonalHomePage(userId)
                    }
                }
                spanText.setSpan(
                    clickSpan,
                    userNameClickStartIndex,
                    userNameClickStartIndex + userNameContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvRelayContent.text = spanText
                binding.tvRelayContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvRelayContent.highlightColor =
                    Color.TRANSPARENT
                binding.tvRelayContent.setOnClickListener {
                    binding.itemRelayCard.performClick()
                }
            }
            else -> { //@昵称:#频道名# 动态文案
                val userNameContent = "@$personName:"
                val userNameContent1 = "#$passName#"
                val contentText = "$userNameContent$userNameContent1 $content"
                val spanText = SpannableStringBuilder(contentText)
                val userNameClickStartIndex = contentText.indexOf(userNameContent)
                val clickSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            com.valmelio.resourcelib.R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        //goto personal centent
                        val dynamicInfo = viewModel?.dynamicInfoObs?.value
                        val userId: String = if ("4" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        } else if ("5" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetUaUserId ?: ""
                        } else {
                            ""
                        }
                        openPersonalHomePage(userId)
                    }
                }
                spanText.setSpan(
                    clickSpan,
                    userNameClickStartIndex,
                    userNameClickStartIndex + userNameContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val userNameClickStartIndex1 =
                    contentText.indexOf(userNameContent1)
                val clickSpan1 = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            com.valmelio.resourcelib.R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val dynamicInfo = viewModel?.dynamicInfoObs?.value
                        openPassHomePage(
                            dynamicInfo?.retweetSpecialId ?: "",
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        )
                    }
                }
                spanText.setSpan(
                    clickSpan1,
                    userNameClickStartIndex1,
                    userNameClickStartIndex1 + userNameContent1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvRelayContent.text = spanText
                binding.tvRelayContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvRelayContent.highlightColor =
                    Color.TRANSPARENT
                binding.tvRelayContent.setOnClickListener {
                    binding.itemRelayCard.performClick()
                }
            }
        }
    }

    /**
     * 打开频道主页 直接跳转webview
     */
    private fun openPassHomePage(specialId: String, userID: String) {
        // The channel H5 page takes the channel ID, an owner user ID and an empty third value.
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            String.format(Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, specialId, userID, "")
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * The author's H5 home page, opened in the app's web container.
     */
    private fun openPersonalHomePage(userID: String) {
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            String.format(Constants.H5_PERSONAL_HOME_PAGE, userID)
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * Picks the Weibo title, images and link. Reposts are checked by sourceType before the post's
     * own category. Video posts send the cover with player URL parameters. Picture posts send
     * every picture, and text posts send the author's avatar. A missing post or sourceType returns
     * without calling the callback.
     */
    private fun getShareWeiboImg(callback: (title: String, content: String, picList: ArrayList<String>, targetUrl: String) -> Unit) {
        viewModel?.dynamicInfoObs?.let {
            val itemCreatorAction = it.value ?: return
            val sourceType = itemCreatorAction.sourceType
            if (sourceType == null) {
                return
            }
            when {
                "4" == sourceType -> {//转发看频道
                    getRelayPassShareWeiboImg(
                        itemCreatorAction.text ?: "",
                        itemCreatorAction.retweetInfo,
                        itemCreatorAction.userInfo?.avatarurl ?: "",
                        callback
                    )
                }
                "5" == sourceType -> {
                    getRelayShareWeiboImg(itemCreatorAction, callback)
                }
                "2" == itemCreatorAction.categoryType -> {
                    val title = "来自" + itemCreatorAction.userInfo?.nickname + "的琥珀动态：" + itemCreatorAction.text
                    val picList: ArrayList<String> =
                        arrayListOf(itemCreatorAction.videoCoverUrl.addUrlPlayerParams())
                    val targetUrl = String.format(
                        Constants.H5_SHARE_DYNAMIC_DETAIL,
                        itemCreatorAction.id
                    )
                    callback.invoke(title, "", picList, targetUrl)
                }
                else -> {
                    val picList: java.util.ArrayList<String>? = itemCreatorAction.picList
                    if (picList?.size ?: 0 > 0) {
                        val title =
                            "来自" + itemCreatorAction.userInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                                ?: "")
                        val targetUrl = String.format(
                            Constants.H5_SHARE_DYNAMIC_DETAIL,
                            itemCreatorAction.id
                        )
                        callback.invoke(title, "", itemCreatorAction.picList ?: arrayListOf(), targetUrl)
                    } else {
                        val title =
                            "来自" + itemCreatorAction.userInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                                ?: "")
                        val picList: ArrayList<String> =
                            arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                        val targetUrl = String.format(
                            Constants.H5_SHARE_DYNAMIC_DETAIL,
                            itemCreatorAction.id
                        )
                        callback.invoke(title, "", picList, targetUrl)
                    }
                }
            }
        }
    }

    /**
     * A missing original gives the deleted title, the avatar and an empty link. Every other branch
     * links to the original post's share page and uses the sharer's avatar as the image, whatever
     * the media type.
     */
    private fun getRelayShareWeiboImg(
        itemCreatorAction: ItemCreatorAction?,
        callback: (String, String, ArrayList<String>, String) -> Unit
    ) {
        when {
            itemCreatorAction?.retweetUaActivity == null -> {
                val title = "该动态已被删除~"
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction?.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = ""
                callback.invoke(title, content, picList, targetUrl)
            }
            "2" == itemCreatorAction.categoryType -> {
                val title = "来自" + itemCreatorAction.retweetUaUserInfo?.nickname + "的琥珀动态：" + itemCreatorAction.text
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = String.format(
                    Constants.H5_SHARE_DYNAMIC_DETAIL,
                    itemCreatorAction.retweetUaActivity?.id
                )
                callback.invoke(title, content, picList, targetUrl)
            }
            itemCreatorAction.retweetUaActivity?.picList?.size ?: 0 > 0 -> {
                val title =
                    "来自" + itemCreatorAction.retweetUaUserInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                        ?: "")
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = String.format(
                    Constants.H5_SHARE_DYNAMIC_DETAIL,
                    itemCreatorAction.retweetUaActivity?.id
                )
                callback.invoke(title, content, picList, targetUrl)
            }
            else -> {
                val title =
                    "来自" + itemCreatorAction.retweetUaUserInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                        ?: "")
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = String.format(
                    Constants.H5_SHARE_DYNAMIC_DETAIL,
                    itemCreatorAction.retweetUaActivity?.id
                )
                callback.invoke(title, content, picList, targetUrl)
            }
        }

    }

    /**
     * A deleted channel item gives an empty link. Video and picture items link to their H5 detail
     * pages by amberId, and anything else, including a picture item with no pictures, gets an
     * empty link. Every branch sends only the head image.
     */
    private fun getRelayPassShareWeiboImg(
        text: String, info: RetweetInfo?, headImg: String,
        callback: (title: String, desc: String, path: ArrayList<String>, url: String) -> Unit
    ) {
        if (info?.activityInfo == null) {//动态被删除了
            callback("该动态已被删除~", "", arrayListOf(headImg), "")
        } else {
            if ("0" == info.activityInfo?.mediaType) { //视频
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$text", "",
                    arrayListOf(headImg),
                    java.lang.String.format(
                        Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO,
                        info.activityInfo?.amberId
                    )
                )
            } else if ("1" == info.activityInfo?.mediaType && (info.activityInfo?.picList
                    ?.size
                    ?: 0) > 0 //图片
            ) {
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$text", "",
                    arrayListOf(headImg),
                    java.lang.String.format(
                        Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG,
                        info.activityInfo?.amberId
                    )
                )
            } else {//文字
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$text", "",
                    arrayListOf(headImg), ""
                )
            }
        }
    }

    /**
     * Returns early when the post has no author ID. A plan is offered only if its info and price
     * are present and open_status is "1". Example: month closed, quarter and year open gives list
     * [1, 2] with oneType null. A pay tap maps index 0/1/2 to month/quarter/year and creates the
     * order.
     */
    private fun openSubscribeDialog(info: CreatorSubscribeEntity) {
        val userId = viewModel?.dynamicInfoObs?.value?.userId ?: return
        SubscribeCreatorDialog(this).apply {
            registerOnBtnPayClickListener { type, isWeChat ->
                val _type = when (type) {
                    0 -> "month"
                    1 -> "quarter"
                    2 -> "year"
                    else -> ""
                }
                showLoadingView()
                viewModel?.createOrder(
                    getUserLoginInfo()?.id ?: "",
                    userId, _type, isWeChat
                )
            }
            XPopup.Builder(this@DynamicDetailActivity)
                .navigationBarColor(Color.WHITE)
                .isLightNavigationBar(false)
                .isViewMode(true)
                .dismissOnTouchOutside(true)
                .asCustom(this).show()

            val list = arrayListOf<Int>()
            val oneType = if (null == info.monthInfo || info.monthInfo?.price == null
                || "1" != info.monthInfo?.open_status
            ) null else {
                list.add(0)
                Pair(info.monthInfo?.price ?: "", info.monthInfo?.avg_price ?: "")
            }
            val twoType = if (null == info.quarterInfo || info.quarterInfo?.price == null
                || "1" != info.quarterInfo?.open_status
            ) null else {
                list.add(1)
                Pair(info.quarterInfo?.price ?: "", info.quarterInfo?.avg_price ?: "")
            }
            val threeType = if (null == info.yearInfo || info.yearInfo?.price == null
                || "1" != info.yearInfo?.open_status
            ) null else {
                list.add(2)
                Pair(info.yearInfo?.price ?: "", info.yearInfo?.avg_price ?: "")
            }
            setMoneyForType(list, oneType, twoType, threeType)
        }
    }

    /**
     * Opens the WeChat mini-program pay page. The user ID, amount and order ID are inserted into
     * the query string as they are.
     */
    private fun openWeChatPay(amount: String, orderID: String) {
        BaseApplication.instance.openWeChatAppletPageForPay(
            "page/appPay/appPay?from=APP&userUuid=${getUserLoginInfo()?.id}" +
                    "&payOS=android&totalAmount=${amount}&buyOrder=${orderID}" +
                    "&mothod=subscription&targetSys=WXPay"
        )
    }

    /**
     * Needs a logged-in user; nothing happens otherwise. The outcome is reported through the
     * createAlipayOrder observers.
     */
    private fun openAlipayPay(amount: String, orderID: String) {
        getUserLoginInfo()?.let {
           viewModel?.createAlipayOrder(it.id,amount,orderID)
        }

    }

    //高斯模糊
    internal fun getBlurBitmap(
        radius: Int,
        sentBitmap: Bitmap,
        context: Context, isEnd: Boolean = false
    ): Bitmap {

        // Blurs in place: the result is copied back into sentBitmap, and that same object is
        // returned. ScriptIntrinsicBlur takes radii above 0 up to 25, and the U8_4 element expects
        // 4-byte pixels such as ARGB_8888.
        val rs = RenderScript.create(context)

        val input = Allocation.createFromBitmap(rs, sentBitmap)

        // Output allocation with the same type as the input.
        val output = Allocation.createTyped(rs, input.type)

        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius.toFloat())

        script.setInput(input)

        script.forEach(output)

        output.copyTo(sentBitmap)
        script.destroy()
        input.destroy()
        output.destroy()
        rs.destroy()

        // Blur a second time before returning.
        return if (!isEnd)
            getBlurBitmap(radius, sentBitmap, context, true)
        else
            sentBitmap
    }

    /**
     * Returns an empty string for null, "0", "null" or an empty value. Anything else gets the
     * comment-list resource prefix, so "12" becomes that prefix followed by 12.
     */
    private fun getCommonTitleStr(num: String?): String? {
        return if (null == num) {
            ""
        } else {
            if ("0" == num) {
                ""
            } else if ("null" == num) {
                ""
            } else {
                if (TextUtils.isEmpty(num)) {
                    ""
                } else {
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.dynamic_comments_list) + num
                }
            }
        }
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }
}
