/*
 * Draws a white title bar 50 dp high in Compose. A Box centres the title text, and the back arrow
 * is pinned to the left edge and calls onBack when tapped.
 */
package com.elrevex.accountinfomodule.view.passdisplay.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmelio.resourcelib.R

/**
 * The page's title bar: a back arrow on the left and the title in the middle.
 */
@Composable
fun PassDisplayManagerTitle(title: String, onBack: () -> Unit) {
    // The Box's Center alignment places each child in the middle, so only the Image needs its own
    // alignment override.
    Box(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes after clickable in the modifier chain, so the 15 dp on each side belongs
        // to the tap area. The touch target is 15 + 20 + 15 = 50 dp wide around a 20 dp icon.
        Image( //返回
            painter = painterResource(id = R.mipmap.ic_common_black_back_arr), contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable { onBack() }
                .padding(start = 15.dp, end = 15.dp)
                .size(20.dp),
            contentScale = ContentScale.Fit
        )
        // maxLines = 1 keeps a long title on a single line inside the fixed-height bar.
        Text(
            text = title,
            color = colorResource(id = R.color.color_333333),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}
