/*
 * Routes a tapped notice to a destination and shows two prompt dialogs. jumpPageByNoticeType reads
 * the notice's JSON extras, picks a numeric jump type and fills a MessageArgsInfo. jumpPager then
 * acts on it: it posts home-page events on EventBus, opens routes through ARouter or
 * openNewActivity, or opens a WeChat mini program. The dialog extensions build XPopup dialogs
 * whose buttons post an "open_wechat_service" event.
 */
package com.valmelio.businessmudule.utils.message

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.WeChatServiceDialog
import com.valmelio.businessmudule.dialog.XPromptDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.utils.openWeChatMiniProgramPage
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openEmailApp
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.currentLanguageIsChinese

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * If the text is not a JSON object, or its tztype is not in the list, jumpType stays 0. jumpPager
 * has no branch for 0, so nothing opens.
 */
fun jumpPageByNoticeType(type: Int, extrasInfo: Any, act: Activity? = null, ) {
    var jumpType = 0
    val args =  MessageArgsInfo()
    try {
        val jsonObj = JSONObject(extrasInfo.toString())
        val txType = jsonObj.optString("tztype", "")
        // tab_pass_list and channel_detail both select home tab 0 and tab_account selects tab 2.
        // Missing web or mini-program fields become empty strings.
        when (txType) {
            "tab_pass_list" -> {
                jumpType =  3
                args.homeTabIndex =  0
            }
            "channel_detail" -> {
                jumpType =  1
                args.homeTabIndex =  0
            }
            "tab_account" -> {
                jumpType =  3
                args.homeTabIndex =  2
            }
            "type_for_web" -> {
                jumpType = 2
                args.webUrl = jsonObj.optString("web_url", "")
            }
            "pass_management_list" -> jumpType =  4
            "miniProgram" -> {
                jumpType = 5
                args.miniProgramPath = jsonObj.optString("miniProgramPath", "")
                args.originalId = jsonObj.optString("originalId", "")
            }
        }

    } catch (e: Exception) {
    }
    jumpPager(jumpType,args,act)
}
private fun jumpPager(type:Int, args: MessageArgsInfo?= null, act: Activity? = null) {
    Log.d("---------", "$type ==$args")
    when(type){
        // Asks for the home page first, then 300 ms later on the main thread asks it to switch to
        // the tab index given as a string, e.g. "2" for tab_account. Null args default to "0".
        1 -> {
            EventBus.getDefault().post(
                JSInterfaceEvent("only_open_home_page", "")
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val tabIndex = args?.homeTabIndex?.toString() ?: "0"
                EventBus.getDefault().post(
                    JSInterfaceEvent("tab_home_switch", tabIndex)
                )
            }, 300)
        }
        2 -> {
            val bundle = Bundle()
            bundle.putString("webUrl", args?.webUrl )
            openArouterPage("/OldProjectModule/WebActivity", bundle)
        }
        // Same two-step sequence as type 1.
        3 -> {
            EventBus.getDefault().post(
                JSInterfaceEvent("only_open_home_page", "")
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val tabIndex = args?.homeTabIndex?.toString() ?: "0"
                EventBus.getDefault().post(
                    JSInterfaceEvent("tab_home_switch", tabIndex)
                )
            }, 300)
        }
        4 ->{
            openNewActivity("/OldProjectModule/AllPassReversionActivity")
        }
        5 -> {
            openWeChatMiniProgramPage(
                BaseApplication.getInstance(),
                args?.miniProgramPath ?: "",
                args?.originalId ?: ""
            )
        }
    }

}
/**
 * The bundle's extras are attached only when a bundle is given; navigation() then starts the
 * route.
 */
private fun openArouterPage(path: String, bundle: Bundle? = null) {
    val postcard = ARouter.getInstance().build(path)
    if (bundle != null){
        postcard.with(bundle)
    }
    postcard.navigation()
}
/**
 * The dialog is shown before its title, texts and button handlers are set through its chained
 * setters. Only the left button, "请客服介入", posts an event.
 */
fun Activity.showRefusalOfRefundDialog(msg:String) {
    var customDialog = XPromptDialog(this)
    XPopup.Builder(this@showRefusalOfRefundDialog)
        .maxWidth(DisplayUtils.convertDp2Pixel(300f, this@showRefusalOfRefundDialog).toInt())
        .isViewMode(true)
        .asCustom(customDialog)
        .show()
    customDialog.apply {
        dialogTitle("提示")
            .setContentTitle("您的退款申请已被卖家拒绝\n拒绝的原因是：", 15f, R.color.color_333333)
            .setContent(msg, 14f, R.color.color_333333)
            .setDoubleBtnInfo("请客服介入", "确定", 16f, R.color.color_E5A741, R.color.color_333333, R.drawable.bg_radius5_stroke_0_5_e5a741, R.drawable.bg_radius5_eeb455)
            .registerOnBtnCancelClickListener {
            }.registerOnBtnLeftClickListener {
                EventBus.getDefault().post(JSInterfaceEvent("open_wechat_service"))
            }.registerOnBtnRightClickListener {

            }
    }
}
fun Activity.showPrivacyProtectionDialog() {
    // When the language is not Chinese, the email app opens instead and no dialog appears.
    if (!currentLanguageIsChinese()){
        openEmailApp()
        return
    }
    var customDialog = WeChatServiceDialog(this)
    // Handlers are registered before the dialog is shown. The first does nothing and the second
    // posts the WeChat-service event.
    customDialog.registerClickListener({
    },{
        EventBus.getDefault().post(JSInterfaceEvent("open_wechat_service"))
    })
    XPopup.Builder(this@showPrivacyProtectionDialog)
        .borderRadius(10f)
        .isViewMode(true)
        .maxWidth(DisplayUtils.convertDp2Pixel(280f, this@showPrivacyProtectionDialog.applicationContext).toInt())
        .asCustom(customDialog)
        .show()
}
