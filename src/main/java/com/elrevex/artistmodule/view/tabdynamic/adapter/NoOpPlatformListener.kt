/*
 * A share-platform listener whose complete, cancel and error handlers all do nothing.
 * shareToWeChat attaches it when it first creates the WeChat platform.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp

class NoOpPlatformListener : PlatformActionListener {

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

}
