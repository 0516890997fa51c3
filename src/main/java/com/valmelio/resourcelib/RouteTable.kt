package com.valmelio.resourcelib

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The route table: each ARouter path with the name of the class it opens. ARouter's generated group
 * classes do not exist here, so the table is registered by hand, one route group per first path segment.
 * A class that is not in the build (a partial build) is left out of its group.
 */
object RouteTable {
    private val routes: List<Pair<String, String>> = listOf(
        ARouterPath.SplashActivity to "com.syrovio.amber.loginmodule.view.SplashActivity",
        ARouterPath.LoginActivity to "com.syrovio.amber.loginmodule.view.LoginActivity",
        ARouterPath.AddressManagerActivity to "com.valmelio.businessmudule.ui.address.AddressManagerActivity",
        ARouterPath.EditAddressActivity to "com.valmelio.businessmudule.ui.address.EditAddressActivity",
        ARouterPath.AddPassByPassKeyActivity to "com.valmelio.businessmudule.ui.passkey.AddPassByPassKeyActivity",
        ARouterPath.AddPassCardActivity to "com.valmelio.businessmudule.ui.card.AddPassCardActivity",
        // home page and pass wallet
        // end home page and pass wallet
        // account tab
        // end account tab
        // community and chat
        // end community and chat
        // H5 pages and payments
        // end H5 pages and payments
        // musician workspace and money pages
        // end musician workspace and money pages
        // profile and posts
        // end profile and posts
        // music
        // end music
    )

    /**
     * ARouter's own services (interceptor, autowired). ARouter.init looks the interceptor service
     * up, and its dex scan finds nothing here, so this runs before ARouter.init.
     */
    fun registerRouterServices() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
    }

    /**
     * Needs ARouter.init to have run.
     */
    fun register() {
        val found = routes.mapNotNull { (path, name) -> runCatching { path to Class.forName(name) }.getOrNull() }
        found.groupBy { it.first.split("/")[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup(object : IRouteGroup {
                override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
                    entries.forEach { (path, cls) ->
                        val type = if (androidx.fragment.app.Fragment::class.java.isAssignableFrom(cls)) RouteType.FRAGMENT else RouteType.ACTIVITY
                        atlas[path] = RouteMeta.build(type, cls, path, group, null, -1, Int.MIN_VALUE)
                    }
                }
            })
        }
    }
}
