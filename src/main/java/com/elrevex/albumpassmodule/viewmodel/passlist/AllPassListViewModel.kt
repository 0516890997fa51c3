/*
 * Fetches all passes through LogicRouter under a named action and publishes one merged list to
 * observers of passListObs. Results are sent with postValue, so the callback need not run on the
 * main thread. On failure an empty list is posted rather than nothing, so observers always receive
 * a value after each call.
 */
package com.elrevex.albumpassmodule.viewmodel.passlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.albumpassmodule.entity.AllPassListInfoEntity
import com.elrevex.albumpassmodule.entity.ItemPassInfoEntity
import com.valmelio.logicroutermodule.LogicRouter

class AllPassListViewModel :ViewModel(){

    private var passListObs = MutableLiveData<ArrayList<ItemPassInfoEntity>>()

    fun getAllPassList(){
        LogicRouter.asynExecute("我的-获取全部PASS列表"){
            if (it.isSuccess()){
                val responseEntity = it.data as AllPassListInfoEntity
                val allPassList = ArrayList<ItemPassInfoEntity>()
                // The merged order is published, then unpublished, then hidden passes, with no
                // removal of duplicates.
                allPassList.addAll(responseEntity.publishPassList)
                allPassList.addAll(responseEntity.unpublishedPassList)
                allPassList.addAll(responseEntity.hidePassList)
                passListObs.postValue(allPassList)
            }else{
                passListObs.postValue(ArrayList())
            }
        }
    }

    fun passListObs() = passListObs
}
