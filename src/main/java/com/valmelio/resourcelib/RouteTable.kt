package com.valmelio.resourcelib

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.syrovio.amber.loginmodule.view.LoginActivity
import com.syrovio.amber.loginmodule.view.SplashActivity

/**
 * The route table: each ARouter path with the class it opens. ARouter's generated group classes
 * do not exist here, so the table is registered by hand, one route group per first path segment.
 */
object RouteTable {
    private val routes: List<Pair<String, Class<*>>> = listOf(
        ARouterPath.SplashActivity to SplashActivity::class.java,
        ARouterPath.LoginActivity to LoginActivity::class.java,
        ARouterPath.AddressManagerActivity to com.valmelio.businessmudule.ui.address.AddressManagerActivity::class.java,
        ARouterPath.EditAddressActivity to com.valmelio.businessmudule.ui.address.EditAddressActivity::class.java,
        ARouterPath.AddPassByPassKeyActivity to com.valmelio.businessmudule.ui.passkey.AddPassByPassKeyActivity::class.java,
        ARouterPath.AddPassCardActivity to com.valmelio.businessmudule.ui.card.AddPassCardActivity::class.java,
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
        routes.groupBy { it.first.split("/")[1] }.forEach { (group, entries) ->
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
