/*
 * Receives the zipped index and pass list and forwards the pair to the owning logic with result
 * code 4; an error in the stream is forwarded instead as code 5 with a fixed message.
 */
package com.elrevex.creator.logic.upload.pass

import com.elrevex.resourcelib.entity.PushedPassListEntity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.Pair

class PassListObserver(private val logic: GetPublishPassDynamicPassInfoLogic) : Observer<Pair<Int, ArrayList<PushedPassListEntity>>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Pair<Int, ArrayList<PushedPassListEntity>>) {
        logic.deliverResult(4, t)
    }

    override fun onError(e: Throwable) {
        logic.deliverResult(5, "网络不稳定")
    }

}
