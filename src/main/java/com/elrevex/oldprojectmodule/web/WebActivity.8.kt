package com.elrevex.oldprojectmodule.web

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import com.elrevex.oldprojectmodule.databinding.DialogSharePosterForPassDetailBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.dialog.share.onEditPosterTextListener
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import org.json.JSONObject

class WebActivity : BaseActivity<AppActivityWebBinding>(),
    PlatformActionListener {

    private var addressDialog: ShippingAddressDialog? = null

    private var addressInfo: ItemAddressInfo? = null
    private var addAddressDialog: AddAddressDialog? = null

    /**
     * 个人主页海报
     */
    private fun sharePersonalHomePagePoster(
        wechatShareInfo: JSONObject,
        weiboShareInfo: JSONObject,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String?,
        sharePosterImage: Boolean,
        posterImage: JSONObject?,
    ) {
        // 分享个人页
        val shareDialog = CommonShareDialog(this, 4)
        // Clears the dialog's default items so only the ones added below appear, in the order
        // added.
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog).show()

        shareDialog.addShareItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addShareItem(R.mipmap.ico_wechat_friends to "朋友圈")
        shareDialog.addShareItem(R.mipmap.ico_share_to_weibo to "微博")
        shareDialog.addShareItem(R.mipmap.ic_share_savle to "保存本地")

        // editShareTitle defaults to false, which hides the edit button and drops the dashed text
        // background.
        val shouldEditShareTitle = wechatShareInfo.optBoolean("editShareTitle", false)
        val layoutBinding = ArtistShareOwnPageBinding.inflate(layoutInflater)
        if (!shouldEditShareTitle) {
            layoutBinding.btnEdit.visibility = View.GONE
            layoutBinding.tvProfile.background = null
        } else {
            layoutBinding.btnEdit.visibility = View.VISIBLE
            layoutBinding.tvProfile.background =
                ContextCompat.getDrawable(applicationContext, R.drawable.bg_text_dash)
        }
        layoutBinding.ivCover.loadImage(
            posterImage?.optString("cardBackground")?.addUrlZipParams(),
            round = DisplayUtils.convertDp2Pixel(10f, this).toInt()
        )

        layoutBinding.ivAvatar.loadImage(
            posterImage?.optString("avatar")?.addUrlZipParams(),
            round = DisplayUtils.convertDp2Pixel(36.5f, applicationContext).toInt()
        )


        // 乐谱人生
        var musicianDesc: String = posterImage?.optString("musicianDes", "-") ?: "-"
        // 昵称
        val userName: String = posterImage?.optString("nickname", "-") ?: "-"
        layoutBinding.tvName.text = userName
        layoutBinding.tvProfile.text = musicianDesc
        val qrCodeDes = posterImage?.optString("qrCodeDes", "") ?: ""
        layoutBinding.qrCodeDes.text = qrCodeDes


        // musicianDesc is a var, so a second edit starts from the text of the previous edit.
        layoutBinding.btnEdit.setOnClickListener {
            onEditPosterTextListener(this, musicianDesc, 90) { editText ->
                musicianDesc = editText
                layoutBinding.tvProfile.text = editText
            }
        }

        // The observer is bound to this activity's lifecycle. Each bitmap it emits replaces the QR
        // image on the poster.
        getViewModelForWebView().createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                layoutBinding.codeImg.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(layoutBinding.root)
        shareDialog.setTitle("分享个人主站")
        shareDialog.registerItemClickListener { shareItem ->
            when (shareItem.txId) {
                // 分享微信
                R.mipmap.wechat_login_ico -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        layoutBinding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT
                    )
                }
                // 分享微信朋友圈
                R.mipmap.ico_wechat_friends -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        layoutBinding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT_MOMENT
                    )
                }
                // 分享微博
                R.mipmap.ico_share_to_weibo -> {
                    // The Weibo share also reads wechatShareInfo, and its bitmap is taken with
                    // cropHeight.
                    Utils.shareWeiboForJson(
                        wechatShareInfo,
                        layoutBinding.root.viewToBitmap(cropHeight = true),
                        this
                    )
                }
                // 保存到本地
                R.mipmap.ic_share_savle -> {
                    // The file name is the current epoch time in milliseconds.
                    val file = layoutBinding.root.viewSaveToGallery(this, Date().time.toString())
                    if (!file.exists() || !file.isFile) {
                        ToastUtils.showToast(this, "图片保存失败")
                        // Leaves only this click callback, and skips the gallery notification.
                        return@registerItemClickListener
                    }
                    // 最后通知图库更新
                    notifyPhotoAlbum(file)
                    ToastUtils.showToast(this, "图片保存成功")
                }

                else -> {

                }
            }
        }
    }

    // 护照详情分享海报
    private fun sharePassDetailSharePoster(
        wechatShareInfo: JSONObject,
        weiboShareInfo: JSONObject,
        shareToDynamic: Boolean,
        shareToRecommend: Boolean,
        shareToWeibo: Boolean,
        retweetId: String? = null,
        sharePosterImage: Boolean,
        posterImage: JSONObject? = null,
    ) {
        val shareDialog = CommonShareDialog(this, 5)
        shareDialog.isAutoDismiss(true)
        shareDialog.shareList().clear()
        shareDialog.refreshList()
        // The poster layout is set later, after the dialog has been shown.
        shareDialog.setShareLayout(null)
        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .shadowBgColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.color_2B2B2B
                )
            )
            .dismissOnTouchOutside(true)
            .asCustom(shareDialog).show()
        if (shareToDynamic) {
            // This item and "我的推荐" both use id -1, so either one runs the -1 branch below.
            shareDialog.addShareItem(-1 to "我的主页")
        }
        shareDialog.addShareItem(R.mipmap.wechat_login_ico to "微信")
        shareDialog.addShareItem(R.mipmap.ico_wechat_friends to "朋友圈")
        if (shareToRecommend) {
            shareDialog.addShareItem(-1 to "我的推荐")
        }
        if (shareToWeibo) {
            shareDialog.addShareItem(R.mipmap.ico_share_to_weibo to "微博")
        }
        // Items are added after the popup is shown, so resetAdapter is needed for the list to show
        // them.
        shareDialog.addShareItem(R.mipmap.ic_share_download to "保存本地")
        shareDialog.resetAdapter()

        val binding = DialogSharePosterForPassDetailBinding.inflate(layoutInflater)
        // A null posterImage loads the literal "-" as the image source.
        binding.posterBgImg.loadImage(
            posterImage?.optString("cardBackground", "-")?.addUrlZipParams() ?: "-",
            radius = 30,
        )
        // Clamps the shadow alpha to [0, 1]: 1.4 becomes 1.0 and -0.2 becomes 0.0. A missing key
        // or a null posterImage gives 0.0, a fully transparent shadow.
        val alpha = posterImage?.run {
            val dAlpha = optDouble("cardBackgroundShadowAlpha", 0.0)
            var i = dAlpha
            if (i < 0) {
                i = 0.0
            }
            if (i > 1) {
                i = 1.0
            }
            i
        } ?: 0.0
        binding.posterBgShadow.alpha = alpha.toFloat()
        Glide.with(applicationContext)
            .load(posterImage?.optString("passCover", "-")?.addUrlZipParams() ?: "-")
            .into(binding.posterImgSubCard)
        binding.cardUserName.text = posterImage?.optString("passName", "-") ?: "-"
        binding.cardUserDes.text = posterImage?.optString("passMessage", "-") ?: "-"
        val qrCodeDes = posterImage?.optString("qrCodeDes", "") ?: ""
        binding.qrCodeDes.text = qrCodeDes
        getViewModelForWebView().createQrImgCodeObs()
            .observe(this) { qrBitmap ->
                binding.codeImg.setImageBitmap(qrBitmap)
            }
        shareDialog.setShareLayout(binding.root)
        shareDialog.registerItemClickListener { shareItem ->
            when (shareItem.txId) {
                R.mipmap.ico_wechat_friends -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        binding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT_MOMENT
                    )
                }
                // 我的主页
                -1 -> {
                    Utils.shareToPaPaForWebUrl(wechatShareInfo, this)
                }
                // 微信
                R.mipmap.wechat_login_ico -> {
                    Utils.shareWechatForJson(
                        wechatShareInfo,
                        binding.root.viewToBitmap(),
                        Platform.SHARE_WECHAT
                    )
                }
                // 微博
                R.mipmap.ico_share_to_weibo -> {
                    Utils.shareWeiboForJson(
                        wechatShareInfo,
                        binding.root.viewToBitmap(cropHeight = true),
                        this
                    )
                }
                // 保存本地
                R.mipmap.ic_share_download -> {
                    val file =
                        binding.root.viewSaveToGallery(this, Date().time.toString())
                    if (!file.exists() || !file.isFile) {
                        ToastUtils.showToast(this, "图片保存失败")
                        return@registerItemClickListener
                    }
                    // 最后通知图库更新
                    notifyPhotoAlbum(file)
                    ToastUtils.showToast(this, "图片保存成功")
                }

                else -> {

                }
            }
        }
    }

    // 商品物流信息添加
    private fun itemServiceClickListener() {
        // 获取收货地址列表
        getViewModelForWebView().getAddressList(
            getUserLoginInfo()?.id ?: "",
            getUserLoginInfo()?.tokens?.access_token ?: "",
        )
    }

    // 显示收货地址弹窗
    private fun showShippingAddressDialog(dataList: ArrayList<ItemAddressInfo>) {
        // The dialog is created once and reused, so its listeners are registered only on the first
        // show.
        if (addressDialog == null) {
            addressDialog = ShippingAddressDialog(this@WebActivity)
            addressDialog?.registerListener(
                { addAddressClickListener() },
                { pos -> itemAddressClickListener(pos) },
                { exchangeOperateListener() },
            )
        }
        XPopup.Builder(this@WebActivity)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .enableDrag(false)
            .asCustom(this.addressDialog).show()
        addressDialog?.sureBtnText("确认")
        // The list is replaced on every show, so the dialog always reflects the latest fetch.
        addressDialog?.setData(dataList)
    }

    // 新增收货地址点击事件
    private fun addAddressClickListener() {
        addressDialog?.dismiss()
        // 显示添加收货地址弹窗
        showAddAddressDialog()
    }

    // 收货地址item点击
    private fun itemAddressClickListener(pos: Int) {
        // pos indexes the list held as the first value of addressListObs. If that value is null,
        // addressInfo keeps its previous selection.
        getViewModelForWebView().addressListObs().value?.first?.let {
            addressInfo = it[pos]
        }
    }

    // 兑换商品信息获取
    private fun exchangeOperateListener() {
        addressDialog?.dismiss()
        exchangeGoodsOperate()
    }

    // 给H5传递选中的address
    private fun exchangeGoodsOperate() {
        // JSONObject.quote turns the Gson JSON into a quoted JS string literal, so receiveAddress
        // gets a string to parse, not an object. With no address chosen, Gson writes "null", and
        // that arrives as the string "null".
        val addressJson = JSONObject.quote(Gson().toJson(addressInfo))
        getMBinding().mWebView.evaluateJavascript("receiveAddress($addressJson)", null)
    }

    // 添加收货地址提交
    private fun exchangeClickListener() {
        // A null dialog counts as invalid input, the same as a failed check.
        if (!(addAddressDialog?.checkInput() == true)) {
            ToastUtils.showToast(this, "请完善收货地址信息~")
            return
        }
        // Without a logged-in user no request is sent and nothing is shown.
        getUserLoginInfo()?.run {
            getViewModelForWebView().addNewAddress(
                id, tokens.access_token,
                addAddressDialog?.receiveName() ?: "",
                addAddressDialog?.linkPhone() ?: "",
                addAddressDialog?.cityInfo() ?: "",
                addAddressDialog?.detailAddress() ?: ""
            )
        }
    }

    // 显示添加收货地址
    private fun showAddAddressDialog() {
        // Reused like the address dialog, so inputs typed earlier stay unless the dialog clears
        // them.
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(this@WebActivity)
            addAddressDialog?.registerListener(
                { exchangeClickListener() },
                { chooseProvinceClickListener() }
            )
        }
        XPopup.Builder(this@WebActivity)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(this.addAddressDialog).show()
        addAddressDialog?.sureBtnText("确认")
    }

    // 编辑收货地址中省市区选择
    private fun chooseProvinceClickListener() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                addAddressDialog?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        // Runs 200 ms later on the main thread, giving the soft keyboard time to close before the
        // city picker is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            showChooseCityDialog()
        }, 200)
    }

    // 显示省市区选择弹窗
    private fun showChooseCityDialog() {
        val cityDialog = CityPickerPopup(this)
        cityDialog.setCityPickerListener(object : CityPickerListener {
            override fun onCityChange(province: String, city: String, area: String) {

            }

            override fun onCancel() {

            }

            override fun onCityConfirm(
                province: String,
                city: String,
                area: String,
                cityCodeForAmap: View?,
            ) {
                addAddressDialog?.setCityInfo("$province $city $area")
            }
        })
        XPopup.Builder(this@WebActivity)
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(cityDialog).show()
    }

    // 保存图片
    private fun savePic(bitmap: Bitmap) {
        // Returns without saving when there is no top activity or it is not a BaseActivity.
        val topActivity = BaseApplication.getInstance().topActivity()
        if (topActivity == null) {
            return
        }
        if (topActivity !is BaseActivity<*>) {
            return
        }
        // The file is written inside this callback, to the app-specific external pictures folder,
        // as "<millis>.jpg".
        topActivity.requestPermissions(arrayOf()) {
            try {
                val file = File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "${Date().time}.jpg"
                )
                // use closes the stream even when compress throws. Quality 100 is the JPEG
                // maximum.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                // 最后通知图库更新
                notifyPhotoAlbum(file)
            } catch (e: IOException) {
                // Write failures are only logged; the gallery is not notified.
                e.printStackTrace()
            }
        }
    }

    /**
     * Any failure, including a null file rejected by Uri.fromFile, is caught and only logged.
     */
    private fun notifyPhotoAlbum(file: File?) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After each configuration change, focus is set on the window again with touch mode off.
        window.setLocalFocus(true, false)
    }

    /**
     * 获取分享信息参数
     */
    private fun getShareMinProgramArguments(
        info: com.elrevex.oldprojectmodule.entity.Share,
        img: Bitmap,
    ): ShareImgInfo {
        // info.title is passed as both the second and the third argument.
        return ShareImgInfo(
            info.link,
            info.title,
            info.title,
            shareImg = img,
            miniProgramType = info.miniProgramType,
        )
    }

    private fun getFocusInput() {}

    private fun onSaveImgToLocalClickListener() {}

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }

    fun reload() {}
}
