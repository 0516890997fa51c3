/*
 * Turns a push notification's type code and JSON extras into an on-screen action.
 * dispatchPushMessage parses the extras, picks a numeric category from the type and the "tztype"
 * field, and copies the fields that category needs into one MessageData. routeToPage then maps
 * that category to an ARouter route, usually with a Bundle or a web URL built from a Constants
 * format. openWebPage and navigateTo are the shared routing helpers, while the two Activity
 * extensions show XPopup dialogs directly instead of navigating. Category 0 is the no-op result:
 * it matches no branch in routeToPage, so unknown, unparseable or dialog-only messages end without
 * navigation.
 */
package com.elrevex.resourcelib.utils.message

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.dialog.WeChatServiceDialog
import com.elrevex.resourcelib.dialog.XPromptDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.lxj.xpopup.XPopup
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * The same tztype can lead to different categories depending on type: "amberme" gives 4 under
 * types 2, 3, 4, 5 and the else branch, while "paimaipay" gives 3 only under types 2, 4 and 5.
 * Example: type 2 with extras {"tztype":"home_tab","position":3} yields category 15 with position
 * 3.
 */
fun dispatchPushMessage(type: Int, extrasInfo: Any, activity: Activity?) {

    // Filled in place by whichever branch runs; fields that branch does not set keep their values
    // from MessageData's constructor.
    val messageData = MessageData()
    // Any exception inside this block, including a JSONObject parse failure on
    // extrasInfo.toString(), makes the category 0, so nothing is routed.
    val category = try {
        val data = JSONObject(extrasInfo.toString())
        // A missing tztype becomes the empty string, which falls into the inner else branches that
        // read it and yields 0.
        val tztype = data.optString("tztype", "")
        when (type) {
            // Type 1 always yields 0 whatever the extras hold, although the JSON is still parsed
            // first and can still fail.
            1 -> 0
            2 -> {
                when (tztype) {
                    "paimaipay" -> {
                        // optString with an empty default means absent keys reach the pay URL as
                        // empty strings instead of throwing.
                        messageData.orderNumber = data.optString("ordernumber", "")
                        messageData.sellerId = data.optString("sellerId", "")
                        messageData.amberImg = data.optString("amberimg", "")
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        3
                    }
                    "copyright" -> 5
                    "deposit" -> 10
                    "prize" -> 9
                    "amberme" -> {
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        4
                    }
                    "viewingincome" -> 12
                    "channel_detail" -> {
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        messageData.creatorId = data.optString("creator_id", "")
                        13
                    }
                    "type_for_web" -> {
                        messageData.webUrl = data.optString("web_url", "")
                        14
                    }
                    "home_tab" -> {
                        // A missing or non-numeric position gives 0.
                        messageData.position = data.optInt("position", 0)
                        15
                    }
                    "pass_detail" -> {
                        messageData.specialId = data.optString("special_id", "")
                        messageData.specialName = data.optString("special_name", "")
                        17
                    }
                    "recommend_pass_data" -> {
                        messageData.specialId = data.optString("special_id", "")
                        18
                    }
                    else -> 0
                }
            }
            3 -> {
                when (tztype) {
                    "qiugoulist" -> {
                        messageData.amberId = data.optString("amberid", "")
                        messageData.collectionId = data.optString("collectid", "")
                        messageData.collectionName = data.optString("collectname", "")
                        1
                    }
                    "qiugoupay" -> {
                        messageData.orderNumber = data.optString("ordernumber", "")
                        messageData.sellerId = data.optString("sellerId", "")
                        messageData.amberImg = data.optString("amberimg", "")
                        messageData.amberId = data.optString("amberid", "")
                        2
                    }
                    "copyright" -> 5
                    "amberme" -> {
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        4
                    }
                    "type_for_web" -> {
                        messageData.webUrl = data.optString("web_url", "")
                        14
                    }
                    "special_deal_refund_apply_reject" -> {
                        // These dialog cases act at once on the given activity and return 0, so
                        // routeToPage does nothing afterwards; with a null activity the dialog is
                        // skipped and the message is dropped.
                        val reason = data.optString("reason", "")
                        activity?.showRefusalOfRefundDialog(reason)
                        0
                    }
                    "special_deal_refund_no_reply",
                    "special_deal_service_apply" -> {
                        activity?.showPrivacyProtectionDialog()
                        0
                    }
                    else -> 0
                }
            }
            4 -> {
                when (tztype) {
                    "auctindex" -> 11
                    "amberme" -> {
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        4
                    }
                    "paimaipay" -> {
                        messageData.orderNumber = data.optString("ordernumber", "")
                        messageData.sellerId = data.optString("sellerId", "")
                        messageData.amberImg = data.optString("amberimg", "")
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        3
                    }
                    else -> 0
                }
            }
            5 -> {
                when (tztype) {
                    "qiugoupay" -> {
                        messageData.orderNumber = data.optString("ordernumber", "")
                        messageData.sellerId = data.optString("sellerId", "")
                        messageData.amberImg = data.optString("amberimg", "")
                        messageData.amberId = data.optString("amberid", "")
                        2
                    }
                    "copyright" -> 5
                    "paimaipay" -> {
                        messageData.orderNumber = data.optString("ordernumber", "")
                        messageData.sellerId = data.optString("sellerId", "")
                        messageData.amberImg = data.optString("amberimg", "")
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        3
                    }
                    "amberme" -> {
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        4
                    }
                    else -> 0
                }
            }
            6 -> {
                // Types 6 and 7 both read actId into dynamicId and give 16, with no tztype check.
                messageData.dynamicId = data.optString("actId", "")
                16
            }
            7 -> {
                messageData.dynamicId = data.optString("actId", "")
                16
            }
            else -> {
                // Any type outside 1 to 7 lands here, including 0 and negative values.
                when (tztype) {
                    "cardmsg" -> {
                        messageData.userId = data.optString("produceruuid", "")
                        messageData.cardId = data.optString("cardid", "")
                        messageData.cardName = data.optString("cardname", "")
                        messageData.cardImg = data.optString("cardimg", "")
                        messageData.type = data.optString("type", "")
                        7
                    }
                    "amberme" -> {
                        messageData.amberId = data.optString("amberid", "")
                        messageData.specialId = data.optString("special_id", "")
                        4
                    }
                    "normsg" -> {
                        messageData.userId = data.optString("produceruuid", "")
                        messageData.type = data.optString("type", "")
                        8
                    }
                    else -> 0
                }
            }
        }
    } catch (e: Exception) {
        0
    }

    // Called even when the category is 0 or parsing failed; routeToPage then matches no branch.
    routeToPage(category, messageData, activity)
}

