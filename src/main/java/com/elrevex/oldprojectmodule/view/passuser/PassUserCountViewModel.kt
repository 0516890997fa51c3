/*
 * Requests the pass user list for one specialId and sort order through a LogicRouter route,
 * passing the logged-in user's id and token. It parses the JSON reply with Gson and posts the
 * resulting list or an error text to two LiveData fields, which the screen reads through the
 * accessor methods.
 */
package com.elrevex.oldprojectmodule.view.passuser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.PassUserCountEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class PassUserCountViewModel:ViewModel() {
    private var passUserListObs=MutableLiveData<ArrayList<PassUserCountEntity>>()
    private var errorMsg= MutableLiveData<String>()

    fun getPassUserList(specialId:String,sort:String){
        // If no user is logged in, the id and token entries are null.
        LogicRouter.asynExecute("PASS详情-PASS用户数量-列表", mapOf(
            "access_userid" to getUserLoginInfo()?.id ,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "specialId" to specialId ,
            "sort" to sort)){
            if(it.isSuccess()){
                // postValue is used so the result can be posted from whatever thread runs the
                // callback.
                try {
                    val type = object : TypeToken<ArrayList<PassUserCountEntity>>() {}.type
                    val entityArrayList = Gson().fromJson(it.data.toString(), type) as ArrayList<PassUserCountEntity>?
                    passUserListObs.postValue(entityArrayList)
                }catch (e: Exception) {
                    e.printStackTrace()
                    // On a parse failure observers still get a value, an empty list.
                    passUserListObs.postValue(ArrayList<PassUserCountEntity>())
                }
            }else{
                // On failure the list LiveData keeps its previous value.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun passUserListObs()=passUserListObs
    fun errorMsg()=errorMsg
}
