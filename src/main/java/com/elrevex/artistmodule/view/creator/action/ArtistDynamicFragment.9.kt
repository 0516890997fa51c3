package com.elrevex.artistmodule.view.creator.action

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModelFactory
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.Constants
import listadapter.CreatorActionAdapter
import refresh.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener
import databinding.ArtistDynamicBinding
import navigation.ArouterNavigator

class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener, OnLoadMoreListener, OnRefreshListener {
    private var dynamicAdapter: CreatorActionAdapter? = null
    private var actionList: ArrayList<ItemCreatorAction> = arrayListOf()
    private var firstLoad = true
    private var lastId: String = "0"
    private var hasMore = true
    /**
     * Fragment-scoped instance, created on first use; it is a different instance from
     * creatorViewModelLazy, which is shared with the activity. Both throw if queryUserID is still
     * null when first read.
     */
    private val viewModel: ArtistInfoPageViewModel by lazy {
        viewModels<ArtistInfoPageViewModel> {
            ArtistInfoPageViewModelFactory(
                this,
                queryUserID = queryUserID!!
            )
        }.value
    }
    private val creatorViewModelLazy: ArtistInfoPageViewModel by activityViewModels {
        ArtistInfoPageViewModelFactory(
            fragment = this@ArtistDynamicFragment,
            queryUserID = queryUserID!!
        )
    }

    private var filterType = 0


