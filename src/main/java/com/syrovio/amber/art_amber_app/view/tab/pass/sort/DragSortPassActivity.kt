/*
 * Shows passes in a list the user can reorder by dragging, and sends the new order to the server
 * on save. The list arrives as JSON in the "dataSource" intent extra and is copied into dataList,
 * the list handed to DragSortPassAdapter. An ItemTouchHelper drives the dragging, using a
 * PassListTouchCallBack wired to that adapter. Save turns the current order of dataList into sort
 * entries for the view model. The view model's success observable notifies other screens through
 * LiveEventBus and closes the activity, while its error observable shows a toast.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.sort

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.syrovio.amber.art_amber_app.entity.ItemSortPassEntity
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.entity.SortPassInfoEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.PassListTouchCallBack
import com.syrovio.amber.art_amber_app.viewmodel.HomeTabPassViewModel
import com.syrovio.amber.databinding.AppActivityDragSortPassBinding
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils

class DragSortPassActivity : BaseActivity<AppActivityDragSortPassBinding>() {

    private var viewModel: HomeTabPassViewModel? = null

    private var passAdapter: DragSortPassAdapter? = null
    private var dataList: ArrayList<ItemTabPassEntity> = arrayListOf()

    override fun viewBinding(): AppActivityDragSortPassBinding {
        return AppActivityDragSortPassBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.contentRecyclerView.setViewPaddingNavigation(this)

        mBinding.btnCancel.setOnClickListener {
            finish()
        }
        mBinding.btnSave.setOnClickListener(::onBtnSaveClickListener)

        passAdapter = DragSortPassAdapter(com.syrovio.amber.R.layout.app_item_view_for_drag_sort_pass, dataList)
        mBinding.contentRecyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = passAdapter
        }
        // The callback is given the adapter as its touch listener before the helper is attached,
        // so drag events have a receiver from the first gesture.
        val di = PassListTouchCallBack()
        val dragSortHelper = ItemTouchHelper(di)
        passAdapter?.let {
            di.setOnItemTouchListener(it)
        }
        dragSortHelper.attachToRecyclerView(mBinding.contentRecyclerView)
        passAdapter?.registerOnDragListener(::onDragPassListener)

        //提示可以拖动排序
        mBinding.contentRecyclerView.postDelayed({
            // Delayed by 300 ms so the hint dialog opens after the list is on screen.
            showDragDialog()
        }, 300)
        
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to this activity, so both observers and dragSort use the same instance.
        viewModel = ViewModelProvider(this).get(HomeTabPassViewModel::class.java)
        //加载失败事件监听
        viewModel?.errMsgObs?.observe(this) { errMsg ->
            hideLoadingView()
            // Hiding the loading view here keeps it from staying up after a failed save.
            Toaster.show(errMsg)
        }
        //订单排序事件成功回调
        viewModel?.dragReSortObs?.observe(this) {
            //修改排序成功要刷新数据
            LiveEventBus.get<Boolean>("home_tab_pass_fragment_drag_pass_for_resort").post(true)
            val handler = Handler(Looper.getMainLooper())
            // The loading view stays up for 300 ms after the event is posted, and then the
            // activity closes.
            handler.postDelayed({
                hideLoadingView()
                finish()
            }, 300)
        }

        val dataSourceJsonStr = intent?.extras?.getString("dataSource")
        // A missing extra is passed as an empty string. If parsing gives null, dataList stays as
        // it was and the adapter is not notified.
        GsonUtils.mInstance.toArrayList(dataSourceJsonStr?:"", ItemTabPassEntity::class.java)?.also {
            dataList.clear()
            dataList.addAll(it)

            passAdapter?.notifyDataSetChanged()
        }
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return true to true
    }

    /**
     * 保存按钮点击事件
     */
    private fun onBtnSaveClickListener(view: View){
        saveSortIndex()
    }

    /**
     * 保存排序
     */
    private fun saveSortIndex(){
        // With an empty list, no loading view is shown and no request is sent.
        if (dataList.size < 1)
            return
        showLoadingView()
        val entity = SortPassInfoEntity()
        val resortList = arrayListOf<ItemSortPassEntity>()
        // Sort values run in reverse of list position: for rows A, B, C, A gets "2", B "1" and C
        // "0", so the top row has the highest value.
        dataList.forEachIndexed { index, itemTabPassEntity ->
            resortList.add(ItemSortPassEntity((dataList.size - 1 - index).toString(), itemTabPassEntity.specialId))
        }
        entity.setOrderList = resortList
        // The loading view shown above is hidden only by one of the two observers set up in
        // initData.
        viewModel?.dragSort(entity)
    }

    /**
     * 拖拽通行证排序
     */
    private fun onDragPassListener(){
    }

    private fun showDragDialog(){
        val dialog = SimpleAlertDialog(this)
        // The width is capped at 292 dp converted to pixels. Text and button are set on the same
        // dialog instance after show() is called.
        XPopup.Builder(this)
            .maxWidth(DisplayUtils.convertDp2Pixel(292f, BaseApplication.getInstance().applicationContext).toInt())
            .isViewMode(true)
            .asCustom(dialog)
            .show()

        dialog.content(applicationContext.getResourceString(com.valmelio.resourcelib.R.string.home_tab_pass_fragment_dialog_drag_content))
            .singleBtn()
            .btnSingleText(applicationContext.getResourceString(com.valmelio.resourcelib.R.string.home_tab_pass_fragment_dialog_drag_btn))
            .btnSingleClickListener {  }

        // Stores true under this key each time the hint is shown. This activity never reads it
        // back.
        MMKVUtils.mInstance.encode("is_show_pass_list_can_drag", true)
    }

}
