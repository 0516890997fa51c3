/*
 * Holds three icon lambdas built once as object properties, so each use shares the same composable
 * lambda. Each one draws a mipmap resource with a fixed content description.
 */
package com.elrevex.resourcelib.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.valmelio.resourcelib.R

object ComposableSingletonsComposeViewLibKt {
    /**
     * Internal visibility keeps these icons within the same module.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.mipmap.ic_common_black_back_arr
            ), contentDescription = "返回按钮"
        )
    }

    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.mipmap.ic_dynamic_share
            ), contentDescription = "分享按钮"
        )
    }

    internal val scanIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.mipmap.ic_dynamic_scan
            ), contentDescription = "右侧左边分享按钮"
        )
    }
}
