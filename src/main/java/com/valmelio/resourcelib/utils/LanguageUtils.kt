package com.valmelio.resourcelib.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.valmelio.resourcelib.base.BaseApplication
import java.util.Locale

/**
 * The app's own language and edition. The language is stored in MMKV
 * ("app_change_language_for_language" / "_area"); until one is chosen, a Chinese system gives
 * Chinese and any other system gives English. The edition ("current_app_version_style") is true
 * for the simple (international) edition.
 */

/**
 * The system's preferred locale, whatever language the app uses.
 */
fun getSysPreferredLocale(): Locale = Resources.getSystem().configuration.locales[0]

/**
 * "zh" or "en".
 */
fun getCurrentAppLanguage(): String {
    val language = MMKVUtils.mInstance.decodeString("app_change_language_for_language")
    if (!language.isNullOrEmpty()) return language
    return if ("zh" == getSysPreferredLocale().language) "zh" else "en"
}

fun currentLanguageIsChinese(): Boolean = "zh" == getCurrentAppLanguage()

fun currentLanguageIsEnglish(context: Context): Boolean =
    "en" == context.withAppLanguage().resources.configuration.locales[0].language

/**
 * Stores the language and applies it to the application's resources. Activities take it when
 * they are (re)created.
 */
@JvmName("changeLanguageOf")
fun Context.changeLanguage(language: String, area: String) {
    MMKVUtils.mInstance.encode("app_change_language_for_language", language)
    MMKVUtils.mInstance.encode("app_change_language_for_area", area)
    val res = applicationContext.resources
    val config = Configuration(res.configuration)
    config.setLocale(Locale(language, area))
    @Suppress("DEPRECATION")
    res.updateConfiguration(config, res.displayMetrics)
}

fun changeLanguage(context: Context, language: String, area: String) = context.changeLanguage(language, area)

/**
 * Switches to Chinese or English and rebuilds the open pages in that language.
 */
fun changeAPPLanguage(context: Context, isChinese: Boolean) {
    if (isChinese) context.changeLanguage("zh", "CN") else context.changeLanguage("en", "US")
    BaseApplication.instance.recreateAllActivity()
}

fun changeAppVersion(isSimpleVersion: Boolean) {
    MMKVUtils.mInstance.encode("current_app_version_style", isSimpleVersion)
}

fun currentAppIsSimpleVersion(): Boolean = MMKVUtils.mInstance.decodeBoolean("current_app_version_style") == true

/**
 * This context with the app's language in its configuration.
 */
fun Context.withAppLanguage(): Context {
    val language = getCurrentAppLanguage()
    val area = MMKVUtils.mInstance.decodeString("app_change_language_for_area")
        ?: if ("zh" == language) "CN" else "US"
    val config = Configuration(resources.configuration)
    config.setLocale(Locale(language, area))
    return createConfigurationContext(config)
}
