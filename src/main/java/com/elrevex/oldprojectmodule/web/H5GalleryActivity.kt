/*
 * Shows a full-screen, swipeable gallery of images passed in through the launching Intent, with a
 * position counter and a long-press option to save an image to external storage. initView reads
 * the extras and wires up the ViewPager2 adapter, the page counter and the click handlers.
 * initData then hands the URL lists to H5GalleryViewModel, and its LiveData fills dataList, which
 * the adapter renders. A tap on any page finishes the activity. A long press opens a bottom dialog
 * whose action downloads the original URL with Glide, writes it as a PNG on a background thread,
 * asks the media scanner to index it and posts a toast on the main thread.
 */
package com.elrevex.oldprojectmodule.web

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.AppActivityGalleryBinding
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class H5GalleryActivity : BaseActivity<AppActivityGalleryBinding>() {

    /**
     * Original image URLs from the extras; downloads look up this list by page position, while the
     * pager shows dataList.
     */
    private var imgList = arrayListOf<String>()
    private var thumbnailImgList = arrayListOf<String>()
    private var defaultIndex = 0
    private var viewModel: H5GalleryViewModel? = null
    private var adapter: H5GalleryAdapter? = null
    /**
     * Pairs produced by the view model; the adapter reads each pair's first value as the image
     * URL.
     */
    private var dataList = arrayListOf<Pair<String, String>>()
    private var canDownload = false
    /**
     * When true every page is shown sharp; when false only pages before encryptIndex are sharp,
     * and later pages are blurred by the adapter.
     */
    private var seeAll = true
    private var encryptIndex = 0

    override fun viewBinding(): AppActivityGalleryBinding {
        return AppActivityGalleryBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Placeholder until a page is selected or the view model delivers data.
        mBinding.tagView.text = "0/0"
        imgList = intent?.extras?.getStringArrayList("imgList") ?: arrayListOf()
        thumbnailImgList = intent?.extras?.getStringArrayList("thumbnailImgList") ?: arrayListOf()
        canDownload = intent?.extras?.getBoolean("canDownload", false) ?: false
        defaultIndex = intent?.extras?.getInt("imgIndex", 0) ?: 0
        seeAll = intent?.extras?.getBoolean("seeAll", true)?:true
        encryptIndex = intent?.extras?.getInt("encryptIndex", 0)?:0
        // dataList is still empty here and is filled later by the observer in initData.
        adapter = H5GalleryAdapter(R.layout.app_item_view_gallery, dataList,seeAll,encryptIndex)
        mBinding.recyclerGallery.adapter = adapter
        mBinding.recyclerGallery.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counter is 1-based: with 5 images, selecting position 2 shows 3/5.
                mBinding.tagView.text = "${position + 1}/${dataList.size}"
            }
        })
        try {
            // jump to the initially selected image once the pager is laid out
            mBinding.recyclerGallery.post {
                // Passing false jumps straight to the page without a scroll animation.
                mBinding.recyclerGallery.setCurrentItem(defaultIndex,false)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        adapter?.setOnItemClickListener {
            finish()
        }
        adapter?.setOnItemLongClickListener {
            showDownloadDialog(it)
        }
        // Posted so that the layout params exist; the navigation bar height is added to the bottom
        // margin to lift the counter above that bar.
        mBinding.tagView.post {
            var layoutParams = mBinding.tagView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin + DisplayUtils.getNavigationHeight(applicationContext)
            )
            mBinding.tagView.layoutParams = layoutParams
        }
        // A single image needs no counter; the observer in initData checks this again against the
        // processed list.
        mBinding.tagView.visibility = if (imgList.size>1){
            View.VISIBLE
        }else{
            View.GONE
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[H5GalleryViewModel::class.java]
        viewModel?.processImgList(imgList, thumbnailImgList)
        viewModel?.imgListObs()?.observe(this) {
            // dataList is filled in place rather than reassigned, because the adapter was built
            // with this same list instance.
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
            // Resets the counter to the first page whenever new data arrives.
            mBinding.tagView.text = "1/${dataList.size}"
            mBinding.tagView.visibility = if (dataList.size>1){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    private fun showDownloadDialog(pos: Int) {
        val downloadDialog =
            CommonBtmListDialog(this, "图片下载", arrayListOf("下载"))
        // The first callback runs when the single download entry is chosen; the second callback
        // does nothing.
        downloadDialog.registerListener({
            // pos is the pager position reported by the adapter, used here as an index into the
            // original URL list.
            downloadImg(imgList[pos])
        }, {

        })
        val builder = XPopup.Builder(this).hasNavigationBar(false).asCustom(downloadDialog)
        builder.show()
        downloadDialog.visibleTitle(false)
    }

    private fun downloadImg(url: String) {
        // Loading through the application context ties the request to the app's lifecycle, so
        // finishing this activity does not cancel the download.
        Glide.with(BaseApplication.instance)
            .asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveToLocalAlbum(resource)
                }

                // Nothing to release, because the bitmap is passed to saveToLocalAlbum and not
                // kept here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun saveToLocalAlbum(bitmap: Bitmap) {
        // Compression and file writing run off the main thread.
        Thread {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

            val path =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_${Date().time}.png"
            val dir =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            if (!File(dir).exists()) {
                File(dir).mkdirs()
            }
            try {
                FileOutputStream(path).use { fileOutputStream ->
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the write fails, the thread ends without a media scan or a toast.
                return@Thread
            }
            byteArrayOutputStream.close()
            notifyPhotoAlbum(File(path))
            // Toasts must be shown from the main thread, hence the post to the main looper.
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(applicationContext, "已保存到相册！")
            }
        }.start()
    }

    private fun notifyPhotoAlbum(file: File) {
        try {
            // The scan request broadcast lets gallery apps index the new file.
            val localIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            localIntent.data = Uri.fromFile(file)
            sendBroadcast(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
