/*
 * Shows the images passed in the launching intent in a swipeable pager with a page counter, a
 * long-press download and a subscribe button that starts a payment flow. setupViews fills
 * imgDataList and statusList from the extras, hands them to PreviewAdapter and wires its
 * callbacks. initData creates DynamicImgPreviewViewModel and observes its LiveData. Confirming the
 * subscribe dialog calls submitSubscribe, and paymentResult then either opens a mini-program page
 * or creates an order that is sent through UnifyPayPlugin. On the next resume, onResume asks the
 * view model to check that order, and a true subscribeSucceeded returns RESULT_OK with
 * needRefresh.
 */
package com.elrevex.artistmodule.view.dynamic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.CreateOrderResponse
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.SubscribeCreatorDialog
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication
import popup.Popups
import adapter.PreviewAdapter
import com.chinaums.pppay.unify.UnifyPayRequest
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.bumptech.glide.request.target.CustomTarget
import viewmodel.DynamicImgPreviewViewModel
import com.bumptech.glide.request.transition.Transition
import com.valmelio.commonlibrary.utils.ToastUtils
import databinding.ActivityDynamicImgPreviewBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.util.Date

class DynamicImgPreviewActivity : BaseActivity<ActivityDynamicImgPreviewBinding>() {
    override fun createBinding(): ActivityDynamicImgPreviewBinding {
        return ActivityDynamicImgPreviewBinding.inflate(layoutInflater)
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    private var previewAdapter: PreviewAdapter? = null
    private var viewModel: DynamicImgPreviewViewModel? = null
    /**
     * Set when a payment path is started from paymentResult and cleared by onResume once the
     * status check is requested, so a later resume does not check the same order again.
     */
    private var awaitingPayment = false
    /**
     * Page shown first and the base of the initial counter text; 0 when the extra is absent.
     */
    private var defaultImgIndex = 0
    private var isUpdating = false
    /**
     * Filled in place by setupViews before being passed to PreviewAdapter; the counter and the
     * long-press lookup read it by page position.
     */
    private var imgDataList = ArrayList<String>()
    private var statusList = ArrayList<Int>()
    /**
     * Id of the creator whose images are shown, forwarded to the view model and to
     * submitSubscribe; empty when the extra is missing.
     */
    private var ownerUserID: String = ""
    override fun setupViews(): Boolean {
        // Each extra falls back to a default when the intent or its bundle is null, so the screen
        // opens with an empty pager instead of failing.
        ownerUserID = intent?.extras?.getString("ownerUserID", "") ?: ""
        defaultImgIndex = intent?.extras?.getInt("defaultImgIndex", 0) ?: 0
        isUpdating = intent?.extras?.getBoolean("isUpdating", false) ?: false
        val list = intent?.extras?.getStringArrayList("imgDataList") ?: ArrayList()
        imgDataList.clear()
        imgDataList.addAll(list)
        val status = intent?.extras?.getIntegerArrayList("statusList") ?: ArrayList()
        statusList.clear()
        statusList.addAll(status)
        previewAdapter = PreviewAdapter(
            R.layout.artist_item_view_dynamic_preview,
            imgDataList,
            statusList,
            isUpdating
        )
        mBinding.viewPager.setAdapter(previewAdapter)
        // Passing false jumps straight to the start page without animating through the earlier
        // pages.
        mBinding.viewPager.setCurrentItem(defaultImgIndex, false)
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // With no images the counter is hidden, since it would read 1/0.
        mBinding.tagView.visibility = if (imgDataList.size > 0) View.VISIBLE else View.GONE
        previewAdapter?.setOpenCommentDetailListener({ position: Int ->
            onItemClickListener(position)
        })
        previewAdapter?.setRichTextLongClick { position: Int ->
            onItemLongClickListener(
                position
            )
        }
        previewAdapter?.setSubscribeClicked { position: Int ->
            onBtnSubscribeClickListener(
                position
            )
        }
        // Makes a swipe travel three times the normal distance before the pager reacts; see
        // setPagerTouchSlop.
        this.setPagerTouchSlop(3)
        // The counter is 1-based: defaultImgIndex 2 with five images reads 3/5. pageChangeCallback
        // updates it on each page change.
        mBinding.tagView.text = "${defaultImgIndex + 1}/${imgDataList.size}"
        return false
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(DynamicImgPreviewViewModel::class.java)
        viewModel?.setOwnerUserId(ownerUserID)
        viewModel?.toastMessage?.observe(this) { message: String ->
            ToastUtils.showToast(applicationContext, message)
        }
        // paymentResult carries amount, order number and a Boolean; the Boolean picks the
        // mini-program page over the order-creation path, and both paths dismiss the loading view
        // first.
        viewModel?.paymentResult?.observe(
            this
        ) { data: Triple<String, String, Boolean> ->
            dismissLoading()
            if (data.third) {
                payWithWechat(data.first, data.second)
            } else {
                subscribeCreator(data.first, data.second)
            }
            // Set after either path starts, so the next onResume checks this order's status.
            awaitingPayment = true
        }
        viewModel?.paymentFailed?.observe(this) { message: String ->
            dismissLoading()
            ToastUtils.showToast(applicationContext, message)
        }
        viewModel?.subscribeSucceeded?.observe(
            this
        ) {
            // On success the cached subscribeInfo is cleared, needRefresh is put into this
            // activity's own intent, and that intent is returned as the result before finishing;
            // false only shows a toast and keeps the screen open.
            if (it) {
                ToastUtils.showToast(applicationContext, "订阅成功！")
                viewModel?.subscribeInfo?.value = null
                intent.putExtra("needRefresh", true)
                this@DynamicImgPreviewActivity.setResult(RESULT_OK, intent)
                finish()
            } else {
                ToastUtils.showToast(applicationContext, "未完成支付！")
            }
        }
        viewModel?.createOrderResult?.observe(
            this
        ) { response: CreateOrderResponse? ->
            val message = UnifyPayRequest()
            message.payChannel = "04"
            message.payData = Gson().toJson(response)
            UnifyPayPlugin.getInstance(this@DynamicImgPreviewActivity).sendPayRequest(message)
        }
        viewModel?.orderErrorMessage?.observe(
            this
        ) { msg: String ->
            ToastUtils.showToast(applicationContext, msg)
        }
    }

    private fun onItemClickListener(position: Int) {
        // Tapping a page's comment-detail area closes the preview.
        this@DynamicImgPreviewActivity.finish()
    }

    private fun onItemLongClickListener(pos: Int) {
        // pos indexes imgDataList directly, so it must be a position of the pager's current data.
        val imgUrl = imgDataList[pos]
        showDownloadDialog(imgUrl)
    }

    private fun onBtnSubscribeClickListener(position: Int) {
        //点击订阅
        val response = viewModel?.subscribeInfo?.value
        response?.let { response ->
            openSubscribeDialog(response)
        }
    }

    private fun subscribeCreator(totalAmount: String, orderSn: String) {
        // Without a logged-in user no order is created; the loading view was already dismissed by
        // the paymentResult observer.
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.createSubscribeOrder(user.id, totalAmount, orderSn)
    }

    private fun openSubscribeDialog(response: CreatorSubscribeEntity) {
        val dialog = SubscribeCreatorDialog(this)
        dialog.setOnConfirmListener { period: Int, status: Boolean ->
            var periodType: String = ""
            when (period) {
                0 ->
                    periodType = "month"

                1 ->
                    periodType = "quarter"

                2 ->
                    periodType = "year"
            }
            // The loading view stays until paymentResult or paymentFailed dismisses it.
            showLoadingView()
            viewModel?.submitSubscribe(
                UserUtils.getLoginInfo()?.id ?: "", ownerUserID, periodType, status
            )
        }
        // The dialog is destroyed on dismiss, so each tap builds a new one.
        Popups.Builder(this)
            .navigationBarColor(Color.WHITE)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(dialog).show()
        // Collects the indices of the offered periods in month, quarter, year order, using the
        // same 0/1/2 codes as the confirm listener.
        val list = ArrayList<Int>()
        // A period is offered only if its info and price are present and open_status is "1"; a
        // missing avg_price becomes an empty string. Example: month and quarter open, year closed
        // gives list [0, 1] with yearPair null.
        val monthPair = if (response.monthInfo != null && response.monthInfo?.price != null && "1" == response.monthInfo?.open_status) {
            val price = response.monthInfo?.price ?: ""
            val avgPrice = response.monthInfo?.avg_price ?: ""
            list.add(0)
            Pair(price, avgPrice)
        } else {
            null
        }
        val quarterPair = if (response.quarterInfo != null && response.quarterInfo?.price != null && "1" == response.quarterInfo?.open_status) {
            val price = response.quarterInfo?.price ?: ""
            val avgPrice = response.quarterInfo?.avg_price ?: ""
            list.add(1)
            Pair(price, avgPrice)
        } else {
            null
        }
        val yearPair = if (response.yearInfo != null && response.yearInfo?.price != null && "1" == response.yearInfo?.open_status) {
            val price = response.yearInfo?.price ?: ""
            val avgPrice = response.yearInfo?.avg_price ?: ""
            list.add(2)
            Pair(price, avgPrice)
        } else {
            null
        }
        dialog.setPriceInfo(list, monthPair, quarterPair, yearPair)
    }

    //微信支付
    private fun payWithWechat(totalAmount: String, orderSn: String) {
        // Opens the mini-program payment page with the user id, amount and order number passed as
        // query parameters.
        MiniProgramLauncher.open(
            BaseApplication.holder.getInstance(),
            "page/appPay/appPay?from=APP&userUuid=" + UserUtils.getLoginInfo()?.id
                    + "&payOS=android&totalAmount=" + totalAmount
                    + "&buyOrder=" + orderSn
                    + "&mothod=subscription" + "&targetSys=" + "WXPay"
        )
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 1-based, e.g. selecting position 0 of four images shows 1/4.
            mBinding.tagView.text = "${position + 1}/${imgDataList.size}"
        }
    }

