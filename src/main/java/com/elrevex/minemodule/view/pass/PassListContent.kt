/*
 * Emits the pass list as a lazy column with horizontal padding. The column's items come from
 * PassListLazyColumnScope, which receives the same list and activity. The whole body is emitted
 * only when the skip branch below is not taken.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.elrevex.minemodule.entity.CardRecordEntity
import z3.g_2

internal class PassListContent(
    private val list: List<CardRecordEntity>,
    private val activity: PassTotalSaleActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // When the 0xB bits of flags equal exactly 2 and composer.t() returns true, only
        // composer.C() runs and no list content is emitted.
        if ((flags and 0xB) == 2 && composer.t()) {
            composer.C()
        } else {
            // ComposerKt.Z here and ComposerKt.Y below sit behind the same ComposerKt.O() check,
            // so they run together or not at all.
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    660685098,
                    flags,
                    -1,
                    "com.elrevex.minemodule.view.pass.PassTotalSaleActivity.PassList.<anonymous>.<anonymous> (PassTotalSaleActivity.kt:273)",
                )
            }
            // In the padding call, the first and third values are g_2.g(16f) and the second and
            // fourth are 0f. The remaining null and false arguments are left at the values shown.
            LazyDslKt.b(
                PaddingKt.m(Modifier.E, g_2.g(16f), 0f, g_2.g(16f), 0f, 10, null),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                PassListLazyColumnScope(list, activity),
                composer,
                6,
                0xFE,
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
