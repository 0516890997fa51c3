/*
 * Draws the given title as 14 sp bold text.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class PassTotalSaleTitleText(private val title: String) {
    @Composable
    operator fun invoke() {
        // The color and the other style values come from the surrounding Material 3 defaults.
        Text(
            text = title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
