/*
 * Runs the group management screen: it reads a group ID from the launch intent, loads the group's
 * info through BBSGroupManagerViewModel on every resume, and renders the avatar, name, member
 * count and two on/off pairs for message and mute status. Each toggle click starts a view model
 * request and shows loading; the matching LiveData observer later hides loading and either applies
 * the new state through GroupShareHelper or shows a toast. Sharing starts in a first dialog
 * (WeChat friend, Moments, Weibo, poster), and the poster option opens a second dialog that
 * renders a page with a QR code, captures it as a bitmap and shares or saves it. WeChat shares go
 * through shareToPlatform, which creates and caches a WeChat platform object.
 */
package com.elrevex.bbsmodule.view.manager

import com.valmelio.resourcelib.ext.addUrlTimeParams
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.entity.Share
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WBChat
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.BbsGroupManagerBinding
import databinding.ShareOwnPageBinding
import helper.GroupShareHelper
import com.lxj.xpopup.XPopup
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils
import util.ShareHelper

class BBSGroupManagerActivity :
    BaseActivity<BbsGroupManagerBinding>(), PlatformActionListener {

    /**
     * Stays null until initData assigns it; every use is null-safe, so calls made before then do
     * nothing.
     */
    var viewModel: BBSGroupManagerViewModel? = null

    /**
     * Created on the first share and reused after that; it is rebuilt when the cached object is a
     * WBChat.
     */
    private var platform: IPlatform? = null
    /**
     * Set from the "groupID" extra in initData; when that extra is missing, the empty string is
     * still passed to every view model call.
     */
    private var groupId = ""

    fun onOwnerShareClick(view: View) {
        // Does nothing until the first group info result has arrived, because the dialogs read
        // from that value.
        viewModel?.groupManagerInfoLiveData?.value?.let {
            showOwnerShareDialog()
        }
    }

    fun onSendMoreClick(view: View) {
        viewModel?.groupManagerInfoLiveData?.value?.let {
            val bundle = Bundle()
            // Sends the group ID as "specialId" and the group name as "specialName", with the flag
            // always true.
            bundle.putString("specialId", groupId)
            bundle.putString("specialName", it.groupName)
            bundle.putBoolean("isSubscribeAlbum", true)
            ARouter.getInstance()
                .build("/ChatModule/SendMoreActivity")
                .with(bundle)
                .navigation()
        }

    }

    fun onMsgStatusOnClick(view: View) {
        // Tapping the option that is already selected returns early, so no request is sent;
        // otherwise loading stays visible until the userStatusLiveData observer hides it.
        if (binding.msgStatusOn.isSelected) {
            return
        }
        showLoading()
        viewModel?.updateMessageDisturb(groupId, true)
    }

    fun onMuteStatusOnClick(view: View) {
        // Same guard for mute; the result comes back through muteStatusLiveData.
        if (binding.muteStatusOn.isSelected) {
            return
        }
        showLoading()
        viewModel?.updateGroupMute(groupId, true)
    }

    fun onMsgStatusOffClick(view: View) {
        // Off variant of the message toggle, passing false.
        if (binding.msgStatusOff.isSelected) {
            return
        }
        showLoading()
        viewModel?.updateMessageDisturb(groupId, false)
    }

    fun onMuteStatusOffClick(view: View) {
        // Off variant of the mute toggle, passing false.
        if (binding.muteStatusOff.isSelected) {
            return
        }
        showLoading()
        viewModel?.updateGroupMute(groupId, false)
    }

    override fun initListeners(): Boolean {
        binding.tvTitleBack.setOnClickListener {
            finish()
        }

        // Both status displays start as off; the real values are applied once the group info
        // observer runs.
        GroupShareHelper.setMsgStatus(this, false)
        GroupShareHelper.setMuteStatus(this, false)

        binding.muteStatusOn.setOnClickListener {
            onMuteStatusOnClick(it)
        }

        binding.muteStatusOff.setOnClickListener {
            onMuteStatusOffClick(it)
        }

        binding.msgStatusOn.setOnClickListener {
            onMsgStatusOnClick(it)
        }

        binding.msgStatusOff.setOnClickListener {
            onMsgStatusOffClick(it)
        }

        binding.llShare.setOnClickListener {
            onOwnerShareClick(it)
        }

        binding.tvSendMore.setOnClickListener {
            onSendMoreClick(it)
        }

        return true
    }

    override fun initData() {
        // The elvis fallback covers a null intent or null extras, so groupId is never null.
        groupId = intent?.extras?.getString("groupID", "") ?: ""

        viewModel = ViewModelProvider(this).get(BBSGroupManagerViewModel::class.java)

        // General message channel: it hides loading and shows the text as a toast.
        viewModel?.messageLiveData?.observe(this) {
            hideLoading()
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.groupManagerInfoLiveData
            ?.observe(this) {
                Glide.with(applicationContext)
                    .load(it.groupPic)
                    .into(binding.ivAvatar)

                // Builds "name(count)", for example "Team(12)"; a null member count is shown as 0.
                binding.tvName.text = StringBuilder()
                    .append(it.groupName)
                    .append('(')
                    .append(it.userCount ?: 0)
                    .append(')')
                    .toString()
                // Only the value 1 means on; any other value, including null, selects off. A null
                // isCreator counts as false.
                GroupShareHelper.setMsgStatus(this, it.msgStatus == 1)
                GroupShareHelper.setMuteStatus(this, it.muteStatus == 1)
                GroupShareHelper.setCreator(this, true == it.isCreator)
                // Creates a new QR code from the share link each time info arrives;
                // showOwnPageShareDialog reads the latest result, so the QR image is left empty if
                // it is not ready yet.
                viewModel?.createQrCode(GroupShareHelper.getShare(this).link)
            }

        viewModel?.userStatusLiveData
            ?.observe(this) {
                hideLoading()
                // The pair's first value is the requested state and its second value is the
                // success flag; on failure the displayed state is left unchanged and a "setting
                // failed" toast is shown.
                if (it.second) {
                    GroupShareHelper.setMsgStatus(this, it.first)
                } else {
                    ToastUtils.showToast(applicationContext, "设置失败！")
                }
            }

        viewModel?.muteStatusLiveData
            ?.observe(this) {
                hideLoading()
                if (it.second) {
                    GroupShareHelper.setMuteStatus(this, it.first)
                } else {
                    ToastUtils.showToast(applicationContext, "设置失败！")
                }
            }

        viewModel?.weiboShareLiveData
            ?.observe(this) {
                hideLoading()
                // The first element is itself a pair, and its two parts become the first two
                // arguments of shareWeibo.
                ShareHelper.shareWeibo(this, it.first.first, it.first.second, it.second, it.third)
            }

        viewModel?.shareInfoLiveData
            ?.observe(this) {
                hideLoading()
                // A third value of 0 means WeChat friend, and any other value means Moments; this
                // is a link share, not an image share.
                shareToPlatform(it.first, it.second, it.third == 0, false)
            }
    }

    override fun onResume() {
        super.onResume()

        // Fetches on every resume, so the screen refreshes after returning from another screen
        // such as SendMoreActivity.
        viewModel?.fetchGroupManagerInfo(groupId)
    }

    private fun showOwnPageShareDialog(share: Share) {
        // May be null, in which case the cover, avatar and nickname are left blank.
        val groupManagerInfo = viewModel?.groupManagerInfoLiveData?.value

        // The popup is shown right after its items are cleared; the four items are added after it
        // is already showing.
        val shareDialog = CommonShareDialog(this).apply {
            setDismissOnClick(true)
            items.clear()
            refreshItems()
            XPopup.Builder(this@BBSGroupManagerActivity)
                .navigationBarColor(-1)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show()
        }

        // Click positions follow this add order: 0 WeChat, 1 Moments, 2 Weibo, 3 save locally.
        shareDialog.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        shareDialog.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        shareDialog.addItem(Pair(R.mipmap.ic_share_savle, "保存本地"))

        val shareView = ShareOwnPageBinding.inflate(layoutInflater)
        // Uses only the first background wall image; an empty or null list passes null.
        shareView.ivCover.loadImage(
            groupManagerInfo?.groupUserInfo?.bg_wall_img_url?.firstOrNull(),
            roundedCorners = DisplayUtils.convertDp2Pixel(10F, applicationContext).toInt()
        )
        shareView.ivAvatar.loadImage(
            groupManagerInfo?.groupUserInfo?.avatarurl,
            roundedCorners = DisplayUtils.convertDp2Pixel(36.5F, applicationContext).toInt()
        )
        shareView.tvNickname.text = groupManagerInfo?.groupUserInfo?.nickname
        shareView.tvIntro.text = StringBuilder()
            .append("大家好，我是你们的好朋友")
            .append(groupManagerInfo?.groupUserInfo?.nickname)
            .append("~\n欢迎来我的琥珀")
            .toString()
        // Hides the edit button and the intro background so they are not part of the captured
        // share image.
        shareView.btnEdit.visibility = View.GONE
        shareView.tvIntro.background = null

        viewModel?.qrCodeLiveData?.value?.let {
            shareView.qrCode.setImageBitmap(it)
        }

        shareDialog.setShareLayout(shareView.root)

        shareDialog.setTitle("分享个人主页")

        shareDialog.setItemClickListener { position ->
            if (position == 0) {
                // Captures the rendered layout as a bitmap and shares it as an image; the dialog
                // is dismissed right after the capture is requested.
                shareDialog.captureShareImage {
                    shareToPlatform(share, it, true, true)
                }
                shareDialog.dismiss()
            } else if (position == 1) {
                shareDialog.captureShareImage {
                    shareToPlatform(share, it, false, true)
                }
                shareDialog.dismiss()
            } else if (position == 2) {
                // For Weibo, the bitmap is saved and then compressed, each step asynchronously; a
                // null at any step stops the share without a message, and this branch does not
                // dismiss the dialog.
                shareDialog.captureShareImage {
                    if (it != null) {
                        viewModel?.saveShareBitmapAsync(it) { bm ->
                            viewModel?.compressImage(
                                BaseApplication.context(),
                                bm,
                            ) { img ->
                                if (img != null) {
                                    val nickname = viewModel
                                        ?.groupManagerInfoLiveData
                                        ?.value
                                        ?.groupUserInfo
                                        ?.nickname
                                    val title = "分享${nickname}的琥珀创作人主页，想了解Ta更多？戳"

                                    ShareHelper.shareWeibo(this, title, "", "", img)
                                }
                            }
                        }
                    }
                }
            } else if (position == 3) {
                // The dialog closes only when the capture produced a bitmap; otherwise it stays
                // open.
                shareDialog.captureShareImage {
                    if (it != null) {
                        shareDialog.dismiss()
                        GroupShareHelper.saveImage(this, it)
                    }
                }
            }
        }
    }

    /**
     * 分享到微信
     *
     * @param share 分享内容
     * @param isWeChatFriend 是否分享给微信好友，否则分享到朋友圈
     * @param isShareImg 是否以图片方式分享
     */
    private fun shareToPlatform(
        share: Share, shareImage: Bitmap?, isWeChatFriend: Boolean,
        isShareImg: Boolean,
    ) {
        // A WBChat object is replaced so that WeChat shares never go through a Weibo platform; the
        // activity registers itself as the action listener.
        if (this.platform == null || this.platform is WBChat) {
            this.platform = WeChat().initData(this)
                .observe(this)
                .setPlatFormActionListener(this)
        }

        // An image share uses the link unchanged, while a link share first appends time parameters
        // to the URL.
        if (isShareImg) {
            this.platform?.let {
                val shareParams = ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    shareImage,
                    // 0 为微信好友，1 为朋友圈
                    if (isWeChatFriend) 0 else 1
                )
                it.shareImg(shareParams)
            }
        } else {
            this.platform?.let {
                // Called on every link share, so the same group link gets fresh parameters each
                // time.
                val link = share.link.addUrlTimeParams()
                val shareParams = ShareParams(
                    share.title,
                    link,
                    share.desc,
                    shareImage,
                    if (isWeChatFriend) 0 else 1
                )
                it.share(shareParams)
            }
        }
    }

    private fun showOwnerShareDialog() {
        val shareDialog = CommonShareDialog(this).apply {
            setDismissOnClick(true)
            items.clear()
            refreshItems()
            XPopup.Builder(this@BBSGroupManagerActivity)
                .navigationBarColor(-1)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show()
        }

        shareDialog.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        shareDialog.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        shareDialog.addItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        shareDialog.setShareLayout(null)
        shareDialog.setTitle("分享个人主站")
        shareDialog.setItemClickListener { position ->
            val share = GroupShareHelper.getShare(this)

            if (position == 0) {
                showLoading()
                // Positions 0 and 1 pass a channel code to the view model; the result comes back
                // through shareInfoLiveData, where 0 selects WeChat friend.
                viewModel?.downloadShareHeadImg(applicationContext, share, 0)
                shareDialog.dismiss()
            } else if (position == 1) {
                showLoading()
                viewModel?.downloadShareHeadImg(applicationContext, share, 1)
                shareDialog.dismiss()
            } else if (position == 2) {
                showLoading()
                val groupManagerInfo = viewModel?.groupManagerInfoLiveData?.value
                val avatarUrl = groupManagerInfo?.groupUserInfo?.avatarurl ?: ""
                val nickname = groupManagerInfo?.groupUserInfo?.nickname
                val userId = groupManagerInfo?.groupUserInfo?.id
                // The user ID fills both placeholders of the format; a null ID is formatted as the
                // text "null".
                val shareText = String.format(Constants.shareTextFormat(), userId, userId)
                val title = "分享${nickname}的琥珀创作人主页，想了解Ta更多？戳"

                // The result comes back through weiboShareLiveData, whose observer hides loading
                // and calls ShareHelper.shareWeibo.
                viewModel?.downloadWeiboShareImg(avatarUrl, title, "", shareText)
                shareDialog.dismiss()
            } else if (position == 3) {
                // Opens the poster dialog with the same Share, so its image shares reuse this
                // title, link and description.
                showOwnPageShareDialog(share)
                shareDialog.dismiss()
            }
        }
    }

    override fun createViewBinding(): BbsGroupManagerBinding {
        return BbsGroupManagerBinding.inflate(layoutInflater)
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }
}
