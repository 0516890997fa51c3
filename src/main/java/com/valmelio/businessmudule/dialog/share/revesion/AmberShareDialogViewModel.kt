/*
 * Runs three background share-preparation tasks through LogicRouter.asynExecute: each task is
 * picked by a name string and fed a parameter map. Every result is posted to one LiveData as a
 * Triple of the prepared files, shareType and contentType. Failures post an empty list with the
 * same types, so observers treat an empty list as failure. Which method produced a result can only
 * be told from the types the caller passed. Because postValue is used, several results posted
 * before the main thread runs may reach observers only as the last one.
 */
package com.valmelio.businessmudule.dialog.share.revesion

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.logicroutermodule.LogicRouter
import java.io.File

/*
1、通过url下载图片并压缩图片，返回下载后的文件
2、保存并压缩微博分享所用的海报图片
3、下载并压缩微博分享所用的图片集
* */
class AmberShareDialogViewModel : ViewModel() {

    /**
     * Shared by all three methods; the two type values are echoed back unchanged so observers can
     * route the result.
     */
    private var downloadImgObs: MutableLiveData<Triple<ArrayList<File>, Int, Int?>> =
        MutableLiveData()//FIRST：下载好的图片文件集；SECOND：分享类型；THIRD: 具体分享的内容类型

    //1.通过url下载图片并完成压缩
    //miniZip 是否压缩
    fun downloadAndZipImg(
        miniZip: Boolean,
        url: String,
        fileName: String,
        shareType: Int,
        contentType: Int?
    ) {
        // Map keys imgUrl, fileName and miniZip are the parameters the named task reads.
        LogicRouter.asynExecute(
            "\u5206\u4eab\u5f39\u6846-\u4e0b\u8f7d\u7528\u4e8e\u5206\u4eab\u7684\u56fe\u7247\u5e76\u538b\u7f29\u56fe\u7247",
            mapOf("imgUrl" to url, "fileName" to fileName, "miniZip" to miniZip)
        ) {
            if (it.isSuccess()) {
                // On success the result data is cast to a single File and wrapped in a one-item
                // list.
                downloadImgObs.postValue(
                    Triple(
                        arrayListOf(
                            it.data as File
                        ), shareType, contentType
                    )
                )
            } else {
                downloadImgObs.postValue(Triple(arrayListOf(), shareType, contentType))
            }
        }
    }

    //2、保存并压缩微博分享所用的海报图片
    fun saveAndZipWeiBoSharePoster(bitmap: Bitmap, shareType: Int, contentType: Int?) {
        // The bitmap goes out under saveBitmap, with platform set to weibo.
        LogicRouter.asynExecute(
            "\u5206\u4eab\u5f39\u6846-\u4fdd\u5b58\u6d77\u62a5\u56fe\u7247\u81f3\u672c\u5730\uff0c\u5e76\u538b\u7f29\u8fd4\u56de\u65b0\u7684File",
            mapOf("saveBitmap" to bitmap, "platform" to "weibo")
        ) {
            if (it.isSuccess()) {
                downloadImgObs.postValue(
                    Triple(
                        arrayListOf(
                            it.data as File
                        ), shareType, contentType
                    )
                )
            } else {
                downloadImgObs.postValue(Triple(arrayListOf(), shareType, contentType))
            }
        }

    }

    //3、下载微博分享所用的图片集
    fun downloadWeiBoShareImgs(imgs: ArrayList<String>, shareType: Int, contentType: Int?) {
        //最多取前18张图片
        val imgList: List<String> = if (imgs.size > 18) imgs.subList(0, 18) else imgs
        // imgList holds at most 18 urls. For example, 25 urls give a subList view of indices 0 to
        // 17, while 10 urls pass through unchanged.
        LogicRouter.asynExecute(
            "\u5206\u4eab-\u4e0b\u8f7d&\u538b\u7f29-\u8fd4\u56de\u5904\u7406\u540e\u7684\u56fe\u7247\u5217\u8868",
            mapOf("imgs" to imgList, "platform" to "weibo")
        ) {
            if (it.isSuccess()) {
                try {
                    // Type erasure means only the ArrayList type is checked here; the elements are
                    // not checked as File.
                    @Suppress("UNCHECKED_CAST")
                    downloadImgObs.postValue(Triple(it.data as ArrayList<File>, shareType, contentType))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed cast is reported the same way as a failed task, as an empty list.
                    downloadImgObs.postValue(Triple(arrayListOf(), shareType, contentType))
                }
            } else {
                downloadImgObs.postValue(Triple(arrayListOf(), shareType, contentType))
            }
        }
    }


    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData.
     */
    fun downloadImgObs() = downloadImgObs


}
