/*
 * Builds a lookup table that maps fixed text labels to the chat-module logic classes, each a
 * subtype of AbstractLogic. One static method creates a fresh HashMap per call, adds every entry
 * and hands the map back, so nothing is shared between callers. Keys are compared as whole
 * strings, so a lookup has to match the label exactly, including spaces, case and punctuation. A
 * label that is not present yields null from get.
 */
package com.valmelio.perfect.logic;

import com.elrevex.chatmodule.logic.AddCollectLogic;
import com.elrevex.chatmodule.logic.CreateImAutoReplyLogic;
import com.elrevex.chatmodule.logic.DeleteAutoReplyByIDLogic;
import com.elrevex.chatmodule.logic.DeleteFansGroupLogic;
import com.elrevex.chatmodule.logic.DeleteMsgByIDLogic;
import com.elrevex.chatmodule.logic.EditTextAutoReplyLogic;
import com.elrevex.chatmodule.logic.FocusOnMsgConfigLogic;
import com.elrevex.chatmodule.logic.GetAllPassLogic;
import com.elrevex.chatmodule.logic.GetAutoReplyListLogic;
import com.elrevex.chatmodule.logic.GetChannelInfoLogic;
import com.elrevex.chatmodule.logic.GetContactListLogic;
import com.elrevex.chatmodule.logic.GetCoterieFCInfoLogic;
import com.elrevex.chatmodule.logic.GetCoterieGroupListLogic;
import com.elrevex.chatmodule.logic.GetCoterieInfoLogic;
import com.elrevex.chatmodule.logic.GetCustomerServiceLogic;
import com.elrevex.chatmodule.logic.GetFansCountLogic;
import com.elrevex.chatmodule.logic.GetGroupListLogic;
import com.elrevex.chatmodule.logic.GetGroupSubscribeUserListLogic;
import com.elrevex.chatmodule.logic.GetHidePassListLogic;
import com.elrevex.chatmodule.logic.GetIMAutoReplyLogic;
import com.elrevex.chatmodule.logic.GetMusicCircleInfoByIDLogic;
import com.elrevex.chatmodule.logic.GetMyAllFollowListLogic;
import com.elrevex.chatmodule.logic.GetMyConversationListLogic;
import com.elrevex.chatmodule.logic.GetMyFocusOnArtistListLogic;
import com.elrevex.chatmodule.logic.GetMySubscribeCreatorListLogic;
import com.elrevex.chatmodule.logic.GetMyViewCreatorListLogic;
import com.elrevex.chatmodule.logic.RemoveFollowLogic;
import com.elrevex.chatmodule.logic.GetSubTotalChatConversationLogic;
import com.elrevex.chatmodule.logic.GetSubscribeListByIDLogic;
import com.elrevex.chatmodule.logic.GetSubscribeStatusLogic;
import com.elrevex.chatmodule.logic.GetSubscribeUserIdsLogic;
import com.elrevex.chatmodule.logic.GetSubscribeUserListLogic;
import com.elrevex.chatmodule.logic.GetTotalChatConversationLogic;
import com.elrevex.chatmodule.logic.GetTotalChatUnReadCountLogic;
import com.elrevex.chatmodule.logic.GetWorkbenchConversationListLogic;
import com.elrevex.chatmodule.logic.LoginIMLogic;
import com.elrevex.chatmodule.logic.LogoutForIMLogic;
import com.elrevex.chatmodule.logic.QueryCircleTabUnReadStatusLogic;
import com.elrevex.chatmodule.logic.QueryTheWholeChatListLogic;
import com.elrevex.chatmodule.logic.ReadAllImMsgLogic;
import com.elrevex.chatmodule.logic.RemoveCollectLogic;
import com.elrevex.chatmodule.logic.SendMsgToMoreLogic;
import com.elrevex.chatmodule.logic.SendMsgToMoreNewLogic;
import com.elrevex.chatmodule.logic.SetIMAutoReplyLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and is reached only through the static map() method.
 */
public class ChatModuleApt {

