package com.elrevex.oldprojectmodule.web

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.databinding.DialogSharePacketBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeFcPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeLivePassSharePosterBinding
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import java.util.ArrayList
import org.json.JSONObject

class WebFragment : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {

    /**
     * Holds the row last tapped in the address dialog. It stays null until
     * itemAddressClickListener() runs and is not cleared when the dialog closes.
     */
    private var addressInfo: ItemAddressInfo? = null
    private var addressDialog: ShippingAddressDialog? = null

    /**
     * Shows the share dialog with a preview of the FC pass poster.
     */
    internal fun typeFCPosterShare(
        wechatShareInfo: JSONObject?,
        weiboShareInfo: JSONObject?,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String?,
        sharePosterImage: Boolean,
        posterImage: JSONObject?
    ) {
        // The same sequence (clear, refresh, null layout, show, add items, reset adapter, attach
        // poster) repeats in all three poster methods. Items are added after show() and only
        // become visible once resetAdapter() runs.
        val shareDialog = CommonShareDialog(requireActivity(), 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(
            null
        )
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(requireContext(), R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //设置分享的内容
        if (shareToDynamic) {
            // -1 marks an entry with no icon resource. The same marker is used for "我的推荐".
            shareDialog.addShareItem(
                Pair(
                    -1,
                    "我的主页"
                )
            )
        }
        shareDialog.addShareItem(
            Pair(
                R.mipmap.wechat_login_ico,
                "微信"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_wechat_friends,
                "朋友圈"
            )
        )
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -1,
                "我的推荐"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "微博"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ic_share_download,
                "保存本地"
            )
        )
        // Must follow the last addShareItem() so the adapter shows the full list.
        shareDialog.resetAdapter()

        val posterView = DialogTypeFcPassSharePosterBinding.inflate(
            layoutInflater
        )
        // "-" is used when posterImage is null or the key is absent. In that case
        // addUrlZipParams() is skipped only when posterImage itself is null.
        posterView.posterBgImg.loadImage(
            posterImage?.optString(
                "cardBackground",
                "-"
            )
                ?.addUrlZipParams() ?: "-",
            radius = 30
        )
        // With no posterImage, or no numeric "cardBackgroundShadowAlpha", the shadow is fully
        // transparent (0.0).
        var alpha =
            if (posterImage != null) posterImage.optDouble("cardBackgroundShadowAlpha", 0.0) else 0.0
        // Clamps into the 0..1 range a View alpha takes. For example, 1.4 becomes 1.0 and -0.2
        // becomes 0.0.
        if (alpha < 0) {
            alpha = 0.0
        }
        if (alpha > 1) {
            alpha = 1.0
        }
        posterView.posterBgShadow.alpha = alpha.toFloat()
        Glide.with(requireContext())
            .load(posterImage?.optString("passCover", "-")?.addUrlZipParams() ?: "-")
            .into(posterView.posterImgSubCard)
        posterView.cardUserName.text = posterImage?.optString("passName", "-") ?: "-"
        posterView.cardUserDes.text = posterImage?.optString("passMessage", "-") ?: "-"
        // Defaults to an empty string instead of "-", so the QR caption stays blank when absent.
        posterView.qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        // The QR bitmap is applied whenever the view model emits, for as long as this fragment's
        // lifecycle is active. Every call to this method registers another observer.
        getViewModelForWebView().createQrImgCodeObs().observe(this) {
            posterView.qrImg.setImageBitmap(it)
        }
        shareDialog.setShareLayout(posterView.root)
        // Only labels containing "微信" match, so the "朋友圈" item is skipped. The listener writes
        // "resourceId" into the caller's own wechatShareInfo object, and repeated taps overwrite
        // the same key. A null label throws on item.second!!.
        shareDialog.registerItemClickListener { item ->
            if (item.second!!.contains("微信")) {
                val mInfo = wechatShareInfo
                if (mInfo != null) {
                    if (!TextUtils.isEmpty(retweetId))
                        mInfo.put("resourceId", retweetId)
                }
            }
        }
    }


    /**
     * Shows the share dialog with a preview of the red packet poster.
     */

