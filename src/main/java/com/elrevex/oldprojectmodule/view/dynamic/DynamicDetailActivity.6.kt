package com.elrevex.oldprojectmodule.view.dynamic

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.utils.DisplayUtils

class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(), OnRefreshListener, OnLoadMoreListener, PlatformActionListener {

    private var viewModel: DynamicDetailViewModel? = null
    private var dynamicID: String? = null
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var commentAdapter: DynamicCommentAdapter? = null
    private var platform: IPlatform? = null
    private var picList = ArrayList<String>()
    private var commentList = ArrayList<ItemDynamicCommentInfo>()

    private fun onHeadBtnRelayCardClickListener(v: View) {
        viewModel?.let { vm ->
            vm.dynamicInfoObs().value?.let {
                //5转发的动态 有3种type
                if ("5" == it.sourceType) {
                    // A type 5 repost with no retweetUaActivity opens nothing.
                    if (null == it.retweetUaActivity) {
                        return
                    }
                    val bundle = Bundle()
                    //前面已经判断了 这里可以不用判空
                    bundle.putString("dynamicID", it.retweetUaActivity?.id)
                    // Opens another instance of this same screen for the reposted dynamic's id.
                    openNewActivity("/OldProjectModule/DynamicDetailActivity", bundle)
                } else {
                    //0：视频 1：图文 2：音频
                    if ("4" == it.sourceType && "2" == it.retweetInfo?.activityInfo?.mediaType) {
                        val albumId = it.retweetInfo?.activityInfo?.albumId
                        val musicId = it.retweetInfo?.activityInfo?.albumCompId
                        LogicRouter.asynExecute(
                            "新-音乐播放器-任意位置打开播放器页面",
                            mapOf("albumId" to albumId, "musicId" to musicId)
                        )
                        return
                    }
                    //基本信息转入 跳转到对应详情
                    if ("0" == it.retweetInfo?.activityInfo?.mediaType) {//视频
                        //视频跳转到h5的视频播放器
                        val bundle = Bundle()
                        val url = String.format(Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO, it.retweetInfo?.activityInfo?.amberId)
                        bundle.putString("webUrl", url)
                        openNewActivity("/OldProjectModule/WebActivity", bundle)
                    } else if ("1" == it.retweetInfo?.activityInfo?.mediaType) {//图文
                        val bundle = Bundle()
                        val url = String.format(Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO, it.retweetInfo?.activityInfo?.amberId)
                        bundle.putString("webUrl", url)
                        openNewActivity("/OldProjectModule/WebActivity", bundle)
                    }
                }
            }
        }
    }

    private fun onHeadBtnFromPassClickListener(v: View) {
        viewModel?.let { vm ->
            vm.dynamicInfoObs().value?.let {
                //通行证专用
                val specialId = it.specialInfo?.specialId
                val bundle = Bundle()
                val url = String.format(Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, specialId, it.userId, "")
                bundle.putString("webUrl", url)
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            }
        }
    }

