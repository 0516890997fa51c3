package com.elrevex.oldprojectmodule.view.dynamic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.Toaster
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class DynamicDetailActivity() : BaseActivity<ArtistActivityDynamicDetailBinding>(),OnRefreshListener,OnLoadMoreListener, PlatformActionListener {
    private var headView: ArtistHeadViewDynamicDetailBinding? = null
    private var viewModel: DynamicDetailViewModel? = null
    private var commentAdapter: DynamicCommentAdapter? = null
    private var picList = arrayListOf<String>()
    private var commentList = arrayListOf<ItemDynamicCommentInfo>()
    private var totalCommentCount:String?=null

    fun onBtnLoveClickListener( isLove:Boolean,rootNode: Boolean,pos: Int,childPos: Int) {
        // Adapter positions count the header views, while commentList holds only comments, so the
        // header count is subtracted before indexing. With one header, adapter position 3 is
        // commentList[2].
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        if (rootNode){
            // For a top-level comment the adapter position is passed both as the item position and
            // as the parent position.
            viewModel?.likeOrUnLikeForComment(commentList[realPos]._id?:"",isLove,pos,true,pos)
        }else{
            // For a reply, childPos indexes into the parent's replys list and pos still identifies
            // the parent row. A reply id that is missing is sent as an empty string.
            viewModel?.likeOrUnLikeForComment(commentList[realPos].replys?.get(childPos)?._id?:"",isLove,childPos,false,pos)
        }
    }


    /**
     * Writes reply and like state back into the parent comment row. When count is null, the total
     * comment count and the header title are left as they are.
     */
    fun syncDateToOut(pos:Int,comments: ArrayList<ItemDynamicCommentInfo>, rootNodeIsLove:Boolean, rootNodeLoveCount:String, replyCount:Int, count:String? = null) {
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        commentList[realPos].like = rootNodeIsLove.toString()
        commentList[realPos].zan_count = rootNodeLoveCount
        commentList[realPos].replys = comments
        commentList[realPos].reply_count = replyCount.toString()
        count?.let {
            totalCommentCount = it
            headView?.tvCommentCount?.text = getCommonTitleStr(it)
        }
        // notifyItemChanged takes the adapter position, header included, not realPos.
        commentAdapter?.notifyItemChanged(pos)
    }

    fun topCommentOperate(isTop: Boolean, pos: Int) {
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        showLoadingView()
        viewModel?.topComment(commentList[realPos]._id?:"",isTop,pos)
    }

    fun delCommentOperate(pos: Int) {
        showLoadingView()
        val realPos = pos-(commentAdapter?.headerLayoutCount?:0)
        viewModel?.deleteComment(commentList[realPos]._id?:"",pos,true,pos)
    }

    //图片下载弹窗
    private fun showDownloadDialog(imgUrl: String) {
        val commonBtmListDialog = CommonBtmListDialog(
            this, "图片下载", arrayListOf("下载")
        )
        commonBtmListDialog.registerListener({
                                                 downloadImg(imgUrl)
                                             }, { })
        XPopup.Builder(this).hasNavigationBar(false).asCustom(commonBtmListDialog)
            .show()
        commonBtmListDialog.visibleTitle(false)
    }

    private fun downloadImg(imgUrl: String) {
        // With the application context, Glide does not clear this request when the activity is
        // destroyed.
        Glide.with(BaseApplication.getInstance()).asBitmap().load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    saveToLocalAlbum(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun saveToLocalAlbum(bitmap: Bitmap) {
        Thread {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            // The millisecond timestamp keeps each saved file name distinct.
            val abPath =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber" + "/amber_" + Date().time + ".png"

            val path = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber"
            val dir = File(path)

            // The folder is created first because FileOutputStream cannot create missing parent
            // directories.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val fos = FileOutputStream(abPath)
            fos.write(outputStream.toByteArray())
            fos.flush()
            fos.close()
            outputStream.close()

            // Asks the media scanner to index the new file so it appears in the gallery.
            notifyPhotoAlbum(File(abPath))
            // This block runs on a worker thread, so the toast is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                Toaster.show(applicationContext.getResourceString(com.valmelio.resourcelib.R.string.dynamic_image_saved_to_album))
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

    private fun setRelayCardInfo(dynamicInfo: ItemCreatorAction) {
        // toString() lets sourceType match whether it holds a number or a string. Values other
        // than "0", "4" and "5" leave the card unchanged.
        when(dynamicInfo.sourceType.toString()){
            "0"->{
                if (dynamicInfo.specialInfo != null){
                    headView?.fromPassLayout?.visibility = View.VISIBLE
                    headView?.let {
                        it.itemFromPassImg?.let {
                            Glide.with(this).load(dynamicInfo.specialInfo?.profileImg)
                                .into(it)
                        }
                    }
                    headView?.itemTvFrom?.let {
                        val passDeletedName = dynamicInfo.specialInfo?.specialName ?:""
                        it.text = "来自 $passDeletedName"
                    }

                }
            }
            "5"->{
                // When the reposted activity is gone, layout 5 is shown with the author's nickname
                // and a deleted notice.
                if (dynamicInfo.retweetUaActivity == null){
                    headView?.let { setDisplayLayout(it,5) }
                    headView?.let {
                        setRelayContentTitle(it,dynamicInfo.retweetUaUserInfo?.nickname,null,"该动态已被删除!")
                    }
                }else{
                    headView?.let { setRelayPersonalLayout(it,dynamicInfo) }
                }

            }
            "4"->{
                if (dynamicInfo.retweetInfo?.activityInfo == null){
                    headView?.let { setDisplayLayout(it,5) }
                    headView?.let {
                        setRelayContentTitle(it,dynamicInfo.retweetInfo?.userInfo?.nickname,
                            null,"该动态已被删除!"
                        )
                    }
                }else{
                    headView?.let { setRelayPassDynamicLayout(it,dynamicInfo) }
                }

            }
        }
    }


    /*
   *转发 来源 工坊的关联card
   */
    private fun setRelayPassDynamicLayout(
         headView: ArtistHeadViewDynamicDetailBinding,
        item: ItemCreatorAction) {
        // Music posts (mediaType "2") use the album name as the subtitle. Every other type uses
        // the special name.
        setRelayContentTitle(headView,item.retweetInfo?.userInfo?.nickname,
            if("2" == item.retweetInfo?.activityInfo?.mediaType){
                item.retweetInfo?.activityInfo?.albumCompName
            }else{
                item.retweetInfo?.specialInfo?.specialName
            } ,
            item.retweetInfo?.activityInfo?.title ?:"")
        when (item.retweetInfo?.activityInfo?.mediaType) {
            "0" -> {                        //视频
                setDisplayLayout(headView,3)
                Glide.with(applicationContext)
                    .load(item.retweetInfo?.activityInfo?.cover)
                    .into(headView.imgVideoCover)
            }
            "1" -> {
                // The elvis binds tighter than >=, so a null picList counts as 0 and falls through
                // to layout 0.
                if (item.retweetInfo?.activityInfo?.picList?.size ?: 0 >= 1) {
                    if (item.retweetInfo?.activityInfo?.picList?.size ?: 0 == 1) {        //单张
                        setDisplayLayout(headView,1)
                        Glide.with(applicationContext)
                            .load(item.retweetInfo?.activityInfo?.picList?.get(0))
                            .into(headView.imgSingle)
                    } else if (item.retweetInfo?.activityInfo?.picList?.size ?: 0 > 1) {  //多张
                        setDisplayLayout(headView,2)
                        val itemMoreImgAdapter = ItemMoreImgAdapter(
                            R.layout.artist_item_view_mult_img,
                            item.retweetInfo?.activityInfo?.picList)
                        headView.multImgRecyclerView.apply {
                            // More than one picture is shown in a grid with three columns.
                            layoutManager = GridLayoutManager(context, 3)
                            adapter = itemMoreImgAdapter
                            // A tap on the image grid is forwarded to the card's click. Returning
                            // false leaves the RecyclerView its own touch handling.
                            setOnTouchListener { _, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    headView.itemRelayCard.performClick()
                                }
                                false
                            }
                        }
                    }
                } else {                //说明转发来源库被删除
                    setDisplayLayout(headView,0)
                }


            }
            "2" -> {                   //音乐
                setDisplayLayout(headView,6)
                Glide.with(applicationContext)
                    .load(item.retweetInfo?.activityInfo?.albumCover)
                    .into(headView.musicImg)        //专辑封面

                headView.tvMusicName.text = item.retweetInfo?.activityInfo?.albumCompName     //歌曲名
                headView.tvMusicAuthor.text = item.retweetInfo?.activityInfo?.albumCompUserName            //歌手名
            }
            else -> {         //说明转发来源库被删除
                setDisplayLayout(headView,0)
            }
        }
    }

}
