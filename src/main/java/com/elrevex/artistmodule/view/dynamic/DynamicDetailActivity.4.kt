package com.elrevex.artistmodule.view.dynamic

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import am.XPopup
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.entity.RetweetInfo
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.valmelio.commonlibrary.base.BaseApplication
import fe.MultiImageAdapter
import java.util.ArrayList
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import td.DynamicDetailBinding
import td.DynamicDetailActivityBinding
import zk.DensityUtils
import zk.ImageUrlHelper

class DynamicDetailActivity : BaseActivity<DynamicDetailActivityBinding>(), OnLoadMoreListener, OnRefreshListener,
    PlatformActionListener {
    private var viewModel: DynamicDetailViewModel? = null

    private var platform: IPlatform? = null

    private var commentList: ArrayList<ItemDynamicCommentInfo>? = null

    private var isRefreshing: Boolean = false

    private var commentPage: Int = 0

    private var commentCount: Int = 0

    private var pageSize: Int = 0

    private var hasDataChanged: Boolean = false

    /**
     * Builds share content for a retweeted amber activity. Callback arguments are text, an
     * always-empty string, the image list and the link.
     */
    fun buildRetweetContent(
        content: String,
        info: RetweetInfo?,
        originAuthorAvatar: String,
        callback: (String, String, ArrayList<String>?, String) -> Unit
    ) {
        // A missing retweet or a missing activityInfo both count as deleted: placeholder text, the
        // original author's avatar and an empty link.
        if (info?.activityInfo == null) {
            callback(
                "该动态已被删除~",
                "",
                arrayListOf(originAuthorAvatar),
                ""
            )
            return
        }

        // mediaType "0" links to the video detail page, and "1" links to the picture page only
        // when it has pictures. Any other value gets an empty link.
        when (info.activityInfo?.mediaType) {
            "0" -> {
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$content",
                    "",
                    arrayListOf(originAuthorAvatar),
                    String.format(
                        Constants.getVideoDetailFormat(),
                        info.activityInfo?.amberId
                    )
                )
            }

            "1" -> {
                if ((info.activityInfo?.picList?.size ?: 0) > 0) {
                    callback(
                        "来自${info.userInfo?.nickname}的琥珀动态：$content",
                        "",
                        arrayListOf(originAuthorAvatar),
                        String.format(
                            Constants.getPicDetailFormat(),
                            info.activityInfo?.amberId
                        )
                    )
                } else {
                    callback(
                        "来自${info.userInfo?.nickname}的琥珀动态：$content",
                        "",
                        arrayListOf(originAuthorAvatar),
                        ""
                    )
                }
            }

            else -> {
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$content",
                    "",
                    arrayListOf(originAuthorAvatar),
                    ""
                )
            }
        }
    }

    /**
     * Builds share content for an action with sourceType "5", using the same callback shape as
     * buildRetweetContent.
     */
    fun buildActionContent(
        action: ItemCreatorAction?,
        callback: (String, String, ArrayList<String>?, String) -> Unit
    ) {
        // A null retweetUaActivity is treated as deleted. The avatar falls back to "" so the image
        // list always holds exactly one entry.
        if (action?.retweetUaActivity == null) {
            callback(
                "该动态已被删除~", "",
                arrayListOf(
                    action?.userInfo?.avatarurl ?: ""
                ), ""
            )
            return
        }
        // Every non-deleted branch below links to the retweeted activity's id through the dynamic
        // detail format.
        if ("2" == action.categoryType) {
            callback(
                "来自${action.retweetUaUserInfo?.nickname}的琥珀动态：${action.text}",
                "",
                arrayListOf(
                    action.userInfo?.avatarurl ?: ""
                ),
                String.format(
                    Constants.getDynamicDetailFormat(),
                    action.retweetUaActivity?.id
                )
            )
        } else {
            //判断是否有动态图片
            if ((action.retweetUaActivity?.picList?.size ?: 0) > 0) {
                callback(
                    "来自${action.retweetUaUserInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                    "",
                    arrayListOf(
                        action.userInfo?.avatarurl ?: ""
                    ),
                    String.format(
                        Constants.getDynamicDetailFormat(),
                        action.retweetUaActivity?.id
                    )
                )
            } else {
                //没有动态图片
                callback(
                    "来自${action.retweetUaUserInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                    "",
                    arrayListOf(
                        action.userInfo?.avatarurl ?: ""
                    ),
                    String.format(
                        Constants.getDynamicDetailFormat(),
                        action.retweetUaActivity?.id
                    )
                )
            }
        }
    }


    /**
     * Fills the relay card. The text is bound first, and then exactly one media mode is chosen: 0
     * none, 1 single image, 2 grid, 3 video.
     */
    fun setRelayPersonalLayout(
        binding: DynamicDetailBinding,
        action: ItemCreatorAction
    ) {
        bindRelayContent(
            binding,
            action.retweetUaUserInfo?.nickname,
            null,
            action.retweetUaActivity?.text ?: ""
        )


        when (action.retweetUaActivity?.categoryType) {

            "1" -> {  //图片
                // One picture uses the single image view and two or more use the grid. A null or
                // empty list shows no media.
                if (action.retweetUaActivity?.picList != null && (action.retweetUaActivity?.picList?.size
                        ?: 0) >= 1
                ) {
                    if ((action.retweetUaActivity?.picList?.size ?: 0) == 1) {    //单个图片
                        updateCardVisibility(binding, 1)
                        Glide.with(applicationContext).load(
                            action.retweetUaActivity?.picList?.get(
                                0
                            )
                        )
                            .into(binding.singleImageView)
                    } else if ((action.retweetUaActivity?.picList?.size ?: 0) > 1) {
                        updateCardVisibility(binding, 2)

                        val adapter =
                            MultiImageAdapter(
                                R.layout.artist_item_view_mult_img,
                                action.retweetUaActivity?.picList
                            )

                        // The grid is three columns, so for example seven pictures take three
                        // rows.
                        val manager = GridLayoutManager(applicationContext, 3)

                        binding.imageRecyclerView.layoutManager = manager

                        binding.imageRecyclerView.adapter = adapter
                        // The listener returns onRelayPersonalTouch's Boolean, which decides
                        // whether the grid consumes the touch.
                        binding.imageRecyclerView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                            onRelayPersonalTouch(
                                binding,
                                view,
                                motionEvent
                            )
                        }

                    } else {
                        //没有图片
                        updateCardVisibility(binding, 0)
                    }
                } else {
                    //没有图片
                    updateCardVisibility(binding, 0)
                }
            }

            "2" -> {//视频

                updateCardVisibility(binding, 3)

                Glide.with(applicationContext).load(
                    action.retweetUaActivity?.videoCoverUrl
                )
                    .into(binding.videoCoverView)
            }

            else -> {
                updateCardVisibility(binding, 0)
            }
        }
    }

    /**
     * Share fields in order are text, cover URL, detail link and title. With no action loaded,
     * text and cover are "" and the link is formatted with a null id.
     */
    fun buildShareInfo(): Share {
        val action = viewModel?.getCreatorAction()?.value
        return Share(
            action?.text ?: "",
            getCoverImageUrl() ?: "",
            String.format(
                Constants.getDynamicDetailFormat(),
                action?.id
            ),
            "分享【${action?.userInfo?.nickname ?: ""}】的动态"
        )
    }

    /**
     * 获取封面图地址
     */
    fun getCoverImageUrl(): String? {
        val action = viewModel?.getCreatorAction()?.value

        // Pictures use the first picture, or null when there are none. Videos use their cover, and
        // anything else uses the author's avatar.
        return when (action?.categoryType) {
            "1" -> { // 图片
                if ((action.picList?.size ?: 0) > 0) {
                    action.picList?.get(0)
                } else {
                    null
                }
            }

            "2" -> { // 视频
                action.videoCoverUrl
            }

            else -> { // 纯文字
                action?.userInfo?.avatarurl
            }
        }
    }

    fun shareToWeChat(share: Share, bitmap: Bitmap?, isOriginImg: Boolean, isCircleOfFriends: Boolean) {
        // The WeChat platform is created once and then reused, with this activity receiving its
        // callbacks.
        if (platform == null) {
            platform = WeChat().initData(applicationContext).observe(this)
                .setPlatFormActionListener(this)
        }
        // Moments goes through shareImg with the raw link. Chat goes through share with the link
        // passed through ensureShareUrl, and there the title is replaced by desc unless
        // isOriginImg.
        if (isCircleOfFriends) {
            platform?.shareImg(
                ShareParams(
                    share.title,
                    share.link,
                    share.desc,
                    bitmap,
                    if (isOriginImg) 0 else 1
                ))
        } else {
            platform?.share(
                ShareParams(
                    if (isOriginImg) share.title else share.desc,
                    ImageUrlHelper.ensureShareUrl(share.link),
                    share.desc,
                    bitmap,
                    if (isOriginImg) 0 else 1
                )
            )
        }
    }

    /**
     * Picks the content builder by sourceType: "4" retweet, "5" action, anything else the action's
     * own content.
     */
    fun buildDynamicContent(callback: (String, String, ArrayList<String>?, String) -> Unit) {
        val action = viewModel?.getCreatorAction()?.value

        // Returns without calling the callback when there is no action or its sourceType is null,
        // so callers get no result at all in that case.
        when (action?.sourceType ?: return) {
            "4" -> {
                buildRetweetContent(
                    action.text ?: "",
                    action.retweetInfo,
                    action.userInfo?.avatarurl ?: "",
                    callback
                )
            }

            "5" -> {
                buildActionContent(action, callback)
            }

            else -> {
                when (action.categoryType) {
                    "2" -> { //视频
                        // For a video, the cover, passed through ensureImageUrl, is the only
                        // image.
                        callback(
                            "来自${action.userInfo?.nickname}的琥珀动态：${action.text}",
                            "",
                            arrayListOf(
                                ImageUrlHelper.ensureImageUrl(action.videoCoverUrl)
                            ),
                            String.format(
                                Constants.getDynamicDetailFormat(),
                                action.id
                            )
                        )
                    }

                    else -> {
                        //判断是否有动态图片
                        if ((action.picList?.size ?: 0) > 0) {
                            // The action's own picList is passed as the image list.
                            callback(
                                "来自${action.userInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                                "",
                                action.picList,
                                String.format(
                                    Constants.getDynamicDetailFormat(),
                                    action.id
                                )
                            )
                        } else { //没有动态图片
                            // A text-only action falls back to the author's avatar, or "" when it
                            // is missing.
                            callback(
                                "来自${action.userInfo?.nickname}的琥珀动态：${action.text ?: ""}",
                                "",
                                arrayListOf(
                                    action.userInfo?.avatarurl ?: ""
                                ),
                                String.format(
                                    Constants.getDynamicDetailFormat(),
                                    action.id
                                )
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * 展示删除确认弹框
     */
    fun showDeleteConfirmDialog() {
        // The action is read once, when the dialog opens, so confirming deletes that id even if
        // the live value changes while the dialog is showing.
        val creatorAction = viewModel?.getCreatorAction()?.value
        val builder =
            CommonPromptDialog(this@DynamicDetailActivity)
        XPopup.Builder(this@DynamicDetailActivity)
            .maxWidth(DensityUtils.dp2px(300F, BaseApplication.instance.applicationContext).toInt())
            .dismissOnTouchOutside(true)
            .asCustom(builder)
            .show()
        // The title, texts and listener are set on the dialog after show() has been called on the
        // popup.
        builder.setTitle("提示")
            .setContentText("请确认是否移除该动态在首页显示")
            .setPrimaryAndDividerVisible(false)
            .setSecondaryText("取消")
            .setTertiaryText("确认")
            .setContentTextSize(15f)
            .setTertiaryListener {
                // With no action loaded, deleteDynamic is called with an empty id.
                viewModel?.deleteDynamic(creatorAction?.id ?: "")
            }
    }
}
