/*
 * Binds one feed row that shows a repost or a recommendation, and runs the share actions started
 * from that row. convert fills the header and the counters, then picks a card from sourceType and
 * hands off to setRelayContentTitle, setCardVisibility and the two repost layout helpers. The
 * share button opens a dialog, and each entry starts its own asynchronous chain. For the two
 * WeChat entries the chain is cover download, PNG save, Luban compression and then shareToWeChat.
 * For Weibo it is buildShareContent, then a LogicRouter download-and-compress step, then
 * ShareHelper. The provider keeps one lazily created platform object, and it casts context to
 * BaseActivity to show and hide the loading view.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import com.valmelio.resourcelib.ext.addUrlTimeParams
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.lxj.xpopup.XPopup
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.RetweetInfo
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.R as LibR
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
import com.elrevex.oldprojectmodule.view.dynamic.ItemMoreImgAdapter
import top.zibin.luban.Luban
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.utils.TimeHelp
import com.valmelio.resourcelib.utils.DisplayUtils
import com.elrevex.resourcelib.utils.ShareHelper
import java.io.File
import java.io.FileOutputStream
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.Locale

/**
 * Provider for the adapter's repost and recommendation rows. The adapter reuses one instance for
 * every bound row, so only the platform field lives beyond a single bind.
 */
class TabDynamicForRelayProvider : BaseItemProvider<ItemCreatorAction>() {


    /**
     * The hosting multi-type adapter sends items whose type resolves to 3 to this provider and
     * inflates layoutId for them.
     */
    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.artist_item_view_tab_dynamic_relay

    /**
     * Runs on every bind, including binds into recycled holders. For that reason each
     * item-dependent view state is set in both branches of its condition. Steps in order: avatar
     * and name, title label, body text, counters, the card chosen by sourceType, the operation
     * row, the share button.
     */
    override fun convert(b: BaseViewHolder, item: ItemCreatorAction) {

        // A null avatar URL gives Glide a null model, so the default head placeholder stays
        // visible.
        Glide.with(context)
            .load(item.userInfo?.avatarurl?.let { it.addUrlZipParams() })
            .placeholder(LibR.mipmap.ic_default_head_img)
            .into(b.getView<ImageView>(R.id.item_head_img))

        b.setText(R.id.tv_person_name, item.userInfo?.nickname)
        // A missing release time is formatted as 0 milliseconds instead of being skipped.
        b.setText(
            R.id.tv_push_time,
            TimeHelp.format(item.releaseTimeMill ?: 0L)
        )
        // Only sourceType "6" is labelled as a recommendation and hides the comment button. Every
        // other value, including null, gets the repost label and a visible comment button.
        if ("6" == item.sourceType) {
            b.setText(R.id.item_tv_title, "推荐")
            b.getView<View>(R.id.btn_common).visibility = View.GONE
        } else {
            b.setText(R.id.item_tv_title, "转发")
            b.getView<View>(R.id.btn_common).visibility = View.VISIBLE
        }
        // The text is assigned even when it is empty, so a recycled view never keeps the previous
        // row's text, and the view is then hidden.
        b.getView<ExpandableTextView>(R.id.tv_profile).content = item.text
        if (TextUtils.isEmpty(item.text)) {
            b.setGone(R.id.tv_profile, true)
        } else {
            b.setVisible(R.id.tv_profile, true)
        }

        // Null counters become "0". The checks below compare strings, so only the exact string "0"
        // shows the placeholder word. For example, likeCount null shows "点赞", while "12" shows
        // "12".
        val mLikeCount: String = item.likeCount ?: "0"
        val mCommentCount: String = item.commentCount ?: "0"

        b.setText(R.id.tv_love_count, if ("0" == mLikeCount) "点赞" else mLikeCount)
        // The like icon is selected only when likeFlag is exactly the string "true". Null or any
        // other text leaves it unselected.
        b.getView<View>(R.id.img_love).isSelected = "true" == item.likeFlag
        b.setText(R.id.tv_common_count, if ("0" == mCommentCount) "评论" else mCommentCount)

        // Chooses the card source: "6" reads recommendSpecial, "4" reads retweetInfo and "5" reads
        // retweetUaActivity. For each source, missing inner data switches to the deleted card
        // (type 5).
        when (item.sourceType) {
            "6" -> {
                //推荐
                item.recommendSpecial.let {
                    // it may be null because let is called on a nullable value. A null
                    // recommendation or a null specialInfo both lead to the deleted card, titled
                    // with the recommender's nickname when one exists.
                    if (it?.specialInfo == null) {
                        setCardVisibility(b, 5)
                        setRelayContentTitle(b, it?.userInfo?.nickname, null, "该动态已被删除！")
                    } else {
                        // The card is set before the title and the image so the recommend card is
                        // visible when they are filled. profileStr falls back to "", which
                        // setRelayContentTitle requires as non-null content.
                        setCardVisibility(b, 4)
                        setRelayContentTitle(
                            b,
                            it.userInfo?.nickname,
                            it.specialInfo?.specialName,
                            it.specialInfo?.profileStr ?: ""
                        )
                        // Loads the cover, the blurred background and the two text labels of the
                        // recommend card.
                        setRecommendCard(b, item)
                    }
                }
            }
            "4" -> {
                //转发
                item.retweetInfo.let {
                    // A repost whose original activityInfo is gone shows the deleted card, and the
                    // nickname is used only if retweetInfo itself exists.
                    if (it?.activityInfo == null) {
                        setCardVisibility(b, 5)
                        setRelayContentTitle(b, it?.userInfo?.nickname, null, "该动态已被删除!")
                    } else {
                        // The helper picks the card type itself from the original post's
                        // mediaType.
                        setRelayPassDynamicLayout(b, item)
                    }
                }
            }
            "5" -> {
                //转发
                item.retweetUaUserInfo.let {
                    // Deletion is decided by item.retweetUaActivity. The let receiver only
                    // supplies the nickname for the title.
                    if (item.retweetUaActivity == null) {
                        setCardVisibility(b, 5)
                        setRelayContentTitle(b, it?.nickname, null, "该动态已被删除!")
                    } else {
                        // The helper picks the card type from the reposted activity's
                        // categoryType.
                        setRelayPersonalLayout(b, item)
                    }
                }
            }
        }

        // equals on a nullable String returns false for null. So only sourceType "1", "3" or "6"
        // hides the operation row, and null shows it.
        if (item.sourceType.equals("1") || item.sourceType.equals("3") || item.sourceType.equals("6")
        ) {
            b.getView<RelativeLayout>(R.id.rl_opera).visibility = View.GONE
        } else {
            b.getView<RelativeLayout>(R.id.rl_opera).visibility = View.VISIBLE
        }


        // The share button is hidden only when sourceType is "2" and contentStatus is anything
        // other than "0", null included.
        if (item.sourceType.equals("2") && !item.contentStatus.equals("0")
        ) {
            b.getView<LinearLayout>(R.id.btn_share).visibility = View.GONE
        } else {
            b.getView<LinearLayout>(R.id.btn_share).visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so it always captures the item now shown in this
        // holder.
        b.getView<LinearLayout>(R.id.btn_share).setOnClickListener { view: View ->
            onBtnTitleShareClickListener(view, item)
        }

    }

    /***
     * 下载图片
     */
    private fun loadBitmap(url: String, isMill: Boolean? = true, callback: (String) -> Unit) {
        // The request uses the application context, so it is not tied to the row's activity
        // lifecycle. isMill true, which is the default, adds the zip URL parameters. Success and
        // failure both end in saveBitmapAsync, so callback receives a file path in either case, on
        // that method's background thread.
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(if (isMill == true) url.addUrlZipParams() else url)
            .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                // On failure the bundled default head image is decoded and saved in place of the
                // remote image, so the share chain still gets a cover.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    saveBitmapAsync(
                        BitmapFactory.decodeResource(
                            BaseApplication.getInstance().resources,
                            LibR.mipmap.ic_default_head_img
                        ), callback
                    )
                }

