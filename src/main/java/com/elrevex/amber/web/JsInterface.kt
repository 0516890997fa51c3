/*
 * Connects a web page's script to the native app: each @JavascriptInterface method is a call the
 * page can make. Each call either returns Gson-serialized data, opens a screen through the router
 * helpers, posts a JSInterfaceEvent on the default EventBus for a subscriber elsewhere, or hands
 * off to one of the nullable listener fields set by the hosting code. Activities are looked up
 * through BaseApplication's topActivity at the moment of each call. View changes are posted to the
 * main looper because bridge calls arrive on a WebView background thread. Payment and share calls
 * first check that WeChat or Alipay is installed and stop early if it is not.
 */
package com.elrevex.amber.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.elrevex.amber.entity.MusicInputEntity
import com.elrevex.minemodule.download.room.DownLoadFileInfo
import com.elrevex.resourcelib.entity.AmberByUserId
import com.elrevex.resourcelib.entity.ArtistLatestPriceEntity
import com.elrevex.resourcelib.entity.DoMaterialEntity
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.isAliPayInstalled
import com.elrevex.resourcelib.utils.isWeChatInstalled
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.commonlibrary.base.BaseApplication
import storage.CacheDirUtils
import tracker.AnalyticsTracker
import dialog.BBSInputChatDialog
import share.WechatShareInfo
import router.RouterHelper
import util.ArouterNavigator
import util.ImageUrlHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URLDecoder
import java.util.Locale
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * The only state here is the listener fields. Every bridge method reads them when it is called, so
 * a listener assigned or replaced later applies to every later call.
 */
class JsInterface {

    /**
     * Invoked by close() after its two messages have been sent. While this is unset, close() does
     * nothing beyond sending those messages.
     */
    interface CloseListener {
        fun close()
    }

    /**
     * openAlbum forwards to openAlbum2, and openAlbumAndClose forwards to openAlbumAndClose2, each
     * with the page's arguments unchanged.
     */
    interface OpenAlbumListener {
        fun openAlbum2(id: String)
        fun openAlbumAndClose2(id: String, id2: Int)
    }

    interface OpenMyBuyPageListener {
        fun open()
    }

    interface OpenArtistOwnListener {
        fun openArtistOwn2(id: String, activeId: String, cardId: String)
    }

    interface OpenAmberListener {
        fun openAmber2(id: String, id2: String, id3: String, id4: String)
    }

    interface OpenMaterialListener {
        fun openMaterial2(id: String, id2: String, id3: String)
    }

    interface OpenWXServiceListener {
        fun openWXService2()
    }

    /**
     * Receives the raw pay string from openWXPay, and only after the WeChat check has passed and
     * set_tag has been posted.
     */
    interface WxPayListener {
        fun open(pay: String?)
    }

    interface WxPayCardListener {
        fun open(path: String?)
    }

    interface AliPayListener {
        fun open(pay: String?)
    }

    interface AliPayForSubscribeListener {
        fun open(pay: String?)
    }

    /**
     * Serves as the type of two separate fields: aliPayForSellListener, read by
     * openAlipayPayForSell, and aliPayForCardListener, read by openAlipayPayForCard.
     */
    interface AliPayForCardListener {
        fun open(pay: String?)
    }

    /**
     * Receives the page's share payload unchanged from share(), which calls it only when WeChat is
     * installed.
     */
    interface ShareListener {
        fun share2(entity: String?)
    }

    /**
     * Each bridge method copies its field into a local before the safe call, so a single read
     * decides both the null check and the call, even if the field is reassigned in between.
     */
    var closeListener: CloseListener? = null

    var openAlbumListener: OpenAlbumListener? = null

    var openMyBuyPageListener: OpenMyBuyPageListener? = null

    var openArtistOwnListener: OpenArtistOwnListener? = null

    var openAmberListener: OpenAmberListener? = null

    var openMaterialListener: OpenMaterialListener? = null

    var openWXServiceListener: OpenWXServiceListener? = null

    var wxPayListener: WxPayListener? = null

    var wxPayForCardListener: WxPayCardListener? = null

    var aliPayListener: AliPayListener? = null

    /**
     * Shares the AliPayForCardListener interface with aliPayForCardListener, but it is a distinct
     * slot that only openAlipayPayForSell reads.
     */
    var aliPayForSellListener: AliPayForCardListener? = null

