/*
 * Builds the account tab: a RecyclerView of menu rows with a user header and a logout footer,
 * where each click opens a routed page, an in-app web page or an XPopup dialog. requestData asks
 * the ViewModel for user info, unread counts and payment-account status, and the LiveData
 * observers registered in initData write the results into the header views. A card scan starts
 * when a row of type 8 or 9 is tapped: openNFC sets listeners on the shared ReadNFCHelper and
 * turns on foreground dispatch, onNewIntent passes tag intents to the helper, and a successful
 * read goes through analysisNFCCard into analysisStatusObs. That observer asks the server to check
 * the card and shows a result dialog, and onPause or closing the scan dialog turns dispatch off
 * again. viewModel stays null until initData runs, so every call made before then goes through a
 * null-safe chain and does nothing.
 */
package com.elrevex.accountinfomodule.view.mine

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.databinding.AccountActivityHomeTabAccountBinding
import com.elrevex.accountinfomodule.databinding.AccountFooterViewHomeTabAccountBinding
import com.elrevex.accountinfomodule.databinding.AccountHeadViewHomeTabAccountBinding
import com.elrevex.accountinfomodule.entity.TabAccountMenuInfo
import com.elrevex.accountinfomodule.viewmodel.mine.HomeTabAccountViewModel
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.WeChatServiceDialog
import com.valmelio.businessmudule.dialog.bindwx.UpdateWeChatHeadImgDialog
import com.valmelio.businessmudule.dialog.nfc.NfcScanDialog
import com.valmelio.businessmudule.dialog.nfc.NfcScanLegalDialog
import com.valmelio.businessmudule.dialog.nfc.NfcScanNoLegalDialog
import com.valmelio.businessmudule.dialog.requestpass.AskForPassDialog
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.ReadNFCHelper
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getPackageInfo
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openEmailApp
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.resourcelib.utils.currentLanguageIsChinese
import android.text.Html
import android.view.Gravity
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.cer.SimpleUserIdentityDialog
import com.valmelio.businessmudule.ext.analysisNFCCard
import com.valmelio.resourcelib.base.BaseActivity

class HomeTabAccountFragment : BaseFragment<AccountActivityHomeTabAccountBinding>() {

    var platform: IPlatform? = null
    /**
     * Holds the last value given to onHiddenChanged. It starts false, so the first onResume
     * refreshes data, and it stops hidden tabs from refreshing or taking NFC intents.
     */
    private var currentPageIsHide = false
    private var menuAdapter: HomeTabAccountMenuAdapter? = null
    /**
     * Filled by addMenuList and handed to the adapter as its data. addMenuList only appends, so
     * each further call would add the rows again.
     */
    private var menuList: ArrayList<TabAccountMenuInfo> = ArrayList()
    /**
     * URI scheme of the last scan whose status was 0 or 3. It is passed with the card result to
     * NfcScanLegalDialog and stays empty until such a scan happens.
     */
    var scheme: String = ""
    /**
     * The open scan dialog. The NFC read listeners dismiss it on success or error, and dismissing
     * it re-enables the menu row and turns NFC dispatch off.
     */
    var nfcScanDialog: NfcScanDialog? = null

    private var headBinding: AccountHeadViewHomeTabAccountBinding? = null
    private var footerForLogoutBinding: AccountFooterViewHomeTabAccountBinding? = null
    var viewModel: HomeTabAccountViewModel? = null
    /**
     * Kept so that showBindWxDialog can tell whether one is already on screen and skip opening a
     * second one.
     */
    var mUpdateWeChatHeadImgDialog: UpdateWeChatHeadImgDialog? = null

