/*
 * Binds one multi-picture feed item into a list row and runs the share menu opened from that row.
 * convert fills the header, the counts and a source-specific banner chosen by sourceType, then
 * builds a non-scrolling picture grid. The share button opens a popup with several routes. The
 * WeChat route runs loadBitmap, then saveBitmapAsync, then compressImage, then shareToWeChat. The
 * Weibo route runs buildShareContent, then shareImages. Another entry navigates to a publish
 * screen. The WeChat platform object in `platform` is created on first use and reused for later
 * shares from this provider.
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
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.logicroutermodule.LogicRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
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
import top.zibin.luban.OnCompressListener
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.utils.TimeHelp
import com.elrevex.resourcelib.utils.ShareHelper
import com.bumptech.glide.request.target.CustomTarget
import top.zibin.luban.Luban
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

/**
 * Provider for item view type 2; `context` comes from the adapter the provider is attached to, and
 * the share code casts it to BaseActivity.
 */
class TabDynamicForMoreImgProvider : BaseItemProvider<ItemCreatorAction>() {

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.artist_item_view_tab_dynamic_more_img

    /**
     * Runs on every bind of a recycled row, so each view whose visibility differs between items is
     * set explicitly in every branch below.
     */
    override fun convert(helper: BaseViewHolder, item: ItemCreatorAction) {
        // Zip params are added only when the avatar URL is non-null; the placeholder covers the
        // head image while it loads.
        val d = Glide.with(context).load(item.userInfo?.avatarurl?.let { it.addUrlZipParams() })
            .placeholder(ResR.mipmap.ic_default_head_img)
        d.into(helper.getView<ImageView>(R.id.item_head_img))
        helper.setText(
            R.id.tv_person_name,
            item.userInfo?.nickname
        )
        // A missing release time is formatted as 0 milliseconds.
        helper.setText(R.id.tv_push_time, TimeHelp.format(item.releaseTimeMill?:0L))
        // Counts are strings; null counts as "0", and exactly "0" shows a label instead of a
        // number. For example, likeCount "12" shows "12", while null or "0" shows the like label.
        val loveThumbsUpCount = item.likeCount ?: "0"
        val commonCount = item.commentCount ?: "0"
        // 点赞数
        helper.setText(
            R.id.tv_love_count,
            if ("0" == loveThumbsUpCount) {
                "点赞"
            } else {
                loveThumbsUpCount
            }
        )
        //点赞状态
        helper.getView<View>(R.id.img_love).isSelected = ("true" == item.likeFlag)
        //评论数
        helper.setText(
            R.id.tv_common_count,
            if ("0" == commonCount) {
                "评论"
            } else {
                commonCount
            }
        )
        // Chooses the banner per sourceType and yields the text that later decides whether
        // tv_profile is shown. "9" shows the group user's avatar and name. "0" shows the special's
        // image and name and uses title instead of text. "3" shows tv_weibo and hides the banner.
        // Any other value, null included, hides both.
        val content = when (item.sourceType) {
            "9" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.VISIBLE
                Glide.with(context)
                    .load(item.bbsInfo?.groupUserInfo?.avatarurl?.let { it.addUrlZipParams() })
                    .into(helper.getView<ImageView>(R.id.item_from_pass_img))
                helper.setText(
                    R.id.item_tv_from,
                    "来自 ${item.bbsInfo?.groupUserInfo?.nickname ?: ""}的音乐圈"
                )
                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
                item.text
            }
            "3" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.VISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.GONE
                helper.getView<ExpandableTextView>(R.id.tv_profile).setContent(item.text)
                item.text
            }
            "0" -> {
                helper.getView<View>(R.id.tv_weibo).visibility = View.INVISIBLE
                helper.getView<View>(R.id.from_pass_layout).visibility = View.VISIBLE
                Glide.with(context)
                    .load(
                        item.specialInfo?.profileImg.addUrlZipParams()
                    ).into(helper.getView<ImageView>(R.id.item_from_pass_img))
                helper.setText(
                    R.id.item_tv_from, "来自 ${item.specialInfo?.specialName
                        ?: ""}"
                )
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
        val multImgList = ArrayList<MultImgModel.MultImgEntity>()
        // For sourceType "0" ownership means bought (buyFlag); for every other type it means
        // subscribed (subFlag). Only the exact string "true" counts.
        val isBuyOrSubs =
            if ("0" == item.sourceType)
                item.buyFlag == "true"
            else
                item.subFlag == "true"
        if (item.picList != null){
            item.picList!!.forEachIndexed { index, picUrl ->
                val status = if (item.contentStatus != "0"
                    && !isBuyOrSubs
                    && !item.picContentStatusList.isNullOrEmpty()
                )
                    item.picContentStatusList?.get(index) ?: 0
                else
                    0
                // The third flag is true when the logged-in user's id equals item.userId, that is,
                // the viewer posted the item.
                multImgList.add(MultImgModel.MultImgEntity(picUrl, status, UserUtils.getLoginInfo()?.id == item.userId))
            }
        }
        val multImgAdapter = MultImagAdapter(R.layout.artist_item_view_mult_img, multImgList)
        // Exactly 4 pictures give 2 columns (a 2x2 block), any other count gives 3, and a null
        // list gives 2. For example, 5 pictures lay out as 3 + 2.
        val col = if (item.picList != null) {
            if (item.picList!!.size != 4) 3 else 2
        } else 2
        val recyclerView = helper.getView<RecyclerView>(R.id.img_recycler_view)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.apply {
            // Vertical scrolling is disabled so the grid lays out all its cells inside the outer
            // list instead of scrolling on its own.
            layoutManager = object :
                GridLayoutManager(context, col) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = multImgAdapter
            // When an ACTION_UP reaches this listener it also clicks the whole row. Returning
            // false leaves the event to the RecyclerView's normal handling.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick()
                }
                false
            }
        }
        // A null or empty content hides tv_profile; otherwise it is made visible again, which a
        // recycled row needs.
        if (TextUtils.isEmpty(content))
            helper.setGone(R.id.tv_profile, true)
        else
            helper.setVisible(R.id.tv_profile, true)
        // sourceType "1", "3" or "6" hides rl_opera. A null sourceType matches none of them, so
        // rl_opera stays visible.
        if (item.sourceType.equals("1")
            || item.sourceType.equals("3")
            || item.sourceType.equals("6")
        ) {
            helper.getView<RelativeLayout>(R.id.rl_opera).visibility = View.GONE
        } else {
            helper.getView<RelativeLayout>(R.id.rl_opera).visibility = View.VISIBLE
        }
        // Share is hidden only for sourceType "2" whose contentStatus is not "0". For example,
        // ("2", "1") hides it, while ("2", "0") or ("4", "1") show it.
        if (!item.sourceType.equals("2") || item.contentStatus.equals("0")
        ) {
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.VISIBLE
        } else {
            helper.getView<LinearLayout>(R.id.btn_share).visibility = View.GONE
        }
        // The listener is reassigned on every bind so the click captures the item currently shown
        // in this row.
        helper.getView<LinearLayout>(R.id.btn_share).setOnClickListener {
            onBtnTitleShareClickListener(it, item)
        }
    }

    /**
     * Loads through the application context, so the request is not tied to a view or activity. On
     * failure it saves the default head image instead. Either way `b` receives a file path unless
     * the write in saveBitmapAsync fails. With isFullUrl true (the default), zip params are added
     * to the URL.
     */
    private fun loadBitmap(s: String, isFullUrl: Boolean? = true, b: (String) -> Unit) {
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(if (isFullUrl == true) s.addUrlZipParams() else s)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    saveBitmapAsync(
                        BitmapFactory.decodeResource(
                            BaseApplication.getInstance().resources,
                            ResR.mipmap.ic_default_head_img
                        ), b
                    )
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmapAsync(resource, b)
                }

                // Nothing to release, because the bitmap is handed to saveBitmapAsync as soon as
                // it is ready.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Shares to Weibo using at most the first 18 images; for example, 20 URLs become a 0..17
     * sublist. Only the first image ends up in the share, as raw bytes. With no images, the share
     * goes out with null image bytes. `context` must be a BaseActivity, and the loading view is
     * dismissed on each path shown.
     */
    fun shareImages(list: ArrayList<String>?, title: String, des: String, link: String) {
        val imageList = if ((list?.size ?: 0) > 18){
            list?.subList(0, 18)
        } else{
            list
        }
        if (imageList.isNullOrEmpty()) {
            val triple = Triple(Pair(title, des), link, arrayListOf<File>())
            context.let {
                (it as BaseActivity<*>).dismissLoading()
                ShareHelper.shareToWeibo(
                    it as BaseActivity<*>,
                    triple.first.first,
                    triple.first.second,
                    triple.second,
                    triple.third.firstOrNull()?.readBytes()
                )
            }
        } else {
            // Hands the image URLs, under the key "imgs", to a named LogicRouter task that
            // downloads and compresses them. The callback expects the processed files in res.data;
            // a failed result only dismisses the loading view.
            LogicRouter.asynExecute(
                "分享-下载&压缩-返回处理后的图片列表",
                mapOf("imgs" to imageList)
            ) { res ->
                if (res.isSuccess()) {
                    try {
                        // res.data is cast unchecked to ArrayList<File>. If that cast fails, the
                        // exception is printed and the loading view is dismissed.
                        val triple: Triple<Pair<String, String>, String, ArrayList<File>> =
                            Triple(Pair(title, des), link, res.data as ArrayList<File>)
                        context.let {
                            (it as BaseActivity<*>).dismissLoading()
                            ShareHelper.shareToWeibo(
                                it as BaseActivity<*>,
                                triple.first.first,
                                triple.first.second,
                                triple.second,
                                triple.third.firstOrNull()?.readBytes()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        (context as? BaseActivity<*>)?.dismissLoading()
                    }
                } else {
                    (context as? BaseActivity<*>)?.dismissLoading()
                }
            }
        }
    }

    /**
     * Builds a share for a reposted activity and delivers it through r as (title, description,
     * images, link). The description is always empty, and the image list is always the single URL
     * s1. A missing activityInfo yields the deleted-item text with no link. mediaType "0" uses
     * getAmberShareUrl. mediaType "1" with at least one picture uses getAmberImageShareUrl. Any
     * other case has an empty link.
     */
    private fun buildRetweetShare(
        s: String,
        retweetBBInfo: RetweetInfo?,
        s1: String,
        r: (String, String, ArrayList<String>?, String) -> Unit
    ) {
        if (retweetBBInfo?.activityInfo == null) {
            r(
                "该动态已被删除~",
                "",
                arrayListOf(s1),
                ""
            )
        } else {
            if ("0" == retweetBBInfo.activityInfo?.mediaType) {
                r(
                    "来自${retweetBBInfo.userInfo?.nickname}的琥珀动态：$s",
                    "",
                    arrayListOf(s1),
                    String.format(
                        Constants.getAmberShareUrl(),
                        retweetBBInfo.activityInfo?.amberId
                    )
                )
            } else {
                if ("1"==retweetBBInfo.activityInfo?.mediaType && (retweetBBInfo.activityInfo?.picList?.size?:0)>0){
                    r(
                        "来自${retweetBBInfo.userInfo?.nickname}的琥珀动态：$s",
                        "",
                        arrayListOf(s1),
                        String.format(Constants.getAmberImageShareUrl(), retweetBBInfo.activityInfo?.amberId)
                    )
                }else{
                    r(
                        "来自${retweetBBInfo.userInfo?.nickname}的琥珀动态：$s",
                        "",
                        arrayListOf(s1),
                        ""
                    )
                }

            }
        }
    }
    /**
     * Builds a share for a "5"-type repost. A null item or retweetUaActivity yields the
     * deleted-item text, the item author's avatar (or "") and no link. Otherwise every branch
     * produces the same avatar image and the same getDynamicShareUrl link built from
     * retweetUaActivity.id.
     */
    private fun buildRetweetUaShare(
        item: ItemCreatorAction?,
        r: (String, String, ArrayList<String>?, String) -> Unit
    ) {
        if(item==null || item.retweetUaActivity==null){
            r(
                "该动态已被删除~",
                "",
                arrayListOf(item?.userInfo?.avatarurl?:""),
                ""
            )
        }else {
            if ("2" == item.categoryType) {
                r(
                    "来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text}",
                    "",
                    arrayListOf(item.userInfo?.avatarurl?:""),
                    String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id)
                )
            }else{
                if ((item.retweetUaActivity?.picList?.size ?: 0) > 0) {
                    r(
                        "来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text?:""}",
                        "",
                        arrayListOf(item.userInfo?.avatarurl?:""),
                        String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id)
                    )
                } else {
                    r(
                        "来自${item.retweetUaUserInfo?.nickname}的琥珀动态：${item.text?:""}",
                        "",
                        arrayListOf(item.userInfo?.avatarurl?:""),
                        String.format(Constants.getDynamicShareUrl(), item.retweetUaActivity?.id)
                    )
                }
            }
        }
    }
    /**
     * Share data for the WeChat entries. The link is getDynamicShareUrl formatted with item.id,
     * and a missing image or text becomes "".
     */
    private fun buildShareInfo(item: ItemCreatorAction): Share {
        return Share(
            desc = item.text ?: "",
            img = getShareImageUrl(item) ?: "",
            link = String.format(Constants.getDynamicShareUrl(), item.id),
            title = "分享【${item.userInfo?.nickname ?: ""}】的动态"
        )
    }

    /**
     * categoryType "1" uses the first picture, or null if there are none. "2" uses the video
     * cover. Any other value, null included, uses the author's avatar.
     */
    private fun getShareImageUrl(item: ItemCreatorAction): String? {
        return when (item.categoryType) {
            "1" -> {
                val list = item.picList
                if (list?.isNotEmpty() == true && list.size > 0) list[0] else null
            }
            "2" -> {
                item.videoCoverUrl
            }
            else -> {
                item.userInfo?.avatarurl
            }
        }
    }

    /**
     * Chooses the Weibo share content by sourceType, then categoryType. A null sourceType returns
     * without calling r, so the caller must handle that case itself. Type "4" goes to
     * buildRetweetShare and "5" to buildRetweetUaShare. Otherwise a video shares its zipped cover,
     * posts with pictures pass the whole picture list, and anything else falls back to the avatar.
     */
    private fun buildShareContent(
        item: ItemCreatorAction,
        r: (String, String, ArrayList<String>?, String) -> Unit
    ) {
        val sourceType = item.sourceType ?: return
        if ("4" == sourceType) {
            buildRetweetShare(
                item.text ?: "",
                item.retweetInfo,
                item.userInfo?.avatarurl ?: "",
                r
            )
        } else if ("5" == sourceType) {
            buildRetweetUaShare(item,r)
        } else {
            if ("2" == item.categoryType) {
                r(
                    "来自${item.userInfo?.nickname}的琥珀动态：${item.text}",
                    "",
                    arrayListOf(item.videoCoverUrl.addUrlZipParams()),
                    String.format(Constants.getDynamicShareUrl(), item.id)
                )
            }
            else {
                val list = item.picList
                if (list != null && list.size > 0) {
                    r(
                        "来自${item.userInfo?.nickname}的琥珀动态：${item.text ?: ""}",
                        "",
                        list,
                        String.format(Constants.getDynamicShareUrl(), item.id)
                    )
                } else {
                    r(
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
     * The dialog is cleared, shown, and only then filled. Items are read back by position in the
     * click listener, so their order and labels must stay in step with the when below.
     */
    private fun onBtnTitleShareClickListener(v: View, item: ItemCreatorAction) {
        val pop = CommonShareDialog(v.context)
        pop.setDismissOnClick(true)
        pop.getItems().clear()
        pop.refreshItems()
        pop.setShareLayout(null)
        XPopup.Builder(v.context)
            .isDestroyOnDismiss(true)
            .asCustom(pop).show()
        // The publish-screen entry, with icon id -1, is offered only for items that are not
        // reposts of type "4" or "5".
        if ("4" != item.sourceType && "5" != item.sourceType){
            pop.addItem(-1 to "我的主页")
        }
        pop.addItem(ResR.mipmap.wechat_login_ico to "微信")
        pop.addItem(ResR.mipmap.ico_wechat_friends to "朋友圈")
        pop.addItem(ResR.mipmap.ico_share_to_weibo to "微博")
        pop.setItemClickListener {
            val shareInfo = buildShareInfo(item)
            // Dispatches on the label text stored with the clicked item, so these strings must
            // match the ones passed to addItem.
            when (pop.getItems()[it].second) {
                "微信" -> {
                    // Chat share: the image is fetched, written as PNG, compressed, decoded back
                    // to a Bitmap, and sent with isChat true. If compression yields no bytes,
                    // nothing is shared.
                    loadBitmap(shareInfo.img) { filePath ->
                        compressImage(context, filePath) {
                            it?.let {
                                val triple: Triple<Share, Bitmap, Int> = Triple(
                                    shareInfo,
                                    BitmapFactory.decodeByteArray(
                                        it,
                                        0,
                                        it.size
                                    ), 0
                                )
                                (v.context as BaseActivity<*>).dismissLoading()
                                shareToWeChat(triple.first, triple.second, true, false)
                            }

                        }
                    }
                    // The dialog closes right away; the share completes later on the background
                    // callbacks, which use v.context captured here.
                    pop.dismiss()
                }
                "朋友圈" -> {
                    (v.context as BaseActivity<*>).showLoadingView()
                    loadBitmap(shareInfo.img) { filePath ->
                        compressImage(context, filePath) {
                            it?.let {
                                val triple: Triple<Share, Bitmap, Int> = Triple(
                                    shareInfo,
                                    BitmapFactory.decodeByteArray(
                                        it,
                                        0,
                                        it.size
                                    ), 1
                                )
                                (v.context as BaseActivity<*>).dismissLoading()
                                // Moments share: isChat false selects scene 1 and uses the
                                // description as the title. Null bytes still dismiss the loading
                                // view through the elvis branch.
                                shareToWeChat(triple.first, triple.second, false, false)
                            } ?: (v.context as BaseActivity<*>).dismissLoading()

                        }
                    }
                    pop.dismiss()
                }
                "微博" -> {
                    (v.context as BaseActivity<*>).showLoadingView()
                    // buildShareContent returns early on a null sourceType without calling back,
                    // so the loading view is dismissed here.
                    if (item.sourceType == null) (v.context as BaseActivity<*>).dismissLoading()
                    val dynamicContent = item.text ?: ""
                    // Only the description, image list and link are used from the callback. The
                    // link is folded into the title text passed to shareImages, whose own link
                    // argument is empty.
                    buildShareContent(item) { _, des, list, link ->
                        shareImages(list, "$dynamicContent $link @琥珀PASS卡", des, "")
                    }
                }
                "我的主页" -> {
                    // These extras tell the publish screen to repost this item, identified by
                    // item.id, as a personal dynamic.
                    val bna = Bundle()
                    bna.putBoolean("isTransmit", true)
                    bna.putString("retweetId", item.id)
                    bna.putBoolean("transmitPersonalDynamic", true)
                    ARouter.getInstance().build("/MineModule/PublishDynamicActivity").with(bna).navigation()
                }
            }
        }
    }

    /**
     * Encodes the bitmap as PNG at quality 100 on a new thread and writes it under "share/" in the
     * app's external files directory. The file name uses the current time in milliseconds. The
     * callback runs on that worker thread, and it is never called if the write throws.
     */
    private fun saveBitmapAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread {
            val bao = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao)
            val path =
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/share/"
            val imgPath = "${path}share_head_${Date().time}.png"
            if (!File(path).exists()) {
                File(path).mkdirs()
            }
            try {
                FileOutputStream(imgPath).use { fos ->
                    fos.write(bao.toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@Thread
            }
            bao.close()
            callback(imgPath)
        }.start()
    }

    /**
     * Created on the first shareToWeChat call and reused afterwards.
     */
    private var platform: IPlatform? = null

    /**
     * Receives WeChat share results; each callback is empty, so completion, error and cancel are
     * all ignored.
     */
    class ShareResultListener : PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
        }

        override fun onCancel(platform: IPlatform) {
        }

    }

    /**
     * Scene 0 is the chat and 1 the other target. The image path sends only the bitmap with the
     * plain link. The link share adds time params to the link and, for scene 1, uses the
     * description as the title. Both callers in this provider pass isImage false.
     */
    private fun shareToWeChat(share: Share, bitmap: Bitmap, isChat: Boolean, isImage: Boolean) {
        if (platform == null) {
            platform = WeChat().initData(context)
                .setPlatFormActionListener(ShareResultListener())
        }
        if (isImage) {
            platform?.shareImg(ShareParams(share.title, share.link, share.desc, bitmap, if (isChat) 0 else 1))
            return
        }
        platform?.share(ShareParams(if (isChat) share.title else share.desc, share.link.addUrlTimeParams(), share.desc, bitmap, if (isChat) 0 else 1))
    }

    /**
     * Compresses the file at path with Luban into the "/share/zip/" directory from zipImgPathDir,
     * skipping files under the ignoreBy threshold of 18. The filter excludes empty paths and
     * ".gif" files, matched case-insensitively. callBack receives the whole result file's bytes,
     * or null on error or when the result file is missing.
     */
    private fun compressImage(context: Context,path:String,callBack:(ByteArray?)->Unit){
        Luban.with(context).load(path).ignoreBy(18).setTargetDir(zipImgPathDir(context,"/share/zip/"))
            .filter { !TextUtils.isEmpty(path) && ! path.lowercase(Locale.getDefault()).endsWith(".gif")} // 默认压缩过滤器
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {
                }
                override fun onSuccess(index: Int, file: File?) {
                    Log.e("haoran","压缩前路径：$path")
                    Log.e("haoran","压缩后路径：${file?.absolutePath}")
                    Log.e("haoran","压缩后文件大小：${file?.length()}")
                    // The compressed file is read fully into memory before callBack runs.
                    if(file!=null && file.exists()){
                        callBack(file.readBytes())
                    }else{
                        callBack(null)
                    }
                }
                override fun onError(index: Int, e: Throwable?) {
                    callBack(null)
                }
            }).launch()
    }

}
