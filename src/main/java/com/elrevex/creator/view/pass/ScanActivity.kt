/*
 * Camera QR-scan screen that reads a scanned code as a JSON room description and asks
 * ScanViewModel to join that room for a given special and album. initData fills specialId and
 * albumId from the launching intent, registers the activity as the scanner's delegate, and
 * observes the view model's login-success and toast messages. onScanQRCodeSuccess reads those ids
 * later. The scanner starts spotting in onResume, its camera is stopped in onPause, and it is torn
 * down in onDestroy.
 */
package com.elrevex.creator.view.pass

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.elrevex.creator.entity.Room
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.creator.viewmodel.ScanViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.oldprojectmodule.databinding.CreatorActivityScanBinding
import org.json.JSONObject

class ScanActivity : BaseActivity<CreatorActivityScanBinding>(), QRCodeView.Delegate {

    private var specialId :String = ""
    var jsonStr :String = ""
    private var albumId :String = ""

    private val viewModel by lazy{ ViewModelProvider(this).get(ScanViewModel::class.java) }

    fun isToolbarVisible()= true

    override fun setupViews() = true

    override fun createBinding() = CreatorActivityScanBinding.inflate(layoutInflater)

    override fun initData() {
        mBinding.titleBackBtn.setOnClickListener { finish() }
        jsonStr = intent.getStringExtra("jsonStr") ?: ""
        val isGoToEdit = intent.getBooleanExtra("isGoToEdit", false)
        // A non-empty jsonStr extra takes priority over the separate extras. Missing keys give
        // empty strings through optString, but malformed JSON throws from the JSONObject
        // constructor.
        if(!TextUtils.isEmpty(jsonStr)){
            val json = JSONObject(jsonStr)
            specialId = json.optString("specialId")
            albumId = json.optString("albumId")
        }else{
            specialId = intent.getStringExtra("specialId") ?: ""
            albumId = intent.getStringExtra("albumId") ?: ""
        }
        mBinding.zxing.setDelegate(this)
        viewModel.loginSuccess.observe(this){
            ToastUtils.showToast(this,"登录成功")
            // The activity finishes before the web page opens. When isGoToEdit is set, the URL is
            // built by filling specialId and albumId, in that order, into the format from
            // Constants.
            finish()
            if(isGoToEdit){
                val bundle = Bundle()
                bundle.putString("webUrl",String.format(Constants.getWebUrlFormat(),specialId,albumId))
                openNewActivity("/app/WebActivity",bundle)
            }
        }
        viewModel.toastMessage.observe(this){
            ToastUtils.showToast(this,it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.zxing.stopSpotAndHiddenRect()
        mBinding.zxing.onDestroy()
    }

    override fun onPause() {
        // The camera is stopped before the superclass pause runs, and onResume restarts spotting
        // on return.
        mBinding.zxing.stopCamera()
        super.onPause()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.d("----------",result+specialId+","+albumId)
        // Only JsonParseException is caught, so unparsable text yields null. A null result string
        // also gives a null room, and both cases reach the invalid-code toast below.
        val room = try { Gson().fromJson(result,Room::class.java) } catch (e: JsonParseException) { null }
        if (room?.room == null) {
            ToastUtils.showToast(this,"无效的二维码")
            return
        }
        // Arguments go in the order room id, specialId, action, albumId. Success comes back
        // through the loginSuccess observer and failures through toastMessage.
        viewModel.joinRoom(room.room,specialId,room.action,albumId)
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onResume() {
        super.onResume()
        mBinding.zxing.startSpotAndShowRect()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun getStatusBarColor(): Int {
        return Color.BLACK
    }
}
