/*
 * One-argument function reference named after the activity's onCopyLinkClickListener; invoking it
 * copies the given link through the activity's static clipboard helper.
 */
package com.elrevex.creator.view.pass

import kotlin.jvm.internal.FunctionReferenceImpl

class CopyLinkAction(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PassDetailActivity::class.java,
    "onCopyLinkClickListener",
    "onCopyLinkClickListener(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(linkUrl: String) {
        PassDetailActivity.copyToClipboardStatic(receiver as PassDetailActivity, linkUrl)
    }
}