    override fun onResume() {
        super.onResume()
        // paymentResult still holds the last triple; its second value is the order number to
        // verify.
        val intent = viewModel?.paymentResult?.value
        val orderSn = intent?.second ?: ""
        // Checks only after a payment was started and when an order number exists; clearing the
        // flag stops later resumes from checking again.
        if (awaitingPayment && !TextUtils.isEmpty(orderSn)) {
            viewModel?.checkPaymentStatus(orderSn)
            awaitingPayment = false
        }
    }

    override fun onDestroy() {
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    /**
     * 修改ViewPager的灵敏度
     *
     * @param slop 默认是touchSlop的倍数
     */
    private fun setPagerTouchSlop(slop: Int) {
        // Reads ViewPager2's inner RecyclerView by reflection and multiplies its private
        // mTouchSlop by slop, so a base of 10 becomes 30 with slop 3. If a field name is not found
        // or access is denied, the error is printed and the pager keeps its default sensitivity.
        try {
            val recyclerViewField: Field =
                ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val mRecyclerView =
                recyclerViewField.get(mBinding.viewPager) as RecyclerView
            val touchSlopField: Field =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val mTouchSlop = touchSlopField[mRecyclerView] as Int
            touchSlopField[mRecyclerView] = mTouchSlop * slop
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    private fun showDownloadDialog(url: String) {
        // A single-entry bottom sheet: the first listener downloads url, the second does nothing.
        val bottomListPopupView = CommonBtmListDialog(
            this@DynamicImgPreviewActivity,
            "图片下载",
            listOf("下载")
        )
        bottomListPopupView.setListeners({
            downloadImage(url)
        }, {})
        Popups.Builder(this@DynamicImgPreviewActivity)
            .enableDrag(false)
            .asCustom(bottomListPopupView)
            .show()
        // Hides the cancel entry, leaving only the download option.
        bottomListPopupView.setCancelVisible(false)
    }

    private fun downloadImage(url: String) {
        // Glide is given the application context, so the request is not tied to this activity's
        // lifecycle and can finish after the activity closes.
        Glide.with(BaseApplication.holder.getInstance())
            .asBitmap().load(url).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    saveBitmapAsync(resource)
                }

                // Nothing to release, because the bitmap goes straight to saveBitmapAsync.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun saveBitmapAsync(bitmap: Bitmap) {
        // Compression and file writing run on a new thread to keep them off the main thread; the
        // toast is posted back to the main looper.
        Thread(Runnable {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the encoder ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // The name includes the current time in milliseconds, so saves made in different
            // milliseconds get distinct files.
            val charSequenceName =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
            val pathN = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            // Creates the album folder on first save; if it cannot be created, opening the file
            // below fails with an IOException.
            if (!File(pathN).exists()) {
                File(pathN).mkdirs()
            }
            try {
                FileOutputStream(charSequenceName).use { fos ->
                    fos.write(baos.toByteArray())
                    fos.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // On a write error the thread ends without scanning the file or showing the
                // success toast.
                return@Runnable
            }
            baos.close()
            // 最后通知图库更新
            scanMediaFile(File(charSequenceName))
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(
                    applicationContext,
                    "已保存到相册！"
                )
            }
        }).start()
    }

    private fun scanMediaFile(photo: File) {
        try {
            // Broadcasts the file's Uri so the media scanner indexes it and it appears in the
            // gallery; any failure is only printed.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(photo)
            intent.setData(contentUri)
            this@DynamicImgPreviewActivity.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
