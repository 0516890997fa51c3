/*
 * Shows the signed-in user's account details as a list of menu rows and keeps the WeChat-binding
 * and real-name-verification rows in step with view model results. initView builds the rows from
 * the login info and hands that same list to the adapter. initData subscribes to the view model's
 * LiveData, and onResume starts the queries, except in the simple version. The observers edit rows
 * in place, found by menuType, and then notify the adapter. Row clicks are routed by menuType to
 * the log-off page, the WeChat applet or the identity dialog, and a successful identity submission
 * re-queries the verification status.
 */
package com.elrevex.accountinfomodule.view.personal

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountActivityAccountInformationPageBinding
import com.elrevex.accountinfomodule.entity.TabAccountInformationMenuInfo
import com.elrevex.accountinfomodule.entity.UserCerInfo
import com.elrevex.accountinfomodule.viewmodel.personal.AccountInformationViewModel
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.cer.SimpleUserIdentityDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion

class AccountInformationActivity : BaseActivity<AccountActivityAccountInformationPageBinding>() {

    /**
     * Rows are looked up by menuType in the observers and in clicks. Positions
     * shift because the phone and email rows are only added when those values are non-empty.
     */
    private var menuList = ArrayList<TabAccountInformationMenuInfo>()
    private var menuAdapter: AccountInformationMenuAdapter? = null
    private var viewModel: AccountInformationViewModel? = null

