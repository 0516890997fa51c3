package com.elrevex.artistmodule.view.creator.action

import am.a_2
import actionadapter.CreatorActionAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.SubscribeCreatorDialog
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication
import creatoradapter.CreatorListAdapter
import databinding.ArtistDynamicBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import pm.e_2
import pm.g_2
import share.ShareHelper

class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener,
    g_2, e_2 {

    /**
     * This holds the selected tab index and is reset to 0 whenever a different user is selected.
     */
    private var subscribeState = 0

    private var adapter: CreatorListAdapter? = null

    private var dynamicAdapter: CreatorActionAdapter? = null

    private var hasLoaded = false

    private var needCallBack = false

    private var currentPage2 = 0

    private var pageNum = 1

    private var actionList = ArrayList<ItemCreatorAction>()

    private var firstLoad = true

    private var creatorId = ""

    /**
     * This starts at "0" for a fresh feed; a tab click sets it to the tab index.
     */
    private var lastId = "0"

    private var groupId = ""

    private var cachedActionList: ArrayList<ItemCreatorAction>? = null

    private var moveSlop = 0

    private var startX = 0f

    private var creatorList = ArrayList<ChannelListEntityForData>()

    private var channelList = ArrayList<ChannelListEntityForData>()

    private var filterType = 0

    private var typeCount = 0

    private lateinit var shareHelper: ShareHelper

    private fun initTabNavigator(): CommonNavigator {
        // The application context is used for the navigator, while title and indicator views use
        // the context passed in.
        return CommonNavigator(BaseApplication.getContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getTitleView(context: Context, index: Int): ColorTransitionPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        textSize = 16f
                        selectedColor = ContextCompat.getColor(context, R.color.color_3D3D3D)
                        normalColor = ContextCompat.getColor(context, R.color.color_333333)
                        text = tabTitles[index]
                        setOnClickListener {
                            headerBinding.magicIndicator.c(index)
                            // An offset of 0 moves the indicator straight onto the tapped tab.
                            headerBinding.magicIndicator.onPageScrolled(index, 0f, 0)
                            lastId = index.toString()
                            // Paging and callback state are reset before loadCreatorInfo, so the
                            // new tab loads from its first page.
                            pageNum = 1
                            firstLoad = true
                            needCallBack = false
                            currentPage2 = index
                            // The tab index doubles as the subscribe state, so only the tab at
                            // index 1 can show tvTip, subscribeLayout or btnMySubscribe.
                            subscribeState = index
                            loadCreatorInfo()
                            // showSubscribe
                            val data = viewModel.getSubscribeStatus().e()

                            headerBinding.tvTip.visibility =
                                if (subscribeState == 1 && data?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id
                                )
                                    View.VISIBLE
                                else
                                    View.GONE

                            // subscribeLayout needs status == "0" and btnMySubscribe needs status
                            // != "0", so with the same other checks at most one of them shows. A
                            // creator viewing their own page sees neither.
                            mBinding.subscribeLayout.visibility =
                                if (data != null && data.status == "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                                    && subscribeState == 1
                                )
                                    View.VISIBLE
                                else
                                    View.GONE

                            mBinding.btnMySubscribe.visibility =
                                if (data != null && data.status != "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                                    && subscribeState == 1
                                )
                                    View.VISIBLE
                                else
                                    View.GONE
                        }
                    }
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = 4f
                        // This throws if the navigator passes a null context.
                        setColors(ContextCompat.getColor(context!!, R.color.color_EEB455))
                        mode = 1
                        roundRadius = 4f
                    }
                }

                override fun getCount(): Int {
                    // The tab count follows tabTitles, which getTitleView also indexes by
                    // position.
                    return tabTitles.size
                }

            }
        }
    }

    private fun showSubscribeDialog(subData: CreatorSubscribeEntity) {
        val subscribeCreatorDialog = SubscribeCreatorDialog(requireActivity())
        subscribeCreatorDialog.setOnConfirmListener { position, isRecurring ->
            val type = when (position) {
                0 -> "month"
                1 -> "quarter"
                2 -> "year"
                else -> ""
            }
            showLoading()
            viewModel.subscribeCreator(
                UserUtils.getLoginInfo()?.id ?: "",
                creatorId,
                type,
                isRecurring
            )
        }
        a_2.a_3(requireActivity())
            .s(-1)
            .n(false)
            .p(true)
            .h(true)
            .a(
                subscribeCreatorDialog
            )
            .show()

        val typeList = ArrayList<Int>()
        // typeList holds only plans that are open and priced, in month, quarter, year order. For
        // example, with month and year open and quarter closed, typeList is [0, 2] and quarterInfo
        // is null.
        val monthInfo = subData.monthInfo?.let {
            if (it.price != null && it.open_status == "1") {
                typeList.add(0)
                Pair(it.price ?: "", it.avg_price ?: "")
            } else
                null
        }
        val quarterInfo = subData.quarterInfo?.let {
            if (it.price != null && it.open_status == "1") {
                typeList.add(1)
                Pair(it.price ?: "", it.avg_price ?: "")
            } else
                null
        }
        val yearInfo = subData.yearInfo?.let {
            if (it.price != null && it.open_status == "1") {
                typeList.add(2)
                Pair(it.price ?: "", it.avg_price ?: "")
            } else
                null
        }

        subscribeCreatorDialog.bindSubscribeTypes(typeList, monthInfo, quarterInfo, yearInfo)
    }

    private fun selectUser(position: Int) {
        artistId = ""
        mBinding.closeView.performClick()
        // The position indexes channelList directly with no header offset. A position out of range
        // throws IndexOutOfBoundsException.
        val userId = channelList[position].userId ?: ""
        subscribeState = 0
        // Re-selecting the current creator, or a row without a userId, skips the reload, but the
        // panel still closes and the id is still saved.
        if (!TextUtils.isEmpty(userId) && creatorId != userId) {
            creatorId = userId
            lastId = "0"
            currentPage2 = 0
            needCallBack = false
            loadCreatorData()
        }

        saveLastCreatorId()


    }

    private fun openWeiboDetail(weiboId: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // weiboId is inserted into the URI as given.
        intent.data = Uri.parse("sinaweibo://detail?mblogid=$weiboId")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no installed app handles the sinaweibo scheme, startActivity throws
        // ActivityNotFoundException, and this method does not catch it.
        requireActivity().startActivity(intent)
    }

    private fun updateRefreshState() {
        mBinding.refreshLayout.r()
        mBinding.refreshLayout.m()
        // The first branch runs once filterType reaches typeCount; equal counts as reached, e.g. 3
        // of 3.
        if (filterType >= typeCount) {
            mBinding.refreshLayout.G(false)
            mBinding.refreshLayout.q()
        } else {
            mBinding.refreshLayout.G(true)
            mBinding.refreshLayout.L(false)
        }
    }

    private fun selectChannelUser(position: Int) {
        artistId = ""
        mBinding.closeView.performClick()
        val userId = channelListG[position].userId ?: ""
        // The state is reset before the checks below, so tvTip, btnMySubscribe and subscribeLayout
        // end up hidden unless a later step sets subscribeState back to 1.
        subscribeState = 0
        if (!TextUtils.isEmpty(userId) && creatorId != userId) {
            creatorId = userId
            lastId = "0"
            currentPage2 = 0
            needCallBack = false
            loadCreatorData()
        }

        saveLastCreatorId()

        val data = viewModel.getSubscribeStatus().e()

        headerBinding.tvTip.visibility =
            if (subscribeState == 1 && data?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.btnMySubscribe.visibility =
            if (data != null && data.status != "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.subscribeLayout.visibility =
            if (data != null && data.status == "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE
    }

    private fun selectCreatorUser(position: Int) {
        artistId = ""
        mBinding.closeView.performClick()
        subscribeState = 0
        // Adapter positions include its header views
        val userId = creatorList[position - (adapter?.headerLayoutCount ?: 0)].userId ?: ""
        if (!TextUtils.isEmpty(userId) && creatorId != userId) {
            creatorId = userId
            lastId = "0"
            currentPage2 = 0
            needCallBack = false
            loadCreatorData()
        }

        saveLastCreatorId()

        val data = viewModel.getSubscribeStatus().e()

        headerBinding.tvTip.visibility =
            if (subscribeState == 1 && data?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.btnMySubscribe.visibility =
            if (data != null && data.status != "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.subscribeLayout.visibility =
            if (data != null && data.status == "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE
    }

    private var artistId: String? = ""

    private var channelListG = ArrayList<ChannelListEntityForData>()

    companion object

}
