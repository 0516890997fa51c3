/*
 * Registers the app's page routes with ARouter by hand, from a fixed list of path and class-name
 * pairs. register loads each named class by reflection and keeps only the pairs whose class loads.
 * It groups those pairs by the first path segment and hands ARouter one IRouteGroup per segment,
 * whose loadInto writes a RouteMeta typed as fragment or activity for each path.
 * registerRouterServices belongs before ARouter.init and register after it. Nothing records that
 * register has run, so a second call adds the groups again and rewrites the same paths.
 */
package com.valmelio.resourcelib

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The route table: each ARouter path with the name of the class it opens. ARouter's generated group
 * classes do not exist here, so the table is registered by hand, one route group per first path segment.
 * A class that is not in the build (a partial build) is left out of its group.
 */
object RouteTable {
    /**
     * One class may sit under several paths, as the WebActivity and PassDetailReversionActivity
     * classes do. Each of those paths then gets its own RouteMeta pointing at the same class.
     * Paths come from ARouterPath constants or from literals, and each must begin with a slash
     * followed by its group segment, which register splits off. The list is built when RouteTable
     * is first used and is read only by register.
     */
    private val routes: List<Pair<String, String>> = listOf(
        ARouterPath.SplashActivity to "com.syrovio.amber.loginmodule.view.SplashActivity",
        ARouterPath.LoginActivity to "com.syrovio.amber.loginmodule.view.LoginActivity",
        ARouterPath.AddressManagerActivity to "com.valmelio.businessmudule.ui.address.AddressManagerActivity",
        ARouterPath.EditAddressActivity to "com.valmelio.businessmudule.ui.address.EditAddressActivity",
        ARouterPath.AddPassByPassKeyActivity to "com.valmelio.businessmudule.ui.passkey.AddPassByPassKeyActivity",
        ARouterPath.AddPassCardActivity to "com.valmelio.businessmudule.ui.card.AddPassCardActivity",
        // home page and pass wallet
        ARouterPath.HomePageActivity to "com.syrovio.amber.art_amber_app.view.HomePageActivity",
        // the tab of list and card mode (PassListModeFragment, PassCardModeFragment), from which a card's detail opens
        ARouterPath.HomeTabPassFragment to "com.syrovio.amber.art_amber_app.view.tab.pass.HomeTabPassReversionFragment",
        ARouterPath.CardDetailActivity to "com.syrovio.amber.art_amber_app.view.tab.pass.carddetail.CardDetailActivity",
        ARouterPath.DragSortPassActivity to "com.syrovio.amber.art_amber_app.view.tab.pass.sort.DragSortPassActivity",
        ARouterPath.BlockChainDetailActivity to "com.syrovio.amber.art_amber_app.view.blockchain.BlockChainDetailActivity",
        ARouterPath.StoringDetailActivity to "com.syrovio.amber.art_amber_app.view.fcdetail.StoringDetailActivity",
        ARouterPath.MainActivity to "com.syrovio.amber.art_amber_app.MainActivity",
        // end home page and pass wallet
        // account tab
        ARouterPath.HomeTabAccountFragment to "com.elrevex.accountinfomodule.view.mine.HomeTabAccountFragment",
        ARouterPath.AccountInformationActivity to "com.elrevex.accountinfomodule.view.personal.AccountInformationActivity",
        ARouterPath.LanguageSettingActivity to "com.elrevex.accountinfomodule.view.language.LanguageSettingActivity",
        ARouterPath.LogOffProtocolActivity to "com.elrevex.accountinfomodule.view.logoff.LogOffProtocolActivity",
        ARouterPath.LogOffAccountActivity to "com.elrevex.accountinfomodule.view.logoff.LogOffAccountActivity",
        ARouterPath.MessageNotificationListActivity to "com.elrevex.accountinfomodule.view.notification.MessageNotificationListActivity",
        ARouterPath.MyAccountActivity to "com.elrevex.accountinfomodule.view.account.MyAccountActivity",
        ARouterPath.PassDisplayManager to "com.elrevex.accountinfomodule.view.passdisplay.PassDisplayManager",
        ARouterPath.ClearLocalCacheActivity to "com.elrevex.accountinfomodule.view.cache.ClearLocalCacheActivity",
        ARouterPath.CreateYiBaoAccountActivity to "com.elrevex.accountinfomodule.view.yibao.create.CreateYiBaoAccountActivity",
        ARouterPath.CreateYiBaoAccountStepFirstActivity to "com.elrevex.accountinfomodule.view.yibao.create.CreateYiBaoAccountStepFirstActivity",
        ARouterPath.CreateYiBaoAccountStepSecondActivity to "com.elrevex.accountinfomodule.view.yibao.create.CreateYiBaoAccountStepSecondActivity",
        ARouterPath.CreateYiBaoAccountStepThirdActivity to "com.elrevex.accountinfomodule.view.yibao.create.CreateYiBaoAccountStepThirdActivity",
        ARouterPath.CreateYiBaoStatusActivity to "com.elrevex.accountinfomodule.view.yibao.status.CreateYiBaoStatusActivity",
        ARouterPath.YiBaoAccountActivity to "com.elrevex.accountinfomodule.view.yibao.account.YiBaoAccountActivity",
        // end account tab
        // community and chat
        ARouterPath.HomeTabCommunityFragment to "com.syrovio.amber.art_amber_app.view.tab.community.HomeTabCommunityFragment",
        ARouterPath.TUIC2CChatActivity to "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity",
        ARouterPath.ChatListFragment to "com.elrevex.chatmodule.view.chatlist.ChatListFragment",
        ARouterPath.ChatListReversionFragment to "com.elrevex.chatmodule.view.chatlist.ChatListReversionFragment",
        ARouterPath.MusicianPageFragment to "com.elrevex.chatmodule.view.musician.MusicianPageFragment",
        ARouterPath.ContactsFragment to "com.elrevex.chatmodule.view.contacts.ContactsFragment",
        ARouterPath.CommunityChatListActivity to "com.elrevex.chatmodule.view.conversation.reversion.CommunityChatListActivity",
        ARouterPath.CoterieChatSearchActivity to "com.elrevex.chatmodule.view.coterie.search.CoterieChatSearchActivity",
        ARouterPath.CoterieCircleActivity to "com.elrevex.chatmodule.view.coterie.circle.CoterieCircleActivity",
        ARouterPath.AutoReplySettingActivity to "com.elrevex.chatmodule.view.group.AutoReplySettingActivity",
        ARouterPath.FocusOnReplySettingActivity to "com.elrevex.chatmodule.view.setting.FocusOnReplySettingActivity",
        ARouterPath.ChatActivity to "com.elrevex.chatmodule.view.chat.ChatActivity",
        ARouterPath.HideChatListActivity to "com.elrevex.chatmodule.view.chatlist.HideChatListActivity",
        ARouterPath.SendMoreActivity to "com.elrevex.chatmodule.view.group.SendMoreActivity",
        ARouterPath.AutoReplySettingFragment to "com.elrevex.chatmodule.view.setting.AutoReplySettingFragment",
        ARouterPath.AutoReplyMoreSettingActivity to "com.elrevex.chatmodule.view.setting.AutoReplyMoreSettingActivity",
        ARouterPath.EditTextAutoReplyActivity to "com.elrevex.chatmodule.view.setting.EditTextAutoReplyActivity",
        ARouterPath.BBSPostedActivity to "com.elrevex.oldprojectmodule.view.bbs.send.BBSPostedActivity",
        ARouterPath.BBSGroupManagerActivity to "com.elrevex.oldprojectmodule.view.bbs.manager.BBSGroupManagerActivity",
        ARouterPath.BBSDynamicDetailActivity to "com.elrevex.oldprojectmodule.view.bbs.detail.BBSDynamicDetailActivity",
        ARouterPath.CoterieMainPageActivity to "com.elrevex.chatmodule.view.coterie.CoterieMainPageActivity",
        // end community and chat
        // H5 pages and payments
        ARouterPath.WebActivity to "com.elrevex.oldprojectmodule.web.WebActivity",
        ARouterPath.WebFragment to "com.elrevex.oldprojectmodule.web.WebFragment",
        ARouterPath.H5GalleryActivity to "com.elrevex.oldprojectmodule.web.H5GalleryActivity",
        // end H5 pages and payments
        // musician workspace and money pages
        ARouterPath.MusicSpaceActivity to "com.elrevex.oldprojectmodule.view.musicspace.MusicSpaceActivity",
        ARouterPath.AllPassListActivity to "com.elrevex.albumpassmodule.view.passlist.AllPassListActivity",
        ARouterPath.PassManagerActivity to "com.elrevex.albumpassmodule.view.passmanager.PassManagerActivity",
        ARouterPath.AllPassActivity to "com.elrevex.oldprojectmodule.view.allpass.AllPassActivity",
        ARouterPath.AllPassReversionActivity to "com.elrevex.oldprojectmodule.view.allpass.reversion.AllPassReversionActivity",
        ARouterPath.PassDetailReversionActivity to "com.elrevex.oldprojectmodule.view.projectdetail.PassDetailReversionActivity",
        ARouterPath.PassDetailActivity to "com.elrevex.oldprojectmodule.view.passdynamic.PassDetailActivity",
        ARouterPath.PassTotalIncomeActivity to "com.elrevex.oldprojectmodule.view.income.passtotal.PassTotalIncomeActivity",
        ARouterPath.PassTotalSaleActivity to "com.elrevex.oldprojectmodule.view.income.sale.PassTotalSaleActivity",
        ARouterPath.PassUserCountActivity to "com.elrevex.oldprojectmodule.view.passuser.PassUserCountActivity",
        ARouterPath.BuyHistoryActivity to "com.elrevex.oldprojectmodule.view.buyhistory.BuyHistoryActivity",
        ARouterPath.UploadPassDynamicActivity to "com.elrevex.oldprojectmodule.view.passdynamic.upload.UploadPassDynamicActivity",
        ARouterPath.ScanActivity to "com.elrevex.oldprojectmodule.view.scan.ScanActivity",
        ARouterPath.MyAccountPageActivity to "com.elrevex.oldprojectmodule.view.income.myincome.MyAccountPageActivity",
        ARouterPath.SubscribeAccountActivity to "com.elrevex.oldprojectmodule.view.income.passsale.SubscribeAccountNewActivity",
        ARouterPath.SpreadAccountActivity to "com.elrevex.oldprojectmodule.view.income.spread.SpreadAccountActivity",
        ARouterPath.MusicPlayInComeActivity to "com.elrevex.oldprojectmodule.view.income.music.MusicPlayInComeActivity",
        ARouterPath.ChannelIncomeDetailActivity to "com.elrevex.oldprojectmodule.view.income.passsale.channel.ChannelIncomeDetailActivity",
        ARouterPath.CreatorAccountWithdrawDetailActivity to "com.elrevex.oldprojectmodule.view.income.passsale.withdraw.CreatorAccountWithdrawDetailActivity",
        ARouterPath.CreatorIncomeAccountWithdrawDetailActivity to "com.elrevex.oldprojectmodule.view.income.spread.withdraw.CreatorIncomeAccountWithdrawDetailActivity",
        ARouterPath.ShareEarnActivity to "com.elrevex.oldprojectmodule.view.income.share.ShareEarnActivity",
        ARouterPath.WithDrawActivity to "com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity",
        ARouterPath.PaymentWayManagerActivity to "com.elrevex.oldprojectmodule.view.payment.PaymentWayManagerActivity",
        ARouterPath.AddPaymentWayActivity to "com.elrevex.oldprojectmodule.view.payment.AddPaymentWayActivity",
        // end musician workspace and money pages
        // profile and posts
        ARouterPath.EditPersonInfoActivity to "com.elrevex.oldprojectmodule.view.personinfo.EditPersonInfoActivity",
        ARouterPath.BackgroundActivity to "com.elrevex.oldprojectmodule.view.personinfo.BackgroundActivity",
        ARouterPath.CommonInputActivity to "com.elrevex.oldprojectmodule.view.input.CommonInputActivity",
        ARouterPath.MultiLineInputActivity to "com.elrevex.oldprojectmodule.view.input.MultiLineInputActivity",
        ARouterPath.PublishDynamicActivity to "com.elrevex.oldprojectmodule.view.dynamic.publish.PublishDynamicActivity",
        ARouterPath.PublishPrivateDynamicActivity to "com.elrevex.oldprojectmodule.view.dynamic.publicprivate.PublishPrivateDynamicActivity",
        ARouterPath.DynamicDetailActivity to "com.elrevex.oldprojectmodule.view.dynamic.DynamicDetailActivity",
        ARouterPath.DynamicImgPreviewActivity to "com.elrevex.oldprojectmodule.view.dynamic.DynamicImgPreviewActivity",
        ARouterPath.MessageNoticeActivity to "com.elrevex.oldprojectmodule.view.notice.MessageNoticeActivity",
        // end profile and posts
        // music
        ARouterPath.SearchDeviceActivity to "com.elrevex.dlnamodule.SearchDeviceActivity",
        ARouterPath.SpecialActivity to "com.elrevex.musicplayermodule.view.SpecialActivity",
        ARouterPath.MusicPlayerActivity to "com.elrevex.musicplayermodule.view.MusicPlayerActivity",
        ARouterPath.MusicAricActivity to "com.elrevex.musicplayermodule.view.MusicAricActivity",
        ARouterPath.MusicInfoActivity to "com.elrevex.musicplayermodule.view.MusicInfoActivity",
        ARouterPath.MusicPlaySimpleActivity to "com.elrevex.musicplayermodule.view.MusicPlaySimpleActivity",
        ARouterPath.OffLineAlbumListActivity to "com.elrevex.musicplayermodule.view.offline.OffLineAlbumListActivity",
        ARouterPath.AlbumMusicListActivity to "com.elrevex.player.view.music.album.AlbumMusicListActivity",
        ARouterPath.AlbumMusicPlayerActivity to "com.elrevex.player.view.music.play.AlbumMusicPlayerActivity",
        ARouterPath.MusicLyricActivity to "com.elrevex.player.view.music.lrc.MusicLyricActivity",
        ARouterPath.TestMusicPlayActivity to "com.elrevex.player.view.TestMusicPlayActivity",
        ARouterPath.OffLineMusicHomePageActivity to "com.elrevex.offline.view.OffLineMusicHomePageActivity",
        ARouterPath.TestDownloadActivity to "com.elrevex.offline.TestDownloadActivity",
        ARouterPath.MyPassDetailActivity to "com.elrevex.oldprojectmodule.view.passdetail.MyPassDetailActivity",
        // end music
        // shell B base
        "/app/PersonalShareActivity" to "com.elrevex.amber.home.view.PersonalShareActivity",
        "/app/AdvertiseActivity" to "com.elrevex.amber.home.view.AdvertiseActivity",
        // end shell B base
        // shell B mine
        "/MineModule/TradeMarketActivity" to "com.elrevex.minemodule.view.market.TradeMarketActivity",
        "/MineModule/MultiLineInputActivity" to "com.elrevex.minemodule.view.MultiLineInputActivity",
        "/MineModule/CommonInputActivity" to "com.elrevex.minemodule.view.CommonInputActivity",
        "/MineModule/LogOffAccountActivity" to "com.elrevex.minemodule.view.LogOffAccountActivity",
        "/MineModule/LogOffProtocolActivity" to "com.elrevex.minemodule.view.LogOffProtocolActivity",
        "/MineModule/EditBankCardActivity" to "com.elrevex.minemodule.view.EditBankCardActivity",
        "/MineModule/BindBankCardActivity" to "com.elrevex.minemodule.view.BindBankCardActivity",
        "/MineModule/TradeAccountActivity" to "com.elrevex.minemodule.view.TradeAccountActivity",
        "/MineModule/EarnDetailActivity" to "com.elrevex.minemodule.view.EarnDetailActivity",
        "/MineModule/ScoreDetailActivity" to "com.elrevex.minemodule.view.ScoreDetailActivity",
        "/MineModule/JFDetailActivity" to "com.elrevex.minemodule.view.JFDetailActivity",
        "/MineModule/ForgotPasswordActivity" to "com.elrevex.minemodule.view.ForgotPasswordActivity",
        "/MineModule/ResetAccountSafePwdActivity" to "com.elrevex.minemodule.view.ResetAccountSafePwdActivity",
        "/MineModule/TradePwdManagerActivity" to "com.elrevex.minemodule.view.TradePwdManagerActivity",
        "/MineModule/MyFollowActivity" to "com.elrevex.minemodule.view.MyFollowActivity",
        "/MineModule/MySubscribeActivity" to "com.elrevex.minemodule.view.MySubscribeActivity",
        "/MineModule/SubscribeDetailActivity" to "com.elrevex.minemodule.view.subscribe.SubscribeDetailActivity",
        "/MineModule/SubscribeReplayActivity" to "com.elrevex.minemodule.view.subscribe.SubscribeReplayActivity",
        "/MineModule/OrderListActivity" to "com.elrevex.minemodule.view.order.OrderListActivity",
        "/MineModule/FocusOnSearchActivity" to "com.elrevex.minemodule.view.FocusOnSearchActivity",
        "/MineModule/ResaleIncomeDetailActivity" to "com.elrevex.minemodule.view.wallet.resaledetail.ResaleIncomeDetailActivity",
        "/MineModule/AccountSecurityActivity" to "com.elrevex.minemodule.view.AccountSecurityActivity",
        "/MineModule/PersonalInfoReversionActivity" to "com.elrevex.minemodule.view.personalinfo.PersonalInfoReversionActivity",
        "/MineModule/PersonalInfoActivity" to "com.elrevex.minemodule.view.PersonalInfoActivity",
        "/MineModule/AddressManagerActivity" to "com.valmelio.businessmudule.ui.address.AddressManagerActivity",
        "/MineModule/PaymentWayManagerActivity" to "com.elrevex.oldprojectmodule.view.payment.PaymentWayManagerActivity",
        "/MineModule/AlipayWithDrawInfoActivity" to "com.elrevex.minemodule.view.AlipayWithDrawInfoActivity",
        "/MineModule/WithDrawActivity" to "com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity",
        "/MineModule/RecommendDetailDataActivity" to "com.elrevex.minemodule.view.recommend.RecommendDetailDataActivity",
        "/MineModule/WalletInfoPageActivity" to "com.elrevex.minemodule.view.wallet.WalletInfoPageActivity",
        "/MineModule/DepositAccountActivity" to "com.elrevex.minemodule.view.account.DepositAccountActivity",
        "/MineModule/CopyrightAccountActivity" to "com.elrevex.minemodule.view.account.CopyrightAccountActivity",
        "/MineModule/MineMyExchangeActivity" to "com.elrevex.minemodule.view.prize.MineMyExchangeActivity",
        "/MineModule/TreasureDownloadActivity" to "com.elrevex.minemodule.view.treasure.TreasureDownloadActivity",
        // end shell B mine
        // shell B artist
        "/ArtistModule/MySubscribeInfoActivity" to "com.elrevex.artistmodule.view.creator.action.MySubscribeInfoActivity",
        "/ArtistModule/ArtistInfoPageActivity" to "com.elrevex.artistmodule.view.creator.action.ArtistInfoPageActivity",
        "/ArtistModule/DynamicDetailActivity" to "com.elrevex.oldprojectmodule.view.dynamic.DynamicDetailActivity",
        "/Auction/TabHomeFragment" to "com.elrevex.auctionmodule.view.TabHomeAuctionFragment",
        "/ArtistModule/ArtistAuctionRecordActivity" to "com.elrevex.artistmodule.view.ArtistAuctionRecordActivity",
        "/ArtistModule/ArtistPurchaseRecordActivity" to "com.elrevex.artistmodule.view.ArtistPurchaseRecordActivity",
        "/ArtistModule/ArtistDetailActivity" to "com.elrevex.artistmodule.view.ArtistDetailActivity",
        "/ArtistModule/ArtistDetailRevisionActivity" to "com.elrevex.artistmodule.view.ArtistDetailRevisionActivity",
        "/ArtistModule/ArtistObjectActivity" to "com.elrevex.artistmodule.view.ArtistObjectActivity",
        "/ArtistModule/ArtistSearchResultActivity" to "com.elrevex.artistmodule.view.ArtistSearchResultActivity",
        "/ArtistModule/HotSearchActivity" to "com.elrevex.artistmodule.view.search.HotSearchActivity",
        "/ArtistModule/PassListActivity" to "com.elrevex.artistmodule.view.creator.action.PassListActivity",
        "/ArtistModule/CreatorSearchResultActivity" to "com.elrevex.artistmodule.view.creator.CreatorSearchResultActivity",
        // the other generation's paths of pages that the program has under its own
        "/BBSModule/BBSPostedActivity" to "com.elrevex.oldprojectmodule.view.bbs.send.BBSPostedActivity",
        "/BBSModule/BBSGroupManagerActivity" to "com.elrevex.oldprojectmodule.view.bbs.manager.BBSGroupManagerActivity",
        "/BBSModule/BBSDynamicDetailActivity" to "com.elrevex.oldprojectmodule.view.bbs.detail.BBSDynamicDetailActivity",
        "/CreatorModule/SpreadAccountActivity" to "com.elrevex.oldprojectmodule.view.income.spread.SpreadAccountActivity",
        "/CreatorModule/ChannelIncomeDetailActivity" to "com.elrevex.oldprojectmodule.view.income.passsale.channel.ChannelIncomeDetailActivity",
        "/CreatorModule/CreatorAccountWithdrawDetailActivity" to "com.elrevex.oldprojectmodule.view.income.passsale.withdraw.CreatorAccountWithdrawDetailActivity",
        "/CreatorModule/MyPassDetailActivity" to "com.elrevex.oldprojectmodule.view.passdetail.MyPassDetailActivity",
        "/CreatorModule/UploadPassDynamicActivity" to "com.elrevex.oldprojectmodule.view.passdynamic.upload.UploadPassDynamicActivity",
        "/MineModule/EditPersonInfoActivity" to "com.elrevex.oldprojectmodule.view.personinfo.EditPersonInfoActivity",
        "/MineModule/PassDetailReversionActivity" to "com.elrevex.oldprojectmodule.view.projectdetail.PassDetailReversionActivity",
        "/MineModule/PublishDynamicActivity" to "com.elrevex.oldprojectmodule.view.dynamic.publish.PublishDynamicActivity",
        "/MineModule/PublishPrivateDynamicActivity" to "com.elrevex.oldprojectmodule.view.dynamic.publicprivate.PublishPrivateDynamicActivity",
        // the other generation opens the program's H5 container under its own path
        "/app/WebActivity" to "com.elrevex.oldprojectmodule.web.WebActivity",
        "/app/H5GalleryActivity" to "com.elrevex.oldprojectmodule.web.H5GalleryActivity",
        // end shell B artist
        // shell B amber
        "/AmberModule/AmberSearchActivity" to "com.elrevex.ambermodule.view.AmberSearchActivity",
        "/AmberModule/TabAmberListFragment" to "com.elrevex.ambermodule.view.TabAmberListFragment",
        // end shell B amber
        // shell B small
        "/AmberModule/AmberSearchResultActivity" to "com.elrevex.ambermodule.view.AmberSearchResultActivity",
        "/AlbumModule/AlbumInfoActivity" to "com.elrevex.albummodule.view.AlbumInfoActivity",
        // the web page of a brand (TabBrandForWebFragment): the program's own web fragment
        "/app/WebFragment" to "com.elrevex.oldprojectmodule.web.WebFragment",
        // end shell B small
        // shell B creator
        "/CreatorModule/CreateChannelActivity" to "com.elrevex.creator.view.createchannel.CreateChannelActivity",
        "/CreatorModule/AIImageCreateActivity" to "com.elrevex.creator.view.ai.AIImageCreateActivity",
        "/CreatorModule/CopyrightIdentityActivity" to "com.valmelio.creator.view.CopyrightIdentityActivity",
        "/CreatorModule/DevBilibiliActivity" to "com.valmelio.creator.view.DevBilibiliActivity",
        "/CreatorModule/DevTikTokActivity" to "com.valmelio.creator.view.DevTikTokActivity",
        "/CreatorModule/ScanActivity" to "com.elrevex.creator.view.pass.ScanActivity",
        "/CreatorModule/PassDetailActivity" to "com.elrevex.oldprojectmodule.view.passdynamic.PassDetailActivity",
        "/CreatorModule/ArtistInfoPreviewActivity" to "com.valmelio.creator.view.entry.ArtistInfoPreviewActivity",
        "/CreatorModule/MyCrowdFunding" to "com.elrevex.creator.view.pass.MyCrowdFundingActivity",
        "/CreatorModule/PersonalTagsActivity" to "com.valmelio.creator.view.entry.PersonalTagsActivity",
        "/CreatorModule/CreateSpecialActivity" to "com.valmelio.creator.view.CreateSpecialActivity",
        "/CreatorModule/WorkAuditActivity" to "com.valmelio.creator.view.WorkAuditActivity",
        "/CreatorModule/AddAmberActivity" to "com.valmelio.creator.view.addAmber.AddAmberActivity",
        "/CreatorModule/AddAmberHasListActivity" to "com.valmelio.creator.view.addAmber.AddAmberHasListActivity",
        "/CreatorModule/ManageActivity" to "com.elrevex.creator.view.sealed.ManageActivity",
        "/CreatorModule/UploadVideoActivity" to "com.elrevex.creator.view.upload.UploadVideoActivity",
        // opened by the creator tab (CreatorNewFragment) with a picked video or images
        "/CreatorModule/UploadReversionActivity" to "com.elrevex.creator.view.upload.UploadReversionActivity",
        "/CreatorModule/UploadImageActivity" to "com.elrevex.creator.view.upload.img.UploadImageActivity",
        "/CreatorModule/CopyrightCodeWalletActivity" to "com.elrevex.creator.view.copyrightcode.CopyrightCodeWalletActivity",
        "/CreatorModule/CopyRightInfoActivity" to "com.elrevex.creator.view.copyright.CopyRightInfoActivity",
        "/CreatorModule/SubscribeAccountActivity" to "com.elrevex.creator.view.subscribe.SubscribeAccountActivity",
        // end shell B creator
    )

