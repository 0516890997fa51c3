/*
 * Hosts an H5 page in a WebView and connects it to native features: payment, WeChat sharing, photo
 * picking, shipping addresses, native screens and private chat. Pages call in through the
 * JsInterface registered as "android". Its listeners parse JSON strings with Gson and then start
 * view-model calls or activities. Native results come back through LiveData observers and EventBus
 * events, which call global functions on the page via loadUrl("javascript:..."). The start URL is
 * read from the intent in onCreate before the base class runs its setup, and loadedUrl and
 * currentUrl together decide whether Back moves within the page or closes the screen. A
 * pay-pending flag, set by an event two seconds after an order response, makes onResume tell the
 * page that payment is complete.
 */
package com.elrevex.amber.web

import androidx.core.content.ContextCompat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import bridge.AnalyticsTracker
import bridge.ApiResponse
import citypicker.CityPickerListener
import com.syrovio.amber.art_amber_app.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elrevex.albummodule.view.AlbumInfoActivity
import com.elrevex.amber.entity.PosterInfo
import com.elrevex.amber.entity.ShareForWebInfo
import com.elrevex.amber.viewmodel.WebViewViewModel
import com.elrevex.artistmodule.entity.AppCreateOrder
import com.elrevex.artistmodule.entity.AppPayEagerOrder
import com.elrevex.artistmodule.entity.CreateOrder
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.view.ArtistDetailActivity
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CustomEditTextBottomPopup
import com.elrevex.resourcelib.dialog.address.AddAddressDialog
import com.elrevex.resourcelib.dialog.address.ShippingAddressDialog
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.dialog.share.EditShareDialog
import com.elrevex.resourcelib.entity.ItemAddressInfo
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.CustomerServiceHelper
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.resourcelib.utils.displayImage
import com.elrevex.resourcelib.utils.launchMiniProgram
import com.elrevex.resourcelib.utils.onEditPosterTextListener
import com.elrevex.resourcelib.utils.showMinProgramSharePreview
import com.elrevex.resourcelib.utils.showWechatCircleSharePreview
import com.elrevex.resourcelib.utils.showWechatFriendSharePreview
import com.elrevex.resourcelib.widget.citypicker.dialog.popup.CityPickerPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.util.KeyboardUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.commonlibrary.base.BaseApplication
import eventbus.EventSubscribe
import guard.RiskGuard
import helper.ImSdkConfig
import helper.ImageUrlHelper
import helper.ImmersiveBarHelper
import helper.KeyboardHeightHelper
import helper.ShareHelper
import imagetarget.ImageTarget
import imagetransition.ImageTransition
import json.WechatShareInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import passbinding.SharePassBinding
import paysdk.EventMessage
import paysdk.MessageBus
import picker.CacheDirUtils
import picker.EditMediaInterceptor
import picker.GridItemSelectAnimListener
import picker.ImageEngine
import popup.PopupHelper
import posterbinding.TypeBuyPassSharePosterBinding
import posterbinding.TypeInviteSharePosterBinding
import posterbinding.TypeLivePassSharePosterBinding
import webbinding.ActivityWebBinding
import webbinding.ShareArtistPosterBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Implements PlatformActionListener so the activity itself can be handed to
 * setPlatFormActionListener each time the WeChat platform object is created in the share helpers.
 */
class WebActivity : BaseActivity<ActivityWebBinding>(), PlatformActionListener {

    /**
     * Start page of the screen, filled in onCreate from the "webUrl" extra and left as "" when the
     * intent has no extras. Its host decides which clicked links stay inside the WebView, and it
     * is copied into loadedUrl for the Back-button check.
     */
    private var webUrl = ""

