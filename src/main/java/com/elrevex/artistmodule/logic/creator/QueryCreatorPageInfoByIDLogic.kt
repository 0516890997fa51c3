/*
 * Builds a creator's home page by running three requests for one user ID (basic user info, the
 * pinned pass and the album list) and merging their results. run wraps each callback-based loader
 * in an Observable and zips them, so the combiner runs only after all three have emitted a value.
 * Each parser substitutes an empty entity or list on failure, so a failed request still lets the
 * page be built with that part missing. HomePageInfoCombiner turns those empty parts into null,
 * and the merged page is reported through markResult on the main thread.
 */
package com.elrevex.artistmodule.logic.creator

import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.CreatorHomePageInfo
import com.elrevex.artistmodule.entity.CreatorTopPassEntity
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.elrevex.artistmodule.entity.QueryUserInfoEntity
import com.elrevex.resourcelib.utils.UserUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 根据用户ID获取创作者主页信息
 */
class QueryCreatorPageInfoByIDLogic : BaseAsynLogic() {

    @JvmField
    var queryUserId = ""

    override fun run() {
        // zip emits one CreatorHomePageInfo only once every source has emitted. If any loader
        // never calls back, nothing is reported.
        Observable.zip(
            // 根据用户ID获取他的基本信息
            Observable.create { emitter ->
                loadUserInfo(queryUserId) {
                    emitter.onNext(it)
                }
            },
            // 根据用户ID获取他的置顶PASS
            Observable.create { emitter ->
                loadTopPass(queryUserId) {
                    emitter.onNext(it)
                }
            },
            // 根据用户ID获取他的专辑列表
            Observable.create { emitter ->
                loadProgramList(queryUserId) {
                    emitter.onNext(it)
                }
            },
            HomePageInfoCombiner,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CreatorHomePageInfo> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onComplete() = Unit
                // Reports code 5 with the same fixed message whatever the error was.
                override fun onError(e: Throwable) {
                    markResult(5, "数据异常！")
                }

                override fun onNext(creatorHomePageInfo: CreatorHomePageInfo) {
                    markResult(4, creatorHomePageInfo)
                }
            })
    }

    override fun setParams(params: Map<Any, Any>) {
        queryUserId = params["queryUserID"]?.toString().orEmpty()
    }

    /**
     * 根据用户ID获取他的专辑列表
     */
    fun loadProgramList(userId: String, callBack: (ArrayList<ItemCreatorPassEntity>) -> Unit) {
        LogicRouter.asynExecute(
            "创作者主页-根据用户ID获取他的专辑列表",
            mapOf("userId" to userId)
        ) {
            parseAlbumPage(callBack, it)
        }
    }

    /**
     * 根据用户ID获取他的置顶内容
     */
    fun loadTopPass(userId: String, callBack: (CreatorTopPassEntity) -> Unit) = LogicRouter.asynExecute(
        "创作者主页-根据用户ID获取他的置顶PASS",
        mapOf(
            "userId" to userId,
            "currUserId" to UserUtils.getLoginInfo()?.id
        )
    ) {
        parseTopPassPage(callBack, it)
    }

    /**
     * 根据用户ID获取该用户的基本信息
     */
    fun loadUserInfo(userId: String, callBack: (QueryUserInfoEntity) -> Unit) =
        LogicRouter.asynExecute(
            "用户 - 根据ID获取对应的用户信息",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "userId" to userId
            )
        ) {
            parseUserInfoPage(callBack, it)
        }

    /**
     * The second and fourth slots of CreatorHomePageInfo are always null here. User info is kept
     * only if its userInfo is set, and the pinned pass only if specialId is non-null, so empty
     * parser fallbacks can become null.
     */
    object HomePageInfoCombiner :
        Function3<QueryUserInfoEntity, CreatorTopPassEntity, ArrayList<ItemCreatorPassEntity>, CreatorHomePageInfo> {
        override fun apply(
            userInfoRes: QueryUserInfoEntity,
            topPassInfoRes: CreatorTopPassEntity,
            programList: ArrayList<ItemCreatorPassEntity>
        ): CreatorHomePageInfo = CreatorHomePageInfo(
            if (userInfoRes.userInfo == null) null else userInfoRes,
            null,
            if (topPassInfoRes.specialId == null) null else topPassInfoRes,
            null,
            programList
        )
    }

    companion object {

        private fun parseAlbumPage(
            callBack: (ArrayList<ItemCreatorPassEntity>) -> Unit,
            response: LogicResult,
        ) {
            if (!response.isSuccess()) return callBack(arrayListOf())
            try {
                val type = object : TypeToken<ArrayList<ItemCreatorPassEntity>>() {}.type
                val entity = Gson().fromJson<ArrayList<ItemCreatorPassEntity>>(
                    response.data.toString(),
                    type
                )
                // The album list is capped at eight entries. A response of 12 items yields a new
                // list of items 0 to 7, while 5 items pass through unchanged.
                if (entity.size > 8) {
                    callBack(ArrayList(entity.subList(0, 8)))
                } else {
                    callBack(entity)
                }

            } catch (e: Exception) {
                callBack(arrayListOf())
            }
        }

        private fun parseTopPassPage(
            callBack: (CreatorTopPassEntity) -> Unit,
            response: LogicResult,
        ) {
            // A failed request or unparsable data becomes a fresh CreatorTopPassEntity, which the
            // combiner keeps only if its specialId is non-null.
            if (!response.isSuccess()) return callBack(CreatorTopPassEntity())
            try {
                val type = object : TypeToken<CreatorTopPassEntity>() {}.type
                val entity = Gson().fromJson<CreatorTopPassEntity>(
                    response.data.toString(),
                    type
                )
                callBack(entity)
            } catch (e: Exception) {
                callBack(CreatorTopPassEntity())
            }
        }

        private fun parseUserInfoPage(
            callBack: (QueryUserInfoEntity) -> Unit,
            response: LogicResult,
        ) {
            // Failure yields an empty QueryUserInfoEntity instead of an error, so zip still gets a
            // value from this source.
            if (!response.isSuccess()) return callBack(QueryUserInfoEntity())
            try {
                val type = object : TypeToken<QueryUserInfoEntity>() {}.type
                val entity = Gson().fromJson<QueryUserInfoEntity>(
                    response.data.toString(),
                    type
                )
                callBack(entity)
            } catch (e: Exception) {
                callBack(QueryUserInfoEntity())
            }
        }
    }

}
