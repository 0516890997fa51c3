/*
 * Receives the Douyin open SDK's callback intent and turns an authorization result into an event
 * for the web page. onCreate hands the intent to the API, which calls back onResp, onReq or
 * onErrorIntent on this activity.
 */
package com.syrovio.amber.art_amber_app.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.commonlibrary.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class DouYinEntryActivity :Activity(), IApiEventHandler {
    var douYinOpenApi: DouYinOpenApi? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi?.handleIntent(intent, this)
    }


    override fun onReq(req: BaseReq?) {

    }

    /**
     * Only authorization responses finish the activity here; other response types leave it open.
     */
    override fun onResp(resp: BaseResp) {
        // 2: 授权响应
        if (2 == resp.type) {
            // The cast relies on type 2 being an authorization response.
            val response: Authorization.Response = resp as Authorization.Response
            // On success the auth code goes out as an event tagged authorization_for_tiktok; on
            // failure the toast text ends with the granted permissions.
            if (resp.isSuccess) {
                //授权成功，把授权码传递给web页面
                EventBus.getDefault().post(JSInterfaceEvent("authorization_for_tiktok",response.authCode))
            } else {
                //抖音授权失败
                ToastUtils.showToast(applicationContext,"授权失败"+response.grantedPermissions)
            }
            finish()
        }

    }

    /**
     * An intent the API cannot handle closes the activity without posting any event.
     */
    override fun onErrorIntent(intent: Intent?) {
        finish()
    }
}
