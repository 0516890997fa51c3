package com.bilibili.app.comm.bh.callback;

/**
 * Page change callback. reload and history tell how the change happened.
 */
public interface PageChangeListener {
    /**
     * 页面切换
     *
     * @param url      当前页面的地址
     * @param reload   是否通过 reload 的方式改变
     * @param history  是否通过历史记录改变
     */
    void onPageChanged(String url, boolean reload, boolean history);
}
