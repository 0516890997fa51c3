/*
 * Supplies a Uri when asked, through its single getUrl method.
 */
package com.bilibili.app.comm.bh.callback;

import android.net.Uri;

public interface UriProvider {
    Uri getUrl();
}
