/*
 * Scans a QR code with the camera and hands the parsed Room to ScanViewModel, which first fetches
 * a fresh token and then sends the room with this screen's specialId and albumId. Both ids must be
 * set in initData before any scan result arrives. Spotting restarts on every resume and whenever a
 * code does not parse into a Room. Success or an error closes the screen, and success can first
 * open a web page.
 */
package com.elrevex.oldprojectmodule.view.scan

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.elrevex.oldprojectmodule.databinding.CreatorActivityScanBinding
import com.elrevex.oldprojectmodule.entity.Room
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity

import org.json.JSONObject

class ScanActivity : BaseActivity<CreatorActivityScanBinding>(), QRCodeView.Delegate {

    private var specialId = ""
    private var jsonStr = "" ;
    private var albumId = ""

    private val viewModel: ScanViewModel by lazy {
        ViewModelProvider(this).get(ScanViewModel::class.java)
    }

    override fun viewBinding() = CreatorActivityScanBinding.inflate(layoutInflater)

    override fun statusBarColor(): Int = Color.BLACK

    override fun initView(savedInstanceState: Bundle?): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }

        jsonStr = intent.getStringExtra("jsonStr") ?: ""

        var isGoToEdit = intent.getBooleanExtra("isGoToEdit", false)
        // A non-empty jsonStr overrides the separate specialId and albumId extras, and getString
        // throws JSONException if either key is missing from it.
        if (!TextUtils.isEmpty(jsonStr)) {
            val scanJson = JSONObject(jsonStr)
            specialId = scanJson.getString("specialId")
            albumId = scanJson.getString("albumId")
        }else{
            specialId = intent.getStringExtra("specialId") ?: ""
            albumId = intent.getStringExtra("albumId") ?: ""
        }

        mBinding.zxing.setDelegate(this)

        // Fires after hdCmd succeeds; finish() does not stop this block, so the web page is still
        // opened afterwards.
        viewModel.scanResult().observe(this){
            hideLoadingView()
            ToastUtils.showToast(this, "登录成功")
            finish()

            if(isGoToEdit){
                var bundle = Bundle()
                var url = String.format(Constants.H5_EDIT_PASS_PAGE,specialId,albumId)
                bundle.putString("webUrl", url)
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            }

        }

        viewModel.errorMsg().observe(this){
            hideLoadingView()
            ToastUtils.showToast(this, it)
            finish()
        }

        // This is the second step of the login: once the new token arrives, send the room and
        // action from the scanned code under that token.
        viewModel.getScanToken().observe(this){
            viewModel.hdCmd(it.second.room,specialId,it.second.action,albumId,it.first)
        }

    }

    override fun onResume() {
        super.onResume()
        mBinding.zxing.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    override fun onPause() {
        mBinding.zxing.stopCamera()
        super.onPause()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.d("----------", "${result}${specialId},$albumId")
        // A non-JSON code makes Gson throw JsonParseException, and that case is handled like a
        // code with no room.
        val room: Room? = try {
            Gson().fromJson(result, Room::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // A code without a room just restarts spotting so the user can scan again, and no error is
        // shown.
        if (room?.room == null) {
            mBinding.zxing.startSpotAndShowRect()
            return
        }
        viewModel.getScanLoginToken(room)
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.zxing.stopSpotAndHiddenRect()
    }
}
