/*
 * Fetches, through the logic router, the ID of the pass last used for a dynamic upload and the
 * list of all published passes, and reports them together. run starts a thread that zips two
 * Observables, each emitting its callback's result; PassListZipper turns the ID and list into an
 * index-and-list pair, and PassListObserver hands that pair, or an error message, back through
 * deliverResult.
 */
package com.elrevex.creator.logic.upload.pass

import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.google.gson.Gson
import com.elrevex.resourcelib.entity.PushedPassListEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class GetPublishPassDynamicPassInfoLogic : BaseAsynLogic() {
    companion object {
        /**
         * A failed response, or data that Gson parses to null (such as a missing body read as an
         * empty string), gives an empty list instead.
         */
        private fun parsePassList(callBack: (ArrayList<PushedPassListEntity>) -> Unit, response: LogicResult) {
            if (response.isSuccess()) {
                val typeToken = PassListTypeToken().type
                val list = Gson().fromJson(response.data?.toString() ?: "", typeToken) as? ArrayList<PushedPassListEntity> ?: ArrayList()
                callBack.invoke(list)
            } else {
                callBack.invoke(ArrayList())
            }
        }

        /**
         * Passes the data as text on success and null on failure; emitLastPassId then turns null
         * into an empty string.
         */
        private fun parseLastPassId(callBack: (String?) -> Unit, response: LogicResult) {
            if (response.isSuccess()) {
                callBack.invoke(response.data?.toString())
            } else {
                callBack.invoke(null)
            }
        }

    }

    override fun run() {
        Thread { fetchPassInfo() }.start()
    }

    /**
     * Forwards a result to markResult for the observer.
     */
    fun deliverResult(code: Int, result: Any) {
        markResult(code, result)
    }

    private fun fetchPassInfo() {
        // zip emits only after both sources have emitted, pairing their first values; the sources
        // are subscribed on the io scheduler and the observer is called on the Android main
        // thread.
        Observable.zip(
                Observable.create<String> { emitLastPassId(it) },
                Observable.create<ArrayList<PushedPassListEntity>> { emitAllPassList(it) },
                PassListZipper()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PassListObserver(this))
    }

    private fun emitLastPassId(emitter: ObservableEmitter<String>) {
        requestLastPassId {
            emitter.onNext(it ?: "")
        }
    }

    private fun emitAllPassList(emitter: ObservableEmitter<ArrayList<PushedPassListEntity>>) {
        requestAllPassList {
            emitter.onNext(it)
        }
    }

    fun requestAllPassList(callBack: (ArrayList<PushedPassListEntity>) -> Unit) {
        LogicRouter.asynExecute("PASS动态上传-获取全部已发布的PASS列表") {
            parsePassList(callBack, it)
        }
    }

    fun requestLastPassId(callBack: (String?) -> Unit) {
        LogicRouter.asynExecute("PASS动态上传-获取上次发布动态内容的PASS ID") {
            parseLastPassId(callBack, it)
        }
    }
}
