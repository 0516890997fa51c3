package com.elrevex.artistmodule.view.creator.action

import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.elrevex.artistmodule.entity.UserBindAccountInfo
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.UserUtils
import fe.CreatorGroupAdapter
import ge.CreatorActionAdapter
import ge.ProgramAdapter
import o5.ShareHelper
import o5.SpringAnimProperty
import o5.SpringConfig
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import td.ArtistDynamicBinding
import td.CreatorUserLayoutBinding
import td.InfoItemBinding
import td.PassItemBinding
import zk.RecyclerViewUtils

class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener, OnLoadMoreListener, OnRefreshListener {

    // 分享的弹窗
    private var shareDialog: CommonShareDialog? = null
    private lateinit var appBarHelper: ShareHelper

    private var accountAdapter: CreatorGroupAdapter? = null

    // program adapter
    private var programAdapter: ProgramAdapter? = null

    // 用户创作作品的适配器
    private var dynamicAdapter: CreatorActionAdapter? = null

    // 加载过没有
    protected var hasLoaded: Boolean = false

    private var markList: ArrayList<ItemCreatorAction> = arrayListOf()

    private var flagU: Boolean = false
    private var flagU0: Boolean = false
    private var flagV = false
    private var needCallBack = false
    private var currentPage2 = 0

    private var defaultTabIndex = 0

    // 分页
    private var pageNum: Int = 1

    private var actionList: ArrayList<ItemCreatorAction> = arrayListOf()

    private var isFirstLoad: Boolean = true

    private var creatorId: String = ""

    private var lastId: String = "0"

    private var pageSize: Int = 20

    private var hasMore: Boolean = true

    private val viewModel by viewModels<ArtistInfoPageViewModel>()

    /**
     * Header bindings are inflated once on first access and reused for this fragment instance.
     */
    private val headerBinding: PassItemBinding by lazy {
        PassItemBinding.inflate(layoutInflater)
    }

    private val headerViewTopDynamic: InfoItemBinding by lazy {
        InfoItemBinding.inflate(layoutInflater)
    }

    private val layoutBinding: CreatorUserLayoutBinding by lazy {
        CreatorUserLayoutBinding.inflate(layoutInflater)
    }


    private var itemCount = 0
    private var touchStartY = 0f
    private var listOffset = 0

    private val userInfoModel: ActionModel by lazy {
        ActionModel(markList)
    }

    private var bindAccounts: ArrayList<UserBindAccountInfo> = arrayListOf()

    private var programList: ArrayList<ItemCreatorPassEntity> = arrayListOf()

    private var channelList: ArrayList<ChannelListEntityForData> = arrayListOf()

    private var channelId: String? = null

    private var canDrag: Boolean = false

    private var getChannelListB: Boolean = false

    private val bindingDelegate = SpringConfig()

    companion object

