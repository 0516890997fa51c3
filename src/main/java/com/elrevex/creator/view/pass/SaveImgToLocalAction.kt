/*
 * Zero-argument function reference named after the activity's onSaveImgToLocalClickListener;
 * invoking it calls that listener on the receiver, which must be a PassDetailActivity.
 */
package com.elrevex.creator.view.pass

import kotlin.jvm.internal.FunctionReferenceImpl

class SaveImgToLocalAction(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    PassDetailActivity::class.java,
    "onSaveImgToLocalClickListener",
    "onSaveImgToLocalClickListener()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as PassDetailActivity).onSaveImgToLocalClickListener()
    }
}
