/*
 * Hosts a web page in a WebView and connects it to native features. Calls from the page come in
 * two ways: through the JsInterface registered under the name "android", or as JSInterfaceEvent
 * messages on EventBus. They are routed to view-model requests, payment, sharing dialogs, chat,
 * address selection or DLNA casting. Results go back to the page as "javascript:" URLs or
 * evaluateJavascript calls. Two view models publish LiveData that initData and initDataAfter
 * observe, and most share flows build a fresh CommonShareDialog whose poster receives its QR
 * bitmap from createQrImgCodeObs. State shared between calls includes filePathCallback and
 * acceptTypes for picking files, platform for WeChat, addressInfo for the chosen address and
 * isStarWeChatPay for detecting the return from payment.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import androidx.lifecycle.ViewModelProvider
import com.elrevex.dlnamodule.DLNAOperator
import com.elrevex.dlnamodule.service.DLNAPlayListener
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.luck.picture.lib.style.PictureSelectorStyle
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.dialog.share.EditShareDialog
import com.valmelio.businessmudule.dialog.share.onBtnShareToMinProgramClickListener
import com.valmelio.businessmudule.dialog.share.onBtnShareToWXCircleClickListener
import com.valmelio.businessmudule.dialog.share.onBtnShareToWXFriendClickListener
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openLinkInBrowser
import com.valmelio.businessmudule.utils.shareMinProgram
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.AndroidBug5497Workaround
import com.valmelio.resourcelib.utils.getCurrentAppLanguage
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.registry.Registry
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.entity.AppCreateOrder
import com.elrevex.oldprojectmodule.entity.AppPayEagerOrder
import com.elrevex.oldprojectmodule.entity.CreateOrder
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.JsonMap
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.File
import com.google.gson.JsonObject
import com.luck.picture.lib.utils.DoubleUtils
import com.valmelio.resourcelib.base.BaseApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import com.elrevex.oldprojectmodule.databinding.AppSharePosterLayoutBinding
import com.luck.picture.lib.config.SelectMimeType
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.businessmudule.dialog.CustomEditTextBottomPopup
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.SoftKeyboardStateHelper
import com.valmelio.resourcelib.utils.copyToClipBoard
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import kotlin.Pair
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.elrevex.oldprojectmodule.databinding.DialogTypeBuyPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeInviteSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.businessmudule.dialog.share.onEditPosterTextListener
import com.valmelio.resourcelib.ext.addUrlZipParams
import kotlinx.coroutines.launch
import com.elrevex.oldprojectmodule.databinding.DialogSharePacketBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeFcPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeLivePassSharePosterBinding
import com.valmelio.resourcelib.ext.loadImage
import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import android.view.inputmethod.InputMethodManager
import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import com.elrevex.oldprojectmodule.databinding.DialogSharePosterForPassDetailBinding
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.businessmudule.wechat.PlatformResp
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

/**
 * Registered under the router path "/OldProjectModule/WebActivity", the same path
 * shouldOverrideUrlLoading uses to open AR pages in a new instance of this activity. The class
 * implements PlatformActionListener so it can be passed to WeChat().setPlatFormActionListener, but
 * the three callbacks near the end of the class have empty bodies.
 */
@Route(path = "/OldProjectModule/WebActivity")
class WebActivity : BaseActivity<AppActivityWebBinding>(), PlatformActionListener {


    /**
     * Single CommonShareDialog created in initView and reused by showH5ShareDialog,
     * onShareItemClickListener, shareOperate and createPosterOperate. Its item list is cleared and
     * rebuilt every time the dialog is shown. The labels of its items, such as "生成海报" versus "下载"
     * in slot 2, decide which share path runs.
     */
    private var shareDiaolog: CommonShareDialog? = null
    /**
     * Points at the most recent EditShareDialog opened by showEditAbleDialog. The createQrCodeObs
     * and machineForCheckTextObs observers write into whatever this field holds, so only the
     * latest edit dialog receives QR codes and checked share text.
     */
    private var shareDialog: EditShareDialog? = null
    /**
     * Holds the ShareImgInfo last passed to downlaodImg, recorded before the two-image download is
     * requested.
     */
    private var shareTwoImgParams: ShareImgInfo? = null
    /**
     * Start URL taken from the "webUrl" intent extra, or "" when the extra is missing. onCreate
     * may rewrite it with a language segment. initView, initDataAfter and originUrl all read the
     * rewritten value.
     */
    private var mUrl: String = ""
    /**
     * Copy of mUrl taken in initDataAfter. onBackPressed compares it with currentWebUrl to decide
     * between history navigation and finishing, and onStart skips its videoPlay call while it is
     * still empty.
     */
    private var originUrl: String = ""
    /**
     * Written only by shouldOverrideUrlLoading when it loads a URL inside this WebView itself.
     * Until that first happens, it stays "" and differs from originUrl, so onBackPressed tries
     * WebView history first.
     */
    private var currentWebUrl: String = ""
    /**
     * View handed over by onShowCustomView, usually the page's full-screen video. onHideCustomView
     * detaches it but keeps the reference. For this reason onPause checks the view's parent rather
     * than this field being null.
     */
    private var fullScreenView: View? = null
    /**
     * Taken from the optional "canShowLoading" intent extra in initDataAfter, defaulting to false.
     */
    private var canShowLoading = false
    /**
     * Set by the "set_tag" event, which each payment observer posts 2 seconds after sending a pay
     * request. It is cleared by "rm_tag", or by onResume after onResume has told the page that
     * payment completed.
     */
    private var isStarWeChatPay = false
    /**
     * URL prefix of AR pages. URLs starting with it are kept in the app instead of going to the
     * external browser, show the AR title bar, and are opened in a new WebActivity with the
     * "arMode" extra set.
     */
    private var miZhiUrl = "https://www.kivicube.com/"

    /**
     * Lazily created on first use and scoped to this activity, so it survives configuration
     * changes. Internal visibility lets other classes in the module reach it.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[ArtistDetailViewModel::class.java] }
    /**
     * Second activity-scoped view model. It carries most web-side requests: share info, QR codes,
     * orders, addresses, IM login and mini program images.
     */
    internal val viewModelForWebView by lazy { ViewModelProvider(this)[WebViewViewModel::class.java] }
    /**
     * Turns DLNA casting callbacks into calls on the page. It is registered with DLNAOperator on
     * the "dlna_for_connect" event, and unregistered on "dlna_for_exit" and in onDestroy.
     * Callbacks other than the media-set, connect and status ones only write logs.
     */
    private val dlnaPlayListener = object : DLNAPlayListener {
        override fun onMediaSetSuccess(
            invocation: ActionInvocation<out Service<*, *>>?,
            onMediaSetSuccess: String
        ) {
            Log.e("web_activity", "媒体设置成功")
            // Once the remote renderer has accepted the media, the video inside the page is
            // paused.
            mBinding.mWebView.loadUrl("javascript:videoPause()")
        }

        override fun onMediaSetFailure(
            invocation: ActionInvocation<out Service<*, *>>?,
            operation: UpnpResponse?,
            defaultMsg: String?
        ) {
            Log.e("web_activity", "媒体设置失败")
        }

        override fun onMediaPlaySuccess(invocation: ActionInvocation<out Service<*, *>>?) {
            Log.e("web_activity", "播放成功")
        }

        override fun onMediaPlayFailure(
            invocation: ActionInvocation<out Service<*, *>>?,
            operation: UpnpResponse?,
            defaultMsg: String?
        ) {
            Log.e("web_activity", "播放失败")
        }

        override fun onDeviceConnectSuccess() {
            // Falls back to "--" when no device is connected, or when its details or friendly name
            // are missing.
            val connectSuccessDeviceName =
                DLNAOperator.mInstance.currentConnectDevice()?.details?.friendlyName ?: "--"
            // The device name comes from the network, so it is passed as a quoted JS string literal
            mBinding.mWebView.loadUrl("javascript:dlnaSuccessFromApp(" + JSONObject.quote(connectSuccessDeviceName) + ")")
            Log.e("web_activity", "设备连接成功")
        }

        override fun onDeviceConnectFailure() {
            Log.e("web_activity", "设备连接失败")
        }

        override fun onProgressChange(progress: Long) {
            Log.e("web_activity", "播放进度回调：$progress")
        }

        override fun playStatusChange(status: Int) {
            Log.e("web_activity", "播放状态回调：$status")
            // Only status 2 is acted on. The page is told to leave its casting state and then
            // resume its own video. Every other status is only logged.
            if (status == 2) {
                mBinding.mWebView.loadUrl("javascript:exitDinaFromApp()")
                mBinding.mWebView.loadUrl("javascript:videoPlay()")
            }
        }

        override fun onRemoteDeviceAdded(registry: Registry?, device: RemoteDevice?) {

        }

        override fun onRemoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {

        }
    }
    /**
     * Supplies the view binding to the base class. mBinding, used throughout, is typed as
     * AppActivityWebBinding.
     */
    override fun viewBinding(): AppActivityWebBinding {
        return AppActivityWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing intent or extra yields "". That empty value skips both the language rewrite
        // and the external-browser redirect below.
        mUrl = intent?.extras?.getString("webUrl", "") ?: ""
        // Debug H5 links get the current app language as path segment
        val lagEnUrl = Constants.SERVER_DEBUG_H5_URL + getCurrentAppLanguage() + "/"
        if (mUrl.startsWith(Constants.SERVER_DEBUG_H5_URL) && !mUrl.startsWith(lagEnUrl)) {
            mUrl = mUrl.replace(Constants.SERVER_DEBUG_H5_URL, lagEnUrl)
        }
        // mUrl is final before the base-class setup runs.
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
        // Links outside the app's H5 site, other than AR pages, are opened in the external browser
        if (!TextUtils.isEmpty(mUrl) && !mUrl.startsWith(Constants.baseH5Url) && !mUrl.startsWith(miZhiUrl)) {
            // An outside link is handed to the external browser and the activity finishes at once,
            // so the page is never shown here. Because finish is called after super.onCreate, the
            // rest of the setup may still run first.
            openLinkInBrowser(mUrl)
            finish()
        }
    }

    /**
     * Both back buttons go through onBackPressed, so the history rules there also apply to taps.
     * The AR title bar is shown when the URL is an AR page or the caller set "arMode", and hidden
     * otherwise. Always returns true.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.arPageTitleLayout.setViewPaddingStatus(this)
        mBinding.titleBackBtn.setOnClickListener { onBackPressed() }
        mBinding.btnArTitleBack.setOnClickListener { onBackPressed() }
        // Alpha 0 makes the WebView transparent, so the layout behind it shows until the page
        // paints.
        mBinding.mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0))
        // Created once here and reused by every H5 share dialog; showH5ShareDialog clears its item
        // list before each use.
        shareDiaolog = CommonShareDialog(this)
        // Comparing with true maps a missing intent, missing extras or a missing key to false.
        val arMode = intent?.extras?.getBoolean("arMode") == true

        if (mUrl.startsWith(miZhiUrl) || arMode) {
            mBinding.arPageTitleLayout.visibility = View.VISIBLE
        } else {
            mBinding.arPageTitleLayout.visibility = View.GONE
        }

        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration must happen before any JSInterfaceEvent is posted, or onMessageEvent misses
        // it. onDestroy undoes it.
        EventBus.getDefault().register(this)

        // Each emission carries the share content in first.first, a target code in second and a
        // dialog in third. Code 0 shares to a WeChat friend, 1 to Moments and 2 as a mini program.
        // Any other code only closes the dialog, which the other branches close after their share
        // call.
        viewModelForWebView.shareTitleObs().observe(this) { data ->
            hideLoadingView()
            val shareData = data.first.first
            val type = data.second
            when (type) {
                0 -> onBtnShareToWXFriendClickListener(shareData.img,
                    shareData.title,
                    shareData.desc,
                    26
                ) {
                    data.third.dismiss()
                }

                1 -> onBtnShareToWXCircleClickListener(shareData.img,
                    shareData.title,
                    26
                ) {
                    data.third.dismiss()
                }

                2 -> onBtnShareToMinProgramClickListener(shareData.img,
                    shareData.title,
                    26
                ) { _, _ ->
                    data.third.dismiss()
                }

                else -> {
                    data.third.dismiss()
                }
            }
        }
        // The QR code is requested from the poster's "link" field ("" when posterImage is absent)
        // before the poster dialog is built. Missing WeChat or Weibo objects become empty
        // JSONObjects, copyLink defaults to false and copyLinkUrl to "". The dialog carried in
        // second is then closed.
        viewModelForWebView.sharePosterTitleObs().observe(this) {
            hideLoadingView()
            val qrCodeUrl = it.first.posterImage?.optString("link") ?: ""
            viewModelForWebView.createQRCode(qrCodeUrl)
            shareImgToWeChat(
                it.first.wechatShareInfo ?: JSONObject(),
                it.first.weiboShareInfo ?: JSONObject(),
                it.first.shareToDynamic,
                it.first.shareToRecommend,
                it.first.shareToWeibo,
                it.first.retweetId,
                it.first.sharePosterImage,
                it.first.posterImage,
                it.first.copyLink ?: false,
                it.first.copyLinkUrl ?: ""
            )
            it.second.dismiss()
        }
        // Each emission carries the share info, a thumbnail bitmap and a primitive id. A non-empty
        // id marks the share as type "self_primitive_id" and passes the id along; an empty or null
        // id leaves both the type and the id unset.
        viewModelForWebView.minProgramImgObs().observe(this) {
            shareMinProgram(ShareImgInfo(
                    it.first.link,
                    it.first.title,
                    it.first.desc,
                    minProgramThumbnailImg = it.second,
                    miniProgramType = if (!TextUtils.isEmpty(it.third)) "self_primitive_id" else null,
                    primitiveId = it.third
                )
            )
        }
        // Runs last, so the three share observers above are already attached when the page starts
        // loading.
        initDataAfter(savedInstanceState)
    }

    /**
     * One JsInterface whose listener fields are filled in initDataAfter before it is exposed to
     * the page under the name "android".
     */
    private var mJsInterface: JsInterface = JsInterface()
    /**
     * WeChat share platform, created lazily with this activity as its lifecycle owner and action
     * listener. It is created by either share overload and by both share click listeners,
     * whichever runs first.
     */
    private var platform: IPlatform? = null
    private var mCameraPhotoPath: String? = null

