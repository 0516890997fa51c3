/*
 * Runs the chat room screen for one room id read from the fragment arguments. The screen has a
 * pinned ("top") message list above a paged chat list, a room access setting, and buttons that
 * send text, card or image messages. initData reads the arguments, binds the room's chat service,
 * creates the view model, sets up the LiveData observers and starts the first loads. User actions
 * call view-model methods, and the observers turn the results into list updates and toasts. Live
 * messages arrive as EventBus events and are prepended to chatList. The top-level functions below
 * build the popups, the media picker and the pinned-list sizing, using the fragment's lists, touch
 * coordinates and popupWindow field.
 */
package com.elrevex.creator.view.bbs

import com.elrevex.resourcelib.utils.message.navigateTo
import com.elrevex.creator.adapter.BBSChatListAdapter
import com.elrevex.creator.adapter.BBSTopListAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.elrevex.creator.entity.ItemPassBBSChatEntity
import com.elrevex.creator.service.BBSChatService
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.tencent.qcloud.tuicore.util.BackgroundTasks
import com.valmelio.creator.R
import com.valmelio.creator.databinding.PassBBSBinding
import com.elrevex.chatmodule.dialog.BBSInputChatDialog
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.creator.viewmodel.BBSChatViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.ViewGroup
import com.elrevex.resourcelib.R.anim
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.databinding.PopRoomSettingBinding
import com.valmelio.creator.databinding.PopWindowBBSBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import java.io.File
import java.util.ArrayList
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.ext.setViewPaddingStatus

/**
 * The fragment is its own load-more listener: initRefresh registers it with the refresh layout, so
 * onLoadMore drives chat paging.
 */
class PassBBSFragment : BaseFragment<PassBBSBinding>(), OnLoadMoreListener {

    /**
     * Holds topList by reference. Any change to topList must be followed by a notify call on this
     * adapter.
     */
    var topAdapter: BBSTopListAdapter? = null
        private set
    private var listAdapter: BBSChatListAdapter? = null
    var viewModel: BBSChatViewModel? = null
        private set

    /**
     * Coordinates of the latest touch event the activity forwarded to dispatchTouchEvent.
     * showAddOrRemoveStar places the item popup from them.
     */
    var touchX = 0f
        private set
    var touchY = 0f
        private set
    /**
     * Y position at ACTION_DOWN. It is compared with the Y position at up/cancel to detect a drag.
     */
    private var touchStartY = 0f
    /**
     * Only the most recently built item popup is kept here, so only that one can be dismissed by a
     * drag or a button.
     */
    var popupWindow: PopupWindow? = null
    /**
     * First visible chat row at the last scroll-state change. scrollListToTop uses it to choose
     * between a jump and a smooth scroll.
     */
    private var scrollPosition = 0
    /**
     * Passed to the gallery picker; setPictureWindowAnimation adds the enter/exit animations
     * during initView.
     */
    var pictureStyle: PictureSelectorStyle = PictureSelectorStyle()
        private set
    private var specialId = ""
    private var specialName = ""
    /**
     * Holds either every pinned message or, when collapsed, only the first one. Position-based
     * handlers index into whichever set is currently shown.
     */
    var topList = ArrayList<ItemPassBBSChatEntity>()
        private set
    /**
     * Pages are appended at the end and socket messages are inserted at index 0, so positions
     * shift as live messages arrive.
     */
    private var chatList = ArrayList<ItemPassBBSChatEntity>()
    /**
     * 1-based page counter. It is incremented before a load-more request and rolled back if that
     * request fails.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Total page count reported by the last chatListData value; finishLoadMore compares page
     * against it.
     */
    private var totalPages = 1
    /**
     * True only until the first top list arrives. That first delivery is forced into the expanded
     * state.
     */
    private var hasMore = true
    /**
     * Kept so onDestroy can unbind the same connection object that bindChatService registered.
     */
    private var chatServiceConnection: ServiceConnection? = null

