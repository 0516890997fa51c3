/*
 * Shows a paged list of comments on one artist entity, with nested replies, liking, deleting and a
 * header card for the collecting user. The click handlers and listeners send requests through the
 * view model and record what they acted on in fields: the cursor, the reply cursor, the selected
 * position and entity, the clicked position and the deleted reply. The LiveData observers in
 * initData then read those fields to decide how to apply each result. initData must run before any
 * loading, and it exits early when no login is stored. A local broadcast and an EventBus event can
 * trigger a reload or a padding change from outside, and onDestroy undoes both registrations.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.CommentInputDialog
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.adapter.ArtistDiscussAdapter
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.entity.DiscussListEntity
import com.elrevex.artistmodule.entity.Replys
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.elrevex.artistmodule.viewmodel.ArtistDiscussViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.databinding.DiscussHeaderLayoutBinding
import com.elrevex.artistmodule.databinding.FragmentArtistDiscussBinding
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Needs the "amberEntity" argument set by newInstance; without it the ids fall back to empty
 * strings or null.
 */
class ArtistDiscussFragment : BaseFragment<FragmentArtistDiscussBinding>() {
    /**
     * Comment whose like was toggled; the likeResult observer flips its isLike and zan_count only
     * after the request succeeds.
     */
    var selectedEntity: DiscussListEntity? = null
    /**
     * Zero means the next discussResult is a page of comments. A non-zero value, set by the
     * more-replies listener, routes the result into the replies of one comment.
     */
    private var replySortIndex: Long = 0
    /**
     * Position reported by the more-replies listener, used directly as an index into discussList
     * and as the adapter item to refresh.
     */
    var selectedPosition: Int = 0
    /**
     * Zero requests the first page, which replaces the list. Otherwise it holds the sortindex of
     * the last loaded comment, and the results are appended.
     */
    private var pageCursor: Long = 0
    /**
     * Adapter position of the last child click, read by the deleteResult observer when a whole
     * comment was deleted.
     */
    var clickedPosition = 0
    /**
     * Non-null only while a reply deletion is pending; deleteResult uses it to tell reply removal
     * from comment removal.
     */
    private var deletedReply: Replys? = null
    /**
     * The adapter constructor receives only the value this field holds when the adapter is first
     * created.
     */
    var loading: Boolean = false
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Reloads from the first page when the broadcast carries "refresh" under the "data" extra; any
     * other value is ignored.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val key = intent.getStringExtra("data")
            if ("refresh" == key) {
                reloadDiscussList()
            }
        }
    }

    companion object {
        /**
         * Stores the entity under "amberEntity", the key that the adapter, initData and
         * reloadDiscussList read back.
         */
        fun newInstance(
            entity: ArtistDetailEntity?
        ): ArtistDiscussFragment {
            val fragment = ArtistDiscussFragment()
            val bundle = Bundle()
            bundle.putParcelable("amberEntity", entity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled in by initData in every case, but attached to the list only when a collecting user id
     * is present.
     */
    private val headerBinding: DiscussHeaderLayoutBinding by lazy {
        DiscussHeaderLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    /**
     * Being lazy, this runs after construction, so discussList (declared below) is already
     * initialized when the adapter receives it.
     */
    private val adapter: ArtistDiscussAdapter by lazy {
        val currentUserId =
            arguments?.getParcelable<ArtistDetailEntity?>("amberEntity")?.amber?.collectUserid ?: ""
        val adapter = ArtistDiscussAdapter(discussList, loading, currentUserId)
        // Login info is captured once, when the adapter is created, and every click handler below
        // reuses it.
        val userInfo = UserUtils.getLoginInfo()
        adapter.addChildClickViewIds(
            R.id.iv_zan,
            R.id.container,
            R.id.tv_delete
        )
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            clickedPosition = position
            val entity = baseAdapter.getItem(position) as DiscussListEntity
            when (view.id) {
                R.id.container -> {
                    // Event 6 carries the comment's user id, nickname and comment id; the !!
                    // throws if the nickname is null.
                    sendMessage(
                        6,
                        ReplayInfo(entity.user_id, entity.user_nickname!!, entity.id)
                    )
                }

                R.id.iv_zan -> {
                    selectedEntity = entity
                    val userid = userInfo?.id ?: ""
                    val token = userInfo?.tokens?.access_token ?: ""
                    val discussId = entity.id
                    // Chooses the action from the current like state; local state is left
                    // unchanged until likeResult reports success.
                    val action = if (entity.isLike == true) "remove" else "add"
                    viewModel.likeDiscuss(userid, token, discussId, action)
                }

                R.id.tv_delete -> {
                    val manager = parentFragmentManager
                    val dialog = CommentInputDialog.newInstance()
                    dialog.setConfirmCallback(object : CommentInputDialog.ConfirmCallback {
                        override fun onConfirm() {
                            // Clearing this makes deleteResult remove the whole comment at
                            // clickedPosition.
                            deletedReply = null
                            val userid = userInfo?.id ?: ""
                            val token = userInfo?.tokens?.access_token ?: ""
                            viewModel.deleteItem(userid, token, entity.id)
                        }
                    })
                    // Failures to show the dialog are logged rather than propagated.
                    try {
                        dialog.show(manager, dialog.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                }
            }
        }
        // Tapping a reply opens the same confirm dialog; on confirmation, deletion proceeds only
        // if the logged-in user wrote that reply.
        adapter.setReplyClickListener(object : ArtistDiscussAdapter.OnReplyClickListener {
            override fun onReplyClick(entity: Replys) {
                val manager = parentFragmentManager
                val dialog = CommentInputDialog.newInstance()
                dialog.setConfirmCallback(object : CommentInputDialog.ConfirmCallback {
                    override fun onConfirm() {
                        // only the author of a reply may delete it
                        if (entity.user_id == userInfo?.id) {
                            val userid = entity.user_id ?: ""
                            val token = userInfo?.tokens?.access_token ?: ""
                            val discussId = entity.id ?: ""
                            // Set before the request so that deleteResult removes this reply from
                            // its parent instead of removing a comment.
                            deletedReply = entity
                            viewModel.deleteItem(userid, token, discussId)
                        }
                    }
                })
                try {
                    dialog.show(manager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        })
        adapter
    }

    private val discussList: MutableList<DiscussListEntity> = arrayListOf()
    private val viewModel: ArtistDiscussViewModel by lazy {
        ViewModelProvider(this).get(ArtistDiscussViewModel::class.java)
    }

    override fun createBinding(): FragmentArtistDiscussBinding {
        return FragmentArtistDiscussBinding.inflate(layoutInflater)
    }

    /**
     * A cursor of zero makes the observer clear the list and call finishRefresh.
     */
    private fun reloadFirstPage(
        userInfo: LoginInfo,
        amberId: String,
        refreshLayout: RefreshLayout
    ) {
        pageCursor = 0
        viewModel.loadDiscuss(
            userInfo.id,
            userInfo.tokens.access_token,
            amberId,
            pageCursor
        )
    }

    /**
     * Example: if the last loaded comment has sortindex 120, the request is sent with 120 and the
     * observer appends the results. With an empty list no request is made and the load-more
     * spinner just stops.
     */
    private fun loadNextPage(userInfo: LoginInfo, amberId: String, refreshLayout: RefreshLayout) {
        if (discussList.size > 0) {
            pageCursor = discussList[discussList.size - 1].sortindex
            viewModel.loadDiscuss(
                userInfo.id,
                userInfo.tokens.access_token,
                amberId,
                pageCursor
            )
        } else {
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        // EventBus throws when the same subscriber registers twice, so the check keeps repeated
        // calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val amberEntity = arguments?.getParcelable<ArtistDetailEntity?>("amberEntity")
        // Without a login, nothing below runs: no load, no observers, no list adapter, no
        // listeners.
        val userInfo = UserUtils.getLoginInfo() ?: return
        val amberId = amberEntity?.amber?.id ?: ""
        viewModel.loadDiscuss(userInfo.id, userInfo.tokens.access_token, amberId)
        viewModel.discussResult.observe(this) { discusses ->
            if (replySortIndex == 0L) {
                if (pageCursor == 0L) {
                    // Clearing only on the first page is what makes refresh replace the list and
                    // load-more append to it.
                    discussList.clear()
                }
                // An empty later page also sets the empty view, but the comments loaded earlier
                // stay in the list.
                if (discusses.size == 0) {
                    adapter.setEmptyView(R.layout.artist_discuss_empty_layout)
                } else {
                    discussList.addAll(discusses)
                }
                adapter.notifyDataSetChanged()
                // The cursor tells which gesture started the request, so the matching spinner is
                // stopped.
                if (pageCursor == 0L) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            } else {
                // a non-zero reply cursor means the result holds more replies of one comment
                // Reset before the list is touched, so the next discussResult is read as a
                // page of comments again.
                replySortIndex = 0
                // Each returned comment is converted to a Replys and appended to the parent
                // comment at selectedPosition. If the replys list is not mutable, the cast gives
                // null and nothing is added.
                if (discusses.size > 0) {
                    loading = true
                    val replysList = arrayListOf<Replys>()
                    for (discuss: DiscussListEntity in discusses) {
                        replysList.add(
                            Replys(
                                discuss.sortindex,
                                discuss.user_id,
                                discuss.user_nickname,
                                discuss.id,
                                discuss.content,
                                discuss.replyto_nickname
                            )
                        )
                    }
                    (discussList[selectedPosition].replys as? MutableList<Replys>)?.addAll(replysList)
                    adapter.notifyItemChanged(selectedPosition)
                    loading = false
                }
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The header is shown only for a non-empty collecting user id other than "0".
        if (!TextUtils.isEmpty(amberEntity?.amber?.collectUserid) && amberEntity?.amber?.collectUserid != "0") {
            adapter.setHeaderView(headerBinding.root)
        }
        // Keeps the header visible when the empty view is shown.
        adapter.headerWithEmptyEnable = true
        adapter.setMoreRepliesListener(object : ArtistDiscussAdapter.OnMoreRepliesClickListener {
            override fun onMoreRepliesClick(
                sortIndex: Long,
                position: Int,
                discussId: String
            ) {
                // A sortIndex of zero would leave replySortIndex at zero, so the result would be
                // handled as a page of comments.
                replySortIndex = sortIndex
                selectedPosition = position
                viewModel.replyComment(
                    userInfo.id,
                    userInfo.tokens.access_token,
                    amberId,
                    sortIndex,
                    discussId
                )

            }

        })
        mBinding.recyclerView.adapter = adapter
        val itemAnimator = mBinding.recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // Falls back to a fixed default avatar URL when the entity has none.
        val url = if (TextUtils.isEmpty(amberEntity?.amber?.collectUserAvatarurl)) {
            "https://static.gallery.example/img/default_avatar.png"
        } else {
            amberEntity?.amber?.collectUserAvatarurl
        }
        headerBinding.ivAvatar.loadImage(
            url ?: "",
            radius = DisplayUtils.convertDp2Pixel(33f, requireContext().applicationContext).toInt(),
            defaultImage = com.elrevex.resourcelib.R.mipmap.ic_default_head_img
        )
        headerBinding.tvNickname.text = amberEntity?.amber?.collectUsernickname
        if (!TextUtils.isEmpty(amberEntity?.amber?.idnumber)) {
            // The ID line is set only when an id number exists; otherwise it keeps its layout
            // text.
            headerBinding.tvId.text = "ID:" + amberEntity?.amber?.idnumber
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext().applicationContext)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.CART_BROADCAST")
        // Unregistered in onDestroy; only the "refresh" extra triggers a reload.
        localBroadcastManager?.registerReceiver(refreshReceiver, intentFilter)
        viewModel.deleteResult.observe(this) {
            if (it) {
                val reply = deletedReply
                if (reply != null) {
                    deletedReply = null
                    // Finds the first comment whose replys contain an equal Replys, removes that
                    // reply and refreshes the row, shifted by the header count.
                    val index = discussList.indexOfFirst { item -> item.replys?.contains(reply) == true }
                    if (index >= 0) {
                        (discussList[index].replys as? MutableList<Replys>)?.remove(reply)
                        adapter.notifyItemChanged(index + adapter.headerLayoutCount)
                    }
                } else {
                    // Removes the comment at clickedPosition and animates its removal, shifted by
                    // the header count.
                    adapter.data.remove(discussList[clickedPosition])
                    adapter.notifyItemRemoved(clickedPosition + adapter.headerLayoutCount)
                }
                // Uses the same class-name tag that was used when showing the dialog, then
                // dismisses it without risking a state-loss exception.
                val dialog: DialogFragment? =
                    parentFragmentManager.findFragmentByTag(CommentInputDialog::class.java.simpleName) as? DialogFragment
                dialog?.dismissAllowingStateLoss()
                sendMessage(9)
            }
        }
        viewModel.likeResult.observe(this) {
            if (it) {
                // The header count is added because adapter item positions exclude the header
                // view.
                val position = adapter.getItemPosition(selectedEntity)
                val offset = position + adapter.headerLayoutCount
                if (selectedEntity != null) {
                    // Example: a liked comment with 5 likes becomes 4 and unliked; an unliked one
                    // with 5 becomes 6 and liked.
                    selectedEntity?.zan_count =
                        if (selectedEntity?.isLike == true) selectedEntity!!.zan_count - 1 else selectedEntity!!.zan_count + 1
                    selectedEntity?.isLike = selectedEntity?.isLike != true
                }
                adapter.notifyItemChanged(offset)
            } else {
                ToastUtils.showToast(requireContext(), "失败")
            }
        }
        val refreshLayout = mBinding.refreshLayout
        // Pull-to-refresh and load-more share the login and amberId captured in initData.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            reloadFirstPage(userInfo, amberId, refreshLayout)
        }
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadNextPage(userInfo, amberId, refreshLayout)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Pairs with the registration in initData; the guard keeps a missing EventBus registration
        // from throwing.
        localBroadcastManager?.unregisterReceiver(refreshReceiver)
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            13 -> {
                // Posted so the 60dp bottom padding is applied on the view's message queue rather
                // than during event delivery.
                mBinding.contentLayout.post {
                    mBinding.contentLayout.setPadding(
                        0,
                        0,
                        0,
                        DisplayUtils.convertDp2Pixel(60f, requireContext().applicationContext).toInt()
                    )
                }
            }
        }
    }

    /**
     * Resets the cursor so the result replaces the list; returns silently without a login.
     */
    private fun reloadDiscussList() {
        val userInfo = UserUtils.getLoginInfo()
        userInfo ?: return
        val amberId = arguments?.getParcelable<ArtistDetailEntity?>("amberEntity")?.amber?.id
        pageCursor = 0
        viewModel.loadDiscuss(userInfo.id, userInfo.tokens.access_token, amberId)

    }

    /**
     * Parcelable payload of event 6; the fields are written and read in the same order.
     */
    class ReplayInfo(
        val replayId: String,
        val replayName: String,
        val id: String
    ) : Parcelable {
        /**
         * Each readString is non-null asserted, so a null field in the parcel throws here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(replayId)
            parcel.writeString(replayName)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReplayInfo> {
            override fun createFromParcel(parcel: Parcel): ReplayInfo {
                return ReplayInfo(parcel)
            }

            override fun newArray(size: Int): Array<ReplayInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Two ReplayInfo objects are equal when all three strings match; hashCode combines the
         * same fields with multiplier 31 to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReplayInfo) return false

            if (replayId != other.replayId) return false
            if (replayName != other.replayName) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            var result = replayId.hashCode()
            result = 31 * result + replayName.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReplayInfo(replayId=$replayId, replayName=$replayName, id=$id)"
        }


    }


}
