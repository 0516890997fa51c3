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

    /** The backend base URL; the settings page names the build by it (QA, release, else development). */
    fun getDebugBaseUrl(): String = base()

    /** The program's H5 site, so that the program's WebActivity keeps these pages in the app. */
    fun getWebBaseUrl(): String = AppConstants.baseH5Url

    /** Where a shared card's link (its path, slashes dropped) is opened. */
    val SHARE_BASE_URL: String get() = getWebBaseUrl()

    /** The wallet (trade account) opening page, for a user id. */
    fun getWalletUrl(): String = getWebBaseUrl() + "wallet?userId=%s"

    /** A channel's detail page: specialId, a user id, the id of the user who shares (recommends) it. */
    fun getPassDetailUrl(): String = getWebBaseUrl() + "pass/detail?specialId=%s&userId=%s&shareUserId=%s"

    /** A channel's resale income page: specialId, the buyer's user id, this user's id. */
    fun resaleIncomeUrlFormat(): String = getWebBaseUrl() + "pass/resale?specialId=%s&buyerId=%s&userId=%s"

    /** A channel's page in the web container, for a specialId. */
    fun specialDetailUrl(): String = getWebBaseUrl() + "special?specialId=%s"

    /** What the become-a-musician panel says: where to apply, the PC workbench. */
    fun getGoToMusicianContent(): String = "请在电脑浏览器打开 " + AppConstants.SERVER_ART_HOST_URL + " 申请成为音乐人"

    /** The deposit agreement. */
    fun getDepositProtocolUrl(): String = getWebBaseUrl() + "protocol/deposit"

    /** An order's page: orderNumber, goodsId. */
    fun getOrderDetailUrl(): String = getWebBaseUrl() + "order?orderNumber=%s&goodsId=%s"

    /** The coin rules page. */
    fun getRuleUrl(): String = getWebBaseUrl() + "coin/rule"

    /** The coin page's explanation and its agreement. */
    fun getAboutUrl(): String = getWebBaseUrl() + "coin/about"

    fun getProtocolUrl(): String = getWebBaseUrl() + "coin/protocol"

    /** The real-name certification page, for a user id. */
    fun getCertificationUrl(): String = getWebBaseUrl() + "certification?userId=%s"

    /** The auction hall's rules. */
    fun getAuctionRuleUrl(): String = getWebBaseUrl() + "auction/rule"

    /** The page that the auction tab's floating entry opens. */
    fun getFloatEntryUrl(): String = getWebBaseUrl() + "auction/entry"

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

    /** special id, sharing user id: a pass's purchase page, shared by its recommender */
    fun getPassUrlFormat(): String = getWebBaseUrl() + "pass/buy?specialId=%s&shareUserId=%s"

    /** video id: an uploaded video's page */
    fun getVideoWebUrl(): String = getWebBaseUrl() + "video?id=%s"

    /** How a copyright code is obtained */
    fun getCopyrightCodeWebUrl(): String = getWebBaseUrl() + "copyright/code"

    /** amber id: the amber's page in the web container. */
    fun amberWebUrl(): String = getWebBaseUrl() + "amber?amberId=%s"

    /** channel id, its creator's id, sharer's id: a channel's page (the posts tab's channel links). */
    fun getSpecialDetailUrl(): String = com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL

    /** amber id: an amber's pictures post. */
    fun getAmberImageUrl(): String = com.valmelio.businessmudule.utils.Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG

    /** amber id: an amber's video post. */
    fun getAmberVideoUrl(): String = com.valmelio.businessmudule.utils.Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO

    /** amber id, amber name, auction id: bidding in an auction, by entrusting a price. */
    fun auctionEntrustUrl(): String = getWebBaseUrl() + "auction/entrust?amberId=%s&name=%s&salemartId=%s"

    /** The auction rules page. */
    fun ruleUrl(): String = getWebBaseUrl() + "auction/rule"

    /** The purchase-request (求购) rules page. */
    fun getCollectFirstLinkUrl(): String = getWebBaseUrl() + "eager/rule"

    /** The deposit (保证金) notes page. */
    fun getCollectSecondLinkUrl(): String = getWebBaseUrl() + "deposit/rule"

    /** artist id, card id: the collection card page to share. */
    fun cardShareUrlFormat(): String = getWebBaseUrl() + "card/share?artistId=%s&cardId=%s"

    /** The copyright notes page. */
    fun copyrightUrl(): String = getWebBaseUrl() + "copyright"

    /** order number, goods id: paying the deposit (保证金) order. */
    fun orderPayUrl(): String = getWebBaseUrl() + "pay/deposit?orderNumber=%s&goodsId=%s"

    /** special id, card, batch numbers: a pass card's page (the program's H5_PASS_CARD_PAGE). */
    fun getCardLotteryUrl(): String = com.valmelio.businessmudule.utils.Constants.H5_PASS_CARD_PAGE

    /** special id, user id, batch numbers: the holder's pass page (the program's H5_PASS_LOOK_CHANNEL_NEW_URL). */
    fun getUserLotteryUrl(): String = com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_NEW_URL

    /** special id: a live pass's page (the program's H5_ACTION_DYNAMIC_PAGE). */
    fun getLivePassUrl(): String = com.valmelio.businessmudule.utils.Constants.H5_ACTION_DYNAMIC_PAGE

    /** album (special) id: the album's page in the web container */
    fun getAlbumWebUrlFormat(): String = getWebBaseUrl() + "album?specialId=%s"

    /** user id: the page of a user who holds a card */
    fun getAuthorPageUrlFormat(): String = getWebBaseUrl() + "author?userId=%s"

    /** creator id, sharer id: a creator's home page to share */
    fun getCreatorShareUrl(): String = getWebBaseUrl() + "creator?userId=%s&shareUserId=%s"

    /** post id: a creator's post to share */
    fun getDynamicShareUrl(): String = getWebBaseUrl() + "dynamic?id=%s"

    /** amber id: a reposted amber to share */
    fun getAmberShareUrl(): String = getWebBaseUrl() + "amber/share?amberId=%s"

    /** amber id: a reposted amber's pictures to share */
    fun getAmberImageShareUrl(): String = getWebBaseUrl() + "amber/pictures?amberId=%s"

    /** special id: subscribing to a channel */
    fun subscribeUrlFormat(): String = getWebBaseUrl() + "subscribe?specialId=%s"

    /** special id, user id: how a new user qualifies to create a PASS channel */
    fun getPassQualificationUrl(): String = getWebBaseUrl() + "pass/qualification?specialId=%s&userId=%s"
    /** The H5 page that explains the inviter's code of the copyright code dialog. */
    fun getInviteCodeHelpUrl(): String = getWebBaseUrl() + "invite/code/help"
    fun getPassHelpUrl(): String = getWebBaseUrl() + "pass/help"
}
