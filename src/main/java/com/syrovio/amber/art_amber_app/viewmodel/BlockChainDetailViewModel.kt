/*
 * Fetches blockchain detail for one pass card and publishes the result on two LiveData streams:
 * the parsed entity on success, or an error string otherwise. getBlockChainInfo sends the
 * logged-in user's id and token, together with the special and card ids, through LogicRouter.
 * Results are delivered with postValue, so the router's callback can report from any thread.
 */
package com.syrovio.amber.art_amber_app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrovio.amber.art_amber_app.entity.BlockChainDetailEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

class BlockChainDetailViewModel :ViewModel(){

    private val blockChainInfoObs = MutableLiveData<BlockChainDetailEntity>()
    private val blockChainErrObs = MutableLiveData<String>()


    fun getBlockChainInfo(specialId: String,cardNo:String){
        LogicRouter.asynExecute(
            "PASS区块链信息"
            , mapOf("access_userid" to getUserLoginInfo()?.id
                , "access_token" to getUserLoginInfo()?.tokens?.access_token
                ,"specialId" to specialId,
                "cardNo" to cardNo
            )
        ) {
            if (it.isSuccess()) {
                val data =
                    GsonUtils.mInstance.toObject(
                        it.data?.toString() ?: "", BlockChainDetailEntity::class.java
                    )
                // A successful call whose payload fails to parse posts the localized data-format
                // error instead of data.
                if (data == null) {
                    val sourceString = BaseApplication.instance.applicationContext.getResourceString(R.string.data_format_err_msg)
                    blockChainErrObs.postValue(sourceString)
                } else {
                    blockChainInfoObs.postValue(data)
                }
            } else {
                // On failure, the response data itself is posted as the error text, or an empty
                // string if it is null.
                blockChainErrObs.postValue(it.data?.toString() ?: "")
            }
        }
    }



    /**
     * These accessors return the mutable LiveData itself.
     */
    fun blockChainInfoObs() = blockChainInfoObs
    fun blockChainErrObs() = blockChainErrObs


}
