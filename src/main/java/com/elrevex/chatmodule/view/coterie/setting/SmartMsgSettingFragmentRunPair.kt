/*
 * Applies the pair's function to its string; for example, (f, "a") calls f("a").
 */
package com.elrevex.chatmodule.view.coterie.setting

import kotlin.Pair

class SmartMsgSettingFragmentRunPair :Function1<Pair<(String) -> Unit, String>, Unit> {
    override fun invoke(pair: Pair<(String) -> Unit, String>) {
        pair.first(pair.second)
    }
}