    var aliPayForCardListener: AliPayForCardListener? = null

    var shareListener: ShareListener? = null

    var aliPayForSubscribeListener: AliPayForSubscribeListener? = null

    @JavascriptInterface
    fun back() {
        // Messages 11 and 1 are sent before the top-activity lookup, so they go out even when no
        // activity is on top. After that, whatever activity is currently on top is finished.
        sendMessage(11)
        sendMessage(1)
        val topActivity =
            BaseApplication.holder.instance.topActivity ?: return
        topActivity.finish()
    }

    @JavascriptInterface
    fun close(isRefresh: Boolean) {
        // Sends the same two messages in the same order as back(), then leaves the rest to
        // closeListener instead of finishing an activity itself.
        sendMessage(11)
        sendMessage(1)
        val closeListener = this.closeListener
        closeListener?.close()
    }

    @JavascriptInterface
    fun getData(): String {
        // When UserUtils has no entity, Gson serializes null as the JSON literal null. The page
        // then receives the four-character string "null", not an empty string. The three getters
        // below follow the same rule.
        val entity: AmberByUserId? = UserUtils.getAmberByUserId()
        return Gson().toJson(entity)
    }

    @JavascriptInterface
    fun getMaterialData(): String {
        val entity: DoMaterialEntity? = UserUtils.getDoMaterial()
        return Gson().toJson(entity)
    }

    @JavascriptInterface
    fun getAuctionData(): String {
        val entity: ArtistLatestPriceEntity? = UserUtils.getArtistLatestPrice()
        return Gson().toJson(entity)
    }

    @JavascriptInterface
    fun getUserInfo(): String {
        val entity: LoginInfo? = UserUtils.getLoginInfo()
        return Gson().toJson(entity)
    }

    @JavascriptInterface
    fun jumpToCreatorInfoPage(userID: String) {
        val bundle = Bundle()
        bundle.putString("queryUserID", userID)
        ArouterNavigator.navigate("/ArtistModule/ArtistInfoPageActivity", bundle)
    }

    @JavascriptInterface
    fun toSearch() {
        ArouterNavigator.navigate("/ArtistModule/HotSearchActivity")
    }

    @JavascriptInterface
    fun jumpToChatPage(userID: String, nickName: String) {
        // Both values travel as one string joined by "+++". For example, userID 42 and nickName
        // Ann give "42+++Ann", so the open_chat_page subscriber has to split on that separator.
        EventBus.getDefault().post(JSInterfaceEvent("open_chat_page", "$userID+++$nickName"))
    }

    @JavascriptInterface
    fun jumpToPrizeList() {
        RouterHelper.getInstance().build("/MineModule/MineMyExchangeActivity")
            .navigation()
    }

    @JavascriptInterface
    fun jumpToRecommendAccount() {
        ArouterNavigator.navigate("/MineModule/RecommendAccountActivity")
    }

    @JavascriptInterface
    fun openAlbumAndClose(id: String, id2: Int) {
        // Does nothing when openAlbumListener is unset. The same holds for every
        // listener-forwarding method below.
        val openAlbumListener = this.openAlbumListener
        openAlbumListener?.openAlbumAndClose2(id, id2)
    }

    @JavascriptInterface
    fun openAlbum(id: String) {
        val openAlbumListener = this.openAlbumListener
        openAlbumListener?.openAlbum2(id)
    }

    @JavascriptInterface
    fun openMyBuyPage() {
        val openMyBuyPageListener = this.openMyBuyPageListener
        openMyBuyPageListener?.open()
    }

    @JavascriptInterface
    fun openArtistOwn(id: String, id2: String, id3: String) {
        val openArtistOwnListener = this.openArtistOwnListener
        openArtistOwnListener?.openArtistOwn2(id, id2, id3)
    }

    @JavascriptInterface
    fun openAmber(id: String, id2: String, id3: String, id4: String) {
        val openAmberListener = this.openAmberListener
        openAmberListener?.openAmber2(id, id2, id3, id4)
    }

    @JavascriptInterface
    fun openMaterial(id: String, id2: String, id3: String) {
        val openMaterialListener = this.openMaterialListener
        openMaterialListener?.openMaterial2(id, id2, id3)
    }

