/*
 * Holds the LiveData the UI observes for version checks, APK downloads, phone-number pre-login,
 * other users' profiles and a last-update timestamp. Each public action calls
 * AnalyticsTracker.request or send with a descriptive key. The callbacks write their results into
 * the matching LiveData, and successful version and profile replies are parsed from their data
 * field with Gson. downloadApk first compares a local APK with the remembered fileLength. If they
 * differ, it queries the remote length, then either installs the existing file or requests a
 * download, reporting progress until success installs it. Getters return the mutable LiveData
 * itself, so callers can also write to it.
 */
package com.elrevex.amber.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bo.AnalyticsTracker
import bo.ApiResponse
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.google.gson.Gson
import com.elrevex.amber.entity.VersionInfo
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.resourcelib.utils.installApk
import com.valmelio.commonlibrary.base.BaseApplication
import java.io.File
import java.util.Date

class VersionControlViewModel: ViewModel() {

    private val errorMessage = MutableLiveData<String>()//错误信息

    private val versionInfo = MutableLiveData<VersionInfo>()//版本信息

    private val progress = MutableLiveData<Float>()//下载文件的进度

    private val downloading = MutableLiveData(false)//是否下载中

    /**
     * Holds the JVerification result code and content text from preLogin.
     */
    private val preLoginResult = MutableLiveData<Pair<Int,String?>>()

    /**
     * Wall-clock millis, set whenever the pause-downloads request answers, whatever its result.
     */
    private val lastUpdateTime = MutableLiveData<Long>()

    private val personInfo = MutableLiveData<PersonInfo>()

    private val personInfoError = MutableLiveData<String>()

    /**
     * Remote APK length from the last successful length query. While it is null, downloadApk skips
     * its early install shortcut.
     */
    private val fileLength = MutableLiveData<Long>()

    fun getLastUpdateTimeLiveData():MutableLiveData<Long>{
        return lastUpdateTime
    }

    fun getPersonInfoErrorLiveData():MutableLiveData<String>{
        return personInfoError
    }

    fun getPersonInfoLiveData():MutableLiveData<PersonInfo>{
        return personInfo
    }

    fun getVersionInfoLiveData():MutableLiveData<VersionInfo>{
        return versionInfo
    }
    fun getDownloadingState():MutableLiveData<Boolean>{
        return downloading
    }
    fun getProgressLiveData():MutableLiveData<Float>{
        return progress
    }
    fun getErrorLiveData():MutableLiveData<String>{
        return errorMessage
    }

    fun getPreLoginLiveData():MutableLiveData<Pair<Int,String?>>{
        return preLoginResult
    }

    private fun onPreLoginResult(code:Int,content:String?){
        Log.d("xiang","预取号结果：code=${code},content=${content}")
        preLoginResult.value = Pair(code,content)
    }

    private fun onVersionInfoResult(response:ApiResponse){
        if(response.isSuccess()){
            val gson = Gson()
            // A null data field becomes an empty string, for which Gson.fromJson returns null, so
            // versionInfo can receive null.
            val info = gson.fromJson((response.data?.toString()?:""), VersionInfo::class.java)
            versionInfo.value = info
            return
        }
        // On failure the string form of data, possibly "null", becomes the error text.
        errorMessage.value = "${response.data}"
    }

    private fun onPersonInfoResult(response:ApiResponse){
        if(response.isSuccess()){
            val gson = Gson()
            val info = gson.fromJson((response.data?.toString()?:""), PersonInfo::class.java)
            personInfo.value = info
            return
        }
        personInfoError.value = "${response.data}"
    }

    fun preLogin(){
        // Pre-fetches the number with a 3000 ms timeout and stores the callback's code and content
        // as they are.
        JVerificationInterface.preLogin(BaseApplication.getInstance(),
            3000) { code, content ->
                onPreLoginResult(code,content)
            }
    }


    fun pauseDownloadTasks(userID:String){
        AnalyticsTracker.request("文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态", mapOf("userID" to userID)){
            updateLastTime(it)
        }
    }

