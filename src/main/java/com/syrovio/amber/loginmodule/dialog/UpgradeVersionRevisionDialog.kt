/*
 * Shows the upgrade prompt using version data and callbacks given at construction, finding views
 * by id. The upgrade button passes itself and the progress bar to its callback, which updates them
 * during the download.
 */
package com.syrovio.amber.loginmodule.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.syrovio.amber.loginmodule.R
import com.syrovio.amber.loginmodule.entity.VersionInfo
import com.lxj.xpopup.core.CenterPopupView

class UpgradeVersionRevisionDialog(
    context: Context,
    var versionInfo: VersionInfo,
    var cancelClickListener: () -> Unit,
    var upgradeClickListener: (button: AppCompatButton, progressBar: ProgressBar) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.app_dialog_upgrade_revision_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_version).text = "V${versionInfo.version}"
        findViewById<TextView>(R.id.upgradeContent).text = versionInfo.descstr

        val bar = findViewById<ProgressBar>(R.id.progressView)
        val button = findViewById<AppCompatButton>(R.id.upgrageBtn).apply {
            text = "立即升级"
            setOnClickListener {
                // Stays enabled only if the text is exactly the completion label. Taps before that
                // disable it until the callback changes the text.
                isEnabled = text == "下载完成,点击安装"
                upgradeClickListener.invoke(this, bar)
            }
        }
        findViewById<ImageView>(R.id.closeBtn).apply {
            // The close button appears only when isforce is 0.
            visibility= if(versionInfo.isforce == 0){
                View.VISIBLE
            }else{
                View.GONE
            }

            setOnClickListener {
                // Runs the cancel callback before dismissing.
                cancelClickListener.invoke()
                dismiss()
            }
        }
    }
}
