/*
 * Takes the string from the save step and asks the view model to zip the share image using the
 * application instance, passing a ZippedShareCallback for the resulting bytes.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.resourcelib.base.BaseApplication

internal class ShareImgZipCallback (
    private val webActivity: WebActivity,
    private val sharePassBinding: MineSharePassDetailBinding
): (String) -> Unit {

    override fun invoke(bulkMessage: String) {
        webActivity.viewModel.zipShareImg(
            BaseApplication.instance, bulkMessage,
            ZippedShareCallback(
                webActivity,
                sharePassBinding
            )
        )
    }
}
