package com.elrevex.oldprojectmodule.web

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.utils.CheckFastClick
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import com.elrevex.oldprojectmodule.entity.Share

class WebFragment : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {

    private var isStarWeChatPay = false
    private var shareDiaolog: CommonShareDialog? = null

    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        if (intent.component != null) {
            val className = intent.component!!.className
            // Activities launched by the Alipay SDK skip the fast-click check, so a payment screen
            // is never dropped by the debounce below.
            if ("com.alipay.android.app.TransProcessPayActivity" == className
                || "com.alipay.android.msp.ui.views.MspContainerActivity" == className
                || "com.alipay.sdk.app.H5PayActivity" == className
            ) {
                super.startActivityForResult(intent, requestCode, options)
                return
            }
        }
        // Every other launch is silently dropped when CheckFastClick reports a repeated click.
        if (!CheckFastClick.isFastClick()) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * 将所有处于正在下载状态的任务修改为暂停状态（异步执行）
     * @param userID 用户ID
     */
    fun pauseAllDownloadingStatus(userID: String) {
        // Fire-and-forget: the callback is empty, and the route key must match the registered
        // handler's text exactly.
        LogicRouter.asynExecute("文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态", mapOf("userID" to userID)) {}
    }

    private fun showH5ShareDialog(shareInfo: ShareForWebInfo) {
        val title = shareInfo.share.title
        val desc = shareInfo.share.desc
        val img = shareInfo.share.img
        val link = shareInfo.share.link
        val share = Share(desc, img, link, title)
        // If no share dialog exists, nothing is shown and the event is dropped.
        val pop = shareDiaolog ?: return
        pop.isAutoDismiss(false)
        // Clearing the items and the poster layout keeps the previous share's entries and poster
        // out of this dialog.
        pop.shareList().clear()
        pop.refreshList()
        pop.setShareLayout(null)
        XPopup.Builder(requireActivity())
            .navigationBarColor(-1)
            .isLightNavigationBar(false)
            .asCustom(pop)
            .show()
        // The insertion order fixes the click positions: 0 is 微信, 1 is 朋友圈, and 2 is the third
        // item (生成海报, later 下载).
        pop.addShareItem(R.mipmap.wechat_login_ico to "微信")
        pop.addShareItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (shareInfo.hasPosterCreate) {
            pop.addShareItem(R.mipmap.ico_share_create_img to "生成海报")
        }
        pop.registerItemClickListener { position: Int ->
            when (position) {
                0 -> {
                    onShareItemClickListener(0, share)
                    pop.dismiss()
                }
                1 -> {
                    onShareItemClickListener(1, share)
                    pop.dismiss()
                }
                2 -> {
                    // 第三项为“生成海报”时生成海报，否则为海报生成后的下载操作
                    if (pop.shareList().size > 2 && "生成海报" == pop.shareList()[2].second) {
                        createPosterOperate(shareInfo.poster_info)
                    } else {
                        shareDiaolog?.getShareLayoutCapture { }
                        pop.dismiss()
                    }
                }
            }
        }
    }

