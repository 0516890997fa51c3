package com.elrevex.artistmodule.view.creator.action

import am.a_2
import android.animation.AnimatorSet
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.resourcelib.utils.loadImage
import fe.CreatorListAdapter
import ge.CreatorActionAdapter
import java.text.SimpleDateFormat
import pm.e_2
import pm.g_2
import rn.ToastUtils2
import td.ArtistDynamicBinding
import td.ShareOwnPageBinding
import zk.DensityUtils

class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener, g_2, e_2 {
    private var shareDialog: CommonShareDialog? = null

    private var creatorListAdapter: CreatorListAdapter? = null

    private var channelAdapter: CreatorListAdapter? = null

    private var actionAdapter: CreatorActionAdapter? = null

    private var loaded = false

    private var getPagingY: Float = 0F

    private var pageNum: Int = 1

    private var actionList = arrayListOf<ItemCreatorAction>()

    private var firstLoad = true

    private var creatorId: String = ""

    private var groupId: String = ""

    private var actionCache: ArrayList<ItemCreatorAction>? = null

    private var channelList: ArrayList<ChannelListEntityForData>? = null

    private var dateFormat: SimpleDateFormat? = null

    private var handler: Handler? = null

    private var currentTag: String? = null

    private var animatorSet: AnimatorSet? = null

    private var canDrag = false

    companion object

    /**
     * 显示个人主站的分享对话框
     */
    fun showHomepageShareDialog(view: View) {
        val pop = CommonShareDialog(requireActivity())
        pop.setDismissOnClick(true)
        pop.getItems().clear()
        pop.refreshItems()

        a_2.a_3(requireActivity())
            .s(-1)
            .n(false)
            .h(true)
            .a(pop)
            .show()

        pop.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        pop.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        pop.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        pop.addItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        pop.setShareLayout(null)
        pop.setTitle("分享个人主站")

        // The click handler reads shareInfo when an item is clicked, not when the dialog is built.
        // If it is still null, the click does nothing and no progress indicator is shown.
        pop.setItemClickListener { position ->
            // 分享信息在点击时读取，未加载时不处理
            val sharInfo = shareInfo ?: return@setItemClickListener
            when (position) {
                0 -> {
                    showProgress()
                    getViewModel().loadShareText(
                        creatorId,
                        !isCreatorMy(),
                        sharInfo,
                        0,
                        pop
                    )
                }
                1 -> {
                    showProgress()
                    getViewModel().loadShareText(
                        creatorId,
                        !isCreatorMy(),
                        sharInfo,
                        1,
                        pop
                    )
                }
                // Unlike the other items, this one shows no progress indicator and does not use
                // sharInfo. It builds the Weibo image from the current avatar and the share URL.
                2 -> {
                    val shareContent: String =
                        if (!isCreatorMy()) "这是我的睥睨创作人名片，快来睥睨找我吧" else "分享" + getViewModel().getCreatorHomePageInfo().value?.userInfo?.userInfo?.nickname + "的睥睨创作人主页，想了解Ta更多？戳"
                    getViewModel().downloadWeiboShareImg(
                        getViewModel().getCreatorHomePageInfo().value?.userInfo?.userInfo?.avatarurl ?: "",
                        shareContent,
                        "",
                        String.format(
                            Constants.creatorShareUrl,
                            creatorId,
                            UserUtils.getLoginInfo()?.id
                        )
                    )
                }
                // The fourth item produces a poster, yet it passes channel 2 to loadShareText.
                // Channels 0 and 1 match items 0 and 1, while the Weibo item takes a separate
                // path.
                3 -> {
                    showProgress()
                    getViewModel().loadShareText(
                        creatorId,
                        !isCreatorMy(),
                        sharInfo,
                        2,
                        pop
                    )
                }
            }

        }
    }

    /**
     * 显示带主页卡片的分享对话框
     */
    fun showOwnPageShareDialog(shareInfo: Share) {
        val userInfo = getViewModel().getCreatorHomePageInfo().value?.userInfo
        shareDialog = CommonShareDialog(requireActivity())
        shareDialog?.setDismissOnClick(true)
        shareDialog?.getItems()?.clear()
        shareDialog?.refreshItems()

        a_2.a_3(requireActivity())
            .s(-1)
            .n(false)
            .h(true)
            .a(shareDialog)
            .show()

        shareDialog?.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog?.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        shareDialog?.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        shareDialog?.addItem(Pair(R.mipmap.ic_share_savle, "保存本地"))

        val myPageBinding = ShareOwnPageBinding.inflate(layoutInflater)
        // When dragging is allowed, the card hides its edit button and clears the title
        // background.
        if (canDrag){
            myPageBinding.btnEdit.visibility = View.GONE
            myPageBinding.tvTitle.background = null
        }

        // The cover shows only the first background-wall image. An empty or missing list passes
        // null to loadImage.
        myPageBinding.ivCover.loadImage(userInfo?.userInfo?.bg_wall_img_url?.firstOrNull(), radius = DensityUtils.dp2(10.0f, requireActivity()).toInt())
        myPageBinding.ivAvatar.loadImage(userInfo?.userInfo?.avatarurl, radius = DensityUtils.dp2(36.5f, context).toInt())
        myPageBinding.tvName.text = userInfo?.userInfo?.nickname
        myPageBinding.tvTitle.text = shareInfo.title
        myPageBinding.btnEdit.setOnClickListener { onShareOwnPageClick(this, shareInfo,myPageBinding,it) }

        // The QR bitmap is read once, when the dialog is built. If it has not loaded yet, the card
        // shows no QR code.
        myPageBinding.ivQrCode.setImageBitmap(getViewModel().getQrBitmap().value)

        shareDialog?.setShareLayout(myPageBinding.root)
        shareDialog?.setTitle("分享个人主站")
        shareDialog?.setItemClickListener(onBtnCreatorPageShareShowOwnClickListener3(myPageBinding,this,shareInfo))
    }

    /**
     * 点击订阅
     */
    fun onSubscribeClick(view: View) {
        // Clicks do nothing until the subscribe status has loaded.
        getViewModel().getSubscribeStatus().value?.let { subscribeStatus ->
            this.showSubscribeDialog(subscribeStatus)
        }
    }

    /**
     * 打开 PassList 页面
     */
    fun openPassList(view: View) {
        val bundle = Bundle()
        bundle.putString("queryUserID", creatorId)
        navigateTo("/ArtistModule/PassListActivity", bundle)
    }

    /**
     * 打开或复制用户的社交链接
     */
    fun openUserLink(index: Int) {
        this.getViewModel().getCreatorHomePageInfo().value?.userInfo?.userLinks?.let { userLinks ->
            val userLink = userLinks[index]
            // The link opens in a browser only when linkJump is exactly true. A null or false
            // value copies the link instead.
            if (userLink.linkJump != null && userLink.linkJump == true) {
                try {
                    var url = userLink.socialLink ?: return
                    if (!url.startsWith("http")) {
                        url = "http://$url"
                    }
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val content_url = Uri.parse(url)
                    intent.data = content_url
                    intent.setDataAndType(content_url, "text/html")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else{
                requireContext().copyToClipboard(userLink.socialLink.toString())
                val linkName = userLink.linkName
                // "号" is appended unless the name already ends with it. For example, "微信" is shown
                // as "已复制微信号".
                ToastUtils2.show(requireContext(),"已复制${if (linkName != null && linkName.endsWith("号")) userLink.linkName else (userLink.linkName + "号")}")
            }
        }
    }

}
