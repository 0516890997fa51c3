/*
 * Draws a 44 dp white title bar with a back arrow at the left, a centered one-line title and two
 * right-arrow buttons at the right. Every tap is passed to a lambda from the caller, and the
 * composable keeps no state of its own.
 */
package com.elrevex.resourcelib.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CommonTitleView(
    modifier: Modifier = Modifier,
    title: String = "",
    visibleRightArr: Boolean = false,
    visibleRightLeftArr: Boolean = false,
    rightBtnClick:()->Unit={},
    rightLeftBtnClick:()->Unit={},
    onBackClick:()->Unit={},
) {

    // The caller's modifier comes first in the chain, so its size or padding applies before the
    // fixed 44 dp height and full width set here.
    Box(
        modifier
            .height(44.dp)
            .background(Color.White)
            .fillMaxWidth(1f)
    ) {
        // The 16 dp start padding plus the 32 dp size keeps the back button within the first 48 dp
        // of the bar.
        IconButton(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .size(32.dp)
                .align(Alignment.CenterStart),
            onClick = onBackClick
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = "Back",
                tint = Color.Black
            )
        }
        // requiredWidth fixes the title at 175 dp even when the parent offers less, so the box is
        // always centered. A title wider than that is cut to one line with an ellipsis.
        Text(
            text = title,
            Modifier
                .align(Alignment.Center)
                .requiredWidth(175.dp),
            fontSize = 16.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines=1
        )
        // Hidden buttons stay in the layout but are fully transparent and disabled
        IconButton(
            enabled = visibleRightArr,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .size(32.dp)
                .align(Alignment.CenterEnd)
                .alpha(if (visibleRightArr) 1f else 0f),
            onClick = rightBtnClick
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "Back",
                tint = Color.Black
            )
        }

        // An end padding of 52 dp is the outer button's 16 dp padding plus its 32 dp size plus 4
        // dp. This places the inner button 4 dp to the left of the outer one whether or not the
        // outer one is shown.
        IconButton(
            enabled = visibleRightLeftArr,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 52.dp, bottom = 0.dp)
                .size(32.dp)
                .align(Alignment.CenterEnd)
                .alpha(if (visibleRightLeftArr) 1f else 0f),
            onClick = rightLeftBtnClick
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "Back",
                tint = Color.Black
            )
        }
    }
}
