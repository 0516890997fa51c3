package com.elrevex.oldprojectmodule.web

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeBuyPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeInviteSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.dialog.share.onEditPosterTextListener
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.addUrlZipParams
import org.json.JSONObject

class WebFragment : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {

fun shareImgToWeChat(
    wechatShareInfo: JSONObject,
    weiboShareInfo: JSONObject,
    shareToDynamic: Boolean,
    shareToRecommend: Boolean,
    shareToWeibo: Boolean,
    retweetId: String? = null,
    sharePosterImage: Boolean,
    posterImage: JSONObject? = null,
    copyLink: Boolean,
    copyLinkUrl: String?
) {
    val dialog = CommonShareDialog(requireActivity(), 5)
    dialog.isAutoDismiss(true)
    // Clearing and refreshing before adding items keeps the sheet to exactly the items added
    // below, in the order they are added.
    dialog.shareList().clear()
    dialog.refreshList()
    dialog.setShareLayout(null)
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .dismissOnTouchOutside(true)
        .asCustom(dialog)
        .show()
    // -1: share item without an icon resource
    if (shareToDynamic) dialog.addShareItem(Pair(-1, "我的主页"))
    dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
    dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
    if (shareToRecommend) dialog.addShareItem(Pair(-1, "我的推荐"))
    if (shareToWeibo) dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
    dialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
    if (copyLink) dialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
    val shareImgBinding = MineSharePassDetailBinding.inflate(layoutInflater)
    // Despite its name this holds the "passCover" image URL, which is loaded into ivCover below,
    // not shown as text.
    val txtTitle = posterImage?.optString("passCover") ?: ""
    val txtName = posterImage?.optString("passName") ?: ""
    val txtDes = posterImage?.optString("passMessage") ?: ""
    val avatar = posterImage?.optString("avatar") ?: ""
    val nickname = posterImage?.optString("nickname") ?: ""
    // This is a var because the editor callback replaces it, so reopening the editor starts from
    // the last edited text rather than the original title.
    var txtContent = wechatShareInfo.optString("title")
    // The result is Boolean? when posterImage is null, so comparing with true treats a missing
    // poster as not marketing.
    val isMarketing = posterImage?.optBoolean("isMarketing", false) == true
    val marketingImg = posterImage?.optString("marketingImg", "") ?: ""
    // The marketing image replaces the pass card only when the flag is set and the URL is
    // non-empty. For example, isMarketing=true with marketingImg="" still shows the standard card
    // and background.
    if (isMarketing && !TextUtils.isEmpty(marketingImg)) {
        shareImgBinding.passCardContent.visibility = View.GONE
        shareImgBinding.imgMarketing.visibility = View.VISIBLE
        Glide.with(requireContext())
            .load(marketingImg)
            .into(shareImgBinding.imgMarketing)
        shareImgBinding.imgBg.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_share_img_marketing)
    } else {
        shareImgBinding.passCardContent.visibility = View.VISIBLE
        shareImgBinding.imgMarketing.visibility = View.GONE
        shareImgBinding.imgBg.setImageResource(com.valmelio.resourcelib.R.mipmap.ic_share_pass_detail_bg)
    }
    // A null posterImage disables editing, which hides the edit button and removes the dashed
    // border.
    val shareTitleEditor = posterImage?.optBoolean("editShareTitle", false) ?: false
    if (shareTitleEditor) {
        shareImgBinding.btnClickEdit.visibility = View.VISIBLE
        shareImgBinding.tvShareContent.background =
            ContextCompat.getDrawable(requireContext(), com.valmelio.resourcelib.R.drawable.bg_text_dash)
    } else {
        shareImgBinding.btnClickEdit.visibility = View.GONE
        shareImgBinding.tvShareContent.background = null
    }
    shareImgBinding.tvName.text = txtName
    Glide.with(requireContext())
        .load(addUrlZipParams(txtTitle))
        .into(shareImgBinding.ivCover)
    shareImgBinding.tvAuthorName.text = nickname
    shareImgBinding.tvProfile.text = txtDes
    shareImgBinding.tvShareContent.text = txtContent
    // If "passName" is missing, this reads "扫二维码\n打开" with nothing after it.
    shareImgBinding.tvQr.text = "扫二维码\n打开$txtName"
    shareImgBinding.btnClickEdit.setOnClickListener {
        onEditPosterTextListener(
            requireActivity(),
            txtContent,
            36
        ) { txt ->
            txtContent = txt
            // The view is updated together with txtContent, so the poster shows the edited text
            // even though txtContent is not passed to the click listener.
            shareImgBinding.tvShareContent.text = txt
        }
    }
    Glide.with(requireContext())
        .load(addUrlZipParams(avatar))
        .into(shareImgBinding.ivAvatar)
    // The QR bitmap arrives through LiveData tied to this fragment's lifecycle, so the poster's QR
    // image stays blank until a value is emitted.
    getViewModelForWebView().createQrImgCodeObs().observe(this) {
        shareImgBinding.ivQrImg.setImageBitmap(it)
    }
    // This is set after every field is bound, replacing the null layout set before the dialog was
    // shown.
    dialog.setShareLayout(shareImgBinding.root)
    dialog.registerItemClickListener(
        ShareImgToWeChatItemClickListener(
            dialog,
            retweetId,
            wechatShareInfo,
            shareImgBinding,
            this,
            copyLinkUrl
        )
    )
}


