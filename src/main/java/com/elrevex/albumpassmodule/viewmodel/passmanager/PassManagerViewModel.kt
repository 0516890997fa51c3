/*
 * Requests SKU details for one specialId through LogicRouter and splits the outcome between two
 * LiveData: passSkuInfoObs receives the parsed entity, passSkuErrObs receives a message. The
 * response data is first turned into text, empty when null, and is parsed with GsonUtils only when
 * the call succeeds.
 */
package com.elrevex.albumpassmodule.viewmodel.passmanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.albumpassmodule.entity.PassSkuInfoEntity
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.GsonUtils

class PassManagerViewModel : ViewModel() {

    private var passSkuErrObs = MutableLiveData<String>()
    private var passSkuInfoObs = MutableLiveData<PassSkuInfoEntity>()

    /**
     * 获取PASS sku信息
     */
    fun getPassSkuInfo(specialId: String) {
        LogicRouter.asynExecute("获取PASS sku信息", mapOf("specialId" to specialId)) {
            val json = it.data?.toString() ?: ""
            if (it.isSuccess()) {
                val passSkuInfoEntity = GsonUtils.mInstance.toObject(json, PassSkuInfoEntity::class.java)
                // A null parse result is reported as a fixed error message, so the info observer
                // never receives null.
                if (passSkuInfoEntity == null) {
                    passSkuErrObs.postValue("PASS信息获取失败！")
                } else {
                    passSkuInfoObs.postValue(passSkuInfoEntity)
                }
            } else {
                // On failure the raw response text itself becomes the error message, which is
                // empty if data was null.
                passSkuErrObs.postValue(json)
            }
        }
    }

    fun passSkuErrObs() = passSkuErrObs
    fun passSkuInfoObs() = passSkuInfoObs
}
