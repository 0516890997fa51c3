package com.elrevex.auctionmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.auctionmodule.entity.AuctionInfoEntity
import com.elrevex.auctionmodule.entity.CurrentUserCertificationInfo
import com.elrevex.auctionmodule.entity.HomeHeaderEntity
import com.elrevex.auctionmodule.entity.ItemNewAuctionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult

/**
 * The home page's auction tab: the head's slides (「首页-信息」), the auction hall (「首页TAB-拍卖场-获取拍卖场信息」), its
 * ambers (「首页TAB-拍卖场-获取拍卖列表」) and the user's certification (「艺术家-获取认证信息及账户信息」). A failed request
 * posts its message to [toastMessage].
 */
class TabHomeAuctionViewModel : ViewModel() {
    private val gson = Gson()
    private val _homeHeader = MutableLiveData<HomeHeaderEntity>()
    private val _auctionInfo = MutableLiveData<AuctionInfoEntity>()
    private val _auctionList = MutableLiveData<List<ItemNewAuctionInfo>>()
    private val _userCertification = MutableLiveData<CurrentUserCertificationInfo>()
    private val _userCertificationExtra = MutableLiveData<CurrentUserCertificationInfo>()
    private val _toastMessage = MutableLiveData<String>()

    val homeHeader: LiveData<HomeHeaderEntity> = _homeHeader
    val auctionInfo: LiveData<AuctionInfoEntity> = _auctionInfo
    val auctionList: LiveData<List<ItemNewAuctionInfo>> = _auctionList

    /** The certification, posted when the star-user prompt is to show. */
    val userCertification: LiveData<CurrentUserCertificationInfo> = _userCertification

    /** The certification as each load of the page state reads it. */
    val userCertificationExtra: LiveData<CurrentUserCertificationInfo> = _userCertificationExtra
    val toastMessage: LiveData<String> = _toastMessage

    /** The page's state: the head's slides and the auction hall. */
    fun loadStarState(userId: String, token: String) {
        val params = mapOf("access_userid" to userId, "access_token" to token)
        LogicRouter.asynExecute("首页-信息", params) { result ->
            parse(result, HomeHeaderEntity::class.java)?.let { _homeHeader.postValue(it) }
        }
        LogicRouter.asynExecute("首页TAB-拍卖场-获取拍卖场信息", params) { result ->
            parse(result, AuctionInfoEntity::class.java)?.let { _auctionInfo.postValue(it) }
        }
    }

    /** The ambers of the auction hall [salemartId]; [type] narrows them (empty: all). */
    fun loadAuctionDetail(userId: String, token: String, salemartId: String, type: String) {
        LogicRouter.asynExecute(
            "首页TAB-拍卖场-获取拍卖列表",
            mapOf("access_userid" to userId, "access_token" to token, "salemart_id" to salemartId, "type" to type)
        ) { result ->
            val listType = object : TypeToken<List<ItemNewAuctionInfo>>() {}.type
            if (result.isSuccess) {
                _auctionList.postValue(runCatching { gson.fromJson<List<ItemNewAuctionInfo>>(result.data?.toString(), listType) }.getOrNull() ?: emptyList())
            } else {
                _toastMessage.postValue(result.data?.toString() ?: "")
            }
        }
    }

    fun loadUserCertification(userId: String, token: String) {
        requestCertification(userId, _userCertificationExtra)
    }

    /** With [show], the user's certification is fetched and posted to [userCertification], which shows the prompt. */
    fun markStarDialogShown(userId: String, show: Boolean) {
        if (show) {
            requestCertification(userId, _userCertification)
        }
    }

    private fun requestCertification(userId: String, target: MutableLiveData<CurrentUserCertificationInfo>) {
        LogicRouter.asynExecute("艺术家-获取认证信息及账户信息", mapOf("user_uuid" to userId)) { result ->
            parse(result, CurrentUserCertificationInfo::class.java)?.let { target.postValue(it) }
        }
    }

    private fun <T> parse(result: LogicResult, type: Class<T>): T? {
        if (!result.isSuccess) {
            _toastMessage.postValue(result.data?.toString() ?: "")
            return null
        }
        return runCatching { gson.fromJson(result.data?.toString(), type) }.getOrNull()
    }
}
