/*
 * Builds the table that tells LogicRouter which logic class to instantiate for each label of the
 * account module. The map is meant for LogicRouter.registerLogic, which copies it into the
 * router's own label map. A caller's label must equal a key here character for character;
 * otherwise asynExecute answers with code 5 and execute returns null, and no logic runs. Whether a
 * class runs on the caller's thread or on a background thread is decided when it is run, by
 * whether it extends BaseSyncLogic or BaseAsynLogic, and not here.
 */
package com.valmelio.perfect.logic;

import com.elrevex.accountinfomodule.logic.BigFileUploadLogic;
import com.elrevex.accountinfomodule.logic.BindBilibiliLogic;
import com.elrevex.accountinfomodule.logic.BindDouYinLogic;
import com.elrevex.accountinfomodule.logic.BindWeChatLogic;
import com.elrevex.accountinfomodule.logic.ChangePersonBgLogic;
import com.elrevex.accountinfomodule.logic.DelNotificationMsgByIDLogic;
import com.elrevex.accountinfomodule.logic.EditPersonInfoLogic;
import com.elrevex.accountinfomodule.logic.GetAccountIncomeWithdrawDetailLogic;
import com.elrevex.accountinfomodule.logic.GetMusicWorkSpaceUnReadCountLogic;
import com.elrevex.accountinfomodule.logic.GetRecommendAccountInfoLogic;
import com.elrevex.accountinfomodule.logic.GetServiceUrlLogic;
import com.elrevex.accountinfomodule.logic.GetUnReadNotificationCountLogic;
import com.elrevex.accountinfomodule.logic.GetYiBaoAccountAnyStatusLogic;
import com.elrevex.accountinfomodule.logic.GetYiBaoAccountBalanceLogic;
import com.elrevex.accountinfomodule.logic.GetYiBaoAccountResaleListLogic;
import com.elrevex.accountinfomodule.logic.GetYiBaoAccountSettleRecordsLogic;
import com.elrevex.accountinfomodule.logic.GetYiBaoBankListLogic;
import com.elrevex.accountinfomodule.logic.GetYiBaoPayStatusLogic;
import com.elrevex.accountinfomodule.logic.GetYiBaoPayUrlLogic;
import com.elrevex.accountinfomodule.logic.MineEditLinkLogic;
import com.elrevex.accountinfomodule.logic.OtherPersonInfoLogic;
import com.elrevex.accountinfomodule.logic.QueryAllNotificationMsgListLogic;
import com.elrevex.accountinfomodule.logic.QueryAllNotificationUnReadCountLogic;
import com.elrevex.accountinfomodule.logic.ReadAllNotificationMsgLogic;
import com.elrevex.accountinfomodule.logic.RedPacketIncomeAndWithdrawLogic;
import com.elrevex.accountinfomodule.logic.SearchBankInfoByNumberLogic;
import com.elrevex.accountinfomodule.logic.SetPassHideOrShowLogic;
import com.elrevex.accountinfomodule.logic.SubmitYiBaoFrameLogic;
import com.elrevex.accountinfomodule.logic.SyncWbLogic;
import com.elrevex.accountinfomodule.logic.ToggleUALogic;
import com.elrevex.accountinfomodule.logic.UserLinkAddLogic;
import com.elrevex.accountinfomodule.logic.UserLinkRemoveLogic;
import com.elrevex.accountinfomodule.logic.YiBaoAccountFeeOrderLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

public class AccountInfoModuleApt {
    public AccountInfoModuleApt(){
    }
    /**
     * Each call builds a new, mutable HashMap, so a caller may change its copy without affecting
     * later calls. LogicRouter creates the values with getDeclaredConstructor().newInstance(), so
     * every class listed here needs a constructor without arguments.
     */
    public static Map<String, Class<? extends AbstractLogic>> map(){
        // 33 is the number of put calls below. At the default load factor a HashMap of that
        // capacity gets a 64-slot table with a resize threshold of 48, so all entries go in
        // without a rehash.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(33);
        // A repeated key here would replace the earlier class without notice. Across modules,
        // registerLogic uses putAll, so for a label that two registries share, the registry
        // registered last decides the class.
        map.put("文件上传-大文件上传", BigFileUploadLogic.class);
        map.put("我的-绑定哔哩哔哩", BindBilibiliLogic.class);
        map.put("我的-绑定抖音", BindDouYinLogic.class);
        map.put("我的-个人信息修改-绑定微信", BindWeChatLogic.class);
        map.put("我的-修改个人信息背景", ChangePersonBgLogic.class);
        map.put("我的-通知列表-根据通知消息ID删除指定通知消息", DelNotificationMsgByIDLogic.class);
        map.put("我的-修改个人信息", EditPersonInfoLogic.class);
        map.put("我的账户-TAB收益&TAB提现明细列表", GetAccountIncomeWithdrawDetailLogic.class);
        map.put("我的-音乐人未读数", GetMusicWorkSpaceUnReadCountLogic.class);
        map.put("账户-收益-推荐账户-收益记录&提现记录", GetRecommendAccountInfoLogic.class);
        map.put("我的-获取客服地址", GetServiceUrlLogic.class);
        map.put("我的-小红点DELETE", GetUnReadNotificationCountLogic.class);
        map.put("易宝账户-查询账户各种状态", GetYiBaoAccountAnyStatusLogic.class);
        map.put("易宝账户-在途资金余额", GetYiBaoAccountBalanceLogic.class);
        map.put("易宝账户-转售资金列表", GetYiBaoAccountResaleListLogic.class);
        map.put("易宝账户-结算记录", GetYiBaoAccountSettleRecordsLogic.class);
        map.put("易宝账户-开户-获取银行列表", GetYiBaoBankListLogic.class);
        map.put("易宝支付-获取订单支付状态", GetYiBaoPayStatusLogic.class);
        map.put("易宝支付-根据订单号获取易宝支付URL", GetYiBaoPayUrlLogic.class);
        map.put("我的-编辑社交链接", MineEditLinkLogic.class);
        map.put("我的-获取他人基本信息", OtherPersonInfoLogic.class);
        map.put("我的-通知列表-查询所有通知列表", QueryAllNotificationMsgListLogic.class);
        map.put("我的-通知列表-查询所有未读通知的数量", QueryAllNotificationUnReadCountLogic.class);
        map.put("我的-通知列表-一键已读所有通知消息", ReadAllNotificationMsgLogic.class);
        map.put("我的账户-红包收益-收益记录&提现记录", RedPacketIncomeAndWithdrawLogic.class);
        map.put("易宝账户-开户-根据输入的银行卡号", SearchBankInfoByNumberLogic.class);
        map.put("我的-PASS显示管理-设置PASS显示&隐藏", SetPassHideOrShowLogic.class);
        map.put("易宝账户-资料提交审核", SubmitYiBaoFrameLogic.class);
        map.put("我的-同步微博动态", SyncWbLogic.class);
        map.put("我的-绑定微博等级", ToggleUALogic.class);
        map.put("我的-用户链接添加", UserLinkAddLogic.class);
        map.put("我的-删除链接", UserLinkRemoveLogic.class);
        map.put("易宝支付-易宝账户-开户费订单创建", YiBaoAccountFeeOrderLogic.class);
        return map;
    }
}