    override fun viewBinding(): AccountActivityHomeTabAccountBinding {
        return AccountActivityHomeTabAccountBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Header and footer are inflated without a parent because the adapter places them as its
        // header and footer views.
        headBinding = AccountHeadViewHomeTabAccountBinding.inflate(layoutInflater)
        footerForLogoutBinding = AccountFooterViewHomeTabAccountBinding.inflate(layoutInflater)
        headBinding?.titleLayout?.setViewPaddingStatus(requireActivity())
        val footerBinding = footerForLogoutBinding
        // Must run before the adapter is built, because the adapter is given menuList as its data.
        addMenuList()
        menuAdapter = HomeTabAccountMenuAdapter(com.elrevex.accountinfomodule.R.layout.account_item_view_account_menu, menuList)
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.contentRecyclerView.adapter = menuAdapter
        headBinding?.root?.apply {
            menuAdapter?.addHeaderView(this)
        }
        footerBinding?.root?.apply {
            menuAdapter?.addFooterView(this)
        }
        // The adapter reports the position, the menu type code and the tapped view. Only the type
        // and the view are used, to choose the action and to disable the row while scanning.
        menuAdapter?.registerOnItemMenuClickListener(this::onItemMenuClickListener)

        headBinding?.btnEditInfo?.setOnClickListener(this::onBtnEditInfoClickListener)
        footerBinding?.tvLogout?.setOnClickListener(this::onBtnLogoutClickListener)
        headBinding?.topJoinUsCard?.setOnClickListener(this::onMusicianCardClickListener)

        headBinding?.btnNotification?.setOnClickListener(this::onBtnNotificationClickListener)
        headBinding?.userHeadImg?.setOnClickListener(this::onHeadImgClickListener)

        // The simple app version has no notification page, so the bell is hidden there. The unread
        // badge observer also checks the same flag.
        headBinding?.btnNotification?.visibility = if (currentAppIsSimpleVersion()) View.GONE else View.VISIBLE
        //我的订单
        headBinding?.btnMenuOrder?.setOnClickListener(this::onHeadMenuMyOrderClickListener)
        headBinding?.btnMenuBox?.setOnClickListener(this::onHeadMenuMyBoxClickListener)
        //添加历史
        headBinding?.btnMenuAddHistory?.setOnClickListener(this::onHeadMenuAddHistoryClickListener)
        //我的奖品
        headBinding?.btnMenuPrize?.setOnClickListener(this::onHeadMenuMyPrizeClickListener)
        //我的账户
        headBinding?.btnMenuAccount?.setOnClickListener(this::onHeadMenuMyAccountClickListener)

    }

    override fun initData(savedInstanceState: Bundle?) {
        footerForLogoutBinding?.tvLogout?.text = getResourceString(requireContext(), R.string.home_tab_account_fragment_tv_logout)
        footerForLogoutBinding?.tvCopyright?.text = getResourceString(requireContext(), R.string.home_tab_account_fragment_tv_copyright)
        // The footer text is the release label, then " V", then the installed package's
        // versionName.
        footerForLogoutBinding?.versionNametv?.text = getVersionType() + " V" + getPackageInfo(requireActivity()).versionName
        // Scoped to this fragment, so the same ViewModel and its LiveData are returned while the
        // fragment lives.
        viewModel = ViewModelProvider(this).get(HomeTabAccountViewModel::class.java)
        // Any request error ends the loading spinner and shows the message as a toast.
        viewModel?.errObs()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }
        // Each user-info result redraws the whole header, including the musician card state
        // through setHeadViewByUserType.
        viewModel?.userInfoObs()?.observe(this) {
            hideLoadingView()
            setHeadInfo(it)
        }

        viewModel?.notificationUnReadCountObs()?.observe(this) {

            // The badge shows only for a count above zero outside the simple version. Counts over
            // 99 are capped in the text: 42 shows "42" and 150 shows "99+".
            headBinding?.tvUnReadCount?.visibility = if (it > 0 && !currentAppIsSimpleVersion()) View.VISIBLE else View.GONE
            headBinding?.tvUnReadCount?.text = if (it > 99) "99+" else it.toString()
        }

        // This count is only requested for musicians from setHeadViewByUserType, and it uses the
        // same 99+ cap.
        viewModel?.musicWorkspaceUnReadCount()?.observe(this) {
            headBinding?.tvCardUnReadCount?.visibility = if (it > 0) View.VISIBLE else View.GONE
            headBinding?.tvCardUnReadCount?.text = if (it > 99) "99+" else it.toString()
        }

        // Fed by getServiceInfo from the customer-service dialog, and the URL it gives is opened
        // in WeChat.
        viewModel?.wechatServiceUrlObs()?.observe(this) {
            hideLoadingView()
            jumpToWeChatService(requireContext(), it)
        }

