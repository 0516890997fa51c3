/*
 * Runs each draft-album and amber action through LogicRouter by its label and turns the
 * asynchronous result into a LiveData post, so the screens only observe. Results are parsed with
 * Gson or JSONObject and posted only when the call succeeds and parsing works. Failures are
 * dropped, except that deleteAmber posts false and uploadFile forwards progress. loadWorkAudit
 * records its ids in lastAudit so refresh can repeat it. Album saves share one sender and one
 * parser, and so do amber saves.
 */
package com.valmelio.creator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.valmelio.creator.entity.AddAmberEntity
import com.valmelio.creator.entity.AddAmberListEntity
import com.valmelio.creator.entity.AddAmberOutEntity
import com.valmelio.creator.entity.AddSpecialEntity
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * A creator's draft album (专辑): its cover upload, creation, update, its ambers, its submission for
 * audit and the audit page's detail.
 */
class CreateSpecialViewModel : ViewModel() {
    /**
     * These seven are private and exposed read-only by the getters below, so only this class posts
     * to them; the four public fields after them are MutableLiveData that callers could also set.
     */
    private val toastMessage = MutableLiveData<Pair<String, String>>()
    private val specialInfo = MutableLiveData<AddSpecialEntity>()
    private val coverUrlData = MutableLiveData<String>()
    private val addSpecialData = MutableLiveData<AddSpecialEntity>()
    private val submitSuccess = MutableLiveData<Boolean>()
    private val amberListResult = MutableLiveData<AddAmberOutEntity>()
    private val deleteResult = MutableLiveData<Boolean>()

    /**
     * Posted by uploadFile with the uploaded file's outUrl, or "" when the reply has none.
     */
    val uploadResultData = MutableLiveData<String>()
    val uploadProgressData = MutableLiveData<String>()
    /**
     * createAmber and updateAmber both post here through saveAmber, so the stream alone does not
     * tell a new amber from an updated one.
     */
    val addAmberData = MutableLiveData<AddAmberEntity>()
    val amberDetailData = MutableLiveData<AddAmberEntity>()

    /**
     * (userId, token, specialId) of the last loadWorkAudit call, set before the request goes out,
     * so refresh repeats it even if that request failed; null until the first call.
     */
    private var lastAudit: Triple<String, String, String>? = null

    fun getToastMessage(): LiveData<Pair<String, String>> = toastMessage

    fun getSpecialInfo(): LiveData<AddSpecialEntity> = specialInfo

    fun getCoverUrlData(): LiveData<String> = coverUrlData

    fun getAddSpecialData(): LiveData<AddSpecialEntity> = addSpecialData

    fun getSubmitSuccess(): LiveData<Boolean> = submitSuccess

    fun getAmberListResult(): LiveData<AddAmberOutEntity> = amberListResult

    fun getDeleteResult(): LiveData<Boolean> = deleteResult

    fun loadWorkAudit(userId: String, token: String, specialId: String) {
        lastAudit = Triple(userId, token, specialId)
        LogicRouter.asynExecute(
            "创作者-草稿箱-专辑详情",
            mapOf("access_userid" to userId, "access_token" to token, "id" to specialId)
        ) {
            // A failed call or unparsable body posts nothing, so specialInfo keeps its previous
            // value.
            if (it.isSuccess) {
                parseSpecial(it.data)?.let { special -> specialInfo.postValue(special) }
            }
        }
    }

    /** Loads the audit page's album again with the last ids. */
    fun refresh() {
        // Does nothing before the first loadWorkAudit.
        lastAudit?.let { loadWorkAudit(it.first, it.second, it.third) }
    }

