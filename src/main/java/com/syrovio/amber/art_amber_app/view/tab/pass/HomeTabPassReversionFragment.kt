/*
 * Hosts the home pass tab, which shows either a card-mode or a list-mode child fragment in one
 * container and stores the choice in MMKV under "home_tab_pass_list_show_mode". A pass-list event
 * from LiveEventBus sets the visibility of the sort and mode buttons and forces card mode when the
 * list is empty, while view-model LiveData drives the notification badge, the player reset and the
 * prompt dialogs. Clipboard JSON parsed as ClipboardContentPassInfo is read after the first layout
 * and again on each later resume, and it picks the mode and scrolls the matching child to a pass.
 * NFC reading opens while the tab is visible and resumed and closes when the tab is hidden or
 * paused. needRefresh is set before leaving for other screens, so the next resume reloads both
 * children.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ClipboardContentPassInfo
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.entity.TabPassListEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.card.PassCardModeFragment
import com.syrovio.amber.art_amber_app.view.tab.pass.list.PassListModeFragment
import com.syrovio.amber.art_amber_app.viewmodel.HomeTabPassViewModel
import com.syrovio.amber.databinding.AppFragmentHomeTabPassReversionBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.ReadNFCHelper
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openFloatPlayerMenu
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.clearClipBoardContent
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.resourcelib.utils.readClipBoardContent
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeTabPassReversionFragment : BaseFragment<AppFragmentHomeTabPassReversionBinding>() {

    /**
     * Index 0 is card mode and index 1 is list mode, and every cast below relies on this order;
     * initView may replace entries with restored instances.
     */
    private var fragmentList: Array<BaseFragment<*>> = arrayOf(
        PassCardModeFragment.getInstance(),
        PassListModeFragment.getInstance()
    )

    /**
     * Stays true until the first pass-list event arrives; while it is true, onResume skips the
     * refresh and clipboard handling, and setMusicPlayerDefaultInfo returns at once.
     */
    private var firstLoadList = true

    var viewModel: HomeTabPassViewModel? = null

    private var currentPassListInfo: TabPassListEntity? = null

    private var currentFragment: Fragment? = null

    var nfcDialog: SimpleAlertDialog? = null

    /**
     * Set by the add and notification buttons and by analysis status 0, and consumed by the next
     * onResume, which reloads both children.
     */
    var needRefresh: Boolean = false
    /**
     * Mirrors the last onHiddenChanged value and gates NFC in onResume and onNewIntent.
     */
    private var currentPageIsHide = false

    override fun viewBinding(): AppFragmentHomeTabPassReversionBinding {
        return AppFragmentHomeTabPassReversionBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the child manager already holds the old children, so reusing them
        // avoids adding second copies, and the one not hidden becomes currentFragment so that the
        // next switch hides it.
        childFragmentManager.fragments.forEach { restored ->
            when (restored) {
                is PassCardModeFragment -> fragmentList[0] = restored
                is PassListModeFragment -> fragmentList[1] = restored
                else -> return@forEach
            }
            if (!restored.isHidden) currentFragment = restored
        }
        mBinding.tabPassRootLayout.setViewPaddingStatus(requireActivity())

        mBinding.btnAdd.setOnClickListener(this::onBtnAddClickListener)
        mBinding.btnNotify.setOnClickListener(this::onBtnNotificationClickListener)
        mBinding.btnChangeMode.setOnClickListener(this::onBtnChangeModeClickListener)
        mBinding.btnSort.setOnClickListener(this::onBtnSortClickListener)

        // Posted so that the clipboard read and the fragment transaction run after the view is
        // attached.
        mBinding.tabPassRootLayout.post {
            val clipboardContent =
                GsonUtils.mInstance.toObject(
                    readClipBoardContent(requireContext()) ?: "",
                    ClipboardContentPassInfo::class.java
                )
            // With no parsed content, the saved mode is restored: a stored true toggles the mode
            // button into list mode, and anything else shows card mode.
            if (clipboardContent == null) {
                // 上一次显示，本次恢复
                if (true == MMKVUtils.mInstance.decodeBoolean("home_tab_pass_list_show_mode")) {
                    onBtnChangeModeClickListener(mBinding.btnChangeMode)
                } else {
                    onChangeModeFragmentListener(0)
                }
            } else {
                clearClipBoardContent(requireContext())
                // With no card number the target is a card: the stored mode is reset to false,
                // card mode is shown, and the card child scrolls to specialId, or the block stops
                // after the switch if specialId is missing.
                if (TextUtils.isEmpty(clipboardContent.cardNo)) {
                    MMKVUtils.mInstance.encode("home_tab_pass_list_show_mode", false)
                    onChangeModeFragmentListener(0)
                    (fragmentList[0] as PassCardModeFragment).scrollToPositionBySpecialId(
                        clipboardContent.specialId ?: return@post
                    )
                } else {
                    // With a card number, list mode is set by toggling the button, and the list
                    // child scrolls to the batch card, with empty strings standing in for missing
                    // ids.
                    onBtnChangeModeClickListener(mBinding.btnChangeMode)
                    (fragmentList[1] as PassListModeFragment).scrollToPositionByBatchCardNo(
                        clipboardContent.specialId ?: "",
                        clipboardContent.cardNo ?: ""
                    )
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[HomeTabPassViewModel::class.java]

        // A count of 0 hides both the button and the badge, and 150 shows "99+"; the simple app
        // version hides both whatever the count.
        viewModel?.requestPassCountObs?.observe(this) {
            val notifyButtonIsVisible = it > 0 && !currentAppIsSimpleVersion()
            mBinding.btnNotify.isVisible = notifyButtonIsVisible
            mBinding.tvUnReadCount.isGone = (it <= 0 || currentAppIsSimpleVersion())
            mBinding.tvUnReadCount.text = if (it > 99) "99+" else it.toString()
        }
        viewModel?.resetPlayerObs?.observe(this) {
            (activity as? BaseActivity<*>)?.openFloatPlayerMenu()
        }
        // 收到通知刷新
        LiveEventBus.get("notify_parent_has_pass_count", TabPassListEntity::class.java)
            .observe(this) {
                currentPassListInfo = it
                // The flag is cleared first because setMusicPlayerDefaultInfo returns early while
                // it is still true.
                if (firstLoadList) {
                    firstLoadList = false
                    setMusicPlayerDefaultInfo()
                }
                // Sorting needs at least two passes, while the mode button needs only one.
                mBinding.btnSort.isVisible = it.data.size > 1
                visibleChangeModeBtn(it.data.size > 0)
                // An empty list forces an unselected button, card mode and a stored false, so list
                // mode is never left showing with zero cards.
                if (it.data.size == 0) {
                    /* 如果是0张卡，默认展示卡片模式 */
                    mBinding.btnChangeMode.isSelected = false
                    onChangeModeFragmentListener(0)
                    MMKVUtils.mInstance.encode("home_tab_pass_list_show_mode", false)
                }

                currentPassListInfo?.data?.getOrNull(0)?.specialLoopList

                // The whole event object is serialized and handed to the router call on the IO
                // dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    LogicRouter.asynExecute(
                        "离线模式-去除离线数据库不是自己PASS的数据",
                        mapOf("albumInfoList" to GsonUtils.mInstance.toJsonString(it))
                    )
                }
            }
        // 刷新未读数量
        LiveEventBus.get("notify_parent_to_update_unread_count", Boolean::class.java)
            .observe(this) {
                refreshToDoInvokeCount()
            }
        // Both children are reloaded so that each one shows the new order, whichever mode is
        // visible.
        LiveEventBus.get("home_tab_pass_fragment_drag_pass_for_resort", Boolean::class.java)
            .observe(this) {
                (fragmentList[0] as PassCardModeFragment).refreshPageData()
                (fragmentList[1] as PassListModeFragment).refreshPageData()
            }
        // The loading view shown for status 3 is hidden before either prompt; true passes the
        // zero-card text, and false uses the default prompt.
        viewModel?.queryIsZeroCardObs?.observe(this) {
            hideLoadingView()
            if (it) {
                showPromptDialog(
                    BaseApplication.getInstance().applicationContext
                        .getResourceString(com.valmelio.resourcelib.R.string.nfc_card_for_zero_card_des)
                )
            } else {
                showPromptDialog()
            }
        }
        // Status 0 only marks a refresh for the next resume, and status 3 shows loading and
        // queries with the content from pair.second; other values are ignored.
        viewModel?.analysisStatusObs?.observe(this) { pair ->
            when (pair.first) {
                0 -> {
                    needRefresh = true
                }

                3 -> {
                    showLoadingView()
                    viewModel?.queryIsZeroCard(pair.second.uriContent)
                }
            }
        }
        initNFC()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // NFC follows visibility, and currentPageIsHide is updated last for onResume and
        // onNewIntent to read.
        if (hidden.not()) {
            refreshToDoInvokeCount()
            openNFC()
        } else {
            closeNFC()
        }
        currentPageIsHide = hidden
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab stays without NFC on resume; onPause closes it again in every case.
        if (currentPageIsHide.not()) {
            refreshToDoInvokeCount()
            openNFC()
        }
        // Before the first pass list, neither the refresh nor the clipboard handling runs, because
        // the post in initView covers the first clipboard read.
        if (firstLoadList) return
        if (needRefresh) {
            needRefresh = false
            (fragmentList[0] as PassCardModeFragment).refreshPageData()
            (fragmentList[1] as PassListModeFragment).refreshPageData()
        }
        readClipBoardContentOperate()
    }

    override fun onPause() {
        super.onPause()
        closeNFC()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // While the tab is hidden, incoming intents are not passed to the NFC helper.
        if (currentPageIsHide) {
            return
        }
        intent?.let {
            ReadNFCHelper.mInstance.processNFCIntent(it)
        }
    }

    private fun onBtnAddClickListener(view: View) {
        openNewActivity("/BusinessMudule/AddPassCardActivity")
        // The flag is set so that returning to this screen reloads both children in onResume.
        needRefresh = true
    }

    /* 跳转H5的通知列表 */
    private fun onBtnNotificationClickListener(view: View) {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.H5_TO_DO_REQUEST_CARD_LIST)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
        needRefresh = true
    }

    private fun onBtnChangeModeClickListener(view: View) {
        // The selected state is the mode itself, selected for list and unselected for card, and
        // saving after the toggle keeps the stored value in step with it.
        view.isSelected = !view.isSelected

        if (view.isSelected) {
            onChangeModeFragmentListener(1)
        } else {
            onChangeModeFragmentListener(0)
        }

        // 保存当前模式选项到MMKV
        MMKVUtils.mInstance
            .encode("home_tab_pass_list_show_mode", view.isSelected)
    }

    private fun onBtnSortClickListener(view: View) {
        val bundle = Bundle()
        // The current passes are sent as JSON, or an empty list if no pass-list event has arrived
        // yet.
        bundle.putString("dataSource", GsonUtils.mInstance.toJsonString(currentPassListInfo?.data ?: arrayListOf<ItemTabPassEntity>()))
        openNewActivity("/app/DragSortPassActivity", bundle)
    }

    /**
     * Hides the current child and shows the target; on first use both children are added in one
     * transaction with the other hidden, so later switches only show and hide. It always returns
     * true.
     */
    private fun onChangeModeFragmentListener(pos: Int): Boolean {
        val ft = childFragmentManager.beginTransaction()
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        // Both children are added together, so the target's isAdded stands for both of them.
        if (fragmentList[pos].isAdded) {
            ft.show(fragmentList[pos])
        } else {
            if (pos == 0) {
                ft.add(R.id.frame_container, fragmentList[1])
                ft.hide(fragmentList[1])
            } else {
                ft.add(R.id.frame_container, fragmentList[0])
                ft.hide(fragmentList[0])
            }

            ft.add(R.id.frame_container, fragmentList[pos])
        }
        // Allowing state loss lets a switch made from posted clipboard handling commit even after
        // the state has been saved.
        ft.commitAllowingStateLoss()
        currentFragment = fragmentList[pos]
        return true
    }

    /**
     * 处理切换模式按钮的显示, 有卡才显示
     */
    private fun visibleChangeModeBtn(cardExists: Boolean) {
        mBinding.btnChangeMode.isVisible = cardExists
    }

    private fun refreshToDoInvokeCount() {
        viewModel?.getToDoInvokeCount()
    }

    private fun setMusicPlayerDefaultInfo() {
        if (firstLoadList) return

        val passList = currentPassListInfo?.data ?: arrayListOf()

        // Runs only when passes exist and the player queue is empty, and resets the player once if
        // the stored album id matches a pass's albumId.
        if (passList.size >= 1 && AudioPlayManager.mInstance.playList().size <= 0) {
            // 去获取上次退出时候播放列表的第一个pass唱片为默认显示信息
            val playAlbumId = MMKVUtils.mInstance.decodeString("music_player_history_album_id")

            if (TextUtils.isEmpty(playAlbumId)) {
                return
            } else {
                lifecycleScope.launch {
                    for (pass in passList) {
                        if (pass.albumId == playAlbumId) {
                            viewModel?.resetPlayerForHistory()
                            break
                        }
                    }
                }
            }
        }
    }

    /* 处理页面退到后台重新打开读取剪切板内容*/
    private fun readClipBoardContentOperate() {
        Log.e("xiang_expand", "===重新打开页面后读取剪切板内容")
        mBinding.tabPassRootLayout.post {
            val clipboardContent =
                GsonUtils.mInstance.toObject(
                    readClipBoardContent(requireContext()) ?: "",
                    ClipboardContentPassInfo::class.java
                )

            // Unlike initView, content without a specialId is dropped here, and the clipboard is
            // left as it is.
            if (TextUtils.isEmpty(clipboardContent?.specialId)) {
                return@post
            }
            clearClipBoardContent(requireContext())

            // No card number means card mode: a selected button is toggled back, which also saves
            // false, otherwise false is saved directly, and then card mode is shown and the card
            // child scrolls to specialId.
            if (TextUtils.isEmpty(clipboardContent?.cardNo) ) {
                // 已经卡片模式了不需要在跳转了
                if (mBinding.btnChangeMode.isSelected) {
                    onBtnChangeModeClickListener(mBinding.btnChangeMode)
                } else {
                    MMKVUtils.mInstance.encode(
                        "home_tab_pass_list_show_mode",
                        false
                    )
                }
                onChangeModeFragmentListener(0)
                clipboardContent?.specialId?.let { specId ->
                    (fragmentList[0] as PassCardModeFragment).scrollToPositionBySpecialId(specId)
                }
            } else {
                // A card number means list mode: the button is toggled only if it is not already
                // in list mode, otherwise true is saved again, and then the list child scrolls to
                // the batch card.
                if (mBinding.btnChangeMode.isSelected.not()) {
                    onBtnChangeModeClickListener(mBinding.btnChangeMode)
                } else {
                    MMKVUtils.mInstance.encode(
                        "home_tab_pass_list_show_mode",
                        true
                    )
                }
                (fragmentList[1] as PassListModeFragment).scrollToPositionByBatchCardNo(
                    clipboardContent?.specialId ?: "",
                    clipboardContent?.cardNo ?: ""
                )
            }
        }
    }
}