    fun onPlayCompleteListener() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value ?: return
        // A missing userId becomes "", so a null login id can never count as the author.
        val id = dynamicInfo.userId ?: ""
        var clickContent = false
        if ("0" == dynamicInfo.contentStatus) {
            clickContent = true
        }
        var clickSubscrube = false
        if ("true" == viewModel?.subscribeInfoObs()?.value?.first?.subStatus) {
            clickSubscrube = true
        }
        val isMySelf =
            userLoginInfo.let { it?.id == id }
        // The subscribe prompt shows only when the content status is not "0", the subscription
        // status is not "true" and the viewer is not the author. With no logged-in user, isMySelf
        // is false.
        headView?.subscribeLayout?.visibility = if (clickContent || clickSubscrube || isMySelf) View.GONE else View.VISIBLE
    }

    fun onBtnReplayClickListener() {
        headView?.subscribeLayout?.visibility = View.GONE
    }

    private fun onBtnSubscribeClickListener(view: View) {
        viewModel?.subscribeInfoObs()?.value?.let {
            it.first?.let { info ->
                openSubscribeDialog(info)
            }
        }
    }

    private fun onUserHeadViewClickListener(view: View) {
        viewModel?.dynamicInfoObs()?.value?.let { info ->
            info.userId?.let { id ->
                openPersonalHomePage(id)
            }
        }
    }

    private fun onBtnTitleDelClickListener(v: View) {
        showDeleteConfirmDialog()
    }

    /**
     * 分享获取到的数据
     */
    private fun getShareInfo(): Share {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        val content = dynamicInfo?.text ?: ""
        val imgUrl = getShareLinkImg() ?: ""
        val link = String.format(Constants.H5_SHARE_DYNAMIC_DETAIL, dynamicInfo?.id)
        var title = dynamicInfo?.userInfo?.nickname ?: ""
        // An empty nickname still gives the wrapper text with nothing between the brackets.
        title = "分享【$title】的动态"

        return Share(content, imgUrl, link, title)
    }

    //获取用于分享链接的图片 1:图文  2:视频  其他:用户头像
    private fun getShareLinkImg(): String? {
        return viewModel?.dynamicInfoObs()?.value?.let {
            var imgUrl: String? = null
            when (it.categoryType) {
                "1" -> {
                    val picList = it.picList
                    if (picList?.size ?: 0 > 0) {
                        imgUrl = picList?.get(0)
                    }
                }
                "2" -> {
                    imgUrl = it.videoCoverUrl
                }
                else -> {
                    it.userInfo?.let { info ->
                        imgUrl = info.avatarurl
                    }
                }
            }
            imgUrl
        }
    }

    private fun share(entity: Share, resource: Bitmap?, isFriendShare: Boolean, onlyShareImg: Boolean) {
        // The platform is built once on first share and reused, with this activity receiving the
        // share callbacks.
        if (null == platform) {
            platform = WeChat().initData(applicationContext)
                .observe(this@DynamicDetailActivity)
                .setPlatFormActionListener(this)
        }
        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    entity.title, entity.link, entity.desc, resource,
                    if (isFriendShare) 0 else 1
                )
            )
            return
        }

        // A friend share takes the title as its heading, and other shares take the description.
        val contentTitle = if (isFriendShare) entity.title else entity.desc
        platform?.share(
            ShareParams(
                contentTitle,
                addUrlTimeParams(entity.link),
                entity.desc, resource,
                if (isFriendShare) 0 else 1
            )
        )
    }

    private fun showDeleteConfirmDialog() {
        // The dynamic is read when the dialog opens, and its id, or "" if absent, is the one
        // deleted on confirm.
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        val dialog =
            CommonPromptDialog(this@DynamicDetailActivity)
        XPopup.Builder(this@DynamicDetailActivity)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    300f,
                    BaseApplication.instance.applicationContext
                ).toInt()
            )
            .isViewMode(true)
            .asCustom(dialog)
            .show()
        // The text and buttons are set on the same dialog instance passed to asCustom.
        dialog.run {
            title(getResourceString(applicationContext, R.string.dynamic_delete_dialog_title))
            content(
                getResourceString(
                    applicationContext,
                    R.string.dynamic_delete_dialog_content
                )
            )
            isOnlyOneBtn(false)
            menuLeftBtn(
                getResourceString(
                    applicationContext,
                    R.string.dynamic_delete_dialog_btn_cancel
                )
            )
            menuRightBtn(
                getResourceString(
                    applicationContext,
                    R.string.dynamic_delete_dialog_btn_ok
                )
            )
            contentTextSize(15f)
            registerOnMenuSureClickListener {
                viewModel?.deleteDynamic(dynamicInfo?.id ?: "")
            }
        }
    }

    private fun addComment() {
        val msg = mBinding.inputComment.text.toString()
        // isEmpty checks only length, so input made of spaces is still sent.
        if (TextUtils.isEmpty(msg)) {
            Toaster.show(getResourceString(applicationContext, R.string.dynamic_input_content_text_alert))
            return
        }
        viewModel?.addComment(msg, dynamicID ?: "")
        // The send button is disabled once the comment request is issued.
        mBinding.btnSend.isEnabled = false
    }


    //置顶评论或者取消 取到对应的commentID去请求
    fun onBtnTopClickListener(isTop: Boolean, pos: Int) {
        // Adapter positions count header rows, so the header count is subtracted to index
        // commentList: with one header, pos 3 maps to commentList[2]. The raw pos is still passed
        // on to the view model.
        val position = pos - (commentAdapter?.headerLayoutCount ?: 0)
        showLoadingView()
        viewModel?.topComment(commentList[position]._id ?: "", isTop, pos)
    }

    //删除评论
    fun onBtnDelClickListener(rootNode: Boolean, pos: Int, childPos: Int) {
        showLoadingView()
        // Same header offset as topComment: position indexes commentList, while pos stays the
        // adapter position.
        val position = pos - (commentAdapter?.headerLayoutCount ?: 0)
        if (rootNode) {
            viewModel?.deleteComment(commentList[position]._id ?: "", pos, true, pos)
        } else {
            // For a reply, childPos indexes the replys of the root comment at position, and the
            // adapter pos of that root is passed along with it.
            viewModel?.deleteComment(commentList[position].replys?.get(childPos)?._id ?: "", childPos, false, pos)
        }
    }


}