    @JavascriptInterface
    fun openWXService() {
        val openWXServiceListener = this.openWXServiceListener
        openWXServiceListener?.openWXService2()
    }

    @JavascriptInterface
    fun showBBSChatView(b: Boolean) {
        // The dialog needs an AppCompatActivity for its supportFragmentManager. With any other top
        // activity, or none, the call does nothing. The flag b is handed to the dialog constructor
        // and not read here.
        val topActivity =
            BaseApplication.holder.instance.topActivity ?: return
        if (topActivity is AppCompatActivity) {
            BBSInputChatDialog(topActivity, b).also { bbsInputChatDialog ->
                bbsInputChatDialog.show(topActivity.supportFragmentManager, "h5_use")
                // On send, the dialog is dismissed first. The text is then posted as an
                // h5_bbs_send_msg event with type 1 through sendTextMsgContent.
                bbsInputChatDialog.setOnSendListener { msg ->
                    bbsInputChatDialog.dismiss()
                    this.sendTextMsgContent(1, msg)
                }
                bbsInputChatDialog.setOnCloseListener { bbsInputChatDialog.dismiss() }
            }
        }
    }

    @JavascriptInterface
    fun openH5Gallery(imgList: Array<String>?, index: Int, seeAll: Boolean, encryptIndex: Int) {
        // A null or empty array does nothing. Thumbnails are built on the thread pool, one per
        // source URL in the same order, so imgIndex picks the same picture in both lists. The
        // navigation is also issued from that pool thread.
        if (imgList != null && imgList.isNotEmpty()) {
            // an index past the end falls back to the first image
            val imgIndex = if (index >= imgList.size) 0 else index
            ThreadPollUtils.instance.execute {
                val thumbnailImgList = ArrayList<String>()
                for (img in imgList) {
                    thumbnailImgList.add(ImageUrlHelper.getThumbnailUrl(img))
                }
                val bundle = Bundle()
                bundle.putStringArrayList("imgList", ArrayList(imgList.asList()))
                bundle.putStringArrayList("thumbnailImgList", thumbnailImgList)
                bundle.putInt("imgIndex", imgIndex)
                bundle.putBoolean("seeAll", seeAll)
                bundle.putInt("encryptIndex", encryptIndex)
                RouterHelper.getInstance().build("/app/H5GalleryActivity")
                    .withBundle(bundle)
                    .navigation()
            }
        }
    }

    @JavascriptInterface
    fun openHomePageActivity() {
        // Always opens page 0. The overload below passes the page number the caller chooses under
        // the same default_page key.
        val bundle = Bundle()
        bundle.putInt("default_page", 0)
        RouterHelper.getInstance().build("/app/HomePageActivity")
            .withBundle(bundle)
            .navigation()
    }

    @JavascriptInterface
    fun openHomePageActivity(page: Int) {
        val bundle = Bundle()
        bundle.putInt("default_page", page)
        RouterHelper.getInstance().build("/app/HomePageActivity")
            .withBundle(bundle)
            .navigation()
    }

    @JavascriptInterface
    fun openAskToBuyPage(amberID: String, collectionId: String, collectionName: String, isEntrust: Int) {
        val bundle = Bundle()
        bundle.putString("mId", amberID)
        bundle.putString("collectionId", collectionId)
        bundle.putString("collectionName", collectionName)
        bundle.putInt("isEntrust", isEntrust)
        RouterHelper.getInstance().build("/ArtistModule/ArtistPurchaseRecordActivity")
            .withBundle(bundle)
            .navigation()
    }

    @JavascriptInterface
    fun openManagePage(id: String) {
        val bundle = Bundle()
        bundle.putString("id", id)
        ArouterNavigator.open("/CreatorModule/ManageActivity", bundle)
    }

