/*
 * Centered upgrade prompt that shows the version prefixed with V and its description, and passes
 * its button and wave progress view to upgradeClickListener on every tap. All three lateinit
 * properties must be assigned before onCreate runs, since it reads them. The close button appears
 * only when isforce is 0, and it calls cancelClickListener before dismissing.
 */
package com.elrevex.amber.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.syrovio.amber.art_amber_app.R
import com.elrevex.amber.entity.VersionInfo
import com.elrevex.resourcelib.widget.waveview.WaveView
import com.lxj.xpopup.core.CenterPopupView

class UpgradeVersionDialog(context: Context) : CenterPopupView(context) {

    lateinit var versionInfo: VersionInfo
    lateinit var cancelClickListener: () -> Unit
    lateinit var upgradeClickListener: (btn: AppCompatButton, waveView: WaveView) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.app_dialog_upgrade_layout
    }

    override fun onCreate() {
        super.onCreate()
        //内容
        findViewById<TextView>(R.id.versionNameTv).setText("V" + versionInfo.version)
        findViewById<TextView>(R.id.upgradeContent).setText(versionInfo.descstr)
        //进度
        val waveView = findViewById<WaveView>(R.id.progressView)
        //按钮
        val btn = findViewById<AppCompatButton>(R.id.upgrageBtn)
        btn.setText("立即升级")
        btn.setOnClickListener {
            // Disables the button unless its label equals the install text. For example, a tap on
            // the initial label leaves the button disabled while the listener updates it.
            btn.setEnabled(btn.getText() == "下载完成,点击安装")
            upgradeClickListener(btn, waveView)
        }
        //关闭按钮
        val closeBtn = findViewById<ImageView>(R.id.closeBtn)
        closeBtn.visibility = if (versionInfo.isforce == 0) View.VISIBLE else View.GONE
        closeBtn.setOnClickListener {
            cancelClickListener()
            dismiss()
        }
    }
}