    fun uploadCover(userId: String, token: String, filePath: String) {
        val uploadParams = hashMapOf<Any, Any>("access_userid" to userId, "access_token" to token)
        // files is a one-element list here, while ArtistInfoEntryViewModel passes a bare path
        // string under the same label.
        LogicRouter.asynExecute("文件上传-普通文件上传(小)", mapOf("files" to arrayListOf(filePath), "requestParms" to uploadParams)) {
            if (it.isSuccess) {
                try {
                    // Null data becomes "", which JSONObject rejects, so the catch prints the
                    // trace and nothing is posted.
                    val outUrl = JSONObject(it.data?.toString() ?: "").optString("outUrl", "")
                    coverUrlData.postValue(outUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Creates the album under artistId; updateSpecial sends the same fields but keys the album by
     * id instead.
     */
    fun addSpecial(userId: String, token: String, artistId: String, name: String, profileImg: String, profileStr: String) {
        saveSpecial(
            "创作者-草稿箱-添加专辑",
            mapOf("access_userid" to userId, "access_token" to token, "artistId" to artistId,
                "name" to name, "profileImg" to profileImg, "profileStr" to profileStr)
        )
    }

    fun updateSpecial(userId: String, token: String, specialId: String, name: String, profileImg: String, profileStr: String) {
        saveSpecial(
            "创作者-草稿箱-更新专辑",
            mapOf("access_userid" to userId, "access_token" to token, "id" to specialId,
                "name" to name, "profileImg" to profileImg, "profileStr" to profileStr)
        )
    }

    private fun saveSpecial(label: String, params: Map<String, String>) {
        // Add and update both post to addSpecialData, so one observer handles either result.
        LogicRouter.asynExecute(label, params) {
            if (it.isSuccess) {
                parseSpecial(it.data)?.let { special -> addSpecialData.postValue(special) }
            }
        }
    }

    private fun parseSpecial(data: Any?): AddSpecialEntity? {
        return try {
            // Null data gives a null string, which Gson maps to null; malformed JSON throws, is
            // caught here and also gives null, so the caller's let posts nothing.
            Gson().fromJson(data?.toString(), AddSpecialEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun loadAmberList(userId: String, token: String, specialId: String, page: String) {
        LogicRouter.asynExecute(
            "创作者-草稿箱-琥珀列表",
            mapOf("access_userid" to userId, "access_token" to token, "specialId" to specialId, "page" to page)
        ) {
            if (it.isSuccess) {
                try {
                    // Null data makes Gson return null, which the check below skips; a parsed list
                    // is wrapped with the first two AddAmberOutEntity arguments null.
                    val list = Gson().fromJson(it.data?.toString(), AddAmberListEntity::class.java)
                    if (list != null) amberListResult.postValue(AddAmberOutEntity(null, null, list))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun deleteAmber(userId: String, token: String, amberId: String) {
        LogicRouter.asynExecute(
            "创作者-草稿箱-删除琥珀",
            mapOf("access_userid" to userId, "access_token" to token, "id" to amberId)
        ) {
            // Posts false on failure too, unlike the other calls, so the observer sees every
            // outcome.
            deleteResult.postValue(it.isSuccess)
        }
    }

    /**
     * The album list page's bottom action: sends the album to 「创作者-草稿箱-审核专辑」; on success
     * the page opens the audit page for it.
     */
    fun deleteSpecial(userId: String, token: String, specialId: String) {
        LogicRouter.asynExecute(
            "创作者-草稿箱-审核专辑",
            mapOf("access_userid" to userId, "access_token" to token, "id" to specialId)
        ) {
            // Only success posts; a failed submission leaves submitSuccess unchanged.
            if (it.isSuccess) submitSuccess.postValue(true)
        }
    }

    fun loadAmberDetail(userId: String, token: String, amberId: String) {
        LogicRouter.asynExecute(
            "创作者-草稿箱-琥珀详情",
            mapOf("access_userid" to userId, "access_token" to token, "id" to amberId)
        ) {
            if (it.isSuccess) {
                parseAmber(it.data)?.let { amber -> amberDetailData.postValue(amber) }
            }
        }
    }

    /** Uploads a picked file; progress goes out as "[sent, total]", the result as its url. */
    fun uploadFile(userId: String, token: String, filePath: String) {
        val uploadParams = hashMapOf<Any, Any>("access_userid" to userId, "access_token" to token)
        LogicRouter.asynExecute("文件上传-普通文件上传(小)", mapOf("files" to arrayListOf(filePath), "requestParms" to uploadParams)) {
            if (it.isSuccess) {
                try {
                    uploadResultData.postValue(JSONObject(it.data?.toString() ?: "").optString("outUrl", ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (it.code == 6) {
                // Reached only when isSuccess is false and the code is 6: the Triple's first two
                // items are posted and the third dropped, e.g. 1024 and 4096 post "[1024, 4096]".
                // Other failure codes post nothing.
                val progress = it.data as Triple<*, *, *>
                uploadProgressData.postValue(listOf(progress.first, progress.second).toString())
            }
        }
    }

    fun createAmber(userId: String, token: String, specialId: String, name: String, profileStr: String,
                    specialCover: String, coverUrl: String, videoDuration: String) {
        // specialId ties the new amber to its album; updateAmber sends the same fields keyed by
        // the amber's own id.
        saveAmber(
            "创作者-草稿箱-添加琥珀",
            mapOf("access_userid" to userId, "access_token" to token, "specialId" to specialId, "name" to name,
                "profileStr" to profileStr, "specialCover" to specialCover, "coverUrl" to coverUrl,
                "videoDuration" to videoDuration)
        )
    }

    fun updateAmber(userId: String, token: String, amberId: String, name: String, profileStr: String,
                    specialCover: String, coverUrl: String, videoDuration: String) {
        saveAmber(
            "创作者-草稿箱-更新琥珀",
            mapOf("access_userid" to userId, "access_token" to token, "id" to amberId, "name" to name,
                "profileStr" to profileStr, "specialCover" to specialCover, "coverUrl" to coverUrl,
                "videoDuration" to videoDuration)
        )
    }

    private fun saveAmber(label: String, params: Map<String, String>) {
        LogicRouter.asynExecute(label, params) {
            if (it.isSuccess) {
                parseAmber(it.data)?.let { amber -> addAmberData.postValue(amber) }
            }
        }
    }

    private fun parseAmber(data: Any?): AddAmberEntity? {
        return try {
            // Same handling as parseSpecial: null or malformed data yields null, so nothing is
            // posted.
            Gson().fromJson(data?.toString(), AddAmberEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
