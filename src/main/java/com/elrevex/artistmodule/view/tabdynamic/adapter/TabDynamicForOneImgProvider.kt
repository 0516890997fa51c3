/*
 * Binds a feed item into a list row and drives the row's share menu. The row shows only the item's
 * first picture. convert fills in the avatar, name, time, picture, counts, source header and body
 * text, then wires the share button to showShareDialog. A WeChat share runs as a chain: Glide
 * loads the image, saveBitmapAsync writes it as a PNG on a new thread, compressImage runs Luban,
 * and ImageCompressCallback returns bytes that are decoded into the thumbnail for shareToWeChat. A
 * Weibo share goes through buildShareContent and then shareImages, which downloads the pictures
 * through LogicRouter. The lazily created platform is kept and reused across shares from this
 * provider.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import com.valmelio.resourcelib.utils.album.zipImgPathDir
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.lxj.xpopup.XPopup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.RetweetInfo
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import com.bumptech.glide.request.target.CustomTarget
import top.zibin.luban.Luban
import com.valmelio.logicroutermodule.LogicRouter
import com.bumptech.glide.request.transition.Transition
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.resourcelib.utils.ShareHelper
import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.TimeHelp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.Triple
import com.elrevex.resourcelib.R as ResourceR

class TabDynamicForOneImgProvider : BaseItemProvider<ItemCreatorAction>() {

    /**
     * The layout inflated for each row, exposed through layoutId.
     */
    private val layoutRes: Int = R.layout.artist_item_view_tab_dynamic_one_img
    /**
     * itemViewType returns this value, and this class never reassigns it, so it reports 0.
     */
    private var itemType: Int = 0
    /**
     * Created on the first WeChat share in shareToWeChat and reused by every later share from this
     * provider instance.
     */
    private var platform: IPlatform? = null

    /**
     * Rows are recycled, so each condition below sets a view state in both of its branches;
     * otherwise a row would keep visibility left over from the item it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: ItemCreatorAction) {
        Glide.with(context).load(item.userInfo?.avatarurl?.addUrlZipParams()).placeholder(ResourceR.mipmap.ic_default_head_img).into(helper.getView<ImageView>(R.id.item_head_img))
        helper.setText(R.id.tv_person_name, item.userInfo?.nickname)
        // A missing release time is formatted as 0 milliseconds.
        helper.setText(R.id.tv_push_time, TimeHelp.format(item.releaseTimeMill ?: 0L))
        // When picList is null or empty, the picture card and both lock overlays are hidden.
        if ((item.picList?.size ?: 0) < 1) {
            helper.setGone(R.id.card_only_img, true)
            helper.setGone(R.id.iv_lock_bg, true)
            helper.setGone(R.id.iv_lock, true)
        } else {
            helper.setVisible(R.id.card_only_img, true)
            // 是否支持查看完整隐藏图片
            val isSupportLookLockImage = ("0" == item.sourceType && "true" == item.buyFlag) || ("0" != item.sourceType && "true" == item.subFlag)
            //如果没有权限
            val userInfo = UserUtils.getLoginInfo()
            // The picture is restricted only when all three hold: the viewer is not the author,
            // the viewer lacks the access above, and contentStatus is anything other than "0",
            // null included.
            if (userInfo?.id != item.userId && !isSupportLookLockImage && item.contentStatus != "0") {
                val contentStatusList = item.picContentStatusList
                // 首张图片状态不为0时以受限方式加载
                if (!contentStatusList.isNullOrEmpty() && contentStatusList[0] != 0) {
                    // The first picture is loaded at 100 px only when its own status in
                    // picContentStatusList is non-zero. An empty or null status list falls through
                    // to the normal load.
                    helper.getView<ImageView>(R.id.img_only_img).loadImage(item.picList?.get(0).addUrlZipParams(), apply = { override(100) })
                } else {
                    helper.getView<ImageView>(R.id.img_only_img).loadImage(item.picList?.get(0).addUrlZipParams())
                }
            } else {
                helper.getView<ImageView>(R.id.img_only_img).loadImage(item.picList?.get(0).addUrlZipParams())
            }
            val loginInfo = UserUtils.getLoginInfo()
            // The lock overlay is shown only to the author and only when contentStatus is "1". Any
            // other viewer, or any other status, gets it hidden.
            if (loginInfo?.id == item.userId && "1" == item.contentStatus) {
                helper.setVisible(R.id.iv_lock_bg, true)
                helper.setVisible(R.id.iv_lock, true)
            } else {
                helper.setGone(R.id.iv_lock_bg, true)
                helper.setGone(R.id.iv_lock, true)
            }
        }
        // Null counts become "0". A count of "0" shows the placeholder words instead of a number,
        // so a like count of "12" shows as 12 while "0" shows "点赞".
        val likeCount = item.likeCount ?: "0"
        val commentCount = item.commentCount ?: "0"
        helper.setText(R.id.tv_love_count, if ("0" == likeCount) "点赞" else likeCount)
        helper.getView<View>(R.id.img_love).isSelected = "true" == item.likeFlag
        helper.setText(R.id.tv_common_count, if ("0" == commentCount) "评论" else commentCount)
        // 根据来源类型设置来源信息与正文
        val text = when (item.sourceType) {
            "3" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.VISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.GONE
                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
                item.text
            }
            "9" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.VISIBLE
                Glide.with(context).load(item.bbsInfo?.groupUserInfo?.avatarurl?.addUrlZipParams()).into(helper.getView<ImageView>(R.id.item_from_pass_img))
                // A missing group nickname leaves an empty name inside the header text.
                helper.setText(R.id.item_tv_from, "来自 " + (item.bbsInfo?.groupUserInfo?.nickname
                        ?: "") + "的音乐圈")

                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
                item.text
            }
            "0" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.VISIBLE
                Glide.with(context).load(item.specialInfo?.profileImg.addUrlZipParams()).into(helper.getView<ImageView>(R.id.item_from_pass_img))
                helper.setText(R.id.item_tv_from, "来自 " + (item.specialInfo?.specialName ?: ""))
                // Only for sourceType "0" is the title shown as the body, and the title is also
                // what the emptiness check below tests.
                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.title)
                item.title
            }
            else -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.GONE
                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
                item.text
            }
        }
        // The check uses the value returned by the when above, so for sourceType "0" an empty
        // title hides the body even if item.text has content.
        if (TextUtils.isEmpty(text)) {
            helper.setGone(R.id.tv_profile, true)
        } else {
            helper.setVisible(R.id.tv_profile, true)
        }
        // equals on a null sourceType returns false, so a null source type keeps rl_opera visible.
        if (item.sourceType.equals("1") || item.sourceType.equals("3") || item.sourceType.equals("6")) {
            helper.getView<RelativeLayout>(R.id.rl_opera).visibility = View.GONE
        } else {
            helper.getView<RelativeLayout>(R.id.rl_opera).visibility = View.VISIBLE
        }
        // 来源类型为2且内容状态不为0时隐藏分享按钮
        if (item.sourceType.equals("2") && !item.contentStatus.equals("0")) {
            // A null contentStatus also counts as "not 0", so sourceType "2" with a null status
            // hides the share button.
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.VISIBLE
        }
        // The listener is set again on every bind so that it captures the item currently in this
        // row.
        helper.getView<LinearLayout>(R.id.btn_share).setOnClickListener {
            showShareDialog(it, item)
        }
    }

    /**
     * 显示分享对话框
     */
    private fun showShareDialog(view: View, item: ItemCreatorAction) {
        // A new dialog is built on each click. Its default items are cleared before the entries
        // below are added, so getItems() holds only those entries, in the order they are added.
        val dialog = com.elrevex.resourcelib.dialog.share.CommonShareDialog(view.context)
        dialog.setDismissOnClick(true)
        dialog.getItems().clear()
        dialog.refreshItems()
        dialog.setShareLayout(null)
        XPopup.Builder(view.context)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show()
        if ("4" != item.sourceType && "5" != item.sourceType) {
            // -1 is passed as the icon for this entry. The entry is left out when sourceType is
            // "4" or "5".
            dialog.addItem(-1 to "我的主页")
        }
        dialog.addItem(ResourceR.mipmap.wechat_login_ico to "微信")
        dialog.addItem(ResourceR.mipmap.ico_wechat_friends to "朋友圈")
        dialog.addItem(ResourceR.mipmap.ico_share_to_weibo to "微博")
        // select is an index into getItems(), and the branch is chosen by that entry's label
        // string. The share data is rebuilt on every click.
        dialog.setItemClickListener { select ->
            val shareData = buildShare(item)
            when (dialog.getItems()[select].second as String) {
                "微信" -> {
                    // Chain: load image, save it to a file, compress it, decode the bytes into the
                    // thumbnail, then share with share2Friend set to true. If compression yields
                    // null, no share happens.
                    loadShareImage(shareData.img) { path ->
                        compressImage(context, path) { bytes ->
                            if (bytes != null) {
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                (view.context as BaseActivity<*>).dismissLoading()
                                shareToWeChat(shareData, bitmap, share2Friend = true)
                            }
                        }
                    }
                    // The dialog closes right away while the load, save and compress chain keeps
                    // running in the background.
                    dialog.dismiss()
                }
                "朋友圈" -> {
                    (view.context as BaseActivity<*>).showLoadingView()
                    // Same chain as the entry above, but it shares with share2Friend false, and
                    // the loading view is dismissed whether or not compression yields bytes.
                    loadShareImage(shareData.img) { path ->
                        compressImage(context, path) { bytes ->
                            if (bytes != null) {
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                (view.context as BaseActivity<*>).dismissLoading()
                                shareToWeChat(shareData, bitmap)
                            } else {
                                (view.context as BaseActivity<*>).dismissLoading()
                            }
                        }
                    }
                    dialog.dismiss()
                }
                "微博" -> {
                    (view.context as BaseActivity<*>).showLoadingView()
                    // buildShareContent returns without calling back when sourceType is null, so
                    // the loading view is dismissed here instead.
                    if (item.sourceType == null) (view.context as BaseActivity<*>).dismissLoading()
                    // The Weibo text is the item text (or "") plus a space, the link, and a fixed
                    // mention suffix. The title argument from the callback is not used.
                    val dynamicContent = item.text ?: ""
                    buildShareContent(item) { title, des, portraits, url ->
                        shareImages(portraits, dynamicContent + " " + url + " @琥珀PASS卡", des, "")
                    }
                }
                "我的主页" -> {
                    // Opens the publish screen with flags that mark it as a repost of this item,
                    // identified by item.id.
                    val bundle = Bundle()
                    bundle.putBoolean("isTransmit", true)
                    bundle.putString("retweetId", item.id)
                    bundle.putBoolean("transmitPersonalDynamic", true)
                    ARouter.getInstance().build("/MineModule/PublishDynamicActivity").with(bundle).navigation()
                }
            }
        }
    }


    override val layoutId: Int get() = layoutRes

    override val itemViewType: Int get() = itemType

    /**
     * 加载分享图片
     */
    private fun loadShareImage(imagePath: String?, isFullUrl: Boolean = true, l: (path: String) -> Unit) {
        // With isFullUrl true, which is the default, zip parameters are appended to the URL before
        // loading.
        var url = imagePath
        Glide.with(BaseApplication.getInstance()).asBitmap().load(
                if (isFullUrl) url.addUrlZipParams() else url
        ).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap is written to disk off the main thread, and l receives the saved file
                // path.
                saveBitmapAsync(resource, l)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On a load failure, the default head image is decoded from resources and saved
                // instead, so l still receives a path.
                saveBitmapAsync(BitmapFactory.decodeResource(BaseApplication.getInstance().resources, ResourceR.mipmap.ic_default_head_img), l)
            }
        })
    }

    /**
     * 构造分享数据
     */
    private fun buildShare(item: ItemCreatorAction): Share {
        // The link is Constants.getDynamicShareUrl() formatted with item.id; a null text becomes "".
        return Share(item.text
                ?: "", getShareImageUrl(item) ?: "", String.format(
                Constants.getDynamicShareUrl(), item.id
        ), "分享【${item.userInfo?.nickname ?: ""}】的动态")
    }

    /**
     * Picks the share image by categoryType. "1" gives the first picture, or null when there are
     * none, which buildShare turns into "". "2" gives the video cover. Any other value gives the
     * author's avatar.
     */
    private fun getShareImageUrl(item: ItemCreatorAction): String? {
        return when {
            item.categoryType == "1" -> {
                if ((item.picList?.size ?: 0) > 0) {
                    item.picList?.get(0)
                } else {
                    null
                }
            }
            item.categoryType == "2" -> {
                item.videoCoverUrl
            }
            else -> {
                item.userInfo?.avatarurl
            }
        }
    }

    /**
     * 构造分享内容：若为转发动态则为转发内容构造
     */
    private fun buildShareContent(item: ItemCreatorAction?, callBack: (title: String, des: String, imagePaths: ArrayList<String>?, url: String) -> Unit) {
        // When the item or its sourceType is null, the callback is never invoked.
        if (item?.sourceType == null) {
            return
        }
        when {
            "4" == item.sourceType -> {
                // sourceType "4" is a repost: the item's own text and the sharer's avatar are
                // combined with the reposted content's info.
                val text = item.text ?: ""
                val retweetItem = item.retweetInfo
                val portrait = item.userInfo?.avatarurl ?: ""
                buildRetweetShare(text, retweetItem, portrait, callBack)
            }
            "5" == item.sourceType -> {
                // sourceType "5" reposts are resolved from retweetUaActivity instead.
                buildUaRetweetShare(item, callBack)
            }
            else -> {
                // Video items share the zipped cover URL, picture items pass the whole picList,
                // and anything else falls back to the avatar. Every case links to the dynamic
                // share URL built from item.id.
                if ("2" == item.categoryType) {
                    callBack(
                            "来自${item.userInfo?.nickname}的琥珀动态：${item.text}",
                            "",
                            arrayListOf(item.videoCoverUrl.addUrlZipParams()),
                            String.format(Constants.getDynamicShareUrl(), item.id)
                    )
                } else if ((item.picList?.size ?: 0) > 0) {
                    callBack(
                            "来自${item.userInfo?.nickname}的琥珀动态：${item.text ?: ""}",
                            "",
                            item.picList,
                            String.format(Constants.getDynamicShareUrl(), item.id)
                    )
                } else {
                    callBack(
                            "来自${item.userInfo?.nickname}的琥珀动态：${item.text ?: ""}",
                            "",
                            arrayListOf(item.userInfo?.avatarurl ?: ""),
                            String.format(Constants.getDynamicShareUrl(), item.id)
                    )
                }
            }
        }
    }

    /**
     * 构造一般动态转发的分享内容
     */
    private fun buildRetweetShare(text: String, item: RetweetInfo?, portrait: String, callBack: (title: String, des: String, imagePaths: ArrayList<String>?, url: String) -> Unit) {
        // With no reposted activity, the callback still runs, with a deleted notice, the sharer's
        // portrait and an empty link.
        if (item?.activityInfo == null) {
            callBack(
                    "该动态已被删除~",
                    "",
                    arrayListOf(portrait),
                    ""
            )
            return
        }
        // The image is always the portrait. Only the link varies: mediaType "0" uses the amber
        // URL, "1" with pictures uses the amber image URL, and every other case sends an empty
        // link. Both URLs are formatted with amberId.
        when (item.activityInfo?.mediaType) {
            "0" -> {
                callBack(
                        "来自${item.userInfo?.nickname}的琥珀动态：${text}",
                        "",
                        arrayListOf(portrait),
                        String.format(Constants.getAmberShareUrl(), item.activityInfo?.amberId)
                )
            }
            "1" -> {
                if ((item.activityInfo?.picList?.size ?: 0) > 0) {
                    callBack(
                            "来自${item.userInfo?.nickname}的琥珀动态：${text}",
                            "",
                            arrayListOf(portrait),
                            String.format(Constants.getAmberImageShareUrl(), item.activityInfo?.amberId)
                    )
                } else {
                    callBack(
                            "来自${item.userInfo?.nickname}的琥珀动态：${text}",
                            "",
                            arrayListOf(portrait),
                            ""
                    )
                }
            }
            else -> {
                callBack(
                        "来自${item.userInfo?.nickname}的琥珀动态：${text}",
                        "",
                        arrayListOf(portrait),
                        ""
                )
            }
        }
    }

    /**
     * 构造个人动态转发的分享内容
     */
    private fun buildUaRetweetShare(item: ItemCreatorAction?, callBack: (title: String, des: String, imagePaths: ArrayList<String>?, url: String) -> Unit) {
        // A missing reposted activity produces the deleted notice, the sharer's avatar (or "") and
        // an empty link.
        if (item?.retweetUaActivity == null) {
            callBack(
                    "该动态已被删除~",
                    "",
                    arrayListOf(item?.userInfo?.avatarurl ?: ""),
                    ""
            )
            return
        }
        when {
            "2" == item.categoryType -> {
                callBack(
                        "来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text}",
                        "",
                        arrayListOf(item.userInfo?.avatarurl ?: ""),
                        String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id)
                )
            }
            (item.retweetUaActivity?.picList?.size ?: 0) > 0 -> {
                callBack(
                        "来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text ?: ""}",
                        "",
                        arrayListOf(item.userInfo?.avatarurl ?: ""),
                        String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id)
                )
            }
            else -> {
                callBack(
                        "来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text ?: ""}",
                        "",
                        arrayListOf(item.userInfo?.avatarurl ?: ""),
                        String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id)
                )
            }
        }
    }

    /**
     * 保存图片异步.
     */
    private fun saveBitmapAsync(bitmap: Bitmap, l: (path: String) -> Unit) {
        // A plain thread is used, so l, and with it the compression step, runs on this background
        // thread.
        Thread {
            saveBitmapToShareFile(bitmap, l)
        }.start()
    }

    /**
     * 保存图片到分享文件夹.
     */
    private fun saveBitmapToShareFile(bitmap: Bitmap, callback: (path: String) -> Unit) {
        val outputStream = ByteArrayOutputStream()
        // Android ignores the quality argument for PNG, and the whole bitmap is encoded in memory
        // before anything is written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val savePath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/share/"
        // The file name carries the current time in milliseconds, for example
        // share_head_<millis>.png under share/ in app-specific external storage.
        val saveFile = savePath + "share_head_" + Date().time + ".png"
        val dir = File(savePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // If the write throws, the stack trace is printed and the method returns without calling
        // callback, so the share chain stops there.
        try {
            java.io.FileOutputStream(saveFile).use { fileOutputStream ->
                fileOutputStream.write(outputStream.toByteArray())
                fileOutputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        outputStream.close()
        callback(saveFile)
    }

    /**
     * 将分享数据分享到微信
     *
     * @param share          分享数据
     * @param bitmap         缩略图
     * @param share2Friend   是否分享给好友
     * @param shareImageOnly 仅使用图片分享
     */
    private fun shareToWeChat(share: Share, bitmap: Bitmap, share2Friend: Boolean = false, shareImageOnly: Boolean = false) {
        // Created once, with a listener that ignores all results, and reused afterwards.
        if (platform == null) {
            platform = WeChat().initData(context).setPlatFormActionListener(NoOpPlatformListener())
        }
        // The last ShareParams argument is 0 when share2Friend is true and 1 otherwise. The
        // link-style share uses the title for friend shares and the description otherwise, and
        // adds time parameters to the link.
        if (shareImageOnly) {
            platform?.shareImg(com.elrevex.resourcelib.platform.ShareParams(share.title, share.link, share.desc, bitmap, if (share2Friend) 0 else 1))
        } else {
            platform?.share(com.elrevex.resourcelib.platform.ShareParams(if (share2Friend) share.title else share.desc, share.link.addUrlTimeParams(), share.desc, bitmap, if (share2Friend) 0 else 1))
        }
    }

    /**
     * 压缩图片，压缩结果以字节数组回调
     */
    private fun compressImage(context: Context, path: String, l: (bytes: ByteArray?) -> Unit) {
        // ignoreBy(18) sets Luban's size threshold in KB. The filter leaves out paths ending in
        // .gif, and the outcome reaches l through ImageCompressCallback.
        Luban.with(context)
                .load(path)
                .ignoreBy(18)// 单位kb
                .setTargetDir(zipImgPathDir(context, "/share/zip/"))
                .filter { filter -> isNotGif(path, filter) }
                .setCompressListener(ImageCompressCallback(path, l))
                .launch()
    }

    /**
     * 分享一组图片，最多取前十八张
     */
    private fun shareImages(urlList: ArrayList<String>?, title: String, des: String, link: String) {
        // At most 18 URLs are kept. For example, 20 URLs become a subList view of the first 18,
        // while 5 pass through as they are.
        val results = (if ((urlList?.size ?: 0) > 18) urlList?.subList(0, 18) else urlList)
        if (results != null && results.isNotEmpty()) {
            // Downloading and compressing are delegated to the task registered under this label.
            // The result is cast to a list of files, and only the first file's bytes are sent to
            // Weibo. A failed cast is caught and still dismisses the loading view.
            LogicRouter.asynExecute("分享-下载&压缩-返回处理后的图片列表", mapOf("imgs" to results)) {
                if (it.isSuccess) {
                    try {
                        val files = it.data as ArrayList<File>
                        val shareParams = Triple(Pair(title, des), link, files)
                        (context as BaseActivity<*>).dismissLoading()
                        ShareHelper.shareToWeibo(context as BaseActivity<*>, shareParams.first.first, shareParams.first.second, shareParams.second, shareParams.third.firstOrNull()?.readBytes())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        (context as BaseActivity<*>).dismissLoading()
                    }
                } else {
                    (context as BaseActivity<*>).dismissLoading()
                }
            }
        } else {
            // A null or empty list shares without an image, because firstOrNull() on the empty
            // list yields null bytes.
            val shareParams = Triple(Pair(title, des), link, ArrayList<File>())
            (context as BaseActivity<*>).dismissLoading()
            ShareHelper.shareToWeibo(context as BaseActivity<*>, shareParams.first.first, shareParams.first.second, shareParams.second, shareParams.third.firstOrNull()?.readBytes())
        }
    }

    companion object {
        /**
         * An empty path returns false. Otherwise the check is a case-insensitive suffix test, so
         * "A.GIF" gives false and "a.png" gives true. The filter argument is not read.
         */
        private fun isNotGif(path: String, filter: String? = null): Boolean {
            return if (TextUtils.isEmpty(path)) {
                false
            } else {
                val lcFilePath = path.lowercase(Locale.getDefault())
                !(lcFilePath.endsWith(".gif"))
            }
        }
    }

}
