/*
 * Shows one status page of the user's entrust records as a list with pull-to-refresh and
 * load-more. initData turns the tab position argument into a status code, asks AuctionViewModel
 * for records and observes its records stream. The timestamp field decides whether a result
 * replaces the list (an empty string means a refresh) or is appended to it (a load-more keyed on
 * the last record's create_timestamp). The adapter shares entrustList, so the observer edits that
 * list in place and then notifies. Row taps either open a PayDialog whose confirm calls
 * payEntrust, or open an artist detail route.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineEntrustRecordEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.adapter.EntrustAdapter
import com.elrevex.minemodule.databinding.MineFragmentMineEntrustBinding
import com.elrevex.minemodule.dialog.PayDialog
import com.elrevex.minemodule.viewmodel.AuctionViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class MineEntrustFragment : BaseFragment<MineFragmentMineEntrustBinding>() {

    /**
     * Created with this fragment as owner, so each tab page gets its own AuctionViewModel and
     * records stream.
     */
    private val viewModel: AuctionViewModel by lazy {
        ViewModelProvider(this).get(AuctionViewModel::class.java)
    }

    /**
     * Tab index read from arguments in initData; it must be set before mineAdapter is first used,
     * since the lazy adapter takes the value once at creation.
     */
    private var position = 0
    /**
     * The same list object is passed to EntrustAdapter, so clearing or adding here changes what
     * the adapter shows.
     */
    private var entrustList: MutableList<MineEntrustRecordEntity> = ArrayList()
    /**
     * An empty string marks a first load or refresh; otherwise it holds the last loaded record's
     * create_timestamp, used as the paging cursor.
     */
    private var timestamp = ""

    private val mineAdapter by lazy {
        EntrustAdapter(entrustList, position).apply {
            addChildClickViewIds(R.id.btn_pay, R.id.card)
            // Inside this lambda, position is the row index; the fragment's tab index is reached
            // through this@MineEntrustFragment.
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as MineEntrustRecordEntity
                val info = UserUtils.getLoginInfo()
                when (view.id) {
                    R.id.btn_pay -> {
                        // The pay dialog is only offered on tabs 1 and 2, which request status
                        // codes 1 and 3 in initData.
                        if (this@MineEntrustFragment.position == 1 || this@MineEntrustFragment.position == 2) {
                            val fragmentManager = parentFragmentManager
                            // 启动自定义弹框
                            val dialog = PayDialog.newInstance(
                                item.price.toString(),
                                item.amber_name,
                                item.entrust_endtime
                            )
                            // The listener keeps the fragment, login info and tapped item, so
                            // confirming pays for this row's amber_id.
                            dialog.listener = PayCallback(this@MineEntrustFragment, info, item)
                            try {
                                dialog.show(
                                    fragmentManager,
                                    dialog.javaClass.simpleName
                                )
                            } catch (e: Exception) {
                                // If showing the dialog throws, the error is logged and the tap
                                // has no further effect.
                                Log.e("", e.toString())
                            }
                        }
                    }
                    R.id.card -> {
                        val bundle = Bundle()
                        // The route reads amber_id under "id" and special_id under "mId".
                        bundle.putString("id", item.amber_id)
                        bundle.putString("mId", item.special_id)
                        this@MineEntrustFragment.openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
                    }
                }
            }
        }
    }

    /**
     * 支付按钮回到
     */
    class PayCallback(
        private val fragment: MineEntrustFragment,
        private val info: LoginInfo?,
        private val entity: MineEntrustRecordEntity
    ) : PayDialog.PayDialogListener {
        override fun onConfirm() {
            // When login info is null, empty id and token strings are sent instead of skipping the
            // call.
            fragment.viewModel.payEntrust(info?.id ?: "",
                info?.tokens?.access_token ?: "",
                entity.amber_id
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        position = arguments?.getInt("position") ?: 0
        // Example: tab 0 requests status "2", tab 1 "1", tab 2 "3", tab 3 "4", and any other
        // position requests "5".
        val status = when (position) {
            0 -> 2
            1 -> 1
            2 -> 3
            3 -> 4
            else -> 5
        }
        val info = UserUtils.getLoginInfo()

        // Without login nothing is requested, and the list, the observer and the refresh listeners
        // are never set up.
        if (info == null) {
            return
        }

        viewModel.requestEntrustRecords(info.id, info.tokens.access_token,status.toString(),timestamp)

        viewModel.getEntrustRecords().observe(this@MineEntrustFragment, Observer {
            // A result that arrives while timestamp is empty replaces the list; any other result
            // is appended after the rows already loaded.
            if (timestamp == "") {
                entrustList.clear()
            }

            // An empty result adds nothing; on load-more, the rows already shown stay in place.
            if (it.isEmpty()){
                mineAdapter.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
            }else{
                entrustList.addAll(it)
            }
            mineAdapter.notifyDataSetChanged()
            // The same timestamp test picks which spinner to stop, so it matches the gesture that
            // started the request.
            if (timestamp == "") {
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        })

        mBinding.recyclerView.let { recycler ->
            setViewPaddingNavigation(recycler, requireActivity())
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = mineAdapter
        }

        mBinding.refreshLayout.let { refresh ->
            refresh.setOnRefreshListener {
                // Resetting the cursor makes the next result clear the list before it is filled
                // again.
                timestamp = ""
                viewModel.requestEntrustRecords(info.id,info.tokens.access_token,status.toString(),timestamp)
            }

            refresh.setOnLoadMoreListener {
                if(entrustList.size > 0){
                    // The cursor becomes the last row's create_timestamp as text, and the result
                    // comes back through the same observer to be appended.
                    timestamp = entrustList[entrustList.size - 1].create_timestamp.toString()
                    viewModel.requestEntrustRecords(info.id,info.tokens.access_token,status.toString(),timestamp)
                }else{
                    // With no rows there is no cursor, so the load-more spinner is simply closed.
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun createBinding(): MineFragmentMineEntrustBinding {
        return MineFragmentMineEntrustBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    companion object {
        /**
         * Stores the index under "position", the key initData reads back, defaulting to 0 when it
         * is missing.
         */
        fun newInstance(position: Int): MineEntrustFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = MineEntrustFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
