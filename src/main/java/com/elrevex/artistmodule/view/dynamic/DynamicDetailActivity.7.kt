package com.elrevex.artistmodule.view.dynamic

import am.a_2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import java.io.File
import nm.f_2
import org.greenrobot.eventbus.EventBus
import pm.e_2
import pm.g_2
import td.DynamicDetailActivityBinding
import td.DynamicDetailBinding
import vw.b_2

class DynamicDetailActivity : BaseActivity<DynamicDetailActivityBinding>(),
    g_2, e_2, PlatformActionListener {

    var viewModel: DynamicDetailViewModel? = null
    var binding: DynamicDetailBinding? = null
    var dynamicId: String? = null
    var commentAdapter: DynamicCommentAdapter? = null;
    lateinit var commentList: ArrayList<ItemDynamicCommentInfo>;
    var alpha: Float = 0.0f
    var isRefreshing: Boolean = false
    var commentCount: Int = 1
    var pageSize: Int = 0
    var scrollOffset: Int = 0
    var isFromMineModule: Boolean = false

    /**
     * Pull-to-refresh restarts at page 1 and reloads; isRefreshing lets the reload tell a refresh
     * apart from a first load or a later page.
     */
    override fun k(refreshLayout: f_2) {
        isRefreshing = true
        commentCount = 1
        reloadData()
    }

    /**
     * Adapter positions count header rows, so commentList is indexed at position minus
     * headerLayoutCount (one header, position 3 gives commentList[2]); the dialog still gets the
     * adapter position.
     */
    fun itemClickListener(isParent: Boolean, parentPos: Int, subPos: Int) {
        val headCount = commentAdapter?.headerLayoutCount ?: 0
        val dialog: DynamicCommentDialog
        val curUserId = viewModel?.creatorAction?.value?.userId ?: ""
        // A negative parentPos means subPos is itself the top-level adapter position.
        if (parentPos < 0) {
            val commentID = commentList[subPos - headCount]
            dialog = DynamicCommentDialog(
                this,
                dynamicId ?: "",
                curUserId,
                commentID,
                commentID._id ?: "",
                subPos
            )
        } else {
            val commentID = commentList[parentPos - headCount]
            dialog = DynamicCommentDialog(
                this,
                dynamicId ?: "",
                curUserId,
                commentID,
                commentID._id ?: "",
                parentPos
            )
        }
        a_2.a_3(this)
            .s(-1)
            .n(false)
            .h(true)
            .i(false)
            .a(dialog).show()
        // The reply is posted under the parent comment id the dialog supplies.
        dialog.setCommentCallback { comment, parentCommentID, position ->
            viewModel?.addComment(
                comment,
                dynamicId ?: "",
                parentCommentID
            )
        }
    }

    /**
     * Broadcasting the file's Uri asks the media scanner to index it; any failure is only printed,
     * never thrown.
     */
    fun scanMediaFile(file: File) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Calls deleteComment. A parent passes its adapter position twice; a reply passes its index
     * within replys plus the parent's adapter position.
     */
    fun likeComment(isParent: Boolean, position: Int, subPosition: Int) {
        showLoading()
        var delPos = position - (commentAdapter?.headerLayoutCount ?: 0)
        if (isParent) {
            viewModel?.deleteComment(
                commentList[delPos]._id ?: "",
                position,
                true,
                position
            )
        } else {
            // A null replys list gives an empty id; a subPosition outside replys throws.
            viewModel?.deleteComment(
                commentList[delPos].replys?.get(subPosition)?._id ?: "",
                subPosition,
                false,
                position
            )
        }
    }

    /**
     * Same index rules as likeComment: list index for lookup, adapter positions for the update.
     */
    fun toggleCommentLike(isLiked: Boolean, isParent: Boolean, position: Int, subPosition: Int) {
        val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
        var likePos = position - headerLayoutCount
        if (isParent) {
            viewModel?.updateLikeCount(
                commentList[likePos]._id ?: "",
                isLiked,
                position,
                true,
                position
            )
        } else {
            viewModel?.updateLikeCount(
                commentList[likePos].replys?.get(subPosition)?._id ?: "",
                isLiked,
                subPosition,
                false,
                position
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the result extras carry needRefresh true; missing data or extras count
        // as false.
        var needRefresh = data?.extras?.getBoolean("needRefresh") ?: false
        if (needRefresh) {
            reloadData()
        }
    }

    var hasDataChanged = false

    /**
     * The refresh event goes out only when data changed and the screen was not opened from the
     * mine module.
     */
    override fun onBackPressed() {
        if (isFromMineModule || !hasDataChanged) {
            super.onBackPressed()
            return
        }
        var creatorAction = viewModel?.creatorAction?.value
        var categoryType = creatorAction?.categoryType
        if ("2" != categoryType) {
            var wechatShareInfo = b_2()
            wechatShareInfo.E("likeFlag", creatorAction?.likeFlag)
            wechatShareInfo.E("likeCount", creatorAction?.likeCount)
            wechatShareInfo.E("reportFlag", creatorAction?.reportFlag)
            wechatShareInfo.E("commentCount", replyText)
            // Bundle.getInt returns 0 when the launching intent has no position.
            wechatShareInfo.E("position", intent?.extras?.getInt("position"))
            EventBus.getDefault()
                .post(JSInterfaceEvent("refresh_item_dynamic", wechatShareInfo.toString()))
            super.onBackPressed()
        } else {
            // For category "2" the player decides first: when handleBackPressed is not true, no
            // event is posted and the activity stays open.
            var hasChange: Boolean = binding?.videoPlayer?.handleBackPressed() == true
            if (hasChange) {
                var wechatShareInfo = b_2()
                wechatShareInfo.E("likeFlag", creatorAction?.likeFlag)
                wechatShareInfo.E("likeCount", creatorAction?.likeCount)
                wechatShareInfo.E("reportFlag", creatorAction?.reportFlag)
                wechatShareInfo.E("commentCount", replyText)
                wechatShareInfo.E("position", intent?.extras?.getInt("position"))
                EventBus.getDefault()
                    .post(JSInterfaceEvent("refresh_item_dynamic", wechatShareInfo.toString()))
                super.onBackPressed()

            }
        }
    }

    /**
     * The shared player is released only for category "2", before super.onDestroy.
     */
    override fun onDestroy() {
        val categoryType = viewModel?.creatorAction?.value?.categoryType
        if ("2" == categoryType) {
            VideoPlayerManager.getInstance().release()
        }
        super.onDestroy()
    }



    override fun onPause() {
        super.onPause()
        val categoryType = viewModel?.creatorAction?.value?.categoryType
        if ("2" == categoryType) {
            binding?.videoPlayer?.startPlayback()
        }
    }


    var isFirstLoad: Boolean = false;
    var replyText: String? = null
    override fun onResume() {
        super.onResume()
        val orderNo = viewModel?.orderInfo?.value?.second ?: ""
        // The payment query runs once; clearing isFirstLoad keeps later resumes from querying
        // again.
        if (isFirstLoad && !TextUtils.isEmpty(orderNo)) {
            viewModel?.queryPaymentStatus(orderNo)
            isFirstLoad = false
        }


        // The subscription state is checked again on every resume.
        val creatorAction = viewModel?.creatorAction?.value
        if (creatorAction != null) {
            viewModel?.checkCreatorSubscription(creatorAction.userId ?: "", creatorAction)
        }
    }


    fun hideTopView() {
        binding?.topView?.visibility = View.GONE
    }

    fun onSubscribeClick(view: View) {
        var creatorEntity = viewModel?.subscribeState?.value?.first
        creatorEntity?.let {
            showSubscribeDialog(it)
        }

    }

    fun onBtnTitleShareClickListener(view: View) {
        val pop = CommonShareDialog(this)
        pop.setDismissOnClick(true)
        // The default items are cleared so only the entries added below appear.
        pop.items.clear()
        pop.refreshItems()
        pop.setShareLayout(null)
        a_2.a_3(this)
            .s(-1)
            .n(false)
            .h(true)
            .a(pop).show()
        // Source types "4" and "5" get no "我的主页" repost entry.
        val sourceType =
            if ("4" == viewModel?.creatorAction?.value?.sourceType || "5" == viewModel?.creatorAction?.value?.sourceType) {
                true
            } else {
                false
            }
        if (!sourceType) {
            pop.addItem(Pair(-1, "我的主页"))
        }
        pop.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        pop.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        pop.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))

        pop.setItemClickListener {
            val share = shareInfo
            // Clicks are matched on the item label, so these strings must equal the ones passed to
            // addItem.
            when (pop.items[it].second as String) {
                "我的主页" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isTransmit", true)
                    bundle.putString("retweetId", dynamicId)
                    bundle.putBoolean("transmitPersonalDynamic", true)
                    navigate("/MineModule/PublishDynamicActivity", bundle)
                }
                "微信" -> {
                    showLoading()
                    // Mode 0 is used for "微信" and mode 1 for "朋友圈".
                    viewModel?.downloadShareHead(
                        applicationContext,
                        share,
                        0
                    )
                    pop.dismiss()
                }
                "朋友圈" -> {
                    showLoading()
                    viewModel?.downloadShareHead(
                        applicationContext,
                        share,
                        1
                    )
                    pop.dismiss()
                }
                "微博" -> {
                    showLoading()
                    val text = viewModel?.creatorAction?.value?.text ?: ""
                    shareWeibo { title, url, imagePath, description ->
                        shareToWeibo(text, title, url, imagePath, description)
                    }
                }
            }
        }

    }

    /**
     * Calls pinComment with the list id and the adapter position.
     */
    fun dislikeComment(isPinned: Boolean, position: Int) {
        val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
        val pinPosition = position - headerLayoutCount
        showLoading()
        viewModel?.pinComment(commentList[pinPosition]._id ?: "", isPinned, position)
    }


    fun openSpecialPage(view: View) {
        val action = viewModel?.creatorAction?.value
        if (action != null) {
            val specialInfo = action.specialInfo
            val specialId = specialInfo?.specialId
            val bundle = Bundle()
            // String.format writes a null specialId as the text "null".
            var webUrl: String =
                String.format(Constants.getSpecialUrl(), specialId, action.userId, "")
            bundle.putString("webUrl", webUrl)
            navigate("/app/WebActivity", bundle)
        }
    }

    fun toggleDynamicLike(view: View) {
        val action = viewModel?.creatorAction?.value
        // Sends 1 when the like icon is currently selected, otherwise 0.
        val selected: Int = if (binding?.likeIcon?.isSelected == true) 1 else 0
        viewModel?.toggleDynamicLike(action?.id ?: "", selected)
    }



}
