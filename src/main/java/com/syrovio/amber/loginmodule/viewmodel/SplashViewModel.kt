/*
 * Backs the splash screen with three asynchronous jobs whose results reach the UI only through
 * LiveData: checking for a new version, getting the APK, and starting JVerification with
 * pre-login. The download first looks for an APK already saved under the versioned name. It reuses
 * that file only if its length matches the remote size from getApkSizeByUrl, and otherwise deletes
 * it and calls downloadFile. downloadFile posts progress until the router reports success, then
 * installs the file.
 */
package com.syrovio.amber.loginmodule.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.syrovio.amber.loginmodule.entity.VersionInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.installApp
import java.io.File

/**
 * 启动页ViewModel
 */
class SplashViewModel : ViewModel() {
    /**
     * 检查版本更新失败
     */
    val checkVersionErrObs = MutableLiveData<String>()

    /**
     * 检查版本更新成功
     */
    val versionInfoObs = MutableLiveData<VersionInfo>()

    /**
     * 下载进度回调
     */
    val downloadingProgressObs = MutableLiveData<Float>()

    /**
     * 下载状态回调
     */
    val downloadStatusObs = MutableLiveData<Boolean>()

    /**
     * 极光预取号结果（code, content）
     */
    val jVerifyPreObs = MutableLiveData<Pair<Int, String>>()

    /**
     * 检查版本更新
     */
    fun checkVersionInfo(versionName: String) {
        LogicRouter.asynExecute("版本升级", mapOf("platform" to "android", "version" to versionName)) {
            if (it.isSuccess()) {
                // If data is null, "" is passed to fromJson.
                val info = Gson().fromJson(it.data?.toString() ?: "", VersionInfo::class.java)
                versionInfoObs.postValue(info)
            } else {
                checkVersionErrObs.postValue(it.data.toString())
            }
        }
    }

    /** =============== 下载apk相关 start ================ */
    /**
     * 下载apk
     */
    fun download(url: String, versionName: String) {
        // Example: versionName "2.1" resolves to <external files
        // dir>/amber/download/amber_2.1.apk.
        val path = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath.toString() + "/amber/download/"
        val fileName = "amber_" + versionName + ".apk"
        val file = File(path + fileName)
        if (file.exists()) {//检查文件是否存在
            getApkSizeByUrl(url) {
                // A remote size of 0 from a failed lookup counts as a mismatch unless the local
                // file is also empty.
                if (it == file.length()) {//检查文件是否完整
                    downloadStatusObs.postValue(true)
                    installApp(file, BaseApplication.instance)
                } else {//不完整则删除再重新下载
                    file.delete()
                    downloadFile(url, versionName)
                }
            }
        } else {//不存在则直接下载
            downloadFile(url, versionName)
        }
    }

    /**
     * 极光认证初始化并预取号
     */
    fun jVerifyPreOperate() {
        // Any init code other than 8000 posts (code, "") and skips pre-login. Otherwise the
        // pre-login code and content are posted, with null content turned into "".
        JVerificationInterface.init(BaseApplication.instance.topActivity()) { code, _ ->
            if (code != 8000) {
                Log.e("devlog", "初始化极光验证失败！")
                jVerifyPreObs.postValue(Pair(code, ""))
            } else {
                JVerificationInterface.preLogin(BaseApplication.instance, 3000) { preCode, operateType, content ->
                    Log.d("devlog", "预取号结果：code=$preCode,operateType=$operateType,content=$content")
                    jVerifyPreObs.postValue(Pair(preCode, content?.toString() ?: ""))
                }
            }
        }
    }

    private fun getApkSizeByUrl(url: String, callBack: (Long) -> Unit) {
        LogicRouter.asynExecute("文件-下载-获取下载文件的总长度", mapOf("url" to url)) {
            if (it.isSuccess()) {
                // The size stays 0 when data is not a Long, and a failed request also reports 0.
                var size = 0L
                try {
                    size = it.data as Long
                } catch (e: Exception) {
                }
                callBack(size)
            } else {
                callBack(0)
            }
        }
    }

    fun downloadFile(url: String, versionName: String) {
        // false is posted first to mark the download as in progress. The callback below can fire
        // many times.
        downloadStatusObs.postValue(false)
        val fileName = "amber_" + versionName + ".apk"
        // Only the file name is sent, and on success data is taken as the path of the saved file.
        // Results that are neither success nor code 0 post nothing.
        LogicRouter.asynExecute("下载-文件下载", mapOf("url" to url, "fileName" to fileName)) {
            if (it.isSuccess()) {
                downloadStatusObs.postValue(true)
                installApp(File(it.data.toString()), BaseApplication.instance)
            } else if (it.code == 0) {//进度反馈
                // A code of 0 with a non-success result is treated as a progress update carrying a
                // Float.
                downloadingProgressObs.postValue(it.data as Float)
            }
        }
    }
    /** =============== 下载apk相关 end ================ */
}
