package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.databinding.AppSharePosterLayoutBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.businessmudule.dialog.CustomEditTextBottomPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.dialog.share.EditShareDialog
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.SoftKeyboardStateHelper
import com.valmelio.resourcelib.utils.copyToClipBoard
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebFragment : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {

    private var acceptTypes: Array<String>? = null
    private var platform: IPlatform? = null
    private var shareTwoImgParams: ShareImgInfo? = null
    private var shareDialog: EditShareDialog? = null

    private fun getPosterLayout(posterInfo: PosterInfo): View {
        val binding = AppSharePosterLayoutBinding.inflate(layoutInflater)
        // Glide loads asynchronously and is tied to this fragment's lifecycle, so the returned
        // view may not hold its images yet.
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

        // The signature image and the artist name text are mutually exclusive. The image shows
        // only when artist_sign is non-empty, and the name shows only when it is empty.
        binding.artistSignImg.visibility =
            if (TextUtils.isEmpty(posterInfo.artist_sign)) GONE else VISIBLE
        binding.artistName.visibility =
            if (TextUtils.isEmpty(posterInfo.artist_sign)) VISIBLE else GONE

        return binding.root
    }

    private fun getAlbumSelectMimeType(): Int {
        // Null, empty, both wildcards and unmatched types all give ofAll. Matching is exact, so
        // ["image/png"] falls through to ofAll, not ofImage.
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
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 打开聊天页面
     */
    private fun openChatPage(userID: String, nickName: String) {
        // 3: not logged in to IM yet, so log in first
        if (3 == V2TIMManager.getInstance().loginStatus) {
            loginIM(userID, nickName)
        } else {
            startChat(userID, nickName)
        }

    }

    private fun loginIM(userID: String, nickName: String) {
        // With no login info the method returns silently and the chat page is not opened.
        val userInfo = getUserLoginInfo() ?: return
        getViewModelForWebView().loginIM(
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
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }

    /**
     * 下载需要分享的图片
     */
    private fun downlaodImg(params: ShareImgInfo) {
        // downloadTwoImg receives only the two URLs, so the rest of params is kept in this field.
        this.shareTwoImgParams = params
        getViewModelForWebView().downloadTwoImg(params.albumImgUrl, params.headImgUrl)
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
            // The path arrives URL-encoded and is decoded once as UTF-8, so "%2F" becomes "/".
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
            // Low JPEG quality keeps thumbData small, because the WeChat share request limits
            // thumbnail size.
            bmp.compress(
                Bitmap.CompressFormat.JPEG,
                20,
                baos
            )
            msg.thumbData = baos.toByteArray()           // 小程序消息封面图片
            //构造一个Req
            val req = SendMessageToWX.Req()
            req.message = msg
            // WXSceneSession sends the card to a chat.
            req.scene = SendMessageToWX.Req.WXSceneSession
            val api = WXAPIFactory.createWXAPI(
                BaseApplication.instance,
                "YOUR_WECHAT_APP_ID"
            )
            //调用api接口，发送数据到微信
            api.sendReq(req)
        } else {
            // Reached when params or its thumbnail bitmap is null.
            ToastUtils.showToast(requireContext(), "分享失败！")
        }
    }

    fun setTitleLayoutVisible(param: Boolean) {
        mBinding.mToolbar.visibility = if (param) VISIBLE else GONE
    }

    private fun showEditAbleDialog(shareImg: ShareImgInfo) {
        // Each call builds a new dialog and replaces the field, so shareDialog refers only to the
        // latest one.
        shareDialog = EditShareDialog(requireActivity() as BaseActivity<*>)
        shareDialog?.registerOnEditContentClickListener {
            // A null specialId is passed on as an empty string.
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
            this::onShareWxFriendCircleClickListener, isLightNavigationBar = true
        )
        // The QR code is requested after the dialog is shown, with the same shareImg.
        getViewModelForWebView().createQRCode(shareImg)
    }

    private fun showEditShareContentDialog(specialId: String, content: String) {
        val popup = CustomEditTextBottomPopup(requireActivity())
        popup.registerOnFinishInputListener {
            showLoadingView()
            getViewModelForWebView().machineForCheckText(specialId, it)
        }
        XPopup.Builder(requireActivity()).isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .asCustom(popup).show()
        popup.setContent(content)
    }

    /**
     * 复制链接
     */
    internal fun onCopyLinkClickListener(link: String) {
        copyToClipBoard(requireActivity(), link)
        ToastUtils.showToast(requireContext(), "复制成功！")
    }

    /**
     * 分享到微信朋友
     */
    internal fun onShareToFriendClickListener(params: ShareImgInfo?) {
        // The platform is created once and shared by both WeChat handlers.
        if (platform == null) {
            platform = WeChat().initData(requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        // The last argument is 0 here and 1 in the circle handler, and that is the only difference
        // between the two calls. Null params fields become empty strings.
        getViewModelForWebView().downloadShareHeadImg(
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
            platform = WeChat().initData(requireContext()).observe(this)
                .setPlatFormActionListener(this)
        }
        getViewModelForWebView().downloadShareHeadImg(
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
        // The flag is cleared before the first height reading is taken.
        if ((requireActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val frameLayout = requireActivity().window.findViewById<FrameLayout>(android.R.id.content)
        // The one-element array holds the last reading so the listener can update it. The callback
        // fires only on change: 0 then 840 calls back with 840, and a second 840 does nothing.
        val pre = intArrayOf(SoftKeyboardStateHelper.getDecorViewInvisibleHeight(requireActivity().window))
        frameLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val newValue =
                SoftKeyboardStateHelper.getDecorViewInvisibleHeight(
                    requireActivity().window
                )
            if (pre[0] != newValue) {
                callbackListener.invoke(newValue)
                pre[0] = newValue
            }
        }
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
            // evaluateJavascript returns the result JSON-encoded, so this is a substring test. Any
            // result containing "true" gives false, and null or anything else gives true. For
            // example "\"true\"" gives false and "null" gives true.
            mBinding.mWebView.evaluateJavascript("javascript:YFullScreen()") {
                if (it != null && it.contains("true")) {
                    callBack.invoke(false)
                } else {
                    callBack.invoke(true)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown exception reports false, the same as a page that answered "true".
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
        // The list is emptied first so only the items added below appear, in this order: homepage,
        // WeChat, Moments, recommend, Weibo, poster, copy link.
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
        // WeChat is the only item added unconditionally, so the list is never empty.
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
        // The adapter is reset only after every item is added.
        sharePopup.resetAdapter()
        // A missing editShareTitle key counts as false.
        val editShareTitle = wechatShareInfo.optBoolean("editShareTitle",false)
        sharePopup.registerItemClickListener(
            shareLinkToWeChatItemClickListener(
                sharePopup,
                retweetId,
                wechatShareInfo,
                this,
                editShareTitle,
                specialId, weiboShareInfo, posterImage, dynamic, recommend, weibo, imgCard, shareToFriend, copyLink, copyLinkUrl
            )
        )
    }
}
