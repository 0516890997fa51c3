package com.elrevex.oldprojectmodule.web

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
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
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.entity.AppCreateOrder
import com.elrevex.oldprojectmodule.entity.AppPayEagerOrder
import com.elrevex.oldprojectmodule.entity.CreateOrder
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.dialog.share.EditShareDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openLinkInBrowser
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.utils.shareMinProgram
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.JsonMap
import org.greenrobot.eventbus.EventBus

@Route(path = "/OldProjectModule/WebActivity")
class WebActivity : BaseActivity<AppActivityWebBinding>(), PlatformActionListener {

    private var mUrl: String = ""
    private var originUrl: String = ""

    /**
     * 记录当前H5页面的url
     */
    private var currentWebUrl: String = ""

    private var mJsInterface: JsInterface = JsInterface()
    private var canShowLoading: Boolean = false

    //半屏全屏切换时需要展示的视图
    private var fullScreenView: View? = null
    private var acceptTypes: Array<String>? = null

    private var miZhiUrl = "https://www.kivicube.com/"

    override fun initDataAfter(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            return
        }
        canShowLoading = intent?.extras?.getBoolean("canShowLoading", false) ?: false
        //WebView优化
        val mSettings = mBinding.mWebView.settings
        //设置自定义的UA
        mSettings.userAgentString = mBinding.mWebView.settings.userAgentString + ";AmberAndroid"
        mSettings.javaScriptEnabled = true
        mSettings.domStorageEnabled = true
        mSettings.allowFileAccess = true
        mSettings.allowContentAccess = true
        mSettings.allowUniversalAccessFromFileURLs = false
        mSettings.allowFileAccessFromFileURLs = false
        mSettings.javaScriptCanOpenWindowsAutomatically = true
        mSettings.setSupportMultipleWindows(true)
        mSettings.mediaPlaybackRequiresUserGesture = true

        Log.d("meilan", "当前加载的H5页面:$mUrl")

        mBinding.mWebView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(p0: WebView?, title: String?) {
                if (title?.startsWith("http") == true) {
                    return
                }
                mBinding.titleName.text = title
            }

