/*
 * Collects ARouter route paths as compile-time string constants, arranged under headings by
 * feature module. Each path has two segments, and ARouter takes the first segment as the route
 * group. Routes sharing a prefix are therefore registered and loaded together, whatever heading
 * they are listed under. A path string must be unique across the app, because ARouter resolves a
 * destination by this exact text.
 */
package com.valmelio.resourcelib

/**
 * Never needs an instance: every member lives in the companion object and is read as
 * ARouterPath.Name.
 */
class ARouterPath {
    /**
     * Members are const val, so Kotlin inlines each string where it is used and accepts it as an
     * annotation argument. A changed value reaches a reader only after that reader's module is
     * recompiled.
     */
    companion object{

        /**
         * APP模块
         */
        const val SplashActivity = "/LoginModule/SplashActivity" //启动页

        /**
         * The /app group starts here. The splash path above sits under the same heading but
         * belongs to the LoginModule group, so ARouter loads it with the login route.
         */
        const val MainActivity = "/app/MainActivity"    //主页面

        const val CardDetailActivity  = "/app/CardDetailActivity" //卡包详情

        const val DragSortPassActivity  = "/app/DragSortPassActivity" //所有宝藏

        const val BlockChainDetailActivity  = "/app/BlockChainDetailActivity" //区块链详情

        const val StoringDetailActivity  = "/app/StoringDetailActivity" //卡包宝藏存入详情

        const val HomePageActivity = "/app/HomePageActivity"  //个人首页

        /**
         * Fragment routes are looked up the same way as activities, but navigating to one through
         * ARouter returns a fragment instance instead of starting a screen.
         */
        const val HomeTabCommunityFragment = "/app/HomeTabCommunityFragment" //社区  圈子

        const val HomeTabPassFragment = "/app/HomeTabPassFragment"  //数字卡包


        /**
         * 登录模块
         */

        //登录
        const val LoginActivity = "/LoginModule/LoginActivity"


        /**
         * 播放器模块
         */
        //音乐播放
        const val MusicPlayerActivity = "/MusicPlayerModule/MusicPlayerActivity"

         //音乐发行
        const val MusicAricActivity = "/MusicPlayerModule/MusicAricActivity"

           //专辑详情
        const val SpecialActivity = "/MusicPlayerModule/SpecialActivity"

           //歌曲信息
        const val MusicInfoActivity = "/MusicPlayerModule/MusicInfoActivity"

         //简单播放控制器
        const val MusicPlaySimpleActivity = "/MusicPlayerMudule/MusicPlaySimpleActivity"

        //离线专辑列表
        const val OffLineAlbumListActivity = "/MusicPlayerModule/OffLineAlbumListActivity"


        /**
         *  离线音乐
         */

        const val OffLineMusicHomePageActivity = "/OffLineMusicModule/OffLineMusicHomePageActivity"

        /**
         * Shares the OffLineMusicModule group with the home page route above, so the first lookup
         * of either one loads both.
         */
        const val TestDownloadActivity = "/OffLineMusicModule/TestDownloadActivity"


        /**
         *  DLNA
         */

        const val SearchDeviceActivity = "/DLNAModule/SearchDeviceActivity"



        /**
         * 老项目的页面
         */

        const val ScanActivity = "/OldProjectModule/ScanActivity"

        /**
         * All OldProjectModule routes share one group, so the first lookup of any of them loads
         * the route table for the whole group.
         */
        const val CommonInputActivity = "/OldProjectModule/CommonInputActivity"

        const val MultiLineInputActivity = "/OldProjectModule/MultiLineInputActivity"

        const val AllPassActivity = "/OldProjectModule/AllPassActivity"

        const val MyAccountPageActivity = "/OldProjectModule/MyAccountPageActivity"

        const val PassDetailActivity = "/OldProjectModule/PassDetailActivity"

        const val PaymentWayManagerActivity = "/OldProjectModule/PaymentWayManagerActivity"

        const val AddPaymentWayActivity = "/OldProjectModule/AddPaymentWayActivity"

        const val ShareEarnActivity = "/OldProjectModule/ShareEarnActivity"

        /**
         * This path and the withdraw detail path below differ only by the word Income, and each is
         * its own route key.
         */
        const val CreatorAccountWithdrawDetailActivity = "/OldProjectModule/CreatorAccountWithdrawDetailActivity"

        const val CreatorIncomeAccountWithdrawDetailActivity = "/OldProjectModule/CreatorIncomeAccountWithdrawDetailActivity"

        const val EditPersonInfoActivity = "/OldProjectModule/EditPersonInfoActivity"

        /**
         * The public and private dynamic publish paths are separate keys in the same group.
         */
        const val PublishDynamicActivity = "/OldProjectModule/PublishDynamicActivity"

        const val PublishPrivateDynamicActivity = "/OldProjectModule/PublishPrivateDynamicActivity"

        const val BBSPostedActivity = "/OldProjectModule/BBSPostedActivity"

        const val BackgroundActivity = "/OldProjectModule/BackgroundActivity"

        const val BBSGroupManagerActivity = "/OldProjectModule/BBSGroupManagerActivity"

        const val UploadPassDynamicActivity = "/OldProjectModule/UploadPassDynamicActivity"

        /**
         * The Reversion paths here and below are independent of AllPassActivity and
         * PassDetailActivity above; nothing links the two sets.
         */
        const val AllPassReversionActivity = "/OldProjectModule/AllPassReversionActivity"

        const val PassDetailReversionActivity = "/OldProjectModule/PassDetailReversionActivity"

        const val WithDrawActivity = "/OldProjectModule/WithDrawActivity"

        const val BBSDynamicDetailActivity = "/OldProjectModule/BBSDynamicDetailActivity"

        const val PassTotalIncomeActivity = "/OldProjectModule/PassTotalIncomeActivity"

        const val PassTotalSaleActivity = "/OldProjectModule/PassTotalSaleActivity"

        const val PassUserCountActivity = "/OldProjectModule/PassUserCountActivity"

        const val MessageNoticeActivity = "/OldProjectModule/MessageNoticeActivity"

        /**
         * Listed among the old-project routes but placed in the ChatModule group, so it loads with
         * the chat routes further down.
         */
        const val EditTextAutoReplyActivity = "/ChatModule/EditTextAutoReplyActivity"

        const val BuyHistoryActivity = "/OldProjectModule/BuyHistoryActivity"

        /**
         * An activity and a fragment cannot share one path, which is why WebActivity and
         * WebFragment have distinct strings.
         */
        const val WebActivity = "/OldProjectModule/WebActivity"

        const val WebFragment = "/OldProjectModule/WebFragment"

        const val MusicPlayInComeActivity = "/OldProjectModule/MusicPlayInComeActivity"

        /**
         * Uses the BusinessMudule prefix as it stands, so it falls in the same group as the
         * address and pass-key routes further down.
         */
        const val AddPassCardActivity = "/BusinessMudule/AddPassCardActivity"

        //所有通行证
        const val AllPassListActivity = "/AlbumPassModule/AllPassListActivity"

        /**
         * Returns to the OldProjectModule group after the two routes above from other groups.
         */
        const val MusicSpaceActivity = "/OldProjectModule/MusicSpaceActivity"

        const val ARVideoRecordActivity = "/OldProjectModule/ARVideoRecordActivity"

        const val SubscribeAccountActivity = "/OldProjectModule/SubscribeAccountActivity"

        const val ChannelIncomeDetailActivity = "/OldProjectModule/ChannelIncomeDetailActivity"

        const val SpreadAccountActivity = "/OldProjectModule/SpreadAccountActivity"

        //通行证管理页
        const val PassManagerActivity = "/AlbumPassModule/PassManagerActivity"

        //点击头像 放大框
        const val DynamicImgPreviewActivity = "/OldProjectModule/DynamicImgPreviewActivity"

        //更多中心看派发
        const val H5GalleryActivity = "/OldProjectModule/H5GalleryActivity"

        //我的收藏
        const val MyPassDetailActivity = "/OldProjectModule/MyPassDetailActivity"

        //动态详情
        const val DynamicDetailActivity = "/OldProjectModule/DynamicDetailActivity"


        /**
         * 测试模块
         */

        //音乐界面
        const val TestMusicPlayActivity = "/PlayerModule/TestMusicPlayActivity"


        //手动歌词解析
        const val MusicLyricActivity = "/PlayerModule/MusicLyricActivity"


        /**
         * IM 模块
         */

        //消息列表 通讯录列表
        const val ChatListFragment = "/ChatModule/ChatListFragment"

        //简化消息列表页
        const val ChatListReversionFragment = "/ChatModule/ChatListReversionFragment"

        //最近会话
        const val ChatListConversationFragment = "/ChatModule/ChatListConversationFragment"

        //通讯录
        const val ContactsFragment = "/ChatModule/ContactsFragment"

        //通讯录 音乐人主页
        const val MusicianPageFragment = "/ChatModule/MusicianPageFragment"

        //群圈 社区聊天列表
        const val CommunityChatListActivity = "/ChatModule/CommunityChatListActivity"

        //圈子搜索
        const val CoterieChatSearchActivity = "/ChatModule/CoterieChatSearchActivity"

        //圈子 主页
        const val CoterieCircleActivity = "/ChatModule/CoterieCircleActivity"

        /**
         * A separate key from the circle home route above, in the same ChatModule group.
         */
        const val CoterieMainPageActivity = "/ChatModule/CoterieMainPageActivity"

        //自动回复
        const val AutoReplySettingActivity = "/ChatModule/AutoReplySettingActivity"

        //特定人回复设置
        const val FocusOnReplySettingActivity = "/ChatModule/FocusOnReplySettingActivity"

        //聊天详情
        const val ChatActivity = "/ChatModule/ChatActivity"

        //隐藏会话
        const val HideChatListActivity = "/ChatModule/HideChatListActivity"

        //加号菜单
        const val SendMoreActivity = "/ChatModule/SendMoreActivity"



        /**
         * 腾讯云TUI
         */

        //TUI一对一聊天
        const val TUIC2CChatActivity = "/TUIChat/TUIC2CChatActivity"

        //最近会话
        const val TUIConversationFragment = "/TUIConversation/TUIConversationFragment"

        //自动回复
        const val AutoReplySettingFragment = "/ChatModule/AutoReplySettingFragment"

        //自动回复
        const val AutoReplyMoreSettingActivity = "/ChatModule/AutoReplyMoreSettingActivity"


        /**
         * AccountModule
         */

        //易宝账户
        const val YiBaoAccountActivity = "/AccountInfoModule/YiBaoAccountActivity"

        //易宝创建账户
        const val CreateYiBaoAccountActivity = "/AccountInfoModule/CreateYiBaoAccountActivity"

        /**
         * Nothing in these constants links the first, second and third step paths. Each one is an
         * independent route in the AccountInfoModule group.
         */
        const val CreateYiBaoAccountStepFirstActivity = "/AccountInfoModule/CreateYiBaoAccountStepFirstActivity"

        const val CreateYiBaoAccountStepSecondActivity = "/AccountInfoModule/CreateYiBaoAccountStepSecondActivity"

        const val CreateYiBaoAccountStepThirdActivity = "/AccountInfoModule/CreateYiBaoAccountStepThirdActivity"


        //账户审核流程
        const val CreateYiBaoStatusActivity = "/AccountInfoModule/CreateYiBaoStatusActivity"

        //账户信息
        const val AccountInformationActivity = "/AccountInfoModule/AccountInformationActivity"

        //我的账户
        const val MyAccountActivity = "/AccountInfoModule/MyAccountActivity"

        //语言设置
        const val LanguageSettingActivity = "/AccountInfoModule/LanguageSettingActivity"

        //清除缓存
        const val ClearLocalCacheActivity = "/AccountInfoModule/ClearLocalCacheActivity"

        //消息通知
        const val MessageNotificationListActivity = "/AccountInfoModule/MessageNotificationListActivity"

        //隐私授权
        const val PassDisplayManager = "/AccountInfoModule/PassDisplayManager"

        //注销账户说明
        const val LogOffProtocolActivity = "/AccountInfoModule/LogOffProtocolActivity"

        //注销账户
        const val LogOffAccountActivity = "/AccountInfoModule/LogOffAccountActivity"

        //账户主页
        const val HomeTabAccountFragment = "/AccountInfoModule/HomeTabAccountFragment"



        /**
         * 地址管理
         */

        //选择地址
        const val AddressManagerActivity = "/BusinessMudule/AddressManagerActivity"

        //编辑地址
        const val EditAddressActivity = "/BusinessMudule/EditAddressActivity"

        //绑定通行证
        const val AddPassByPassKeyActivity = "/BusinessMudule/AddPassByPassKeyActivity"


        //专辑界面
        const val AlbumMusicPlayerActivity ="/PlayerModule/AlbumMusicPlayerActivity"

        //专辑列表
        const val AlbumMusicListActivity = "/PlayerModule/AlbumMusicListActivity"



    }
}
