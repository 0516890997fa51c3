/*
 * Finds where the last-used pass ID sits in the published list: an empty ID or no match gives
 * index 0, otherwise the last matching index, so IDs [a, b, a] looked up with "a" give 2.
 */
package com.elrevex.creator.logic.upload.pass

import android.text.TextUtils
import com.elrevex.resourcelib.entity.PushedPassListEntity
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

class PassListZipper : BiFunction<String, ArrayList<PushedPassListEntity>, Pair<Int, ArrayList<PushedPassListEntity>>> {
    override fun apply(firstResult: String, secondResult: ArrayList<PushedPassListEntity>): Pair<Int, ArrayList<PushedPassListEntity>> {
        return if (TextUtils.isEmpty(firstResult)) {
            Pair(0, secondResult)
        } else {
            secondResult.withIndex().findLast { it.value.specialId == firstResult }?.let {
                Pair(it.index, secondResult)
            } ?: Pair(0, secondResult)
        }
    }
}
