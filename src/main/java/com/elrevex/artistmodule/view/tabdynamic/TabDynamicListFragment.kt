package com.elrevex.artistmodule.view.tabdynamic

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elrevex.artistmodule.view.tabdynamic.adapter.TabDynamicAdapter
import com.elrevex.artistmodule.view.tabdynamic.adapter.TabDynamicHeadAdapter
import com.elrevex.artistmodule.view.tabdynamic.adapter.TabDynamicMusicCircleAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistMuiscCircleInfo
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.ItemTabDynamicHeadEntity
import com.elrevex.artistmodule.entity.TabEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.resourcelib.base.BaseApplication

import com.elrevex.artistmodule.databinding.EmptyViewBinding
import com.elrevex.artistmodule.databinding.TabDynamicHeaderBinding
import com.elrevex.artistmodule.databinding.TabDynamicListBinding

import com.elrevex.artistmodule.ext.LoadMoreScrollListener
import com.elrevex.artistmodule.ext.foldTopPage
import com.elrevex.artistmodule.ext.initTopPage
import com.elrevex.artistmodule.ext.isWeiboInstalled
import com.elrevex.artistmodule.ext.onTopAnimationEnd
import com.elrevex.artistmodule.ext.openUserPage
import com.elrevex.artistmodule.ext.openWeibo
import com.elrevex.artistmodule.ext.setBottomVisible
import com.elrevex.artistmodule.ext.setLoading
import com.elrevex.artistmodule.ext.setScrollRatio
import com.elrevex.artistmodule.ext.setTopOffset
import com.elrevex.artistmodule.ext.setTopRelease
import com.elrevex.artistmodule.ext.setTopScroll
import com.elrevex.artistmodule.ext.setTopVisible
import com.elrevex.artistmodule.ext.updateBackButton

import org.json.JSONObject

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.valmelio.commonlibrary.utils.ToastUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.utils.DisplayUtils
import android.util.Log
import com.elrevex.artistmodule.ext.fitStatusBarMargin
import com.elrevex.artistmodule.ext.fitStatusBarPadding
import com.elrevex.artistmodule.ext.setStatusBarDark

import com.elrevex.artistmodule.viewmodel.TabDynamicViewModel

import java.util.ArrayList

class TabDynamicListFragment : BaseFragment<TabDynamicListBinding>(), OnRefreshListener, OnLoadMoreListener {

    private var headAdapter: TabDynamicHeadAdapter? = null

    private var currentTab = 0

    private var unreadCount = 0

    private var dynamicAdapter: TabDynamicAdapter? = null

    //音乐圈
    private var musicCircleAdapter: TabDynamicMusicCircleAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var viewModel: TabDynamicViewModel? = null
    private var isLoading = false
    private var footerBinding: EmptyViewBinding? = null

    //领取返回事件
    private var onLoveBack = false

    //需要更新未读消息
    private var needUpdateUnread = false

    var countDownTimer: CountDownTimer? = null

    private var headerBinding: TabDynamicHeaderBinding? = null
    val handler = Handler(Looper.getMainLooper())
    val primaryAnimatorSet = AnimatorSet()
    val secondaryAnimatorSet = AnimatorSet()
    val delayMillis = 300L
    val touchThreshold: Float = DisplayUtils.getScreenHeight(BaseApplication.getInstance()).toFloat()
    private val dynamicList = ArrayList<ItemCreatorAction>()
    private val topHideFragment = TopHideFragment()
    private var page = 1
    private val pageSize = 20
    private var totalPage = 1
    private var isRefreshing = true

    private val refreshThreshold = DisplayUtils.getScreenHeight(BaseApplication.getInstance())

    private val headList = ArrayList<ItemTabDynamicHeadEntity>()