        // The login result is not used here beyond ending the spinner that initData started.
        viewModel?.loginImObs()?.observe(this) {
            hideLoadingView()
        }

        // Result of getCardCheckInfo. pair.first carries the card code, and the whole pair goes to
        // the dialog together with the scheme saved from the scan.
        viewModel?.cardCodeObs()?.observe(this) { pair ->
            hideLoadingView()
            val dialog = NfcScanLegalDialog(requireActivity())
            XPopup.Builder(requireActivity()).isViewMode(true).asCustom(dialog).show()
            // Confirming in the valid-card dialog opens the pass-request dialog for that card
            // code, or for an empty code when it is null.
            dialog.registerListener {
                val diaLog = AskForPassDialog(requireActivity())
                XPopup.Builder(requireActivity()).navigationBarColor(Color.WHITE).isLightNavigationBar(true).borderRadius(10f).dismissOnTouchOutside(true).asCustom(diaLog).show()
                diaLog.setData(true, pair.first.code ?: "")
            }
            dialog.setData(pair, scheme)
        }

        // Posted by analysisNFCCard after a read. Statuses 0 and 3 go to a server check, 1 shows
        // the unsupported-card dialog, and any other value is ignored.
        viewModel?.analysisStatusObs?.observe(this) { pair ->
            val nfcUrl = pair.second.uriContent
            when (pair.first) {
                0, 3 -> {
                    scheme = try {
                        Uri.parse(nfcUrl).scheme ?: ""
                    } catch (e: Exception) {
                        nfcUrl
                    }

                    // The spinner stays up until cardCodeObs or errObs answers.
                    showLoadingView()
                    viewModel?.getCardCheckInfo(nfcUrl)
                }
                1 -> {
                    val dialog = NfcScanNoLegalDialog(requireActivity())
                    dialog.registerListener {
                        showPrivacyProtectionDialog()
                    }
                    XPopup.Builder(requireActivity()).isViewMode(true).asCustom(dialog).show()
                }
            }
        }
        // Each value here re-runs the payment-account routing, using whatever account status was
        // last loaded.
        viewModel?.identityValue()?.observe(this) {
            checkYiBaoAccountStatus()
        }

        // One spinner covers both the messaging login and the first data load. Whichever observer
        // answers first hides it.
        showLoadingView()
        viewModel?.loginIM()
        requestData()

