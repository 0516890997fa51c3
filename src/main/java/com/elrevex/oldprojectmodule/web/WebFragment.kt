/*
 * Hosts an H5 page in a WebView and bridges it to native features: payment, WeChat, Weibo and
 * mini-program sharing, poster previews, photo picking, chat and shipping-address entry. Requests
 * arrive either through the JsInterface listeners wired in initDataAfter or as JSInterfaceEvent
 * messages on EventBus handled by onMessageEvent. Both start ViewModel calls whose LiveData
 * results are observed in initData and initDataAfter. The results go back to the page through
 * "javascript:" URLs or evaluateJavascript, or they open XPopup share dialogs. Shared fields link
 * the steps: filePathCallback and acceptTypes carry a file request from the chooser to the picker,
 * platform is built on first share, and isStarWeChatPay is set by a delayed "set_tag" event and
 * consumed in onResume.
 */
package com.elrevex.oldprojectmodule.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import androidx.lifecycle.ViewModelProvider
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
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
import com.valmelio.businessmudule.utils.shareMinProgram
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.utils.AndroidBug5497Workaround
import com.valmelio.resourcelib.utils.getCurrentAppLanguage
import kotlin.text.replace
import kotlin.text.startsWith
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.oldprojectmodule.entity.AppCreateOrder
import com.elrevex.oldprojectmodule.entity.AppPayEagerOrder
import com.elrevex.oldprojectmodule.entity.CreateOrder
import com.elrevex.oldprojectmodule.entity.Share
import com.elrevex.oldprojectmodule.web.JsInterface.AliPayForCardListener
import com.elrevex.oldprojectmodule.web.JsInterface.AliPayForSubscribeListener
import com.elrevex.oldprojectmodule.web.JsInterface.AliPayListener
import com.elrevex.oldprojectmodule.web.JsInterface.AliPaySealOrderListener
import com.elrevex.oldprojectmodule.web.JsInterface.OpenWXServiceListener
import com.elrevex.oldprojectmodule.web.JsInterface.ShareListener
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.JsonMap
import android.Manifest
import android.graphics.Bitmap
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.File
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonObject
import com.luck.picture.lib.utils.DoubleUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.elrevex.oldprojectmodule.databinding.AppSharePosterLayoutBinding
import com.luck.picture.lib.config.SelectMimeType
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.businessmudule.dialog.CustomEditTextBottomPopup
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.SoftKeyboardStateHelper
import com.valmelio.resourcelib.utils.copyToClipBoard
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import androidx.core.content.ContextCompat
import com.elrevex.oldprojectmodule.databinding.DialogTypeBuyPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeInviteSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.businessmudule.dialog.share.onEditPosterTextListener
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.elrevex.oldprojectmodule.databinding.DialogSharePacketBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeFcPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeLivePassSharePosterBinding
import com.valmelio.resourcelib.ext.loadImage
import java.util.ArrayList
import android.content.res.Configuration
import android.os.Environment
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.businessmudule.wechat.PlatformResp
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

/**
 * Implements PlatformActionListener so it can be passed as the action listener whenever a WeChat
 * platform is built in share and in the share click handlers.
 */
class WebFragment : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {


    /**
     * Created on first access and scoped to this fragment; carries the service-info, order, Alipay
     * order and head-image share requests whose results are observed in initDataAfter.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(ArtistDetailViewModel::class.java)
    }

    /**
     * Second fragment-scoped ViewModel, also created lazily; its LiveData drives share titles,
     * poster QR codes, mini-program thumbnails, IM login, the address list and the card and eager
     * orders.
     */
    internal val viewModelForWebView by lazy {
        ViewModelProvider(this).get(WebViewViewModel::class.java)
    }

    /**
     * 接收的url
     */
    private var mUrl = ""

    /**
     * 真实url
     */
    private var originUrl = ""

    //当前web的url
    private var currentWebUrl = ""

    /**
     * js交互接口
     */
    private var mJsInterface: JsInterface = JsInterface()

    /**
     * 收货地址相关的弹窗
     */
    private var addressDialog: ShippingAddressDialog? = null
    /**
     * Built on the first showAddAddressDialog call and reused afterwards, so its listeners are
     * registered only once; exchangeClickListener treats a null value as incomplete input.
     */
    private var addAddressDialog: AddAddressDialog? = null
    /**
     * Address later sent to the page by exchangeGoodsOperate; set from the list's preselected
     * index, from an item click or from a newly added address, and left unchanged when the loaded
     * list is empty.
     */
    private var addressInfo: ItemAddressInfo? = null

    /**
     * 全屏的view
     */
    private var fullScreenView: View? = null

    /**
     * 是否开始调用微信支付了
     */
    private var isStarWeChatPay = false

    /**
     * 拍照选择路径
     */
    private var mCameraPhotoPath: String? = null

    /**
     * 文件选择回掉
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Pending WebView file-chooser callback. Each branch of the picker flow answers it with URIs
     * or null; while it is null, a picked file goes to the page through sendMessageChat instead,
     * which is how openPhotoByApi requests are answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 文件的筛选列表
     */
    private var acceptTypes: Array<String>? = null
    /**
     * Shared style for the gallery picker; initCamera sets its enter and exit animations before
     * any picker opens.
     */
    private val selectorStyle = PictureSelectorStyle()
    /**
     * WeChat platform reused across shares; the share methods and the share click listeners build
     * it when null, and the link-share observer replaces it with the value returned by
     * WechatUtils.showShare.
     */
    private var platform: IPlatform? = null
    /**
     * Single dialog created in initView and reused by showH5ShareDialog, which clears and refills
     * its item list on every show.
     */
    private var shareDiaolog: CommonShareDialog? = null

    /**
     * 分享弹窗
     */
    private var shareDialog: EditShareDialog? = null

    /**
     * Read from the "canShowLoading" argument in initDataAfter, false when absent.
     */
    private var canShowLoading = false

    /**
     * Image parameters of the current two-image share; its albumImgUrl becomes the share image in
     * the link-share observer, and an empty string is used when nothing has been stored.
     */
    private var shareTwoImgParams: ShareImgInfo? = null

    /**
     * Kept so onDestroy can detach the keyboard layout listener from the content view; without
     * removal the listener would stay on the activity's view tree after the fragment is gone.
     */
    private var softInputLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun viewBinding(): AppFragmentWebBinding {
        // Inflated with the fragment's layout inflater; BaseFragment exposes the result as
        // mBinding.
        return AppFragmentWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The language rewrite runs before super.onCreate so mUrl is final before any base
        // lifecycle work. Example: with debug H5 base B and language value L, an argument B +
        // "home" becomes B + L + "/home", while a URL already starting with B + L + "/" is left as
        // is. URLs outside B are never changed. replace swaps every occurrence of B, not only the
        // leading one.
        mUrl = arguments?.getString("webUrl", "") ?: ""
        //H5地址拼接当前语言
        val zh_cn_joint = Constants.SERVER_DEBUG_H5_URL + getCurrentAppLanguage() + "/"
        if (mUrl.startsWith(Constants.SERVER_DEBUG_H5_URL) && !mUrl.startsWith(zh_cn_joint)) {
            mUrl = mUrl.replace(Constants.SERVER_DEBUG_H5_URL, zh_cn_joint)
        }
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(requireActivity())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBackBtn.setOnClickListener {
        }
        // Color value 0 is fully transparent, so the fragment background shows through until the
        // page paints.
        mBinding.mWebView.setBackgroundColor(0);
        // Created once here; showH5ShareDialog shows nothing while it is still null.
        shareDiaolog = CommonShareDialog(requireActivity())

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registers before the observers are set so JSInterfaceEvent delivery starts now;
        // onDestroy unregisters, and EventBus throws if the same instance registers twice.
        EventBus.getDefault().register(this)
        // Result of a link-share title request: first.first is the Share item, second picks the
        // channel (0 WeChat friend, 1 Moments, 2 mini program) and third is a dialog that
        // clearWebView also dismisses. Any other channel value only dismisses that dialog.
        viewModelForWebView.shareTitleObs().observe(this) {
            hideLoadingView()
            val shareItem = it.first.first
            when (it.second) {
                // Opens the WeChat-friend preview with image, title and description; its callback
                // hands the link to WechatUtils.showShare with Constants.SHARE_WEX_FRIEND.
                0 -> requireActivity().onBtnShareToWXFriendClickListener(
                    shareItem.img,
                    shareItem.title,
                    shareItem.desc,
                    26
                ) { _ ->
                    // The preview dialog has no copy-link button: its callback is always a share.
                    val isCopyLink = false
                    if (!isCopyLink) {
                        // Friend shares send the description as text, while the Moments branch
                        // sends the title; the image URL comes from shareTwoImgParams, not from
                        // shareItem.img.
                        platform = WechatUtils.showShare(
                            getString(com.elrevex.oldprojectmodule.R.string.app_platform_name),
                            shareItem.link,
                            shareItem.desc,
                            shareTwoImgParams?.albumImgUrl ?: "",
                            Constants.SHARE_WEX_FRIEND
                        )
                        // Dismisses the dialog carried in shareTitleObs once the share has been
                        // handed on.
                        clearWebView()
                    } else {
                        toastInfo(getString(com.elrevex.oldprojectmodule.R.string.web_copy_success))
                        //1.获取剪贴板管理器：
                        val cm =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        //2.创建 ClipData，用于将文本放入剪贴板
                        val mClipData = ClipData.newPlainText("Label", shareItem.link)
                        cm.setPrimaryClip(mClipData)
                        clearWebView()
                    }
                }
                // The Moments preview shows image and title only, and its callback shares with
                // Constants.SHARE_WEX_CIRCLE.
                1 -> requireActivity().onBtnShareToWXCircleClickListener(
                    shareItem.img,
                    shareItem.title,
                    26
                ) { _ ->
                    // The preview dialog has no copy-link button: its callback is always a share.
                    val isCopyLink = false
                    if (!isCopyLink) {
                        platform = WechatUtils.showShare(
                            getString(com.elrevex.oldprojectmodule.R.string.app_platform_name),
                            shareItem.link,
                            shareItem.title,
                            shareTwoImgParams?.albumImgUrl ?: "",
                            Constants.SHARE_WEX_CIRCLE
                        )
                        clearWebView()
                    } else {
                        toastInfo(getString(com.elrevex.oldprojectmodule.R.string.web_copy_success))
                        //1.获取剪贴板管理器：
                        val cm =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        //2.创建 ClipData，用于将文本放入剪贴板
                        val mClipData = ClipData.newPlainText("Label", shareItem.link)
                        cm.setPrimaryClip(mClipData)
                        clearWebView()
                    }
                }
                // The mini-program preview does not share directly: it requests a thumbnail
                // download, and the share continues in the minProgramImgObs observer.
                2 -> requireActivity().onBtnShareToMinProgramClickListener(
                    shareItem.img,
                    shareItem.title,
                    26
                ) { _, _ ->
                    // The preview dialog has no copy-link button: its callback is always a share.
                    val isCopyLink = false
                    if (!isCopyLink) {
                        //调取后台接口
                        viewModelForWebView.downloadMinProgramImg(
                            requireContext(),
                            shareItem,
                            ""
                        )
                    } else {
                        toastInfo(getString(com.elrevex.oldprojectmodule.R.string.web_copy_success))
                        //1.获取剪贴板管理器：
                        val cm =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        //2.创建 ClipData，用于将文本放入剪贴板
                        val mClipData = ClipData.newPlainText("Label", shareItem.link)
                        cm.setPrimaryClip(mClipData)
                        clearWebView()
                    }
                }
                else -> it.third.dismiss()
            }
        }

        viewModelForWebView.sharePosterTitleObs().observe(this) {
            // Result of a poster-share request. The QR code for posterImage.link is requested
            // first, then shareImgToWeChat builds the poster dialog whose QR view is filled
            // through createQrImgCodeObs; missing JSON blocks become empty objects and missing
            // copyLink values become false and "".
            hideLoadingView()
            viewModelForWebView.createQRCode(it.first.posterImage?.optString("link") ?: "")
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
            // Closes the dialog that requested the poster once the poster dialog is up.
            it.second.dismiss()
        }

        viewModelForWebView.minProgramImgObs().observe(this) {
            // Triple of Share, thumbnail bitmap and primitive id. A non-empty id sets
            // miniProgramType to "self_primitive_id" and passes the id on; an empty id leaves the
            // type null.
            val minProgramInfo = ShareImgInfo(
                it.first.link, it.first.title, it.first.desc, miniProgramType = if (!TextUtils.isEmpty(it.third)) "self_primitive_id"else null, primitiveId = it.third,
                minProgramThumbnailImg = it.second)
            requireActivity().shareMinProgram(minProgramInfo)
        }
        initDataAfter(savedInstanceState)
    }














