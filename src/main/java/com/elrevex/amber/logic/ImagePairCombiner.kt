/*
 * Zip function that pairs two byte arrays in argument order; it holds no state, so the shared
 * instance can serve every zip.
 */
package com.elrevex.amber.logic

import io.reactivex.rxjava3.functions.BiFunction

class ImagePairCombiner : BiFunction<ByteArray, ByteArray, Pair<ByteArray, ByteArray>> {

    companion object {
        val instance = ImagePairCombiner()
    }

    override fun apply(firstImg: ByteArray, secondImg: ByteArray): Pair<ByteArray, ByteArray> {
        return Pair(firstImg, secondImg)
    }
}
