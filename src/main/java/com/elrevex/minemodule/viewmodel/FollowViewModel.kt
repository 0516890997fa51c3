/*
 * Asks LogicRouter for the followed creators a page at a time and for an unfollow, and reports
 * results on two LiveData holders. Failures go straight to a toast through the application
 * context, so they need no observer. Nothing is kept between calls: the page supplies the page
 * number, sort and filter each time.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.minemodule.entity.DataBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

/**
 * The creators the user follows (20 a page, sorted and filtered as the page asks) and unfollowing
 * one; a failed call shows its message as a toast.
 */
class FollowViewModel : ViewModel() {

    private val followList = MutableLiveData<DataBean<ChannelListEntityForData>>()
    private val cancelFollowResult = MutableLiveData<Boolean>()

    fun followList(): MutableLiveData<DataBean<ChannelListEntityForData>> = followList

    fun cancelFollowResult(): MutableLiveData<Boolean> = cancelFollowResult

    fun requestFollowList(pageNum: Int, sortType: Int, filterType: Int) {
        // The page size is fixed at 20, so only the page number moves the list on.
        LogicRouter.asynExecute("我的-我的关注列表", mapOf(
            "pageNum" to pageNum,
            "pageSize" to 20,
            "sortType" to sortType,
            "filterType" to filterType
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<DataBean<ChannelListEntityForData>>() {}.type
                // A null parse result leaves followList unchanged instead of posting an empty
                // page.
                Gson().fromJson<DataBean<ChannelListEntityForData>?>(it.data?.toString() ?: "", type)?.let { followList.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun cancelFollow(userId: String) {
        LogicRouter.asynExecute("艺术家 - 移除关注个人主页", mapOf("userId" to userId)) {
            if (it.isSuccess()) {
                // Only true is ever posted here; a failure shows a toast and leaves the value as
                // it was.
                cancelFollowResult.value = true
            } else {
                // Null data falls back to the fixed failure text.
                ToastUtils.showToast(BaseApplication.instance, it.data?.toString() ?: "取消关注失败！")
            }
        }
    }
}
