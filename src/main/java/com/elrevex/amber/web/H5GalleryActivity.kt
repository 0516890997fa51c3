/*
 * Shows a full-screen image gallery from intent extras that carry image URLs, thumbnail URLs, a
 * start index and flags. initView reads those extras, connects a ViewPager2 to a
 * GalleryImageAdapter backed by imgItems, and sets up the position label. initData asks
 * GalleryViewModel to build items from the two URL lists and refills imgItems whenever they
 * arrive. Tapping an item closes the screen. The adapter's download callback opens a bottom dialog
 * whose action loads the full image through Glide and writes it as a PNG under DCIM/amber on a
 * worker thread. It then triggers a media scan and shows a toast on the main thread.
 */
package com.elrevex.amber.web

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
import com.syrovio.amber.art_amber_app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.commonlibrary.base.BaseApplication
import dd.GalleryImageAdapter
import ed.GalleryBinding
import jd.GalleryViewModel
import am.a_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class H5GalleryActivity:BaseActivity<GalleryBinding>() {
    private var imageAdapter: GalleryImageAdapter? = null
    private var imgIndex = 0
    private var encryptIndex = 0
    private var galleryViewModel:GalleryViewModel? = null
    private var canDownload = false
    private var imgList = arrayListOf<String>()
    private var thumbnailImgList = arrayListOf<String>()
    /**
     * The same list instance is handed to the adapter, so initData refills it in place rather than
     * replacing it.
     */
    private var imgItems = arrayListOf<Pair<String,String>>()
    private var seeAll = true;

    override fun createBinding(): GalleryBinding {
        return GalleryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(): Boolean {
        // Placeholder label shown until items arrive.
        mBinding.tagView.text = "0/0"
        imgList = intent?.extras?.getStringArrayList("imgList")?:arrayListOf()
        thumbnailImgList = intent?.extras?.getStringArrayList("thumbnailImgList")?:arrayListOf()
        canDownload = intent?.extras?.getBoolean("canDownload",false)?:false
        imgIndex = intent?.extras?.getInt("imgIndex",0)?:0
        seeAll = intent?.extras?.getBoolean("seeAll",true)?:true
        encryptIndex = intent?.extras?.getInt("encryptIndex",0)?:0

        // The adapter keeps a reference to imgItems, which initData later clears and refills.
        imageAdapter = GalleryImageAdapter(
            R.layout.app_item_view_gallery, imgItems, seeAll,encryptIndex
        )
        mBinding.viewPager.adapter = imageAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The label is 1-based: position 2 of 5 items shows "3/5".
                mBinding.tagView.text = "${position + 1}/${imgItems.size}"
            }
        })
        try {
            // Posting defers the jump until the pager has been laid out. The try covers only the
            // scheduling, not scrollToIndex itself.
            mBinding.viewPager.post {
                scrollToIndex()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        imageAdapter?.setOnItemClickListener{
            finish()
        }
        imageAdapter?.setOnDownloadListener {
            showDownloadDialog(it)
        }
        // Runs after layout and lifts the label above the navigation bar by adding that bar's
        // height to the bottom margin.
        mBinding.tagView.post {
            adjustTagViewMargin()
        }
        // Based on imgList here; initData recomputes it from imgItems once items arrive.
        mBinding.tagView.visibility = if(imgList.size > 1) View.VISIBLE else View.GONE
        return false
    }

    private fun adjustTagViewMargin(){
        val layoutParams = mBinding.tagView.layoutParams  as ConstraintLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,layoutParams.rightMargin,layoutParams.bottomMargin+DisplayUtils.getNavigationHeight(applicationContext))
        mBinding.tagView.layoutParams = layoutParams
    }

    override fun initData() {
        galleryViewModel = ViewModelProvider(this)[GalleryViewModel::class.java]
        galleryViewModel?.loadImages(imgList, thumbnailImgList)
        // Each emission replaces the whole list and resets the label to "1/n", even if the pager
        // shows another page.
        galleryViewModel?.getImageItems()?.observe(this){
            imgItems.clear()
            imgItems.addAll(it)
            imageAdapter?.notifyDataSetChanged()
            mBinding.tagView.text = "1/${imgItems.size}"
            mBinding.tagView.visibility = if(imgItems.size > 1) View.VISIBLE else View.GONE
        }
    }

    private fun showDownloadDialog(position: Int){
        val dialog = CommonBtmListDialog(this,
            "图片下载", arrayListOf("下载")
        )
        // The confirm action indexes imgList, not imgItems, so both lists must share positions.
        // The cancel action does nothing.
        dialog.setCallbacks({
            loadImageBitmap(imgList[position])
        }) {

        }
        a_2.a_3(this)
            .j(false)
            .a(dialog)
            .show()
        dialog.setCancelable(false)
    }

    private fun loadImageBitmap(url:String){
        // Loads through the application context, and Glide delivers onResourceReady on the main
        // thread, so saveBitmap moves the disk work to a new thread.
        Glide.with(BaseApplication.getInstance()).asBitmap().load(url).into(object:CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                saveBitmap(resource)
            }
            // No bitmap is kept, so nothing needs releasing here.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun saveBitmap(bitmap: Bitmap){
        // Any exception is printed and dropped, and the toast that follows a successful save is
        // then never shown.
        Thread{
            try {
                saveBitmapToGallery(bitmap)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }.start()
    }

    private fun saveBitmapToGallery(bitmap: Bitmap){
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        //保存的路径
        val localFilePath = "${Environment.getExternalStorageDirectory().absolutePath}/DCIM/amber/amber_${Date().time}.png"
        val localDirPath = "${Environment.getExternalStorageDirectory().absolutePath}/DCIM/amber/"
        //保存图片后发送广播通知更新数据库
        if(!File(localDirPath).exists()){
            // mkdirs also creates any missing parent folders.
            File(localDirPath).mkdirs()
        }

        // 文件保存
        FileOutputStream(localFilePath).use { fos ->
            fos.write(byteArrayOutputStream.toByteArray())
            fos.flush()
        }
        byteArrayOutputStream.close()

        // Broadcasts a media scan so the gallery indexes the new file.
        scanFile(File(localFilePath))

        // The toast is posted to the main thread because this code runs on the worker thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post{
            showSavedToast()
        }
    }

    private fun showSavedToast(){
        ToastUtils.showToast(applicationContext,"已保存到相册！")
    }

    private fun scanFile(file: File){
        try {
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(file)
            // A failed broadcast is only printed; the saved file stays in place.
            sendBroadcast(scanIntent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun scrollToIndex(){
        // Passing false jumps without animation. imgIndex comes from the intent and defaults to 0.
        mBinding.viewPager.setCurrentItem(imgIndex,false)
    }
}