        // This only binds the helper to the activity. Dispatch stays off until openNFC runs.
        initNFC()
    }

    /**
     * Together with onHiddenChanged, this refreshes data each time the tab becomes visible,
     * without refreshing while another tab covers it.
     */
    override fun onResume() {
        super.onResume()
        if (!currentPageIsHide) {
            requestData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The refresh is started first, and the flag is then updated so that later onResume calls
        // know whether the tab is hidden.
        if (!hidden) {
            requestData()
        }
        currentPageIsHide = hidden
    }


    //NFC操作
    override fun onNewIntent(intent: Intent?) {
        // Tag intents go to the shared helper only while this tab is attached and visible, so a
        // hidden tab does not take a scan.
        if (!currentPageIsHide && isAdded && !isHidden) {
            intent?.let { ReadNFCHelper.mInstance.processNFCIntent(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Android requires foreground dispatch to be turned off before the activity leaves the
        // foreground. A scan therefore has to be started again from the menu after returning.
        closeNFC()
    }

    /**
     * The type codes are those set in addMenuList. Codes 8 and 9 lead to the same scan flow.
     */
    private fun onItemMenuClickListener(pos: Int, type: Int, view: View) {
        when (type) {
            5 -> {//账户信息
                openNewActivity("/AccountInfoModule/AccountInformationActivity")
            }
            1 -> {//切换语言
                openNewActivity("/AccountInfoModule/LanguageSettingActivity")
            }
            2 -> {//平台地址
                openNewActivity("/BusinessMudule/AddressManagerActivity")
            }
            3 -> {//隐私保护
                openH5DocPage(Constants.HT_INTERNATIONAL_PROTOCOL_FOR_ALL_LIST)
            }
            4 -> {//客户服务
                showPrivacyProtectionDialog()
            }
            6 -> {//Q&A
                openH5DocPage(Constants.H5_QA_DESCRIBE_PAGE)
            }
            8, 9 -> {
                checkNfcOperate(view)
            }
            7 -> {//AMBER Pass
                openH5DocPage(Constants.H5_AMBER_PASS_DES_PAGE)
            }
            10 -> { // 清除缓存
                openNewActivity("/AccountInfoModule/ClearLocalCacheActivity")
            }
            11 -> { //兑换历史
                openH5DocPage(Constants.H5_ACCOUNT_MENU_MY_SELL)
            }
            12 -> { //添加历史
                openH5DocPage(Constants.H5_BATCH_CARD_FOR_ADD_NFC_HISTORY)
            }
            13 -> { //展示管理
                openNewActivity("/AccountInfoModule/PassDisplayManager")
            }
            14 -> {
                // A realname_status of "2" or "3" counts as verified and goes on to account
                // routing. Any other value, including user info that is not loaded yet, shows the
                // identity prompt instead.
                if ("2" != viewModel?.userInfoObs()?.value?.realname_status && "3" != viewModel?.userInfoObs()?.value?.realname_status) {
                    showCerDialog()
                } else {
                    checkYiBaoAccountStatus()
                }
            }
        }
    }

    private fun onBtnNotificationClickListener(v: View) {
        openNewActivity("/AccountInfoModule/MessageNotificationListActivity")
    }

    private fun onHeadImgClickListener(v: View) {
        val bundle = Bundle()
        val url = String.format(Constants.H5_PERSONAL_HOME_PAGE, getUserLoginInfo()?.id)
        bundle.putString("webUrl", url)
        openNewActivity("/OldProjectModule/WebActivity", bundle)

    }

    private fun onMusicianCardClickListener(v: View) {
        // Nothing happens until user info has loaded. A musician_status of "2" opens the
        // workspace, and any other user is sent to the WeChat mini program, or gets a toast when
        // WeChat is missing.
        viewModel?.userInfoObs()?.value?.let {
            if ("2" == it.musician_status) {
                openNewActivity("/OldProjectModule/MusicSpaceActivity")
            } else {
                if (isWxAppInstalledAndSupported(BaseApplication.getInstance().applicationContext)) {
                    BaseApplication.getInstance().openWeChatAppletPageForPay("/page/home/home", "MUSIC")
                } else {
                    Toaster.show("未安装微信")
                }
            }
        }
    }

    private fun onBtnLogoutClickListener(v: View) {
        // Logout is handled by the application object, and this fragment keeps no state for it.
        BaseApplication.getInstance().loginOutOperate()
    }

    private fun onBtnEditInfoClickListener(v: View) {
        openNewActivity("/OldProjectModule/EditPersonInfoActivity")
    }


    /**
     * List order is display order. The full version has 14 rows, and the simple version drops
     * types 11, 14, 12 and 2, leaving 10. Types 9 and 8 use the same icon and text.
     */
    private fun addMenuList() {
        val isSimple = currentAppIsSimpleVersion()
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_personal_info, R.string.home_tab_account_fragment_menu_personal_info, 5))

        if (!isSimple) {
            menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_exchange_history, R.string.home_tab_account_fragment_menu_exchange_history, 11))

            menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_yi_bao_account, R.string.home_tab_account_fragment_menu_yi_bao_account, 14))

            menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_add_card_history, R.string.home_tab_account_fragment_menu_add_card_history, 12))

            menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_address, R.string.home_tab_account_fragment_menu_address, 2))


        }
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_check_nfc_card, R.string.home_tab_account_fragment_menu_pass_verify, 9))
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_check_nfc_card, R.string.home_tab_account_fragment_menu_pass_verify, 8))
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_pass_display_manager, R.string.home_tab_account_fragment_menu_pass_display_manager, 13))

        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_amber_des, R.string.home_tab_account_fragment_menu_amber_des, 7))
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_qa, R.string.home_tab_account_fragment_menu_qa, 6))
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_change_language, R.string.home_tab_account_fragment_menu_change_language, 1))
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_privacy, R.string.home_tab_account_fragment_menu_privacy, 3))
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_service, R.string.home_tab_account_fragment_menu_service, 4))
        menuList.add(TabAccountMenuInfo(R.mipmap.ic_account_menu_amber_des, R.string.home_tab_account_fragment_menu_clear_cache, 10))
    }

    private fun getVersionType(): String {
        return getResourceString(BaseApplication.getInstance().applicationContext, R.string.home_tab_account_version_release)
    }

    private fun setHeadInfo(it: LoginInfo) {
        // Coil loads the avatar and shows the default head image if the load fails.
        headBinding?.userHeadImg?.load(it.avatarurl.addUrlZipParams256()) {
            error(R.mipmap.ic_default_head_img)
        }
        // A null or empty wallpaper list shows the default background. Otherwise only the first
        // URL is used, with the same default as its error image.
        if (it.bg_wall_img_url.isNullOrEmpty()) {
            headBinding?.imgPersonWallpaper?.load(R.mipmap.ic_user_default_bg)
        } else {
            headBinding?.imgPersonWallpaper?.load(it.bg_wall_img_url?.get(0)?.addUrlZipParams()) {
                error(R.mipmap.ic_user_default_bg)
            }
        }
        headBinding?.ivMusicianLogo?.visibility = if ("2" == it.musician_status) View.VISIBLE else View.GONE
        headBinding?.tvUserName?.text = it.nickname
        setHeadViewByUserType(it)
    }


    /**
     * The simple version hides the whole card area and returns early, so it never requests the
     * workspace count.
     */
    private fun setHeadViewByUserType(it: LoginInfo) {
        val isSimple = currentAppIsSimpleVersion()
        val isMusician = "2" == it.musician_status
        if (isSimple) {
            headBinding?.joinPassCardView?.visibility = View.GONE
            headBinding?.icDarkRightArr?.visibility = View.GONE
            headBinding?.tvCardUnReadCount?.visibility = View.GONE
            headBinding?.btnJoinUs?.visibility = View.GONE
            return
        }
        headBinding?.joinPassCardView?.visibility = View.VISIBLE
        // Musicians get the selected card state and the arrow, and their workspace count is
        // fetched. Other users get the join button and a hidden badge.
        if (isMusician) {
            headBinding?.topJoinUsCard?.isSelected = true
            headBinding?.icDarkRightArr?.visibility = View.VISIBLE
            headBinding?.btnJoinUs?.visibility = View.GONE
            viewModel?.getMusicWorkspaceUnReadCount()
        } else {
            headBinding?.topJoinUsCard?.isSelected = false
            headBinding?.icDarkRightArr?.visibility = View.GONE
            headBinding?.tvCardUnReadCount?.visibility = View.GONE
            headBinding?.btnJoinUs?.visibility = View.VISIBLE
        }
    }

    /**
     * Outside Chinese locales the mail app opens instead of WeChat service. In the WeChat dialog
     * the first callback does nothing, and the second fetches the service URL, which the
     * wechatServiceUrlObs observer then opens.
     */
    fun showPrivacyProtectionDialog() {
        if (!currentLanguageIsChinese()) {
            openEmailApp()
            return
        }
        val dialog = WeChatServiceDialog(requireContext())
        dialog.registerClickListener({

        }, {
            if (isWxAppInstalledAndSupported(BaseApplication.getInstance().applicationContext)) {
                showLoadingView()
                viewModel?.getServiceInfo()
            } else {
                Toaster.show("未安装微信")
            }
        })

        // The dialog width is capped at 280dp, converted to pixels for the current screen.
        XPopup.Builder(context).borderRadius(10f).isViewMode(true).maxWidth(DisplayUtils.convertDp2Pixel(280f, BaseApplication.getInstance().applicationContext).toInt()).asCustom(dialog).show()

    }

    /**
     * Every in-app web page goes through the same web route, which reads the URL from the "webUrl"
     * key.
     */
    private fun openH5DocPage(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * Fire-and-forget requests whose results arrive through the observers set up in initData. The
     * call does nothing while viewModel is null.
     */
    private fun requestData() {
        viewModel?.getUserInfo()
        viewModel?.getNotificationUnReadCount()
        viewModel?.getYiBaoAccountStatus()
    }

    private fun checkDefaultHeadImg() {
        val hasWxInstalled = isWxAppInstalledAndSupported(BaseApplication.getInstance())
        if (checkIsDefaultImg() && hasWxInstalled) {
            Handler(Looper.getMainLooper()).postDelayed({
                showBindWxDialog()
            }, 300)
        }
    }


    private fun checkNfcOperate(view: View) {
        // The tapped row is disabled so a second tap cannot stack scan dialogs, and it is enabled
        // again when the dialog closes.
        view.isEnabled = false
        nfcScanDialog = NfcScanDialog(requireActivity())
        XPopup.Builder(requireActivity()).isViewMode(true).asCustom(nfcScanDialog).show()
        nfcScanDialog?.registerOnDismissListener {
            view.isEnabled = true
            closeNFC()
        }
        // Posting delays the start of NFC until after the current message, once the dialog has
        // begun showing.
        view.post {
            openNFC()
        }
    }

    private fun onHeadMenuMyOrderClickListener(v: View) {
        openH5DocPage(Constants.H5_TAB_ACCOUNT_MENU_ORDER_PAGE)
    }

    private fun onHeadMenuMyBoxClickListener(v: View) {
        openH5DocPage(Constants.H5_ACCOUNT_MENU_MY_RANDOM_BOX)
    }

    private fun onHeadMenuMyPrizeClickListener(v: View) {
        openH5DocPage(Constants.H5_ACCOUNT_MENU_MY_PRIZE)
    }

    private fun onHeadMenuAddHistoryClickListener(v: View) {
        openH5DocPage(Constants.H5_BATCH_CARD_FOR_ADD_NFC_HISTORY)
    }

    private fun onHeadMenuMyAccountClickListener(v: View) {
        openNewActivity("/AccountInfoModule/MyAccountActivity")
    }

}