    /**
     * Picker style whose window animations are filled in by initCamera; the album picker in
     * openCameraOrAlbum uses it.
     */
    private val selectorStyle = PictureSelectorStyle()

    /**
     * Created on first use by showShippingAddressDialog, with listeners registered once, and
     * reused on later calls.
     */
    private var addressDialog: ShippingAddressDialog? = null
    /**
     * Created on first use by showAddAddressDialog. exchangeClickListener reads the form fields
     * from it.
     */
    private var addAddressDialog: AddAddressDialog? = null
    /**
     * Address that exchangeGoodsOperate sends to the page. It is set from the list's default
     * index, from an item tap, or from a newly added address.
     */
    private var addressInfo: ItemAddressInfo? = null
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * The WebView's pending file-chooser callback, stored by takeImage. It is answered with URIs,
     * or with null on cancel, denial or error. openPhotoByApi sets it to null, which makes
     * callBackPhotoForWebView send the first picked file to the page through sendMessageChat
     * instead.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * MIME types requested for the next pick. They come either from the WebView's
     * FileChooserParams or from a single type passed by openPhotoByApi. getAlbumSelectMimeType
     * turns them into a picker media type.
     */
    private var acceptTypes: Array<String>? = null




    /**
     * 记录当前H5页面的url
     */


    //半屏全屏切换时需要展示的视图


    private fun initDataAfter(savedInstanceState: Bundle?) {
        // Missing intent or extra yields false.
        canShowLoading = intent?.extras?.getBoolean("canShowLoading", false) ?: false
        //WebView优化
        val mSettings = mBinding.mWebView.settings
        //设置自定义的UA
        mSettings.userAgentString = mBinding.mWebView.settings.userAgentString + ";AmberAndroid"
        // JavaScript and DOM storage are required for the H5 page and the "android" bridge.
        mSettings.javaScriptEnabled = true
        mSettings.domStorageEnabled = true
        mSettings.allowFileAccess = true
        mSettings.allowContentAccess = true
        mSettings.allowUniversalAccessFromFileURLs = false
        mSettings.allowFileAccessFromFileURLs = false
        // Lets scripts open windows by themselves and turns on multi-window support. No
        // onCreateWindow override exists, so the base WebChromeClient behaviour applies to new
        // windows.
        mSettings.javaScriptCanOpenWindowsAutomatically = true
        mSettings.setSupportMultipleWindows(true)
        // Media in the page needs a user gesture before it plays. This applies to page-initiated
        // playback only, not to the videoPlay/videoPause calls injected by the app.
        mSettings.mediaPlaybackRequiresUserGesture = true

        Log.d("meilan", "当前加载的H5页面:$mUrl")

        mBinding.mWebView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(p0: WebView?, title: String?) {
                // A title that starts with "http" is treated as a URL rather than a real title and
                // is ignored, so the previous title stays visible.
                if (title?.startsWith("http") == true) {
                    return
                }
                mBinding.titleName.text = title
            }

            override fun onProgressChanged(p0: WebView?, newProgress: Int) {

            }

            // Only requests that include video capture are answered with a system prompt for
            // camera and microphone. Result 0 grants everything the page asked for; any other
            // result denies. A null request returns without an answer, and every other kind of
            // resource request is denied.
            override fun onPermissionRequest(request: PermissionRequest?) {
                Log.e(
                    "web_activity",
                    "=====H5页面请求权限：" + GsonUtils.mInstance.toJsonString(request?.resources)
                )
                val resources = request?.resources ?: return
                if (resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                    ) { granted ->
                        if (granted == 0) {
                            request.grant(resources)
                        } else {
                            request.deny()
                        }
                    }
                } else {
                    request.deny()
                }
            }

