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
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class WebFragment
    : BaseFragment<AppFragmentWebBinding>(), PlatformActionListener {
    private var addressInfo: ItemAddressInfo? = null
    private var addAddressDialog: AddAddressDialog? = null

    //修改收货地址
    private fun exchangeGoodsOperate() {
        // The JSON goes inside single quotes in a javascript: URL. When addressInfo is null, Gson
        // writes the text null, so the page receives 'null'.
        mBinding.mWebView.loadUrl("javascript:receiveAddress('${Gson().toJson(addressInfo)}')")
    }

    private fun getFocusInput() {
    }

    //确认申请交换
    internal fun exchangeClickListener() {
        // The dialog only exists once showAddAddressDialog has run. Until then, and while
        // checkInput() returns false, nothing is submitted.
        if (addAddressDialog == null || addAddressDialog?.checkInput() == false) {
            ToastUtils.showToast(requireContext(), "请完善收货地址信息~")
            return
        }
        // With no logged-in user this returns without any message.
        val userInfo = getUserLoginInfo() ?: return
        getViewModelForWebView().addNewAddress(
            userInfo.id,
            userInfo.tokens.access_token,
            addAddressDialog?.receiveName() ?: "",
            addAddressDialog?.linkPhone() ?: "",
            addAddressDialog?.cityInfo() ?: "",
            addAddressDialog?.detailAddress() ?: ""
        )
    }

    //显示添加地址弹框
    private fun showAddAddressDialog() {
        // The dialog is built and its listeners registered once, then the same instance is reused
        // on every later showing.
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(requireActivity()).also {
                it.registerListener(
                    { exchangeClickListener() },
                    { chooseProvinceClickListener() }
                )
            }
        }
        val popupView = XPopup.Builder(requireActivity())
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(addAddressDialog)
        popupView.show()
        addAddressDialog?.sureBtnText("确认")
    }

    //选择省市
    internal fun chooseProvinceClickListener() {
        val manger: InputMethodManager? =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // This uses the dialog's window token, so the keyboard it opened is the one closed. A null
        // manager skips this step.
        manger?.hideSoftInputFromWindow(
            addAddressDialog?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        // 等软键盘收起后再弹出城市选择
        Handler(Looper.getMainLooper()).postDelayed({
            showChooseCityDialog()
        }, 200)
    }

    private fun showChooseCityDialog() {
        val cityView = CityPickerPopup(requireActivity())
        cityView.setCityPickerListener(object : CityPickerListener {
            override fun onCityConfirm(province: String, city: String, area: String, v: View?) {
                // The three parts are joined with single spaces, e.g. province P, city C and area
                // A give "P C A".
                addAddressDialog?.setCityInfo("$province $city $area")
            }

            override fun onCityChange(
                province: String,
                city: String,
                area: String
            ) {
            }

            override fun onCancel() {
            }
        })
        val popupView2 = XPopup.Builder(requireActivity())
            .isLightNavigationBar(true)
            .navigationBarColor(Color.WHITE)
            .borderRadius(30f)
            .asCustom(cityView)
        popupView2.show()
    }

    //保存到相册
    internal fun savePic(bitmap: Bitmap) {
        //启动子线程保存图片
        Thread {
            val cameraPath =
                Environment.getExternalStorageDirectory()
                    .absolutePath + "/DCIM/amber/"

            //创建文件夹  保存到指定文件夹
            val file = File(cameraPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // 保存文件
            val photoPath =
                Environment.getExternalStorageDirectory()
                    .absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(photoPath)
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                //用广播通知相册进行更新相册
                val photo = File(photoPath)
                notifyPhotoAlbum(photo)
                //主线程展示
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(requireContext(), "已保存到相册！", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                    // This runs in finally, so the bitmap is recycled whether or not the save
                    // worked. Callers must not use it after passing it here.
                    if (!bitmap.isRecycled) bitmap.recycle()   //回收bitmap空间
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * 通知相册更新
     *
     * @param file 通知相册更新的文件
     */
    private fun notifyPhotoAlbum(file: File) {
        try { // 其次把文件插入到系统图库
            // The broadcast asks the media scanner to index the new file so the gallery shows it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            requireActivity().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun onSaveImgToLocalClickListener() {
    }

    /**
     * 处理横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requireActivity().window.setLocalFocus(true, false)
    }

    /**
     * 组装分享小程序对应的信息
     */
    internal fun getShareMinProgramArguments(info: Share, img: Bitmap): ShareImgInfo {
        return ShareImgInfo(
            url = info.link,
            title = info.title,
            desc = info.title,
            thumb = img, // 传入缩略图
            miniProgramPath = info.miniProgramType,
        )
    }

    fun refreshH5Page() {
        try {
            // This calls the page's updateTeamInfoFromApp function. Any exception is only printed.
            mBinding.mWebView.loadUrl("javascript:updateTeamInfoFromApp()")
            Log.e("xiang_web", "===刷新网页")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reload() {
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }
}
