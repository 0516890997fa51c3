/*
 * Hosts a WebView that loads the URL passed in the fragment arguments and links the page to native
 * screens, WeChat sharing, mini-program and Alipay payment, and a camera-based file chooser.
 * initView reads the arguments, configures the settings and installs the chrome and view clients.
 * It also registers a JsInterface under the name "android", whose listeners open activities, route
 * by path or call the view models. Payment completion reaches the page as a
 * javascript:wxPayCallBack call. That call runs either straight from an EventBus "pay_ok" event
 * or, once "set_tag" has set payCallbackPending, on the next onResume. Lifecycle and hidden-state
 * changes call videoPlay or videoPause in the page, and the hidden flag is shared with
 * onPageFinished so that a page which finishes loading while hidden is paused too.
 */
package com.elrevex.amber.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elrevex.albummodule.view.AlbumInfoActivity
import com.elrevex.amber.viewmodel.WebViewViewModel
import com.elrevex.artistmodule.entity.AppCreateOrder
import com.elrevex.artistmodule.entity.CreateOrder
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.view.ArtistDetailActivity
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.openMiniProgram
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.FragmentWebBinding
import analytics.trackTag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class WebFragment : BaseFragment<FragmentWebBinding>(), PlatformActionListener {

    /**
     * Created on the first share and reused for every later share, so the listener is attached
     * only once.
     */
    private var platform: IPlatform? = null
    /**
     * Base URL from the arguments. shouldOverrideUrlLoading compares the scheme and host of every
     * navigation against it, so it must be set before the first link is followed.
     */
    private var url: String = ""
    /**
     * Holds the last same-host link that the view client loaded inside this WebView.
     */
    private var currentUrl: String = ""
    private var lastLoadedUrl: String = ""
    /**
     * Read from the "canShowLoading" argument and defaults to false when the argument is absent.
     */
    var showLoading: Boolean = false
    /**
     * Mirrors the value from onHiddenChanged. onPageFinished and onStart read it to decide whether
     * the page's video should play.
     */
    private var hidden: Boolean = false

    // 支付流程进行中，回到页面时通知H5支付完成
    private var payCallbackPending = false

    /**
     * Scoped to this fragment. The WeChat service and Alipay bridge listeners use it.
     */
    private val artistViewModel by lazy { ViewModelProvider(this).get(ArtistDetailViewModel::class.java) }

    /**
     * Used only by the card payment bridge listener.
     */
    private val webViewViewModel by lazy {
        ViewModelProvider(this).get(WebViewViewModel::class.java)
    }

    /**
     * Glide target that decodes the share image at 192 by 192. Both success and failure end in a
     * single shareWithWeChat call, and failure passes a null bitmap so the share still goes out
     * without a thumbnail.
     */
    private class ShareImageTarget(
        private val fragment: WebFragment,
        private val share: Share
    ) : CustomTarget<Bitmap>(192, 192) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            fragment.shareWithWeChat(share, resource)
        }

        /**
         * Nothing to release here, because the bitmap is handed straight to the share call and not
         * kept.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            fragment.shareWithWeChat(share, null)
        }
    }

    /**
     * Maps Share fields to ShareParams: title to title, desc to comments, link to webUrl, plus the
     * optional thumbnail.
     */
    private fun shareWithWeChat(share: Share, bitmap: Bitmap?) {
        if (platform == null) {
            // Uses requireContext, so it must run while the fragment is attached. The fragment is
            // registered as the action listener, and its callbacks at the bottom of the class are
            // empty.
            platform = WeChat().initData(requireContext()).observe(this)
                .setPlatFormActionListener(this@WebFragment)
        }
        platform?.run {
            share(
                shareParams = ShareParams(
                    title = share.title,
                    comments = share.desc,
                    webUrl = share.link,
                    bitmap = bitmap
                )
            )
        }
    }

    /**
     * Runs the pending payment callback before the base class resumes. The flag is cleared right
     * after, so the page is told only once per "set_tag" event.
     */
    override fun onResume() {
        if (payCallbackPending) {
            // The JsonObject serialises to {"status":"complete"} and is wrapped in single quotes,
            // so wxPayCallBack receives it as a string argument.
            val data = JsonObject()
            data.addProperty("status", "complete")
            mBinding.webView.loadUrl(
                """
                javascript:wxPayCallBack('$data')
            """.trimIndent()
            )
            payCallbackPending = false
        }
        super.onResume()
    }

    /**
     * Records a page-visit tracking event tagged with this fragment's page path.
     */
    override fun initData() {
        "数据统计-埋点-统计页面访问".trackTag(mapOf("page" to "/app/WebFragment"))
    }

    /**
     * Setup order matters: the arguments must be read before loadUrl, and url must be set before
     * shouldOverrideUrlLoading compares hosts against it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Paired with the unregister in onDestroy, so the fragment receives JSInterfaceEvent posts
        // for as long as it exists.
        EventBus.getDefault().register(this)
        setViewPaddingStatus(mBinding.titleLayout, requireActivity())
        // A missing "webUrl" argument leaves url as the empty string, and that empty string is
        // what gets loaded.
        url = arguments?.getString("webUrl", "") ?: ""
        showLoading = arguments?.getBoolean("canShowLoading", false) ?: false
        val settings: WebSettings = mBinding.webView.settings
        // Appends a marker to the default user agent while keeping the rest intact.
        settings.userAgentString = settings.userAgentString + ";AmberAndroid"
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(true)
        // Lets media start without a tap, which the scripted videoPlay calls from the lifecycle
        // methods depend on.
        settings.mediaPlaybackRequiresUserGesture = false

        // Walks back through the WebView history first. Only when there is no history does it hand
        // the press to the activity's back dispatcher.
        mBinding.backButton.setOnClickListener {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        mBinding.webView.loadUrl(url)
        lastLoadedUrl = url
        Log.d("xiang", "当前加载的H5页面:$url")

        // Chrome client that handles console logging, progress, titles, permissions and the file
        // chooser.
        mBinding.webView.webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.e("xiang", "来自页面的消息：${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }

            // Example: progress 40 shows the bar at 40, and progress 100 hides it until the next
            // load reports a lower value.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // 标题是网址时不显示
                if (title?.startsWith("http") == true) {
                    return
                }
                mBinding.titleText.text = title ?: ""
            }

            // A null request returns with no answer. When the request includes camera capture,
            // only that resource is granted, even if audio was also requested. Any other request
            // is denied.
            override fun onPermissionRequest(request: PermissionRequest?) {
                val resources = request?.resources ?: return
                for (i in resources.indices) {
                    if (resources[i] == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        return
                    }
                }
                request.deny()
            }

            // Returning true tells the WebView that the app owns filePathCallback. openFileChooser
            // answers it on both the result path and the cancel path.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                openFileChooser(filePathCallback)
                return true
            }
        }

        mBinding.webView.webViewClient = object : WebViewClient() {

            // A page that finishes loading while the fragment is hidden gets the same pause call
            // that onHiddenChanged would make.
            override fun onPageFinished(view: WebView?, finishedUrl: String?) {
                super.onPageFinished(view, finishedUrl)
                if (hidden) {
                    mBinding.webView.loadUrl("javascript:videoPause()")
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, requestUrl: String?): Boolean {
                // A null link parses from the empty string with a null host. It therefore takes
                // the external branch unless the base URL also has no host.
                val target = Uri.parse(requestUrl ?: "")
                val base = Uri.parse(url)
                val isWeb = target.scheme == "http" || target.scheme == "https"
                if ((isWeb || target.scheme == base.scheme) && target.host == base.host) {
                    currentUrl = requestUrl ?: ""
                    view?.loadUrl(currentUrl)
                } else {
                    try {
                        // If no app can handle the intent, the resulting exception is caught and
                        // logged, and the page stays where it is.
                        startActivity(Intent(Intent.ACTION_VIEW, target))
                    } catch (e: Exception) {
                        Log.e("xiang", "无法打开链接:$requestUrl")
                    }
                }
                return true
            }
        }

        mBinding.webView.settings.javaScriptEnabled = true
        // Every listener below is called from JsInterface, which the page reaches as
        // window.android.
        mBinding.webView.addJavascriptInterface(
            JsInterface().apply {
                shareListener = object : JsInterface.ShareListener {

                    // Parses the JSON into a Share and loads its image through Glide.
                    // Glide.with(requireActivity()) ties the load to the activity's lifecycle.
                    override fun share2(entity: String) {
                        val share: Share =
                            Gson().fromJson(entity, object : TypeToken<Share>() {}.type)

                        Glide.with(requireActivity())
                            .asBitmap()
                            .load(share.img)
                            .into(ShareImageTarget(this@WebFragment, share))
                    }
                }

                openAmberListener = object : JsInterface.OpenAmberListener {

                    // The four ids are passed through unchanged as the extras id, mId, activeId
                    // and cardId.
                    override fun openAmber2(
                        amberId: String,
                        specialId: String,
                        activeId: String,
                        cardId: String
                    ) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                ArtistDetailActivity::class.java
                            ).putExtra("id", amberId)
                                .putExtra("mId", specialId)
                                .putExtra("activeId", activeId)
                                .putExtra("cardId", cardId)
                        )
                    }
                }

                openAlbumListener = object : JsInterface.OpenAlbumListener {
                    override fun openAlbum2(albumId: String) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                AlbumInfoActivity::class.java
                            ).putExtra("albumId", albumId)
                        )
                    }

                    // Opens the album on the given tab and then finishes the hosting activity, so
                    // going back does not return to this page.
                    override fun openAlbumAndClose2(albumId: String, tab: Int) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                AlbumInfoActivity::class.java
                            ).putExtra("albumId", albumId)
                                .putExtra("tab", tab)
                        )
                        requireActivity().finish()
                    }
                }

                openArtistOwnListener = object : JsInterface.OpenArtistOwnListener {
                    // Routes by path through navigateTo instead of starting an activity class
                    // directly.
                    override fun openArtistOwn2(artistId: String, activeId: String, cardId: String) {
                        val bundle = Bundle().apply {
                            putString("id", artistId)
                            putString("activeId", activeId)
                            putString("cardId", cardId)
                        }
                        navigateTo("/ArtistModule/ArtistDetailRevisionActivity", bundle)
                    }
                }

                openMaterialListener = object : JsInterface.OpenMaterialListener {
                    override fun openMaterial2(amberId: String, activeId: String, cardId: String) {
                        val bundle = Bundle().apply {
                            putString("id", amberId)
                            putString("activeId", activeId)
                            putString("cardId", cardId)
                        }
                        navigateTo("/ArtistModule/ArtistObjectActivity", bundle)
                    }
                }

                openWXServiceListener = object : JsInterface.OpenWXServiceListener {
                    override fun openWXService2() {
                        // Only asks the artist view model for the service address. Nothing in this
                        // method opens a screen.
                        artistViewModel.fetchServiceAddress()
                    }
                }

                openMyBuyPageListener = object : JsInterface.OpenMyBuyPageListener {
                    override fun open() {
                        val bundle = Bundle()
                        bundle.putInt("page", 2)
                        navigateTo("/MineModule/MineBuyActivity", bundle)
                    }
                }

                wxPayListener = object : JsInterface.WxPayListener {
                    // Parses the order JSON and builds the mini-program path from the user id and
                    // order fields. Every null field becomes an empty query value; for example, a
                    // missing auctionId yields "auctionId=".
                    override fun open(pay: String) {
                        val order: CreateOrder =
                            Gson().fromJson(pay, object : TypeToken<CreateOrder>() {}.type)
                        BaseApplication.instance.openMiniProgram(
                            "page/appPay/appPay?userUuid=${UserUtils.getUserInfo()?.id ?: ""}&sellerId=${order.sellerId ?: ""}&orderType=${order.orderType ?: ""}&amberId=${order.amberId ?: ""}&goodsType=${order.goodsType ?: ""}&eventsType=${order.eventsType ?: ""}&payOS=android&totalAmount=${order.totalAmount ?: ""}&buyOrder=${order.buyOrder ?: ""}&auctionId=${order.auctionId ?: ""}&amberTitle=${order.amberTitle ?: ""}"
                        )
                    }

                }

                wxPayForCardListener = object : JsInterface.WxPayCardListener {
                    override fun open(path: String) {
                        // The path from the page is passed to openMiniProgram as it is.
                        BaseApplication.instance.openMiniProgram(path)
                    }
                }

                aliPayListener = object : JsInterface.AliPayListener {
                    // Rebuilds the order with a fixed payment type, payOS "android" and the login
                    // info id. The remaining fields are copied from the page's JSON.
                    override fun open(pay: String) {
                        val order: CreateOrder =
                            Gson().fromJson(pay, object : TypeToken<CreateOrder>() {}.type)
                        artistViewModel.createOrder(
                            CreateOrder(
                                paymentType = "Alipay 2.0",
                                userUuid = UserUtils.getLoginInfo()?.id ?: "",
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

                aliPayForCardListener = object : JsInterface.AliPayDealListener {
                    // Each null field of AppCreateOrder is sent to payByCard as an empty string.
                    override fun open(pay: String) {
                        val order: AppCreateOrder =
                            Gson().fromJson(pay, object : TypeToken<AppCreateOrder>() {}.type)
                        webViewViewModel.payByCard(
                            access_userid = order.access_userid ?: "",
                            access_token = order.access_token ?: "",
                            source = order.source ?: "",
                            id = order.id ?: "",
                            mobile = order.mobile ?: "",
                            appPayOS = "Alipay 2.0",
                            orderNumber = order.orderNumber ?: ""
                        )
                    }
                }
            },
            "android"
        )
    }

    /**
     * Opens the camera for image capture rather than a gallery.
     */
    private fun openFileChooser(callback: ValueCallback<Array<Uri>>?) {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(arrayList: ArrayList<LocalMedia>) {
                    // The array is pre-filled with Uri.EMPTY and then every slot is overwritten
                    // with a file Uri built from each item's real path.
                    val uris: Array<Uri> = Array(arrayList.size) { Uri.EMPTY }
                    arrayList.forEachIndexed { index, localMedia ->
                        uris[index] = Uri.fromFile(File(localMedia.realPath))
                    }
                    callback?.onReceiveValue(uris)
                }

                override fun onCancel() {
                    // Passing null tells the WebView that no file was chosen, which completes the
                    // chooser request.
                    callback?.onReceiveValue(null)
                }
            })
    }

    override fun onDestroy() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun createBinding() = FragmentWebBinding.inflate(layoutInflater)

    /**
     * Delivered on the main thread because the handler touches the WebView. "pay_ok" is forwarded
     * only when no live activity's localClassName contains "WebActivity". "set_tag" arms the
     * deferred callback only when exactly one activity is in the list. "rm_tag" disarms it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOther(event: JSInterfaceEvent?) {
        when (event?.type) {
            "pay_ok" -> {
                val activities = BaseApplication.instance.getActivities()
                var hasAmberActivity = false
                activities.forEach { activity ->
                    val name = activity.localClassName
                    if (name.contains("WebActivity")) {
                        hasAmberActivity = true
                    }
                }
                if (!hasAmberActivity) {
                    // The event value is placed inside single quotes, so the page receives it as a
                    // string argument.
                    mBinding.webView.loadUrl("javascript:wxPayCallBack('${event?.value}')")
                }
            }
            "set_tag" -> {
                if (BaseApplication.instance.getActivities().size != 1) return
                payCallbackPending = true
            }
            "rm_tag" -> {
                payCallbackPending = false
            }
        }
    }

    override fun onDestroyView() {
        //清除webview的存储数据
        WebStorage.getInstance().deleteAllData()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored before the script call so that a later onPageFinished or onStart sees the new
        // state.
        this.hidden = hidden
        if (hidden) {
            mBinding.webView.loadUrl("javascript:videoPause()")
        } else {
            mBinding.webView.loadUrl("javascript:videoPlay()")
        }
    }

    override fun onStart() {
        super.onStart()
        // A hidden fragment stays paused on start. onHiddenChanged(false) resumes the video
        // instead.
        if (hidden) {
            return
        }
        mBinding.webView.loadUrl("javascript:videoPlay()")
    }

    override fun onStop() {
        super.onStop()
        // Always pauses on stop, whether or not the fragment is hidden.
        mBinding.webView.loadUrl("javascript:videoPause()")
    }

    /**
     * The share result is ignored, and the page is not told whether the share succeeded, failed or
     * was cancelled.
     */
    override fun onComplete(platform: IPlatform, platformResp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    override fun onCancel(platform: IPlatform) {

    }

}
