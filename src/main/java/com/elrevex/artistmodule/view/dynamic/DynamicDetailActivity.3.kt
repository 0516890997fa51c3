package com.elrevex.artistmodule.view.dynamic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R.layout
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.resourcelib.R.color
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.valmelio.commonlibrary.base.BaseApplication
import fe.MultiImageAdapter
import ma.ImageTarget
import na.ImageTransition
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import q4.ColorCompat
import td.DynamicDetailActivityBinding
import td.DynamicDetailBinding

class DynamicDetailActivity : BaseActivity<DynamicDetailActivityBinding>(), OnLoadMoreListener, OnRefreshListener, PlatformActionListener {
    private var hasDataChanged = false
    private var alpha = 0f
    private var currentIndex = 0
    private var commentPage = 0
    private var commentCount = 0
    private var mainHandler: Handler? = null
    private var binding: DynamicDetailBinding? = null

    /**
     * 处理源动态
     */
    private fun bindSourceHeader(itemCreatorAction: ItemCreatorAction) {
        // A null sourceType does nothing, and so does any value other than "5", "4" or "0".
        val sourceType = itemCreatorAction.sourceType ?: return
        when (sourceType) {
            "5" -> {
                // Without the retweeted activity, only the author's nickname and a deleted notice
                // are shown.
                if (itemCreatorAction.retweetUaActivity != null) {
                    binding?.bindMediaView(itemCreatorAction)
                } else {
                    binding?.updateCardVisibility(5)
                    binding?.setRelayContentTitle(itemCreatorAction.retweetUaUserInfo?.nickname, null, "该动态已被删除!")
                }
            }
            "4" -> {
                val retweetActivityInfo = itemCreatorAction.retweetInfo
                // The notice is shown when either retweetInfo or its activityInfo is missing.
                if (retweetActivityInfo?.activityInfo == null) {
                    binding?.updateCardVisibility(5)
                    binding?.setRelayContentTitle(itemCreatorAction.retweetInfo?.userInfo?.nickname, null, "该动态已被删除!")
                } else {
                    binding?.setRelayPassDynamicLayout(itemCreatorAction)
                }
            }
            "0" -> {
                val specialInfo = itemCreatorAction.specialInfo
                // A null specialInfo leaves the source header untouched.
                if (specialInfo != null) {
                    binding?.sourceHeader?.visibility = View.VISIBLE
                    binding?.let {
                        Glide.with(this).load(itemCreatorAction.specialInfo?.profileImg).into(it.avatarView)
                    }
                    binding?.specialNameView?.text = "来自 ${itemCreatorAction.specialInfo?.specialName ?: ""}"
                }
            }
        }
    }