  /**
   * Returns the label-to-class table. Only class literals are stored, so no logic class is
   * initialized or run by this call. The returned map is newly built and mutable.
   */
  public static Map<String, Class<? extends AbstractLogic>> map() {
    // The argument 39 is only a starting capacity. This method adds 44 entries, and HashMap
    // enlarges its table as needed, so the entry count is not bounded by it.
    Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(39);
    // Spacing is part of the key. "IM - 订阅用户列表-添加星标" and "IM-订阅用户列表-添加星标" are different strings,
    // and only the spaced form finds AddCollectLogic.
    map.put("IM - 订阅用户列表-添加星标", AddCollectLogic.class);
    map.put("IM-创建自动回复消息", CreateImAutoReplyLogic.class);
    map.put("IM-自动回复-根据ID删除对应的自动回复",
        DeleteAutoReplyByIDLogic.class);
    map.put("IM-消息列表-根据ID删除粉丝群会话", DeleteFansGroupLogic.class);
    map.put("IM-消息列表-根据ID删除消息", DeleteMsgByIDLogic.class);
    map.put("IM-修改文字自动回复消息", EditTextAutoReplyLogic.class);
    map.put("IM-消息自动回复设置-关注相关",
        FocusOnMsgConfigLogic.class);
    map.put("IM-工作台智能消息-查询当前所有的PASS列表",
        GetAllPassLogic.class);
    map.put("IM-自动回复-获取已设置的回复列表", GetAutoReplyListLogic.class);
    map.put("创作者-通讯录-获取推荐频道列表信息",
        GetChannelInfoLogic.class);
    map.put("通讯录-获取通讯录列表", GetContactListLogic.class);
    map.put("IM-工作台圈子-获取封藏信息", GetCoterieFCInfoLogic.class);
    // Keys are case-sensitive, so this lowercase "im-" prefix does not match a lookup written as
    // "IM-".
    map.put("im-工作台群发-获取所有群发的群",
        GetCoterieGroupListLogic.class);
    map.put("IM-工作台圈子-获取圈子信息", GetCoterieInfoLogic.class);
    map.put("IM-客服-获取琥珀智能客服信息",
        GetCustomerServiceLogic.class);
    map.put("IM-粉丝-根据专辑获取专辑下粉丝人数",
        GetFansCountLogic.class);
    map.put("IM - 获取订阅频道会话列表", GetGroupListLogic.class);
    // This key and the one mapping to GetSubscribeUserListLogic share the tail 根据频道ID获取频道下的订阅用户
    // but differ in prefix. They are therefore separate entries pointing at different classes.
    map.put("频道 - 订阅 - 根据频道ID获取频道下的订阅用户",
        GetGroupSubscribeUserListLogic.class);
    map.put("IM-PASS列表-隐藏的PASS列表",
        GetHidePassListLogic.class);
    map.put("IM - 获取订阅自动回复通知/新作品通知",
        GetIMAutoReplyLogic.class);
    map.put("IM-根据对方的userID 查询他的音乐圈ID等相关信息",
        GetMusicCircleInfoByIDLogic.class);
    map.put("IM - 获取最终显示的消息回话列表",
        GetMyConversationListLogic.class);
    map.put("IM - 根据频道ID获取下面的订阅者列表",
        GetSubscribeListByIDLogic.class);
    map.put("IM-订阅关系-获取两个IM聊天对象的订阅关系",
        GetSubscribeStatusLogic.class);
    map.put("IM - 获取当前用户订阅的所有用户ID列表",
        GetSubscribeUserIdsLogic.class);
    map.put("IM - 根据频道ID获取频道下的订阅用户",
        GetSubscribeUserListLogic.class);
    map.put("IM-音乐人主页-聊天会话-获取所有单聊会话列表",
        GetSubTotalChatConversationLogic.class);
    map.put("IM-首页私聊页-获取所有单聊会话列表",
        GetTotalChatConversationLogic.class);
    map.put("IM-消息列表-获取消息总未读数",
        GetTotalChatUnReadCountLogic.class);
    map.put("IM-工作台私聊-粉丝单聊会话列表",
        GetWorkbenchConversationListLogic.class);
    map.put("腾讯IM SDK登录", LoginIMLogic.class);
    map.put("退出腾讯IM登录", LogoutForIMLogic.class);
    map.put("音乐人Tab-朋友圈-获取当前是否有朋友圈的未读内容",
        QueryCircleTabUnReadStatusLogic.class);
    map.put("IM-消息列表-查询接口完整的消息列表",
        QueryTheWholeChatListLogic.class);
    map.put("IM-已读当前账号所有的消息", ReadAllImMsgLogic.class);
    map.put("IM - 订阅用户列表-移除星标", RemoveCollectLogic.class);
    // Batch sending has two entries: this text label for SendMsgToMoreLogic, and the next
    // path-style key for SendMsgToMoreNewLogic. The key format is free, since the map only
    // compares whole strings.
    map.put("IM - 批量发送消息", SendMsgToMoreLogic.class);
    map.put("im/batchSendMsg", SendMsgToMoreNewLogic.class);
    map.put("IM - 设置订阅自动回复通知/新作品通知",
        SetIMAutoReplyLogic.class);
    // These last five entries are added like the rest and need no particular position, since
    // HashMap iteration order does not follow insertion order.
    map.put("关注-创作者-我关注的创作者列表", GetMyFocusOnArtistListLogic.class);
    map.put("动态-我的关注", GetMyAllFollowListLogic.class);
    map.put("艺术家 - 移除关注个人主页", RemoveFollowLogic.class);
    map.put("创作者主页-顶部-我订阅的创作者列表", GetMySubscribeCreatorListLogic.class);
    map.put("创作者主页-顶部-我浏览的创作者列表", GetMyViewCreatorListLogic.class);
    return map;
  }

}
