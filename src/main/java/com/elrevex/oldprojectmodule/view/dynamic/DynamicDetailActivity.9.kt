package com.elrevex.oldprojectmodule.view.dynamic

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.addUrlPlayerParams
import com.valmelio.resourcelib.ext.openNewActivity

class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(),
    OnRefreshListener, OnLoadMoreListener, PlatformActionListener {

    var viewModel: DynamicDetailViewModel? = null

    private var picList: ArrayList<String> = ArrayList()

    private fun setRelayContentTitle(
        binding: ArtistHeadViewDynamicDetailBinding,
        personName: String?,
        passName: String?,
        content: String
    ) {
        // Builds the relay line in one of four layouts: plain text, "#channel# text", "@name:
        // text" or "@name:#channel# text". Each tag gets its own clickable span.
        when {
            personName == null && passName == null -> {
                // 无需设置点击事件
                binding.tvRelayContent.text = content
            }
            personName == null -> { //#频道名# 动态文案
                val userNameContent = "#$passName#"
                val contentText = "$userNameContent $content"
                val spanText = SpannableStringBuilder(contentText)
                // The tag is placed first in contentText, so this index is 0 and the span runs
                // from 0 to the tag length. With passName "Jazz" that is 0..6.
                val userNameClickStartIndex = contentText.indexOf(userNameContent)
                val clickSpan = object : ClickableSpan() {
                    // The span is drawn in the link colour with the underline removed. super sets
                    // the underline first, so the flag has to be cleared after it.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
                        openPassHomePage(
                            dynamicInfo?.retweetSpecialId ?: "",
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        )
                    }
                }
                spanText.setSpan(
                    clickSpan,
                    userNameClickStartIndex,
                    userNameClickStartIndex + userNameContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvRelayContent.text = spanText
                // LinkMovementMethod is required for ClickableSpan.onClick to fire. A transparent
                // highlight stops the tapped span from being painted with a background.
                binding.tvRelayContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvRelayContent.highlightColor =
                    Color.TRANSPARENT
                // Taps on the text are forwarded to the relay card through performClick, so the
                // whole text also behaves like the card.
                binding.tvRelayContent.setOnClickListener {
                    binding.itemRelayCard.performClick()
                }
            }
            passName == null -> { //@昵称:动态文案
                val userNameContent = "@$personName:"
                val contentText = "$userNameContent $content"
                val spanText = SpannableStringBuilder(contentText)
                val userNameClickStartIndex = contentText.indexOf(userNameContent)
                val clickSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        //goto personal centent
                        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
                        // The id is read when the span is tapped, not when the text is built, so
                        // it reflects the latest dynamicInfoObs value. Source type "4" takes the
                        // special user id, "5" the relayed user id, and any other type opens the
                        // personal page with an empty id.
                        val userId: String = if ("4" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        } else if ("5" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetUaUserId ?: ""
                        } else {
                            ""
                        }
                        openPersonalHomePage(userId)
                    }
                }
                spanText.setSpan(
                    clickSpan,
                    userNameClickStartIndex,
                    userNameClickStartIndex + userNameContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvRelayContent.text = spanText
                binding.tvRelayContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvRelayContent.highlightColor =
                    Color.TRANSPARENT
                binding.tvRelayContent.setOnClickListener {
                    binding.itemRelayCard.performClick()
                }
            }
            else -> { //@昵称:#频道名# 动态文案
                val userNameContent = "@$personName:"
                val userNameContent1 = "#$passName#"
                val contentText = "$userNameContent$userNameContent1 $content"
                val spanText = SpannableStringBuilder(contentText)
                val userNameClickStartIndex = contentText.indexOf(userNameContent)
                val clickSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        //goto personal centent
                        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
                        val userId: String = if ("4" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        } else if ("5" == dynamicInfo?.sourceType) {
                            dynamicInfo?.retweetUaUserId ?: ""
                        } else {
                            ""
                        }
                        openPersonalHomePage(userId)
                    }
                }
                spanText.setSpan(
                    clickSpan,
                    userNameClickStartIndex,
                    userNameClickStartIndex + userNameContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // indexOf returns the first match. With personName "Ann" and passName "Jazz" the
                // text is "@Ann:#Jazz# hi", so the first span covers 0..5 and this one covers
                // 5..11.
                val userNameClickStartIndex1 =
                    contentText.indexOf(userNameContent1)
                val clickSpan1 = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            applicationContext,
                            R.color.color_5C91D1
                        )
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
                        openPassHomePage(
                            dynamicInfo?.retweetSpecialId ?: "",
                            dynamicInfo?.retweetSpecialUserId ?: ""
                        )
                    }
                }
                spanText.setSpan(
                    clickSpan1,
                    userNameClickStartIndex1,
                    userNameClickStartIndex1 + userNameContent1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvRelayContent.text = spanText
                binding.tvRelayContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvRelayContent.highlightColor =
                    Color.TRANSPARENT
                binding.tvRelayContent.setOnClickListener {
                    binding.itemRelayCard.performClick()
                }
            }
        }
    }

    /**
     * 打开频道主页 直接跳转webview
     */
    private fun openPassHomePage(specialId: String, userID: String) {
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            String.format(Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, specialId, userID, "")
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    private fun openPersonalHomePage(userID: String) {
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            String.format(Constants.H5_PERSONAL_HOME_PAGE, userID)
        )
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    private fun getShareWeiboImg(callback: (title: String, content: String, picList: ArrayList<String>, targetUrl: String) -> Unit) {
        viewModel?.dynamicInfoObs()?.let {
            val itemCreatorAction = it.value ?: return
            val sourceType = itemCreatorAction.sourceType
            // A dynamic with no sourceType returns without calling callback, so no share data is
            // produced. The same happens when the view model or its value is null.
            if (sourceType == null) {
                return
            }
            when {
                "4" == sourceType -> {//转发看频道
                    // Relays of a channel build their share data from retweetInfo and pass the
                    // relaying user's avatar as the fallback picture.
                    getRelayPassShareWeiboImg(
                        itemCreatorAction.text ?: "",
                        itemCreatorAction.retweetInfo,
                        itemCreatorAction.userInfo?.avatarurl ?: "",
                        callback
                    )
                }
                "5" == sourceType -> {
                    getRelayShareWeiboImg(itemCreatorAction, callback)
                }
                "2" == itemCreatorAction.categoryType -> {
                    val title = "来自" + itemCreatorAction.userInfo?.nickname + "的琥珀动态：" + itemCreatorAction.text
                    val picList: ArrayList<String> =
                        arrayListOf(itemCreatorAction.videoCoverUrl.addUrlPlayerParams())
                    val targetUrl = String.format(
                        Constants.H5_SHARE_DYNAMIC_DETAIL,
                        itemCreatorAction.id
                    )
                    callback.invoke(title, "", picList, targetUrl)
                }
                else -> {
                    val picList: java.util.ArrayList<String>? = itemCreatorAction.picList
                    // Kotlin parses this as (size ?: 0) > 0, so a null list counts as empty. An
                    // empty list falls back to the author's avatar, or to an empty string when
                    // there is no avatar.
                    if (picList?.size ?: 0 > 0) {
                        val title =
                            "来自" + itemCreatorAction.userInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                                ?: "")
                        val targetUrl = String.format(
                            Constants.H5_SHARE_DYNAMIC_DETAIL,
                            itemCreatorAction.id
                        )
                        callback.invoke(title, "", itemCreatorAction.picList, targetUrl)
                    } else {
                        val title =
                            "来自" + itemCreatorAction.userInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                                ?: "")
                        val picList: ArrayList<String> =
                            arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                        val targetUrl = String.format(
                            Constants.H5_SHARE_DYNAMIC_DETAIL,
                            itemCreatorAction.id
                        )
                        callback.invoke(title, "", picList, targetUrl)
                    }
                }
            }
        }
    }

    private fun getRelayShareWeiboImg(
        itemCreatorAction: ItemCreatorAction?,
        callback: (String, String, ArrayList<String>, String) -> Unit
    ) {
        when {
            // When the relayed activity is gone, a fixed "deleted" title is shared with an empty
            // target URL. The picture is the relaying user's avatar.
            itemCreatorAction?.retweetUaActivity == null -> {
                val title = "该动态已被删除~"
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction?.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = ""
                callback.invoke(title, content, picList, targetUrl)
            }
            "2" == itemCreatorAction.categoryType -> {
                // The title names the relayed user, but every branch here shares the relaying
                // user's avatar as the picture and links to the relayed activity's id.
                val title = "来自" + itemCreatorAction.retweetUaUserInfo?.nickname + "的琥珀动态：" + itemCreatorAction.text
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = String.format(
                    Constants.H5_SHARE_DYNAMIC_DETAIL,
                    itemCreatorAction.retweetUaActivity?.id
                )
                callback.invoke(title, content, picList, targetUrl)
            }
            // Kotlin parses this as (size ?: 0) > 0, so a null list behaves like an empty one.
            itemCreatorAction.retweetUaActivity?.picList?.size ?: 0 > 0 -> {
                val title =
                    "来自" + itemCreatorAction.retweetUaUserInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                        ?: "")
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = String.format(
                    Constants.H5_SHARE_DYNAMIC_DETAIL,
                    itemCreatorAction.retweetUaActivity?.id
                )
                callback.invoke(title, content, picList, targetUrl)
            }
            else -> {
                val title =
                    "来自" + itemCreatorAction.retweetUaUserInfo?.nickname + "的琥珀动态：" + (itemCreatorAction.text
                        ?: "")
                val picList: ArrayList<String> =
                    arrayListOf(itemCreatorAction.userInfo?.avatarurl ?: "")
                val content = ""
                val targetUrl = String.format(
                    Constants.H5_SHARE_DYNAMIC_DETAIL,
                    itemCreatorAction.retweetUaActivity?.id
                )
                callback.invoke(title, content, picList, targetUrl)
            }
        }

    }
}
