/*
 * Shows a personal-info screen as a list of fixed rows, fills those rows from view-model
 * observables, and starts the follow-up action for a tapped row. setupViews builds the adapter
 * over the shared items list. initData gets the view model, wires observers that patch rows by
 * index, then asks for the first load, and onResume asks for a refresh. Tapping the real-name row
 * opens an identity dialog whose confirm button calls realNameAuth, and a success result triggers
 * a reload that updates that row again. WeChat login runs through an IPlatform whose completion
 * sends the returned IDs to the view model for binding, and the bind result is written back into
 * the stored login info.
 */
package com.elrevex.minemodule.view.personalinfo

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemPersonalInfoEntity
import com.elrevex.minemodule.entity.PersonInfo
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
import com.elrevex.minemodule.adapter.PersonalInfoAdapter
import com.elrevex.minemodule.databinding.MineActivityPersonalInfoReversionBinding
import com.elrevex.minemodule.viewmodel.PersonalInfoReversionViewModel
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
class PersonalInfoReversionActivity :
    BaseActivity<MineActivityPersonalInfoReversionBinding>() {
    /**
     * Shared by the adapter and the observers, which address rows by position (0 ID, 1 phone, 2
     * real-name), so the order set in initItems must be kept when rows are added or moved.
     */
    private var items = ArrayList<ItemPersonalInfoEntity>()
    private var adapter: PersonalInfoAdapter? = null
    private var viewModel: PersonalInfoReversionViewModel? = null
    private var platform: IPlatform? = null


    override fun createBinding(): MineActivityPersonalInfoReversionBinding {
        return MineActivityPersonalInfoReversionBinding.inflate(layoutInflater)
    }

    /**
     * Only a WeChatInfo response leads to binding; any other PlatformResp on completion is ignored
     * without a message.
     */
    private var platformListener = object: PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            if (resp is WeChatInfo) {
                bindWeChat(resp)
            }
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(applicationContext, throwable.message)
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(applicationContext, "取消绑定")
        }

    }

    override fun setupViews(): Boolean {
        mBinding.backButton.setOnClickListener { finish() }
        adapter = PersonalInfoAdapter(R.layout.mine_item_personal_info_layout, items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@PersonalInfoReversionActivity)
        mBinding.recyclerView.adapter = adapter
        // Clicks arrive as adapter positions, which itemClickListener maps to the row's type field
        // rather than using the index directly.
        adapter?.registerItemClickListener(::itemClickListener)
        initItems()
        return true
    }

    private fun initItems() {
        items.clear()
        items.add(ItemPersonalInfoEntity(0, "ID", "", "", false))
        items.add(ItemPersonalInfoEntity(1, "手机号", "", "", false))
        // Row type 6 sits at index 2, the slot the cert-info observer updates; its content stays
        // empty until that observer fills it.
        items.add(ItemPersonalInfoEntity(6, "实名认证", "", "", true))
        items.add(ItemPersonalInfoEntity(7, "注销账户", "注销", "", true))
    }

    private fun itemClickListener(position: Int) {
        when (items[position].type) {
            2 -> {
                // 地址管理
                openNewActivity("/MineModule/AddressManagerActivity")
            }
            3 -> {
                // 微信
                loginWeChat()
            }
            4 -> {
                // 支付宝提现
                openNewActivity("/MineModule/AlipayWithDrawInfoActivity")
            }
            5 -> {
                // 收款方式
                openNewActivity("/MineModule/PaymentWayManagerActivity")
            }
            6 -> {
                //身份证识别
                val userCerInfo = viewModel?.userCerInfoObs()?.value ?: return

                // Status "1" gets an empty dialog; any other status, including the "2" and "3" the
                // observer treats as verified, gets the prefilled one.
                if ("1" == userCerInfo.realname_status) {
                    // 未认证，显示实名对话框
                    openSecurityPage()
                } else {
                    // 显示预填信息对话框
                    showSecurityPage(userCerInfo)
                }

            }
            7 -> {
                openNewActivity("/MineModule/LogOffProtocolActivity")
            }
        }
    }

    private fun loginWeChat() {
        // Login starts only when the stored WeChat union ID is empty; TextUtils.isEmpty also
        // returns true for null, so a missing login info starts the flow too, though bindWeChat
        // later returns early without it.
        if (TextUtils.isEmpty(UserUtils.getLoginInfo()?.wechat_unionid)) {
            // The platform is built once and reused on later taps, so the listener is registered
            // only once; observe(this) ties it to this activity.
            if (this.platform !is WeChat) {
                this.platform =
                    WeChat().initData(application).observe(this)
                        .setPlatFormActionListener(platformListener)
            }

            this.platform?.login()
        }
    }

    private fun bindWeChat(weChatInfo: WeChatInfo) {
        // Without stored login info, no bind request is sent and no message is shown.
        val personInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.bindWechat(personInfo.id,
            personInfo.tokens.access_token,
            personInfo.phonenumber,
            weChatInfo.unionid,
            weChatInfo.openid)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[PersonalInfoReversionViewModel::class.java]
        viewModel?.errorMsgObs()?.observe(this, Observer<String> {
            ToastUtils.showToast(this, it)
        })
        viewModel?.personalBindInfoObs()?.observe(this, Observer<PersonalBindInfoEntity> {
            // Patches two rows by fixed index, then redraws the whole list.
            items[0].content = it.idnumber
            items[1].content = it.phonenumber
            adapter?.notifyDataSetChanged()
        })
        viewModel?.wechatBindObs()?.observe(this, Observer<PersonInfo> {
            ToastUtils.showToast(applicationContext, "绑定成功！")
            val loginInfo = UserUtils.getLoginInfo()
            // The returned IDs are written into the stored login info, so later reads of it see
            // the mBinding.
            loginInfo?.wechat_unionid = it.wechat_unionid
            loginInfo?.unionid = it.unionid
            loginInfo?.let { it1 -> UserUtils.saveLoginInfo(it1) }
        })
        viewModel?.userCerInfoObs()?.observe(this, Observer<UserCerInfo> {
            // For example, status "2" shows 已认证 without highlight, while "1" or null shows 去认证
            // highlighted.
            if ("2" == it.realname_status || "3" == it.realname_status){
                items[2].content = "已认证"
                items[2].isHighlight = false
            } else {
                items[2].content = "去认证"
                items[2].isHighlight = true

            }
            adapter?.notifyItemChanged(2)
        })

        viewModel?.realNameSuccessObs()?.observe(this, Observer<Boolean> {
            if (it) {
                ToastUtils.showToast(applicationContext, "实名成功！")
                // The reload fetches fresh cert info, which passes back through the userCerInfo
                // observer and redraws row 2.
                viewModel?.loadData(
                    UserUtils.getLoginInfo()?.id ?: "",
                    UserUtils.getLoginInfo()?.tokens?.access_token ?: "")
            } else {
                ToastUtils.showToast(applicationContext, "实名失败！")
            }
        })


        // Missing login info sends empty strings for the ID and token rather than skipping the
        // load.
        viewModel?.loadData(UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the foreground; the safe call skips this while viewModel is
        // unset.
        viewModel?.refresh()
    }

    /**
     * 显示实名对话框
     */
    private fun openSecurityPage() {
        val dialog = SimpleUserIdentityDialog(this)
        // The dialog hands back the name first and then the ID number, while realNameAuth takes
        // the ID number first, hence the swapped argument order.
        dialog.setSureClickListener { name, idNum ->
            this?.let { viewModel?.realNameAuth(idNum, name) }
        }

        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * 显示预填信息对话框
     */
    private fun showSecurityPage(userCerInfo: UserCerInfo) {
        val dialog = SimpleUserIdentityDialog(this)
        dialog.setSureClickListener { name, idNum ->
            this?.let { viewModel?.realNameAuth(idNum, name) }
        }

        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
        // 设置用户信息
        dialog.fillFields(userCerInfo.name_card ?: "", userCerInfo.id_card ?: "")

        // Only status "3" locks the inputs; with status "2" the user can still edit and resubmit.
        if("3" == userCerInfo.realname_status) {
            // 锁定输入状态
            dialog.lockInputs()
        }
    }
}