    /**
     * ARouter's own services (interceptor, autowired). ARouter.init looks the interceptor service
     * up, and its dex scan finds nothing here, so this runs before ARouter.init.
     */
    fun registerRouterServices() {
        // addRouteGroupDynamic writes this group's paths straight into ARouter's route store. If a
        // group named arouter is already in ARouter's index, that group is loaded first, so the
        // entries given here take its place.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
    }

    /**
     * Needs ARouter.init to have run.
     */
    fun register() {
        // Class.forName with one argument also initializes each class, so the static initializers
        // of every listed class present in the build run here, at registration. runCatching
        // catches any Throwable, so both a class that is absent and one whose loading or
        // initialization fails are dropped without a log. Example: a pair naming a class of a
        // module left out of the build yields null, and its path gets no route.
        val found = routes.mapNotNull { (path, name) -> runCatching { path to Class.forName(name) }.getOrNull() }
        // The group is the text between the first and second slash.
        // "/MineModule/TradeMarketActivity" splits into an empty text, MineModule and
        // TradeMarketActivity, so that path joins the MineModule group. ARouter's addRouteGroup
        // registers nothing and returns false when the paths of one group disagree on that segment
        // or on the group stored in their RouteMeta. That is why routes are split this way and the
        // same name goes into each RouteMeta below. A path with no slash has no index 1 and throws
        // out of register, outside the runCatching above.
        found.groupBy { it.first.split("/")[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup(object : IRouteGroup {
                // ARouter may call loadInto more than once for one group, so it only writes the
                // same entries into the given map and keeps no state of its own.
                override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
                    // entries keeps the list order for this group, and atlas is keyed by path, so
                    // a path listed twice ends up with the class of its later pair.
                    entries.forEach { (path, cls) ->
                        val type = if (androidx.fragment.app.Fragment::class.java.isAssignableFrom(cls)) RouteType.FRAGMENT else RouteType.ACTIVITY
                        // The type follows the class. A subclass of androidx Fragment becomes
                        // FRAGMENT, so navigating to its path yields a new fragment instance
                        // instead of starting a screen; any other class becomes ACTIVITY. The null
                        // parameter map gives the route no declared parameter types. -1 and
                        // Int.MIN_VALUE are the priority and extras that an @Route annotation has
                        // by default.
                        atlas[path] = RouteMeta.build(type, cls, path, group, null, -1, Int.MIN_VALUE)
                    }
                }
            })
        }
    }
}
