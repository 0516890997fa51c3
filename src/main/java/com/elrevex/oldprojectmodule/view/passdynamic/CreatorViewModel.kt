/*
 * Reports that an amber was viewed by handing a parameter map to LogicRouter.asynExecute.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.LogicRouter

class CreatorViewModel : ViewModel() {

    private var errorMsg = MutableLiveData<String>()

    fun getSavePlayRecord(amberId: String){
        // Token and user id come from the stored login info and are null when none exists.
        var map = mapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
            "amberId" to amberId
        )
        // The call returns at once. The callback only evaluates isSuccess(), and nothing reaches
        // the caller.
        LogicRouter.asynExecute(" 创作者-琥珀查看记录", map) {
            it.isSuccess()
        }
    }


    private fun getCopyLinkAddress(info: ShareImgInfo?): String {
        val path = info?.path ?: ""
        return Constants.getSERVER_DEBUG_H5_URL() + "o?" + path
    }

    fun errorMsg(): MutableLiveData<String> = errorMsg

}
