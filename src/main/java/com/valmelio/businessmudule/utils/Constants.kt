/*
 * Builds every host, share page and H5 template from one base URL through computed getters, so
 * each read goes through backendBaseUrl and follows the system property as it is at that moment.
 * toBackendUrl moves an absolute address onto that base and keeps its path and query. h5 adds page
 * paths to the H5 root, and the %s slots are left for callers to fill with String.format in the
 * order they appear. Several lower-case names forward to a main property, and JvmName gives them
 * separate Java getter names.
 */
package com.valmelio.businessmudule.utils

/**
 * Server addresses, H5 page templates and share settings.
 *
 * Every address starts at the backend base URL, read in this one place from the Java system property
 * `amber.backend.url` (default "http://127.0.0.1:18080/"). The values are read on each use, so a
 * backend started later (on a free port) is followed once the property points at it.
 * H5 templates are `String.format` patterns under [SERVER_DEBUG_H5_URL]; the web container inserts
 * the language segment after that prefix.
 */
object Constants {

    private const val BACKEND_URL_PROPERTY = "amber.backend.url"
    private const val DEFAULT_BACKEND_URL = "http://127.0.0.1:18080/"

    /** The backend base URL from the setting, always ending with "/". */
    @JvmStatic
    fun backendBaseUrl(): String {
        // A blank or whitespace-only value is treated like an unset property after trim, so the
        // default is used.
        val url = System.getProperty(BACKEND_URL_PROPERTY)?.trim()
        val base = if (url.isNullOrEmpty()) DEFAULT_BACKEND_URL else url
        // A missing trailing slash is appended, so every suffix below can be joined without adding
        // a separator.
        return if (base.endsWith("/")) base else "$base/"
    }

    /**
     * Routes a literal address (e.g. "https://api.verification.jpush.cn/v1/...") to the backend:
     * its scheme, host and port are replaced by [backendBaseUrl], the path and query are kept.
     * A text without "scheme://" is returned unchanged.
     */
    @JvmStatic
    fun toBackendUrl(url: String): String {
        val hostStart = url.indexOf("://")
        if (hostStart < 0) return url
        val pathStart = url.indexOf('/', hostStart + 3)
        // pathStart + 1 drops the path's leading slash because the base already ends with one.
        return backendBaseUrl() + if (pathStart < 0) "" else url.substring(pathStart + 1)
    }

    /**
     * Works because SERVER_DEBUG_H5_URL always ends with "/", which backendBaseUrl guarantees.
     */
    private fun h5(path: String) = SERVER_DEBUG_H5_URL + path

    // Hosts
    val SERVER_DEBUG_BASE_URL: String get() = backendBaseUrl()
    /**
     * These hosts all resolve to the same base, and since they are getters, changing the property
     * between two reads changes what they return.
     */
    val SERVER_DEBUG_URL: String get() = backendBaseUrl()
    val SERVER_DEBUG_COMMUNITY_URL: String get() = backendBaseUrl()
    val SERVER_COMMON_FILE_UPLOAD: String get() = backendBaseUrl()
    val SERVER_BBS_SOCKET_IO_URL: String get() = backendBaseUrl()
    val TEMP_SERVER_URL: String get() = backendBaseUrl()
    val SERVER_ART_HOST_URL: String get() = backendBaseUrl() + "art/"

    /**
     * Without this name, the property's Java getter would be getSERVER_DEBUG_H5_URL, which has the
     * same JVM signature as the explicit function below and would clash with it.
     */
    @get:JvmName("serverDebugH5Url")
    val SERVER_DEBUG_H5_URL: String get() = backendBaseUrl() + "h5/"
    fun getSERVER_DEBUG_H5_URL(): String = SERVER_DEBUG_H5_URL
    val baseH5Url: String get() = SERVER_DEBUG_H5_URL

    // Share
    val cardDetailShareBaseUrl: String get() = backendBaseUrl() + "share/"
    /**
     * For shortCode "abc" the result is the base followed by share/s/abc.
     */
    fun getFullShareMiniProgramLink(shortCode: String): String = cardDetailShareBaseUrl + "s/" + shortCode