                // The bitmap is handed straight to the saver and is not kept by this target.
                override fun onResourceReady(bitmap: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    saveBitmapAsync(bitmap, callback)
                }

                // Nothing to release here, because the bitmap is not stored in any view.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })

    }

    /***
     * 分享图片回调
     */
    fun shareRelayImages(imgs: ArrayList<String>?, title: String, des: String, link: String) {
        // At most 18 URLs are passed on. For example, 25 images become subList(0, 18), which is a
        // view over the first 18 of the original list. A null or empty list skips the download and
        // shares with no image bytes. Every path dismisses the loading view, including the failure
        // and exception paths.
        val tImgs = if ((imgs?.size ?: 0) > 18) imgs?.subList(0, 18) else imgs
        if (!tImgs.isNullOrEmpty()) {
            // The route is found by its string key, and the images travel under the "imgs" entry.
            // The response data is expected to be a list of local files.
            LogicRouter.asynExecute(
                "分享-下载&压缩-返回处理后的图片列表",
                mapOf(
                    "imgs" to tImgs
                ),
            ) { response: LogicResult ->
                if (response.isSuccess()) {
                    try {
                        // The Triple only bundles the values. Only the first processed file's
                        // bytes are sent, and an empty file list sends null image bytes.
                        Triple(android.util.Pair(title, des), link, response.data as ArrayList<File>)
                            .let {
                                (context as BaseActivity<*>).dismissLoading()
                                ShareHelper.shareToWeibo(
                                    context as BaseActivity<*>, it.first.first,
                                    it.first.second, it.second, it.third.firstOrNull()?.readBytes()
                                )
                            }
                    } catch (e: Exception) {
                        // A failed cast or a failed file read ends here: the error is printed,
                        // loading is dismissed, and nothing is shared.
                        e.printStackTrace()
                        (context as BaseActivity<*>).dismissLoading()
                    }
                } else {
                    (context as BaseActivity<*>).dismissLoading()
                }
            }
        } else {
            // With no images the share still goes out, with only the text and link.
            Triple(android.util.Pair(title, des), link, ArrayList<File>())
                .let {
                    (context as BaseActivity<*>).dismissLoading()
                    ShareHelper.shareToWeibo(
                        context as BaseActivity<*>, it.first.first,
                        it.first.second, it.second, it.third.firstOrNull()?.readBytes()
                    )
                }
        }
    }

    /**
     * 转发动态的分享文案
     *
     * @param text     文案
     * @param mInfo    转发的信息
     * @param imgUrl   图片
     * @param callback 分享文案回调
     */
    private fun buildRetweetShareContent(
        text: String,
        mInfo: RetweetInfo?,
        imgUrl: String,
        callback: (title: String, des: String, images: ArrayList<String>?, link: String) -> Unit
    ) {
        // Every branch passes imgUrl as the only image and an empty description. A null retweet or
        // a null activityInfo yields the deleted title with no link.
        if (mInfo?.activityInfo == null) {
            callback(
                "该动态已被删除~",
                "",
                arrayListOf(imgUrl),
                ""
            )
        } else if ("0" == mInfo.activityInfo?.mediaType) {
            // mediaType "0" puts amberId into the amber share URL template.
            callback(
                "来自${mInfo.userInfo?.nickname}的星桥动态：${text}",
                "",
                arrayListOf(imgUrl),
                Constants.getAmberShareUrl().format(mInfo.activityInfo?.amberId)
            )
        } else if ("1" == mInfo.activityInfo?.mediaType && (mInfo.activityInfo?.picList?.size ?: 0) > 0
        ) {
            // mediaType "1" links to the image share template only when picList has at least one
            // entry. For example, "1" with an empty picList falls through to the last branch and
            // gets an empty link.
            callback(
                "来自${mInfo.userInfo?.nickname}的星桥动态：${text}",
                "",
                arrayListOf(imgUrl),
                Constants.getAmberImageShareUrl().format(mInfo.activityInfo?.amberId)
            )
        } else {
            // Any other mediaType shares the title with no link.
            callback(
                "来自${mInfo.userInfo?.nickname}的星桥动态：${text}",
                "",
                arrayListOf(imgUrl),
                ""
            )
        }
    }

    /**
     * 转发用户动态的分享文案
     *
     * @param mData 转发的信息
     * @param callback 分享文案回调
     */
    private fun buildUaShareContent(
        mData: ItemCreatorAction,
        callback: (title: String, des: String, images: ArrayList<String>?, link: String) -> Unit
    ) {
        // The image is always the reposter's own avatar, with "" when it is missing. A missing
        // reposted activity gives the deleted title and no link.
        if (mData.retweetUaActivity == null) {
            callback(
                "该动态已被删除~",
                "",
                arrayListOf(mData.userInfo?.avatarurl ?: ""),
                ""
            )
        } else if ("2" == mData.categoryType) {
            // Every branch that is not deleted links to the dynamic share URL formatted with the
            // reposted activity's id.
            callback(
                "来自${mData.retweetUaUserInfo?.nickname}的星桥动态：${mData.text}",
                "",
                arrayListOf(mData.userInfo?.avatarurl ?: ""),
                Constants.getDynamicShareUrl().format(mData.retweetUaActivity?.id)
            )
        } else if ((mData.retweetUaActivity?.picList?.size ?: 0) > 0) {
            val text = mData.text
            callback(
                "来自${mData.retweetUaUserInfo?.nickname}的星桥动态：${text ?: ""}",
                "",
                arrayListOf(mData.userInfo?.avatarurl ?: ""),
                Constants.getDynamicShareUrl().format(mData.retweetUaActivity?.id)
            )
        } else {
            val text = mData.text
            callback(
                "来自${mData.retweetUaUserInfo?.nickname}的星桥动态：${text ?: ""}",
                "",
                arrayListOf(mData.userInfo?.avatarurl ?: ""),
                Constants.getDynamicShareUrl().format(mData.retweetUaActivity?.id)
            )
        }
    }

    /**
     * 创建分享实体类
     */
    private fun createShare(mData: ItemCreatorAction): Share {
        // Builds the data used by the WeChat entries. Null text and a null cover become "". The
        // link uses this item's own id, and the last argument puts the poster's nickname into a
        // fixed title pattern.
        return Share(
            mData.text ?: "",
            resolveCoverUrl(mData) ?: "",
            Constants.getDynamicShareUrl().format(mData.id),
            "分享【${mData.userInfo?.nickname ?: ""}】的动态"
        )
    }

    /**
     * 获取封面图片（视频为视频封面）
     */
    private fun resolveCoverUrl(mData: ItemCreatorAction) = when (mData.categoryType) {
        "1" -> if ((mData.picList?.size ?: 0) > 0) mData.picList?.get(0) else null
        "2" -> mData.videoCoverUrl
        else -> mData.userInfo?.avatarurl
    }

    /**
     * Produces the title, description, image list and link for the Weibo entry. "4" and "5" go to
     * the repost builders. Other source types branch on categoryType: "2" uses the video cover
     * with zip parameters, then a non-empty picList is passed whole, and otherwise the poster's
     * avatar is used.
     */
    private fun buildShareContent(
        mData: ItemCreatorAction,
        callback: (title: String, des: String, images: ArrayList<String>?, link: String) -> Unit
    ) {
        // A null sourceType returns without calling callback at all, which is why the Weibo branch
        // dismisses loading itself in that case.
        val sourceType = mData.sourceType ?: return
        when (sourceType) {
            "4" -> {
                //转发
                buildRetweetShareContent(
                    mData.text ?: "",
                    mData.retweetInfo,
                    mData.userInfo?.avatarurl ?: "",
                    callback
                )
            }
            "5" -> {
                //转发
                buildUaShareContent(mData, callback)
            }
            else -> when (mData.categoryType) {
                "2" -> {
                    //视频
                    callback(
                        "来自${mData.userInfo?.nickname}的星桥动态：${mData.text}",
                        "",
                        arrayListOf(mData.videoCoverUrl.addUrlZipParams()),
                        Constants.getDynamicShareUrl().format(mData.id)
                    )
                }
                else -> if ((mData.picList?.size ?: 0) > 0) {
                    val text = mData.text
                    callback(
                        "来自${mData.userInfo?.nickname}的星桥动态：${text ?: ""}",
                        "",
                        mData.picList,
                        Constants.getDynamicShareUrl().format(mData.id)
                    )
                } else {
                    val text = mData.text
                    callback(
                        "来自${mData.userInfo?.nickname}的星桥动态：${text ?: ""}",
                        "",
                        arrayListOf(mData.userInfo?.avatarurl ?: ""),
                        Constants.getDynamicShareUrl().format(mData.id)
                    )
                }
            }
        }
    }

    /**
     * Created on the first WeChat share with that share's context, then reused for every later
     * WeChat share made through this provider.
     */
    private var platform: IPlatform? = null

    /**
     * Opens a new share dialog for each click. Items are added after show(), and the dialog's
     * default items are cleared first, so only the entries added here appear. Clicks are
     * dispatched by each item's label text, so the labels added here must match the when branches
     * exactly.
     */
    private fun onBtnTitleShareClickListener(
        view: View,
        mData: ItemCreatorAction
    ) {
        // Dismisses the dialog when an item is clicked, clears the built-in items and drops the
        // extra share layout.
        val commentShareDialog =
            CommonShareDialog(view.context).apply {
                setDismissOnClick(true)
                getItems().clear()
                refreshItems()
                setShareLayout(null)
            }
        // isDestroyOnDismiss tears down the popup on dismiss, which is why a fresh dialog is built
        // on each click.
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(true)
            .asCustom(commentShareDialog)
            .show()

        // The home-page entry, with icon id -1, is offered only for items that are not reposts,
        // meaning sourceType other than "4" and "5".
        if ("4" != mData.sourceType && "5" != mData.sourceType) {
            commentShareDialog.addItem(Pair(-1, "我的主页"))
        }
        commentShareDialog.addItem(Pair(LibR.mipmap.wechat_login_ico, "微信"))
        commentShareDialog.addItem(Pair(LibR.mipmap.ico_wechat_friends, "朋友圈"))
        commentShareDialog.addItem(Pair(LibR.mipmap.ico_share_to_weibo, "微博"))
        // position indexes the current item list in the order added. For a repost the list is 微信,
        // 朋友圈, 微博 at positions 0, 1 and 2.
        commentShareDialog.setItemClickListener { position ->
            val mShare = createShare(mData)
            when (commentShareDialog.getItems()[position].second) {
                "朋友圈" -> {

                    (view.context as BaseActivity<*>).showLoadingView()
                    // Chain: download and save the cover, compress the saved file, decode the
                    // compressed bytes into a Bitmap, then share a link card. Null bytes from
                    // compression dismiss loading without sharing.
                    loadBitmap(mShare.img) { filePath ->
                        compressImage(context, filePath) {
                            it?.let {
                                Triple(
                                    mShare,
                                    BitmapFactory.decodeByteArray(it, 0, it.size),
                                    1
                                ).let {
                                    (view.context as BaseActivity<*>).dismissLoading()
                                    // isWeChat false selects the timeline scene 1, and isImage
                                    // false selects a link share instead of a bare image.
                                    shareToWeChat(it.first, it.second, false, false)
                                }
                            } ?: (view.context as BaseActivity<*>).dismissLoading()
                        }
                    }

                    // The dialog closes at once. The download and share continue asynchronously
                    // after it is gone.
                    commentShareDialog.dismiss()
                }
                "微信" -> {

                    // Same chain as the timeline entry, but isWeChat true sends the card to a
                    // chat, scene 0.
                    loadBitmap(mShare.img) { filePath ->
                        compressImage(context, filePath) {
                            it?.let {
                                Triple(
                                    mShare,
                                    BitmapFactory.decodeByteArray(it, 0, it.size),
                                    0
                                ).let {
                                    (view.context as BaseActivity<*>).dismissLoading()
                                    shareToWeChat(it.first, it.second, true, false)
                                }
                            }
                        }
                    }

                    // The dialog closes at once while the asynchronous share chain runs.
                    commentShareDialog.dismiss()
                }
                "微博" -> {
                    (view.context as BaseActivity<*>).showLoadingView()
                    // buildShareContent never calls back when sourceType is null, so the loading
                    // view is closed here.
                    if (mData.sourceType == null) (view.context as BaseActivity<*>).dismissLoading()
                    // The built title is ignored. The Weibo text is the item text, then the built
                    // link, then a fixed mention. des comes from the builders, which always pass
                    // "", and the link argument is "".
                    buildShareContent(mData) { _, des, images, link ->
                        shareRelayImages(
                            images,
                            "${mData.text ?: ""} $link @星桥官方号",
                            des,
                            ""
                        )
                    }
                }
                "我的主页" -> {
                    // Opens the publish screen by its router path, with flags marking a repost of
                    // this item's id.
                    Bundle().also {
                        it.putBoolean("isTransmit", true)
                        it.putString("retweetId", mData.id)
                        it.putBoolean("transmitPersonalDynamic", true)
                        ARouter.getInstance().build("/MineModule/PublishDynamicActivity").with(it).navigation()
                    }
                }
            }
        }

    }

    /***
     * 保存图片到本地
     */
    private fun saveBitmapAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        // Each call starts its own thread, so callback runs off the main thread. The bitmap is
        // encoded as PNG, where the quality value 100 has no effect because PNG is lossless. It is
        // then written to share/share_head_<millis>.png under the app's external files directory.
        Thread {
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val mDirPath =
                "${
                    BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath
                }/share/"
            // The current time in milliseconds makes names from separate calls differ, so earlier
            // shared files are not overwritten.
            val mSavePath = "${mDirPath}share_head_" + Date().time + ".png"
            // Creates the share directory on first use so FileOutputStream can open the path.
            if (!File(mDirPath).exists()) {
                File(mDirPath).mkdirs()
            }
            // use closes the stream even when the write throws. Write errors are only printed.
            try {
                FileOutputStream(mSavePath).use {
                    it.write(bos.toByteArray())
                    it.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            bos.close()
            // The path is returned whether or not the write succeeded. The next step learns of a
            // missing file only from compression.
            callback.invoke(mSavePath)
        }.start()
    }

    /**
     * 分享动态
     *
     * @param recipe    分享动态实体类
     * @param bitmap    封面
     * @param isWeChat  true - 微信   false - 朋友圈
     * @param isImage   true - 分享图片   false - 分享链接
     */
    private fun shareToWeChat(recipe: Share, bitmap: Bitmap?, isWeChat: Boolean, isImage: Boolean) {

        // Lazily creates the shared platform object and attaches a listener that ignores results.
        if (platform == null) {
            platform = WeChat().initData(context).setPlatFormActionListener(ShareActionListener())
        }

        // An image share passes the title, link and description unchanged. A link share uses the
        // title for a chat but the description for the timeline, and adds time parameters to the
        // link. The last argument is scene 0 for chat and 1 for timeline.
        if (isImage) {
            platform?.shareImg(ShareParams(recipe.title, recipe.link, recipe.desc, bitmap, if (isWeChat) 0 else 1))
        } else {
            platform?.share(
                ShareParams(
                    if (isWeChat) recipe.title else recipe.desc,
                    recipe.link.addUrlTimeParams(),
                    recipe.desc,
                    bitmap,
                    if (isWeChat) 0 else 1
                )
            )
        }

    }

    private fun compressImage(context: Context, path: String, callback: (b: ByteArray?) -> Unit) {
        // ignoreBy(18) leaves files of 18 KB or less uncompressed, and output goes to the
        // share/zip directory. The filter keeps empty paths and .gif files out of compression, and
        // Luban hands such files back unchanged. Either way the result reaches
        // ImageCompressCallback.
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter { !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
            .setCompressListener(ImageCompressCallback(path, callback))
            .launch()
    }

    /**
     * A nested class, not an inner one, so it holds no provider reference. It keeps only the
     * source path for logging and the byte callback.
     */
    class ImageCompressCallback(
        private val path: String,
        private val callback: (b: ByteArray?) -> Unit
    ) : top.zibin.luban.OnCompressListener {
        override fun onStart() {
        }

        /**
         * Logs the paths before and after compression and the output size. It then reads the whole
         * output file into memory, and a null or missing file yields null.
         */
        override fun onSuccess(index: Int, file: File?) {
            Log.e("ShareDebug", "压缩前路径：$path")
            Log.e("ShareDebug", "压缩后路径：${file?.absolutePath}")
            Log.e("ShareDebug", "压缩后文件大小：${file?.length()}")
            if (file != null && file.exists()) {
                callback.invoke(file.readBytes())
            } else {
                callback.invoke(null)
            }
        }

        /**
         * Compression errors reach the caller as null, the same as a missing output file.
         */
        override fun onError(index: Int, e: Throwable?) {
            callback.invoke(null)
        }

    }

    /**
     * @param b
     * @param type 0 仅文字，1 单张图，2 多张图，3 视频，4 推荐，5 删除，6 音乐，其他 全部隐藏
     */
    private fun setCardVisibility(b: BaseViewHolder, type: Int) {
        // Every branch sets all seven views, so a recycled holder ends in the same state whatever
        // it showed before. Types 0 to 6 show the outer card plus at most one inner view. For
        // example, type 2 leaves only item_relay_card and the multi-image grid visible, and any
        // other value hides all seven.
        when (type) {
            0 -> {
                //仅文字
                b.setVisible(R.id.item_relay_card, true)
                b.setGone(R.id.card_video, true)
                b.setGone(R.id.card_recommend, true)
                b.setGone(R.id.card_single_img, true)
                b.setGone(R.id.mult_img_recycler_view, true)
                b.setGone(R.id.img_delete_status, true)
                b.setGone(R.id.card_music, true)
            }

            1 -> {
                //单张图
                b.setVisible(R.id.item_relay_card, true)
                b.setGone(R.id.card_video, true)
                b.setGone(R.id.card_recommend, true)
                b.setVisible(R.id.card_single_img, true)
                b.setGone(R.id.mult_img_recycler_view, true)
                b.setGone(R.id.img_delete_status, true)
                b.setGone(R.id.card_music, true)
            }
            2 -> {
                //多张图
                b.setVisible(R.id.item_relay_card, true)
                b.setGone(R.id.card_video, true)
                b.setGone(R.id.card_recommend, true)
                b.setGone(R.id.card_single_img, true)
                b.setVisible(R.id.mult_img_recycler_view, true)
                b.setGone(R.id.img_delete_status, true)
                b.setGone(R.id.card_music, true)
            }
            3 -> {
                //视频
                b.setVisible(R.id.item_relay_card, true)
                b.setVisible(R.id.card_video, true)
                b.setGone(R.id.card_recommend, true)
                b.setGone(R.id.card_single_img, true)
                b.setGone(R.id.mult_img_recycler_view, true)
                b.setGone(R.id.img_delete_status, true)
                b.setGone(R.id.card_music, true)
            }
            4 -> {
                //推荐
                b.setVisible(R.id.item_relay_card, true)
                b.setGone(R.id.card_video, true)
                b.setVisible(R.id.card_recommend, true)
                b.setGone(R.id.card_single_img, true)
                b.setGone(R.id.mult_img_recycler_view, true)
                b.setGone(R.id.img_delete_status, true)
                b.setGone(R.id.card_music, true)
            }
            5 -> {
                //删除
                b.setVisible(R.id.item_relay_card, true)
                b.setGone(R.id.card_video, true)
                b.setGone(R.id.card_recommend, true)
                b.setGone(R.id.card_single_img, true)
                b.setGone(R.id.mult_img_recycler_view, true)
                b.setVisible(R.id.img_delete_status, true)
                b.setGone(R.id.card_music, true)
            }

            6 -> {
                //音乐
                b.setVisible(R.id.item_relay_card, true)
                b.setGone(R.id.card_video, true)
                b.setGone(R.id.card_recommend, true)
                b.setGone(R.id.card_single_img, true)
                b.setGone(R.id.mult_img_recycler_view, true)
                b.setGone(R.id.img_delete_status, true)
                b.setVisible(R.id.card_music, true)
            }

            else -> {
                //全部隐藏
                b.setGone(R.id.item_relay_card, true)
                b.setGone(R.id.card_video, true)
                b.setGone(R.id.card_recommend, true)
                b.setGone(R.id.card_single_img, true)
                b.setGone(R.id.mult_img_recycler_view, true)
                b.setGone(R.id.img_delete_status, true)
                b.setGone(R.id.card_music, true)
            }
        }
    }

    /**
     * Loads the same zipped profile image twice: once sharp and once as the blurred background.
     */
    private fun setRecommendCard(b: BaseViewHolder, mData: ItemCreatorAction) {
        Glide.with(context)
            .load(
                mData.recommendSpecial?.specialInfo?.profileImg.addUrlZipParams()
            )
            .into(b.getView<ImageView>(R.id.img_recommend))

        // On Android 12 and later the blur is a RenderEffect on the view with radius 30 on both
        // axes. Older versions ask the loadImage extension for a blurred image with radius 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurEffect = RenderEffect.createBlurEffect(30f, 30f, Shader.TileMode.CLAMP)
            Glide.with(context).load(
                mData.recommendSpecial?.specialInfo?.profileImg.addUrlZipParams(),
            ).into(b.getView<ImageView>(R.id.img_recommend_bg))
            b.getView<View>(R.id.img_recommend_bg).setRenderEffect(blurEffect)
        } else {
            b.getView<ImageView>(R.id.img_recommend_bg).loadImage(
                mData.recommendSpecial?.specialInfo?.profileImg.addUrlZipParams(),
                blurRadius = 30
            )
        }

        // Fills the recommend card's title and owner name, and null clears each text.
        b.setText(R.id.tv_recommend_card_title, mData.recommendSpecial?.specialInfo?.specialName)
        b.setText(R.id.tv_recommend_card_name, mData.recommendSpecial?.userInfo?.nickname)
    }

    private fun setRelayContentTitle(b: BaseViewHolder, person: String?, pass: String?, content: String) {

        // With neither tag the content is set as plain text and no spans are created.
        if (person == null && pass == null) {
            //仅内容
            b.setText(R.id.tv_relay_content, content)
        } else if (person == null) {
            //仅pass
            "#$pass#".let { hpass ->
                SpannableStringBuilder("$hpass $content").also {
                    // The tag is the prefix of the built string, so indexOf returns 0 and the span
                    // covers exactly the tag.
                    val start: Int = it.indexOf(hpass)
                    it.setSpan(
                        object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Tags are drawn in the link color without an underline.
                                ds.color = ContextCompat.getColor(context, LibR.color.color_5C91D1)
                                ds.isUnderlineText = false
                            }

                            override fun onClick(p0: View) {
                                // Forwards the tap to the tag view so the pass click runs through
                                // that view's handler.
                                b.getView<View>(R.id.tag_item_pass_click).performClick()
                            }
                        },
                        start,
                        start + hpass.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    b.getView<TextView>(R.id.tv_relay_content).let { textview ->
                        textview.text = it
                        // ClickableSpan.onClick fires only with LinkMovementMethod installed. The
                        // transparent highlight hides the pressed-span background.
                        textview.movementMethod = LinkMovementMethod.getInstance()
                        textview.highlightColor = Color.TRANSPARENT
                        // A tap on the text view itself is forwarded as a click on the card.
                        textview.setOnClickListener {
                            b.getView<View>(R.id.item_relay_card).performClick()
                        }
                    }
                }
            }
        } else if (pass == null) {
            //仅人物
            "@$person:".let { hperson ->
                SpannableStringBuilder("$hperson $content").also {
                    // Index 0 again, because the person tag opens the string.
                    val start: Int = it.indexOf(hperson)
                    it.setSpan(
                        object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = ContextCompat.getColor(context, LibR.color.color_5C91D1)
                                ds.isUnderlineText = false
                            }

                            override fun onClick(p0: View) {
                                // Forwards the tap so the person click runs through that view's
                                // handler.
                                b.getView<View>(R.id.tag_item_person_click).performClick()
                            }
                        },
                        start,
                        start + hperson.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    b.getView<TextView>(R.id.tv_relay_content).let { textview ->
                        textview.text = it
                        textview.movementMethod = LinkMovementMethod.getInstance()
                        textview.highlightColor = Color.TRANSPARENT
                        textview.setOnClickListener {
                            b.getView<View>(R.id.item_relay_card).performClick()
                        }

                    }
                }
            }

        } else {
            //人物 + pass
            "@$person:".let { hperson ->
                "#$pass#".let { hpass ->
                    SpannableStringBuilder("$hperson$hpass $content").also {
                        // The person tag starts at 0, and the pass tag follows it directly.
                        val startPerson: Int = it.indexOf(hperson)
                        it.setSpan(
                            object : ClickableSpan() {
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = ContextCompat.getColor(context, LibR.color.color_5C91D1)
                                    ds.isUnderlineText = false
                                }

                                override fun onClick(p0: View) {
                                    b.getView<View>(R.id.tag_item_person_click).performClick()
                                }
                            },
                            startPerson,
                            startPerson + hperson.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The search starts at the beginning of the text, so it finds the first
                        // "#pass#" in it.
                        val startPass: Int = it.indexOf(hpass)
                        it.setSpan(
                            object : ClickableSpan() {
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = ContextCompat.getColor(context, LibR.color.color_5C91D1)
                                    ds.isUnderlineText = false
                                }

                                override fun onClick(p0: View) {
                                    b.getView<View>(R.id.tag_item_pass_click).performClick()
                                }
                            },
                            startPass,
                            startPass + hpass.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Same text view setup as the single-tag cases, so span taps and card taps
                        // behave the same.
                        b.getView<TextView>(R.id.tv_relay_content).let { textview ->
                            textview.text = it
                            textview.movementMethod = LinkMovementMethod.getInstance()
                            textview.highlightColor = Color.TRANSPARENT
                            textview.setOnClickListener {
                                b.getView<View>(R.id.item_relay_card).performClick()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out a repost of an activityInfo post. The title carries the original poster, the pass
     * name and the activity title. mediaType "0" shows the video card, "1" shows one or many
     * images, "2" shows the music card, and anything else shows text only.
     */
    private fun setRelayPassDynamicLayout(
        b: BaseViewHolder,
        mData: ItemCreatorAction,
    ) {
        setRelayContentTitle(
            b,
            mData.retweetInfo?.userInfo?.nickname,
            mData.retweetInfo?.specialInfo?.specialName,
            mData.retweetInfo?.activityInfo?.title ?: ""
        )
        // These codes differ from the personal repost layout, where categoryType "2" means video.
        when (mData.retweetInfo?.activityInfo?.mediaType) {
            "0" -> {
                //视频
                setCardVisibility(b, 3)
                // Shows the zipped video cover on the video card.
                Glide.with(context)
                    .load(mData.retweetInfo?.activityInfo?.cover.addUrlZipParams())
                    .into(b.getView<ImageView>(R.id.img_video_cover))

            }
            "1" -> {
                //图片
                if (mData.retweetInfo?.activityInfo?.picList != null && (mData.retweetInfo?.activityInfo?.picList?.size
                        ?: 0) >= 1
                ) {
                    when {
                        (mData.retweetInfo?.activityInfo?.picList?.size ?: 0) == 1 -> {

                            //单张图片
                            setCardVisibility(b, 1)
                            // A single picture goes to the single-image view, with zip parameters
                            // added.
                            b.getView<ImageView>(R.id.img_single).loadImage(
                                url = (mData.retweetInfo?.activityInfo?.picList?.get(0)).addUrlZipParams(),
                            )

                        }
                        (mData.retweetInfo?.activityInfo?.picList?.size ?: 0) > 1 -> {
                            //多张图
                            setCardVisibility(b, 2)
                            // A new adapter is created on every bind for this row's pictures.
                            ItemMoreImgAdapter(
                                R.layout.artist_item_view_mult_img,
                                mData.retweetInfo?.activityInfo?.picList
                            ).let {
                                b.getView<RecyclerView>(R.id.mult_img_recycler_view).apply {
                                    // Three columns, with nested scrolling off so the grid does
                                    // not scroll on its own inside the feed.
                                    layoutManager = GridLayoutManager(context, 3)
                                    isNestedScrollingEnabled = false
                                    adapter = it
                                    // Each finger lift over the grid counts as a card click.
                                    // Returning false lets the grid still receive the touch.
                                    setOnTouchListener { _, event ->
                                        if (event.action == MotionEvent.ACTION_UP) b.getView<View>(R.id.item_relay_card).performClick()
                                        false
                                    }
                                }
                            }
                        }
                        else -> {
                            //仅文字
                            setCardVisibility(b, 0)
                        }
                    }
                } else {
                    //仅文字
                    setCardVisibility(b, 0)
                }
            }
            "2" -> {
                //音乐
                setRelayContentTitle(
                    b,
                    null,
                    mData.retweetInfo?.specialInfo?.specialName,
                    mData.retweetInfo?.activityInfo?.title ?: ""
                )
                // For music the title is rebuilt without the person tag, replacing the one set at
                // the top of this method.
                setCardVisibility(b, 6)
                // A missing album cover is passed as "". The image corners are rounded by 5 dp
                // converted to pixels.
                b.getView<ImageView>(R.id.img_music_cover).loadImage(
                    url = mData.retweetInfo?.activityInfo?.albumCover ?: "",
                    radius = DisplayUtils.convertDp2Pixel(5f, context).toInt()
                )
                b.setText(
                    R.id.tv_music_title,
                    mData.retweetInfo?.activityInfo?.albumCompName
                )
                b.setText(
                    R.id.tv_music_author,
                    mData.retweetInfo?.specialInfo?.nickname
                )

            }
            else -> {
                //仅文字
                setCardVisibility(b, 0)
            }
        }
    }

    /**
     * Lays out a repost of a personal post, with only the person tag in the title and the reposted
     * text as content. categoryType "1" shows images, "2" shows video, and any other value shows
     * text only.
     */
    private fun setRelayPersonalLayout(
        b: BaseViewHolder,
        mData: ItemCreatorAction,
    ) {
        setRelayContentTitle(
            b,
            mData.retweetUaUserInfo?.nickname,
            null,
            mData.retweetUaActivity?.text ?: ""
        )
        when (mData.retweetUaActivity?.categoryType) {
            "1" -> {
                //图片
                if (mData.retweetUaActivity?.picList != null && (mData.retweetUaActivity?.picList?.size
                        ?: 0) >= 1
                ) {
                    when {
                        (mData.retweetUaActivity?.picList?.size ?: 0) == 1 -> {
                            //单张图片
                            setCardVisibility(b, 1)
                            // One picture goes to the single-image view, with zip parameters
                            // added.
                            b.getView<ImageView>(R.id.img_single).loadImage(
                                url = (mData.retweetUaActivity?.picList?.get(0)).addUrlZipParams(),
                            )

                        }
                        (mData.retweetUaActivity?.picList?.size ?: 0) > 1 -> {
                            //多张图
                            setCardVisibility(b, 2)
                            // A three-column grid with a new adapter on every bind. Finger lifts
                            // are forwarded to the card the same way as in the pass layout.
                            ItemMoreImgAdapter(
                                R.layout.artist_item_view_mult_img,
                                mData.retweetUaActivity?.picList
                            ).let {
                                b.getView<RecyclerView>(R.id.mult_img_recycler_view).apply {
                                    layoutManager = GridLayoutManager(context, 3)
                                    isNestedScrollingEnabled = false
                                    adapter = it
                                    setOnTouchListener { _, event ->
                                        if (event.action == MotionEvent.ACTION_UP) b.getView<View>(R.id.item_relay_card).performClick()
                                        false
                                    }
                                }
                            }
                        }
                        else -> {
                            //仅文字
                            setCardVisibility(b, 0)
                        }
                    }
                } else {
                    //仅文字
                    setCardVisibility(b, 0)
                }
            }
            "2" -> {
                //视频
                setCardVisibility(b, 3)
                // The video card uses the reposted activity's own cover URL.
                Glide.with(context)
                    .load(mData.retweetUaActivity?.videoCoverUrl.addUrlZipParams())
                    .into(b.getView<ImageView>(R.id.img_video_cover))

            }
            else -> {
                //仅文字
                setCardVisibility(b, 0)
            }
        }
    }

    /**
     * Every callback is empty, so the share results are never acted on.
     */
    class ShareActionListener : PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {}

        override fun onCancel(platform: IPlatform) {}

        override fun onError(platform: IPlatform, throwable: Throwable) {}
    }
}
