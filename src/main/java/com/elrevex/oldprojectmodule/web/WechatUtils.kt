package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.resourcelib.base.BaseApplication

/**
 * Link shares to WeChat from the H5 container.
 */
object WechatUtils {
    /**
     * Shares the link to a WeChat chat (scene Constants.SHARE_WEX_FRIEND) or to moments
     * (SHARE_WEX_CIRCLE); the platform is handed back so its result can be followed.
     */
    fun showShare(title: String, link: String, text: String, img: String, scene: Int): IPlatform {
        return WeChat().initData(BaseApplication.getInstance())
            .share(ShareParams(title = title, url = link, content = text, subType = scene))
    }
}