    private val musicCircleList = ArrayList<ArtistMuiscCircleInfo.MyJoinFan>()

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            onTopAnimationEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            onTopAnimationEnd()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private fun loadDynamicPage() {
        isLoading = true
        viewModel?.loadPage(page, pageSize)
        if (page < 2) {
            viewModel?.clearData()
            headerBinding?.tabLayout?.hideMsg(0)
            needUpdateUnread = false
            updateTabUnreadState()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        page++
        loadDynamicPage()
    }

    private fun finishLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        setLoading(false)
        if (totalPage > 1 && totalPage > page) {
            if (dynamicAdapter?.hasFooterLayout() != true) {
                footerBinding?.root?.let {
                    dynamicAdapter?.addFooterView(it)
                }
            }
        } else {
            if (dynamicAdapter?.hasFooterLayout() == true) {
                dynamicAdapter?.removeAllFooterView()
            }
        }
        if (page == 1) {
            setTopVisible(false)
            setBottomVisible(false)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(TabDynamicViewModel::class.java)
        EventBus.getDefault().register(this)
        viewModel?.errorMessage()?.observe(this) {
            dismissDialog()
            if (!isRefreshing && page > 1) {
                page--
            }
            ToastUtils.showToast(requireContext(), it)
            finishLoading()
            handler.postDelayed({ isLoading = false }, delayMillis)
            if (dynamicAdapter?.hasEmptyView() != true) {
                val emptyLayout = View.inflate(requireContext(), R.layout.artist_tab_dynamic_empty_layout, null)
                emptyLayout.findViewById<AppCompatButton>(R.id.btn_empty_search).setOnClickListener {
                    mBinding.btnSearch.performClick()
                }
                dynamicAdapter?.setEmptyView(emptyLayout)
            }
        }
        viewModel?.creatorActions()?.observe(this) {
            dismissDialog()

            if (isRefreshing) {
                dynamicList.clear()
            }
            it.data?.let { data -> dynamicList.addAll(data) }
            totalPage = it.totalPage
            if (isRefreshing) {
                dynamicAdapter?.notifyDataSetChanged()
            } else {
                if ((it.data?.size ?: 0) > 0) {
                    dynamicAdapter?.notifyItemRangeInserted((dynamicAdapter?.headerLayoutCount ?: 0) + dynamicList.size - (it.data?.size
                        ?: 0), it.data?.size ?: 0)
                }
            }
            finishLoading()
            if (dynamicAdapter?.hasEmptyView() != true) {
                val emptyLayout = View.inflate(requireContext(), R.layout.artist_tab_dynamic_empty_layout, null)
                emptyLayout.findViewById<AppCompatButton>(R.id.btn_empty_search).setOnClickListener {
                    mBinding.btnSearch.performClick()
                }
                dynamicAdapter?.setEmptyView(emptyLayout)
            }
            handler.postDelayed({ isLoading = false }, delayMillis)
        }

        viewModel?.likeState()?.observe(this) {
            dismissDialog()
            val offSet = dynamicAdapter?.headerLayoutCount ?: 0
            if (it.first) {
                if (!it.second) return@observe
                dynamicList[it.third - offSet].likeFlag = "true"
                val likeCount = try {
                    ValueOf.toInt(dynamicList[it.third - offSet].likeCount ?: "0") + 1
                } catch (e: Exception) {
                    1
                }
                dynamicList[it.third - offSet].likeCount = "$likeCount"
                dynamicAdapter?.notifyItemChanged(it.third)
            } else {
                if (!it.second) return@observe
                dynamicList[it.third - offSet].likeFlag = "false"
                val likeCount = try {
                    ValueOf.toInt(dynamicList[it.third - offSet].likeCount ?: "1").let { count ->
                        if (count > 0) {
                            count - 1
                        } else {
                            0
                        }
                    }
                } catch (e: Exception) {
                    0
                }
                dynamicList[it.third - offSet].likeCount = "$likeCount"
                dynamicAdapter?.notifyItemChanged(it.third)
            }
        }
        viewModel?.toastMessage()?.observe(this) {
            ToastUtils.showToast(requireContext(), it)
        }
        viewModel?.headList()?.observe(this) {
            headList.clear()
            headList.addAll(it)
            headAdapter?.notifyDataSetChanged()
        }
        viewModel?.clearHeadList()?.observe(this) {
            headList.clear()
            headAdapter?.notifyDataSetChanged()
        }

        viewModel?.musicCircle()?.observe(this) {
            isLoading = false
            musicCircleList.clear()
            musicCircleList.addAll(it.myJoinFans)
            musicCircleAdapter?.notifyDataSetChanged()
            finishLoading()
        }

        viewModel?.error()?.observe(this) {
            isLoading = false
            totalPage = 1
            finishLoading()
        }

        viewModel?.unreadCount()?.observe(this) {
            if (currentTab == 1) return@observe
            if (it > 0) {
                headerBinding?.tabLayout?.showMsg(1, 0)
                EventBus.getDefault().post(JSInterfaceEvent("update_dynamic_menu_unread_count", "1"))
            } else {
                headerBinding?.tabLayout?.hideMsg(1)
            }
        }
        loadDynamicPage()
        viewModel?.fetchMusicCircle()
    }

    override fun initView() {
        mBinding.topLayout.fitStatusBarPadding(requireActivity())
        mBinding.titleLayout.fitStatusBarPadding(requireActivity())
        mBinding.btnClickBack.fitStatusBarMargin(requireActivity())
        headerBinding = TabDynamicHeaderBinding.inflate(layoutInflater)
        footerBinding = EmptyViewBinding.inflate(layoutInflater)
        // both layers swallow touches so they don't reach the list below
        mBinding.titleBackground.setOnTouchListener { _, _ -> true }
        mBinding.titleLayout.setOnTouchListener { _, _ -> true }
        dynamicAdapter = TabDynamicAdapter(dynamicList)
        musicCircleAdapter = TabDynamicMusicCircleAdapter(R.layout.artist_item_view_tab_dynamic_music_bus_item, musicCircleList).also {
            it.setOnItemClick(this::onMusicCircleItemClickListener)
        }
        headerBinding?.root?.let {
            dynamicAdapter?.addHeaderView(it)
        }

        mBinding.touchRecyclerView.setInterceptEnabled(true)
        layoutManager = LinearLayoutManager(requireContext())
        mBinding.touchRecyclerView.layoutManager = layoutManager
        mBinding.touchRecyclerView.adapter = dynamicAdapter
        mBinding.touchRecyclerView.itemAnimator = null
        dynamicAdapter?.headerWithEmptyEnable = true
        musicCircleAdapter?.headerWithEmptyEnable = true
        childFragmentManager.beginTransaction().replace(R.id.top_layout, topHideFragment).commit()
        initTopPage()
        initTouchView()
        mBinding.touchRecyclerView.addOnScrollListener(object : LoadMoreScrollListener(dynamicAdapter!!, layoutManager!!, Runnable {
            if (!isLoading && dynamicAdapter?.hasFooterLayout() == true) {
                isRefreshing = false
                page++
                loadDynamicPage()
            }
        }) {})
        dynamicAdapter?.addChildClickViewIds(R.id.btn_love, R.id.from_pass_layout, R.id.item_relay_card, R.id.tag_item_person_click, R.id.tag_item_pass_click, R.id.card_recommend, R.id.card_music, R.id.item_head_img, R.id.tv_person_name)
        dynamicAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        dynamicAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        headAdapter = TabDynamicHeadAdapter(
            R.layout.artist_head_view_tab_dynamic_list_layout,
            headList
        )
        headerBinding?.headRecycler?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        headerBinding?.headRecycler?.adapter = headAdapter
        headAdapter?.setOnItemClick(this::onHeadItemCardClickListener)
        headerBinding?.tabLayout?.setTabData(arrayListOf<CustomTabEntity>(TabEntity("动态"), TabEntity("音乐圈")))
        headerBinding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {

                    musicCircleAdapter?.removeAllHeaderView()
                    headerBinding?.root?.let {
                        dynamicAdapter?.addHeaderView(it)
                    }
                    mBinding.touchRecyclerView.adapter = dynamicAdapter
                    dynamicAdapter?.notifyDataSetChanged()
                    if (currentTab != 0) {
                        isRefreshing = true
                        page = 1
                        loadDynamicPage()
                    }
                } else {
                    dynamicAdapter?.removeAllHeaderView()
                    headerBinding?.root?.let {
                        musicCircleAdapter?.addHeaderView(it)
                    }

                    mBinding.touchRecyclerView.adapter = musicCircleAdapter
                    if (musicCircleAdapter?.hasEmptyView() != true) {
                        val emptyView = View.inflate(requireContext(), com.elrevex.resourcelib.R.layout.common_empty_layout, null)
                        emptyView.setBackgroundColor(Color.WHITE)
                        musicCircleAdapter?.setEmptyView(emptyView)
                    }
                    dynamicAdapter?.notifyDataSetChanged()
                    if (currentTab != position) {
                        isRefreshing = true
                        page = 1
                        isLoading = true
                        viewModel?.fetchMusicCircle()
                    }

                }
                currentTab = position
                Log.d("TabDynamicListFragment", "${position}+++++++")
                mBinding.touchRecyclerView.setScrollTopHeight(0f)
                setTopOffset(0f)
                updateTabUnreadState()
            }

            override fun onTabReselect(position: Int) {
                Log.d("TabDynamicListFragment", "${position}-------")

            }
        })
        headerBinding?.followButton?.setOnClickListener {
            openNewActivity("/MineModule/MyFollowActivity")
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        page = 1
        if (headerBinding?.tabLayout?.currentTab == 0) {
            loadDynamicPage()
        } else {
            isLoading = true
            updateTabUnreadState()
            viewModel?.fetchMusicCircle()
        }
        viewModel?.refreshHead()
    }

    fun initTouchView() {
        mBinding.topTouch.setOnScrollProgressListener { delta ->
            val ratio = if (delta > 1f) 1f else delta
            setScrollRatio(ratio)
        }
        mBinding.topTouch.setOnOpenListener { shift, ratio ->
            val scrollRatio = if (ratio > 1f) 1f else ratio
            setTopScroll(shift, scrollRatio)
            topHideFragment.requestTopDataList()
        }
        mBinding.topTouch.setOnCloseListener { delta, ratio ->
            val scrollRatio = if (ratio > 1f) 1f else ratio
            setTopRelease(delta, scrollRatio)
            topHideFragment.closeMorePage()
            updateBackButton()
        }

        primaryAnimatorSet.addListener(animatorListener)

        mBinding.btnClickBack.setOnClickListener {
            foldTopPage()
            topHideFragment.closeMorePage()
            updateBackButton()
        }
        mBinding.btnSearch.setOnClickListener {
            openNewActivity("/ArtistModule/HotSearchActivity")
        }
        mBinding.touchRecyclerView.setOnScrollListener { offset ->
            setTopOffset(offset)
            if (offset > refreshThreshold * 3) {
                setTopVisible(true)
                setBottomVisible(true)
            } else {
                setTopVisible(false)
                setBottomVisible(false)
            }
        }
    }

    fun resetScrollPosition() {
        if (isLoading) {
            return
        }
        setTopVisible(true)
        setBottomVisible(true)
        setLoading(true)
        mBinding.touchRecyclerView.scrollToPosition(0)
        if (!mBinding.refreshLayout.autoRefresh()) {
            handler.postDelayed({ mBinding.refreshLayout.autoRefresh() }, delayMillis)
        }
        mBinding.touchRecyclerView.setScrollTopHeight(0f)
        setTopOffset(0f)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            setBottomVisible(false)
        } else if (needUpdateUnread) {
            resetScrollPosition()
            updateBackButton()
        } else {
            setBottomVisible(page != 1)
            updateBackButton()
        }
        if (!hidden) {
            if (mBinding.titleBackground.alpha >= 0.8f) {
                (requireActivity() as BaseActivity<*>).setStatusBarDark(true)
            } else {
                (requireActivity() as BaseActivity<*>).setStatusBarDark(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        if (event == null) return
        when (event.type) {
            "refresh_item_dynamic" -> {
                if (onLoveBack && event.value != null) {
                    try {
                        handler.post {
                            val json = JSONObject(event.value!!)//不会为空的
                            val likeFlag = json.optString("likeFlag")
                            val likeCount = json.optString("likeCount")
                            val reportFlag = json.optString("reportFlag")
                            val commentCount = json.optString("commentCount")
                            val position = json.getInt("position")
                            dynamicList[position].likeFlag = likeFlag
                            dynamicList[position].likeCount = likeCount
                            dynamicList[position].reportFlag = reportFlag
                            dynamicList[position].commentCount = commentCount
                            dynamicAdapter?.notifyItemChanged(position + (dynamicAdapter?.headerLayoutCount ?: 0))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "folding_tab_dynamic_top_page" -> {
                foldTopPage()
                topHideFragment.closeMorePage()
                updateBackButton()
            }
            "delete_dynamic" -> {
                try {
                    val position = ValueOf.toInt(event.value ?: "-1")
                    dynamicList.removeAt(position - (dynamicAdapter?.headerLayoutCount ?: 0))
                    dynamicAdapter?.notifyItemRemoved(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "update_auction_price" -> {
                try {
                    val json = JSONObject(event.value ?: "{}")
                    val messageEvent = "userActivity" == json.optString("type")
                    val unreadCount = json.optInt("unreadCount", 0)
                    if (messageEvent && unreadCount > 0) {
                        this.unreadCount = unreadCount
                        EventBus.getDefault().post(JSInterfaceEvent("update_dynamic_menu_unread_count", "1"))
                        headerBinding?.tabLayout?.showMsg(0, unreadCount)
                        needUpdateUnread = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onLoveBack = false
        updateBackButton()
        if (mBinding.btnClickBack.visibility == View.VISIBLE) {
            topHideFragment.requestTopDataList()
        }
        viewModel?.refreshHead()
    }

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        when (id) {
            R.id.card_music -> {
                val bundle = Bundle()
                bundle.putString("compositionId", dynamicList[position].let {
                    if (it.sourceType == "4") {
                        it.retweetInfo?.activityInfo?.albumCompId
                    } else {
                        it.albumCompId
                    }
                })
                bundle.putInt("position", 0)

                bundle.putString("amberId", dynamicList[position].let {
                    if (it.sourceType == "4") {
                        it.retweetInfo?.activityInfo?.amberId
                    } else {
                        it.amberId
                    }
                })
                bundle.putString("albumId", dynamicList[position].let {
                    if (it.sourceType == "4") {
                        it.retweetInfo?.activityInfo?.albumId
                    } else {
                        it.albumId
                    }
                })
                ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
            }
            R.id.btn_love -> {
                val isLoved = "true" == dynamicList[position].likeFlag
                val isBid = "0" == dynamicList[position].sourceType
                viewModel?.changeLike(if (isBid) dynamicList[position].amberId ?: "" else dynamicList[position].id ?: "", if (isLoved) 1 else 0, position + adapter.headerLayoutCount, isBid)
            }
            R.id.from_pass_layout -> {
                when (dynamicList[position].sourceType) {
                    "0" -> {
                        val specialId = dynamicList[position].specialInfo?.specialId
                        val bundle = Bundle()
                        bundle.putString(
                            "webUrl",
                            String.format(
                                Constants.getSpecialDetailUrl(),
                                specialId,
                                dynamicList[position].userId,
                                ""
                            )
                        )
                        openNewActivity("/app/WebActivity", bundle)
                    }
                    "9" -> {
                        val circleId = dynamicList[position].bbsInfo?.groupId
                        val bundle = Bundle()
                        bundle.putString("circleID", circleId)
                        openNewActivity("/ChatModule/CoterieCircleActivity", bundle)
                    }
                }
            }
            R.id.item_relay_card, R.id.card_recommend -> {
                if ("5" == dynamicList[position].sourceType) {
                    if (dynamicList[position].retweetUaActivity == null) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("dynamicID", dynamicList[position].retweetUaActivity?.id)
                    ARouter.getInstance().build("/ArtistModule/DynamicDetailActivity").with(bundle).navigation()
                } else if ("6" == dynamicList[position].sourceType) {
                    val bundle = Bundle()
                    bundle.putString("webUrl", String.format(
                        Constants.getSpecialDetailUrl(),
                        dynamicList[position].recommendSpecial?.specialInfo?.specialId ?: "",
                        dynamicList[position].recommendSpecialUserId ?: "",
                        ""
                    ))
                    openNewActivity("/app/WebActivity", bundle)
                } else {
                    if ("0" == dynamicList[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        bundle.putString("webUrl", String.format(
                            Constants.getAmberImageUrl(),
                            dynamicList[position].retweetInfo?.activityInfo?.amberId
                        ))
                        openNewActivity("/app/WebActivity", bundle)
                    } else if ("1" == dynamicList[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        bundle.putString("webUrl", String.format(
                            Constants.getAmberVideoUrl(),
                            dynamicList[position].retweetInfo?.activityInfo?.amberId
                        ))
                        openNewActivity("/app/WebActivity", bundle)
                    }
                }
            }
            R.id.tag_item_pass_click -> {
                val ids = if ("4" == dynamicList[position].sourceType) {
                    dynamicList[position].retweetSpecialUserId.orEmpty() to
                            dynamicList[position].retweetSpecialId.orEmpty()
                } else if ("6" == dynamicList[position].sourceType) {
                    dynamicList[position].recommendSpecialUserId.orEmpty() to
                            dynamicList[position].recommendSpecial?.specialInfo?.specialId.orEmpty()
                } else {
                    "" to ""
                }
                val bundle = Bundle()
                bundle.putString(
                    "webUrl",
                    String.format(
                        Constants.getSpecialDetailUrl(),
                        ids.second,
                        ids.first,
                        ""
                    )
                )
                openNewActivity("/app/WebActivity", bundle)
            }
            R.id.tag_item_person_click -> {
                val userId = when (dynamicList[position].sourceType) {
                    "4" -> {
                        dynamicList[position].retweetSpecialUserId.orEmpty()
                    }
                    "5" -> {
                        dynamicList[position].retweetUaUserId.orEmpty()
                    }
                    "6" -> {
                        dynamicList[position].recommendSpecialUserId.orEmpty()
                    }
                    else -> {
                        ""
                    }
                }

                if (!TextUtils.isEmpty(userId)) {
                    val bundle = Bundle()
                    bundle.putString("queryUserID", userId)
                    openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
                }
            }
            //点击头像产生的事件
            R.id.item_head_img -> {
                openUserPage(dynamicList[position].userId)
            }
            //点击昵称产生的事件
            R.id.tv_person_name -> {
                openUserPage(dynamicList[position].userId)
            }
        }
    }

    /**
     *
     *点击推荐任务 动态 微博
     */
    fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if ("3" == dynamicList[position].sourceType) {
            val weiboId = dynamicList[position].weiboInfo?.weiboId
            if (isWeiboInstalled(requireContext()) && !TextUtils.isEmpty(weiboId)) {
                openWeibo(weiboId ?: "")
                return
            }
            val jumpLink = dynamicList[position].weiboInfo?.jumpLink ?: return
            val url = if (!jumpLink.startsWith("http")) "https://$jumpLink" else jumpLink
            try {
                val uri = Uri.parse(url)
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = uri
                    setDataAndType(uri, "text/html")
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("6" == dynamicList[position].sourceType) {
            val bundle = Bundle()
            bundle.putString("webUrl", String.format(
                Constants.getSpecialDetailUrl(),
                dynamicList[position].recommendSpecial?.specialInfo?.specialId ?: "",
                dynamicList[position].recommendSpecialUserId ?: "",
                ""
            ))
            openNewActivity("/app/WebActivity", bundle)
        } else if ("0" == dynamicList[position].sourceType
                && ("4" == dynamicList[position].categoryType)) {
            val bundle = Bundle()
            bundle.putString("compositionId", dynamicList[position].albumCompId)
            bundle.putInt("position", 0)
            bundle.putString("amberId", dynamicList[position].amberId)
            bundle.putString("albumId", dynamicList[position].albumId)
            ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
        } else if ("0" == dynamicList[position].sourceType
                && ("0" == dynamicList[position].amberMediaType)) {
            val bundle = Bundle()
            bundle.putString("webUrl", String.format(
                Constants.getAmberImageUrl(),
                dynamicList[position].amberId
            ))
            openNewActivity("/app/WebActivity", bundle)
        } else if ("0" == dynamicList[position].sourceType
                && ("1" == dynamicList[position].amberMediaType)) {
            val bundle = Bundle()
            bundle.putString("webUrl", String.format(
                Constants.getAmberVideoUrl(),
                dynamicList[position].amberId
            ))
            openNewActivity("/app/WebActivity", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("dynamicID", dynamicList[position].id)
            bundle.putInt("position", position)
            bundle.putBoolean("needCallBack", true)
            openNewActivity("/ArtistModule/DynamicDetailActivity", bundle)
            onLoveBack = true
        }

    }

    private fun onMusicCircleItemClickListener(position: Int) {
        val currentPosition = position - (musicCircleAdapter?.headerLayoutCount ?: 0)
        val circleId = musicCircleList[currentPosition].groupId
        val bundle = Bundle()
        bundle.putString("circleID", circleId)
        openNewActivity("/ChatModule/CoterieCircleActivity", bundle)
    }

    private fun updateTabUnreadState() {
        if (currentTab == 0) {
            unreadCount = 0
            headerBinding?.tabLayout?.hideMsg(0)
            val unreadCount = viewModel?.unreadCount()?.value ?: 0
            if (unreadCount == 0) {
                EventBus.getDefault().post(JSInterfaceEvent("update_dynamic_menu_unread_count", "0"))
            }
        } else if (currentTab == 1) {
            viewModel?.clearMusicCircle()
            headerBinding?.tabLayout?.hideMsg(1)
            viewModel?.unreadCount()?.postValue(0)
            if (unreadCount == 0) {
                EventBus.getDefault().post(JSInterfaceEvent("update_dynamic_menu_unread_count", "0"))
            }
        }
    }

    override fun createBinding(): TabDynamicListBinding {
        return TabDynamicListBinding.inflate(layoutInflater)
    }

    /**
     * 头部
     *
     */
    private fun onHeadItemCardClickListener(position: Int) {
        openUserPage(headList[position].userId ?: "")
    }
}
