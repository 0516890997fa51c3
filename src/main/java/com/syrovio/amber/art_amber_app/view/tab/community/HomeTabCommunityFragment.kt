/*
 * Lists users fetched from the backend and opens a one-to-one chat when one is tapped. The view
 * model fetches both the list and a summed unread count through LogicRouter. initView builds the
 * adapter over userList; initData then creates the view model, observes its three LiveData fields
 * and starts the first list load. Results arrive in background callbacks and are posted, so the
 * observers run on the main thread. The unread count is fetched again on resume, when the fragment
 * is shown and on pull-to-refresh, and each value is also posted on EventBus.
 */
package com.syrovio.amber.art_amber_app.view.tab.community

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemCommunityChatInfo
import com.syrovio.amber.art_amber_app.entity.ItemCommunityUserEntity
import com.syrovio.amber.databinding.AppFragmentHomeTabCommunityBinding
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 首页 TAB 圈子：我持有卡片的音乐人列表，点击进入与其单聊；右上角为我与音乐人的聊天列表及未读数
 */
class HomeTabCommunityFragment : BaseFragment<AppFragmentHomeTabCommunityBinding>(), OnRefreshListener {

    private var viewModel: HomeTabCommunityViewModel? = null
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private val userList: ArrayList<ItemCommunityUserEntity> = arrayListOf()
    private var adapter: HomeTabCommunityAdapter? = null

    override fun viewBinding(): AppFragmentHomeTabCommunityBinding {
        return AppFragmentHomeTabCommunityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.root.setViewPaddingStatus(requireActivity())
        mBinding.tvTitle.setText(R.string.home_tab_community_title)
        adapter = HomeTabCommunityAdapter(R.layout.app_item_view_home_tab_community, userList)
        adapter?.registerOnItemClickListener(this::onItemClickListener)
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.contentRecyclerView.adapter = adapter
        // Only pull-to-refresh is used, because the whole list arrives in one request.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.btnUnReadMsg.setOnClickListener {
            openNewActivity("/ChatModule/CommunityChatListActivity")
        }
        // The badge stays hidden until an unread count greater than 0 arrives.
        mBinding.tvUnReadCount.visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[HomeTabCommunityViewModel::class.java]
        viewModel?.userListObs?.observe(this) {
            // Both the success observer and the error observer stop the refresh spinner, so a pull
            // that gets a reply always ends.
            mBinding.mSmartRefreshLayout.finishRefresh()
            userList.clear()
            userList.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        viewModel?.errorObs?.observe(this) {
            mBinding.mSmartRefreshLayout.finishRefresh()
            Toaster.show(it)
        }
        viewModel?.unReadCountObs?.observe(this) {
            // For example, 150 shows "99+", 7 shows "7", and 0 hides the badge.
            mBinding.tvUnReadCount.text = if (it > 99) "99+" else it.toString()
            mBinding.tvUnReadCount.visibility = if (it > 0) View.VISIBLE else View.GONE
            // 首页底部菜单第二个 tab 显示同样的未读数
            EventBus.getDefault().post(JSInterfaceEvent("update_artist_menu_unread_count", it.toString()))
        }
        viewModel?.getUserList()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.getChatUnReadCount()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // onResume does not run when a hidden fragment is shown again, so the count is fetched
            // here as well.
            viewModel?.getChatUnReadCount()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.getUserList()
        viewModel?.getChatUnReadCount()
    }

    /**
     * 打开与该音乐人的单聊页面
     */
    private fun onItemClickListener(position: Int) {
        // A position outside the list is ignored.
        val item = userList.getOrNull(position) ?: return
        val bundle = Bundle().apply {
            putInt("chatType", 1)
            putString("chatId", item.userId)
            putString("chatName", item.nickName)
            putString("faceUrl", item.avatar)
        }
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }
}

class HomeTabCommunityViewModel : ViewModel() {

    val userListObs = MutableLiveData<ArrayList<ItemCommunityUserEntity>>()
    val errorObs = MutableLiveData<String>()
    val unReadCountObs = MutableLiveData<Int>()

    /**
     * 持卡音乐人列表
     */
    fun getUserList() {
        // With no logged-in user nothing is sent and no observer fires, so a pull-to-refresh
        // spinner keeps running.
        val userInfo = getUserLoginInfo() ?: return
        val body = JSONObject().apply {
            put("access_userid", userInfo.id)
            put("access_token", userInfo.tokens.access_token)
        }.toString()
        LogicRouter.asynExecute("获取首页TAB圈子列表-持卡音乐人列表", body) {
            if (it.isSuccess) {
                // A null parse result posts an empty list, which clears the screen.
                val list = GsonUtils.mInstance.toArrayList(it.data?.toString() ?: "", ItemCommunityUserEntity::class.java)
                userListObs.postValue(list ?: arrayListOf())
            } else {
                // The failure's data text becomes the toast message, or an empty string when data
                // is null.
                errorObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * 我与音乐人的聊天列表，合计未读数
     */
    fun getChatUnReadCount() {
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute("国际版-获取音乐人聊天列表", mapOf(
            "access_userid" to userInfo.id,
            "access_token" to userInfo.tokens.access_token,
        )) {
            if (it.isSuccess) {
                // A response that is not a JSON object gives an empty string instead of throwing.
                val data = try {
                    JSONObject(it.data?.toString() ?: "").optString("userList")
                } catch (e: Exception) {
                    ""
                }
                val list = GsonUtils.mInstance.toArrayList(data, ItemCommunityChatInfo::class.java)
                // Sums unReadMsgCount over all chats, counting null as 0, so counts of 3, null and
                // 5 give 8. A failed request posts nothing, so the badge keeps its last value.
                unReadCountObs.postValue(list?.sumOf { chat -> chat.unReadMsgCount ?: 0 } ?: 0)
            }
        }
    }
}
