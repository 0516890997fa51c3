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
import com.elrevex.oldprojectmodule.R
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

/**
 * WebView screen whose share flows are driven by WebViewViewModel observers. It receives platform
 * share callbacks as a PlatformActionListener.
 */
class WebFragment : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {

    private val viewModel by lazy {
        ViewModelProvider(this).get(ArtistDetailViewModel::class.java)
    }

    private val viewModelForWebView by lazy {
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
    private var addAddressDialog: AddAddressDialog? = null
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
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 文件的筛选列表
     */
    private var acceptTypes: Array<String>? = null
    private val selectorStyle = PictureSelectorStyle()
    /**
     * Holds the handle returned by the most recent WechatUtils.showShare call.
     */
    private var platform: IPlatform? = null
    private var shareDiaolog: CommonShareDialog? = null

    /**
     * 分享弹窗
     */
    private var shareDialog: EditShareDialog? = null

    private var canShowLoading = false

    private var shareTwoImgParams: ShareImgInfo? = null

    override fun viewBinding(): AppFragmentWebBinding {
        return AppFragmentWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing or null "webUrl" argument leaves mUrl empty.
        mUrl = arguments?.getString("webUrl", "") ?: ""
        //H5地址拼接当前语言
        val zh_cn_joint = Constants.SERVER_DEBUG_H5_URL + getCurrentAppLanguage() + "/"
        // Inserts the current app language as the first path segment when mUrl starts with
        // SERVER_DEBUG_H5_URL and does not already carry it. For example, base + "page" becomes
        // base + "en/page". replace() swaps every occurrence of the base, not only the prefix.
        if (mUrl.startsWith(Constants.SERVER_DEBUG_H5_URL) && !mUrl.startsWith(zh_cn_joint)) {
            mUrl = mUrl.replace(Constants.SERVER_DEBUG_H5_URL, zh_cn_joint)
        }
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(requireActivity())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBackBtn.setOnClickListener {
        }
        // 0 is fully transparent ARGB, so the layout behind the WebView shows through.
        mBinding.mWebView.setBackgroundColor(0);
        shareDiaolog = CommonShareDialog(requireActivity())

    }

    override fun initData(savedInstanceState: Bundle?) {
        // EventBus throws if this same instance registers twice, so initData must not run again
        // without an unregister.
        EventBus.getDefault().register(this)
        viewModelForWebView.shareTitleObs().observe(this) {
            hideLoadingView()
            val shareItem = it.first.first
            // it.second picks the channel: 0 is WeChat friend, 1 is WeChat moments, 2 is the mini
            // program. Any other value only dismisses it.third.
            when (it.second) {
                0 -> onBtnShareToWXFriendClickListener(
                    requireActivity(),
                    shareItem.img,
                    shareItem.title,
                    shareItem.desc,
                    26
                ) { isCopyLink ->
                    if (!isCopyLink) {
                        // The thumbnail comes from shareTwoImgParams, not shareItem.img, and falls
                        // back to "" when that is unset. A friend share sends desc as its text.
                        platform = WechatUtils.showShare(
                            getString(R.string.app_platform_name),
                            shareItem.link,
                            shareItem.desc,
                            shareTwoImgParams?.img ?: "",
                            Constants.SHARE_WEX_FRIEND
                        )
                        clearWebView()
                    } else {
                        // The toast is shown before the link is written to the clipboard. All
                        // three copy branches copy shareItem.link.
                        toastInfo(getString(R.string.web_copy_success))
                        //1.获取剪贴板管理器：
                        val cm =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        //2.创建 ClipData，用于将文本放入剪贴板
                        val mClipData = ClipData.newPlainText("Label", shareItem.link)
                        cm.setPrimaryClip(mClipData)
                        clearWebView()
                    }
                }
                1 -> onBtnShareToWXCircleClickListener(
                    requireActivity(),
                    shareItem.img,
                    shareItem.title,
                    26
                ) { isCopyLink ->
                    if (!isCopyLink) {
                        // A moments share sends title where a friend share sends desc.
                        platform = WechatUtils.showShare(
                            getString(R.string.app_platform_name),
                            shareItem.link,
                            shareItem.title,
                            shareTwoImgParams?.img ?: "",
                            Constants.SHARE_WEX_CIRCLE
                        )
                        clearWebView()
                    } else {
                        toastInfo(getString(R.string.web_copy_success))
                        //1.获取剪贴板管理器：
                        val cm =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        //2.创建 ClipData，用于将文本放入剪贴板
                        val mClipData = ClipData.newPlainText("Label", shareItem.link)
                        cm.setPrimaryClip(mClipData)
                        clearWebView()
                    }
                }
                2 -> onBtnShareToMinProgramClickListener(
                    requireActivity(),
                    shareItem.img,
                    shareItem.title,
                    26
                ) { isCopyLink, _ ->
                    if (!isCopyLink) {
                        //调取后台接口
                        viewModelForWebView.createMiniProgramCode(
                            shareItem.absUri.replace(
                                "http://",
                                ""
                            ).replace("/", "_")
                        )
                    } else {
                        toastInfo(getString(R.string.web_copy_success))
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
            hideLoadingView()
            // A missing posterImage or a missing "link" key both give "", because optString
            // returns "" for an absent key.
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
            // The dialog is dismissed only after the QR code request and the share have been
            // started.
            it.second.dismiss()
        }

        viewModelForWebView.minProgramImgObs().observe(this) {
            // scene is set to "self_primitive_id" only when the page (it.third) is non-empty.
            // TextUtils.isEmpty treats both null and "" as empty.
            val minProgramInfo = ShareImgInfo(
                it.first.link, it.first.title, it.first.desc, scene = if (!TextUtils.isEmpty(it.third)) "self_primitive_id"else null, page = it.third,
                thumbBitmap = it.second)
            shareMinProgram(requireActivity(), minProgramInfo)
        }
        // Runs only after all observers above are attached.
        initDataAfter(savedInstanceState)
    }

}
