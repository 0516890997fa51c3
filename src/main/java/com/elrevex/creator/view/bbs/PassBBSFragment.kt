package com.elrevex.creator.view.bbs

import adapter.BBSChatListAdapter
import adapter.BBSTopListAdapter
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
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.tencent.qcloud.tuicore.util.BackgroundTasks
import com.valmelio.creator.R
import databinding.PassBBSBinding
import dialog.BBSInputChatDialog
import kotlin.math.abs
import lw.k_2
import nm.f_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import pm.e_2
import toast.ToastUtils2
import util.RecyclerViewUtils
import viewmodel.BBSChatViewModel
import w8.a_2

class PassBBSFragment : BaseFragment<PassBBSBinding>(), e_2 {

    var topAdapter: BBSTopListAdapter? = null
        private set
    private var listAdapter: BBSChatListAdapter? = null
    var viewModel: BBSChatViewModel? = null
        private set

    var touchX = 0f
        private set
    var touchY = 0f
        private set
    private var touchStartY = 0f
    var popupWindow: PopupWindow? = null
    private var scrollPosition = 0
    var pictureStyle: PictureSelectorStyle = PictureSelectorStyle()
        private set
    private var specialId = ""
    private var specialName = ""
    var topList = ArrayList<ItemPassBBSChatEntity>()
        private set
    private var chatList = ArrayList<ItemPassBBSChatEntity>()
    private var page = 1
    private var pageSize = 20
    private var totalPages = 1
    private var hasMore = true

