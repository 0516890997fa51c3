/*
 * Builds one shared composable lambda that draws a zero-thickness tab row divider; it is created
 * once, when the nested object loads, and read through a getter.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    object PassTotalSaleActivityKt {
        // Tab row divider drawn with zero thickness
        @JvmField
        var tabRowContent : Function2<Composer, Int, Unit> = composableLambdaInstance(-931892053, false, @Composable {
            TabRowDefaults.Divider(thickness = 0.dp)
        }) as Function2<Composer, Int, Unit>

        /**
         * Returns the field as it is now, so a lambda assigned to the public var later replaces
         * the original one here.
         */
        fun getTabRowContent(): Function2<Composer, Int, Unit> {
            return tabRowContent
        }

    }
}
