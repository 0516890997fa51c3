package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.elrevex.dlnamodule.DLNAOperator
import com.elrevex.dlnamodule.service.DLNAPlayListener
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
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
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.SoftKeyboardStateHelper
import com.valmelio.resourcelib.utils.copyToClipBoard
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import kotlin.Pair
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebActivity : BaseActivity<AppActivityWebBinding>(), PlatformActionListener {

    private var platform: IPlatform? = null

    private var shareDialog: EditShareDialog? = null

    private var shareTwoImgParams: ShareImgInfo? = null

    private val dlnaPlayListener = object : DLNAPlayListener {}

    /**
     * 拼接海报界面
     */
    private fun getPosterLayout(posterInfo: PosterInfo): View {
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
        // The signature image is shown only for a non-empty URL, with the artist name as the
        // fallback. Glide is asked to load the URL either way.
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
    private var acceptTypes: Array<String>? = null

    private fun openChatPage(uid: String?, name: String?) {
        // Only the logged-out state triggers a login. Every other status opens the chat directly.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            loginIM(uid, name)
        } else {
            startChat(uid, name)
        }
    }

    private fun loginIM(uid: String?, name: String?) {
        // Without stored login info nothing happens and no chat opens.
        val userLoginInfo = getUserLoginInfo() ?: return
        getViewModelForWebView().loginIM(
            applicationContext,
            userLoginInfo.id,
            GenerateTestUserSig.getSDKAppID(),
            BaseApplication.getInstance().v2TIMSDKConfig(),
            uid,
            name
        )
    }

    private fun startChat(chatId: String?, chatName: String?) {
        val bundle = Bundle()
        bundle.putString("chatId", chatId)
        bundle.putString("chatName", chatName)
        bundle.putInt("chatType", 1)
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }

    private fun downlaodImg(imgUrl: ShareImgInfo) {
        // This is overwritten on every call and holds the info for the most recent download
        // request.
        shareTwoImgParams = imgUrl
        getViewModelForWebView().downloadTwoImg(
            imgUrl.albumImgUrl,
            imgUrl.headImgUrl
        )
    }

    private fun shareMinPrograms(shareImgParams: ShareImgInfo?) {
        // Return early when there is no info or no thumbnail, so the let block below always runs
        // once past this check.
        if (null == shareImgParams || null == shareImgParams.minProgramThumbnailImg) {
            ToastUtils.showToast(applicationContext, "分享失败！")
            return
        }
        var path = shareImgParams.path
        // The path arrives URL-encoded and is decoded before it goes into the mini program object.
        // A malformed percent sequence makes decode throw.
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
            msg.title = shareImgParams.description
            msg.description = shareImgParams.description
            val baos = ByteArrayOutputStream()
            // JPEG quality 20 keeps the thumbnail bytes small.
            it.compress(Bitmap.CompressFormat.JPEG, 20, baos)
            msg.thumbData = baos.toByteArray()
            val req = SendMessageToWX.Req()
            req.message = msg
            // WXSceneSession sends the card to a chat, not to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession
            val wxAPI = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), appid)
            wxAPI.sendReq(req)
        }
    }

    fun setTitleLayoutVisible(visible: Boolean) {
        mBinding.mToolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showEditAbleDialog(shareInfo: ShareImgInfo) {
        val dialog = EditShareDialog(this)
        // The field keeps the latest dialog. registerClickListener below is called through it
        // after show().
        shareDialog = dialog
        dialog.registerOnEditContentClickListener {
            // A null specialId is passed on as an empty string.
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
        // The QR code is requested only after the dialog is on screen.
        getViewModelForWebView().createQRCode(shareInfo)
    }

    private fun showEditShareContentDialog(specialId: String, content: String) {
        val editDialog = CustomEditTextBottomPopup(this)
        editDialog.registerOnFinishInputListener { shareTitle ->
            showLoadingView()
            getViewModelForWebView().machineForCheckText(specialId, shareTitle)
        }
        XPopup.Builder(this)
            .isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .asCustom(editDialog).show()
        editDialog.setContent(content)
    }

    internal fun onCopyLinkClickListener(linkUrl: String) {
        copyToClipBoard(this@WebActivity, linkUrl)
        ToastUtils.showToast(applicationContext, "复制成功！")
    }

    internal fun onShareToFriendClickListener(shareInfo: ShareImgInfo?) {
        // The WeChat platform is created once and reused by both share paths. It is registered
        // with this activity as the action listener.
        if (null == platform) {
            platform = WeChat()
                .initData(application)
                .observe(this)
                .setPlatFormActionListener(this)
        }
        getViewModelForWebView().downloadShareHeadImg(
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
        getViewModelForWebView().downloadShareHeadImg(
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
        // The flag is cleared before the baseline is read, so the baseline and every later reading
        // are taken with the same window flags.
        if (attrs.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        //获取content布局
        val contentView = window.findViewById<View>(android.R.id.content) as FrameLayout
        // This is a one-element array so the listener lambda can update the last seen height. The
        // callback fires only when the invisible height differs from that value, and the new
        // height is stored after the callback runs.
        val decorViewInvisibleHeightPre = IntArray(1)
        decorViewInvisibleHeightPre[0] = SoftKeyboardStateHelper.getDecorViewInvisibleHeight(window)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                val decorViewInvisibleHeight =
                    SoftKeyboardStateHelper.getDecorViewInvisibleHeight(
                        window
                    )
                if (decorViewInvisibleHeightPre[0] != decorViewInvisibleHeight) {
                    //通知键盘状态改变
                    callbackListener.invoke(decorViewInvisibleHeight)
                    decorViewInvisibleHeightPre[0] = decorViewInvisibleHeight
                }
            })
    }

    private fun loseFocusInput() {
        // This runs the page's own Blur() function to drop input focus.
        mBinding.mWebView.loadUrl("javascript:Blur()")
    }

    private fun checkWebPageSupportHor(callBack: (Boolean) -> Unit) {
        try {
            mBinding.mWebView.evaluateJavascript("javascript:YFullScreen()") {
                // evaluateJavascript returns the script result as a JSON string. A result
                // containing "true" makes the callback receive false; a null or any other result
                // gives true. If the call throws, the callback gets false.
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
        val shareKDialog = CommonShareDialog(this, 5)
        shareKDialog.isAutoDismiss(true)
        // Clear the list first so items from an earlier use don't remain. Items are then added in
        // a fixed order, and resetAdapter applies them all at once.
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
            // An icon of -1 marks entries that have no mipmap icon.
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
        // This defaults to false when the key is absent.
        val editShareTitle = wechatShareInfo.optBoolean("editShareTitle", false)
        shareKDialog.registerItemClickListener(ShareLinkToWeChatItemClick(
            shareKDialog,
            retweetId,
            wechatShareInfo,
            this,
            editShareTitle,
            specialId,
            weiboShareInfo,
            posterImage,
            shareToDynamic,
            shareToRecommend,
            shareToWeibo,
            sharePosterImage,
            shareToFriend,
            copyLink,
            copyLinkUrl
        ))
    }

}
