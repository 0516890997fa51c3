/*
 * Middle step of the Weibo path. It takes the string produced when the share image is saved and
 * asks the view model to compress it using the application instance, forwarding the bytes to
 * WeiboShareBytesCallback. Nothing happens if the activity has no view model.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.resourcelib.base.BaseApplication

/**
 * 分享至微博-分享图保存完成后压缩
 */
internal class ZipShareImgCallback(
    private val activity: PassDetailReversionActivity,
    private val sharePassBinding: MineSharePassDetailBinding
) : (String) -> Unit {

    override fun invoke(bm: String) {
        activity.viewModel?.zipShareImg(
            BaseApplication.instance,
            bm,
            WeiboShareBytesCallback(activity, sharePassBinding)
        )
    }

}
