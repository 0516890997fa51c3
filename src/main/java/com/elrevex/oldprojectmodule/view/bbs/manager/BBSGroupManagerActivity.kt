/*
 * Runs a group management screen whose data flows through a view model and its observable results.
 * Each resume asks the view model for the group's info. The observers then fill in the name,
 * image, notification and comment toggles, and start QR code creation for the share link. Toggle
 * clicks show a loading view and call the view model. The matching observers hide the loading view
 * and either apply the new state or show a failure toast. Sharing opens a four-item dialog whose
 * choices lead to the view model's download helpers, a Weibo send page, or a second poster dialog,
 * and the activity is the listener for platform callbacks.
 */
package com.elrevex.oldprojectmodule.view.bbs.manager

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.BbsActivityGroupManagerBinding
import com.elrevex.oldprojectmodule.databinding.BbsShareOwnPageBinding
import com.elrevex.oldprojectmodule.entity.GroupManagerInfoEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WBChat
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class BBSGroupManagerActivity : BaseActivity<BbsActivityGroupManagerBinding>(), PlatformActionListener {

    /**
     * Cached sharing platform. It is rebuilt only when absent or when it is a WBChat, so repeated
     * WeChat shares reuse the same instance.
     */
    private var platform: IPlatform? = null
    var viewModel: BBSGroupManagerViewModel? = null
    /**
     * Stays empty until initData reads the extra, and stays empty when the extra is missing, in
     * which case the empty id is sent to the view model as is.
     */
    private var groupID = ""

    override fun viewBinding(): BbsActivityGroupManagerBinding =
        BbsActivityGroupManagerBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.titleBackBtn.setOnClickListener { finish() }
        // Both settings start in their off state, so the screen is consistent before groupInfoObs
        // delivers the real values.
        msgNotificationSetting(false)
        enableSendMsgSetting(false)
        mBinding.btnNotificationOpen.setOnClickListener(this::onBtnNotificationOpenClickListener)
        mBinding.btnNotificationClose.setOnClickListener(this::onBtnNotificationCloseClickListener)
        mBinding.commentSettingOpen.setOnClickListener(this::onBtnCommentSettingOpenClickListener)
        mBinding.commentSettingClose.setOnClickListener(this::onBtnCommentSettingCloseClickListener)
        mBinding.optionShare.setOnClickListener(this::onBtnShareClickListener)
        mBinding.optionPrivateLetter.setOnClickListener(this::onBtnPrivateLetterClickListener)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to an empty string when the intent, its extras, or the "groupID" entry is
        // null.
        groupID = intent?.extras?.getString("groupID", "") ?: ""
        // The view model is scoped to this activity, so it survives configuration changes while
        // the observers below are registered again with the new activity.
        viewModel = ViewModelProvider(this).get(BBSGroupManagerViewModel::class.java)
        viewModel?.let { viewModel ->
            viewModel.errMsgObs.observe(this) { err ->
                hideLoadingView()

                // Any pending request may be the one that failed, so the loading view is hidden
                // before the error text is shown.
                ToastUtils.showToast(this.applicationContext, err)
            }

            viewModel.groupInfoObs.observe(this) { groupInfoEntityInBBS ->
                Glide.with(this.applicationContext).load(groupInfoEntityInBBS.groupPic).into(mBinding.groupImg)
                // Appends the member count in brackets, treating a null count as zero; for
                // example, name "Club" with a null userCount shows "Club(0)".
                mBinding.tvGroupName.text =
                    groupInfoEntityInBBS.groupName + "(${groupInfoEntityInBBS.userCount ?: 0})"

                // Only a status of exactly 1 counts as on; any other value, including null, turns
                // the setting off.
                msgNotificationSetting(groupInfoEntityInBBS.msgStatus == 1)
                enableSendMsgSetting(groupInfoEntityInBBS.muteStatus == 1)
                // The comparison with true makes a null isCreator count as not the creator.
                setLayoutByCreator(groupInfoEntityInBBS.isCreator == true)
                // Runs on every info delivery, and so on every resume; the poster dialog later
                // reads the result from createQrCodeObs.
                this.viewModel?.createQRCode(getShareInfo().link)
            }

            viewModel.notificationSettingObs.observe(this) { isNotify ->
                hideLoadingView()
                // The first element of the pair is the requested state and the second is a success
                // flag, so on failure the toggles keep their previous state.
                if (isNotify.second) {
                    msgNotificationSetting(isNotify.first)
                } else {
                    ToastUtils.showToast(this.applicationContext, "设置失败！")
                }
            }

            viewModel.allowedCommentObs.observe(this) { isAllowedComment ->
                hideLoadingView()
                if (isAllowedComment.second) {
                    enableSendMsgSetting(isAllowedComment.first)
                } else {
                    ToastUtils.showToast(this.applicationContext, "设置失败！")
                }
            }

            viewModel.weiboShareInfoObs.observe(this) {
                hideLoadingView()
                // Unpacks the nested pair and the other two triple elements in order into the
                // Weibo send page.
                openWeiboSendPage(it.first.first, it.first.second, it.second, it.third)
            }

            viewModel.shareHeadImg.observe(this) {
                hideLoadingView()
                // The third element becomes isFriend: option 0 passes 0 and so isFriend is true,
                // while option 1 passes 1 and so isFriend is false. It is a link share, so the
                // link gets time parameters.
                share(it.first, it.second, it.third == 0, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume shows settings changed elsewhere while this screen was in the
        // background.
        viewModel?.getGroupManagerInfo(groupID)
    }

    private fun onBtnNotificationOpenClickListener(view: View) {
        // An already selected button ignores the click, which avoids a redundant request and a
        // loading view that nothing would hide. The other three toggle handlers follow the same
        // pattern.
        if (mBinding.btnNotificationOpen.isSelected) {
            return
        }

        showLoadingView()
        viewModel?.notificationSetting(groupID, true)
    }

    private fun onBtnNotificationCloseClickListener(view: View) {
        if (mBinding.btnNotificationClose.isSelected) {
            return
        }

        showLoadingView()
        viewModel?.notificationSetting(groupID, false)
    }

    private fun onBtnCommentSettingOpenClickListener(view: View) {
        if (mBinding.commentSettingOpen.isSelected) {
            return
        }

        showLoadingView()
        viewModel?.setAllowedComment(groupID, true)
    }

    private fun onBtnCommentSettingCloseClickListener(view: View) {
        if (mBinding.commentSettingClose.isSelected) {
            return
        }

        showLoadingView()
        viewModel?.setAllowedComment(groupID, false)
    }

    private fun onBtnShareClickListener(view: View) {
        // The share dialog needs the loaded group info, so clicks before the first delivery are
        // ignored.
        viewModel?.groupInfoObs?.value ?: return
        shareGroupOwner()
    }

    private fun onBtnPrivateLetterClickListener(view: View) {
        // Navigation happens only once group info is loaded, because it passes the group's id and
        // name to the chat route.
        viewModel?.groupInfoObs?.value?.let {
            val bundle = Bundle().apply {
                putString("specialId", groupID)
                putString("specialName", it.groupName)
                putBoolean("isSubscribeAlbum", true)
            }
            ARouter.getInstance().build("/ChatModule/SendMoreActivity").with(bundle).navigation()
        }
    }

    /**
     * The dialog's list is cleared and refreshed before showing, and the items are added
     * afterwards; the order of the addShareItem calls fixes the indices 0 to 3 used in the click
     * listener.
     */
    private fun shareGroupOwner() {
        val dialog = CommonShareDialog(this)
        dialog.isAutoDismiss(true)
        dialog.shareList().clear()
        dialog.refreshList()
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
        dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        dialog.addShareItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        // A null layout means this first dialog shows no preview, only the item row.
        dialog.setShareLayout(null)

        dialog.setTitle("分享个人主站")
        dialog.registerItemClickListener {
            // Share info is computed fresh on each click, so it reflects the latest group info.
            val shareInfo = getShareInfo()
            when (it) {
                // Options 0 and 1 differ only in the code passed on, which comes back as the third
                // element in the shareHeadImg observer and decides the WeChat target.
                0 -> {
                    showLoadingView()
                    viewModel?.downloadShareHeadImg(this.applicationContext, shareInfo, 0)
                    dialog.dismiss()
                }
                1 -> {
                    showLoadingView()
                    viewModel?.downloadShareHeadImg(this.applicationContext, shareInfo, 1)
                    dialog.dismiss()
                }
                2 -> {
                    showLoadingView()
                    viewModel?.let {
                        // Uses the group's user info; a missing avatar becomes an empty URL, and
                        // the detail link is formatted from the personal home page template with
                        // the user's id.
                        val entity = it.groupInfoObs.value?.groupUserInfo
                        val imgUrl = entity?.avatarurl ?: ""
                        val content = "分享${entity?.nickname}的琥珀创作人主页，想了解Ta更多？戳"
                        val detailUrl = String.format(Constants.H5_PERSONAL_HOME_PAGE, entity?.id)
                        it.downloadWeiboShareImg(imgUrl, content, "", detailUrl)
                    }
                    dialog.dismiss()
                }
                3 -> {
                    // Opens the poster dialog for the same share info.
                    onBtnCreatorPageShareShowOwnClickListener(shareInfo)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Builds a poster from the group user's first background wall image, avatar, nickname and a
     * profile line, then lets the user share, send or save a capture of it. The QR image is set
     * only if createQrCodeObs already holds a bitmap.
     */
    private fun onBtnCreatorPageShareShowOwnClickListener(shareInfo: Share) {
        val viewModel = viewModel
        val groupInfoEntityInBBS: GroupManagerInfoEntity? = viewModel?.groupInfoObs?.value
        val dialog = CommonShareDialog(this)
        dialog.isAutoDismiss(true)
        dialog.shareList().clear()
        dialog.refreshList()
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
        dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        dialog.addShareItem(Pair(R.mipmap.ic_share_savle, "保存本地"))
        val binding = BbsShareOwnPageBinding.inflate(layoutInflater)
        // Corner sizes are given in dp and converted to pixels for the current display density.
        binding.ivCover.loadImage(
            groupInfoEntityInBBS?.groupUserInfo?.bg_wall_img_url?.firstOrNull(),
            0,
            DisplayUtils.convertDp2Pixel(10F, applicationContext).toInt()
        )
        binding.ivAvatar.loadImage(
            groupInfoEntityInBBS?.groupUserInfo?.avatarurl,
            0,
            DisplayUtils.convertDp2Pixel(36.5F, applicationContext).toInt()
        )
        binding.tvName.text = groupInfoEntityInBBS?.groupUserInfo?.nickname
        binding.tvProfile.text = "大家好，我是你们的好朋友${groupInfoEntityInBBS?.groupUserInfo?.nickname}~\n欢迎来我的琥珀"
        // The edit button and the profile background are removed, so the captured poster shows
        // only the content.
        binding.btnEdit.visibility = View.GONE
        binding.tvProfile.background = null
        viewModel?.createQrCodeObs?.value?.let {
            binding.ivQrCode.setImageBitmap(it)
        }
        dialog.setShareLayout(binding.root)
        dialog.setTitle("分享个人主页")
        dialog.registerItemClickListener {
            when (it) {
                0 -> {
                    // Options 0 and 1 share the captured bitmap image-only to WeChat, so the link
                    // is not given time parameters.
                    dialog.getShareLayoutCapture { bitmap ->
                        share(shareInfo, bitmap, true, true)
                    }
                    dialog.dismiss()
                }
                1 -> {
                    dialog.getShareLayoutCapture { bitmap ->
                        share(shareInfo, bitmap, false, true)
                    }
                    dialog.dismiss()
                }
                2 -> {
                    // Chains the capture, then saveAndZip for a file path, then zipShareImg for
                    // bytes, and finally opens the Weibo send page. A null bitmap or null bytes
                    // silently stops the chain.
                    dialog.getShareLayoutCapture {
                        it ?: return@getShareLayoutCapture
                        this@BBSGroupManagerActivity.viewModel?.saveAndZip(it) { path ->
                            this@BBSGroupManagerActivity.viewModel?.zipShareImg(
                                BaseApplication.instance,
                                path
                            ) { byteArray ->
                                byteArray ?: return@zipShareImg

                                val weiboContent =
                                    "分享${this@BBSGroupManagerActivity.viewModel?.groupInfoObs?.value?.groupUserInfo?.nickname}的琥珀创作人主页，想了解Ta更多？戳"
                                openWeiboSendPage(
                                    weiboContent,
                                    "",
                                    "",
                                    byteArray
                                )
                            }
                        }
                    }
                }
                3 -> {
                    // The dialog is dismissed and the image saved only when the capture produced a
                    // bitmap.
                    dialog.getShareLayoutCapture { bitmap ->
                        bitmap ?: return@getShareLayoutCapture

                        dialog.dismiss()
                        savePic(bitmap)
                    }
                }
            }
        }
    }

    /**
     * Shares through WeChat: isFriend picks scene 0, otherwise 1. Image-only shares pass the link
     * unchanged, while other shares get addUrlTimeParams appended.
     */
    fun share(shareInfo: Share, bitmap: Bitmap?, isFriend: Boolean, isImageOnly: Boolean) {
        // A WBChat instance is replaced, because this method only shares through a WeChat platform
        // that reports back to this activity.
        if (platform == null || platform is WBChat) {
            platform = WeChat().initData(this).observe(this).setPlatFormActionListener(this)
        }

        if (isImageOnly) {
            platform?.shareImg(
                ShareParams(
                    shareInfo.title, shareInfo.link, shareInfo.desc, bitmap,
                    if (isFriend) 0 else 1
                )
            )
            return
        }

        platform?.share(
            ShareParams(
                shareInfo.title, shareInfo.link.addUrlTimeParams(), shareInfo.desc, bitmap,
                if (isFriend) 0 else 1
            )
        )
    }

    /**
     * The platform callbacks are left empty, so share results are not shown to the user.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }
}
