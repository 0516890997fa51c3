/*
 * Shows the contact tree and drives it from ContactViewModel. initView builds the adapter and its
 * click handlers. initData then observes the view model's LiveData and either logs into IM first
 * (login status 3) or requests contacts at once; a successful login triggers the same contact
 * request. Contact data replaces the adapter list, tapping a contact opens a web page for that
 * user, and tapping its channel button fetches a channel list shown in a prompt dialog.
 * isRequestChannelInfo allows one channel request at a time and is cleared by either a result or
 * an error.
 */
package com.elrevex.chatmodule.view.contacts

import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentContactsBinding
import com.elrevex.chatmodule.entity.ChannelListEntity
import com.elrevex.chatmodule.entity.ContactRootNode
import com.elrevex.chatmodule.entity.SecondNode
import com.elrevex.chatmodule.viewmodel.ContactViewModel
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus

/**
 * 联系人界面
 */
class ContactsFragment : BaseFragment<ChatFragmentContactsBinding>() {

    private var viewModel: ContactViewModel? = null

    private var adapter: ContactProviderAdapter? = null

    //是否正在请求频道信息
    private var isRequestChannelInfo = false

    //保存数据集合
    private val dataList = ArrayList<ContactRootNode>()

    override fun viewBinding(): ChatFragmentContactsBinding {
        return ChatFragmentContactsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rootLayout.setViewPaddingStatus(requireActivity())

        adapter = ContactProviderAdapter()
        mBinding.contactRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list starts from the empty dataList, and rows arrive later through contactInfoObs.
        adapter?.setList(dataList)
        mBinding.contactRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener(onContactItemClickListener)
        // Registering the channel button sends its taps to onItemChildClickListener instead of the
        // row click handler.
        adapter?.addChildClickViewIds(R.id.item_btn_channel)
        adapter?.setOnItemChildClickListener(onItemChildClickListener)

    }

    override fun initData(savedInstanceState: Bundle?) {
        //获取viewmodel
        viewModel = ViewModelProvider(this)[ContactViewModel::class.java]
        viewModel?.apply {
            errorMsg.observe(this@ContactsFragment) {
                ToastUtils.showToast(requireContext(), it)
                // Clearing the flag lets the user retry a channel request after a failure.
                isRequestChannelInfo = false
            }
            contactInfoObs?.observe(this@ContactsFragment, {
                adapter?.setList(it)
            })
            channelInfoObs?.observe(this@ContactsFragment, {
                isRequestChannelInfo = false
                // An empty channel list clears the flag but shows no dialog.
                if (it.size < 1) return@observe
                showChannelInfoDialog(it)
            })
            loginObs.observe(this@ContactsFragment, {
                // The pair's first value marks login success, which then loads contacts. Otherwise
                // the second value is shown as a toast.
                if (it?.first == true) {
                    requestContactInfo()
                } else {
                    ToastUtils.showToast(requireContext(), it?.second.toString())
                }
            })
        }

        //登陆IM
        if (3 == V2TIMManager.getInstance().loginStatus) {
            // This login reports through loginObs above, which requests contacts when it succeeds.
            loginIM()
        } else {
            requestContactInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Contacts are fetched again each time the fragment is shown after being hidden.
            requestContactInfo()
        }
    }

    override fun onDestroyView() {
        //注销im
        viewModel?.unLogin()
        // IM logout is requested from the view model each time the view is destroyed, before the
        // base class teardown.
        super.onDestroyView()
    }

    /**
     * 联系人信息
     */
    private val onContactItemClickListener: OnItemClickListener? =
        OnItemClickListener { adapter, _, position ->
            val node = adapter.getItem(position) as SecondNode
            val bundle = Bundle()
            // The tapped node's userId fills the page template, and the resulting URL is passed
            // under the webUrl key to the web activity route.
            val webUrl = String.format(Constants.H5_CONTACT_FRIEND_INFO_PAGE, node.userId)
            bundle.putString("webUrl", webUrl)
            openNewActivity("/OldProjectModule/WebActivity", bundle)
        }

    /**
     * 展示频道信息
     */
    private fun showChannelInfoDialog(info: ArrayList<ChannelListEntity>) {
        val popup = XPopup.Builder(requireActivity())
            .isViewMode(true)
            .asCustom(CommonPromptDialog(requireActivity()))
            .show()

        // show returns the popup that was built, so it is cast back to CommonPromptDialog and
        // configured while already showing.
        val dialog = (popup as CommonPromptDialog)
            .title("推荐频道名称")
            .contentTextSize(14f)
            .contentTextColor(ContextCompat.getColor(requireContext(), com.valmelio.resourcelib.R.color.color_333333))
            .visibleIKnowBtn(false)
            .visibleTopRightCancelBtn(true)

        var html = ""
        info.forEachIndexed { index, channelListEntity ->
            val channelName = channelListEntity.name
            // Each channel becomes a grey numbered label followed by its name, with a break only
            // between entries. For example, channels A and B give label 1 + A, a <br/>, then label
            // 2 + B.
            html += "<font color='#999999'>频道${index + 1}：</font>" + channelName
            if (index != info.size - 1) {
                html += "<br/>"
            }
        }
        val text = Html.fromHtml(html)

        dialog.content(text)

    }

    /**
     * 联系人-频道列表
     */
    private val onItemChildClickListener = OnItemChildClickListener { adapter, _, position ->
        val node = adapter.getItem(position) as SecondNode
        // The button sits on a SecondNode row, so that node's userId selects whose channels are
        // fetched.
        requestChannelInfo(node.userId)

    }

    /**
     * 请求频道信息
     */
    private fun requestChannelInfo(userID: String) {
        // While a request is pending, further taps are ignored until channelInfoObs or errorMsg
        // clears the flag.
        if (isRequestChannelInfo) return
        isRequestChannelInfo = true
        viewModel?.getChannelList(userID)
    }

    /**
     * 登陆im
     */
    private fun loginIM() {
        val loginInfo = getUserLoginInfo() ?: return
        viewModel?.loginIM(
            requireContext(),
            loginInfo.id,
            GenerateTestUserSig.getSDKAppID(),
            BaseApplication.instance.v2TIMSDKConfig()
        )
    }

    /**
     * 请求联系人信息
     */
    private fun requestContactInfo() {
        Log.e("ContactsFragment","刷新通讯录！！！")
        // No request is sent when no login info is stored. The user id and access token both come
        // from that info.
        getUserLoginInfo()?.let {
            viewModel?.requestContactInfo(it.id, it.tokens.access_token)
        }
    }
}