    /**
     * Order matters here: specialId must be read before bindChatService and getShareUrl use it,
     * and the view model must exist before the observers and loads that follow.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        specialId = arguments?.getString("specialId", "") ?: ""
        specialName = arguments?.getString("specialName", "") ?: ""
        bindChatService()

        // Shows the same share link that copyShareLink puts on the clipboard.
        mBinding.tvBigScreen.text = "大屏 " + getShareUrl()

        this.viewModel = ViewModelProvider(this).get(BBSChatViewModel::class.java)

        // Every observer that ends a request calls dismissDialog, to close the loading view that
        // the request's caller opened with showLoadingView.
        viewModel?.errorMsg?.observe(this) {
            dismissDialog()
            ToastUtils.showToast(requireContext(), it)
        }
        viewModel?.sendResult?.observe(this) { isSuccess ->
            dismissDialog()
            ToastUtils.showToast(requireContext(), if (isSuccess) "发送成功！" else "发送失败")
        }
        // The value's first part is the total page count and its second part is one page of
        // messages. Example: chatList holds 20 and page 2 brings 20 more, so 20 rows are inserted
        // starting at position 20. Page 1 triggers a full refresh instead.
        viewModel?.chatListData?.observe(this) {
            dismissDialog()
            val pageInfo = it
            chatList.addAll(pageInfo.second)
            if (page == 1) {
                listAdapter?.notifyDataSetChanged()
            } else {
                listAdapter?.notifyItemRangeInserted(
                    chatList.size - pageInfo.second.size,
                    pageInfo.second.size
                )
            }
            totalPages = pageInfo.first
            finishLoadMore()
        }
        // On failure the page counter is rolled back (never below 1), so the next load-more asks
        // for the same page again.
        viewModel?.chatListResult?.observe(this) {
            if (it.first) {
                ToastUtils.showToast(requireContext(), it.second)
            } else {
                page--
                if (page < 1) {
                    page = 1
                }
                ToastUtils.showToast(requireContext(), it.second)
            }
        }
        // Replaces the whole pinned set, then lets checkTopListHeight decide whether to show all
        // of it or trim it to one row.
        viewModel?.topListData?.observe(this) {
            dismissDialog()
            topList.clear()
            topList.addAll(it)
            topAdapter?.notifyDataSetChanged()
            topAdapter?.removeAllFooterView()
            // On the first delivery hasMore is still true, so the list opens expanded. Later
            // deliveries keep whatever expanded or collapsed state the toggle has.
            checkTopListHeight(it.size, hasMore)
            if (hasMore) {
                hasMore = false
            }
        }
        // The value's first part says whether the pressed row belongs to the pinned list,
        // second.first is its position, and third holds the pinned and muted states for the menu
        // labels.
        viewModel?.popupMenuData?.observe(this) {
            dismissDialog()
            // The position is looked up again in the current list, so a list that changed since
            // the long press can yield a different row.
            val bean = if (it.first) topList[it.second.first]
            else chatList[it.second.first]
            // The fourth argument is true when the pressed message was written by the logged-in
            // user. showAddOrRemoveStar then hides the private chat and mute buttons.
            showAddOrRemoveStar(
                it.second.first,
                it.third.first,
                it.third.second,
                (bean.userId ?: "") == UserUtils.getLoginInfo()?.id,
                ::btnTopClickListener,
                ::deleteClickListener,
                ::privateChatClickListener,
                ::btnProhibitClickListener,
                it.first
            )
        }
        // The value's first part is the requested pinned state and its second part is success.
        // Either way the pinned list is reloaded.
        viewModel?.topResult?.observe(this) {
            dismissDialog()
            if (it.second) {
                ToastUtils.showToast(
                    requireContext(),
                    if (it.first) "已置顶" else "已取消置顶"
                )
            } else {
                ToastUtils.showToast(
                    requireContext(),
                    if (it.first) "置顶失败!" else "取消置顶失败!"
                )
            }
            loadChatList(isTopList = true)
        }
        // The value's first part is the row position that deleteClickListener passed to
        // deleteMessage. On success that row is removed from chatList.
        viewModel?.deleteResult?.observe(this) {
            dismissDialog()
            if (it.second) {
                chatList.removeAt(it.first)
                listAdapter?.notifyItemRemoved(it.first)
            } else {
                ToastUtils.showToast(requireContext(), "删除失败！")
            }
            loadChatList(isTopList = true)
        }
        viewModel?.muteResult?.observe(this) {
            dismissDialog()
            ToastUtils.showToast(requireContext(), if (it) "已禁言" else "禁言失败！")
        }
        viewModel?.unmuteResult?.observe(this) {
            dismissDialog()
            ToastUtils.showToast(requireContext(), if (it) "已解除禁言" else "解除禁言失败！")
        }
        // "1" and "2" have labels; any other value, including a null-free unknown, is shown as
        // closed.
        viewModel?.roomStatus?.observe(this) {
            mBinding.tvRoomStatus.text =
                if (it == "1") "仅粉丝" else if (it == "2") "所有用户" else "关闭聊天"
        }
        // After a successful change the room info is reloaded, so roomStatus and its label pick up
        // the server's value.
        viewModel?.roomStatusResult?.observe(this) {
            dismissDialog()
            if (it) {
                ToastUtils.showToast(requireContext(), "设置成功！")
                loadRoomInfo()
            } else {
                ToastUtils.showToast(requireContext(), "设置失败！")
            }
        }
        viewModel?.uploadImageError?.observe(this) {
            dismissDialog()
            ToastUtils.showToast(requireContext(), "图片上传失败！")
        }
        // The value's first part is the local file path and second.second is the path handed to
        // sendMessage. Nothing happens until second.third is true.
        viewModel?.uploadImageResult?.observe(this) {
            if (it.second.third) {
                dismissDialog()
                try {
                    // decodeFile reads the whole image only to get its pixel size. A file that
                    // cannot be decoded yields null, and the resulting exception lands in the
                    // catch below.
                    val bitmap = BitmapFactory.decodeFile(it.first)
                    uploadVideoCover(
                        it.second.second,
                        bitmap.width, bitmap.height
                    )
                } catch (e: Exception) {
                    ToastUtils.showToast(requireContext(), "本地文件错误！")
                }
            }
        }

        // The pinned list, the first chat page and the room status all load in parallel. Their
        // observers handle the replies independently.
        loadChatList(isTopList = true)
        loadChatList(isTopList = false)
        loadRoomInfo()
    }

    /**
     * Wires the buttons, builds both adapters over the shared lists, hooks activity touch events
     * and sets up paging and scroll tracking.
     */
    override fun initView() {
        setViewPaddingStatus(
            mBinding.rootLayout,
            requireActivity()
        )
        mBinding.btnCopy.setOnClickListener {
            copyShareLink(it)
        }
        mBinding.btnExpend.setOnClickListener {
            toggleRoomSetting(it)
        }
        mBinding.tvRoomStatus.setOnClickListener {
            onBtnRoomSettingClickListener(it)
        }
        mBinding.btnSendMore.setOnClickListener {
            openSendMore(it)
        }
        mBinding.btnSendText.setOnClickListener { onShareTextClick(it) }
        mBinding.btnSendImg.setOnClickListener { onBtnSendImgClickListener(it) }
        mBinding.btnShareCard.setOnClickListener { onShareCardClick(it) }

        // Both adapters are given the fragment's lists directly, not copies.
        topAdapter = BBSTopListAdapter(topList)
        mBinding.topRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        topAdapter?.setEmptyView(
            View.inflate(
                requireContext(),
                R.layout.creator_bbs_top_empty_layout,
                null
            )
        )
        // Long pressing a row, its image or its text asks the view model for the item menu; the
        // reply comes back through popupMenuData.
        topAdapter?.addChildLongClickViewIds(
            R.id.item_msg_layout,
            R.id.item_msg_content_for_img,
            R.id.item_msg_content_for_text
        )
        topAdapter?.addChildClickViewIds(
            R.id.item_head_img, R.id.item_msg_content_for_img
        )
        // Returning true consumes the long press, so no click follows it.
        topAdapter?.setOnItemChildLongClickListener { adapter, view, i ->
            viewModel?.onItemLongClick(topList[i].userId ?: "", topList[i].id ?: "", i, view, true)
            true
        }
        topAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.item_head_img -> {
                    // Tapping your own avatar does nothing; other users' avatars open their home
                    // page.
                    if (UserUtils.getLoginInfo()?.id ?: "" != topList[position].userId ?: "")
                        openUserHome(topList[position].userId ?: "")
                }
                R.id.item_msg_content_for_img -> {
                    previewImage(topList[position].content ?: "")
                }
            }
        }
        mBinding.topRecyclerView.adapter = topAdapter

        listAdapter = BBSChatListAdapter(chatList)
        mBinding.chatRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        listAdapter?.setEmptyView(
            View.inflate(
                requireContext(),
                R.layout.creator_bbs_list_empty_layout,
                null
            )
        )
        listAdapter?.addChildLongClickViewIds(
            R.id.item_msg_layout,
            R.id.item_msg_content_for_img,
            R.id.item_msg_content_for_text
        )
        listAdapter?.addChildClickViewIds(
            R.id.item_head_img, R.id.item_msg_content_for_img
        )
        listAdapter?.setOnItemChildLongClickListener { adapter, view, i ->
            viewModel?.onItemLongClick(chatList[i].userId ?: "", chatList[i].id ?: "", i, view, false)
            true
        }
        listAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.item_head_img -> {
                    if (UserUtils.getLoginInfo()?.id ?: "" != chatList[position].userId ?: "")
                        openUserHome(chatList[position].userId ?: "")
                }
                R.id.item_msg_content_for_img -> {
                    previewImage(chatList[position].content ?: "")
                }
            }
        }
        mBinding.chatRecyclerView.adapter = listAdapter

        setPictureWindowAnimation()

        (requireActivity() as BaseActivity<*>).addTouchListener(::dispatchTouchEvent)

        // Load-more stays disabled until the first page reply runs finishLoadMore.
        initRefresh()

        // Updates scrollPosition only when the scroll state changes, not on every scrolled pixel.
        mBinding.chatRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    scrollPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } catch (ignored: Exception) {
                }
            }
        })
    }

    override fun createBinding(): PassBBSBinding =
        PassBBSBinding.inflate(layoutInflater)

    /**
     * Receives on the main thread, hands the event to a worker pool, and handleSocketEvent then
     * reposts it through BackgroundTasks before touching the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        ThreadPollUtils.instance.execute {
            handleSocketEvent(event, this)
        }
    }

    private fun loadRoomInfo() {
        viewModel?.getRoomInfo(specialId)
    }

    fun onShareTextClick(view: View) {
        showEditShareContentDialog()
    }

    /**
     * A signed-out user gets no upload.
     */
    fun onBtnSendImgClickListener(view: View) {
        // Type 0 limits the picker to images and no crop ratio is passed, so no crop engine is
        // set.
        showCameraOrAlbumDialog(
            "上传视频封面",
            0
        ) {
            if (UserUtils.getLoginInfo() == null) {
                return@showCameraOrAlbumDialog
            }
            showLoadingView()
            // The upload result comes back through uploadImageResult, which sends the image
            // message with its pixel size.
            viewModel?.uploadImage(requireContext(), it.absolutePath)
        }
    }

    fun onShareCardClick(view: View) {
        showEditShareContentDialog(true)
    }

    /**
     * Text typed into the input dialog, for both plain text and card mode, is sent with type 1.
     */
    private fun sendShareContent(it: String) {
        showLoadingView()
        viewModel?.sendMessage(specialId, it, 1)
    }

    /**
     * isCard only changes how BBSInputChatDialog is built; the entered text follows the same send
     * path in both modes.
     */
    private fun showEditShareContentDialog(isCard: Boolean = false) {
        val dialog = BBSInputChatDialog(isCard)
        dialog.show(childFragmentManager, "asdasd")
        // The dialog closes first, then the loading view opens for the send.
        dialog.registerOnFinishInputListener {
            dialog.dismiss()
            sendShareContent(it)
        }
    }

    /**
     * Image messages are sent with type 2 together with the decoded width and height.
     */
    private fun uploadVideoCover(filepath: String, width: Int, height: Int) {
        showLoadingView()
        viewModel?.sendMessage(specialId, filepath, 2, width, height)
    }

    /**
     * Opens the gallery screen with a one-item list starting at index 0.
     */
    private fun previewImage(url: String) {
        val bundle = Bundle()
        bundle.putStringArrayList("imgList", arrayListOf(url))
        bundle.putInt("imgIndex", 0)
        navigateTo("/app/H5GalleryActivity", bundle)
    }

    // 记录触摸位置，滑动距离超过阈值时关闭弹窗
    private fun dispatchTouchEvent(event: MotionEvent) {
        touchX = event.x
        touchY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A drag longer than largeMargin (20dp) between down and up/cancel closes the item
                // popup. A tap or a short wobble leaves it open.
                if (abs(event.y - touchStartY) > largeMargin) {
                    popupWindow?.dismiss()
                }
            }
        }
    }

    /*

        房间的控制功能区

     */

    private fun openSendMore(v: View) {
        // Passes the room id and name on to the send-more screen, flagged as coming from this
        // screen.
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putString("specialName", specialName)
        bundle.putBoolean("fromPassDetail", true)
        ARouter.getInstance().build("/ChatModule/SendMoreActivity").with(bundle).navigation()
    }

    /**
     * Falls back to "0" while no room status has arrived. The popup then treats the room as
     * closed.
     */
    private fun onBtnRoomSettingClickListener(v: View) {
        showRoomStatusPopup(
            v,
            viewModel?.roomStatus?.value ?: "0",
            ::btnOnlyFansClickListener,
            ::btnAllUserClickListener,
            ::btnCloseRoomClickListener
        )
    }

    /**
     * The three room-status buttons send "1", "2" and "0"; roomStatusResult reports back, and a
     * success reloads the status.
     */
    private fun btnOnlyFansClickListener() {
        showLoadingView()
        viewModel?.setRoomStatus(specialId, "1")
    }

    private fun btnAllUserClickListener() {
        showLoadingView()
        viewModel?.setRoomStatus(specialId, "2")
    }

    private fun btnCloseRoomClickListener() {
        showLoadingView()
        viewModel?.setRoomStatus(specialId, "0")
    }

    /**
     * Copies the same URL shown in tvBigScreen and reports whether the clipboard accepted it.
     */
    private fun copyShareLink(v: View) {
        val copy = copyToClipboard(
            requireContext(),
            getShareUrl()
        )
        ToastUtils.showToast(requireContext(), if (copy) "复制成功！" else "复制失败！")
    }

    /**
     * ivExpend's selected state is the flag for whether the pinned list is expanded.
     */
    private fun toggleRoomSetting(v: View) {
        if (mBinding.ivExpend.isSelected) {
            collapseTopList()
        } else {
            expandTopList()
        }
    }

    /**
     * Example: page 3 with totalPages 3 turns load-more off and shows no-more-data; page 2 of 3
     * keeps it on.
     */
    private fun finishLoadMore() {
        mBinding.refreshLayout.finishLoadMore()
        if (page >= totalPages) {
            // 当前页大于等于总页数时禁用加载更多
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // 当前页小于总页数时允许继续加载
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * The page number is raised before the request; chatListResult lowers it again if the request
     * fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadChatList(isTopList = false)
    }

    /**
     * Every load opens the loading view. The pinned list is always fetched in full, while chat
     * uses the current page and a page size of 20.
     */
    private fun loadChatList(isTopList: Boolean) {
        showLoadingView()
        if (isTopList) {
            viewModel?.getTopList(specialId)
        } else {
            viewModel?.getChatList(specialId, page, pageSize)
        }
    }

    /**
     * messageId is a row position, not a message id. The id is looked up from the chosen list, and
     * a row without an id sends nothing.
     */
    private fun deleteClickListener(
        messageId: Int,
        isTopList: Boolean
    ) {
        val id = (if (isTopList) topList[messageId].id
        else chatList[messageId].id) ?: return
        viewModel?.deleteMessage(id, messageId)
    }

    /**
     * isTop is the state to set; the popup passes the inverse of the row's current state.
     */
    private fun btnTopClickListener(
        messageId: Int,
        isTop: Boolean,
        isTopList: Boolean
    ) {
        val id = (if (isTopList) topList[messageId].id
        else chatList[messageId].id) ?: return
        viewModel?.setTop(id, isTop)
    }

    /**
     * The first parameter is a row position; the local userId resolved from it hides that
     * parameter. isMute true mutes and false unmutes in this room.
     */
    private fun btnProhibitClickListener(
        userId: Int,
        isMute: Boolean,
        isTopList: Boolean
    ) {
        val userId =
            (if (isTopList) topList[userId].userId
            else chatList[userId].userId) ?: return
        if (isMute) {
            viewModel?.muteUser(specialId, userId)
        } else {
            viewModel?.unmuteUser(specialId, userId)
        }
    }

    /**
     * Opens a one-to-one chat (chatType 1) using the row author's id, name and avatar.
     */
    private fun privateChatClickListener(pos: Int, isTopList: Boolean) {
        val bean = if (isTopList) topList[pos]
        else chatList[pos]
        val bundle = Bundle()
        bundle.putInt("chatType", 1)
        bundle.putString("chatId", bean.userId)
        bundle.putString("chatName", bean.userName)
        bundle.putString("faceUrl", bean.userAvatar)
        navigateTo("/TUIChat/TUIC2CChatActivity", bundle)
    }

    /**
     * Fills the user id into the H5_PERSONAL_HOME_PAGE format string and opens the result in the
     * web screen.
     */
    private fun openUserHome(userId: String) {
        val bundle = Bundle()
        bundle.putString(
            "webUrl", String.format(
                Constants.H5_PERSONAL_HOME_PAGE, userId
            )
        )
        navigateTo("/app/WebActivity", bundle)
    }

    /**
     * Pull-to-refresh is never enabled on this screen; only load-more is used.
     */
    private fun initRefresh() {
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Example: with specialId "abc" and user id "42" the result is baseH5Url +
     * "o?specialId=abc&userId=42&share_user_uuid=42&share_url_user_uuid=42". The user id appears
     * three times.
     */
    private fun getShareUrl(): String {
        val userId = UserUtils.getLoginInfo()?.id ?: ""
        return Constants.baseH5Url + "o?specialId=" + specialId +
                "&userId=" + userId +
                "&share_user_uuid=" + userId +
                "&share_url_user_uuid=" + userId
    }

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if needed and receives the room id in
     * the intent. The callbacks only log.
     */
    private fun bindChatService() {
        val intent = Intent(requireActivity(), BBSChatService::class.java)
        intent.putExtra("specialId", specialId)
        requireActivity().bindService(
            intent,
            (object : ServiceConnection {
                override fun onServiceConnected(
                    name: ComponentName,
                    service: IBinder
                ) {
                    Log.d("BBS_SocketIO", "聊天室服务连接成功！")
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    Log.d("BBS_SocketIO", "聊天室服务断开成功！")
                }
            }).also { chatServiceConnection = it }, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Undoes initView's touch listener, initData's EventBus registration and the service binding
     * before the base class finishes.
     */
    override fun onDestroy() {
        (requireActivity() as BaseActivity<*>).removeTouchListener(::dispatchTouchEvent)
        EventBus.getDefault().unregister(this)
        chatServiceConnection?.let { requireActivity().unbindService(it) }
        chatServiceConnection = null
        super.onDestroy()
    }

    /**
     * Helpers that take the fragment explicitly, so the socket path reaches chatList, listAdapter
     * and scrollPosition through the passed instance.
     */
    companion object {
        private fun handleSocketEvent(event: JSInterfaceEvent?, fragment: PassBBSFragment) {
            // Only events of type "socket_io_for_bbs" are handled; all other events and null are
            // ignored.
            if (event?.type != "socket_io_for_bbs") {
                return
            }
            try {
                // A zero delay still queues the work, so it runs as a separate task on
                // BackgroundTasks rather than on the calling pool thread.
                BackgroundTasks.getInstance().postDelayed({
                    addSocketMessage(event, fragment)
                }, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun addSocketMessage(event: JSInterfaceEvent, fragment: PassBBSFragment) {
            // The event value is JSON for one chat entity.
            val bean = Gson().fromJson(event.value, ItemPassBBSChatEntity::class.java)
            // New messages go to the front, which shifts every existing position by one, so the
            // whole list is refreshed.
            fragment.chatList.add(0, bean)
            fragment.listAdapter?.notifyDataSetChanged()
            // Posting to the RecyclerView waits until the new row is laid out before scrolling.
            fragment.mBinding.chatRecyclerView.post {
                scrollListToTop(fragment)
            }
        }

        private fun scrollListToTop(fragment: PassBBSFragment) {
            // Example: if the first visible row was 25, the list jumps straight to the top; if it
            // was 3, it animates there.
            if (fragment.scrollPosition > 10) {
                fragment.mBinding.chatRecyclerView.scrollToPosition(0)
            } else {
                fragment.mBinding.chatRecyclerView.smoothScrollToPosition(0)
            }
        }
    }
}

/**
 * Pixel sizes are converted from dp once, when this file's top-level values are first used, so
 * BaseApplication.instance must already be set.
 */
private val tinyMargin = DisplayUtils.convertDp2Pixel(3f, BaseApplication.instance).toInt()
private val smallMargin = DisplayUtils.convertDp2Pixel(5f, BaseApplication.instance).toInt()
private val mediumMargin = DisplayUtils.convertDp2Pixel(8f, BaseApplication.instance).toInt()
/**
 * Public because dispatchTouchEvent uses it as the drag threshold for closing the item popup.
 */
val largeMargin = DisplayUtils.convertDp2Pixel(20f, BaseApplication.instance).toInt()
private var bottomPadding = DisplayUtils.convertDp2Pixel(30f, BaseApplication.instance).toInt()
private val horizontalOffset = DisplayUtils.convertDp2Pixel(50f, BaseApplication.instance).toInt()
private val verticalOffset = DisplayUtils.convertDp2Pixel(60f, BaseApplication.instance).toInt()
private val popupHeight = DisplayUtils.convertDp2Pixel(62f, BaseApplication.instance).toInt()
private val roomPopupOffset = DisplayUtils.convertDp2Pixel(65f, BaseApplication.instance).toInt()
private val wideMargin = DisplayUtils.convertDp2Pixel(80f, BaseApplication.instance).toInt()
private val expandedTopListHeight = DisplayUtils.convertDp2Pixel(220f, BaseApplication.instance).toInt()
private val collapsedTopListHeight = DisplayUtils.convertDp2Pixel(120f, BaseApplication.instance).toInt()

/**
 * Opens the camera or the gallery for one file and hands the chosen file to callBack. The camera
 * branch sets only size, crop and orientation, while the gallery branch also sets the image
 * engine, style, single selection and edit handling.
 */
@SuppressLint("SourceLockedOrientationActivity")
fun openPictureSelector(
    fragment: PassBBSFragment,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val pictureSelector = PictureSelector.create(fragment)
    // Type 0 is images and 1 is videos; any other value allows both.
    val mimeType = when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
    if (isCamera) {
        val model = pictureSelector.openCamera(mimeType)
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
        // Cropping applies only to images, and only when a ratio is given.
        if (type == 0 && cutRatio != null) {
            model.setCropEngine(ImageFileCropEngine(fragment.requireContext(), cutRatio.first, cutRatio.second))
        }
        // Sets portrait orientation on the shared selector config for the camera path.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        model.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null or empty result never reaches callBack.
                if (result.isNullOrEmpty()) return
                // The cropped file is preferred; without a crop the original path is used.
                val path = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                callBack(File(path))
            }
            // Cancelling does nothing, so callBack is not invoked.
            override fun onCancel() { }
        })
    } else {
        val model = pictureSelector.openGallery(mimeType)
        if (type == 0 && cutRatio != null) {
            model.setCropEngine(ImageFileCropEngine(fragment.requireContext(), cutRatio.first, cutRatio.second))
        }
        model.setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(fragment.pictureStyle)
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(getSandboxPath(fragment.requireContext()), buildOptions(fragment.requireContext()))
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    val path = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                    callBack(File(path))
                }
                override fun onCancel() { }
            })
    }
}