/**
 * This poster binds only the QR code and carries no per-pass or per-user fields.
 */
fun typeInvitePosterShare(
    wechatShareInfo: JSONObject,
    weiboShareInfo: JSONObject,
    shareToDynamic: Boolean,
    shareToRecommend: Boolean,
    shareToWeibo: Boolean,
    retweetId: String? = null,
    sharePosterImage: Boolean,
    posterImage: JSONObject? = null
) {
    val dialog = CommonShareDialog(requireActivity(), 5)
    dialog.isAutoDismiss(true)
    dialog.shareList().clear()
    dialog.refreshList()
    dialog.setShareLayout(null)
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .dismissOnTouchOutside(true)
        .asCustom(dialog)
        .show()
    if (shareToDynamic) dialog.addShareItem(Pair(-1, "我的主页"))
    dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
    dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
    if (shareToRecommend) dialog.addShareItem(Pair(-1, "我的推荐"))
    if (shareToWeibo) dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
    dialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
    val shareImgBinding = DialogTypeInviteSharePosterBinding.inflate(layoutInflater)
    getViewModelForWebView().createQrImgCodeObs()
        .observe(this) {
            shareImgBinding.ivQrImg.setImageBitmap(it)
        }
    dialog.setShareLayout(shareImgBinding.root)
    dialog.registerItemClickListener(
        TypeInvitePosterShareItemClickListener(
            dialog,
            retweetId,
            wechatShareInfo,
            this
        )
    )
}

fun typeBuyPassPosterShare(
    wechatShareInfo: JSONObject,
    weiboShareInfo: JSONObject,
    shareToDynamic: Boolean,
    shareToRecommend: Boolean,
    shareToWeibo: Boolean,
    retweetId: String? = null,
    sharePosterImage: Boolean,
    posterImage: JSONObject? = null
) {
    val dialog = CommonShareDialog(requireActivity(), 5)
    dialog.isAutoDismiss(true)
    dialog.shareList().clear()
    dialog.refreshList()
    dialog.setShareLayout(null)
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .dismissOnTouchOutside(true)
        .asCustom(dialog)
        .show()
    if (shareToDynamic) dialog.addShareItem(Pair(-1, "我的主页"))
    dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
    dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
    if (shareToRecommend) dialog.addShareItem(Pair(-1, "我的推荐"))
    if (shareToWeibo) dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
    dialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
    val shareImgBinding = DialogTypeBuyPassSharePosterBinding.inflate(layoutInflater)

    // Every text field falls back to "-" both when the key is absent and when posterImage is null.
    Glide.with(requireContext()).load(posterImage?.optString("passCover", "-") ?: "-").into(shareImgBinding.passImgView)
    shareImgBinding.tvSpecialName.text = posterImage?.optString("passName", "-") ?: "-"
    shareImgBinding.tvSpecialDes.text = posterImage?.optString("passMessage", "-") ?: "-"
    val nickName = posterImage?.optString("nickname", "-") ?: "-"
    shareImgBinding.tvOwnerName.text = nickName
    shareImgBinding.cardTvOwner.text = nickName
    // Unlike the other fields, avatar has no "-" fallback, so a null posterImage passes null to
    // Glide.
    Glide.with(requireContext()).load(posterImage?.optString("avatar")).into(shareImgBinding.ownerHeadImg)
    shareImgBinding.tvBuyPassTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"
    shareImgBinding.tvPassCardNum.text = posterImage?.optString("passNumber", "-") ?: "-"
    // With no "passKey", this shows "PASS KEY:-".
    shareImgBinding.tvPassKey.text = "PASS KEY:" + (posterImage?.optString("passKey", "-") ?: "-")
    getViewModelForWebView().createQrImgCodeObs()
        .observe(this) {
            shareImgBinding.ivQrImg.setImageBitmap(it)
        }
    dialog.setShareLayout(shareImgBinding.root)
    dialog.registerItemClickListener(
        TypeBuyPassPosterShareItemClickListener(
            dialog,
            retweetId,
            wechatShareInfo,
            this
        )
    )
}

}