    internal fun typeSharePacketPosterShare(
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
        val shareDialog = CommonShareDialog(requireActivity(), 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(
            null
        )
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //设置分享的内容
        if (shareToDynamic) {
            shareDialog.addShareItem(
                Pair(
                    -1,
                    "我的主页"
                )
            )
        }
        shareDialog.addShareItem(
            Pair(
                R.mipmap.wechat_login_ico,
                "微信"
            )
        )
        // shareToFriend defaults to true, so callers that omit it still get the Moments item. It
        // is the only method here where that item is optional.
        if (shareToFriend) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_wechat_friends,
                "朋友圈"
            )
        )
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -1,
                "我的推荐"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "微博"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ic_share_download,
                "保存本地"
            )
        )
        shareDialog.resetAdapter()

        val posterView = DialogSharePacketBinding.inflate(
            layoutInflater
        )
        // The packet cover is loaded without addUrlZipParams() and defaults to "" rather than "-".
        Glide.with(requireContext())
            .load(posterImage?.optString("packetCover", "") ?: "")
            .into(posterView.ivCover)

        getViewModelForWebView().createQrImgCodeObs().observe(this) {
            posterView.qrCode.setImageBitmap(it)
        }
        shareDialog.setShareLayout(posterView.root)
        shareDialog.registerItemClickListener { item ->
            if (item.second!!.contains("微信")) {
                val mInfo = wechatShareInfo
                if (mInfo != null) {
                    if (!TextUtils.isEmpty(retweetId))
                        mInfo.put("resourceId", retweetId)
                }
            }
        }
    }

    /**
     * Shows the share dialog with a preview of the live room pass poster.
     */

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
        val shareDialog = CommonShareDialog(requireActivity(), 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(
            null
        )
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .shadowBgColor(ContextCompat.getColor(requireContext(), R.color.color_2B2B2B))
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //设置分享的内容
        if (shareToDynamic) {
            shareDialog.addShareItem(
                Pair(
                    -1,
                    "我的主页"
                )
            )
        }
        shareDialog.addShareItem(
            Pair(
                R.mipmap.wechat_login_ico,
                "微信"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_wechat_friends,
                "朋友圈"
            )
        )
        if (shareToRecommend) shareDialog.addShareItem(
            Pair(
                -1,
                "我的推荐"
            )
        )
        if (shareToWeibo) shareDialog.addShareItem(
            Pair(
                R.mipmap.ico_share_to_weibo,
                "微博"
            )
        )
        shareDialog.addShareItem(
            Pair(
                R.mipmap.ic_share_download,
                "保存本地"
            )
        )
        shareDialog.resetAdapter()

        val posterView = DialogTypeLivePassSharePosterBinding.inflate(
            layoutInflater
        )
        posterView.posterBgImg.loadImage(
            posterImage?.optString(
                "cardBackground",
                "-"
            )
                ?.addUrlZipParams() ?: "-",
            radius = 30
        )
        // Same 0..1 clamp as the FC poster. For example, 2.0 becomes 1.0.
        var alpha =
            if (posterImage != null) posterImage.optDouble(
                "cardBackgroundShadowAlpha",
                0.0
            ) else 0.0
        if (alpha < 0) {
            alpha = 0.0
        }
        if (alpha > 1) {
            alpha = 1.0
        }
        posterView.posterBgShadow.alpha = alpha.toFloat()
        // Unlike the avatar below, the pass cover and seal background are loaded without
        // addUrlZipParams().
        Glide.with(requireContext())
            .load(posterImage?.optString("passCover", "-") ?: "-")
            .into(posterView.posterImgSubCard)
        Glide.with(requireContext())
            .load(posterImage?.optString("sealBackground", "-") ?: "-")
            .into(posterView.sealImg)
        Glide.with(requireContext())
            .load(posterImage?.optString("avatar", "-")?.addUrlZipParams() ?: "-")
            .error(R.mipmap.ic_default_head_img)
            .into(posterView.sealUserAvatar)
        posterView.sealUserName.text = posterImage?.optString("nickname", "-") ?: "-"
        posterView.tvSealTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"

        // This half of the card shows the logged-in user, not the posterImage owner. A missing
        // login passes null, and R.mipmap.ic_default_head_img is set as the error image.
        Glide.with(requireContext())
            .load(getUserLoginInfo()?.avatarurl?.addUrlZipParams())
            .error(R.mipmap.ic_default_head_img)
            .into(posterView.cardUserAvatar)
        posterView.cardUserName.text = getUserLoginInfo()?.nickname ?: "-"
        posterView.cardUserDes.text = posterImage?.optString("musicianDes", "-") ?: "-"
        posterView.qrCodeDes.text = posterImage?.optString("qrCodeDes", "") ?: ""
        getViewModelForWebView().createQrImgCodeObs().observe(this) {
            posterView.qrImg.setImageBitmap(it)
        }
        shareDialog.setShareLayout(posterView.root)
        shareDialog.registerItemClickListener { item ->
            if (item.second!!.contains("微信")) {
                val mInfo = wechatShareInfo
                if (mInfo != null) {
                    if (!TextUtils.isEmpty(retweetId))
                        mInfo.put("resourceId", retweetId)
                }
            }
        }
    }

    // Requests the shipping address list of the logged-in user
    private fun itemServiceClickListener() {
        // Without a login, empty id and token strings are sent rather than skipping the request.
        getViewModelForWebView().getAddressList(
            getUserLoginInfo()?.id ?: "",
            getUserLoginInfo()?.tokens?.access_token ?: ""
        )
    }

    private fun showShippingAddressDialog(dataList: ArrayList<ItemAddressInfo>?) {
        // The dialog and its three callbacks are created once and reused on later calls, so
        // listeners are never registered twice.
        if (addressDialog == null) {
            addressDialog = ShippingAddressDialog(requireActivity())
            addressDialog?.registerListener(
                {
                    addAddressClickListener()
                },
                {
                    itemAddressClickListener(it)
                },
                {
                    exchangeOperateListener()
                }
            )
        }
        XPopup.Builder(requireActivity())
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .enableDrag(false)
            .asCustom(addressDialog)
            .show()
        // The button text and data are applied after show(), to the reused instance.
        addressDialog?.sureBtnText("确认")

        // A null dataList is passed through unchanged.
        addressDialog?.setData(
            dataList
        )
    }




    /**
     * Closes the picker before opening the add-address dialog so the two popups don't stack.
     */
    internal fun addAddressClickListener() {
        addressDialog?.dismiss()
        showAddAddressDialog()
    }

    /**
     * pos indexes the first element of addressListObs(). Nothing changes if that value is null,
     * and an out-of-range pos throws.
     */
    internal fun itemAddressClickListener(pos: Int) {
        getViewModelForWebView().addressListObs().value?.first?.let {
            addressInfo = it[pos]
        }
    }

    /**
     * The picker is dismissed first. The chosen address remains in addressInfo for
     * exchangeGoodsOperate().
     */
    internal fun exchangeOperateListener() {
        addressDialog?.dismiss()
        exchangeGoodsOperate()
    }


}
