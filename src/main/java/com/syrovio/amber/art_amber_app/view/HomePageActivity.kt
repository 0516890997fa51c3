/*
 * Main screen of the app, which hosts bottom-tab fragments and reacts to app-wide events. initView
 * builds the tab fragments through ARouter, removes any fragments the manager already holds, and
 * binds the audio player. initData then registers with EventBus, shows the default tab, and
 * handles pending NFC, push, chat and third-party launch data, several of them after a delay.
 * Network changes pause or resume the offline album download, whose state lives in the shared
 * DownloadingStatus singleton and is started or queried through LogicRouter. onDestroy undoes the
 * EventBus, DLNA, player and network registrations.
 */
package com.syrovio.amber.art_amber_app.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.syrovio.amber.R
import com.syrovio.amber.databinding.AppActivityHomePageLayoutBinding
import com.hjq.toast.Toaster
import com.elrevex.dlnamodule.DLNAOperator
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.service.AudioPlayerService
import com.elrevex.offline.room.DownloadingStatus
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.entity.OfflineCallBackInfo
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.analyzeThirdAppLaunchArgs
import com.valmelio.businessmudule.utils.message.jumpPageByNoticeType
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.entity.JPushMessage
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.NetworkListener
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.valmelio.resourcelib.R as ResourceR

/**
 * app首页
 */
class HomePageActivity : BaseActivity<AppActivityHomePageLayoutBinding>() {
    /**
     * Stays empty until initView fills it. The index is the tab position: 0 home, 1 community, 2
     * account.
     */
    private var fragmentList = arrayOf<BaseFragment<*>>()
    /**
     * The fragment shown now, which is hidden on the next tab switch; null before the first
     * switch.
     */
    private var currentFragment: Fragment? = null
    private var defaultPosition = 0
    /**
     * -1 means no earlier back press has been recorded.
     */
    private var lastBackPressTime: Long = -1
    /**
     * A 292 dp maximum width for the network dialog, converted to pixels once, when the activity
     * is constructed.
     */
    private val dialogWidth = DisplayUtils.convertDp2Pixel(292f, BaseApplication.getInstance().applicationContext).toInt()

