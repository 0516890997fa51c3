/*
 * Supplies the per-index content of a lazy list: each item looks up the pair at its index and
 * passes both values to the activity's RightMenuBtn.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class HeadLayoutItemContent(
    private val pairs: List<Pair<Int, String>>,
    private val activity: PassDetailReversionActivity
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // An index outside pairs throws here.
        val rightMenu = pairs[index]
        activity.RightMenuBtn(
            Modifier,
            rightMenu.first,
            rightMenu.second
        )
    }
}