    override fun initView() {
        // Missing arguments or a missing key leave canDrag true. It also decides whether
        // btnClickBack gets a status-bar margin.
        canDrag = arguments?.getBoolean("canDrag", true) ?: true
        defaultTabIndex = arguments?.getInt("defaultTabIndex") ?: 0
        // A non-default tab starts with currentPage2 1 and lastId "1" instead of 0 and "0".
        if (defaultTabIndex != 0) {
            currentPage2 = 1
            lastId = "1"
        }
        mBinding.recyclerView.setPullEnabled(false)
        val queryUserId = arguments?.getString("queryUserID")
        // A null or empty queryUserID keeps creatorId empty and flagU0 false, which hides
        // btnTitleBack.
        if (!TextUtils.isEmpty(queryUserId)) {
            creatorId = queryUserId ?: ""
            flagU0 = true
        }
        // Drives btnEdit visibility further down; when the key is absent the button is hidden.
        getChannelListB = arguments?.getBoolean("isShowEdit", false) ?: false
        mBinding.btnTitleSearch.visibility = View.GONE
        flagU = true
        mBinding.btnTitleBack.visibility = if (flagU0) View.VISIBLE else View.GONE
        RecyclerViewUtils.fitStatusBarPadding(mBinding.topLayout, requireActivity())
        RecyclerViewUtils.fitStatusBarPadding(mBinding.upHideTitleLayout, requireActivity())
        RecyclerViewUtils.fitStatusBarPadding(mBinding.hideTopShareLayout, requireActivity())
        if (canDrag) RecyclerViewUtils.fitStatusBarMargin(mBinding.btnClickBack, requireActivity())
        // Both headers stay visible even while actionList is empty. headerBinding is added first,
        // so it sits above headerViewTopDynamic.
        dynamicAdapter = CreatorActionAdapter(actionList).apply {
            setHeaderWithEmptyEnable(true)
        }.also {
            it.addHeaderView(headerBinding.root)
            it.addHeaderView(headerViewTopDynamic.root)
            it.setHeaderWithEmptyEnable(true)
        }
        // The manager is kept in a local so the paging listener gets the same one the list uses.
        val layoutManager = LinearLayoutManager(requireContext()).also {
            mBinding.recyclerView.layoutManager = it
        }
        // dynamicAdapter was assigned just above, so the non-null assertion holds here.
        mBinding.recyclerView.addOnScrollListener(PagingScrollListener(layoutManager, dynamicAdapter!!) {
            onLoadMore()
        })
        mBinding.recyclerView.adapter = dynamicAdapter
        // itemAnimator may be null, and then none of these settings apply. Turning off change
        // animations stops the crossfade when an item is updated in place.
        mBinding.recyclerView.itemAnimator?.apply {
            // zero the item animation durations
            x(0L)
            w(0L)
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }

        headerViewTopDynamic.rvTopDynamic.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = userInfoModel
            // Nested scrolling is off so this inner list doesn't scroll on its own; it moves with
            // the outer recyclerView.
            isNestedScrollingEnabled = false
        }

        // Taps on these ids go to the child-click listener instead of the item-click listener. The
        // same ids are registered on userInfoModel below.
        dynamicAdapter?.addChildClickViewIds(R.id.btn_love, R.id.from_pass_layout,
            R.id.item_relay_card, R.id.tag_item_person_click, R.id.tag_item_pass_click,
            R.id.card_recommend, R.id.card_music, R.id.item_btn_more, R.id.tv_content_click_view)

        dynamicAdapter?.setOnItemClickListener { adapter, v, position ->
            handleItemClick(adapter, v, position)
        }

        dynamicAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        userInfoModel.addChildClickViewIds(R.id.btn_love, R.id.from_pass_layout,
            R.id.item_relay_card, R.id.tag_item_person_click, R.id.tag_item_pass_click,
            R.id.card_recommend, R.id.card_music, R.id.item_btn_more, R.id.tv_content_click_view)
        userInfoModel.setOnItemClickListener { adapter, v, position ->
            onDynamicItemClick(adapter, v, position)
        }
        userInfoModel.setOnItemChildClickListener { adapter, view, position ->
            handleChildClick(adapter, view, position)
        }

