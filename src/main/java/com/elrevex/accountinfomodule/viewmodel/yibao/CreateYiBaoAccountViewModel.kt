/*
 * Runs the account-opening form's server calls. Each public method sends one request through
 * LogicRouter.asynExecute with a route key and posts the result into a private MutableLiveData,
 * which the screen reads through the getter of the same name. Login id and access token are read
 * from getUserLoginInfo on every call, so they may be null when no login info is returned. The two
 * image uploads post the returned URLs, and submitForApproval takes those URLs back as arguments,
 * so the uploads must finish before submitting. Because postValue only keeps the latest value
 * before the main thread dispatches, two quick results on one observer can collapse into one.
 */
package com.elrevex.accountinfomodule.viewmodel.yibao

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.accountinfomodule.entity.ItemYiBaoBankEntity
import com.elrevex.accountinfomodule.entity.UserCerInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.GsonUtils
import org.json.JSONObject

class CreateYiBaoAccountViewModel : ViewModel(){

    /** 图片上传成功 观察者 */
    private val idCardFrontImgObs = MutableLiveData<Pair<String,String>>()
    /**
     * Holds a pair of the local file path and the uploaded URL, so the screen can tie the returned
     * URL to the picked file.
     */
    private val idCardBackImgObs = MutableLiveData<Pair<String,String>>()
    /**
     * Shared by both uploads, so an error posted here does not say whether the front or the back
     * image failed.
     */
    private val uploadImgErrObs =  MutableLiveData<String>()
    /** 提交信息成功的改编 */
    private val submitForApprovalObs =  MutableLiveData<Boolean>()
    private val submitForApprovalErrObs =  MutableLiveData<String>()
    private val userCerInfoObs = MutableLiveData<UserCerInfo>()
    /**
     * Shared by getUserCerInfo, getBankList and searchBankInfo, so a message here cannot be traced
     * to one request.
     */
    private val errObs = MutableLiveData<String>()
    /**
     * Filled both by the full bank list and by the card-number lookup, so whichever answer arrives
     * last replaces the other.
     */
    private val bankListObs = MutableLiveData<ArrayList<ItemYiBaoBankEntity>>()


    fun getUserCerInfo(){
        val map = mapOf("access_userid" to getUserLoginInfo()?.id,"access_token" to getUserLoginInfo()?.tokens?.access_token)
        LogicRouter.asynExecute("我的-账户-实名信息-新",map){
            if (it.isSuccess()){
                try {
                    // If parsing fails, the raw response text goes to errObs instead of the info
                    // observer.
                    val info = Gson().fromJson(it.data.toString(),UserCerInfo::class.java)
                    userCerInfoObs.postValue(info)
                }catch (e : Exception){
                    e.printStackTrace()
                    errObs.postValue(it.data.toString())
                }
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    fun uploadFrontIdCardImg(filePath : String){
        val map = mapOf("access_userid" to getUserLoginInfo()?.id,"access_token" to getUserLoginInfo()?.tokens?.access_token)
        val requestMap = mapOf("file" to filePath,"requestParms" to map)
        // The back-image upload uses the same route, and the key "requestParms" is sent exactly as
        // spelled.
        LogicRouter.asynExecute("文件上传-大文件上传",requestMap){
            if (it.isSuccess()){
                var imgUrl = ""
                try{
                    // Null data becomes "", which makes JSONObject throw; imgUrl then stays empty
                    // and the generic upload-failed message is posted.
                    val obj = JSONObject(it.data?.toString() ?: "")
                    imgUrl = obj.optString("outUrl","")?:""
                }catch (e : Exception){

                }
                if (TextUtils.isEmpty(imgUrl)){
                    uploadImgErrObs.postValue("上传失败!")
                }else{
                    idCardFrontImgObs.postValue(Pair(filePath,imgUrl))
                }
            }else{
                // Failures with code 6 post nothing, so the screen gets neither a URL nor an error
                // for that call.
                if (it.code != 6){
                    uploadImgErrObs.postValue(it.data.toString())
                }
            }
        }
    }

    /**
     * Identical to uploadFrontIdCardImg except that success goes to idCardBackImgObs.
     */
    fun uploadBackIdCardImg(filePath : String){
        val map = mapOf("access_userid" to getUserLoginInfo()?.id,"access_token" to getUserLoginInfo()?.tokens?.access_token)
        val requestMap = mapOf("file" to filePath,"requestParms" to map)
        LogicRouter.asynExecute("文件上传-大文件上传",requestMap){
            if (it.isSuccess()){
                var imgUrl = ""
                try{
                    val obj = JSONObject(it.data?.toString() ?: "")
                    imgUrl = obj.optString("outUrl","")?:""
                }catch (e : Exception){

                }
                if (TextUtils.isEmpty(imgUrl)){
                    uploadImgErrObs.postValue("上传失败!")
                }else{
                    idCardBackImgObs.postValue(Pair(filePath,imgUrl))
                }
            }else{
                if (it.code != 6){
                    uploadImgErrObs.postValue(it.data.toString())
                }
            }
        }
    }

    fun getBankList(){
        LogicRouter.asynExecute("易宝账户-开户-获取银行列表"){
            if (it.isSuccess()){
                // A null parse result becomes an empty list, so observers always receive a list,
                // never a missing value.
                val list = GsonUtils.mInstance.toArrayList(it.data.toString(),ItemYiBaoBankEntity::class.java) ?: arrayListOf()
                bankListObs.postValue(list)
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * The body is a JSON string rather than a map, and unlike the other calls it adds no user id
     * or token. Arguments are not checked, so empty strings are sent as given.
     */
    fun submitForApproval(userName : String, idCardNo : String, phoneNumber : String, bankCardNo : String, bankCode : String, idCardFrontUrl : String, idCardBackUrl : String){
        val requestJson = JSONObject()
        requestJson.put("idCard",idCardNo)
        requestJson.put("nameCard",userName)
        // 手机号
        requestJson.put("phonenumber",phoneNumber)
        requestJson.put("nameCardFrontUrl",idCardFrontUrl)
        requestJson.put("nameCardBackUrl",idCardBackUrl)
        requestJson.put("bankCardNo",bankCardNo)
        requestJson.put("bankCode",bankCode)
        LogicRouter.asynExecute("易宝账户-资料提交审核", requestJson.toString()){
            if (it.isSuccess()){
                // Only true is ever posted, and failures go to the separate error observer.
                submitForApprovalObs.postValue(true)
            }else{
                submitForApprovalErrObs.postValue(it.data.toString())
            }
        }
    }

    fun searchBankInfo(bankCardNo : String){
        // The result overwrites bankListObs exactly as getBankList does.
        LogicRouter.asynExecute("易宝账户-开户-根据输入的银行卡号",mapOf("bankCardNo" to bankCardNo)){
            if (it.isSuccess()){
                val list = GsonUtils.mInstance.toArrayList(it.data.toString(),ItemYiBaoBankEntity::class.java) ?: arrayListOf()
                bankListObs.postValue(list)
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    fun idCardFrontImgObs() = idCardFrontImgObs

    fun idCardBackImgObs() = idCardBackImgObs

    fun uploadImgErrObs() = uploadImgErrObs

    fun submitForApprovalObs() = submitForApprovalObs

    fun submitForApprovalErrObs() = submitForApprovalErrObs

    fun userCerInfoObs() = userCerInfoObs

    fun errObs() = errObs

    fun bankListObs() = bankListObs

}