    override fun viewBinding(): AppActivityHomePageLayoutBinding {
        return AppActivityHomePageLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.mHomeBtmTabLayoutView.setViewPaddingNavigation(this)
        mBinding.mHomeBtmTabLayoutView.setOnItemTabClickListener { position -> this.onItemTabClickListener(position) }
        // A missing intent or a missing "default_page" extra both give tab 0.
        defaultPosition = intent?.extras?.getInt("default_page", 0) ?: 0
        // Each getter navigates anew, so this array holds fresh fragment instances every time
        // initView runs.
        fragmentList = arrayOf(
            tabOneFragment,
            tabTwoFragment,//社区tab
            tabFourFragment,
        )
        // Removes fragments the manager already holds, such as ones restored from saved state, so
        // they don't sit in the container beside the new instances.
        supportFragmentManager.fragments.apply {
            if (isNotEmpty()) {
                supportFragmentManager.beginTransaction().apply {
                    supportFragmentManager.fragments.forEach {
                        remove(it)
                    }
                }.commitAllowingStateLoss()
            }
        }

        //初始化播放器
        AudioPlayManager.mInstance.bind(lifecycleScope)
        // Must run after bind so the player manager is tied to this activity's lifecycle scope
        // before the service connects.
        initMusicPlayService()

        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(first = true, second = true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //注册事件
        EventBus.getDefault().register(this)

        //默认选中 and 首次加载fragment
        onItemTabClickListener(defaultPosition)
        // Updates the tab bar to match the fragment that the previous line just showed.
        mBinding.mHomeBtmTabLayoutView.switch(defaultPosition)

        //处理nfc数据
        val nfcCardInfo = BaseApplication.getInstance().nfcCardInfo
        // The NFC value is consumed once: it is cleared right after the web page is opened.
        if (!TextUtils.isEmpty(nfcCardInfo)) {
            val bundle = Bundle()
            val webUrl = String.format(Constants.H5_NFC_CARD_WEB_PAGE, nfcCardInfo)
            bundle.putString("webUrl", webUrl)
            openNewActivity("/OldProjectModule/WebActivity", bundle)
            BaseApplication.getInstance().saveNfcCardInfo("")
        }

        //处理jpush消息类型的跳转
        processJPushMsg()
        //处理私信通知跳转
        processImPushMsg()

        //注册网络切换监听
        registerNetworkChangeListener()

        //启动dlna投屏服务
        DLNAOperator.mInstance.openService(this)
        //处理第三方应用跳转参数
        processThirdAppJumpArgs()
    }

    /**
     * Passes the new intent to every tab fragment, including ones that have never been added.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        fragmentList.forEach {
            it.onNewIntent(intent)
        }
    }

    override fun onBackPressed() {
        val curPressTime = System.currentTimeMillis()
        // Finishes only on a second press within 2000 ms. For example, a press at 10000 shows the
        // toast; one at 11500 (1500 ms later) finishes; one at 12500 instead shows the toast again
        // and restarts the window. super.onBackPressed is never called.
        if (lastBackPressTime != (-1).toLong() && curPressTime - lastBackPressTime < 2000) {
            finish()
        } else {
            Toaster.show("${getResourceString(applicationContext, ResourceR.string.home_page_back_to_exit)} ${getResourceString(applicationContext, ResourceR.string.app_name)} APP")
            lastBackPressTime = curPressTime
        }
    }

    /**
     * Releases what initData and initView set up before super.onDestroy runs.
     */
    override fun onDestroy() {
        //关闭dlna服务
        DLNAOperator.mInstance.stopService(this)
        EventBus.getDefault().unregister(this)

        AudioPlayManager.mInstance.release()
        //反注册网络切换监听
        NetworkListener.mInstance.unregisterNetworkCallback()
        super.onDestroy()
    }

    /**
     * Runs on the main thread, so the fragment transactions and view updates below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // The catch covers a non-numeric value that makes toInt throw, as well as any error from
        // the tab switch.
        try {
            when (event?.type) {
                "tab_home_switch" -> {
                    val index = event.value?.toInt() ?: 0
                    // Only the upper bound is checked here. A negative index throws in the array
                    // access and ends in the catch.
                    if (index < fragmentList.size) {
                        onItemTabClickListener(index)
                        mBinding.mHomeBtmTabLayoutView.switch(index)
                    }
                }

                "only_open_home_page" -> {
                    // Finishes every activity in the stack except this one, leaving the home page
                    // on its own.
                    BaseApplication.getInstance().activityStack.forEach { activity ->
                        if (activity != this) {
                            activity.finish()
                        }
                    }
                }

                "update_artist_menu_unread_count" -> {
                    val count = event.value?.toInt() ?: 0
                    // Unread counts for the artist menu always go to tab position 1.
                    updateBtmMenuUnReadCount(1, count)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the current fragment, then shows the target if it is already added, or adds it
     * otherwise. Adding a tab other than 1 also adds the community fragment if it is missing,
     * without hiding it. Example: start at 0 adds [1] and [0]; switching to 1 hides [0] and shows
     * [1]; switching to 2 hides [1] and adds [2].
     */
    private fun onItemTabClickListener(pos: Int): Boolean {
        val ft = supportFragmentManager.beginTransaction()
        //隐藏前一个fragment
        currentFragment?.apply { ft.hide(this) }
        if (fragmentList[pos].isAdded) {
            ft.show(fragmentList[pos])
        } else {
            if (pos != 1 && fragmentList.isNotEmpty() && !fragmentList[1].isAdded) {
                ft.add(R.id.frameContainer, fragmentList[1])
            }
            ft.add(R.id.frameContainer, fragmentList[pos])
        }
        // Allows the switch to commit even after state has been saved, at the cost of the change
        // not being in that saved state.
        ft.commitAllowingStateLoss()
        // Set right away, although the commit runs asynchronously, so the next switch hides this
        // fragment.
        currentFragment = fragmentList[pos]
        return true
    }

    /**
     * Each access builds a new fragment. A null or non-BaseFragment route result throws on the
     * cast.
     */
    private val tabOneFragment: BaseFragment<*>
        get() = ARouter.getInstance().build("/app/HomeTabPassFragment").navigation() as BaseFragment<*>

    private val tabTwoFragment: BaseFragment<*>
        get() = ARouter.getInstance().build("/app/HomeTabCommunityFragment").navigation() as BaseFragment<*>

    private val tabThreeFragment: BaseFragment<*>
        get() = ARouter.getInstance().build("/OldProjectModule/WebFragment").withString("webUrl", Constants.H5_HOME_TAB_DYNAMIC_PAGE).navigation() as BaseFragment<*>

    /**
     * Like the other tab getters, this returns a new instance on every access.
     */
    private val tabFourFragment: BaseFragment<*>
        get() = ARouter.getInstance().build("/AccountInfoModule/HomeTabAccountFragment").navigation() as BaseFragment<*>

    /**
     * 初始化并绑定音乐播放服务
     */
    private fun initMusicPlayService() {
        val intent = Intent(this, AudioPlayerService::class.java)
        // Binds only when the link exposes a connection. BIND_AUTO_CREATE starts the service if it
        // is not running.
        IjkAudioPlayServiceLink.mInstance.serviceConnection?.run {
            bindService(intent, this, BIND_AUTO_CREATE)
        }
    }

    /**
     * 更新底部导航的未读数
     */
    private fun updateBtmMenuUnReadCount(pos: Int, count: Int, showUnReadPoint: Boolean = false) {
        mBinding.mHomeBtmTabLayoutView.updateUnReadCount(pos, count, showUnReadPoint)
    }

    /**
     * 处理jpush点击消息跳转
     */
    private fun processJPushMsg() {
        // Tied to the lifecycle scope, so the work is cancelled if the activity is destroyed
        // during the delays.
        lifecycleScope.launch {
            delay(1000)
            val jpushMsgInfo = MMKVUtils.mInstance.decodeString("jpush_click_info")
            try {
                // A parse error or a null result from a missing key fails here and is swallowed by
                // the catch.
                val jPushMessage: JPushMessage = JSON.parseObject(jpushMsgInfo, JPushMessage::class.java)
                // Adds a second 1000 ms wait, so the jump happens about 2 s after initData.
                Handler(Looper.getMainLooper()).postDelayed({
                    jumpPageByNoticeType(jPushMessage.type, jPushMessage.extras ?: "", this@HomePageActivity)
                }, 1000)
            } catch (e: Exception) {
                //解析失败时忽略
            }
            // Removed whatever the parse outcome, so a stored message is handled at most once.
            MMKVUtils.mInstance.removeKey("jpush_click_info")
        }
    }

    /**
     * 处理私信点击消息跳转
     */
    private fun processImPushMsg() {
        val chatId = BaseApplication.getInstance().imNotificationSenderInfo?.first
        val chatName = BaseApplication.getInstance().imNotificationSenderInfo?.second
        // Both the chat id and the chat name must be non-empty. The pair is cleared before posting
        // so the chat opens only once.
        if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(chatName)) {
            BaseApplication.getInstance().imNotificationSenderInfo = null
            Handler(Looper.getMainLooper()).postDelayed({
                val bundle = Bundle()
                bundle.putString("chatId", chatId)
                bundle.putString("chatName", chatName)
                bundle.putInt("chatType", 1)
                openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
            }, 1000)
        }
    }

