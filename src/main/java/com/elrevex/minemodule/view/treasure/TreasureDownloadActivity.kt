/*
 * Lists the logged-in user's download records and lets each row be deleted or have its download
 * toggled, while the active download's row is rewritten on every progress update. setupViews wires
 * the adapter over dataList and registers with EventBus. initData then gets the view model,
 * subscribes to its toast, list, current-download and progress LiveData, and triggers the list
 * load. The current download is a pair whose second value is that row's position when it started,
 * and removedAboveCurrent corrects it for later deletions.
 */
package com.elrevex.minemodule.view.treasure

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.download.room.DownLoadFileInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.adapter.TreasureDownloadAdapter
import com.elrevex.minemodule.databinding.TreasureDownloadBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.minemodule.viewmodel.TreasureDownloadViewModel
import com.valmelio.commonlibrary.utils.ToastUtils

class TreasureDownloadActivity:BaseActivity<TreasureDownloadBinding>() {

    private var viewModel:TreasureDownloadViewModel?=null;


    private var adapter: TreasureDownloadAdapter? = null
    private var dataList = ArrayList<DownLoadFileInfo>()
    // Rows deleted above the current download since it started; its stored position is shifted by this.
    private var removedAboveCurrent = 0
    fun getLayoutId(): Int {
       return -1;
    }

    override fun createBinding(): TreasureDownloadBinding{
        return    TreasureDownloadBinding.inflate(layoutInflater);
    }

    /**
     * @init 初始化view
     */
    override fun setupViews():Boolean{
        // Needed for onEvent, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        mBinding.backView.setOnClickListener {

            finish()
        }
        adapter  = TreasureDownloadAdapter(R.layout.mine_item_treasure_download,dataList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)


        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        adapter?.setOnDeleteListener {
            position ->
            viewModel?.deleteDownload(UserUtils.getLoginInfo()?.id?:"",dataList[position].video_url)
            val current = viewModel?.getCurrentDownloadLiveData()?.value?.second
            // Only deletions above the active row shift it: with the active row at 5, deleting row
            // 2 raises the counter to 1, while deleting row 7 leaves it unchanged.
            if (current != null && position < current - removedAboveCurrent) {
                removedAboveCurrent++
            }
            // Removal comes after the lookup and the shift check, because both read the list
            // before it changes.
            dataList.removeAt(position)
            adapter?.notifyItemRemoved(position)

        }
        adapter?.setOnDownloadStateListener {
            position ->
            viewModel?.toggleDownload(dataList[position].file_status==4,UserUtils.getLoginInfo()?.id?:"",dataList[position].video_url)

        }

        return true;
    }

    override fun initData() {

        // Without login info nothing is observed and viewModel stays null, so the row listeners do
        // nothing.
        var loginInfo  = UserUtils.getLoginInfo()?:return



        viewModel = ViewModelProvider(this).get(TreasureDownloadViewModel::class.java)



        viewModel?.getToastLiveData()?.observe(this,FunctionObserver {
            ToastUtils.showToast(applicationContext, it)
        })

        viewModel?.getDownloadListLiveData()?.observe(this,FunctionObserver {

            // Refilled in place because the adapter holds this same list.
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()

        })
        viewModel?.getCurrentDownloadLiveData()?.observe(this,FunctionObserver {
            // A new current download's position already reflects the current list, so earlier
            // deletions no longer apply.
            removedAboveCurrent = 0
            viewModel?.startDownload(loginInfo.id,it.first)
        })
        viewModel?.getDownloadProgressLiveData()?.observe(this,FunctionObserver {
            viewModel?.getCurrentDownloadLiveData()?.value?.let { item->
                Log.e("devlog","更新Item${it.current_download_position}")
                // With the active row started at 5 and one row deleted above it, the progress
                // update lands on row 4.
                val pos = item.second - removedAboveCurrent
                dataList[pos]= it
                adapter?.notifyItemChanged(pos,it)
            }
        })

        viewModel?.loadDownloadList(loginInfo.id)
    }

    override fun onDestroy() {
        viewModel?.stopDownload()
        EventBus.getDefault().unregister(this)

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        if(event.id?.equals(12)==true){

            var index  = (viewModel?.getCurrentDownloadLiveData()?.value)?.second?.minus(removedAboveCurrent)?: -1

            // The index is -1 when there is no current download.
            if(index<0){
                return
            }
            viewModel?.stopDownload()
            dataList.removeAt(index)
            adapter?.notifyItemRemoved(index)

        }

    }



}
