/*
 * Holds a flat catalogue of String constants. With a few exceptions, each value is a short Chinese
 * description of one business or local action, written as a module, then a page or feature, then
 * the step, joined by hyphens. The class has no state and no methods. Every constant sits in its
 * companion object as a const val, so callers read it as LogicAlias.NAME without creating an
 * instance. Because the compiler inlines const values, a caller keeps the text it was built with
 * until it is recompiled. A few values are path-shaped rather than descriptive, and at least one
 * text repeats, so code that matches on the value must allow for both.
 */
package com.valmelio.resourcelib

/**
 * 业务类型描述
 */
class LogicAlias {
    /**
     * Every member below is a const val of type String, so each must be a literal fixed at compile
     * time. No value here can be computed, loaded from resources or localized. Adding a constant
     * leaves every existing value untouched. Renaming one breaks each caller that refers to it by
     * name, and editing a text reaches callers only once they are rebuilt.
     */
    companion object {

        //登陆操作
        const val LOGIN_WITH_PHONE_AND_CODE = "手机号、验证码登陆"
        /**
         * The login group follows the hyphen layout only loosely. This value splits on '-' into
         * two parts, a section and the step, while the phone-and-code entry just above contains no
         * hyphen and splits into a single part.
         */
        const val GET_PHONE_ONE_CLICK_LOGIN = "登录操作-获取手机号"
        const val LOGIN_GET_VERIFY_CODE = "登录-获取验证码"
        const val ONE_CLICK_LOGIN_OPERATE = "登录操作-一键登录"
        /**
         * This value and the next contain no hyphen, so code that expects at least two
         * hyphen-separated parts finds only one here.
         */
        const val EMAIL_LOGIN_OPERATE = "邮箱登录操作"
        const val LOGIN_WITH_WX = "微信登录"
        const val EMAIL_LOGIN_FOR_GET_EMAIL_CODE = "邮箱登录-获取邮箱验证码"
        /**
         * The string only names the token refresh in words. It holds no token, expiry, host or
         * path.
         */
        const val REFRESH_TOKEN = "刷新token操作"
        /**
         * USER_LOGINOUT_OPERATE further down holds different text for signing out, so the two
         * constants compare unequal even though both describe leaving the account.
         */
        const val CLEAR_INFO_AND_LOGOUT_OPERATE = "退出登录并清除登录信息"

        //我的账户
        const val ACCOUNT_TOTAL_AMOUNT_INFO = "我的-账户-获取用户账户各项余额接口"
        /**
         * The name ends in URL, like several others here, but the value is a description with no
         * scheme, host or slash, so it cannot serve as an address as it stands.
         */
        const val BIND_BANK_CARD_URL = "银行卡-绑定银行卡"
        /**
         * This constant sits under the account heading, but its text starts with the album module.
         * Going by the value, it describes an album card request.
         */
        const val GET_CARD_LIST_FOR_USER = "专辑-索要卡片-卡片拥有者列表"
        const val GET_SELL_CREATE_ORDER = "支付-转售App下单支付"
        /**
         * The angle brackets are ordinary characters inside the literal, so they stay part of the
         * value wherever the string is compared or passed on.
         */
        const val SERVER_CONFIGURATION_VISIBLE_COPYRIGHT_MARKET = "服务端配置-版权交易-版权市场是否显示<应对应用市场审核>"
        const val GET_COPYRIGHT_TRADE_LIST = "我的-账户-获取版权交易列表数据"
        const val GET_ACCOUNT_COPYRIGHT_DETAIL = "我的-版权账户-获取版权账户信息"
        const val GET_COPYRIGHT_ACCOUNT_TRADE_DETAIL = "版权账户-获取版权账户交易明细"
        const val MINE_ACCOUNT_BANK_CARD_LIST = "我的-账户信息-获取我的银行卡列表"
        const val ACCOUNT_MINE_CER_INFO_NEW = "我的-账户-实名信息-新"
        /**
         * The double hyphen is literal. Splitting this value on '-' gives five parts, and the
         * third is empty. The next three values share the same "我的-账户--支付方式" prefix and split the
         * same way.
         */
        const val ACCOUNT_ADD_BANK_CARD_PAYMENT = "我的-账户--支付方式-新增银行卡"
        const val ACCOUNT_UPDATE_BANK_CARD_PAYMENT = "我的-账户--支付方式-更新银行卡"
        const val ACCOUNT_QUERY_BANK_CARD_LIST = "我的-账户--支付方式-银行卡列表"
        const val ACCOUNT_QUERY_BANK_CARD_PAYMENT_BY_ID = "我的-账户--支付方式-根据ID查询银行卡信息"
        /**
         * From here to ACCOUNT_SAFE_PWD_CHANGE the module part changes from "我的" to "账号信息", so
         * grouping by first segment places these neighbours apart.
         */
        const val ACCOUNT_PERSONAL_INFO_BIND_INFO = "我的-个人信息-获取个人信息相关绑定信息"
        const val ACCOUNT_SAFE_PWD_NEW = "账号信息-安全密码-设置新的安全密码"
        const val ACCOUNT_SAFE_PWD_CHANGE = "账号信息-安全密码-修改安全密码"
        const val SAFE_PWD_FORGOT_SEND_VERIFY_CODE = "安全密码-忘记密码-发送短信验证码"
        const val SAFE_PWD_FORGOT_RESET = "安全密码-忘记密码-重置密码"
        const val ACCOUNT_GET_RECOMMEND_LIST = "账户-推荐账户-推荐账户列表"
        /**
         * The '&' joins two record kinds inside a single step, so splitting on '-' leaves both
         * names together in the final part.
         */
        const val ACCOUNT_INFO_FOR_RED_PACKET = "我的账户-红包收益-收益记录&提现记录"
        const val ACCOUNT_MINE_INCOME_DETAIL = "我的-账户-转售提成收益明细"
        const val ACCOUNT_FOR_SINGLE_MUSIC_PLAY_INCOME = "收益账户-单曲播放收益-明细列表"
        const val ACCOUNT_MY_WALLET_FOR_RECOMMEND_INCOME = "账户-我的钱包-推荐收益列表"
        const val ACCOUNT_MY_WALLET_FOR_RESALE_INCOME = "账户-我的钱包-转售收益列表"
        const val ACCOUNT_MY_WALLET_RESALE_WITH_DRAW = "账户-我的钱包-转售收益-提现列表"

        //运营活动-货币（红包，积分）
        const val FETCH_COIN = "积分 - 领取金币"
        /**
         * The points group mostly separates parts with space, hyphen, space. Splitting "积分 - 领取红包"
         * on '-' therefore gives "积分 " and " 领取红包", each keeping a space unless trimmed.
         */
        const val FETCH_RED_ENVELOP = "积分 - 领取红包"
        const val COIN_BILL = "积分 - 金币明细表"
        const val COIN_BILL_STATUS = "积分 - 金币明细表统计"
        const val INCOME_BILL = "积分 - 收入明细表"
        const val INCOME_BILL_STATUS = "积分 - 收入明细表统计"
        const val FETCH_SHARED_COIN = "积分 - 领取分享金币"
        const val FETCH_SHARED_RED_ENVELOP = "积分 - 领取分享红包"
        const val GET_RECOMMEND_USER_LIST = "积分 - 选择推荐人列表"
        /**
         * JF_DETAIL_LIST_URL and JF_SIGN_TODAY_URL end in URL yet hold hyphenated descriptions.
         * Within this one group, neighbours alternate between " - " and "-" as separators.
         */
        const val JF_DETAIL_LIST_URL = "积分-获取积分明细列表"
        /**
         * The label names three figures in one step, joined by full-width commas. Those commas are
         * not hyphens, so the text after " - " stays one part.
         */
        const val GET_MY_GOLD_ACCOUNT = "积分 - 获取我的金币数，以及我的收入，当前汇率"
        /**
         * The value starts with a module other than "积分" even though it sits in the points block.
         * Its position here has no effect on the string.
         */
        const val GET_MY_TREASURE_LIST = "藏宝阁-获取我的藏宝阁列表"
        const val SAVE_RECOMMEND_REFEREE = "积分 - 保存推荐人"
        const val JF_SIGN_TODAY_URL = "积分-签到-每日签到"
        const val EXCHANGE_COIN = "积分 - 兑换金币"
        const val GET_INTEGRAL_BALANCE = "积分-获取积分余额"
        const val GET_SIGN_INTEGRAL_INFO = "积分-签到-获取签到信息"
        const val GET_INTEGRAL_TASK_STATISTICS = "积分-任务-积分任务统计"
        /**
         * Here a space precedes the hyphen but none follows it, so splitting "PASS -添加…" on '-'
         * yields "PASS " with a trailing space and a second part with none.
         */
        const val GET_MY_PASS_SHARE_ADD = "PASS -添加分享的作品到发现列表中"
        /**
         * This text differs from ACCOUNT_TOTAL_AMOUNT_INFO near the top only by that value's
         * leading "我的-" section. The step after the last hyphen is identical, yet the two strings
         * are unequal.
         */
        const val GET_USER_ACCOUNT_AMOUNT = "账户-获取用户账户各项余额接口"

        //通知
        const val NOTICE_GET_MESSAGE_BY_TYPE = "消息通知-根据消息类型获取消息列表"
        const val NOTICE_DELETE_MESSAGE_BY_ID = "消息通知-删除指定通知消息"
        const val NOTICE_CHANGE_MSG_READ_STATUS = "消息通知-根据消息ID更改是否已读状态"
        const val NOTICE_GET_ALL_MSG_UNREAD_COUNT = "消息通知-获取全部消息总未读数量"
        const val NOTICE_GET_ALL_TYPE_MSG_UNREAD_COUNT = "消息通知-获取各类型消息未读数"
        /**
         * The three entries from here add a middle part for the local database, so they split into
         * three segments where the server-side notice entries above split into two.
         */
        const val NOTICE_GET_ALL_J_PUSH_MESSAGE = "消息通知-查询本地数据库-查询广播推送消息"
        const val NOTICE_DEL_J_PUSH_MESSAGE = "消息通知-查询本地数据库-删除指定广播推送消息"
        /**
         * Compared with NOTICE_CHANGE_MSG_READ_STATUS, this value only inserts the local-database
         * segment. That segment is the entire difference between the two strings.
         */
        const val NOTICE_LOCAL_CHANGE_MSG_READ_STATUS = "消息通知-查询本地数据库-根据消息ID更改是否已读状态"


        //VIP、专辑、PASS模块
        const val PASS_ALL_ALBUM_COMP_URL = "PASS钱包-PASS卡-专辑所有作品"
        const val GET_ALBUM_INFO_URL = "专辑-专辑详情页"
        /**
         * The "封藏" entries in this block share that first segment with
         * CREATOR_SAVE_MULTIPLE_IMG_INFO's neighbours only loosely. The first part of each value,
         * not its name prefix, is what tells the groups apart.
         */
        const val DELETE_CURRENT_VIDEO_INFO = "封藏-管理视频-删除此条视频信息"
        const val CREATOR_SAVE_UPLOAD_INFO = "封藏-上传视频-保存视频"
        const val FC_VIDEO_MANAGER_OPERATE = "封藏-视频上下架"
        const val CREATOR_SAVE_MULTIPLE_IMG_INFO = "创作者-上传多图-信息保存"
        const val EDIT_MY_UPLOAD_VIDEO_INFO = "封藏-管理视频-编辑保存自己上传的视频信息"
        const val GET_MANGER_VIDEO_BASIC_INFO = "封藏-管理视频-获取视频基础信息"
        /**
         * GET_CREATOR_LIST_INFO and GET_CREATOR_MY_WORK_INFO further down hold exactly the same
         * text. As strings they are equal, so anything keyed or compared by value treats them as
         * one, and only their names tell them apart.
         */
        const val GET_CREATOR_LIST_INFO = "封藏-我的作品列表"
        const val GET_EXCHANGE_LIST = "专辑详情-兑换商城列表"
        const val GET_CREATOR_SET_SALE_PRICE = "封藏-设置在售价"
        const val GET_CREATOR_ADD_COPYRIGHT_INFO = "封藏-添加版权认证"
        const val GET_CREATOR_GET_COPYRIGHT_INFO = "封藏-获取版权认证"
        const val GET_CREATOR_UPDATE_COPYRIGHT_INFO = "封藏-更新版权认证"
        const val GET_CREATOR_TOGGLE_SHELF = "封藏-上下架视频或琥珀"
        const val GET_CREATOR_USER_BASE_INFO = "封藏-获取用户基本信息"
        /**
         * Its text matches GET_CREATOR_LIST_INFO character for character, so editing one of the
         * two without the other makes them differ.
         */
        const val GET_CREATOR_MY_WORK_INFO = "封藏-我的作品列表"
        const val GET_CREATOR_GET_SALE_PRICE = "封藏-获取在售价"
        const val GET_ITEM_ALBUM_LIST_URL = "专辑-获取专辑琥珀列表"
        const val GET_NUM_CARD_URL = "专辑-获取数字卡片列表"
        const val GET_ALL_PASS_LIST = "我的-获取全部PASS列表"
        const val GET_USER_ACCOUNT = "我的 - 订阅+作品数+pass卡+金币"
        /**
         * MINE_DISSCUSS_LIST is used with the spelling it has. Any reference must repeat that
         * exact name for the code to compile.
         */
        const val MINE_DISSCUSS_LIST = "我的-评论列表"
        const val MINE_DISCUSS_ADD = "我的-添加回复评论"
        const val MINE_DELETE_COMMENT = "我的-删除评论"
        const val MINE_ZAN_COMMENT = "我的-点赞评论"
        const val MINE_DELETE_AMBER = "我的-删除AMBER"
        const val MINE_DELETE_PROJECT = "我的-删除我的项目"
        const val GET_PASS_LIST_FOR_TYPE = "我的-根据类型获取PASS列表"
        const val MINE_SET_PASS = "我的-设置PASS"
        const val APPLY_PASS_FOR_OTHER = "我的-PASS钱包-申请PASS"
        const val MINE_MUSIC_UN_READ = "我的-音乐人未读数"
        const val MINE_SET_ORDER_AMBER = "我的-琥珀更改排序"
        /**
         * MINE_SET_ORDER_AMBER just above and this constant differ only in the noun before "更改排序",
         * which keeps the two strings distinct.
         */
        const val MINE_SET_ORDER = "我的-专辑更改排序"
        const val MINE_RETWEET = "我的-获取转发的项目动态信息"
        const val MINE_SPECIAL_QUAN_LI = "我的-获取发起项目的资格"
        const val CREATOR_PASS_LIST_WITH_CREATOR = "PASS模块 - 创作者列表"
        const val CREATOR_PASS_LIST = "PASS模块 - 列表"
        const val CREATOR_CHANGE_VIDEO_INFO = "创作者-视频-修改视频琥珀"
        const val PASS_BATCH_COVER = "app-获取pass下所有已发布的批次封面"
        const val GET_ALL_PUBLISH_PASS_LIST = "PASS动态上传-获取全部已发布的PASS列表"
        const val GET_LAST_UPLOAD_DYNAMIC_PASS_ID = "PASS动态上传-获取上次发布动态内容的PASS ID"
        const val CREATOR_PASS_CANCEL_AND_APPLY = "PASS-撤销申请"
        const val CREATOR_PASS_APPLY = "PASS-申请销售"
        /**
         * UPGRADE_VERSION and DOWNLOAD_NEW_VERSION sit inside the PASS block but describe an app
         * upgrade and a file download. Where a constant sits in this list never changes its value.
         */
        const val UPGRADE_VERSION = "版本升级"
        const val DOWNLOAD_NEW_VERSION = "下载-文件下载"
        /**
         * This value and the next two begin with a space, and that space is part of the string. It
         * counts toward length and equality, so " 创作者-频道列表" does not equal the same text without
         * the leading space.
         */
        const val GET_CHANGE_TO_PUBLIC = " 创作者-琥珀内容转为公开"
        const val GET_CHANNEL_LIST = " 创作者-频道列表"
        const val GET_SAVE_PLAY_RECORD = " 创作者-琥珀查看记录"
        const val GET_CHANNEL_LOOK_HISTORY = "订阅频道-浏览记录列表"
        /**
         * From here the viewing-ticket entries switch to the " - " separator, while the "我的-"
         * entries around them use a bare hyphen.
         */
        const val GET_AMBER_PRICE = "观影券 - 获取价格信息"
        const val PASS_SET_PASS = "观影券 - 只设置"
        const val PASS_SET_AMBER_CARD = "观影券 - 轮次"
        const val MINE_USER_SPECIAL_LIST = "我的-获取用户项目tab下专辑列表"
        const val GET_MY_SHARED = "积分 - 我的分享"
        const val GET_MY_RECOMMEND = "积分 - 我的推荐"
        const val EXCHANGE_GOODS_BY_CARD = "专辑-卡片-兑换奖品"
        const val NUM_CARD_LIST_BY_ACTIVE = "数字卡片-获取不同活动下的数字卡片列表"
        const val NUM_CARD_DETAIL_BY_ID = "数字卡片-根据ID获取数字卡片详情"
        const val NUM_CARD_GET_MY_CARD = "数字卡片-获取我的数字卡片列表"
        const val HOT_SEARCH_RANDOM_BOX_BY_KEYWORD = "热词搜索-新-根据关键词搜索盲盒"
        const val HOT_SEARCH_ALBUM_OR_SINGLE_PASS_BY_KEYWORD = "热词搜索-新-根据关键词查询专辑PASS和单曲PASS"
        const val GET_EXCHANGE_HISTORY = "跑马灯-盲盒兑换记录列表"
        /**
         * MY_SPECIAL_LIST starts with the lowercase "app-" section, like PASS_BATCH_COVER above.
         * String comparison is case-sensitive, so "app" and "APP" prefixes do not match each
         * other.
         */
        const val MY_SPECIAL_LIST = "app-我发布的pass列表"
        const val MINE_OPEN_FIRST_MEMBER = "我的-首次开通试运营"
        const val CREATOR_CHANNEL_SET_SHOW_HIDE = "创作者-频道-设置频道专辑是否隐藏"
        const val CREATOR_UPDATE_CHANNEL_INFO = "创作者-频道-更新频道信息"
        const val CREATOR_QUERY_CHANNEL_INFO = "创作者-频道-查询频道信息"
        const val MINE_GET_MY_TEAM_GROUP_LIST = "我的-获取团队列表"
        const val MINE_GET_MY_TEAM_INFO = "我的-获取团队信息"
        const val MINE_SAVE_WB = "我的-绑定微博等级"
        const val MINE_SYNC_WB = "我的-同步微博动态"
        const val MINE_DYNAMIC_APPEAL = "我的-我的动态用户申诉"
        const val MINE_DYNAMIC_DELETE = "我的-我的动态删除"
        const val MINE_DYNAMIC_LIST = "我的-我的动态列表"
        const val MINE_DYNAMIC_ADD = "我的-我的动态添加"
        const val MINE_TOGGLE_SET_TOP = "我的-添加/取消专辑置顶"
        const val MINE_HOME_TOP_PASS = "我的-首页个人置顶"
        const val MINE_HOME_PAGE_DETAIL = "我的-首页订阅信息"
        const val MINE_RED_DOT_GET = "我的-小红点DELETE"
        const val MINE_RED_DOT_DELETE = "我的-小红点GET"
        const val MINE_PASS_SET_ORDER = "我的-PASS更改排序"
        const val MINE_PASS_CANCEL_RECOMMEND_TOP = "我的-pass发行-取消成为推荐官"
        const val PASS_ALL_ALBUM_COMP_V2_URL = "PASS钱包-PASS卡-专辑所有作品V2"
        const val MINE_PRIZE_EXCHANGE_REAL_PRIZE = "我的-奖品-兑换-兑换实物奖品"
        const val PRIZE_GET_MY_PRIZE_LIST = "奖品-获取我的奖品列表"
        const val MINE_SB_UPDATE_PRICE = "我的-修改价格"
        const val MINE_SB_CLOSE_PRICE = "我的-关闭 季度&年度"
        const val MINE_SB_ADD_PRICE = "我的-开启 季度&年度"
        const val MINE_HISTORY_SALE_RECORD = "我的 -历史销售记录"
        const val MINE_SET_PASS_DISPLAY_MANAGER_STATUS = "我的-PASS显示管理-设置PASS显示&隐藏"
        /**
         * Unlike its neighbours, this value is shaped like a relative request path, with a leading
         * slash and a version segment, rather than a hyphenated description. Splitting it on '-'
         * finds no hyphen.
         */
        const val CREATOR_CREATE_PASS_IS_NEW_USER = "/v1/special/isNewbie"
        const val MINE_BIND_BILIBILI = "我的-绑定哔哩哔哩"
        const val MINE_BIND_DOU_YIN = "我的-绑定抖音"
        const val GET_DOWNLOAD_FILE_TOTAL_SIZE = "文件-下载-获取下载文件的总长度"
        const val PASS_RECOMMEND_DATA_QUERY_INFO = "推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据"
        const val MINE_GET_RECOMMEND_LIST = "我的-获取用户推荐专辑的列表"
        const val PASS_GET_CARD_CODE_URL = "PASS钱包-获取cardCode"
        const val PASS_TEAM_QUERY_PASS_LIST_BY_TYPE = "PASS卡包-战队PASS卡-根据type查询对应的PASS列表"
        const val PASS_CROWDFUNDING_URL = "PASS钱包-我参与的拼团"
        const val PASS_AND_TEAM_CARD_LIST_INFO = "PASS卡包-获取PASS卡包&战队相关信息"
        /**
         * This value has no hyphen at all, so it forms a single part.
         */
        const val PASS_BLOCK_CHAIN_INFO = "PASS区块链信息"
        const val QUERY_BATCH_CARD_SELL_INFO = "PASS列表-查询当前批次卡出售信息"
        /**
         * This value, CHANGE_BATCH_CARD_SELL_PRICE and CANCEL_BATCH_CARD_SEAL_BUSINESS share the
         * prefix "PASS列表-拥有的专辑批次卡列表-". Each splits into three parts and differs only in the last
         * one.
         */
        const val PUBLISH_BATCH_CARD_SEAL_BUSINESS = "PASS列表-拥有的专辑批次卡列表-发布寄售"
        const val CHANGE_BATCH_CARD_SELL_PRICE = "PASS列表-拥有的专辑批次卡列表-修改价格"
        const val CANCEL_BATCH_CARD_SEAL_BUSINESS = "PASS列表-拥有的专辑批次卡列表-取消寄售"
        const val GET_SELL_PRICE_BY_CARD_COVER_IMG = "卡片详情-封面维度-交易数据-最高价最低价"
        const val UNDERWRITE_SEAL_END = "封藏-已封藏"
        const val UNDERWRITE_HOME_DETAIL = "封藏-封藏首页"
        const val UNDERWRITE_BANNER_INFO = "封藏-Banner详情"
        const val UNDERWRITE_ACTIVITY_LIST_INFO = "封藏-获取某个活动推荐的PASS列表"
        const val UNDERWRITE_MY_SEAL = "封藏-我的认购列表"
        const val UNDERWRITE_BANNER_LIST = "封藏-封藏轮播图列表"
        /**
         * GET_PASS_SKU_INFO mixes Latin and Chinese with no hyphen, so it comes back as a single
         * part. PASS_BLOCK_CHAIN_INFO above behaves the same way.
         */
        const val GET_PASS_SKU_INFO = "获取PASS sku信息"
        const val PASS_DETAIL_MORE = "PASS - 获取用户的PASS详情和指定作品及审核中视频"
        const val PASS_FC_DETAIL_INFO = "PASS-封藏详情"
        const val PASS_DETAIL_STATISTICS_INFO = "PASS详情-获取主页统计信息"
        const val PASS_DETAIL_TOTAL_INCOME_AND_RECOMMEND = "PASS详情-PASS总收益-收益及推荐"
        const val PASS_DETAIL_SHARE_TYPE_TOP_N = "PASS详情-PASS总收益-分享渠道"
        /**
         * The value opens with "项目详情" while its neighbours open with "PASS详情". Grouping by first
         * segment would separate it from the other PASS detail entries.
         */
        const val PASS_DETAIL_TOTAL_INCOME_BUY_HISTORY = "项目详情-PASS总收益-购买记录"
        const val PASS_DETAIL_USERS_LIST = "PASS详情-PASS用户数量-列表"
        const val QRCODE_CREATE_OPERATE = "二维码-创建一张好看的二维码呢"
        const val GET_ALBUM_PASS_AWARD_INFO = "专辑-获取专辑奖品配置信息"
        const val GET_CARD_CREATE_ORDER = "支付-卡片App下单支付"
        const val GET_CREATE_SEAL_ORDER = "APP支付-请求封藏下单"
        const val GET_PASS_ARGUMENT_BY_NFC_CARD_CONTENT = "NFC卡识别-根据卡片内容获取PASS卡参数信息"
        const val GET_PASS_CARD_AND_CHANGE_ADDRESS = "PASS列表-领取PASS-物流-更改收货地址"
        const val PASS_CARD_CHECK_INFO = "PASS-查询卡片正版验证信息"
        const val PAY_POSTAGE_FOR_TEAM_PASS_CARD = "PASS卡包-战队PASS卡-领取实体卡-支付邮费"
        const val QUERY_TEAM_PASS_PAY_ORDER_IS_OK = "PASS卡包-战队PASS卡-领取实体卡-查询订单是否支付完成"
        const val RECOMMEND_PASS_BUY_HISTORY = "推荐PASS-PASS-推荐购买记录"
        const val RECOMMEND_PASS_INPUT_RECOMMEND_TEXT = "推荐PASS-成为推荐官-填写推荐寄语并立即推荐"
        const val HOME_TAB_PASS_DRAG_TO_SORT = "首页TAB PASS列表-拖动排序"

        //动态相关模块
        const val FOCUS_ON_USERS_DYNAMIC_LIST = "TAB-动态-当前所有关注的用户的动态列表"
        const val ARTS_CIRCLE_LIST_URL = "动态-音乐圈动态"
        const val PASS_USER_ALL_FOLLOW_URL = "动态-我的关注"
        const val ADD_PERSONAL_DYNAMIC_PRIVATE_AND_PUBLIC = "动态-添加个人动态-公开&私密"
        const val CREATOR_TRANSMIT_PERSONAL_DYNAMIC = "我的-动态-转发个人动态"
        const val TAB_DYNAMIC_HEAD_CARD_LIST = "TAB-动态-顶部Header浏览记录"
        const val TAB_DYNAMIC_HEAD_CARD_ADD = "TAB-动态-顶部Header浏览记录-手动保存记录"
        const val TAB_DYNAMIC_MUSIC_CIRCLE_UNREAD_POINT = "动态列表-获取音乐圈动态未读红点"
        const val TAB_DYNAMIC_MUSIC_CIRCLE_READ_ALL = "动态列表-已读所有音乐圈未读红点"
        const val QUERY_MUSICIAN_TAB_CIRCLE_UN_READ_STATUS = "音乐人Tab-朋友圈-获取当前是否有朋友圈的未读内容"
        //我的模块
        const val USE_MINE_COPYRIGHT_CODE = "封藏-版权码钱包-版权码核销"
        /**
         * GET_MINI_SCHEME holds a description without any hyphen, so it is a single part.
         */
        const val GET_MINI_SCHEME = "获取小程序分享scheme"

        /**
         * The entries from here have no section comment above them, and their module parts vary
         * from line to line. Only the text of each value says what it covers.
         */
        const val GET_SERVICE_URL = "我的-获取客服地址"
        const val SUBSCRIBE_ACCOUNT_QUERY_BALANCE = "订阅账户-查询订阅账户余额"
        const val SUBSCRIBE_ACCOUNT_QUERY_DETAIL = "订阅账户-查询订阅账户流水信息"
        const val SUBSCRIBE_ACCOUNT_WITHDRAW = "订阅账户-账户提现"

        const val MINE_CHANGE_PASS_AR_VIDEO = "PASS - 修改PASS的AR视频"

        //用户信息
        const val GET_PERSON_BIND_INFO = "用户 - 用户信息绑定"
        const val GET_PERSON_INFO_BY_ID = "用户 - 根据ID获取对应的用户信息"

        /**
         * GET_HOME_DATA and the following "首页-" entries each split into exactly two parts. The
         * auction entries add a "拍卖场" section and split into three.
         */
        const val GET_HOME_DATA = "首页-信息"

        const val GET_HISTORY_AUCTION_LIST = "首页-拍卖场-获取往期拍卖历史"
        const val GET_AUCTION_LIST = "首页-拍卖场-获取琥珀列表信息"
        const val GET_AUCTION_INFO_DATA = "首页-获取拍卖场信息"

        const val GET_HOME_MORE_LIST_DATA = "首页-盲盒进行时信息"
        const val GET_HOME_SALE_LIST_DATA = "首页-售卖信息"
        const val GET_BRAND_INFO_DATA = "首页-品牌馆信息"

        const val GET_ACCOUNT_VERIFIED_STATUS = "用户-获取用户当前账户是否实名认证过"
        const val GET_USERABLE_DEPOSIT = "我的-获取用户保证金余额信息"
        const val GET_ORDER_PAY = "艺术家-获取保证金订单号信息"
        /**
         * The three "维克里拍卖-" entries share one module prefix. They differ only after the first
         * hyphen, so each stays a distinct value.
         */
        const val GET_VICKREY_SEALED_GIVE_PRICE = "维克里拍卖-出价接口"
        const val GET_VICKREY_MY_DEPOSIT_AMOUNT = "维克里拍卖-获取自己的出价及可用保证金额度接口"
        const val GET_VICKREY_AMBER_DETAIL = "维克里拍卖-琥珀状态"
        const val GET_AUCTION_PRICE_AMOUNT = "艺术家-获取拍卖最高求购价及可用保证金额度信息"
        const val GET_AUCTION_LIST_LIST = "艺术家-查询出价记录列表接口信息"
        const val GET_DEPOSIT_TRADE_DETAIL = "保证金账户-获取保证金交易明细"
        const val GET_DEPOSIT_ACCOUNT_BALANCE = "保证金账户-获取保证金余额"
        const val REFUND_DEPOSIT_OPERATE = "保证金账户-保证金退款操作"

        const val APP_BROKER_APPLY = "我的-申请经纪人"

        const val GET_CREATE_VIEWING_ORDER = "APP支付-请求订阅下单"

        const val GET_FOCUS_ON_PERSON_LIST = "我的-获取关注列表"
        const val GET_ARTIST_ADD_FOLLOW_DATA = "艺术家-添加关注信息"
        const val GET_ARTIST_REMOVE_FOLLOW_DATA = "艺术家-取消关注信息"
        const val GET_ARTIST_DISCUSS_LIST_DATA = "艺术家-琥珀评论列表信息"
        const val GET_ARTIST_DISCUSS_ADD_DATA = "艺术家-琥珀添加评论信息"
        const val GET_ARTIST_DISCUSS_REMOVE_DATA = "艺术家-琥珀删除评论信息"
        const val GET_ARTIST_DISCUSS_ZAN_DATA = "艺术家-琥珀点赞信息"
        const val GET_ARTIST_AND_SUB_ALBUM_AMBER_LIST = "获取艺术家专辑列表-包括每个item下的专辑琥珀列表"
        const val GET_ARTIST_SPECIALS_DATA = "艺术家-专辑列表信息"
        const val GET_ARTIST_LIST_DATA = "艺术家-列表信息"
        const val GET_ARTIST_OWN_DATA = "艺术家-主页信息"

        const val GET_ARTIST_INFO_DATA = "艺术家-首页信息"

        const val GET_ARTIST_LAST_INFO_DATA = "艺术家-首页社区信息"

        const val GET_ARTIST_INFO_FOLLOW_DATA = "艺术家-首页关注tab信息"
        const val GET_ARTIST_DETAIL_DATA = "艺术家-琥珀详情信息"
        const val GET_ARTIST_SPECIALS_DETAIL_DATA = "艺术家-专辑视频信息"
        const val GET_ARTIST_COPYRIGHT_SPECIALS_DETAIL_DATA = "艺术家-创作者专辑视频信息"
        const val USER_CARDS_STATUS = "艺术家-琥珀落地页-APP用户是否已购买卡片"
        const val GET_MY_DIRECT_RECORD = "艺术家-我的直购"
        /**
         * These two values are path-shaped, like CREATOR_CREATE_PASS_IS_NEW_USER. Each begins with
         * a slash and contains no hyphen, and the second differs from the first only in its last
         * segment.
         */
        const val AUCTION_APPOINTMENT_OPERATE = "/logic/snap/snapRemind"
        const val AUCTION_CANCEL_APPOINTMENT_OPERATE = "/logic/snap/cancelSnapRemind"

        /**
         * A leading space is part of this value and of GET_CHANNEL_ADD two lines down. Both
         * compare unequal to the same text without it.
         */
        const val GET_CHANNEL_ON_PROCESS = " 创作者-获取用户正在审核的申请"

        const val GET_CHANNEL_ADD = " 创作者-频道创建"
        const val GET_OTHER_COMMON_INFO = "我的-获取他人基本信息"
        const val GET_DO_MATERIAL = "艺术家-实物接口"

        const val MUSICIAN_UN_READ_NUM = "音乐人-获取我的未读数"

        const val GET_HOME_TAB_PASS_LIST = "获取首页TAB PASS列表"

        const val GET_AMBER_AMBER_LIST = "琥珀-琥珀列表"
        const val GET_AMBER_CHANNEL_LIST = "琥珀-频道列表"

        const val ADD_BASIC_POINT_LOGIC = "数据统计-埋点-统计页面访问"

        const val FILE_UPLOAD_OPERATE = "用户-头像上传"
        const val FILE_UPLOAD_PART_OPERATE = "文件上传-分片上传"
        const val FILE_UPLOAD_FOR_BIG_FILE_OPERATE = "文件上传-大文件上传"
        const val MULTIPLE_FILE_UPLOAD = "上传-多文件上传"

        const val DOWNLOAD_IMG_AND_SAVE_TO_ALBUM = "H5-保存图片到相册"

        const val MINE_ORDER_FOR_CUSTOM_URL = "我的-订单-其他订单(数字纪念卡)"
        const val MINE_EXCHANGE_INFO_LIST = "我的&他的-兑换信息-兑换列表"
        const val MINE_TOP_COMMENT = "我的-置顶评论"
        const val MINE_DYNAMIC_TOP_LIST = "我的-我的动态置顶列表"
        const val MINE_DYNAMIC_TOP = "我的-动态置顶"
        const val MINE_ZAN_AMBER = "我的-点赞琥珀"
        const val MINE_ZAN_REMOVE_AMBER = "我的-移除点赞琥珀"
        const val MINE_TOGGLE_UA = "我的-琥珀加入/移除个人动态"
        const val MINE_EDIT_PERSONAL_INFO = "我的-修改个人信息"
        const val PERSONAL_CHANGE_BG_IMG = "我的-修改个人信息背景"
        const val MINE_BEST_ALBUM = "我的-内容精选集"
        const val MINE_SUBSCRIBE_LIST = "我的-我的订阅列表"
        const val MINE_USER_LINK_REMOVE = "我的-删除链接"
        const val BIND_WECHAT_OPERATE = "我的-个人信息修改-绑定微信"
        const val BIND_WX_DIALOG_EDIT_AVATAR_AND_NICKNAME = "绑定微信弹框-手动修改头像昵称"
        const val MINE_EDIT_LINK = "我的-编辑社交链接"
        const val MINE_IDENTITY = "我的-认证"
        const val MINE_APPLY_UPGRADE = "我的-申请升级"
        const val MINE_CONFIRM_UPGRADE = "我的-确认升级"
        const val MINE_DYNAMIC_BEST_ALBUM_LIST = "我的-我的动态精选集"
        const val MINE_UPDATE_WECHAT_HEAD_IMG = "我的-更新微信头像"
        const val WEB_USER_SPECIAL_LIST = "web获取用户项目列表"
        const val GET_PUBLISH_PASS_INFO = "PASS动态上传-获取上次发布的PASS及全部PASS列表"
        const val CREATOR_PASS_RE_OPEN = "PASS-重新开启"
        const val CREATOR_PASS_OPEN = "PASS-开启销售"
        const val CREATOR_PASS_CHANGE_RECOMMEND_INCOME = "PASS-销售过程中-推荐提成修改"
        const val CREATOR_PASS_PUBLISH = "PASS-发布"
        /**
         * CREATOR_ROOM_LOGIN describes a scan login under the PASS module.
         * WORKSPACE_WEB_LOGIN_BY_SCAN_REQUEST_TOKEN holds a different text, so the two never
         * compare equal.
         */
        const val CREATOR_ROOM_LOGIN = "PASS-扫描登录"
        const val MINE_HOME_SPECIAL_LIST = "我的-首页专辑列表"
        const val MINE_HOME_BEST_ALBUM_LIST = "我的-首页精选集"
        const val MINE_HOME_INFO = "我的-首页统计信息"
        const val MINE_MEMBER_DETAIL_OF_SUB_USER = "我的-价格详情"
        const val MINE_DELETE_MY_VIDEO = "我的-删除视频"
        const val MINE_FOLLOW_LIST = "我的-我的关注列表"
        const val SET_MINE_AMBER_TOP = "我的-琥珀置顶"
        const val GET_MINE_AMBER_DISCUSS_LIST = "我的-琥珀评论列表"
        const val GET_MINE_SPECIAL_CHANNEL = "我的-频道"
        const val GET_MY_FOCUS_ON_ARTIST_LIST = "关注-创作者-我关注的创作者列表"
        const val MINE_CARD_RECORD_BY_SPECIAL_ID = "我的 -Pass 销售统计"

        //我的模块
        const val LOGIN_FOR_TENCENT_IM = "腾讯IM SDK登录"
        /**
         * LOGIN_FOR_TENCENT_IM just above and this constant name an IM sign-in and sign-out. Their
         * texts share no hyphen-separated part.
         */
        const val LOGOUT_FOR_TENCENT_IM = "退出腾讯IM登录"
        const val GET_CURRENT_USER_ACCOUNT_INFO = "获取用户账户信息"
        const val GET_TENCENT_IM_APP_ID = "获取腾讯IM APP ID"
        const val PASS_GET_TRANSFER_URL = "PASS钱包-获取流转信息"
        const val CHECK_NFC_CARD_IS_VALID = "PASS卡-检查NFC卡片是否有效"
        const val SALE_FOR_MARKET_RECOMMEND_PASS = "推荐PASS-市场-市场所有在售的频道"
        const val GET_MY_AUCTION_LIST = "我的-我的竞买信息"
        const val GET_GET_DIRECT_RECORD = "艺术家-设置直购"
        const val GET_CANCEL_DIRECT_RECORD = "艺术家-取消直购"
        const val GET_AGREE_BUY = "艺术家-购买人同意求购"
        const val GET_REFUSE_PURCHASE = "艺术家-拒绝求购"
        const val GET_PURCHASE_LIST = "艺术家-查询求购记录列表接口信息"
        const val GET_MY_ENTRUST_LIST = "我的-我的委托记录信息"
        const val ARTIST_REMOVE_FOLLOW = "艺术家 - 移除关注个人主页"
        const val ARTIST_ADD_FOLLOW = "艺术家 - 添加关注个人主页"
        const val GET_DO_ORDER = "艺术家-发起求购信息"
        const val GET_SUB_AUCTION_LIST = "首页-拍卖场-获取拍卖会列表数据"
        const val GET_USER_COLL_LIST = "订阅-订阅或收藏频道列表"
        const val GET_ARTIST_PRICE_AMOUNT = "艺术家-获取最高求购价及可用保证金额度信息"
        const val GET_ARTIST_LATEST_PRICE = "艺术家-最新的拍卖价和起拍价"
        const val GET_ARTIST_IDENTITY_ACCOUNT = "艺术家-获取认证信息及账户信息"
        const val CREATOR_DYNAMIC_DETAIL_COMMENT_LIST = "创作者-动态-获取评论列表"
        const val CREATOR_QUERY_DYNAMIC_DETAIL = "创作者-动态-动态详情"
        const val CREATOR_CHANNEL_LOOK_HISTORY = "创作者-频道-删除浏览记录"
        const val GET_ENTRUST_REMOVE = "艺术家-琥珀取消委托信息"
        const val GET_ENTRUST_ADD = "艺术家-琥珀委托信息"
        const val CREATOR_GET_ARTIST_DEFAULT_INFO = "创作者-艺术家资料-艺术家信息获取"
        const val CREATOR_UPDATE_ARTIST_INFO = "创作者-艺术家资料-艺术家资料更新"
        const val ARTIST_TAG_LIST = "艺术家- tag列表"
        const val ARTIST_RANDOM_TAG_LIST = "艺术家- 个性tag列表"
        const val CREATOR_ARTIST_INFO_PERSONAL_TAGS = "创作者-艺术家资料-个性化标签列表"
        const val GET_AMBER_FILTER_TAB = "首页TAB-琥珀-获取琥珀分类tab"
        const val GET_AMBER_USERID = "艺术家-查询求购状态信息"
        const val GET_AMBER_INFO = "艺术家-获取当前琥珀状态"
        const val GET_AMBER_DEAL_PRICE = "艺术家-琥珀落地页-成交价记录"
        const val GET_CANCEL_REMIND = "艺术家-取消预约"
        const val GET_CANCEL_ORDER = "艺术家-取消求购信息"
        const val GET_LEADS_LIST = "艺术家-求购成功列表信息"
        const val GET_SNAP_BUY = "艺术家-抢购-出价接口"
        const val GET_AGREE_PURCHASE = "艺术家-同意求购"
        const val GET_PRE_ORDER = "艺术家-立即预约"
        const val GET_NEW_AUCTION_LIST = "首页TAB-拍卖场-获取拍卖列表"
        const val GET_NEW_AUCTION_INFO = "首页TAB-拍卖场-获取拍卖场信息"
        const val GET_TAB_AMBER_LIST = "首页TAB-琥珀-查询琥珀列表"
        const val GET_CREATE_ORDER = "APP支付-请求下单"
        /**
         * This value and the next split into three parts under the shared "首页TAB-PASS列表-" prefix,
         * which sets them apart from the two-part "艺术家-" entries nearby.
         */
        const val GET_TO_DO_REQUEST_PASS_COUNT = "首页TAB-PASS列表-获取待处理的求赠数量"
        const val GET_BATCH_CARD_LIST_BY_SPECIAL_ID = "首页TAB-PASS列表-根据PASS ID查询拥有的PASS批次卡列表"
        const val MY_VIEWING_ORDER_LIST = "订单-获取观影券订单"
        const val PASS_LIST_CARD_DETAIL = "PASS钱包-PASS卡-二级页"
        const val PASS_CC_TEST = "PASS - 预期收益"


        //IM相关逻辑
        const val SEND_MSG_TO_MORE = "IM - 批量发送消息"
        /**
         * This value is path-shaped, with no leading slash and no hyphen. SEND_MSG_TO_MORE just
         * above describes a batch message send in words, and the two strings are unrelated as
         * values.
         */
        const val IM_SEND_MORE_USER_NEW = "im/batchSendMsg"
        const val IM_SEND_MSG_NOTIFY_TO_SERVER = "IM-发送消息-通知后台统计聊天内容"
        const val IM_SET_AUTO_REPLY_CONTENT = "IM - 设置订阅自动回复通知/新作品通知"
        const val IM_GET_AUTO_REPLY_CONTENT = "IM - 获取订阅自动回复通知/新作品通知"
        const val IM_ADD_USER_TO_STAR = "IM - 订阅用户列表-添加星标"
        const val IM_REMOVE_USER_FROM_STAR = "IM - 订阅用户列表-移除星标"
        const val IM_GET_SUBSCRIBE_USER_LIST_BY_ID = "IM - 根据频道ID获取频道下的订阅用户"
        const val IM_GET_ALL_SUBSCRIBE_USERS_IDS = "IM - 获取当前用户订阅的所有用户ID列表"
        const val IM_GET_SUBSCRIBE_FOR_PEOPLES = "IM-订阅关系-获取两个IM聊天对象的订阅关系"
        const val IM_GET_SUBSCRIBE_GROUP_LIST = "IM - 获取订阅频道会话列表"
        const val IM_GET_SUBSCRIBE_LIST_BY_ID = "IM - 根据频道ID获取下面的订阅者列表"
        const val IM_GET_AUTO_REPLY_LIST = "IM-自动回复-获取已设置的回复列表"
        const val IM_DELETE_AUTO_REPLY_BY_ID = "IM-自动回复-根据ID删除对应的自动回复"
        const val IM_CREATE_AUTO_REPLY_MSG = "IM-创建自动回复消息"
        const val IM_EDIT_TEXT_AUTO_REPLY = "IM-修改文字自动回复消息"

        const val IM_AUTO_REPLY_FOCUS_ON_SETTING_LIST = "IM-消息自动回复设置-关注相关"
        const val IM_GET_ALL_PRIVATE_CHAT_CONVERSATION_LIST = "IM-首页私聊页-获取所有单聊会话列表"
        const val IM_GET_SUB_ALL_PRIVATE_CHAT_CONVERSATION_LIST = "IM-音乐人主页-聊天会话-获取所有单聊会话列表"
        const val IM_DELETE_FANS_GROUP_BY_ID = "IM-消息列表-根据ID删除粉丝群会话"
        const val IM_DELETE_MSG_BY_ID = "IM-消息列表-根据ID删除消息"
        const val IM_GET_CUSTOMER_SERVICE_INFO = "IM-客服-获取琥珀智能客服信息"
        const val IM_TAB_CHAT_GET_TOTAL_UNREAD_COUNT = "IM-首页TAB-获取消息总未读数"
        const val IM_WORKBENCH_CHAT_CONVERSATION_LIST = "IM-工作台私聊-粉丝单聊会话列表"
        /**
         * The value uses " - " where most IM entries around it use a bare hyphen. Splitting on '-'
         * leaves a trailing space on "IM " here but not on theirs.
         */
        const val IM_DISPLAY_CONVERSATION_LIST = "IM - 获取最终显示的消息回话列表"
        const val IM_GET_FANS_COUNT_BY_ID = "IM-粉丝-根据专辑获取专辑下粉丝人数"
        const val IM_GET_THE_WHOLE_CHAT_LIST = "IM-消息列表-查询接口完整的消息列表"
        const val IM_GET_TOTAL_CHAT_UN_READ_COUNT = "IM-消息列表-获取消息总未读数"
        const val IM_READ_MSG_FOR_IN_CHAT = "IM-已读消息-进入聊天会话后将会话置为已读"
        const val IM_CONTACT_LIST = "通讯录-获取通讯录列表"

        //应用
        const val ZIP_IMG_FOR_MUSIC_NOTIFICATIOIN = "通知栏音乐播放器专辑图片压缩"
        const val PROGRESS_LOCAL_MUSIC_TO_PLAYER = "处理播放器歌曲列表，复用本地歌曲文件"
        /**
         * This text differs from CLEAR_INFO_AND_LOGOUT_OPERATE's, so the two sign-out constants
         * are distinct values.
         */
        const val USER_LOGINOUT_OPERATE = "用户-退出登录操作"
        /**
         * This value and ZIP_IMG_FOR_MUSIC_NOTIFICATIOIN above contain no hyphen, so each forms
         * one part. Their names are used with the spelling they have.
         */
        const val LOGIC_TAKE_NOTIFICATIOIN_JUMP = "Logic调用通知跳转"
        const val MACHINE_FOR_CHECK_TEXT = "机器审核-文字审核"
        const val GET_LAST_ADV_INFO = "启动页-获取启动页广告信息"
        const val PROCESS_ADV_INFO = "启动页-处理广告信息包括视频广告下载"
        const val SEARCH_ALL_TYPE_CONTENT_PREVIEW_RESULT = "获取搜索内容-全部类型的搜索结果预览"

        const val RED_PACKET_ACCOUNT_LISTENER_INCOME_DETAIL_LIST = "红包账户-听歌挑战奖金明细列表"
        const val RED_PACKET_ACCOUNT_TEAM_INCOME_DETAIL_LIST = "红包账户-战队奖金明细列表"
        const val USER_RED_PACKET_HOME_INFO = "我的-首页统计信息-V3"
        const val USER_RED_PACKET_ORDER_LIST = "我的-我的红包（订单）"

        const val SHARE_CONTENT_BY_OTHER_PAGE = "分享-编辑文案-他人视角-获取分享文案"
        /**
         * The comma inside this value is full-width and does not split the text. Only the single
         * hyphen divides it into two parts.
         */
        const val SHARE_DIALOG_FOR_SAVE_AND_ZIP_BITMAP = "分享弹框-保存海报图片至本地，并压缩返回新的File"
        const val SHARE_DOWNLOAD_AND_ZIP_OPERATE = "分享-下载&压缩-返回处理后的图片列表"
        const val DOWNLOAD_IMG_FOR_SHARE_DIALOG = "分享弹框-下载用于分享的图片并压缩图片"
        const val SHARE_CREATE_PROMOTE_URL = "分享-生成推广海报"
        const val SHARE_CREATE_SHORT_LINK_STRING = "分享-短链接-生成短链接字符串"
        const val SHARE_QUERY_EDIT_TEXT_FOR_SERVER = "分享-编辑文案-获取分享文案-GET"
        const val SHARE_SAVE_EDIT_TEXT_FOR_SERVER = "分享-编辑文案-保存分享文案-POST"
        const val GET_WX_MINI_PROGRAM_SHARE_INFO = "分享-微信小程序-获取分享内容"
        const val H5_MERGE_TWO_IMG = "H5-分享-合并下载两张图"
        // 网页扫码登陆相关实现
        const val WORKSPACE_WEB_LOGIN_BY_SCAN_REQUEST_TOKEN = "工作台-网页扫码登录"

        /**
         * The three entries from here do not share a module part. "提现 - 提现" and "提现- 提现三级页" space
         * their hyphens differently, so trimmed splits are needed to compare their parts.
         */
        const val ACCOUNT_GET_ACCOUNT_BALANCE = "获取账户余额"
        const val ACCOUNT_WITHDRAW = "提现 - 提现"
        const val ACCOUNT_ENABLE = "提现- 提现三级页"

        const val CREATOR_DRAFT_AMBER_LIST = "创作者-草稿箱-琥珀列表"
        const val CREATOR_DRAFT_AMBER_DETAIL = "创作者-草稿箱-琥珀详情"
        const val CREATOR_DRAFT_AMBER_DELETE = "创作者-草稿箱-删除琥珀"
        const val CREATOR_DRAFT_ADD_AMBER = "创作者-草稿箱-添加琥珀"
        const val CREATOR_DRAFT_UPDATE_AMBER = "创作者-草稿箱-更新琥珀"

        const val CREATOR_DRAFT_ADD_SPECIAL = "创作者-草稿箱-添加专辑"
        const val CREATOR_DRAFT_SPECIAL_DETAIL = "创作者-草稿箱-专辑详情"
        const val CREATOR_DRAFT_UPDATE_SPECIAL = "创作者-草稿箱-更新专辑"
        const val CREATOR_DRAFT_AUDIT_SPECIAL = "创作者-草稿箱-审核专辑"

        /**
         * This value and the next contain no hyphen, unlike the draft-box entries just above,
         * which all begin with "创作者-草稿箱-".
         */
        const val CHECK_LOCAL_DATA_BASE_ALBUM_INFO_NEED_UPDATE = "检测本地数据库的专辑信息是否需要更新"
        const val CHECK_ALBUM_MUSIC_NOT_DOWNLOAD_ALL = "根据专辑ID查询数据库，判断歌曲是否没下载完成"

        const val COPYRIGHT_ACCOUNT_WITHDRAW_OPERATE = "我的-版权账户-版权账户提现操作"
        const val GET_MINE_COPYRIGHT_CODE_LIST = "封藏-版权码钱包-获取我的版权码列表"
        const val EDIT_GATHER_WAY_LOGIC = "我的-版权账户-新增&修改收款信息"
        const val GET_CURRENT_ACCOUNT_GATHER_WAY_LOGIC = "我的-版权账户-获取当前账户收款信息"

        const val GET_RECOMMEND_ACCOUNT_INFO_DETAIL = "账户-收益-推荐账户-收益记录&提现记录"

        /**
         * The YIBAO entries mostly start with the same account prefix.
         * YIBAO_CREATE_ACCOUNT_FEE_ORDER and YIBAO_GET_PAY_URL_BY_ORDER_ID start with a payment
         * prefix instead, so first-segment grouping splits the set in two.
         */
        const val YIBAO_COMMIT_CONTENT_TO_VERIFY = "易宝账户-资料提交审核"
        const val YIBAO_QUERY_ACCOUNT_ANY_STATUS = "易宝账户-查询账户各种状态"
        const val YIBAO_ACCOUNT_BALANCE = "易宝账户-在途资金余额"

        const val BIND_BANK_CARD_SEND_VERIFY_CODE = "银行卡-绑定银行卡-发送验证码"
        const val YIBAO_CREATE_ACCOUNT_FEE_ORDER = "易宝支付-易宝账户-开户费订单创建"
        /**
         * QUERY_ORDER_PAY_STATUS and YIBAO_GET_ORDER_PAY_STATUS both describe checking an order's
         * payment state, but their texts differ, so they are separate values.
         */
        const val QUERY_ORDER_PAY_STATUS = "APP支付-订单-支付完成后查看订单状态"
        const val YIBAO_GET_PAY_URL_BY_ORDER_ID = "易宝支付-根据订单号获取易宝支付URL"
        const val YIBAO_ACCOUNT_SETTLE_RECORDS_LIST = "易宝账户-结算记录"
        const val YIBAO_ACCOUNT_RESALE_LIST = "易宝账户-转售资金列表"
        const val YIBAO_ACCOUNT_SEARCH_BANK_INFO_BY_NUMBER = "易宝账户-开户-根据输入的银行卡号"
        const val YIBAO_GET_BANK_LIST = "易宝账户-开户-获取银行列表"
        const val YIBAO_GET_ORDER_PAY_STATUS = "易宝支付-获取订单支付状态"

        const val CREATOR_GET_ALL_CONTENT_LIST_BY_ID = "创作者主页-根据用户ID获取他的动态和项目列表"
        /**
         * The value contains full-width parentheses around its last clause. They stay inside the
         * final part when it is split on '-'.
         */
        const val CREATOR_GET_ALL_PASS_LIST_BY_ID = "创作者主页-根据用户ID获取他的专辑列表-所有专辑（包含置顶PASS）"
        const val MUSIC_USER_LINK_ADD = "我的-用户链接添加"
        const val CREATOR_TOP_SUBSCRIBE_CREATOR_LIST = "创作者主页-顶部-我订阅的创作者列表"
        const val CREATOR_TOP_SUPPORT_CREATOR_LIST = "创作者主页-顶部-我支持的创作者列表"
        const val CREATOR_TOP_HISTORY_CREATOR_LIST = "创作者主页-顶部-我浏览的创作者列表"
        const val IM_QUERY_IS_FRIEND = "IM-查询是否是好友关系"

        /**
         * The text resembles IM_GET_SUBSCRIBE_USER_LIST_BY_ID's, but it starts with a different
         * module and uses " - " separators, so the two strings are unequal.
         */
        const val IM_GET_GROUP_SUBSCRIBE_USER_LIST_BY_ID = "频道 - 订阅 - 根据频道ID获取频道下的订阅用户"
        const val CREATOR_GET_BEST_PASS_LIST_BY_ID = "创作者主页-根据用户ID获取他的精选PASS合集"
        const val CREATOR_GET_TOP_PASS_BY_ID = "创作者主页-根据用户ID获取他的置顶PASS"
        const val CREATOR_GET_PASS_LIST_BY_ID = "创作者主页-根据用户ID获取他的专辑列表"
        const val CREATOR_GET_ACTION_LIST_BY_ID = "创作者主页-根据用户ID获取他的动态列表"
        const val CREATOR_GET_ACTION_TOP_LIST_BY_ID = "创作者主页-根据用户ID获取他的置顶动态列表"
        const val CREATOR_CHANNEL_INFO = "创作者-通讯录-获取推荐频道列表信息"

        const val ACCOUNT_MINE_RECOMMEND_TOTAL_INCOME_DETAIL = "我的-账户-推荐账户专辑提现/收益明细"
        const val ACCOUNT_INCOME_OR_WITHDRAW_DETAIL_LIST = "我的账户-TAB收益&TAB提现明细列表"
        const val ACCOUNT_CREATOR_INCOME_LIST = "账户-创作者-创作者收益列表"
        const val ACCOUNT_SPREAD_DETAIL_INFO = "账户-推广账户-获取账户交易明细"
        const val ACCOUNT_NOTIFICATION_QUERY_ALL_UNREAD_COUNT = "我的-通知列表-查询所有未读通知的数量"
        const val ACCOUNT_NOTIFICATION_DEL_MSG_BY_ID = "我的-通知列表-根据通知消息ID删除指定通知消息"
        const val ACCOUNT_NOTIFICATION_READ_ALL_MSG = "我的-通知列表-一键已读所有通知消息"
        const val ACCOUNT_NOTIFICATION_QUERY_ALL_MSG_LIST = "我的-通知列表-查询所有通知列表"
        const val IM_GET_MUSIC_CIRCLE_INFO_BY_USER_ID = "IM-根据对方的userID 查询他的音乐圈ID等相关信息"

        const val ACCOUNT_MINE_TOTAL_INCOME_DETAIL = "我的-账户-创作者账户专辑提现/收益明细"

        const val USER_SPECIAL_LIST = "app-获取用户已发布的pass"

        /**
         * IM_QUERY_IS_FRIEND and this constant both describe a friendship check. Their values
         * differ, and this one contains a double hyphen that gives an empty middle part on a
         * split.
         */
        const val IM_CHECK_IS_FRIEND = "IM-新--聊天页面-查询是否是好友关系"

        const val CHECK_PASS_CARD_FOR_CHENG_CHAO = "NFC贴卡-针对特殊PASS卡正版校验逻辑调整-张伟"
        const val COMMON_SMALL_FILE_UPLOAD = "文件上传-普通文件上传(小)"
        /**
         * Despite the URL suffix, the value is a hyphenated description of string encryption and
         * holds no address.
         */
        const val COMMON_ENCRYPTION_PARAMS_URL = "加密-调用接口加密字符串"

        const val BBS_SEND_MSG_URL = "互动-聊天室-发送消息"
        const val BBS_QUERY_CHAT_HISTORY_LIST = "互动-聊天室-聊天记录列表"
        const val BBS_PROHIBIT_USER_OPERATE = "互动-聊天室-禁言用户操作"
        const val BBS_CANCEL_PROHIBIT_USER_OPERATE = "互动-聊天室-取消禁言用户操作"
        /**
         * The angle brackets and the full-width comma are literal characters that stay in the
         * final part of the value.
         */
        const val BBS_QUERY_USER_ROOM_INFO = "互动-聊天室-查询用户&消息状态<置顶、禁言>"
        const val BBS_SET_ROOM_STATUS = "互动-聊天室-设置聊天室状态"
        const val BBS_QUERY_ROOM_INFO = "互动-聊天室-查询聊天室设置信息"
        const val BBS_DELETE_MSG_BY_ID = "互动-聊天室-根据ID删除某条消息"

        const val BBS_GET_DYNAMIC_DETAIL_BY_ID = "BBS-群组聊天-根据ID获取某个帖子的详情"
        const val BBS_GET_DYNAMIC_DETAIL_INCLUDE_IDENTITY_BY_ID = "BBS-群组聊天-根据ID获取某个帖子的详情（包含当前登录用户身份）"
        const val BBS_CANCEL_USER_TALK_BY_ID = "BBS-群组聊天-禁言指定用户"
        const val BBS_DELETE_DYNAMIC_BY_ID = "BBS-群组聊天-删除帖子动态"
        const val BBS_QUERY_USER_TALK_STATUS_BY_ID = "BBS-群组聊天-根据ID查询用户禁言状态"
        const val BBS_OPEN_USER_TALK_BY_ID = "BBS-群组聊天-解除禁言指定用户"
        const val BBS_READ_ALL_MSG_IN_CHAT_PAGE = "BBS-群组聊天-聊天页-已读所有消息"
        /**
         * The '&' keeps both toggle directions in one step, so a split on '-' yields three parts,
         * not four.
         */
        const val BBS_TOP_OR_CANCEL_TOP_OPERATE = "互动-聊天室-置顶&取消置顶操作"
        const val BBS_QUERY_TOP_CHAT_HISTORY_LIST = "互动-聊天室-置顶消息-置顶列表"
        const val BBS_GROUP_CHAT_COMMENT_LIST = "BBS-群组聊天-帖子详情-评论列表"
        const val BBS_GROUP_CHAT_LOVE_MSG = "BBS-群组聊天-点赞帖子"
        const val QUERY_GROUP_CHAT_HISTORY_BY_ID = "BBS-根据群组ID查询对应的聊天列表"
        const val IM_GET_PASS_OPTIONS_LIST = "IM-获取当前聊天对象PASS列表"

        const val BBS_QUERY_RESALE_TYPE_MSG_ORDER_DETAIL = "BBS-群组聊天-转售类型消息-查询求购/转售订单详情"

        const val CREATOR_SEARCH_CREATOR_BY_KEYWORD = "创作者主页-搜索-根据关键词搜索创作者"

        const val IM_READ_ALL_MSG_IN_CURRENT_ACCOUNT = "IM-已读当前账号所有的消息"

        const val AMBER_SEARCH_RECOMMEND_SIGNATURE = "首页TAB-琥珀-搜索推荐标签"
        const val AMBER_SEARCH_URL = "首页TAB-琥珀-琥珀搜索"

        const val ACCOUNT_SPREAD_GET_BALANCE = "账户-推广账户-获取账户余额"
        const val ACCOUNT_SPREAD_DEAL_INCOME_INFO = "账户-创作者转售收益列表"
        const val ACCOUNT_SPREAD_WITHDRAW_OPERATE = "账户-推广账户-提现操作"

        const val CREATOR_COPYRIGHT_DICT = "版权存证-字典默认值"

        const val UN_BIND_JPUSH_ALIAS = "极光推送-解绑极光推送别名"
        /**
         * UN_BIND_JPUSH_ALIAS and this constant describe alias removal in different words. Their
         * values are unequal, and only this one carries full-width parentheses.
         */
        const val J_PUSH_DELETE_ALIAS = "极光-别名删除（server）"

        const val ADD_NEW_ADDRESS_URL = "用户-收货地址-新增收货地址"
        const val DELETE_USER_ADDRESS_INFO = "用户-收货地址-删除收货地址"
        const val GET_ADDRESS_LIST_URL = "用户-获取收货地址列表"
        const val MODIFY_USER_ADDRESS_INFO = "用户-修改收货地址"
        const val GET_COMMUNITY_USER_LIST = "获取首页TAB圈子列表-持卡音乐人列表"

        const val CREATOR_DYNAMIC_ADD_OR_REMOVE_LOVE = "创作者主页-动态-点赞&取消点赞"
        const val CREATOR_DYNAMIC_REPORT_OPERATE = "创作者主页-动态-举报操作"
        const val CREATOR_DYNAMIC_DELETE_BY_ID = "创作者主页-动态-根据ID删除个人动态"
        const val CREATOR_LINK_LOOK_RELATION = "创作者主页-触发浏览关系"

        const val IM_GET_HIDE_PASS_LIST = "IM-PASS列表-隐藏的PASS列表"

        const val ARTIST_COMMUNITY_LIST = "艺术家- 社区列表"
        const val ARTIST_DO_VOTE = "艺术家-用户投票"
        const val ARTIST_GET_VOTE_INFO = "艺术家-获取投票数"
        const val ARTIST_FOLLOW_LIST = "音乐人-我的关注"
        const val ARTIST_HOT_WORD_LIST = "艺术家-热词列表"
        const val ARTIST_HOT_WORD_SEARCH_MUSIC = "艺术家-关键字查询歌曲"
        const val ARTIST_USER_SEARCH_MUSICIAN = "艺术家-用户搜索热门音乐人"
        const val ARTIST_USER_SEARCH_SAVE_HISTORY = "艺术家-保存用户搜索记录"
        const val ARTIST_USER_SEARCH_RECORD = "艺术家-用户搜索记录"
        const val ARTIST_USER_SEARCH_CLEAR = "艺术家-清空用户搜索记录列表"
        const val ARTIST_AMBER_SNAP_DETAIL = "艺术家-琥珀落地页-一口价获取当前琥珀状态接口"

        const val AI_REQUEST_CREATE_AI_IMG = "AI-请求接口生成AI图片"
        const val AI_QUERY_AI_IMG_IS_CREATED = "AI-查询AI图片是否生成完成"
        const val AI_REQUEST_CANCEL_CREATE_AI_IMG = "AI-请求接口取消生成AI图片"

        /**
         * Like the other channel entries that start with a space, this value keeps the space in
         * its length and in equality checks.
         */
        const val GET_CHANNEL_APPEND = " 创作者-追加原因"

        const val CREATOR_QUERY_USER_SUBSCRIBE_STATUS = "创作者主页-获取用户订阅状态"
        const val CREATOR_SUBSCRIBE_CREATE_ORDER = "创作者主页-订阅-下单接口"
        const val CREATOR_SUBSCRIBE_CREATE_ALIPAY_ORDER = "创作者主页-订阅-下单接口-支付宝"
        const val CREATOR_ZIP_INTERFACE_DATA = "创作者主页-整合接口数据-返回全部数据"
        /**
         * The leading space makes this value unequal to "订阅-获取订单状态" written without it.
         */
        const val SUBSCRIBE_ORDER_STATUS = " 订阅-获取订单状态"

        const val CREATOR_AMBER_DETAIL_INFO = "创作者-琥珀详情回显查询"
        const val CREATOR_AMBER_CARD_LIST = "观影券-模式历史记录"
        const val CREATOR_AMBER_IMG_INFO = "创作者-修改琥珀图集"
        /**
         * The name suggests a test, but the value is an ordinary description of expected channel
         * income, split into two parts like its neighbours.
         */
        const val CREATOR_AMBER_B_B_TEST = "创作者-获取频道-预计收益"
        const val CREATOR_AMBER_CARD_CANCEL = "创作者-用户手动停止观影券销售"
        const val CREATOR_SET_AMBER_CARD = "封藏-管理-设置观影权"
        const val CREATOR_CREATE_NEW_CHANNEL = "创作者-创建新的频道"
        const val CREATOR_SAVE_AUDIO_INFO = "创作者- 添加创作者音频"
        const val CREATOR_TOGGLE_TO_BEST_ALBUM = "创作者-添加移除琥珀精选"
        const val CREATOR_UPDATE_SPECIAL_SALE_INFO = "创作者-频道价格设置页-信息修改"
        const val CREATOR_UPLOAD_MULTIPLE_IMG = "创作者-上传-上传多图片"
        const val GET_CREATOR_APPLY_STATUS = "首页-我的-获取创作者申请状态"
        const val GET_CREATOR_FOCUS = "订阅-取消关注"
        /**
         * The value ends with a space after its visible text, so it is one character longer than
         * it looks and unequal to the same text without that space.
         */
        const val GET_CREATOR_USER_EARNING_INFO_VIEW = "观影权-管理详情 "
        const val GO_TO_BUY_VIEWING = "频道-用户购买观影券"
        const val UN_LOCK_AMBER_LIST = "解锁-琥珀列表"
        const val UN_LOCK_SELL_VIEW = "解锁-用户转让观影权"
        const val GET_CHANNEL_SEARCH_AMBER_LIST = "琥珀-琥珀频道搜索列表"

        const val DISCOVER_GET_ALL_RED_PACKET_COUNT = "发现页-获取当前账户的红包数量"
        const val DISCOVER_OPEN_RED_PACKET_OPERATE = "发现页-拆红包操作"
        const val DISCOVER_LISTEN_MUSIC_TO_GET_VOTE_COUNT = "发现页-听歌给投票权"
        const val DOWNLOAD_MUSIC_LRC_FILE = "发现页-下载分享的PASS歌曲歌词"
        const val DISCOVER_MUSIC_OPERATE_FOR_COLLECT = "发现页-歌曲试听-收藏&取消收藏歌曲"
        const val DISCOVER_QUERY_MUSIC_LIST_FOR_PASS = "发现页-查询当前PASS的歌曲列表"
        const val DISCOVER_GET_RED_PACKET_OPERATE = "发现页-听歌获取一个红包奖励"
        const val DISCOVER_NEW_PASS_LIST_NO_SETTING = "发现页-新-发现列表设置排序位置设置"
        /**
         * Here "specialId" sits inside the Chinese text as Latin letters. Comparison is
         * case-sensitive, so "specialId" and "SpecialId" would not match.
         */
        const val DISCOVER_QUERY_DANMU_BY_SPECIALID = "发现页-根据specialId查询弹幕列表"
        const val DISCOVER_ADD_DANMU_TO_PASS_BY_SPECIALID = "发现页-向指定的specialId对应PASS添加弹幕内容"
        const val DISCOVER_QUERY_RECOMMEND_PASS_LIST = "发现页-获取发现页面PASS列表"
        const val DISCOVER_QUERY_RECOMMEND_PASS_LIST_FOR_SHARE = "发现页-获取发现页面PASS列表-分享单曲"
        const val DISCOVER_QUERY_PC_STATUS_BY_IMG = "发现页-根据封面查批次状态"
        const val DISCOVER_LISTEN_GET_VOTE_SUPPORT = "发现页-听歌得投票机会-投票"
        const val DISCOVER_QUERY_COLLECT_STATUS_BY_MUSIC_ID = "发现页-歌曲试听-根据歌曲ID查询这首歌是否已经收藏了"
        const val DISCOVER_QUERY_COLLECTED_MUSIC_FOR_CURRENT_USER = "发现页-查询当前用户已经收藏了的歌曲列表"
        const val DISCOVER_SEND_CURRENT_PAGE_SORT_NO = "发现页-发送当前页面的排序号"
        /**
         * The '&' joins the two reactions into one step, so this value still splits into three
         * parts on '-'.
         */
        const val DISCOVER_ITEM_PASS_OPERATE = "发现页-PASS操作-打call&差点意思"
        const val DISCOVER_ITEM_PASS_CANCEL_CALL = "发现页-PASS操作-取消打call"
        const val DISCOVER_DOWNLOAD_ALL_HEAD_IMG = "发现页-批量下载弹幕头像"

        const val RANDOM_BOX_LIST_URL = "盲盒-盲盒首页-盲盒列表"
        const val RANDOM_BOX_MAIN_PAGE_BANNER_LIST = "盲盒-盲盒首页-获取盲盒首页顶部轮播图"
        const val RANDOM_BOX_QUERY_MUSIC_LIST_BY_ID = "盲盒-根据盲盒ID查询听歌互动列表"
        const val RANDOM_BOX_GET_CURRENT_MUSIC_JI_FEN_DETAIL = "盲盒-试听列表-获取当前歌曲积分卡详情"
        const val RANDOM_BOX_LISTENER_TO_GET_JI_FEN_CARD = "盲盒-试听列表-听歌获取一张PASS积分卡"
        const val RANDOM_BOX_GET_NEW_LISTENER_RED_PACKET = "盲盒-听歌得红包-获取一个新的红包"
        const val RANDOM_BOX_GET_NEWCOMER_GIFTS = "盲盒-新用户-领取新用户奖励"
        /**
         * The value joins several items with '&' and the Chinese enumeration comma, neither of
         * which divides it on '-'. It forms two parts.
         */
        const val QUERY_RANDOM_BOX_USER_PROPS = "盲盒-用户及道具&金币&能量信息查询"
        const val MY_PASS_ALBUM_LIST = "我的PASS-获取pass下所有歌曲名字"
        const val MY_PASS_COIN_SHARE_USER_LIST = "我的PASS-我的分享人列表"


        const val INTERNATIONAL_MUSICIAN_CHAT_LIST = "国际版-获取音乐人聊天列表"

        /**
         * The offline entries use two module prefixes, "离线模式" and "离线版本", and some have none. A
         * match on one prefix alone misses part of the set.
         */
        const val OFFLINE_MODE_DOWNLOAD_ALL_ALBUM_INFO = "离线模式-专辑及歌曲文件下载"
        const val OFFLINE_MODE_GET_LYRIC_BY_URL = "离线模式-根据歌词的下载地址获取本地文件地址"
        const val OFFLINE_MODE_GET_ALBUM_MUSIC_LIST_INFO = "离线模式-获取专辑歌曲页面所需的信息"
        const val OFFLINE_MODE_FILTER_DATA_BASE_PASS = "离线模式-去除离线数据库不是自己PASS的数据"
        const val OFFLINE_GET_ALL_ALBUM_LIST = "离线版本-离线播放列表-获取离线专辑播放列表"
        const val OFFLINE_GET_DISPLAY_USER_INFO = "离线版本-获取当前用户信息(包含PASS下载数量)"
        const val OFFLINE_MODE_BREAK_POINT_DOWNLOAD = "离线模式-歌曲大文件断点下载"
        const val DELETE_OFFLINE_ALBUM_MUSIC_BY_USER_ID = "根据当前用户的ID删除这个用户下载的歌曲列表"
        const val GET_OFFLINE_ALBUM_DOWNLOAD_PROGRESS = "查询当前离线专辑下载进度"
        const val GET_OFFLINE_MUSIC_INFO_BY_MUSIC_ID = "根据歌曲ID获取离线歌曲文件的path"
        const val DOWNLOAD_MORE_MUSIC = "PASS钱包-下载音乐"

        //文件下载
        const val FILE_DOWNLOAD_ALL_TASK = "文件下载-获取文件下载任务列表"
        const val FILE_DOWNLOAD_HELPER_LOGIC = "文件下载-断点下载"
        /**
         * This value has three parts. The middle one names the database, and the last describes
         * the status change being made.
         */
        const val FILE_DOWNLOAD_PAUSE_ALL_DOWNLOADING_STATUS = "文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态"
        const val FILE_DOWNLOAD_TASK_BY_UID_URL = "文件下载-根据用户ID和URL-获取文件下载任务列表"

        const val ALI_CLOUD_SERVICE_CONVERT = "阿里云服务-数字水印接口"
        const val BBS_GET_GROUP_MANAGER_SETTING_INFO = "BBS-群组聊天-获取指定群的群管理相关设置信息"
        const val BBS_GROUP_MANAGER_MSG_NOTIFICATION_SETTING = "BBS-群组聊天-群管理-消息免打扰设置"
        const val BBS_GROUP_MANAGER_ALLOWED_COMMENT = "BBS-群组聊天-群管理-全员禁止&允许发帖和评论"
        /**
         * The empty parentheses at the end are literal characters in the value.
         */
        const val BBS_GROUP_CHAT_SEND_MSG = "BBS-群组内聊天-发帖()"
        /****MUSIC***/
        const val MUSIC_ALBUM_INFO = "MUSIC-数字专辑详情"
        /**
         * The two MUSIC entries share the "MUSIC-数字专辑" prefix and differ only by the added word
         * before "详情".
         */
        const val MUSIC_COMPOSITION_INFO = "MUSIC-数字专辑作品详情"
        /**IM**/
        const val IM_WORKBENCH_GET_FC_INFO = "IM-工作台圈子-获取封藏信息"
        const val IM_WORKBENCH_GET_COTERIE_INFO = "IM-工作台圈子-获取圈子信息"
        /**
         * The value starts with lowercase "im-", so it differs in case from the "IM-" prefix on
         * its neighbours.
         */
        const val IM_WORKBENCH_GET_GROUP_LIST = "im-工作台群发-获取所有群发的群"
        const val IM_WORKBENCH_GET_ALL_PASS = "IM-工作台智能消息-查询当前所有的PASS列表"
        /***** 播放器 *****/
        const val MUSIC_PLAYER_SET_MUSIC_PLAY_STATUS_FOR_HISTORY = "播放器-播放历史-设置播放器为上次最后的播放状态"
        /**
         * This is the last constant. Declaration order inside the companion object has no effect
         * on any value, so a new entry can go in any group.
         */
        const val OPEN_MUSIC_PLAYER_PAGE_FROM_ANYONE_PLACE = "新-音乐播放器-任意位置打开播放器页面"
    }
}
