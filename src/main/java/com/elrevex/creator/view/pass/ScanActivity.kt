package com.elrevex.creator.view.pass

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.google.gson.Gson
import com.elrevex.creator.entity.Room
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import mh.ScanViewModel
import rn.ToastUtils2
import sn.ActivityScanBinding
import vw.b_2

class ScanActivity : BaseActivity<ActivityScanBinding>(), QRCodeView.Delegate {

    private var specialId :String = ""
    var jsonStr :String = ""
    private var albumId :String = ""

    private val viewModel by lazy{ ViewModelProvider(this).get(ScanViewModel::class.java) }

    override fun isToolbarVisible()= true

    override fun createBinding() = ActivityScanBinding.inflate(layoutInflater)

    override fun initData() {
        binding.backButton.setOnClickListener { finish() }
        // A non-empty jsonStr takes precedence: its specialId and albumId are used, and the
        // separate specialId and albumId extras are ignored.
        jsonStr = intent.getStringExtra("jsonStr") ?: ""
        val isGoToEdit = intent.getBooleanExtra("isGoToEdit", false)
        if(!TextUtils.isEmpty(jsonStr)){
            val json = b_2(jsonStr)
            specialId = json.h("specialId")
            albumId = json.h("albumId")
        }else{
            specialId = intent.getStringExtra("specialId") ?: ""
            albumId = intent.getStringExtra("albumId") ?: ""
        }
        binding.zxingView.setDelegate(this)
        // Calling finish first does not cancel the navigation below; the web page opens only when
        // isGoToEdit was passed as true.
        viewModel.loginSuccess.observe(this){
            ToastUtils2.show(this,"登录成功")
            finish()
            if(isGoToEdit){
                val bundle = Bundle()
                // The format receives specialId then albumId in that order; either may be an empty
                // string.
                bundle.putString("webUrl",String.format(Constants.getWebUrlFormat(),specialId,albumId))
                navigateTo("/app/WebActivity",bundle)
            }
        }
        viewModel.toastMessage.observe(this){
            ToastUtils2.show(this,it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.zxingView.y()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.d("----------",result+specialId+","+albumId)
        // The scanned text is parsed as Room JSON; its room and action are sent with the ids read
        // in initData.
        val room = Gson().fromJson(result,Room::class.java)
        viewModel.joinRoom(room.room,specialId,room.action,albumId)
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onResume() {
        super.onResume()
        binding.zxingView.w()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun getStatusBarColor(): Int {
        return Color.BLACK
    }
}
