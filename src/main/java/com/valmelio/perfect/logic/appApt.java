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

public class appApt {
    public appApt(){
    }
    /**
     * Each call builds a new map. Keys are compared with String.equals, so full-width characters
     * such as "（server）" and the mix of "-" and spaces must match character for character.
     */
    public static Map<String, Class<? extends AbstractLogic>> map(){
        // Capacity 23 becomes a 32-slot table with a threshold of 24. Entries beyond 24 still work
        // but trigger a resize.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(23);
        // put silently replaces the value on a repeated key. If two classes shared one
        // description, only the later one would stay registered, so every key here must be unique.
        map.put("PASS列表-拥有的专辑批次卡列表-取消寄售", CancelBatchCardSellLogic.class);
        map.put("PASS-查询卡片正版验证信息", CardCheckInfoLogic.class);
        map.put("PASS列表-拥有的专辑批次卡列表-修改价格", ChangeBatchCardPriceLogic.class);
        map.put("PASS列表-领取PASS-物流-更改收货地址", ChangeReceivedPassCardAddressLogic.class);
        map.put("PASS卡-检查NFC卡片是否有效", CheckNfcCardIsValidLogic.class);
        map.put("极光-别名删除（server）", DeleteAliases.class);
        map.put("首页TAB PASS列表-拖动排序", DragToSortPassLogic.class);
        map.put("专辑-获取专辑奖品配置信息", GetAlbumPassAwardInfoLogic.class);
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
        map.put("H5-分享-合并下载两张图", MergeDownloadImgLogic.class);
        map.put("首页-盲盒进行时信息", HomeMoreListLogic.class);
        map.put("加密-调用接口加密字符串", com.elrevex.minemodule.logic.EncryptParamsLogic.class);
        map.put("安全密码-忘记密码-发送短信验证码", com.elrevex.minemodule.logic.SafePwdForgotSendVerifyCodeLogic.class);
        map.put("安全密码-忘记密码-重置密码", com.elrevex.minemodule.logic.SafePwdForgotResetLogic.class);
        map.put("我的-我的关注列表", com.elrevex.minemodule.logic.MineFollowListLogic.class);
        map.put("我的-我的订阅列表", com.elrevex.minemodule.logic.MineSubscribeListLogic.class);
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
        map.put("银行卡-绑定银行卡", com.elrevex.minemodule.logic.BindBankCardLogic.class);
        map.put("银行卡-绑定银行卡-发送验证码", com.elrevex.minemodule.logic.BindBankCardSendVerifyCodeLogic.class);
        map.put("账户-我的钱包-推荐收益列表", com.elrevex.minemodule.logic.GetRecommendIncomeListLogic.class);
        map.put("账户-我的钱包-转售收益列表", com.elrevex.minemodule.logic.GetResaleIncomeListLogic.class);
        map.put("推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据", com.elrevex.minemodule.logic.GetRecommendDataLogic.class);
        map.put("账户-推荐账户-推荐账户列表", com.elrevex.minemodule.logic.GetRecommendAccountListLogic.class);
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
        map.put("我的-申请升级", com.elrevex.minemodule.logic.MineApplyUpgradeLogic.class);
        map.put("我的-确认升级", com.elrevex.minemodule.logic.MineConfirmUpgradeLogic.class);
        map.put("我的-我的竞买信息", com.elrevex.minemodule.logic.GetMyAuctionListLogic.class);
        map.put("保证金账户-获取保证金交易明细", com.elrevex.minemodule.logic.GetDepositTradeDetailLogic.class);
        map.put("保证金账户-获取保证金余额", com.elrevex.minemodule.logic.GetDepositBalanceLogic.class);
        map.put("保证金账户-保证金退款操作", com.elrevex.minemodule.logic.DepositRefundLogic.class);
        map.put("我的-获取团队信息", com.elrevex.minemodule.logic.GetMyTeamInfoLogic.class);
        map.put("我的-获取团队列表", com.elrevex.minemodule.logic.GetMyTeamGroupListLogic.class);
        map.put("AI-请求接口生成AI图片", com.elrevex.creator.logic.channel.CreateAiImgLogic.class);            // /v1/ai/img2img (body)
        map.put("PASS钱包-我参与的拼团", com.elrevex.creator.logic.crowdfunding.CrowdFundingListLogic.class); // /v3/special/pc/findCrowdFundingByUserId
        map.put("创作者-创建新的频道", com.elrevex.creator.logic.channel.CreateNewChannelLogic.class);        // /v1/special/addCVSpecial (body)
        map.put("创作者-艺术家资料-个性化标签列表", com.valmelio.creator.logic.PersonalTagsLogic.class);        // /artistTag/list (map, caller's token)
        map.put("创作者-频道-更新频道信息", com.elrevex.creator.logic.channel.UpdateChannelInfoLogic.class);   // /v1/special/editCVSpecial (body)
        map.put("创作者-频道-查询频道信息", com.elrevex.creator.logic.channel.QueryChannelInfoLogic.class);    // /v1/special/userSpecial (map)
        map.put("首页-拍卖场-获取往期拍卖历史", com.elrevex.auctionmodule.logic.GetHistoryAuctionListLogic.class);
        map.put("首页TAB-琥珀-搜索推荐标签", com.elrevex.ambermodule.logic.AmberSearchRecommendSignatureLogic.class);
        map.put("首页TAB-琥珀-琥珀搜索", com.elrevex.ambermodule.logic.AmberSearchLogic.class);    // /amber/search (map)
        map.put("琥珀-琥珀列表", com.elrevex.ambermodule.logic.AmberRecommendListLogic.class);    // amber/recommendAmberSortList (map)
        map.put("首页TAB-琥珀-获取琥珀分类tab", com.elrevex.ambermodule.logic.AmberFilterTabLogic.class);    // /amber/amberCategoryList (map)
        map.put("首页TAB-琥珀-查询琥珀列表", com.elrevex.ambermodule.logic.TabAmberListLogic.class);    // /amber/amberList (map)
        map.put("艺术家-实物接口", com.elrevex.ambermodule.logic.DoMaterialLogic.class);    // buy/logic/material/doMaterial (JSON body)
        map.put("创作者-草稿箱-专辑详情", com.valmelio.creator.logic.draft.SpecialDetailLogic.class);
        map.put("创作者-草稿箱-添加专辑", com.valmelio.creator.logic.draft.AddSpecialLogic.class);
        map.put("创作者-草稿箱-更新专辑", com.valmelio.creator.logic.draft.UpdateSpecialLogic.class);
        map.put("创作者-草稿箱-审核专辑", com.valmelio.creator.logic.draft.AuditSpecialLogic.class);
        map.put("创作者-草稿箱-琥珀列表", com.valmelio.creator.logic.draft.DraftAmberListLogic.class);
        map.put("创作者-草稿箱-删除琥珀", com.valmelio.creator.logic.draft.DraftAmberDeleteLogic.class);
        map.put("创作者-草稿箱-琥珀详情", com.valmelio.creator.logic.draft.DraftAmberDetailLogic.class);
        map.put("创作者-草稿箱-添加琥珀", com.valmelio.creator.logic.draft.DraftAddAmberLogic.class);
        map.put("创作者-草稿箱-更新琥珀", com.valmelio.creator.logic.draft.DraftUpdateAmberLogic.class);
        map.put("艺术家- tag列表", com.elrevex.artistmodule.logic.ArtistTagListLogic.class);   // api/artist/userCommonTagList
        return map;
    }
}
