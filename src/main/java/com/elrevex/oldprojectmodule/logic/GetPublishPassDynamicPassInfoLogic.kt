/*
 * Starts two router lookups side by side: the PASS ID last used for a dynamic post, and the full
 * list of published PASS entries. Observable.zip pairs the first value from each and finds where
 * that ID sits in the list. It then marks code 4 on the main thread with a Pair of (index, list).
 * Neither source ever completes or fails on its own, so a result is marked only once both
 * callbacks have fired.
 */
package com.elrevex.oldprojectmodule.logic

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type

/***
 * 获取上次发布动态的PASS在全部PASS列表中的位置（为空或未找到则为第一项）及全部PASS列表
 */
@Logic("PASS动态上传-获取上次发布的PASS及全部PASS列表")
class GetPublishPassDynamicPassInfoLogic : BaseAsynLogic() {

    override fun run() {
        // The plain thread only starts the chain; subscribeOn(Schedulers.io()) still decides where
        // the Observable.create blocks run.
        Thread {

            val getLastPublishPassIDTask =
                    Observable.create<String> { emitter ->
                        getLastPublishPassID {
                            // A missing ID becomes "", which the zip function treats as "no match"
                            // and maps to index 0.
                            emitter.onNext(it ?: "")
                        }
                    }

            val getAllPublishPassListTask =
                    Observable.create<ArrayList<PushedPassListEntity>> { emitter ->
                        getAllPublishPassList {
                            emitter.onNext(it)
                        }
                    }
            // Zip waits for one item from each source. Which lookup finishes first does not
            // matter.
            Observable.zip(getLastPublishPassIDTask, getAllPublishPassListTask,
                    BiFunction<String, ArrayList<PushedPassListEntity>, Pair<Int, ArrayList<PushedPassListEntity>>> { t1, t2 ->
                        // 取最后一个匹配项的位置，未匹配时为0
                        var index = 0
                        if (!TextUtils.isEmpty(t1)) {
                            // The loop has no break, so a later match overwrites an earlier one.
                            // For example, ID "B" in [A, B, C, B] gives 3. An empty list also
                            // gives 0, even though there is no item at position 0.
                            t2.forEachIndexed { i, specialInfo ->
                                if (t1 == specialInfo.specialId) {
                                    index = i
                                }
                            }
                        }
                        Pair(index, t2)
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Pair<Int, ArrayList<PushedPassListEntity>>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(value: Pair<Int, ArrayList<PushedPassListEntity>>) {
                            // Delivered on the main thread because of observeOn.
                            markResult(4, value)
                        }

                        override fun onError(e: Throwable) {
                            // Any error in the chain, including an exception thrown inside the zip
                            // function, is reported as this single fixed message.
                            markResult(5, "网络不稳定")
                        }

                        override fun onComplete() {
                        }

                    })
        }.start()
    }


    private fun getLastPublishPassID(callBack: (String?) -> Unit) {
        LogicRouter.asynExecute("PASS动态上传-获取上次发布动态内容的PASS ID") {
            if (it.isSuccess) {
                // A successful lookup with null data is passed on as null, the same as a failure.
                callBack(it.data?.toString())
            } else {
                callBack(null)
            }
        }
    }


    private fun getAllPublishPassList(callBack: (ArrayList<PushedPassListEntity>) -> Unit) {
        LogicRouter.asynExecute("PASS动态上传-获取全部已发布的PASS列表") {
            if (it.isSuccess) {
                val typeOfT: Type = object : TypeToken<ArrayList<PushedPassListEntity>>() {}.type
                // A null result from Gson falls back to an empty list, so the callback never gets
                // null.
                val publishList = Gson().fromJson<ArrayList<PushedPassListEntity>>(it.data?.toString()
                        ?: "", typeOfT) ?: ArrayList()
                callBack(publishList)
            } else {
                // A failed lookup still calls back with an empty list, so the zip can finish with
                // index 0.
                callBack(ArrayList())
            }
        }
    }
}
