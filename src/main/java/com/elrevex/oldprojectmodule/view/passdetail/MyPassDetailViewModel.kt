/*
 * Runs three pass-detail requests through LogicRouter.asynExecute, each keyed by a route string
 * with a parameter map, and turns the callback data into LiveData values that a screen observes
 * through the accessor methods. On success the data is read as JSON text and parsed with Gson into
 * the target type. On failure the data's text is posted to errorMsg, which all three requests
 * share. Callbacks write with postValue, except download progress, which is set on the main
 * looper.
 */
package com.elrevex.oldprojectmodule.view.passdetail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.Composition
import com.elrevex.oldprojectmodule.entity.MusicInfoEntity
import com.elrevex.oldprojectmodule.entity.PassCardListEntity
import com.valmelio.logicroutermodule.LogicRouter

class MyPassDetailViewModel: ViewModel() {
    private val errorMsg = MutableLiveData<String>()
    private val passListCardDetailObs = MutableLiveData<List<PassCardListEntity>>()
    private val allCompObs = MutableLiveData<MusicInfoEntity>()
    private val isShowSuccessDialog = MutableLiveData<Boolean>()
    private val progressObs = MutableLiveData<Float>()


     /**
      * The callback can fire more than once: update calls carry a Float progress, and a later
      * success or failure call ends the download; success only raises the dialog flag.
      */
     fun downloadMusic(musicInfo: MusicInfoEntity?) {
         LogicRouter.asynExecute(
             "PASS钱包-下载音乐",
             mapOf(Pair("musicInfo", musicInfo))
         ) {
             if (it.isSuccess()) {
                 val myListType = object : TypeToken<List<Composition>>() {}.type
                 val list: List<Composition>? =
                     Gson().fromJson(it.data?.toString() ?: "", myListType)
                 isShowSuccessDialog.postValue(true)
             } else if (it.isUpdate()) {
                 val progress = it.data as Float
                 // setValue must run on the main thread, so the progress goes through a
                 // main-looper Handler rather than postValue.
                 Handler(Looper.getMainLooper()).post {
                     progressObs.value= progress
                 }
             } else {
                 errorMsg.postValue(it.data.toString())
             }
         }
     }

     fun getPassListCardDetail(specialId: String, type: Int) {
         // Asks for page 1 with a page size of Int.MAX_VALUE, sent as the text 2147483647, so the
         // whole list arrives in one page.
         LogicRouter.asynExecute(
             "PASS钱包-PASS卡-二级页",
             mapOf(
                 Pair("specialId", specialId),
                 Pair("pageNum", "1"),
                 Pair("pageSize",  Int.MAX_VALUE.toString()),
                 Pair("type", type.toString())
             )
         ) {
             if (it.isSuccess()) {
                 val myListType = object : TypeToken<List<PassCardListEntity>>() {}.type
                 val list: List<PassCardListEntity>? =
                     Gson().fromJson(it.data?.toString() ?: "", myListType)
                 passListCardDetailObs.postValue(list)
             } else {
                 errorMsg.postValue(it.data.toString())
             }
         }
     }

     /**
      * The success data is parsed as a single MusicInfoEntity, not a list, and posted to observers
      * of allCompObs.
      */
     fun getAllCompUrl(specialId:String){
         LogicRouter.asynExecute("PASS钱包-PASS卡-专辑所有作品V2",mapOf(Pair("specialId",specialId))){
             if(it.isSuccess()){
                 val myListType = object : TypeToken<MusicInfoEntity>() {}.type
                 val musicInfo :MusicInfoEntity?= Gson().fromJson(it.data?.toString() ?: "",myListType)
                 allCompObs.postValue(musicInfo)
             }else{
                 errorMsg.postValue(it.data.toString())
             }
         }
     }

    /**
     * Each accessor returns the mutable holder itself, so observers and this ViewModel share one
     * instance.
     */
    fun passListCardDetailObs(): MutableLiveData<List<PassCardListEntity>> {
        return passListCardDetailObs
    }

    fun allCompObs() :MutableLiveData<MusicInfoEntity>{
        return allCompObs
    }

    fun isShowSuccessDialogObs() :MutableLiveData<Boolean>{
        return isShowSuccessDialog
    }

    fun progressObs() :MutableLiveData<Float>{
        return progressObs
    }
}
