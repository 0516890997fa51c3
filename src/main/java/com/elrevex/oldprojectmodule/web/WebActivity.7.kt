package com.elrevex.oldprojectmodule.web

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.databinding.DialogSharePacketBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeFcPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeLivePassSharePosterBinding
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import org.json.JSONObject

/**
 * Hosts three poster share flows. They build the same share dialog and differ only in the poster
 * view and the fields they read from posterImage.
 */
class WebActivity : BaseActivity<AppActivityWebBinding>(), PlatformActionListener {

    // fcPass 分享
    fun typeFCPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
    ) {
        // Each call builds a new dialog, so items and listeners from an earlier share never carry
        // over.
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        // Empties the list and refreshes before showing, so the dialog never opens with entries
        // left from its defaults.
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        // The dialog is shown before items are added, so the list must be filled and resetAdapter
        // called afterwards for the items to appear.
        XPopup.Builder(this)
            .navigationBarColor(-0x1)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(applicationContext, R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()

        // Item order on screen follows the order of the calls below: the optional -0x1 entry first
        // and the download entry always last.
        if (shareToDynamic) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u4e3b\u9875"
            )
        )
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "\u5fae\u4fe1"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "\u670b\u53cb\u5708"))
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u63a8\u8350"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "\u5fae\u535a"
            )
        )

        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "\u4fdd\u5b58\u672c\u5730"))
        // Must run after the last addShareItem, or later items stay out of the displayed list.
        shareDialog.resetAdapter()
        //设置分享界面的内容view
        val shareView = DialogTypeFcPassSharePosterBinding.inflate(layoutInflater).apply {
            posterBgImg.loadImage(
                posterImage?.optString("cardBackground", "-")?.addUrlZipParams() ?: "-",
                radius = 30,
            )
            // Clamped to 0.0..1.0 because setAlpha expects that range. For example 1.4 becomes
            // 1.0, -0.2 becomes 0.0, and a null posterImage or a missing key gives 0.0.
            val progress = (posterImage?.optDouble("cardBackgroundShadowAlpha", 0.0)
                ?.let { if (it < 0.0) 0.0 else it } ?: 0.0).let { if (it > 1.0) 1.0 else it }
            posterBgShadow.setAlpha(progress.toFloat())
            Glide.with(applicationContext).load(
                posterImage?.optString("passCover", "-")?.addUrlZipParams() ?: "-"
            ).into(posterImgSubCard)
            cardUserName.text = posterImage?.optString("passName", "-") ?: "-"
            cardUserDes.text = posterImage?.optString("passMessage", "-") ?: "-"
            // The fallback is empty here, unlike the "-" used for the other text fields.
            qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        }
        //获取二维码
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                shareView.qrCodeImg.setImageBitmap(qrBitmap)
            }
        // Replaces the null layout set before showing with the poster, once its fields are bound.
        shareDialog.setShareLayout(shareView.root)
        // The dialog passes the tapped item on. retweetId and wechatShareInfo are captured from
        // this call.
        shareDialog.registerItemClickListener { shareItem ->
            onPosterShareItemClick(shareDialog, shareItem, retweetId, wechatShareInfo)
        }
    }

    // packet 分享
    fun typeSharePacketPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
        shareToFriend: Boolean = true
    ) {
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(-0x1)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()

        if (shareToDynamic) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u4e3b\u9875"
            )
        )
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "\u5fae\u4fe1"))
        // shareToFriend defaults to true, so callers that omit it get the same list as the other
        // two flows.
        if (shareToFriend) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "\u670b\u53cb\u5708"))
        }
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u63a8\u8350"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "\u5fae\u535a"
            )
        )

        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "\u4fdd\u5b58\u672c\u5730"))
        shareDialog.resetAdapter()
        //设置分享界面的内容view
        val shareView = DialogSharePacketBinding.inflate(layoutInflater).apply {
            // There is no addUrlZipParams here, and a missing cover loads an empty string.
            Glide.with(applicationContext)
                .load(posterImage?.optString("packetCover", "") ?: "")
                .into(ivCover)
        }
        //获取二维码
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                shareView.qrCodeImg.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(shareView.root)
        shareDialog.registerItemClickListener { shareItem ->
            onPosterShareItemClick(shareDialog, shareItem, retweetId, wechatShareInfo)
        }
    }


    // livePass 分享
    private fun typeLivePassPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
    ) {
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(-0x1)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(applicationContext, R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()

        if (shareToDynamic) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u4e3b\u9875"
            )
        )
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "\u5fae\u4fe1"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "\u670b\u53cb\u5708"))
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -0x1,
                "\u6211\u7684\u63a8\u8350"
            )
        )

        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "\u5fae\u535a"
            )
        )

        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "\u4fdd\u5b58\u672c\u5730"))
        shareDialog.resetAdapter()
        //设置分享界面的内容view
        val shareView = DialogTypeLivePassSharePosterBinding.inflate(layoutInflater).apply {
            posterBgImg.loadImage(
                posterImage?.optString("cardBackground", "-")?.addUrlZipParams() ?: "-",
                radius = 30,
            )
            val progress = (posterImage?.optDouble("cardBackgroundShadowAlpha", 0.0)
                ?.let { if (it < 0.0) 0.0 else it } ?: 0.0).let { if (it > 1.0) 1.0 else it }
            posterBgShadow.setAlpha(progress.toFloat())
            // passCover and sealBackground are loaded without addUrlZipParams, unlike the same
            // keys in typeFCPosterShare.
            Glide.with(applicationContext).load(
                posterImage?.optString("passCover", "-") ?: "-"
            ).into(posterImgSubCard)
            Glide.with(applicationContext).load(
                posterImage?.optString("sealBackground", "-") ?: "-"
            ).into(sealImg)
            // The seal shows the avatar and nickname from posterImage. The card below shows the
            // logged-in user instead.
            Glide.with(applicationContext).load(
                posterImage?.optString("avatar", "-")?.addUrlZipParams() ?: "-"
            )
                .error(R.mipmap.ic_default_head_img).into(sealUserAvatar)
            sealUserName.text = posterImage?.optString("nickname", "-") ?: "-"
            tvSealTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"

            // If there is no login info, the model is null. Failed loads show the default head
            // image, and the name falls back to "-".
            Glide.with(applicationContext).load(getUserLoginInfo()?.avatarurl?.addUrlZipParams())
                .error(R.mipmap.ic_default_head_img).into(cardUserAvatar)
            cardUserName.text = getUserLoginInfo()?.nickname ?: "-"
            cardUserDes.text = posterImage?.optString("musicianDes", "-") ?: "-"
            qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        }
        //获取二维码
        viewModelForWebView.createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                shareView.qrCodeImg.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(shareView.root)
        shareDialog.registerItemClickListener { shareItem ->
            onPosterShareItemClick(shareDialog, shareItem, retweetId, wechatShareInfo)
        }
    }

}
