/*
 * Requests the detail record for one specialId through LogicRouter and posts the parsed
 * StoringDetailEntity to fcInfoObs, or an error text to fcInfoErrObs.
 */
package com.syrovio.amber.art_amber_app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrovio.amber.art_amber_app.entity.StoringDetailEntity
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

class StoringDetailViewModel:ViewModel() {

    val fcInfoObs = MutableLiveData<StoringDetailEntity>()

    val fcInfoErrObs = MutableLiveData<String>()

    fun getFcDetail(specialId: String){
        LogicRouter.asynExecute("PASS-封藏详情",mapOf("specialId" to specialId)){
            if (it.isSuccess()){
                val storingDetailEntity = GsonUtils.getMInstance().toObject(it.data?.toString() ?: "",StoringDetailEntity::class.java)
                // A success whose body is missing or does not parse is reported as the localized
                // data-format message, not as a null detail.
                if (storingDetailEntity == null){
                    fcInfoErrObs.postValue(BaseApplication.getInstance().applicationContext.getResourceString(R.string.data_format_err_msg))
                }else {
                    fcInfoObs.postValue(storingDetailEntity)
                }
            }else{
                // On failure the response data, or an empty string when it is absent, is posted as
                // the error.
                fcInfoErrObs.postValue(it.data?.toString() ?: "")
            }
        }
    }
}
