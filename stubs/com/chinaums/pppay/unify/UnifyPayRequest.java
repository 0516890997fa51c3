// Stand-in for ChinaUMS UnifyPay's request (com.chinaums.pppay.unify.UnifyPayRequest), not the real SDK: the pay channel
// ("01" WeChat, "02"/"04" Alipay, "03" Cloud QuickPass) and the order data the server signed, as a JSON string.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
