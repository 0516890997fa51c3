/*
 * Runs an authorization flow with the Bilibili account SDK and shows the returned authorization
 * code so it can be copied. initData builds the OAuthManager from the client id and package name
 * and registers a callback that writes the code into tvCode. The login button starts the flow,
 * onActivityResult forwards activity results to the manager, and onDestroy finishes it. Because
 * manager is lateinit, initData must run before any of these touch it.
 */
package com.valmelio.creator.view

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bilibili.lib.accountoauth.OAuthManager
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.copyToClipboard
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorActivityDevBilibiliBinding

class DevBilibiliActivity : BaseActivity<CreatorActivityDevBilibiliBinding>() {
    override fun createBinding(): CreatorActivityDevBilibiliBinding {
        return CreatorActivityDevBilibiliBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        mBinding.btnLogin.setOnClickListener {
            onLoginClick(it)
        }
        mBinding.tvCode.setOnClickListener {
            onCopyClick(it)
        }
        return true
    }

    lateinit var manager: OAuthManager;
    override fun initData() {
        val clientId = "YOUR_BILIBILI_CLIENT_ID"
        val packageName = getPackageName()
        manager = OAuthManager(this, clientId, packageName)
        manager.setOAuthCallback(object : OAuthManager.IOauthCallback {
            override fun onGetCode(code: String, state: String) {
                // The state argument is ignored, and each new code replaces the text shown before.
                mBinding.tvCode.setText("$code")
            }
        })
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        manager.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        // The manager is finished before the activity's own teardown in super.onDestroy.
        manager.finish()
        super.onDestroy()
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onLoginClick(view: View){
        launchOauth()
    }

    fun onCopyClick(view: View) {
        // Empty text means no code has arrived yet, so nothing is copied and no toast is shown.
        if (TextUtils.isEmpty(mBinding.tvCode.text)) return
        val success = copyToClipboard(this, mBinding.tvCode.text.toString())
        ToastUtils.showToast(
            applicationContext,
            if (success) "复制成功！" else "复制失败！"
        )
    }

    fun launchOauth() {
        manager.startOauth()
    }
}
