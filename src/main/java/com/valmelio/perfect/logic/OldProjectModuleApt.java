/*
 * Builds a lookup table from exact route-key strings to the AbstractLogic subclasses that handle
 * them. A caller runs map() and picks a class by key. The table holds Class objects, not
 * instances, so creating and running a handler is left to the caller. map() shares no state
 * between calls. It fills a new HashMap with a fixed set of literal put calls and returns it. The
 * handler classes come from several packages: most from com.elrevex.oldprojectmodule.logic, one
 * from com.elrevex.minemodule.logic and one from com.elrevex.creator.logic.upload.
 */
package com.valmelio.perfect.logic;

import com.elrevex.minemodule.logic.GetMsgUnReadCountLogic;
import com.elrevex.oldprojectmodule.logic.AccountEnableLogic;
import com.elrevex.oldprojectmodule.logic.AccountVerifyStatusLogic;
import com.elrevex.oldprojectmodule.logic.AddBankCardPaymentLogic;
import com.elrevex.oldprojectmodule.logic.AddPersonalDynamicLogic;
import com.elrevex.oldprojectmodule.logic.AmberDetailLogic;
import com.elrevex.oldprojectmodule.logic.AmberZanLogic;
import com.elrevex.oldprojectmodule.logic.AmberZanRemoveLogic;
import com.elrevex.oldprojectmodule.logic.AppMySpecialListLogic;
import com.elrevex.oldprojectmodule.logic.AppUserSpecialListLogic;
import com.elrevex.oldprojectmodule.logic.BBSAddGroupMsgLogic;
import com.elrevex.oldprojectmodule.logic.BBSCommentListLogic;
import com.elrevex.oldprojectmodule.logic.BBSDeleteDynamicByIdLogic;
import com.elrevex.oldprojectmodule.logic.BBSQueryResaleOrderDetailLogic;
import com.elrevex.oldprojectmodule.logic.BatchCoverLogic;
import com.elrevex.oldprojectmodule.logic.CancelRecommendTopLogic;
import com.elrevex.oldprojectmodule.logic.CardRecordBySpecialIdLogic;
import com.elrevex.oldprojectmodule.logic.ChangePassArVideoLogic;
import com.elrevex.oldprojectmodule.logic.ChangeToPublicLogic;
import com.elrevex.oldprojectmodule.logic.CloseUserTalkLogic;
import com.elrevex.oldprojectmodule.logic.CommentTopLogic;
import com.elrevex.oldprojectmodule.logic.CommentZanLogic;
import com.elrevex.oldprojectmodule.logic.CreateAlipayOrderLogic;
import com.elrevex.oldprojectmodule.logic.CreateOrderLogic;
import com.elrevex.oldprojectmodule.logic.CreateQRCodeLogic;
import com.elrevex.oldprojectmodule.logic.CreateSubscribeOrderLogic;
import com.elrevex.oldprojectmodule.logic.CreateViewingOrderLogic;
import com.elrevex.oldprojectmodule.logic.DelJPushMessageLogic;
import com.elrevex.oldprojectmodule.logic.DeleteAmberLogic;
import com.elrevex.oldprojectmodule.logic.DeleteDynamicLogic;
import com.elrevex.oldprojectmodule.logic.DeleteMessageLogic;
import com.elrevex.oldprojectmodule.logic.DeleteMyVideoLogic;
import com.elrevex.oldprojectmodule.logic.DeleteSpecialLogic;
import com.elrevex.oldprojectmodule.logic.DownloadImgAndSaveToAlbumLogic;
import com.elrevex.oldprojectmodule.logic.DynamicAddLogic;
import com.elrevex.oldprojectmodule.logic.DynamicLoveLogic;
import com.elrevex.oldprojectmodule.logic.DynamicReportLogic;
import com.elrevex.oldprojectmodule.logic.EditGatherWayLogic;
import com.elrevex.oldprojectmodule.logic.GetAccountIncomeLogic;
import com.elrevex.oldprojectmodule.logic.GetAccountTotalIncomeLogic;
import com.elrevex.oldprojectmodule.logic.GetAllPublishPassListLogic;
import com.elrevex.oldprojectmodule.logic.GetArtistDiscussAddLogic;
import com.elrevex.oldprojectmodule.logic.GetArtistDiscussRemoveLogic;
import com.elrevex.oldprojectmodule.logic.GetBBSDynamicDetailLogic;
import com.elrevex.oldprojectmodule.logic.GetBankCardInfoByIDLogic;
import com.elrevex.oldprojectmodule.logic.GetBankCardListLogic;
import com.elrevex.oldprojectmodule.logic.GetChannelShareInfoLogic;
import com.elrevex.oldprojectmodule.logic.GetDynamicCommentLogic;
import com.elrevex.oldprojectmodule.logic.GetDynamicDetailLogic;
import com.elrevex.oldprojectmodule.logic.GetDynamicInfoIncludeIdentityLogic;
import com.elrevex.oldprojectmodule.logic.GetGatherWayInfoLogic;
import com.elrevex.oldprojectmodule.logic.GetLastPublishPassIDLogic;
import com.elrevex.oldprojectmodule.logic.GetMusicPlayIncomeAccountLogic;
import com.elrevex.oldprojectmodule.logic.GetNewAccountCerInfoLogic;
import com.elrevex.oldprojectmodule.logic.GetNoticeMessageLogic;
import com.elrevex.oldprojectmodule.logic.GetPassDetailStatisticLogic;
import com.elrevex.oldprojectmodule.logic.GetPublishPassDynamicPassInfoLogic;
import com.elrevex.oldprojectmodule.logic.GetRecommendAccountTotalIncomeLogic;
import com.elrevex.oldprojectmodule.logic.GetScanLoginTokenLogic;
import com.elrevex.oldprojectmodule.logic.GetShareTitleLogic;
import com.elrevex.oldprojectmodule.logic.GetShortShareLinkStrLogic;
import com.elrevex.oldprojectmodule.logic.GetSpreadBalanceLogic;
import com.elrevex.oldprojectmodule.logic.GetSpreadDealAccountInfoLogic;
import com.elrevex.oldprojectmodule.logic.GetSubscribeBalanceLogic;
import com.elrevex.oldprojectmodule.logic.GetTotalAccountAmountLogic;
import com.elrevex.oldprojectmodule.logic.GetUserAccountLogic;
import com.elrevex.oldprojectmodule.logic.GroupAllowedCommentLogic;
import com.elrevex.oldprojectmodule.logic.GroupChatHistoryByIdLogic;
import com.elrevex.oldprojectmodule.logic.GroupManagerSettingLogic;
import com.elrevex.oldprojectmodule.logic.GroupMsgNotificationSettingLogic;
import com.elrevex.oldprojectmodule.logic.HomePageDetailLogic;
import com.elrevex.oldprojectmodule.logic.IdentityUserLogic;
import com.elrevex.oldprojectmodule.logic.LocalReadMessageByIdLogic;
import com.elrevex.oldprojectmodule.logic.LoveBBSMsgLogic;
import com.elrevex.oldprojectmodule.logic.MachineForCheckTextLogic;
import com.elrevex.creator.logic.upload.MultipleUploadLogic;
import com.elrevex.oldprojectmodule.logic.MyAmberListLogic;
import com.elrevex.oldprojectmodule.logic.OpenFirstMemberLogic;
import com.elrevex.oldprojectmodule.logic.OpenUserTalkLogic;
import com.elrevex.oldprojectmodule.logic.PartUpLoadLogic;
import com.elrevex.oldprojectmodule.logic.PassDetailIncomeBuyHistoryLogic;
import com.elrevex.oldprojectmodule.logic.PassDetailMoreLogic;
import com.elrevex.oldprojectmodule.logic.PassIncomeAndRecommendLogic;
import com.elrevex.oldprojectmodule.logic.PassPublishLogic;
import com.elrevex.oldprojectmodule.logic.PassShareTopNLogic;
import com.elrevex.oldprojectmodule.logic.PassUserListLogic;
import com.elrevex.oldprojectmodule.logic.QueryJPushMessageLogic;
import com.elrevex.oldprojectmodule.logic.QueryPayStatusLogic;
import com.elrevex.oldprojectmodule.logic.QuerySubscribePriceLogic;
import com.elrevex.oldprojectmodule.logic.QueryUserTalkSettingLogic;
import com.elrevex.oldprojectmodule.logic.ReadAllMsgInChatPageLogic;
import com.elrevex.oldprojectmodule.logic.ReadMessageByIdLogic;
import com.elrevex.oldprojectmodule.logic.RetweetLogic;
import com.elrevex.oldprojectmodule.logic.SaveShareTitleLogic;
import com.elrevex.oldprojectmodule.logic.SaveUploadImgInfoLogic;
import com.elrevex.oldprojectmodule.logic.SaveUploadInfoLogic;
import com.elrevex.oldprojectmodule.logic.SaveWBLogic;
import com.elrevex.oldprojectmodule.logic.ScanLoginLogic;
import com.elrevex.oldprojectmodule.logic.SellCreateOrderLogic;
import com.elrevex.oldprojectmodule.logic.CardCreateOrderLogic;
import com.elrevex.oldprojectmodule.logic.SaveRecommendUserLogic;
import com.elrevex.oldprojectmodule.logic.ExchangeGoldCoinLogic;
import com.elrevex.oldprojectmodule.logic.GetMySharedLogic;
import com.elrevex.oldprojectmodule.logic.GetMyRecommendLogic;
import com.elrevex.oldprojectmodule.logic.IncomeBillLogic;
import com.elrevex.oldprojectmodule.logic.IncomeBillStatsLogic;
import com.elrevex.oldprojectmodule.logic.GetMyGoldCoinAccountLogic;
import com.elrevex.oldprojectmodule.logic.GetRecommendUserListLogic;
import com.elrevex.oldprojectmodule.logic.CoinBillLogic;
import com.elrevex.oldprojectmodule.logic.CoinBillStatsLogic;
import com.elrevex.oldprojectmodule.logic.FetchShareRedEnvelopesLogic;
import com.elrevex.oldprojectmodule.logic.FetchShareCoinLogic;
import com.elrevex.oldprojectmodule.logic.FetchRecommendRedEnvelopesLogic;
import com.elrevex.oldprojectmodule.logic.FetchCoinLogic;
import com.elrevex.oldprojectmodule.logic.GetSubscribeAccountDetailLogic;
import com.elrevex.oldprojectmodule.logic.SubscribeAccountWithdrawLogic;
import com.elrevex.oldprojectmodule.logic.GetSpreadDealDetailLogic;
import com.elrevex.oldprojectmodule.logic.GetCreatorIncomeListLogic;
import com.elrevex.oldprojectmodule.logic.SetAmberTopLogic;
import com.elrevex.oldprojectmodule.logic.SetOrderLogic;
import com.elrevex.oldprojectmodule.logic.ShowHideChannelLogic;
import com.elrevex.oldprojectmodule.logic.SmallFileUploadLogic;
import com.elrevex.oldprojectmodule.logic.SpecialQuanLiLogic;
import com.elrevex.oldprojectmodule.logic.SpreadAccountWithdrawLogic;
import com.elrevex.oldprojectmodule.logic.ToggleSetTopLogic;
import com.elrevex.oldprojectmodule.logic.TransmitPersonalDynamicLogic;
import com.elrevex.oldprojectmodule.logic.UpdateAmberImgInfoLogic;
import com.elrevex.oldprojectmodule.logic.UpdateBankCardPaymentLogic;
import com.elrevex.oldprojectmodule.logic.UpdateVideoInfoLogic;
import com.elrevex.oldprojectmodule.logic.UpdateWxHeadImgLogic;
import com.elrevex.oldprojectmodule.logic.UserSpecialListLogic;
import com.elrevex.oldprojectmodule.logic.WebSpecialListLogic;
import com.elrevex.oldprojectmodule.logic.WithdrawLogic;
import com.elrevex.oldprojectmodule.logic.ZipNetworkImgsLogic;
import com.elrevex.oldprojectmodule.logic.PassOpenSellLogic;
import com.elrevex.oldprojectmodule.logic.PassApplySellLogic;
import com.elrevex.oldprojectmodule.logic.PassCancelApplySellLogic;
import com.elrevex.oldprojectmodule.logic.PassReOpenSellLogic;
import com.elrevex.oldprojectmodule.logic.PassChangeRecommendIncomeLogic;
import com.elrevex.oldprojectmodule.logic.PassCcTestLogic;
import com.elrevex.oldprojectmodule.logic.SetAmberCardLogic;
import com.elrevex.oldprojectmodule.logic.SetAmberPriceLogic;
import com.elrevex.oldprojectmodule.logic.SetAmberCardV5Logic;
import com.elrevex.oldprojectmodule.logic.SpecialPriceLoopInfoLogic;
import com.elrevex.oldprojectmodule.logic.ToggleToBestAlbumLogic;
import com.elrevex.oldprojectmodule.logic.UserOperateStopSaleLogic;
import com.elrevex.oldprojectmodule.logic.ChannelBbTestLogic;
import com.elrevex.oldprojectmodule.logic.UpdateSpecialSalesInfoLogic;
import com.elrevex.oldprojectmodule.logic.SavePlayRecordLogic;
import com.elrevex.oldprojectmodule.logic.GetMiniSchemeLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import com.elrevex.oldprojectmodule.logic.MineDynamicTopLogic;
import com.elrevex.oldprojectmodule.logic.MineDynamicListLogic;
import com.elrevex.oldprojectmodule.logic.MineDynamicDeleteLogic;
import com.elrevex.oldprojectmodule.logic.MineDynamicAppealLogic;
import com.elrevex.oldprojectmodule.logic.MineDynamicBestAlbumLogic;
import com.elrevex.oldprojectmodule.logic.MineDynamicTopListLogic;
import com.elrevex.oldprojectmodule.logic.BrokerApplyLogic;
import com.elrevex.oldprojectmodule.logic.MineHomeInfoLogic;
import com.elrevex.oldprojectmodule.logic.UserBindInfoLogic;
import com.elrevex.oldprojectmodule.logic.MineCommentListLogic;
import com.elrevex.oldprojectmodule.logic.MineCommentAddLogic;
import com.elrevex.oldprojectmodule.logic.MineCommentDeleteLogic;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each logic route key to the logic class that handles it.
 */