fun routeToPage(category: Int, msgData: MessageData?, activity: Activity?) {
    // Logs the category and MessageData's string form on every call before routing.
    Log.d("---------", "$category ==$msgData")
    // Categories 0 and 6, and any value above 18, have no branch and do nothing.
    when (category) {
        1 -> {
            val bundle = Bundle()
            // A null msgData turns each field into an empty string here, so the target receives
            // keys with empty values rather than missing keys.
            bundle.putString("mId", msgData?.amberId ?: "")
            bundle.putString("collectionId", msgData?.collectionId ?: "")
            bundle.putString("collectionName", msgData?.collectionName ?: "")
            navigateTo("/ArtistModule/ArtistPurchaseRecordActivity", bundle)
        }
        2 -> {
            // Arguments go in the fixed order orderNumber, sellerId, amberImg, amberId; the format
            // string from Constants decides where each lands, and category 3 adds specialId as a
            // fifth.
            val url = String.format(
                Constants.payUrlFormat(), msgData?.orderNumber ?: "",
                msgData?.sellerId ?: "", msgData?.amberImg ?: "", msgData?.amberId ?: ""
            )
            openWebPage(url)
        }
        3 -> {
            val url = String.format(
                Constants.paimaiPayUrlFormat(), msgData?.orderNumber ?: "",
                msgData?.sellerId ?: "", msgData?.amberImg ?: "", msgData?.amberId ?: "",
                msgData?.specialId ?: ""
            )
            openWebPage(url)
        }
        4 -> {
            val bundle = Bundle()
            bundle.putString("id", msgData?.amberId ?: "")
            bundle.putString("mId", msgData?.specialId ?: "")
            // page is always 1 for this route, whatever the message held.
            bundle.putInt("page", 1)
            navigateTo("/ArtistModule/ArtistDetailActivity", bundle)
        }
        5 -> {
            navigateTo("/MineModule/CopyrightAccountActivity")
        }
        7 -> {
            val url = String.format(
                Constants.cardUrlFormat(), msgData?.userId ?: "", msgData?.cardId ?: "",
                msgData?.cardName ?: "", msgData?.cardImg ?: "", msgData?.type ?: ""
            )
            openWebPage(url)
        }
        8 -> {
            // Category 8 reuses the card format with empty card id, name and image, keeping the
            // same five-argument order as category 7.
            val url = String.format(
                Constants.cardUrlFormat(), msgData?.userId ?: "", "",
                "", "", msgData?.type ?: ""
            )
            openWebPage(url)
        }
        9 -> {
            navigateTo("/MineModule/MineMyExchangeActivity")
        }
        10 -> {
            navigateTo("/MineModule/DepositAccountActivity")
        }
        11 -> {
            val bundle = Bundle()
            // Category 11 always opens the home activity on page 2; category 15 uses the pushed
            // position instead.
            bundle.putInt("default_page", 2)
            navigateTo("/app/HomePageActivity", bundle)
        }
        12 -> {
            navigateTo("/CreatorModule/SpreadAccountActivity")
        }
        13 -> {
            val bundle = Bundle()
            // Takes specialId and creatorId in that order, then opens the result in WebActivity
            // through the same "webUrl" key openWebPage uses.
            val contentUrl = String.format(
                Constants.channelUrlFormat(),
                msgData?.specialId, msgData?.creatorId
            )
            bundle.putString("webUrl", contentUrl)
            navigateTo("/app/WebActivity", bundle)
        }
        14 -> {
            val bundle = Bundle()
            bundle.putString("webUrl", msgData?.webUrl)
            navigateTo("/app/WebActivity", bundle)
        }
        15 -> {
            // Posts the tab switch with the position as a string (position 3 becomes "3") before
            // starting HomePageActivity with the same value as default_page; the ARouter call
            // below matches what navigateTo would do with this bundle.
            EventBus.getDefault()
                .post(JSInterfaceEvent("tab_home_switch", (msgData?.position ?: 0).toString()))
            //app 切换到首页
            val bundle = Bundle()
            bundle.putInt("default_page", msgData?.position ?: 0)
            ARouter.getInstance().build("/app/HomePageActivity").with(bundle).navigation()
        }
        16 -> {
            //专区动态
            val bundle = Bundle()
            // dynamicId comes from actId, set only by types 6 and 7.
            bundle.putString("dynamicID", msgData?.dynamicId)
            navigateTo("/ArtistModule/DynamicDetailActivity", bundle)
        }
        17 -> {
            //专区详情通知
            val bundle = Bundle()
            bundle.putString("specialId", msgData?.specialId ?: "")
            bundle.putString("specialName", msgData?.specialName ?: "")
            navigateTo("/MineModule/PassDetailReversionActivity", bundle)
        }
        18 -> {
            //推荐专区详情通知
            val bundle = Bundle()
            bundle.putString("specialId", msgData?.specialId ?: "")
            navigateTo("/MineModule/RecommendDetailDataActivity", bundle)
        }
    }
}

