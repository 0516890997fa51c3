// Stand-in for ChinaUMS UnifyPay (com.chinaums.pppay.unify.UnifyPayPlugin), not the real SDK: a payment is not made.
// sendPayRequest keeps the request (as the SDK would hand it to the pay app) and the order stays UNPAID; the app learns
// the outcome only by asking its backend for the order status, as it does after the real SDK returns.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private final List<UnifyPayRequest> sent = Collections.synchronizedList(new ArrayList<>());

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        sent.add(request);
        Log.i("UnifyPayPlugin", "pay request on channel " + request.payChannel + " not paid (stand-in)");
    }

    /** The requests sent so far, oldest first. */
    public List<UnifyPayRequest> sentRequests() {
        return new ArrayList<>(sent);
    }
}