    override fun viewBinding(): AccountActivityAccountInformationPageBinding = AccountActivityAccountInformationPageBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {

        mBinding?.btnBack?.setOnClickListener {
            finish()
        }

        // The rows must exist before the adapter is built, because the adapter holds this same
        // list instance and later in-place edits reach the screen only through notifyItemChanged.
        getMenuList()
        menuAdapter = AccountInformationMenuAdapter(R.layout.account_item_view_account_information_menu, menuList)
        mBinding?.contentRecyclerView?.layoutManager = LinearLayoutManager(applicationContext)
        mBinding?.contentRecyclerView?.adapter = menuAdapter
        // The callback receives the row position and its menuType, and the activity dispatches on
        // the type alone.
        menuAdapter?.registerOnItemMenuClickListener(this::onItemClickListener)

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The provider is scoped to this activity, so the view model outlives configuration
        // changes.
        viewModel = ViewModelProvider(this)[AccountInformationViewModel::class.java]

        viewModel?.errObs()?.observe(this) { errMsg ->
            hideLoadingView()
            Toaster.show(errMsg)
        }

        viewModel?.queryUserInfoEntityObs()?.observe(this) {
            hideLoadingView()
            // The WeChat row's index depends on which optional rows exist. With no phone or email
            // it sits at 1, and with both it sits at 3. When it is absent, as in the simple
            // version, the index is -1 and the update is skipped.
            val wechatPos = menuList.indexOfFirst { row -> row.menuType == 4 }
            if (wechatPos < 0) return@observe
            // An empty or null mini_open_id_pass gets the first label; any other value gets the
            // rebind label.
            if (TextUtils.isEmpty(it.mini_open_id_pass)) {
                menuList[wechatPos].menuContent = "点击绑定"
            } else {
                menuList[wechatPos].menuContent = "重新绑定"
            }
            menuAdapter?.notifyItemChanged(wechatPos)
        }

        viewModel?.userCerInfoObs()?.observe(this) {
            val cerPos = menuList.indexOfFirst { row -> row.menuType == 5 }
            if (cerPos < 0) return@observe
            // Statuses "2" and "3" count as verified and hide the arrow. Any other value,
            // including "1" or null, shows the prompt with the arrow.
            when (it.realname_status) {
                "2", "3" -> {
                    menuList[cerPos].menuContent = "已认证"
                    menuList[cerPos].hasRightArr = false
                }
                else -> {
                    menuList[cerPos].menuContent = "去认证"
                    menuList[cerPos].hasRightArr = true
                }
            }
            menuAdapter?.notifyItemChanged(cerPos)
        }

        // On success the verification status is fetched again, so the observer above refreshes the
        // verification row. On failure only the toast is shown.
        viewModel?.identityValue()?.observe(this) {
            if (it) {
                Toaster.show("实名成功！")
                // A missing user id or access token is sent as an empty string.
                viewModel?.getUserCerInfo(getUserLoginInfo()?.id ?: "", getUserLoginInfo()?.tokens?.access_token ?: "")
            } else {
                Toaster.show("实名失败！")
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // The simple version has no WeChat or verification rows, so neither query is made.
        if (currentAppIsSimpleVersion()) {
            return
        }

        viewModel?.queryUserInfoByID()
        viewModel?.getUserCerInfo(getUserLoginInfo()?.id ?: "", getUserLoginInfo()?.tokens?.access_token ?: "")
    }

    /**
     * 获取菜单列表
     */
    private fun getMenuList() {
        // Clearing first keeps a repeated call from duplicating rows.
        menuList.clear()
        // The ID row is always first and shows "-" when idnumber is null. The type codes are 0 ID,
        // 1 phone, 2 email, 4 WeChat, 5 verification and 3 log-off, and the log-off row is added
        // last despite its lower code.
        menuList.add(TabAccountInformationMenuInfo(com.valmelio.resourcelib.R.string.account_information_menu_id, getUserLoginInfo()?.idnumber ?: "-", false,0))
        if (!TextUtils.isEmpty(getUserLoginInfo()?.phonenumber)) {
            menuList.add(TabAccountInformationMenuInfo(com.valmelio.resourcelib.R.string.account_information_menu_phone, getUserLoginInfo()?.phonenumber ?: "-", false,1))
        }
        if (!TextUtils.isEmpty(getUserLoginInfo()?.login_email)) {
            menuList.add(TabAccountInformationMenuInfo(com.valmelio.resourcelib.R.string.account_information_menu_email, getUserLoginInfo()?.login_email ?: "-", false,2))
        }
        if (!currentAppIsSimpleVersion()) {
            menuList.add(TabAccountInformationMenuInfo(com.valmelio.resourcelib.R.string.account_information_bind_wechat, "", true,4))
            menuList.add(TabAccountInformationMenuInfo(com.valmelio.resourcelib.R.string.account_information_user_cer, "", true,5))
            menuList.add(TabAccountInformationMenuInfo(com.valmelio.resourcelib.R.string.account_information_menu_logoff, "", true,3))
        }
    }


    /**
     * Types 0 to 2 match no branch, so clicking those rows does nothing.
     */
    fun onItemClickListener(pos: Int, type: Int) {
        when (type) {
            3 -> {
                openNewActivity("/AccountInfoModule/LogOffProtocolActivity")
            }
            4 -> {
                BaseApplication.instance.openWeChatAppletPageForPay(
                    "page/bindAccount/bindAccount?phone=${getUserLoginInfo()?.phonenumber ?: ""}&userId=${getUserLoginInfo()?.id ?: ""}",
                    "PASS")
            }
            5 -> {
                // If verification info has not loaded yet, the value is null and the click is
                // ignored. Status "1" opens an empty dialog; any other status opens a prefilled
                // one.
                viewModel?.userCerInfoObs()?.value?.let {
                    if ("1" == it.realname_status) {
                        openSecurityPage()
                    } else {
                        showSecurityPage(it)
                    }
                }
            }
        }
    }

    /**
     * 292 dp converted to pixels once, when the activity is constructed, and used as the maximum
     * width of both identity dialogs.
     */
    private val identityDialogWidth = DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()
    private fun openSecurityPage(){
        val identityDialog = SimpleUserIdentityDialog(this)
        // The submitted name and card number go to goToUserCer, and its result comes back through
        // the identityValue observer in initData.
        identityDialog.registerListener { name, cardNum ->
            viewModel?.goToUserCer(cardNum, name)
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .maxWidth(identityDialogWidth)
            .asCustom(identityDialog)
            .show()
    }

    private fun showSecurityPage(cerInfo: UserCerInfo){
        val identityDialog = SimpleUserIdentityDialog(this)
        identityDialog.registerListener { name, cardNum ->
            viewModel?.goToUserCer(cardNum, name)
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .maxWidth(identityDialogWidth)
            .asCustom(identityDialog)
            .show()

        // The dialog is filled with the stored name and ID number, using an empty string when
        // either is null. Only status "3" also locks it read-only, so status "2" stays editable.
        identityDialog.setData(cerInfo.name_card ?: "", cerInfo.id_card ?: "")
        if ("3" == cerInfo.realname_status) {
            identityDialog.readOnly()
        }
    }

}
