package com.elrevex.creator.viewmodel.sealed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.MyWorkListEntity
import com.elrevex.creator.entity.UserBaseInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The creator's sealed works: the user summary (「封藏-获取用户基本信息」), the works page by page
 * (「封藏-我的作品列表」) and putting a certified work on the shelf again (「封藏-上下架视频或琥珀」).
 */
class SealedHomeViewModel : ViewModel() {
    private val user = MutableLiveData<UserBaseInfo>()
    private val works = MutableLiveData<MutableList<MyWorkListEntity>>()
    private val message = MutableLiveData<String>()
    private val shelf = MutableLiveData<Boolean>()
    private val share = MutableLiveData<Pair<String?, String?>>()

    fun userInfoData(): LiveData<UserBaseInfo> = user
    fun workListData(): LiveData<MutableList<MyWorkListEntity>> = works
    fun messageData(): LiveData<String> = message
    fun shelfData(): LiveData<Boolean> = shelf
    fun shareData(): LiveData<Pair<String?, String?>> = share

    fun fetchSummary(accessToken: String, userId: String) {
        LogicRouter.asynExecute("封藏-获取用户基本信息", mapOf("access_token" to accessToken, "access_userid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", UserBaseInfo::class.java)?.let { u -> user.postValue(u) }
            } else {
                message.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /** The reply is a page whose records are the works (a bare list is taken as it is). */
    fun fetchWorks(pagNum: String, accessToken: String, userId: String) {
        LogicRouter.asynExecute("封藏-我的作品列表",
            mapOf("pageNum" to pagNum, "pageSize" to "20", "access_token" to accessToken, "access_userid" to userId)) {
            if (it.isSuccess()) {
                val text = it.data?.toString() ?: ""
                val list = if (text.isBlank() || text.trim().startsWith("[")) text.ifBlank { "[]" } else JSONObject(text).optJSONArray("records")?.toString() ?: "[]"
                works.postValue(Gson().fromJson(list, object : TypeToken<MutableList<MyWorkListEntity>>() {}.type))
            } else {
                message.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun retryCombine(accessToken: String, userId: String, type: Int, id: String, onShelf: Boolean) {
        LogicRouter.asynExecute("封藏-上下架视频或琥珀", mapOf("access_token" to accessToken, "access_userid" to userId,
            "type" to type, "id" to id, "shelfStatus" to if (onShelf) 1 else 0)) {
            if (it.isSuccess()) shelf.postValue(true) else message.postValue(it.data?.toString() ?: "")
        }
    }

    /** The system's notice that a video was taken off the shelf has been read; it is kept nowhere but in the dialog. */
    fun clearOffline() {
    }
}