    override fun initData() {
        EventBus.getDefault().register(this)
        specialId = arguments?.getString("specialId", "") ?: ""
        specialName = arguments?.getString("specialName", "") ?: ""
        bindChatService()

        mBinding.tvBigScreen.text = "大屏 " + getShareUrl()

        this.viewModel = ViewModelProvider(this).get(BBSChatViewModel::class.java)

        viewModel?.errorMsg?.observe(this) {
            hideLoading()
            ToastUtils2.show(requireContext(), it)
        }
        viewModel?.sendResult?.observe(this) { isSuccess ->
            hideLoading()
            ToastUtils2.show(requireContext(), if (isSuccess) "发送成功！" else "发送失败")
        }
        // Page 1 repaints the whole list; later pages insert only the new tail. For example, 20
        // rows plus a 20-row page 2 inserts 20 rows starting at position 20.
        viewModel?.chatListData?.observe(this) {
            hideLoading()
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
            // totalPages must be updated before finishLoadMore, which compares the current page
            // against it.
            totalPages = pageInfo.first
            finishLoadMore()
        }
        // On failure the page counter is stepped back (never below 1), so the next load-more asks
        // for the same page again instead of skipping it.
        viewModel?.chatListResult?.observe(this) {
            if (it.first) {
                ToastUtils2.show(requireContext(), it.second)
            } else {
                page--
                if (page < 1) {
                    page = 1
                }
                ToastUtils2.show(requireContext(), it.second)
            }
        }
        // hasMore is passed as true only on the first top-list delivery and is false from then on.
        viewModel?.topListData?.observe(this) {
            hideLoading()
            topList.clear()
            topList.addAll(it)
            topAdapter?.notifyDataSetChanged()
            topAdapter?.removeAllFooterView()
            updateTopListExpand(this, it.size, hasMore)
            if (hasMore) {
                hasMore = false
            }
        }
        // it.first tells which list the long-press came from (true for the top list) and
        // it.second.first is the row index in that list. Both are echoed back to the menu
        // callbacks.
        viewModel?.popupMenuData?.observe(this) {
            hideLoading()
            val bean = if (it.first) topList[it.second.first]
            else chatList[it.second.first]
            showBbsPopupMenu(
                this,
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
        // The top list is reloaded whether the pin or unpin succeeded or failed.
        viewModel?.topResult?.observe(this) {
            hideLoading()
            if (it.second) {
                ToastUtils2.show(
                    requireContext(),
                    if (it.first) "已置顶" else "已取消置顶"
                )
            } else {
                ToastUtils2.show(
                    requireContext(),
                    if (it.first) "置顶失败!" else "取消置顶失败!"
                )
            }
            loadChatList(isTopList = true)
        }
        // it.first is the row index that deleteClickListener passed along with the message id. The
        // top list is reloaded afterwards in either outcome.
        viewModel?.deleteResult?.observe(this) {
            hideLoading()
            if (it.second) {
                chatList.removeAt(it.first)
                listAdapter?.notifyItemRemoved(it.first)
            } else {
                ToastUtils2.show(requireContext(), "删除失败！")
            }
            loadChatList(isTopList = true)
        }
        viewModel?.muteResult?.observe(this) {
            hideLoading()
            ToastUtils2.show(requireContext(), if (it) "已禁言" else "禁言失败！")
        }
        viewModel?.unmuteResult?.observe(this) {
            hideLoading()
            ToastUtils2.show(requireContext(), if (it) "已解除禁言" else "解除禁言失败！")
        }
        // "1" means fans only and "2" means all users. Any other value, including the "0" sent by
        // btnCloseRoomClickListener, shows the room as closed.
        viewModel?.roomStatus?.observe(this) {
            mBinding.tvRoomStatus.text =
                if (it == "1") "仅粉丝" else if (it == "2") "所有用户" else "关闭聊天"
        }
        viewModel?.roomStatusResult?.observe(this) {
            hideLoading()
            if (it) {
                ToastUtils2.show(requireContext(), "设置成功！")
                loadRoomInfo()
            } else {
                ToastUtils2.show(requireContext(), "设置失败！")
            }
        }
        viewModel?.uploadImageError?.observe(this) {
            hideLoading()
            ToastUtils2.show(requireContext(), "图片上传失败！")
        }
        viewModel?.uploadImageResult?.observe(this) {
            if (it.second.third) {
                hideLoading()
                try {
                    // BitmapFactory.decodeFile returns null for an unreadable file. Reading width
                    // then throws, and the catch below shows the local-file error instead.
                    val bitmap = BitmapFactory.decodeFile(it.first)
                    uploadVideoCover(
                        it.second.second,
                        bitmap.width, bitmap.height
                    )
                } catch (e: Exception) {
                    ToastUtils2.show(requireContext(), "本地文件错误！")
                }
            }
        }

        // Loads start only after every observer above is registered.
        loadChatList(isTopList = true)
        loadChatList(isTopList = false)
        loadRoomInfo()
    }

    override fun initView() {
        RecyclerViewUtils.fitRootLayout(
            mBinding.rootLayout,
            requireActivity()
        )
        mBinding.btnCopy.setOnClickListener {
            copyShareLink(it)
        }
        mBinding.btnExpand.setOnClickListener {
            toggleRoomSetting(it)
        }
        mBinding.tvRoomStatus.setOnClickListener {
            onBtnRoomSettingClickListener(it)
        }
        mBinding.btnSendMore.setOnClickListener {
            openSendMore(it)
        }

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
        // Each long-press reports the row index and view to the view model, with true for the top
        // list and false for the chat list. That flag comes back in popupMenuData.
        topAdapter?.addChildLongClickViewIds(
            R.id.item_msg_layout,
            R.id.item_msg_content_for_img,
            R.id.item_msg_content_for_text
        )
        topAdapter?.addChildClickViewIds(
            R.id.item_head_img, R.id.item_msg_content_for_img
        )
        topAdapter?.setOnItemChildLongClickListener { adapter, view, i ->
            viewModel?.onItemLongClick(topList[i].userId ?: "", topList[i].id ?: "", i, view, true)
            true
        }
        topAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.item_head_img -> {
                    // Tapping your own avatar does nothing; any other user's avatar opens that
                    // user's home page.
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

        applyPictureWindowStyle(this)

        (requireActivity() as BaseActivity<*>).addDispatchTouchEventListener(::dispatchTouchEvent)

        initRefresh()

        // Keeps the first visible row so scrollListToTop can choose between a jump and a smooth
        // scroll. If the layout manager is not linear, the previous value is kept.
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

    override fun inflateBinding(): PassBBSBinding =
        PassBBSBinding.inflate(layoutInflater)

    @k_2(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // The event is handed to a worker thread. handleSocketEvent then posts the list change
        // through BackgroundTasks instead of running it inline.
        ThreadPollUtils.getInstanceLazy().execute {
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
     * A signed-out user gets the loading indicator but no upload.
     */
    fun onBtnSendImgClickListener(view: View) {
        showCameraOrAlbumDialog(
            this,
            "上传视频封面",
            cropSize = null
        ) {
            showLoading()
            if (UserUtils.getLoginInfo() == null) {
                return@showCameraOrAlbumDialog
            }
            viewModel?.uploadImage(requireContext(), it.absolutePath)
        }
    }

    fun onShareCardClick(view: View) {
        showEditShareContentDialog(true)
    }

    private fun sendShareContent(it: String) {
        showLoading()
        viewModel?.sendMessage(specialId, it, 1)
    }

    private fun showEditShareContentDialog(isCard: Boolean = false) {
        val dialog = BBSInputChatDialog(requireActivity(), isCard)
        dialog.show(childFragmentManager, "asdasd")
        dialog.setOnSendListener {
            dialog.dismiss()
            sendShareContent(it)
        }
        dialog.setOnCloseListener {
            dialog.dismiss()
        }
    }

    /**
     * Width and height come from decoding the local file, not the uploaded one.
     */
    private fun uploadVideoCover(filepath: String, width: Int, height: Int) {
        showLoading()
        viewModel?.sendMessage(specialId, filepath, 2, width, height)
    }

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
                if (abs(event.y - touchStartY) > getLargeMargin()) {
                    popupWindow?.dismiss()
                }
            }
        }
    }

    /*

        房间的控制功能区

     */

    private fun openSendMore(v: View) {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putString("specialName", specialName)
        bundle.putBoolean("fromPassDetail", true)
        a_2.c().a("/ChatModule/SendMoreActivity").K(bundle).B()
    }

    private fun onBtnRoomSettingClickListener(v: View) {
        // With no room status loaded yet, the popup is given "0".
        showRoomStatusPopup(
            this, v,
            viewModel?.roomStatus?.value ?: "0",
            ::btnOnlyFansClickListener,
            ::btnAllUserClickListener,
            ::btnCloseRoomClickListener
        )
    }

    private fun btnOnlyFansClickListener() {
        showLoading()
        viewModel?.setRoomStatus(specialId, "1")
    }

    private fun btnAllUserClickListener() {
        showLoading()
        viewModel?.setRoomStatus(specialId, "2")
    }

    private fun btnCloseRoomClickListener() {
        showLoading()
        viewModel?.setRoomStatus(specialId, "0")
    }

    private fun copyShareLink(v: View) {
        val copy = copyToClipboard(
            requireContext(),
            getShareUrl()
        )
        ToastUtils2.show(requireContext(), if (copy) "复制成功！" else "复制失败！")
    }

    private fun toggleRoomSetting(v: View) {
        if (mBinding.ivExpand.isSelected) {
            collapseTopList(this)
        } else {
            expandTopList(this)
        }
    }

    private fun finishLoadMore() {
        mBinding.refreshLayout.m()
        // For example, page 3 of 3 stops load-more, while page 2 of 3 keeps it on.
        if (page >= totalPages) {
            // 当前页大于等于总页数时禁用加载更多
            mBinding.refreshLayout.G(false)
            mBinding.refreshLayout.q()
        } else {
            // 当前页小于总页数时允许继续加载
            mBinding.refreshLayout.G(true)
        }
    }

    override fun E(refreshLayout: f_2) {
        // The page is advanced before loading. chatListResult steps it back if the request fails.
        page++
        loadChatList(isTopList = false)
    }

    private fun loadChatList(isTopList: Boolean) {
        showLoading()
        if (isTopList) {
            viewModel?.getTopList(specialId)
        } else {
            viewModel?.getChatList(specialId, page, pageSize)
        }
    }

    /**
     * messageId is a row index in the selected list, not a message id. A row without an id sends
     * nothing.
     */
    private fun deleteClickListener(
        messageId: Int,
        isTopList: Boolean
    ) {
        val id = (if (isTopList) topList[messageId].id
        else chatList[messageId].id) ?: return
        viewModel?.deleteMessage(id, messageId)
    }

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
     * The userId parameter is a row index. It is shadowed below by the user id read from that row,
     * and a row without one sends nothing.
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

    private fun openUserHome(userId: String) {
        val bundle = Bundle()
        bundle.putString(
            "webUrl", String.format(
                Constants.H5_PASS_LIST_OTHERS_HOME_PAGE, userId
            )
        )
        navigateTo("/app/WebActivity", bundle)
    }

    private fun initRefresh() {
        // Load-more starts disabled. finishLoadMore turns it on only while pages remain.
        mBinding.refreshLayout.J(false)
        mBinding.refreshLayout.G(false)
        mBinding.refreshLayout.M(this)
    }

    /**
     * The same user id fills all three user parameters, and it is empty when signed out. For
     * example, specialId "12" and user "7" give base +
     * "o?specialId=12&userId=7&share_user_uuid=7&share_url_user_uuid=7".
     */
    private fun getShareUrl(): String {
        val userId = UserUtils.getLoginInfo()?.id ?: ""
        return Constants.getH5BaseUrl() + "o?specialId=" + specialId +
                "&userId=" + userId +
                "&share_user_uuid=" + userId +
                "&share_url_user_uuid=" + userId
    }

    /**
     * specialId must already be read from the arguments, since the intent carries it.
     * BIND_AUTO_CREATE starts the service if it is not running. The connection callbacks only log.
     */
    private fun bindChatService() {
        val intent = Intent(requireActivity(), BBSChatService::class.java)
        intent.putExtra("specialId", specialId)
        requireActivity().bindService(
            intent,
            object : ServiceConnection {
                override fun onServiceConnected(
                    name: ComponentName,
                    service: IBinder
                ) {
                    Log.d("BBS_SocketIO", "聊天室服务连接成功！")
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    Log.d("BBS_SocketIO", "聊天室服务断开成功！")
                }
            }, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Removal works because bound references to the same member on the same receiver compare
     * equal. EventBus is unregistered here to match the registration in initData.
     */
    override fun onDestroy() {
        (requireActivity() as BaseActivity<*>).removeDispatchTouchEventListener(::dispatchTouchEvent)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private fun handleSocketEvent(event: JSInterfaceEvent?, fragment: PassBBSFragment) {
            if (event?.type != "socket_io_for_bbs") {
                return
            }
            try {
                BackgroundTasks.getInstance().postDelayed({
                    addSocketMessage(event, fragment)
                }, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun addSocketMessage(event: JSInterfaceEvent, fragment: PassBBSFragment) {
            // Socket messages are inserted at position 0, so the newest message is on top and
            // every existing row index shifts by one.
            val bean = Gson().fromJson(event.value, ItemPassBBSChatEntity::class.java)
            fragment.chatList.add(0, bean)
            fragment.listAdapter?.notifyDataSetChanged()
            fragment.mBinding.chatRecyclerView.post {
                scrollListToTop(fragment)
            }
        }

        private fun scrollListToTop(fragment: PassBBSFragment) {
            // Beyond ten rows down the list jumps to the top, so a long distance is not animated.
            if (fragment.scrollPosition > 10) {
                fragment.mBinding.chatRecyclerView.scrollToPosition(0)
            } else {
                fragment.mBinding.chatRecyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
