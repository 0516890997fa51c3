/*
 * Binds one creator activity item of view type 1 into a video-card layout and provides a share
 * dialog for that item. convert fills the header, the cover, the counters and the source-specific
 * rows, sets the two lock overlays, and attaches a share listener. The share dialog's WeChat
 * entries run a chain: Glide loads the image, a background thread writes it to a PNG file, Luban
 * compresses it, and the result is decoded into a bitmap for the lazily created WeChat platform.
 * The Weibo entry first builds title, description, image list and link through the deliver*
 * methods, then shareWithImages hands them to ShareHelper, optionally through a LogicRouter task.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.ext.addUrlZipParams
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.valmelio.logicroutermodule.LogicRouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.RetweetInfo
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.R as ResR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.Triple
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import top.zibin.luban.Luban
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.utils.TimeHelp
import com.elrevex.resourcelib.utils.ShareHelper
import com.lxj.xpopup.XPopup

/**
 * A provider for the multi-type adapter. The host adapter supplies context, and this class keeps
 * one piece of state, the platform field, which is reused across shares.
 */
class TabDynamicForOneVideoProvider : BaseItemProvider<ItemCreatorAction>() {

    /**
     * The adapter sends items whose view type resolves to 1 to this provider, and inflates them
     * with the layout below.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.artist_item_view_tab_dynamic_video

    /**
     * Runs on every bind of a recycled view. Each branch therefore sets both visible and hidden
     * states explicitly, so that values left by a previously bound item are overwritten.
     */
    override fun convert(helper: BaseViewHolder, item: ItemCreatorAction) {
        // The avatar URL gets zip parameters only when it is non-null. A null URL reaches Glide as
        // null and shows the default head placeholder.
        Glide.with(context).load(item.userInfo?.avatarurl?.let { it.addUrlZipParams() }).placeholder(ResR.mipmap.ic_default_head_img).into(helper.getView<ImageView>(R.id.item_head_img))
        helper.setText(R.id.tv_person_name, item.userInfo?.nickname)
        // A missing release time is formatted as 0 rather than skipped, so the field always
        // receives text.
        helper.setText(R.id.tv_push_time, TimeHelp.format(item.releaseTimeMill ?: 0))

        Glide.with(context).load(item.videoCoverUrl).into(helper.getView<ImageView>(R.id.img_only_img))

        // Counts arrive as strings. A null count becomes "0", and "0" is then replaced by a label,
        // so a card with no likes shows the label instead of a number.
        val praiseCount = item.likeCount ?: "0"
        val commentCount = item.commentCount ?: "0"
        helper.setText(R.id.tv_love_count, if ("0" == praiseCount) "点赞" else praiseCount)
        // likeFlag is a string, so only the exact text "true" selects the heart. A null value or
        // any other text leaves it unselected.
        helper.getView<View>(R.id.img_love).isSelected = "true" == item.likeFlag
        helper.setText(R.id.tv_common_count, if ("0" == commentCount) "评论" else commentCount)

        // Fills the source-specific views for each sourceType and yields the body text that the
        // visibility check after this block uses. Type "0" shows title and the others show text.
        val content = when (item.sourceType) {
            "0" -> {
                // INVISIBLE keeps the Weibo marker's space in the layout, whereas GONE in other
                // branches collapses it.
                helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.VISIBLE
                // Unlike the avatar above, the URL here goes to addUrlZipParams even when
                // profileImg is null.
                Glide.with(context).load(item.specialInfo?.profileImg.addUrlZipParams()).into(helper.getView<ImageView>(R.id.item_from_pass_img))
                helper.setText(R.id.item_tv_from, "来自 ${item.specialInfo?.specialName ?: ""}")

                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.title)
                item.title
            }
            "9" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.VISIBLE
                Glide.with(context).load(item.bbsInfo?.groupUserInfo?.avatarurl?.let { it.addUrlZipParams() }).into(helper.getView<ImageView>(R.id.item_from_pass_img))
                // The source row names the group owner. A missing nickname leaves only the fixed
                // surrounding text.
                helper.setText(R.id.item_tv_from, "来自 ${item.bbsInfo?.groupUserInfo?.nickname ?: ""}的音乐圈")

                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
                item.text
            }
            "3" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.VISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.GONE

                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
                item.text
            } else -> {
            helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
            helper.getView<View>(R.id.from_pass_layout).visibility = View.GONE

            helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
            item.text
        }

        }

        // Collapses the expandable text when the selected body text is null or empty, so an empty
        // row takes no space.
        if (TextUtils.isEmpty(content)) {
            helper.setGone(R.id.tv_profile, true)
        } else {
            helper.setVisible(R.id.tv_profile, true)
        }
        // 是否是自己
        val isSelf = item.userId == UserUtils.getLoginInfo()?.id
        // The small lock icons appear only for non-"0" content that has preview enabled and
        // belongs to someone else.
        if (item.contentStatus != "0" && item.openPreview == true && !isSelf) {
            helper.setVisible(R.id.iv_lock_bg, true)
            helper.setVisible(R.id.iv_lock, true)
        } else {
            helper.setGone(R.id.iv_lock_bg, true)
            helper.setGone(R.id.iv_lock, true)
        }

        // && binds tighter than ||, so this reads (type "0" and bought) or (other type and
        // subscribed). Example: sourceType "9" with subFlag "true" gives true, whatever buyFlag
        // holds.
        val subcribeSpecailFlag = (item.sourceType == "0") && (item.buyFlag == "true") || (item.sourceType != "0" && item.subFlag == "true")
        // The full private cover replaces the play icon only when preview is off and the viewer is
        // neither the owner nor a subscriber. Example: contentStatus "1", openPreview false,
        // another user, subFlag "false" gives lockState true.
        val lockState = item.contentStatus != "0" && item.openPreview != true && !isSelf && !subcribeSpecailFlag
        helper.getView<View>(R.id.private_video_cover).visibility = if (lockState) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.ic_play).visibility = if (lockState) View.GONE else View.VISIBLE

        // equals on a nullable String returns false for null, so a null sourceType falls into the
        // visible branch.
        if (item.sourceType.equals("1") || item.sourceType.equals("3") || item.sourceType.equals("6")) {
            helper.getView<RelativeLayout>(R.id.rl_opera).visibility = View.GONE
        } else {
            helper.getView<RelativeLayout>(R.id.rl_opera).visibility = View.VISIBLE
        }

        // The share button is hidden only for sourceType "2" whose contentStatus is not "0". A
        // null contentStatus counts as not "0".
        if (item.sourceType.equals("2") && !item.contentStatus.equals("0")) {
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.VISIBLE
        }

        // Setting the listener again on each bind replaces the old one, so the closure always
        // captures the item currently bound.
        helper.getView<LinearLayout>(R.id.btn_share).setOnClickListener {
            onBtnTitleShareClickListener(it, item)
        }
    }

    /**
     * Created on the first bitmap share and kept for later shares through this provider instance.
     */
    var platform: IPlatform? = null

    /**
     * Shows the dialog first and then fills its items. The list is cleared and refreshed before
     * any item is added, so entries left from an earlier configuration are removed.
     */
    private fun onBtnTitleShareClickListener(v: View, item: ItemCreatorAction) {
        val pop = CommonShareDialog(v.context)
        pop.setDismissOnClick(true)
        pop.getItems().clear()
        pop.refreshItems()
        pop.setShareLayout(null)
        XPopup.Builder(v.context).isDestroyOnDismiss(true).asCustom(pop).show()
        // The repost entry is offered for every sourceType except "4" and "5", including null.
        if ("4" != item.sourceType && "5" != item.sourceType) {
            // 我的主页
            pop.addItem(kotlin.Pair(-1, "我的主页"))
        }
        // 微信
        pop.addItem(kotlin.Pair(ResR.mipmap.wechat_login_ico, "微信"))
        // 朋友圈
        pop.addItem(kotlin.Pair(ResR.mipmap.ico_wechat_friends, "朋友圈"))
        // 微博
        pop.addItem(kotlin.Pair(ResR.mipmap.ico_share_to_weibo, "微博"))
        // The listener gets the clicked index and maps it back to an action by the item's label,
        // so the labels in this block must match the addItem labels exactly.
        pop.setItemClickListener {
            // Built on every click, including repost, although only the WeChat branches read it.
            val shareInfo = buildShare(item)
            when (pop.getItems()[it].second) {
                "我的主页" -> {
                    // Opens the publish screen in repost mode, passing this item's id as the
                    // retweetId.
                    val isTransmit = true
                    val bundle = Bundle()
                    bundle.putBoolean("isTransmit", isTransmit)
                    bundle.putString("retweetId", item.id)
                    bundle.putBoolean("transmitPersonalDynamic", true)
                    ARouter.getInstance().build("/MineModule/PublishDynamicActivity").with(bundle).navigation()
                }
                "朋友圈" -> {
                    (v.context as BaseActivity<*>).showLoadingView()
                    // Each step runs in a callback: the image file path arrives from a background
                    // thread, then the compressed bytes arrive from Luban. The loading view is
                    // dismissed before the null check, so a null result still clears it.
                    loadBitmap(shareInfo.img) { filePath ->
                        compressImage(context, filePath) {
                            (v.context as BaseActivity<*>).dismissLoading()
                            it?.let {
                                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                                shareBitmap(shareInfo, bitmap, isToWx = false, isTimeline = false)
                            }
                        }
                    }
                    // Dismisses right away. The load, save and compress chain keeps running after
                    // the dialog is gone.
                    pop.dismiss()
                }
                "微信" -> {
                    // Same chain as the moments branch, but with isToWx = true. Here
                    // dismissLoading is called only when compressed bytes are present.
                    loadBitmap(shareInfo.img) { filePath ->
                        compressImage(context, filePath) {
                            it?.let {
                                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                                (v.context as BaseActivity<*>).dismissLoading()
                                shareBitmap(shareInfo, bitmap, isToWx = true, isTimeline = false)
                            }
                        }
                    }
                    pop.dismiss()
                }
                "微博" -> {
                    (v.context as BaseActivity<*>).showLoadingView()
                    // deliverShareContent returns without invoking its callback when sourceType is
                    // null, so the loading view is dismissed here instead.
                    if (item.sourceType == null) (v.context as BaseActivity<*>).dismissLoading()

                    val dynamicContent = item.text ?: ""
                    // The Weibo text is the item text, the built link and a fixed tag. The
                    // callback's title is not used, and an empty string is passed as the link
                    // argument.
                    deliverShareContent(item) { title, des, list, link -> shareWithImages(list, "$dynamicContent $link @琥珀PASS卡", des, "") }
                }

            }
        }
    }

    /**
     * saveBitmapToFile and its callback run on this new thread, not the main thread.
     */
    private fun saveBitmapAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread {
            saveBitmapToFile(bitmap, callback)
        }.start()
    }

    private fun shareBitmap(share: Share, bitmap: Bitmap, isToWx: Boolean, isTimeline: Boolean) {
        // The listener methods are empty, so completion, cancel and error results of a share are
        // not reported anywhere.
        if (platform == null) {
            platform = WeChat().initData(context).setPlatFormActionListener(object : PlatformActionListener {
                override fun onComplete(platform: IPlatform, resp: PlatformResp) {}
                override fun onCancel(platform: IPlatform) {}
                override fun onError(platform: IPlatform, throwable: Throwable) {}
            })
        }
        // The last ShareParams argument is 0 when isToWx is set and 1 otherwise.
        if (isTimeline) {
            platform?.shareImg(ShareParams(share.title, share.link, share.desc, bitmap, if (isToWx) 0 else 1))
        } else {
            // On the share path, WeChat gets share.title as the title and other targets get
            // share.desc, and the link gains time parameters.
            platform?.share(ShareParams(if (isToWx) share.title else share.desc, share.link.addUrlTimeParams(), share.desc, bitmap, if (isToWx) 0 else 1))
        }

    }

    /**
     * Luban compresses into the share/zip directory. Files below the ignoreBy threshold are left
     * as they are, and the filter leaves out .gif and empty paths. ImageCompressCallback receives
     * the source path and the byte callback.
     */
    private fun compressImage(cxt: Context, path: String, it: (ByteArray?) -> Unit) {
        Luban.with(cxt)
                .load(path)
                .ignoreBy(18)
                .setTargetDir(zipImgPathDir(cxt, "/share/zip/"))
                .filter { isNotGif(path, it) }
                .setCompressListener(ImageCompressCallback(path, it)).launch()
    }


    /**
     * isLoadWithOss defaults to true, so callers that omit it load the zip-parameter URL. Both
     * success and failure end with a saved file path, and a failed load falls back to the default
     * head image.
     */
    private fun loadBitmap(shareImg: String?, isLoadWithOss: Boolean? = true, it: (String) -> Unit) {
        Glide.with(BaseApplication.getInstance()).asBitmap().load(if (isLoadWithOss == true) shareImg.addUrlZipParams() else shareImg)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        saveBitmapAsync(BitmapFactory.decodeResource(BaseApplication.getInstance().resources, ResR.mipmap.ic_default_head_img), it)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveBitmapAsync(resource, it)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    /**
     * Encodes the whole bitmap to PNG in memory and then writes it out. PNG is lossless, so the
     * quality of 100 does not change the output. The millisecond timestamp in the name keeps
     * separate shares from reusing a file.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, callback: (String) -> Unit) {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

        val shareDir = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/share/"
        val cachePath = shareDir + "share_head_${Date().time}.png"
        // Creates the share directory on first use. FileOutputStream would fail without it.
        if (!File(shareDir).exists()) {
            File(shareDir).mkdirs()
        }
        // If the write throws, the method returns early and the callback is not invoked. The
        // finally block still closes the buffer.
        try {
            val file = FileOutputStream(cachePath)
            file.use {
                it.write(outputStream.toByteArray())
                it.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        } finally {
            outputStream.close()
        }

        callback(cachePath)
    }

    /**
     * Tests only path; the second parameter is not read. Case is ignored, so "a.GIF" is also
     * excluded.
     */
    private fun isNotGif(path: String, filePath: String): Boolean {
        return !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
    }

    /**
     * Branches are checked in order: sourceType "4", then "5", then categoryType "2", then a
     * non-empty picList, then the avatar. A video item with pictures therefore takes the cover
     * branch.
     */
    private fun deliverShareContent(item: ItemCreatorAction, r: (String, String, ArrayList<String>?, String) -> Unit) {
        val sourceType = item.sourceType ?: return
        when {
            "4" == sourceType -> {
                val text = item.text ?: ""
                deliverRetweetContent(text, item.retweetInfo, item.userInfo?.avatarurl ?: "", r)
            }
            "5" == sourceType -> {
                deliverUaActivityContent(item, r)
            }
            "2" == item.categoryType -> {
                // Builds the dynamic link by filling the item id into the dynamic share URL
                // template.
                r("来自${item.userInfo?.nickname}的琥珀动态：${item.text}", "", arrayListOf(item.videoCoverUrl.addUrlZipParams()), String.format(Constants.getDynamicShareUrl(), item.id))
            }
            (item.picList?.size ?: 0) > 0 -> {
                r("来自${item.userInfo?.nickname}的琥珀动态：${item.text ?: ""}", "", item.picList, String.format(Constants.getDynamicShareUrl(), item.id))
            }
            else -> {
                r("来自${item.userInfo?.nickname}的琥珀动态：${item.text ?: ""}", "", arrayListOf(item.userInfo?.avatarurl
                        ?: ""), String.format(Constants.getDynamicShareUrl(), item.id))
            }
        }
    }

    /**
     * A missing retweeted activity yields a removal message with an empty link.
     */
    private fun deliverUaActivityContent(item: ItemCreatorAction?, r: (String, String, ArrayList<String>?, String) -> Unit) {
        if (item?.retweetUaActivity == null) {
            r("该动态已被删除~", "", arrayListOf(item?.userInfo?.avatarurl ?: ""), "")
            return
        }
        when {
            "2" == item.categoryType -> {
                // All three branches use the reposting user's avatar and the retweeted activity's
                // id. Only the null handling of the text differs, so a null text prints as "null"
                // in this branch.
                r("来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text}", "", arrayListOf(item.userInfo?.avatarurl
                        ?: ""), String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id))
            }
            (item.retweetUaActivity?.picList?.size ?: 0) > 0 -> {
                r("来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text ?: ""}", "", arrayListOf(item.userInfo?.avatarurl
                        ?: ""), String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id))
            }
            else -> {
                r("来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text ?: ""}", "", arrayListOf(item.userInfo?.avatarurl
                        ?: ""), String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id))
            }

        }
    }

    /**
     * Picks the link template by the repost's mediaType. Other media types, and type "1" without
     * pictures, share with an empty link.
     */
    private fun deliverRetweetContent(title: String, info: RetweetInfo?, avatarurl: String, r: (String, String, ArrayList<String>?, String) -> Unit) {
        if (info?.activityInfo == null) {
            r("该动态已被删除~", "", arrayListOf(avatarurl), "")
            return
        }
        when {
            "0" == info.activityInfo?.mediaType -> {
                // The amber template gets amberId, not the activity id.
                r("来自${info.userInfo?.nickname}的琥珀动态：${title}", "", arrayListOf(avatarurl), String.format(Constants.getAmberShareUrl(), info.activityInfo?.amberId))
            }
            "1" == info.activityInfo?.mediaType && (info.activityInfo?.picList?.size
                    ?: 0) > 0 -> {
                r("来自${info.userInfo?.nickname}的琥珀动态：${title}", "", arrayListOf(avatarurl), String.format(Constants.getAmberImageShareUrl(), info.activityInfo?.amberId))
            }
            else -> {
                r("来自${info.userInfo?.nickname}的琥珀动态：${title}", "", arrayListOf(avatarurl), "")
            }
        }
    }

    /**
     * Caps the list at the first 18 URLs, so a list of 25 shares the first 18. subList returns a
     * view of the original list, not a copy.
     */
    fun shareWithImages(mutableListOf: ArrayList<String>?, title: String, des: String, link: String) {
        val imgs = if ((mutableListOf?.size ?: 0) > 18) mutableListOf?.subList(0, 18) else mutableListOf
        if (imgs.isNullOrEmpty()) {
            // With no images, Weibo gets the text and a null image, since the empty list's
            // firstOrNull is null.
            val result = Triple(Pair(title, des), link, arrayListOf<File>())
            this.context.let {
                (it as BaseActivity<*>).dismissLoading()
                ShareHelper.shareToWeibo((it as BaseActivity<*>), result.first.first, result.first.second, result.second, result.third.firstOrNull()?.readBytes())
            }
            return
        }
        // Only a successful response reaches the share. Otherwise the loading view is dismissed.
        LogicRouter.asynExecute("分享-下载&压缩-返回处理后的图片列表", mapOf("imgs" to imgs)) { response ->
            if (response.isSuccess()) {
                // A failure inside the share, such as a failed cast of response.data, is caught so
                // that the loading view is still dismissed.
                try {
                    this@TabDynamicForOneVideoProvider.let { p ->
                        sendCompressedImages(title, des, link, p, response.data as ArrayList<File>)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    (this.context as BaseActivity<*>).dismissLoading()
                }
            } else {
                (this.context as BaseActivity<*>).dismissLoading()
            }
        }

    }

    /**
     * Only the first compressed file's bytes reach Weibo. The other files in the list are passed
     * in but not sent.
     */
    private fun sendCompressedImages(title: String, des: String, link: String, p: TabDynamicForOneVideoProvider, it: ArrayList<File>) {
        val result = Triple(Pair(title, des), link, it)
        p.context.let {
            (it as BaseActivity<*>).dismissLoading()
            ShareHelper.shareToWeibo((it as BaseActivity<*>), result.first.first, result.first.second, result.second, result.third.firstOrNull()?.readBytes())
        }
    }

    /**
     * Null text and a null image URL are replaced by empty strings. The link uses the same dynamic
     * URL template as the deliver* methods.
     */
    private fun buildShare(item: ItemCreatorAction): Share {
        return Share(item.text ?: "",
                getShareImageUrl(item) ?: "",
                String.format(Constants.getDynamicShareUrl(), item.id),
                "分享【${item.userInfo?.nickname ?: ""}】的动态")
    }

    /**
     * Category "1" takes the first picture, or null when there are none. Category "2" takes the
     * video cover. Any other category, including null, takes the author's avatar.
     */
    private fun getShareImageUrl(item: ItemCreatorAction) = if (item.categoryType == "1") {
        // 动态图片
        if ((item.picList?.size
                        ?: 0) > 0) {
            item.picList?.get(0)
        } else {
            null
        }
    } else if (item.categoryType == "2") {
        // 视频封面
        item.videoCoverUrl
    } else {
        item.userInfo?.avatarurl
    }

}
