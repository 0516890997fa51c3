package com.elrevex.resourcelib.utils

import com.valmelio.businessmudule.utils.Constants as AppConstants

/**
 * Addresses of this module's pages. Every address starts at the program's backend base URL
 * ([AppConstants.backendBaseUrl], the `amber.backend.url` setting), read on each use. Formats are
 * `String.format` patterns.
 */
object Constants {
    private fun base(): String = AppConstants.backendBaseUrl()

    /** WXMiniProgramObject.miniprogramType: 0 = release edition. */
    const val miniProgramType: Int = 0

    fun getWebBaseUrl(): String = base() + "web/"

    fun getShareBaseUrl(): String = base() + "share/"

    fun getSocketIoUrl(): String = base()

    fun getUserAgreementUrl(): String = getWebBaseUrl() + "protocol/user"

    fun userAgreementUrl(): String = getUserAgreementUrl()

    fun getPrivacyPolicyUrl(): String = getWebBaseUrl() + "protocol/privacy"

    fun privacyPolicyUrl(): String = getPrivacyPolicyUrl()

    fun agreementUrl(): String = getWebBaseUrl() + "protocol/subscribe"

    /** order number, seller id, image, amber id */
    fun payUrlFormat(): String = getWebBaseUrl() + "pay?orderNumber=%s&sellerId=%s&img=%s&amberId=%s"

    /** order number, seller id, image, amber id, special id */
    fun paimaiPayUrlFormat(): String =
        getWebBaseUrl() + "pay/auction?orderNumber=%s&sellerId=%s&img=%s&amberId=%s&specialId=%s"

    /** user id, card id, card name, card image, type */
    fun cardUrlFormat(): String = getWebBaseUrl() + "card?userId=%s&cardId=%s&cardName=%s&cardImg=%s&type=%s"

    /** special id, creator id */
    fun channelUrlFormat(): String = getWebBaseUrl() + "channel?specialId=%s&creatorId=%s"

    /** The socket.io server of the BBS chat. */
    fun getSocketServerUrl(): String = base()

    /** The integral (积分) activity page. */
    fun getJfActivityUrl(): String = getWebBaseUrl() + "jf/activity"

    /** The backend base URL without the trailing "/" (callers append "/api/..."). */
    fun getBaseUrl(): String = base().removeSuffix("/")

    /** special id, album id */
    fun getWebUrlFormat(): String = getWebBaseUrl() + "pass?specialId=%s&albumId=%s"

    /** The creator service agreement page. */
    fun getCreatorAgreementUrl(): String = getWebBaseUrl() + "protocol/creator"

    /** type, special id, user id: a pass the user recommends */
    fun subSpecialUrl(): String = getWebBaseUrl() + "special/sub?type=%s&specialId=%s&userId=%s"

    /** special id: a recommended pass */
    fun recommendSpecialUrl(): String = getWebBaseUrl() + "special/recommend?specialId=%s"

    /** album (special) id: the album's page in the web container */
    fun getAlbumWebUrlFormat(): String = getWebBaseUrl() + "album?specialId=%s"

    /** user id: the page of a user who holds a card */
    fun getAuthorPageUrlFormat(): String = getWebBaseUrl() + "author?userId=%s"

    /** special id: subscribing to a channel */
    fun subscribeUrlFormat(): String = getWebBaseUrl() + "subscribe?specialId=%s"

    /** amber id: the amber's page in the web container. */
    fun amberWebUrl(): String = getWebBaseUrl() + "amber?amberId=%s"
}
