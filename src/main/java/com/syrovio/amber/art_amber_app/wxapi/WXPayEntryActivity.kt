/*
 * Reports the outcome of a WeChat Pay call. onCreate builds an IWXAPI and passes the launching
 * intent to it, and the SDK then calls onResp. That method ignores anything that is not a pay
 * response and maps the error code to a toast and a log line. onNewIntent is not overridden, so
 * only the intent given in onCreate is dispatched.
 */
package com.syrovio.amber.art_amber_app.wxapi

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.utils.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    private var TAG = "wechat_pay"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // This early return also skips the finish call below, so the activity stays open for null
        // or non-pay responses.
        if (resp == null || resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return
        }

                // Codes other than 0, -2 and -1 match no branch and show nothing, but still reach
                // finish.
                when (resp.errCode){
                    BaseResp.ErrCode.ERR_OK -> {
                        //显示 支付成功
                        ToastUtils.showToast(applicationContext, "支付成功");
                        Log.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        //显示 用户取消支付
                        ToastUtils.showToast(applicationContext, "用户取消支付");
                        Log.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    }
                    BaseResp.ErrCode.ERR_COMM -> {
                        //显示 支付错误提示用户 "支付错误" + resp.errCode
                        ToastUtils.showToast(applicationContext, "支付错误" + resp.errCode);
                        Log.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    }
                }

        finish()
    }

}
