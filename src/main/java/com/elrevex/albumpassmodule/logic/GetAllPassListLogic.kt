/*
 * Fetches the PASS lists for types 3, 4 and 2 through the by-type route and combines them into one
 * AllPassListInfoEntity. Each request is wrapped in an Observable that emits one list, which is
 * empty on failure, and zip joins the three. Each item is stamped with the type it was fetched by,
 * and the result is reported through markResult on the Android main thread.
 */
package com.elrevex.albumpassmodule.logic

import com.elrevex.albumpassmodule.entity.AllPassListInfoEntity
import com.elrevex.albumpassmodule.entity.ItemPassInfoEntity
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.utils.GsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers

@Logic("我的-获取全部PASS列表")
class GetAllPassListLogic : BaseAsynLogic() {
    override fun run() {
        // Subscription happens on the io scheduler because of subscribeOn below; the asynExecute
        // callback emits exactly one list and never calls onComplete.
        val publishPassObservable = Observable.create(ObservableOnSubscribe<ArrayList<ItemPassInfoEntity>> { e ->
            LogicRouter.asynExecute("我的-根据类型获取PASS列表", mapOf("type" to "3")) {

                if (it.isSuccess()) {

                    // A null parse result becomes an empty list, so the zip function never
                    // receives null.
                    val passList = GsonUtils.mInstance.toArrayList(
                        it.data.toString(),
                        ItemPassInfoEntity::class.java
                    ) ?: ArrayList()
                    // Tags each item with the type it was requested with, so consumers of the
                    // combined entity can tell which request an item came from.
                    passList.forEachIndexed { index, itemPassInfoEntity ->
                        passList[index].passListType = "3"
                    }
                    e.onNext(passList)
                } else {
                    // A failed request still emits an empty list instead of an error, so zip still
                    // gets its one item from this source and the other two lists are not lost.
                    e.onNext(ArrayList())
                }

            }
        })

        val unPublishPassObservable = Observable.create(ObservableOnSubscribe<ArrayList<ItemPassInfoEntity>> { e ->
            LogicRouter.asynExecute("我的-根据类型获取PASS列表", mapOf("type" to "4")) {
                if (it.isSuccess()) {
                    val passList = GsonUtils.mInstance.toArrayList(
                        it.data.toString(),
                        ItemPassInfoEntity::class.java
                    ) ?: ArrayList()
                    passList.forEachIndexed { index, itemPassInfoEntity ->
                        passList[index].passListType = "4"
                    }
                    e.onNext(passList)
                } else {
                    e.onNext(ArrayList())
                }

            }
        })

        val hidePassObservable = Observable.create(ObservableOnSubscribe<ArrayList<ItemPassInfoEntity>> { e ->
            LogicRouter.asynExecute("我的-根据类型获取PASS列表", mapOf("type" to "2")) {

                if (it.isSuccess()) {
                    val passList = GsonUtils.mInstance.toArrayList(
                        it.data.toString(),
                        ItemPassInfoEntity::class.java
                    ) ?: ArrayList()
                    passList.forEachIndexed { index, itemPassInfoEntity ->
                        passList[index].passListType = "2"
                    }
                    e.onNext(passList)
                } else {
                    e.onNext(ArrayList())
                }

            }
        })

        // zip waits until all three sources have emitted once, then builds one entity in argument
        // order: type 3, type 4, type 2.
        Observable.zip(publishPassObservable, unPublishPassObservable, hidePassObservable, Function3 {
            publishPassList: ArrayList<ItemPassInfoEntity>, unPublishPassList: ArrayList<ItemPassInfoEntity>, hidePassList: ArrayList<ItemPassInfoEntity> ->
            AllPassListInfoEntity(publishPassList, unPublishPassList, hidePassList)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<AllPassListInfoEntity> {
            override fun onComplete() {
            }
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: AllPassListInfoEntity) {

                val json = GsonUtils.mInstance.toJsonString(t)
                // Code 4 hands the combined entity back to the caller on the main thread.
                markResult(4, t)
            }

            override fun onError(e: Throwable) {
                // An error is still reported with code 4, carrying an empty AllPassListInfoEntity
                // rather than a failure code.
                markResult(4, AllPassListInfoEntity())
            }

        })


    }
}
