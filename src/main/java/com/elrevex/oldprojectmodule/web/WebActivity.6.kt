package com.elrevex.oldprojectmodule.web

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeBuyPassSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.DialogTypeInviteSharePosterBinding
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.dialog.share.onEditPosterTextListener
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.addUrlZipParams
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebActivity: BaseActivity<AppActivityWebBinding>(), PlatformActionListener {

    /**
     * pass海报分享
     */
    private fun shareImgToWeChat(wechatShareInfo: JSONObject, weiboShareInfo: JSONObject,
                                 shareToDynamic: Boolean, shareToRecommend: Boolean,
                                 shareToWeibo: Boolean, retweetId: String? = null,
                                 sharePosterImage: Boolean, posterImage: JSONObject? = null, copyLink: Boolean, copyLinkUrl: String?) {
        val shareDialog = CommonShareDialog(this@WebActivity, 5)
        shareDialog.isAutoDismiss(true)
        // The dialog starts with no items and no poster layout. Items and the layout are supplied
        // after show().
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@WebActivity)
            .navigationBarColor(0xffffffff.toInt())
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //添加自定义项
        if (shareToDynamic) {
            // The order of addShareItem calls is the order the items are listed in. The entries
            // with -1 pass no mipmap resource id.
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        if (shareToRecommend) {
            shareDialog.addShareItem(Pair(-1, "我的推荐"))
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
        // The copy-link branch in the click listener is reachable only when this item is added.
        if (copyLink) {
            shareDialog.addShareItem(Pair(R.mipmap.ic_share_item_copy_link, "复制链接"))
        }
        //设置分享布局
        //海报布局
        val shareLayout = MineSharePassDetailBinding.inflate(layoutInflater)
        // A null posterImage leaves every text field empty and isMarketing false, so the plain
        // pass card layout is used.
        val cover = posterImage?.optString("passCover") ?: ""
        val passName = posterImage?.optString("passName") ?: ""
        val passMessage = posterImage?.optString("passMessage") ?: ""
        val avatar = posterImage?.optString("avatar") ?: ""
        val nickname = posterImage?.optString("nickname") ?: ""
        // This is a var because the edit callback replaces it. A later edit then opens with the
        // last result, and the poster text follows it.
        var shareContent = wechatShareInfo.optString("title")
        val isMarketing = posterImage?.optBoolean("isMarketing", false) ?: false
        val marketingUrl = posterImage?.optString("marketingImg", "") ?: ""
        // The marketing image is used only when the flag is true and the URL is non-empty.
        // Otherwise the pass card layout with the pass detail background is shown.
        if (isMarketing && !TextUtils.isEmpty(marketingUrl)) {
            shareLayout.passCardContent.visibility = View.GONE
            shareLayout.imgMarketing.visibility = View.VISIBLE
            Glide.with(applicationContext)
                .load(marketingUrl)
                .into(shareLayout.imgMarketing)

            shareLayout.imgBg.setImageResource(R.mipmap.ic_share_img_marketing)
        } else {
            shareLayout.passCardContent.visibility = View.VISIBLE
            shareLayout.imgMarketing.visibility = View.GONE
            shareLayout.imgBg.setImageResource(R.mipmap.ic_share_pass_detail_bg)
        }
        // Only an explicit true for editShareTitle shows the edit button and the dashed border
        // that marks the text as editable. A missing key or a null posterImage hides both.
        if (posterImage?.optBoolean("editShareTitle", false) == true) {
            shareLayout.btnClickEdit.visibility = View.VISIBLE
            shareLayout.tvShareContent.background = ContextCompat.getDrawable(applicationContext, R.drawable.bg_text_dash)
        } else {
            shareLayout.btnClickEdit.visibility = View.GONE
            shareLayout.tvShareContent.background = null
        }
        shareLayout.tvName.text = passName
        // The cover and avatar URLs go through addUrlZipParams before loading. The marketing image
        // URL is loaded unchanged.
        Glide.with(applicationContext).load(cover.addUrlZipParams()).into(shareLayout.ivCover)
        shareLayout.tvAuthorName.text = nickname
        shareLayout.tvProfile.text = passMessage
        shareLayout.tvShareContent.text = shareContent
        // The caption spans two lines, for example passName "Gold" gives "扫二维码", then "打开Gold".
        shareLayout.tvQr.text = "扫二维码\n打开$passName"
        shareLayout.btnClickEdit.setOnClickListener {
            // The editor starts from the current shareContent. Its result updates both the
            // variable and the poster view, so the next screenshot carries the edited text.
            onEditPosterTextListener(this@WebActivity, shareContent, 36) { result ->
                shareContent = result
                shareLayout.tvShareContent.text = shareContent
            }
        }
        Glide.with(applicationContext).load(avatar.addUrlZipParams()).into(shareLayout.ivAvatar)
        //请求二维码
        getViewModelForWebView().createQrImgCodeObs().observe(this) {
            shareLayout.ivQr.setImageBitmap(it)
        }
        shareDialog.setShareLayout(shareLayout.root)
        //注册item点击
        shareDialog.registerItemClickListener { item ->
            shareDialog.setAllowDismissWhenTouchOutside(true)
            //获取截图并分享
            KLog.i("SHARE--> IMG")
            // The screenshot is taken before any branch runs, and so before any branch dismisses
            // the dialog. Every target gets the same bitmap, and it includes any edited share
            // text.
            val bmp = shareDialog.getScreenShot()
            // Clicks are routed by the item's label text. The string here must match the one given
            // to addShareItem exactly, or the click falls through every branch and does nothing.
            if ("我的主页"==item.second) {
                // A coroutine is used so the share request can run off the click callback. The
                // dialog closes first, and login is checked only after that.
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = getViewModelForWebView().sharePosterImageSync(bmp, retweetId)
                        // The request returns an Int. Only RequestResult.Success.ordinal counts as
                        // success, and any other value shows the failure toast.
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToDynamic()
                            ToastUtil.showToast(applicationContext, "分享至主页")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if (wechatShareInfo!=null && "微信"==item.second) {
                //分享微信
                val platform = SharePlatform.WECHAT
                // The pass poster sends copyLinkUrl along with the bitmap, and it may be null. The
                // invite and buy-pass posters send only the bitmap.
                platform?.handleShareBitmap(this@WebActivity, copyLinkUrl, copyLinkUrl, bmp, this@WebActivity)
            } else if (wechatShareInfo!=null && "朋友圈"==item.second) {
                //分享朋友圈
                val platform = SharePlatform.FRIENDS
                platform?.handleShareBitmap(this@WebActivity, copyLinkUrl, copyLinkUrl, bmp, this@WebActivity)
            } else if ("我的推荐"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        // This target uses sharePosterImageAndScreen instead of
                        // sharePosterImageSync, and on success it pushes to the recommend page
                        // instead of the home page.
                        val result = getViewModelForWebView().sharePosterImageAndScreen(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToRecommend()
                            ToastUtil.showToast(applicationContext, "分享至推荐")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if ("微博"==item.second) {
                //分享微博
                SharePlatform.WEIBO?.handleShareBitmap(this@WebActivity, copyLinkUrl, copyLinkUrl, bmp, this@WebActivity)
            } else if ("保存本地"==item.second) {
                // The dialog is dismissed before saving. bmp was already captured, so the save
                // does not need the dialog.
                shareDialog.dismiss()
                //保存本地
                try {
                    // When storage access is already allowed, the image is saved at once.
                    // Otherwise read and write permission is requested, and the save runs only
                    // after that.
                    if (AndroidQBelowPermissionUtils.isPermissionAllowed(this@WebActivity, isCheckExternalStorage = true)) {
                        lifecycleScope.launch {
                            // A null result from saveImage2Gallery means the save failed.
                            if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                ToastUtil.showToast(applicationContext, "保存成功!")
                            } else {
                                ToastUtil.showToast(applicationContext, "保存失败!")
                            }

                        }
                    } else {
                        //申请读写权限
                        XXPermissions.with(this@WebActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request { permissions, all ->
                                lifecycleScope.launch {
                                    // all is true only when both permissions are granted. A
                                    // partial grant is treated as a refusal, and nothing is saved.
                                    if (all) {
                                        // 授权后重新进行保存
                                        if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                            ToastUtil.showToast(applicationContext, "保存成功")
                                        } else {
                                            ToastUtil.showToast(applicationContext, "保存失败!")
                                        }
                                    } else {
                                        ToastUtil.showToast(applicationContext, "您已拒绝「保存图片」的访问请求!")
                                    }
                                }
                            }
                    }
                } catch (t: Throwable) {

                }
            } else if ("复制链接"==item.second) {
                // copyLinkUrl may be null here, since copyLink and copyLinkUrl are passed in
                // separately.
                CommonUtils.copyText2ClpBoard(this@WebActivity, copyLinkUrl)
                ToastUtil.showToast(this@WebActivity, "复制成功")
            }
        }
    }

    /**
     * 邀请码海报
     */
    private fun typeInvitePosterShare(wechatShareInfo: JSONObject, weiboShareInfo: JSONObject,
                                      shareToDynamic: Boolean, shareToRecommend: Boolean,
                                      shareToWeibo: Boolean, retweetId: String? = null,
                                      sharePosterImage: Boolean, posterImage: JSONObject? = null) {
        // This follows the same dialog and click flow as the pass poster. The differences are a
        // fixed invite layout, no copy-link item, and WeChat and Weibo shares that send only the
        // bitmap.
        val shareDialog = CommonShareDialog(this@WebActivity, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@WebActivity)
            .navigationBarColor(0xffffffff.toInt())
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //添加自定义项
        if (shareToDynamic) {
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        if (shareToRecommend) {
            shareDialog.addShareItem(Pair(-1, "我的推荐"))
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
        //设置分享布局
        //海报布局
        val shareLayout = DialogTypeInviteSharePosterBinding.inflate(layoutInflater)
        //请求二维码
        getViewModelForWebView().createQrImgCodeObs().observe(this) {
            shareLayout.ivQr.setImageBitmap(it)
        }
        shareDialog.setShareLayout(shareLayout.root)
        //注册item点击
        shareDialog.registerItemClickListener { item ->
            shareDialog.setAllowDismissWhenTouchOutside(true)
            //获取截图并分享
            KLog.i("SHARE--> IMG")
            // The bitmap is captured before any branch dismisses the dialog, so every target
            // shares the same poster image.
            val bmp = shareDialog.getScreenShot()
            // Routing is by label text, so these strings must stay identical to the ones passed to
            // addShareItem above.
            if ("我的主页"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = getViewModelForWebView().sharePosterImageSync(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToDynamic()
                            ToastUtil.showToast(applicationContext, "分享至主页")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if (wechatShareInfo!=null && "微信"==item.second) {
                //分享微信
                val platform = SharePlatform.WECHAT
                // Only the bitmap is shared, with no link or title.
                platform?.handleShareWeChatBitmap(this@WebActivity, bmp)
            } else if (wechatShareInfo!=null && "朋友圈"==item.second) {
                //分享朋友圈
                val platform = SharePlatform.FRIENDS
                // Only the bitmap is shared to Moments, with no link or title.
                platform?.handleShareWechatImgToFriends(this@WebActivity, bmp)
            } else if ("我的推荐"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = getViewModelForWebView().sharePosterImageAndScreen(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToRecommend()
                            ToastUtil.showToast(applicationContext, "分享至推荐")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if ("微博"==item.second) {
                //分享微博
                SharePlatform.WEIBO?.handleShareBitmap(this@WebActivity, bmp)
            } else if ("保存本地"==item.second) {
                shareDialog.dismiss()
                //保存本地
                try {
                    // When storage access is already allowed, the image is saved at once.
                    // Otherwise read and write permission is requested.
                    if (AndroidQBelowPermissionUtils.isPermissionAllowed(this@WebActivity, isCheckExternalStorage = true)) {
                        lifecycleScope.launch {
                            if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                ToastUtil.showToast(applicationContext, "保存成功!")
                            } else {
                                ToastUtil.showToast(applicationContext, "保存失败!")
                            }

                        }
                    } else {
                        //申请读写权限
                        XXPermissions.with(this@WebActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request { permissions, all ->
                                lifecycleScope.launch {
                                    // The save runs only when both permissions are granted, and a
                                    // partial grant counts as a refusal.
                                    if (all) {
                                        // 授权后重新进行保存
                                        if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                            ToastUtil.showToast(applicationContext, "保存成功")
                                        } else {
                                            ToastUtil.showToast(applicationContext, "保存失败!")
                                        }
                                    } else {
                                        ToastUtil.showToast(applicationContext, "您已拒绝「保存图片」的访问请求!")
                                    }
                                }
                            }
                    }
                } catch (t: Throwable) {

                }
            }
        }
    }

    /**
     * 购买pass卡后的海报分享
     */
    private fun typeBuyPassPosterShare(wechatShareInfo: JSONObject, weiboShareInfo: JSONObject,
                                      shareToDynamic: Boolean, shareToRecommend: Boolean,
                                      shareToWeibo: Boolean, retweetId: String? = null,
                                      sharePosterImage: Boolean, posterImage: JSONObject? = null) {
        // This follows the same flow as the pass poster, but the layout shows purchase details.
        val shareDialog = CommonShareDialog(this@WebActivity, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@WebActivity)
            .navigationBarColor(0xffffffff.toInt())
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog)
            .show()
        //添加自定义项
        if (shareToDynamic) {
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        if (shareToRecommend) {
            shareDialog.addShareItem(Pair(-1, "我的推荐"))
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        }
        shareDialog.addShareItem(Pair(R.mipmap.ic_share_download, "保存本地"))
        //设置分享布局
        //海报布局
        val shareLayout = DialogTypeBuyPassSharePosterBinding.inflate(layoutInflater)
        // Every poster field falls back to "-" when its key is absent or posterImage is null, so
        // no text view is left blank.
        Glide.with(applicationContext)
            .load(posterImage?.optString("passCover", "-") ?: "-")
            .into(shareLayout.passImgView)
        shareLayout.tvSpecialName.text = posterImage?.optString("passName", "-") ?: "-"
        shareLayout.tvSpecialDes.text = posterImage?.optString("passMessage", "-") ?: "-"
        val nickName = posterImage?.optString("nickname", "-") ?: "-"
        shareLayout.tvOwnerName.text = nickName
        // The nickname is shown in two places on the poster, and both come from the same value.
        shareLayout.cardTvOwner.text = nickName
        // The avatar has no "-" fallback. A missing key passes org.json's default empty string,
        // and a null posterImage passes null.
        Glide.with(applicationContext)
            .load(posterImage?.optString("avatar"))
            .into(shareLayout.ownerHeadImg)
        //购买时间
        shareLayout.tvBuyPassTime.text = posterImage?.optString("buyPassTime", "-") ?: "-"
        //卡号
        shareLayout.tvPassCardNum.text = posterImage?.optString("passNumber", "-") ?: "-"
        //卡秘钥
        shareLayout.tvPassKey.text = "PASS KEY:${posterImage?.optString("passKey", "-") ?: "-"}"
        //请求二维码
        getViewModelForWebView().createQrImgCodeObs().observe(this) {
            shareLayout.ivQr.setImageBitmap(it)
        }
        shareDialog.setShareLayout(shareLayout.root)
        //注册item点击
        shareDialog.registerItemClickListener { item ->
            shareDialog.setAllowDismissWhenTouchOutside(true)
            //获取截图并分享
            KLog.i("SHARE--> IMG")
            // The bitmap is captured before any branch dismisses the dialog, so every target
            // shares the same poster image.
            val bmp = shareDialog.getScreenShot()
            // Routing is by label text, so these strings must stay identical to the ones passed to
            // addShareItem above.
            if ("我的主页"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = getViewModelForWebView().sharePosterImageSync(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToDynamic()
                            ToastUtil.showToast(applicationContext, "分享至主页")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if (wechatShareInfo!=null && "微信"==item.second) {
                //分享微信
                val platform = SharePlatform.WECHAT
                platform?.handleShareWeChatBitmap(this@WebActivity, bmp)
            } else if (wechatShareInfo!=null && "朋友圈"==item.second) {
                //分享朋友圈
                val platform = SharePlatform.FRIENDS
                platform?.handleShareWechatImgToFriends(this@WebActivity, bmp)
            } else if ("我的推荐"==item.second) {
                lifecycleScope.launch {
                    KLog.i("点击--（我的主页）")
                    shareDialog.dismiss()
                    if (UserRepository.isLogin()) {
                        val result = getViewModelForWebView().sharePosterImageAndScreen(bmp, retweetId)
                        if (result == RequestResult.Success.ordinal) {
                            webViewPushToRecommend()
                            ToastUtil.showToast(applicationContext, "分享至推荐")
                        } else {
                            ToastUtil.showToast(applicationContext, "生成分享失败")
                        }
                    } else {
                        ToastUtil.showToast(applicationContext, "请先登录")
                    }
                }
            } else if ("微博"==item.second) {
                //分享微博
                SharePlatform.WEIBO?.handleShareBitmap(this@WebActivity, bmp)
            } else if ("保存本地"==item.second) {
                shareDialog.dismiss()
                //保存本地
                try {
                    // When storage access is already allowed, the image is saved at once.
                    // Otherwise read and write permission is requested.
                    if (AndroidQBelowPermissionUtils.isPermissionAllowed(this@WebActivity, isCheckExternalStorage = true)) {
                        lifecycleScope.launch {
                            if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                ToastUtil.showToast(applicationContext, "保存成功!")
                            } else {
                                ToastUtil.showToast(applicationContext, "保存失败!")
                            }

                        }
                    } else {
                        //申请读写权限
                        XXPermissions.with(this@WebActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request { permissions, all ->
                                lifecycleScope.launch {
                                    // The save runs only when both permissions are granted, and a
                                    // partial grant counts as a refusal.
                                    if (all) {
                                        // 授权后重新进行保存
                                        if (AndroidQBelowSaveUtils.saveImage2Gallery(bmp, applicationContext) != null) {
                                            ToastUtil.showToast(applicationContext, "保存成功")
                                        } else {
                                            ToastUtil.showToast(applicationContext, "保存失败!")
                                        }
                                    } else {
                                        ToastUtil.showToast(applicationContext, "您已拒绝「保存图片」的访问请求!")
                                    }
                                }
                            }
                    }
                } catch (t: Throwable) {

                }
            }
        }
    }
}
