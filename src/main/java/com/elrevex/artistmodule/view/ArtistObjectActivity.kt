package com.elrevex.artistmodule.view

import android.content.pm.ActivityInfo
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.elrevex.artistmodule.dialog.detail.ConfirmDialog
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.entity.CertificateList
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonCenterDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.elrevex.resourcelib.utils.openAppSettings
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.adapter.ArtistDetailAdapter
import com.elrevex.artistmodule.databinding.ActivityArtistObjectBinding
import com.elrevex.artistmodule.databinding.ArtistHeaderBinding
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.utils.DisplayUtils

class ArtistObjectActivity : BaseActivity<ActivityArtistObjectBinding>(), PlatformActionListener {
    /**
     * Latest detail from the view model; it stays null until the first emission, so the share and
     * revision handlers use safe calls and pass nulls before then.
     */
    var artistDetail: ArtistDetailEntity? = null
    private val viewModel by lazy { ViewModelProvider(this)[ArtistDetailViewModel::class.java] }
    /**
     * Owned by the activity and given to the adapter by reference; it is only cleared and
     * refilled, never replaced, so the adapter always reads the current entries.
     */
    var certificateList: MutableList<CertificateList> = mutableListOf()
    /**
     * Built on the first share and reused for later shares.
     */
    var platform: IPlatform?=null
    /**
     * Lazy, so it is built after certificateList exists; the first access in initData attaches it
     * to the RecyclerView.
     */
    private val detailAdapter by lazy {
        ArtistDetailAdapter(certificateList, this)
    }

    /**
     * Inflated once; every detail emission writes into this same view, which is also the adapter
     * header.
     */
    private val headerBinding by lazy {
        ArtistHeaderBinding.inflate(layoutInflater)
    }
    override fun isImmersive(): Boolean {
        return true
    }

    //跳转到修订驿站
    fun openRevisionPage(view: View) {
        val bundle = Bundle()
        val copyrightId = artistDetail?.amber?.copyrightId
        bundle.putString("id", copyrightId)
        openNewActivity("/ArtistModule/ArtistDetailRevisionActivity", bundle)

    }