    private fun processThirdAppJumpArgs() {
        // Nothing happens when no launch arguments are stored. This method does not clear them.
        val uri = BaseApplication.getInstance().thirdAppJumpArgs ?: return
        lifecycleScope.launch {
            delay(1500)
            analyzeThirdAppLaunchArgs(uri)
        }
    }

    /**
     * 注册网络切换监听
     */
    private fun registerNetworkChangeListener() {
        // The callback receives status codes 0 to 3, as handled in onNetworkChangeListener.
        NetworkListener.mInstance.registerNetworkCallback(::onNetworkChangeListener, this)
    }

    /**
     * 网络切换的回调
     */
    private fun onNetworkChangeListener(status: Int) {
        when (status) {
            //网络断开
            0 -> {
                // A disconnect matters only while a download is running.
                if (DownloadingStatus.mInstance.downloading.get().not()) return
                pauseDownload()
                Toaster.show(getResourceString(applicationContext, ResourceR.string.network_change_dialog_no_network))
                Log.e("xiang_download", "=====网络变化——>网络断开")
            }

            //网络重新连接
            1 -> {
                Log.e("xiang_download", "=====网络变化——>网络重新连接")
            }

            //切换到wifi
            2 -> {
                Log.e("xiang_download", "=====网络变化——>网络切换到wifi")
            }

            //切换到移动数据
            3 -> {
                // The time of the last "continue on mobile data" consent. A missing value gives 0,
                // so the 24-hour check fails and the dialog branch runs.
                val useMobileDataToDownloadTime = MMKVUtils.mInstance.decodeLong("use_mobile_data_to_download") ?: 0L
                // 86,400,000 ms is 24 hours. For example, consent 3 hours ago resumes without
                // asking. Note that downloadOrUpdate still does nothing unless the downloading
                // flag is already true.
                if (System.currentTimeMillis() - useMobileDataToDownloadTime < 86400000) { //24小时
                    EventBus.getDefault().post(CommonEvent(DownloadingStatus.mInstance.downloadAlbumId, true))
                    Log.e("xiang_download", "=====网络变化——>网络切换到移动数据--24小时内不提示，继续下载")
                    downloadOrUpdate()
                } else {
                    // The download is paused before the dialog appears. The continue callback
                    // records consent, then sets the flag back to true so that downloadOrUpdate's
                    // guard passes.
                    if (DownloadingStatus.mInstance.downloading.get().not()) return
                    pauseDownload()
                    showNetChangeConfirmDialog(ResourceR.string.network_change_dialog_change_to_mobile) {
                        MMKVUtils.mInstance.encode("use_mobile_data_to_download", System.currentTimeMillis())
                        DownloadingStatus.mInstance.downloading.getAndSet(true)
                        downloadOrUpdate()
                    }
                    Log.e("xiang_download", "=====网络变化——>网络切换到移动数据")
                }
            }
        }
    }


