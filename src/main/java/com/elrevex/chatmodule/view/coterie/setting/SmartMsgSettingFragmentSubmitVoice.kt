/*
 * Unpacks a nested triple and forwards its parts to the callback in the third slot. It passes the
 * outer string, the inner string, both ints of the pair, and the file's byte length, which
 * File.length() gives as 0 for a missing file.
 */
package com.elrevex.chatmodule.view.coterie.setting

import java.io.File
import kotlin.Pair
import kotlin.Triple

internal class SmartMsgSettingFragmentSubmitVoice :
    Function1<Triple<String, Triple<File, String, Pair<Int, Int>>, (String, String, Int, Int, Long) -> Unit>, Unit> {
    override fun invoke(p: Triple<String, Triple<File, String, Pair<Int, Int>>,
            (String, String, Int, Int, Long) -> Unit>) {
        p.third(
            p.first,
            p.second.second,
            p.second.third.first,
            p.second.third.second,
            p.second.first.length()
        )
    }
}