    /** WeChat share scenes: chat (WXSceneSession) and moments (WXSceneTimeline). */
    const val SHARE_WEX_FRIEND = 0
    const val SHARE_WEX_CIRCLE = 1

    /** WXMiniProgramObject.miniprogramType: 0 = release edition. */
    const val minProgramOpenType = 0
    fun getMinProgramOpenType(): Int = minProgramOpenType

    /**
     * A relative path with two %s slots, filled in order with loopNumberId and then specialId.
     */
    const val MINPROGRAM_PATH_FOR_LIVE_RANDOM_BOX_HOME = "page/blind_index/index?loopNumberId=%s&specialId=%s"

    // Outside pages (opened in a browser)
    val WHM_APP_MARKET_PAGE: String get() = backendBaseUrl() + "whm/market"
    /**
     * The returned text still contains its %s slots, so a caller must format it before opening it.
     */
    val WHM_APP_CARD_SELL_PAGE: String get() = backendBaseUrl() + "whm/card/sell?loopNumberId=%s&cardNo=%s"
    val WEN_CHANG_BLOCK_CHAIN_EXCHANGE_INFO: String get() = backendBaseUrl() + "chain/tx/%s"

    // Protocols
    val HT_INTERNATIONAL_PROTOCOL_FOR_USER_PROTECT: String get() = h5("protocol/user")
    val HT_INTERNATIONAL_PROTOCOL_FOR_PRIVACY_PROTECT: String get() = h5("protocol/privacy")
    val HT_INTERNATIONAL_PROTOCOL_FOR_ALL_LIST: String get() = h5("protocol/list")
    val H5_PROTOCOL_FOR_CREATOR_SERVICES: String get() = h5("protocol/creator")
    val H5_PROTOCOL_FOR_SUBSCRIBE: String get() = h5("protocol/subscribe")
    val h5_PROTOCOL_FOR_LOGOUT: String get() = h5("protocol/logout")