    /**
     * The response content is ignored; only the completion moment is recorded.
     */
    private fun updateLastTime(response: ApiResponse){
        lastUpdateTime.value = Date().time
    }

    fun saveVisitRecord(id:String){
        AnalyticsTracker.request("TAB-动态-顶部Header浏览记录-手动保存记录", mutableMapOf("visitUserId" to id)){
            ignoreResult(it)
        }
    }

    /**
     * Callback for saveVisitRecord that discards the response.
     */
    private fun ignoreResult(response: ApiResponse){

    }

    //添加关注个人主页
    fun followUser(userId:String){
        // Fire-and-forget send with no response callback.
        AnalyticsTracker.send("艺术家 - 添加关注个人主页",
            mapOf("userId" to userId)
        )
    }

    fun checkVersionUpgrade(){
        // Sends a fixed platform and version string; the reply flows to onVersionInfoResult.
        AnalyticsTracker.request("版本升级",
            mapOf("platform" to "android","version" to "6.3.3")
        ){ response ->
            onVersionInfoResult(response)
        }
    }

    fun downloadApk(url:String,versionName:String){
        val localFilePath = "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/amber/download/amber_${versionName}.apk"

        // Fast path that makes no request: it installs only when an earlier length query stored a
        // value equal to the local file's size.
        if(File(localFilePath).exists() && fileLength.value != null && fileLength.value == File(localFilePath).length()){
            installApk(File(localFilePath), BaseApplication.getInstance())
            return
        }

        // Otherwise the remote length is fetched, and this callback runs only if that query
        // succeeds.
        getDownloadFileLength(url, localFilePath){ length ->
            val localFile = File(localFilePath)
            val handler = Handler(Looper.getMainLooper())
            // Stores the length so the next downloadApk call can use the fast path.
            handler.post{
                fileLength.postValue(length)
            }
            // A local copy whose size equals the remote length is installed instead of being
            // downloaded again.
            if(localFile.exists() && length == localFile.length()){
                downloading.value = true
                installApk(File(localFilePath), BaseApplication.getInstance())
                return@getDownloadFileLength
            }

            //下载-文件下载
            AnalyticsTracker.request("下载-文件下载",
                mapOf("url" to url,"fileName" to "amber_${versionName}.apk")
            ){ response ->
                if(response.isSuccess()){
                    // On success, data holds the saved file's path, which is then installed.
                    downloading.value = true

                    installApk(File("${response.data}"), BaseApplication.getInstance())
                }
                else if(response.code == 0){
                    // A non-success reply with code 0 carries progress, and data must be a Float
                    // or the cast throws. Any other code is ignored.
                    progress.value = response.data as Float
                }
            }
        }
    }

    /**
     * Requests the remote file's total length. callBack gets it only on success, so a failure
     * leaves downloadApk silent.
     */
    private fun getDownloadFileLength(url:String,localFilePath:String,callBack:((Long)->Unit)){
        AnalyticsTracker.request("文件-下载-获取下载文件的总长度",
            mapOf("url" to url,"localFilePath" to localFilePath)
        ){
            notifyFileLength(callBack, it)
        }
    }

    private fun notifyFileLength(callBack:((Long)->Unit),response:ApiResponse){
        if(response.isSuccess()){
            // The string form of data must parse as a Long, e.g. "1048576"; otherwise toLong
            // throws NumberFormatException.
            callBack("${response.data}".toLong())
        }
    }

    /**
     * Sends the caller's id and token with the target user id. The parsed profile goes to
     * personInfo, and a failure goes to personInfoError.
     */
    fun fetchUserInfo(userID:String,token:String,toUserID:String){
        AnalyticsTracker.request("我的-获取他人基本信息",
            mutableMapOf("access_userid" to userID,"access_token" to token,"to_userid" to toUserID)
        ){
            onPersonInfoResult(it)
        }
    }
}
