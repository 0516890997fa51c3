/*
 * Drives a creator's home screen: the user's profile header, a two-column grid of the PASS
 * channels they created, and the dialogs for real-name verification, WeChat binding, creating,
 * publishing, hiding and sharing a PASS. Lifecycle hooks and clicks call load or submit methods on
 * PassCreateViewModel, and the results come back through LiveData observers registered in
 * initData, which refresh views, open follow-up dialogs or start the next request. The fragment
 * and its adapter share one channelList instance, so observers edit it in place and then notify
 * the adapter. Position 0 of that list is a blank entry that the item handlers treat as "create
 * new", so every other handler indexes channelList by adapter position. The platform field holds
 * one WeChat instance that is used by binding, friend sharing and Moments sharing.
 */
package com.elrevex.creator.view.pass

import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.creator.dialog.CreatePassDialog
import com.elrevex.creator.entity.ChannelPropertiesEntity
import com.elrevex.creator.entity.MineCreateChannelList
import com.elrevex.creator.entity.NewUserSpecialInfoEntity
import com.elrevex.creator.entity.PersonInfo
import com.elrevex.creator.entity.ShareEntity
import com.elrevex.creator.viewmodel.pass.PassCreateViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.dialog.CustomEditTextBottomPopup
import com.elrevex.resourcelib.dialog.SimpleUserIdentityDialog
import com.elrevex.resourcelib.dialog.share.EditShareDialog
import com.elrevex.resourcelib.dialog.share.OpenPassSuccessDialog
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.entity.UserCerInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.valmelio.resourcelib.base.BaseApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.creator.databinding.EmptyFooterBinding
import com.valmelio.creator.databinding.PassCreateBinding
import com.valmelio.creator.databinding.TitleBarBinding
import com.elrevex.creator.adapter.PassListAdapter
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import java.net.URLDecoder
import com.valmelio.resourcelib.ext.formatNumber

/**
 * Acts as the refresh and load-more listener for the refresh layout. It also acts as the platform
 * listener for shares started by shareToWeChat, whose callbacks do nothing here.
 */