/**
 * 绑定微信头像
 */
fun HomeTabAccountFragment.showBindWxDialog() {
    // Stops a second avatar dialog from opening over one that is still showing.
    if (mUpdateWeChatHeadImgDialog?.isShow() == true) {
        return
    }
    mUpdateWeChatHeadImgDialog = UpdateWeChatHeadImgDialog(requireActivity())
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
        .moveUpToKeyboard(false)   //如果不加这个，弹窗会移动到软键盘上面
        .asCustom(mUpdateWeChatHeadImgDialog)
        .show()
    // Only a successful result reloads user info, which then redraws the header through the
    // user-info observer.
    mUpdateWeChatHeadImgDialog?.registerOnOperateResultListener {
        if (!it) {
            return@registerOnOperateResultListener
        }
        //刷新用户信息
        viewModel?.getUserInfo()
    }
}

//检测头像是否为默认图像
fun HomeTabAccountFragment.checkIsDefaultImg(): Boolean {
    // Returns false with no logged-in user. Otherwise it is an exact text match of the avatar URL
    // against one fixed address.
    val userLoginInfo = getUserLoginInfo() ?: return false
    return userLoginInfo.avatarurl == "https://apph5.example/user.png"
}

fun HomeTabAccountFragment.initNFC() {
    ReadNFCHelper.mInstance.initNFC(requireActivity(), false)
}

