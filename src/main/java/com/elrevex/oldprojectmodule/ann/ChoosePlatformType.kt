/*
 * Integer codes for payment platform choices, retained for runtime reflection.
 */
package com.elrevex.oldprojectmodule.ann

@Retention(AnnotationRetention.RUNTIME)
annotation class ChoosePlatformType {
    companion object {
        const val WX = 0
        const val ALIPAY = 1
        const val CARD = 2
    }
}
