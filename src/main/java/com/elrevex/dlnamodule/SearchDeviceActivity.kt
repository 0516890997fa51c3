/*
 * Shows a screen that searches for DLNA devices through DLNAOperator, lists each RemoteDevice
 * found, and sends the launching intent's media URL to the device the user taps. The listener
 * registered in initData receives device add and remove events and playback results. Adds and
 * removes go through extension functions that change deviceList on the main thread and notify the
 * adapter. statusLayout holds the searching view, the empty view or nothing, depending on the
 * search state. initView inflates the bindings that startSearchTask and the listener use, so it
 * has to run before initData starts the search.
 */
package com.elrevex.dlnamodule

import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.dlnamodule.databinding.DlnaActivityForSearchDeviceBinding
import com.elrevex.dlnamodule.databinding.DlnaEmptyLayoutForDeviceListBinding
import com.elrevex.dlnamodule.databinding.DlnaSearchingLayoutForDeviceListBinding
import com.elrevex.dlnamodule.service.DLNAPlayListener
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.registry.Registry

class SearchDeviceActivity : BaseActivity<DlnaActivityForSearchDeviceBinding>() {

    /**
     * Both helper bindings are inflated once in initView and then moved in and out of
     * statusLayout; they stay null before that.
     */
    private var emptyLayoutBinding: DlnaEmptyLayoutForDeviceListBinding? = null
    private var searchLayoutBinding: DlnaSearchingLayoutForDeviceListBinding? = null

    /**
     * This same list instance backs the adapter, so changes made by addNewDevice and removeDevice
     * must be followed by a notify call on deviceAdapter.
     */
    var deviceList: ArrayList<RemoteDevice> = ArrayList()

    var deviceAdapter: RemoteDeviceListAdapter? = null

    override fun viewBinding(): DlnaActivityForSearchDeviceBinding =
        DlnaActivityForSearchDeviceBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.btnBack.setOnClickListener { finish() }

        searchLayoutBinding = DlnaSearchingLayoutForDeviceListBinding.inflate(layoutInflater)
        emptyLayoutBinding = DlnaEmptyLayoutForDeviceListBinding.inflate(layoutInflater)

        // The adapter gets the list itself, not a copy, so its positions match indexes into
        // deviceList.
        deviceAdapter = RemoteDeviceListAdapter(R.layout.dlna_item_view_for_search_device, deviceList).apply {
            registerOnItemClickListener(::onItemDeviceClickListener)
        }

        mBinding.contentRecyclerView.run {
            layoutManager = LinearLayoutManager(this@SearchDeviceActivity.applicationContext)
            adapter = deviceAdapter
        }

        // Retrying swaps the empty view back to the searching view and starts another 5-second
        // timeout.
        emptyLayoutBinding?.btnResearch?.setOnClickListener {
            startSearchTask()
        }

        return true
    }

    override fun statusBarColorForTransparent() = Pair(true, true)

    override fun initData(savedInstanceState: Bundle?) {
        // The listener is registered before the search starts, so devices reported early are not
        // missed.
        DLNAOperator.mInstance.registerOnDlnaListener(dlnaPlayListener)
        startSearchTask()
    }


    private val dlnaPlayListener = object : DLNAPlayListener {
        override fun onRemoteDeviceAdded(registry: Registry?, device: RemoteDevice?) {
            device ?: return
            addNewDevice(device)
            // Any device found clears the searching or empty view at once, while addNewDevice
            // fills the list in a later main-thread coroutine.
            mBinding.statusLayout.removeAllViews()
        }

        override fun onRemoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {
            device ?: return
            removeDevice(device)
            // Restarts the search and its searching view, on the UI thread after the pending
            // removal, if the list is empty by then.
            mBinding.statusLayout.post { if (deviceList.isEmpty()) startSearchTask() }
        }

        override fun onMediaSetSuccess(
            invocation: ActionInvocation<out Service<*, *>>?,
            onMediaSetSuccess: String
        ) {
            // Either media-set outcome hides the loading view shown by onItemDeviceClickListener.
            hideLoadingView()
        }

        override fun onMediaSetFailure(
            invocation: ActionInvocation<out Service<*, *>>?,
            operation: UpnpResponse?,
            defaultMsg: String?
        ) {
            hideLoadingView()
        }

        override fun onMediaPlaySuccess(
            invocation: ActionInvocation<out Service<*, *>>?
        ) {
            Toaster.show("播放成功")
        }

        override fun onMediaPlayFailure(
            invocation: ActionInvocation<out Service<*, *>>?,
            operation: UpnpResponse?,
            defaultMsg: String?
        ) {
            Toaster.show("播放失败")
        }

        override fun onDeviceConnectSuccess() {
            Log.e("demo_dlna", "设备连接成功")
        }

        override fun onDeviceConnectFailure() {
            Log.e("demo_dlna", "设备连接失败")
        }

        override fun onProgressChange(progress: Long) {
            Log.e("demo_dlna", "播放进度回调：$progress")
        }

        override fun playStatusChange(status: Int) {
            Log.e("demo_dlna", "播放状态回调：$status")
        }

    }

    override fun onDestroy() {
        // Stopping the search and unregistering stops the shared DLNAOperator instance from
        // calling back into this destroyed activity.
        DLNAOperator.mInstance.stopSearch()
        DLNAOperator.mInstance.unRegisterOnDlnaListener(dlnaPlayListener)
        super.onDestroy()
    }

    /**
     * Each call clears statusLayout, shows the spinning searching view and starts a search. After
     * 5000 ms it shows the empty view if no device has arrived. Repeated calls start separate
     * timers, and each timer checks the list on its own.
     */
    private fun startSearchTask() {
        mBinding.statusLayout.removeAllViews()
        searchLayoutBinding?.root?.let { mBinding.statusLayout.addView(it) }
        searchLayoutBinding?.icTvNotFound?.startAnimation(
            AnimationUtils.loadAnimation(
                applicationContext,
                com.valmelio.resourcelib.R.anim.common_view_rotate_animation
            )
        )
        DLNAOperator.mInstance.searchDevice()

        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so the timeout is cancelled if the activity is
            // destroyed within the 5 s.
            delay(5000)
            if (deviceList.isEmpty()) {
                mBinding.statusLayout.removeAllViews()
                emptyLayoutBinding?.root?.let { mBinding.statusLayout.addView(it) }
            }
        }
    }

    private fun onItemDeviceClickListener(p: Int) {
        val url = intent?.extras?.getString("mediaUrl")
        // Without a mediaUrl extra, tapping a device does nothing.
        url ?: return
        // p is the adapter position; one outside deviceList is ignored.
        val device = deviceList.getOrNull(p) ?: return
        val title = intent?.extras?.getString("dynamicTitle") ?: "动态"
        //数据状态
        val intentData = this.intent.putExtra("dlnaConnect", true)
        setResult(RESULT_OK, intentData)
        //展示加载框
        showLoadingView()
        // Playback is requested on the chosen device before the screen closes, and the media-set
        // result reaches the listener registered in initData.
        DLNAOperator.mInstance.play(device, url, title)
        this.finish()
    }

}