    /**
     * Sets up the WebView in a fixed order: settings, then the chrome and navigation clients, then
     * the JavaScript bridge, then the first load, and finally the LiveData observers that carry
     * native results back to the page or to dialogs. The parameterless initData overload registers
     * for EventBus and adds the remaining share observers.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initData(savedInstanceState: Bundle?) {

        run {

            // Each level of the chain must be present. A missing intent, missing extras or an
            // absent key all give false, so loading stays off unless the caller explicitly passed
            // "canShowLoading" = true.
            canShowLoading =
                intent != null && intent!!.extras != null && intent!!.extras!!.getBoolean(
                    "canShowLoading",
                    false
                )

            val settings = mBinding.webView.getSettings()
            // Appending a fixed marker to the default user agent gives the page's scripts and the
            // server a string they can match to recognise this app's WebView. For example, a
            // default string S becomes "S;AmberAndroid".
            val userAgent = settings.getUserAgentString() + ";AmberAndroid"

            settings.setUserAgentString(userAgent)
            settings.setJavaScriptEnabled(true)
            // 开启 DOM 本地存储
            settings.setDomStorageEnabled(true)
            settings.setAllowFileAccess(true)
            settings.setAllowContentAccess(true)
            settings.setAllowUniversalAccessFromFileURLs(true)
            // 设置允许JS弹窗
            settings.setJavaScriptCanOpenWindowsAutomatically(true)
            // Allows media to start without a tap, which the "javascript:videoPlay()" call in
            // onStart depends on when the screen comes back.
            settings.setSupportMultipleWindows(true)
            settings.setMediaPlaybackRequiresUserGesture(false)
            Log.d("weblog", "当前加载的H5页面:" + webUrl)

            // The chrome client handles page-level events: camera permission, load progress, the
            // page title, fullscreen video, file inputs and console output.
            mBinding.webView.webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) {
                        return
                    }
                    // Grants only video capture and nothing else. For example, a request for
                    // [audio capture, video capture] is granted just [video capture]; a request
                    // that lacks video capture is denied entirely. A request with a null resources
                    // array is left unanswered.
                    val resources = request.resources ?: return
                    for (i in resources.indices) {
                        if (resources[i] == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                            val requestArray =
                                arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                            request.grant(requestArray)
                            return
                        }
                    }
                    request.deny()
                }


                // At 100 the bar is hidden. Any lower value shows the bar and sets it, so a reload
                // that starts again at 10 makes the bar visible once more.
                override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                    //监听进度改变
                    if (newProgress == 100) {
                        mBinding.progressBar.visibility = View.GONE
                    } else {
                        mBinding.progressBar.visibility = View.VISIBLE
                        mBinding.progressBar.progress = newProgress
                    }
                }

                // Undoes onShowCustomView. It forces portrait, detaches the fullscreen view from
                // the decor view and restores window focus. It then calls the page's videoPause()
                // so playback does not continue in the inline player.
                override fun onHideCustomView() {
                    super.onHideCustomView()
                    // 自定义全屏布局被隐藏，需要将自定义布局删除，恢复原来的布局
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT// 关闭全屏
                    fullScreenView?.let { view ->
                        (window.decorView as ViewGroup).removeView(view)
                    }
                    window.setLocalFocus(true, false)
                    mBinding.webView.loadUrl("javascript:videoPause()")
                }

                //设置网页标题
                override fun onReceivedTitle(webView: WebView?, title: String?) {
                    // WebView can report the URL as the title before the real title arrives. Any
                    // title that starts with "http" is therefore ignored, and the previous toolbar
                    // text stays.
                    if (title != null && title.startsWith("http")) {
                        return
                    } else {
                        mBinding.tvTitle.text = title
                    }
                }

                // The toolbar is only shown or hidden once the page answers YFullScreen()
                // asynchronously. The custom video view is added straight onto the decor view at
                // full size, so it covers the whole activity until onHideCustomView removes the
                // same view through fullScreenView.
                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    checkFullScreenState { setToolbarVisible(it) }
                    val params =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                    fullScreenView = view
                    // 将自定义布局view添加到DecorView中
                    (window.decorView as ViewGroup).addView(view, params)
                }

                // Handles an <input type=file> on the page. The accept types are stored for
                // getSelectMimeType, the keyboard is hidden, and the camera/album chooser is shown
                // 100 ms later so it does not appear while the keyboard is still closing.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    acceptTypes = fileChooserParams?.acceptTypes
                    KeyboardUtils.hideSoftInput(window)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable {
                        takeImage(
                            filePathCallback
                        )
                    }, 100)
                    // Returning true tells the WebView that the app now owns filePathCallback and
                    // must answer it. Every path through the chooser, picker, permission and
                    // cancel code therefore ends in onReceiveValue with URIs or null.
                    return true
                }

                // Copies page console output into logcat under the "weblog" tag, then returns the
                // default handling result.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Log.e("weblog", "来自页面的消息：${consoleMessage?.message()}")
                    return super.onConsoleMessage(consoleMessage)
                }
            }

            // The navigation client only handles link interception; onPageFinished just defers to
            // the default.
            mBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(view, url)
                }

                // Decides where a clicked link goes. mailto: links open a send intent, links on
                // the same host as webUrl load in this WebView, and everything else is handed to
                // the system.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    if (url != null && url.startsWith("mailto:")) {
                        // Strips the "mailto:" prefix and surrounding spaces, then passes the
                        // remainder as the single recipient in EXTRA_EMAIL.
                        val emailTo = url.replace("mailto:", "").trim()
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setType("plain/text")
                            .putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
                        startActivity(intent)
                    } else if (Uri.parse(url ?: "").host == Uri.parse(webUrl).host) {
                        currentUrl = url ?: ""
                        view?.loadUrl(currentUrl)
                    } else {
                        try {
                            // Other hosts and schemes go to any app that handles ACTION_VIEW. When
                            // no app can take the link, the exception is logged and the click does
                            // nothing.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Always true, so the WebView never follows a link by itself. In the same-host
                    // branch, the explicit loadUrl is the only thing that navigates.
                    return true
                }
            }

            mBinding.webView.settings.javaScriptEnabled = true

            // Every listener below turns a JSON string from the page into a native action. The
            // page reaches these methods through the object name "android" given at the end of
            // this call.
            mBinding.webView.addJavascriptInterface(
                jsInterface.apply {
                    setShareListener(object : JsInterface.ShareListener {
                        // Parses a Share object, then loads its img as a 192×192 bitmap with Glide
                        // on the application context. The result becomes the thumbnail passed to
                        // shareToPlatform.
                        override fun share2(entity: String) {
                            val type =
                                object : TypeToken<Share>() {}.type
                            val share = Gson().fromJson<Share>(entity, type)
                            Glide.with(application).asBitmap()
                                .load(share.img).into(
                                    object : ImageTarget<Bitmap>(192, 192) {

                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: ImageTransition<in Bitmap>?
                                        ) {
                                            shareToPlatform(share, resource)
                                        }

                                        // A failed image load still shares, just with a null
                                        // thumbnail, so the page's share request is never dropped.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            super.onLoadFailed(errorDrawable)
                                            shareToPlatform(share, null)
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) {

                                        }
                                    }
                                )
                        }
                    })

                    // Opens the artist detail screen. The four ids from the page become the extras
                    // "id", "mId", "activeId" and "cardId" in that order.
                    setOpenAmberListener(object : JsInterface.OpenAmberListener {
                        override fun openAmber2(
                            amberId: String,
                            specialId: String,
                            activeId: String,
                            cardId: String
                        ) {
                            startActivity(
                                Intent(
                                    this@WebActivity,
                                    ArtistDetailActivity::class.java
                                )
                                    .putExtra("id", amberId)
                                    .putExtra("mId", specialId)
                                    .putExtra("activeId", activeId)
                                    .putExtra("cardId", cardId)
                            )
                        }
                    })

                    setOpenAlbumListener(object : JsInterface.OpenAlbumListener {
                        override fun openAlbum2(albumId: String) {
                            startActivity(
                                Intent(
                                    this@WebActivity,
                                    AlbumInfoActivity::class.java
                                )
                                    .putExtra("albumId", albumId)
                            )
                        }

                        // Unlike openAlbum2, this variant also passes a tab index and finishes
                        // this screen once the album screen is started.
                        override fun openAlbumAndClose2(albumId: String, tab: Int) {
                            startActivity(
                                Intent(
                                    this@WebActivity,
                                    AlbumInfoActivity::class.java
                                )
                                    .putExtra("albumId", albumId)
                                    .putExtra("tab", tab)
                            )
                            finish()
                        }
                    })

                    // Routes by path string rather than by class. The same three keys are used
                    // here and in openMaterial2, only with different routes.
                    setOpenArtistOwnListener(object : JsInterface.OpenArtistOwnListener {
                        override fun openArtistOwn2(
                            artistId: String,
                            activeId: String,
                            cardId: String
                        ) {
                            val bundle = Bundle()
                            bundle.putString("id", artistId)
                            bundle.putString("activeId", activeId)
                            bundle.putString("cardId", cardId)
                            navigateTo("/ArtistModule/ArtistDetailRevisionActivity", bundle)
                        }
                    })

                    setOpenMaterialListener(object : JsInterface.OpenMaterialListener {
                        override fun openMaterial2(
                            amberId: String,
                            activeId: String,
                            cardId: String
                        ) {
                            val bundle = Bundle()
                            bundle.putString("id", amberId)
                            bundle.putString("activeId", activeId)
                            bundle.putString("cardId", cardId)
                            navigateTo("/ArtistModule/ArtistObjectActivity", bundle)
                        }
                    })

                    setOpenWXServiceListener(object : JsInterface.OpenWXServiceListener {
                        override fun openWXService2() {
                            // Only asks the view model for the service address. The contactInfo
                            // observer further down opens customer service with the second value
                            // of whatever pair that LiveData emits.
                            viewModel.fetchServiceAddress()
                        }
                    })

                    setOpenMyBuyPageListener(object : JsInterface.OpenMyBuyPageListener {
                        override fun open() {
                            val bundle = Bundle()
                            // Opens the purchases screen with "page" = 2.
                            bundle.putInt("page", 2)
                            navigateTo("/MineModule/MineBuyActivity", bundle)
                        }
                    })


                    setWxPayListener(object : JsInterface.WxPayListener {
                        override fun open(pay: String) {
                            val type =
                                object : TypeToken<CreateOrder>() {}.type
                            // WeChat pay forwards the page's CreateOrder exactly as parsed. The
                            // Alipay listener below rebuilds it instead.
                            val dataNew = Gson().fromJson<CreateOrder>(pay, type)
                            viewModel.createOrder(dataNew)
                        }
                    })

                    setWxPayForCardListener(object : JsInterface.WxPayForCardListener {
                        override fun open(pay: String) {
                            val type =
                                object : TypeToken<AppCreateOrder>() {}.type
                            val dataNew2 = Gson().fromJson<AppCreateOrder>(pay, type)
                            // Every nullable field of AppCreateOrder is replaced by "" before the
                            // call. The payment method string is the only difference from the
                            // Alipay card listener.
                            viewModelForWebView.payByCard(
                                dataNew2.access_userid ?: "", dataNew2.access_token ?: "",
                                dataNew2.source ?: "", dataNew2.id ?: "", dataNew2.mobile ?: "",
                                "WeChat", dataNew2.orderNumber ?: ""
                            )
                        }
                    })

                    setAliPayListener(object : JsInterface.AliPayListener {
                        override fun open(pay: String) {
                            val type =
                                object : TypeToken<CreateOrder>() {}.type
                            val dataNew = Gson().fromJson<CreateOrder>(pay, type)
                            val user =
                                UserUtils.getLoginInfo()
                            // Rebuilds the order instead of passing it through. The payment method
                            // is fixed to "Alipay 2.0", the user id comes from the stored login
                            // (or "" when logged out), the source is "android", and the remaining
                            // fields are copied from the page's JSON by position.
                            viewModel.createOrder(
                                CreateOrder(
                                    "Alipay 2.0",
                                    user?.id ?: "",
                                    dataNew.sellerId,
                                    dataNew.orderType,
                                    dataNew.amberId,
                                    dataNew.amberTitle,
                                    dataNew.goodsType,
                                    dataNew.eventsType,
                                    "android",
                                    dataNew.totalAmount,
                                    dataNew.buyOrder,
                                    dataNew.auctionId
                                )
                            )
                        }
                    })

                    setAliPayForCardListener(object : JsInterface.AliPayDealListener {
                        override fun open(pay: String) {
                            val type =
                                object : TypeToken<AppCreateOrder>() {}.type
                            val dataNew2 = Gson().fromJson<AppCreateOrder>(pay, type)
                            viewModelForWebView.payByCard(
                                dataNew2.access_userid ?: "", dataNew2.access_token ?: "",
                                dataNew2.source ?: "", dataNew2.id ?: "", dataNew2.mobile ?: "",
                                "Alipay 2.0", dataNew2.orderNumber ?: ""
                            )
                        }
                    })

                    setAliPayForSellListener(object : JsInterface.AliPayDealListener {
                        override fun open(pay: String) {
                            Log.d("---------", pay)
                            val type =
                                object : TypeToken<AppPayEagerOrder>() {}.type
                            val dataNew = Gson().fromJson<AppPayEagerOrder>(pay, type)
                            // Resale payments go through payResale with the parsed
                            // AppPayEagerOrder, without further changes.
                            viewModelForWebView.payResale(dataNew)
                        }
                    })

                    setAliPayForSubscribeListener(object : JsInterface.AliPaySubscribeListener {
                        override fun open(pay: String) {
                            Log.d("--------", pay)
                            val type =
                                object : TypeToken<CreateOrder>() {}.type
                            val dataNew = Gson().fromJson<CreateOrder>(pay, type)
                            val user =
                                UserUtils.getLoginInfo()
                            // Uses named arguments, so only the listed fields are set and the
                            // constructor defaults cover the rest. The specialId is carried here
                            // but is not set in the plain Alipay order.
                            viewModel.createSubscribeOrder(
                                CreateOrder(
                                    "Alipay 2.0",
                                    user?.id ?: "",
                                    orderType = dataNew.orderType,
                                    amberId = dataNew.amberId,
                                    amberTitle = dataNew.amberTitle,
                                    goodsType = dataNew.goodsType,
                                    eventsType = dataNew.eventsType,
                                    source = "android",
                                    totalAmount = dataNew.totalAmount,
                                    buyOrder = dataNew.buyOrder,
                                    specialId = dataNew.specialId
                                )
                            )
                        }
                    })

                    setCloseListener(object : JsInterface.CloseListener {
                        override fun close() {
                            // Lets the page close the screen directly.
                            finish()
                        }
                    })
                },
                "android"
            )

            // Only a fresh start loads webUrl. After recreation, onRestoreInstanceState restores
            // the WebView's own history, and loading again here would replace it.
            if (null == savedInstanceState) {
                mBinding.webView.loadUrl(webUrl)
            }
            // Recorded in both cases. It is the reference URL that onBackPressed compares
            // currentUrl against, and onStart only resumes video when it is non-empty.
            loadedUrl = webUrl

            viewModel.contactInfo.observe(this) {
                // Opens customer service with the pair's second value, using "" when it is null.
                CustomerServiceHelper.open(this, it.second ?: "")
            }

            // Must run before any picker opens, because the gallery reads the animations through
            // the shared selectorStyle.
            setPictureAnimation()

            viewModelForWebView.toastMessage.observe(this) { string ->
                dismissLoading()
                ToastUtils.showToast(applicationContext, string)
            }

            viewModelForWebView.savedImageTime.observe(this) {
                ToastUtils.showToast(applicationContext, "已保存到相册！")
            }

            // An order response is forwarded as JSON under code "04" through MessageBus. Two
            // seconds later a "set_tag" event is posted. Once this activity handles it, payPending
            // is set, and the next onResume reports "complete" to the page.
            viewModel.createOrderResponse.observe(this) { result ->
                val msg = EventMessage()
                msg.code = "04"
                msg.data = Gson().toJson(result)
                MessageBus.getInstance(this).send(msg)
                Handler(Looper.getMainLooper()).postDelayed({
                    EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
                }, 2000)
            }

            // Mirrors the createOrderResponse observer for results from WebViewViewModel, so both
            // order paths end in the same MessageBus message and delayed pay-pending flag.
            viewModelForWebView.orderResponse.observe(this) { result ->
                val msg = EventMessage()
                msg.code = "04"
                msg.data = Gson().toJson(result)
                MessageBus.getInstance(this).send(msg)
                Handler(Looper.getMainLooper()).postDelayed({
                    EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
                }, 2000)
            }

            viewModelForWebView.imLoginResultData.observe(this) {
                // A pair whose first value is not false counts as success. Its second value is
                // expected as "peer-name". For example, "u1-Tom" opens a chat with u1 titled Tom.
                // A value without a dash throws on index 1 and is only logged.
                if (it != null && it.first != false) {
                    try {
                        val userSig = it.second.split("-")
                        openPrivateChat(userSig[0], userSig[1])
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // On failure, the pair's own message is shown, or a default text when the pair
                    // itself is null.
                    ToastUtils.showToast(
                        applicationContext,
                        it?.second ?: "聊天初始化失败！"
                    )
                }
            }

            viewModelForWebView.shareImgInfo.observe(this) {
                // Both observers update the edit-share dialog only while one exists; they do
                // nothing after the dialog is dropped or before it is first shown.
                editShareDialog?.setData(it)
            }

            viewModelForWebView.sensitiveContent.observe(this) {
                // The result of auditText arrives here. It also ends the loading indicator started
                // in showEditShareContentDialog.
                dismissLoading()
                editShareDialog?.setShareContent(it)
            }

            // The callback receives the hidden part of the decor view in pixels. Zero means the
            // keyboard has closed, so the page is told to drop focus through its Blur() function.
            observeKeyboardHeight { isOpen ->
                if (isOpen == 0) {
                    Log.e("weblog", "=====H5===输入法隐藏")
                    blurWebView()
                } else {
                    Log.e("weblog", "=====H5===输入法显示")
                    onWebViewReady()
                }
            }

            viewModel.miniProgramShareData.observe(this) {
                dismissLoading()
                // A third value of 0 selects a WeChat session share and anything else selects
                // Moments. isDown is false, so the regular share call is used rather than the
                // image-only one.
                shareImgToPlatform(
                    it.first,
                    it.second,
                    it.third == 0,
                    false
                )
            }


            viewModel.shareImageData.observe(this) {
                dismissLoading()
                // Launches the mini program with the share info, then records the shared title
                // against the specialId of the last edit-share argument, or "" when there is none.
                launchMiniProgram(this, buildShareImgInfo(it.first, it.second))
                viewModelForWebView.saveShareCopy(
                    viewModelForWebView.editShareArgumentResult.value?.first?.specialId
                        ?: "", it.first.title
                )
            }

            viewModelForWebView.shareResult.observe(this) {
                dismissLoading()
                shareImgToPlatform(
                    it.first,
                    it.second,
                    it.third == 0,
                    false
                )
            }

            viewModelForWebView.addressListResult.observe(this) {
                dismissLoading()
                // The second value is the index of the preselected address. It is only read when
                // the list has items, so an empty list shows the dialog without changing
                // selectedAddress.
                if (it.first.size > 0) {
                    selectedAddress = it.first[it.second]
                }
                showShippingAddressDialog(it.first)
            }

            viewModelForWebView.addressInfo.observe(this) {
                // A newly saved address becomes the selection at once. The add dialog is dismissed
                // and the address is sent to the page without going back through the list.
                selectedAddress = it
                addAddressDialog?.dismiss()
                sendAddressToWeb()
            }

            viewModelForWebView.shareFilesResult.observe(this) {
                dismissLoading()
                // The nested pair's two parts and the outer triple's second and third values are
                // passed to ShareHelper.shareFiles in that order.
                ShareHelper.shareFiles(
                    this,
                    it.first.first,
                    it.first.second,
                    it.second,
                    it.third
                )
            }


        }
    }

    override fun getStatusBarColorFlags(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun onBackPressed() {
        // currentUrl only changes for same-host links, so it differs from loadedUrl after any
        // in-page navigation. It also starts as "", which differs from any non-empty loadedUrl.
        // While the pages differ and the URL has no "login", Back steps back through the WebView
        // history when there is one. Otherwise it closes the screen.
        if (currentUrl != loadedUrl && !currentUrl.contains("login")) {//不是主页面的话返回键优先让web退出
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else finish()
        } else finish()
    }

    override fun initListeners(): Boolean {
        // The toolbar arrow goes through the same logic as the hardware Back key.
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The one shared share dialog is created here. showH5ShareDialog reuses it and does
        // nothing if it has not been created yet.
        shareDialog = CommonShareDialog(this)

        return false
    }

    override fun onStart() {
        // When returning to the screen, the page is asked to resume video with its videoPlay()
        // function. A page without that function only produces a script error inside the WebView.
        if (!TextUtils.isEmpty(loadedUrl)) {
            try {
                mBinding.webView.loadUrl("javascript:videoPlay()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 暂停后台未完成任务
        val userID = UserUtils.getLoginInfo()?.id ?: ""
        // Reports to AnalyticsTracker with the current user id, or "" when logged out, before the
        // base class's onStart runs.
        pauseDownloadTasks(userID)

        super.onStart()
    }

    override fun onCancel(platform: IPlatform) {
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun createViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Registers for EventBus here; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        // Each pageResult carries share data, a choice and the dialog to close. Choice 0 previews
        // a mini-program card, 1 a Moments image and 2 a session image. Each confirm callback
        // shares the bitmap and then dismisses the dialog. Any other value only dismisses it.
        viewModelForWebView.pageResult.observe(this) {
            dismissLoading()
            val data = it.first.first
            when (it.second) {
                0 ->
                    showMinProgramSharePreview(this, data.img, data.title, data.desc, 26) { bitmap ->
                        launchMiniProgram(this, buildShareImgInfo(data, bitmap))
                        it.third.dismiss()
                    }
                1 ->
                    showWechatCircleSharePreview(this, data.img, data.title, 26) { bitmap ->
                        shareImgToPlatform(data, bitmap, true, false)
                        it.third.dismiss()
                    }

                2 ->
                    showWechatFriendSharePreview(this, data.img, data.title, 26) { bitmap ->
                        shareImgToPlatform(data, bitmap, false, false)
                        it.third.dismiss()
                    }

                else -> it.third.dismiss()
            }
        }

        // The QR code is requested from the poster link before the share sheet is built. The
        // bitmapResult observer that shareImgToWeChat attaches then puts the code into the poster
        // when it arrives. Missing share infos default to empty WechatShareInfo objects.
        viewModelForWebView.editShareArgumentResult.observe(this) {
            dismissLoading()
            val link =
                it.first.posterImage?.optString("link") ?: ""
            viewModelForWebView.createQrCodeFromUrl(link)
            shareImgToWeChat(
                it.first.wechatShareInfo ?: WechatShareInfo(),
                it.first.weiboShareInfo ?: WechatShareInfo(),
                it.first.shareToDynamic, it.first.shareToRecommend, it.first.shareToWeibo,
                it.first.retweetId, it.first.sharePosterImage,
                it.first.posterImage, it.first.copyLink ?: false, it.first.copyLinkUrl ?: ""
            )

            it.second.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent?.extras
        // Read before super.onCreate, so any setup the base class runs from onCreate already sees
        // the start URL.
        webUrl = if (extras != null) extras.getString("webUrl", "") ?: "" else ""
        super.onCreate(savedInstanceState)

        // 沉浸式状态栏
        ImmersiveBarHelper.setImmersive(this)
    }

    // 只处理位于栈顶的当前页面收到的事件
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // Several WebActivity instances can be stacked and all of them receive the same events.
        // Only the one on top acts, so a page underneath never gets callbacks meant for the
        // visible page.
        if (this != BaseApplication.holder.getInstance().topActivity) return
        // Each event type maps to one page function or native action. The event's value is pasted
        // raw into a single-quoted JavaScript string for the page callbacks.
        when (event?.type ?: return) {
            "pay_ok" -> mBinding.webView.loadUrl("javascript:wxPayCallBack('${event.value}')")
            "set_tag" -> payPending = true
            "rm_tag" -> payPending = false
            "h5_bbs_send_msg" -> mBinding.webView.loadUrl("javascript:sendMessageChat('${event.value}')")
            "h5_open_photo_album" -> {
                try {
                    // The value becomes the accept type for the picker that opens. This entry
                    // point has no filePathCallback, so the chosen image goes to the page's
                    // sendMessageChat().
                    openPhotoByApi(event.value.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "choose_address_to_web_page" -> {
                // Starts the address flow: the list is loaded, its result opens the shipping
                // dialog, and the chosen or newly added address reaches the page through
                // receiveAddress().
                loadAddressList()
            }
            "share_minprogram_operate" -> {
                // The value must be a ShareImgInfo JSON. A parse error here is not caught, unlike
                // the branches below.
                val data = Gson().fromJson(event.value, ShareImgInfo::class.java)
                showEditAbleDialog(data)
            }

            "download_get_local_list" -> {
                // The four download events pass their values or signals straight on to the page
                // functions acceptList, progress, DownloadComplete and DownloadFailed.
                mBinding.webView.loadUrl("javascript:acceptList('${event.value}')")
            }
            "download_progress_callback" -> {
                mBinding.webView.loadUrl("javascript:progress('${event.value}')")
            }
            "download_success_callback" -> {
                mBinding.webView.loadUrl("javascript:DownloadComplete()")
            }
            "download_error_callback" -> {
                mBinding.webView.loadUrl("javascript:DownloadFailed('${event.value}')")
            }
            "open_chat_page" -> {
                try {
                    val value = event.value ?: return
                    // The value is expected as "peer+++name". For example, "u1+++Tom" opens a chat
                    // with u1 titled Tom. A value without the separator throws on index 1 and is
                    // only logged.
                    val userInfo = value.split("+++")
                    openChatPage(userInfo[0], userInfo[1])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "show_share_list_dialog" -> {
                try {
                    val shareInfo = Gson().fromJson(event.value, ShareForWebInfo::class.java)
                    showH5ShareDialog(shareInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "share_web_page_to_we_chat" -> {
                try {
                    // Reads the web-page share request. Missing objects fall back to empty
                    // WechatShareInfo objects and missing flags fall back to false, so a minimal
                    // JSON still produces a plain WeChat/Moments sheet.
                    val json = WechatShareInfo(event.value.toString())
                    val wechatInfo = json.optJSONObject("wechat") ?: WechatShareInfo()
                    val weiboInfo = json.optJSONObject("weibo") ?: WechatShareInfo()
                    val showHome = json.optBoolean("shareToDynamic", false)
                    val showRecommend = json.optBoolean("shareToRecommend", false)
                    val showWeibo = json.optBoolean("shareToWeibo", false)
                    val shareLink = json.optString("retweetId")
                    val showSave = json.optBoolean("sharePosterImage", false)
                    val passInfo = json.optJSONObject("posterImage")

                    // A posterImage with livePass = true opens the live-pass poster sheet and
                    // requests its QR code from the poster link. Everything else opens the link
                    // share sheet with optional copy-link and poster items.
                    if (passInfo?.optBoolean("livePass", false) ?: false) {
                        val link = passInfo?.optString("link") ?: ""
                        typeLivePassPosterShare(wechatInfo, weiboInfo, showHome, showRecommend, showWeibo, shareLink, showSave, passInfo)
                        viewModelForWebView.createQrCodeFromUrl(link)
                    } else {
                        val specialId = json.optString("specialId", "")
                        val copyLink = json.optBoolean("copyLink", false)
                        val copyLinkUrl = json.optString("copyLinkUrl", "")
                        shareLinkToWeChat(wechatInfo, weiboInfo, showHome, showRecommend, showWeibo, shareLink, showSave, passInfo, specialId, copyLink, copyLinkUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun openPhotoByApi(key: String) {
        // Clearing the callback routes the picked image to the page's sendMessageChat() instead of
        // a file input. acceptTypes narrows the picker to the type the page asked for.
        filePathCallback = null
        acceptTypes = arrayOf(key)
        val listDialog = CommonBtmListDialog(
            this, "上传图片", arrayListOf("相机", "相册")
        )
        listDialog.setOnItemClickListeners(
            { cameraOptionClickListener() },
            { albumOptionClickListener() }
        )
        listDialog.setOnCancelListener {
        }
        PopupHelper.Builder(this).enableDrag(false).asCustom(listDialog).show()
    }

    private fun albumOptionClickListener() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // Result 0 opens the gallery. Results 1, 2 and any other value release the file input with
        // null, so the page can open the chooser again.
        requestPermission(permissions) {
            when (it) {
                0 -> {
                    openPhotoPicker(false)
                }

                1 -> {
                    ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                    filePathCallback?.onReceiveValue(null)
                }

                2 -> {
                    ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")

                    filePathCallback?.onReceiveValue(null)
                }

                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }

    }

    private fun cameraOptionClickListener() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // Same result handling as the album option, but the camera permission is also required and
        // the picker opens in camera mode.
        requestPermission(permissions) {
            when (it) {
                0 -> {
                    openPhotoPicker(true)
                }

                1 -> {
                    ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
                    filePathCallback?.onReceiveValue(null)
                }

                2 -> {
                    ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")

                    filePathCallback?.onReceiveValue(null)
                }

                else -> {
                    filePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    override fun onPause() {
        try {
            // A fullScreenView that has a parent is still on screen in fullscreen mode, so the
            // video is only paused when it is not.
            if (fullScreenView?.parent == null) {
                mBinding.webView.loadUrl("javascript:videoPause()")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        // The payload is the JSON {"status":"complete"}. The flag is cleared after one report, so
        // later resumes stay silent until the next "set_tag".
        if (payPending) {
            Log.d("---------", "complete")
            val payLoad = JsonObject()
            payLoad.addProperty("status", "complete")
            mBinding.webView.loadUrl(
                """
                javascript:wxPayCallBack('$payLoad')
            """.trimIndent()
            )
            payPending = false
        }

        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView's back/forward state with the activity state, so initData can skip the
        // reload after recreation.
        mBinding.webView.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mBinding.webView.restoreState(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Restores the local-focus flags that onHideCustomView also sets, after rotations and
        // other handled configuration changes.
        window.setLocalFocus(true, false)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun blurWebView() {
        mBinding.webView.loadUrl("javascript:Blur()")
    }

    private fun submitAddress() {
        // Only a filled form is submitted, and only for a logged-in user. The addressInfo observer
        // finishes the flow by selecting the saved address and sending it to the page.
        if (addAddressDialog?.isFormFilled() == true) {
            val user = UserUtils.getLoginInfo() ?: return
            viewModelForWebView.addAddress(
                user.id,
                user.tokens.access_token,
                addAddressDialog?.getReceiverName() ?: "",
                addAddressDialog?.getPhone() ?: "",
                addAddressDialog?.getCityInfo() ?: "",
                addAddressDialog?.getDetailAddress() ?: ""
            )
        } else {
            ToastUtils.showToast(this, "请完善收货地址信息~")
        }
    }

    private fun loadAddressList() {
        // Missing login data becomes empty id and token strings rather than skipping the request.
        viewModelForWebView.loadAddressListInBackground(
            (UserUtils.getLoginInfo()?.id ?: ""), UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
        )
    }

    private fun switchToAddAddressDialog() {
        // The shipping list is dismissed before the add form opens, so only one address popup is
        // shown at a time.
        shippingDialog?.dismiss()
        showAddAddressDialog()
    }

    private fun dismissShippingAndSendAddress() {
        shippingDialog?.dismiss()
        sendAddressToWeb()
    }
    private fun sendAddressToWeb() {
        val gson = Gson()
        // Serialises the current selection into receiveAddress(). A null selection is sent as the
        // JSON "null".
        mBinding.webView.loadUrl("javascript:receiveAddress('${gson.toJson(selectedAddress)}')")
    }

    private fun shareToWeChatSession(shareImgInfo: ShareImgInfo?) {
        // The WeChat platform is created once and cached in platform, bound to this activity's
        // lifecycle with the activity as its listener. The three other share helpers use the same
        // check.
        if (platform == null) {
            platform = WeChat().initData(application).observe(this)
                .setPlatFormActionListener(this)
        }
        // The last argument 0 matches the convention of the shareResult observer, where a third
        // value of 0 means a WeChat session share and anything else means Moments.
        viewModelForWebView.downloadShareHeadImg(
            this,
            Share(
                shareImgInfo?.description ?: "",
                shareImgInfo?.albumImgUrl ?: "",
                shareImgInfo?.url ?: "",
                shareImgInfo?.title ?: ""
            ),
            0
        )
    }

    private fun shareToWeChatMoments(shareImgInfo: ShareImgInfo?) {
        if (platform == null) {
            platform = WeChat().initData(application).observe(this)
                .setPlatFormActionListener(this)
        }
        // Same as the session helper, but passes 1 so the result is shared to Moments.
        viewModelForWebView.downloadShareHeadImg(
            this,
            Share(
                shareImgInfo?.description ?: "",
                shareImgInfo?.albumImgUrl ?: "",
                shareImgInfo?.url ?: "",
                shareImgInfo?.title ?: ""
            ),
            1
        )
    }

    private fun showH5ShareDialog(shareInfo: ShareForWebInfo) {
        val title = shareInfo.share.title
        val desc = shareInfo.share.desc
        val img = shareInfo.share.img
        val link = shareInfo.share.link
        val dataNew = Share(desc, img, link, title)

        // The reused dialog must already exist from initListeners. Its old items and any poster
        // layout are cleared before it is shown again.
        if (shareDialog == null) return

        shareDialog?.setDismissOnClick(false)
        shareDialog?.items?.clear()
        shareDialog?.refreshItems()
        shareDialog?.setShareLayout(null)

        // The dialog is shown first and its items are added afterwards. The order is fixed as
        // WeChat, Moments and an optional "生成海报" (generate poster), which the position-based click
        // handler below relies on.
        PopupHelper.Builder(this).navigationBarColor(-1).isDestroyOnDismiss(false).asCustom(shareDialog).show()
        shareDialog?.addItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog?.addItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (shareInfo.hasPosterCreate) {
            shareDialog?.addItem(R.mipmap.ico_share_create_img to "生成海报")
        }

        // 分享列表点击
        shareDialog?.setItemClickListener { position ->
            when (position) {
                0 -> {
                    onShareItemClickListener(0, dataNew)
                    shareDialog?.dismiss()
                }

                1 -> {
                    onShareItemClickListener(1, dataNew)
                    shareDialog?.dismiss()
                }

                2 -> {
                    // Position 2 toggles between two states. While the third item still reads
                    // "生成海报", tapping it swaps in the poster layout, and refreshPosterShareLayout
                    // renames the item to "下载" (download). Once it reads "下载", tapping captures
                    // the poster and saves it to the album.
                    if (shareDialog?.items!!.size > 2 && "生成海报" == shareDialog?.items!![2].second) {
                        refreshPosterShareLayout(shareInfo.poster_info)
                    } else {
                        shareDialog?.captureShareImage { bitmap ->
                            if (bitmap != null) {
                                saveBitmapToAlbum(bitmap)
                            }
                        }
                        shareDialog?.dismiss()
                    }
                }
            }
        }
    }

    private fun shareLinkToWeChat(
        wechatInfo: WechatShareInfo,
        weiboInfo: WechatShareInfo,
        showHome: Boolean,
        showRecommend: Boolean,
        showWeibo: Boolean,
        retweetId: String?,
        showSave: Boolean,
        passInfo: WechatShareInfo?,
        specialId: String?,
        copyLink: Boolean,
        copyLinkUrl: String,
    ) {
        // A new dialog is built per request. Items are added only when their flags are set, so an
        // item's position varies between requests.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.setDismissOnClick(true)
        shareDialog.items.clear()
        shareDialog.refreshItems()
        shareDialog.setShareLayout(null)
        PopupHelper.Builder(this).navigationBarColor(-1).isDestroyOnDismiss(false).hasShadowBg(true).asCustom(shareDialog).show()
        if (showHome) {
            shareDialog.addItem(-1 to "我的主页")
        }
        shareDialog.addItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (showRecommend) {
            shareDialog.addItem(-1 to "我的推荐")
        }
        if (showWeibo) {
            shareDialog.addItem(R.mipmap.ico_share_to_weibo to "微博")
        }
        if(showSave){
            shareDialog.addItem(R.mipmap.ic_share_download to "生成海报")
        }
        if(copyLink){
            shareDialog.addItem(R.mipmap.ic_share_item_copy_link to "复制链接")
        }

        val editShareTitle = wechatInfo.optBoolean("editShareTitle", false)
        shareDialog.setItemClickListener { position ->
            val share = Share("", "", wechatInfo.optString("link"), wechatInfo.optString("title"))
            // Matching on the label instead of the index keeps clicks correct whichever optional
            // items are present. For example, with showHome set, "微信" (WeChat) is at index 1, not
            // 0. Labels without a branch only close the sheet.
            when (shareDialog.items[position].second) {
                "微信" -> shareToWeChatSession(buildShareImgInfo(share, null))
                "朋友圈" -> shareToWeChatMoments(buildShareImgInfo(share, null))
                "生成海报" -> shareImgToWeChat(
                    wechatInfo, weiboInfo, showHome, showRecommend, showWeibo, retweetId,
                    showSave, passInfo, copyLink, copyLinkUrl
                )
                "复制链接" -> copyLink(copyLinkUrl)
            }
            shareDialog.dismiss()
        }
    }

    private fun shareImgToWeChat(
        wechatInfo: WechatShareInfo,
        weiboInfo: WechatShareInfo,
        showHome: Boolean,
        showRecommend: Boolean,
        showWeibo: Boolean,
        retweetId: String?,
        showSave: Boolean,
        passInfo: WechatShareInfo?,
        copyLink: Boolean,
        copyLinkUrl: String,
    ) {
        // Builds the pass poster sheet. Its items always include "保存本地" (save locally), while the
        // home, recommend, Weibo and copy-link items depend on their flags.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.setDismissOnClick(true)
        shareDialog.items.clear()
        shareDialog.refreshItems()
        shareDialog.setShareLayout(null)
        PopupHelper.Builder(this).navigationBarColor(-1).isDestroyOnDismiss(false).hasShadowBg(true).asCustom(shareDialog).show()
        if (showHome) {
            shareDialog.addItem(-1 to "我的主页")
        }
        shareDialog.addItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (showRecommend) {
            shareDialog.addItem(-1 to "我的推荐")
        }
        if (showWeibo) {
            shareDialog.addItem(R.mipmap.ico_share_to_weibo to "微博")
        }

        shareDialog.addItem(R.mipmap.ic_share_download to "保存本地")

        if (copyLink) {
            shareDialog.addItem(R.mipmap.ic_share_item_copy_link to "复制链接")
        }

        // The inflated poster is what captureShareImage later renders, so every text and image set
        // below ends up in the shared picture.
        val sharePassBinding = SharePassBinding.inflate(layoutInflater)

        val passCover = passInfo?.optString("passCover") ?: ""
        val passName = passInfo?.optString("passName") ?: ""
        val passMsg = passInfo?.optString("passMessage") ?: ""
        val avatar = passInfo?.optString("avatar") ?: ""
        val nickname = passInfo?.optString("nickname") ?: ""
        var shareTitle = wechatInfo.optString("title")

        val isMarketing = passInfo?.optBoolean("isMarketing", false) ?: false
        val marketingImg = passInfo?.optString("marketingImg", "") ?: ""

        // Marketing mode needs both the flag and a non-empty image. A flag without an image falls
        // back to the normal pass card.
        if (isMarketing && !TextUtils.isEmpty(marketingImg)) {
            sharePassBinding.passCardContent.visibility = View.GONE
            sharePassBinding.imgMarketing.visibility = View.VISIBLE
            Glide.with(applicationContext).load(marketingImg).into(sharePassBinding.imgMarketing)
            sharePassBinding.imgBg.setImageResource(R.mipmap.ic_share_img_marketing)
        } else {
            sharePassBinding.passCardContent.visibility = View.VISIBLE
            sharePassBinding.imgMarketing.visibility = View.GONE
            sharePassBinding.imgBg.setImageResource(R.mipmap.ic_share_pass_detail_bg)
        }

        // The title edit button is only shown when passInfo explicitly enables it. A null passInfo
        // leaves the title plain and fixed.
        if (passInfo?.optBoolean("editShareTitle", false) != true) {
            sharePassBinding.btnClickEdit.visibility = View.GONE
            sharePassBinding.tvShareTitle.background = null
        } else {
            sharePassBinding.btnClickEdit.visibility = View.VISIBLE
            sharePassBinding.tvShareTitle.background =
                ContextCompat.getDrawable(applicationContext, R.drawable.bg_text_dash)
        }


        sharePassBinding.tvPassName.text = passName
        Glide.with(applicationContext).load(ImageUrlHelper.getImageUrl(passCover))
            .into(sharePassBinding.imgPassCover)
        sharePassBinding.tvNickname.text = nickname

        sharePassBinding.tvPassMessage.text = passMsg
        sharePassBinding.tvShareTitle.text = shareTitle
        sharePassBinding.tvQrTip.text = "扫二维码\n打开" + passName

        // shareTitle is a captured var, so an edited title updates both the poster text and the
        // Share built later in the click handler.
        sharePassBinding.btnClickEdit.setOnClickListener {
            onEditPosterTextListener(shareTitle, 36) { content ->
                shareTitle = content
                sharePassBinding.tvShareTitle.text = shareTitle
            }
        }

        Glide.with(applicationContext)
            .load(ImageUrlHelper.getImageUrl(avatar))
            .into(sharePassBinding.imgAvatar)


        // Old observers are removed first, so the QR code only lands in the newest poster. An
        // earlier sheet that is still in memory no longer receives QR images.
        viewModelForWebView.bitmapResult.removeObservers(this)
        viewModelForWebView.bitmapResult.observe(this) { bitmap ->
            sharePassBinding.ivQrCode.setImageBitmap(bitmap)
        }

        shareDialog.setShareLayout(sharePassBinding.root)
        // "微信" (WeChat) and "朋友圈" (Moments) capture the poster and share it image-only, with the
        // session scene for "微信" and Moments otherwise. "保存本地" saves the capture. The sheet closes
        // on every tap, while the capture callbacks finish on their own.
        shareDialog.setItemClickListener { position ->
            val item = shareDialog.items[position].second
            when (item) {
                "微信", "朋友圈" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        shareImgToPlatform(
                            Share("", "", wechatInfo.optString("link"), shareTitle),
                            bitmap, item == "微信", true
                        )
                    }
                }
                "保存本地" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        saveBitmapToAlbum(bitmap)
                    }
                }
                "复制链接" -> copyLink(copyLinkUrl)
            }
            shareDialog.dismiss()
        }
    }

    private fun typeInvitePosterShare(
        wechatInfo: WechatShareInfo,
        weiboInfo: WechatShareInfo,
        showHome: Boolean,
        showRecommend: Boolean,
        showWeibo: Boolean,
        retweetId: String?,
        showSave: Boolean,
        passInfo: WechatShareInfo?
    ) {
        // Invite poster sheet: the fixed items end with "保存本地", and the bound layout only receives
        // the QR bitmap before the sheet captures it.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.setDismissOnClick(true)
        shareDialog.items.clear()
        shareDialog.refreshItems()
        shareDialog.setShareLayout(null)
        PopupHelper.Builder(this).navigationBarColor(-1).isDestroyOnDismiss(false).hasShadowBg(true).asCustom(shareDialog).show()
        if (showHome) {
            shareDialog.addItem(-1 to "我的主页")
        }
        shareDialog.addItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (showRecommend) {
            shareDialog.addItem(-1 to "我的推荐")
        }
        if (showWeibo) {
            shareDialog.addItem(R.mipmap.ico_share_to_weibo to "微博")
        }
        shareDialog.addItem(R.mipmap.ic_share_download to "保存本地")

        val sharePosterBinding = TypeInviteSharePosterBinding.inflate(layoutInflater)

        viewModelForWebView.bitmapResult.removeObservers(this)
        viewModelForWebView.bitmapResult.observe(this) { bitmap ->
            sharePosterBinding.ivQrCode.setImageBitmap(bitmap)
        }

        shareDialog.setShareLayout(sharePosterBinding.root)
        shareDialog.setItemClickListener { position ->
            val item = shareDialog.items[position].second
            when (item) {
                "微信", "朋友圈" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        shareImgToPlatform(
                            Share("", "", wechatInfo.optString("link"), wechatInfo.optString("title")),
                            bitmap, item == "微信", true
                        )
                    }
                }
                "保存本地" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        saveBitmapToAlbum(bitmap)
                    }
                }
            }
            shareDialog.dismiss()
        }
    }

    private fun typeBuyPassPosterShare(
        wechatInfo: WechatShareInfo,
        weiboInfo: WechatShareInfo,
        showHome: Boolean,
        showRecommend: Boolean,
        showWeibo: Boolean,
        retweetId: String?,
        showSave: Boolean,
        passInfo: WechatShareInfo?
    ) {
        // Buy-pass poster sheet: each missing pass field shows "-" rather than staying blank.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.setDismissOnClick(true)
        shareDialog.items.clear()
        shareDialog.refreshItems()
        shareDialog.setShareLayout(null)
        PopupHelper.Builder(this).navigationBarColor(-1).isDestroyOnDismiss(false).hasShadowBg(true).asCustom(shareDialog).show()
        if (showHome) {
            shareDialog.addItem(-1 to "我的主页")
        }
        shareDialog.addItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (showRecommend) {
            shareDialog.addItem(-1 to "我的推荐")
        }
        if (showWeibo) {
            shareDialog.addItem(R.mipmap.ico_share_to_weibo to "微博")
        }
        shareDialog.addItem(R.mipmap.ic_share_download to "保存本地")

        val sharePosterBinding = TypeBuyPassSharePosterBinding.inflate(layoutInflater)

        Glide.with(applicationContext).load(passInfo?.optString("passCover", "-") ?: "-")
            .into(sharePosterBinding.passCoverImg)
        sharePosterBinding.tvPassName.text = passInfo?.optString("passName", "-") ?: "-"
        sharePosterBinding.tvPassMessage.text = passInfo?.optString("passMessage", "-") ?: "-"


        val nickname = passInfo?.optString("nickname", "-") ?: "-"
        sharePosterBinding.tvNickname.text = nickname
        sharePosterBinding.tvNicknameSign.text = nickname


        Glide.with(applicationContext).load(passInfo?.optString("avatar"))
            .into(sharePosterBinding.avatarImg)

        sharePosterBinding.tvBuyPassTime.text = passInfo?.optString("buyPassTime", "-") ?: "-"
        sharePosterBinding.tvPassNumber.text = passInfo?.optString("passNumber", "-") ?: "-"
        // For example, a passKey of K is shown as "PASS KEY:K", and a missing one as "PASS KEY:-".
        sharePosterBinding.tvPassKey.text = "PASS KEY:" + (passInfo?.optString("passKey", "-") ?: "-")


        viewModelForWebView.bitmapResult.removeObservers(this)
        viewModelForWebView.bitmapResult.observe(this) { bitmap ->
            sharePosterBinding.ivQrCode.setImageBitmap(bitmap)
        }

        shareDialog.setShareLayout(sharePosterBinding.root)
        shareDialog.setItemClickListener { position ->
            val item = shareDialog.items[position].second
            when (item) {
                "微信", "朋友圈" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        shareImgToPlatform(
                            Share("", "", wechatInfo.optString("link"), wechatInfo.optString("title")),
                            bitmap, item == "微信", true
                        )
                    }
                }
                "保存本地" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        saveBitmapToAlbum(bitmap)
                    }
                }
            }
            shareDialog.dismiss()
        }
    }

    private fun typeLivePassPosterShare(
        wechatInfo: WechatShareInfo,
        weiboInfo: WechatShareInfo,
        showHome: Boolean,
        showRecommend: Boolean,
        showWeibo: Boolean,
        retweetId: String?,
        showSave: Boolean,
        passInfo: WechatShareInfo?
    ) {
        // The live-pass sheet differs from the other poster sheets in its darker background colour
        // and its grid item layout.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.setDismissOnClick(true)
        shareDialog.items.clear()
        shareDialog.refreshItems()
        shareDialog.setShareLayout(null)
        PopupHelper.Builder(this).navigationBarColor(-1).isDestroyOnDismiss(false)
            .shadowBgColor(ContextCompat.getColor(applicationContext, R.color.color_2B2B2B)).hasShadowBg(true)
            .asCustom(shareDialog)
            .show()
        if (showHome) {
            shareDialog.addItem(-1 to "我的主页")
        }
        shareDialog.addItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (showRecommend) {
            shareDialog.addItem(-1 to "我的推荐")
        }
        if (showWeibo) {
            shareDialog.addItem(R.mipmap.ico_share_to_weibo to "微博")
        }
        shareDialog.addItem(R.mipmap.ic_share_download to "保存本地")

        shareDialog.setupGridLayout()

        val typeLivePassSharePosterBinding = TypeLivePassSharePosterBinding.inflate(layoutInflater)

        // A missing cardBackground keeps "-" as the default, which is still passed through
        // getImageUrl.
        val imageUrl = passInfo?.optString("cardBackground", "-")?.let { ImageUrlHelper.getImageUrl(it) } ?: "-"
        typeLivePassSharePosterBinding.posterBgImg.displayImage(
            imageUrl,
            cornerRadius = 30
        )

        val cardBackgroundShadowAlpha = passInfo?.optDouble("cardBackgroundShadowAlpha", 0.0) ?: 0.0
        // The shadow opacity from the page is clamped to the 0..1 range that View.alpha takes. For
        // example, -0.5 becomes 0.0, 1.7 becomes 1.0, and 0.4 stays 0.4.
        val alpha = if (cardBackgroundShadowAlpha < 0) 0.0 else cardBackgroundShadowAlpha
        typeLivePassSharePosterBinding.posterShadow.alpha = (if (alpha > 1) 1.0 else alpha).toFloat()

        val passCover = passInfo?.optString("passCover", "-")
        Glide.with(applicationContext).load(passCover ?: "-")
            .into(typeLivePassSharePosterBinding.passCoverImg)

        val sealBackground = passInfo?.optString("sealBackground", "-")
        Glide.with(applicationContext).load(sealBackground ?: "-")
            .into(typeLivePassSharePosterBinding.sealImg)

        val avatar = passInfo?.optString("avatar", "-")?.let { ImageUrlHelper.getImageUrl(it) } ?: "-"
        Glide.with(applicationContext).load(avatar)
            .placeholder(R.mipmap.ic_default_head_img)
            .into(typeLivePassSharePosterBinding.avatarImg)
        typeLivePassSharePosterBinding.tvNickname.text = passInfo?.optString("nickname", "-") ?: "-"
        typeLivePassSharePosterBinding.tvBuyPassTime.text = passInfo?.optString("buyPassTime", "-") ?: "-"


        // The second avatar and nickname come from the logged-in user, not from passInfo. The
        // poster therefore shows both the pass owner and the sharer.
        val userInfo = UserUtils.getLoginInfo()
        val avatarurl = userInfo?.avatarurl?.let { ImageUrlHelper.getImageUrl(it) }
        Glide.with(applicationContext).load(avatarurl)
            .placeholder(R.mipmap.ic_default_head_img)
            .into(typeLivePassSharePosterBinding.userAvatarImg)

        val nickname = UserUtils.getLoginInfo()?.nickname ?: "-"
        typeLivePassSharePosterBinding.tvUserNickname.text = nickname

        typeLivePassSharePosterBinding.tvMusicianDes.text = passInfo?.optString("musicianDes", "-") ?: "-"
        typeLivePassSharePosterBinding.tvQrCodeDes.text = passInfo?.optString("qrCodeDes", "") ?: ""

        viewModelForWebView.bitmapResult.removeObservers(this)
        viewModelForWebView.bitmapResult.observe(this) { bitmap ->
            typeLivePassSharePosterBinding.ivQrCode.setImageBitmap(bitmap)
        }

        shareDialog.setShareLayout(typeLivePassSharePosterBinding.root)
        shareDialog.setItemClickListener { position ->
            val item = shareDialog.items[position].second
            when (item) {
                "微信", "朋友圈" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        shareImgToPlatform(
                            Share("", "", wechatInfo.optString("link"), wechatInfo.optString("title")),
                            bitmap, item == "微信", true
                        )
                    }
                }
                "保存本地" -> shareDialog.captureShareImage { bitmap ->
                    if (bitmap != null) {
                        saveBitmapToAlbum(bitmap)
                    }
                }
            }
            shareDialog.dismiss()
        }
    }

    /**
     * 编辑弹窗
     */
    private fun showEditAbleDialog(shareInfo: ShareImgInfo) {
        // A fresh dialog replaces any earlier one. The shareImgInfo and sensitiveContent observers
        // always target the latest dialog through this field.
        editShareDialog = EditShareDialog(this)
        editShareDialog?.setOnEditContentClickListener {
            showEditShareContentDialog(shareInfo.specialId ?: "", shareInfo.description)
        }
        PopupHelper.Builder(this)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .popupWidth(DisplayUtils.convertDp2Pixel(375F, applicationContext).toInt())
                .popupHeight(DisplayUtils.convertDp2Pixel(375F, applicationContext).toInt())
                .asCustom(editShareDialog)
                .show()

        // The callbacks handle mini-program launch, session share, Moments share and saving. The
        // bitmap passed to saveBitmapToAlbum is recycled once it has been written.
        editShareDialog?.setListeners(
                {
                    launchMiniProgram(this, it)
                },
                {
                    shareToWeChatSession(it)
                },
                {
                    shareToWeChatMoments(it)
                },
                {
                    saveBitmapToAlbum(it)
                },
                true
        )

        // The dialog opens before the QR code exists. The shareImgInfo observer fills it in once
        // the view model emits.
        viewModelForWebView.createQrCode(shareInfo)
    }

