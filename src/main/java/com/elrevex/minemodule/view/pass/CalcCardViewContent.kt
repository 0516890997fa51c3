/*
 * Returns, rather than draws, a composable lambda with a ColumnScope receiver that lays out a 165
 * by 90 dp card. The card has the activity's title view on top and a row split into two equal
 * halves around a 1 dp divider. Each half stacks a bold value over a small outlined label, with
 * onLineText on the left and offLineText on the right. Nothing is composed until the caller
 * invokes the returned lambda inside a Column.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrevex.resourcelib.R

/**
 * Card content: a title above two halves, the online count on the left and the
 * offline count on the right, separated by a thin vertical divider.
 */
internal fun CalcCardViewContent(
    modifier: Modifier,
    activity: PassDetailReversionActivity,
    title: String,
    onLineText: String,
    offLineText: String
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = modifier
            .width(165.dp)
            .height(90.dp)
            .background(colorResource(R.color.color_F2F2FD))
    ) {
        // The title is laid out first, so the Row below only gets whatever part of the 90 dp
        // height the title leaves.
        activity.CardTitleView(Modifier, title)
        // fillMaxHeight takes the remaining height, and the two weighted halves share the width
        // left after the fixed 1 dp divider, for example (165 − 1) / 2 = 82 dp each.
        Row(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            Box(
                modifier = Modifier.weight(1.0f, true).fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = onLineText,
                        color = colorResource(R.color.color_333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Modifier order matters here: the first padding puts 6 dp of space outside
                    // the border, and the second padding sits inside it, leaving 4 dp and 2 dp
                    // between the outline and the text. The border and the text use the same ARGB
                    // color.
                    Text(
                        text = "线上",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 0.dp)
                            .border(BorderStroke(0.5.dp, Color(0xFF7416B3)), RoundedCornerShape(3.dp))
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                        color = Color(0xFF7416B3),
                        fontSize = 10.sp
                    )
                }
            }
            // vertical divider between the two halves
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .padding(start = 0.dp, top = 14.dp, end = 0.dp, bottom = 14.dp)
                    .background(colorResource(R.color.color_F9F9F9))
            )
            // This half mirrors the left half exactly except for its texts, so a styling change to
            // one half has to be copied to the other to keep them matched.
            Box(
                modifier = Modifier.weight(1.0f, true).fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = offLineText,
                        color = colorResource(R.color.color_333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "线下",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 0.dp)
                            .border(BorderStroke(0.5.dp, Color(0xFF7416B3)), RoundedCornerShape(3.dp))
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                        color = Color(0xFF7416B3),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}
