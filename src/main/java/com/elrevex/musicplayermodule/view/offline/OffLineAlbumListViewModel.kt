/*
 * Fetches the offline user's info and offline album list through named LogicRouter actions keyed
 * by user id, and exposes the results as LiveData. Each request posts its data to its own LiveData
 * on success. On failure it posts a message to the shared error LiveData. postValue is used, so
 * the callbacks may run on any thread.
 */
package com.elrevex.musicplayermodule.view.offline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.oldprojectmodule.entity.ItemOffLineSpecialEntity
import com.elrevex.oldprojectmodule.entity.OffLineUserInfoEntity
import com.valmelio.logicroutermodule.LogicRouter

class OffLineAlbumListViewModel:ViewModel() {

  private val offLineUserInfoObs = MutableLiveData<OffLineUserInfoEntity>()
  private val offLineSpecialListObs = MutableLiveData<ArrayList<ItemOffLineSpecialEntity>>()
  private val errObs = MutableLiveData<String>()

  /**
   * 获取当前用户
   */
  fun getCurrentUserInfo(userID:String){
    LogicRouter.asynExecute("离线版本-获取当前用户信息(包含PASS下载数量)", mapOf("queryUserID" to userID)){
      if (it.isSuccess()) {
        // The result data is cast without a check, so a differently typed result throws a
        // ClassCastException here.
        offLineUserInfoObs.postValue(it.data as OffLineUserInfoEntity)
      } else {
        // If the failure carries no data, a fixed fallback message is posted instead.
        errObs.postValue(it.data?.toString() ?: "数据异常")
      }

    }
  }

  /**
   * 获取离线专辑列表
   */
  @Suppress("UNCHECKED_CAST")
  fun getOfflineSpecialList(userID:String){
    LogicRouter.asynExecute("离线版本-离线播放列表-获取离线专辑播放列表", mapOf("queryUserID" to userID)){
      if (it.isSuccess()) {
        offLineSpecialListObs.postValue(it.data as ArrayList<ItemOffLineSpecialEntity>)
      } else {
        errObs.postValue(it.data?.toString() ?: "数据异常")
      }
    }
  }

  fun offLineUserInfoObs(): MutableLiveData<OffLineUserInfoEntity> = offLineUserInfoObs

  fun offLineSpecialListObs(): MutableLiveData<ArrayList<ItemOffLineSpecialEntity>> = offLineSpecialListObs

  fun errObs(): MutableLiveData<String> = errObs
}
