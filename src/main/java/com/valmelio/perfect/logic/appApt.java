/*
 * Builds the largest key-to-class registry here, mapping descriptive string keys to AbstractLogic
 * subclasses drawn from many packages. map() keeps all its state in a local HashMap: it makes 220
 * puts and returns the map, so every call yields a new, independent map and the class holds
 * nothing. A lookup must reproduce a key exactly, including the stray leading, trailing or inner
 * spaces some keys carry. Many entries carry trailing notes with a server path and, often, how
 * parameters are sent. The map itself stores only the class object.
 */
package com.valmelio.perfect.logic;

import com.elrevex.amber.logic.MergeDownloadImgLogic;
import com.elrevex.homemodule.logic.HomeMoreListLogic;
import com.syrovio.amber.art_amber_app.login.CancelBatchCardSellLogic;
import com.syrovio.amber.art_amber_app.login.CardCheckInfoLogic;
import com.syrovio.amber.art_amber_app.login.ChangeBatchCardPriceLogic;
import com.syrovio.amber.art_amber_app.login.ChangeReceivedPassCardAddressLogic;
import com.syrovio.amber.art_amber_app.login.CheckNfcCardIsValidLogic;
import com.syrovio.amber.art_amber_app.login.DeleteAliases;
import com.syrovio.amber.art_amber_app.login.DragToSortPassLogic;
import com.syrovio.amber.art_amber_app.login.GetAlbumPassAwardInfoLogic;
import com.syrovio.amber.art_amber_app.login.GetAlipayOrderInfoLogic;
import com.syrovio.amber.art_amber_app.login.GetBatchCardSellInfoLogic;
import com.syrovio.amber.art_amber_app.login.GetBathCardListBySpecialIdLogic;
import com.syrovio.amber.art_amber_app.login.GetCommunityChatListLogic;
import com.syrovio.amber.art_amber_app.login.GetCommunityUserListLogic;
import com.syrovio.amber.art_amber_app.login.GetPassCoverSellPriceInfoLogic;
import com.syrovio.amber.art_amber_app.login.GetTabPassListLogic;
import com.syrovio.amber.art_amber_app.login.GetToDoRequestCardCountLogic;
import com.syrovio.amber.art_amber_app.login.GetTransferInfoLogic;
import com.syrovio.amber.art_amber_app.login.PassBlockChainInfoLogic;
import com.syrovio.amber.art_amber_app.login.PayPostageForTeamPassCardLogic;
import com.syrovio.amber.art_amber_app.login.PublishBatchCardSellLogic;
import com.syrovio.amber.art_amber_app.login.QueryOrderPayStatusLogic;
import com.syrovio.amber.art_amber_app.login.StoringDetailLogic;
import com.syrovio.amber.art_amber_app.login.UnBindJpushAliasLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

/**
 * No fields and no instance methods: the class exists only to host the static factory below.
 */
