/*
 * Binds a music-type creator activity item into its list row and wires the row's share button to a
 * share dialog. The WeChat chat and Moments choices follow one chain: the item's share image is
 * loaded as a bitmap, saved to a PNG, compressed with Luban, decoded again and handed to a lazily
 * created WeChat platform. The Weibo choice builds title, image URLs and link per source type,
 * then shares at once or asks LogicRouter to download and compress the images first. Loading views
 * are shown and dismissed on the hosting BaseActivity, so the row's context is cast to one
 * throughout.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.lxj.xpopup.XPopup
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
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.RetweetInfo
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.R as ResourceR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Locale
import com.bumptech.glide.request.target.CustomTarget
import top.zibin.luban.Luban
import com.bumptech.glide.request.transition.Transition
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.utils.TimeHelp
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.resourcelib.utils.ShareHelper

class TabDynamicForMusicProvider : BaseItemProvider<ItemCreatorAction>() {

    /**
     * The adapter uses this view type to route items to this provider, so it must not collide with
     * the view types of the adapter's other providers.
     */
    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.artist_item_view_tab_dynamic_music

    /**
     * Runs on every bind, including rebinds of recycled holders, so visibility is set both ways on
     * every call rather than only when a value is present.
     */
    override fun convert(helper: BaseViewHolder, item: ItemCreatorAction) {
        // Stays null when the item has no avatar, which leaves Glide showing the default head
        // placeholder.
        val url: String? = item.userInfo?.avatarurl?.let { it.addUrlZipParams() }
        Glide.with(context)
            .load(url)
            .placeholder(ResourceR.mipmap.ic_default_head_img)
            .into(helper.getView<ImageView>(R.id.item_head_img))
        helper.setText(R.id.tv_person_name, item.userInfo?.nickname)
        // A missing release time is passed to TimeHelp as 0 rather than skipped.
        helper.setText(R.id.tv_push_time, TimeHelp.format(item.releaseTimeMill ?: 0L))
        val tvProfile = helper.getView<ExpandableTextView>(R.id.tv_profile)
        // Content is set before the visibility check, so the view holds the current title even
        // when it is hidden.
        tvProfile.setContent(item.title)
        // A null or empty title hides the profile text with GONE, so it takes no space in the row.
        if (TextUtils.isEmpty(item.title)) {
            helper.setGone(R.id.tv_profile, true)
        } else {
            helper.setVisible(R.id.tv_profile, true)
        }
        val imgMusicCover = helper.getView<ImageView>(R.id.img_music_cover)
        imgMusicCover.loadImage(
            item.albumCover.addUrlZipParams(),
            radius = DisplayUtils.convertDp2Pixel(5.0f, context).toInt()
        )
        helper.setText(R.id.tv_music_title, item.albumCompName)
        helper.setText(R.id.tv_music_author, item.albumCompUserName)
        val itemFromPassImgView = helper.getView<ImageView>(R.id.item_from_pass_img)
        Glide.with(context)
            .load(item.specialInfo?.profileImg.addUrlZipParams())
            .into(itemFromPassImgView)
        helper.setText(R.id.item_tv_from, "来自 ${item.specialInfo?.specialName ?: ""}")
        // likeCount is a string; null is treated as "0".
        val likeCount = item.likeCount ?: "0"
        // An exact "0" shows the like label instead of a number; for example, "12" is shown as 12.
        helper.setText(R.id.tv_love_count, if ("0" == likeCount) "点赞" else likeCount)
        // Only the exact string "true" selects the like icon; null or any other value clears it,
        // which also resets recycled rows.
        helper.getView<View>(R.id.img_love).isSelected = "true" == item.likeFlag
        // The share button is hidden only for sourceType "2" with a contentStatus other than "0";
        // for example, ("2","0") and ("1","3") both show it.
        if (item.sourceType == "2" && item.contentStatus != "0") {
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.VISIBLE
        }

        // The listener is replaced on each bind, so a recycled row always shares the item it was
        // bound to last.
        helper.getView<LinearLayout>(R.id.btn_share).setOnClickListener { v ->
            onShareClick(this, item, v)
        }

    }

    companion object {
        /**
         * Forwards a share-button click to the provider's showShareDialog with the bound item.
         */
        private fun onShareClick(
            provider: TabDynamicForMusicProvider,
            item: ItemCreatorAction,
            v: View,
        ) {
            provider.showShareDialog(v, item)
        }

        /**
         * Completes a Weibo share once the LogicRouter image job returns. On success, data is cast
         * to the list of processed files, and only the first file's bytes go to Weibo with the
         * title and description. Any exception from the casts or the file read is printed and
         * swallowed.
         */
        private fun onImagesCompressed(
            title: String,
            des: String,
            link: String,
            provider: TabDynamicForMusicProvider,
            response: LogicResult,
        ) {
            if (response.isSuccess()) {
                try {
                    val triple: Triple<Pair<String, String>, String, ArrayList<File>> = Triple(
                        first = Pair(title, des),
                        second = link,
                        third = response.data as ArrayList<File>
                    )
                    (provider.context as BaseActivity<*>).dismissLoading()
                    ShareHelper.shareToWeibo(
                        provider.context as BaseActivity<*>,
                        triple.first.first,
                        triple.first.second,
                        triple.second,
                        triple.third.firstOrNull()?.readBytes()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Luban filter that returns true only when path is non-empty and does not end in ".gif",
         * ignoring case under the default locale. For example, "a.PNG" gives true, "b.GIF" gives
         * false and "" gives false. The decision rests on path alone.
         */
        private fun isNotGif(path: String, filePath: String?): Boolean {
            if (!TextUtils.isEmpty(path)) {
                val locale: Locale = Locale.getDefault()
                if (!path.lowercase(locale).endsWith(".gif")) {
                    return true
                }
            }
            return false
        }

        /**
         * Encodes the bitmap to PNG in memory and writes it to share/share_head_<millis>.png under
         * the app's external files directory. It then passes that path to callback on the caller's
         * thread. The quality value is ignored for PNG. The millisecond timestamp gives each save
         * a new name unless two saves fall in the same millisecond. An IOException propagates to
         * the caller.
         */
        private fun saveBitmapToFile(bitmap: Bitmap, callback: (String) -> Unit) {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val localPath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/share/"
            val path = localPath + "share_head_" + Date().time + ".png"
            val dialogFile = File(localPath)
            val fos: FileOutputStream
            // FileOutputStream cannot create missing parent directories, so the share directory is
            // made first.
            if (!dialogFile.exists()) {
                dialogFile.mkdirs()
            }
            fos = FileOutputStream(path)
            // use closes the stream even if write or flush throws.
            fos.use {
                it.write(baos.toByteArray())
                it.flush()
            }
            baos.close()
            callback(path)
        }
    }

    /**
     * Created on the first WeChat share and reused for later ones; its listener ignores
     * completion, cancel and error.
     */
    private var platform: IPlatform? = null

    /**
     * Compresses the image at path into the share/zip directory with Luban and hands the resulting
     * bytes to callback. A missing output file or a Luban error gives null, and callers treat null
     * as the end of the chain. ignoreBy(18) is Luban's size threshold below which an image is not
     * compressed.
     */
    private fun compressImage(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter { filePath -> isNotGif(path, filePath) }
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(index: Int, file: File?) {
                    Log.e("mika", "压缩前路径：$path")
                    Log.e("mika", "压缩后路径：${file?.absolutePath}")
                    Log.e("mika", "压缩后文件大小：${file?.length()}")
                    if (file != null && file.exists()) {
                        callback(file.readBytes())
                    } else {
                        callback(null)
                    }
                }
                override fun onStart() {}
                override fun onError(index: Int, e: Throwable?) { callback(null) }
            }).launch()
    }

    /**
     * Moves PNG encoding and the disk write off the thread that delivered the bitmap. As a result,
     * callback runs on this new thread. An IOException is printed, and callback is then never
     * called.
     */
    private fun saveBitmapAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread {
            try {
                saveBitmapToFile(bitmap, callback)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * isSession true targets a WeChat chat and false targets Moments; the last ShareParams field
     * is 0 for chat and 1 for Moments. For a link share, the heading is the share title in a chat
     * and the description in Moments, and the link first goes through addUrlTimeParams.
     */
    private fun sendToWeChat(share: Share, bitmap: Bitmap, isSession: Boolean, shareImageOnly: Boolean) {
        if (platform == null) {
            platform = WeChat()
                .initData(context)
                .setPlatFormActionListener(object : PlatformActionListener {
                    override fun onComplete(platform: IPlatform, resp: PlatformResp) {}
                    override fun onCancel(platform: IPlatform) {}
                    override fun onError(platform: IPlatform, throwable: Throwable) {}
                })
        }
        if (shareImageOnly) {
            // The image-only share passes the share fields unchanged.
            platform?.shareImg(ShareParams(share.title, share.link, share.desc, bitmap, if (!isSession) 1 else 0))
        } else {
            platform?.share(ShareParams(
                if (isSession) share.title else share.desc,
                share.link.addUrlTimeParams(),
                share.desc,
                bitmap, if (!isSession) 1 else 0))
        }
    }

    // ──────────────────────────────────────────────────────────────────
    // 图片处理
    // ──────────────────────────────────────────────────────────────────

    private fun loadBitmap(imageUrl: String?, completeUrl: Boolean? = true, callback: (String) -> Unit) {
        // Loads through the application context, so the request is not tied to the row's
        // lifecycle. With completeUrl true, the default, the URL first gets addUrlZipParams. The
        // bitmap is then saved as a PNG and its path reported. On a failed load the default head
        // image is decoded and saved instead, so callback still receives a path.
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(if (completeUrl == true) imageUrl.addUrlZipParams() else imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmapAsync(resource, callback)
                }
                override fun onLoadFailed(drawable: Drawable?) {
                    super.onLoadFailed(drawable)
                    val bmp = BitmapFactory.decodeResource(
                        BaseApplication.getInstance().resources, ResourceR.mipmap.ic_default_head_img)
                    saveBitmapAsync(bmp, callback)
                }
                override fun onLoadCleared(drawable: Drawable?) {}
            })
    }

    /**
     * Caps the image list at 18 URLs; for example, 25 URLs become the first 18. With no images,
     * the Weibo share goes out at once with null image bytes. Otherwise LogicRouter runs the named
     * download-and-compress action asynchronously, with the URLs under "imgs", and
     * onImagesCompressed completes the share.
     */
    fun shareWithImages(
        list: ArrayList<String>?,
        title: String,
        des: String,
        link: String,
    ) {
        // 最多分享 18 张图片
        val data = if ((list?.size ?: 0) > 18) list?.subList(0, 18) else list
        if (data == null || data.size == 0) {
            val builder = Triple(
                first = Pair(title, des),
                second = link,
                third = ArrayList<File>()
            )
            (context as BaseActivity<*>).dismissLoading()
            // The empty file list makes firstOrNull null, so this Weibo share carries no image.
            ShareHelper.shareToWeibo(
                context as BaseActivity<*>,
                builder.first.first,
                builder.first.second,
                builder.second,
                builder.third.firstOrNull()?.readBytes()
            )
        } else {
            // The callback captures this provider so onImagesCompressed can reach its context
            // after the job finishes.
            LogicRouter.asynExecute(
                "分享-下载&压缩-返回处理后的图片列表",
                mapOf("imgs" to data),
            ) { response -> onImagesCompressed(title, des, link, this@TabDynamicForMusicProvider, response) }
        }
    }

    /**
     * Builds Weibo content for sourceType "4" as (title, description, image URLs, link). The
     * description is always empty, and the image list is just the sharer's avatar. When
     * activityInfo is missing, a deleted-notice title with an empty link is used. mediaType "0"
     * fills the amber share URL with amberId. mediaType "1" fills the amber image share URL only
     * when picList is non-empty. Every other case gets an empty link.
     */
    private fun buildRetweetShare(
        text: String,
        info: RetweetInfo?,
        avatarUrl: String,
        callback: (String, String, ArrayList<String>?, String) -> Unit,
    ) {
        if (info?.activityInfo == null) {
            callback("该动态已被删除~", "", arrayListOf(avatarUrl), "")
        } else {
            when (info.activityInfo?.mediaType) {
                "0" -> {
                    callback(
                        "来自${info.userInfo?.nickname}的琥珀动态：$text",
                        "",
                        arrayListOf(avatarUrl),
                        String.format(Constants.getAmberShareUrl(), info.activityInfo?.amberId)
                    )
                }
                "1" -> {
                    val size = info.activityInfo?.picList?.size ?: 0
                    // A null picList counts as size 0, which falls through to the empty link.
                    if (size > 0) {
                        callback(
                            "来自${info.userInfo?.nickname}的琥珀动态：$text",
                            "",
                            arrayListOf(avatarUrl),
                            String.format(Constants.getAmberImageShareUrl(), info.activityInfo?.amberId)
                        )
                    } else {
                        callback(
                            "来自${info.userInfo?.nickname}的琥珀动态：$text",
                            "",
                            arrayListOf(avatarUrl),
                            ""
                        )
                    }
                }
                else -> {
                    callback(
                        "来自${info.userInfo?.nickname}的琥珀动态：$text",
                        "",
                        arrayListOf(avatarUrl),
                        ""
                    )
                }
            }
        }
    }

    /** sourceType 为 "5" 时的分享内容 */
    private fun buildRetweetUaShare(
        action: ItemCreatorAction,
        callback: (String, String, ArrayList<String>?, String) -> Unit,
    ) {
        // With no retweeted activity, the deleted-notice title, the poster's avatar and an empty
        // link are passed, and return skips the link building below.
        if (action.retweetUaActivity == null) {
            callback("该动态已被删除~", "", arrayListOf(action.userInfo?.avatarurl ?: ""), "")
            return
        }
        // Both branches link to the dynamic share URL with the retweeted activity's id and credit
        // the retweeted user's nickname. Only the else branch replaces null text with an empty
        // string.
        if (action.categoryType == "2") {
            callback("来自${action.retweetUaUserInfo?.nickname}的琥珀动态：${action.text}",
                "",
                arrayListOf(action.userInfo?.avatarurl ?: ""),
                String.format(Constants.getDynamicShareUrl(), action.retweetUaActivity?.id))
        } else {
            // text为空时显示空字符串
            val shareText = action.text ?: ""
            callback("来自${action.retweetUaUserInfo?.nickname}的琥珀动态：$shareText",
                "",
                arrayListOf(action.userInfo?.avatarurl ?: ""),
                String.format(Constants.getDynamicShareUrl(), action.retweetUaActivity?.id))
        }
    }

    /**
     * Builds the WeChat share from the item's text, the image chosen by pickShareImage, the
     * dynamic share URL with this item's id, and a heading naming the poster; null parts become
     * empty strings.
     */
    private fun buildShare(action: ItemCreatorAction): Share {
        return Share(
            action.text ?: "",
            pickShareImage(action) ?: "",
            String.format(Constants.getDynamicShareUrl(), action.id),
            "分享【${action.userInfo?.nickname ?: ""}】的动态"
        )
    }

    /**
     * Chooses the image by categoryType: "1" gives the first picture, or null with no pictures;
     * "2" gives the video cover; anything else gives the poster's avatar. For example, type "1"
     * with an empty picList gives null, which buildShare turns into "".
     */
    private fun pickShareImage(action: ItemCreatorAction): String? =
        if ("1" == action.categoryType) {
            if ((action.picList?.size ?: 0) > 0) action.picList?.get(0) else null
        } else if ("2" == action.categoryType) {
            action.videoCoverUrl
        } else {
            action.userInfo?.avatarurl
        }

    /**
     * Chooses Weibo content by source type: "4" and "5" go to the retweet builders. Otherwise,
     * categoryType "2" shares the zipped video cover URL. Other items share their whole picture
     * list or, with no pictures, the avatar. Outside the retweet branches, the link is always the
     * dynamic share URL with the item id.
     */
    private fun dispatchShareContent(
        action: ItemCreatorAction,
        callback: (String, String, ArrayList<String>?, String) -> Unit,
    ) {
        // A null sourceType returns without calling back, so no share is sent; showShareDialog
        // closes the loading view itself for that case.
        val sourceType = action.sourceType ?: return
        if ("4" == sourceType) {
            buildRetweetShare(
                action.text ?: "",
                action.retweetInfo,
                action.userInfo?.avatarurl ?: "",
                callback
            )
        } else if ("5" == sourceType) {
            buildRetweetUaShare(action, callback)
        } else if ("2" == action.categoryType) {
            callback("来自${action.userInfo?.nickname}的琥珀动态：${action.text}",
                "",
                arrayListOf(action.videoCoverUrl.addUrlZipParams()),
                String.format(Constants.getDynamicShareUrl(), action.id))
        } else {
            if ((action.picList?.size ?: 0) > 0) {
                callback("来自${action.userInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                    "",
                    action.picList,
                    String.format(Constants.getDynamicShareUrl(), action.id))
            } else {
                callback("来自${action.userInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                    "",
                    arrayListOf(action.userInfo?.avatarurl ?: ""),
                    String.format(Constants.getDynamicShareUrl(), action.id))
            }
        }
    }

    /**
     * Creates the share dialog, clears its default items and shows it through XPopup, destroyed on
     * dismiss, before adding its own items. Clicks are dispatched on each item's label text, so
     * the labels added here must match the when branches below exactly.
     */
    private fun showShareDialog(
        view: View,
        action: ItemCreatorAction,
    ) {
        val dialog = CommonShareDialog(view.context)
        dialog.setDismissOnClick(true)
        dialog.getItems().clear()
        dialog.refreshItems()
        dialog.setShareLayout(null)
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()

        // The homepage repost entry is offered only for items that are not retweets, meaning
        // sourceType is neither "4" nor "5".
        if ("4" != action.sourceType && "5" != action.sourceType) {
            dialog.addItem(kotlin.Pair(-1, "我的主页"))
        }
        dialog.addItem(kotlin.Pair(ResourceR.mipmap.wechat_login_ico, "微信"))
        dialog.addItem(kotlin.Pair(ResourceR.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addItem(kotlin.Pair(ResourceR.mipmap.ico_share_to_weibo, "微博"))
        dialog.setItemClickListener { index ->
            val share: Share = buildShare(action)
            when (dialog.getItems()[index].second) {
                "微信" -> {
                    // Chain: load bitmap, save PNG on a background thread, compress, decode the
                    // bytes, then share to a WeChat chat. A null compression result ends the chain
                    // silently.
                    loadBitmap(share.img) { filePath ->
                        compressImage(context, filePath) { compressed ->
                            if (compressed == null) return@compressImage
                            val builder = Triple(
                                first = share,
                                second = BitmapFactory.decodeByteArray(
                                    compressed, 0, compressed.size),
                                third = 0
                            )
                            (view.context as BaseActivity<*>).dismissLoading()
                            sendToWeChat(
                                share = builder.first,
                                bitmap = builder.second,
                                isSession = true, shareImageOnly = false
                            )
                        }
                    }
                    // Runs right after the chain starts; the asynchronous share carries on after
                    // the dialog closes.
                    dialog.dismiss()
                }

                "朋友圈" -> {
                    (view.context as BaseActivity<*>).showLoadingView()
                    // Same chain as the chat branch, but for Moments; a null compression result
                    // also closes the loading view shown above.
                    loadBitmap(share.img) { filePath ->
                        compressImage(context, filePath) { compressed ->
                            if (compressed == null) {
                                (view.context as BaseActivity<*>).dismissLoading()
                                return@compressImage
                            }
                            val builder = Triple(
                                first = share,
                                second = BitmapFactory.decodeByteArray(
                                    compressed, 0, compressed.size),
                                third = 1
                            )
                            (view.context as BaseActivity<*>).dismissLoading()
                            sendToWeChat(
                                share = builder.first,
                                bitmap = builder.second,
                                isSession = false, shareImageOnly = false
                            )
                        }
                    }
                    dialog.dismiss()
                }

                "微博" -> {
                    (view.context as BaseActivity<*>).showLoadingView()
                    // With a null sourceType, dispatchShareContent never calls back, so the
                    // loading view is closed here.
                    if (action.sourceType == null) (view.context as BaseActivity<*>).dismissLoading()
                    val dynamicContent = action.text ?: ""
                    // Only description, paths and link are used. The title sent is the item text
                    // followed by the link and a fixed tag, and link is passed empty, so the URL
                    // appears only in the title.
                    dispatchShareContent(action) { _, des, paths, link ->
                        shareWithImages(
                            list = paths,
                            title = "$dynamicContent $link @星河卡片",
                            des = des,
                            link = ""
                        )
                    }
                }

                "我的主页" -> {
                    // Opens the publish screen in repost mode, passing this item's id as
                    // retweetId.
                    ARouter.getInstance().build("/MineModule/PublishDynamicActivity").with(Bundle().apply {
                            putBoolean("isTransmit", true)
                            putString("retweetId", action.id)
                            putBoolean("transmitPersonalDynamic", true)
                        }).navigation()
                }
            }
        }
    }
}