fun HomeTabAccountFragment.openNFC() {
    // The helper is a single shared instance, so it is bound to this activity again if another
    // screen bound it last.
    if (ReadNFCHelper.mInstance.context != requireActivity()) {
        initNFC()
    }
    // A read error closes the scan dialog and shows the error text as a toast.
    ReadNFCHelper.mInstance.registerOnReadErrorListener {
        nfcScanDialog?.dismiss()
        Toaster.show(it)
    }
    // A successful read closes the dialog and passes the content to analysisNFCCard with
    // analysisStatusObs. If the host activity is not a BaseActivity, or the LiveData is null, the
    // content is dropped.
    ReadNFCHelper.mInstance.registerOnReadSuccessListener { content ->
        nfcScanDialog?.dismiss()
        viewModel?.apply {
            this.analysisStatusObs?.let {
                (this@openNFC.activity as? BaseActivity<*>)?.let { baseActivity ->
                    analysisNFCCard(
                        baseActivity,
                        content,
                        it,
                        false
                    )
                }
            }
        }

    }
    // Dispatch is turned on only after both listeners are set, so the first tag read already has
    // them.
    ReadNFCHelper.mInstance.enableForegroundDispatch()
}

fun HomeTabAccountFragment.closeNFC() {
    ReadNFCHelper.mInstance.disableForegroundDispatch()
}