            // Records the accepted MIME types, hides the keyboard and opens the picker dialog 100
            // ms later. Returning true tells the WebView that the app will answer filePathCallback
            // itself, which takeImage arranges.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                acceptTypes = fileChooserParams?.acceptTypes
                KeyboardUtils.hideSoftInput(window)
                // The 100 ms delay places the picker dialog after the keyboard-hide request has
                // been processed.
                Handler(Looper.getMainLooper()).postDelayed({
                    takeImage(filePathCallback)
                }, 100L)
                return true
            }

            // Page console output is logged and then passed to the default handling.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.e("meilan", "来自页面的消息：" + consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }

            // Runs when the page enters full screen, usually for video. The page is asked through
            // checkWebPageSupportHor, and the answer goes to ShowCustomViewLambda. The supplied
            // view is then laid over the whole decor view at match-parent size, and kept in
            // fullScreenView.
            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?,
            ) {
                super.onShowCustomView(view, callback)
                checkWebPageSupportHor {
                    ShowCustomViewLambda(this@WebActivity)(it)
                }
                val params =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                fullScreenView = view
                (window.decorView as ViewGroup).addView(view, params)
            }

            // Leaving full screen forces portrait and detaches the custom view. It then restores
            // local focus, as onConfigurationChanged also does, and pauses the page's video.
            override fun onHideCustomView() {
                super.onHideCustomView()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                if (fullScreenView != null) {
                    (window.decorView as ViewGroup).removeView(fullScreenView)
                }
                //还原状态
                window.setLocalFocus(true, false)
                mBinding.mWebView.loadUrl("javascript:videoPause()")
            }
        }

        // Every navigation is routed by the app and true is always returned, so the WebView never
        // navigates on its own. mailto: opens a send intent; AR links open a new WebActivity in
        // arMode; other non-empty URLs outside the H5 base go to the external browser. Everything
        // else, including a null URL, is loaded here and recorded as currentWebUrl.
        mBinding.mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && url.startsWith("mailto:")) {
                    // Everything after the first "mailto:" is trimmed and used as the single
                    // recipient in EXTRA_EMAIL.
                    val mailTo = url.replaceFirst("mailto:", "").trim()
                    val addresses = arrayOf(mailTo)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("plain/text")
                        .putExtra(Intent.EXTRA_EMAIL, addresses)
                    startActivity(intent)
                } else if (url?.startsWith(miZhiUrl) == true) {
                    val bundle = Bundle()
                    bundle.putString("webUrl", url)
                    bundle.putBoolean("arMode", true)
                    openNewActivity("/OldProjectModule/WebActivity", bundle)
                } else if (!TextUtils.isEmpty(url) && url?.startsWith(Constants.baseH5Url) != true) {
                    openLinkInBrowser(url)
                } else {
                    currentWebUrl = url ?: ""
                    // Loading the URL by hand, instead of returning false, is the only place
                    // currentWebUrl gets updated.
                    view?.loadUrl(currentWebUrl)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        mBinding.mWebView.settings.javaScriptEnabled = true
        // Every listener is assigned inside apply, before the object is registered with
        // addJavascriptInterface. The page reaches it as window.android.
        mBinding.mWebView.addJavascriptInterface(mJsInterface.apply {
            shareListener = object : JsInterface.ShareListener {
                // The share JSON is parsed into Share, and the image is loaded as a Bitmap through
                // the application context. Only onResourceReady triggers the two-argument share,
                // so if the image fails to load nothing is shared.
                override fun share(entity: String) {
                    val type = object : TypeToken<Share>() {}.type
                    val share = Gson().fromJson<Share>(entity, type)
                    //先下载出图片，然后调用分享
                    Glide.with(this@WebActivity.application).asBitmap().load(share.img)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                this@WebActivity.share(share, resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
            openAmberListener = OpenAmberListenerImpl()
            openAlbumListener = OpenAlbumListenerImpl()
            openWXServiceListener = object : JsInterface.OpenWXServiceListener {
                // Only starts the request; the serviceInfoObs observer further down opens the
                // WeChat service with the result.
                override fun openWXService() {
                    viewModel.getServiceInfo()
                }
            }
            openMyBuyPageListener = OpenMyBuyPageListenerImpl()
            wxPayListener = WxPayListenerImpl()
            wxPayForCardListener = WxPayForCardListenerImpl()
            aliPayListener = object : JsInterface.AliPayListener {
                // Builds a new CreateOrder from the page's order. It adds the pay target "Alipay
                // 2.0", the logged-in user id ("" when logged out) and payOS "android". The
                // payment itself starts later, in one of the order observers below, once the view
                // model emits an order.
                override fun open(pay: String) {
                    val type = object : TypeToken<CreateOrder>() {}.type
                    val order = Gson().fromJson<CreateOrder>(pay, type)
                    val userInfo = getUserLoginInfo()
                    viewModel.getCreateOrder(
                        CreateOrder(
                            targetSys = "Alipay 2.0",
                            userUuid = userInfo?.id ?: "",
                            sellerId = order.sellerId,
                            orderType = order.orderType,
                            amberId = order.amberId,
                            amberTitle = order.amberTitle,
                            goodsType = order.goodsType,
                            eventsType = order.eventsType,
                            payOS = "android",
                            totalAmount = order.totalAmount,
                            buyOrder = order.buyOrder,
                            auctionId = order.auctionId
                        )
                    )
                }
            }
            //支付宝生成邮费订单
            aliPayForPostageListener = object :
                Function2<String, String, Unit> {
                // Loading shown here is hidden by the alipayOrderInfoObs observer or the
                // alipayOrderInfoErrObs observer, whichever fires.
                override fun invoke(eagerPrice: String, buyOrder: String) {
                    showLoadingView()
                    viewModel.getAlipayOrderInfo(eagerPrice, buyOrder)

                }
            }
            //支付宝生成赤兔卡订单
            aliPayForCardListener = object : JsInterface.AliPayForCardListener {
                override fun open(pay: String) {
                    // Every missing order field is sent as "", and the pay target is fixed to
                    // "Alipay 2.0".
                    val type = object : TypeToken<AppCreateOrder>() {}.type
                    val order = Gson().fromJson<AppCreateOrder>(pay, type)
                    viewModelForWebView.appCreateOrder(
                        order.access_userid ?: "",
                        order.access_token ?: "",
                        order.source ?: "",
                        order.id ?: "",
                        order.mobile ?: "",
                        "Alipay 2.0",
                        order.orderNumber ?: ""
                    )
                }
            }
            //支付宝生成代卖支付订单
            aliPayForSellListener = object : JsInterface.AliPayForCardListener {
                override fun open(pay: String) {
                    Log.d("---------", pay)
                    val type = object : TypeToken<AppPayEagerOrder>() {}.type
                    // The parsed AppPayEagerOrder is passed on unchanged.
                    val order = Gson().fromJson<AppPayEagerOrder>(pay, type)
                    viewModelForWebView.appCreatePayEagerOrder(order)
                }
            }
            //生成赤兔卡支付宝支付订单以及其他线下订单
            aliPayForSubscribeListener = object : JsInterface.AliPayForSubscribeListener {
                override fun open(pay: String) {
                    Log.d("--------", pay)
                    val type = object : TypeToken<CreateOrder>() {}.type
                    // Same construction as the Alipay order above, but sent to
                    // getCreateViewingOrder. It carries specialId in place of sellerId and
                    // auctionId.
                    val order = Gson().fromJson<CreateOrder>(pay, type)
                    val userInfo = getUserLoginInfo()
                    viewModel.getCreateViewingOrder(
                        CreateOrder(
                            targetSys = "Alipay 2.0",
                            userUuid = userInfo?.id ?: "",
                            orderType = order.orderType,
                            amberId = order.amberId,
                            amberTitle = order.amberTitle,
                            goodsType = order.goodsType,
                            eventsType = order.eventsType,
                            payOS = "android",
                            totalAmount = order.totalAmount,
                            buyOrder = order.buyOrder,
                            specialId = order.specialId
                        )
                    )
                }
            }
            closeListener = object : JsInterface.CloseListener {
                // The page can close the activity directly; onDestroy then does the cleanup.
                override fun close() {
                    finish()
                }

            }
            //创建支付宝订单(电子印章)
            aliPaySealOrderListener = object : JsInterface.AliPaySealOrderListener {
                override fun open(pay: String) {
                    // The pay JSON is turned into a map and "platForm" is set to "android",
                    // overwriting any value the page sent. The map is then serialised again for
                    // the view model.
                    var order = JsonMap.getMap(pay)
                    order["platForm"] = "android"
                    val result: String = Gson().toJson(order)
                    Log.d("===============", result)
                    viewModel.getCreatePaySpecialSealOrder(result)
                }

            }
        }, "android")
        // On re-creation the page is not reloaded; onRestoreInstanceState restores the WebView's
        // own saved state instead.
        if (savedInstanceState == null) {
            mBinding.mWebView.loadUrl(mUrl)
        }
        // Set even when the page was restored, so the back and onStart logic still have a start
        // URL.
        originUrl = mUrl
        viewModel.serviceInfoObs().observe(this@WebActivity) {
            // second is the service info passed to jumpToWeChatService; null becomes "".
            jumpToWeChatService(this, it.second ?: "")
        }
        // Picker animations must be configured before the first album pick.
        initCamera()
        //有错误提示
        viewModelForWebView.errorMsg().observe(this) {
            // Any running loading view is closed before the error toast is shown.
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }
        viewModelForWebView.downloadShareImgObs().observe(this) {
            ToastUtils.showToast(applicationContext, "已保存到相册！")
        }
        //创建订单成功，调起支付
        viewModel.createOrderMethod().observe(this) { response ->
            //创建订单信息
            val orderInfo = UnifyPayRequest()
            // All three order observers (this one, createOrderValue and alipayOrderInfoObs) do the
            // same steps. They serialise the response as payData with channel "04" and send it
            // through UnifyPayPlugin. Two seconds later they post "set_tag", so onResume can
            // report completion to the page on return. onMessageEvent handles "set_tag" only while
            // this activity is the top activity.
            orderInfo.payChannel = "04"
            orderInfo.payData = Gson().toJson(response)
            UnifyPayPlugin.getInstance(this).sendPayRequest(orderInfo)
            Handler(Looper.getMainLooper()).postDelayed({
                EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
            }, 2000)
        }
        //创建订单成功，调起支付
        viewModelForWebView.createOrderValue().observe(this) { response ->
            //创建订单信息
            val orderInfo = UnifyPayRequest()
            orderInfo.payChannel = "04"
            orderInfo.payData = Gson().toJson(response)
            UnifyPayPlugin.getInstance(this).sendPayRequest(orderInfo)
            Handler(Looper.getMainLooper()).postDelayed({
                EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
            }, 2000)
        }
        // This observer additionally hides the loading view shown by the postage listener.
        viewModel.alipayOrderInfoObs().observe(
            this@WebActivity
        ) {
            hideLoadingView()
            val orderInfo: UnifyPayRequest = UnifyPayRequest()
            orderInfo.payChannel = "04"
            orderInfo.payData = Gson().toJson(it)
            UnifyPayPlugin.getInstance(this@WebActivity).sendPayRequest(orderInfo);
            Handler(Looper.getMainLooper()).postDelayed({
                EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
            }, 2000)
        }
        viewModel.alipayOrderInfoErrObs().observe(
            this@WebActivity
        ) {
            hideLoadingView()
            Toaster.show(it)
        }
        // A null value or a false first shows the message, or a fixed fallback text. Otherwise
        // second holds "id-name". Example: "abc-def" opens a chat with id "abc" named "def". A
        // value without "-" throws IndexOutOfBounds, which is caught, so no chat opens. For
        // "a-b-c" only "a" and "b" are used.
        viewModelForWebView.loginObs().observe(this) {
            if (it == null || it.first == false) {
                ToastUtils.showToast(
                    applicationContext, it?.second ?: "聊天初始化失败！"
                )
                return@observe
            }
            try {
                it.second.split("-").let { list ->
                    startChat(
                        list[0], list[1]
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // QR data goes only to the EditShareDialog currently held in shareDialog.
        viewModelForWebView.createQrCodeObs().observe(this) {
            shareDialog?.setData(it)
        }
        // Receives the checked text requested in showEditShareContentDialog and closes the loading
        // view that method opened.
        viewModelForWebView.machineForCheckTextObs().observe(this) {
            hideLoadingView()
            shareDialog?.setShareContent(it)
        }
        // 0 means the invisible decor height dropped back to zero, so the page's inputs are
        // blurred. Any other height counts as the keyboard showing and calls getFocusInput, which
        // has an empty body.
        registerSoftInputListener {
            if (it == 0) {
                //隐藏
                Log.e("meilan", "=====H5===输入法隐藏")
                loseFocusInput()
            } else {
                Log.e("meilan", "=====H5===输入法显示")
                getFocusInput()
            }
        }
        // third selects the scene: 0 is a WeChat chat and anything else is Moments. The full link
        // card is always shared, never the image alone. The shareHeadImg observer of the other
        // view model below behaves the same.
        viewModel.shareHeadImg().observe(this) {
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        }

        // After the mini program share, the title is saved under the specialId of the current
        // poster share info, or "" when none is stored.
        viewModel.shareMiniProgramImg().observe(this) {
            hideLoadingView()
            val shareInfo = it.first
            shareMinProgram(getShareMinProgramArguments(shareInfo, it.second))
            viewModelForWebView.saveWXShareTitle(
                viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: "",
                it.first.title
            )
            //设置微信小程序的分享信息
        }
        viewModelForWebView.shareHeadImg().observe(this) {
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        }


        // first is the address list and second the default index (0 when null). With a non-empty
        // list the default entry becomes addressInfo; an index beyond the list would throw. The
        // selection dialog opens even for an empty list, so the user can add an address.
        viewModelForWebView.addressListObs().observe(this) {
            hideLoadingView()
            //修改当前的账户信息
            if (it.first.size > 0) {
                addressInfo = it.first[it.second ?: 0]
            }
            //需要选择地址信息
            showShippingAddressDialog(it.first)
        }

        // A newly saved address is selected, the add dialog closes, and the address is sent to the
        // page at once, with no trip back through the selection dialog.
        viewModelForWebView.addAddressCallbackObs().observe(this) {
            addressInfo = it
            //修改当前的账户信息
            addAddressDialog?.dismiss()
            //执行发起兑换商品的操作
            exchangeGoodsOperate()
        }

        // Values are unpacked in the order openWeiboSendPage expects; a null second part of the
        // first pair becomes "".
        viewModelForWebView.weiboShareInfoObs().observe(this) {
            hideLoadingView()
            //发起微博的分享
            openWeiboSendPage(it.first.first, it.first.second ?: "", it.second, it.third)
        }

    }











    private fun initCamera() {
        val animationStyle = PictureWindowAnimationStyle()
        // The enter and exit animations are written into selectorStyle, which only the album
        // picker in openCameraOrAlbum uses.
        animationStyle.activityEnterAnimation = R.anim.ps_anim_up_in// 相册启动退出动画
        animationStyle.activityExitAnimation = R.anim.ps_anim_down_out
        selectorStyle.windowAnimationStyle = animationStyle
    }

    fun cameraOptionClickListener() {
        // The camera needs runtime permission, while the album path below opens without asking.
        // Every result other than a grant answers filePathCallback with null, so the WebView is
        // not left waiting for files.
        requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
            // 0 授权，1 拒绝，2 拒绝并不再询问
            when (it) {
                0 -> {
                    openCameraOrAlbum(true)
                }
                1 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        "\u672a\u5141\u8bb8\u8be5\u529f\u80fd\u6240\u9700\u6743\u9650\uff01"
                    )
                    filePathCallback?.onReceiveValue(null)
                }
                2 -> {
                    ToastUtils.showToast(
                        applicationContext,
                        "\u8bf7\u524d\u5f80\u8bbe\u7f6e\u540c\u610f\u76f8\u5173\u5e94\u7528\u6743\u9650\uff01"
                    )
                    filePathCallback?.onReceiveValue(null)
                }
                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    fun albumOptionClickListener() {
        // Opens the gallery with no permission request made here.
        openCameraOrAlbum(false)
    }

    /**
     * Both pickers take their media type from getAlbumSelectMimeType. Both send a result to
     * callBackPhotoForWebView and answer filePathCallback with null on cancel. The gallery allows
     * a single pick, uses Glide, and sends edited media to the app's sandbox path.
     */
    private fun openCameraOrAlbum(isCamera: Boolean) {
        if (isCamera) {
            PictureSelector.create(this).openCamera(getAlbumSelectMimeType()).apply {
                // Writes portrait orientation into the shared selector configuration right after
                // the camera request is created, so the camera screen opens in portrait.
                SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        callBackPhotoForWebView(result)
                    }

                    override fun onCancel() {
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        } else {
            //相册
            PictureSelector.create(this).openGallery(getAlbumSelectMimeType())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        applicationContext.getSandboxPath(),
                        applicationContext.buildOptions()
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        callBackPhotoForWebView(result)
                    }

                    override fun onCancel() {
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        }
    }

    /**
     * Empty or null results answer null. Otherwise each result becomes a file URI built from its
     * real path. A missing path gives a URI for an empty file name.
     */
    private fun callBackPhotoForWebView(result: MutableList<LocalMedia>?) {
        if (null == result || result.size < 1) {
            filePathCallback?.onReceiveValue(null)
            return
        }
        try {
            val images = Array(result.size) { Uri.EMPTY }
            for (i in result.indices) {
                images[i] = Uri.fromFile(File(result[i]?.realPath ?: ""))
            }
            // With no pending WebView callback (the openPhotoByApi route), only the first file is
            // passed to the page's sendMessageChat as a quoted JS string. Any exception answers
            // null.
            if (null == filePathCallback && images.isNotEmpty()) {
                mBinding.mWebView.loadUrl("javascript:sendMessageChat(${JSONObject.quote(images[0].toString())})")
            } else {
                filePathCallback?.onReceiveValue(images)
            }
        } catch (e: Exception) {
            filePathCallback?.onReceiveValue(null)
            e.printStackTrace()
        }
    }

    /**
     * Goes back in WebView history only when currentWebUrl differs from the start URL and does not
     * contain "login"; otherwise it finishes. Example: start "/home" and current "/login/x"
     * finishes at once. If the start URL itself was reloaded in-app, back also finishes. When
     * there is no history, it finishes in every case.
     */
    override fun onBackPressed() {
        if (originUrl != currentWebUrl && !currentWebUrl.contains("login")) {
            if (mBinding.mWebView.canGoBack()) {
                mBinding.mWebView.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Link share without an explicit scene. The URL gets time parameters through addUrlTimeParams,
     * and the WeChat platform is created first if needed.
     */
    fun share(entity: Share, resource: Bitmap?) {
        if (platform == null) {
            platform = WeChat().initData(this.application)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        platform?.share(
            ShareParams(
                title = entity.title,
                url = entity.link.addUrlTimeParams(),
                content = entity.desc,
                bitmap = resource
            )
        )
    }

    /**
     * isFriendShare picks WXSceneSession (a chat) or WXSceneTimeline (Moments). With onlyShareImg
     * the bitmap is shared as an image and the title is stored under the poster info's specialId.
     * Otherwise a link card is shared and the title is stored under shareTitleObs' first.second,
     * or "" when unset.
     */
    fun share(
        entity: Share,
        resource: Bitmap?,
        isFriendShare: Boolean,
        onlyShareImg: Boolean = false
    ) {
        if (platform == null) {
            platform = WeChat().initData(this.application)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        var sharePosterTitle = ""
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    title = entity.title,
                    url = entity.link,
                    content = entity.desc,
                    bitmap = resource,
                    subType = if (isFriendShare) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                )
            )
            sharePosterTitle =
                viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: ""
            viewModelForWebView.saveWXShareTitle(sharePosterTitle, entity.title)
            return
        }
        platform?.share(
            ShareParams(
                title = entity.title,
                url = entity.link,
                content = entity.desc,
                bitmap = resource,
                subType = if (isFriendShare) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            )
        )
        sharePosterTitle = viewModelForWebView.shareTitleObs().value?.first?.second ?: sharePosterTitle
        viewModelForWebView.saveWXShareTitle(sharePosterTitle, entity.title)
    }

    /**
     * 开启文件选择器
     */
    private fun takeImage(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Stores the WebView callback for the picker paths below. Closing the dialog by an outside
        // tap answers it with null, so the page's file input is released.
        this.filePathCallback = filePathCallback
        val dialog = CommonBtmListDialog(
            this,
            applicationContext.getResourceString(R.string.phone_choose_title_upload_photo),
            arrayListOf(
                applicationContext.getResourceString(R.string.phone_choose_from_camera),
                applicationContext.getResourceString(R.string.phone_choose_from_album)
            )
        )
        dialog.registerListener(
            {
                cameraOptionClickListener()
            },
            {
                albumOptionClickListener()
            }
        )
        dialog.registerDismissForOutListener {
            //如果选择框被关闭
            filePathCallback?.onReceiveValue(null)
        }
        XPopup.Builder(this).hasNavigationBar(false).asCustom(dialog).show()
    }

    private fun openPhotoByApi(acceptType: String) {
        this.filePathCallback = null
        this.acceptTypes = arrayOf(acceptType)
        val dialog = CommonBtmListDialog(
            this,
            applicationContext.getResourceString(R.string.phone_choose_title_upload_photo),
            arrayListOf(
                applicationContext.getResourceString(R.string.phone_choose_from_camera),
                applicationContext.getResourceString(R.string.phone_choose_from_album)
            )
        )
        dialog.registerListener(
            {
                cameraOptionClickListener()
            },
            {
                albumOptionClickListener()
            }
        )
        dialog.registerDismissForOutListener {
            //如果选择框被关闭
        }
        XPopup.Builder(this).hasNavigationBar(false).asCustom(dialog).show()
    }

    override fun onStart() {
        // originUrl is empty before initDataAfter has run. Once a page exists, its video is
        // resumed each time the activity starts. Failures are only printed.
        if (!TextUtils.isEmpty(originUrl)) {
            try {
                mBinding.mWebView.loadUrl("javascript:videoPlay()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onStart()
    }

    override fun onPause() {
        try {
            // Playback is left running while the full-screen video view is shown.
            if (fullScreenView?.parent == null) {
                mBinding.mWebView.loadUrl("javascript:videoPause()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }


    //在支付之前打一个tag 在回到该页面时发送一个complete给h5

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        if("notify_web_has_collect_music_operate" == event?.type){
            mBinding.mWebView.loadUrl("javascript:updateCollectListFromApp()");
            return
        }
        if (this != BaseApplication.getInstance().topActivity()){
            return
        }
        if (event == null) {
            return
        }
        when (event.type) {
            /*功能：更改 或 删除圈子列表中的动态log*/
            "dynamic_detail_operate_del", "dynamic_detail_operate_love" -> {
                // Builds {"type":"1" for delete or "0" for love, "id":value}. It is then quoted,
                // so the page function receives one JSON string.
                val json = JsonObject()
                json.addProperty("type", if (event.type=="dynamic_detail_operate_del") "1" else "0")
                json.addProperty("id", "${event.value}")
                mBinding.mWebView.loadUrl("javascript:updateTrendsInfoFromApp(" + JSONObject.quote(json.toString()) + ")")
            }
            "pay_ok" -> {
                // A null value is passed as the text "null", because of Kotlin's toString on
                // nullable types.
                mBinding.mWebView.loadUrl("javascript:wxPayCallBack(" + JSONObject.quote(event.value.toString()) + ")")
            }
            "set_tag" -> isStarWeChatPay = true
            "rm_tag" -> isStarWeChatPay = false
            /*功能 外部回调web网页中的js方法 url中携带js*/
            "load_web_function" -> {
                val url = event.value ?: ""
                mBinding.mWebView.loadUrl(url)
            }
            "h5_bbs_send_msg" -> {
                mBinding.mWebView.loadUrl("javascript:sendMessageChat(" + JSONObject.quote(event.value.toString()) + ")")
            }
            "open_chat_page" -> {
                // The value must look like "id+++name". Example: "u1+++n1" gives id "u1" and name
                // "n1". A value without "+++" throws IndexOutOfBounds, which is caught, and
                // nothing opens.
                try {
                    event.value?.let {
                        val list = it.split("+++")
                        openChatPage(list[0], list[1])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "show_share_list_dialog" -> {
                try {
                    // Malformed JSON is caught and printed, and no dialog is shown.
                    val info = Gson().fromJson(event.value, ShareForWebInfo::class.java)
                    showH5ShareDialog(info)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            "share_minprogram_operate" -> {
                // Unlike the neighbouring branches, this parse has no try block, so malformed JSON
                // throws out of the event handler.
                val info: ShareImgInfo = Gson().fromJson(event.value, ShareImgInfo::class.java)
                showEditAbleDialog(info)
            }
            //address index
            "choose_address_to_web_page" -> {
                // Only requests the address list; the addressListObs observer continues with the
                // selection dialog.
                itemServiceClickListener()
            }
            "dlna_for_exit"->{
                // The listener is removed so later casting callbacks no longer touch the page.
                DLNAOperator.mInstance.disconnectDevice()
                DLNAOperator.mInstance.unRegisterOnDlnaListener(dlnaPlayListener)
            }
            "h5_open_photo_album"->{
                try {
                    openPhotoByApi(event.value.toString())
                }catch (e: Exception){
                   e.printStackTrace()
                }

            }
            "share_miniprogram"->{
                // The JSON keys imgUrl, path, title, des and primitiveId are mapped into
                // Share(desc, img, link, title). The download result arrives in minProgramImgObs.
                // Invalid JSON, including a null value turned into "", throws here, since there is
                // no try block.
                val content = event.value ?: ""
                val share = JSONObject(content)
                val img=share.optString("imgUrl")
                val link=share.optString("path")
                val title=share.optString("title")
                val description=share.optString("des")
                val specialId=share.optString("primitiveId")
                viewModelForWebView.downloadMinProgramImg(
                    applicationContext,
                    Share(description, img, link, title), specialId
                )
                return
            }
            "dlna_for_connect"->{
                // The listener is registered before the search screen opens, so a connection made
                // there reaches the page. mediaUrl and title are forwarded under "mediaUrl" and
                // "dynamicTitle".
                DLNAOperator.mInstance.registerOnDlnaListener(dlnaPlayListener)
                try {
                    val content = event.value ?: ""
                    val bundle = Bundle()
                    val dlna = JSONObject(content)
                    val mediaUrl = dlna.optString("mediaUrl")
                    val title = dlna.optString("title")
                    bundle.putString("mediaUrl", mediaUrl)
                    bundle.putString("dynamicTitle", title)
                    openNewActivity(
                        "/DLNAModule/SearchDeviceActivity",
                        bundle
                    )
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }
            "share_web_page_to_we_chat"->{
                try {
                    // A null value becomes "null", which JSONObject rejects, and the catch then
                    // swallows the error. The flags default to false, except shareToFriend, which
                    // defaults to true.
                    val content = "${event.value}"
                    val jsShare = JSONObject(content)
                    val wechat = jsShare.optJSONObject("wechat") ?: JSONObject()
                    val weibo = jsShare.optJSONObject("weibo") ?: JSONObject()
                    val shareDynamic = jsShare.optBoolean("shareToDynamic", false)
                    val shareRecommend = jsShare.optBoolean("shareToRecommend", false)
                    val shareFriend = jsShare.optBoolean("shareToFriend", true)
                    val shareWeibo = jsShare.optBoolean("shareToWeibo", false)
                    val retweetId = jsShare.optString("retweetId")
                    val isPoster = jsShare.optBoolean("sharePosterImage", false)
                    val poJson = jsShare.optJSONObject("posterImage")
                    // A livePass poster takes its own path. The poster dialog is built first, so
                    // its QR observer is attached before createQRCode runs. The handler returns
                    // without reaching the link dialog.
                    if(poJson?.optBoolean("livePass",false) == true){
                        val livePassUrl=poJson.optString("link")?:""
                        typeLivePassPosterShare(wechat,weibo,shareDynamic,shareRecommend,shareWeibo,retweetId,isPoster,poJson)
                        viewModelForWebView.createQRCode(livePassUrl)
                        return
                    }

                    var specialId=jsShare.optString("specialId","")
                    var copyLink=jsShare.optBoolean("copyLink",false)
                    var copyLinkUrl=jsShare.optString("copyLinkUrl","")
                    // Unlike the other flags, this one is read from inside the wechat object and
                    // defaults to true.
                    var shareLinkToCircle=wechat.optBoolean("shareLinkToCircle",true)
                    shareLinkToWeChat(wechat,weibo,shareDynamic,shareRecommend,shareWeibo,retweetId, isPoster,poJson,specialId,
                        copyLink,copyLinkUrl,shareFriend,shareLinkToCircle)
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onResume() {
        // Set by "set_tag" after a pay request. The page receives
        // wxPayCallBack('{"status":"complete"}') whatever the payment outcome was, and the flag is
        // cleared so this happens once per payment.
        if (isStarWeChatPay) {
            Log.d("---------","complete")
            //给H5发一个充值消息说明已支付完成
            val json = JsonObject()
            json.addProperty("status", "complete")
            mBinding.mWebView.loadUrl("""
                    javascript:wxPayCallBack('$json')
                """.trimIndent())
            isStarWeChatPay = false
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView saves its history after the activity state. This pairs with the restore
        // below and with the load that initDataAfter skips.
        mBinding.mWebView.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mBinding.mWebView.restoreState(savedInstanceState)
    }

    /**
     * Alipay SDK screens always start. Every other launch goes through only when
     * DoubleUtils.isFastDoubleClick returns false, so a second launch right after the first is
     * dropped.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        val componentCls: String? = intent.getComponent()?.getClassName()
        when (componentCls) {
            "com.alipay.android.app.TransProcessPayActivity",
            "com.alipay.android.msp.ui.views.MspContainerActivity",//processpay
            "com.alipay.sdk.app.H5PayActivity" -> super.startActivityForResult(intent, requestCode, options)
            else -> if (!DoubleUtils.isFastDoubleClick()) {
                super.startActivityForResult(intent, requestCode, options)
            }
        }
    }

    /**
     * Reuses shareDiaolog. It clears the items and poster, then adds WeChat and Moments, plus
     * "生成海报" when the page supports posters. isAutoDismiss(false) keeps the dialog open, so the
     * poster step can swap slot 2 to "下载"; every other branch dismisses it by hand.
     */
    private fun showH5ShareDialog(shareInfo: ShareForWebInfo) {
        val title = shareInfo.share.title
        val desc = shareInfo.share.desc
        val img = shareInfo.share.img
        val link = shareInfo.share.link
        val share = Share(desc, img, link, title)
        shareDiaolog?.let { dialog ->
            dialog.isAutoDismiss(false)
            dialog.shareList().clear()
            dialog.refreshList()
            dialog.setShareLayout(null)
            XPopup.Builder(this)
                .navigationBarColor(Color.WHITE)
                .isLightNavigationBar(false)
                .asCustom(dialog).show()
            dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
            dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
            if (shareInfo.hasPosterCreate) {
                dialog.addShareItem(Pair(R.mipmap.ico_share_create_img, "生成海报"))
            }
            dialog.registerItemClickListener {
                when (it) {
                    0 -> {
                        onShareItemClickListener(0, share)
                        dialog.dismiss()
                    }
                    1 -> {
                        onShareItemClickListener(1, share)
                        dialog.dismiss()
                    }
                    2 -> {
                        // Slot 2 first reads "生成海报" and builds the poster. After
                        // createPosterOperate it reads "下载", and the same tap then saves the
                        // captured poster through H5ShareSaveBitmapCallback.
                        if (dialog.shareList().size > 2 && "生成海报" == dialog.shareList()[2].second) {
                            createPosterOperate(shareInfo.poster_info)
                        } else {
                            //保存海报
                            shareDiaolog?.getShareLayoutCapture(H5ShareSaveBitmapCallback(this))
                            dialog.dismiss()
                        }
                    }
                }
            }
        }

    }

    /**
     * In poster mode (three items with "下载" last) the captured poster bitmap is shared, and a null
     * capture shares nothing. Otherwise the share image is loaded at 192×192; a load failure still
     * shares, without a thumbnail.
     */
    private fun onShareItemClickListener (pos: Int, shareInfo: Share) {
        shareDiaolog?.shareList()?.let { list ->
            //海报模式下 分享截取的海报图
            if(list.size ==3 &&"下载"==list[2].second){
                shareDiaolog?.getShareLayoutCapture {bitmap->
                    bitmap?.let {
                        shareOperate(pos, bitmap, shareInfo)
                    }
                }
            }else{
                Glide.with(application).asBitmap().load(shareInfo.img).into(object : CustomTarget<Bitmap>(192, 192) {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        shareOperate(pos, resource, shareInfo)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        shareOperate(pos, null, shareInfo)
                    }
                })
            }
        }
    }

    private fun shareOperate(pos: Int, bitmap: Bitmap?, shareInfo: Share) {
        shareDiaolog?.let { dialog->
            val onlyShareImg=dialog.shareList().size > 2 &&"下载"==dialog.shareList()[2].second
            // Position 0 shares to a WeChat chat and 1 to Moments; any other position is ignored.
            when (pos) {
                0 -> share(shareInfo, bitmap, true,onlyShareImg)
                1 -> share(shareInfo, bitmap, false,onlyShareImg)
            }
        }
    }

    private fun createPosterOperate(posterInfo: PosterInfo) {
        // With more than two items the third is replaced. With two or fewer nothing is removed,
        // and "下载" is simply appended. In both cases the poster layout is set afterwards.
        val size = shareDiaolog?.shareList()?.size ?: 0
        if (size > 2) {
            shareDiaolog?.shareList()?.removeAt(2)
        }
        shareDiaolog?.addShareItem(Pair(R.mipmap.ico_share_save_img, "下载"))?.refreshList()
        shareDiaolog?.setShareLayout(getPosterLayout(posterInfo))
    }







    /**
     * 拼接海报界面
     */
    private fun getPosterLayout(posterInfo: PosterInfo): View {
        // Each image is loaded through Glide tied to this activity.
        val setLayout = AppSharePosterLayoutBinding.inflate(layoutInflater)
        Glide.with(this).load(posterInfo.poster_bg).into(setLayout.posterBg)
        Glide.with(this).load(posterInfo.head_img).into(setLayout.headImg)
        setLayout.personName.text = posterInfo.person_name
        setLayout.personDes.text = posterInfo.des
        Glide.with(this).load(posterInfo.card_bg).into(setLayout.cardBg)
        setLayout.amberName.text = posterInfo.amber_name
        Glide.with(this).load(posterInfo.amber_cover_img).into(setLayout.amberImg)
        setLayout.posterTime.text = posterInfo.time
        Glide.with(this).load(posterInfo.artist_sign).into(setLayout.artistSignImg)
        setLayout.artistName.text = posterInfo.artist_name
        Glide.with(this).load(posterInfo.qrcode).into(setLayout.imgQrcode)
        // Exactly one of signature image and artist name is shown; the name is used only when no
        // signature URL exists.
        if (TextUtils.isEmpty(posterInfo.artist_sign)) {
            setLayout.artistSignImg.visibility = View.GONE
            setLayout.artistName.visibility = View.VISIBLE
        } else {
            setLayout.artistSignImg.visibility = View.VISIBLE
            setLayout.artistName.visibility = View.GONE
        }
        return setLayout.root
    }

    private fun getAlbumSelectMimeType(): Int {
        var selectMimeType = SelectMimeType.ofAll()
        if (null != acceptTypes && acceptTypes!!.isNotEmpty()) {
            if (acceptTypes!!.contains("image/*") && acceptTypes!!.contains("video/*")) {
                selectMimeType = SelectMimeType.ofAll()
            } else if (acceptTypes!!.contains("image/*")) {
                selectMimeType = SelectMimeType.ofImage()
            } else if (acceptTypes!!.contains("video/*")) {
                selectMimeType = SelectMimeType.ofVideo()
            }
        }
        return selectMimeType
    }

    override fun onDestroy() {
        //通知DLNA退出
        DLNAOperator.mInstance.disconnectDevice()
        DLNAOperator.mInstance.unRegisterOnDlnaListener(dlnaPlayListener)
        EventBus.getDefault().unregister(this)
        mBinding.mWebView.stopLoading()
        mBinding.mWebView.destroy()
        super.onDestroy()
    }

    /***
     * 选择图片
     */

    private fun openChatPage(uid: String?, name: String?) {
        // When logged out of IM, the app logs in first, and loginObs opens the chat afterwards
        // with the "id-name" value it returns. Otherwise the chat opens directly.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            loginIM(uid, name)
        } else {
            startChat(uid, name)
        }
    }

    private fun loginIM(uid: String?, name: String?) {
        // With no local user login, nothing happens and no chat opens.
        val userLoginInfo = getUserLoginInfo() ?: return
        viewModelForWebView.loginIM(
            applicationContext,
            userLoginInfo.id,
            GenerateTestUserSig.getSDKAppID(),
            BaseApplication.getInstance().v2TIMSDKConfig(),
            uid ?: "",
            name ?: ""
        )
    }

    private fun startChat(chatId: String?, chatName: String?) {
        val bundle = Bundle()
        bundle.putString("chatId", chatId)
        bundle.putString("chatName", chatName)
        // chatType 1 is passed to the chat screen together with the id and name.
        bundle.putInt("chatType", 1)
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }

    private fun downlaodImg(imgUrl: ShareImgInfo) {
        // Stores the info before asking the view model to download the album image and the head
        // image.
        shareTwoImgParams = imgUrl
        viewModelForWebView.downloadTwoImg(
            imgUrl.albumImgUrl,
            imgUrl.headImgUrl
        )
    }

    private fun shareMinPrograms(shareImgParams: ShareImgInfo?) {
        // A missing info object or thumbnail shows a failure toast.
        if (null == shareImgParams || null == shareImgParams.minProgramThumbnailImg) {
            ToastUtils.showToast(applicationContext, "分享失败！")
            return
        }
        var path = shareImgParams.path
        // The path arrives URL-encoded and is decoded as UTF-8 before it goes into the mini
        // program object.
        path = URLDecoder.decode(path, "UTF-8")
        val appid = "YOUR_WECHAT_APP_ID" //appID
        val miniProgram = WXMiniProgramObject().apply {
            userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始ID
            this.path = path
            //正式版:0，测试版:1，体验版:2
            miniprogramType = Constants.minProgramOpenType
            this.webpageUrl = "--"
        }
        shareImgParams.minProgramThumbnailImg?.let { it ->
            val msg = WXMediaMessage(miniProgram)
            // The description is used both as the message title and as its description.
            msg.title = shareImgParams.description
            msg.description = shareImgParams.description
            val baos = ByteArrayOutputStream()
            // JPEG quality 20 keeps thumbData small; the WeChat SDK limits thumbnail size.
            it.compress(Bitmap.CompressFormat.JPEG, 20, baos)
            msg.thumbData = baos.toByteArray()
            val req = SendMessageToWX.Req()
            req.message = msg
            // Always shared into a chat (WXSceneSession).
            req.scene = SendMessageToWX.Req.WXSceneSession
            val wxAPI = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), appid)
            wxAPI.sendReq(req)
        }
    }

    fun setTitleLayoutVisible(visible: Boolean) {
        // Shows or hides the toolbar only; the AR title bar is controlled in initView.
        mBinding.mToolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showEditAbleDialog(shareInfo: ShareImgInfo) {
        // A new dialog is created on every call and stored in shareDialog, so QR and text results
        // go to this latest one. Outside taps do not close it, and its width is fixed at 375 dp.
        // The QR request is made after the dialog is shown.
        val dialog = EditShareDialog(this)
        shareDialog = dialog
        dialog.registerOnEditContentClickListener {
            showEditShareContentDialog(shareInfo.specialId ?: "", shareInfo.description)
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .maxWidth(DisplayUtils.convertDp2Pixel(375f, applicationContext).toInt())
            .popupWidth(DisplayUtils.convertDp2Pixel(375f, applicationContext).toInt())
            .asCustom(shareDialog).show()
        shareDialog?.registerClickListener({
            shareDialog?.dismiss()
        }, {
            //复制链接
            onCopyLinkClickListener(it)
        }, {
            //分享好友
            onShareToFriendClickListener(it)
        }, {
            //分享朋友圈
            onShareWxFriendCircleClickListener(it)
        }, true)
        viewModelForWebView.createQRCode(shareInfo)
    }

    private fun showEditShareContentDialog(specialId: String, content: String) {
        val editDialog = CustomEditTextBottomPopup(this)
        // The typed title is not applied directly. It goes to the text check, and
        // machineForCheckTextObs writes the approved text into shareDialog and hides the loading
        // view.
        editDialog.registerOnFinishInputListener { shareTitle ->
            showLoadingView()
            viewModelForWebView.machineForCheckText(specialId, shareTitle)
        }
        XPopup.Builder(this)
            .isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .asCustom(editDialog).show()
        // The current text is set after show, so the popup opens already filled.
        editDialog.setContent(content)
    }

    internal fun onCopyLinkClickListener(linkUrl: String) {
        // The link is copied as given, and success is always reported.
        copyToClipBoard(this@WebActivity, linkUrl)
        ToastUtils.showToast(applicationContext, "复制成功！")
    }

    internal fun onShareToFriendClickListener(shareInfo: ShareImgInfo?) {
        // The platform is prepared here, so that it exists when the downloaded head image comes
        // back. The type 0 passed below is the value the shareHeadImg observers treat as a chat
        // share.
        if (null == platform) {
            platform = WeChat()
                .initData(application)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        viewModelForWebView.downloadShareHeadImg(
            this, Share(
                shareInfo?.description ?: "",
                shareInfo?.albumImgUrl ?: "",
                shareInfo?.url ?: "",
                shareInfo?.title ?: ""
            ), 0
        )
    }

    internal fun onShareWxFriendCircleClickListener(shareInfo: ShareImgInfo?) {
        if (null == platform) {
            platform = WeChat()
                .initData(application)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        // Type 1 makes the shareHeadImg observers share to Moments.
        viewModelForWebView.downloadShareHeadImg(
            this, Share(
                shareInfo?.description ?: "",
                shareInfo?.albumImgUrl ?: "",
                shareInfo?.url ?: "",
                shareInfo?.title ?: ""
            ), 1
        )
    }

    private fun registerSoftInputListener(callbackListener: (softInputHeight: Int) -> Unit) {
        //如果窗口设置了FLAG_LAYOUT_NO_LIMITS，则先清除这个FLAG
        val attrs = window.attributes
        if (attrs.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        //获取content布局
        val contentView = window.findViewById<View>(android.R.id.content) as FrameLayout
        // A one-element array holds the previous height, so the layout listener can update it.
        val decorViewInvisibleHeightPre = IntArray(1)
        decorViewInvisibleHeightPre[0] = SoftKeyboardStateHelper.getDecorViewInvisibleHeight(window)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                val decorViewInvisibleHeight =
                    SoftKeyboardStateHelper.getDecorViewInvisibleHeight(
                        window
                    )
                // Reports only real changes. Example: 0 → 840 reports 840 (keyboard shown), 840 →
                // 0 reports 0 (hidden), and repeated layouts at 840 report nothing.
                if (decorViewInvisibleHeightPre[0] != decorViewInvisibleHeight) {
                    //通知键盘状态改变
                    callbackListener.invoke(decorViewInvisibleHeight)
                    decorViewInvisibleHeightPre[0] = decorViewInvisibleHeight
                }
            })
    }

    private fun loseFocusInput() {
        // Calls the page's Blur function when the keyboard goes away.
        mBinding.mWebView.loadUrl("javascript:Blur()")
    }

    private fun checkWebPageSupportHor(callBack: (Boolean) -> Unit) {
        try {
            // The result is inverted. A page answer containing "true" yields false, while a null
            // result, or a missing function (which returns "null"), yields true. If evaluation
            // throws, false is passed.
            mBinding.mWebView.evaluateJavascript("javascript:YFullScreen()") {
                callBack.invoke(!(null != it && it.contains("true")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callBack.invoke(false)
        }
    }

    private fun shareLinkToWeChat(
        wechatShareInfo: JSONObject,
        weiboShareInfo: JSONObject,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
        specialId: String?,
        copyLink: Boolean,
        copyLinkUrl: String?,
        shareToFriend: Boolean = true,
        shareLinkToCircle: Boolean = true
    ) {
        // A new dialog on every call. Items are added in this order: "我的主页" (dynamic), "微信", "朋友圈"
        // (if shareLinkToCircle), "我的推荐", "微博", "生成海报" and "复制链接". Items with no icon use -1.
        // resetAdapter runs after all are added, and clicks go to ShareLinkToWeChatSelection with
        // every flag.
        val shareKDialog = CommonShareDialog(this, 5)
        shareKDialog.isAutoDismiss(true)
        shareKDialog.shareList().clear()
        shareKDialog.refreshList()
        shareKDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareKDialog)
            .show()
        if (shareToDynamic) {
            shareKDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareKDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        if (shareLinkToCircle) {
            shareKDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        }

        if (shareToRecommend) {
            shareKDialog.addShareItem(Pair(-1, "我的推荐"))
        }
        if (shareToWeibo) {
            shareKDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        }
        if (sharePosterImage) {
            shareKDialog.addShareItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        }
        if (copyLink) {
            shareKDialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
        }
        shareKDialog.resetAdapter()
        // editShareTitle is read from the wechat object and defaults to false.
        val editShareTitle = wechatShareInfo.optBoolean("editShareTitle", false)
        shareKDialog.registerItemClickListener(ShareLinkToWeChatSelection(
            shareKDialog,
            retweetId ?: "",
            wechatShareInfo,
            this,
            editShareTitle,
            specialId ?: "",
            weiboShareInfo,
            posterImage,
            shareToDynamic,
            shareToRecommend,
            shareToWeibo,
            sharePosterImage,
            shareToFriend,
            copyLink,
            copyLinkUrl ?: ""
        ))
    }



    /**
     * pass海报分享
     */
    internal fun shareImgToWeChat(wechatShareInfo: JSONObject, weiboShareInfo: JSONObject,
                                 shareToDynamic: Boolean, shareToRecommend: Boolean,
                                 shareToWeibo: Boolean, retweetId: String? = null,
                                 sharePosterImage: Boolean, posterImage: JSONObject? = null, copyLink: Boolean, copyLinkUrl: String?) {
        // Builds a pass poster dialog. "微信", "朋友圈" and "保存本地" are always present, and the other
        // items depend on their flags. Each tap takes a screenshot of the dialog first and then
        // branches on the label text. The QR bitmap arrives later through createQrImgCodeObs.
        val shareDialog = CommonShareDialog(this@WebActivity, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@WebActivity)
            .navigationBarColor(0xffffffff.toInt())
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //添加自定义项
        if (shareToDynamic) {
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        if (shareToRecommend) {
            shareDialog.addShareItem(Pair(-1, "我的推荐"))
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
        if (copyLink) {
            shareDialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
        }
        //设置分享布局
        //海报布局
        val shareLayout = MineSharePassDetailBinding.inflate(layoutInflater)
        val cover = posterImage?.optString("passCover") ?: ""
        val passName = posterImage?.optString("passName") ?: ""
        val passMessage = posterImage?.optString("passMessage") ?: ""
        val avatar = posterImage?.optString("avatar") ?: ""
        val nickname = posterImage?.optString("nickname") ?: ""
        var shareContent = wechatShareInfo.optString("title")
        val isMarketing = posterImage?.optBoolean("isMarketing", false) ?: false
        val marketingUrl = posterImage?.optString("marketingImg", "") ?: ""
        // The marketing image replaces the pass card only when isMarketing is true and the image
        // URL is non-empty; otherwise the normal card and background are used.
        if (isMarketing && !TextUtils.isEmpty(marketingUrl)) {
            shareLayout.passCardContent.visibility = View.GONE
            shareLayout.imgMarketing.visibility = View.VISIBLE
            Glide.with(applicationContext)
                .load(marketingUrl)
                .into(shareLayout.imgMarketing)

            shareLayout.imgBg.setImageResource(R.mipmap.ic_share_img_marketing)
        } else {
            shareLayout.passCardContent.visibility = View.VISIBLE
            shareLayout.imgMarketing.visibility = View.GONE
            shareLayout.imgBg.setImageResource(R.mipmap.ic_share_pass_detail_bg)
        }
        // Only when the poster allows it are the edit button and the dashed frame around the share
        // text shown.
        if (posterImage?.optBoolean("editShareTitle", false) == true) {
            shareLayout.btnClickEdit.visibility = View.VISIBLE
            shareLayout.tvShareContent.background = ContextCompat.getDrawable(applicationContext, R.drawable.bg_text_dash)
        } else {
            shareLayout.btnClickEdit.visibility = View.GONE
            shareLayout.tvShareContent.background = null
        }
        shareLayout.tvName.text = passName
        Glide.with(applicationContext).load(cover.addUrlZipParams()).into(shareLayout.ivCover)
        shareLayout.tvAuthorName.text = nickname
        shareLayout.tvProfile.text = passMessage
        shareLayout.tvShareContent.text = shareContent
        shareLayout.tvQr.text = "扫二维码\n打开$passName"
        shareLayout.btnClickEdit.setOnClickListener {
            // Each edit starts from the last accepted text, because the result is written back
            // into shareContent.
            onEditPosterTextListener(shareContent, 36) { result ->
                shareContent = result
                shareLayout.tvShareContent.text = shareContent
            }
        }
        Glide.with(applicationContext).load(avatar.addUrlZipParams()).into(shareLayout.ivAvatar)
        //请求二维码
        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs().observe(this) {
            shareLayout.ivQrCode.setImageBitmap(it)
        }
        shareDialog.setShareLayout(shareLayout.root)
        //注册item点击
        shareDialog.registerItemClickListener { pos ->
            val item = shareDialog.shareList()[pos]
            shareDialog.setAllowDismissWhenTouchOutside(true)
            //获取截图并分享
            KLog.i("SHARE--> IMG")
            // The screenshot is taken before any branch dismisses the dialog.
            val bmp = shareDialog.getScreenShot()
            if ("我的主页"==item.second) {
                // Requires login. It uploads the screenshot with retweetId, compares the result
                // with RequestResult.Success.ordinal, and on success tells the page to move on to
                // the user's own page.
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = viewModelForWebView.sharePosterImageSync(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToDynamic()
                            ToastUtil.showToast(applicationContext, "分享至主页")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if (wechatShareInfo!=null && "微信"==item.second) {
                //分享微信
                val platform = SharePlatform.WECHAT
                platform?.handleShareBitmap(this@WebActivity, copyLinkUrl, copyLinkUrl, bmp, this@WebActivity)
            } else if (wechatShareInfo!=null && "朋友圈"==item.second) {
                //分享朋友圈
                val platform = SharePlatform.FRIENDS
                platform?.handleShareBitmap(this@WebActivity, copyLinkUrl, copyLinkUrl, bmp, this@WebActivity)
            } else if ("我的推荐"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = viewModelForWebView.sharePosterImageAndScreen(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToRecommend()
                            ToastUtil.showToast(applicationContext, "分享至推荐")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if ("微博"==item.second) {
                //分享微博
                SharePlatform.WEIBO?.handleShareBitmap(this@WebActivity, copyLinkUrl, copyLinkUrl, bmp, this@WebActivity)
            } else if ("保存本地"==item.second) {
                // The dialog is closed first. Saving needs storage permission: if it is already
                // granted the save runs at once, otherwise it is requested and the save runs only
                // when all permissions are granted. Any Throwable in this block is swallowed.
                shareDialog.dismiss()
                //保存本地
                try {
                    if (AndroidQBelowPermissionUtils.isPermissionAllowed(this@WebActivity, isCheckExternalStorage = true)) {
                        lifecycleScope.launch {
                            if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                ToastUtil.showToast(applicationContext, "保存成功!")
                            } else {
                                ToastUtil.showToast(applicationContext, "保存失败!")
                            }

                        }
                    } else {
                        //申请读写权限
                        XXPermissions.with(this@WebActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request { permissions, all ->
                                lifecycleScope.launch {
                                    if (all) {
                                        // 授权后重新进行保存
                                        if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                            ToastUtil.showToast(applicationContext, "保存成功")
                                        } else {
                                            ToastUtil.showToast(applicationContext, "保存失败!")
                                        }
                                    } else {
                                        ToastUtil.showToast(applicationContext, "您已拒绝「保存图片」的访问请求!")
                                    }
                                }
                            }
                    }
                } catch (t: Throwable) {

                }
            } else if ("复制链接"==item.second) {
                // Copies copyLinkUrl, which is the value the page sent, "" when absent.
                CommonUtils.copyText2ClpBoard(this@WebActivity, copyLinkUrl)
                ToastUtil.showToast(this@WebActivity, "复制成功")
            }
        }
    }

    /**
     * 邀请码海报
     */
    internal fun typeInvitePosterShare(wechatShareInfo: JSONObject, weiboShareInfo: JSONObject,
                                      shareToDynamic: Boolean, shareToRecommend: Boolean,
                                      shareToWeibo: Boolean, retweetId: String? = null,
                                      sharePosterImage: Boolean, posterImage: JSONObject? = null) {
        // Same dialog structure as shareImgToWeChat but without a copy-link item. The layout is
        // filled only with the QR code, and WeChat and Moments use image-only share calls.
        val shareDialog = CommonShareDialog(this@WebActivity, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@WebActivity)
            .navigationBarColor(0xffffffff.toInt())
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //添加自定义项
        if (shareToDynamic) {
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        if (shareToRecommend) {
            shareDialog.addShareItem(Pair(-1, "我的推荐"))
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
        //设置分享布局
        //海报布局
        val shareLayout = DialogTypeInviteSharePosterBinding.inflate(layoutInflater)
        //请求二维码
        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs().observe(this) {
            shareLayout.imgQrCode.setImageBitmap(it)
        }
        shareDialog.setShareLayout(shareLayout.root)
        //注册item点击
        shareDialog.registerItemClickListener { pos ->
            val item = shareDialog.shareList()[pos]
            shareDialog.setAllowDismissWhenTouchOutside(true)
            //获取截图并分享
            KLog.i("SHARE--> IMG")
            val bmp = shareDialog.getScreenShot()
            if ("我的主页"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = viewModelForWebView.sharePosterImageSync(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToDynamic()
                            ToastUtil.showToast(applicationContext, "分享至主页")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if (wechatShareInfo!=null && "微信"==item.second) {
                //分享微信
                val platform = SharePlatform.WECHAT
                platform?.handleShareWeChatBitmap(this@WebActivity, bmp)
            } else if (wechatShareInfo!=null && "朋友圈"==item.second) {
                //分享朋友圈
                val platform = SharePlatform.FRIENDS
                platform?.handleShareWechatImgToFriends(this@WebActivity, bmp)
            } else if ("我的推荐"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = viewModelForWebView.sharePosterImageAndScreen(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToRecommend()
                            ToastUtil.showToast(applicationContext, "分享至推荐")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if ("微博"==item.second) {
                //分享微博
                SharePlatform.WEIBO?.handleShareBitmap(this@WebActivity, bmp)
            } else if ("保存本地"==item.second) {
                shareDialog.dismiss()
                //保存本地
                try {
                    if (AndroidQBelowPermissionUtils.isPermissionAllowed(this@WebActivity, isCheckExternalStorage = true)) {
                        lifecycleScope.launch {
                            if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                ToastUtil.showToast(applicationContext, "保存成功!")
                            } else {
                                ToastUtil.showToast(applicationContext, "保存失败!")
                            }

                        }
                    } else {
                        //申请读写权限
                        XXPermissions.with(this@WebActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request { permissions, all ->
                                lifecycleScope.launch {
                                    if (all) {
                                        // 授权后重新进行保存
                                        if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                            ToastUtil.showToast(applicationContext, "保存成功")
                                        } else {
                                            ToastUtil.showToast(applicationContext, "保存失败!")
                                        }
                                    } else {
                                        ToastUtil.showToast(applicationContext, "您已拒绝「保存图片」的访问请求!")
                                    }
                                }
                            }
                    }
                } catch (t: Throwable) {

                }
            }
        }
    }

    /**
     * 购买pass卡后的海报分享
     */
    internal fun typeBuyPassPosterShare(wechatShareInfo: JSONObject, weiboShareInfo: JSONObject,
                                      shareToDynamic: Boolean, shareToRecommend: Boolean,
                                      shareToWeibo: Boolean, retweetId: String? = null,
                                      sharePosterImage: Boolean, posterImage: JSONObject? = null) {
        // Pass-purchase poster. Text fields fall back to "-" when the poster or a key is missing,
        // while the avatar URL has no fallback. The nickname appears twice, and the key is shown
        // after "PASS KEY:".
        val shareDialog = CommonShareDialog(this@WebActivity, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@WebActivity)
            .navigationBarColor(0xffffffff.toInt())
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //添加自定义项
        if (shareToDynamic) {
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        if (shareToRecommend) {
            shareDialog.addShareItem(Pair(-1, "我的推荐"))
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
        //设置分享布局
        //海报布局
        val shareLayout = DialogTypeBuyPassSharePosterBinding.inflate(layoutInflater)
        Glide.with(applicationContext)
            .load(posterImage?.optString("passCover", "-") ?: "-")
            .into(shareLayout.passImgView)
        shareLayout.tvSpecialName.text = posterImage?.optString("passName", "-") ?: "-"
        shareLayout.tvSpecialDes.text = posterImage?.optString("passMessage", "-") ?: "-"
        val nickName = posterImage?.optString("nickname", "-") ?: "-"
        shareLayout.tvOwnerName.text = nickName
        shareLayout.cardTvOwner.text = nickName
        Glide.with(applicationContext)
            .load(posterImage?.optString("avatar"))
            .into(shareLayout.ownerHeadImg)
        //购买时间
        shareLayout.tvBuyPassTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"
        //卡号
        shareLayout.tvPassCardNum.text = posterImage?.optString("passNumber", "-") ?: "-"
        //卡秘钥
        shareLayout.tvPassKey.text = "PASS KEY:${posterImage?.optString("passKey", "-") ?: "-"}"
        //请求二维码
        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs().observe(this) {
            shareLayout.imgQrCode.setImageBitmap(it)
        }
        shareDialog.setShareLayout(shareLayout.root)
        //注册item点击
        shareDialog.registerItemClickListener { pos ->
            val item = shareDialog.shareList()[pos]
            shareDialog.setAllowDismissWhenTouchOutside(true)
            //获取截图并分享
            KLog.i("SHARE--> IMG")
            val bmp = shareDialog.getScreenShot()
            if ("我的主页"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = viewModelForWebView.sharePosterImageSync(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToDynamic()
                            ToastUtil.showToast(applicationContext, "分享至主页")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if (wechatShareInfo!=null && "微信"==item.second) {
                //分享微信
                val platform = SharePlatform.WECHAT
                platform?.handleShareWeChatBitmap(this@WebActivity, bmp)
            } else if (wechatShareInfo!=null && "朋友圈"==item.second) {
                //分享朋友圈
                val platform = SharePlatform.FRIENDS
                platform?.handleShareWechatImgToFriends(this@WebActivity, bmp)
            } else if ("我的推荐"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = viewModelForWebView.sharePosterImageAndScreen(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToRecommend()
                            ToastUtil.showToast(applicationContext, "分享至推荐")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if ("微博"==item.second) {
                //分享微博
                SharePlatform.WEIBO?.handleShareBitmap(this@WebActivity, bmp)
            } else if ("保存本地"==item.second) {
                shareDialog.dismiss()
                //保存本地
                try {
                    if (AndroidQBelowPermissionUtils.isPermissionAllowed(this@WebActivity, isCheckExternalStorage = true)) {
                        lifecycleScope.launch {
                            if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                ToastUtil.showToast(applicationContext, "保存成功!")
                            } else {
                                ToastUtil.showToast(applicationContext, "保存失败!")
                            }

                        }
                    } else {
                        //申请读写权限
                        XXPermissions.with(this@WebActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request { permissions, all ->
                                lifecycleScope.launch {
                                    if (all) {
                                        // 授权后重新进行保存
                                        if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                            ToastUtil.showToast(applicationContext, "保存成功")
                                        } else {
                                            ToastUtil.showToast(applicationContext, "保存失败!")
                                        }
                                    } else {
                                        ToastUtil.showToast(applicationContext, "您已拒绝「保存图片」的访问请求!")
                                    }
                                }
                            }
                    }
                } catch (t: Throwable) {

                }
            }
        }
    }



    // fcPass 分享
    fun typeFCPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
    ) {
        // FC pass poster. Clicks are handed to FcShareSelected, and a missing wechat object
        // becomes an empty JSONObject. The escaped labels are the item texts this path uses.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(-0x1)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(applicationContext, R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()

        if (shareToDynamic) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u4e3b\u9875"
            )
        )
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "\u5fae\u4fe1"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "\u670b\u53cb\u5708"))
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u63a8\u8350"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "\u5fae\u535a"
            )
        )

        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "\u4fdd\u5b58\u672c\u5730"))
        shareDialog.resetAdapter()
        //设置分享界面的内容view
        val shareView = DialogTypeFcPassSharePosterBinding.inflate(layoutInflater).apply {
            posterBgImg.loadImage(
                posterImage?.optString("cardBackground", "-")?.addUrlZipParams() ?: "-",
                0, cornerRadius = 30,
            )
            // Example: 1.4 becomes 1.0, -0.2 becomes 0.0, and a missing key or poster gives 0.0,
            // so setAlpha always gets a value in 0..1.
            val progress = (posterImage?.optDouble("cardBackgroundShadowAlpha", 0.0)
                ?.let { if (it < 0.0) 0.0 else it } ?: 0.0).let { if (it > 1.0) 1.0 else it }
            posterBgShadow.setAlpha(progress.toFloat())
            Glide.with(applicationContext).load(
                posterImage?.optString("passCover", "-")?.addUrlZipParams() ?: "-"
            ).into(posterImgSubCard)
            cardUserName.text = posterImage?.optString("passName", "-") ?: "-"
            cardUserDes.text = posterImage?.optString("passMessage", "-") ?: "-"
            qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        }
        //获取二维码
        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                shareView.qrCodeView.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(shareView.root)
        shareDialog.registerItemClickListener { shareItem ->
            FcShareSelected(shareDialog, retweetId ?: "", wechatShareInfo ?: JSONObject(), this)(shareItem)
        }
    }

    // packet 分享
    fun typeSharePacketPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
        shareToFriend: Boolean = true
    ) {
        // Packet poster. The Moments item depends on shareToFriend, and the layout shows only the
        // packet cover and the QR code. Clicks go to SharePacketPosterShareClick.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(-0x1)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()

        if (shareToDynamic) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u4e3b\u9875"
            )
        )
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "\u5fae\u4fe1"))
        if (shareToFriend) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "\u670b\u53cb\u5708"))
        }
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u63a8\u8350"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "\u5fae\u535a"
            )
        )

        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "\u4fdd\u5b58\u672c\u5730"))
        shareDialog.resetAdapter()
        //设置分享界面的内容view
        val shareView = DialogSharePacketBinding.inflate(layoutInflater).apply {
            Glide.with(applicationContext)
                .load(posterImage?.optString("packetCover", "") ?: "")
                .into(ivCover)
        }
        //获取二维码
        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                shareView.ivQr.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(shareView.root)
        shareDialog.registerItemClickListener { shareItem ->
            SharePacketPosterShareClick(shareDialog, retweetId ?: "", wechatShareInfo ?: JSONObject(), this)(shareItem)
        }
    }


    // livePass 分享
    private fun typeLivePassPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
    ) {
        // livePass poster, reached from the "share_web_page_to_we_chat" event. The card part shows
        // the logged-in user's avatar and nickname rather than the poster's, with a default head
        // image when loading fails. The seal part uses the poster's avatar, nickname and buy time.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(-0x1)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(applicationContext, R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()

        if (shareToDynamic) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u4e3b\u9875"
            )
        )
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "\u5fae\u4fe1"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "\u670b\u53cb\u5708"))
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u63a8\u8350"
            )
        )

        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "\u5fae\u535a"
            )
        )

        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "\u4fdd\u5b58\u672c\u5730"))
        shareDialog.resetAdapter()
        //设置分享界面的内容view
        val shareView = DialogTypeLivePassSharePosterBinding.inflate(layoutInflater).apply {
            posterBgImg.loadImage(
                posterImage?.optString("cardBackground", "-")?.addUrlZipParams() ?: "-",
                0, cornerRadius = 30,
            )
            // Same 0..1 clamp as in typeFCPosterShare.
            val progress = (posterImage?.optDouble("cardBackgroundShadowAlpha", 0.0)
                ?.let { if (it < 0.0) 0.0 else it } ?: 0.0).let { if (it > 1.0) 1.0 else it }
            posterBgShadow.setAlpha(progress.toFloat())
            Glide.with(applicationContext).load(
                posterImage?.optString("passCover", "-") ?: "-"
            ).into(posterImgSubCard)
            Glide.with(applicationContext).load(
                posterImage?.optString("sealBackground", "-") ?: "-"
            ).into(sealImg)
            Glide.with(applicationContext).load(
                posterImage?.optString("avatar", "-")?.addUrlZipParams() ?: "-"
            )
                .error(R.mipmap.ic_default_head_img).into(sealUserAvatar)
            sealUserName.text = posterImage?.optString("nickname", "-") ?: "-"
            tvSealTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"

            Glide.with(applicationContext).load(getUserLoginInfo()?.avatarurl?.addUrlZipParams())
                .error(R.mipmap.ic_default_head_img).into(cardUserAvatar)
            cardUserName.text = getUserLoginInfo()?.nickname ?: "-"
            cardUserDes.text = posterImage?.optString("musicianDes", "-") ?: "-"
            qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        }
        //获取二维码
        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                shareView.qrCodeView.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(shareView.root)
        shareDialog.registerItemClickListener { shareItem ->
            LivePassPosterShareSelector(shareDialog, retweetId ?: "", wechatShareInfo ?: JSONObject(), this)(shareItem)
        }
    }





    /**
     * 个人主页海报
     */
    internal fun sharePersonalHomePagePoster(
        wechatShareInfo: JSONObject,
        weiboShareInfo: JSONObject,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String?,
        sharePosterImage: Boolean,
        posterImage: JSONObject?,
    ) {
        // 分享个人页
        val shareDialog = CommonShareDialog(this, 4)
        // Personal home page poster, with four fixed items and no own-page or recommend entries.
        // Clicks dispatch on the item's icon id. WeChat, Moments and Weibo render the layout to a
        // bitmap instead of using getScreenShot.
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog).show()

        shareDialog.addShareItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addShareItem(R.mipmap.ico_wechat_friends to "朋友圈")
        shareDialog.addShareItem(R.mipmap.ico_share_to_weibo to "微博")
        shareDialog.addShareItem(R.mipmap.ic_share_savle to "保存本地")

        // editShareTitle from the wechat object toggles the edit button and the dashed frame
        // around the description.
        val shouldEditShareTitle = wechatShareInfo.optBoolean("editShareTitle", false)
        val layoutBinding = ArtistShareOwnPageBinding.inflate(layoutInflater)
        if (!shouldEditShareTitle) {
            layoutBinding.btnEdit.visibility = View.GONE
            layoutBinding.tvProfile.background = null
        } else {
            layoutBinding.btnEdit.visibility = View.VISIBLE
            layoutBinding.tvProfile.background =
                ContextCompat.getDrawable(applicationContext, R.drawable.bg_text_dash)
        }
        layoutBinding.ivCover.loadImage(
            posterImage?.optString("cardBackground")?.addUrlZipParams(),
            0, cornerRadius = DisplayUtils.convertDp2Pixel(10f, this).toInt()
        )

        layoutBinding.ivAvatar.loadImage(
            posterImage?.optString("avatar")?.addUrlZipParams(),
            0, cornerRadius = DisplayUtils.convertDp2Pixel(36.5f, applicationContext).toInt()
        )


        // 乐谱人生
        var musicianDesc: String = posterImage?.optString("musicianDes", "-") ?: "-"
        // 昵称
        val userName: String = posterImage?.optString("nickname", "-") ?: "-"
        layoutBinding.tvName.text = userName
        layoutBinding.tvProfile.text = musicianDesc
        val qrCodeDes = posterImage?.optString("qrCodeDes", "") ?: ""
        layoutBinding.qrCodeDes.text = qrCodeDes


        layoutBinding.btnEdit.setOnClickListener {
            // The edited description replaces musicianDesc, so a later edit starts from it.
            onEditPosterTextListener(musicianDesc, 90) { editText ->
                musicianDesc = editText
                layoutBinding.tvProfile.text = editText
            }
        }

        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                layoutBinding.ivQrCode.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(layoutBinding.root)
        shareDialog.setTitle("分享个人主站")
        shareDialog.registerItemClickListener { shareItem ->
            when (shareDialog.shareList()[shareItem].first) {
                // 分享微信
                R.mipmap.wechat_login_ico -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        layoutBinding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT
                    )
                }
                // 分享微信朋友圈
                R.mipmap.ico_wechat_friends -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        layoutBinding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT_MOMENT
                    )
                }
                // 分享微博
                R.mipmap.ico_share_to_weibo -> {
                    Utils.shareWeiboForJson(
                        wechatShareInfo,
                        layoutBinding.root.viewToBitmap(cropHeight = true),
                        this
                    )
                }
                // 保存到本地
                R.mipmap.ic_share_savle -> {
                    // The file name is the current time in milliseconds. A missing or non-regular
                    // file reports failure and stops; otherwise the media scanner is told about
                    // the new file.
                    val file = layoutBinding.root.viewSaveToGallery(this, Date().time.toString())
                    if (!file.exists() || !file.isFile) {
                        ToastUtils.showToast(this, "图片保存失败")
                        return@registerItemClickListener
                    }
                    // 最后通知图库更新
                    notifyPhotoAlbum(file)
                    ToastUtils.showToast(this, "图片保存成功")
                }

                else -> {

                }
            }
        }
    }

    // 护照详情分享海报
    internal fun sharePassDetailSharePoster(
        wechatShareInfo: JSONObject,
        weiboShareInfo: JSONObject,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
    ) {
        // Pass-detail poster. Clicks dispatch on icon id. Both -1 items go to one branch and are
        // told apart by label: "我的推荐" uploads a screenshot, while "我的主页" calls
        // Utils.shareToPaPaForWebUrl.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .shadowBgColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.color_2B2B2B
                )
            )
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog).show()
        if (shareToDynamic) {
            shareDialog.addShareItem(-1 to "我的主页")
        }
        shareDialog.addShareItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addShareItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (shareToRecommend) {
            shareDialog.addShareItem(-1 to "我的推荐")
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(R.mipmap.ico_share_to_weibo to "微博")
        }
        shareDialog.addShareItem(R.mipmap.ic_share_download to "保存本地")
        shareDialog.resetAdapter()

        val binding = DialogSharePosterForPassDetailBinding.inflate(layoutInflater)
        binding.posterBgImg.loadImage(
            posterImage?.optString("cardBackground", "-")?.addUrlZipParams() ?: "-",
            0, cornerRadius = 30,
        )
        // Same 0..1 clamp as the other posters, written as a run block; a null poster gives 0.0.
        val alpha = posterImage?.run {
            val dAlpha = optDouble("cardBackgroundShadowAlpha", 0.0)
            var i = dAlpha
            if (i < 0) {
                i = 0.0
            }
            if (i > 1) {
                i = 1.0
            }
            i
        } ?: 0.0
        binding.posterBgShadow.alpha = alpha.toFloat()
        Glide.with(applicationContext)
            .load(posterImage?.optString("passCover", "-")?.addUrlZipParams() ?: "-")
            .into(binding.posterImgSubCard)
        binding.cardUserName.text = posterImage?.optString("passName", "-") ?: "-"
        binding.cardUserDes.text = posterImage?.optString("passMessage", "-") ?: "-"
        val qrCodeDes = posterImage?.optString("qrCodeDes", "") ?: ""
        binding.qrCodeDes.text = qrCodeDes
        viewModelForWebView.createQrImgCodeObs().removeObservers(this)
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                binding.qrCodeView.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(binding.root)
        shareDialog.registerItemClickListener { shareItem ->
            when (shareDialog.shareList()[shareItem].first) {
                R.mipmap.ico_wechat_friends -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        binding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT_MOMENT
                    )
                }
                // 我的主页 / 我的推荐
                -1 -> {
                    if ("我的推荐" == shareDialog.shareList()[shareItem].second) {
                        // The screenshot is taken before the coroutine dismisses the dialog.
                        val bmp = shareDialog.getScreenShot()
                        lifecycleScope.launch {
                            shareDialog.dismiss()
                            if (UserRepository.isLogin()) {
                                val result = viewModelForWebView.sharePosterImageAndScreen(bmp, retweetId)
                                if (result == RequestResult.Success.ordinal) {
                                    webViewPushToRecommend()
                                    ToastUtil.showToast(applicationContext, "分享至推荐")
                                } else {
                                    ToastUtil.showToast(applicationContext, "生成分享失败")
                                }
                            } else {
                                ToastUtil.showToast(applicationContext, "请先登录")
                            }
                        }
                    } else {
                        Utils.shareToPaPaForWebUrl(wechatShareInfo, this)
                    }
                }
                // 微信
                R.mipmap.wechat_login_ico -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        binding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT
                    )
                }
                // 微博
                R.mipmap.ico_share_to_weibo -> {
                    Utils.shareWeiboForJson(
                        wechatShareInfo,
                        binding.root.viewToBitmap(cropHeight = true),
                        this
                    )
                }
                // 保存本地
                R.mipmap.ic_share_download -> {
                    val file =
                        binding.root.viewSaveToGallery(this, Date().time.toString())
                    if (!file.exists() || !file.isFile) {
                        ToastUtils.showToast(this, "图片保存失败")
                        return@registerItemClickListener
                    }
                    // 最后通知图库更新
                    notifyPhotoAlbum(file)
                    ToastUtils.showToast(this, "图片保存成功")
                }

                else -> {

                }
            }
        }
    }

    // 商品物流信息添加
    private fun itemServiceClickListener() {
        // 获取收货地址列表
        viewModelForWebView.getAddressList(
            getUserLoginInfo()?.id ?: "",
            getUserLoginInfo()?.tokens?.access_token ?: "",
        )
    }

    // 显示收货地址弹窗
    private fun showShippingAddressDialog(dataList: ArrayList<ItemAddressInfo>) {
        // The dialog and its three listeners are created once. Later calls only show it again with
        // the new list.
        if (addressDialog == null) {
            addressDialog = ShippingAddressDialog(this@WebActivity)
            addressDialog?.registerListener(
                { addAddressClickListener() },
                { pos -> itemAddressClickListener(pos) },
                { exchangeOperateListener() },
            )
        }
        XPopup.Builder(this@WebActivity)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .enableDrag(false)
            .asCustom(this.addressDialog).show()
        // The button text and the data are set after show on every call.
        addressDialog?.sureBtnText("确认")
        addressDialog?.setData(dataList)
    }

    // 新增收货地址点击事件
    internal fun addAddressClickListener() {
        addressDialog?.dismiss()
        // 显示添加收货地址弹窗
        showAddAddressDialog()
    }

    // 收货地址item点击
    internal fun itemAddressClickListener(pos: Int) {
        // Reads the list currently held by addressListObs; no bounds check is made on pos.
        viewModelForWebView.addressListObs().value?.first?.let {
            addressInfo = it[pos]
        }
    }

    // 兑换商品信息获取
    internal fun exchangeOperateListener() {
        addressDialog?.dismiss()
        exchangeGoodsOperate()
    }

    // 给H5传递选中的address
    private fun exchangeGoodsOperate() {
        // Gson turns a null addressInfo into "null". The JSON is then quoted, so receiveAddress
        // gets one string argument, for example receiveAddress("{\"id\":...}").
        val addressJson = JSONObject.quote(Gson().toJson(addressInfo))
        mBinding.mWebView.evaluateJavascript("receiveAddress($addressJson)", null)
    }

    // 添加收货地址提交
    internal fun exchangeClickListener() {
        // A dialog that was never created fails the check. A missing user login sends nothing and
        // shows no message.
        if (!(addAddressDialog?.checkInput() == true)) {
            ToastUtils.showToast(this, "请完善收货地址信息~")
            return
        }
        getUserLoginInfo()?.run {
            viewModelForWebView.addNewAddress(
                id, tokens.access_token,
                addAddressDialog?.receiveName() ?: "",
                addAddressDialog?.linkPhone() ?: "",
                addAddressDialog?.cityInfo() ?: "",
                addAddressDialog?.detailAddress() ?: ""
            )
        }
    }

    // 显示添加收货地址
    private fun showAddAddressDialog() {
        // Created once, with submit and region-picker listeners. Later calls only show it again.
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(this@WebActivity)
            addAddressDialog?.registerListener(
                { exchangeClickListener() },
                { chooseProvinceClickListener() }
            )
        }
        XPopup.Builder(this@WebActivity)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(this.addAddressDialog).show()
        addAddressDialog?.sureBtnText("确认")
    }

    // 编辑收货地址中省市区选择
    internal fun chooseProvinceClickListener() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                addAddressDialog?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        // Waits 200 ms after the keyboard-hide request before opening the picker.
        Handler(Looper.getMainLooper()).postDelayed({
            showChooseCityDialog()
        }, 200)
    }

    // 显示省市区选择弹窗
    private fun showChooseCityDialog() {
        // Only a confirm has an effect: province, city and area are joined with single spaces into
        // the dialog's city field.
        val cityDialog = CityPickerPopup(this)
        cityDialog.setCityPickerListener(object : CityPickerListener {
            override fun onCityChange(province: String, city: String, area: String) {

            }

            override fun onCancel() {

            }

            override fun onCityConfirm(
                province: String,
                city: String,
                area: String,
                cityCodeForAmap: View?,
            ) {
                addAddressDialog?.setCityInfo("$province $city $area")
            }
        })
        XPopup.Builder(this@WebActivity)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(cityDialog).show()
    }

    // 保存图片
    internal fun savePic(bitmap: Bitmap) {
        // Works only when the top activity is a BaseActivity, because that class provides
        // requestPermissions. The result of the permission callback is not checked. The file goes
        // into this app's external Pictures directory as "<millis>.jpg" at JPEG quality 100, and
        // only IOException is caught.
        val topActivity = BaseApplication.getInstance().topActivity()
        if (topActivity == null) {
            return
        }
        if (topActivity !is BaseActivity<*>) {
            return
        }
        topActivity.requestPermissions(arrayOf()) {
            try {
                val file = File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "${Date().time}.jpg"
                )
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                // 最后通知图库更新
                notifyPhotoAlbum(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Broadcasts a media-scanner request for the file. A null file makes Uri.fromFile throw, which
     * the catch absorbs.
     */
    internal fun notifyPhotoAlbum(file: File?) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Restores local focus after rotation, as onHideCustomView does.
        window.setLocalFocus(true, false)
    }

    /**
     * 获取分享信息参数
     */
    internal fun getShareMinProgramArguments(
        info: com.elrevex.oldprojectmodule.entity.Share,
        img: Bitmap?,
    ): ShareImgInfo {
        // The share title fills both the title slot and the description slot. The mini program
        // type is taken from the share info.
        return ShareImgInfo(
            info.link,
            info.title,
            info.title,
            minProgramThumbnailImg = img,
            miniProgramType = info.miniProgramType,
        )
    }

    private fun getFocusInput() {}

    internal fun onSaveImgToLocalClickListener() {}

    /**
     * WeChat share results reach these callbacks, but the page is not told about them.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }

    fun reload() {}

    /**
     * After a poster went to the user's own page: the page moves on to it.
     */
    private fun webViewPushToDynamic() {
        mBinding.mWebView.loadUrl("javascript:webViewPushToDynamic()")
    }

    /**
     * After a poster went to the user's recommendations: the page moves on to them.
     */
    private fun webViewPushToRecommend() {
        mBinding.mWebView.loadUrl("javascript:webViewPushToRecommend()")
    }
}