/**
 * Makes the picker open and close with the up-in and down-out animations.
 */
fun PassBBSFragment.setPictureWindowAnimation() {
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.setActivityEnterAnimation(anim.ps_anim_up_in)
    animationStyle.setActivityExitAnimation(anim.ps_anim_down_out)
    pictureStyle.setWindowAnimationStyle(animationStyle)
}

/**
 * Asks for camera and storage permissions together. The picker opens only on status 0, and any
 * status other than 0, 1 or 2 does nothing.
 */
fun checkPermission(
    fragment: PassBBSFragment,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    fragment.requestPermissions(
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    ) { status ->
        // 0: granted, 1: denied, 2: denied and has to be enabled in the settings
        when (status) {
            0 -> openPictureSelector(fragment, isCamera, type, cutRatio, callBack)
            1 -> ToastUtils.showToast(fragment.requireContext(), "未允许该功能所需权限！")
            2 -> ToastUtils.showToast(fragment.requireContext(), "请前往设置同意相关应用权限！")
        }
    }
}

/**
 * Shows a bottom list with camera first and album second. Each choice checks permissions before
 * opening the picker, and tapping outside does not close it.
 */
fun PassBBSFragment.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val dialog = CommonBtmListDialog(
        requireActivity(),
        title,
        arrayListOf("相机", "相册")
    )
    dialog.registerListener(
        { checkPermission(this, true, type, cutRatio, callBack) },
        { checkPermission(this, false, type, cutRatio, callBack) }
    )
    XPopup.Builder(requireActivity()).dismissOnTouchOutside(false).asCustom(dialog).show()
}

