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

class WebActivity : BaseActivity<AppActivityWebBinding>(), PlatformActionListener {

    private var shareDiaolog: CommonShareDialog? = null
    private var shareDialog: EditShareDialog? = null
    private var shareTwoImgParams: ShareImgInfo? = null
    private var mUrl: String = ""
    private var originUrl: String = ""
    private var currentWebUrl: String = ""
    private var fullScreenView: View? = null
    private var canShowLoading = false
    private var isStarWeChatPay = false
    private var miZhiUrl = "https://www.kivicube.com/"

    internal val viewModel by lazy { ViewModelProvider(this)[ArtistDetailViewModel::class.java] }
    internal val viewModelForWebView by lazy { ViewModelProvider(this)[WebViewViewModel::class.java] }
    private val dlnaPlayListener = object : DLNAPlayListener() {
        override fun onMediaSetSuccess(
            invocation: ActionInvocation<out Service<*, *>>?,
            onMediaSetSuccess: String
        ) {
            Log.e("web_activity", "媒体设置成功")
            // Once the media is set on the remote device, the in-page video is paused so it does
            // not play locally at the same time.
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
            // On status 2 the page first leaves its casting state and then resumes its own video.
            // The calls are made in that order.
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
    override fun viewBinding(): AppActivityWebBinding {
        return AppActivityWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra or missing intent leaves mUrl empty. An empty URL stays in this screen
        // rather than going to the browser.
        mUrl = intent?.extras?.getString("webUrl", "") ?: ""
        // Debug H5 links get the current app language as path segment
        val lagEnUrl = Constants.SERVER_DEBUG_H5_URL + getCurrentAppLanguage() + "/"
        // The second check keeps the language segment from being added twice. With language "en",
        // SERVER_DEBUG_H5_URL + "a" becomes SERVER_DEBUG_H5_URL + "en/a", and a link that already
        // has "en/" is left as is.
        if (mUrl.startsWith(Constants.SERVER_DEBUG_H5_URL) && !mUrl.startsWith(lagEnUrl)) {
            mUrl = mUrl.replace(Constants.SERVER_DEBUG_H5_URL, lagEnUrl)
        }
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
        // Links outside the app's H5 site are opened in the external browser
        if (!TextUtils.isEmpty(mUrl) && !mUrl.startsWith(Constants.baseH5Url)) {
            openLinkInBrowser(this, mUrl)
            // The activity closes right after handing the link off, so the browser is the only
            // place that link is shown.
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.arPageTitleLayout.setViewPaddingStatus(this)
        mBinding.titleBackBtn.setOnClickListener { onBackPressed() }
        mBinding.btnArTitleBack.setOnClickListener { onBackPressed() }
        // Alpha 0 makes the WebView fully transparent, so whatever is behind it shows through
        // until the page paints.
        mBinding.mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0))
        shareDiaolog = CommonShareDialog(this)
        // Comparing with true also covers missing extras, where the result is false.
        val arMode = intent?.extras?.getBoolean("arMode") == true

        // The title bar is shown only for pages under miZhiUrl or when the caller asks for AR
        // mode. Every other page hides it.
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
        EventBus.getDefault().register(this)

        viewModelForWebView.shareTitleObs().observe(this) { data ->
            hideLoadingView()
            // data.first.first carries the share content, data.second picks the channel and
            // data.third is the dialog to close. Every branch, including unknown channels,
            // dismisses it.
            val shareData = data.first.first
            val type = data.second
            when (type) {
                0 -> onBtnShareToWXFriendClickListener(
                    this,
                    shareData.img,
                    shareData.title,
                    shareData.desc,
                    26
                ) {
                    data.third.dismiss()
                }

                1 -> onBtnShareToWXCircleClickListener(
                    this,
                    shareData.img,
                    shareData.title,
                    26
                ) {
                    data.third.dismiss()
                }

                2 -> onBtnShareToMinProgramClickListener(
                    this,
                    shareData.img,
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
        viewModelForWebView.sharePosterTitleObs().observe(this) {
            hideLoadingView()
            // A missing poster image or link yields an empty string, which is still passed to
            // createQRCode.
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
        viewModelForWebView.minProgramImgObs().observe(this) {
            shareMinProgram(
                this,
                ShareImgInfo(
                    it.first.link,
                    it.first.title,
                    it.first.desc,
                    minProImg = it.second,
                    minProPath = if (!TextUtils.isEmpty(it.third)) "self_primitive_id" else null,
                    minProWeb = it.third
                )
            )
        }
        // Runs after all observers above are attached, so anything it triggers can reach them.
        initDataAfter(savedInstanceState)
    }

    private var mJsInterface: JsInterface = JsInterface()
    private var platform: IPlatform? = null
    private var mCameraPhotoPath: String? = null

    private val selectorStyle = PictureSelectorStyle()

    private var addressDialog: ShippingAddressDialog? = null
    private var addAddressDialog: AddAddressDialog? = null
    private var addressInfo: ItemAddressInfo? = null
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var acceptTypes: Array<String>? = null


}
