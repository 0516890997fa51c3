/*
 * Draws the body of a right-menu button inside a column: one full-width row holding a 13 dp icon
 * from icoId and the label text centred in the remaining space.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds the drawable id shown as the icon and the text shown beside it.
 */
internal class RightMenuBtnContent(
    private val icoId: Int,
    private val label: String
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        //这里直接是Row进行排列icon和文字
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tint is Unspecified so the drawable keeps its own colours; only an 8 dp start
            // padding separates it from the edge.
            Icon(
                painter = painterResource(icoId),
                contentDescription = "左侧icon",
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .size(13.dp),
                tint = Color.Unspecified
            )
            // Weight 1f gives the text all width left after the icon, so centring happens within
            // that span; Unspecified colour leaves the colour to the surrounding style.
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 3.dp,
                        bottom = 0.dp
                    ),
                color = Color.Unspecified,
                fontSize = if (label.length > 5) {
                    // More than five characters, such as six, gives 11 sp; five or fewer give 13
                    // sp.
                    11.sp
                } else {
                    13.sp
                },
                textAlign = TextAlign.Center
            )
        }
    }
}
