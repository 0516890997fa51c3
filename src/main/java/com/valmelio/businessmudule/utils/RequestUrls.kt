/*
 * Collects the server endpoint paths used by the app's requests as compile-time string constants
 * in a companion object, so callers read them as RequestUrls.NAME and need no instance. Three
 * shapes occur: plain paths; paths followed by a query-string template whose %s slots open with
 * access_token and access_userid; and paths with a single %s path segment. The templated ones have
 * to be filled before a request is sent, for example with String.format and arguments in slot
 * order. Most paths begin with a slash but some do not, and several constants hold exactly the
 * same string under different names, so editing one leaves the other unchanged.
 */
package com.valmelio.businessmudule.utils

/**
 * Has no constructor parameters, properties or methods of its own, so an instance gives access to
 * nothing; every endpoint is declared in the companion object below.
 */
class RequestUrls {


    /**
     * Each member is a const val String, so the compiler copies the literal into every place that
     * reads it. After a value changes, code that uses the constant must be recompiled before it
     * sends the new path.
     */
    companion object {
        /**
         * DISCOVER_QUERY_MUSIC_LIST_FOR_PASS is this same path plus an explore segment. It is a
         * separate literal, so changing this value does not change that one.
         */
        const val MUSIC_ALBUM_INFO = "/v1/album/app/album/info"             //  获取专辑/单曲详情 text

        /**
         * This is a different endpoint from UNDERWRITE_BANNER_LIST, which reads
         * /v1/sealCarousel/list.
         */
        const val UNDERWRITE_BANNER_INFO = "/banner/getBanner"                  // 获取banner
        const val PRIZE_GET_MY_PRIZE_LIST = "/prize/getSellRecord"              //  获取我的奖品列表 text
        const val JF_DETAIL_LIST_URL = "/integral/recordlist"   // 获取积分明细列表 text
        /**
         * Written without a leading slash, unlike most paths around it, so whatever joins it to a
         * host receives it in exactly this form.
         */
        const val LOGIN_WITH_WX_URL = "user/login/oauth2code"              // 微信登陆 text
        const val BIND_WECHAT_OPERATE = "/user/userApp/bindWechat"       // 微信绑定/解绑
        const val APPLY_PASS_FOR_OTHER = "/userCard/applyGiveUserCard"   // 申请赠送用户卡
        const val MUSIC_COMPOSITION_INFO = "/v1/album/app/composition/info"   // 获取单曲详情


        //消息
        const val NOTICE_CHANGE_MSG_READ_STATUS = "/jpush/msgRead"                                  // 更新消息状态
        /**
         * Per-type counts come from badge/items, while NOTICE_GET_ALL_MSG_UNREAD_COUNT reads the
         * single total from badge/info. Both literals must be edited if the /jpush/badge prefix
         * ever moves.
         */
        const val NOTICE_GET_ALL_TYPE_MSG_UNREAD_COUNT = "/jpush/badge/items"                       //  获取各类型消息为读的条数
        const val NOTICE_DELETE_MESSAGE_BY_ID = "/jpush/msgremove"                                  //  删除消息
        const val NOTICE_GET_MESSAGE_BY_TYPE = "/jpush/msglist"                                      // 根据类型获取消息
        const val NOTICE_GET_ALL_MSG_UNREAD_COUNT = "/jpush/badge/info"                             //  获取 所有未读消息数量


        //小程序 相关
        const val GET_MINI_SCHEME = "/wechat/getMiniScheme"
        const val GET_OTHER_COMMON_INFO = "/user/getuserinfo"                                       // 获取用户的一般信息
        const val RANDOM_BOX_LIST_URL = "/pass/blindBox/blindBoxList"                              //获取随机盲盒列表
        /**
         * Uses the /abc/mysterybox prefix, as do EXCHANGE_GOODS_BY_CARD, GET_HOME_MORE_URL,
         * GET_EXCHANGE_HISTORY and MINE_EXCHANGE_INFO_LIST.
         */
        const val GET_CARD_LIST_FOR_USER = "/abc/mysterybox/cardusers"                              // 获取指定卡片的用户列表

        /**
         * GET_ARTIST_IDENTITY_ACCOUNT_URL holds this path with an /api prefix, so the two
         * constants reach different URLs even though their endings match.
         */
        const val GET_ACCOUNT_VERIFIED_STATUS = "/person/account/gm/getIndentityAccount"           // 获取 账户 实名认证 信息
        /**
         * Starts with api/ and has no leading slash, as does GET_CARD_APP_CREATE_ORDER on the next
         * line. Both are handed to the joining code exactly as written.
         */
        const val ARTIST_USER_CARDS_STATUS = "api/digitalCard/userCardStatus"                       // 获取用户数字藏品的状态
        const val GET_CARD_APP_CREATE_ORDER = "api/order/appCreateOrder"


        //小程序nft 相关
        const val DISCOVER_QUERY_MUSIC_LIST_FOR_PASS="/v1/album/app/album/info/explore"   //查询PASS关联的专辑或者单曲





        /** -----------------------------------------------------------------------------------------
         **   支付
         ** -----------------------------------------------------------------------------------------*/


        const val SAFE_PWD_FORGOT_SEND_VERIFY_CODE = "/person/account/gm/resetpwSendMesg"             // 账号 余额 支付密码 修改发送验证码
        /**
         * Shares the /person/account/gm prefix with the other payment-password paths:
         * resetpwSendMesg above, and setPay_pw and updatePay_pw further down.
         */
        const val SAFE_PWD_FORGOT_RESET = "/person/account/gm/resetPay_pw"                             // 账号 余额 支付密码设置


        /**
         * Fill the three slots in this order: token, user id, creator. For example,
         * String.format(FETCH_COIN, "t1", "42", "7") gives
         * /coin/fetchCoin?access_token=t1&access_userid=42&creator=7. String.format inserts text
         * verbatim, with no URL encoding. Fewer than three arguments throws
         * MissingFormatArgumentException, and extra arguments are ignored.
         */
        const val FETCH_COIN = "/coin/fetchCoin?access_token=%s&access_userid=%s&creator=%s"                //领取金币  主动 领取
        /**
         * Has the same three-slot layout as FETCH_COIN, so the same argument order applies: token,
         * user id, creator.
         */
        const val FETCH_RED_ENVELOP = "/coin/fetchRecommendRedEnvelopes?access_token=%s&access_userid=%s&creator=%s"   //领取推荐人余额  主动 领取
        /**
         * The third slot is specialId here, not creator. Passing a creator value would still
         * format without error, but it would be sent under the specialId key.
         */
        const val FETCH_SHARED_COIN = "/coin/fetchshardCoin?access_token=%s&access_userid=%s&specialId=%s"               //领取PASS 传播金币  主动 领取
        /**
         * Takes token, user id and specialId in that order, matching FETCH_SHARED_COIN.
         */
        const val FETCH_SHARED_RED_ENVELOP = "/coin/fetchShareRedEnvelopes?access_token=%s&access_userid=%s&specialId=%s"    //领取PASS 传播余额  主动 领取
        /**
         * Holds the same string as ACCOUNT_INFO_FOR_RED_PACKET in the account section, so both
         * names reach one endpoint.
         */
        const val ACCOUNT_INCOME_OR_WITHDRAW_DETAIL_LIST = "/coin/mergeAcctList"                                 //获取我的余额列表 （充值 提金）
        /**
         * Has four slots: token, user id, rmbAmount, operate. With "t", "9", "10.00" and "1", the
         * result is
         * /coin/exchangeGoldCoin?access_token=t&access_userid=9&rmbAmount=10.00&operate=1. The
         * amount is inserted as given, so the caller decides its text form.
         */
        const val EXCHANGE_COIN = "/coin/exchangeGoldCoin?access_token=%s&access_userid=%s&rmbAmount=%s&operate=%s"    //金币兑余额
        /**
         * Only the token and user id are templated. Any withdrawal details must travel elsewhere
         * in the request, because the string has no slot for them.
         */
        const val ACCOUNT_WITHDRAW = "/coin/userCashoutAccount?access_token=%s&access_userid=%s"  //余额提现
        const val GET_MY_SHARED = "/coin/myShared"          //下线PASS 金币 列表请求
        const val GET_MY_RECOMMEND = "/coin/myRecommend"             //下线推荐人 请求
        const val GET_RECOMMEND_USER_LIST="/coin/getRecommendUserList"    // 获取推荐人列表
        /**
         * Takes two slots, token then user id. The referee to save has no slot in this template.
         */
        const val SAVE_RECOMMEND_REFEREE = "/coin/saveRecommendUser?access_token=%s&access_userid=%s"             //保存推荐人
        const val USER_LOGINOUT_OPERATE = "/user/logout"   //退出登录操作
        const val FILE_UPLOAD_OPERATE = "uploads/attachment/upload"    //文件上传
        /**
         * Differs from COMMON_SMALL_FILE_UPLOAD only in lacking the leading slash. The two can
         * therefore resolve to different URLs, depending on how the base address is joined.
         */
        const val FILE_UPLOAD_FOR_BIG_FILE_OPERATE = "api/file/upload"    //大文件上传
        const val GET_EXCHANGE_LIST = "/abc/special/prizelist"     //兑换列表


        const val WORKSPACE_WEB_LOGIN_BY_SCAN_REQUEST_TOKEN = "/user/loginExchange"            //工作台 web页面  扫码登陆  app 端 请求 token的
        const val LOGIN_WITH_PHONE_AND_CODE = "/user/login/phone"     //验证码 登陆

        const val EXCHANGE_GOODS_BY_CARD = "/abc/mysterybox/redeemprize"
        const val GET_MINE_COPYRIGHT_CODE_LIST = "/userCard/getUserCodes"  //获取 已经申请通过的 数字授权 码列表


        const val PASS_ALL_ALBUM_COMP_URL = "/v1/album/app/allCompUrl"
        /**
         * The v2 endpoint is PASS_ALL_ALBUM_COMP_URL plus a /v2 segment. Both constants exist, so
         * each caller picks its version by name.
         */
        const val PASS_ALL_ALBUM_COMP_V2_URL = "/v1/album/app/allCompUrl/v2"
        /**
         * From here through MINE_OPEN_FIRST_MEMBER, some paths end in the
         * access_token/access_userid template and others are plain. Check for %s before deciding
         * whether a value needs formatting.
         */
        const val MINE_TOGGLE_UA = "/v1/amber/my/toggleUA?access_token=%s&access_userid=%s"     //根据我的pass  或者其他用户的公开pass 显示背景
        const val MINE_DYNAMIC_LIST = "/v1/userActivity/list?access_token=%s&access_userid=%s"      // 我（或他人）的动态列表
        /**
         * Holds the same string as CREATOR_DYNAMIC_DELETE_BY_ID further down.
         */
        const val MINE_DYNAMIC_DELETE = "/v1/userActivity/del"
        const val MINE_DYNAMIC_TOP_LIST = "/v1/userActivity/topList"         // 置顶动态列表
        const val MINE_DYNAMIC_TOP = "/v1/userActivity//toggleTop"         // 置顶或取消置顶
        /**
         * Filled with token then user id. MINE_SET_ORDER below uses the same two-slot layout, but
         * under /v1/special instead of /v1/amber/my.
         */
        const val MINE_SET_ORDER_AMBER = "/v1/amber/my/setOrder?access_token=%s&access_userid=%s"         // pass排序
        const val MINE_CHANGE_PASS_AR_VIDEO = "/v1/special/app/updAr"
        /**
         * Has no leading slash and includes a v4 segment. Compare CREATOR_SET_AMBER_CARD
         * (amber/setAmberCard) and PASS_SET_AMBER_CARD (/v1/special/v5/…): these are three
         * distinct endpoints that share the last segment setAmberCard.
         */
        const val MINE_SET_PASS = "amber/v4/setAmberCard"   // 运营设置pass
        const val MINE_RETWEET = "/v1/amber/my/retweet"   // 转载pass
        /**
         * Ends in /bestAlbum/open, like MINE_HOME_BEST_ALBUM_LIST, but sits under /v1/userActivity
         * instead of /v1/amber/my, so it is a different endpoint.
         */
        const val MINE_DYNAMIC_BEST_ALBUM_LIST = "/v1/userActivity/bestAlbum/open"   // 获取他人的动态精选列表
        const val MINE_SET_ORDER = "/v1/special/setOrder?access_token=%s&access_userid=%s"         // 动态排序
        /**
         * Uses the same path as ADD_PERSONAL_DYNAMIC_PRIVATE_AND_PUBLIC, with the token and
         * user-id template attached. That constant needs no formatting; this one does.
         */
        const val MINE_DYNAMIC_ADD = "/v1/userActivity/add?access_token=%s&access_userid=%s"         // 动态添加
        /**
         * Has four slots in order: token, user id, idCard, nameCard, and no leading slash.
         * Arguments a, b, c, d produce
         * user/updateRealName?access_token=a&access_userid=b&idCard=c&nameCard=d. The text goes in
         * unescaped, so an & or a space inside a name changes the query unless it is escaped
         * first.
         */
        const val MINE_IDENTITY_USER = "user/updateRealName?access_token=%s&access_userid=%s&idCard=%s&nameCard=%s"
        const val MINE_APPLY_UPGRADE = "/v1/member/applyUpgradation?access_token=%s&access_userid=%s"
        /**
         * Shares the /v1/member prefix and the two-slot template with MINE_APPLY_UPGRADE. Fill
         * both with token then user id.
         */
        const val MINE_CONFIRM_UPGRADE = "/v1/member/confirmUpgradation?access_token=%s&access_userid=%s"
        const val MINE_DYNAMIC_APPEAL = "/v1/userActivity/appeal?access_token=%s&access_userid=%s"
        const val MINE_OPEN_FIRST_MEMBER = "/v1/member/openFirstMember?access_token=%s&access_userid=%s"
        const val MINE_SPECIAL_QUAN_LI = "/v1/user/getSpecialQuali"   // 获取 pass 权益状态
        const val MY_SPECIAL_LIST = "/v1/special/app/mySpecialList"  // 获取 所有 pass 列表
        /**
         * ARTIST_HOT_WORD_SEARCH_MUSIC further down uses the same token and user-id template under
         * /v1/albumComp.
         */
        const val ARTIST_HOT_WORD_LIST = "/v1/hotword/list?access_token=%s&access_userid=%s"     //热词

        const val SUBSCRIBE_ACCOUNT_QUERY_BALANCE = "/buy/viewing/getViewingCopyrightInfo"
        const val SUBSCRIBE_ACCOUNT_QUERY_DETAIL = "/buy/viewing/getViewingCopyrightDetail"
        const val SUBSCRIBE_ACCOUNT_WITHDRAW = "/buy/viewing/userCashOut"
        const val PASS_TEAM_QUERY_PASS_LIST_BY_TYPE = "/pass/blindBox/getTeamPassWalletList"  // 不同类型获取 pass 列表
        const val PASS_AND_TEAM_CARD_LIST_INFO = "/pass/blindBox/getTeamPassWalletInfo"  // pass 和团队盲盒数据
        /**
         * Holds the same string as YIBAO_GET_ORDER_PAY_STATUS near the end of the list.
         */
        const val QUERY_TEAM_PASS_PAY_ORDER_IS_OK = "/pass/blindBox/getOrderStatus"   // PASS 支付是否成功
        const val PAY_POSTAGE_FOR_TEAM_PASS_CARD = "/pass/blindBox/gotoPayExpressFee"   // PASS 邮费支付
        const val MINE_PRIZE_EXCHANGE_REAL_PRIZE = "/prize/receive/prize"  // 领取实物奖品


        // 获取积分余额
        const val GET_INTEGRAL_BALANCE = "/integral/getinfo"
        // 积分任务统计
        const val GET_INTEGRAL_TASK_STATISTICS = "/integral/taskscount"
        // 收益账单
        const val INCOME_BILL = "/v1/gcuo/incomeBill?access_token=%s&access_userid=%s"

        // 金币账单
        const val COIN_BILL = "/v1/gcuo/coinBill?access_token=%s&access_userid=%s&type=%s"

        // 收益统计
        const val INCOME_BILL_STATUS = "/v1/gcuo/incomeBillStats"

        // 金币账单统计
        const val COIN_BILL_STATUS = "/v1/gcuo/coinBillStats"

        //签到领取积分
        const val JF_SIGN_TODAY_URL = "/signin/checkin"

        //获取签到积分信息
        const val GET_SIGN_INTEGRAL_INFO = "/signin/getinfo"


        //根据PASS 获取NFC 的跳转路由
        const val GET_PASS_ARGUMENT_BY_NFC_CARD_CONTENT = "/passCard/getCardPath"

        const val PASS_BLOCK_CHAIN_INFO = "/passCard/transactionHash"

        const val PASS_CC_TEST = "/v1/special/cctest"

        //检查NFC卡片是否有效
        const val CHECK_NFC_CARD_IS_VALID = "/passCard/checkCardScheme"

        //获取pass merchant 详情
        const val PASS_FC_DETAIL_INFO = "/v1/special/sealInfo"

        const val PASS_LIST_CARD_DETAIL = "/v1/special/getPassListCardDetail"

        //获取 pass sku 信息
        const val GET_PASS_SKU_INFO = "/v3/special/pc/state/pc/specialAllSkuInfo"


        //众筹信息
        const val PASS_CROWDFUNDING_URL = "/v3/special/pc/findCrowdFundingByUserId"


        /**
         * A single root-level segment. It does not follow the /passCard prefix used by
         * CHECK_NFC_CARD_IS_VALID and the other card checks around it.
         */
        const val CHECK_PASS_CARD_FOR_CHENG_CHAO = "/check_scheme"


        // 获取卡包下的PASS 列表
        const val GET_BATCH_CARD_LIST_BY_SPECIAL_ID = "/passCard/getCardBySpecialId"

        const val ACCOUNT_ENABLE = "/userAccount/getAccountEnable"         //获取账户是否可用 boolean
        const val ACCOUNT_QUERY_BANK_CARD_LIST = "/userAccount/getAccountList"                //获取银行卡列表
        const val ACCOUNT_QUERY_BANK_CARD_PAYMENT_BY_ID = "/userAccount/getDetail"    //根据Id获取 银行卡 收款码详情
        const val ACCOUNT_ADD_BANK_CARD_PAYMENT = "/userAccount/create"                                           //添加 银行卡 收款方式
        const val ACCOUNT_UPDATE_BANK_CARD_PAYMENT = "/userAccount/update"  // 更新收款码
        const val ACCOUNT_MINE_CER_INFO_NEW = "/userAccount/getUserInfo"          // 获取我的 认证信息


        /**
         * Other account lookups sit under /person/account/gm (GET_CURRENT_USER_ACCOUNT_INFO) and
         * under /coin/user (GET_USER_ACCOUNT). Each one is its own endpoint.
         */
        const val ACCOUNT_GET_ACCOUNT_BALANCE = "/person/account/gm/getAccountBalance"       //获取账户余额

        // 个人中心
        const val ACCOUNT_PERSONAL_INFO_BIND_INFO = "/user/getAccountInfo"           //获取个人中心 实名认证信息

        /* <----------------------------------------------------------------------------------------
         * ****  My-wallet    个人中心  ****
         ----------------------------------------------------------------------------------------->   */
        const val ACCOUNT_MY_WALLET_FOR_RECOMMEND_INCOME = "/v1/special/app/getShareIncomeList"     // 获取个人中心 我的钱包 我的收益 推荐 列表
        const val ACCOUNT_MY_WALLET_FOR_RESALE_INCOME = "/v1/special/app/getDealIncomeList"         // 获取个人中心 我的钱包 我的收益 转卖 列表
        const val ACCOUNT_SPREAD_DEAL_INCOME_INFO = "/v1/special/app/getArtistDealIncomeList"        // 获取创作者（KOL）转卖收益 列表
        const val ACCOUNT_CREATOR_INCOME_LIST = "/v1/special/getSpecialIncome"             // 获取创作者收益列表

        /**
         * Sits under /v1/special like the income lists above. PASS_RECOMMEND_DATA_QUERY_INFO and
         * RECOMMEND_PASS_BUY_HISTORY use the same getRecommender naming.
         */
        const val ACCOUNT_GET_RECOMMEND_LIST = "/v1/special/getRecommenderSpecialIncome"             //获取推荐人列表


        /** -----------------------------------------------------------------------------------------
         **   PIA数字藏品
         ** -----------------------------------------------------------------------------------------*/

        const val ACCOUNT_SAFE_PWD_NEW = "/person/account/gm/setPay_pw"            //新安全密码设置
        const val BIND_BANK_CARD_URL = "/person/account/gm/bindBankCardInfo"         //绑定银行卡
        /**
         * Bank binding has its own code-sending path, separate from
         * SAFE_PWD_FORGOT_SEND_VERIFY_CODE, which is used for the payment password.
         */
        const val BIND_BANK_CARD_SEND_VERIFY_CODE = "/person/account/gm/bindBankCardSendMesg"   //绑定银行卡 发送验证码
        const val ACCOUNT_SAFE_PWD_CHANGE = "/person/account/gm/updatePay_pw"                   //修改旧密码成 新密码


        /* <----------------------------------------------------------------------------------------
         * ****  个人中心  ****
         ----------------------------------------------------------------------------------------->   */
        const val MINE_EDIT_LINK = "/userLink/list"
        /**
         * Add and remove (next line) both carry the token and user-id template, while
         * MINE_EDIT_LINK above is a plain path.
         */
        const val MINE_USER_LINK_ADD = "/userLink/create?access_token=%s&access_userid=%s"
        const val MINE_USER_LINK_REMOVE = "/userLink/remove?access_token=%s&access_userid=%s"
        const val MINE_ORDER_FOR_CUSTOM_URL = "/order/orderList"


        /* <----------------------------------------------------------------------------------------
         * ****  动态  ****
         ----------------------------------------------------------------------------------------->   */
        const val FOCUS_ON_USERS_DYNAMIC_LIST = "/v1/userActivity/list/follow"            //获取用户动态列表
        const val MUSICIAN_UN_READ_NUM = "/v1/user/follow/unreadNum"            //音乐人红点状态


        /* <----------------------------------------------------------------------------------------
         * ****  通用公示信息  ****
         ----------------------------------------------------------------------------------------->   */
        const val GET_CANCEL_REMIND_URL = "buy/logic/auction/cancelRemind"  // 取消提醒
        /**
         * Booking this reminder and cancelling it (GET_CANCEL_REMIND_URL above) share
         * buy/logic/auction with no leading slash. The snap reminders, AUCTION_APPOINTMENT_OPERATE
         * and AUCTION_CANCEL_APPOINTMENT_OPERATE, are different paths.
         */
        const val GET_PRE_ORDER_URL = "buy/logic/auction/appointmentRemind"    //竞拍预约提醒
        const val IM_WORKBENCH_GET_FC_INFO = "/pass/seal/sealDetailByUser"  // 获取 用户详情 FC
        const val IM_WORKBENCH_GET_GROUP_LIST = "/im/fansGroupMsg"                  // 获取用户的群组列表
        const val IM_WORKBENCH_GET_COTERIE_INFO = "/group/getUserGroup"  // 获取用户群组信息


        /* <----------------------------------------------------------------------------------------
         * ****  消息列表  ****
         ----------------------------------------------------------------------------------------->   */
        const val BBS_QUERY_RESALE_TYPE_MSG_ORDER_DETAIL = "/v1/deal/order/detail/all"      //获取转卖类型详情
        const val IM_GET_FANS_COUNT_BY_ID = "/special/im/fans"             //获取用户的粉丝数
        /**
         * A separate endpoint from IM_GET_ALL_SUBSCRIBE_USERS_IDS (/im/sub/list) and from
         * IM_GET_GROUP_SUBSCRIBE_USER_LIST_BY_ID (im/sub/members).
         */
        const val IM_GET_SUBSCRIBE_USER_LIST_BY_ID = "/special/im/userList"             //获取订阅用户列表
        const val IM_GET_SUBSCRIBE_GROUP_LIST = "/special/im/getSpecialInfo"             //获取用户的群信息
        /**
         * Muting and unmuting for groups live under /group. BBS_PROHIBIT_USER_OPERATE and
         * BBS_CANCEL_PROHIBIT_USER_OPERATE use the same userMuted and userRemoveMuted segments
         * under /chatRoom instead.
         */
        const val BBS_CANCEL_USER_TALK_BY_ID = "/group/userMuted"             //禁止用户发言
        const val BBS_OPEN_USER_TALK_BY_ID = "/group/userRemoveMuted"             //解除用户禁言
        const val BBS_QUERY_USER_TALK_STATUS_BY_ID = "/group/getUserMutedStatus"             //获取用户禁言状态
        const val BBS_READ_ALL_MSG_IN_CHAT_PAGE = "/group/setReadMsg"             //进入聊天页面后全部设为已读
        const val BBS_QUERY_ROOM_INFO = "/chatRoom/getRoomStatus"             //查询是否操作状态
        /**
         * Room status is read through getRoomStatus in BBS_QUERY_ROOM_INFO and written through
         * this setRoomStatus path, both under /chatRoom.
         */
        const val BBS_SET_ROOM_STATUS = "/chatRoom/setRoomStatus"             //功能操作
        const val BBS_QUERY_USER_ROOM_INFO = "/chatRoom/userMessageStatus"             //用户信息操作
        const val BBS_DELETE_MSG_BY_ID = "/chatRoom/remove"             //消息删除
        const val BBS_TOP_OR_CANCEL_TOP_OPERATE = "/chatRoom/updateTop"             //置顶/取消置顶
        const val BBS_CANCEL_PROHIBIT_USER_OPERATE = "/chatRoom/userRemoveMuted"             //取消屏蔽用户
        const val BBS_PROHIBIT_USER_OPERATE = "/chatRoom/userMuted"             //屏蔽用户操作
        const val BBS_QUERY_TOP_CHAT_HISTORY_LIST = "/chatRoom/msgTopList"             // 获取指定粉丝用户 关注聊天的  置顶消息列表
        /**
         * Pinned messages come from msgTopList above. This is the ordinary history list under the
         * same /chatRoom prefix.
         */
        const val BBS_QUERY_CHAT_HISTORY_LIST = "/chatRoom/msgList"             // 获取指定粉丝用户 关注聊天的  消息列表
        /**
         * SEND_MSG_TO_MORE further down ends in the same im/batchSendMsg but starts with /api, so
         * the two reach different URLs.
         */
        const val IM_SEND_MORE_USER_NEW = "/im/batchSendMsg"                   // 批量发送消息
        const val TAB_DYNAMIC_MUSIC_CIRCLE_UNREAD_POINT = "/im/fanGroupCount"                         // 音乐圈列表  查询音乐圈是否有新的贴子数
        const val TAB_DYNAMIC_HEAD_CARD_LIST = "/v1/uv/lastViewUser"             //头部小卡列表查询
        const val TAB_DYNAMIC_HEAD_CARD_ADD = "/v1/user/app/addVisitManually"             //头部小卡  加小卡
        const val TAB_DYNAMIC_MUSIC_CIRCLE_READ_ALL = "/im/setGroupMsgRead"                          //音乐圈消息全部设为已读
        const val QUERY_MUSICIAN_TAB_CIRCLE_UN_READ_STATUS = "/v1/userActivity/hasUnRedaAct"
        /**
         * Holds the same string as IM_GET_TOTAL_CHAT_UN_READ_COUNT.
         * IM_TAB_CHAT_GET_TOTAL_UNREAD_COUNT uses the different countChatMsgUnRead segment.
         */
        const val MINE_MUSIC_UN_READ = "/im/countMsgUnRead"             // 音乐人小程序 底部 Tab 用户消息信息
        const val IM_GET_ALL_PRIVATE_CHAT_CONVERSATION_LIST = "/im/chatList"           // 获取用户粉丝的私聊列表
        const val IM_READ_MSG_FOR_IN_CHAT = "/im/setImMsgRead"                                          // 进入聊天阅读
        const val IM_DELETE_FANS_GROUP_BY_ID = "/group/setGroupUserDisplay"                                // 删除用户群组数据
        const val IM_DELETE_MSG_BY_ID = "/im/removeImMsg"            // 删除用户信息
        const val IM_REMOVE_USER_FROM_STAR = "/special/im/removeCollect"                  // 取消用户星标好友
        const val IM_ADD_USER_TO_STAR = "/special/im/addCollect"                  // 设置用户星标好友
        const val IM_TAB_CHAT_GET_TOTAL_UNREAD_COUNT = "/im/countChatMsgUnRead"                                  // 获取音乐人消息列表 总未读消息条数
        const val IM_GET_ALL_SUBSCRIBE_USERS_IDS = "/im/sub/list"            // 获取订阅用户列表
        const val IM_WORKBENCH_CHAT_CONVERSATION_LIST = "/im/fansChatList"                                   //获取粉丝聊天列表
        /**
         * Update is one of five /msgConfig paths; create, remove, getList and getFollowList follow
         * below.
         */
        const val IM_EDIT_TEXT_AUTO_REPLY = "/msgConfig/update"                                     // 聊天自动回复    编辑信息
        const val IM_SEND_MSG_NOTIFY_TO_SERVER = "/im/sendImMsg"                 // 发送消息通知服务端
        const val IM_SET_AUTO_REPLY_CONTENT = "/v1/special/setMsgSub"                 // 聊天自动回复   设置消息
        /**
         * Getting and setting the default reply use the msg and setMsgSub segments under
         * /v1/special, not the /msgConfig paths.
         */
        const val IM_GET_AUTO_REPLY_CONTENT = "/v1/special/msg"                 // 聊天自动回复   获取默认 自动回复
        const val INTERNATIONAL_MUSICIAN_CHAT_LIST = "/im/buyerChatList"           // 国际音乐人查询聊天列表
        const val IM_GET_CUSTOMER_SERVICE_INFO = "/im/getDefaultAccount"       // 获取我的客服配置信息
        const val IM_AUTO_REPLY_FOCUS_ON_SETTING_LIST = "/msgConfig/getFollowList"                   //  聊天自动回复    关注设置列表
        const val IM_DELETE_AUTO_REPLY_BY_ID = "/msgConfig/remove"                                     //  聊天配置    根据ID删除 回复消息
        const val IM_CREATE_AUTO_REPLY_MSG = "/msgConfig/create"                                     //  聊天配置    添加新的回复消息
        const val IM_CONTACT_LIST = "/im/user/list"               //获取用户的联系人列表
        const val IM_GET_PASS_OPTIONS_LIST = "/im/getSpecialList"               // 获取用户的专辑编辑列表
        const val IM_GET_MUSIC_CIRCLE_INFO_BY_USER_ID = "/v1/bbs/getGroup"               // 获取用户音乐圈信息

        const val IM_GET_AUTO_REPLY_LIST = "/msgConfig/getList"               //  聊天-自动回复   获取所有回复内容列表


        /**
         * Has no leading slash, unlike the other /im/sub paths such as /im/sub/list and
         * /im/sub/status.
         */
        const val IM_GET_GROUP_SUBSCRIBE_USER_LIST_BY_ID = "im/sub/members"               // 获取粉丝群内的成员列表
        const val IM_GET_HIDE_PASS_LIST = "/im/hiddenSpecial"               // 获取已经禁用的专辑


        const val IM_GET_SUBSCRIBE_FOR_PEOPLES = "/im/sub/status"               // 当前用户是否是 指定专辑的订阅者
        /**
         * Checks friendship through /chatFriend. IM_QUERY_IS_FRIEND below goes through
         * /im/getUserFriendsStatus, which is a different endpoint.
         */
        const val IM_CHECK_IS_FRIEND = "/chatFriend/checkSend"               // 检查用户是否已经成为好友 true false


        const val IM_WORKBENCH_GET_ALL_PASS = "/im/fansSpecialDropDown"               // 获取所有 pass 下拉列表
        const val IM_GET_SUB_ALL_PRIVATE_CHAT_CONVERSATION_LIST = "/chatFriend/chat/list"               // 获取所有 sub的聊天列表
        const val IM_QUERY_IS_FRIEND = "/im/getUserFriendsStatus"               // 用户是否为 好友关系
        const val IM_GET_THE_WHOLE_CHAT_LIST = "/im/msgHome"                  // 聊天类型 联合聊天列表
        /**
         * Holds the same string as MINE_MUSIC_UN_READ above.
         */
        const val IM_GET_TOTAL_CHAT_UN_READ_COUNT = "/im/countMsgUnRead"                  // 获取未读条数


        /* <----------------------------------------------------------------------------------------
         * ****  AI流程  ****
         ----------------------------------------------------------------------------------------->   */
        const val AI_REQUEST_CREATE_AI_IMG = "/v1/ai/img2img"
        const val AI_REQUEST_CANCEL_CREATE_AI_IMG = "/v1/ai/cancelImg2img"

        /**
         * Begins with /st/api, a prefix that no other endpoint in this list uses.
         */
        const val ALI_CLOUD_SERVICE_CONVERT = "/st/api/copyright/submitJob"         //阿里云存证CV上链结果
        const val CREATOR_GET_ARTIST_DEFAULT_INFO = "/artist/getArtistById"                //获取 艺人信息
        /**
         * Identical to MINE_GET_RECOMMEND_LIST just below, except that it has no leading slash.
         */
        const val GET_AMBER_CHANNEL_LIST = "v1/special/recommendList"

        //pass  排序 查询
        const val MINE_GET_RECOMMEND_LIST = "/v1/special/recommendList"
        /**
         * The three templated state changes (publish, applySell, repeat_openSell) take token then
         * user id. The openSell and cancel_applySell paths below carry no template.
         */
        const val CREATOR_PASS_PUBLISH = "/v1/special/state/publish?access_token=%s&access_userid=%s"      // 状态  基础信息确认接口
        const val CREATOR_PASS_APPLY = "/v1/special/state/applySell?access_token=%s&access_userid=%s"          // 状态  申请陈列
        const val CREATOR_PASS_RE_OPEN = "/v1/special/state/repeat_openSell?access_token=%s&access_userid=%s"      // 状态  重新开售
        const val CREATOR_PASS_OPEN = "/v1/special/state/openSell"      // 状态  合约开售
        const val CREATOR_PASS_CANCEL_AND_APPLY = "/v1/special/state/cancel_applySell"                                //批量  状态  取消自主申请
        const val CREATOR_PASS_CHANGE_RECOMMEND_INCOME = "/v1/special/state/changeRecommenderIncome"                //调整 Pass 推荐人收入比例
        /**
         * MINE_PASS_SET_ORDER further down is this same path with the token and user-id template
         * attached.
         */
        const val HOME_TAB_PASS_DRAG_TO_SORT = "/v1/special/updateSubPassSort"   // 调整 专辑的展示顺序      update
        const val MINE_SET_PASS_DISPLAY_MANAGER_STATUS = "/user/setHideReceived"      // 接收 pass 卡 设置接收

        const val NUM_CARD_GET_MY_CARD = "/digitalCard/getUserCardList"                     //获取我的藏品列表接口
        const val NUM_CARD_DETAIL_BY_ID = "/digitalCard/getUserCardDetails"                //  获取数字藏品的详情接口
        const val NUM_CARD_LIST_BY_ACTIVE = "/activity/getUserActivityList"                  //  获取用户活动列表
        const val PASS_DETAIL_MORE = "/v1/special/detail/more"
        const val PASS_DETAIL_STATISTICS_INFO = "/v3/special/pc/state/pc/sellDetail"         //Pass 详情统计（数量、档案号、版次）
        /**
         * Holds the same string as WEB_USER_SPECIAL_LIST further down.
         */
        const val GET_PASS_LIST_FOR_TYPE =  "/v1/special/web/userSpecialList"
        const val PASS_GET_TRANSFER_URL = "/buy/viewing/getPassTransferInfo"  // 获取  pass 转赠链接
        const val MINE_HOME_PAGE_DETAIL = "/v1/member/homepage/detail"

        const val MINE_DELETE_PROJECT = "/v1/special/del"         //  删除项目

        //创作者-编辑PASS 信息
        const val PASS_SET_PASS =  "/amber/saveAmberPrice"
        const val CREATOR_AMBER_CARD_CANCEL = "/buy/viewing/userOperateStopSale"       //取消 amber card 出售
        const val CREATOR_ARTIST_INFO_PERSONAL_TAGS = "/artistTag/list"                   //获取个人 音乐标签信息
        const val GET_FOCUS_ON_PERSON_LIST = "/user/userrelation/list"               //获取我关注的人
        /**
         * Has no leading slash, unlike most /v1/special paths nearby.
         */
        const val GET_MINE_SPECIAL_CHANNEL = "v1/special/getMySpecial"


        const val CREATOR_ADD_AMBER_LIST = "/userAmber/listAmbers"                // 普通专辑 amber list
        const val CREATOR_ADD_AMBER = "/userAmber/saveUserAmber"                // 普通保存专辑音频信息
        const val CREATOR_ADD_SPECIAL = "/amber/saveUserSpecial"                   //  添加专辑
        const val CREATOR_UPDATE_SPECIAL = "/amber/updateUserSpecial"       //编辑专辑信息
        const val CREATOR_COMMIT_AUDIT_SPECIAL = "/amber/commitAuditing"    //审核 专辑
        /**
         * The draft update, delete and detail paths share /userAmber with CREATOR_ADD_AMBER and
         * CREATOR_ADD_AMBER_LIST. The special add and update paths live under /amber.
         */
        const val CREATOR_DRAFT_AMBER_UPDATE = "/userAmber/updateUserAmber"  // 普通专辑json 草稿修改
        const val CREATOR_DRAFT_AMBER_DELETE = "/userAmber/delUserAmber"       // 普通专辑 json 草稿删除
        const val CREATOR_DRAFT_AMBER_DETAIL = "/userAmber/getUserAmberById"    // 根据id获取 草稿的信息

        /**
         * Holds the same string as GET_HOME_TAB_PASS_LIST further down.
         */
        const val CREATOR_PASS_LIST = "/v1/special/getPassList"                                       //获取pass列表
        /**
         * Filled with token then user id. The sale fields have no slot in this template.
         */
        const val CREATOR_UPDATE_SPECIAL_SALE_INFO = "/v1/special/updateSpecialSalesInfo?access_token=%s&access_userid=%s"   // 更新购买的单曲价格信息
        const val CREATOR_SPECIAL_DETAIL = "/amber/getUserSepcialById"           // 获取专辑详情
        /**
         * Has no leading slash and sits under buy/logic/snap, as does ARTIST_SNAP_BUY, which does
         * start with a slash.
         */
        const val GET_AMBER_SNAP_DETAIL = "buy/logic/snap/getSnapAmberDetail"
        const val CREATOR_TRANSMIT_PERSONAL_DYNAMIC = "/v1/userActivity/retweet"
        const val CREATOR_DYNAMIC_REPORT_OPERATE = "/v1/userActivity/report"   //  创作者 动态 进行举报

        const val CREATOR_GET_ALL_PASS_LIST_BY_ID = "/v1/special/userSpecialList/all/open"  // 获取创作者所有公开专辑列表

        // 专辑 详情 --历史发售
        const val MINE_HISTORY_SALE_RECORD = "/v3/special/pc/getAmberLoopNumberList"
        const val GET_AMBER_PRICE = "/amber/getAmberPrice"

        // 作品 媒体库
        const val CREATOR_COPYRIGHT_DICT = "/v1/media/getDefaultDict"        //获取作品的属性
        const val CREATOR_CREATE_NEW_CHANNEL = "/v1/special/addCVSpecial"         // 创建新的专辑版权通道

        // 专辑 媒体库
        const val CREATOR_CHANGE_VIDEO_INFO = "/v1/amber/my/updAmberVideo?access_token=%s&access_userid=%s"
        const val CREATOR_AMBER_DETAIL_INFO = "/v1/amber/my/amberDetail"  // 单曲详情
        const val CREATOR_LINK_LOOK_RELATION = "/v1/special/homepage/view"   //进入面板 建立联系


        // 专辑管理
        const val BBS_GET_GROUP_MANAGER_SETTING_INFO = "/group/groupMain"                                 //获取指定group的信息



        /* <----------------------------------------------------------------------------------------
         * ****  discover  ****
         ----------------------------------------------------------------------------------------->   */
        const val CREATOR_PASS_LIST_WITH_CREATOR = "/v1/special/getPassListWithCreator"          // 获取创作者+Special信息
        const val GET_CHANGE_TO_PUBLIC = "/v1/amber/my/changeToPublic"   // 修改私有动态为公开
        const val GET_MY_PASS_SHARE_ADD = "/v1/explore/share/add?access_token=%s&access_userid=%s"
        const val HOT_SEARCH_ALBUM_OR_SINGLE_PASS_BY_KEYWORD = "/pass/blindBox/searchPassList"   // pass 搜索
        const val HOT_SEARCH_RANDOM_BOX_BY_KEYWORD = "/pass/blindBox/searchBlindBox"  //pass 盲盒搜索
        const val AMBER_SEARCH_RECOMMEND_SIGNATURE = "/amber/getKeyword"  //搜索推荐关键词
        const val AMBER_SEARCH_URL = "/amber/search"  // amber 搜索

        // 广场
        const val DISCOVER_QUERY_PC_STATUS_BY_IMG = "/v1/special/getSpecialLoopStatus"  // 广场 专辑详情查询 通告 pc 状态 检查通告信息
        const val DISCOVER_ADD_DANMU_TO_PASS_BY_SPECIALID = "/v1/specialRec/add"         //专辑版添加弹幕
        /**
         * This is not DISCOVER_QUERY_RECOMMEND_PASS_LIST further down, which lives under
         * /v1/sln/explore.
         */
        const val DISCOVER_QUERY_RECOMMEND_PASS_LIST_FOR_SHARE = "/v1/explore/recommend/list"           //分享 推荐列表
        const val DISCOVER_NEW_PASS_LIST_NO_SETTING = "/v1/explore/resetPos"   //重置位置
        const val DISCOVER_ITEM_PASS_OPERATE = "/v1/explore/choic/add"        // 单曲 添加
        const val DISCOVER_ITEM_PASS_CANCEL_CALL = "/v1/explore/choic/remove/call"        // 单曲 取消
        /**
         * Reading these entries uses /v1/specialRec/list/mp, while adding them goes to
         * /v1/specialRec/add above.
         */
        const val DISCOVER_QUERY_DANMU_BY_SPECIALID = "/v1/specialRec/list/mp"             //获取弹幕
        const val SALE_FOR_MARKET_RECOMMEND_PASS = "/v1/special/getRecommenderInMarket"             //获取推荐中的PASS


        // 广场 库
        const val DISCOVER_GET_ALL_RED_PACKET_COUNT = "/v1/redpacket/getUserRedPacketCount"             //查询用户红包数
        const val DISCOVER_GET_RED_PACKET_OPERATE = "/v1/redpacket/app/obtain"             //获取红包
        /**
         * Obtaining and opening a red packet are two separate calls under /v1/redpacket/app.
         */
        const val DISCOVER_OPEN_RED_PACKET_OPERATE = "/v1/redpacket/app/open"           //打开红包



        /* <----------------------------------------------------------------------------------------
        * ****  竞拍明细  ****
        ----------------------------------------------------------------------------------------->   */
        const val GET_AMBER_INFO = "buy/logic/material/getAmberInfo"
        /**
         * Like GET_AMBER_INFO above, this is written without a leading slash under
         * buy/logic/material.
         */
        const val GET_DO_MATERIAL = "buy/logic/material/doMaterial"
        const val GET_HISTORY_AUCTION_LIST = "/abc/salemart/history"   // 历史竞拍
        const val GET_NEW_AUCTION_INFO = "/abc/salemart/getinfo"   // 竞拍详情信息
        const val GET_NEW_AUCTION_LIST = "/abc/salemart/getamberlist"   // 获取竞拍列表


        /* <----------------------------------------------------------------------------------------
        * ****  竞拍 m f 相关  ****
        ----------------------------------------------------------------------------------------->   */
        const val GET_DEPOSIT_TRADE_DETAIL = "/unionpay/v2/orderPay/pageQueryPayOrder"
        const val CREATOR_SUBSCRIBE_CREATE_ALIPAY_ORDER = "/union/pay/createSubscribeOrder"
        const val CREATOR_SUBSCRIBE_CREATE_ORDER = "/member/userSubscribe"
        const val QUERY_ORDER_PAY_STATUS = "/union/pay/getSubscribeOrderInfo"       // 查询订单是否成功
        /**
         * Holds the same string as MINE_DYNAMIC_DELETE near the top.
         */
        const val CREATOR_DYNAMIC_DELETE_BY_ID = "/v1/userActivity/del"      //根据Id 删除动态

        /* <----------------------------------------------------------------------------------------
        * ****  盲盒  ****
        ----------------------------------------------------------------------------------------->   */
        const val RANDOM_BOX_GET_NEWCOMER_GIFTS = "/busc/newcommer"           //获取新用户的盲盒 实体卡
        const val RANDOM_BOX_LISTENER_TO_GET_JI_FEN_CARD = "/busc/song/addPointCard"             //听歌获得积分卡
        const val RANDOM_BOX_GET_NEW_LISTENER_RED_PACKET = "/blindBox/redPacket/gainRedPacket"   //听歌抽取红包接口
        /**
         * Sits under /busc with the newcomer gift, point card and vote paths.
         * RANDOM_BOX_GET_NEW_LISTENER_RED_PACKET uses /blindBox/redPacket instead.
         */
        const val QUERY_RANDOM_BOX_USER_PROPS = "/busc/info"   // 用户盲盒道具接口


        /* <----------------------------------------------------------------------------------------
        * ****  pass主页面  ****
        ----------------------------------------------------------------------------------------->   */
        const val PASS_SET_AMBER_CARD = "/v1/special/v5/setAmberCard?access_token=%s&access_userid=%s"  // 设置V5 版本
        /**
         * Filled with token then user id. It is the only /userCard path in this list that carries
         * a template.
         */
        const val PASS_CARD_CHECK_INFO = "/userCard/getCardCheckInfo?access_token=%s&access_userid=%s"                                  //获取卡片验证信息
        const val PASS_BATCH_COVER = "/v1/special/app/getBatchCoverList"
        const val USE_MINE_COPYRIGHT_CODE = "/digitalCard/codeVerification"             // 核销 数字授权 码
        const val GET_PASS_CARD_AND_CHANGE_ADDRESS = "/prize/receive/address"             // 数字授权 收货地址获取

        /* <----------------------------------------------------------------------------------------
        * ****  服务接口  ****
        ----------------------------------------------------------------------------------------->   */
        const val GET_DEPOSIT_ACCOUNT_BALANCE = "/buy/logic/eager/getUsableDeposit"
        const val REFUND_DEPOSIT_OPERATE = "/union/pay/depositRefund"
        const val EDIT_GATHER_WAY_LOGIC = "/deposit/detail/insertReciveBankInfo"          //收款方式 编辑 保存按钮调用
        /**
         * Paired with EDIT_GATHER_WAY_LOGIC under /deposit/detail: insertReciveBankInfo writes and
         * getReciveBankList reads.
         */
        const val GET_CURRENT_ACCOUNT_GATHER_WAY_LOGIC="/deposit/detail/getReciveBankList"


        /* <----------------------------------------------------------------------------------------
        * ****  PIA  ****
        ----------------------------------------------------------------------------------------->   */
        const val GET_AGREE_PURCHASE_URL = "buy/logic/eager/agreeSale"   //同意购买
        /**
         * Agree, refuse and purchase-record paths use buy/logic/eager with no leading slash.
         * GET_USER_DEPOSIT through GET_AGREE_BUY_URL further down start with /buy.
         */
        const val GET_REFUSE_PURCHASE_URL = "buy/logic/eager/refuseSale"   //拒绝购买
        const val GET_PURCHASE_RECORD_URL = "buy/logic/eager/getPageList"   // 购买记录
        const val PASS_RECOMMEND_DATA_QUERY_INFO = "/v1/special/getRecommenderAccountInfo"  // 推荐列表数据查询
        const val RECOMMEND_PASS_BUY_HISTORY = "/v1/special/getRecommenderBuyRecord"  // 推荐列表已出售列表
        const val PASS_DETAIL_USERS_LIST = "/userCard/getUsersBySpecialId"  //pass 详情-用户列表


        /* <----------------------------------------------------------------------------------------
        * ****  品牌页  ****
        ----------------------------------------------------------------------------------------->   */
        const val GET_HOME_BOTTOM_URL = "/abc/home/saleactlist"   // 获取首页bottom 的信息
        const val GET_HOME_HEADER_URL = "/abc/home/topinfo"   // 获取首页头部信息
        const val GET_HOME_MORE_URL = "/abc/mysterybox/list"   // 获取首页 更多 信息
        const val GET_SERVICE_URL = "/abc/kfxx"   //  获取客服信息
        /**
         * Holds the same string as GET_ARTIST_AMBER_LIST_URL further down.
         */
        const val GET_ITEM_ALBUM_LIST_URL = "/abc/special/amberlist"   // 获取专辑下的amber 列表
        const val GET_BRAND_INFO_URL = "/abc/brandhall"   // 获取品牌信息


        /* <----------------------------------------------------------------------------------------
        * ****  拆盲盒页面  ****
        ----------------------------------------------------------------------------------------->   */
        const val BBS_GROUP_CHAT_SEND_MSG = "/v1/bbs/add"  // 发光圈贴子时需要调用
        /**
         * Comment lists for posts come from /abc/bbs, while posting itself goes to /v1/bbs/add
         * above.
         */
        const val BBS_GROUP_CHAT_COMMENT_LIST = "/abc/bbs/commentlist"   // 获取高光贴子评论列表


        /* <----------------------------------------------------------------------------------------
        * ****  公共接口  ****
        ----------------------------------------------------------------------------------------->   */
        const val COMMON_ENCRYPTION_PARAMS_URL = "/config/tool/encrypt"       //                  获取加密字符串
        const val BBS_GROUP_CHAT_LOVE_MSG = "/v1/bbs//toggleLike"  // 添加点赞 或取消点赞
        const val BBS_GROUP_MANAGER_ALLOWED_COMMENT = "/group/muted"  // 指定群聊中 允许禁言功能
        const val BBS_GROUP_MANAGER_MSG_NOTIFICATION_SETTING = "/group/setGroupUserStatus"  // 群组管理
        const val BBS_GET_DYNAMIC_DETAIL_BY_ID = "/v1/bbs/detail"                        // 获取详细 状态 点赞 评论
        const val BBS_DELETE_DYNAMIC_BY_ID = "/v1/bbs/del"                         //  根据Id 删除动态/作品
        const val BBS_SEND_MSG_URL = "/chatRoom/sendMsg"           // 发送聊天室消息


        /* <----------------------------------------------------------------------------------------
        * ****  红包账戶  ****
        ----------------------------------------------------------------------------------------->   */

        const val RED_PACKET_ACCOUNT_TEAM_INCOME_DETAIL_LIST = "/blindBox/redPacket/battleAccountDetail"  //红包账户 列表查询
        const val RED_PACKET_ACCOUNT_LISTENER_INCOME_DETAIL_LIST = "/blindBox/redPacket/redList"  // 红包明细 列表查询


        /* <----------------------------------------------------------------------------------------
        * ****  伙伴指挥所  ****
        ----------------------------------------------------------------------------------------->   */
        const val USER_RED_PACKET_HOME_INFO = "/v3/special/pc/state/homeInfo"             // 伙伴指挥所首页数据查询
        const val USER_RED_PACKET_ORDER_LIST = "/v1/redpacket/userRedPacketOrderList"             // 红包购买 列表查询


        /* <----------------------------------------------------------------------------------------
        * ****  上传  ****
        ----------------------------------------------------------------------------------------->   */
        const val PUBLISH_BATCH_CARD_SEAL_BUSINESS = "/v2/deal/operate/addPositDealSale"  // 批量卡片 spu 挂售
        /**
         * Listing, querying, cancelling and repricing batch-card sales all use /v2/deal/operate.
         * GET_SELL_CREATE_ORDER further down uses v1/deal/operate with no leading slash.
         */
        const val QUERY_BATCH_CARD_SELL_INFO = "/v2/deal/operate/getMinSalePriceInfo"  //查询批量卡片 挂售信息
        const val CANCEL_BATCH_CARD_SEAL_BUSINESS = "/v2/deal/operate/cancelSaleCard"  //取消 批量卡片 挂售信息
        const val CHANGE_BATCH_CARD_SELL_PRICE = "/v2/deal/operate/changeSalePrice"               // 修改卡片挂售价格

        const val GET_SELL_PRICE_BY_CARD_COVER_IMG = "/v2/deal/operate/getDealSaleInfoByProfileImg"  //根据卡片封面查询挂售信息

        //Pass bbs
        const val CREATOR_SAVE_MULTIPLE_IMG_INFO = "/v1/cv/addCVImgs?access_token=%s&access_userid=%s"
        /**
         * Carries no template, while the image save above and the upload save below both take
         * token and user id.
         */
        const val CREATOR_SAVE_AUDIO_INFO = "/v1/cv/addCVAudio"
        const val CREATOR_SAVE_UPLOAD_INFO = "/v1/cv/addSelfUpload?access_token=%s&access_userid=%s"                //动态里面的 上传接口


        /* <----------------------------------------------------------------------------------------
      * ****  创作者-上传  ****
      ----------------------------------------------------------------------------------------->   */
        const val CREATOR_GET_ACTION_LIST_BY_ID = "/v1/userActivity/list/other"                //获取其他人的动态
        const val CREATOR_GET_ACTION_TOP_LIST_BY_ID = "/v1/userActivity/topList/other"                //获取其他人置顶的动态
        const val CREATOR_QUERY_DYNAMIC_DETAIL = "/v1/userActivity/detail/other"               //获取他人的动态详情
        const val CREATOR_DYNAMIC_ADD_OR_REMOVE_LOVE = "/v1/userActivity/toggleLike"
        /**
         * The comment list sits under /abc/activity, not under /v1/userActivity like the other
         * dynamic calls here.
         */
        const val CREATOR_DYNAMIC_DETAIL_COMMENT_LIST = "/abc/activity/commentlist"
        const val CREATOR_TOGGLE_TO_BEST_ALBUM = "/v1/amber/my/toggleToBestAlbum?access_token=%s&access_userid=%s"     // 切换 Pass 精选
        const val CREATOR_ROOM_LOGIN = "/hd_cmd"
        const val CREATOR_UPLOAD_MULTIPLE_IMG = "创作者-上传-上传多图片"



        const val DISCOVER_QUERY_RECOMMEND_PASS_LIST = "/v1/sln/explore/list"
        /**
         * Shares /v1/sln/explore with DISCOVER_QUERY_RECOMMEND_PASS_LIST.
         * DISCOVER_NEW_PASS_LIST_NO_SETTING resets position under /v1/explore instead.
         */
        const val DISCOVER_SEND_CURRENT_PAGE_SORT_NO = "/v1/sln/explore/resetNo"

        /**
         * Has no leading slash. QUERY_TEAM_PASS_PAY_ORDER_IS_OK and QUERY_ORDER_PAY_STATUS are
         * other order-status endpoints under different prefixes.
         */
        const val SUBSCRIBE_ORDER_STATUS = "buy/viewing/getOrderStatus"


        /**
         * Holds the same string as GET_DEPOSIT_ACCOUNT_BALANCE in the service section.
         */
        const val GET_USER_DEPOSIT = "/buy/logic/eager/getUsableDeposit"
        const val GET_LEADS_LIST_URL = "/buy/logic/eager/getLeadsList"
        const val GET_AMBER_BY_USERID_URL = "/buy/logic/eager/getAmberByUserID"
        const val GET_DO_ORDER_URL = "/buy/logic/eager/doOrder"
        const val GET_ORDER_PAY_URL = "/buy/logic/eager/getOrderNumber"
        const val GET_CANCEL_ORDER_URL = "/buy/logic/eager/cancelOrder"
        const val GET_AGREE_BUY_URL = "/buy/logic/eager/agreeBuy"
        /**
         * The entrust add and cancel paths begin with /api/abc, while GET_MY_ENTRUST_LIST uses
         * /abc without the /api prefix.
         */
        const val GET_ENTRUST_ADD_URL = "/api/abc/specialamber/entrustadd"
        const val GET_ENTRUST_REMOVE_URL = "/api/abc/specialamber/entrustcancel"
        const val GET_ARTIST_ADD_FOLLOW_URL = "/user/userrelation/add"
        /**
         * Follow and unfollow here use /user/userrelation. ARTIST_ADD_FOLLOW and
         * ARTIST_REMOVE_FOLLOW below are a separate pair under /v1/user/follow.
         */
        const val GET_ARTIST_REMOVE_FOLLOW_URL = "/user/userrelation/remove"
        const val GET_ARTIST_FOLLOW_URL = "/artist/searchFollowArtistList"
        /**
         * Has no leading slash, unlike GET_ARTIST_FOLLOW_URL just above.
         */
        const val GET_ARTIST_INFO_URL = "artist/searchArtistList"

        const val GET_SAVE_PLAY_RECORD = "/v1/special/savePlayRecord"


        const val ARTIST_ADD_FOLLOW = "/v1/user/follow/add"
        const val ARTIST_REMOVE_FOLLOW = "/v1/user/follow/remove"

        const val GET_AMBER_AMBER_LIST = "amber/recommendAmberSortList"

        const val GET_ALBUM_PASS_AWARD_INFO = "/v1/special/awardInfo"
        /**
         * All three direct paths here lack a leading slash.
         */
        const val GET_CANCEL_DIRECT = "direct/cancelDirect"
        const val GET_SET_DIRECT = "direct/setDirect"
        const val GET_MY_DIRECT_RECORD = "direct/getMyDirectRecord"


        // 管理专辑
        const val CREATOR_UPDATE_CHANNEL_INFO = "/v1/special/editCVSpecial"


        //我的专辑
        const val MY_PASS_ALBUM_LIST = "/v1/albumComp/list/pass"
        const val CREATOR_AMBER_B_B_TEST = "/v1/special/bbtest"

        /**
         * USER_SPECIAL_LIST near the end is this path without the template, so it needs no
         * formatting.
         */
        const val GET_ALL_PUBLISH_PASS_LIST = "/v1/special/app/userSpecialList?access_token=%s&access_userid=%s"

        //amber 分类列表
        const val GET_AMBER_FILTER_TAB = "/amber/amberCategoryList"

        //获取 amber 列表
        const val GET_TAB_AMBER_LIST = "/amber/amberList"

        const val SERVER_CONFIGURATION_VISIBLE_COPYRIGHT_MARKET = "/app/config/get"


        // 首页 专辑列表 bbs-添加贴子 -专辑
        const val GET_CHANNEL_LIST = "v1/special/userSpecialList"
        /**
         * Filled with token then user id, and has no leading slash. GET_CHANNEL_APPEND below uses
         * the same layout under v1/specApply.
         */
        const val GET_CHANNEL_ADD = "v1/specApply/add?access_token=%s&access_userid=%s"
        const val GET_CHANNEL_ON_PROCESS = "/v1/specApply/qualification"
        const val GET_CHANNEL_SEARCH_AMBER_LIST = "v1/special/recommendSearchList"
        //追加申请原因
        const val GET_CHANNEL_APPEND = "v1/specApply/appendReason?access_token=%s&access_userid=%s"

        const val GET_CHANNEL_LOOK_HISTORY = "/v1/special/userBrowseList"
        //删除 观看记录
        const val CREATOR_CHANNEL_LOOK_HISTORY = "/v1/uvs/del"
        //隐藏 显示 apply和公开 专辑
        const val CREATOR_CHANNEL_SET_SHOW_HIDE = "/v1/special/setHidden"
        //获取 创建pass 是否是新用户 isNewbie ?
        const val CREATOR_CREATE_PASS_IS_NEW_USER = "/v1/special/isNewbie"

        const val GET_SELL_CREATE_ORDER = "v1/deal/operate/createPayEagerOrder"
        /**
         * GET_ARTIST_DISCUSS_ADD_URL holds this same path with a leading slash.
         */
        const val MINE_DISCUSS_ADD = "abc/specialamber/commentadd"


        //公共上传文件
        const val COMMON_SMALL_FILE_UPLOAD = "/api/file/upload"

        const val GET_ARTIST_COPYRIGHT_SPECIALS_DETAIL_DATA_URL = "/v1/special/cvList"

        /**
         * Has one slot, which is a path segment: with "15" it formats to /v1/cv/delVideo/15. The
         * value becomes part of the path as given, so a slash inside it adds another segment.
         */
        const val DELETE_CURRENT_VIDEO_INFO = "/v1/cv/delVideo/%s"

        /**
         * Has the same single path-segment slot as DELETE_CURRENT_VIDEO_INFO and is filled the
         * same way.
         */
        const val GET_MANGER_VIDEO_BASIC_INFO = "/v1/cv/detail/%s"

        const val MINE_DELETE_MY_VIDEO = "/v1/special/delMyVideo"

        const val GET_CREATOR_APPLY_STATUS = "/creator/applay/getstatus"
        /**
         * Starts with api/v1 and has no leading slash.
         */
        const val GET_CREATOR_USER_BASE_INFO = "api/v1/user/baseInfo"

        /**
         * Holds the same string as GET_ARTIST_DISCUSS_REMOVE_URL. Likewise, MINE_ZAN_COMMENT
         * matches GET_ARTIST_DISCUSS_ZAN_URL.
         */
        const val MINE_DELETE_COMMENT = "/abc/specialamber/commentremove"
        const val MINE_TOP_COMMENT = "/abc/specialamber/commenttop"
        const val MINE_ZAN_COMMENT = "/abc/specialamber/commentzan"

        /**
         * Holds the same string as CREATOR_GET_PASS_LIST_BY_ID in the creator section.
         */
        const val MINE_HOME_SPECIAL_LIST = "/v1/special/userSpecialList/open"

        const val MINE_HOME_INFO = "/v2/special/pc/state/homeInfo"

        /**
         * This is the v3 form of MINE_HOME_INFO, and it holds the same string as
         * USER_RED_PACKET_HOME_INFO.
         */
        const val MINE_HOME_V3_INFO = "/v3/special/pc/state/homeInfo"

        /**
         * Holds the same string as CREATOR_GET_BEST_PASS_LIST_BY_ID.
         */
        const val MINE_HOME_BEST_ALBUM_LIST = "/v1/amber/my/bestAlbum/open"
        /**
         * Holds the same string as CREATOR_GET_TOP_PASS_BY_ID.
         */
        const val MINE_HOME_TOP_PASS = "/v1/special/topPass"

        const val MINE_ZAN_AMBER = "/v1/amberLike/add"
        const val MINE_ZAN_REMOVE_AMBER = "/v1/amberLike/remove"
        //获取我的专辑
        const val GET_MINE_AMBER_DISCUSS_LIST = "v1/special/getMyAmbers"
        //获取卡片列表
        const val GET_NUM_CARD_URL = "/abc/special/cardlist"

        //设置 amber 置顶
        const val SET_MINE_AMBER_TOP = "v1/special/setAmberTop"

        //添加版权信息
        const val GET_CREATOR_ADD_COPYRIGHT_INFO = "api/media/media/add"
        const val GET_CREATOR_UPDATE_COPYRIGHT_INFO = "api/media/media/update"
        const val GET_CREATOR_GET_COPYRIGHT_INFO = "api/media/media/get"

        const val GET_CREATOR_FOCUS = "v1/userSubSpecial/cancelColl"
        /**
         * A v2 comment list with no leading slash. GET_ARTIST_DISCUSS_LIST_URL is the unversioned
         * /abc/specialamber/commentlist.
         */
        const val MINE_DISSCUSS_LIST = "abc/v2/specialamber/commentlist"

        const val MINE_SUBSCRIBE_LIST = "/v1/member/my/subList"

        /**
         * The api/v1/cv paths here carry an api prefix and lack a leading slash, unlike /v1/cv
         * paths elsewhere such as FC_VIDEO_MANAGER_OPERATE.
         */
        const val GET_CREATOR_MY_WORK_INFO = "api/v1/cv/list/videoAndTreasure"
        /**
         * Filled with token then user id. The price itself has no slot in this template.
         */
        const val GET_CREATOR_SET_SALE_PRICE = "api/v1/cv/setPrice?access_token=%s&access_userid=%s"
        /**
         * Uses the same template as GET_CREATOR_SET_SALE_PRICE. FC_VIDEO_MANAGER_OPERATE reaches
         * /v1/cv/toggleShelf without the api prefix or a template.
         */
        const val GET_CREATOR_TOGGLE_SHELF = "api/v1/cv/toggleShelf?access_token=%s&access_userid=%s"
        const val GET_CREATOR_LIST_INFO = "api/v1/cv/list"
        /**
         * Has one path-segment slot: with "8" it becomes api/v1/cv/salePrice/8.
         */
        const val GET_CREATOR_GET_SALE_PRICE = "api/v1/cv/salePrice/%s"


        const val MINE_BIND_BILIBILI = "/v1/bili/auth/bind"
        const val MINE_BIND_DOU_YIN = "/v1/douyin/auth/bind"

        /**
         * ARTIST_FOLLOW_LIST extends this path with /private/msg. The two are separate literals.
         */
        const val GET_MY_FOCUS_ON_ARTIST_LIST = "/v1/user/follow/list"

        const val GET_HOME_TAB_PASS_LIST = "/v1/special/getPassList"

        const val GET_LAST_UPLOAD_DYNAMIC_PASS_ID = "/v1/special/app/lastPASpecial"

        const val GET_LAST_ADV_INFO = "/abc/ad/launchscreen"
        const val UPGRADE_VERSION_URL = "/user/clientversion/check"
        const val GET_TO_DO_REQUEST_PASS_COUNT = "/userCard/pendingApplyCardCount"

        const val GET_VERIFY_CODE_URL = "/user/smscode/get"

        const val EMAIL_LOGIN_OPERATE = "/user/login/email"
        const val EMAIL_LOGIN_FOR_GET_EMAIL_CODE = "/user/send/email/code"

        const val ONE_CLICK_LOGIN_OPERATE = "/user/once/login"
        const val REFRESH_TOKEN = "/user/token/refresh"


        // 账户
        const val ACCOUNT_FOR_SINGLE_MUSIC_PLAY_INCOME = "/pass/blindBox/singlePlayDetail"
        /**
         * Holds the same string as ACCOUNT_INCOME_OR_WITHDRAW_DETAIL_LIST in the payment section.
         */
        const val ACCOUNT_INFO_FOR_RED_PACKET = "/coin/mergeAcctList"
        const val ACCOUNT_MINE_INCOME_DETAIL = "/market/resaleInfo"
        const val ACCOUNT_MINE_RECOMMEND_TOTAL_INCOME_DETAIL = "/buy/viewing/special/recommender"
        const val ACCOUNT_MINE_TOTAL_INCOME_DETAIL = "/buy/viewing/special/bill"
        const val ACCOUNT_MY_WALLET_RESALE_WITH_DRAW = "/market/dealDetail"
        const val ACCOUNT_SPREAD_DETAIL_INFO = "/deposit/detail/getOperateDetail"
        const val ACCOUNT_SPREAD_GET_BALANCE = "/deposit/detail/getOperateInfo"
        /**
         * Balance, detail and withdrawal for this account all sit under /deposit/detail, each with
         * Operate in its last segment.
         */
        const val ACCOUNT_SPREAD_WITHDRAW_OPERATE = "/deposit/detail/userOperateCashOut"
        /**
         * Holds the same string as GET_USER_ACCOUNT_AMOUNT a few lines below.
         */
        const val ACCOUNT_TOTAL_AMOUNT_INFO = "/deposit/detail/getUserAccountAmount"
        /**
         * Cash-out under /deposit/detail. SUBSCRIBE_ACCOUNT_WITHDRAW and
         * ACCOUNT_SPREAD_WITHDRAW_OPERATE are other withdrawal endpoints.
         */
        const val COPYRIGHT_ACCOUNT_WITHDRAW_OPERATE = "/deposit/detail/userCashOut"
        const val GET_ACCOUNT_COPYRIGHT_DETAIL = "/deposit/detail/getCopyrightInfo"
        const val GET_COPYRIGHT_ACCOUNT_TRADE_DETAIL = "/deposit/detail/getCopyrightDetail"
        const val GET_CURRENT_USER_ACCOUNT_INFO = "/person/account/gm/getUserAccount"
        const val GET_USER_ACCOUNT = "/coin/user/getUserAccount"
        const val GET_USER_ACCOUNT_AMOUNT = "/deposit/detail/getUserAccountAmount"
        const val GET_MY_GOLD_ACCOUNT = "/coin/getMyGoldCoinAccount"
        /**
         * Starts with /bus/buy rather than /buy, matching the bus/buy prefix of the vickrey detail
         * and deposit paths below.
         */
        const val MINE_ACCOUNT_BANK_CARD_LIST = "/bus/buy/logic/eager/getCardList"

        // 推送通知
        const val ACCOUNT_NOTIFICATION_DEL_MSG_BY_ID = "/push/remove"
        const val ACCOUNT_NOTIFICATION_QUERY_ALL_MSG_LIST = "/push/msgList"
        const val ACCOUNT_NOTIFICATION_QUERY_ALL_UNREAD_COUNT = "/push/unreadCount"
        const val ACCOUNT_NOTIFICATION_READ_ALL_MSG = "/push/setReadAll"

        // 收货地址
        const val ADD_NEW_ADDRESS_URL = "/user/useraddress/add"
        const val DELETE_USER_ADDRESS_INFO = "/user/useraddress/remove"
        const val GET_ADDRESS_LIST_URL = "/user/useraddress/list"
        const val MODIFY_USER_ADDRESS_INFO = "/user/useraddress/update"

        const val ADD_PERSONAL_DYNAMIC_PRIVATE_AND_PUBLIC = "/v1/userActivity/add"
        const val APP_BROKER_APPLY = "/broker/apply?access_token=%s&access_userid=%s"

        // 艺人
        const val ARTIST_COMMUNITY_LIST_URL = "v1/community/getList"
        /**
         * This and the viewing-order path on the next line lack a leading slash, while
         * CREATOR_SUBSCRIBE_CREATE_ALIPAY_ORDER uses /union/pay with one.
         */
        const val ARTIST_CREATE_ORDER = "union/pay/createOrder"
        const val ARTIST_CREATE_VIEWING_ORDER = "union/pay/createViewingOrder"
        const val ARTIST_DO_VOTE_URL = "vote/doVote"
        const val ARTIST_FOLLOW_LIST = "/v1/user/follow/list/private/msg"
        const val ARTIST_GET_VOTE_INFO_URL = "vote/getVoteInfo"
        /**
         * Filled with token then user id. The search keyword has no slot in this template.
         */
        const val ARTIST_HOT_WORD_SEARCH_MUSIC = "/v1/albumComp/search?access_token=%s&access_userid=%s"
        /**
         * This path and ARTIST_TAG_LIST_URL are relative api/artist paths with no leading slash.
         */
        const val ARTIST_RANDOM_TAG_LIST_URL = "api/artist/randomPersonalTagList"
        const val ARTIST_SNAP_BUY = "/buy/logic/snap/snapBuy"
        const val ARTIST_TAG_LIST_URL = "api/artist/userCommonTagList"
        const val ARTIST_USER_SEARCH_CLEAR = "/v1/userExt/searchHisList/clear"
        const val ARTIST_USER_SEARCH_MUSICIAN = "/v1/creatorRec/list"
        const val ARTIST_USER_SEARCH_RECORD = "/v1/userExt/searchHisList"
        const val ARTIST_USER_SEARCH_SAVE_HISTORY = "/v1/userExt/saveSearchHis"
        const val AUCTION_APPOINTMENT_OPERATE = "/buy/logic/snap/snapRemind"
        const val AUCTION_CANCEL_APPOINTMENT_OPERATE = "/buy/logic/snap/cancelSnapRemind"

        const val GET_ARTIST_AMBER_LIST_URL = "/abc/special/amberlist"
        const val GET_ARTIST_DEAL_PRICE = "api/amber/getAmberSaleRecords"
        const val GET_ARTIST_DETAIL_URL = "/amber/getAmber"
        const val GET_ARTIST_DISCUSS_ADD_URL = "/abc/specialamber/commentadd"
        const val GET_ARTIST_DISCUSS_LIST_URL = "/abc/specialamber/commentlist"
        const val GET_ARTIST_DISCUSS_REMOVE_URL = "/abc/specialamber/commentremove"
        const val GET_ARTIST_DISCUSS_ZAN_URL = "/abc/specialamber/commentzan"
        const val GET_ARTIST_IDENTITY_ACCOUNT_URL = "/api/person/account/gm/getIndentityAccount"
        const val GET_ARTIST_LAST_URL = "/v1/community/getArtistLatestInfos"
        const val GET_ARTIST_LATEST_PRICE_URL = "/buy/logic/auction/getLatestAndStartPrice"
        const val GET_ARTIST_LIST_URL = "/abc/artist/list"
        const val GET_ARTIST_MUSIC_CIRCLE_LIST_URL = "/im/fanGroupList"
        const val GET_ARTIST_OWN_SPECIALS_URL = "/abc/artist/speciallist"
        const val GET_ARTIST_OWN_URL = "/abc/artist/get"
        /**
         * The eager price-and-amount path has a counterpart, GET_AUCTION_PRICE_AMOUNT_URL, under
         * /buy/logic/auction.
         */
        const val GET_ARTIST_PRICE_AMOUNT_URL = "/buy/logic/eager/getPriceAndAmount"

        // 竞拍
        const val GET_AUCTION_INFO_URL = "/abc/salemart/info"
        const val GET_AUCTION_LEADS_LIST_URL = "/buy/logic/auction/getLeadsList"
        const val GET_AUCTION_LIST = "/abc/salemart/amberlist"
        const val GET_AUCTION_PRICE_AMOUNT_URL = "/buy/logic/auction/getPriceAndAmount"
        /**
         * Uses saleact rather than salemart, unlike GET_AUCTION_LIST just above.
         */
        const val GET_SUB_AUCTIONS_LIST = "/abc/saleact/amberlist"
        const val GET_MY_AUCTION_LIST = "/abc/specialamber/tradelist"
        const val GET_MY_ENTRUST_LIST = "/abc/specialamber/entrustrecord"
        /**
         * The vickrey detail and deposit paths start with bus/buy, while
         * GET_VICKREY_SEALED_GIVE_PRICE starts with buy. None of the three has a leading slash.
         */
        const val GET_VICKREY_AMBER_DETAIL = "bus/buy/logic/vickrey/getVickreyAmberDetail"
        const val GET_VICKREY_MY_DEPOSIT_AMOUNT = "bus/buy/logic/vickrey/getMyDepositAmount"
        const val GET_VICKREY_SEALED_GIVE_PRICE = "buy/logic/vickrey/sealedGivePrice"

        // 创作者
        const val CREATOR_AMBER_CARD_LIST = "/v1/special/getSpecialPriceLoopInfos"
        /**
         * Filled with token then user id. The image itself has no slot here.
         */
        const val CREATOR_AMBER_IMG_INFO = "/v1/amber/my/updAmberImg?access_token=%s&access_userid=%s"
        /**
         * GET_CHANNEL_LIST holds this path without the leading slash.
         */
        const val CREATOR_CHANNEL_INFO = "/v1/special/userSpecialList"
        const val CREATOR_GET_BEST_PASS_LIST_BY_ID = "/v1/amber/my/bestAlbum/open"
        const val CREATOR_GET_PASS_LIST_BY_ID = "/v1/special/userSpecialList/open"
        const val CREATOR_GET_TOP_PASS_BY_ID = "/v1/special/topPass"
        const val CREATOR_QUERY_CHANNEL_INFO = "/v1/special/userSpecial"
        const val CREATOR_QUERY_USER_SUBSCRIBE_STATUS = "/v1/member/memberDetailOfSubUser"
        const val CREATOR_SEARCH_CREATOR_BY_KEYWORD = "/v1/user/search"
        const val CREATOR_SET_AMBER_CARD = "amber/setAmberCard"
        const val CREATOR_TOP_HISTORY_CREATOR_LIST = "/v1/uv/myViewUser"
        const val CREATOR_TOP_SUBSCRIBE_CREATOR_LIST = "/v1/member/mySubMember"
        const val CREATOR_TOP_SUPPORT_CREATOR_LIST = "/v1/userSubSpecial/mySupport"
        const val CREATOR_UPDATE_ARTIST_INFO = "/artist/updateArtist"
        const val EDIT_MY_UPLOAD_VIDEO_INFO = "/v1/cv/updSelfUpload"
        const val FC_VIDEO_MANAGER_OPERATE = "/v1/cv/toggleShelf"
        const val GET_CREATOR_USER_EARNING_INFO_VIEW = "/buy/viewing/v2/userEarningInfoOfviewing"
        const val GET_CREATE_SEAL_ORDER = "/pass/seal/createPaySpecialSealOrder"

        const val DISCOVER_LISTEN_GET_VOTE_SUPPORT = "/busc/vote/for/turnAround"

        const val GET_ALBUM_INFO_URL = "/abc/special/get"
        const val GET_COMMUNITY_USER_LIST = "/v1/user/list/holdCard"
        const val GET_EXCHANGE_HISTORY = "/abc/mysterybox/prizes"
        const val GET_MY_TREASURE_LIST = "/abc/my/amberlistext"
        const val GET_PERSON_BIND_INFO = "/user/getUserBindInfo"
        const val GET_PERSON_INFO_BY_ID = "/userLink/getUserSet"
        const val GET_RECOMMEND_ACCOUNT_INFO_DETAIL = "/v1/special/recommender"
        /**
         * Has no leading slash, unlike most /v1/special paths.
         */
        const val GET_USER_COLL_LIST = "v1/special/userCollList"
        const val GO_TO_BUY_VIEWING = "buy/viewing/gotoBuyViewing"
        const val MACHINE_FOR_CHECK_TEXT = "/v1/special/verifyShareText"

        // 我的
        const val MINE_BEST_ALBUM = "/v1/amber/my/bestAlbum"
        const val MINE_CARD_RECORD_BY_SPECIAL_ID = "/userCard/getCardRecordBySpecialId"
        const val MINE_DELETE_AMBER = "v1/amber/my/delAmber"
        const val MINE_EDIT_PERSONAL_INFO = "/user/userupdate"
        const val MINE_EXCHANGE_INFO_LIST = "/abc/mysterybox/userredeemlist"
        /**
         * Holds the same string as PASS_USER_ALL_FOLLOW_URL in the pass detail section.
         */
        const val MINE_FOLLOW_LIST = "/v1/user/follow/my/list"
        const val MINE_GET_MY_TEAM_GROUP_LIST = "/userteam/memberlist"
        const val MINE_GET_MY_TEAM_INFO = "/userteam/myteaminfo"
        const val MINE_MEMBER_DETAIL_OF_SUB_USER = "/v1/member/memberDetailOfManage"
        const val MINE_PASS_CANCEL_RECOMMEND_TOP = "/v1/specialRec/recommend/cancel"
        const val MINE_PASS_SET_ORDER = "/v1/special/updateSubPassSort?access_token=%s&access_userid=%s"
        const val MINE_RED_DOT_DELETE = "/v1/redDot/clearRedDot"
        const val MINE_RED_DOT_GET = "/v1/redDot/getRedDotList"
        const val MINE_SAVE_WB = "/v1/user/saveWeibo?access_token=%s&access_userid=%s"
        /**
         * Opening, closing and updating the member sell price each take the same two slots, token
         * then user id.
         */
        const val MINE_SB_ADD_PRICE = "/v1/member/openMemberSell?access_token=%s&access_userid=%s"
        const val MINE_SB_CLOSE_PRICE = "/v1/member/closeMemberSell?access_token=%s&access_userid=%s"
        const val MINE_SB_UPDATE_PRICE = "/v1/member/updateMemberPrice?access_token=%s&access_userid=%s"
        /**
         * Saving Weibo (MINE_SAVE_WB above) and syncing it both use the token and user-id
         * template.
         */
        const val MINE_SYNC_WB = "/v1/userActivity/syncWeibo?access_token=%s&access_userid=%s"
        const val MINE_TOGGLE_SET_TOP = "/v1/special/toggleSetTop"
        const val MINE_UPDATE_WECHAT_HEAD_IMG = "/user/wechat/UserInfo"
        const val MINE_USER_SPECIAL_LIST = "/v1/special/program/userSpecialList"
        const val MY_PASS_COIN_SHARE_USER_LIST = "/v1/redpacket/coinShareUserList"
        const val MY_VIEWING_ORDER_LIST = "amber/getMyViewingOrderList"
        const val PERSONAL_CHANGE_BG_IMG = "/v1/user/setBgWallImg"

        // pass 详情
        const val PASS_DETAIL_SHARE_TYPE_TOP_N = "/v3/special/pc/getSalesChannelTopN"
        const val PASS_DETAIL_TOTAL_INCOME_AND_RECOMMEND = "/v3/special/pc/getPackageStaticsInfo"
        const val PASS_DETAIL_TOTAL_INCOME_BUY_HISTORY = "/v1/special/getSpecialBuyRecord"
        const val PASS_GET_CARD_CODE_URL = "/userCard/getCardCode"
        const val PASS_USER_ALL_FOLLOW_URL = "/v1/user/follow/my/list"

        const val QUERY_GROUP_CHAT_HISTORY_BY_ID = "/v1/bbs/list"

        // 盲盒
        const val RANDOM_BOX_GET_CURRENT_MUSIC_JI_FEN_DETAIL = "/busc/pointCard"
        const val RANDOM_BOX_MAIN_PAGE_BANNER_LIST = "/pass/blindBox/getWarmUpList"
        const val RANDOM_BOX_QUERY_MUSIC_LIST_BY_ID = "/pass/blindBox/blindBoxListenDetail"

        const val RECOMMEND_PASS_INPUT_RECOMMEND_TEXT = "/v1/specialRec/addAndRecommend"
        const val SEND_MSG_TO_MORE = "/api/im/batchSendMsg"

        // 分享
        const val SHARE_CONTENT_BY_OTHER_PAGE = "/v1/special/app/shareText/other"
        const val SHARE_CREATE_PROMOTE_URL = "/userteam/getposter"
        const val SHARE_CREATE_SHORT_LINK_STRING = "/shortUrl/createShopUrl"
        /**
         * Holds the same string as SHARE_SAVE_EDIT_TEXT_FOR_SERVER on the next line. Whatever
         * tells a query from a save must therefore come from outside these constants.
         */
        const val SHARE_QUERY_EDIT_TEXT_FOR_SERVER = "/v1/special/app/shareText"
        const val SHARE_SAVE_EDIT_TEXT_FOR_SERVER = "/v1/special/app/shareText"

        // 承销
        const val UNDERWRITE_ACTIVITY_LIST_INFO = "/v1/actPassRec/recommendList?access_token=%s&access_userid=%s"
        /**
         * UNDERWRITE_ACTIVITY_LIST_INFO above carries the token and user-id template. The
         * /v1/sealCarousel and /pass/seal paths that follow carry none.
         */
        const val UNDERWRITE_BANNER_LIST = "/v1/sealCarousel/list"
        const val UNDERWRITE_HOME_DETAIL = "/pass/seal/sealHomeDetail"
        const val UNDERWRITE_MY_SEAL = "/pass/seal/mySealList"
        const val UNDERWRITE_SEAL_END = "/pass/seal/sealEndList"

        const val UN_LOCK_AMBER_LIST = "/amber/getUnlockAmberList"
        const val UN_LOCK_SELL_VIEW = "buy/viewing/userSellingViewing"
        const val USER_SPECIAL_LIST = "/v1/special/app/userSpecialList"
        const val WEB_USER_SPECIAL_LIST = "/v1/special/web/userSpecialList"

        // 易宝
        const val YIBAO_ACCOUNT_BALANCE = "/v1/yeeRegist/accountinfosQuery"
        const val YIBAO_ACCOUNT_RESALE_LIST = "/v1/yeeRegist/getYeePayRecordList"
        /**
         * Holds the same string as YIBAO_GET_BANK_LIST below.
         */
        const val YIBAO_ACCOUNT_SEARCH_BANK_INFO_BY_NUMBER = "/v1/yeeRegist/getBankConfigList"
        const val YIBAO_ACCOUNT_SETTLE_RECORDS_LIST = "/v1/yeeRegist/settleRecordsQuery"
        const val YIBAO_COMMIT_CONTENT_TO_VERIFY = "/v1/yeeRegist/contributeMerchant"
        const val YIBAO_CREATE_ACCOUNT_FEE_ORDER = "/v1/yeepay/gotoYeePayReg"
        const val YIBAO_GET_BANK_LIST = "/v1/yeeRegist/getBankConfigList"
        /**
         * Holds the same string as QUERY_TEAM_PASS_PAY_ORDER_IS_OK, so this status check sits
         * under /pass/blindBox, not under /v1/yeeRegist or /v1/yeepay.
         */
        const val YIBAO_GET_ORDER_PAY_STATUS = "/pass/blindBox/getOrderStatus"
        /**
         * This and YIBAO_CREATE_ACCOUNT_FEE_ORDER are the two /v1/yeepay paths; the account paths
         * around them use /v1/yeeRegist.
         */
        const val YIBAO_GET_PAY_URL_BY_ORDER_ID = "/v1/yeepay/createYeePayRegOrder"
        const val YIBAO_QUERY_ACCOUNT_ANY_STATUS = "/v1/yeeRegist/getYeeRegDetail"
    }

}