public class appApt {
    /**
     * The constructor is empty because map() is static, so no instance is needed to build the
     * table.
     */
    public appApt(){
    }
    /**
     * Each call repeats all 220 puts and allocates a fresh map, so a caller that keeps the
     * returned map avoids rebuilding it. Class literals are stored as they are, and no logic class
     * is instantiated or initialized here.
     */
    public static Map<String, Class<? extends AbstractLogic>> map(){
        // The hint of 23 gives a 32-slot table with a threshold of 24 at load factor 0.75. With
        // 220 entries the table doubles to 64, 128, 256 and then 512 slots as sizes pass 24, 48,
        // 96 and 192. That is four resizes, and the final threshold of 384 is never reached.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(23);
        map.put("PASS列表-拥有的专辑批次卡列表-取消寄售", CancelBatchCardSellLogic.class);
        map.put("PASS-查询卡片正版验证信息", CardCheckInfoLogic.class);
        map.put("PASS列表-拥有的专辑批次卡列表-修改价格", ChangeBatchCardPriceLogic.class);
        map.put("PASS列表-领取PASS-物流-更改收货地址", ChangeReceivedPassCardAddressLogic.class);
        map.put("PASS卡-检查NFC卡片是否有效", CheckNfcCardIsValidLogic.class);
        // DeleteAliases lacks the Logic suffix the neighbouring classes share, but the generic
        // bound still requires it to extend AbstractLogic, so it is registered like any other
        // value.
        map.put("极光-别名删除（server）", DeleteAliases.class);
        map.put("首页TAB PASS列表-拖动排序", DragToSortPassLogic.class);
        map.put("专辑-获取专辑奖品配置信息", GetAlbumPassAwardInfoLogic.class);
        // The key and the class are independent strings and types: the class name is not derived
        // from the key, and renaming either leaves the other untouched.
        map.put("APP支付-请求封藏下单", GetAlipayOrderInfoLogic.class);
        map.put("PASS列表-查询当前批次卡出售信息", GetBatchCardSellInfoLogic.class);
        map.put("首页TAB-PASS列表-根据PASS ID查询拥有的PASS批次卡列表", GetBathCardListBySpecialIdLogic.class);
        map.put("国际版-获取音乐人聊天列表", GetCommunityChatListLogic.class);
        map.put("获取首页TAB圈子列表-持卡音乐人列表", GetCommunityUserListLogic.class);
        map.put("卡片详情-封面维度-交易数据-最高价最低价", GetPassCoverSellPriceInfoLogic.class);
        map.put("获取首页TAB PASS列表", GetTabPassListLogic.class);
        map.put("首页TAB-PASS列表-获取待处理的求赠数量", GetToDoRequestCardCountLogic.class);
        map.put("PASS钱包-获取流转信息", GetTransferInfoLogic.class);
        map.put("PASS区块链信息", PassBlockChainInfoLogic.class);
        map.put("PASS卡包-战队PASS卡-领取实体卡-支付邮费", PayPostageForTeamPassCardLogic.class);
        map.put("PASS列表-拥有的专辑批次卡列表-发布寄售", PublishBatchCardSellLogic.class);
        map.put("PASS卡包-战队PASS卡-领取实体卡-查询订单是否支付完成", QueryOrderPayStatusLogic.class);
        map.put("PASS-封藏详情", StoringDetailLogic.class);
        map.put("极光推送-解绑极光推送别名", UnBindJpushAliasLogic.class);
        // These two come from separate elrevex modules through explicit imports, which is still
        // possible because their simple names clash with nothing else imported here.
        map.put("H5-分享-合并下载两张图", MergeDownloadImgLogic.class);
        map.put("首页-盲盒进行时信息", HomeMoreListLogic.class);
        map.put("加密-调用接口加密字符串", com.elrevex.minemodule.logic.EncryptParamsLogic.class);
        // The send-code step and the reset step of this flow are separate keys and classes, so
        // each is looked up on its own.
        map.put("安全密码-忘记密码-发送短信验证码", com.elrevex.minemodule.logic.SafePwdForgotSendVerifyCodeLogic.class);
        map.put("安全密码-忘记密码-重置密码", com.elrevex.minemodule.logic.SafePwdForgotResetLogic.class);
        map.put("我的-我的关注列表", com.elrevex.minemodule.logic.MineFollowListLogic.class);
        map.put("我的-我的订阅列表", com.elrevex.minemodule.logic.MineSubscribeListLogic.class);
        // Trailing notes like this give a server path and, in parentheses, whether parameters go
        // as a map, body or form. They are notes only and nothing here reads them.
        map.put("数字卡片-获取不同活动下的数字卡片列表", com.elrevex.minemodule.logic.NumCardListByActiveLogic.class); // /activity/getUserActivityList (map)
        map.put("服务端配置-版权交易-版权市场是否显示<应对应用市场审核>", com.elrevex.minemodule.logic.CopyrightMarketVisibleLogic.class); // /app/config/get (map)
        map.put("我的-获取关注列表", com.elrevex.minemodule.logic.GetFocusOnPersonListLogic.class);
        map.put("我的-获取用户推荐专辑的列表", com.elrevex.minemodule.logic.GetRecommendSpecialListLogic.class);
        map.put("积分-获取积分余额", com.elrevex.minemodule.logic.GetIntegralBalanceLogic.class);
        map.put("积分-获取积分明细列表", com.elrevex.minemodule.logic.JfDetailListLogic.class);
        map.put("艺术家-取消关注信息", com.elrevex.minemodule.logic.ArtistRemoveFollowDataLogic.class);
        map.put("获取用户账户信息", com.elrevex.minemodule.logic.GetUserAccountInfoLogic.class);
        map.put("获取账户余额", com.elrevex.minemodule.logic.GetAccountBalanceLogic.class);
        map.put("订单-获取观影券订单", com.elrevex.minemodule.logic.GetMyViewingOrderListLogic.class);
        map.put("我的-订单-其他订单(数字纪念卡)", com.elrevex.minemodule.logic.GetCustomOrderListLogic.class);
        map.put("账户-我的钱包-转售收益-提现列表", com.elrevex.minemodule.logic.GetResaleWithDrawListLogic.class);
        map.put("账号信息-安全密码-修改安全密码", com.elrevex.minemodule.logic.SafePwdChangeLogic.class);
        map.put("账号信息-安全密码-设置新的安全密码", com.elrevex.minemodule.logic.SafePwdNewLogic.class);
        // Binding and its verification-code request are registered as two distinct classes under
        // two keys, so looking up one does not bring in the other.
        map.put("银行卡-绑定银行卡", com.elrevex.minemodule.logic.BindBankCardLogic.class);
        map.put("银行卡-绑定银行卡-发送验证码", com.elrevex.minemodule.logic.BindBankCardSendVerifyCodeLogic.class);
        map.put("账户-我的钱包-推荐收益列表", com.elrevex.minemodule.logic.GetRecommendIncomeListLogic.class);
        map.put("账户-我的钱包-转售收益列表", com.elrevex.minemodule.logic.GetResaleIncomeListLogic.class);
        map.put("推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据", com.elrevex.minemodule.logic.GetRecommendDataLogic.class);
        map.put("账户-推荐账户-推荐账户列表", com.elrevex.minemodule.logic.GetRecommendAccountListLogic.class);
        map.put("推荐PASS-市场-市场所有在售的频道", com.elrevex.minemodule.logic.GetMarketRecommendPassLogic.class);
        map.put("推荐PASS-成为推荐官-填写推荐寄语并立即推荐", com.elrevex.minemodule.logic.RecommendPassWithTextLogic.class);
        map.put("我的-我的委托记录信息", com.elrevex.minemodule.logic.GetMyEntrustListLogic.class);
        map.put("艺术家-琥珀委托信息", com.elrevex.minemodule.logic.EntrustAddLogic.class);
        map.put("推荐PASS-PASS-推荐购买记录", com.elrevex.minemodule.logic.GetRecommendBuyRecordLogic.class);
        map.put("积分-签到-获取签到信息", com.elrevex.minemodule.logic.GetSignInfoLogic.class);
        map.put("积分-签到-每日签到", com.elrevex.minemodule.logic.SignTodayLogic.class);
        map.put("积分-任务-积分任务统计", com.elrevex.minemodule.logic.GetIntegralTaskStatisticsLogic.class);
        map.put("分享-生成推广海报", com.elrevex.minemodule.logic.GetPromotePosterLogic.class);
        map.put("我的-价格详情", com.elrevex.minemodule.logic.GetMemberDetailLogic.class);
        map.put("我的-开启 季度&年度", com.elrevex.minemodule.logic.OpenMemberSellLogic.class);
        map.put("我的-关闭 季度&年度", com.elrevex.minemodule.logic.CloseMemberSellLogic.class);
        map.put("我的-修改价格", com.elrevex.minemodule.logic.UpdateMemberPriceLogic.class);
        map.put("我的-我的竞买信息", com.elrevex.minemodule.logic.GetMyAuctionListLogic.class);
        // The three deposit-account entries here, detail, balance and refund, each map to their
        // own class. Removing one key leaves the others reachable.
        map.put("保证金账户-获取保证金交易明细", com.elrevex.minemodule.logic.GetDepositTradeDetailLogic.class);
        map.put("保证金账户-获取保证金余额", com.elrevex.minemodule.logic.GetDepositBalanceLogic.class);
        map.put("保证金账户-保证金退款操作", com.elrevex.minemodule.logic.DepositRefundLogic.class);
        map.put("我的-版权账户-获取版权账户信息", com.elrevex.minemodule.logic.GetCopyrightAccountInfoLogic.class);
        map.put("版权账户-获取版权账户交易明细", com.elrevex.minemodule.logic.GetCopyrightTradeDetailLogic.class);
        map.put("我的-版权账户-版权账户提现操作", com.elrevex.minemodule.logic.CopyrightAccountWithdrawLogic.class);
        map.put("我的-获取团队信息", com.elrevex.minemodule.logic.GetMyTeamInfoLogic.class);
        map.put("我的-获取团队列表", com.elrevex.minemodule.logic.GetMyTeamGroupListLogic.class);
        map.put("奖品-获取我的奖品列表", com.elrevex.minemodule.logic.GetMyPrizeListLogic.class);
        map.put("我的-奖品-兑换-兑换实物奖品", com.elrevex.minemodule.logic.ExchangeRealPrizeLogic.class);
        map.put("我的&他的-兑换信息-兑换列表", com.elrevex.minemodule.logic.GetMyExchangeListLogic.class);
        map.put("藏宝阁-获取我的藏宝阁列表", com.elrevex.minemodule.logic.GetMyTreasureListLogic.class);
        map.put("文件下载-断点下载", com.elrevex.minemodule.logic.TreasureDownloadLogic.class);
        map.put("文件下载-获取文件下载任务列表", com.elrevex.minemodule.logic.DownloadTaskListLogic.class);
        map.put("文件下载-根据用户ID和URL-获取文件下载任务列表", com.elrevex.minemodule.logic.DownloadTaskByUrlLogic.class);
        map.put("文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态", com.elrevex.minemodule.logic.PauseAllDownloadingLogic.class);
        map.put("我的-内容精选集", com.elrevex.minemodule.logic.GetMineBestAlbumLogic.class);
        map.put("我的-琥珀更改排序", com.elrevex.minemodule.logic.SetAmberOrderLogic.class);
        map.put("我的-申请升级", com.elrevex.minemodule.logic.ApplyUpgradeLogic.class);
        map.put("我的-确认升级", com.elrevex.minemodule.logic.ConfirmUpgradeLogic.class);
        // Creator entries mix classes from the com.elrevex.creator and com.valmelio.creator
        // packages. A lookup sees only the key, never the package.
        map.put("AI-请求接口生成AI图片", com.elrevex.creator.logic.channel.CreateAiImgLogic.class);            // /v1/ai/img2img (body)
        map.put("AI-查询AI图片是否生成完成", com.elrevex.creator.logic.channel.QueryAiImgCreatedLogic.class); // the generated picture's own address
        map.put("PASS钱包-我参与的拼团", com.elrevex.creator.logic.crowdfunding.CrowdFundingListLogic.class); // /v3/special/pc/findCrowdFundingByUserId
        map.put("创作者-创建新的频道", com.elrevex.creator.logic.channel.CreateNewChannelLogic.class);        // /v1/special/addCVSpecial (body)
        // A different root package, valmelio rather than elrevex, appears for the three
        // artist-profile entries. Both must be on the classpath for map() to run.
        map.put("创作者-艺术家资料-个性化标签列表", com.valmelio.creator.logic.PersonalTagsLogic.class);        // /artistTag/list (map, caller's token)
        map.put("创作者-艺术家资料-艺术家信息获取", com.valmelio.creator.logic.GetArtistInfoLogic.class);        // /artist/getArtistById (map, caller's token)
        map.put("创作者-艺术家资料-艺术家资料更新", com.valmelio.creator.logic.UpdateArtistInfoLogic.class);      // /artist/updateArtist (body)
        map.put("创作者-频道-更新频道信息", com.elrevex.creator.logic.channel.UpdateChannelInfoLogic.class);   // /v1/special/editCVSpecial (body)
        map.put("创作者-频道-查询频道信息", com.elrevex.creator.logic.channel.QueryChannelInfoLogic.class);    // /v1/special/userSpecial (map)
        // The keys on this line and the next three begin with a space. Map.get compares with
        // String.equals, so a lookup without that space returns null.
        map.put(" 创作者-频道列表", com.elrevex.creator.logic.channel.ChannelListLogic.class);                 // v1/special/userSpecialList (map)
        map.put(" 创作者-获取用户正在审核的申请", com.elrevex.creator.logic.channel.ChannelQualificationLogic.class); // /v1/specApply/qualification (map)
        map.put(" 创作者-频道创建", com.elrevex.creator.logic.channel.ChannelApplyLogic.class);                // v1/specApply/add (body)
        map.put(" 创作者-追加原因", com.elrevex.creator.logic.channel.ChannelAppendReasonLogic.class);         // v1/specApply/appendReason (body)
        // The spaces around the hyphen belong to the key, unlike the unspaced hyphens in most
        // keys, and a lookup must include them.
        map.put("PASS模块 - 列表", com.elrevex.creator.logic.pass.MyPassListLogic.class);    // /v1/special/getPassList (map)
        map.put("PASS模块 - 创作者列表", com.elrevex.creator.logic.pass.PassListWithCreatorLogic.class);    // /v1/special/getPassListWithCreator (map)
        map.put("我的-PASS更改排序", com.elrevex.creator.logic.pass.SetPassOrderLogic.class);    // /v1/special/updateSubPassSort (form)
        map.put("创作者- 添加创作者音频", com.elrevex.creator.logic.upload.SaveAudioInfoLogic.class);        // /v1/cv/addCVAudio (body)
        map.put("封藏-管理视频-获取视频基础信息", com.elrevex.creator.logic.sealed.GetVideoBasicInfoLogic.class);   // /v1/cv/detail/{id} (map)
        // This key ends with a space that a lookup must include to find GetViewingEarnInfoLogic.
        map.put("观影权-管理详情 ", com.elrevex.creator.logic.sealed.GetViewingEarnInfoLogic.class);            // /buy/viewing/v2/userEarningInfoOfviewing (map)
        map.put("封藏-管理-设置观影权", com.elrevex.creator.logic.sealed.SetViewingCardLogic.class);              // amber/setAmberCard (map)
        map.put("封藏-视频上下架", com.elrevex.creator.logic.sealed.ToggleVideoShelfLogic.class);                  // /v1/cv/toggleShelf (map)
        map.put("封藏-我的作品列表", com.elrevex.creator.logic.sealed.GetMyWorkListLogic.class);                     // api/v1/cv/list (map)
        map.put("封藏-获取用户基本信息", com.elrevex.creator.logic.sealed.GetUserBaseInfoLogic.class);               // api/v1/user/baseInfo (map)
        map.put("封藏-上下架视频或琥珀", com.elrevex.creator.logic.sealed.ToggleShelfLogic.class);                  // api/v1/cv/toggleShelf (form)
        map.put("封藏-版权码钱包-获取我的版权码列表", com.elrevex.creator.logic.copyright.GetMyCopyrightCodeListLogic.class); // /userCard/getUserCodes (map)
        map.put("封藏-版权码钱包-版权码核销", com.elrevex.creator.logic.copyright.UseCopyrightCodeLogic.class);    // /digitalCard/codeVerification (form)
        map.put("互动-聊天室-发送消息", com.elrevex.creator.logic.bbs.SendChatRoomMsgLogic.class);    // /chatRoom/sendMsg (form)
        map.put("互动-聊天室-聊天记录列表", com.elrevex.creator.logic.bbs.ChatRoomMsgListLogic.class);    // /chatRoom/msgList (map)
        map.put("互动-聊天室-置顶消息-置顶列表", com.elrevex.creator.logic.bbs.ChatRoomTopListLogic.class);    // /chatRoom/msgTopList (map)
        map.put("互动-聊天室-置顶&取消置顶操作", com.elrevex.creator.logic.bbs.ChatRoomMsgTopLogic.class);    // /chatRoom/updateTop (form)
        map.put("互动-聊天室-根据ID删除某条消息", com.elrevex.creator.logic.bbs.DeleteChatRoomMsgLogic.class);    // /chatRoom/remove (form)
        map.put("互动-聊天室-禁言用户操作", com.elrevex.creator.logic.bbs.ChatRoomMuteUserLogic.class);    // /chatRoom/userMuted (form)
        map.put("互动-聊天室-取消禁言用户操作", com.elrevex.creator.logic.bbs.ChatRoomUnmuteUserLogic.class);    // /chatRoom/userRemoveMuted (form)
        map.put("互动-聊天室-查询用户&消息状态<置顶、禁言>", com.elrevex.creator.logic.bbs.ChatRoomUserMsgStatusLogic.class);    // /chatRoom/userMessageStatus (map)
        map.put("互动-聊天室-查询聊天室设置信息", com.elrevex.creator.logic.bbs.ChatRoomInfoLogic.class);    // /chatRoom/getRoomStatus (map)
        map.put("互动-聊天室-设置聊天室状态", com.elrevex.creator.logic.bbs.SetChatRoomStatusLogic.class);    // /chatRoom/setRoomStatus (form)
        map.put("订阅-订阅或收藏频道列表", com.elrevex.creator.logic.subscribe.UserCollChannelListLogic.class);    // v1/special/userCollList (map)
        map.put("订阅-取消关注", com.elrevex.creator.logic.subscribe.CancelCollChannelLogic.class);    // v1/userSubSpecial/cancelColl (map)
        map.put("订阅频道-浏览记录列表", com.elrevex.creator.logic.subscribe.ChannelBrowseListLogic.class);    // /v1/special/userBrowseList (map)
        map.put("创作者-频道-删除浏览记录", com.elrevex.creator.logic.subscribe.DeleteChannelBrowseLogic.class);    // /v1/uvs/del (map)
        map.put("解锁-琥珀列表", com.elrevex.creator.logic.coupon.UnLockAmberListLogic.class);    // /amber/getUnlockAmberList (map)
        map.put("解锁-用户转让观影权", com.elrevex.creator.logic.coupon.UnLockSellViewLogic.class);    // buy/viewing/userSellingViewing (map)
        map.put("封藏-获取版权认证", com.elrevex.creator.logic.copyright.GetCopyrightInfoLogic.class);             // api/media/media/get (map)
        map.put("封藏-添加版权认证", com.elrevex.creator.logic.copyright.AddCopyrightInfoLogic.class);             // api/media/media/add (body)
        map.put("封藏-更新版权认证", com.elrevex.creator.logic.copyright.UpdateCopyrightInfoLogic.class);          // api/media/media/update (body)
        // The parenthesised method in the trailing note is the only record here of how this entry
        // talks to the server; the map keeps no such detail.
        map.put("封藏-管理视频-删除此条视频信息", com.elrevex.creator.logic.sealed.DeleteVideoInfoLogic.class);     // /v1/cv/delVideo/{id} (delete)
        map.put("封藏-管理视频-编辑保存自己上传的视频信息", com.elrevex.creator.logic.sealed.EditUploadVideoInfoLogic.class); // /v1/cv/updSelfUpload (body)
        map.put("首页-拍卖场-获取往期拍卖历史", com.elrevex.auctionmodule.logic.GetHistoryAuctionListLogic.class);
        map.put("首页-获取拍卖场信息", com.elrevex.auctionmodule.logic.GetAuctionInfoLogic.class);   // /abc/salemart/info
        map.put("首页-拍卖场-获取琥珀列表信息", com.elrevex.auctionmodule.logic.GetAuctionAmberListLogic.class);   // /abc/salemart/amberlist
        map.put("首页-拍卖场-获取拍卖会列表数据", com.elrevex.auctionmodule.logic.GetSaleactAmberListLogic.class);   // /abc/saleact/amberlist
        map.put("首页TAB-琥珀-搜索推荐标签", com.elrevex.ambermodule.logic.AmberSearchRecommendSignatureLogic.class);
        map.put("首页TAB-琥珀-琥珀搜索", com.elrevex.ambermodule.logic.AmberSearchLogic.class);    // /amber/search (map)
        map.put("琥珀-琥珀列表", com.elrevex.ambermodule.logic.AmberRecommendListLogic.class);    // amber/recommendAmberSortList (map)
        map.put("首页TAB-琥珀-获取琥珀分类tab", com.elrevex.ambermodule.logic.AmberFilterTabLogic.class);    // /amber/amberCategoryList (map)
        map.put("首页TAB-琥珀-查询琥珀列表", com.elrevex.ambermodule.logic.TabAmberListLogic.class);    // /amber/amberList (map)
        map.put("艺术家-实物接口", com.elrevex.ambermodule.logic.DoMaterialLogic.class);    // buy/logic/material/doMaterial (JSON body)
        map.put("琥珀-频道列表", com.elrevex.ambermodule.logic.ChannelListLogic.class);    // v1/special/recommendList (map)
        map.put("琥珀-琥珀频道搜索列表", com.elrevex.ambermodule.logic.ChannelSearchListLogic.class);    // v1/special/recommendSearchList (map)
        // This key also starts with a space, so the exact text with its leading blank is required.
        map.put(" 订阅-获取订单状态", com.elrevex.ambermodule.logic.SubscribeOrderStatusLogic.class);    // buy/viewing/getOrderStatus (map)
        map.put("专辑-专辑详情页", com.elrevex.albummodule.logic.AlbumInfoLogic.class);    // /abc/special/get (map)
        map.put("专辑-获取专辑琥珀列表", com.elrevex.albummodule.logic.AlbumAmberListLogic.class);    // /abc/special/amberlist (map)
        map.put("专辑-获取数字卡片列表", com.elrevex.albummodule.logic.AlbumNumCardListLogic.class);    // /abc/special/cardlist (map)
        map.put("专辑详情-兑换商城列表", com.elrevex.albummodule.logic.ExchangeListLogic.class);    // /abc/special/prizelist (map)
        map.put("跑马灯-盲盒兑换记录列表", com.elrevex.albummodule.logic.ExchangeHistoryLogic.class);    // /abc/mysterybox/prizes (map)
        map.put("专辑-卡片-兑换奖品", com.elrevex.albummodule.logic.RedeemPrizeLogic.class);    // /abc/mysterybox/redeemprize (form)
        map.put("专辑-索要卡片-卡片拥有者列表", com.elrevex.albummodule.logic.CardUsersLogic.class);    // /abc/mysterybox/cardusers (map)
        map.put("首页-品牌馆信息", com.elrevex.brandmodule.logic.BrandInfoLogic.class);    // /abc/brandhall (map)
        map.put("首页-信息", com.elrevex.homemodule.logic.HomeHeaderLogic.class);    // /abc/home/topinfo (map)
        map.put("首页-售卖信息", com.elrevex.homemodule.logic.HomeSaleListLogic.class);    // /abc/home/saleactlist (map)
        // The draft-box entries use com.valmelio.creator.logic.draft classes and carry no trailing
        // path notes.
        map.put("创作者-草稿箱-专辑详情", com.valmelio.creator.logic.draft.SpecialDetailLogic.class);
        map.put("创作者-草稿箱-添加专辑", com.valmelio.creator.logic.draft.AddSpecialLogic.class);
        map.put("创作者-草稿箱-更新专辑", com.valmelio.creator.logic.draft.UpdateSpecialLogic.class);
        map.put("创作者-草稿箱-审核专辑", com.valmelio.creator.logic.draft.AuditSpecialLogic.class);
        map.put("创作者-草稿箱-琥珀列表", com.valmelio.creator.logic.draft.DraftAmberListLogic.class);
        map.put("创作者-草稿箱-删除琥珀", com.valmelio.creator.logic.draft.DraftAmberDeleteLogic.class);
        map.put("创作者-草稿箱-琥珀详情", com.valmelio.creator.logic.draft.DraftAmberDetailLogic.class);
        map.put("创作者-草稿箱-添加琥珀", com.valmelio.creator.logic.draft.DraftAddAmberLogic.class);
        map.put("创作者-草稿箱-更新琥珀", com.valmelio.creator.logic.draft.DraftUpdateAmberLogic.class);
        // Artist-module entries run from here almost to the end, with an auctionmodule class and a
        // few creator and tabdynamic subpackage classes among them.
        map.put("艺术家- tag列表", com.elrevex.artistmodule.logic.ArtistTagListLogic.class);   // api/artist/userCommonTagList
        map.put("获取艺术家专辑列表-包括每个item下的专辑琥珀列表", com.elrevex.artistmodule.logic.ArtistAlbumAmberListLogic.class);   // /abc/special/amberlist
        map.put("艺术家- 社区列表", com.elrevex.artistmodule.logic.ArtistCommunityListLogic.class);   // v1/community/getList
        map.put("艺术家-主页信息", com.elrevex.artistmodule.logic.ArtistOwnLogic.class);   // /abc/artist/get
        map.put("艺术家-首页社区信息", com.elrevex.artistmodule.logic.ArtistLatestInfoLogic.class);   // /v1/community/getArtistLatestInfos
        map.put("艺术家-专辑列表信息", com.elrevex.artistmodule.logic.ArtistSpecialsLogic.class);   // /abc/artist/speciallist
        map.put("艺术家-琥珀评论列表信息", com.elrevex.artistmodule.logic.DiscussListLogic.class);   // /abc/specialamber/commentlist
        map.put("艺术家-琥珀点赞信息", com.elrevex.artistmodule.logic.DiscussZanLogic.class);   // /abc/specialamber/commentzan
        map.put("艺术家-创作者专辑视频信息", com.elrevex.artistmodule.logic.ArtistCopyrightSpecialVideosLogic.class);   // /v1/special/cvList
        map.put("艺术家-立即预约", com.elrevex.artistmodule.logic.PreOrderRemindLogic.class);   // buy/logic/auction/appointmentRemind
        map.put("艺术家-查询出价记录列表接口信息", com.elrevex.artistmodule.logic.AuctionPriceRecordsLogic.class);   // /buy/logic/auction/getLeadsList
        map.put("艺术家-取消求购信息", com.elrevex.artistmodule.logic.CancelPurchaseOrderLogic.class);   // /buy/logic/eager/cancelOrder
        map.put("维克里拍卖-出价接口", com.elrevex.artistmodule.logic.VickreySealedGivePriceLogic.class);   // buy/logic/vickrey/sealedGivePrice
        map.put("艺术家-取消预约", com.elrevex.artistmodule.logic.CancelRemindLogic.class);   // buy/logic/auction/cancelRemind
        map.put("艺术家-查询求购记录列表接口信息", com.elrevex.artistmodule.logic.PurchaseRecordListLogic.class);   // buy/logic/eager/getPageList
        map.put("首页TAB-拍卖场-获取拍卖场信息", com.elrevex.artistmodule.logic.AuctionMartInfoLogic.class);   // /abc/salemart/getinfo
        // This auctionmodule class sits among the artist entries. HashMap keeps no insertion
        // order, so its position affects neither lookups nor iteration.
        map.put("首页TAB-拍卖场-获取拍卖列表", com.elrevex.auctionmodule.logic.GetNewAuctionListLogic.class);   // /abc/salemart/getamberlist
        map.put("艺术家-获取认证信息及账户信息", com.elrevex.artistmodule.logic.IdentityAccountLogic.class);   // /api/person/account/gm/getIndentityAccount
        map.put("艺术家-最新的拍卖价和起拍价", com.elrevex.artistmodule.logic.LatestAndStartPriceLogic.class);   // /buy/logic/auction/getLatestAndStartPrice
        map.put("艺术家-求购成功列表信息", com.elrevex.artistmodule.logic.EagerLeadsListLogic.class);   // /buy/logic/eager/getLeadsList
        map.put("艺术家-用户投票", com.elrevex.artistmodule.logic.DoVoteLogic.class);   // vote/doVote
        map.put("维克里拍卖-获取自己的出价及可用保证金额度接口", com.elrevex.artistmodule.logic.VickreyMyDepositAmountLogic.class);   // bus/buy/logic/vickrey/getMyDepositAmount
        map.put("艺术家-获取最高求购价及可用保证金额度信息", com.elrevex.artistmodule.logic.EagerPriceAndAmountLogic.class);   // /buy/logic/eager/getPriceAndAmount
        map.put("艺术家-拒绝求购", com.elrevex.artistmodule.logic.RefusePurchaseLogic.class);   // buy/logic/eager/refuseSale
        map.put("艺术家-同意求购", com.elrevex.artistmodule.logic.AgreePurchaseLogic.class);   // buy/logic/eager/agreeSale
        map.put("艺术家-购买人同意求购", com.elrevex.artistmodule.logic.AgreeBuyLogic.class);   // /buy/logic/eager/agreeBuy
        map.put("艺术家-琥珀落地页-一口价获取当前琥珀状态接口", com.elrevex.artistmodule.logic.SnapAmberDetailLogic.class);   // buy/logic/snap/getSnapAmberDetail
        map.put("艺术家-查询求购状态信息", com.elrevex.artistmodule.logic.AmberByUserIdLogic.class);   // /buy/logic/eager/getAmberByUserID
        map.put("艺术家-琥珀详情信息", com.elrevex.artistmodule.logic.AmberDetailLogic.class);   // /amber/getAmber
        map.put("艺术家-琥珀落地页-成交价记录", com.elrevex.artistmodule.logic.AmberSaleRecordsLogic.class);   // api/amber/getAmberSaleRecords
        map.put("艺术家-获取保证金订单号信息", com.elrevex.artistmodule.logic.DepositOrderNumberLogic.class);   // /buy/logic/eager/getOrderNumber
        map.put("艺术家-抢购-出价接口", com.elrevex.artistmodule.logic.SnapBuyLogic.class);   // /buy/logic/snap/snapBuy
        map.put("维克里拍卖-琥珀状态", com.elrevex.artistmodule.logic.VickreyAmberDetailLogic.class);   // bus/buy/logic/vickrey/getVickreyAmberDetail
        map.put("艺术家-发起求购信息", com.elrevex.artistmodule.logic.DoOrderLogic.class);   // /buy/logic/eager/doOrder
        map.put("艺术家-获取投票数", com.elrevex.artistmodule.logic.VoteInfoLogic.class);   // vote/getVoteInfo
        map.put("艺术家-专辑视频信息", com.elrevex.artistmodule.logic.SpecialVideosLogic.class);   // /abc/special/amberlist
        map.put("艺术家-首页信息", com.elrevex.artistmodule.logic.ArtistHomeListLogic.class);   // artist/searchArtistList
        map.put("艺术家-首页关注tab信息", com.elrevex.artistmodule.logic.ArtistFollowTabListLogic.class);   // /artist/searchFollowArtistList
        map.put("艺术家-列表信息", com.elrevex.artistmodule.logic.ArtistListLogic.class);   // /abc/artist/list
        map.put("艺术家-添加关注信息", com.elrevex.artistmodule.logic.ArtistAddFollowDataLogic.class);   // /user/userrelation/add
        map.put("艺术家-热词列表", com.elrevex.artistmodule.logic.HotWordListLogic.class);   // /v1/hotword/list
        map.put("艺术家-关键字查询歌曲", com.elrevex.artistmodule.logic.SearchMusicByKeywordLogic.class);   // /v1/albumComp/search
        map.put("艺术家-用户搜索热门音乐人", com.elrevex.artistmodule.logic.SearchMusicianLogic.class);   // /v1/creatorRec/list
        map.put("艺术家-保存用户搜索记录", com.elrevex.artistmodule.logic.SaveSearchHistoryLogic.class);   // /v1/userExt/saveSearchHis
        map.put("艺术家-用户搜索记录", com.elrevex.artistmodule.logic.SearchHistoryLogic.class);   // /v1/userExt/searchHisList
        map.put("艺术家-清空用户搜索记录列表", com.elrevex.artistmodule.logic.ClearSearchHistoryLogic.class);   // /v1/userExt/searchHisList/clear
        // Spaces surround the hyphen in this key, and a lookup must reproduce them exactly.
        map.put("艺术家 - 添加关注个人主页", com.elrevex.artistmodule.logic.AddFollowLogic.class);   // /v1/user/follow/add
        // The creator-homepage entries come from the artistmodule.logic.creator subpackage.
        map.put("创作者主页-根据用户ID获取他的专辑列表", com.elrevex.artistmodule.logic.creator.CreatorPassListLogic.class);   // /v1/special/userSpecialList/open
        map.put("创作者主页-根据用户ID获取他的动态列表", com.elrevex.artistmodule.logic.creator.CreatorDynamicListLogic.class);   // /v1/userActivity/list/other
        map.put("创作者主页-根据用户ID获取他的置顶动态列表", com.elrevex.artistmodule.logic.creator.CreatorTopDynamicListLogic.class);   // /v1/userActivity/topList
        map.put("创作者主页-触发浏览关系", com.elrevex.artistmodule.logic.creator.CreatorViewRelationLogic.class);   // /v1/special/homepage/view
        // Unlike its neighbours, this aggregate entry has no path note. The map records no link
        // between it and the entries above.
        map.put("创作者主页-整合接口数据-返回全部数据", com.elrevex.artistmodule.logic.creator.QueryCreatorPageInfoByIDLogic.class);
        // The dynamic-tab entries come from the tabdynamic subpackage.
        map.put("TAB-动态-当前所有关注的用户的动态列表", com.elrevex.artistmodule.logic.tabdynamic.FocusOnUsersDynamicListLogic.class);   // /v1/userActivity/list/follow
        map.put("TAB-动态-顶部Header浏览记录", com.elrevex.artistmodule.logic.tabdynamic.TabDynamicHeadCardListLogic.class);   // /v1/uv/lastViewUser
        map.put("动态列表-获取音乐圈动态未读红点", com.elrevex.artistmodule.logic.tabdynamic.MusicCircleUnreadPointLogic.class);   // /im/fanGroupCount
        map.put("动态列表-已读所有音乐圈未读红点", com.elrevex.artistmodule.logic.tabdynamic.MusicCircleReadAllLogic.class);   // /im/setGroupMsgRead
        // This is the last of the 220 puts. A put whose key text equals an earlier key would
        // silently replace that key's class, since HashMap.put overwrites.
        map.put("艺术家-我的直购", com.elrevex.artistmodule.logic.MyDirectRecordLogic.class);   // direct/getMyDirectRecord
        // The caller receives the mutable HashMap itself. Any edits stay in that copy, because the
        // next call to map() builds a new one.
        return map;
    }
}
