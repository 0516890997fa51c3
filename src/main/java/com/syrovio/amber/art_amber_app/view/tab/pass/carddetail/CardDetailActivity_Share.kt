/*
 * Builds and shows the share dialog for the card currently shown in CardDetailActivity's pager.
 * showShareDialog reads the cover URL of the current page and opens an AmberShareDialog through
 * XPopup. It then gives the dialog the item list from getShareItems and the link, title and image
 * content from getWxShareInfoContent. Next it inflates a poster layout filled from the album info
 * and asks LogicRouter asynchronously for a QR code bitmap. The poster reaches the dialog only
 * when that callback runs on the main thread.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.DialogSharePosterForPassDetailBinding
import com.elrevex.player.entity.AlbumInfoEntity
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
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadImage

/**
 * Packs the same title, description, link, mini program path and compressed cover into two WeChat
 * entries that differ only in their first argument. A Weibo text with the cover, the share link
 * and a resource-string title complete the result. A missing album name or nickname shows as "-".
 */
private fun CardDetailActivity.getWxShareInfoContent(
    albumInfo: AlbumInfoEntity,
    coverImg: String,
    isLive: Boolean,
    specialLoopNumberId: String
): AmberShareDialogEntity {

    val specialBaseUrl = Constants.cardDetailShareBaseUrl
    var shareUrl = "$specialBaseUrl#/pass_activity?specialId=${albumInfo.specialId}&share_url_user_uuid=${getUserLoginInfo()?.id}&appname=collector&from=share"
    var path = "/page/passActivity/passActivity?specialId=${albumInfo.specialId}&share_url_user_uuid=${getUserLoginInfo()?.id}&appname=collector&from=share"
    var miniAppId = "gh_placeholder"
    // Live mode replaces all three values: the link takes the b?l= form keyed by
    // specialLoopNumberId, and the mini program path and id change too. Otherwise
    // specialLoopNumberId is not used.
    if (isLive) {
        shareUrl = "${specialBaseUrl}b?l=$specialLoopNumberId&specialId=${albumInfo.specialId}&share_url_user_uuid=${getUserLoginInfo()?.id}&appname=collector&from=share"
        path = "page/blind_index/index?loopNumberId=$specialLoopNumberId"
        miniAppId = "gh_placeholder_live"
    }
    return AmberShareDialogEntity(
        AmberShareForWeChatFriends(
            2,
            shareTitle = "${albumInfo.name ?: "-"}" + "-" + "${albumInfo.userInfo?.nickname ?: "-"}",
            shareDes = "来自" + "${albumInfo.userInfo?.nickname ?: "-"}" + "数字音乐专辑",
            shareLink = shareUrl,
            shareImageUrl = coverImg.addUrlZipParams(),
            miniProgramPath = path,
            miniProgramOriginID = miniAppId
        ),
        AmberShareForWeChatFriends(
            0,
            shareTitle = "${albumInfo.name ?: "-"}" + "-" + "${albumInfo.userInfo?.nickname ?: "-"}",
            shareDes = "来自" + "${albumInfo.userInfo?.nickname ?: "-"}" + "数字音乐专辑",
            shareLink = shareUrl,
            shareImageUrl = coverImg.addUrlZipParams(),
            miniProgramPath = path,
            miniProgramOriginID = miniAppId
        ),
        AmberShareForWeibo(
            "分享音乐PASS卡" + "${albumInfo.name ?: "-"}" + "来自：" + "${albumInfo.userInfo?.nickname ?: "-"}" + "的数字音乐专辑，想试听Ta的专辑？戳",
            arrayListOf(
                coverImg.addUrlZipParams()
            )
        ),
        shareUrl,
        getResourceString(BaseApplication.getInstance().applicationContext, R.string.card_detail_share_dialog_title)
    )

}

@SuppressLint("SetTextI18n")
fun CardDetailActivity.showShareDialog(albumInfo: AlbumInfoEntity, isLive: Boolean = false, specialLoopNumberId: String = "") {
    val currPosition = mBinding.cardViewPager.currentItem
    // Returns without showing anything when the pager index has no entry in dataList, e.g. index 3
    // with a 3-item list. The next line likewise returns when that entry has no front cover URL.
    if (dataList.size <= currPosition) return
    val coverUrl = dataList[currPosition].frontCoverUrl ?: return
    val shareDialog = AmberShareDialog(this@showShareDialog)
    XPopup.Builder(this@showShareDialog)
        .moveUpToKeyboard(false)
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(true)
        .asCustom(shareDialog).show()
    // Items and link content are set after show() has been called on the popup; the poster layout
    // is supplied later, from the QR callback.
    shareDialog.setShareItems(getShareItems(), getWxShareInfoContent(albumInfo, coverUrl, isLive, specialLoopNumberId)) //设置分享内容
    val shareBinding = DialogSharePosterForPassDetailBinding.inflate(layoutInflater).apply {
        posterBgImg.loadImage(
            coverUrl.addUrlZipParams256(),
            placeholder = 0,
            cornerRadius = 30
        )
        posterBgShadow.alpha = 0.3f
        // The sub-card image loads the plain compressed URL through Glide, while the background
        // above uses the 256 variant with rounded corners.
        Glide.with(BaseApplication.getInstance()).load(coverUrl.addUrlZipParams())
            .into(posterImgSubCard)
        cardUserName.text = "${albumInfo.name ?: "-"}"
        cardUserDes.text = "${albumInfo.userInfo?.nickname ?: "-"}"
        qrCodeDes.text = getResourceString(BaseApplication.getInstance().applicationContext, R.string.card_detail_share_dialog_qrcode_des)
    }

    val baseUrl = Constants.cardDetailShareBaseUrl

    // Uses the same two URL patterns as the share link in getWxShareInfoContent, so for a given
    // base URL, album and user, the QR code encodes the same text as the shared link.
    var qrContent = "$baseUrl#/pass_activity?specialId=${albumInfo.specialId}&share_url_user_uuid=${getUserLoginInfo()?.id}&appname=collector&from=share"
    if (isLive) {
        qrContent = "${baseUrl}b?l=$specialLoopNumberId&specialId=${albumInfo.specialId}&share_url_user_uuid=${getUserLoginInfo()?.id}&appname=collector&from=share"
    }
    LogicRouter.asynExecute(
        "二维码-创建一张好看的二维码呢",
        mapOf(
            "content" to qrContent
        )
    ) {
        // The result is re-posted to the main looper because it updates views. setPosterLayout
        // runs whether or not generation succeeded, so a failed request still yields a poster,
        // only without a QR image.
        Handler(Looper.getMainLooper()).post {
            if (it.isSuccess) {
                try {
                    // A failed cast of data to Bitmap is caught and printed, which leaves the QR
                    // view empty.
                    val qrBitmap = it.data as Bitmap
                    shareBinding.qrCodeView.setImageBitmap(qrBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            shareDialog.setPosterLayout(shareBinding.root)
        }
    }

}

/**
 * Item ids passed to setShareItems, in this fixed order.
 */
private fun CardDetailActivity.getShareItems(): ArrayList<Int> {
    val shareItems = arrayListOf<Int>()
    shareItems.add(0)
    shareItems.add(4)
    shareItems.add(3)
    return shareItems
}