    private fun isBaseH5Url(url: String): Boolean {
        // Accepts only URLs of the configured H5 origin. When the base string ends right after its
        // host, a URL whose host merely extends that host passes the prefix test, but the parsed
        // host compare rejects it. Scheme and host compare case-insensitively; getPort is -1 when
        // no port is written, so two port-less URLs match.
        if (!url.startsWith(Constants.baseH5Url)) return false
        val base = Uri.parse(Constants.baseH5Url)
        val target = Uri.parse(url)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
    }


    private fun initDataAfter(savedInstanceState: Bundle?) {
        // Defaults to false when the argument is missing or the fragment has no arguments.
        canShowLoading = arguments?.getBoolean("canShowLoading", false) ?: false

        val mWebSettings = mBinding.mWebView.settings
        // Appends a marker to the default user agent so the page can tell it runs inside the app;
        // it is appended once per initDataAfter call.
        mWebSettings.userAgentString = mBinding.mWebView.settings.userAgentString + ";AmberAndroid"
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        //设置支持访问文件
        mWebSettings.allowFileAccess = true
        mWebSettings.allowContentAccess = true
        // File URLs may not read content from other origins.
        mWebSettings.allowUniversalAccessFromFileURLs = false//不允许文件跨域
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true//设置JS脚本可以在新窗口打开
        // Multiple windows are enabled together with automatic window opening for scripts.
        mWebSettings.setSupportMultipleWindows(true)//可以打开多窗口

        // Media may start without a tap, so page videos can autoplay.
        mWebSettings.mediaPlaybackRequiresUserGesture = false//自动播放视频
        Log.d("haoran", "当前加载的H5页面:$mUrl")
        // The chrome client handles titles, camera permission, the file chooser, console logging
        // and fullscreen video.
        mBinding.mWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A title starting with "http" is skipped, so the previous title stays in the
                // toolbar.
                if (title?.startsWith("http") == true) return
                mBinding.titleName.text = title
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Grants only video capture and only when the page asked for it; for a request
                // without it neither grant nor deny is called. The loop stops at the first match.
                request?.resources?.let {
                    for (resource in it) {
                        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE == resource) {
                            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                            break
                        }
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true takes ownership of filePathCallback, so every exit of the picker
                // flow must call onReceiveValue, with null on cancel or failure. The keyboard is
                // hidden first and the bottom dialog opens 100 ms later on the main thread.
                acceptTypes = fileChooserParams?.acceptTypes
                KeyboardUtils.hideSoftInput(requireActivity().window)
                Handler(Looper.getMainLooper()).postDelayed({
                    takeImage(filePathCallback)
                }, 100)
                return true
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.e("haoran", "来自页面的消息：" + consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }

            //当弹出views时系统会回调这个方法，比如视频广告、视频声频等等，  当所需弹出的views被关闭以后 同样的，也会相对应的回调另外一个方法。
            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?
            ) {
                // The custom view is the page's fullscreen element. Orientation follows
                // checkWebPageSupportHor, which answers asynchronously, so the view may be
                // attached before the orientation changes.
                super.onShowCustomView(view, callback)

                checkWebPageSupportHor {
                    if (it) {
                        //网页支持横屏
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        //网页不支持横屏
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                val fullscreenParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                // Kept in fullScreenView so onHideCustomView can remove it and onPause can tell
                // that fullscreen playback is running.
                fullScreenView = view
                //全屏播放
                requireActivity().window.decorView.let {
                    (it as ViewGroup).addView(view, fullscreenParams)
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                // Leaving fullscreen: back to portrait, remove the view from the decor view, give
                // the window focus back, and ask the page to pause video through its videoPause
                // function.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                //退出全屏播放
                fullScreenView?.let {
                    requireActivity().window.decorView.let {
                        (it as ViewGroup).removeView(fullScreenView)
                    }
                }
                // fullScreenView is not cleared, but after removeView its parent is null, which
                // onPause reads as not fullscreen.
                requireActivity().window.setLocalFocus(true, false)
                mBinding.mWebView.loadUrl("javascript:videoPause()")
            }


        })

        mBinding.mWebView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Every branch returns true, so the WebView never navigates by itself: mailto
                // links open a mail app, empty or same-origin URLs are loaded here, and anything
                // else goes to an external viewer.
                if (url?.startsWith("mailto:")==true) {//处理打开邮箱客户端问题
                    // The address after "mailto:" is trimmed and passed as a one-element
                    // EXTRA_EMAIL array.
                    val email = arrayOf(url.replaceFirst("mailto:", "").trim())
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.setType("plain/text")
                        .putExtra(Intent.EXTRA_EMAIL, email)
                    startActivity(emailIntent)

                } else if (TextUtils.isEmpty(url) || (url != null && isBaseH5Url(url))) {
                    // currentWebUrl records the last in-app navigation; an empty URL records ""
                    // and loads "".
                    currentWebUrl = url ?: ""
                    view?.loadUrl(currentWebUrl)
                } else {
                    val linkUrl = url ?: ""
                    val baseUrl = if (!linkUrl.startsWith("http")) {
                        "http://$linkUrl"
                    } else {
                        linkUrl
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse(baseUrl)
                    // setDataAndType overwrites the data set on the line before and adds the
                    // text/html type.
                    intent.setDataAndType(Uri.parse(baseUrl), "text/html")
                    startActivity(intent)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        })

        mBinding.mWebView.settings.javaScriptEnabled = true
        val mWebView = mBinding.mWebView
        // Listeners are assigned before addJavascriptInterface and before loadUrl, so the page's
        // first calls already find them. Inside apply, this refers to mJsInterface.
        mJsInterface.apply {
            shareListener = (object : ShareListener {
                override fun share(entity: String) {
                    val typeToken = object : TypeToken<Share>() {}.type
                    // Parses the Share JSON and loads its image as a bitmap; ShareBitmapTarget
                    // continues the share when Glide delivers or fails.
                    Gson().fromJson<Share>(entity, typeToken).let { share ->
                        Glide.with(requireContext()).asBitmap().load(share.img).into(ShareBitmapTarget(this@WebFragment, share))
                    }
                }
            })

            openAmberListener = (OpenAmberListenerImpl())

            openAlbumListener = (OpenAlbumListenerImpl())

            openArtistOwnListener = (OpenArtistOwnNoOpListener())

            openMaterialListener = (OpenMaterialNoOpListener())

            openWXServiceListener = (object : OpenWXServiceListener {
                override fun openWXService() {

                    //跳转微信组
                    viewModel.getServiceInfo()
                }

            })

            openMyBuyPageListener = (OpenMyBuyPageListenerImpl())

            wxPayListener = (WxPayListenerImpl())

            wxPayForCardListener = (WxPayForCardListenerImpl())

            aliPayListener = ((object : AliPayListener {
                override fun open(pay: String) {
                    val typeToken = object : TypeToken<CreateOrder>() {}.type
                    // Rebuilds the order with fixed fields: payment method "Alipay 2.0", the
                    // logged-in user id ("" when logged out) and platform "android"; the remaining
                    // fields come from the page's JSON. The response arrives in createOrderMethod.
                    val parseObject = Gson().fromJson<CreateOrder>(pay, typeToken)
                    val loginInfo = getUserLoginInfo()
                    viewModel.getCreateOrder(
                        CreateOrder(
                            "Alipay 2.0",
                            loginInfo?.id?:"",
                            parseObject.sellerId,
                            parseObject.orderType,
                            parseObject.amberId,
                            parseObject.amberTitle,
                            parseObject.goodsType,
                            parseObject.eventsType,
                            "android",
                            parseObject.totalAmount,
                            parseObject.buyOrder,
                            parseObject.auctionId
                        )
                    )
                }
            }))

            aliPayForPostageListener = { eagerPrice, buyOrder ->
                showLoadingView()
                viewModel.getAlipayOrderInfo(eagerPrice, buyOrder)
            }

            aliPayForCardListener = (object : AliPayForCardListener {
                override fun open(pay: String) {
                    val typeToken = object : TypeToken<AppCreateOrder>() {}.type
                    // Card orders pass token and user fields straight from the page, each null
                    // field becoming an empty string.
                    val cardBean = Gson().fromJson<AppCreateOrder>(pay, typeToken)
                    viewModelForWebView.appCreateOrder(
                        cardBean.access_userid ?: "",
                        cardBean.access_token ?: "",
                        cardBean.source ?: "",
                        cardBean.id ?: "",
                        cardBean.mobile ?: "",
                        "Alipay 2.0",
                        cardBean.orderNumber ?: ""
                    )
                }
            })

            aliPayForSellListener = (object : AliPayForCardListener {
                override fun open(pay: String) {
                    Log.d("---------", pay)
                    val typeToken = object : TypeToken<AppPayEagerOrder>() {}.type
                    // Passes the parsed eager-order object on as a whole.
                    val cardBean = Gson().fromJson<AppPayEagerOrder>(pay, typeToken)
                    viewModelForWebView.appCreatePayEagerOrder(cardBean)
                }
            })

            aliPayForSubscribeListener = (object : AliPayForSubscribeListener {
                override fun open(pay: String) {
                    Log.d("--------", pay)
                    val typeToken = object : TypeToken<CreateOrder>() {}.type
                    // Same shape as aliPayListener, but sellerId and auctionId are null, specialId
                    // is added, and the order goes to getCreateViewingOrder.
                    val parseObject = Gson().fromJson<CreateOrder>(pay, typeToken)
                    val loginInfo = getUserLoginInfo()
                    viewModel.getCreateViewingOrder(
                        CreateOrder(
                            "Alipay 2.0",
                            loginInfo?.id?:"",
                            null,
                            parseObject.orderType,
                            parseObject.amberId,
                            parseObject.amberTitle,
                            parseObject.goodsType,
                            parseObject.eventsType,
                            "android",
                            parseObject.totalAmount,
                            parseObject.buyOrder,
                            null,
                            parseObject.specialId
                        )
                    )
                }
            })

            closeListener = (CloseNoOpListener())

            aliPaySealOrderListener = (object : AliPaySealOrderListener {
                override fun open(pay: String) {
                    val map = JsonMap.getMap(pay)
                    // The page JSON becomes a map, platForm is set to "android", overwriting any
                    // value the page sent, and the map is serialised back to JSON.
                    map["platForm"] = "android"
                    val jsonStr = Gson().toJson(map)
                    Log.d("===============", jsonStr)
                    viewModel.getCreatePaySpecialSealOrder(jsonStr)
                }

            })

            // Registers the bridge under the name "android"; an added interface takes effect on
            // the next page load, which is why this precedes loadUrl below.
            mWebView.addJavascriptInterface(this, "android")
        }

        mBinding.mWebView.loadUrl(mUrl)
        // originUrl copies the final URL; onStart uses it to decide whether a page exists whose
        // video should resume.
        originUrl = mUrl

        viewModel.serviceInfoObs()
            .observe(this) {
                // Opens customer service using the second value of the pair, or "" when absent.
                jumpToWeChatService(requireContext(), it.second ?: "")
            }

        initCamera()


        viewModelForWebView.errorMsg()
            .observe(this) {
                // Any request error hides loading and shows the message as a toast.
                hideLoadingView()
                ToastUtils.showToast(requireContext(), it)
            }

        viewModelForWebView.downloadShareImgObs()
            .observe(this) {
                ToastUtils.showToast(requireContext(), "已保存到相册！")
            }

        viewModel.createOrderMethod().observe(this) {
            // 创建 UnifyPayRequest
            val unifyPayRequest = UnifyPayRequest()
            // 设置支付渠道
            unifyPayRequest.payChannel = "04"
            // 设置支付请求参数
            unifyPayRequest.payData = Gson().toJson(it)
            // 发起支付
            UnifyPayPlugin.getInstance(requireContext()).sendPayRequest(unifyPayRequest)
            Handler(Looper.getMainLooper()).postDelayed({
                EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
            }, 2000)
        }

        viewModelForWebView.createOrderValue().observe(this) {
            // 创建 UnifyPayRequest
            val unifyPayRequest = UnifyPayRequest()
            // 设置支付渠道
            unifyPayRequest.payChannel = "04"
            // 设置支付请求参数
            unifyPayRequest.payData = Gson().toJson(it)
            // 发起支付
            UnifyPayPlugin.getInstance(requireContext()).sendPayRequest(unifyPayRequest)

            Handler(Looper.getMainLooper()).postDelayed({
                EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
            }, 2000)
        }

        viewModelForWebView.loginObs()
            .observe(this) {
                // On success second holds "userID-nickName". Example: "u1-Ann" opens a chat with
                // u1 named Ann; "u1-Ann-B" gives the nickname "Ann" only; "u1" alone throws
                // IndexOutOfBounds, which is caught and printed. A null value or a false first
                // shows second or the default message.
                if (it != null && it.first != false) {
                    try {
                        it.second.split("-").let { names ->
                            startChat(names[0], names[1])
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToast(requireContext(), it?.second ?: "聊天初始化失败！")
                }
            }

        viewModelForWebView.createQrCodeObs()
            .observe(this) {
                // QR data for the editable share dialog; it is dropped while shareDialog is null.
                shareDialog?.setData(it)
            }

        viewModelForWebView.machineForCheckTextObs()
            .observe(this) {
                // Checked text for the share dialog; loading was shown when the text was submitted
                // in showEditShareContentDialog.
                hideLoadingView()
                shareDialog?.setShareContent(it)
            }

        viewModel.alipayOrderInfoObs()
            .observe(this) {
                // Postage payment: the same hand-off as above, with the activity as context.
                hideLoadingView()
                // 创建 UnifyPayRequest
                val unifyPayRequest = UnifyPayRequest()
                // 设置支付渠道
                unifyPayRequest.payChannel = "04"
                // 设置支付请求参数
                unifyPayRequest.payData = Gson().toJson(it)
                // 发起支付
                UnifyPayPlugin.getInstance(requireActivity()).sendPayRequest(unifyPayRequest)

                Handler(Looper.getMainLooper()).postDelayed({
                    EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
                }, 2000)
            }

        viewModel.alipayOrderInfoErrObs()
            .observe(this) {
                hideLoadingView()
                Toaster.show(it)
            }

        // The callback receives the hidden height of the decor view; 0 means the keyboard closed,
        // so the page is told to blur its input, and any other height calls getFocusInput.
        registerSoftInputListener { isOpen ->
            if (isOpen == 0) {
                Log.e("haoran", "=====H5===输入法隐藏")
                loseFocusInput()
            } else {
                Log.e("haoran", "=====H5===输入法显示")
                getFocusInput()
            }
        }

        viewModel.shareHeadImg().observe(this) {
            // Triple of Share, bitmap and type: type 0 shares to a WeChat friend, any other value
            // to Moments, always as a link.
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        }

        viewModel.shareMiniProgramImg().observe(this) {
            hideLoadingView()

            // After the mini-program share, the title is saved against the specialId of the last
            // poster-share argument, or "" when there was none.
            requireActivity().shareMinProgram(getShareMinProgramArguments(it.first, it.second))

            val editShareArgument: EditShareArgument? = viewModelForWebView.sharePosterTitleObs().value?.first
            val specialId = editShareArgument?.specialId ?: ""
            viewModelForWebView.saveWXShareTitle(specialId, it.first.title)
        }

        viewModelForWebView.shareHeadImg().observe(this) {
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        }

        viewModelForWebView.addressListObs()
            .observe(this) {
                hideLoadingView()
                // Pair of list and selected index: the item at the index (0 when null) becomes
                // addressInfo before the dialog opens, so confirming without a tap sends it.
                if (it.first.size > 0) {
                    addressInfo = it.first[it.second ?: 0]
                }
                showShippingAddressDialog(it.first)
            }

        viewModelForWebView.addAddressCallbackObs()
            .observe(this) {
                // A newly added address becomes the selection, its dialog closes and it is sent to
                // the page at once.
                addressInfo = it
                addAddressDialog?.dismiss()
                exchangeGoodsOperate()
            }

        viewModelForWebView.weiboShareInfoObs()
            .observe(this) {
                hideLoadingView()
                // Opens the Weibo editor with the values from the triple; a null second value of
                // the inner pair becomes "".
                requireActivity().openWeiboSendPage(it.first.first, it.first.second ?: "", it.second, it.third)
            }
    }




    private fun initCamera() {
        // Only sets animations on selectorStyle; called once in initDataAfter before any picker
        // can open.
        val selectorWindowAnimationStyle = PictureWindowAnimationStyle()
        selectorWindowAnimationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        selectorWindowAnimationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        //设置相册启动和关闭动画
        selectorStyle.setWindowAnimationStyle(selectorWindowAnimationStyle)
    }

    internal fun cameraOptionClickListener() {
        requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA)) {
            // Permission result codes: 0 opens the camera, 1 shows a not-allowed message and 2
            // asks the user to grant it in settings. Those and any other code answer the chooser
            // with null so the WebView can open a new chooser later.
            when (it) {
                0 -> {
                    //打开拍照相机
                    openCameraOrAlbum(true)
                }
                1 -> {
                    ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                    filePathCallback?.onReceiveValue(null)
                }
                2 -> {
                    ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                    filePathCallback?.onReceiveValue(null)
                }
                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    internal fun albumOptionClickListener() {
        // The gallery path makes no runtime permission request.
        openCameraOrAlbum(false)
    }

    private fun openCameraOrAlbum(isCamera: Boolean) {
        // Both modes use the mime type derived from acceptTypes and end in
        // callBackPhotoForWebView, or in a null answer on cancel.
        val picSelector = PictureSelector.create(this)
        if (isCamera) {
            picSelector.openCamera(getAlbumSelectMimeType())
                .apply {
                    // Camera orientation is set on the shared SelectorProviders configuration
                    // rather than through the builder.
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
            // Gallery: single selection, portrait, Glide loading, and an edit interceptor that
            // writes into the app's sandbox path.
            picSelector.openGallery(getAlbumSelectMimeType())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(
                    requireContext().getSandboxPath(),
                    requireContext().buildOptions()
                ))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        callBackPhotoForWebView(result)
                    }

                    override fun onCancel() {
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        }
    }

    private fun callBackPhotoForWebView(result: ArrayList<LocalMedia>?) {
        // Null or empty results answer null. Each picked file becomes a file URI of its realPath;
        // a missing path gives the URI of an empty File.
        if (result == null || result.size < 1) {
            filePathCallback?.onReceiveValue(null)
            return
        }
        try {
            val uris = Array(result.size) { Uri.EMPTY }
            for (i in result.indices) {
                uris[i] = Uri.fromFile(File(result[i]?.realPath ?: ""))
            }
            // With no pending callback, as after openPhotoByApi, only the first URI goes to the
            // page's sendMessageChat with single quotes escaped: a path containing it's is sent as
            // it\'s inside the quoted argument.
            if (filePathCallback == null && uris.isNotEmpty()) {
                WebFragment@ this.mBinding.mWebView.loadUrl("javascript:sendMessageChat('${uris[0].toString().replace("'", "\\'")}')")
            } else {
                filePathCallback?.onReceiveValue(uris)
            }
        } catch (e: Exception) {
            // Any failure answers null so the chooser is released.
            filePathCallback?.onReceiveValue(null)
            e.printStackTrace()
        }
    }

    internal fun share(share: Share, resource: Bitmap?) {
        // This two-argument form always shares a link, with time parameters added to it; platform
        // is built on first use with this fragment as action listener.
        if (platform == null) {
            platform = WeChat().initData(this.requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        platform?.share(
            ShareParams(
                share.title,
                share.link.addUrlTimeParams(),
                share.desc,
                resource
            )
        )
    }

    internal fun share(
        share: Share,
        resource: Bitmap?,
        isFriendShare: Boolean,
        onlyShareImg: Boolean
    ) {
        // Type code 0 targets a WeChat friend and 1 Moments. With onlyShareImg the bitmap goes out
        // as an image and the title is saved against the poster argument's specialId; otherwise a
        // link is shared and the specialId comes from shareTitleObs. The locals named platform
        // hold LiveData values, not the field.
        if (platform == null) {
            platform = WeChat().initData(this.requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    resource,
                    if (isFriendShare) 0 else 1
                )
            )

            val platform = viewModelForWebView.sharePosterTitleObs().value

            viewModelForWebView.saveWXShareTitle(
                specialId = platform?.first?.specialId ?: "",
                title = share.title
            )
        } else {
            platform?.share(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    resource,
                    if (isFriendShare) 0 else 1
                )
            )
            val platform = viewModelForWebView.shareTitleObs().value
            viewModelForWebView.saveWXShareTitle(
                specialId = platform?.first?.second ?: "",
                title = share.title
            )
        }

    }


    /**
     * 上传相片
     */
    private fun takeImage(filePathCallback: ValueCallback<Array<Uri>>?) {
        // The parameter shadows the field; storing it first lets camera and album results answer
        // it. The dialog's dismiss listener answers null.
        this.filePathCallback = filePathCallback
        CommonBtmListDialog(
            requireActivity(),
            getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_title_upload_photo),
            arrayListOf(
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_camera),
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_album)
            )
        ).apply {
            registerListener({
                //打开拍照相机
                cameraOptionClickListener()
            }, {
                //从相册选择
                albumOptionClickListener()
            })
            registerDismissForOutListener {
                filePathCallback?.onReceiveValue(null)
            }
            XPopup.Builder(requireActivity())
                .hasNavigationBar(false)
                .asCustom(this)
                .show()
        }

    }

    /**
     * 判断打开相机权限
     */
    private fun openPhotoByApi(acceptTypes: String) {
        // Clearing filePathCallback routes the picked file to sendMessageChat instead of a
        // chooser; the single accept type decides the picker mime type.
        filePathCallback = null
        this.acceptTypes = arrayOf(acceptTypes)
        CommonBtmListDialog(
            requireActivity(),
            getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_title_upload_photo),arrayListOf(
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_camera),
                getResourceString(requireContext(), com.valmelio.resourcelib.R.string.phone_choose_from_album)
            )
        ).apply {
            registerListener({

                //打开拍照相机
                requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA)) {
                    // Code 0 is the granted case and opens the camera. Every other code clears
                    // the pending state.
                    when (it) {
                        0 -> {
                            //打开相机
                            openCameraOrAlbum(true)
                        }
                        1 -> {
                            ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                            filePathCallback = null
                            this@WebFragment.acceptTypes = null
                        }
                        2 -> {
                            ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                            filePathCallback = null
                            this@WebFragment.acceptTypes = null
                        }
                        else -> {
                            filePathCallback = null
                            this@WebFragment.acceptTypes = null
                        }
                    }

                }
            }, {
                //从相册选择
                openCameraOrAlbum(false)

            })
            // This flow leaves no chooser callback pending, so the empty dismiss listener leaves
            // nothing unanswered.
            registerDismissForOutListener {
            }
            XPopup.Builder(requireActivity())
                .hasNavigationBar(false)
                .asCustom(this)
                .show()
        }
    }

    override fun onStart() {
        try {
            // Resumes page video through videoPlay once a URL has been loaded, then pauses every
            // running download for the logged-in user, or for "" when logged out.
            if (!TextUtils.isEmpty(originUrl)) {
                mBinding.mWebView.loadUrl("javascript:videoPlay()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getUserLoginInfo()?.let {
            pauseAllDownloadingStatus(it.id ?: "")
        } ?: pauseAllDownloadingStatus("")
        super.onStart()
    }

    override fun onPause() {
        try {
            // 视频全屏播放的时候，视频播放不需要暂停播放
            if (fullScreenView?.parent == null) {
                this@WebFragment.mBinding.mWebView.loadUrl("javascript:videoPause()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }




    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        // Launches of the three Alipay activities always pass; any other launch is dropped when
        // DoubleUtils reports a fast double click, so rapid repeated starts open one activity.
        if (intent.component != null) {
            val className = intent.component!!.className
            if ("com.alipay.android.app.TransProcessPayActivity" == className
                || "com.alipay.android.msp.ui.views.MspContainerActivity" == className
                || "com.alipay.sdk.app.H5PayActivity" == className
            ) {
                super.startActivityForResult(intent, requestCode, options)
                return
            }
        }
        if (!DoubleUtils.isFastDoubleClick()) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * 将所有处于正在下载状态的任务修改为暂停状态（异步执行）
     * @param userID 用户ID
     */
    fun pauseAllDownloadingStatus(userID: String) {
        // Runs a named router action asynchronously with the user id; the empty callback ignores
        // its result.
        LogicRouter.asynExecute("文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态", mapOf("userID" to userID)) {}
    }

    private fun showH5ShareDialog(shareInfo: ShareForWebInfo) {
        val title = shareInfo.share.title
        val desc = shareInfo.share.desc
        val img = shareInfo.share.img
        val link = shareInfo.share.link
        // Rebuilds the shared dialog each time: items are cleared, the poster layout removed and
        // the dialog shown, then WeChat, Moments and, when hasPosterCreate is set, a
        // generate-poster item are added. Auto dismiss is off, so each branch dismisses the dialog
        // itself.
        val share = Share(desc, img, link, title)
        val pop = shareDiaolog ?: return
        pop.isAutoDismiss(false)
        pop.shareList().clear()
        pop.refreshList()
        pop.setShareLayout(null)
        XPopup.Builder(requireActivity())
            .navigationBarColor(-1)
            .isLightNavigationBar(false)
            .asCustom(pop)
            .show()
        pop.addShareItem(R.mipmap.wechat_login_ico to "微信")
        pop.addShareItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (shareInfo.hasPosterCreate) {
            pop.addShareItem(R.mipmap.ico_share_create_img to "生成海报")
        }
        pop.registerItemClickListener { position: Int ->
            when (position) {
                0 -> {
                    onShareItemClickListener(0, share)
                    pop.dismiss()
                }
                1 -> {
                    onShareItemClickListener(1, share)
                    pop.dismiss()
                }
                2 -> {
                    // 第三项为“生成海报”时生成海报，否则为海报生成后的下载操作
                    if (pop.shareList().size > 2 && "生成海报" == pop.shareList()[2].second) {
                        createPosterOperate(shareInfo.poster_info)
                    } else {
                        shareDiaolog?.getShareLayoutCapture { }
                        pop.dismiss()
                    }
                }
            }
        }
    }

    private fun onShareItemClickListener(pos: Int, shareInfo: Share) {
        shareDiaolog?.apply {
            // Once the third item is the download item a poster exists, so the captured poster is
            // shared instead of the page image; a null capture shares nothing.
            if (shareList().size == 3 && "下载" == shareList()[2].second) {
                shareDiaolog?.getShareLayoutCapture {
                    if (it != null) {
                        shareOperate(pos, it, shareInfo)
                    }
                }
            } else {
                // Otherwise the share image is loaded at 192 by 192 pixels; on failure the share
                // still goes out without a bitmap.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(shareInfo.img)
                    .into(object : CustomTarget<Bitmap>(
                        192, 192
                    ) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            shareOperate(pos, resource, shareInfo)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            shareOperate(pos, null, shareInfo)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    private fun shareOperate(pos: Int, bitmap: Bitmap?, shareInfo: Share) {
        shareDiaolog?.apply {
            // Image-only sharing is chosen when the download item is present. Example: list
            // [WeChat, Moments, Download] with pos 1 shares the poster image to Moments; positions
            // other than 0 and 1 do nothing.
            val onlyShareImg = this.shareList().size > 2 && "下载" == shareList()[2].second
            when (pos) {
                0 -> share(shareInfo, bitmap, true, onlyShareImg)
                1 -> share(shareInfo, bitmap, false, onlyShareImg)
            }
        }
    }

    private fun createPosterOperate(posterInfo: PosterInfo) {
        // Replaces the third item with the download item. Example: [WeChat, Moments, Generate
        // poster] becomes [WeChat, Moments, Download], and the poster layout is then shown in the
        // dialog.
        val listSize = shareDiaolog?.shareList()?.size ?: 0
        if (listSize > 2) {
            shareDiaolog?.apply {
                shareList().removeAt(2)
            }
        }
        shareDiaolog?.apply {
            addShareItem(R.mipmap.ico_share_save_img to "下载")?.refreshList()
        }
        shareDiaolog?.setShareLayout(getPosterLayout(posterInfo))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // Runs on the main thread. Events are ignored unless this fragment's activity is the top
        // activity, so only the visible page reacts; a null event matches no branch.
        if (requireActivity() != BaseApplication.instance.topActivity()) return
        when (event?.type) {
            "download_get_local_list" -> {
                // Values go through callJsWithStringArg, so quotes inside them cannot break the
                // script.
                callJsWithStringArg("acceptList", event.value.toString())
            }
            "download_progress_callback" -> {
                callJsWithStringArg("progress", event.value.toString())
            }
            "download_success_callback" -> {
                mBinding.mWebView.loadUrl(
                    "javascript:DownloadComplete()"
                )
            }
            "download_error_callback" -> {
                callJsWithStringArg("DownloadFailed", event.value.toString())
            }
            "open_chat_page" -> {
                try {
                    // The value format is "userID+++nickName"; a value without the separator
                    // throws on values[1], which is caught.
                    val values = event.value?.split("+++") ?: return
                    openChatPage(values[0], values[1])
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            "set_tag" -> {
                isStarWeChatPay = true
            }
            "rm_tag" -> {
                isStarWeChatPay = false
            }
            "pay_ok" -> {
                callJsWithStringArg("wxPayCallBack", event.value.toString())
            }
            "share_miniprogram" -> {
                // Reads the mini-program fields from JSON; missing keys become empty strings, and
                // the thumbnail download continues in minProgramImgObs with the given primitiveId.
                val shareJson = JSONObject(event.value ?: "")
                val title = shareJson.optString("title")
                val des = shareJson.optString("des")
                val path = shareJson.optString("path")
                val imgUrl = shareJson.optString("imgUrl")
                val primitiveId = shareJson.optString("primitiveId")
                viewModelForWebView.downloadMinProgramImg(
                    requireContext(), Share(des, imgUrl, path, title), primitiveId
                )
            }
            "share_minprogram_operate" -> {
                val shareInfo = Gson().fromJson(
                    event.value,
                    ShareImgInfo::class.java
                )
                // Opens the editable share dialog for the parsed share info.
                showEditAbleDialog(shareInfo)
            }
            "share_web_page_to_we_chat" -> {
                try {
                    // Parses share options with defaults: shareToFriend and shareLinkToCircle
                    // default to true, every other flag to false, and missing wechat and weibo
                    // blocks to empty objects. A posterImage with livePass true opens the live
                    // pass poster and requests its QR code; anything else opens the link share
                    // dialog.
                    val json = JSONObject(event.value.toString())
                    val isSharePosterImage = try {
                        json.optBoolean("sharePosterImage", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val posterImageJSONObject = try {
                        json.optJSONObject("posterImage")
                    } catch (ex: Exception) {
                        null
                    }
                    val isLivePassPosterWithQRCode = try {
                        posterImageJSONObject?.optBoolean("livePass", false)
                    } catch (ex: Exception) {
                        false
                    }

                    val wechatJSONObject = try {
                        json.optJSONObject("wechat") ?: JSONObject()
                    } catch (ex: Exception) {
                        JSONObject()
                    }
                    val weiboJSONObject = try {
                        json.optJSONObject("weibo") ?: JSONObject()
                    } catch (ex: Exception) {
                        JSONObject()
                    }
                    val shareToDynamic = try {
                        json.optBoolean("shareToDynamic", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val shareToRecommend = try {
                        json.optBoolean("shareToRecommend", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val shareToFriend = try {
                        json.optBoolean("shareToFriend", true)
                    } catch (ex: Exception) {
                        true
                    }
                    val shareToWeibo = try {
                        json.optBoolean("shareToWeibo", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val retweetId = try {
                        json.optString("retweetId")
                    } catch (ex: Exception) {
                        ""
                    }
                    if (isLivePassPosterWithQRCode == true) {
                        // 生成二维码
                        val qrCodeUrl = posterImageJSONObject?.let { it.optString("link") }
                            ?: ""
                        typeLivePassPosterShare(
                            wechatJSONObject,
                            weiboJSONObject,
                            shareToDynamic,
                            shareToRecommend,
                            shareToWeibo,
                            retweetId,
                            isSharePosterImage,
                            posterImageJSONObject
                        )
                        // The QR request follows the dialog; its result reaches the poster through
                        // the createQrImgCodeObs observer registered inside
                        // typeLivePassPosterShare.
                        viewModelForWebView.createQRCode(qrCodeUrl)
                    } else {
                        val specialId = try {
                            json.optString("specialId", "")
                        } catch (ex: Exception) {
                            ""
                        }
                        val copyLink = try {
                            json.optBoolean("copyLink", false)
                        } catch (ex: Exception) {
                            false
                        }
                        val copyLinkUrl = json.optString("copyLinkUrl", "")
                        val sharePosterImage = try {
                            json.optBoolean("sharePosterImage", false)
                        } catch (ex: JSONException) {
                            false
                        }
                        val posterImage = try {
                            json.optJSONObject("posterImage")
                        } catch (ex: JSONException) {
                            null
                        }
                        val shareLinkToCircle = try {
                            wechatJSONObject.optBoolean("shareLinkToCircle", true)
                        } catch (ex: JSONException) {
                            true
                        }
                        shareLinkToWeChat(
                            wechatJSONObject,
                            weiboJSONObject,
                            shareToDynamic,
                            shareToRecommend,
                            shareToWeibo,
                            retweetId,
                            sharePosterImage,
                            posterImage,
                            specialId,
                            copyLink,
                            copyLinkUrl,
                            shareToFriend,
                            shareLinkToCircle
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            "title_visible_operate" -> {
                // Only the exact string "true" shows the toolbar; anything else hides it.
                this.setTitleLayoutVisible("true" == event.value.toString())
            }
            "h5_bbs_send_msg" -> {
                callJsWithStringArg("sendMessageChat", event.value.toString())
            }
            "choose_address_to_web_page" -> {
                // Starts loading the address list; the addressListObs observer then opens the
                // dialog.
                this.itemServiceClickListener()
            }
            "notify_web_has_collect_music_operate" -> {
                // 通知H5重新获取收藏列表
                mBinding.mWebView.loadUrl("javascript:updateCollectListFromApp()")
            }
            "dynamic_detail_operate_del" -> {
                // 动态已删除，通知H5更新对应动态数据
                val jsonObject = JsonObject()
                jsonObject.addProperty("type", "1")
                jsonObject.addProperty("id", event.value.toString())
                callJsWithStringArg("updateTrendsInfoFromApp", jsonObject.toString())
            }
            "dynamic_detail_operate_love" -> {
                // 动态已点赞/取消点赞，通知H5更新对应动态数据
                val jsonObject = JsonObject()
                jsonObject.addProperty("type", "0")
                jsonObject.addProperty("id", event.value.toString())
                callJsWithStringArg("updateTrendsInfoFromApp", jsonObject.toString())
            }
            "h5_open_photo_album" -> {
                try {
                    // The value is taken as the single accept type for the picker.
                    this.openPhotoByApi(event.value.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            "show_share_list_dialog" -> {
                try {
                    // Parse failures are caught and then no dialog opens.
                    val shareInfo =
                        Gson().fromJson(
                            event.value,
                            ShareForWebInfo::class.java
                        )
                    this.showH5ShareDialog(shareInfo)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        // After a payment hand-off the next resume reports {"status":"complete"} to wxPayCallBack
        // and clears the flag, whatever the payment outcome was, so the page learns only that the
        // user came back.
        if (isStarWeChatPay) {
            Log.d("---------", "complete")
            val jsonObject = JsonObject()
            jsonObject.addProperty("status", "complete")
            mBinding.mWebView.loadUrl(
                """
                javascript:wxPayCallBack('$jsonObject')
            """.trimIndent()
            )
            isStarWeChatPay = false
        }
        super.onResume()
    }

    private fun callJsWithStringArg(functionName: String, arg: String) {
        // JSONObject.quote produces a JavaScript string literal. Example: arg a"b calls
        // functionName("a\"b"), and a line break inside arg becomes \n.
        mBinding.mWebView.evaluateJavascript("$functionName(${JSONObject.quote(arg)})", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // WebView state is written into the fragment's saved state alongside the base class state.
        mBinding.mWebView.saveState(outState)
    }




    private fun getPosterLayout(posterInfo: PosterInfo): View {
        // Fills the poster preview from PosterInfo. Signature image and artist name are exclusive:
        // a non-empty artist_sign shows the image and hides the name, an empty one does the
        // reverse.
        val binding = AppSharePosterLayoutBinding.inflate(layoutInflater)
        Glide.with(this).load(posterInfo.poster_bg).into(binding.posterBg)

        Glide.with(this).load(posterInfo.head_img).into(binding.headImg)
        binding.personName.text = posterInfo.person_name
        binding.personDes.text = posterInfo.des

        Glide.with(this).load(posterInfo.card_bg).into(binding.cardBg)

        binding.amberName.text = posterInfo.amber_name
        Glide.with(this).load(posterInfo.amber_cover_img).into(binding.amberImg)
        binding.posterTime.text = posterInfo.time

        Glide.with(this).load(posterInfo.artist_sign).into(binding.artistSignImg)
        binding.artistName.text = posterInfo.artist_name

        Glide.with(this).load(posterInfo.qrcode).into(binding.imgQrcode)

        binding.artistSignImg.visibility =
            if (TextUtils.isEmpty(posterInfo.artist_sign)) GONE else VISIBLE
        binding.artistName.visibility =
            if (TextUtils.isEmpty(posterInfo.artist_sign)) VISIBLE else GONE

        return binding.root
    }

    private fun getAlbumSelectMimeType(): Int {
        return if (acceptTypes == null || acceptTypes?.size == 0) {
            SelectMimeType.ofAll()
        } else if (acceptTypes!!.contains("image/*") && acceptTypes!!.contains("video/*")) {
            SelectMimeType.ofAll()
        } else if (acceptTypes!!.contains("image/*")) {
            SelectMimeType.ofImage()
        } else if (acceptTypes!!.contains("video/*")) {
            SelectMimeType.ofVideo()
        } else {
            SelectMimeType.ofAll()
        }
    }

    override fun onDestroy() {
        // Removes the keyboard listener from the content view only while the activity still
        // exists, then unregisters from EventBus.
        softInputLayoutListener?.let {
            activity?.window?.findViewById<FrameLayout>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        softInputLayoutListener = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 打开聊天页面
     */
    private fun openChatPage(userID: String, nickName: String) {
        // 3: not logged in to IM yet, so log in first
        if (3 == V2TIMManager.getInstance().loginStatus) {
            // The loginObs observer opens the chat after login, which is why userID and nickName
            // travel with the login request.
            loginIM(userID, nickName)
        } else {
            startChat(userID, nickName)
        }

    }

    private fun loginIM(userID: String, nickName: String) {
        // Nothing happens when no user is logged in.
        val userInfo = getUserLoginInfo() ?: return
        viewModelForWebView.loginIM(
            requireContext(),
            userInfo.id,
            GenerateTestUserSig.getSDKAppID(),
            BaseApplication.instance.v2TIMSDKConfig(),
            userID,
            nickName
        )
    }


    private fun startChat(userID: String, nickName: String) {
        val bundle = Bundle()
        bundle.putString("chatId", userID)
        bundle.putString("chatName", nickName)
        bundle.putInt("chatType", 1)
        // Chat type 1 is passed in the route bundle together with the chat id and name.
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }

    /**
     * 下载需要分享的图片
     */
    private fun downlaodImg(params: ShareImgInfo) {
        this.shareTwoImgParams = params
        viewModelForWebView.downloadTwoImg(params.albumImgUrl, params.headImgUrl)
    }

    /**
     * 分享小程序
     *
     * 需要将bitmap转换成bytearray
     *
     */
    private fun shareMinPrograms(params: ShareImgInfo?) {
        val bmp = params?.minProgramThumbnailImg
        if (params != null && bmp != null) {
            val decode = URLDecoder.decode(params.path, "UTF-8")
            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
            miniProgramObj.path = decode
            miniProgramObj.miniprogramType = Constants.getMinProgramOpenType()
            miniProgramObj.webpageUrl = "--"
            //小程序消息对象
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = params.description      //小程序消息title
            msg.description = params.description //小程序消息desc
            val baos = ByteArrayOutputStream()
            bmp.compress(
                Bitmap.CompressFormat.JPEG,
                20,
                baos
            )
            msg.thumbData = baos.toByteArray()           // 小程序消息封面图片
            //构造一个Req
            val req = SendMessageToWX.Req()
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            val api = WXAPIFactory.createWXAPI(
                BaseApplication.instance,
                "YOUR_WECHAT_APP_ID"
            )
            //调用api接口，发送数据到微信
            api.sendReq(req)
        } else {
            ToastUtils.showToast(requireContext(), "分享失败！")
        }
    }

    fun setTitleLayoutVisible(param: Boolean) {
        // Toggles the toolbar between visible and gone.
        mBinding.mToolbar.visibility = if (param) VISIBLE else GONE
    }

    private fun showEditAbleDialog(shareImg: ShareImgInfo) {
        // A new dialog replaces the field on every call, so QR and checked-text results always go
        // to the newest dialog. Its width is fixed at 375 dp, and the QR request is made after
        // show.
        shareDialog = EditShareDialog(requireActivity() as BaseActivity<*>)
        shareDialog?.registerOnEditContentClickListener {
            showEditShareContentDialog(shareImg.specialId ?: "", shareImg.description)
        }
        XPopup.Builder(requireActivity()).isViewMode(true).dismissOnTouchOutside(false)
            .maxWidth(DisplayUtils.convertDp2Pixel(375f, requireContext()).toInt())
            .popupWidth(DisplayUtils.convertDp2Pixel(375f, requireContext()).toInt())
            .asCustom(shareDialog).show()

        shareDialog?.registerClickListener(
            { shareDialog?.dismiss() },
            this::onCopyLinkClickListener,
            this::onShareToFriendClickListener,
            this::onShareWxFriendCircleClickListener, true
        )
        viewModelForWebView.createQRCode(shareImg)
    }

    private fun showEditShareContentDialog(specialId: String, content: String) {
        val popup = CustomEditTextBottomPopup(requireActivity())
        popup.registerOnFinishInputListener {
            showLoadingView()
            // The checked text arrives in machineForCheckTextObs, whose observer hides the loading
            // view.
            viewModelForWebView.machineForCheckText(specialId, it)
        }
        XPopup.Builder(requireActivity()).isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .asCustom(popup).show()
        // The existing text is set after show, so the editor opens with it.
        popup.setContent(content)
    }

    /**
     * 复制链接
     */
    /**
     * A short message over the page.
     */
    private fun toastInfo(msg: String) {
        ToastUtils.showToast(requireContext(), msg)
    }

    /**
     * Closes the share dialog of the current share once the share has been handed on.
     */
    private fun clearWebView() {
        viewModelForWebView.shareTitleObs().value?.third?.dismiss()
    }

    internal fun onCopyLinkClickListener(link: String) {
        copyToClipBoard(requireActivity(), link)
        ToastUtils.showToast(requireContext(), "复制成功！")
    }

    /**
     * 分享到微信朋友
     */
    internal fun onShareToFriendClickListener(params: ShareImgInfo?) {
        if (platform == null) {
            // Builds platform if needed, then downloads the share's head image with type 0; the
            // shareHeadImg observer shares the result to a WeChat friend. Share arguments go in
            // the order description, image, link, title, with empty strings for null params.
            platform = WeChat().initData(requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        viewModelForWebView.downloadShareHeadImg(
            requireContext(),
            Share(
                params?.description ?: "",
                params?.albumImgUrl ?: "",
                params?.url ?: "",
                params?.title ?: ""
            ), 0
        )
    }

    /**
     * 分享到微信朋友圈
     */
    internal fun onShareWxFriendCircleClickListener(params: ShareImgInfo?) {
        if (platform == null) {
            // Same as the friend share but with type 1, which the observer sends to Moments.
            platform = WeChat().initData(requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        viewModelForWebView.downloadShareHeadImg(
            requireContext(),
            Share(
                params?.description ?: "",
                params?.albumImgUrl ?: "",
                params?.url ?: "",
                params?.title ?: ""
            ), 1
        )
    }

    /**
     * 监听键盘高度变化
     */
    private fun registerSoftInputListener(callbackListener: (Int) -> Unit) {
        // FLAG_LAYOUT_NO_LIMITS is cleared when set before the first height is measured.
        if ((requireActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val frameLayout = requireActivity().window.findViewById<FrameLayout>(android.R.id.content)
        // pre sits in a one-element array so the listener lambda can update it. The callback fires
        // only on change: heights 0, 800, 800, 0 give calls with 800 and then 0.
        val pre = intArrayOf(SoftKeyboardStateHelper.getDecorViewInvisibleHeight(requireActivity().window))
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val newValue =
                SoftKeyboardStateHelper.getDecorViewInvisibleHeight(
                    requireActivity().window
                )
            if (pre[0] != newValue) {
                callbackListener.invoke(newValue)
                pre[0] = newValue
            }
        }
        // Kept so onDestroy can remove it; a second call would overwrite the field and leave the
        // first listener attached.
        softInputLayoutListener = listener
        frameLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * 失去焦点
     */
    private fun loseFocusInput() {
        mBinding.mWebView.loadUrl("javascript:Blur()")
    }

    /**
     * 检查网页是否支持横屏或者全屏
     */
    private fun checkWebPageSupportHor(callBack: (Boolean) -> Unit) {
        try {
            // Asks the page's YFullScreen function: a result containing "true" yields false, and
            // any other result, including "null", yields true. A thrown exception yields false.
            // onShowCustomView uses false for portrait and true for landscape.
            mBinding.mWebView.evaluateJavascript("javascript:YFullScreen()") {
                if (it != null && it.contains("true")) {
                    callBack.invoke(false)
                } else {
                    callBack.invoke(true)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            callBack.invoke(false)
        }
    }


    /**
     * 分享链接
     * @param retweetId 转发id
     */
    private fun shareLinkToWeChat(
        wechatShareInfo: JSONObject,
        weiboShareInfo: JSONObject,
        dynamic: Boolean,
        recommend: Boolean,
        weibo: Boolean,
        retweetId: String? = null,
        imgCard: Boolean,
        posterImage: JSONObject? = null,
        specialId: String,
        copyLink: Boolean,
        copyLinkUrl: String,
        shareToFriend: Boolean = true,
        shareLinkToCircle: Boolean = true
    ) {
        // Items are added after the dialog is shown and resetAdapter refreshes them. Order: home
        // page (if dynamic), WeChat, Moments (if shareLinkToCircle), recommend, Weibo, poster,
        // copy link. Example: only shareLinkToCircle and imgCard set gives [WeChat, Moments,
        // Poster]. ShareLinkToWeChatAction receives the dialog and every flag used to build the
        // list.
        val sharePopup =
            CommonShareDialog(requireActivity(), 5).apply {
                isAutoDismiss(true)
            }.also {
                it.shareList().clear()
                it.refreshList()
                it.setShareLayout(null)
            }
        XPopup.Builder(requireActivity()).navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true).asCustom(sharePopup).show()
        if (dynamic) {
            sharePopup.addShareItem(
                Pair(
                    -1,
                    "我的主页"
                )
            )
        }
        sharePopup.addShareItem(
            Pair(
                R.mipmap.wechat_login_ico,
                "微信"
            )
        )

        if (shareLinkToCircle) {
            sharePopup.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        }

        if (recommend) {
            sharePopup.addShareItem(
                Pair(
                    -1,
                    "我的推荐"
                )
            )
        }

        if(weibo){
            sharePopup.addShareItem(
                Pair(
                    R.mipmap.ico_share_to_weibo,
                    "微博"
                )
            )
        }

        if (imgCard) {
            sharePopup.addShareItem(
                Pair(
                    R.mipmap.ic_share_download,
                    "生成海报"
                )
            )
        }
        if (copyLink) {
            sharePopup.addShareItem(
                Pair(
                    R.mipmap.ic_share_item_copy_link,
                    "复制链接"
                )
            )
        }
        sharePopup.resetAdapter()
        // editShareTitle comes from the wechat block and is false when missing.
        val editShareTitle = wechatShareInfo.optBoolean("editShareTitle",false)
        sharePopup.registerItemClickListener(
            ShareLinkToWeChatAction(
                sharePopup,
                retweetId ?: "",
                wechatShareInfo,
                this,
                editShareTitle,
                specialId, weiboShareInfo, posterImage, dynamic, recommend, weibo, imgCard, shareToFriend, copyLink, copyLinkUrl
            )
        )
    }



fun shareImgToWeChat(
    wechatShareInfo: JSONObject,
    weiboShareInfo: JSONObject,
    shareToDynamic: Boolean,
    shareToRecommend: Boolean,
    shareToWeibo: Boolean,
    retweetId: String? = null,
    sharePosterImage: Boolean,
    posterImage: JSONObject? = null,
    copyLink: Boolean,
    copyLinkUrl: String?
) {
    // Builds the pass-detail poster share dialog. Its list always holds WeChat, Moments and
    // save-to-local, with home page, recommend, Weibo and copy link added by the flags; the poster
    // view is filled from posterImage and handed to ShareMenuSelectCallback.
    val dialog = CommonShareDialog(requireActivity(), 5)
    dialog.isAutoDismiss(true)
    dialog.shareList().clear()
    dialog.refreshList()
    dialog.setShareLayout(null)
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .dismissOnTouchOutside(true)
        .asCustom(dialog)
        .show()
    // -1: share item without an icon resource
    if (shareToDynamic) dialog.addShareItem(Pair(-1, "我的主页"))
    dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
    dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
    if (shareToRecommend) dialog.addShareItem(Pair(-1, "我的推荐"))
    if (shareToWeibo) dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
    dialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
    if (copyLink) dialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
    val shareImgBinding = MineSharePassDetailBinding.inflate(layoutInflater)
    val txtTitle = posterImage?.optString("passCover") ?: ""
    val txtName = posterImage?.optString("passName") ?: ""
    val txtDes = posterImage?.optString("passMessage") ?: ""
    val avatar = posterImage?.optString("avatar") ?: ""
    val nickname = posterImage?.optString("nickname") ?: ""
    var txtContent = wechatShareInfo.optString("title")
    val isMarketing = posterImage?.optBoolean("isMarketing", false) == true
    val marketingImg = posterImage?.optString("marketingImg", "") ?: ""
    // The marketing layout needs both the isMarketing flag and a non-empty marketingImg; otherwise
    // the pass card layout is used with its own background.
    if (isMarketing && !TextUtils.isEmpty(marketingImg)) {
        shareImgBinding.passCardContent.visibility = View.GONE
        shareImgBinding.imgMarketing.visibility = View.VISIBLE
        Glide.with(requireContext())
            .load(marketingImg)
            .into(shareImgBinding.imgMarketing)
        shareImgBinding.imgBg.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_share_img_marketing)
    } else {
        shareImgBinding.passCardContent.visibility = View.VISIBLE
        shareImgBinding.imgMarketing.visibility = View.GONE
        shareImgBinding.imgBg.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_share_pass_detail_bg)
    }
    val shareTitleEditor = posterImage?.optBoolean("editShareTitle", false) ?: false
    // When title editing is allowed, the edit button shows and the share text gets a dashed
    // background.
    if (shareTitleEditor) {
        shareImgBinding.btnClickEdit.visibility = View.VISIBLE
        shareImgBinding.tvShareContent.background =
            ContextCompat.getDrawable(requireContext(), com.valmelio.resourcelib.R.drawable.bg_text_dash)
    } else {
        shareImgBinding.btnClickEdit.visibility = View.GONE
        shareImgBinding.tvShareContent.background = null
    }
    shareImgBinding.tvName.text = txtName
    Glide.with(requireContext())
        .load(txtTitle.addUrlZipParams())
        .into(shareImgBinding.ivCover)
    shareImgBinding.tvAuthorName.text = nickname
    shareImgBinding.tvProfile.text = txtDes
    shareImgBinding.tvShareContent.text = txtContent
    // QR caption followed by the pass name on a second line.
    shareImgBinding.tvQr.text = "扫二维码\n打开$txtName"
    // The edit callback updates txtContent, so reopening the editor starts from the last edited
    // text.
    shareImgBinding.btnClickEdit.setOnClickListener {
        requireActivity().onEditPosterTextListener(
            txtContent,
            36
        ) { txt ->
            txtContent = txt
            shareImgBinding.tvShareContent.text = txt
        }
    }
    Glide.with(requireContext())
        .load(avatar.addUrlZipParams())
        .into(shareImgBinding.ivAvatar)
    // Fills the QR view when a QR bitmap arrives; LiveData also hands a new observer a value
    // already set.
    viewModelForWebView.createQrImgCodeObs().observe(this) {
        shareImgBinding.ivQrCode.setImageBitmap(it)
    }
    dialog.setShareLayout(shareImgBinding.root)
    dialog.registerItemClickListener(
        ShareMenuSelectCallback(
            dialog,
            retweetId,
            wechatShareInfo,
            shareImgBinding,
            this,
            copyLinkUrl
        )
    )
}


fun typeInvitePosterShare(
    wechatShareInfo: JSONObject,
    weiboShareInfo: JSONObject,
    shareToDynamic: Boolean,
    shareToRecommend: Boolean,
    shareToWeibo: Boolean,
    retweetId: String? = null,
    sharePosterImage: Boolean,
    posterImage: JSONObject? = null
) {
    // Invite poster: WeChat, Moments and save-to-local plus the optional items; only the QR view
    // is filled, and InvitePosterHandler receives the dialog, the retweet id ("" when null) and
    // the wechat block.
    val dialog = CommonShareDialog(requireActivity(), 5)
    dialog.isAutoDismiss(true)
    dialog.shareList().clear()
    dialog.refreshList()
    dialog.setShareLayout(null)
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .dismissOnTouchOutside(true)
        .asCustom(dialog)
        .show()
    if (shareToDynamic) dialog.addShareItem(Pair(-1, "我的主页"))
    dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
    dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
    if (shareToRecommend) dialog.addShareItem(Pair(-1, "我的推荐"))
    if (shareToWeibo) dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
    dialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
    val shareImgBinding = DialogTypeInviteSharePosterBinding.inflate(layoutInflater)
    viewModelForWebView.createQrImgCodeObs()
        .observe(this) {
            shareImgBinding.imgQrCode.setImageBitmap(it)
        }
    dialog.setShareLayout(shareImgBinding.root)
    dialog.registerItemClickListener(
        InvitePosterHandler(
            dialog,
            retweetId ?: "",
            wechatShareInfo,
            this
        )
    )
}

fun typeBuyPassPosterShare(
    wechatShareInfo: JSONObject,
    weiboShareInfo: JSONObject,
    shareToDynamic: Boolean,
    shareToRecommend: Boolean,
    shareToWeibo: Boolean,
    retweetId: String? = null,
    sharePosterImage: Boolean,
    posterImage: JSONObject? = null
) {
    // Buy-pass poster: texts fall back to "-" when posterImage or a key is missing. Example: a
    // missing passKey shows "PASS KEY:-".
    val dialog = CommonShareDialog(requireActivity(), 5)
    dialog.isAutoDismiss(true)
    dialog.shareList().clear()
    dialog.refreshList()
    dialog.setShareLayout(null)
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .dismissOnTouchOutside(true)
        .asCustom(dialog)
        .show()
    if (shareToDynamic) dialog.addShareItem(Pair(-1, "我的主页"))
    dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
    dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
    if (shareToRecommend) dialog.addShareItem(Pair(-1, "我的推荐"))
    if (shareToWeibo) dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
    dialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
    val shareImgBinding = DialogTypeBuyPassSharePosterBinding.inflate(layoutInflater)

    Glide.with(requireContext()).load(posterImage?.optString("passCover", "-") ?: "-").into(shareImgBinding.passImgView)
    shareImgBinding.tvSpecialName.text = posterImage?.optString("passName", "-") ?: "-"
    shareImgBinding.tvSpecialDes.text = posterImage?.optString("passMessage", "-") ?: "-"
    val nickName = posterImage?.optString("nickname", "-") ?: "-"
    shareImgBinding.tvOwnerName.text = nickName
    // The owner name appears twice, in the header and on the card.
    shareImgBinding.cardTvOwner.text = nickName
    Glide.with(requireContext()).load(posterImage?.optString("avatar")).into(shareImgBinding.ownerHeadImg)
    shareImgBinding.tvBuyPassTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"
    shareImgBinding.tvPassCardNum.text = posterImage?.optString("passNumber", "-") ?: "-"
    shareImgBinding.tvPassKey.text = "PASS KEY:" + (posterImage?.optString("passKey", "-") ?: "-")
    viewModelForWebView.createQrImgCodeObs()
        .observe(this) {
            shareImgBinding.imgQrCode.setImageBitmap(it)
        }
    dialog.setShareLayout(shareImgBinding.root)
    dialog.registerItemClickListener(
        BuyPassPosterHandler(
            dialog,
            retweetId ?: "",
            wechatShareInfo,
            this
        )
    )
}




    /**
     * Shows the share dialog with a preview of the FC pass poster.
     */
    internal fun typeFCPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String?,
        sharePosterImage: Boolean,
        posterImage: JSONObject?
    ) {
        // Same list as the other posters; resetAdapter refreshes it after the items are added to
        // the shown dialog.
        val shareDialog = CommonShareDialog(requireActivity(), 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(
            null
        )
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(requireContext(), R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //设置分享的内容
        if (shareToDynamic) {
            shareDialog.addShareItem(
                Pair(
                    -1,
                    "我的主页"
                )
            )
        }
        shareDialog.addShareItem(
            Pair(
                R.mipmap.wechat_login_ico,
                "微信"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_wechat_friends,
                "朋友圈"
            )
        )
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -1,
                "我的推荐"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "微博"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ic_share_download,
                "保存本地"
            )
        )
        shareDialog.resetAdapter()

        val posterView = DialogTypeFcPassSharePosterBinding.inflate(
            layoutInflater
        )
        posterView.posterBgImg.loadImage(
            posterImage?.optString(
                "cardBackground",
                "-"
            )
                ?.addUrlZipParams() ?: "-",
            0, cornerRadius = 30
        )
        // Shadow alpha is read from cardBackgroundShadowAlpha and clamped to 0..1: 1.5 becomes
        // 1.0, -0.2 becomes 0.0, and a missing key gives 0.0.
        var alpha =
            if (posterImage != null) posterImage.optDouble("cardBackgroundShadowAlpha", 0.0) else 0.0
        if (alpha < 0) {
            alpha = 0.0
        }
        if (alpha > 1) {
            alpha = 1.0
        }
        posterView.posterBgShadow.alpha = alpha.toFloat()
        Glide.with(requireContext())
            .load(posterImage?.optString("passCover", "-")?.addUrlZipParams() ?: "-")
            .into(posterView.posterImgSubCard)
        posterView.cardUserName.text = posterImage?.optString("passName", "-") ?: "-"
        posterView.cardUserDes.text = posterImage?.optString("passMessage", "-") ?: "-"
        // qrCodeDes falls back to an empty string rather than "-".
        posterView.qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        viewModelForWebView.createQrImgCodeObs().observe(this) {
            posterView.qrCodeView.setImageBitmap(it)
        }
        shareDialog.setShareLayout(posterView.root)
        shareDialog.registerItemClickListener { pos ->
            val item = shareDialog.shareList()[pos]
            // Only items whose label contains the WeChat text react: resourceId is written into
            // wechatShareInfo in place when retweetId is non-empty. A null label throws from the
            // !! check.
            if (item.second!!.contains("微信")) {
                val mInfo = wechatShareInfo
                if (mInfo != null) {
                    if (!TextUtils.isEmpty(retweetId))
                        mInfo.put("resourceId", retweetId)
                }
            }
        }
    }


    /**
     * Shows the share dialog with a preview of the red packet poster.
     */

    internal fun typeSharePacketPosterShare(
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
        // Red-packet poster: Moments appears only when shareToFriend is set, and only the cover
        // and QR views are filled.
        val shareDialog = CommonShareDialog(requireActivity(), 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(
            null
        )
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //设置分享的内容
        if (shareToDynamic) {
            shareDialog.addShareItem(
                Pair(
                    -1,
                    "我的主页"
                )
            )
        }
        shareDialog.addShareItem(
            Pair(
                R.mipmap.wechat_login_ico,
                "微信"
            )
        )
        if (shareToFriend) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_wechat_friends,
                "朋友圈"
            )
        )
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -1,
                "我的推荐"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "微博"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ic_share_download,
                "保存本地"
            )
        )
        shareDialog.resetAdapter()

        val posterView = DialogSharePacketBinding.inflate(
            layoutInflater
        )
        Glide.with(requireContext())
            .load(posterImage?.optString("packetCover", "") ?: "")
            .into(posterView.ivCover)

        viewModelForWebView.createQrImgCodeObs().observe(this) {
            posterView.ivQr.setImageBitmap(it)
        }
        shareDialog.setShareLayout(posterView.root)
        shareDialog.registerItemClickListener { pos ->
            val item = shareDialog.shareList()[pos]
            // Same WeChat-item handling as the FC poster: resourceId is written into
            // wechatShareInfo in place.
            if (item.second!!.contains("微信")) {
                val mInfo = wechatShareInfo
                if (mInfo != null) {
                    if (!TextUtils.isEmpty(retweetId))
                        mInfo.put("resourceId", retweetId)
                }
            }
        }
    }

    /**
     * Shows the share dialog with a preview of the live room pass poster.
     */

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
        // Live pass poster: the card shows the logged-in user's avatar and nickname, while the
        // seal shows the poster's nickname and buy time; missing keys show "-".
        val shareDialog = CommonShareDialog(requireActivity(), 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(
            null
        )
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(requireContext(), R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //设置分享的内容
        if (shareToDynamic) {
            shareDialog.addShareItem(
                Pair(
                    -1,
                    "我的主页"
                )
            )
        }
        shareDialog.addShareItem(
            Pair(
                R.mipmap.wechat_login_ico,
                "微信"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_wechat_friends,
                "朋友圈"
            )
        )
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -1,
                "我的推荐"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "微博"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ic_share_download,
                "保存本地"
            )
        )
        shareDialog.resetAdapter()

        val posterView = DialogTypeLivePassSharePosterBinding.inflate(
            layoutInflater
        )
        posterView.posterBgImg.loadImage(
            posterImage?.optString(
                "cardBackground",
                "-"
            )
                ?.addUrlZipParams() ?: "-",
            0, cornerRadius = 30
        )
        var alpha =
            if (posterImage != null) posterImage.optDouble(
                "cardBackgroundShadowAlpha",
                0.0
            ) else 0.0
        if (alpha < 0) {
            alpha = 0.0
        }
        if (alpha > 1) {
            alpha = 1.0
        }
        posterView.posterBgShadow.alpha = alpha.toFloat()
        Glide.with(requireContext())
            .load(posterImage?.optString("passCover", "-") ?: "-")
            .into(posterView.posterImgSubCard)
        Glide.with(requireContext())
            .load(posterImage?.optString("sealBackground", "-") ?: "-")
            .into(posterView.sealImg)
        // Avatars fall back to the default head image when loading fails.
        Glide.with(requireContext())
            .load(posterImage?.optString("avatar", "-")?.addUrlZipParams() ?: "-")
            .error(R.mipmap.ic_default_head_img)
            .into(posterView.sealUserAvatar)
        posterView.sealUserName.text = posterImage?.optString("nickname", "-") ?: "-"
        posterView.tvSealTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"

        Glide.with(requireContext())
            .load(getUserLoginInfo()?.avatarurl?.addUrlZipParams())
            .error(R.mipmap.ic_default_head_img)
            .into(posterView.cardUserAvatar)
        posterView.cardUserName.text = getUserLoginInfo()?.nickname ?: "-"
        posterView.cardUserDes.text = posterImage?.optString("musicianDes", "-") ?: "-"
        posterView.qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        viewModelForWebView.createQrImgCodeObs().observe(this) {
            posterView.qrCodeView.setImageBitmap(it)
        }
        shareDialog.setShareLayout(posterView.root)
        shareDialog.registerItemClickListener { pos ->
            val item = shareDialog.shareList()[pos]
            // Same WeChat-item handling as the other poster dialogs.
            if (item.second!!.contains("微信")) {
                val mInfo = wechatShareInfo
                if (mInfo != null) {
                    if (!TextUtils.isEmpty(retweetId))
                        mInfo.put("resourceId", retweetId)
                }
            }
        }
    }

    // Requests the shipping address list of the logged-in user
    private fun itemServiceClickListener() {
        viewModelForWebView.getAddressList(
            getUserLoginInfo()?.id ?: "",
            getUserLoginInfo()?.tokens?.access_token ?: ""
        )
    }

    private fun showShippingAddressDialog(dataList: ArrayList<ItemAddressInfo>?) {
        // Created and wired once; later calls only show it again. sureBtnText and setData run
        // after show, and a null list shows as empty.
        if (addressDialog == null) {
            addressDialog = ShippingAddressDialog(requireActivity())
            addressDialog?.registerListener(
                {
                    addAddressClickListener()
                },
                {
                    itemAddressClickListener(it)
                },
                {
                    exchangeOperateListener()
                }
            )
        }
        XPopup.Builder(requireActivity())
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .enableDrag(false)
            .asCustom(addressDialog)
            .show()
        addressDialog?.sureBtnText("确认")

        addressDialog?.setData(
            dataList ?: arrayListOf()
        )
    }




    internal fun addAddressClickListener() {
        addressDialog?.dismiss()
        showAddAddressDialog()
    }

    internal fun itemAddressClickListener(pos: Int) {
        // The index refers to the latest loaded list; a missing list leaves addressInfo unchanged.
        viewModelForWebView.addressListObs().value?.first?.let {
            addressInfo = it[pos]
        }
    }

    internal fun exchangeOperateListener() {
        addressDialog?.dismiss()
        exchangeGoodsOperate()
    }



    //修改收货地址
    private fun exchangeGoodsOperate() {
        // addressInfo is serialised with Gson; a null selection sends the text null.
        mBinding.mWebView.loadUrl("javascript:receiveAddress('${Gson().toJson(addressInfo)}')")
    }

    private fun getFocusInput() {
    }

    //确认申请交换
    internal fun exchangeClickListener() {
        // Requires the add dialog to exist and pass checkInput; a logged-out user returns without
        // a message. The saved address comes back in addAddressCallbackObs.
        if (addAddressDialog == null || addAddressDialog?.checkInput() == false) {
            ToastUtils.showToast(requireContext(), "请完善收货地址信息~")
            return
        }
        val userInfo = getUserLoginInfo() ?: return
        viewModelForWebView.addNewAddress(
            userInfo.id,
            userInfo.tokens.access_token,
            addAddressDialog?.receiveName() ?: "",
            addAddressDialog?.linkPhone() ?: "",
            addAddressDialog?.cityInfo() ?: "",
            addAddressDialog?.detailAddress() ?: ""
        )
    }

    //显示添加地址弹框
    private fun showAddAddressDialog() {
        // Created once with listeners for confirming and for opening the city picker.
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(requireActivity()).also {
                it.registerListener(
                    { exchangeClickListener() },
                    { chooseProvinceClickListener() }
                )
            }
        }
        val popupView = XPopup.Builder(requireActivity())
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(addAddressDialog)
        popupView.show()
        addAddressDialog?.sureBtnText("确认")
    }

    //选择省市
    internal fun chooseProvinceClickListener() {
        // Hides the keyboard using the add-address dialog's window token.
        val manger: InputMethodManager? =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manger?.hideSoftInputFromWindow(
            addAddressDialog?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        // 等软键盘收起后再弹出城市选择
        Handler(Looper.getMainLooper()).postDelayed({
            showChooseCityDialog()
        }, 200)
    }

    private fun showChooseCityDialog() {
        val cityView = CityPickerPopup(requireActivity())
        cityView.setCityPickerListener(object : CityPickerListener {
            override fun onCityConfirm(province: String, city: String, area: String, v: View?) {
                // Joins the pick with spaces, as "province city area".
                addAddressDialog?.setCityInfo("$province $city $area")
            }

            override fun onCityChange(
                province: String,
                city: String,
                area: String
            ) {
            }

            override fun onCancel() {
            }
        })
        val cityPopupView = XPopup.Builder(requireActivity())
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(cityView)
        cityPopupView.show()
    }

    //保存到相册
    internal fun savePic(bitmap: Bitmap) {
        //启动子线程保存图片
        Thread {
            // Runs off the main thread: writes the bitmap as PNG at quality 100 into a fixed DCIM
            // folder, named by the current time in milliseconds, requests a media scan and toasts
            // on the main thread. The bitmap is recycled in finally even after a failure, so
            // callers must not use it afterwards.
            val cameraPath =
                Environment.getExternalStorageDirectory()
                    .absolutePath + "/DCIM/amber/"

            //创建文件夹  保存到指定文件夹
            val file = File(cameraPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // 保存文件
            val photoPath =
                Environment.getExternalStorageDirectory()
                    .absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(photoPath)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                //用广播通知相册进行更新相册
                val photo = File(photoPath)
                notifyPhotoAlbum(photo)
                //主线程展示
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(requireContext(), "已保存到相册！", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                    if (!bitmap.isRecycled) bitmap.recycle()   //回收bitmap空间
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * 通知相册更新
     *
     * @param file 通知相册更新的文件
     */
    private fun notifyPhotoAlbum(file: File) {
        try { // 其次把文件插入到系统图库
            // Broadcasts a media-scan request for the file so gallery apps list it; failures are
            // only printed.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            requireActivity().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun onSaveImgToLocalClickListener() {
    }

    /**
     * 处理横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Restores window focus after rotation, as onHideCustomView does.
        requireActivity().window.setLocalFocus(true, false)
    }

    /**
     * 组装分享小程序对应的信息
     */
    internal fun getShareMinProgramArguments(info: Share, img: Bitmap?): ShareImgInfo {
        // The title doubles as the description, and the link becomes the mini-program path.
        return ShareImgInfo(
            path = info.link,
            title = info.title,
            description = info.title,
            minProgramThumbnailImg = img, // 传入缩略图
            miniProgramType = info.miniProgramType,
        )
    }

    fun refreshH5Page() {
        try {
            // Asks the page to refresh its team info through updateTeamInfoFromApp.
            mBinding.mWebView.loadUrl("javascript:updateTeamInfoFromApp()")
            Log.e("xiang_web", "===刷新网页")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reload() {
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }
}
