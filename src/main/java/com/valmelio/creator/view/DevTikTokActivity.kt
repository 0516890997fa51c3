/*
 * A developer screen that runs a Douyin OpenAPI authorization and shows the resulting code. A
 * button click builds and sends the authorization request. The code text changes only when an
 * EventBus JSInterfaceEvent of type "authorization_for_tiktok" arrives on the main thread. Tapping
 * the text copies it. The activity receives events only between the register call in initData and
 * the unregister call in onDestroy, so those two calls must stay paired.
 */
package com.valmelio.creator.view

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.copyToClipboard
import com.valmelio.creator.databinding.CreatorActivityDevTikTokBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.valmelio.commonlibrary.utils.ToastUtils

class DevTikTokActivity : BaseActivity<CreatorActivityDevTikTokBinding>() {

    override fun createBinding(): CreatorActivityDevTikTokBinding {
        return CreatorActivityDevTikTokBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun initData() {
        // 注册事件
        EventBus.getDefault().register(this)
    }

    override fun setupViews(): Boolean {
        mBinding.backView.setOnClickListener {
            onBackClick(it)
        }
        mBinding.authorizeView.setOnClickListener {
            onAuthorizeClick(it)
        }
        mBinding.authCodeText.setOnClickListener {
            copyTextToClipboard(it)
        }
        return true
    }

    override fun onDestroy() {
        // 反注册
        EventBus.getDefault().unregister(this)
        // Unregister before the base teardown runs, so no event reaches a destroyed view mBinding.
        super.onDestroy()
    }

    // 用@Subscribe注解并且是在主线程（UI线程）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        // A null event also returns here, because a null type never equals the string.
        if ("authorization_for_tiktok" != event?.type) {
            return
        }
        // A null value keeps whatever code is already on screen.
        val value = event?.value ?: return
        // 授权Code
        mBinding.authCodeText.text = value
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onAuthorizeClick(view: View) {
        startAuthorization()
    }

    /**
     * 拷贝授权code
     */
    fun copyTextToClipboard(view: View) {
        // Empty text means no code has arrived yet, so nothing is copied and no toast appears.
        if (TextUtils.isEmpty(mBinding.authCodeText.text)) {
            return
        }
        val res = copyToClipboard(this,mBinding.authCodeText.text.toString())
        // The toast reports the Boolean returned by the copy helper.
        ToastUtils.showToast(applicationContext, if (res) "复制成功！" else "复制失败！")
    }

    /**
     * 开始授权
     */
    fun startAuthorization() {
        // No result is read here. This screen updates its code text only from onMessageEvent.
        val tiktokApi = DouYinOpenApiFactory.create(this)
        val authRequest: Authorization.Request = Authorization.Request()
        authRequest.scope = "trial.whitelist,user_info"
        // 客户端key
        authRequest.clientKey = "YOUR_CLIENT_KEY"
        // 发起OpenApi授权请求
        tiktokApi.authorize(authRequest)
    }
}