        accountAdapter = CreatorGroupAdapter(R.layout.artist_item_account_list,
            bindAccounts)
        headerBinding.infoImg.rvAccount.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = accountAdapter
        }

        accountAdapter?.registerItemClickListener(AccountItemClickListener(this))

        programAdapter = ProgramAdapter(R.layout.artist_item_view_program, programList)
        headerBinding.programLayout.rvProgram.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = programAdapter
        }
        programAdapter?.setOnItemClickListener { adapter, view, position ->
            onProgramItemClick(adapter, view, position)
        }

        headerBinding.topPassLayout.root.setOnClickListener {
            onTopPassClick(it)
        }

        headerBinding.infoImg.btnEdit.visibility = if (getChannelListB) View.VISIBLE else View.GONE
        headerBinding.infoImg.btnEdit.setOnClickListener {
            openEditPersonInfo(it)
        }

        mBinding.recyclerView.setOnTopScrollListener { position ->
            Log.e("scroll_thx", "====$position")
            mBinding.topLayout.setPullHeight(position)
            setPageFromI(position)
            // The top bar shows only for a positive position. At 0 or below, the group list is
            // hidden as well.
            if (position == 0 && mBinding.topLayout.visibility == View.VISIBLE) mBinding.topLayout.visibility = View.GONE
            else if (position > 0 && mBinding.topLayout.visibility != View.VISIBLE) mBinding.topLayout.visibility = View.VISIBLE
            if (position <= 0) {
                mBinding.groupListLayout.visibility = View.GONE
            }
        }

        mBinding.recyclerView.setOnOffsetChangeListener { position->
            mBinding.topLayout.animateHeight(position)
            // Fraction of the scroll range covered. For example, an offset of 150 with a range of
            // 300 gives 0.5.
            mBinding.expendPointView.setPercent(position.toFloat() * 1.0f / getScrollRange())
            setFlagV(false)
            // topLayout visibility is set before the checks below, because both subscribe views
            // read it and show only while the top bar is hidden.
            mBinding.topLayout.visibility =
                if (position > getTopThreshold()) View.VISIBLE else View.GONE
            setPageFromIndex(position)
            if (position < getTopThreshold()) {
                mBinding.groupListLayout.visibility = View.GONE
            }
            // With no login info the id is compared against null, so the tip and subscribe views
            // can still show for a logged-out viewer.
            val data = getViewModelM().subscribeInfo.e() as CreatorSubscribeEntity?
            headerBindingOf().tvTip.visibility =
                if ((getCurrentTab() == 1 && "false" == data?.subStatus) && (artistIdOf() != UserUtils.getLoginInfo()?.id)) View.VISIBLE else View.GONE
            // btnMySubscribe and subscribeLayout never show together: the first needs a loaded
            // entity whose status isn't "0", the second needs status "0". Both also need tab 1 and
            // a page that isn't the logged-in user's.
            mBinding.btnMySubscribe.visibility =
                if ("0" != data?.status && data != null && (mBinding.topLayout.visibility != View.VISIBLE) && (artistIdOf() != UserUtils.getLoginInfo()?.id) && getCurrentTab() == 1) View.VISIBLE else View.GONE
            mBinding.subscribeLayout.visibility =
                if (data != null && "0" == data.status && (mBinding.topLayout.visibility != View.VISIBLE) && (artistIdOf() != UserUtils.getLoginInfo()?.id) && getCurrentTab() == 1) View.VISIBLE else View.GONE
        }

        mBinding.recyclerView.setOnPullListener {
            setScrollFrom(it)
        }

        mBinding.btnToggleHeader.setOnClickListener {
            updateHeaderVisibility(it)
        }

        mBinding.btnClickBack.setOnClickListener {
            onRefreshClick(it)
        }

        mBinding.groupListBg.setOnClickListener {
            hideGroupList(it)
        }

        layoutBinding.btnShowGroup.setOnClickListener {
            showGroupList(it)
        }

        mBinding.btnMyViewed.setOnClickListener { onMyViewedClick(it) }
        layoutBinding.btnFollowing.setOnClickListener { onFollowingClick(it) }
        mBinding.btnSearch.setOnClickListener { onSearchClick(it) }
        mBinding.btnShowOwn.setOnClickListener { onShowOwnClick(it) }
        headerBinding.infoImg.btnChat.setOnClickListener { onChatClick(it) }
        mBinding.subscribeLayout.setOnClickListener { onSubscribeClick(it) }
        mBinding.btnShare.setOnClickListener { showHomepageShareDialog(it) }
        mBinding.btnTitleSearch.setOnClickListener { openHotSearch(it) }
        headerBinding.programLayout.btnPassList.setOnClickListener { openPassList(it) }
        mBinding.btnTitleBack.setOnClickListener { onBackClick(it) }

        mBinding.tvUnderlineLink.apply {
            // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
            // turns anti-aliasing back on.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            setOnClickListener {
                onUnderlineLinkClick(it)
            }
        }

        initRefreshLayout()
        setSupportCreatorInfo()
        setHistoryCreatorInfo()
        // The top bar starts with pull height 1 and stays hidden until a scroll callback shows it.
        mBinding.topLayout.setPullHeight(1)
        mBinding.topLayout.visibility = View.GONE
        initHideGroupList()
        // appBarHelper is lateinit, so any use of it must come after this line. It springs
        // btnMySubscribe's translation Y from 0 using bindingDelegate.
        appBarHelper = ShareHelper(mBinding.btnMySubscribe, SpringAnimProperty.TRANSLATION_Y, 0f).setSpring(bindingDelegate)
        setupTouchListener()

        headerBinding.infoImg.btnFollow.setOnClickListener { onFollowClick(it) }
        headerBinding.infoImg.btnCoterie.setOnClickListener { onCoterieClick(it) }

        setupCreatorList()
    }

}