    @JavascriptInterface
    fun openNewWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        RouterHelper.getInstance().build("/app/WebActivity")
            .withBundle(bundle)
            .navigation()
    }

    @JavascriptInterface
    fun openWithDrawActivity(amount: String, type: String) {
        val bundle = Bundle()
        bundle.putString("notExchangeRmb", amount)
        bundle.putString("type", type)
        val path = "/MineModule/WithDrawActivity"
        ArouterNavigator.open(path, bundle)
    }

    @JavascriptInterface
    fun openPwdSetPage() {
        RouterHelper.getInstance().build("/MineModule/TradePwdManagerActivity")
            .navigation()
    }

    @JavascriptInterface
    fun openForgotPwdPage() {
        RouterHelper.getInstance().build("/MineModule/ForgotPasswordActivity")
            .navigation()
    }

    @JavascriptInterface
    fun openSubscribeActivity() {
        val path = "/CreatorModule/SubscribeAccountActivity"
        ArouterNavigator.open(path)
    }

    @JavascriptInterface
    fun openSpreadAccountActivity() {
        val path = "/CreatorModule/SpreadAccountActivity"
        ArouterNavigator.open(path)
    }

    @JavascriptInterface
    fun openRecommendEarnActivity() {
        val path = "/MineModule/MineSpeedScoreActivity"
        ArouterNavigator.open(path)
    }

    @JavascriptInterface
    fun openShareEarnActivity() {
        val path = "/MineModule/ShareEarnActivity"
        ArouterNavigator.open(path)
    }

    @JavascriptInterface
    fun openDynamicDetail(dynamicID: String) {
        val bundle = Bundle()
        bundle.putString("dynamicID", dynamicID)
        ArouterNavigator.navigate("/ArtistModule/DynamicDetailActivity", bundle)
    }

    @JavascriptInterface
    fun jumpToMusicAlbum(json: String) {
        // Gson parses the JSON into MusicInputEntity, and only two fields are forwarded:
        // share_url_user_uuid as shareUrlUserUuid, and albumId. Malformed JSON makes Gson throw
        // before any navigation happens.
        val entity = Gson().fromJson<MusicInputEntity>(json, MusicInputEntity::class.java)
        val bundle = Bundle()
        bundle.putString("shareUrlUserUuid", entity.share_url_user_uuid)
        Log.d("----------", entity.share_url_user_uuid + "==" + entity.albumId)
        bundle.putString("albumId", entity.albumId)
        ArouterNavigator.navigate("/MusicPlayerModule/SpecialActivity", bundle)
    }

    @JavascriptInterface
    fun jumpToMyPassPage() {
        // Opens home page 3 first. Message 24 is then sent on the main looper 150 ms later, so it
        // always follows the navigation request instead of running inside this bridge call.
        openHomePageActivity(3)
        Handler(Looper.getMainLooper()).postDelayed({ sendMessage(24) }, 150)
    }

    @JavascriptInterface
    fun scanCode(jsonStr: String) {
        val bundle = Bundle()
        bundle.putString("jsonStr", jsonStr)
        ArouterNavigator.navigate("/CreatorModule/ScanActivity", bundle)
    }

    @JavascriptInterface
    fun jumpToMusicPlayer(json: String) {
        val wechatShareInfo = WechatShareInfo(json)
        // optString falls back to an empty string, so a payload missing compositionId or amberId
        // still navigates with "" in that slot. position is always 0.
        val str = wechatShareInfo.optString("compositionId", "")
        val encodeTo = wechatShareInfo.optString("amberId", "")
        val bundle = Bundle()
        bundle.putString("compositionId", str)
        bundle.putInt("position", 0)
        bundle.putString("amberId", encodeTo)
        ArouterNavigator.navigate("/MusicPlayerModule/MusicPlayerActivity", bundle)
    }

    @JavascriptInterface
    fun openPhoneAlbum(type: String) {
        // Only posts h5_open_photo_album with the type. Opening the picker is left to whoever
        // subscribes to that event.
        EventBus.getDefault().post(JSInterfaceEvent("h5_open_photo_album", type))
    }

    @JavascriptInterface
    fun share(entity: String) {
        val application: BaseApplication = BaseApplication.holder.instance
        // Without WeChat, a toast asks the user to install it and shareListener is never read. The
        // page gets no callback in that case.
        if (!isWeChatInstalled(application)) {
            ToastUtils.showToast(application.applicationContext, "请安装微信app")
            return
        }
        val shareListener = this.shareListener
        shareListener?.share2(entity)
    }

    @JavascriptInterface
    fun openAlipayPay(pay: String) {
        val application: BaseApplication = BaseApplication.holder.instance
        // The same Alipay gate is repeated in all four Alipay entry points. If the app is missing,
        // a toast is shown and the method returns before any listener is read. Otherwise the pay
        // string reaches the listener unchanged.
        if (!isAliPayInstalled(application)) {
            ToastUtils.showToast(application.applicationContext, "请安装支付宝app")
            return
        }
        val aliPayListener = this.aliPayListener
        aliPayListener?.open(pay)
    }

    @JavascriptInterface
    fun openAlipayPayForSell(pay: String) {
        val application: BaseApplication = BaseApplication.holder.instance
        if (!isAliPayInstalled(application)) {
            ToastUtils.showToast(application.applicationContext, "请安装支付宝app")
            return
        }
        val aliPayListener = this.aliPayForSellListener
        aliPayListener?.open(pay)
    }

    @JavascriptInterface
    fun openAlipayPayForSubscribe(pay: String) {
        Log.d("------------", "openAlipayPayForSubscribe")
        val application: BaseApplication = BaseApplication.holder.instance
        if (!isAliPayInstalled(application)) {
            ToastUtils.showToast(application.applicationContext, "请安装支付宝app")
            return
        }
        val aliPayListener = this.aliPayForSubscribeListener
        aliPayListener?.open(pay)
    }

    @JavascriptInterface
    fun openAlipayPayForCard(pay: String) {
        val application: BaseApplication = BaseApplication.holder.instance
        if (!isAliPayInstalled(application)) {
            ToastUtils.showToast(application.applicationContext, "请安装支付宝app")
            return
        }
        val aliPayForCardListener = this.aliPayForCardListener
        aliPayForCardListener?.open(pay)
    }

    @JavascriptInterface
    fun openWXPay(pay: String) {
        val application: BaseApplication = BaseApplication.holder.instance
        if (!isWeChatInstalled(application)) {
            ToastUtils.showToast(application.applicationContext, "请安装微信app")
            return
        }
        // set_tag is posted before the listener is read, so subscribers see it even when
        // wxPayListener is unset. Without WeChat, neither the event nor the listener call happens.
        EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
        val wxPayListener = this.wxPayListener
        wxPayListener?.open(pay)
    }

    @JavascriptInterface
    fun openWXPayForCard(path: String) {
        Log.d("---------", "openWXPayForCard")
        val application: BaseApplication = BaseApplication.holder.instance
        if (!isWeChatInstalled(application)) {
            ToastUtils.showToast(application.applicationContext, "请安装微信app")
            return
        }
        // Follows the same order as openWXPay, but the payload is a path and it goes to
        // wxPayForCardListener.
        EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
        val wxPayForCardListener = this.wxPayForCardListener
        wxPayForCardListener?.open(path)
    }

    @JavascriptInterface
    fun openWeChatAppletPageForPay(path: String) {
        val application = BaseApplication.holder.instance
        // Unlike the other WeChat checks, a missing app is reported as a pay_ok event carrying
        // noWechat instead of a toast. Otherwise set_tag is posted before the mini program is
        // launched.
        if (!isWeChatInstalled(application)) {
            EventBus.getDefault().post(JSInterfaceEvent("pay_ok", "noWechat"))
            return
        }
        EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
        // Decodes the URL-encoded path as UTF-8; for example, "pages%2Fpay%3Fid%3D1" becomes
        // "pages/pay?id=1". URLDecoder also turns '+' into a space, and it throws
        // IllegalArgumentException on a malformed % sequence.
        val decode = URLDecoder.decode(path, "UTF-8")
        MiniProgramLauncher.launch(application, decode)
    }

    @JavascriptInterface
    fun getStatusHeight(): Int {
        val application = BaseApplication.holder.instance
        // The status bar height is read in pixels and converted to dp by DisplayUtils before it is
        // returned to the page.
        return DisplayUtils.convertPx2Dp(
            application,
            DisplayUtils.getStatusHeight(application)
        )
    }

    @JavascriptInterface
    fun getNavigationBarHeight(): Int {
        val application = BaseApplication.holder.instance
        // With no top activity, the height stays 0 px. The page then receives the dp conversion of
        // 0.
        var c = 0
        val topActivity: Activity? = BaseApplication.holder.instance.topActivity
        if (topActivity != null) {
            c = DisplayUtils.getNavigationBarHeight(topActivity)
        }
        return DisplayUtils.convertPx2Dp(application, c)
    }

    @JavascriptInterface
    fun setTitleLayoutVisible(visible: Boolean) {
        val topActivity =
            BaseApplication.holder.instance.topActivity ?: return
        // Acts only when the top activity is a WebActivity. The toolbar change is posted to the
        // main looper because bridge methods run on a WebView background thread.
        // onPlaceholderAction runs after the toolbar change.
        if (topActivity is WebActivity) {
            Handler(Looper.getMainLooper()).post {
                topActivity.setToolbarVisible(visible)
                topActivity.onPlaceholderAction()
            }
        }
    }

    @JavascriptInterface
    fun setStatusBarStyle(
        useStyle: Boolean,
        statusColor: String = "#FFFFFF",
        enabled: Boolean = true
    ) {
        val topActivity =
            BaseApplication.holder.instance.topActivity ?: return
        if (topActivity !is WebActivity) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as
            // "#GGGGGG". The catch keeps that exception inside the posted runnable, and
            // onPlaceholderAction is skipped in that case.
            try {
                if (useStyle) {
                    topActivity.setStatusBarDarkFont(enabled)
                } else {
                    topActivity.setStatusBarColor(Color.parseColor(statusColor))
                }
                topActivity.onPlaceholderAction()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getShareImg(
        url: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // With no top activity there is no context for Glide, so the failure lambda gets the
        // share-error message and no load starts.
        val activity = BaseApplication.holder.instance.topActivity
        if (activity == null) {
            onFailure("分享错误！")
            return
        }
        // The listener is typed on File, so a successful load delivers a local file. That file's
        // path is handed to zipFile, and its result is passed through to onSuccess or onFailure.
        Glide.with(activity).h().M0(url).F0(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean,
            ): Boolean {
                onFailure("图片下载失败！")
                // Returning false in these callbacks leaves Glide's own target handling in place.
                // The outcome is reported to the caller only through the lambdas.
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                // A null file is treated like a failed download and gets the same message.
                if (resource == null) {
                    onFailure("图片下载失败！")
                    return false
                }
                zipFile(resource.absolutePath, onSuccess = { onSuccess(it) }) {
                    onFailure(it)
                }
                return false
            }

        }).P0()
    }

    private fun sendTextMsgContent(
        type: Int,
        msg: String,
    ) {
        // Builds a WechatShareInfo that holds type and content, and posts its string form under
        // h5_bbs_send_msg. The only caller shown is showBBSChatView, which passes type 1.
        val wechatShareInfo = WechatShareInfo()
        wechatShareInfo.putInt("type", type)
        wechatShareInfo.putString("content", msg)
        EventBus.getDefault().post(
            JSInterfaceEvent(
                "h5_bbs_send_msg",
                wechatShareInfo.toString()
            )
        )
    }

    @JavascriptInterface
    fun chooseShippingAddress() {
        // The page gets nothing back from this call. Any address result has to come from the
        // subscriber of choose_address_to_web_page.
        EventBus.getDefault().post(JSInterfaceEvent("choose_address_to_web_page"))
    }

    private fun zipFile(
        path: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // Runs Luban on the image at path, using the application context and CacheDirUtils' cache
        // directory. The listener below turns Luban's outcome into the caller's two lambdas.
        val instance = BaseApplication.holder.instance
        Luban.with(instance)
            .l(path)
            .i(128)
            .n(CacheDirUtils.getCacheDirPath(instance))
            // only non-empty, non-GIF paths are compressed
            .h { !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(compressFile: File?) {
                    Log.e("xiang", "压缩前路径：$path")
                    Log.e("xiang", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("xiang", "压缩后文件大小：${compressFile?.length()}")
                    // A null compressFile reaches onSuccess as "", so callers have to treat an
                    // empty path as no file.
                    onSuccess(compressFile?.absolutePath ?: "")
                }

                override fun onError(e: Throwable) {
                    // The Throwable is dropped, and callers only ever see this fixed message.
                    onFailure("图片处理失败！")
                }
            })
            .j()
    }

    @JavascriptInterface
    fun shareWebPageToWeChat(json: String) {
        // Passes the page's JSON through unchanged. Parsing and the actual WeChat share are left
        // to the share_web_page_to_we_chat subscriber.
        EventBus.getDefault().post(JSInterfaceEvent("share_web_page_to_we_chat", json))
    }

    @JavascriptInterface
    fun shareMinProgramToWeChat(json: String) {
        val application = BaseApplication.holder.instance
        // Without WeChat, this posts the same pay_ok/noWechat event as openWeChatAppletPageForPay.
        if (!isWeChatInstalled(application)) {
            EventBus.getDefault().post(JSInterfaceEvent("pay_ok", "noWechat"))
            return
        }
        // Round-tripping through ShareImgInfo with Gson drops any field that ShareImgInfo does not
        // declare. Only the declared fields reach share_minprogram_operate.
        val fromJson = Gson().fromJson<ShareImgInfo>(json, ShareImgInfo::class.java)
        EventBus.getDefault().post(
            JSInterfaceEvent(
                "share_minprogram_operate",
                Gson().toJson(fromJson)
            )
        )
    }

    @JavascriptInterface
    fun showShareListDialog(shareInfo: String) {
        EventBus.getDefault().post(JSInterfaceEvent("show_share_list_dialog", shareInfo))

    }

    /*****************断点下载*****************/

    @JavascriptInterface
    fun treasureDownloadForStart(userID: String, item: String) {
        // Start is the only download call sent through the thread pool. Pause, continue and cancel
        // call AnalyticsTracker directly on the calling thread. All four use the same tag and
        // ignore the result.
        ThreadPollUtils.instance.execute {
            AnalyticsTracker.call(
                tag = "文件下载-断点下载",
                data = mapOf("downloadInfo" to item, "userID" to userID),
                onResult = {}
            )
        }
    }

    @JavascriptInterface
    fun treasureDownloadForPause(userID: String, url: String) {
        // Pause and continue differ only in the isPaused value. The task is identified by userID
        // together with downloadUrl.
        AnalyticsTracker.call(
            tag = "文件下载-断点下载",
            data = mapOf("isPaused" to true, "userID" to userID, "downloadUrl" to url),
            onResult = {}
        )
    }

    @JavascriptInterface
    fun treasureDownloadForContinue(userID: String, url: String) {
        AnalyticsTracker.call(
            tag = "文件下载-断点下载",
            data = mapOf("isPaused" to false, "userID" to userID, "downloadUrl" to url),
            onResult = {}
        )
    }

    @JavascriptInterface
    fun treasureDownloadForCancel(userID: String, url: String) {
        AnalyticsTracker.call(
            tag = "文件下载-断点下载",
            data = mapOf("isCanceled" to true, "userID" to userID, "downloadUrl" to url),
            onResult = {}
        )
    }

    @JavascriptInterface
    fun treasureDownloadForQuery(userID: String) {
        // The answer comes back asynchronously through EventBus rather than as a return value. A
        // success posts download_get_local_list with the list as JSON; anything else posts
        // download_error_callback.
        AnalyticsTracker.call(
            tag = "文件下载-获取文件下载任务列表",
            data = mapOf("userID" to userID),
            onResult = {
                if (it.isSuccess()) {
                    try {
                        // The cast checks only that data is a List. A non-list throws
                        // ClassCastException, which is caught below and reported with the fixed
                        // failure message.
                        val ret = ArrayList<DownLoadFileInfo>(it.data as List<DownLoadFileInfo>)
                        Gson().toJson(ret)
                        EventBus.getDefault().post(
                            JSInterfaceEvent(
                                eventKey = "download_get_local_list",
                                jsonStr = Gson().toJson(ret),
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        EventBus.getDefault().post(
                            JSInterfaceEvent(
                                eventKey = "download_error_callback",
                                jsonStr = "获取下载任务失败！",
                            )
                        )
                    }

                } else {
                    // On a failed result, the message is data.toString(), so null data arrives as
                    // the string "null".
                    EventBus.getDefault().post(
                        JSInterfaceEvent(
                            eventKey = "download_error_callback",
                            jsonStr = it.data.toString(),
                        )
                    )
                }
            }
        )
    }

    @JavascriptInterface
    fun treasureDownloadForOpenFile() {
        // Starts a MAIN intent with the APP_GALLERY category from the application context.
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
        // context. If no app handles the category, startActivity throws ActivityNotFoundException.
        val intent = Intent()
        intent.action = "android.intent.action.MAIN"
        intent.addCategory("android.intent.category.APP_GALLERY")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApplication.holder.instance.startActivity(intent)
    }

    /**
     * Returns true on every read. Nothing in this class reads it.
     */
    val isOpenInNative: Boolean
        get() = true

}
