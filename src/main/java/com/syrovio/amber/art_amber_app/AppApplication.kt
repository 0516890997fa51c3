/*
 * Sets up the process by calling BaseApplication's own startup first and then registering ten
 * module route maps with LogicRouter. Each generated *Apt object supplies its table through map().
 * Registering in onCreate means the tables are in place before any activity starts.
 */
package com.syrovio.amber.art_amber_app

import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.perfect.logic.AccountInfoModuleApt
import com.valmelio.perfect.logic.AlbumPassModuleApt
import com.valmelio.perfect.logic.BusinessMuduleApt
import com.valmelio.perfect.logic.ChatModuleApt
import com.valmelio.perfect.logic.LoginModuleApt
import com.valmelio.perfect.logic.MusicPlayerMuduleApt
import com.valmelio.perfect.logic.OffLineMusicModuleApt
import com.valmelio.perfect.logic.OldProjectModuleApt
import com.valmelio.perfect.logic.PlayerModuleApt
import com.valmelio.perfect.logic.appApt
import com.valmelio.resourcelib.base.BaseApplication

class AppApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // The app's own map is registered first and each module follows in a fixed order; a module
        // not listed here is not registered by this class.
        LogicRouter.registerLogic(appApt.map())
        LogicRouter.registerLogic(AccountInfoModuleApt.map())
        LogicRouter.registerLogic(LoginModuleApt.map())
        LogicRouter.registerLogic(ChatModuleApt.map())
        LogicRouter.registerLogic(MusicPlayerMuduleApt.map())
        LogicRouter.registerLogic(BusinessMuduleApt.map())
        LogicRouter.registerLogic(OldProjectModuleApt.map())
        LogicRouter.registerLogic(PlayerModuleApt.map())
        LogicRouter.registerLogic(OffLineMusicModuleApt.map())
        LogicRouter.registerLogic(AlbumPassModuleApt.map())

    }



}
