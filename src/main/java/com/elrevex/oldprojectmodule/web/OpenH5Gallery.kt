/*
 * Opens the H5 gallery activity through ARouter with a bundle of image URLs, their zip-parameter
 * variants, the start index and flags.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.ext.addUrlZipParams

fun openH5Gallery(
    imgList: Array<String>,
    pos: Int,
    seeAll: Boolean,
    encryptIndex: Int
) {
    val list = ArrayList<String>()
    imgList.map {
        list.add(it.addUrlZipParams())
    }
    val bundle = Bundle()
    // imgList keeps the URLs unchanged, while thumbnailImgList holds each one passed through
    // addUrlZipParams, in the same order.
    bundle.putStringArrayList("imgList", ArrayList(imgList.asList()))
    bundle.putStringArrayList("thumbnailImgList", list)
    bundle.putInt("imgIndex", pos)
    bundle.putBoolean("seeAll", seeAll)
    bundle.putInt("encryptIndex", encryptIndex)

    ARouter.getInstance().build("/OldProjectModule/H5GalleryActivity")
        .with(bundle)
        .navigation()
}
