/*
 * Drives the payment step after submission. createYiBaoPayOrder gets an order number,
 * getYiBaoPayPageInfo turns that number into payment-page data, and queryYiBaoOrderStatus reports
 * the order's payment status. The ViewModel stores no order number itself, so the screen must pass
 * the value from createOrderObs into each later call. Each step posts to its own pair of success
 * and error observers.
 */
package com.elrevex.accountinfomodule.viewmodel.yibao

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.accountinfomodule.entity.YiBaoPayInfoEntity
import com.elrevex.accountinfomodule.entity.YiBaoPayStatusEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.GsonUtils
import org.json.JSONObject

class CreateYiBaoStatusViewModel : ViewModel(){

    /** 提交易宝开户审核 后的订单号  */
    private val createOrderObs = MutableLiveData<String>()
    private val createOrderErrObs = MutableLiveData<String>()
    //获取易宝支付页面 错误
    private val yiBaoPayPageInfoErrObs = MutableLiveData<String>()
    // 获取易宝支付页面 数据
    private val yiBaoPayPageInfoObs = MutableLiveData<YiBaoPayInfoEntity>()
    // 获取订单的支付状态
    private val orderPayStatusObs = MutableLiveData<YiBaoPayStatusEntity>()
    private val orderPayStatusErrObs = MutableLiveData<String>()


    fun createYiBaoPayOrder(){
        LogicRouter.asynExecute("易宝支付-易宝账户-开户费订单创建"){
            if (it.isSuccess()){
                // Stays null if parsing throws. optString gives "" when the key is absent, and
                // TextUtils.isEmpty below treats both cases as failure.
                var orderNumber : String ?= null
                try{
                    orderNumber = JSONObject(it.data.toString()).optString("orderNumber")
                }catch (e : Exception){

                }
                if (TextUtils.isEmpty(orderNumber)){
                    createOrderErrObs.postValue("创建订单失败!")
                }else{
                    createOrderObs.postValue(orderNumber.toString())
                }
            }else{
                createOrderErrObs.postValue(it.data.toString())
            }
        }
    }

    fun getYiBaoPayPageInfo(orderNumber : String){
        val requestJson = JSONObject()
        // When the id is null, org.json's put removes the key, so the request is sent without
        // userUuid.
        requestJson.put("userUuid",getUserLoginInfo()?.id)
        requestJson.put("orderNumber",orderNumber)
        requestJson.put("targetSys","bank")
        LogicRouter.asynExecute("易宝支付-根据订单号获取易宝支付URL",requestJson.toString()){
            if (it.isSuccess()){
                // A null parse result is reported as a page-info error rather than being posted as
                // data.
                val info = GsonUtils.mInstance.toObject(it.data.toString(),YiBaoPayInfoEntity::class.java)
                if (info == null){
                    yiBaoPayPageInfoErrObs.postValue("获取支付页面失败!")
                }else{
                    yiBaoPayPageInfoObs.postValue(info)
                }
            }else{
                yiBaoPayPageInfoErrObs.postValue(it.data.toString())
            }
        }
    }

    fun queryYiBaoOrderStatus(orderNumber : String){
        // The order type is fixed to "reg", so this query only serves the account-opening fee
        // order.
        LogicRouter.asynExecute("易宝支付-获取订单支付状态",mapOf("buyOrder" to orderNumber,"orderType" to "reg")){
            if (it.isSuccess()){
                val info = GsonUtils.mInstance.toObject(it.data.toString(),YiBaoPayStatusEntity::class.java)
                // When parsing returns null, nothing is posted to either observer, so the screen
                // gets no signal for that call.
                if (info != null){
                    orderPayStatusObs.postValue(info)
                }
            }else{
                orderPayStatusErrObs.postValue(it.data.toString())
            }
    }}

    fun createOrderObs() = createOrderObs

    fun createOrderErrObs() = createOrderErrObs

    fun yiBaoPayPageInfoErrObs() = yiBaoPayPageInfoErrObs

    fun yiBaoPayPageInfoObs() = yiBaoPayPageInfoObs

    fun orderPayStatusObs() = orderPayStatusObs

    fun orderPayStatusErrObs() = orderPayStatusErrObs
}