/**
 * Sizes the pinned area: with no pinned rows the toggle is hidden and the area is 120dp. Otherwise
 * the area either shows all rows at 220dp or trims to the first row, capped at 120dp.
 */
fun PassBBSFragment.checkTopListHeight(count: Int, forceExpand: Boolean) {
    // With no pinned messages the state is reset to collapsed, so a later non-empty list starts
    // from the collapsed branch unless forceExpand is set.
    if (count == 0) {
        mBinding.btnExpend.visibility = View.GONE
        mBinding.topChatContainer.layoutParams.apply {
            height = collapsedTopListHeight
        }.also { mBinding.topChatContainer.layoutParams = it }
        mBinding.ivExpend.isSelected = false
        mBinding.tvExpend.text = "查看全部"
        // The bottom padding exists only while the toggle button is visible, which leaves room for
        // it.
        mBinding.topChatContainer.setPadding(0, 0, 0, 0)
    } else {
        mBinding.btnExpend.visibility = View.VISIBLE
        mBinding.topChatContainer.setPadding(0, 0, 0, bottomPadding)
        // This is the collapsed branch: the area starts at wrap-content and only the first pinned
        // row is kept.
        if (!mBinding.ivExpend.isSelected && !forceExpand) {
            mBinding.topChatContainer.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also { mBinding.topChatContainer.layoutParams = it }
            if (topList.size > 0) {
                val entity = topList[0]
                topList.clear()
                topList.add(entity)
                topAdapter?.notifyDataSetChanged()
                // The height is checked after layout. If one row measures taller than 120dp the
                // area is capped at 120dp; otherwise it stays at wrap-content.
                mBinding.topChatContainer.post {
                    if (mBinding.topChatContainer.height > collapsedTopListHeight) {
                        mBinding.topChatContainer.layoutParams.apply {
                            height = collapsedTopListHeight
                        }.also { mBinding.topChatContainer.layoutParams = it }
                    }
                }
            }
        } else {
            // The expanded branch is a fixed 220dp. forceExpand also switches the toggle to its
            // expanded look, which the first delivery relies on.
            mBinding.topChatContainer.layoutParams.apply {
                height = expandedTopListHeight
            }.also { mBinding.topChatContainer.layoutParams = it }
            if (forceExpand) {
                mBinding.ivExpend.isSelected = true
                mBinding.tvExpend.text = "收起置顶"
            }
        }
    }
}