fun HomeTabAccountFragment.showPromptDialog(msg: String? = null) {
    // Used when no message is passed in.
    val errorMsg =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.nfc_card_for_no_support_msg)
    val dialog = SimpleAlertDialog(requireActivity())
    // The dialog is shown first and then filled. It has one acknowledge button whose click does
    // nothing extra.
    XPopup.Builder(requireActivity())
        .maxWidth(
            DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
        )
        .isViewMode(true)
        .asCustom(dialog)
        .show()
    dialog.content(msg ?: errorMsg)
        .singleBtn()
        .btnSingleText(
            requireContext().getResourceString(
                com.valmelio.resourcelib.R.string.request_pass_success_btn_know
            )
        )
        .btnSingleClickListener { }
}

/**
 * 检测易宝账户状态，不同的状态进行不同的跳转
 */
fun HomeTabAccountFragment.checkYiBaoAccountStatus() {
    // Routes by the last loaded account status. "NO_COMMIT" offers to create an account,
    // "COMPLETED" opens the account page, "REVIEWING" and "BUSINESS_OPENING" open the status page,
    // and "REVIEW_BACK" opens the same page with isCheckError set to true. A null or unlisted
    // status does nothing.
    when (viewModel?.yiBaoAccountStatusObs()?.value?.applicationStatus) {
        "NO_COMMIT" -> {
            showCreateYiBaoPayAccountDialog()
        }
        "COMPLETED" -> {
            openNewActivity("/AccountInfoModule/YiBaoAccountActivity")
        }
        "REVIEWING", "BUSINESS_OPENING" -> {
            //去状态页
            openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity")
        }
        "REVIEW_BACK" -> {
            //去状态页(审核未通过)
            val bundle = Bundle()
            bundle.putBoolean(
                "isCheckError",
                true
            )
            openNewActivity(
                "/AccountInfoModule/CreateYiBaoStatusActivity",
                bundle
            )
        }
    }
}

/**
 * Offers to start account creation, and its single button opens the first creation step.
 */
fun HomeTabAccountFragment.showCreateYiBaoPayAccountDialog() {
    val title =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_title)
    val content =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_content)
    val money =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_content_money)
    val sure =
        requireContext().getResourceString(com.valmelio.resourcelib.R.string.dialog_create_yibao_account_btn_sure)
    val dialog = SimpleAlertDialog(requireActivity())
    XPopup.Builder(requireActivity())
        .maxWidth(
            DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
        )
        .isViewMode(true)
        .asCustom(dialog)
        .show()
    // The body is passed through Html.fromHtml, so the string resource may contain markup, and it
    // is left-aligned at 13sp.
    dialog.title(title, com.valmelio.resourcelib.R.color.color_E6_000000, 16f)
        .content(
            Html.fromHtml("$content"), com.valmelio.resourcelib.R.color.color_333333, 13f,
            Gravity.START
        )
        .singleBtn()
        .btnSingleText(sure)
        .btnSingleClickListener {
            openNewActivity("/AccountInfoModule/CreateYiBaoAccountStepFirstActivity")
        }
}

fun HomeTabAccountFragment.showCerDialog() {
    val mCommonPromptDialog = CommonPromptDialog(requireActivity())
    // The listener is set before the dialog is shown, so confirming "go verify" opens the identity
    // input dialog.
    mCommonPromptDialog.registerOnSureClickListener {
        openSecurityPage()
    }
    XPopup.Builder(requireActivity())
        .isViewMode(true)
        .asCustom(mCommonPromptDialog)
        .show()
    mCommonPromptDialog.title("提示")
        .content("请先完成实名认证！")
        .btnLabel("去实名")
}

private fun HomeTabAccountFragment.openSecurityPage() {
    val mSimpleUserIdentityDialog = SimpleUserIdentityDialog(requireActivity())
    // The name and ID number typed in are sent to goToUserCer in the order card number then name.
    // The result comes back through identityValue, which re-runs account routing.
    mSimpleUserIdentityDialog.registerListener { name: String, cardNum: String ->
        viewModel?.goToUserCer(cardNum, name)

    }
    XPopup.Builder(requireActivity())
        .isViewMode(true)
        .maxWidth(
            DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
        ).asCustom(mSimpleUserIdentityDialog)
        .show()
}