    private fun loadBlurredBackground(backgroundUrl: String) {
        // Glide is bound to the application instance, so this request follows the application
        // lifecycle instead of this activity's.
        Glide.with(BaseApplication.holder.instance()).asBitmap().load(backgroundUrl).into(object : ImageTarget<Bitmap?>() {
            // The bitmap is handed straight to showBlurredBackground, so there is nothing to
            // release when the load is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap?>?) {
                showBlurredBackground(this@DynamicDetailActivity, resource)
            }
        })
    }

    private fun DynamicDetailBinding.setRelayContentTitle(relayUser: String?, mentionText: String?, relayContent: String?) {
        // With neither a user nor a tag, the content is shown as plain text with no spans.
        if (relayUser == null && mentionText == null) contentText.text = relayContent
        else if (relayUser == null) {
            val mention = "#${mentionText}#"
            val fixedContent = "$mention $relayContent"
            val spannableString = SpannableStringBuilder(fixedContent)
            val relaySpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val creatorAction = viewModel?.creatorAction?.value
                    openSpecialDetail(this@DynamicDetailActivity, creatorAction?.retweetSpecialId ?: "", creatorAction?.retweetSpecialUserId ?: "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            val startIndexMention = fixedContent.indexOf(mention, 0, false)
            spannableString.setSpan(relaySpan, startIndexMention, startIndexMention + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.apply {
                text = spannableString
                // ClickableSpan only receives taps when a LinkMovementMethod is installed. The
                // transparent highlight stops the pressed span from being tinted.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                // Handles taps that land on the text outside the span.
                setOnClickListener { onHashtagClick(this@setRelayContentTitle, view = it) }
            }
        } else if (mentionText == null) {
            val mention = "@${relayUser}:"
            val fixedContent = "$mention $relayContent"
            val spannableString = SpannableStringBuilder(fixedContent)
            val relaySpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The user id is read from the view model when the tap happens, not from the
                    // arguments. A sourceType other than "4" or "5" leaves the id empty.
                    val creatorAction = viewModel?.creatorAction?.value
                    var userId = ""
                    when (creatorAction?.sourceType) {
                        "4" -> {
                            userId = creatorAction.retweetSpecialUserId ?: ""
                        }
                        "5" -> {
                            userId = creatorAction.retweetUaUserId ?: ""
                        }
                    }
                    openUserDetail(this@DynamicDetailActivity, userId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            val startIndexMention = fixedContent.indexOf(mention, 0, false)
            spannableString.setSpan(relaySpan, startIndexMention, startIndexMention + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setOnClickListener { onMentionClick(this@setRelayContentTitle, view = it) }
            }
        } else {
            val tag = "#$mentionText#"
            val mention = "@${relayUser}:"
            val fixedContent = "$mention$tag $relayContent"
            val spannableString = SpannableStringBuilder(fixedContent)
            val relaySpanMention: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val creatorAction = viewModel?.creatorAction?.value
                    var userId = ""
                    when (creatorAction?.sourceType) {
                        "4" -> {
                            userId = creatorAction.retweetSpecialUserId ?: ""
                        }
                        "5" -> {
                            userId = creatorAction.retweetUaUserId ?: ""
                        }
                    }
                    openUserDetail(this@DynamicDetailActivity, userId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            val relaySpanTag: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val creatorAction = viewModel?.creatorAction?.value
                    openSpecialDetail(this@DynamicDetailActivity, creatorAction?.retweetSpecialId ?: "", creatorAction?.retweetSpecialUserId
                            ?: "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorCompat.getColor(applicationContext, color.color_5C91D1)
                    ds.isUnderlineText = false
                }
            }
            // Worked example: relayUser "Ann" and mentionText "x" give "@Ann:#x# body". The
            // mention then spans 0..5 and the tag spans 5..8, so the two spans sit side by side
            // without overlapping.
            val startIndexMention = fixedContent.indexOf(mention, 0, false)
            val startIndexTag = fixedContent.indexOf(tag, 0, false)
            spannableString.setSpan(relaySpanMention, startIndexMention, startIndexMention + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(relaySpanTag, startIndexTag, startIndexTag + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText.apply {
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setOnClickListener { onHashtagAndMentionClick(this@setRelayContentTitle, view = it) }
            }
        }
    }

    private fun finishRefreshState() {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        // Load-more stays off once the page reaches the comment count. This includes the case
        // where both are 0.
        if (commentPage >= commentCount) {
            viewBinding.refreshLayout.setEnableLoadMore(false)
            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true)
            viewBinding.refreshLayout.setNoMoreData(false)
        }
    }

    /**
     * 高斯模糊，第一次调用时会再模糊一遍
     */
    private fun blurBitmap(radius: Int, bitmap: Bitmap, context: Context, isSecondPass: Boolean): Bitmap {
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createTyped(renderScript, input.type)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // ScriptIntrinsicBlur accepts only radii above 0 and up to 25. A value outside that range
        // makes setRadius throw.
        blurScript.setRadius(radius.toFloat())
        blurScript.setInput(input)
        blurScript.forEach(output)
        output.copyTo(bitmap)
        // Recurses exactly once: the first call passes false and the second call passes true, so
        // the bitmap is blurred twice. Each pass writes its result back into the bitmap that was
        // passed in, so the caller's bitmap is changed in place and is also the return value.
        return if (!isSecondPass) blurBitmap(radius, bitmap, context, true) else bitmap
    }

    /**
     * Null, empty, "0" and the literal string "null" all return an empty title. Any other count is
     * prefixed, so "12" becomes "评论区12".
     */
    private fun formatCommentTitle(count: String?): String {
        if (count == null) {
            return ""
        }
        if ("0" == count) {
            return ""
        }
        if ("null" == count) {
            return ""
        }
        if (TextUtils.isEmpty(count)) {
            return ""
        }
        return "评论区$count"
    }

    private fun DynamicDetailBinding.setRelayPassDynamicLayout(itemCreatorAction: ItemCreatorAction) {
        val retweetInfo = itemCreatorAction.retweetInfo
        val relayUser = retweetInfo?.userInfo?.nickname
        val type = retweetInfo?.activityInfo?.mediaType
        // For mediaType "2" the tag text is the album name, and the same value fills albumNameView
        // below. For any other type it is the special name, which may be null.
        val mentionText = if (type == "2") {
            retweetInfo?.activityInfo?.albumCompName
        } else {
            retweetInfo?.specialInfo?.specialName
        }
        // Empty instead of null, so the title text never depends on a missing title.
        val relayContent = retweetInfo?.activityInfo?.title ?: ""
        setRelayContentTitle(relayUser, mentionText, relayContent)
        when (type) {
            "0" -> {
                updateCardVisibility(3)
                Glide.with(applicationContext).load(retweetInfo?.activityInfo?.cover).into(coverView)
            }
            "1" -> {
                val picList = retweetInfo?.activityInfo?.picList
                // A null or empty picList falls back to updateCardVisibility(0). One picture goes
                // into the single image view, and more than one go into a three-column grid.
                if (picList != null && picList.size >= 1) {
                    if (picList.size == 1) {
                        updateCardVisibility(1)
                        Glide.with(applicationContext).load(picList[0]).into(singleImage)
                    } else if (picList.size > 1) {
                        updateCardVisibility(2)
                        val multiImageAdapter = MultiImageAdapter(layout.artist_item_view_mult_img, picList)
                        with(imageList) {
                            layoutManager = GridLayoutManager(imageList.context, 3)
                            adapter = multiImageAdapter
                            // Touches on the grid are forwarded to onRelayDynamicTouch along with
                            // the binding.
                            setOnTouchListener { view, motionEvent -> onRelayDynamicTouch(this@setRelayPassDynamicLayout, view, motionEvent) }
                        }
                    } else updateCardVisibility(0)
                } else updateCardVisibility(0)
            }
            "2" -> {
                updateCardVisibility(6)
                Glide.with(applicationContext).load(retweetInfo?.activityInfo?.albumCover).into(albumCover)
                albumNameView.text = mentionText
                albumUserView.text = retweetInfo?.activityInfo?.albumCompUserName
            }
            else -> updateCardVisibility(0)
        }
    }
}
