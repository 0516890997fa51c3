/*
 * Logs the user out synchronously. It first clears the saved login info, then wipes the whole MMKV
 * store while carrying a fixed set of settings and music-player history across the wipe. Each kept
 * value is read before clearAll and written back after it, so reading, clearing and restoring must
 * stay in that order. The logic always finishes with code 4 and true.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.utils.MMKVUtils

@Logic("退出登录并清除登录信息")
class ClearLoginInfoLogic : BaseSyncLogic() {

    override fun run(): LogicResult {
        saveLoginInfo(null)

        // 清除所有本地化数据，保留以下设置项
        val commonIsOpenedApp = MMKVUtils.mInstance.decodeBoolean("common_is_opened_app")
        val privacyShowInfo = MMKVUtils.mInstance.decodeBoolean("privacy_protection_show_info")
        val appChangeLanguageForLanguage =
            MMKVUtils.mInstance.decodeString("app_change_language_for_language")
        val appChangeLanguageForArea =
            MMKVUtils.mInstance.decodeString("app_change_language_for_area")
        val currentAppVersionStyle =
            MMKVUtils.mInstance.decodeBoolean("current_app_version_style")
        val isShowPassCardListCanDrag =
            MMKVUtils.mInstance.decodeBoolean("is_show_pass_list_can_drag")
        val tabPassListShowMode =
            MMKVUtils.mInstance.decodeBoolean("home_tab_pass_list_show_mode")

        // The last album, track and play position survive logout as well; the position is read as
        // a Long and must be written back with that same type.
        val historyAlbumId = MMKVUtils.mInstance.decodeString("music_player_history_album_id")
        val historyMusicId = MMKVUtils.mInstance.decodeString("music_player_history_music_id")
        val historyMusicPlayProgress =
            MMKVUtils.mInstance.decodeLong("music_player_history_music_play_progress")

        // Removes every key in this MMKV instance, including any not listed here. A new preference
        // that has to outlive logout must be read above and encoded again below.
        MMKVUtils.mInstance.clearAll()

        MMKVUtils.mInstance.encode("common_is_opened_app", commonIsOpenedApp)
        MMKVUtils.mInstance.encode("privacy_protection_show_info", privacyShowInfo)
        MMKVUtils.mInstance.encode(
            "app_change_language_for_language",
            appChangeLanguageForLanguage
        )
        MMKVUtils.mInstance.encode("app_change_language_for_area", appChangeLanguageForArea)
        MMKVUtils.mInstance.encode("current_app_version_style", currentAppVersionStyle)
        MMKVUtils.mInstance.encode(
            "is_show_pass_list_can_drag",
            isShowPassCardListCanDrag
        )
        MMKVUtils.mInstance.encode(
            "home_tab_pass_list_show_mode",
            tabPassListShowMode
        )

        MMKVUtils.mInstance.encode("music_player_history_album_id", historyAlbumId)
        MMKVUtils.mInstance.encode("music_player_history_music_id", historyMusicId)
        MMKVUtils.mInstance.encode("music_player_history_music_play_progress", historyMusicPlayProgress)

        return markResult(4, true)
    }
}
