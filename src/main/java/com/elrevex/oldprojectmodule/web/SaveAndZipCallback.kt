/*
 * Receives the captured share-card bitmap for the "微博" entry. A null bitmap ends the chain
 * silently; otherwise the bitmap goes to viewModel.saveAndZip, with a ZipShareImgCallback as the
 * next step.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding

/**
 * 保存压缩图片
 */
class SaveAndZipCallback(
    private val fragment: WebFragment,
    private val sharePassBinding: MineSharePassDetailBinding
) :
    (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return
        fragment.viewModel.saveAndZip(
            bitmap,
            ZipShareImgCallback(fragment, sharePassBinding)
        )
    }

}