/**
 * Every web category ends up on the same WebActivity route, with the URL under the "webUrl" key.
 */
fun openWebPage(url: String?) {
    val bundle = Bundle()
    bundle.putString("webUrl", url)
    navigateTo("/app/WebActivity", bundle)
}


/**
 * Attaches the bundle only when one is given, then starts navigation without passing a context.
 */
fun navigateTo(path: String?, bundle: Bundle? = null) {
    val builder = ARouter.getInstance().build(path)
    bundle?.let { builder.with(it) }
    builder.navigation()
}

/**
 * Shows a 280dp-wide popup that closes on outside touch; only the confirm callback acts, posting a
 * JSInterfaceEvent for an EventBus subscriber to handle, while the cancel callback is empty.
 */
fun Activity.showPrivacyProtectionDialog() {
    var dialog = WeChatServiceDialog(this)
    dialog.setClickListeners(
        cancelClickListener = {
        },
        sureClickListener = {
            EventBus.getDefault()
                .post(JSInterfaceEvent("open_wechat_service"))
        }
    )
    // The width is converted from dp to pixels with the application context, so the on-screen size
    // follows the device density.
    XPopup.Builder(this)
        .borderRadius(10f)
        .dismissOnTouchOutside(true)
        .popupWidth(DisplayUtils.convertDp2Pixel(280f, applicationContext).toInt())
        .asCustom(dialog)
        .show()
}

/**
 * The reason string from the push is shown as the dialog's content in 14sp under a fixed heading;
 * an empty reason still shows the dialog with a blank body.
 */
fun Activity.showRefusalOfRefundDialog(msg: String) {
    var dialog = XPromptDialog(this)
    XPopup.Builder(this)
            .popupWidth(DisplayUtils.convertDp2Pixel(300f, this).toInt())
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
    dialog.setTitle("提示")
        .setContentTitle(
            "您的退款申请已被卖家拒绝\n拒绝的原因是：",
            15f, R.color.color_333333
        )
            .setContent(msg, 14f, R.color.color_333333)
            .setButtonStyle(
                "请客服介入", "确定", 16f,
                R.color.color_E5A741,
                R.color.color_333333,
                R.drawable.bg_radius5_stroke_0_5_e5a741,
                R.drawable.bg_radius5_eeb455
            )
            .setOnCancelClickListener {
            }
            .setOnLeftClickListener {
                // Only the left button has an action, posting the same JSInterfaceEvent as the
                // privacy dialog's confirm button; the cancel and right-button callbacks are
                // empty.
                EventBus.getDefault().post(JSInterfaceEvent("open_wechat_service"))
            }
            .setOnRightClickListener {
            }
}
