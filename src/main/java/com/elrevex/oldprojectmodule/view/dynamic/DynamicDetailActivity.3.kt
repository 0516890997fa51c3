package com.elrevex.oldprojectmodule.view.dynamic

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.widget.video.ijk.IjkVideoManager
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(), OnRefreshListener,
    OnLoadMoreListener, PlatformActionListener {

    private var viewModel: DynamicDetailViewModel? = null
    private var totalCommentCount: String? = null
    private var commentAdapter: DynamicCommentAdapter? = null
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var dynamicID: String? = null
    private var totalPageCount: Int = 0
    private var commentList = ArrayList<ItemDynamicCommentInfo>()

    private var isRefresh = true
    private var pageIndex = 1
    private var pageSize = 10

    private var needCallBack: Boolean = false
    private var fromMineModule: Boolean = false
    private var goToPay: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())


    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // A refresh always restarts from the first page.
        pageIndex = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        requestData()
    }

    override fun onPause() {
        super.onPause()
        val category_type = viewModel?.dynamicInfoObs()?.value?.categoryType
        // Only for categoryType "2" is the header video paused.
        if ("2" == category_type) {
            headView?.dynamicVideoView?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The order id is the second value of the order info pair; an empty id skips the status
        // query.
        val orderId = viewModel?.orderInfoObs()?.value?.second ?: ""
        if (goToPay && !TextUtils.isEmpty(orderId)) {
            viewModel?.queryOrderPayStatus(orderId)
            // Cleared so the pay status is queried only once per return from payment.
            goToPay = false
        }

        viewModel?.dynamicInfoObs()?.value?.let {
            // Subscription state is re-queried on every resume once the detail has loaded.
            viewModel?.querySubscribeDetail(it.userId ?: "", it)
        }
    }

    override fun onDestroy() {
        val category_type = viewModel?.dynamicInfoObs()?.value?.categoryType
        if ("2" == category_type) {
            // The shared IjkVideoManager instance is released before super.onDestroy. DLNA is
            // exited for every category.
            IjkVideoManager.mInstance.release()
        }

        headView?.dynamicVideoView?.exitDlna()

        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Without the callback, or when opened from the mine module, back closes the activity and
        // posts no refresh event.
        if (fromMineModule || !needCallBack) {
            super.onBackPressed()
        } else {
            val item = viewModel?.dynamicInfoObs()?.value
            var fullScreen = false
            val type = item?.categoryType
            if ("2" != type) {
                val body = JSONObject()
                body.put("likeFlag", item?.likeFlag)
                body.put("likeCount", item?.likeCount)
                body.put("reportFlag", item?.reportFlag)
                body.put("commentCount", totalCommentCount)
                // getInt gives 0 when the caller passed no "position".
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

                // Only when back() returns true is the state posted and the activity finished. A
                // false result, or a missing header, keeps the activity open.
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

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two extras are checked independently, so one result can both reload the detail and
        // reopen the DLNA listener.
        if (data?.extras?.getBoolean("needRefresh") == true) {
            requestData()
        }
        if (data?.extras?.getBoolean("dlnaConnect") == true) {
            headView?.dynamicVideoView?.openDLNAListener()
        }
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more starts disabled and is only switched on by finishRefreshAndLoadMore when more
        // pages remain.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Load-more stays off once pageIndex reaches totalPageCount. With totalPageCount 3, pages
        // 1 and 2 re-enable it, and page 3 ends paging. While totalPageCount is still 0, page 1
        // already counts as the last page.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }
    }

    private fun requestData() {
        viewModel?.getDynamicDetail(dynamicID ?: "")
    }

    private fun setDynamicDetailInfo(dynamicInfo: ItemCreatorAction?) {
        // A deleted dynamic shows a toast and posts a delete event carrying the list position (-1
        // when absent). The early return skips all header and comment setup.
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
            // finish() runs 200 ms later on the main looper instead of at once.
            mainHandler.postDelayed({
                finish()
            }, 200)
            return
        }

        // True only when the logged-in user's id equals the dynamic owner's userId. It shows the
        // delete button and hides report.
        val diffID = (getUserLoginInfo()?.id ?: "") == dynamicInfo?.userId
        mBinding.btnTitleDel.visibility = if (diffID) View.VISIBLE else View.GONE

        //头部 初始化一次
        if (null == headView) {
            // The header and its click listeners are created once. Later detail updates only
            // refresh the visible state.
            headView = ArtistHeadViewDynamicDetailBinding.inflate(layoutInflater)
            headView?.btnReport?.setOnClickListener(this::onHeadBtnReportClickListener)
            headView?.btnLove?.setOnClickListener(this::onHeadBtnLoveClickListener)
            headView?.itemRelayCard?.setOnClickListener(this::onHeadBtnRelayCardClickListener)
            headView?.fromPassLayout?.setOnClickListener(this::onHeadBtnFromPassClickListener)
            headView?.dynamicVideoView?.registerOnPlayCompleteListener(playCompleteListener())
            headView
                ?.dynamicVideoView
                ?.registerOnBtnReplayClickListener(replayClickListener())
            headView?.btnSubscribe?.setOnClickListener(this::onBtnSubscribeClickListener)
            headView?.imgHeadView?.setOnClickListener(this::onUserHeadViewClickListener)
        }

        (headView?.icLockStatus)?.visibility = if ("0" == dynamicInfo?.contentStatus) {
            View.GONE
        } else {
            View.VISIBLE
        }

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
        // A like count of "0" or null shows no number.
        headView?.tvLoveCount?.text = if ("0" == (dynamicInfo?.likeCount ?: "0")) {
            ""
        } else {
            dynamicInfo?.likeCount
        }
        mBinding.tvLoveCount.text = if (mBinding.btmImgLove.isSelected) {
            "取消"
        } else {
            "点赞"
        }
        setDynamicInfo()
        if (null == commentAdapter) {
            // The adapter is built once and keeps the owner id from the first detail received.
            commentAdapter = DynamicCommentAdapter(
                dynamicInfo?.userId ?: "",
                com.elrevex.oldprojectmodule.R.layout.artist_item_dynamic_comment,
                commentList
            )
            //置顶 删除 点赞事件
            commentAdapter?.registerOnBtnTopClickListener(commentTopListener())
            commentAdapter?.registerOnBtnDeleteClickListener(commentDeleteListener())
            commentAdapter?.registerOnBtnLoveClickListener(commentLoveListener())
            mBinding
                .commentRecyclerView
                .layoutManager = LinearLayoutManager(applicationContext)
            mBinding
                .commentRecyclerView
                .adapter = commentAdapter
            commentAdapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
            // Keeps the header visible while the comment list is empty.
            commentAdapter?.setHeaderWithEmptyEnable(true)
            headView?.root?.let {
                commentAdapter?.addHeaderView(it)
            }
            commentAdapter?.registerOnItemClickListener(commentItemClickListener())
        }

        //初始化 评论列表
        viewModel?.getCommentList(
            dynamicID ?: "",
            pageIndex,
            pageSize
        )
    }

}