/**
 * Collapses to 120dp and trims topList to its first entry; the full set is restored later from the
 * view model.
 */
fun PassBBSFragment.collapseTopList() {
    mBinding.ivExpend.isSelected = false
    mBinding.tvExpend.text = "查看全部"
    mBinding.topChatContainer.layoutParams = mBinding.topChatContainer.layoutParams.apply {
        height = collapsedTopListHeight
    }
    if (topList.size > 0) {
        val entity = topList[0]
        topList.clear()
        topList.add(entity)
        topAdapter?.notifyDataSetChanged()
    }
}

/**
 * Restores every pinned message from the view model's topChatList value, or an empty list if it
 * has none, and switches to 220dp. The size is set only when the current height differs.
 */
fun PassBBSFragment.expandTopList() {
    mBinding.ivExpend.isSelected = true
    mBinding.tvExpend.text = "收起置顶"
    // Compares the laid-out height, so a fresh LayoutParams is assigned only when the area is not
    // already 220dp tall.
    if (mBinding.topChatContainer.height != expandedTopListHeight) {
        mBinding.topChatContainer.layoutParams = mBinding.topChatContainer.layoutParams.apply {
            height = expandedTopListHeight
        }
    }
    val onTopList = viewModel?.topChatList?.value ?: arrayListOf()
    topList.clear()
    topList.addAll(onTopList)
    topAdapter?.notifyDataSetChanged()
}