class PassCreateFragment : BaseFragment<PassCreateBinding>(), OnRefreshListener, OnLoadMoreListener,
    PlatformActionListener {
    private var adapter: PassListAdapter? = null
    private var viewModel: PassCreateViewModel? = null
    /**
     * The same list object is handed to PassListAdapter in initView, so the observer clears and
     * refills it in place instead of replacing it.
     */
    private val channelList = arrayListOf<MineCreateChannelList>()
    /**
     * Built lazily by whichever WeChat action runs first. The listener given at that moment stays
     * with the instance unless onWeChatBindClick rebuilds it.
     */
    private var platform: IPlatform? = null
    /**
     * Inflated lazily on first access; initView wires its create button and uses its root as the
     * adapter's empty view.
     */
    private val emptyView by lazy { TitleBarBinding.inflate(layoutInflater) }
    private var personInfo: PersonInfo? = null
    private var identityDialog: SimpleUserIdentityDialog? = null
    /**
     * 1-based page sent with list loads; refresh and create reset it to 1, load-more increments
     * it, and a failed load steps it back.
     */
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * Compared with pageIndex in updateListState to decide whether load-more stays enabled.
     */
    private var startPage = 1 //开始的页码
    private var isRefresh = true //是否是下拉刷新功能
    private var shareDialog: EditShareDialog? = null
    /**
     * Null until initView inflates it; the channelList observer adds it as an adapter footer only
     * when it is non-null.
     */
    private var emptyFooter: EmptyFooterBinding? = null

    override fun createBinding(): PassCreateBinding {
        return PassCreateBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //响应viewmodel的事件
        viewModel = ViewModelProvider(this).get(PassCreateViewModel::class.java)
        viewModel?.errorMessage?.observe(this) {
            dismissDialog()
            ToastUtils.showToast(requireContext(), it)
        }
        viewModel?.channelListError?.observe(this) {
            // Undoes the increment made by onLoadMore so the next attempt retries the same page.
            // For example, a failed page 3 returns to 2, while a failed page 1 would drop to 0 and
            // is clamped back to 1.
            pageIndex--
            if(pageIndex < 1){
                pageIndex = 1
            }
            ToastUtils.showToast(requireContext(), it)
            updateListState()
        }
        viewModel?.personInfo?.observe(this) {
            //人员 信息加载完成
            personInfo = it
            fillPersonInfo(it)
        }
        viewModel?.userCerInfo?.observe(this) {
            updateCertStatus(it)
        }
        // True closes the verification dialog and reloads the cert info, which lets
        // updateCertStatus hide the verify button.
        viewModel?.certifySuccess?.observe(this) {
            if (it) {
                ToastUtils.showToast(requireContext(),"实名成功！")
                identityDialog?.dismiss()
                //需要重新拉取实名信息
                loadCertInfo()
            } else {
                ToastUtils.showToast(requireContext(),"实名失败！")
            }
        }
        viewModel?.bindPersonInfo?.observe(this) {
            //绑定微信成功
            ToastUtils.showToast(requireContext(), "绑定成功！")
            personInfo = it
            // The bind link stays visible only while the returned profile still has an empty
            // wechat_unionid.
            mBinding.bindWxLayout.visibility =  if(TextUtils.isEmpty(it.wechat_unionid)) View.VISIBLE else View.GONE
            // Copies the new WeChat ids into the stored login info so later reads of
            // UserUtils.getLoginInfo see them.
            syncPersonInfoToLoginInfo()
        }
        viewModel?.channelList?.observe(this) {
            channelList.clear()
            channelList.addAll(it)
            //第一页有数据时在开头添加一个空白项
            val size = channelList.size
            // On page 1, a non-empty result gets a blank entry at index 0 for the create card. For
            // example, 3 channels become a list of 4 whose index 1 holds the first real channel.
            // Later pages and empty results get no blank entry.
            if(size > 0 && pageIndex == 1){
                channelList.add(0, MineCreateChannelList())
            }
            adapter?.notifyDataSetChanged()
            updateListState()   //页面内容更新
            // When the blank entry is present, index 1 is the first returned channel. Its
            // issueFlag "true" removes the footer, an empty list also removes it, and any other
            // case adds emptyFooter once.
            if(channelList.size > 1 && "true" == channelList[1].issueFlag){
                //第一个PASS已发行 移除footer
                if(adapter != null && adapter!!.hasFooterLayout()){
                    adapter!!.removeAllFooterView()
                }

            }else if(channelList.size == 0){

                adapter?.removeAllFooterView()
            }
             else{
                //添加pass文案
                //如果没有显示 则直接显示pass文案
                if(adapter == null || !adapter!!.hasFooterLayout()){

                    emptyFooter?.root?.let{ it1 ->
                        adapter?.addFooterView(it1)
                    }
                }

            }
        }
        viewModel?.channelProperties?.observe(this) {
            //设置页面数据
            fillChannelProperties(it)
        }
        viewModel?.shareInfo?.observe(this) {
            //编辑分享内容获取到
            dismissDialog()
            showEditAbleDialog(it)
        }

        // The emitted value is the list position passed to setPass in showConfirmPublishPass. The
        // lookup relies on channelList keeping the same order until the response arrives.
        viewModel?.passValue?.observe(this) {
            ToastUtils.showToast(requireContext(), "发行成功！")
            //刷新页面数据
            val spObj = channelList[it]
            showOpenPassDialog(spObj)
            loadRecommendChannels()

        }
        // Fired after onShareToFriendClickListener asks the view model for a compressed bitmap;
        // the result goes straight to the WeChat mini-program share.
        viewModel?.thumbnailShareInfo?.observe(this) {
            //直接分享小程序码
            shareMiniProgram(it)
        }
        // Result of checkTextSensitive from the share-text editor. It only reaches the open share
        // dialog if showEditAbleDialog has created one.
        viewModel?.checkedContent?.observe(this) {
            dismissDialog()
            //有可编辑分享内容的分享
            shareDialog?.setShareContent(it)
        }
        viewModel?.hiddenResult?.observe(this) {
            dismissDialog()
            loadRecommendChannels()
        }
        viewModel?.checkNewUserInfo?.observe(this) {
            dismissDialog()
            //打开之前查询是否时新用户 用户是否持有pass
            val isNewbie = it.isNewbie == true
            if(isNewbie){
                //如果为true 就提示用户
                if((it.specialList?.size ?: 0) > 0){
                    //新用户提示是否持有pass
                    it.specialList?.let { it1 ->
                        showUserNoHavePassDialog(it1)
                    }
                }else{
                    ToastUtils.showToast(requireContext(), "暂时无法创建新PASS！")

                }
            }else{
                //不是新用户
                openCreatePassDialog(false, "")
            }
        }
        // Puts "0" placeholders in the counters until loadSubscriptionStats delivers real values.
        fillChannelProperties(ChannelPropertiesEntity())
    }

    /**
     * 提示用户未持有pass，需要参加活动方可创建pass频道
     */
    private fun showUserNoHavePassDialog(specialArr: ArrayList<NewUserSpecialInfoEntity>) {
       // The primary button opens the qualification page using only the first special's ids,
       // however many specials are listed.
       val dialog  = CommonPromptDialog(requireActivity()).apply {
           setPrimaryListener {
                //去添加pass资格
               openWebPage(specialArr[0].specialId ?: "",specialArr[0].userId ?: "")
           }
       }
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).maxWidth(DisplayUtils.convertDp2Pixel(300f, requireContext()).toInt())
            .asCustom(dialog)
            .show()
        // The dialog is shown first and its text is set afterwards on the same instance. Names are
        // joined with "、" except after the last one, so specials A and B give 《A》、《B》.
        val msg = StringBuilder()
        msg.append("猫侪app目前处于内测阶段，\n账户内持有") //创建动态文字
        specialArr.forEachIndexed { index, newUserSpecialInfoEntity ->
            msg.append("《${newUserSpecialInfoEntity.specialName}》")
            if(index != specialArr.size - 1){
                msg.append("、")
            }
        }
        msg.append("PASS的用户才可创建自己的PASS频道")
        dialog.setTitle("提示")
            .setContentSequence(msg)
            .setPrimaryText("获取资格")

    }

    private fun openWebPage(specialId: String, uid: String) {
        val bundle = Bundle()
        // Fills the template from Constants with specialId first and uid second, then hands the
        // URL to the web activity.
        val url = String.format(Constants.getPassQualificationUrl(),specialId,uid)
        bundle.putString("webUrl", url)
        openNewActivity("/app/WebActivity", bundle)
    }

    //分享小程序码
    private fun shareMiniProgram(shareImgInfo: ShareImgInfo) {
        // A null or empty thumbnail array ends the share with a failure toast, because the message
        // below needs thumbData.
        if (shareImgInfo.minProgramThumbnailImgArray == null || shareImgInfo.minProgramThumbnailImgArray?.isEmpty() == true) {
            ToastUtils.showToast(BaseApplication.getInstance(), "分享失败！")
            return
        }
        // The path is URL-decoded; any result not starting with "/page" is treated as a query
        // string and appended to the channel page. For example, "id%3D5" becomes
        // "/page/channel/channel?id=5".
        var wePath = URLDecoder.decode(shareImgInfo.path, "UTF-8")
        if (!wePath.startsWith("/page")) {
            wePath = "${"/page/channel/channel?"}${wePath}"
        }
        val miniProgram = WXMiniProgramObject()
        miniProgram.apply {
            userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" //小程序原始id
            path = wePath
            miniprogramType = Constants.miniProgramType
            webpageUrl = "--" //兼容低版本的网页链接
        }

        val msg = WXMediaMessage(miniProgram)
        msg.apply {
            title = shareImgInfo.description
            description = shareImgInfo.description
            thumbData = shareImgInfo.minProgramThumbnailImgArray
        }

        val req = SendMessageToWX.Req()
        req.apply {
            message = msg
            // Sends the card to a WeChat chat session, not to Moments.
            scene = SendMessageToWX.Req.WXSceneSession  //目前支持会话
        }

        val api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID")
        api.sendReq(req)
    }

    /**
     * 加载创建的PASS列表
     */
    private fun loadRecommendChannels() {
        // Without stored login info no request is made, so the list and refresh state stay as they
        // are.
        val info = UserUtils.getLoginInfo() ?: return
        viewModel?.loadRecommendChannels(info.id, info.tokens.access_token)
    }

    /**
     * Runs on every return to the screen, so profile, cert status, counters and page 1 of the list
     * are reloaded each time, not only on first show.
     */
    override fun onResume() {
        super.onResume()
        //每次页面活跃需要进行数据管理
        loadOtherPersonInfo()
        loadCertInfo()
        loadSubscriptionStats()
        loadRecommendChannels()
    }

    /**
     * 加载页面订阅数、PASS数、放行金总数目
     */
    private fun loadSubscriptionStats() {
        val info = UserUtils.getLoginInfo() ?: return
        viewModel?.loadSubscriptionStats(info.id, info.tokens.access_token)
    }

    /**
     * 获取用户的实名认证信息
     */
    private fun loadCertInfo() {
        // Unlike the list and stats loaders, this and loadOtherPersonInfo still send the request
        // with empty strings when no login info is stored.
        viewModel?.loadCertInfo(UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "")
     }
    fun loadOtherPersonInfo() {
        viewModel?.loadOtherPersonInfo(UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "")
    }

    /**
     * Only reached when load-more is enabled, which updateListState switches on or off after each
     * response.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //获取更多
        isRefresh = false
        pageIndex++
        loadRecommendChannels()
    }

    /**
     * Starts over from page 1; the channelList observer then adds the blank create entry again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新
        isRefresh = true
        pageIndex = 1
        loadRecommendChannels()

    }

    override fun initView() {
        //设置顶部距离
        val clContainerParam = mBinding.clContainer.layoutParams as ConstraintLayout.LayoutParams
        // Adds the status bar height to the container's existing top margin so the header clears
        // the status bar.
        clContainerParam.setMargins(0, clContainerParam.topMargin + DisplayUtils.getStatusHeight(requireContext()), 0, 0)
        mBinding.clContainer.layoutParams = clContainerParam
        emptyView.btnCreatePass.setOnClickListener {
            onCreatePassClick(it)
        }
        mBinding.btnGoCer.setOnClickListener {
            onGoCerClickListener(it)
        }
        mBinding.tvBindWx.setOnClickListener {
            onWeChatBindClick(it)
        }
        //设置点击事件
        mBinding.clContainer.setOnClickListener {
            onPersonalInfoClick(it)
        }
        mBinding.ivAvatar.setOnClickListener {
            onPersonalInfoClick(it)
        }
        mBinding.ivBackground.setOnClickListener {
            onPersonalInfoClick(it)
        }
        mBinding.subscribeLayout.setOnClickListener {
            onSubscribeAccountClick(it)
        }
        //设置绑定下划线
        mBinding.tvBindWx.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true //抗锯齿
        }
        //设置列表adapter
        adapter = PassListAdapter(com.valmelio.creator.R.layout.creator_item_pass_list_layout, channelList)
        mBinding.rvPassList.run {
            // Two columns laid out vertically, with items of different heights packed into the
            // shorter column.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setAdapter(this@PassCreateFragment.adapter)
        }
        val root = emptyView.root
        // Gives the empty view a full-width, fixed 1512dp height before it becomes the adapter's
        // empty layout.
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtils.convertDp2Pixel(1512f, requireContext()).toInt()
        )
        //设置空列表
        adapter?.setEmptyView(root)
        adapter?.footerWithEmptyEnable = true
        adapter?.registerItemClickListener(::onItemClickListener)
        adapter?.setOnCreateOrShareClickListener(::onItemCreateOrShareClickListener)
        adapter?.setOnEditClickListener(::onItemEditClickListener)
        adapter?.setOnShowHideClickListener(::onItemShowHideClickListener)
        // Inflated after the adapter is set up; a list response that arrives before this point
        // gets no footer.
        emptyFooter = EmptyFooterBinding.inflate(layoutInflater)
        setupRefreshLayout()
    }

    /**
     * 设置刷新布局
     */
    fun setupRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts off and is enabled only by updateListState; pull-to-refresh is on from
        // the start.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setEnableNestedScroll(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    fun onGoCerClickListener(view: View) {
        // Same flow as openSecurityPage: the dialog's name and ID number go to
        // submitCertification, and the certifySuccess observer closes it.
        identityDialog = SimpleUserIdentityDialog(requireActivity()).apply {
            setSureClickListener { name, idCard ->
                //提交请求
                viewModel?.submitCertification(idCard, name)
            }
        }
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).asCustom(identityDialog).show()

    }

    override fun onCancel(platform: IPlatform) {}

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {}

    private fun onWeChatLoginResult(resp: WeChatInfo) {
        val info = UserUtils.getLoginInfo() ?: return
        // Binds using the stored account id, token and phone together with the unionid and openid
        // from the WeChat login.
        viewModel?.bindWeChat(info.id, info.tokens.access_token, info.phonenumber, resp.unionid, resp.openid)

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }


    /**
     * Used only for the login started by onWeChatBindClick; only a WeChatInfo response leads to a
     * bind request.
     */
    private val weChatListener = object : PlatformActionListener {
        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(requireContext(), "取消绑定")

        }

        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            if (resp is WeChatInfo) {
                onWeChatLoginResult(resp)
            }
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(requireContext(), throwable.message)

        }
    }

    fun onWeChatBindClick(view: View) {
        //已经绑定微信则不处理
        if (!TextUtils.isEmpty(personInfo?.wechat_unionid)) {
            return
        }
        // Builds a new instance only when none exists or the current one is not a WeChat. An
        // instance already made by a share path is reused with the listener it was given there.
        if (platform == null || platform !is WeChat) {
            platform = WeChat().initData(requireContext()).observe(this).setPlatFormActionListener(weChatListener)
        }
        platform?.login()
    }

    /**
     * 更新本地登录信息中的微信信息
     */
    fun syncPersonInfoToLoginInfo() {
        personInfo?.let {
            // Updates only the two WeChat id fields on the stored login object, then saves it;
            // without login info nothing is written.
            val info = UserUtils.getLoginInfo()
            info?.wechat_unionid = it.wechat_unionid
            info?.unionid = it.unionid
            info?.let { it1 -> UserUtils.saveLoginInfo(it1) }
        }
    }

    /**
     * 打开创建
     */
    fun onCreatePassClick(view: View) {
        openCreatePassDialog(false, "")
    }

  /**
     * 打开创建
     */
    fun openCreatePassDialog(isEdit: Boolean, specialId: String) {
        //实名认证通过后才能创建
        val status = viewModel?.userCerInfo?.value?.realname_status
        // Realname status "2" or "3" counts as verified, the same test updateCertStatus uses to
        // hide the verify button.
        if(status == "2" || status == "3"){
            val dialog = CreatePassDialog(requireActivity(),isEdit,specialId)
            //添加监听
            dialog.setCreateOrSaveListener {
                // After a create or save, reloads the list from page 1 so the new or edited PASS
                // shows up.
                isRefresh = true
                pageIndex = 1
                loadRecommendChannels()
            }
            XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).asCustom(dialog).show()
        }else{
            //跳转到实名认证界面
            openSecurityPage()
        }

    }

    fun openSecurityPage() {
        identityDialog = SimpleUserIdentityDialog(requireActivity()).apply {
            setSureClickListener { name, idCard ->
                //提交请求
                viewModel?.submitCertification(idCard, name)
            }
        }
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).asCustom(identityDialog).show()
    }

    /**
     * 查看订阅账号
     */
    fun onSubscribeAccountClick(view: View) {
        openNewActivity("/CreatorModule/SubscribeAccountActivity")
    }

    fun fillChannelProperties(entity: ChannelPropertiesEntity) {
        //加载数据
        mBinding.tvSubCount.text = entity.subCount ?: "0"
        mBinding.tvPassCount.text = entity.specialCount ?: "0"
        mBinding.tvAmount.text = "￥" + (entity.viewing_usable_accumulate?.let { formatNumber(it) } ?: "0")
    }

    /**
     * 个人信息
     */
    fun onPersonalInfoClick(view: View) {
        openNewActivity("/MineModule/PersonalInfoActivity")
    }

    /**
     * 填入用户信息
     */
    fun fillPersonInfo(it: PersonInfo) {
        //背景
        if ((it.bg_wall_img_url?.size ?: 0) > 0) {
            Glide.with(requireContext()).load(it.bg_wall_img_url?.get(0)
                ?: "").into(mBinding.ivBackground)
        }
        //用户头像 名称
        Glide.with(requireContext()).load(it.avatarurl).into(mBinding.ivAvatar)
        mBinding.tvNickname.text = it.nickname
        mBinding.tvProfile.text = it.profile_str
        mBinding.bindWxLayout.visibility = if (TextUtils.isEmpty(it.wechat_unionid)) View.VISIBLE else View.GONE
    }

    /**
     * 填入用户认证信息
     */
    private fun updateCertStatus(it: UserCerInfo) {
        // Realname status "2" or "3" picks the verified icon and hides the verify button; any
        // other value, null included, shows both the unverified icon and the button.
        val hasCert =  it.realname_status == "2" || it.realname_status == "3"
        //用户是否处于实名认证 通过状态
        val bgId = if(hasCert) R.mipmap.ic_ready_cer else R.mipmap.ic_un_cer
        //根据状态改变id值
        Glide.with(requireContext()).load(bgId).into(mBinding.ivCertStatus)
        //根据状态 显示或隐藏认证按钮
        mBinding.btnGoCer.visibility = if(hasCert) View.GONE else View.VISIBLE
    }



    /**
     * 分享到好友
     */
    fun shareToWeChat(entity: ShareEntity, icon: Bitmap?) {
        if (platform == null) {
            // If the platform is created here, the fragment itself becomes its listener, so share
            // results reach the fragment's callbacks.
            platform = WeChat().initData(BaseApplication.getInstance()).observe(this).setPlatFormActionListener(this)
        }
        platform?.let {
            it.share(ShareParams(entity.title, entity.link, entity.desc, icon))
        }
    }

    /**
     * 列表item 点击事件 查看内容
     */
    fun onItemClickListener(pos: Int) {
        // Position 0 is the blank create entry added by the channelList observer; every other
        // position opens that channel's details.
        if(pos == 0){
            //创建
            openCreatePassDialog(false, "")
        }else{
            openPassDetail(pos)
        }
    }

    /**
     * 内容分享或者发行
     */
    fun onItemCreateOrShareClickListener(pos: Int) {
        if(pos == 0){
            //创建
            openCreatePassDialog(false, "")
        }else{
        //根据是分享还是持有来判断分享的时候走那个逻辑
        if ("false" == channelList[pos].issueFlag) {
            //发行
            if (!TextUtils.isEmpty(channelList[pos].amberCount) && "0" != channelList[pos].amberCount) {
                //有放行金 弹出报幕
                showConfirmPublishPass(pos)
            } else {
                //没有放行金 提示没有创作内容
                showEmptyAlertPublishPass(pos)
            }
        } else {
            //获取分享内容 进行分享
            val info = UserUtils.getLoginInfo() ?: return
            showLoadingView()
            // Shows a loader; the shareInfo observer dismisses it and opens the editable share
            // dialog.
            viewModel?.loadShareInfo(channelList[pos].specialId ?: "",channelList[pos].name ?: "",channelList[pos].img ?: "", info.id, info.nickname, info.avatarurl)
        }
        }
     }

    /**
     * 查看
     */
    fun openPassDetail(pos: Int, isEdit: Boolean = false){
        //查看 打开详情
        val bundle = Bundle()
        bundle.putString("specialId", channelList[pos].specialId ?: "")
        // The edit variant adds a pageIndex extra of 1 to the details screen; the plain view sends
        // only id and name.
        if (isEdit) {
            bundle.putInt("pageIndex", 1)
        }
        bundle.putString("specialName", channelList[pos].name ?: "")
        openNewActivity("/CreatorModule/PassDetailActivity", bundle)
    }
    /**
     * 编辑点击事件
     */
    fun onItemEditClickListener(pos: Int) {
        //跳转到编辑界面
        openCreatePassDialog(true, channelList[pos].specialId ?: "")
    }

    /**
     * 显示或者隐藏
     */
    fun onItemShowHideClickListener(pos: Int) {
        //根据当前pass的状态显示隐藏按钮信息
        val userInfo = UserUtils.getLoginInfo() ?: return
        // A hidden channel gets the "make public" text and the request asks for the opposite
        // state. For example, hidden "true" sends false.
        val isHidden = "true" == channelList[pos].hidden

        showOpenOrCloseAlertDialog(isHidden) {
            //请求切换显示状态
            showLoadingView()
            viewModel?.setChannelHidden(userInfo.id, userInfo.tokens.access_token, channelList[pos].specialId ?: "",!isHidden)
        }
    }

    /**
     * 发行两次确认的报幕
     */
    fun showConfirmPublishPass(pos: Int) {
        val dialog = CommonPromptDialog(requireActivity()).apply {
            // The primary action opens details in edit mode to set a price. The tertiary action
            // publishes and passes pos so the passValue observer can find the channel.
            setPrimaryListener {
                //设置价格跳转到pass详情进行设置
                openPassDetail(pos,true)
            }
            setTertiaryListener {
                //确认发行
                val info = UserUtils.getLoginInfo() ?: return@setTertiaryListener
                viewModel?.setPass(info.id, info.tokens.access_token,channelList[pos].specialId ?: "",pos)
            }
        }
        // The dialog is shown first and its texts are set afterwards on the same instance.
        XPopup.Builder(requireActivity())
            .maxWidth(DisplayUtils.convertDp2Pixel(300f,BaseApplication.getInstance().applicationContext).toInt())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        dialog.setTitle("PASS设置提醒")
            .setContentText("PASS售卖开始后初始价格和初始数量将不可修改，\n请确认是否继续该操作")
            .setPrimaryAndDividerVisible(false)
            .setSecondaryText("设置价格").setTertiaryText("确认")

    }


    /**
     * 更新列表状态
     */
    fun updateListState() {
        //首先结束刷新
        mBinding.refreshLayout.finishRefresh()
        // Ends any running refresh or load-more animation before choosing the new load-more state.
        mBinding.refreshLayout.finishLoadMore()
        // With startPage at 1, any pageIndex of 1 or more turns load-more off and marks the list
        // as having no more data; only a lower value turns it back on.
        if (pageIndex >= startPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }
        adapter?.let {
            it.emptyLayout

        }
    }

    /**
     * 展示空状态报幕
     */
    fun showEmptyAlertPublishPass(pos: Int) {
        val dialog = CommonPromptDialog(requireActivity()).apply {
            // Continuing shows the publish confirmation for the same position; the tertiary action
            // opens the channel to add content.
            setPrimaryListener {
                showConfirmPublishPass(pos)

            }
            setTertiaryListener {
                //跳转到内容创作页面
                openPassDetail(pos)
            }
        }
        XPopup.Builder(requireActivity())
            .maxWidth(DisplayUtils.convertDp2Pixel(300f,BaseApplication.getInstance().applicationContext).toInt())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        dialog.setTitle("提示")
            .setContentText("频道内暂无内容哦！\n添加内容后能吸引更多人支持！")
            .setPrimaryAndDividerVisible(false)
            .setSecondaryText("继续开启").setTertiaryText("创建内容")

    }

    /**
     * 展示关闭或者开启的报幕
     */
    fun showOpenOrCloseAlertDialog(isOpen: Boolean, callBack: () -> Unit) {
        // isOpen is true when the PASS is currently hidden, so the text describes making it
        // public; otherwise it describes hiding it.
        val content = if (isOpen) "公开后该PASS将在您的主页显示，请确认是否继续操作" else "隐藏后该PASS将不在您的主页显示，请确认是否继续操作 "
        val dialog = CommonPromptDialog(requireActivity()).apply {
            // The primary button gets an empty handler; only the tertiary button runs callBack.
            setPrimaryListener {
            }
            setTertiaryListener {
                callBack.invoke()
            }
        }
        XPopup.Builder(requireActivity())
            .maxWidth(DisplayUtils.convertDp2Pixel(300f,BaseApplication.getInstance().applicationContext).toInt())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        dialog.setTitle("提示")
            .setContentText(content)
            .setPrimaryAndDividerVisible(false)
            .setSecondaryText("取消").setTertiaryText("确定")
    }

    fun showEditShareContentDialog(specialId: String, content: String?) {
        //dialog弹出提示修改分享内容
        val inputDialog = CustomEditTextBottomPopup(requireActivity()).apply {
            setOnInputFinishListener {
                //输入修改完成之后 检测内容是否敏感
                showLoadingView()
                // The edited text is checked first; the checkedContent observer dismisses the
                // loader and puts the result into the share dialog.
                viewModel?.checkTextSensitive(specialId, it)
            }
        }
        XPopup.Builder(context).enableDrag(true).navigationBarColor(-1).asCustom(inputDialog).show()
        // The current description is filled in after the popup is shown; a null description gives
        // an empty field.
        inputDialog.setContent(content ?: "")
    }

    /**
     * 展示发行之后的报幕
     */
    fun showOpenPassDialog(info: MineCreateChannelList){
        // Without stored login info no dialog is shown, even though publishing already succeeded.
        val userInfo = UserUtils.getLoginInfo() ?: return
        val dialog = OpenPassSuccessDialog(requireActivity()).apply {
            setBtnSureClickListener {
                dismiss()
                //加载分享内容
                showLoadingView()
                // Closes this dialog first, then loads share info, which opens the editable share
                // dialog through the shareInfo observer.
                viewModel?.loadShareInfo(info.specialId ?: "",info.name ?: "",info.img ?: "", userInfo.id, userInfo.nickname, userInfo.avatarurl)
            }
        }
        XPopup.Builder(requireActivity())
            .maxWidth(DisplayUtils.convertDp2Pixel(375f,BaseApplication.getInstance().applicationContext).toInt())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        dialog.bindData(info.img ?: "", info.name ?: "", userInfo.nickname, userInfo.avatarurl)
    }

    /**
     * 显示可编辑的分享内容
     */
    fun showEditAbleDialog(info: ShareImgInfo) {
        // Requires the host activity to be a BaseActivity; any other host makes this cast throw.
        shareDialog = EditShareDialog(requireActivity() as BaseActivity<*>)
        shareDialog?.run {
            setOnEditContentClickListener {
                //打开编辑弹窗
                showEditShareContentDialog(info.specialId ?: "",info.description)
            }
        }
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .maxWidth(DisplayUtils.convertDp2Pixel(375f, BaseApplication.getInstance().applicationContext).toInt())
            .popupWidth(DisplayUtils.convertDp2Pixel(375f, BaseApplication.getInstance().applicationContext).toInt())
            .asCustom(shareDialog)
            .show()
        // The four action callbacks are attached after show and are followed by setData. Each
        // action points to a method of this fragment.
        shareDialog?.setListeners(
            ::onSaveImgToLocalClickListener,
            ::onCopyLinkClickListener,
            ::onShareToFriendClickListener,
            ::onShareWxFriendCircleClickListener,
        )
        //配置分享信息
        shareDialog?.setData(info)

    }
    /**
     * 保存分享图到本地
     */
    fun onSaveImgToLocalClickListener() {}

    /**
     * 复制链接按钮的点击
     * @param content
     */
    fun onCopyLinkClickListener(content: String) {
        copyToClipboard(requireContext(), content)
        // Copies the link the dialog passes in; the toast uses the application context.
        ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "复制成功！")
    }

    /**
     * 分享给好友
     */
    fun onShareToFriendClickListener(sp: ShareImgInfo?) {
        if (sp != null) {
            // Starts the mini-program share chain: the view model compresses the bitmap and posts
            // to thumbnailShareInfo, whose observer calls shareMiniProgram.
            viewModel?.getZipBitmap(sp)
        } else {
            ToastUtils.showToast(BaseApplication.getInstance(), "分享失败！")
        }
    }

    /**
     * 分享微信朋友圈的回调
     * @param sp
     */
    fun onShareWxFriendCircleClickListener(sp: ShareImgInfo?) {
        // Calls shareToWeChat with empty title, link and description and the Moments image, which
        // also creates the platform if needed. It then sends a second, image-only share built from
        // the title and description below.
        val spEntity = ShareEntity("", "", "","")
        shareToWeChat(spEntity, sp?.shareFriendCircleImg)
        //创建微信平台对象
        if (platform == null) {
            platform = WeChat().initData(BaseApplication.getInstance().applicationContext).observe(this).setPlatFormActionListener(this)
        }
        platform?.let {
            it.shareImg(ShareParams(sp?.title ?: "", "", sp?.description ?: "", sp?.shareFriendCircleImg, 1))
        }
    }

}
