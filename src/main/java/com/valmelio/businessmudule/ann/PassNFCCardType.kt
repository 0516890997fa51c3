/*
 * Source-retained annotation whose companion holds four integer codes, 0 to 3, for card kinds.
 * Because its retention is SOURCE, it is not kept after compilation.
 */
package com.valmelio.businessmudule.ann

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class PassNFCCardType {
    companion object {
        const val REAL_CARD = 0
        const val FAKE_CARD = 1
        const val INVALID_CARD = 2//失效卡
        const val MAYBE_ZERO_CARD = 3
    }
}
