/*
 * Renders one tab's title as text with size q_2.d(14) and FontWeight.b.a(), leaving the other text
 * arguments at the values shown.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.font.FontWeight
import z3.q_2

internal class TotalSalesTabTitle(
    private val title: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // If the 0xB bits of flags equal 2 and composer.t() is true, only composer.C() runs and
        // the title text is not emitted.
        if ((flags and 0xB) == 2 && composer.t()) {
            composer.C()
        } else {
            if (ComposerKt.O()) {
                // This id, -691545922, is the same one TotalSalesTabs passes to b_2.b when it
                // wraps this title lambda, which ties the two together.
                ComposerKt.Z(
                    -691545922,
                    flags,
                    -1,
                    "com.elrevex.minemodule.view.pass.PassTotalSaleActivity.TotalSalesPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PassTotalSaleActivity.kt:122)",
                )
            }
            TextKt.b(
                title,
                null,
                0L,
                q_2.d(14),
                null,
                FontWeight.b.a(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199680,
                0,
                0xFFD6,
            )
            // This closes the ComposerKt.Z call above and uses the same ComposerKt.O() condition,
            // so the two calls stay paired.
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
