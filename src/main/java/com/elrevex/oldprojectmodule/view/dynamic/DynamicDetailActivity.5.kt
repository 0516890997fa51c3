package com.elrevex.oldprojectmodule.view.dynamic

import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.TextureView
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.widget.video.ijk.IjkVideoManager
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.addUrlZipParams

class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(), OnRefreshListener,
    OnLoadMoreListener, PlatformActionListener {

    internal var viewModel: DynamicDetailViewModel? = null
    private var dynamicID: String? = null
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var commentAdapter: DynamicCommentAdapter? = null
    private var commentList = ArrayList<ItemDynamicCommentInfo>()

    private fun videoDynamicMode() {
        val value = viewModel?.dynamicInfoObs()?.value
        headView?.dynamicVideoViewLayout?.visibility = View.VISIBLE
        val userID = viewModel?.dynamicInfoObs()?.value?.userId ?: ""
        // Full playback is allowed when contentStatus is "0", the subscription status is "true",
        // or the viewer is the author. Otherwise only the preview URL can be played.
        val videoPlayModeFlag =
            "0" == value?.contentStatus || "true" == (viewModel?.subscribeInfoObs()?.value?.first?.subStatus)
                    || userID == getUserLoginInfo()?.id
        if ("updating" == viewModel?.subscribeInfoObs()?.value?.first?.business_status) {
            headView?.btnSubscribe?.text = "运营结束,正在升级中"
            headView?.btnSubscribe?.isEnabled = false
        } else {
            headView?.btnSubscribe?.text = "立即订阅"
            headView?.btnSubscribe?.isEnabled = true
        }
        // The locked cover shows only when full playback isn't allowed and no preview is open. An
        // open preview plays videoPreviewUrl instead.
        if (!videoPlayModeFlag && value?.openPreview != true) {
            headView?.subscribeLayout?.visibility = View.VISIBLE
            setPrivateVideoCoverInfo()
        } else {
            // remove the cover blur
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Clears the blur that setPrivateVideoCoverInfo may have put on this view, so an
                // unlocked video isn't left behind a blurred cover.
                headView?.imgSubscribeMark?.setRenderEffect(null)
            }
            headView?.subscribeLayout?.visibility = View.GONE
            var isPlayFlag = false
            // Playback starts at once only if the texture view exists and its surface is already
            // available.
            headView?.dynamicVideoView?.let { view ->
                if (view.findViewById<TextureView>(com.valmelio.businessmudule.R.id.auto_texture_view) != null && true == view.findViewById<TextureView>(
                        com.valmelio.businessmudule.R.id.auto_texture_view
                    ).isAvailable
                ) {
                    isPlayFlag = true
                }
            }
            if (isPlayFlag) {
                IjkVideoManager.mInstance.updateControllerView(headView?.dynamicVideoView).setVideoPath(
                    this,
                    if (videoPlayModeFlag) value?.videoUrl ?: "" else value?.videoPreviewUrl ?: ""
                )
            } else {
                // The retry waits 200 ms for the surface and runs once. It goes ahead whether or
                // not the surface is ready by then.
                headView?.dynamicVideoView?.postDelayed({
                    IjkVideoManager.mInstance.updateControllerView(headView?.dynamicVideoView).setVideoPath(
                        this,
                        if (videoPlayModeFlag) value?.videoUrl ?: "" else value?.videoPreviewUrl ?: ""
                    )
                }, 200)
            }
        }
    }

    private fun setPrivateVideoCoverInfo() {
        val value = viewModel?.dynamicInfoObs()?.value
        headView?.run {
            val coverUrl = value?.videoCoverUrl?.addUrlZipParams()
            // RenderEffect needs API 31. Older devices load a bitmap into CoverTarget instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Glide.with(applicationContext).load(coverUrl).into(imgSubscribeMark)
                val renderEffect: RenderEffect = RenderEffect.createBlurEffect(
                    30f, 30f, Shader.TileMode.CLAMP
                )
                imgSubscribeMark.setRenderEffect(renderEffect)
            } else {
                Glide.with(applicationContext).asBitmap().load(coverUrl).into(
                    CoverTarget(this, this@DynamicDetailActivity)
                )
            }
        }
    }

    internal fun itemClickListener(actionFlag: Boolean, rootPosition: Int, position: Int) {
        // Adapter positions count header rows, so headerLayoutCount is subtracted to index
        // commentList. With one header, position 3 maps to commentList[2].
        val headViewCount = commentAdapter?.headerLayoutCount ?: 0
        val dynamicDetailModel = viewModel?.dynamicInfoObs()?.value
        val dynamicUserID = dynamicDetailModel?.userId ?: ""
        // A negative rootPosition means the clicked comment is its own root. Otherwise the dialog
        // is built around the root comment. The adapter position, not the list index, is passed
        // on.
        val dynamicCommentText: DynamicCommentDialog =
            if (rootPosition < 0) {
                DynamicCommentDialog(
                    this@DynamicDetailActivity,
                    dynamicID ?: "",
                    dynamicUserID,
                    commentList[position - headViewCount],
                    commentList[position - headViewCount]._id ?: "", position
                )
            } else {
                DynamicCommentDialog(
                    this@DynamicDetailActivity,
                    dynamicID ?: "",
                    dynamicUserID,
                    commentList[rootPosition - headViewCount],
                    commentList[rootPosition - headViewCount]._id ?: "", rootPosition
                )
            }
        XPopup.Builder(this@DynamicDetailActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(dynamicCommentText)
            .show()
        dynamicCommentText.registerAddCommentListener { inputContent, parentCommentID, _ ->
            viewModel?.addComment(inputContent, dynamicID ?: "", parentCommentID)
        }
    }

    private fun onBtnTitleShareClickListener(view: View?) {
        val shareDialog = CommonShareDialog(this@DynamicDetailActivity)
        shareDialog.isAutoDismiss(true)
        // Empties whatever the dialog starts with, so only the items added below appear.
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        shareDialog.setShareLayout(null)
        XPopup.Builder(this@DynamicDetailActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog).show()
        // The "我的主页" entry is left out when sourceType is "4" or "5".
        if ("4" != viewModel?.dynamicInfoObs()?.value?.sourceType && "5" != viewModel?.dynamicInfoObs()?.value?.sourceType) {
            shareDialog.addShareItem(Pair(-1, "我的主页"))
        }
        shareDialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.wechat_login_ico, "微信"))
        shareDialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.ico_wechat_friends, "朋友圈"))
        shareDialog.addShareItem(Pair(com.valmelio.resourcelib.R.mipmap.ico_share_to_weibo, "微博"))
        shareDialog.registerItemClickListener { position ->
            val share = getShareInfo()
            // Items are matched by their label text, so these strings must equal the ones given to
            // addShareItem.
            when (shareDialog.shareList()[position].second) {
                "微信" -> {
                    showLoadingView()
                    // The last argument tells the two WeChat targets apart: 0 here, 1 for "朋友圈".
                    viewModel?.downloadShareHeadImg(applicationContext, share, 0)
                    shareDialog.dismiss()
                }
                "朋友圈" -> {
                    showLoadingView()
                    viewModel?.downloadShareHeadImg(applicationContext, share, 1)
                    shareDialog.dismiss()
                }
                "微博" -> {
                    showLoadingView()
                    // Unlike the WeChat branches, this one leaves the dialog open.
                    getShareWeiboImg(WeiboShareCallback(this@DynamicDetailActivity, viewModel?.dynamicInfoObs()?.value?.text ?: ""))
                }
                "我的主页" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isTransmit", true)
                    bundle.putString("retweetId", dynamicID)
                    bundle.putBoolean("transmitPersonalDynamic", true)
                    openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)
                }
            }
        }
    }

    private fun onHeadBtnReportClickListener(view: View?) {
        val dynamicDetail = viewModel?.dynamicInfoObs()?.value
        XPopup.Builder(this@DynamicDetailActivity)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(ReportDynamicDialog(this@DynamicDetailActivity).apply {
                // The id comes from the detail read when the dialog opened, not when commit is
                // pressed.
                registerOnBtnCommitClickListener { viewModel?.reportDynamic(dynamicDetail?.id ?: "", it) }
            }).show()
    }

    private fun onHeadBtnSendClickListener(view: View?) {
        addComment()
    }

    private fun onHeadBtnLoveClickListener(view: View?) {
        val dynamicDetail = viewModel?.dynamicInfoObs()?.value
        // Sends 1 when the love icon is currently selected and 0 otherwise. The view model acts on
        // that state.
        viewModel?.addOrRemoveLove(dynamicDetail?.id ?: "", if (headView?.imgLove?.isSelected == true) 1 else 0)
    }

}
