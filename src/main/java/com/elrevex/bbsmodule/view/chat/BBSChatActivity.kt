/*
 * Shows one discussion group as a paged message list, with liking, muting, image preview and order
 * handling on each message. setupViews wires the views and click handlers, and initData attaches
 * the view-model observers and then requests page 1. Each answer comes back through an observer
 * that updates the shared messages list and the adapter, and shows or closes the loading view.
 * Pulling to refresh fetches the next, older page; a failed fetch puts page back one step. Events
 * from the web layer can patch a message, remove one, or reload from page 1.
 */
package com.elrevex.bbsmodule.view.chat

import com.elrevex.bbsmodule.view.chat.adapter.ChatMessageAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elrevex.bbsmodule.databinding.BbsActivityChatBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.bbsmodule.R
import com.elrevex.bbsmodule.dialog.FansSettingDialog
import com.elrevex.bbsmodule.entity.ItemBBSChatMessage
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONObject
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.bbsmodule.viewmodel.BBSChatViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class BBSChatActivity : BaseActivity<BbsActivityChatBinding>(), OnRefreshListener {

    private var viewModel: BBSChatViewModel? = null
    var adapter: ChatMessageAdapter? = null
        private set
    /**
     * Page count reported by the last list response; it stays 0 until one arrives.
     */
    private var totalPage = 0
    private var groupId = ""
    private var groupName = ""
    /**
     * The list given to the adapter in setupViews; every change to it here is followed by a notify
     * call, so keep that pairing.
     */
    val messages = arrayListOf<ItemBBSChatMessage>()
    /**
     * One-based page that was last requested; onRefresh raises it and the error observer lowers it
     * again.
     */
    private var page = 1
    private var pageSize = 20

    var fansSettingDialog:FansSettingDialog?=null

    /**
     * Ends the refresh spinner and turns pulling off once the last page is loaded: with totalPage
     * 3, page 3 disables it; with totalPage 0, page 1 already disables it.
     */
    private fun updateLoadState() {
        mBinding.refreshLayout.finishRefresh()
        if (page >= totalPage) {
            mBinding.refreshLayout.setEnableRefresh(false)
        } else {
            mBinding.refreshLayout.setEnableRefresh(true)
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setDragRate(0.2f)
    }

    private fun openWebPage(url:String){
        val bundle = Bundle()
        bundle.putString("webUrl",url)
        openNewActivity("/app/WebActivity",bundle)
    }

    private fun openGroupManager(view: View) {
        val bundle = Bundle()
        bundle.putString("groupID",groupId)
        openNewActivity("/BBSModule/BBSGroupManagerActivity",bundle)
    }

    private fun openPostedList(view:View){
        val bundle = Bundle()
        bundle.putString("groupID",groupId)
        openNewActivity("/BBSModule/BBSPostedActivity",bundle)
    }


    private fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(view.id == R.id.item_user_img || view.id == R.id.item_user_name){
            // Only the creator tapping someone else's avatar or name starts the mute flow;
            // everyone else goes to the artist page. A missing or null talk setting counts as not
            // creator.
            val userID = messages[position].userId?:"";
            val isMyID = userID == UserUtils.getLoginInfo()?.id;
            val isCreator = if (null != viewModel?.userTalkSettingInfo()?.value?.isCreator) {
                viewModel?.userTalkSettingInfo()?.value!!.isCreator!!
            }else{
                false;
            }
            if(!isMyID && isCreator){
                showLoadingView()
                viewModel?.muteUser(messages[position].userId?:"",groupId,position)
            }else{
                openArtistPage(messages[position].userId?:"")
            }


        }else if(view.id == R.id.item_one_img){
            val image = messages[position].picList?.get(0)?:""
            showImagePreview(view as ImageView,image)
        }else if(view.id == R.id.btn_love){
            showLoadingView()
            // A likeFlag of "true" means the tap removes the like, so "1" is sent; any other value
            // sends "0".
            val isCancel = "true" == messages[position].likeFlag
            viewModel?.setLike(messages[position].id?:"",if(isCancel) "1" else "0",position)
        }
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Messages whose auditStatus is not "1" ignore taps, and so do type "4" messages.
        if("1" != messages[position].auditStatus){return}//审核不通过
        if( "4"==messages[position].categoryType){
            return
        }
        if( "5"==messages[position].categoryType){ //购买订单
            showLoadingView()
            // The outcome arrives in the orderCancelResult observer, which either reports the
            // cancellation or opens the order page.
            viewModel?.cancelOrder(messages[position].extraInfo?.dealId?: "")
            return
        }

        val bundle = Bundle()
        bundle.putString("dynamicID",messages[position].id)
        bundle.putString("groupID",groupId)
        bundle.putInt("position",position)
        openNewActivity("/BBSModule/BBSDynamicDetailActivity",bundle)
    }

    private fun loadMessages() {
        viewModel?.loadMessageList(groupId, page, pageSize)
    }

    fun toggleMute(muted:Boolean,position: Int){
        showLoadingView()
        // Sends the opposite of the current state; muteStatus later reports the requested state
        // and whether it worked.
        viewModel?.setMute(!muted,messages[position].userId?:"",groupId)
    }

    override fun setupViews(): Boolean {
        //初始化属性
        groupId = intent?.extras?.getString("groupID", "") ?: ""
        groupName = intent?.extras?.getString("groupName", "") ?: ""
        mBinding.titleView.text = groupName
        mBinding.btnBack.setOnClickListener { finish() }
        setViewPaddingNavigation(mBinding.btmSendLayout, this) //底部安全区
        mBinding.btnMore.setOnClickListener { openGroupManager(it) }
        mBinding.btnPosted.setOnClickListener { openPostedList(it) }
        adapter = ChatMessageAdapter(messages)
        // reverseLayout is true, so index 0 is drawn at the bottom and items appended at the end
        // appear at the top.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, true)
        mBinding.recyclerView.adapter = adapter

        val defaultItemAnimator = mBinding.recyclerView.itemAnimator
        if (defaultItemAnimator is SimpleItemAnimator) {
            // Turning off change animations keeps notifyItemChanged, used for like updates, from
            // cross-fading the row.
            defaultItemAnimator.supportsChangeAnimations = false
        }
        adapter?.addChildClickViewIds(R.id.item_user_img,R.id.item_user_name,R.id.item_one_img,R.id.btn_love)
        adapter?.setOnItemChildClickListener { a, v, p -> handleChildClick(a,v,p) }
        adapter?.setOnItemClickListener { a,v,p -> handleItemClick(a,v,p) }


        initRefreshLayout()
        return true
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // Every observer is attached before loadMessages at the end of this method, so the first
        // response lands in a handler.
        viewModel = ViewModelProvider(this).get(BBSChatViewModel::class.java)
        viewModel?.errorMessage()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
            // Undoes the page++ from onRefresh: a failed load of page 2 sets page back to 1, so
            // the next pull asks for page 2 again.
            if (mBinding.refreshLayout.isRefreshing && page > 1) page--
            updateLoadState()
        }
        viewModel?.messageList()?.observe(this) {
            totalPage =it.totalPage ?:0
            // Page 1 replaces the whole list and jumps to index 0, which is the bottom row. Later
            // pages are appended and only the new range is announced.
            if (page == 1) {
                messages.clear()
                messages.addAll(it.data ?: arrayListOf())
                adapter?.notifyDataSetChanged()
                if(messages.size>0){
                    mBinding.recyclerView.scrollToPosition(0)
                }
            } else {
                val newMessages = it.data ?: arrayListOf()
                if (newMessages.size > 0) {
                    val oldSize = messages.size
                    messages.addAll(newMessages)
                    adapter?.notifyItemRangeInserted(oldSize, newMessages.size)
                }
            }
            updateLoadState()
        }
        viewModel?.likeResult()?.observe(this){
            dismissLoading()
            // The triple is read as liked-state, row position, success; the row is only changed
            // when the request succeeded.
            if(it.third){
                if(it.first){
                    likeMessage(it.second)
                }else{
                    unlikeMessage(it.second)
                }
            }else{
                ToastUtils.showToast(applicationContext,"网络不稳定")
            }
        }

        // 初始化用户禁言状态
        viewModel?.userTalkSettingInfo()?.observe(this){
            //根据初始化禁言状态,刷新底部输入框显状态
            updateSendLayout(true==it.muted,true==it.isCreator,true==it.groupMuted)
        }
        // Hides both the input bar and the manage button for the whole group and shows the message
        // that was passed.
        viewModel?.disableChat()?.observe(this){
            //禁用整个群的输入框
            mBinding.btmSendLayout.visibility = View.GONE
            mBinding.btnMore.visibility = View.GONE
            ToastUtils.showToast(applicationContext,it)
        }
        viewModel?.userTalkSettingWithPosition()?.observe(this){
            dismissLoading()
            showFansSettingDialog(it.first,it.second)
        }
        // Carries a row position, not a user id, so the id is read from messages at that index.
        viewModel?.artistPosition()?.observe(this){
            dismissLoading()
            openArtistPage(messages[it].userId?:"")
        }
        viewModel?.muteStatus()?.observe(this){
            dismissLoading()
            // On success the open dialog, if there is one, shows the new state. On failure the
            // toast names the action that failed: first being true means muting was asked for.
            if(it.second){
                if(null!=fansSettingDialog){
                    //正确设置了静音
                    fansSettingDialog!!.setSettingStatus(it.first)
                }
            }else{
                if(it.first){
                    ToastUtils.showToast(applicationContext,"禁言失败！")
                }else {
                    ToastUtils.showToast(applicationContext,"关闭禁言失败！")
                }
            }
        }

        viewModel?.orderCancelResult()?.observe(this){
            dismissLoading()
            if(it.second){
                ToastUtils.showToast(applicationContext,"该订单已被取消")
            }else{
                // On a false result the order detail page is opened, with the id put into the URL
                // template.
                openWebPage(String.format(Constants.H5_RESALE_ORDER_DETAIL_PAGE,it.first))
            }
        }

        viewModel?.leaveGroup(groupId)
        loadMessages()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh means "load older messages" here. The page-1 reset only happens through
        // the refresh_bbs_chat_msg event.
        page++
        loadMessages()
    }

    override fun onDestroy() {
        viewModel?.leaveGroup(groupId) //离开指定群组,取消订阅
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        when(event?.type){
            "refresh_item_bbs_dynamic" -> {
                try {
                    // A null value returns from the whole handler. The payload gives the new
                    // counts plus the row position; a missing position reads as 0.
                    val webParams = JSONObject(event?.value?:return)
                    val newLikeFlag = webParams.optString("likeFlag")
                    val newLikeCount = webParams.optString("likeCount")
                    val newCommentCount = webParams.optString("commentCount")
                    val index = webParams.optInt("position")
                    // Missing local fields are compared as "false" or "0", and the row is only
                    // redrawn when one of the three values differs.
                    if(newLikeFlag != (messages[index].likeFlag?:"false") ||
                        newLikeCount != (messages[index].likeCount?:"0") ||
                        newCommentCount != (messages[index].commentCount?:"0")){
                        messages[index].likeFlag = newLikeFlag
                        messages[index].likeCount = newLikeCount
                        messages[index].commentCount = newCommentCount
                        adapter?.notifyItemChanged(index)
                    }
                }catch (e:Exception){
                    // Bad JSON and out-of-range positions end up here and leave the list
                    // unchanged.
                    e.printStackTrace()
                }
            }
            "delete_bbs_dynamic" -> {
                try {
                    val id = event?.value
                    // The value is a row index, not a message id. A missing value becomes -1,
                    // removeAt throws, and the catch below leaves the list as it was.
                    val index = ValueOf.toInt(id ?: "-1")
                    messages.removeAt(index)
                    adapter?.notifyItemRemoved(index)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            "refresh_bbs_chat_msg" -> {
                // Resetting to page 1 makes the list observer replace the list instead of
                // appending to it.
                page=1
                loadMessages()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the input bar state and the creator flag read in
        // handleChildClick reflect any changes made on other screens.
        viewModel?.loadUserTalkSetting(UserUtils.getLoginInfo()?.id?:"",groupId)
    }

    override fun createBinding(): BbsActivityChatBinding {
        return BbsActivityChatBinding.inflate(layoutInflater)
    }
}
