/*
 * Helpers shared by the app's Robolectric tests. servePasses loads canned replies for the pass
 * list and the card list into the driver's backend, and must run before the app asks for them.
 * views and shownViews collect an activity's visible view tree so a test can pick out the views of
 * one class, walking down from the window's decor view.
 */
package com.syrovio.amber.art_amber_app

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.base.BaseFragment

/** Made-up passes the backend stand-in serves: two albums, the first with an SSR and an R card. */
fun AppDriver.servePasses() {
    // One page (totalPage 1) with two albums; each album's rarity list gives a card count per
    // rarity.
    backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(
        mapOf("specialId" to "S1", "specialName" to "Blue Album", "artistName" to "Ann Lee", "albumImg" to "",
            "rarityTypeInfoList" to listOf(mapOf("rarityType" to "SSR", "cardCount" to 1), mapOf("rarityType" to "R", "cardCount" to 1))),
        mapOf("specialId" to "S2", "specialName" to "Red Album", "artistName" to "Bo Chen", "albumImg" to "",
            "rarityTypeInfoList" to listOf(mapOf("rarityType" to "R", "cardCount" to 1))))))
    // Card 7 is SSR and not yet received, card 8 is R and received; received, resale and deposit
    // are sent as strings.
    backend.put("/passCard/getCardBySpecialId", listOf(
        mapOf("cardNo" to "7", "cardCode" to "KEY-7", "rarityType" to "SSR", "received" to "false", "resale" to "0", "deposit" to "1"),
        mapOf("cardNo" to "8", "cardCode" to "KEY-8", "rarityType" to "R", "received" to "true", "resale" to "0", "deposit" to "1")))
}

/** The shown views of this activity whose class is [T]. */
inline fun <reified T : View> Activity.views(): List<T> = shownViews(window.decorView).filterIsInstance<T>()

fun shownViews(v: View): List<View> {
    // A hidden view cuts off its whole subtree, because isShown is false for every descendant of a
    // hidden view, so nothing below it is visited.
    if (!v.isShown) return emptyList()
    val out = mutableListOf(v)
    // Each child's subtree follows its parent in child-index order, so the result is a pre-order
    // walk with parents before children.
    if (v is android.view.ViewGroup) for (i in 0 until v.childCount) out += shownViews(v.getChildAt(i))
    return out
}