    private fun onShareItemClickListener(pos: Int, shareInfo: Share) {
        shareDiaolog?.apply {
            // Once a poster exists, the captured poster is shared instead of the link image. A
            // null capture shares nothing.
            if (shareList().size == 3 && "下载" == shareList()[2].second) {
                shareDiaolog?.getShareLayoutCapture {
                    if (it != null) {
                        shareOperate(pos, it, shareInfo)
                    }
                }
            } else {
                // The link image is loaded as a 192x192 thumbnail. If the load fails, the share
                // still goes out with a null bitmap.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(shareInfo.img)
                    .into(object : CustomTarget<Bitmap>(
                        192, 192
                    ) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            shareOperate(pos, resource, shareInfo)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            shareOperate(pos, null, shareInfo)
                        }

                        // The bitmap is handed straight to the share call and never kept, so there
                        // is nothing to release here.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    private fun shareOperate(pos: Int, bitmap: Bitmap?, shareInfo: Share) {
        shareDiaolog?.apply {
            // True only after a poster was generated, because the third item then reads 下载.
            val onlyShareImg = this.shareList().size > 2 && "下载" == shareList()[2].second
            when (pos) {
                // The third argument is true for the 微信 item and false for 朋友圈.
                0 -> share(shareInfo, bitmap, true, onlyShareImg)
                1 -> share(shareInfo, bitmap, false, onlyShareImg)
            }
        }
    }

    private fun createPosterOperate(posterInfo: PosterInfo) {
        val listSize = shareDiaolog?.shareList()?.size ?: 0
        if (listSize > 2) {
            shareDiaolog?.apply {
                // The third item is replaced, so the next click at position 2 takes the download
                // branch, and shares then use the poster capture.
                shareList().removeAt(2)
            }
        }
        shareDiaolog?.apply {
            addShareItem(R.mipmap.ico_share_save_img to "下载")?.refreshList()
        }
        // The poster layout is what getShareLayoutCapture renders once the third item is 下载.
        shareDiaolog?.setShareLayout(getPosterLayout(posterInfo))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // Events are ignored unless this fragment's activity is the top activity, so only the
        // visible page reacts to a broadcast event.
        if (requireActivity() != BaseApplication.instance.topActivity()) return
        when (event?.type) {
            "download_get_local_list" -> {
                callJsWithStringArg("acceptList", event.value.toString())
            }
            "download_progress_callback" -> {
                callJsWithStringArg("progress", event.value.toString())
            }
            "download_success_callback" -> {
                mBinding.mWebView.loadUrl(
                    "javascript:DownloadComplete()"
                )
            }
            "download_error_callback" -> {
                callJsWithStringArg("DownloadFailed", event.value.toString())
            }
            "open_chat_page" -> {
                try {
                    // The value is expected as "first+++second". A null value returns. Fewer than
                    // two parts throws, and the catch below logs it.
                    val values = event.value?.split("+++") ?: return
                    openChatPage(values[0], values[1])
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            "set_tag" -> {
                // This flag makes onResume report the payment back to the page when the user
                // returns.
                isStarWeChatPay = true
            }
            "rm_tag" -> {
                isStarWeChatPay = false
            }
            "pay_ok" -> {
                callJsWithStringArg("wxPayCallBack", event.value.toString())
            }
            "share_miniprogram" -> {
                val shareJson = JSONObject(event.value ?: "")
                val title = shareJson.optString("title")
                val des = shareJson.optString("des")
                val path = shareJson.optString("path")
                val imgUrl = shareJson.optString("imgUrl")
                val primitiveId = shareJson.optString("primitiveId")
                viewModelForWebView.downloadMinProgramImg(
                    requireContext(), Share(des, imgUrl, path, title), primitiveId
                )
            }
            "share_minprogram_operate" -> {
                val shareInfo = Gson().fromJson(
                    event.value,
                    ShareImgInfo::class.java
                )
                showEditAbleDialog(shareInfo)
            }
            "share_web_page_to_we_chat" -> {
                try {
                    val json = JSONObject(event.value.toString())
                    val isSharePosterImage = try {
                        json.optBoolean("sharePosterImage", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val posterImageJSONObject = try {
                        json.optJSONObject("posterImage")
                    } catch (ex: Exception) {
                        null
                    }
                    val isLivePassPosterWithQRCode = try {
                        posterImageJSONObject?.optBoolean("livePass", false)
                    } catch (ex: Exception) {
                        false
                    }

                    val wechatJSONObject = try {
                        json.optJSONObject("wechat") ?: JSONObject()
                    } catch (ex: Exception) {
                        JSONObject()
                    }
                    val weiboJSONObject = try {
                        json.optJSONObject("weibo") ?: JSONObject()
                    } catch (ex: Exception) {
                        JSONObject()
                    }
                    val shareToDynamic = try {
                        json.optBoolean("shareToDynamic", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val shareToRecommend = try {
                        json.optBoolean("shareToRecommend", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val shareToFriend = try {
                        // Unlike the other flags, sharing to friends defaults to true when the key
                        // is absent.
                        json.optBoolean("shareToFriend", true)
                    } catch (ex: Exception) {
                        true
                    }
                    val shareToWeibo = try {
                        json.optBoolean("shareToWeibo", false)
                    } catch (ex: Exception) {
                        false
                    }
                    val retweetId = try {
                        json.optString("retweetId")
                    } catch (ex: Exception) {
                        ""
                    }
                    // The livePass poster path builds a QR code from posterImage.link, which is
                    // empty when absent, after the poster share is set up.
                    if (isLivePassPosterWithQRCode == true) {
                        // 生成二维码
                        val qrCodeUrl = posterImageJSONObject?.let { it.optString("link") }
                            ?: ""
                        typeLivePassPosterShare(
                            wechatJSONObject,
                            weiboJSONObject,
                            shareToDynamic,
                            shareToRecommend,
                            shareToWeibo,
                            retweetId,
                            isSharePosterImage,
                            posterImageJSONObject
                        )
                        viewModelForWebView.createQRCode(qrCodeUrl)
                    } else {
                        val specialId = try {
                            json.optString("specialId", "")
                        } catch (ex: Exception) {
                            ""
                        }
                        val copyLink = try {
                            json.optBoolean("copyLink", false)
                        } catch (ex: Exception) {
                            false
                        }
                        val copyLinkUrl = json.optString("copyLinkUrl", "")
                        val sharePosterImage = try {
                            json.optBoolean("sharePosterImage", false)
                        } catch (ex: JSONException) {
                            false
                        }
                        val posterImage = try {
                            json.optJSONObject("posterImage")
                        } catch (ex: JSONException) {
                            null
                        }
                        val shareLinkToCircle = try {
                            // Sharing the link to Moments also defaults to true when the wechat
                            // object lacks the key.
                            wechatJSONObject.optBoolean("shareLinkToCircle", true)
                        } catch (ex: JSONException) {
                            true
                        }
                        shareLinkToWeChat(
                            wechatJSONObject,
                            weiboJSONObject,
                            shareToDynamic,
                            shareToRecommend,
                            shareToWeibo,
                            retweetId,
                            sharePosterImage,
                            posterImage,
                            specialId,
                            copyLink,
                            copyLinkUrl,
                            shareToFriend,
                            shareLinkToCircle
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            "title_visible_operate" -> {
                // Only the exact text "true" shows the title bar. Anything else, including a null
                // value, hides it.
                this.setTitleLayoutVisible("true" == event.value.toString())
            }
            "h5_bbs_send_msg" -> {
                callJsWithStringArg("sendMessageChat", event.value.toString())
            }
            "choose_address_to_web_page" -> {
                this.itemServiceClickListener()
            }
            "notify_web_has_collect_music_operate" -> {
                // 通知H5重新获取收藏列表
                mBinding.mWebView.loadUrl("javascript:updateCollectListFromApp()")
            }
            "dynamic_detail_operate_del" -> {
                // 动态已删除，通知H5更新对应动态数据
                val jsonObject = JsonObject()
                // Type "1" tells the page the item was deleted. Type "0" below marks a like
                // change.
                jsonObject.addProperty("type", "1")
                jsonObject.addProperty("id", event.value.toString())
                callJsWithStringArg("updateTrendsInfoFromApp", jsonObject.toString())
            }
            "dynamic_detail_operate_love" -> {
                // 动态已点赞/取消点赞，通知H5更新对应动态数据
                val jsonObject = JsonObject()
                jsonObject.addProperty("type", "0")
                jsonObject.addProperty("id", event.value.toString())
                callJsWithStringArg("updateTrendsInfoFromApp", jsonObject.toString())
            }
            "h5_open_photo_album" -> {
                try {
                    this.openPhotoByApi(event.value.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            "show_share_list_dialog" -> {
                try {
                    val shareInfo =
                        Gson().fromJson(
                            event.value,
                            ShareForWebInfo::class.java
                        )
                    this.showH5ShareDialog(shareInfo)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        // The callback fires once per set_tag and sends status complete whatever the payment
        // outcome, then clears the flag.
        if (isStarWeChatPay) {
            Log.d("---------", "complete")
            val jsonObject = JsonObject()
            jsonObject.addProperty("status", "complete")
            // JsonObject.toString gives {"status":"complete"}. It sits inside single quotes, so
            // the page receives a string, not an object.
            mBinding.mWebView.loadUrl(
                """
                javascript:wxPayCallBack('$jsonObject')
            """.trimIndent()
            )
            isStarWeChatPay = false
        }
        super.onResume()
    }

    private fun callJsWithStringArg(functionName: String, arg: String) {
        // JSONObject.quote escapes the text and wraps it in double quotes, so the argument always
        // reaches the page as one JS string literal. For example, arg a"b becomes
        // acceptList("a\"b"). A null event value arrives as the string "null".
        mBinding.mWebView.evaluateJavascript("$functionName(${JSONObject.quote(arg)})", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView state goes into the same bundle after super, so its history can be restored
        // with the fragment.
        mBinding.mWebView.saveState(outState)
    }
}
