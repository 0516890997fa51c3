/*
 * Keeps one lazily created instance that shows at most one offline popup per activity class.
 * showCheckNetDialog returns early when the last dialog's activity has the same simple class name;
 * otherwise it opens a popup that the back key or an outside touch can't close. The left button
 * finishes all activities and exits the process. The right button opens the offline album list
 * and, 1200 ms later, finishes every other activity and forgets the dialog.
 */
package com.valmelio.commonlibrary.network.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebStorage
import com.elrevex.resourcelib.dialog.OffLineMsgDialog
import com.valmelio.commonlibrary.base.BaseApplication
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import kotlin.system.exitProcess

/**
 * 网络工具
 */
class CheckoutNetUtils private constructor() {
    companion object {
        private var instance: CheckoutNetUtils? = null
        val holder = NetUtilsHolder()
    }

    private var dialog: OffLineMsgDialog? = null

    class NetUtilsHolder {
        fun getInstance(): CheckoutNetUtils {
            return getInstanceOrNull()!!
        }

        fun getInstanceOrNull(): CheckoutNetUtils? {
            // Created on the first call; this check is not synchronized.
            if (CheckoutNetUtils.instance == null) {
                CheckoutNetUtils.instance = CheckoutNetUtils()
            }
            return CheckoutNetUtils.instance
        }
    }

    /**
     * 显示网络错误dialog
     * @param act Activity
     */
    @Synchronized
    fun showCheckNetDialog(act: Activity) {
        // Compares class names, so a different instance of the same activity class is skipped too;
        // a null dialog never matches.
        if (act.javaClass.simpleName == dialog?.getSafeActivity()?.javaClass?.simpleName) {
            return
        }
        dialog = OffLineMsgDialog(act)
        XPopup.Builder(act)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(300f, BaseApplication.holder.getInstance().applicationContext).toInt()
            )
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
        dialog?.setContent("您的设备处于离线状态\n星音已自动切换为离线播放器")
            ?.setOnBtnLeftClickListener {
                BaseApplication.holder.getInstance().finishAllActivities()
                exitProcess(0)
            }?.setOnBtnRightClickListener {
                openNewActivity("/MusicPlayerModule/OffLineAlbumListActivity")
                //延迟1200ms后关闭离线列表以外的页面
                Handler(Looper.getMainLooper()).postDelayed({
                    WebStorage.getInstance().deleteAllData()
                    for (activity in BaseApplication.holder.getInstance().getActivityStack()) {
                        if (!activity.javaClass.name.contains("OffLineAlbumListActivity")) {
                            activity.finish()
                        }
                    }
                    // Reset only here, so after this runs the next call can show the dialog again.
                    dialog = null
                }, 1200)
            }
    }
}
