package com.elrevex.oldprojectmodule.web

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elrevex.dlnamodule.DLNAOperator
import com.elrevex.dlnamodule.service.DLNAPlayListener
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.utils.CheckFastClick
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class WebActivity : BaseActivity<AppActivityWebBinding>(), PlatformActionListener {
    //在支付之前打一个tag 在回到该页面时发送一个complete给h5
    private var isStarWeChatPay = false
    private val dlnaPlayListener: DLNAPlayListener= WebDlnaPlayListener(this)
    private var shareDiaolog: CommonShareDialog? = null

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
                val json = JsonObject()
                json.addProperty("type", if (event.type=="dynamic_detail_operate_del") "1" else "0")
                json.addProperty("id", "${event.value}")
                mBinding.mWebView.loadUrl("javascript:updateTrendsInfoFromApp(" + JSONObject.quote(json.toString()) + ")")
            }
            "pay_ok" -> {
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
                    val info = Gson().fromJson(event.value, ShareForWebInfo::class.java)
                    showH5ShareDialog(info)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            "share_minprogram_operate" -> {
                val info: ShareImgInfo = Gson().fromJson(event.value, ShareImgInfo::class.java)
                showEditAbleDialog(info)
            }
            //address index
            "choose_address_to_web_page" -> {
                itemServiceClickListener()
            }
            "dlna_for_exit"->{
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
                val content = event.value ?: ""
                val share = JSONObject(content)
                val img=share.optString("imgUrl")
                val link=share.optString("path")
                val title=share.optString("title")
                val description=share.optString("des")
                val specialId=share.optString("primitiveId")
                getViewModelForWebView().downloadMinProgramImg(
                    applicationContext,
                    Share(description, img, link, title), specialId
                )
                return
            }
            "dlna_for_connect"->{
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
                    if(poJson?.optBoolean("livePass",false) == true){
                        val livePassUrl=poJson.optString("link")?:""
                        typeLivePassPosterShare(wechat,weibo,shareDynamic,shareRecommend,shareWeibo,retweetId,isPoster,poJson)
                        getViewModelForWebView().createQRCode(livePassUrl)
                        return
                    }

                    var specialId=jsShare.optString("specialId","")
                    var copyLink=jsShare.optBoolean("copyLink",false)
                    var copyLinkUrl=jsShare.optString("copyLinkUrl","")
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
        mBinding.mWebView.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mBinding.mWebView.restoreState(savedInstanceState)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        val componentCls: String? = intent.getComponent()?.getClassName()
        when (componentCls) {
            "com.alipay.android.app.TransProcessPayActivity",
            "com.alipay.android.msp.ui.views.MspContainerActivity",//processpay
            "com.alipay.sdk.app.H5PayActivity" -> super.startActivityForResult(intent, requestCode, options)
            else -> if (!CheckFastClick.isFastClick()) {
                super.startActivityForResult(intent, requestCode, options)
            }
        }
    }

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
                        if (dialog.shareList().size > 2 && "生成海报" == dialog.shareList()[2].second) {
                            createPosterOperate(shareInfo.poster_info)
                        } else {
                            //保存海报
                            shareDiaolog?.getShareLayoutCapture(ShareLayoutCaptureCallback(this))
                            dialog.dismiss()
                        }
                    }
                }
            }
        }

    }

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
            when (pos) {
                0 -> share(shareInfo, bitmap, true,onlyShareImg)
                1 -> share(shareInfo, bitmap, false,onlyShareImg)
            }
        }
    }

    private fun createPosterOperate(posterInfo: PosterInfo) {
        val size = shareDiaolog?.shareList()?.size ?: 0
        if (size > 2) {
            shareDiaolog?.shareList()?.removeAt(2)
        }
        shareDiaolog?.addShareItem(Pair(R.mipmap.ico_share_save_img, "下载"))?.refreshList()
        shareDiaolog?.setShareLayout(getPosterLayout(posterInfo))
    }

}
