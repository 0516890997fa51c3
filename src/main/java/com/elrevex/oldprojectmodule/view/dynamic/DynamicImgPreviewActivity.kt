/*
 * Shows a swipeable full-screen gallery of the images passed in the launch extras and runs a
 * subscription purchase for the image owner. initView copies the extras into lists shared with the
 * adapter, and page changes keep the "n/total" counter in step. A long press offers a download
 * that writes a PNG to external storage on a worker thread. The subscribe button opens a plan
 * dialog built from the view model's subscribe details, and a chosen plan creates an order whose
 * result opens WeChat or Alipay payment. The goToPay flag survives recreation, so the next
 * onResume queries the payment status, and a paid order finishes the screen with RESULT_OK.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicImgPreviewBinding
import com.elrevex.oldprojectmodule.entity.CreatorSubscribeEntity
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class DynamicImgPreviewActivity : BaseActivity<ArtistActivityDynamicImgPreviewBinding>() {

    private var adapter: ItemDynamicImgPreviewAdapter? = null
    private var defaultImgIndex = 0
    private val imgDataList = arrayListOf<String>()
    /**
     * Handed to the adapter together with imgDataList; the adapter keeps these same list
     * instances.
     */
    private val statusList = arrayListOf<Int>()
    private var isUpdating = false
    /**
     * Used both to load the creator's subscribe details and as the target of every created order.
     */
    private var ownerUserID = ""
    private var viewModel: DynamicImgPreviewViewModel? = null

    override fun viewBinding(): ArtistActivityDynamicImgPreviewBinding =
        ArtistActivityDynamicImgPreviewBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        ownerUserID = intent?.extras?.getString("ownerUserID", "") ?: ""
        defaultImgIndex = intent?.extras?.getInt("defaultImgIndex", 0) ?: 0
        isUpdating = intent?.extras?.getBoolean("isUpdating", false) ?: false
        val list = intent?.extras?.getStringArrayList("imgDataList") ?: arrayListOf()
        // Cleared first so the list holds only this launch's images, even if initView runs again
        // on the same instance.
        imgDataList.clear()
        imgDataList.addAll(list)

        val statuses = intent?.extras?.getIntegerArrayList("statusList") ?: arrayListOf()
        statusList.clear()
        statusList.addAll(statuses)

        adapter = ItemDynamicImgPreviewAdapter(
            R.layout.artist_item_view_dynamic_preview,
            imgDataList,
            statusList,
            isUpdating
        )

        mBinding.photoViewPager.adapter = adapter
        // Jumps without animation before the page callback is registered, so the counter is set by
        // hand at the end of initView.
        mBinding.photoViewPager.setCurrentItem(defaultImgIndex, false)
        mBinding.photoViewPager.registerOnPageChangeCallback(onPageChangeListener)
        // With no images the counter is hidden instead of showing "1/0".
        mBinding.tagView.visibility = if (imgDataList.size > 0) View.VISIBLE else View.GONE

        adapter?.registerOnItemClickListener(::onItemClickListener)
        adapter?.registerOnItemLongClickListener(::onItemLongClickListener)
        adapter?.registerOnBtnSubscribeClickListener(::onBtnSubscribeClickListener)

        reduceDragSensitivity(3)
        // Example: defaultImgIndex 2 with five images shows "3/5".
        mBinding.tagView.text = "${defaultImgIndex + 1}/${imgDataList.size}"
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(DynamicImgPreviewViewModel::class.java)
        // goToPay is declared below, but its initializer runs at construction, so it is already
        // false before this restore.
        goToPay = savedInstanceState?.getBoolean("goToPay") ?: false
        // A recreated screen gets the retained order again; only a newly created order opens a
        // payment page.
        val handledOrder = viewModel?.orderInfoObs()?.value
        viewModel?.querySubscribeDetail(ownerUserID)

        viewModel?.errMsg()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.orderInfoObs()?.observe(this) {
            it ?: return@observe
            hideLoadingView()
            if (it === handledOrder) return@observe
            // The triple carries the amount, the order ID and a flag; true picks WeChat and false
            // picks Alipay.
            if (it.third) openWeChatPay(it.first, it.second)
            else openAlipayPay(it.first, it.second)
            // Marks that payment left the app, so the next onResume checks the result.
            goToPay = true
        }

        viewModel?.createOrderErrorObs()?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.orderPayStatus()?.observe(this) {
            if (it) {
                ToastUtils.showToast(applicationContext, "订阅成功！")
                // Clearing the details makes the subscribe button do nothing until they are loaded
                // again.
                viewModel?.subscribeInfoObs()?.postValue(null)
                // Puts the refresh flag into the result so the caller can reload after a
                // successful subscription.
                intent.putExtra("needRefresh", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else ToastUtils.showToast(applicationContext, "未完成支付！")
        }

        viewModel?.createAlipayOrderObs()?.observe(this) {

        }

        viewModel?.createAlipayOrderErrObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
    }

    private var goToPay = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("goToPay", goToPay)
    }

    override fun onResume() {
        super.onResume()
        // Reads the order ID from the latest order; it is empty when no order has been created.
        val orderID = viewModel?.orderInfoObs()?.value?.second ?: ""
        if (goToPay && !TextUtils.isEmpty(orderID)) {
            viewModel?.queryOrderPayStatus(orderID)
            // Reset after one query, so each payment trip triggers a single status check.
            goToPay = false
        }
    }

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Positions are zero-based, so position 0 shows as "1/total".
            mBinding.tagView.text = "${position + 1}/${imgDataList.size}"
        }
    }

    override fun onDestroy() {
        mBinding.photoViewPager.unregisterOnPageChangeCallback(onPageChangeListener)
        super.onDestroy()
    }

    fun onItemClickListener(pos: Int) {
        // A tap on any page closes the preview.
        finish()
    }

    fun onItemLongClickListener(pos: Int) {
        // pos indexes imgDataList directly and must lie inside it.
        val url = imgDataList[pos]
        showDownloadDialog(url)
    }

    private fun showDownloadDialog(url: String) {
        val dialog = CommonBtmListDialog(this, "图片下载", arrayListOf("下载"))
        // The first callback runs for the "下载" entry and the second does nothing.
        dialog.registerListener({ downloadImg(url) }, {
        })
        XPopup.Builder(this).hasNavigationBar(false).asCustom(dialog).show()
        dialog.visibleTitle(false)
    }

    private fun downloadImg(url: String) {
        // Loads through the application instance, so the request is not bound to this Activity's
        // lifecycle.
        Glide.with(BaseApplication.instance)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveToLocalAlbum(resource)
                }

                // The bitmap is only written to a file and never shown, so there is nothing to
                // release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun saveToLocalAlbum(bitmap: Bitmap) {
        // Compression and file writes run off the main thread, and the toast is posted back to the
        // main looper.
        Thread {
            try {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                var fileName = Environment.getExternalStorageDirectory().absolutePath
                // The millisecond timestamp gives each save its own name under DCIM/amber, for
                // example amber_<millis>.png.
                fileName += "/DCIM/amber/amber_" + Date().time + ".png"
                var filePath = Environment.getExternalStorageDirectory().absolutePath
                filePath += "/DCIM/amber/"
                // Creates the whole folder chain before the stream opens, because FileOutputStream
                // fails when the parent is missing.
                if (!File(filePath).exists()) File(filePath).mkdirs()
                FileOutputStream(fileName).use { fos ->
                    fos.write(baos.toByteArray())
                    fos.flush()
                }
                baos.close()
                // The scanner broadcast lets gallery apps list the new file.
                notifyPhotoAlbum(File(fileName))
                Handler(Looper.getMainLooper()).post {
                    ToastUtils.showToast(applicationContext, "已保存到相册！")
                }
            } catch (e: Exception) {
                // Any failure is only printed, and no toast is shown.
                e.printStackTrace()
            }
        }.start()
    }

    private fun notifyPhotoAlbum(file: File) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBtnSubscribeClickListener(pos: Int) {
        // Does nothing until querySubscribeDetail has delivered details.
        viewModel?.subscribeInfoObs()?.value?.let {
            openSubscribeDialog(it)
        }
    }

    private fun openSubscribeDialog(info: CreatorSubscribeEntity) {
        val dialog = SubscribeCreatorDialog(this)
        dialog.registerOnBtnPayClickListener { type, payType ->
            val orderType = when (type) {
                0 -> "month"
                1 -> "quarter"
                2 -> "year"
                else -> ""
            }
            showLoadingView()
            // Without a logged-in user the buyer ID is sent as an empty string.
            viewModel?.createOrder(getUserLoginInfo()?.id ?: "", ownerUserID, orderType, payType)
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .isViewMode(true)
            .dismissOnTouchOutside(true)
            .asCustom(dialog).show()

        // Collects the open plans in month, quarter, year order with the same 0/1/2 codes as
        // above; month and year open with quarter closed gives [0, 2] and a null quarterInfo.
        val typeList = arrayListOf<Int>()
        // The takeIf predicate also adds to typeList, and a plan passes only with a non-null price
        // and open_status "1"; a missing avg_price becomes "".
        val monthInfo = info.monthInfo?.takeIf {
            if (it.price != null && "1" == it.open_status) {
                typeList.add(0)
                true
            } else false
        }?.let {
            Pair(it.price ?: "", it.avg_price ?: "")
        }
        val quarterInfo = info.quarterInfo?.takeIf {
            if (it.price != null && "1" == it.open_status) {
                typeList.add(1)
                true
            } else false
        }?.let {
            Pair(it.price ?: "", it.avg_price ?: "")
        }
        val yearInfo = info.yearInfo?.takeIf {
            if (it.price != null && "1" == it.open_status) {
                typeList.add(2)
                true
            } else false
        }?.let {
            Pair(it.price ?: "", it.avg_price ?: "")
        }

        dialog.setMoneyForType(typeList, monthInfo, quarterInfo, yearInfo)
    }

    private fun openWeChatPay(amount: String, orderID: String) {
        // The applet path carries the user ID, amount and order ID as query parameters.
        BaseApplication.instance.openWeChatAppletPageForPay(
            "page/appPay/appPay?from=APP&userUuid=${getUserLoginInfo()?.id}&payOS=android&totalAmount=${amount}&buyOrder=${orderID}&mothod=subscription&targetSys=WXPay"
        )
    }

    private fun openAlipayPay(amount: String, orderID: String) {
        // Without a logged-in user no Alipay order is created, and the loading view was already
        // hidden by the order observer.
        val userInfo = getUserLoginInfo() ?: return
        viewModel?.createAlipayOrder(userInfo.id, amount, orderID)
    }

    // Multiplies the inner RecyclerView's touch slop so swipes need a longer drag to change pages
    private fun reduceDragSensitivity(f: Int) {
        try {
            // Reaches private fields through reflection; if a field is missing or inaccessible the
            // exception is printed and sensitivity stays unchanged.
            val ff = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            ff.isAccessible = true
            val recyclerView = ff[mBinding.photoViewPager] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            // Example: a slop of 8 px with f = 3 becomes 24 px.
            touchSlopField[recyclerView] = touchSlop * f
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