    private fun showEditShareContentDialog(specialId: String, desc: String?) {
        val editPopup = CustomEditTextBottomPopup(this)
        // The edited text is sent for an audit with loading shown. The sensitiveContent observer
        // hides the loading and writes the audited text into the edit dialog.
        editPopup.setOnInputFinishListener {
            showLoading()
            viewModelForWebView.auditText(specialId, it)
        }
        PopupHelper.Builder(this).isDestroyOnDismiss(true).navigationBarColor(-1).asCustom(editPopup).show()
        editPopup.setContent(desc)
    }

    private fun showAddAddressDialog() {
        // The add form is created once and reused, so its confirm and city callbacks are set only
        // on first use.
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(this)
            addAddressDialog?.setClickListeners(
                onConfirmClick = {
                    submitAddress()
                },
                onCityInfoClick = {
                    hideKeyboardThenShowCityPicker()
                }
            )
        }
        PopupHelper.Builder(this)
            .isDestroyOnDismiss(true)
            .navigationBarColor(-1)
            .borderRadius(30f)
            .asCustom(addAddressDialog)
            .show()
        addAddressDialog?.setConfirmText("确认")
    }

    /**
     * Shared picker style. setPictureAnimation fills in its enter and exit animations, and the
     * gallery branch of openPhotoPicker applies it.
     */
    private val selectorStyle = PictureSelectorStyle()

    private fun setPictureAnimation() {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(com.luck.picture.lib.R.anim.ps_anim_up_in) // 相册打开默认动画
        windowAnimationStyle.setActivityExitAnimation(com.luck.picture.lib.R.anim.ps_anim_down_out) // 相册退出默认动画
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle)
    }

    /**
     * Set by the "set_tag" event and cleared by "rm_tag" or by onResume after reporting "complete"
     * to the page.
     */
    private var payPending = false

    private fun pauseDownloadTasks(userID: String) {
        AnalyticsTracker.send(
            "文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态",
            mapOf("userID" to userID)
        ) { response: ApiResponse ->
            onDownloadResult(response)
        }
    }

    private fun onDownloadResult(response: ApiResponse) {

    }

    /**
     * Both view models come from ViewModelProvider(this), so they are created on first access and
     * survive configuration changes along with their LiveData.
     */
    private val viewModel: ArtistDetailViewModel by lazy {
        ViewModelProvider(this).get(ArtistDetailViewModel::class.java)
    }

    private val viewModelForWebView: WebViewViewModel by lazy {
        ViewModelProvider(this).get(WebViewViewModel::class.java)
    }

    /**
     * Cached WeChat platform, created on first share by whichever share helper runs first.
     */
    private var platform: IPlatform? = null

    private fun openChatPage(userId: String, userSig: String) {
        // 3：IM 处于未登录状态，需要先登录
        if (3 == V2TIMManager.getInstance().loginStatus) {
            createWebPay(userId, userSig)
        } else {
            openPrivateChat(userId, userSig)
        }
    }

    private fun openPrivateChat(userId: String, userSig: String) {
        val userInfo = Bundle()
        userInfo.putString("chatId", userId)
        // The second value from the page is passed as the chat's display name, with chatType 1.
        userInfo.putString("chatName", userSig)
        userInfo.putInt("chatType", 1)
        navigateTo("/TUIChat/TUIC2CChatActivity", userInfo)
    }

    private fun createWebPay(userId: String, userSig: String) {
        val user = UserUtils.getLoginInfo() ?: return
        // The login is skipped when no app user is logged in. The peer and name are passed along,
        // and imLoginResultData is where a "peer-name" pair is turned into a chat.
        viewModelForWebView.loginIm(
            applicationContext,
            user.id,
            ImSdkConfig.getSdkAppId(),
            BaseApplication.holder.getInstance().imConfig,
            userId,
            userSig
        )
    }

    private fun notifyMediaScanner(file: File) {
        try {
            // Asks the media scanner to index the new file, so it shows up in the gallery. Any
            // failure is only logged.
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            intent.setData(Uri.fromFile(file))
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun copyLink(link: String) {
        copyToClipboard(this, link)
        ToastUtils.showToast(applicationContext, "复制成功！")
    }

    private fun onShareCanceled() {
    }

    private fun onPageRefresh() {
    }

    private fun saveBitmapToAlbum(bitmap: Bitmap) {
        // Runs on a plain thread so compressing and writing do not block the UI. Only the toast is
        // posted back to the main looper.
        Thread {
            val dir = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            if (!File(dir).exists()) {
                File(dir).mkdirs()
            }
            // The file name uses the current time in milliseconds, for example
            // amber_1700000000000.png under DCIM/amber. Two saves in the same millisecond would
            // use the same path.
            val path = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" +
                Date().time + ".png"
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(path)
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                notifyMediaScanner(File(path))
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, "已保存到相册！", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    stream?.close()
                    // The bitmap is recycled even if writing failed, so a caller must not draw or
                    // reuse the bitmap it handed in.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * loadedUrl is the page this screen opened with, and currentUrl is the latest same-host link
     * followed. onBackPressed compares the two.
     */
    private var loadedUrl = ""
    private var currentUrl = ""
    private var canShowLoading = false

    /**
     * One bridge object per activity, with all its listeners set in initData before it is added to
     * the WebView.
     */
    private var jsInterface = JsInterface()

    private fun observeKeyboardHeight(callbackListener: (Int) -> Unit) {
        // 清除 FLAG_LAYOUT_NO_LIMITS
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val contentView = window.findViewById<FrameLayout>(android.R.id.content)
        // A one-element array lets the listener lambda keep and update the last height between
        // layout passes.
        val decorViewInvisibleHeightPre =
            intArrayOf(KeyboardHeightHelper.getDecorViewInvisibleHeight(window))

        val globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                val keyboardHeight = KeyboardHeightHelper.getDecorViewInvisibleHeight(window)

                // 只有当高度变化时才触发回调
                if (decorViewInvisibleHeightPre[0] != keyboardHeight) {
                    callbackListener(keyboardHeight)
                    decorViewInvisibleHeightPre[0] = keyboardHeight
                }
            }

        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun setToolbarVisible(visible: Boolean) {
        mBinding.mToolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Accept types from the last file input or photo request. getSelectMimeType reads them to
     * choose images, video or both.
     */
    private var acceptTypes: Array<String>? = null

    /**
     * Callback of the pending file input, or null when the request came from openPhotoByApi. Every
     * picker outcome must answer it once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The fullscreen video view while it is attached to the decor view. onPause and
     * onHideCustomView check it.
     */
    private var fullScreenView: View? = null

    private fun takeImage(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Stored first so the permission and picker callbacks, which run later, answer the same
        // file input.
        this.filePathCallback = filePathCallback
        val dialog = CommonBtmListDialog(
            this, "上传图片", arrayListOf("相机", "相册")
        )
        dialog.setOnItemClickListeners(
            { cameraOptionClickListener() },
            { albumOptionClickListener() }
        )
        // Cancelling the chooser returns null. Without an answer, the WebView would keep the file
        // input waiting and ignore later clicks.
        dialog.setOnCancelListener {
            filePathCallback?.onReceiveValue(null)
        }
        PopupHelper.Builder(this).enableDrag(false).asCustom(dialog).show()
    }

    private fun openPhotoPicker(isCamera: Boolean) {
        val pr = PictureSelector.create(this)
        if (isCamera) {
            val model = pr.openCamera(getSelectMimeType())
            // The camera path sets portrait on the library's global config instead of on the
            // builder, as the gallery path does.
            PictureSelectionConfig.getInstance().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            model.forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }

                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    handleSelectedMedia(result)
                }
            })
        } else {
            // The gallery is single-select, portrait and Glide-backed, with the shared style.
            // Edits and crops are written into the sandbox cache directory with the configured
            // crop options.
            val model = pr.openGallery(getSelectMimeType()).setImageEngine(
                ImageEngine.createGlideEngine()
            ).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle).setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())

            val outputCameraDir =
                CacheDirUtils.getSandboxPath(applicationContext)
            val cropOptions =
                CacheDirUtils.buildCropOptions(applicationContext)

            model.setEditMediaInterceptListener(
                EditMediaInterceptor(outputCameraDir, cropOptions)
            ).forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }

                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    handleSelectedMedia(result)
                }
            })
        }
    }

    private fun handleSelectedMedia(result: ArrayList<LocalMedia?>?) {
        // A null or empty result counts as a cancel and answers the file input with null.
        if (result == null || result.size < 1) {
            filePathCallback?.onReceiveValue(null)
            return
        }

        try {
            // Each picked item becomes a file URI from its real path. A null item gives a URI for
            // the empty path rather than being skipped.
            val uris = Array<Uri>(result.size) { Uri.EMPTY }
            for (i in result.indices) {
                val localMedia = result[i]
                val realPath = localMedia?.realPath ?: ""
                val uri = Uri.fromFile(File(realPath))   //将本地图片路径转化成Uri文件
                uris[i] = uri
            }

            // Without a file input, only the first URI goes to the page, through
            // sendMessageChat(). For example, two picks send just the first one.
            if (filePathCallback == null && uris.isNotEmpty()) {
                // 没有文件选择回调时，把第一张图片交给页面
                mBinding.webView.loadUrl("javascript:sendMessageChat('${uris[0]}')")

            } else {
                filePathCallback?.onReceiveValue(uris)
            }

        } catch (e: Exception) {
            filePathCallback?.onReceiveValue(null)
            e.printStackTrace()
        }
    }

    private fun getSelectMimeType(): Int {
        return if (acceptTypes != null && acceptTypes!!.isNotEmpty()) {
            if (acceptTypes!!.contains("image/*") && acceptTypes!!.contains("video/*")) {
                SelectMimeType.ofAll()
            } else if (acceptTypes!!.contains("image/*")) {
                SelectMimeType.ofImage()
            } else if (acceptTypes!!.contains("video/*")) {
                SelectMimeType.ofVideo()
            } else {
                SelectMimeType.ofAll()
            }
        } else {
            SelectMimeType.ofAll()
        }
    }

    private fun createPosterView(item: PosterInfo): View {
        // Binds the H5 poster data into the poster layout that refreshPosterShareLayout puts into
        // the shared dialog.
        val shareBinding = ShareArtistPosterBinding.inflate(layoutInflater)

        Glide.with(this).load(item.poster_bg).into(shareBinding.posterBgImg)
        Glide.with(this).load(item.head_img).into(shareBinding.headImg)
        shareBinding.tvPersonName.text = item.person_name
        shareBinding.tvDes.text = item.des

        Glide.with(this).load(item.card_bg).into(shareBinding.cardBgImg)
        shareBinding.tvAmberName.text = item.amber_name
        Glide.with(this).load(item.amber_cover_img).into(shareBinding.amberCoverImg)
        shareBinding.tvTime.text = item.time


        Glide.with(this).load(item.artist_sign).into(shareBinding.artistSignImg)
        shareBinding.artistName.text = item.artist_name
        Glide.with(this).load(item.qrcode).into(shareBinding.qrcodeImg)

        // The signature image and the text name are shown exclusively. A non-empty artist_sign
        // shows the image and hides the name; an empty one does the opposite.
        shareBinding.artistSignImg.visibility =
            if (!TextUtils.isEmpty(item.artist_sign)) View.VISIBLE else View.GONE
        shareBinding.artistName.visibility =
            if (!TextUtils.isEmpty(item.artist_sign)) View.GONE else View.VISIBLE

        return shareBinding.root
    }

    private fun refreshPosterShareLayout(posterInfo: PosterInfo) {
        // 列表超过两项时移除第三项
        if (shareDialog?.items?.size ?: 0 > 2) {
            shareDialog?.items?.removeAt(2)
        }

        // 重新添加按钮文本为"下载"的项
        shareDialog?.addItem(R.mipmap.ico_share_save_img to "下载")?.refreshItems()

        // Swapping in the poster view makes captureShareImage render the poster rather than an
        // empty layout.
        shareDialog?.setShareLayout(createPosterView(posterInfo))
    }

    private fun buildShareImgInfo(data: Share, bitmap: Bitmap?): ShareImgInfo {
        // The link serves as both the web URL and the mini-program path, and the title is passed
        // as userName.
        val realUrl = data.link
        val path = data.link
        val userName = data.title
        val miniProgramType = data.miniProgramType

        return ShareImgInfo(
            url = realUrl,
            path = path,
            userName = userName,
            bitmap = bitmap,
            miniProgramType = miniProgramType
        )
    }

    private fun onShareItemClickListener(position: Int, share: Share) {
        if (shareDialog == null) return
        val items = shareDialog?.items ?: return

        // Poster mode, meaning three items with "下载" third, shares a capture of the poster.
        // Otherwise the share's img is loaded as a 192×192 thumbnail, and a failed load still
        // shares with no image.
        if (items.size == 3 && "下载" == items[2].second) {
            shareDialog?.captureShareImage { bitmap ->
                if (bitmap != null) {
                    // 分享到各个平台
                    onShareItemResult(position, bitmap, share)
                }
            }
        } else {
            Glide.with(application).asBitmap().load(share.img).into(object :
                ImageTarget<Bitmap>(192, 192) {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: ImageTransition<in Bitmap>?
                ) {
                    onShareItemResult(position, resource, share)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    onShareItemResult(position, null, share)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    private fun onShareItemResult(position: Int, bitmap: Bitmap?, share: Share) {
        if (shareDialog == null) return

        val shareInfo = share
        // b marks poster mode, so shareImgToPlatform uses the image-only share. Position 0 shares
        // to a WeChat session and 1 to Moments; any other position does nothing.
        val b = shareDialog!!.items.size > 2 && "下载" == shareDialog!!.items[2].second
        when (position) {
            0 -> {
                shareImgToPlatform(shareInfo, bitmap, true, b)
            }

            1 -> {
                shareImgToPlatform(shareInfo, bitmap, false, b)
            }
        }
    }

    private fun shareImgToPlatform(share: Share, bitmap: Bitmap?, wxFriend: Boolean, isDown: Boolean) {
        if (platform == null) {
            platform = WeChat().initData(application).observe(this)
                    .setPlatFormActionListener(this)
        }

        // isDown sends an image-only share and records the title against the last edit-share
        // specialId. The normal path sends a link card and records it against the id held in
        // pageResult. In both cases wxFriend = true selects scene 0 and false selects 1.
        if (isDown) {
            platform?.shareImg(ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    bitmap,
                    if (wxFriend) 0 else 1
            ))

            viewModelForWebView.saveShareCopy(
                    viewModelForWebView.editShareArgumentResult.value?.first?.specialId ?: "",
                    share.title
            )
        } else {
            platform?.share(ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    bitmap,
                    if (wxFriend) 0 else 1
            ))

            viewModelForWebView.saveShareCopy(
                    viewModelForWebView.pageResult.value?.first?.second ?: "",
                    share.title
            )
        }
    }

    private fun shareToPlatform(share: Share, bitmap: Bitmap?) {
        if (platform == null) {
            platform = WeChat().initData(application).observe(this)
                .setPlatFormActionListener(this)
        }

        // Shares from the page's share2 call. The link goes through getShareUrl first, and no
        // scene argument is given, unlike shareImgToPlatform.
        platform?.share(
            ShareParams(
                share.title,
                ImageUrlHelper.getShareUrl(share.link),
                share.desc,
                bitmap
            )
        )
    }

    /**
     * Created in initListeners and reused by showH5ShareDialog and the poster-mode helpers.
     */
    private var shareDialog: CommonShareDialog? = null

    @SuppressLint("RestrictedApi")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Activity.startActivity also passes through startActivityForResult, so this check covers
        // every activity started from here. The three Alipay payment screens always open. Any
        // other target opens only while RiskGuard.isIntercepted() is false.
        val targetActivityName = intent.component?.className
        if ("com.alipay.android.app.TransProcessPayActivity" == targetActivityName
            || "com.alipay.android.msp.ui.views.MspContainerActivity" == targetActivityName
            || "com.alipay.sdk.app.H5PayActivity" == targetActivityName
        ) {
            super.startActivityForResult(intent, requestCode, options)
        } else {
            if (!RiskGuard.isIntercepted()) {
                super.startActivityForResult(intent, requestCode, options)
            }
        }
    }

    /**
     * The address the page will receive, set from the list's default index, a tap in the list, or
     * a newly saved address.
     */
    private var selectedAddress: ItemAddressInfo? = null
    private var shippingDialog: ShippingAddressDialog? = null
    private fun showShippingAddressDialog(it: ArrayList<ItemAddressInfo>) {
        // The shipping dialog is built once with its listeners. Each call then shows it again with
        // a fresh list and the confirm label.
        if (shippingDialog == null) {
            shippingDialog = ShippingAddressDialog(this).apply {
                setClickListeners(
                    onAddAddressClick = {
                        switchToAddAddressDialog()
                    },
                    onItemSelectClick = { position, selected ->
                        selectAddressAt(position)
                    },
                    onExchangeClick = {
                        dismissShippingAndSendAddress()
                    }
                )
            }
        }
        PopupHelper.Builder(this).isDestroyOnDismiss(true).navigationBarColor(-1).borderRadius(30F)
            .moveUpToKeyboard(false).asCustom(shippingDialog).show()
        shippingDialog?.setConfirmText("确认")
        shippingDialog?.setData(it)
    }

    private var addAddressDialog: AddAddressDialog? = null
    private fun showCityPicker() {
        val cityPicker = CityPickerPopup(this)
        cityPicker.setCityPickerListener(object: CityPickerListener {
            override fun onCityConfirm(province: String, city: String, area: String, view: View?) {
                // The three parts are joined with single spaces. For example, P, C and A give "P C
                // A".
                addAddressDialog?.setCityInfo("$province $city $area")
            }

            override fun onCityChange(province: String, city: String, area: String) {

            }
        })
        PopupHelper.Builder(this)
            .isDestroyOnDismiss(true)
            .navigationBarColor(-1)
            .borderRadius(30F)
            .asCustom(cityPicker)
            .show()
    }

    private fun hideKeyboardThenShowCityPicker() {
        // The keyboard is hidden first, and the picker is shown 200 ms later so the two do not
        // overlap while the keyboard closes.
        val manager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(
            addAddressDialog?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        Handler(Looper.getMainLooper()).postDelayed({
            showCityPicker()
        }, 200)
    }

    private fun onWebViewReady() {
    }

    private fun selectAddressAt(position: Int) {
        // Reads the list from the latest addressListResult. The position must be a valid index
        // into that list.
        val data = viewModelForWebView.addressListResult.value
        if (data != null) {
            selectedAddress = data.first[position]
        }
    }

    private fun checkFullScreenState(callback: (Boolean) -> Unit) {
        try {
            mBinding.webView.evaluateJavascript("javascript:YFullScreen()") {
                // The page answers YFullScreen() with a JSON result string. One that contains
                // "true" hides the toolbar, and anything else, including null, shows it. If the
                // call throws, the toolbar is hidden.
                callback(!(it != null && it.contains("true")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false)
        }
    }

    override val isEdgeToEdge: Boolean
        get() = false
}