    //拨打电话
    fun showCallDialog(view: View) {
        val dialog = ConfirmDialog.newInstance()
        dialog.setCallback(object : ConfirmDialog.Callback{
            override fun onConfirm() {
                // requestPermissions comes from BaseActivity; result 0 starts the call at once,
                // while results 1 and 2 both lead to the settings prompt.
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE)) { which ->
                    when(which){
                        0-> {
                            //立即拨打
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"))
                            startActivity(intent)
                        }
                        1-> {
                            showCallPermissionDialog()
                        }
                        2-> {
                            showCallPermissionDialog()
                        }

                    }
                }
                // The dialog closes right after the request is issued and does not wait for the
                // permission result.
                dialog.dismiss()
            }

            override fun cancel() {
                // The contact-info result arrives through the getContactInfo observer in initData,
                // which launches the mini program.
                viewModel.fetchServiceAddress()
                dialog.dismiss()
            }

        })
        try {
            // The tag is the class simple name, which the contact-info observer uses to find this
            // dialog. A failing show is only logged, so the screen stays as it is.
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        }catch (e: Exception){
            Log.e("",e.toString())
        }

    }

    //分享
    fun shareArtist(view: View) {
        // Uses the application context, so the load is not tied to this activity, and requests a
        // 192 by 192 pixel bitmap. If share is null, neither callback shares anything, since both
        // check artistDetail?.share.
        Glide.with(this@ArtistObjectActivity.application).asBitmap().load(artistDetail?.share?.img).into(object : CustomTarget<Bitmap>(192,192) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    artistDetail?.share?.let { shareToWeChat(it,resource) }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // When the image cannot be loaded, the share still goes out, without a
                    // thumbnail.
                    artistDetail?.share?.let { shareToWeChat(it,null) }
                }
            })
    }

    fun shareToWeChat(share: Share, bitmap: Bitmap?){
        // Missing extras become empty strings, so the URL still ends with "&active_id=&cardId=".
        val activeId = intent.getStringExtra("activeId") ?: ""
        val cardId = intent.getStringExtra("cardId") ?: ""
        // The platform is set up once, with this activity as its lifecycle owner and action
        // listener.
        if (platform == null) {
            platform = WeChat()
                .initData(this@ArtistObjectActivity.application)
                .observe(this@ArtistObjectActivity)
                .setPlatFormActionListener(this)
        }
        platform?.run {
            val title = share.title
            val text = share.desc
            // The parameters are joined with "&", so they follow any query share.link already has.
            // For example, link "p?x=1", activeId "7" and no cardId give base +
            // "p?x=1&active_id=7&cardId=".
            val url = Constants.getShareBaseUrl()+share.link+"&active_id="+activeId+"&cardId="+cardId
            val shareParams = ShareParams(title,url, text, bitmap = bitmap)
            share(shareParams)

        }
    }

    fun showCallPermissionDialog(){
        // The first listener is empty; the second opens this app's settings page so the permission
        // can be granted there.
        val dialog = CommonCenterDialog(this)
        //向外面暴露2个按钮的监听点击事件
        dialog.setClickListeners(
            {
            }, {
                openAppSettings(this)
            })

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        // The title and button texts are set on the dialog after show has been called.
        dialog.setTitle("尚未开启打电话权限，请前往设置里点击「应用权限」开启权限吧~") //标题
            .setCancelText("取消")
            .setSureText("同意")
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        // Content draws under the system bars with the navigation bar hidden, so the title bar is
        // padded by the status bar height below.
        ImmersionBar.with(this).fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        // These Jzvd settings are static and apply to every player in the process, not only this
        // screen's.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.SAVE_PROGRESS = false

        mBinding.titleBar.setPadding(0, DisplayUtils.getStatusHeight(this), 0, 0)
        headerBinding.introView.visibility = View.GONE

        val id = intent.getStringExtra("id") ?: ""
        // Without login info the method returns here: there is no fetch, no observers, no button
        // listeners, and no adapter or header attached.
        val loginInfo = UserUtils.getLoginInfo() ?: return

        // Starts the load; results come back through the LiveData observers below.
        viewModel.fetchAmberDetail(id, loginInfo.id, loginInfo.tokens.access_token)

        // Runs on each emission and rewrites every header field and listener, so a repeated
        // emission just redraws the same state.
        viewModel.getArtistDetail().observe(this) { entity ->
            artistDetail = entity
            headerBinding.tvName.text = entity.amber.name
            // Type "video" starts the player at once and uses the cover as its poster; any other
            // type shows the cover image, and tapping it opens a full-screen viewer.
            if (entity.amber.type == "video") {
                headerBinding.videoPlayer.visibility = View.VISIBLE
                headerBinding.iv.visibility = View.GONE
                headerBinding.videoPlayer.setUp(entity.amber.videoUrl, "")
                headerBinding.videoPlayer.startVideo()
                Glide.with(this).load(entity.amber.coverUrl).into(headerBinding.videoPlayer.posterImageView)
            } else {
                headerBinding.videoPlayer.visibility = View.GONE
                headerBinding.iv.loadImage(entity.amber.coverUrl)
                headerBinding.iv.setOnClickListener {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(false)
                        .asImageViewer(
                            headerBinding.iv,
                            entity.amber.coverUrl.addUrlZipParams(),
                            SmartGlideImageLoader()
                        )
                        .isShowSaveButton(false)
                        .show()
                        .dismissWith {
                            // The navigation bar is hidden again when the image viewer is
                            // dismissed.
                            ImmersionBar.with(this)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                        }
                }
            }
            // With material "Oil" and specification "40x50" the text is "Oil/40x50"; with only one
            // of them, that one alone; with neither, an empty string.
            if (entity.amber.material != null && entity.amber.specification != null) {
                headerBinding.tvMaterial.text =
                    entity.amber.material + "/" + entity.amber.specification
            } else if (entity.amber.material != null) {
                headerBinding.tvMaterial.text = entity.amber.material.toString()
            } else if (entity.amber.specification != null) {
                headerBinding.tvMaterial.text = entity.amber.specification.toString()
            } else {
                headerBinding.tvMaterial.text = ""
            }
            // INVISIBLE rather than GONE keeps the price's space in the layout; a directPrice of
            // 1200 shows as "￥1200".
            if (entity.amber.directPrice != null) {
                headerBinding.tvPrice.visibility = View.VISIBLE
                headerBinding.tvPriceLabel.visibility = View.VISIBLE
                headerBinding.tvPrice.text = "￥${entity.amber.directPrice}"
            } else {
                headerBinding.tvPrice.visibility = View.INVISIBLE
                headerBinding.tvPriceLabel.visibility = View.INVISIBLE
            }
            // Album names longer than 12 characters are cut to their first 12, with no ellipsis
            // added; a 15-character name shows only its first 12.
            headerBinding.tvAlbum.text =
                if (entity.special.name.length > 12) entity.special.name.substring(0, 12) else entity.special.name
            headerBinding.tvAlbum.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("albumId", entity.special.id) // 要传递的数据为字符串
                openNewActivity(
                    "/AlbumModule/AlbumInfoActivity",
                    bundle
                )
            }
            // Only saleStatus 3 shows the tag; every other value, null included, hides it but
            // keeps its space.
            headerBinding.ivSaleTag.visibility = when (entity.amber.saleStatus) {
                3 -> View.VISIBLE
                else -> View.INVISIBLE
            }
            // A null avatar is passed as an empty string; the corners are rounded with a 20dp
            // radius converted to pixels.
            headerBinding.ivAvatar.loadImage(
                entity.amber.copyrightAvatar ?: "",
                radius = DisplayUtils.convertDp2Pixel(20f, this).toInt()
            )
            headerBinding.tvCopyrightName.text = entity.amber.copyrightName
            headerBinding.tvCopyrightDesc.text = entity.amber.copyrightDesc
            // The old entries are cleared before adding, so a repeated emission does not duplicate
            // rows; a null detailList leaves the list empty.
            if (certificateList.size > 0) {
                certificateList.clear()
            }
            certificateList.addAll(entity.amber.detailList ?: mutableListOf())
            //通知列表数据刷新
            detailAdapter.notifyDataSetChanged()

            // Opens the related item's detail, passing relationAmberId and the album id.
            mBinding.relationButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", entity.amber?.relationAmberId) // 要传递的数据为字符串
                bundle.putString("mId", entity.special?.id) // 要传递的数据为字符串
                openNewActivity(
                    "/ArtistModule/ArtistDetailActivity",
                    bundle
                )
            }

            // Four layouts. With a related id and a status other than 3, both buttons show and the
            // bottom button is 144 by 44dp, pinned to the end. With a related id and status 3,
            // only the relation button shows, at full width. With no related id and a status other
            // than 3, only the bottom button shows, at full width. Anything else, including a null
            // saleStatus, hides both.
            if (((entity.amber?.relationAmberId != null) && (entity.amber?.relationAmberId != "")) && (entity.amber?.saleStatus != null) && (entity.amber?.saleStatus != 3)) {
                mBinding.relationButton.visibility = View.VISIBLE
                mBinding.bottomButton.visibility = View.VISIBLE
                // The params are changed and then assigned back, which makes the view apply them;
                // endToEnd 0 is the parent id.
                var layoutParams: ConstraintLayout.LayoutParams= mBinding.bottomButton.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = DisplayUtils.convertDp2Pixel(144f,this).toInt()
                layoutParams.height = DisplayUtils.convertDp2Pixel(44f,this).toInt()
                layoutParams.endToEnd = 0
                layoutParams.setMarginEnd(DisplayUtils.convertDp2Pixel(16f,this).toInt())
                mBinding.bottomButton.layoutParams = layoutParams

            } else if (((entity.amber?.relationAmberId != null) && (entity.amber?.relationAmberId != "")) && (entity.amber?.saleStatus != null) && (entity.amber?.saleStatus == 3)) {
                mBinding.relationButton.visibility = View.VISIBLE
                mBinding.bottomButton.visibility = View.GONE
                // Gives the bottom bar 20dp of vertical padding while it holds only the relation
                // button.
                mBinding.bottomLayout.setPadding(0, DisplayUtils.convertDp2Pixel(20f,this).toInt(),0,DisplayUtils.convertDp2Pixel(20f,this).toInt())
                var layoutParams: ConstraintLayout.LayoutParams= mBinding.relationButton.layoutParams as ConstraintLayout.LayoutParams
                // A width of 0 with both start and end constrained to the parent stretches the
                // button between its 16dp margins.
                layoutParams.width = 0
                layoutParams.height = DisplayUtils.convertDp2Pixel(44f,this).toInt()
                layoutParams.endToEnd = 0
                layoutParams.startToStart = 0
                layoutParams.setMarginEnd(DisplayUtils.convertDp2Pixel(16f,this).toInt())
                layoutParams.setMarginStart(DisplayUtils.convertDp2Pixel(16f,this).toInt())
                mBinding.relationButton.layoutParams = layoutParams

            } else if (((entity.amber?.relationAmberId == null) || (entity.amber?.relationAmberId == "")) && (entity.amber?.saleStatus != null) && (entity.amber?.saleStatus != 3)) {
                mBinding.relationButton.visibility = View.GONE
                mBinding.bottomButton.visibility = View.VISIBLE
                var layoutParams: ConstraintLayout.LayoutParams= mBinding.bottomButton.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = 0
                layoutParams.height = DisplayUtils.convertDp2Pixel(44f,this).toInt()
                layoutParams.endToEnd = 0
                layoutParams.startToStart = 0
                layoutParams.setMarginEnd(DisplayUtils.convertDp2Pixel(16f,this).toInt())
                mBinding.bottomButton.layoutParams = layoutParams
            } else{
                mBinding.relationButton.visibility = View.GONE
                mBinding.bottomButton.visibility = View.GONE
            }

        }

        // Only the second component is used, with null passed as an empty string. Any
        // ConfirmDialog still found by its tag is then closed, and dismissAllowingStateLoss also
        // works after the state has been saved.
        viewModel.getContactInfo().observe(this@ArtistObjectActivity){(_, signature) ->
            MiniProgramLauncher.launch(this, signature?:"")
            val fragmentManager = supportFragmentManager
            if ((fragmentManager.findFragmentByTag(ConfirmDialog::class.java.simpleName) as? DialogFragment) != null) {
                (fragmentManager.findFragmentByTag(ConfirmDialog::class.java.simpleName) as? DialogFragment)
                    ?.dismissAllowingStateLoss()
            }
        }

        // Each error message from the view model is shown as a toast.
        viewModel.getErrorMessage().observe(this){ message ->
            ToastUtils.showToast(this@ArtistObjectActivity, message)
        }
        // Despite its name, this wires the revision and call buttons.
        backButton()

        mBinding.run {
            btnBack.setOnClickListener(this@ArtistObjectActivity::onBackClick)
            btnShare.setOnClickListener(this@ArtistObjectActivity::shareArtist)
            recyclerView.layoutManager = LinearLayoutManager(this@ArtistObjectActivity)
            recyclerView.adapter = detailAdapter
            // Attaches the header to the adapter once; later emissions update the views inside it.
            detailAdapter.setHeaderView(headerBinding.root)
        }

    }

    private fun backButton(){
        headerBinding.revisionButton.setOnClickListener(::openRevisionPage)
        mBinding.bottomButton.setOnClickListener(::showCallDialog)
    }

    override fun onBackPressed() {
        // When the player takes the back press, it returns true and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View){
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Playback is released on both pause and stop, so no video keeps playing once the screen
        // is left.
        Jzvd.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }
    override fun getStatusBarColor(): Int = Color.WHITE

    override fun createBinding(): ActivityArtistObjectBinding {
        return ActivityArtistObjectBinding.inflate(layoutInflater)
    }

    /**
     * A share's completion, cancellation or error leads to no further action on this screen.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }


}
