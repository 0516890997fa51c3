/*
 * Loads the two URLs set by setParams as file bytes through Glide and joins them with
 * Observable.zip. The pair is reported with markResult code 4 on the main thread, or code 5 with
 * the error message. Each source emits one array when its load ends and never completes, so zip
 * emits one pair once both loads have finished.
 */
package com.elrevex.amber.logic

import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.bumptech.glide.Glide
import com.valmelio.resourcelib.base.BaseApplication
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

@Logic("H5-分享-合并下载两张图")
class MergeDownloadImgLogic : BaseAsynLogic() {

    private var firstImgUrl = ""
    private var secondImgUrl = ""

    override fun setParams(params: Map<Any?, Any?>) {
        // A missing key leaves the URL as an empty string.
        firstImgUrl = params["firstImgUrl"]?.toString() ?: ""
        secondImgUrl = params["secondImgUrl"]?.toString() ?: ""
    }

    fun loadImageAsBytes(url: String, callback: (ByteArray?) -> Unit) {
        val context = BaseApplication.getInstance()

        // submit starts the load with no view target; the result reaches the caller only through
        // the listener.
        Glide.with(context)
            .asFile()
            .load(url)
            .listener(ImageBytesListener(callback))
            .submit()
    }

    override fun run() {
        val firstImgByteArray: Observable<ByteArray> = Observable.create { obs ->
            loadImageAsBytes(firstImgUrl) {
                // A failed load becomes an empty array so that zip still emits; receivers see an
                // empty array for that image.
                obs.onNext(it ?: byteArrayOf())
            }
        }

        val secondImgByteArray: Observable<ByteArray> = Observable.create { obs ->
            loadImageAsBytes(secondImgUrl) {
                obs.onNext(it ?: byteArrayOf())
            }
        }

        val mergeImg: Observable<Pair<ByteArray, ByteArray>> =
            Observable.zip<ByteArray, ByteArray, Pair<ByteArray, ByteArray>>(
                firstImgByteArray,
                secondImgByteArray,
                ImagePairCombiner.instance
            )

        mergeImg
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Pair<ByteArray, ByteArray>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Pair<ByteArray, ByteArray>) {
                    markResult(4, t)
                }

                override fun onError(e: Throwable) {
                    markResult(5, e.message)
                }

                override fun onComplete() {

                }

            })
    }
}