    // H5 pages
    val H5_PERSONAL_HOME_PAGE: String get() = h5("personal/home?userId=%s")
    val H5_CONTACT_FRIEND_INFO_PAGE: String get() = h5("contact/friend?userId=%s")
    val ACCOUNT_SECURITY: String get() = h5("account/security?userId=%s")
    val H5_SUBSCRIBE_CHANNEL_URL: String get() = h5("subscribe/channel?specialId=%s")
    /**
     * A lower-case h5_ prefix still produces the Java getter getH5_SUBSCRIBE_CHANNEL_URL, the same
     * as the upper-case property, so JvmName is needed to keep the two apart.
     */
    @get:JvmName("h5SubscribeChannelUrl")
    val h5_SUBSCRIBE_CHANNEL_URL: String get() = H5_SUBSCRIBE_CHANNEL_URL
    val H5_PLAYER_LIST: String get() = h5("player/list?albumId=%s&userId=%s&shareUserId=%s")
    @get:JvmName("h5PlayerList")
    val h5_PLAYER_LIST: String get() = H5_PLAYER_LIST
    val h5_CLIP_BOARD_PROGRAM_DETAIL: String get() = h5("program/detail?type=%s&specialId=%s&userId=%s")
    val H5_PASS_LOOK_CHANNEL_URL: String get() = h5("pass/channel?specialId=%s&userId=%s")
    val H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL: String get() = h5("pass/channel?specialId=%s&userId=%s&shareUserId=%s")
    @get:JvmName("h5PassLookChannelHasShareIdUrl")
    val h5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL: String get() = H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL
    val H5_PASS_LOOK_CHANNEL_NEW_URL: String get() = h5("pass/channel/new?specialId=%s&userId=%s&batchNo=%s")
    val H5_PASS_LOOK_CHANNEL_PASS_URL: String get() = h5("pass/channel/pass?userId=%s")
    val H5_TAB_PASS_ITEM_DETAIL_PAGE: String get() = h5("pass/item?specialId=%s&loopNumber=%s")
    /**
     * There are four slots, in order: cardCode, specialId, cardNo and loopNumber.
     */
    val H5_PASS_LIST_BATCH_CARD_DETAIL: String get() = h5("pass/batch/card?cardCode=%s&specialId=%s&cardNo=%s&loopNumber=%s")
    val H5_PASS_LIST_PRIZE_SHOP: String get() = h5("pass/prize/shop?specialId=%s")
    val H5_PASS_SELL_MARKET_PAGE: String get() = h5("pass/sell/market?specialId=%s&cover=%s&type=%s")
    val H5_PASS_MARKETING_PAGE: String get() = h5("pass/marketing?specialId=%s")
    val H5_PASS_DIGIT_CERTIFY_PAGE: String get() = h5("pass/certify?specialId=%s&card=%s&batchNo=%s")
    val H5_PASS_CARD_PAGE: String get() = h5("pass/card?specialId=%s&card=%s&batchNo=%s")
    val H5_CARD_COMPOUND_PAGE: String get() = h5("card/compound?loopNumberId=%s&specialId=%s")
    val H5_BATCH_CARD_OWNER_CHANGE_HISTORY: String get() = h5("card/owner/history?cardCode=%s&specialId=%s")
    val H5_BATCH_CARD_FOR_ADD_NFC_HISTORY: String get() = h5("card/add/history")
    val H5_NFC_CARD_WEB_PAGE: String get() = h5("nfc/card?abc=%s")
    /**
     * The whole query is one %s, so the caller supplies the complete key=value text after "?".
     */
    val H5_NFC_CARD_WEB_PAGE_WITHOUT_ARGUMENT: String get() = h5("nfc/card?%s")
    val H5_RECEIVE_NFC_CARD_DES_PAGE: String get() = h5("nfc/receive/des")
    val h5_ASK_FOR_PASS_CARD_BY_KEY_PAGE: String get() = h5("pass/key/ask")
    val H5_AMBER_PASS_DES_PAGE: String get() = h5("pass/des")
    val H5_TO_DO_REQUEST_CARD_LIST: String get() = h5("card/request/list")
    val H5_CREATE_PASS_PAGE: String get() = h5("pass/create")
    val H5_NO_CREATE_PASS_PAGE: String get() = h5("pass/create/none")
    val H5_EDIT_PASS_PAGE: String get() = h5("pass/edit?specialId=%s&albumId=%s")
    val H5_ACTION_DYNAMIC_PAGE: String get() = h5("dynamic/action?specialId=%s")
    val H5_DYNAMIC_RECOMMEND_DETAIL: String get() = h5("dynamic/recommend?type=%s&specialId=%s&userId=%s")
    val H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO: String get() = h5("dynamic/video?amberId=%s")
    val H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG: String get() = h5("dynamic/img?amberId=%s")
    val H5_SHARE_DYNAMIC_DETAIL: String get() = h5("dynamic/share?id=%s")
    val H5_HOME_TAB_DYNAMIC_PAGE: String get() = h5("dynamic/home")
    val H5_QG_DETAIL_PAGE: String get() = h5("deal/qg?dealId=%s&specialId=%s")
    val H5_RESALE_ORDER_DETAIL_PAGE: String get() = h5("deal/resale?dealId=%s")
    val H5_UNDERWRITE_DETAIL_PAGE: String get() = h5("underwrite?specialId=%s")
    val H5_QA_DESCRIBE_PAGE: String get() = h5("qa")
    val H5_TAB_ACCOUNT_MENU_ORDER_PAGE: String get() = h5("account/order")
    val H5_ACCOUNT_MENU_MY_RANDOM_BOX: String get() = h5("account/box")
    val H5_ACCOUNT_MENU_MY_PRIZE: String get() = h5("account/prize")
    val H5_ACCOUNT_MENU_MY_SELL: String get() = h5("account/sell")
    @get:JvmName("h5AccountMenuMySell")
    val h5_ACCOUNT_MENU_MY_SELL: String get() = H5_ACCOUNT_MENU_MY_SELL
    /**
     * These three share pages take no arguments and can be opened as they are.
     */
    val h5_SHARE_COIN_LIST_URL: String get() = h5("share/coin")
    val h5_SHARE_INCOME_URL: String get() = h5("share/income")
    val h5_DATA_SHARE_URL: String get() = h5("share/data")
}
