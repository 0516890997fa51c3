package com.elrevex.artistmodule.view.creator.action

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.CreatorHomePageInfo
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import fe.CreatorListAdapter
import ge.CreatorActionAdapter
import kotlin.Triple
import org.greenrobot.eventbus.EventBus
import pm.e_2
import pm.g_2
import td.ArtistDynamicBinding
import zk.ArouterNavigator

class ArtistDynamicFragment :
    BaseFragment<ArtistDynamicBinding>(), PlatformActionListener,
    g_2,
    e_2 {
    /**
     * The cast holds only while this fragment is hosted by ArtistInfoPageActivity; the view model
     * is scoped to that activity, so it is shared with the activity.
     */
    private val creatorViewModelLazy = lazy {
        ViewModelProvider(
            (activity as ArtistInfoPageActivity),
            ArtistInfoPageViewModelFactory(lifecycleScope)
        ).get(ArtistInfoPageViewModel::class.java)
    }
    private val headerLazy = lazy {
        ArtistDynamicHeaderView(activity as ArtistInfoPageActivity)
    }
    /**
     * Bound to the main looper so posted work runs on the UI thread after the current lifecycle
     * callback returns.
     */
    private var handler = Handler(Looper.getMainLooper())

    private var creatorActions = arrayListOf<ItemCreatorAction>()
    var actionList = arrayListOf<ItemCreatorAction>()

    private var creatorId = ""

    private var channelList = arrayListOf<ChannelListEntityForData>()

    private var creatorListAdapter: CreatorListAdapter? = null
    private var dynamicAdapter: CreatorActionAdapter? = null
    private var page = 1
    private var isFirstLoad = true
    private var pageFrom = 0
    private var hasLoaded = false
    private var needReload = false
    private var isShowing = false
    private var needCallBack = false

    private fun onDynamicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Posted for every click, before the branch on sourceType is chosen.
        EventBus.getDefault().post(JSInterfaceEvent("no_refresh_item_dynamic"))
        // Branch order matters: a "0" item with categoryType "4" goes to the player whatever its
        // amberMediaType.
        if ("7" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    Constants.creatorPageEnter(),
                    actionList[position].specialDeal?.id,
                    actionList[position].specialDeal?.specialId
                )
            )
        } else if ("8" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    Constants.creatorPageActivity(),
                    actionList[position].specialDeal?.id
                )
            )
        } else if ("3" == actionList[position].sourceType) {
            val weiboId: String? = actionList[position].weiboInfo?.weiboId

            // Falls back to the web jump link when Weibo is absent or the item has no weiboId.
            if (isWeiboInstalled(requireContext()) && !TextUtils.isEmpty(weiboId)) {
                openWeiboDetail(weiboId ?: "")
            } else {
                var jumpLink = actionList[position].weiboInfo?.jumpLink
                if (jumpLink != null) {
                    if (!jumpLink.startsWith("http")) {
                        jumpLink = "https://$jumpLink"
                    }
                    // startActivity throws if no app handles the intent; the exception is caught,
                    // so the click then does nothing.
                    try {
                        val intent = Intent().apply {
                            action = "android.intent.action.VIEW"
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            val content_url = Uri.parse(jumpLink)
                            data = content_url
                            setDataAndType(content_url, "text/html")
                        }
                        startActivity(intent)
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
            }
        } else if ("6" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    Constants.creatorActionJump(),
                    actionList[position].recommendSpecial?.specialInfo?.specialId ?: "",
                    actionList[position].recommendSpecialUserId ?: "",
                    ""
                )
            )
        } else if ("0" == actionList[position].sourceType
            && "4" == actionList[position].categoryType
        ) {
            val bundle = Bundle()
            bundle.apply {
                putString(
                    "compositionId", actionList[position].albumCompId
                )
                // The player is always opened at index 0 of the composition.
                putInt("position", 0)
                putString(
                    "amberId", actionList[position].amberId
                )
            }
            ArouterNavigator.navigate("/MusicPlayerModule/MusicPlayerActivity", bundle)
        } else if ("0" == actionList[position].sourceType
            && "0" == actionList[position].amberMediaType
        ) {
            openWebPage(
                String.format(
                    Constants.H5Album(),
                    actionList[position].amberId
                )
            )

        } else if ("0" == actionList[position].sourceType
            && "1" == actionList[position].amberMediaType
        ) {
            openWebPage(
                String.format(
                    Constants.H5Composition(),
                    actionList[position].amberId
                )
            )
        } else {
            // Clearing hasLoaded and opening the detail page with needCallBack set lets the detail
            // page report back for this list position.
            hasLoaded = false
            needCallBack = true
            val bundle = Bundle()
            bundle.apply {
                putString("dynamicID", actionList[position].id)
                putInt("position", position)
                putBoolean("needCallBack", true)
            }
            navigateTo("/ArtistModule/DynamicDetailActivity", bundle)
        }

    }

    private fun onProgramItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes programList directly, so it must match the list the adapter shows.
        val creatorInfo = getViewModel().homePageInfo.e() as CreatorHomePageInfo?
        if (creatorInfo != null) {
            val programList: ArrayList<ItemCreatorPassEntity>? = creatorInfo.programList
            if (programList != null) {
                val bundle = Bundle()
                bundle.putString(
                    "webUrl",
                    String.format(
                        Constants.creatorActionJump(),
                        programList[position].specialId,
                        programList[position].userId,
                        if ("true" == programList[position].recommendFlag) {
                            creatorId
                        } else {
                            ""
                        }
                    )
                )
                navigateTo(
                    "/app/WebActivity",
                    bundle
                )
            }
        }
    }

    companion object

    private var touchStartY = 0F

    override fun onDestroy() {
        // Timers are cancelled and nulled before super.onDestroy so no tick fires on a destroyed
        // fragment.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer2?.cancel()
        countDownTimer2 = null
        EventBus.getDefault().unregister(this)
        saveLastCreatorId()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isShowing changes only here, so onResume does nothing until this fragment has been shown
        // through onHiddenChanged.
        isShowing = !hidden
        if (!hidden) {
            loadCreatorData()
            // pageFrom is set to 0 right before the checks below, so every condition that requires
            // pageFrom == 1 takes the GONE branch.
            pageFrom = 0
            var actionEntity =
                getViewModel().subscribeInfo.e() as CreatorSubscribeEntity?
            if (
                pageFrom == 1 && actionEntity?.subStatus ?: null == "false" &&
                creatorId != UserUtils.getLoginInfo()?.id ?: null
            ) {
                getHeaderBinding().tvTip.visibility = View.VISIBLE
            } else {
                getHeaderBinding().tvTip.visibility = View.GONE
            }
            mBinding.btnMySubscribe.visibility =
                if (actionEntity?.status ?: null != "0" &&
                    actionEntity != null &&
                    mBinding.topLayout.visibility != View.VISIBLE &&
                    creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                    pageFrom == 1
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            mBinding.subscribeLayout.visibility =
                if (actionEntity?.status == "0" &&
                    mBinding.topLayout.visibility != View.VISIBLE &&
                    creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                    pageFrom == 1
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            onEmptyHook()
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private var countDownTimer2: CountDownTimer? = null

    override fun onResume() {
        super.onResume()
        if (!isShowing) return
        // A true hasLoaded skips exactly one resume and is cleared, so the next resume reloads.
        if (hasLoaded) {
            hasLoaded = false
            return
        }
        // With no home page info yet, a full load runs; otherwise the cache reload is deferred to
        // the next main-loop pass.
        if (getViewModel().homePageInfo.e() == null) {
            loadCreatorData()
        } else {
            handler.post {
                clearCacheAndReload(this@ArtistDynamicFragment)
            }
        }
        val s = getViewModel().selectedTriple.e() as Triple<String, String, Boolean>?
        if (needReload && !TextUtils.isEmpty(s?.second)) {
            getViewModel().reloadById(s?.second ?: "")
            needReload = false
        }


        // Same reset as in onHiddenChanged, so the pageFrom == 1 checks below fail too.
        pageFrom = 0
        var actionEntity = getViewModel().subscribeInfo.e() as CreatorSubscribeEntity?
        if (
            pageFrom == 1 && actionEntity?.subStatus ?: null == "false" &&
            creatorId != UserUtils.getLoginInfo()?.id ?: null
        ) {
            getHeaderBinding().tvTip.visibility = View.VISIBLE
        } else {
            getHeaderBinding().tvTip.visibility = View.GONE
        }


        mBinding.btnMySubscribe.visibility =
            if (actionEntity?.status ?: null != "0" && actionEntity != null &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                pageFrom == 1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        mBinding.subscribeLayout.visibility =
            if (actionEntity?.status ?: null == "0" &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                pageFrom == 1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // While topLayout is visible, onEmptyHook is skipped.
        if (mBinding.topLayout.visibility == View.VISIBLE) return

        onEmptyHook()
    }

    fun onTopPassClick(view: View) {
        val creatorInfo = getViewModel().homePageInfo.e() as CreatorHomePageInfo?
        if (creatorInfo != null) {
            // Without topPassInfo the click does nothing; a missing specialId or userId is
            // formatted from null.
            if (creatorInfo.topPassInfo != null) {
                val bundle = Bundle()
                bundle.putString(
                    "webUrl",
                    String.format(
                        Constants.creatorActionJump(),
                        creatorInfo.topPassInfo?.specialId,
                        creatorInfo.topPassInfo?.userInfo?.userId,
                        if ("true" == creatorInfo.topPassInfo?.recommendFlag) {
                            creatorId
                        } else {
                            ""
                        }
                    )
                )
                navigateTo(
                    "/app/WebActivity",
                    bundle
                )
            }
        }
    }

    fun requestSubscribe(userId: String, channelId: String) {
        // Without a logged-in user the subscribe request is not sent.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        getViewModel().subscribe(
            loginInfo.id,
            userId,
            channelId
        )
    }

    fun openWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        navigateTo(
            "/app/WebActivity",
            bundle
        )
    }
}