public class OldProjectModuleApt {
    /**
     * Each call builds and returns a new, mutable HashMap, so a caller that adds or removes
     * entries changes only its own copy. Nothing is cached, so callers that look up often should
     * keep the result rather than call this again. Iteration order follows HashMap hashing, not
     * the order of the put calls below, so nothing may rely on it.
     */
    public static Map<String, Class<? extends AbstractLogic>> map() {
        // 115 is only an initial capacity hint. The puts below add more entries than that, and
        // HashMap simply resizes its table as it grows, so the lookup results are the same
        // whatever this number is. Changing it affects allocation only.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(115);
        // This is the only entry whose class comes from com.elrevex.minemodule. All the others come
        // from com.elrevex.oldprojectmodule.logic. Keys are matched as exact strings, including
        // Chinese text, spaces and punctuation, so a caller must send the key character for
        // character.
        map.put("消息通知-获取各类型消息未读数", GetMsgUnReadCountLogic.class);

        // The key has a space after the hyphen but none before it. A lookup without that exact
        // space misses this handler, because keys are compared with String.equals through the hash
        // map.
        map.put("提现- 提现三级页", AccountEnableLogic.class);

        map.put("用户-获取用户当前账户是否实名认证过", AccountVerifyStatusLogic.class);

        map.put("我的-账户--支付方式-新增银行卡", AddBankCardPaymentLogic.class);

        // The ampersand is a literal character of the key, not a separator. Callers must send the
        // whole string, symbol included.
        map.put("动态-添加个人动态-公开&私密", AddPersonalDynamicLogic.class);

        map.put("创作者-琥珀详情回显查询", AmberDetailLogic.class);

        map.put("我的-点赞琥珀", AmberZanLogic.class);

        map.put("我的-移除点赞琥珀", AmberZanRemoveLogic.class);

        map.put("app-我发布的pass列表", AppMySpecialListLogic.class);

        map.put("app-获取用户已发布的pass", AppUserSpecialListLogic.class);

        map.put("app-获取pass下所有已发布的批次封面", BatchCoverLogic.class);

        // The trailing "()" is part of the key. A request key without the empty parentheses finds
        // no handler.
        map.put("BBS-群组内聊天-发帖()", BBSAddGroupMsgLogic.class);

        map.put("BBS-群组聊天-帖子详情-评论列表", BBSCommentListLogic.class);

        map.put("BBS-群组聊天-删除帖子动态", BBSDeleteDynamicByIdLogic.class);

        // The slash is an ordinary character of this key, so one key maps to a single handler
        // class. It does not split into two routes.
        map.put("BBS-群组聊天-转售类型消息-查询求购/转售订单详情", BBSQueryResaleOrderDetailLogic.class);

        map.put("我的-pass发行-取消成为推荐官", CancelRecommendTopLogic.class);

        // The spacing here is unusual: a space before the hyphen, none after, and the mixed-case
        // "Pass". The key matches only with exactly that spacing and case.
        map.put("我的 -Pass 销售统计", CardRecordBySpecialIdLogic.class);

        map.put("PASS - 修改PASS的AR视频", ChangePassArVideoLogic.class);

        // This key starts with a leading space. A lookup with a trimmed string does not find
        // ChangeToPublicLogic, so any code that trims keys before lookup must be kept in step with
        // this entry.
        map.put(" 创作者-琥珀内容转为公开", ChangeToPublicLogic.class);

        map.put("BBS-群组聊天-禁言指定用户", CloseUserTalkLogic.class);

        map.put("我的-置顶评论", CommentTopLogic.class);

        map.put("我的-点赞评论", CommentZanLogic.class);

        // The handlers at this line and at 231 have keys that differ only by the final payment
        // suffix. Each key picks its own class, and nothing in the map falls back from one to the
        // other.
        map.put("创作者主页-订阅-下单接口-支付宝", CreateAlipayOrderLogic.class);

        map.put("APP支付-请求下单", CreateOrderLogic.class);

        map.put("二维码-创建一张好看的二维码呢", CreateQRCodeLogic.class);

        map.put("创作者主页-订阅-下单接口", CreateSubscribeOrderLogic.class);

        map.put("APP支付-请求订阅下单", CreateViewingOrderLogic.class);

        map.put("我的-删除AMBER", DeleteAmberLogic.class);

        map.put("创作者主页-动态-根据ID删除个人动态", DeleteDynamicLogic.class);

        map.put("消息通知-删除指定通知消息", DeleteMessageLogic.class);

        map.put("我的-删除视频", DeleteMyVideoLogic.class);

        map.put("我的-删除我的项目", DeleteSpecialLogic.class);

        // The handlers at this line and at 353 have keys that share the same leading segments and
        // differ only at the end. The map treats them as unrelated keys with separate handler
        // classes.
        map.put("消息通知-查询本地数据库-删除指定广播推送消息", DelJPushMessageLogic.class);

        map.put("H5-保存图片到相册", DownloadImgAndSaveToAlbumLogic.class);

        map.put("我的-我的动态添加", DynamicAddLogic.class);

        map.put("创作者主页-动态-点赞&取消点赞", DynamicLoveLogic.class);

        map.put("创作者主页-动态-举报操作", DynamicReportLogic.class);

        map.put("我的-版权账户-新增&修改收款信息", EditGatherWayLogic.class);

        map.put("我的-账户-转售提成收益明细", GetAccountIncomeLogic.class);

        map.put("我的-账户-创作者账户专辑提现/收益明细", GetAccountTotalIncomeLogic.class);

        map.put("PASS动态上传-获取全部已发布的PASS列表", GetAllPublishPassListLogic.class);

        map.put("艺术家-琥珀添加评论信息", GetArtistDiscussAddLogic.class);

        map.put("艺术家-琥珀删除评论信息", GetArtistDiscussRemoveLogic.class);

        map.put("我的-账户--支付方式-根据ID查询银行卡信息", GetBankCardInfoByIDLogic.class);

        map.put("我的-账户--支付方式-银行卡列表", GetBankCardListLogic.class);

        // This key and the one at 279 are the same up to the full-width parenthesised suffix.
        // Those parentheses are full-width characters, unlike the ASCII ones at 203 and 423, so
        // typing ASCII brackets will not match 279.
        map.put("BBS-群组聊天-根据ID获取某个帖子的详情", GetBBSDynamicDetailLogic.class);

        map.put("分享-微信小程序-获取分享内容", GetChannelShareInfoLogic.class);

        map.put("创作者-动态-获取评论列表", GetDynamicCommentLogic.class);

        map.put("创作者-动态-动态详情", GetDynamicDetailLogic.class);

        map.put("BBS-群组聊天-根据ID获取某个帖子的详情（包含当前登录用户身份）", GetDynamicInfoIncludeIdentityLogic.class);

        map.put("我的-版权账户-获取当前账户收款信息", GetGatherWayInfoLogic.class);

        map.put("PASS动态上传-获取上次发布动态内容的PASS ID", GetLastPublishPassIDLogic.class);

        map.put("收益账户-单曲播放收益-明细列表", GetMusicPlayIncomeAccountLogic.class);

        map.put("我的-账户-实名信息-新", GetNewAccountCerInfoLogic.class);

        map.put("消息通知-根据消息类型获取消息列表", GetNoticeMessageLogic.class);

        map.put("PASS详情-获取主页统计信息", GetPassDetailStatisticLogic.class);

        map.put("PASS动态上传-获取上次发布的PASS及全部PASS列表", GetPublishPassDynamicPassInfoLogic.class);

        map.put("我的-账户-推荐账户专辑提现/收益明细", GetRecommendAccountTotalIncomeLogic.class);

        map.put("工作台-网页扫码登录", GetScanLoginTokenLogic.class);

        // The trailing GET here and POST at 367 are just characters in the keys. Nothing in this
        // map selects a handler by HTTP method, so the full suffix must be sent.
        map.put("分享-编辑文案-获取分享文案-GET", GetShareTitleLogic.class);

        map.put("分享-短链接-生成短链接字符串", GetShortShareLinkStrLogic.class);

        map.put("账户-推广账户-获取账户余额", GetSpreadBalanceLogic.class);

        map.put("账户-创作者转售收益列表", GetSpreadDealAccountInfoLogic.class);

        map.put("订阅账户-查询订阅账户余额", GetSubscribeBalanceLogic.class);

        map.put("我的-账户-获取用户账户各项余额接口", GetTotalAccountAmountLogic.class);

        // The hyphen has a space on both sides. The plus signs are literal characters of the key.
        map.put("我的 - 订阅+作品数+pass卡+金币", GetUserAccountLogic.class);

        map.put("BBS-群组聊天-群管理-全员禁止&允许发帖和评论", GroupAllowedCommentLogic.class);

        map.put("BBS-根据群组ID查询对应的聊天列表", GroupChatHistoryByIdLogic.class);

        map.put("BBS-群组聊天-获取指定群的群管理相关设置信息", GroupManagerSettingLogic.class);

        map.put("BBS-群组聊天-群管理-消息免打扰设置", GroupMsgNotificationSettingLogic.class);

        map.put("我的-首页订阅信息", HomePageDetailLogic.class);

        map.put("我的-认证", IdentityUserLogic.class);

        // This key and the one at 363 share a suffix but differ in a middle segment. They route to
        // LocalReadMessageByIdLogic and ReadMessageByIdLogic respectively, so dropping that
        // segment changes which class runs.
        map.put("消息通知-查询本地数据库-根据消息ID更改是否已读状态", LocalReadMessageByIdLogic.class);

        map.put("BBS-群组聊天-点赞帖子", LoveBBSMsgLogic.class);

        map.put("机器审核-文字审核", MachineForCheckTextLogic.class);

        // MultipleUploadLogic is imported from com.elrevex.creator.logic.upload, not from the
        // oldprojectmodule logic package. Moving or renaming it means updating that import, not
        // the oldprojectmodule imports.
        map.put("上传-多文件上传", MultipleUploadLogic.class);

        map.put("我的-琥珀评论列表", MyAmberListLogic.class);

        map.put("我的-首次开通试运营", OpenFirstMemberLogic.class);

        map.put("BBS-群组聊天-解除禁言指定用户", OpenUserTalkLogic.class);

        // Three upload routes resolve to three distinct classes: PartUpLoadLogic here,
        // MultipleUploadLogic at 331 and SmallFileUploadLogic at 423. The key alone decides which
        // one a caller gets.
        map.put("文件上传-分片上传", PartUpLoadLogic.class);

        map.put("项目详情-PASS总收益-购买记录", PassDetailIncomeBuyHistoryLogic.class);

        map.put("PASS - 获取用户的PASS详情和指定作品及审核中视频", PassDetailMoreLogic.class);

        map.put("PASS详情-PASS总收益-收益及推荐", PassIncomeAndRecommendLogic.class);

        map.put("PASS-发布", PassPublishLogic.class);

        map.put("PASS详情-PASS总收益-分享渠道", PassShareTopNLogic.class);

        map.put("PASS详情-PASS用户数量-列表", PassUserListLogic.class);

        map.put("消息通知-查询本地数据库-查询广播推送消息", QueryJPushMessageLogic.class);

        map.put("APP支付-订单-支付完成后查看订单状态", QueryPayStatusLogic.class);

        map.put("创作者主页-获取用户订阅状态", QuerySubscribePriceLogic.class);

        map.put("BBS-群组聊天-根据ID查询用户禁言状态", QueryUserTalkSettingLogic.class);

        map.put("BBS-群组聊天-聊天页-已读所有消息", ReadAllMsgInChatPageLogic.class);

        map.put("消息通知-根据消息ID更改是否已读状态", ReadMessageByIdLogic.class);

        map.put("我的-获取转发的项目动态信息", RetweetLogic.class);

        map.put("分享-编辑文案-保存分享文案-POST", SaveShareTitleLogic.class);

        map.put("创作者-上传多图-信息保存", SaveUploadImgInfoLogic.class);

        map.put("封藏-上传视频-保存视频", SaveUploadInfoLogic.class);

        map.put("我的-琥珀加入/移除个人动态", SaveWBLogic.class);

        map.put("PASS-扫描登录", ScanLoginLogic.class);

        map.put("支付-转售App下单支付", SellCreateOrderLogic.class);

        map.put("支付-卡片App下单支付", CardCreateOrderLogic.class);

        // The run of keys from here to 407 all use a spaced " - " after the same first segment. A
        // caller that writes the hyphen without spaces misses every one of them.
        map.put("积分 - 保存推荐人", SaveRecommendUserLogic.class);

        map.put("积分 - 兑换金币", ExchangeGoldCoinLogic.class);

        map.put("积分 - 我的分享", GetMySharedLogic.class);

        map.put("积分 - 我的推荐", GetMyRecommendLogic.class);

        map.put("积分 - 收入明细表", IncomeBillLogic.class);

        map.put("积分 - 收入明细表统计", IncomeBillStatsLogic.class);

        // The comma inside this key is a full-width character. Substituting an ASCII comma
        // produces a different string and no match.
        map.put("积分 - 获取我的金币数，以及我的收入，当前汇率", GetMyGoldCoinAccountLogic.class);

        map.put("积分 - 选择推荐人列表", GetRecommendUserListLogic.class);

        map.put("积分 - 金币明细表", CoinBillLogic.class);

        map.put("积分 - 金币明细表统计", CoinBillStatsLogic.class);

        map.put("积分 - 领取分享红包", FetchShareRedEnvelopesLogic.class);

        map.put("积分 - 领取分享金币", FetchShareCoinLogic.class);

        map.put("积分 - 领取红包", FetchRecommendRedEnvelopesLogic.class);

        map.put("积分 - 领取金币", FetchCoinLogic.class);

        map.put("订阅账户-查询订阅账户流水信息", GetSubscribeAccountDetailLogic.class);

        map.put("订阅账户-账户提现", SubscribeAccountWithdrawLogic.class);

        map.put("账户-推广账户-获取账户交易明细", GetSpreadDealDetailLogic.class);

        map.put("账户-创作者-创作者收益列表", GetCreatorIncomeListLogic.class);

        map.put("我的-琥珀置顶", SetAmberTopLogic.class);

        map.put("我的-专辑更改排序", SetOrderLogic.class);

        map.put("创作者-频道-设置频道专辑是否隐藏", ShowHideChannelLogic.class);

        // Unlike 279, these parentheses are ASCII. The two forms are different characters, so each
        // key must be reproduced with its own kind.
        map.put("文件上传-普通文件上传(小)", SmallFileUploadLogic.class);

        map.put("我的-获取发起项目的资格", SpecialQuanLiLogic.class);

        map.put("账户-推广账户-提现操作", SpreadAccountWithdrawLogic.class);

        map.put("我的-添加/取消专辑置顶", ToggleSetTopLogic.class);

        map.put("我的-动态-转发个人动态", TransmitPersonalDynamicLogic.class);

        map.put("创作者-修改琥珀图集", UpdateAmberImgInfoLogic.class);

        map.put("我的-账户--支付方式-更新银行卡", UpdateBankCardPaymentLogic.class);

        map.put("创作者-视频-修改视频琥珀", UpdateVideoInfoLogic.class);

        map.put("我的-更新微信头像", UpdateWxHeadImgLogic.class);

        map.put("我的-获取用户项目tab下专辑列表", UserSpecialListLogic.class);

        map.put("web获取用户项目列表", WebSpecialListLogic.class);

        // The spaced " - " form here differs from the unspaced form at 183, even though the keys
        // share the same first segment. Each routes to its own class: WithdrawLogic here and
        // AccountEnableLogic there.
        map.put("提现 - 提现", WithdrawLogic.class);

        map.put("分享-下载&压缩-返回处理后的图片列表", ZipNetworkImgsLogic.class);
        // Entries from here to 459 are written without blank lines between them, but they behave
        // exactly like the earlier puts. If a key repeats an earlier one, the later put replaces
        // the earlier class without any error, so new keys should be checked for uniqueness.
        map.put("我的-动态置顶", MineDynamicTopLogic.class);
        map.put("我的-我的动态列表", MineDynamicListLogic.class);
        map.put("我的-我的动态删除", MineDynamicDeleteLogic.class);
        map.put("我的-我的动态用户申诉", MineDynamicAppealLogic.class);
        map.put("我的-我的动态精选集", MineDynamicBestAlbumLogic.class);
        map.put("我的-我的动态置顶列表", MineDynamicTopListLogic.class);
        map.put("我的-申请经纪人", BrokerApplyLogic.class);
        map.put("我的-首页统计信息", MineHomeInfoLogic.class);
        // The hyphen has a space on each side, which differs from the unspaced form at 185 that
        // shares this key's first segment.
        map.put("用户 - 用户信息绑定", UserBindInfoLogic.class);
        map.put("我的-评论列表", MineCommentListLogic.class);
        map.put("我的-添加回复评论", MineCommentAddLogic.class);
        map.put("我的-删除评论", MineCommentDeleteLogic.class);

        // The five keys from here to 465 share the uppercase "PASS-" prefix with no spaces.
        // PassCcTestLogic at 466 uses the spaced "PASS - " form instead.
        map.put("PASS-开启销售", PassOpenSellLogic.class);
        map.put("PASS-申请销售", PassApplySellLogic.class);
        map.put("PASS-撤销申请", PassCancelApplySellLogic.class);
        map.put("PASS-重新开启", PassReOpenSellLogic.class);
        map.put("PASS-销售过程中-推荐提成修改", PassChangeRecommendIncomeLogic.class);
        map.put("PASS - 预期收益", PassCcTestLogic.class);
        map.put("我的-设置PASS", SetAmberCardLogic.class);
        // This key and the one at 469 use a spaced hyphen, while the key at 470 shares their first
        // segment but has no spaces. A caller must follow each key's own spacing rather than one
        // pattern for the group.
        map.put("观影券 - 只设置", SetAmberPriceLogic.class);
        map.put("观影券 - 轮次", SetAmberCardV5Logic.class);
        map.put("观影券-模式历史记录", SpecialPriceLoopInfoLogic.class);
        map.put("创作者-添加移除琥珀精选", ToggleToBestAlbumLogic.class);
        map.put("创作者-用户手动停止观影券销售", UserOperateStopSaleLogic.class);
        map.put("创作者-获取频道-预计收益", ChannelBbTestLogic.class);
        map.put("创作者-频道价格设置页-信息修改", UpdateSpecialSalesInfoLogic.class);
        // Like the key at 217, this key begins with a space. Trimming request keys before lookup
        // makes SavePlayRecordLogic unreachable through this map.
        map.put(" 创作者-琥珀查看记录", SavePlayRecordLogic.class);
        // Unlike most keys, this one has no hyphen-separated category prefix. Lookup needs only
        // the exact string, so a missing prefix has no effect on routing.
        map.put("获取小程序分享scheme", GetMiniSchemeLogic.class);

        // Handing back the map itself means a caller can add, replace or remove routes on its
        // copy. Those changes are not seen by the next call to map(), which rebuilds the table
        // from these literals.
        return map;
    }
}
