// Stand-in for ChinaUMS UnifyPay (com.chinaums.pppay.unify.UnifyPayPlugin), not the real SDK: no payment is made.
// sendPayRequest keeps the request (as the SDK hands it to the pay app) and answers UNPAID, as the pay app returns
// after a payment that was not completed: for channel "04" (Alipay mini program) it opens the app's
// AlipayMiniProgramCallbackActivity with errCode "1000" (cancelled). Only a test's own call (payNext) makes the next
// answer "0000" (paid). Other channels get no return; the app asks its backend for the order status.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private final List<UnifyPayRequest> sent = Collections.synchronizedList(new ArrayList<>());
    private Context context;
    private String nextErrCode = "1000";

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        sent.add(request);
        String errCode = nextErrCode;
        nextErrCode = "1000";
        Log.i("UnifyPayPlugin", "pay request on channel " + request.payChannel + " answered " + errCode + " (stand-in)");
        if ("04".equals(request.payChannel)) returnFromMiniProgram(errCode);
    }

    /** The Alipay mini program's return: the app's own callback activity, opened with the result code. */
    private void returnFromMiniProgram(String errCode) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities == null) return;
            for (ActivityInfo info : activities) {
                if (info.name.endsWith(".AlipayMiniProgramCallbackActivity")) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("unifypay://alipay/return?errCode=" + errCode))
                            .setClassName(context.getPackageName(), info.name)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("UnifyPayPlugin", e);
        }
    }

    /** For a test only: the next request is answered as paid ("0000"). */
    public void payNext() {
        nextErrCode = "0000";
    }

    /** The requests sent so far, oldest first. */
    public List<UnifyPayRequest> sentRequests() {
        return new ArrayList<>(sent);
    }
}
