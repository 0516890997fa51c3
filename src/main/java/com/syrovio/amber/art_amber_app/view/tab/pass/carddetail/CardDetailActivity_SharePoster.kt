/*
 * Extension functions on CardDetailActivity that open a share dialog for the card shown in the
 * view pager and build a poster image for it. showSharePosterDialog is the entry point: it shows
 * the dialog, passes it share items and WeChat/Weibo content from getWxSharePosterInfoContent,
 * then fills an inflated poster layout in which most fields are set twice, once on the display
 * views and once on the save views. A QR code for the share URL is made asynchronously through
 * LogicRouter, and the poster is handed to the dialog only when that callback runs on the main
 * thread.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper

import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.databinding.AppPosterLayoutForCardDetailBinding
import com.bumptech.glide.Glide
import com.elrevex.player.entity.AlbumInfoEntity
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.revesion.AmberShareDialog
import com.valmelio.businessmudule.entity.AmberShareDialogEntity
import com.valmelio.businessmudule.entity.AmberShareForWeChatFriends
import com.valmelio.businessmudule.entity.AmberShareForWeibo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParams256

import kotlin.collections.arrayListOf
import kotlin.collections.mapOf
import kotlin.to

private fun CardDetailActivity.getSharePosterItems():ArrayList<Int>{
    // A new list of share item codes is built on each call and passed unchanged to setShareItems.
    val list = ArrayList<Int>()
    list.add(0)
    list.add(1)
    list.add(5)

    return list
}

private fun CardDetailActivity.getWxSharePosterInfoContent(
    albumInfo:AlbumInfoEntity,
    coverImg:String,
    isLive:Boolean,
    specialLoopNumberId:String,
):AmberShareDialogEntity{
    // The non-live defaults are a web URL and a mini program path, both carrying the specialId and
    // the logged-in user's id.
    var url_ = Constants.cardDetailShareBaseUrl+"#/pass_activity?specialId="+albumInfo.specialId+"&share_url_user_uuid="+getUserLoginInfo()?.id+"&appname=collector&from=share"

    var miniPath = "/page/passActivity/passActivity?specialId="+albumInfo.specialId+"&share_url_user_uuid="+getUserLoginInfo()?.id+"&appname=collector&from=share"

    var miniId = "MINI_PROGRAM_ID"

    // In the live case the URL, the mini path and the mini id are all replaced, and the path uses
    // specialLoopNumberId.
    if(isLive){
        //如果是直播，需要配置成直播的路径
        url_ = Constants.cardDetailShareBaseUrl + "b?l="+specialLoopNumberId+"&specialId="+albumInfo.specialId+"&share_url_user_uuid="+getUserLoginInfo()?.id+"&appname=collector&from=share"
        miniPath = "page/blind_index/index?loopNumberId="+specialLoopNumberId
        miniId = "LIVE_MINI_PROGRAM_ID"
    }

    // Each missing field falls back to "-". For example, a null album name with nickname "A" gives
    // "-" + "-" + "A" = "--A".
    val title_wx = (albumInfo.name?:"-")+"-"+(albumInfo.userInfo?.nickname?:"-")
    val desc = "来自"+(albumInfo.userInfo?.nickname?:"-")+"数字音乐专辑"
    val title_wb = "分享音乐PASS卡"+ (albumInfo.name?:"-")+"来自："+(albumInfo.userInfo?.nickname?:"-")+"的数字音乐专辑，想试听Ta的专辑？戳"
    // The two WeChat entries share the same title, text, URL, image and mini path and differ only
    // in their first argument (2 and 0). Weibo gets its own title and a one-image list.
    return AmberShareDialogEntity(
        AmberShareForWeChatFriends(
            2,
            title_wx,
            desc,
            url_,
            coverImg.addUrlZipParams(),
            miniPath,
            false,
            miniId
        ),
        AmberShareForWeChatFriends(
            0,
            title_wx,
            desc,
            url_,
            coverImg.addUrlZipParams(),
            miniPath,
            false,
            miniId
        ),
        AmberShareForWeibo(title_wb, arrayListOf(coverImg.addUrlZipParams())),
        url_, BaseApplication.instance.applicationContext.getResourceString(R.string.card_detail_share_dialog_title)
    )
}

fun CardDetailActivity.showSharePosterDialog(
    albumInfo:AlbumInfoEntity,
    isLive:Boolean=false,
    specialLoopNumberId:String=""
){
    var currentItem = mBinding.cardViewPager.currentItem
    // Returns without showing anything if the pager index is past the end of dataList.
    if(dataList.size<=currentItem){
        return
    }

    val cardEntity = dataList[currentItem] as ItemBatchCardInfoEntity
    // A card with no front cover also returns before the dialog is created.
    val cardCoverUrl = cardEntity.frontCoverUrl?:return

    val shareDialog = AmberShareDialog(this)
    val dialogBuilder = XPopup.Builder(this).moveUpToKeyboard(false).navigationBarColor(Color.WHITE).isLightNavigationBar(true)
    // The dialog is shown first, and its share items and poster are set on it afterwards.
    dialogBuilder.asCustom(shareDialog).show()
    shareDialog.setShareItems(getSharePosterItems(), this.getWxSharePosterInfoContent(
        albumInfo,
        cardCoverUrl,
        isLive,
        specialLoopNumberId
    ))
    //--------------构造海报View--------------
    val posterLayout =  AppPosterLayoutForCardDetailBinding.inflate(layoutInflater)
    // The backgrounds load the addUrlZipParams256 form of the cover, while the center card below
    // loads the addUrlZipParams form.
    posterLayout.posterBgImg.loadImage(cardCoverUrl.addUrlZipParams256(), placeholder = 0, cornerRadius = 30)
    posterLayout.savePosterBgImg.loadImage(cardCoverUrl.addUrlZipParams256(), placeholder = 0, cornerRadius = 30)
    posterLayout.posterBgShadow.alpha=0.36f
    posterLayout.savePosterBgShadow.alpha=0.36f

    Glide.with(BaseApplication.instance).load(cardCoverUrl.addUrlZipParams()).into(posterLayout.centerCardImg)
    Glide.with(BaseApplication.instance).load(cardCoverUrl.addUrlZipParams()).into(posterLayout.saveCenterCardImg)

    Glide.with(BaseApplication.instance).load(getUserLoginInfo()?.avatarurl?.addUrlZipParams()).into(posterLayout.userHeadImg)
    Glide.with(BaseApplication.instance).load(getUserLoginInfo()?.avatarurl?.addUrlZipParams()).into(posterLayout.saveUserHeadImg)


    posterLayout.userNickName.text = getUserLoginInfo()?.nickname?:"-"
    posterLayout.saveUserNickName.text = getUserLoginInfo()?.nickname?:"-"

    // A null cardNo is passed as "0". If ValueOf.toInt throws, the raw cardNo is shown, or "-" if
    // it is null.
    val viewCardNo = try{
        ValueOf.toInt(cardEntity.cardNo?:"0").toString()
    }catch (e:Exception){
        cardEntity.cardNo?:"-"
    }
    posterLayout.tvCardNo.text = "No."+viewCardNo
    posterLayout.saveTvCardNo.text = "No."+viewCardNo

    posterLayout.tvPassName.text = albumInfo.name?:"-"
    posterLayout.saveTvPassName.text = albumInfo.name?:"-"

    // The capture listener supplies saveLayout rather than the root view that is set as the
    // poster.
    shareDialog.registerViewLayoutCaptureListener {
        posterLayout.saveLayout
    }

    // This rebuilds the same URL as getWxSharePosterInfoContent, so both must change together for
    // the QR code to match the shared link.
    var shareUrl = Constants.cardDetailShareBaseUrl+"#/pass_activity?specialId="+albumInfo.specialId+"&share_url_user_uuid="+getUserLoginInfo()?.id+"&appname=collector&from=share"
    if(isLive){
        shareUrl = Constants.cardDetailShareBaseUrl + "b?l="+specialLoopNumberId+"&specialId="+albumInfo.specialId+"&share_url_user_uuid="+getUserLoginInfo()?.id+"&appname=collector&from=share"
    }

    LogicRouter.asynExecute(
        "二维码-创建一张好看的二维码呢",
        mapOf<String, Any>(
            "content" to shareUrl
        )){
        // The result is posted to the main looper because the callback touches views.
        Handler(Looper.getMainLooper()).post {
            if(it.isSuccess){
                try {
                    // If the data is not a Bitmap, the exception is caught and the QR view is left
                    // unset.
                    val bitmap = it.data as Bitmap
                    posterLayout.qrCodeImg.setImageBitmap(bitmap)
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }
            }
            // This runs whether or not the QR code was made, so the poster always reaches the
            // dialog once the callback fires.
            shareDialog.setPosterLayout(posterLayout.root).justSharePosterImg()
        }
    }
}
