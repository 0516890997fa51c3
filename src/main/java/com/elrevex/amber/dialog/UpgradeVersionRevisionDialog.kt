/*
 * Variant of the upgrade prompt that takes the version info and both callbacks through its
 * constructor and copies them into lateinit properties in init, so they are set before onCreate
 * reads them. It shows V plus the version and the description, and passes the button and a
 * ProgressBar to upgradeClickListener on each tap. A close button is shown only for non-forced
 * versions.
 */
package com.elrevex.amber.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.syrovio.amber.art_amber_app.R
import com.elrevex.amber.entity.VersionInfo
import com.lxj.xpopup.core.CenterPopupView

class UpgradeVersionRevisionDialog(
    context: Context,
    versionInfo: VersionInfo,
    cancelClickListener: () -> Unit,
    upgradeClickListener: (btn: AppCompatButton, progressPar: ProgressBar) -> Unit
) : CenterPopupView(context) {

    lateinit var versionInfo: VersionInfo
    lateinit var cancelClickListener: () -> Unit
    lateinit var upgradeClickListener: (btn: AppCompatButton, progressPar: ProgressBar) -> Unit

    init {
        this.versionInfo = versionInfo
        this.cancelClickListener = cancelClickListener
        this.upgradeClickListener = upgradeClickListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_dialog_upgrade_revision_layout
    }

    override fun onCreate() {
        super.onCreate()
        //内容
        findViewById<TextView>(R.id.tv_version).setText("V" + versionInfo.version)
        findViewById<TextView>(R.id.upgradeContent).setText(versionInfo.descstr)
        //进度
        val progressPar = findViewById<ProgressBar>(R.id.progressView)
        //按钮
        val btn = findViewById<AppCompatButton>(R.id.upgrageBtn)
        btn.setText("立即升级")
        btn.setOnClickListener {
            // A tap on the initial label disables the button; it stays enabled only when its text
            // equals the install label.
            btn.setEnabled(btn.getText() == "下载完成,点击安装")
            upgradeClickListener(btn, progressPar)
        }
        //关闭按钮
        val closeBtn = findViewById<ImageView>(R.id.closeBtn)
        // An isforce of 0 shows the close button; any other value, such as 1, hides it.
        closeBtn.visibility = if (versionInfo.isforce == 0) View.VISIBLE else View.GONE
        closeBtn.setOnClickListener {
            cancelClickListener()
            dismiss()
        }
    }
}