    /**
     * item内子控件点击事件
     */
    fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes actionList directly, so it must be a list index without headers.
        when (view.id) {
            R.id.card_music -> {
                var bundle = Bundle().apply {
                    // Retweets (sourceType "4") take the album and amber ids from the retweeted
                    // activity; other types use their own fields.
                    if (actionList[position].sourceType == "4") {
                        putString("compositionId", actionList[position].retweetInfo?.activityInfo?.albumCompId)
                    } else {
                        putString("compositionId", actionList[position].albumCompId)
                    }
                    // The player always starts at index 0.
                    this.putInt("position", 0)
                    if (actionList[position].sourceType == "4") {
                        putString("amberId", actionList[position].retweetInfo?.activityInfo?.amberId)
                    } else {
                        putString("amberId", actionList[position].amberId)
                    }
                }
                ArouterNavigator.navigate("/MusicPlayerModule/MusicPlayerActivity", bundle)
            }
            R.id.btn_love -> {
                firstLoad = true
                // Passes the item's current like state as 1 or 0; any likeFlag other than "true"
                // counts as 0.
                val flag = actionList[position].likeFlag == "true"
                val likeFlag: Int = if (flag) 1 else 0
                var isDynamicature =
                    (actionList[position].sourceType == "0")
                var id: String = ""
                if (isDynamicature) {
                    id = actionList[position].amberId ?: ""
                } else {
                    id = actionList[position].id ?: ""
                }
                // The adapter position counts header views, so list index 2 with one header
                // becomes 3.
                viewModel.likeDynamic(id, likeFlag, position + adapter.headerLayoutCount, isDynamicature)
            }
            R.id.from_pass_layout -> {
                // Each branch returns so that user and circle items never fall through to the web
                // page.
                if ("5" == actionList[position].sourceType) {
                    // 用户
                    val bundle = Bundle()
                    bundle.putString("queryUserID", actionList[position].retweetUaUserId)
                    navigate("/ArtistModule/ArtistInfoPageActivity", bundle)
                    return
                }
                if ("9" == actionList[position].sourceType) {
                    // im-圈子详情
                    var groupId = actionList[position].bbsInfo?.groupId ?: ""

                    val bundle = Bundle()
                    bundle.putString("circleID", groupId)
                    navigate("/ChatModule/CoterieCircleActivity", bundle)
                    return
                }
                // 跳转web链接
                val playlistId = if (TextUtils.isEmpty(
                        actionList[position].retweetId
                    )
                ) {
                    actionList[position].specialInfo?.specialId
                } else {
                    actionList[position].retweetInfo?.specialInfo?.specialId
                }
                val bundle = Bundle()
                val webUrl = String.format(
                    Constants.specialWebUrl(),
                    playlistId,
                    actionList[position].userId,
                    ""
                )
                bundle.putString("webUrl", webUrl)
                navigate("/app/WebActivity", bundle)
            }
            R.id.item_relay_card, R.id.card_recommend -> {
                // 单曲跳转web 动态跳转动态详情
                if ("5" == actionList[position].sourceType) {
                    // A "5" item without a retweeted activity ignores the click.
                    if (actionList[position].retweetUaActivity == null) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString(
                        "dynamicID",
                        actionList[position].retweetUaActivity?.id
                    )
                    ArouterNavigator.navigate("/ArtistModule/DynamicDetailActivity", bundle)
                } else if ("6" == actionList[position].sourceType) {
                    // 推荐歌单动态webView
                    val bundle = Bundle()
                    val webUrl = String.format(
                        Constants.specialWebUrl(),
                        actionList[position].recommendSpecial?.specialInfo?.specialId ?: "",
                        actionList[position].recommendSpecialUserId ?: "",
                        ""
                    )
                    bundle.putString("webUrl", webUrl)
                    navigate("/app/WebActivity", bundle)
                } else {
                    // Only mediaType "0" and "1" open a page; any other value does nothing.
                    if ("0" == actionList[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        val webUrl = String.format(
                            Constants.amberWebUrl(),
                            actionList[position].retweetInfo?.activityInfo?.amberId
                        )
                        bundle.putString("webUrl", webUrl)
                        navigate("/app/WebActivity", bundle)
                    } else if ("1" == actionList[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        val webUrl = String.format(
                            Constants.amberMediaWebUrl(),
                            actionList[position].retweetInfo?.activityInfo?.amberId
                        )
                        bundle.putString("webUrl", webUrl)
                        navigate("/app/WebActivity", bundle)
                    }
                }
            }
            R.id.tag_item_pass_click -> {
                // 点击歌单
                var specialUserId = ""
                var specialId = ""
                // Types other than "4" and "6" leave both ids empty, but the page is still opened.
                if ("4" == actionList[position].sourceType) {
                    specialUserId = actionList[position].retweetSpecialUserId ?: ""
                    specialId = actionList[position].retweetSpecialId ?: ""
                } else if ("6" == actionList[position].sourceType) {
                    specialUserId = actionList[position].recommendSpecialUserId ?: ""
                    specialId = actionList[position].recommendSpecial?.specialInfo?.specialId ?: ""
                }
                val bundle = Bundle()
                val webUrl = String.format(
                    Constants.specialWebUrl(),
                    specialId,
                    specialUserId,
                    ""
                )
                bundle.putString("webUrl", webUrl)
                navigate("/app/WebActivity", bundle)
            }
            R.id.tag_item_person_click -> {
                // 如果推荐了 转发的歌单的动态 需要飞人主页
                var specialUserId: String = ""
                when (actionList[position].sourceType) {
                    "4" -> {
                        specialUserId = actionList[position].retweetSpecialUserId ?: ""
                    }
                    "5" -> {
                        specialUserId = actionList[position].retweetUaUserId ?: ""
                    }
                    "6" -> {
                        specialUserId = actionList[position].recommendSpecialUserId ?: ""
                    }
                }
                // Types other than "4", "5" and "6", or a missing user id, skip navigation.
                if (!TextUtils.isEmpty(specialUserId)) {
                    // 用户
                    val bundle = Bundle()
                    bundle.putString("queryUserID", specialUserId)
                    navigate("/ArtistModule/ArtistInfoPageActivity", bundle)
                }
            }
            R.id.item_btn_more -> {
                showPinDialog(position, false)
            }
            R.id.tv_content_click_view -> {
                // 点击文本详情
                showTextDetailDialog(actionList[position])
            }
        }
    }

    /**
     * A refresh re-enables paging and sets filterType to 1 before reloading.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        hasMore = true
        filterType = 1
        loadPassPage()
    }

}
