/*
 * Shows an account security list whose single row, the bank-card entry, takes its text from the
 * bind info the view model loads, and routes clicks either to other screens or to a real-name
 * identity dialog depending on the user's certification status. initData registers the LiveData
 * observers and then calls loadBindInfo with the saved login id and token. WeChat binding goes
 * through a lazily created IPlatform whose listener sends the returned union and open ids to
 * bindWeChatAccount. Its person-info result is written back into the saved login info, after which
 * refresh is called. A successful real-name result reloads the bind info.
 */
package com.elrevex.minemodule.view.account

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemPersonalInfoEntity
import com.elrevex.minemodule.entity.PersonalBindInfoEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.SimpleUserIdentityDialog
import com.elrevex.resourcelib.entity.UserCerInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityAccountSecurityListBinding
import com.elrevex.minemodule.viewmodel.AccountSecurityViewModel
import com.elrevex.minemodule.adapter.PersonalInfoAdapter
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
class AccountSecurityActivity : BaseActivity<MineActivityAccountSecurityListBinding>() {

    private var viewModel: AccountSecurityViewModel? = null

    private val items = arrayListOf<ItemPersonalInfoEntity>()

    private var adapter: PersonalInfoAdapter? = null

    private var bindInfo: PersonalBindInfoEntity? = null

    private var platform: IPlatform? = null

    override fun createBinding(): MineActivityAccountSecurityListBinding = MineActivityAccountSecurityListBinding.inflate(layoutInflater)

    override fun setupViews(): Boolean {
        mBinding.backButton.setOnClickListener { view -> onBackClick(view) }
        adapter = PersonalInfoAdapter(R.layout.mine_item_personal_info_layout, items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.registerItemClickListener(::itemClickListener)
        loadItems()
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[AccountSecurityViewModel::class.java]

        viewModel?.messageObs()?.observe(this) { message ->
            ToastUtils.showToast(this, message)
        }

        viewModel?.personalBindInfoObs()?.observe(this) { bindInfo ->
            this.bindInfo = bindInfo
            // items[0] is the bank-card row that loadItems adds; if the list were empty here, the
            // index would throw.
            items[0].content = bindInfo.bank
            adapter?.notifyDataSetChanged()
        }

        // Copies the new union ids into the stored login info, so later reads of it see the WeChat
        // mBinding.
        viewModel?.personInfoObs()?.observe(this) { personInfo ->
            ToastUtils.showToast(applicationContext, "绑定成功！")
            val logInfo = UserUtils.getLoginInfo()
            logInfo?.wechat_unionid = personInfo.wechat_unionid
            logInfo?.unionid = personInfo.unionid
            logInfo?.let { info -> UserUtils.saveLoginInfo(info) }
            viewModel?.refresh()
        }

        // No-op observer; the value is read when an item is clicked
        viewModel?.userCerInfoObs()?.observe(this) { }

        viewModel?.realNameObs()?.observe(this) { result ->
            if (result) {
                ToastUtils.showToast(applicationContext, "实名成功！")
                // Uses the same empty-string fallbacks as the first load, so missing login info
                // still sends a request rather than skipping it.
                viewModel?.loadBindInfo(
                    UserUtils.getLoginInfo()?.id ?: "",
                    UserUtils.getLoginInfo()?.tokens?.access_token ?: "",
                )
            } else {
                ToastUtils.showToast(applicationContext, "实名失败！")
            }
        }

        // Without saved login info the id and token fall back to empty strings.
        viewModel?.loadBindInfo(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: "",
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the data each time the screen returns to the foreground, for example after
        // coming back from a page opened by a click; the safe call skips this while viewModel is
        // still unset.
        viewModel?.refresh()
    }

    private fun loadItems() {
        items.clear()
        // Only type 5 is listed, so of the branches in itemClickListener only case 5 is reachable
        // from this list.
        items.add(ItemPersonalInfoEntity(5, "银行卡", "", "", true))
    }

    private fun itemClickListener(position: Int) {
        // Items are dispatched by their numeric type, not by their position in the list.
        when(items[position].type) {
            2 -> { openNewActivity("/MineModule/AddressManagerActivity") }
            3 -> { startWeChatLogin() }
            4 -> { openNewActivity("/MineModule/AlipayWithDrawInfoActivity") }
            5 -> {
                // Until the certification info has arrived, a click does nothing.
                val userCerInfo = viewModel?.userCerInfoObs()?.value ?: return
                // For example, status "1" or "2" opens the empty identity dialog, and any other
                // status such as "0" opens the payment-way manager.
                if (userCerInfo.realname_status == "1" || userCerInfo.realname_status == "2") {
                    openSecurityPage()
                } else {
                    openNewActivity("/MineModule/PaymentWayManagerActivity")
                }
            }
            6 -> {
                val userCerInfo = viewModel?.userCerInfoObs()?.value ?: return
                // Only status "1" gets the empty dialog; every other status gets a dialog
                // prefilled from the stored info.
                if (userCerInfo.realname_status == "1") {
                    openSecurityPage()
                } else {
                    showSecurityPage(userCerInfo)
                }

            }
            7 -> {
                openNewActivity("/MineModule/LogOffProtocolActivity")
            }
        }
    }

    private fun startWeChatLogin() {
        // A null bindInfo counts as not bound, so login proceeds; only the exact string "true"
        // stops it.
        if ("true" == bindInfo?.wixin) {
            return
        }

        val weChat = platform
        // An existing platform is reused only if it is a WeChat instance; otherwise a new one is
        // built and stored before login.
        if (weChat !is WeChat) {
            platform = WeChat().initData(application)
                .observe(this)
                .setPlatFormActionListener(platformListener)
        }
        // The login result arrives asynchronously through platformListener.
        platform?.login()
    }

    private val platformListener = object: PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            // Responses of any other type are ignored without a message.
            if (resp is WeChatInfo) {
                bindWeChat(resp)
            }
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(applicationContext, "取消绑定")
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(applicationContext, throwable.message)
        }

    }

    private fun bindWeChat(weChatInfo: WeChatInfo) {
        // With no saved login info, nothing is sent.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.bindWeChatAccount(
            id = loginInfo.id,
            token = loginInfo.tokens.access_token,
            phone = loginInfo.phonenumber,
            unionId = weChatInfo.unionid,
            openId = weChatInfo.openid)
    }

    private fun openSecurityPage() {
        val dialog = SimpleUserIdentityDialog(this)
        // The dialog hands back name first, but realNameAuth takes the card number first, so the
        // order is swapped here.
        dialog.setSureClickListener { name, cardNum ->
            viewModel?.realNameAuth(cardNum, name)
        }

        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(dialog)
            .show()
    }

    private fun showSecurityPage(info: UserCerInfo) {
        val dialog = SimpleUserIdentityDialog(this)
        dialog.setSureClickListener { name, cardNum ->
            viewModel?.realNameAuth(cardNum, name)
        }

        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(dialog)
            .show()

        // Fields are filled after show, and null values become empty strings; status "3" also
        // makes the inputs read-only.
        dialog.fillFields(info.name_card ?: "", info.id_card ?: "")
        if ("3" == info.realname_status) {
            dialog.lockInputs()
        }
    }

    private fun onBackClick(view: View) {
        this.finish()
    }
}
