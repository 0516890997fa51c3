/*
 * Middle step of the Weibo chain. It takes the String from saveAndZip and passes it to
 * viewModel.zipShareImg along with the application context, naming WeiboShareCallback as the
 * receiver of the resulting bytes.
 */
package com.elrevex.oldprojectmodule.web

import android.content.Context

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.resourcelib.base.BaseApplication

/**
 * 压缩图片
 */
class ZipShareImgCallback(
    private val fragment: WebFragment,
    private val sharePassBinding: MineSharePassDetailBinding
) :
    (String) -> Unit {
    override fun invoke(bm: String) {
        fragment.viewModel.zipShareImg(
            BaseApplication.instance as Context,
            bm,
            WeiboShareCallback(fragment, sharePassBinding)
        )
    }

}