    private fun showNetChangeConfirmDialog(content: Int, callBack: () -> Unit) {
        // With no top activity there is no dialog, so the download stays paused.
        val activity = BaseApplication.getInstance().topActivity() ?: return
        val dialog = SimpleAlertDialog(activity)
        // The dialog is shown first, and its text and buttons are set on the same instance
        // afterwards.
        XPopup.Builder(activity)
            .maxWidth(dialogWidth)
            .asCustom(dialog)
            .show()
        dialog.content(getResourceString(applicationContext, content))
            .btnLeftText(getResourceString(applicationContext, ResourceR.string.network_change_dialog_btn_cancel), ResourceR.drawable.bg_radius18_stroke1_ff9328, ResourceR.color.color_FF9328)
            .btnRightText(getResourceString(applicationContext, ResourceR.string.network_change_dialog_btn_continue), ResourceR.drawable.bg_radius18_ff9328, ResourceR.color.white)
            .btnLeftClickListener {
            }
            .btnRightClickListener {
                // Only the right button resumes the download. The left listener runs no action, so
                // the download stays paused.
                callBack.invoke()
            }
    }

    /**
     *  下载
     */
    private fun downloadOrUpdate() {
        // Returns at once unless the shared downloading flag is true.
        if (DownloadingStatus.mInstance.downloading.get().not()) return
        val albumId = DownloadingStatus.mInstance.downloadAlbumId
        val albumName = DownloadingStatus.mInstance.downloadAlbumName
        DownloadingStatus.mInstance.downloading.getAndSet(true)
        DownloadingStatus.mInstance.downloadAlbumId = albumId
        DownloadingStatus.mInstance.downloadAlbumName = albumName
        // Starts the album download through LogicRouter, keyed only by the album id.
        LogicRouter.asynExecute("离线模式-专辑及歌曲文件下载", mapOf("albumId" to albumId))
    }

    /**
     *  暂停下载
     */
    private fun pauseDownload() {
        // The guard makes repeated pauses no-ops once the flag is false.
        if (DownloadingStatus.mInstance.downloading.get().not()) return
        //下载状态
        DownloadingStatus.mInstance.downloading.getAndSet(false)
        EventBus.getDefault().post(CommonEvent(DownloadingStatus.mInstance.downloadAlbumId, true))
        //发送web事件更新下载进度
        Handler(Looper.getMainLooper()).postDelayed({
            // After 300 ms, reports the progress with download status 2 to the web layer.
            offlineGetDownloadProgress(DownloadingStatus.mInstance.downloadAlbumId, 2)
        }, 300)
    }

    /**
     * 获取下载进度
     */
    private fun offlineGetDownloadProgress(albumId: String, downloadStatus: Int) {
        LogicRouter.asynExecute("查询当前离线专辑下载进度", mapOf("albumId" to albumId)) {
            // Any other result type is ignored.
            val info = it.data as? OfflineCallBackInfo ?: return@asynExecute
            val totalCount = info.toDoDownloadImgCount + info.toDoDownloadMusicCount
            val downloadCount = info.hasDownloadImgCount + info.hasDownloadMusicCount
            // Example: 3 of 10 images and 5 of 10 songs give 8/20, so 40.0. A zero total is float
            // division, which yields NaN instead of throwing.
            val progress = 100f * downloadCount / totalCount
            val jsonObject = JSONObject()
            jsonObject.put("downloadStatus", downloadStatus)
            jsonObject.put("progress", progress)
            // The progress reaches the page as a javascript: call that this activity's own
            // EventBus subscribers pick up, carrying the JSON as a quoted string.
            EventBus.getDefault().post(JSInterfaceEvent("load_web_function", "javascript:getDownload('$jsonObject')"))
            Log.e("web_log", "=====获取下载进度：$it")
            Log.d("web_log", "=====下载进度明细：图片:${info.hasDownloadImgCount}/${info.toDoDownloadImgCount},歌曲:${info.hasDownloadMusicCount}/${info.toDoDownloadMusicCount}")
        }
    }

}
