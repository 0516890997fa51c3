/*
 * Application entry point. Its onCreate first runs the base class setup. It then builds fourteen
 * objects with the create() factories of InitTask1 to InitTask14 and passes each one to
 * AnalyticsTracker.register, one call per task, in the order written.
 */
package com.elrevex.amber

import analytics.AnalyticsTracker
import com.valmelio.commonlibrary.base.BaseApplication
import startup.InitTask1
import startup.InitTask10
import startup.InitTask11
import startup.InitTask12
import startup.InitTask13
import startup.InitTask14
import startup.InitTask2
import startup.InitTask3
import startup.InitTask4
import startup.InitTask5
import startup.InitTask6
import startup.InitTask7
import startup.InitTask8
import startup.InitTask9

class AppApplication : BaseApplication() {
    override fun onCreate() {
        // Runs first, so the base application's own setup is finished before any object is
        // registered below.
        super.onCreate()
        AnalyticsTracker.register(InitTask1.create())
        AnalyticsTracker.register(InitTask2.create())
        AnalyticsTracker.register(InitTask3.create())
        AnalyticsTracker.register(InitTask4.create())
        AnalyticsTracker.register(InitTask5.create())
        AnalyticsTracker.register(InitTask6.create())
        AnalyticsTracker.register(InitTask7.create())
        AnalyticsTracker.register(InitTask8.create())
        AnalyticsTracker.register(InitTask9.create())
        AnalyticsTracker.register(InitTask10.create())
        AnalyticsTracker.register(InitTask11.create())
        AnalyticsTracker.register(InitTask12.create())
        AnalyticsTracker.register(InitTask13.create())
        AnalyticsTracker.register(InitTask14.create())
    }
}
