/*
 * Draws one selectable option as a 65 dp white strip: a Row filling the strip holds an icon and a
 * one-line label and takes the tap, while a check mark sits over the Box's right end. The caller
 * owns the selection state: select only changes the check mark's alpha, and a tap only calls
 * onClick, so the caller must update select for the mark to change.
 */
package com.elrevex.accountinfomodule.view.passdisplay.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmelio.resourcelib.R

@Composable
fun ItemPassDisplayOption(text: String, @DrawableRes imgResId: Int, select: Boolean, onClick: () -> Unit) {

    // Remembered so the same interaction source survives recomposition; it links the press state
    // to the grey ripple below.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = colorResource(id = R.color.color_ADAEB0))

    Box(
        modifier = Modifier
            .height(65.dp)
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Filling the whole Box makes the entire strip tappable, not just the icon and text.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = indication, onClick = { onClick() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image( //图标
                painter = painterResource(id = imgResId), contentDescription = "",
                modifier = Modifier
                    .padding(start = 27.dp)
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )

            // The weight takes the width left after the icon, and the 60 dp end padding clears the
            // check mark (30 dp padding plus 23 dp size is 53 dp), so a long label ends in an
            // ellipsis before the mark.
            Text(
                modifier = Modifier
                    .padding(start = 18.dp, end = 60.dp)
                    .weight(1f),
                text = text,
                color = colorResource(id = R.color.color_666666),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }

        // Alpha 0 hides the mark but keeps its space, so toggling select never shifts the layout.
        Image(
            painter = painterResource(id = R.mipmap.ic_choosed_img), contentDescription = "",
            modifier = Modifier
                .padding(end = 30.dp)
                .size(23.dp)
                .alpha(if (select) 1f else 0f),
            contentScale = ContentScale.Fit
        )
    }
}
