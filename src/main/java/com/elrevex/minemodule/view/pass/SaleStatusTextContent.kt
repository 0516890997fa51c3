/*
 * Shows a time string inside an animated-visibility block at a fixed 14 sp, coloured by the
 * underway flag.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.elrevex.resourcelib.R

/**
 * Both values are fixed at construction, so a change needs a new instance.
 */
internal class SaleStatusTextContent(
    private val underway: Boolean,
    private val time: String
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        card: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // True selects color_FF9328 and false color_333333, both resolved from the resource
        // library during composition.
        Text(
            text = time,
            color = colorResource(
                if (underway) {
                    R.color.color_FF9328
                } else {
                    R.color.color_333333
                }
            ),
            fontSize = 14.sp
        )
    }
}
