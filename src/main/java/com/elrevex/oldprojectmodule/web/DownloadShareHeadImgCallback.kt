/*
 * Takes the local path of a downloaded image and delivers a compressed Bitmap to the view model
 * for sharing. If zipWidthAndHeight is set, the file is first resized by zipImgForWithAndHeight
 * and the new file's path is then compressed; otherwise the given path goes straight to
 * zipShareImg. The compressed bytes are decoded and posted as a Triple with shareInfo and type, to
 * shareMiniProgramImg when isMiniProgramShare is true and to shareHeadImg otherwise.
 */
package com.elrevex.oldprojectmodule.web

import android.content.Context
import android.graphics.BitmapFactory
import com.elrevex.oldprojectmodule.entity.Share

internal class DownloadShareHeadImgCallback(private val zipWidthAndHeight: Boolean,
                                            private val viewModel: ArtistDetailViewModel,
                                            private val context: Context,
                                            private val isMiniProgramShare: Boolean,
                                            private val shareInfo: Share,
                                            private val type: Int) : (String) -> Unit{
    override operator fun invoke(filePath: String) {
        if (zipWidthAndHeight) {
            viewModel.zipImgForWithAndHeight(filePath) { zipWithAndHeightFile ->
                val absolutePath = zipWithAndHeightFile.absolutePath
                viewModel.zipShareImg(context, absolutePath) { zipByte ->
                    if (null == zipByte)
                        // A null byte array ends the chain here, so nothing is posted.
                        return@zipShareImg
                    if (isMiniProgramShare) {
                        viewModel.shareMiniProgramImg.postValue(Triple(shareInfo, BitmapFactory.decodeByteArray(zipByte, 0, zipByte.size), type))
                    } else {
                        viewModel.shareHeadImg.postValue(Triple(shareInfo, BitmapFactory.decodeByteArray(zipByte, 0, zipByte.size), type))
                    }
                }
            }
        } else {
            viewModel.zipShareImg(context, filePath) { zipByte ->
                if (null == zipByte)
                    // Same null guard as in the resized branch.
                    return@zipShareImg
                if (isMiniProgramShare) {
                    viewModel.shareMiniProgramImg.postValue(Triple(shareInfo, BitmapFactory.decodeByteArray(zipByte, 0, zipByte.size), type))
                } else {
                    viewModel.shareHeadImg.postValue(Triple(shareInfo, BitmapFactory.decodeByteArray(zipByte, 0, zipByte.size), type))
                }
            }
        }
    }
}
