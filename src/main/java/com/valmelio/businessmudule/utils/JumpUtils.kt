/*
 * Activity helpers that open other apps or a browser through ACTION_VIEW intents, show one- or
 * two-button alert dialogs, and check whether a given package is installed. Both dialog helpers
 * build a SimpleAlertDialog, show it through XPopup capped at 292dp wide, and only then fill in
 * its text and buttons. The optional callback runs only from the confirming button. Failed
 * launches are caught and printed, so callers get no signal that nothing opened.
 */
package com.valmelio.businessmudule.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.RomUtils

/**
 * Checks the package through RomUtils with the application context from BaseApplication, so it
 * needs no Activity.
 */
fun isInstallCultureCat(): Boolean =
    RomUtils.isAppInstalled(BaseApplication.getInstance().applicationContext, "uni.UNIEFB71AC")

/**
 * 跳转其他App
 * @param uri String
 */
fun Activity.jumpAppByUri(uri: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(uri)
        // NEW_TASK lets the target app start in its own task rather than on top of this Activity's
        // stack.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // When no app can handle the URI, startActivity throws; the error is only printed and the
    // method returns normally.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 双按钮
 * @receiver Activity
 * @param content Int
 * @param btnLeft Int
 * @param btnRight Int
 * @param callback Function0<Unit>
 */
fun Activity.showDoubleBtnDialog(
    @StringRes content: Int,
    @StringRes btnLeft: Int,
    @StringRes btnRight: Int,
    callback: (() -> Unit)? = null
) {
    val dialog = SimpleAlertDialog(this)
    // 292dp is converted to pixels for the current screen density and used as the dialog's maximum
    // width.
    val width = DisplayUtils.convertDp2Pixel(292f, BaseApplication.getInstance().applicationContext).toInt()
    XPopup.Builder(this).maxWidth(width).isViewMode(true).asCustom(dialog).show()
    // Content and buttons are set on the dialog instance after show() has been called on the
    // popup.
    dialog.content(applicationContext.getResourceString(content))
        .btnLeftText(
            applicationContext.getResourceString(btnLeft),
            R.drawable.bg_radius18_stroke1_ff9328,
            R.color.color_FF9328
        )
        .btnRightText(
            applicationContext.getResourceString(btnRight),
            R.drawable.bg_radius18_ff9328,
            R.color.white
        )
        .btnLeftClickListener {}
        .btnRightClickListener {
            // Only the right button runs the callback; the left listener is empty, and a null
            // callback makes the right button do nothing extra.
            callback?.invoke()
        }
}

/**
 * 普通弹窗
 * @receiver Activity
 * @param content Int
 * @param btn Int
 * @param callback Function0<Unit>
 */
fun Activity.showCommonConfirmDialog(
    @StringRes content: Int,
    @StringRes btn: Int,
    callback: (() -> Unit)? = null
) {
    val dialog = SimpleAlertDialog(this)
    val width = DisplayUtils.convertDp2Pixel(292f, BaseApplication.getInstance().applicationContext).toInt()
    XPopup.Builder(this).maxWidth(width).isViewMode(true).asCustom(dialog).show()
    dialog.content(applicationContext.getResourceString(content))
        .singleBtn()
        .btnSingleText(applicationContext.getResourceString(btn))
        .btnSingleClickListener {
            callback?.invoke()
        }
}

/**
 * 启动第三方浏览器
 * @param urlStr String
 */
fun Activity.openLinkInBrowser(urlStr: String?) {
    try {
        var urlStrBefore = urlStr ?: ""
        urlStrBefore = if (!urlStrBefore.startsWith("http")) {
            "http://$urlStrBefore"
        } else {
            urlStrBefore
        }
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Uri.parse(urlStrBefore).also {
                data = it
                // setDataAndType stores the same Uri again together with the text/html MIME type,
                // which narrows which activities can match the intent.
                setDataAndType(it, "text/html")
            }
        }
        this.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