            override fun onProgressChanged(p0: WebView?, newProgress: Int) {

            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                Log.e(
                    "web_activity",
                    "=====H5页面请求权限：" + GsonUtils.mInstance.toJsonString(request?.resources)
                )
                val resources = request?.resources ?: return
                if (resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    requestPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ) { granted ->
                        if (granted) {
                            request.grant(resources)
                        }
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                acceptTypes = fileChooserParams?.acceptTypes
                KeyboardUtils.hideSoftInput(window)
                Handler(Looper.getMainLooper()).postDelayed({
                    takeImage(filePathCallback)
                }, 100L)
                return true
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.e("meilan", "来自页面的消息：" + consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?,
            ) {
                super.onShowCustomView(view, callback)
                checkWebPageSupportHor {
                    supportHor(it)
                }
                val params =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                fullScreenView = view
                (window.decorView as ViewGroup).addView(view, params)
            }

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

        mBinding.mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && url.startsWith("mailto:")) {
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
                    openLinkInBrowser(this@WebActivity, url)
                } else {
                    currentWebUrl = url ?: ""
                    view?.loadUrl(currentWebUrl)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        mBinding.mWebView.settings.javaScriptEnabled = true
        mBinding.mWebView.addJavascriptInterface(mJsInterface.apply {
            shareListener = object : JsInterface.ShareListener {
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
            openAmberListener = openAmberListener()
            openAlbumListener = openAlbumListener()
            openWXServiceListener = object : JsInterface.OpenWXServiceListener {
                override fun openWXService() {
                    viewModel.getServiceInfo()
                }
            }
            openMyBuyPageListener = openMyBuyPageListener()
            wxPayListener = wxPayListener()
            wxPayForCardListener = wxPayForCardListener()
            aliPayListener = object : JsInterface.AliPayListener {
                override fun open(pay: String) {
                    val type = object : TypeToken<CreateOrder>() {}.type
                    val order = Gson().fromJson<CreateOrder>(pay, type)
                    val userInfo = getUserLoginInfo()
                    viewModel.getCreateOrder(
                        CreateOrder(
                            payChannel = "Alipay 2.0",
                            userId = userInfo?.id ?: "",
                            sellerId = order.sellerId,
                            orderType = order.orderType,
                            amberId = order.amberId,
                            amberTitle = order.amberTitle,
                            goodsType = order.goodsType,
                            eventsType = order.eventsType,
                            platForm = "android",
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
                override fun invoke(eagerPrice: String, buyOrder: String) {
                    showLoadingView()
                    viewModel.getAlipayOrderInfo(eagerPrice, buyOrder)

                }
            }
            //支付宝生成赤兔卡订单
            aliPayForCardListener = object : JsInterface.AliPayForCardListener {
                override fun open(pay: String) {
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
                    val order = Gson().fromJson<AppPayEagerOrder>(pay, type)
                    viewModelForWebView.appCreatePayEagerOrder(order)
                }
            }
            //生成赤兔卡支付宝支付订单以及其他线下订单
            aliPayForSubscribeListener = object : JsInterface.AliPayForSubscribeListener {
                override fun open(pay: String) {
                    Log.d("--------", pay)
                    val type = object : TypeToken<CreateOrder>() {}.type
                    val order = Gson().fromJson<CreateOrder>(pay, type)
                    val userInfo = getUserLoginInfo()
                    viewModel.getCreateViewingOrder(
                        CreateOrder(
                            payChannel = "Alipay 2.0",
                            userId = userInfo?.id ?: "",
                            orderType = order.orderType,
                            amberId = order.amberId,
                            amberTitle = order.amberTitle,
                            goodsType = order.goodsType,
                            eventsType = order.eventsType,
                            platForm = "android",
                            totalAmount = order.totalAmount,
                            buyOrder = order.buyOrder,
                            specialId = order.specialId
                        )
                    )
                }
            }
            closeListener = object : JsInterface.CloseListener {
                override fun close() {
                    finish()
                }

            }
            //创建支付宝订单(电子印章)
            aliPaySealOrderListener = object : JsInterface.AliPaySealOrderListener {
                override fun open(pay: String) {
                    var order = JsonMap.getMap(pay)
                    order["platForm"] = "android"
                    val result: String = Gson().toJson(order)
                    Log.d("===============", result)
                    viewModel.getCreatePaySpecialSealOrder(result)
                }

            }
        }, "android")
        mBinding.mWebView.loadUrl(mUrl)
        originUrl = mUrl
        viewModel.serviceInfoObs().observe(this@WebActivity) {
            jumpToWeChatService(it.second ?: "")
        }
        initCamera()
        //有错误提示
        viewModelForWebView.errorMsg().observe(this) {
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
        viewModelForWebView.createQrCodeObs().observe(this) {
            shareDialog?.setData(it)
        }
        viewModelForWebView.machineForCheckTextObs().observe(this) {
            hideLoadingView()
            shareDialog?.setShareContent(it)
        }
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
        viewModel.shareHeadImg().observe(this) {
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        }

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


        viewModelForWebView.addressListObs().observe(this) {
            hideLoadingView()
            //修改当前的账户信息
            if (it.first.size > 0) {
                addressInfo = it.first[it.second]
            }
            //需要选择地址信息
            showShippingAddressDialog(it.first)
        }

        viewModelForWebView.addAddressCallbackObs().observe(this) {
            addressInfo = it
            //修改当前的账户信息
            addAddressDialog?.dismiss()
            //执行发起兑换商品的操作
            exchangeGoodsOperate()
        }

        viewModelForWebView.weiboShareInfoObs().observe(this) {
            hideLoadingView()
            //发起微博的分享
            openWeiboSendPage(it.first.first, it.first.second, it.second, it.third)
        }

    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var shareDialog: EditShareDialog? = null

    private var addressInfo: ItemAddressInfo? = null
    private var addAddressDialog: AddAddressDialog? = null
}
