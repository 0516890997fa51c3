package com.elrevex.artistmodule.view.creator.action

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import databinding.ArtistDynamicBinding
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.Constants
import adapter.CreatorActionAdapter
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import listener.OnLoadMoreListener
import listener.OnRefreshListener
import router.ArouterNavigator

class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener, OnRefreshListener,
    OnLoadMoreListener {

    private var hasLoaded: Boolean = false
    private var needCallBack: Boolean = false
    private var actionList = arrayListOf<ItemCreatorAction>()

    private val viewModel: Lazy<ArtistInfoPageViewModel>
    private lateinit var dynamicAdapter: CreatorActionAdapter
    private var firstLoad = true
    private var creatorActions: ArrayList<ItemCreatorAction>
    private val lazyDependency: Lazy<*>

    /**
     * 子View点击事件完成
     */
    fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Views not listed below are ignored.
        when (view.id) {
            R.id.card_music -> {
                val bundle = Bundle()
                // For sourceType "4" the composition and amber ids come from the retweeted
                // activity, not from the item itself.
                bundle.putString(
                    "compositionId",
                    if (creatorActions[position].sourceType == "4") creatorActions[position].retweetInfo?.activityInfo?.albumCompId else creatorActions[position].albumCompId
                )
                // The player always starts at the first track.
                bundle.putInt("position", 0)
                bundle.putString(
                    "amberId",
                    if (creatorActions[position].sourceType == "4") creatorActions[position].retweetInfo?.activityInfo?.amberId else creatorActions[position].amberId
                )
                ArouterNavigator.navigate("/MusicPlayerModule/MusicPlayerActivity", bundle)
            }
            R.id.btn_love -> {
                firstLoad = false
                val like = "true" == creatorActions[position].likeFlag
                // Both lists are read with the same position here and throughout, so actionList
                // and creatorActions must hold the same items in the same order.
                val isBirthActivity = "0" == actionList[position].sourceType
                // The flag sent is the current like state, 1 if already liked and 0 if not. The
                // data index is shifted by the header count to give the adapter row, so with one
                // header, data position 3 becomes row 4.
                getViewModel().likeDynamic(
                    if (isBirthActivity) actionList[position].amberId ?: "" else creatorActions[position].id
                        ?: "", if (like) 1 else 0, position + adapter.headerLayoutCount, isBirthActivity
                )
            }
            R.id.from_pass_layout -> {
                if ("5" == creatorActions[position].sourceType) {
                    val bundle = Bundle()
                    bundle.putString("queryUserID", creatorActions[position].retweetUaUserId)
                    openPage("/ArtistModule/ArtistInfoPageActivity", bundle)
                } else if ("9" == creatorActions[position].sourceType) {
                    val bundle = Bundle()
                    bundle.putString("circleID", creatorActions[position].bbsInfo?.groupId ?: "")
                    openPage("/ChatModule/CoterieCircleActivity", bundle)
                } else {
                    var specialId: String? = null
                    // An empty retweetId means the special belongs to this item; otherwise the
                    // retweeted item's special is used.
                    specialId = if (TextUtils.isEmpty(creatorActions[position].retweetId)) {
                        creatorActions[position].specialInfo?.specialId
                    } else {
                        creatorActions[position].retweetInfo?.specialInfo?.specialId
                    }
                    val bundle = Bundle()
                    bundle.putString(
                        "webUrl", String.format(
                            Constants.specialPageUrl(), specialId, creatorActions[position].userId, ""
                        )
                    )
                    openPage("/app/WebActivity", bundle)
                }
            }
            R.id.item_relay_card, R.id.card_recommend -> {
                if ("5" == creatorActions[position].sourceType) {
                    // A "5" item without a retweeted activity opens nothing.
                    if (null == creatorActions[position].retweetUaActivity) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("dynamicID", creatorActions[position].retweetUaActivity?.id)
                    ArouterNavigator.navigate("/ArtistModule/DynamicDetailActivity", bundle)
                } else if ("6" == creatorActions[position].sourceType) {
                    val bundle = Bundle()
                    bundle.putString("webUrl",
                        String.format(Constants.specialPageUrl(), creatorActions[position].recommendSpecial?.specialInfo?.specialId
                            ?: "", creatorActions[position].recommendSpecialUserId
                            ?: "", ""))
                    openPage("/app/WebActivity", bundle)
                } else {
                    // Only media types "0" and "1" open a page. Any other value, or a null one,
                    // leaves the click with no effect.
                    val mediaType = creatorActions[position].retweetInfo?.activityInfo?.mediaType
                    if ("0" == mediaType) {
                        val bundle = Bundle()
                        bundle.putString(
                            "webUrl", String.format(
                                Constants.amberMediaType0Url(), creatorActions[position].retweetInfo?.activityInfo?.amberId
                            )
                        )
                        openPage("/app/WebActivity", bundle)
                    } else if ("1" == creatorActions[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        bundle.putString(
                            "webUrl", String.format(
                                Constants.amberMediaType1Url(), creatorActions[position].retweetInfo?.activityInfo?.amberId
                            )
                        )
                        openPage("/app/WebActivity", bundle)
                    }
                }

            }
            R.id.tag_item_pass_click -> {
                // Source types other than "4" and "6" keep these empty, so the special page opens
                // with blank ids.
                var specialUserId = ""
                var specialId = ""
                when {
                    "4" == creatorActions[position].sourceType -> {
                        specialUserId = creatorActions[position].retweetSpecialUserId ?: ""
                        specialId = creatorActions[position].retweetSpecialId ?: ""
                    }
                    "6" == creatorActions[position].sourceType -> {
                        specialUserId = creatorActions[position].recommendSpecialUserId ?: ""
                        specialId = creatorActions[position].recommendSpecial?.specialInfo?.specialId
                            ?: ""
                    }
                }
                val bundle = Bundle()
                bundle.putString("webUrl", String.format(Constants.specialPageUrl(), specialId, specialUserId, ""))
                openPage("/app/WebActivity", bundle)
            }
            R.id.tag_item_person_click -> {
                var userId = ""
                when (creatorActions[position].sourceType) {
                    "4" -> userId = creatorActions[position].retweetSpecialUserId ?: ""
                    "5" -> userId = creatorActions[position].retweetUaUserId ?: ""
                    "6" -> userId = creatorActions[position].recommendSpecialUserId ?: ""
                }
                // Source types other than "4", "5" and "6", or a missing id, leave userId empty,
                // and no page is opened.
                if (!TextUtils.isEmpty(userId)) {
                    val bundle = Bundle()
                    bundle.putString("queryUserID", userId)
                    openPage("/ArtistModule/ArtistInfoPageActivity", bundle)
                }
            }
            // The true argument is passed on unchanged to showPinDialog.
            R.id.item_btn_more -> {
                showPinDialog(position, true)
            }
            R.id.tv_content_click_view -> {
                showTextDetailDialog(creatorActions[position])
            }
            else -> {
            }
        }
    }

    /**
     * item点击事件完成
     */
    fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Posted on every item click, before any branch is taken.
        EventBus.getDefault().post(JSInterfaceEvent("no_refresh_item_dynamic"))
        if ("7" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    Constants.specialDealUrl(), actionList[position].specialDeal?.id,
                    actionList[position].specialDeal?.specialId
                )
            )
        } else if ("8" == actionList[position].sourceType) {
            openWebPage(String.format(Constants.dealDetailUrl(), actionList[position].specialDeal?.id))
        } else if ("3" == actionList[position].sourceType) {
            val weiboId = actionList[position].weiboInfo?.weiboId
            // The Weibo app is used only when it is installed and the item has a Weibo id.
            // Otherwise the jump link opens in a browser, and a null link opens nothing.
            if (isWeiboInstalled(requireContext()) && !TextUtils.isEmpty(weiboId)) {
                openWeiboDetail(weiboId ?: "")
            } else {
                actionList[position].weiboInfo?.jumpLink?.let {
                    var url = it
                    // Links already starting with "http", including "https", are kept as they are.
                    // Anything else gets an https scheme in front.
                    if (!url.startsWith("http")) {
                        url = "https://$url"
                    }
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        // NEW_TASK lets the browser start in its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        val content_url: Uri = Uri.parse(url)
                        intent.data = content_url
                        intent.setDataAndType(content_url, "text/html")
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if ("6" == actionList[position].sourceType) {
            val bundle = Bundle()
            bundle.putString("webUrl",
                String.format(Constants.specialPageUrl(), actionList[position].recommendSpecial?.specialInfo?.specialId
                    ?: "", actionList[position].recommendSpecialUserId
                    ?: "", ""))
            openPage("/app/WebActivity", bundle)
        } else if ("0" == actionList[position].sourceType && "4" == actionList[position].categoryType) {
            val bundle = Bundle()
            bundle.putString("compositionId", actionList[position].albumCompId)
            bundle.putInt("position", 0)
            bundle.putString("amberId", actionList[position].amberId)
            ArouterNavigator.navigate("/MusicPlayerModule/MusicPlayerActivity", bundle)
        } else if ("0" == actionList[position].sourceType && "0" == actionList[position].amberMediaType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl", String.format(
                    Constants.amberMediaType0Url(), actionList[position].amberId
                )
            )
            openPage("/app/WebActivity", bundle)
        } else if ("0" == actionList[position].sourceType && "1" == actionList[position].amberMediaType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl", String.format(
                    Constants.amberMediaType1Url(), actionList[position].amberId
                )
            )
            openPage("/app/WebActivity", bundle)
        } else {
            hasLoaded = true
            needCallBack = false
            val bundle = Bundle()
            bundle.putString("dynamicID", actionList[position].id)
            bundle.putInt("position", position)
            bundle.putBoolean("needCallBack", true)
            openPage("/ArtistModule/DynamicDetailActivity", bundle)
        }
    }

}
