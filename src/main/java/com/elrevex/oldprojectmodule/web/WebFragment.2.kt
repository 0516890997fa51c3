package com.elrevex.oldprojectmodule.web

import android.content.Intent
import android.content.pm.ActivityInfo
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
import com.bumptech.glide.Glide
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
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
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.dialog.share.EditShareDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.utils.shareMinProgram
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.utils.JsonMap
import org.greenrobot.eventbus.EventBus

class WebFragment : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {

    private var acceptTypes: Array<String>? = null

    private var addAddressDialog: AddAddressDialog? = null

    private var addressInfo: ItemAddressInfo? = null

    private var canShowLoading = false

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var fullScreenView: View? = null

    private var shareDialog: EditShareDialog? = null


    private var mUrl = ""
    private var originUrl = ""//原页面链接
    private var currentWebUrl = ""//当前页面链接


    private var mJsInterface = JsInterface()

    private fun isBaseH5Url(url: String): Boolean {
        if (!url.startsWith(Constants.baseH5Url)) return false
        val base = Uri.parse(Constants.baseH5Url)
        val target = Uri.parse(url)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
    }


    private fun initDataAfter(savedInstanceState: Bundle?) {
        canShowLoading = arguments?.getBoolean("canShowLoading", false) ?: false

        val mWebSettings = mBinding.mWebView.settings
        mWebSettings.userAgentString = mBinding.mWebView.settings.userAgentString + ";AmberAndroid"
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        //设置支持访问文件
        mWebSettings.allowFileAccess = true
        mWebSettings.allowContentAccess = true
        mWebSettings.allowUniversalAccessFromFileURLs = true//允许跨域
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true//设置JS脚本可以在新窗口打开
        mWebSettings.setSupportMultipleWindows(true)//可以打开多窗口

        mWebSettings.mediaPlaybackRequiresUserGesture = false//自动播放视频
        Log.d("haoran", "当前加载的H5页面:$mUrl")
        mBinding.mWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title?.startsWith("http") == true) return
                mBinding.titleName.text = title
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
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
                fullScreenView = view
                //全屏播放
                requireActivity().window.decorView.let {
                    (it as ViewGroup).addView(view, fullscreenParams)
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                //退出全屏播放
                fullScreenView?.let {
                    requireActivity().window.decorView.let {
                        (it as ViewGroup).removeView(fullScreenView)
                    }
                }
                requireActivity().window.setLocalFocus(true, false)
                mBinding.mWebView.loadUrl("javascript:videoPause()")
            }


        })

        mBinding.mWebView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith("mailto:")==true) {//处理打开邮箱客户端问题
                    val email = arrayOf(url.replaceFirst("mailto:", "").trim())
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.setType("plain/text")
                        .putExtra(Intent.EXTRA_EMAIL, email)
                    startActivity(emailIntent)

                } else if (TextUtils.isEmpty(url) || (url != null && isBaseH5Url(url))) {
                    currentWebUrl = url ?: ""
                    view?.loadUrl(currentWebUrl)
                } else {
                    val url2 = url ?: ""
                    val baseUrl = if (!url2.startsWith("http")) {
                        "http://$url2"
                    } else {
                        url2
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse(baseUrl)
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
        mJsInterface.apply {
            setShareListener(object : ShareListener {
                override fun share(entity: String) {
                    val typeToken = object : TypeToken<Share>() {}.type
                    Gson().fromJson<Share>(entity, typeToken).let { share ->
                        Glide.with(requireContext()).asBitmap().load(share.img).into(ShareImageTarget(this@WebFragment, share))
                    }
                }
            })

            setOpenAmberListener(OpenAmberListenerImpl())

            setOpenAlbumListener(OpenAlbumListenerImpl())

            setOpenArtistOwnListener(OpenArtistOwnListenerImpl())

            setOpenMaterialListener(OpenMaterialListenerImpl())

            setOpenWXServiceListener(object : OpenWXServiceListener {
                override fun openWXService() {

                    //跳转微信组
                    getViewModel().getServiceInfo()
                }

            })

            setOpenMyBuyPageListener(OpenMyBuyPageListenerImpl())

            setWxPayListener(WxPayListenerImpl())

            setWxPayForCardListener(WxPayForCardListenerImpl())

            setAliPayListener((object : AliPayListener {
                override fun open(pay: String) {
                    val typeToken = object : TypeToken<CreateOrder>() {}.type
                    val parseObject = Gson().fromJson<CreateOrder>(pay, typeToken)
                    val loginInfo = getUserLoginInfo()
                    getViewModel().getCreateOrder(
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

            setAliPayForPostageListener { eagerPrice, buyOrder ->
                showLoadingView()
                getViewModel().getAlipayOrderInfo(eagerPrice, buyOrder)
            }

            setAliPayForCardListener(object : AliPayForCardListener {
                override fun open(pay: String) {
                    val typeToken = object : TypeToken<AppCreateOrder>() {}.type
                    val cardBean = Gson().fromJson<AppCreateOrder>(pay, typeToken)
                    getViewModelForWebView().appCreateOrder(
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

            setAliPayForSellListener(object : AliPayForCardListener {
                override fun open(pay: String) {
                    Log.d("---------", pay)
                    val typeToken = object : TypeToken<AppPayEagerOrder>() {}.type
                    val cardBean = Gson().fromJson<AppPayEagerOrder>(pay, typeToken)
                    getViewModelForWebView().appCreatePayEagerOrder(cardBean)
                }
            })

            setAliPayForSubscribeListener(object : AliPayForSubscribeListener {
                override fun open(pay: String) {
                    Log.d("--------", pay)
                    val typeToken = object : TypeToken<CreateOrder>() {}.type
                    val parseObject = Gson().fromJson<CreateOrder>(pay, typeToken)
                    val loginInfo = getUserLoginInfo()
                    getViewModel().getCreateViewingOrder(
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

            setCloseListener(CloseListenerImpl())

            setAliPaySealOrderListener(object : AliPaySealOrderListener {
                override fun open(pay: String) {
                    val map = JsonMap.getMap(pay)
                    map["platForm"] = "android"
                    val jsonStr = Gson().toJson(map)
                    Log.d("===============", jsonStr)
                    getViewModel().getCreatePaySpecialSealOrder(jsonStr)
                }

            })

            mWebView.addJavascriptInterface(this, "android")
        }

        mBinding.mWebView.loadUrl(mUrl)
        originUrl = mUrl

        getViewModel().serviceInfoObs()
            .observe(this) {
                jumpToWeChatService(requireContext(), it.second ?: "")
            }

        initCamera()


        getViewModelForWebView().errorMsg()
            .observe(this) {
                hideLoadingView()
                ToastUtils.showToast(requireContext(), it)
            }

        getViewModelForWebView().downloadShareImgObs()
            .observe(this) {
                ToastUtils.showToast(requireContext(), "已保存到相册！")
            }

        getViewModel().createOrderMethod().observe(this) {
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

        getViewModelForWebView().createOrderValue().observe(this) {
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

        getViewModelForWebView().loginObs()
            .observe(this) {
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

        getViewModelForWebView().createQrCodeObs()
            .observe(this) {
                shareDialog?.setData(it)
            }

        getViewModelForWebView().machineForCheckTextObs()
            .observe(this) {
                hideLoadingView()
                shareDialog?.setShareContent(it)
            }

        getViewModel().alipayOrderInfoObs()
            .observe(this) {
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

        getViewModel().alipayOrderInfoErrObs()
            .observe(this) {
                hideLoadingView()
                Toaster.show(it)
            }

        registerSoftInputListener { isOpen ->
            if (isOpen == 0) {
                Log.e("haoran", "=====H5===输入法隐藏")
                loseFocusInput()
            } else {
                Log.e("haoran", "=====H5===输入法显示")
                getFocusInput()
            }
        }

        getViewModel().shareHeadImg().observe(this) {
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        }

        getViewModel().shareMiniProgramImg().observe(this) {
            hideLoadingView()

            shareMinProgram(requireActivity(), getShareMinProgramArguments(it.first, it.second))

            val editShareArgument: EditShareArgument? = getViewModelForWebView().sharePosterTitleObs().value?.first
            val specialId = editShareArgument?.specialId ?: ""
            getViewModelForWebView().saveWXShareTitle(specialId, it.first.title)
        }

        getViewModelForWebView().shareHeadImg().observe(this) {
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        }

        getViewModelForWebView().addressListObs()
            .observe(this) {
                hideLoadingView()
                if (it.first.size > 0) {
                    addressInfo = it.first[it.second]
                }
                showShippingAddressDialog(it.first)
            }

        getViewModelForWebView().addAddressCallbackObs()
            .observe(this) {
                addressInfo = it
                addAddressDialog?.dismiss()
                exchangeGoodsOperate()
            }

        getViewModelForWebView().weiboShareInfoObs()
            .observe(this) {
                hideLoadingView()
                openWeiboSendPage(requireActivity(), it.first.first, it.first.second, it.second, it.third)
            }
    }

}