/**
 * Builds the item action popup near the last touch point. Each button calls back with the row
 * position and the targetMySelf flag, then closes the popup. When called from initData,
 * targetMySelf carries the pinned-list flag from popupMenuData and singleWidget carries "written
 * by me".
 */
fun PassBBSFragment.showAddOrRemoveStar(
    position: Int,
    isTop: Boolean,
    forbiddenStatus: Boolean,
    singleWidget: Boolean,
    btnTopClickListener: (Int, Boolean, Boolean) -> Unit,
    deleteClickListener: (Int, Boolean) -> Unit,
    privateChatClickListener: (Int, Boolean) -> Unit,
    btnProhibitClickListener: (Int, Boolean, Boolean) -> Unit,
    targetMySelf: Boolean
) {
    val popBinding = PopWindowBBSBinding.bind(
        View.inflate(requireContext(), R.layout.creator_bbs_pop_window_layout, null)
    )
    // Width example, from 8dp*2 + 60dp = 76dp: adding the delete button gives 136dp, and adding
    // private chat and mute gives 256dp.
    var width = mediumMargin * 2 + verticalOffset
    if (!targetMySelf) {
        width += verticalOffset
        popBinding.btnDelete.visibility = View.VISIBLE
    } else {
        popBinding.btnDelete.visibility = View.GONE
    }
    if (singleWidget) {
        popBinding.btnPrivateChat.visibility = View.GONE
        popBinding.btnPrivateProhibit.visibility = View.GONE
    } else {
        width += 2 * verticalOffset
        popBinding.btnPrivateChat.visibility = View.VISIBLE
        popBinding.btnPrivateProhibit.visibility = View.VISIBLE
    }
    // A focusable popup takes input while open; touches outside do not count as outside-touchable.
    popupWindow = PopupWindow(popBinding.root, width, popupHeight, true).also {
        it.isOutsideTouchable = false
    }
    popBinding.btnTop.setOnClickListener {
        // The pin and mute buttons send the opposite of the current state, so one button toggles
        // both ways.
        btnTopClickListener(position, !isTop, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.btnDelete.setOnClickListener {
        deleteClickListener(position, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.btnPrivateChat.setOnClickListener {
        privateChatClickListener(position, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.btnPrivateProhibit.setOnClickListener {
        btnProhibitClickListener(position, !forbiddenStatus, targetMySelf)
        popupWindow?.dismiss()
    }
    popBinding.tvTop.text = if (isTop) "取消置顶" else "置顶"
    popBinding.ivTop.isSelected = isTop
    popBinding.tvProhibit.text = if (forbiddenStatus) "解除禁言" else "禁言"
    popBinding.ivProhibit.isSelected = forbiddenStatus
    // Placed relative to the window's top-left, 50dp left of and 60dp above the last recorded
    // touch.
    popupWindow?.showAtLocation(
        requireActivity().window.decorView,
        Gravity.LEFT or Gravity.TOP,
        touchX.toInt() - horizontalOffset,
        touchY.toInt() - verticalOffset
    )
}

/**
 * Shows the room access choices under the anchor view with the current choice hidden. Each
 * remaining choice runs its callback and closes the popup.
 */
fun PassBBSFragment.showRoomStatusPopup(
    view: View,
    currentStatus: String,
    btnOnlyFansClickListener: () -> Unit,
    btnAllUserClickListener: () -> Unit,
    btnCloseRoomClickListener: () -> Unit
) {
    val roomPopBinding = PopRoomSettingBinding.bind(
        View.inflate(requireContext(), R.layout.creator_pop_room_setting, null)
    )
    // "1" hides fans-only, "2" hides all-users, and any other value, including the "0" default,
    // hides close-room, each together with its divider line.
    when (currentStatus) {
        "1" -> {
            roomPopBinding.btnOnlyFans.visibility = View.GONE
            roomPopBinding.onlyFansLine.visibility = View.GONE
        }
        "2" -> {
            roomPopBinding.btnAllUser.visibility = View.GONE
            roomPopBinding.allUserLine.visibility = View.GONE
        }
        else -> {
            roomPopBinding.btnCloseRoom.visibility = View.GONE
            roomPopBinding.closeRoomLine.visibility = View.GONE
        }
    }
    // As wide as the anchor and 5dp + 65dp = 70dp tall.
    val roomPopWnd = PopupWindow(
        roomPopBinding.root,
        view.width,
        smallMargin + roomPopupOffset,
        true
    )
    roomPopBinding.btnOnlyFans.setOnClickListener {
        btnOnlyFansClickListener()
        roomPopWnd.dismiss()
    }
    roomPopBinding.btnAllUser.setOnClickListener {
        btnAllUserClickListener()
        roomPopWnd.dismiss()
    }
    roomPopBinding.btnCloseRoom.setOnClickListener {
        btnCloseRoomClickListener()
        roomPopWnd.dismiss()
    }
    // The negative offset pulls the popup 3dp up so it overlaps the anchor's bottom edge.
    roomPopWnd.showAsDropDown(view, 0, -tinyMargin)
}
