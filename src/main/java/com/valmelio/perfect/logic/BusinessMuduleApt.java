/*
 * Builds a lookup table that maps fixed text labels to logic classes from the business, network
 * and chat UI packages. Every class must extend AbstractLogic. The single static method creates a
 * new HashMap on each call, fills it and returns it, so calls share no state. A caller has to look
 * up a label by its exact text, and an unmatched label gets null from get.
 */
package com.valmelio.perfect.logic;

import com.valmelio.businessmudule.logic.AddNewAddressLogic;
import com.valmelio.businessmudule.logic.AddressListLogic;
import com.valmelio.businessmudule.logic.ApplyPassForOtherLogic;
import com.valmelio.businessmudule.logic.CheckIsFriendLogic;
import com.valmelio.businessmudule.logic.ChengChaoPassCardLogic;
import com.valmelio.businessmudule.logic.ClearLoginInfoLogic;
import com.valmelio.businessmudule.logic.DelAddressLogic;
import com.valmelio.businessmudule.logic.DownLoadAndZipImgLogic;
import com.valmelio.businessmudule.logic.EditAvatarAndNickNameLogic;
import com.valmelio.businessmudule.logic.GetNfcCardArgumentLogic;
import com.valmelio.businessmudule.logic.GetPersonalBindInfoLogic;
import com.valmelio.businessmudule.logic.GetTencentImAPPIDLogic;
import com.valmelio.businessmudule.logic.GetUserInfoByIDLogic;
import com.valmelio.businessmudule.logic.JumpPageByNoticeTypeLogic;
import com.valmelio.businessmudule.logic.ModifyAddressLogic;
import com.valmelio.businessmudule.logic.QueryIsFriendLogic;
import com.valmelio.businessmudule.logic.QueryPassOptionListLogic;
import com.valmelio.businessmudule.logic.ReadChatLogic;
import com.valmelio.businessmudule.logic.SaveAndZipBitmapLogic;
import com.tencent.qcloud.tuikit.tuichat.logic.SendMsgNotifyServerLogic;
import com.valmelio.businessmudule.network.CheckNetworkRequestCanRunLogic;
import com.valmelio.businessmudule.network.CheckRequestTokenUsableLogic;
import com.valmelio.businessmudule.network.CheckShouldRunUnPassLogic;
import com.valmelio.businessmudule.network.CheckTokenWhiteListLogic;
import com.valmelio.businessmudule.network.CommonRequestHeadersLogic;
import com.valmelio.businessmudule.network.CommonRequestParamsLogic;
import com.valmelio.businessmudule.network.ProcessHttpRequestErrorContentLogic;
import com.valmelio.businessmudule.network.ProcessNetResponseLogic;
import com.valmelio.businessmudule.network.RefreshRequestTokenLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and is used only through its static map() method.
 */
public class BusinessMuduleApt {

  /**
   * Returns the label-to-class table. Only Class objects are stored, and naming a class literal
   * does not initialize that class, so no logic code runs here. Each call returns a separate
   * mutable map, so one caller's changes are not seen by another.
   */
  public static Map<String, Class<? extends AbstractLogic>> map() {
    // 29 equals the number of put calls below. It is an initial-capacity hint for HashMap, not a
    // limit, so more entries would grow the map instead of failing.
    Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(29);
    // Keys must be distinct, because put with a key already present replaces the earlier class and
    // only the last one would be kept.
    map.put("用户-收货地址-新增收货地址", AddNewAddressLogic.class);
    map.put("用户-获取收货地址列表", AddressListLogic.class);
    map.put("我的-PASS钱包-申请PASS", ApplyPassForOtherLogic.class);
    map.put("IM-新--聊天页面-查询是否是好友关系", CheckIsFriendLogic.class);
    map.put("NFC贴卡-针对特殊PASS卡正版校验逻辑调整-王力",
        ChengChaoPassCardLogic.class);
    map.put("退出登录并清除登录信息", ClearLoginInfoLogic.class);
    map.put("用户-收货地址-删除收货地址", DelAddressLogic.class);
    map.put("分享弹框-下载用于分享的图片并压缩图片",
        DownLoadAndZipImgLogic.class);
    map.put("绑定微信弹框-手动修改头像昵称", EditAvatarAndNickNameLogic.class);
    map.put("NFC卡识别-根据卡片内容获取PASS卡参数信息",
        GetNfcCardArgumentLogic.class);
    map.put("我的-个人信息-获取个人信息相关绑定信息",
        GetPersonalBindInfoLogic.class);
    map.put("获取腾讯IM APP ID", GetTencentImAPPIDLogic.class);
    map.put("用户 - 根据ID获取对应的用户信息", GetUserInfoByIDLogic.class);
    map.put("Logic调用通知跳转", JumpPageByNoticeTypeLogic.class);
    map.put("用户-修改收货地址", ModifyAddressLogic.class);
    map.put("IM-查询是否是好友关系", QueryIsFriendLogic.class);
    map.put("IM-获取当前聊天对象PASS列表", QueryPassOptionListLogic.class);
    map.put("IM-已读消息-进入聊天会话后将会话置为已读",
        ReadChatLogic.class);
    // The comma in this key is the full-width character ，, so a lookup typed with an ASCII comma
    // misses this entry.
    map.put("分享弹框-保存海报图片至本地，并压缩返回新的File",
        SaveAndZipBitmapLogic.class);
    // This class comes from the chat UI package rather than the business module. The map's type
    // only requires that it extends AbstractLogic, which the compiler checks.
    map.put("IM-发送消息-通知后台统计聊天内容",
        SendMsgNotifyServerLogic.class);
    map.put("commonLibrary-网络请求-判断当前网络请求logic是否可以被执行",
        CheckNetworkRequestCanRunLogic.class);
    map.put("commonLibrary-网络请求-判断当前请求的token是否不可用",
        CheckRequestTokenUsableLogic.class);
    // The spaces and the trailing ---同步 are part of the key, and a lookup must reproduce them
    // character for character.
    map.put(
        "commonLibrary-网络请求-处理Logic shouldRun校验不通过 的提示内容---同步",
        CheckShouldRunUnPassLogic.class);
    map.put("commonLibrary-网络请求-token校验接口白名单---同步",
        CheckTokenWhiteListLogic.class);
    map.put("commonLibrary-网络请求配置-获取网络请求的公共header配置",
        CommonRequestHeadersLogic.class);
    map.put("commonLibrary-网络请求配置-获取网络请求的公共参数",
        CommonRequestParamsLogic.class);
    map.put("commonLibrary-网络请求-处理请求报错内容---同步",
        ProcessHttpRequestErrorContentLogic.class);
    map.put("commonLibrary-网络请求配置-全局处理网络请求返回数据",
        ProcessNetResponseLogic.class);
    map.put("commonLibrary-网络请求-获取新的网络请求token",
        RefreshRequestTokenLogic.class);
    return map;
  }

}
