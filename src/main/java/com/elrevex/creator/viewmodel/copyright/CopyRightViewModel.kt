/*
 * Both loaders call the same 获取版权认证 route but read the reply differently. Without credentials it
 * is parsed into the dictionary entity; with the user's id and token it becomes the certification
 * entity. Add and update build the same JSON body through body(), the update appending the
 * record's id, and send it as a string. Each success lands in its own LiveData. Every failure
 * posts the reply's data text to the shared errorMessage.
 */
package com.elrevex.creator.viewmodel.copyright

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.CopyRightEntity
import com.elrevex.creator.entity.CopyrightDicEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * A work's copyright certification: the work's defaults and an existing certification
 * (「封藏-获取版权认证」), then adding (「封藏-添加版权认证」) or updating (「封藏-更新版权认证」) it.
 */
class CopyRightViewModel : ViewModel() {
    /**
     * Shared by all four requests, so an observer cannot tell from this alone which call failed.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Only ever set to true; failures go to errorMessage instead.
     */
    val addSuccess = MutableLiveData<Boolean>()
    val updateSuccess = MutableLiveData<Boolean>()
    val copyrightDetail = MutableLiveData<CopyRightEntity>()
    val dicDetail = MutableLiveData<CopyrightDicEntity>()

    fun loadDic(sourceId: String) {
        // Sends only source_id, with no user id or token.
        LogicRouter.asynExecute("封藏-获取版权认证", mapOf("source_id" to sourceId)) {
            if (it.isSuccess()) {
                // Posts only when Gson returns an object; otherwise dicDetail keeps its previous
                // value.
                Gson().fromJson(it.data?.toString() ?: "", CopyrightDicEntity::class.java)?.let { d -> dicDetail.postValue(d) }
            } else {
                errorMessage.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun loadCopyright(userId: String, token: String, sourceId: String) {
        LogicRouter.asynExecute("封藏-获取版权认证", mapOf("access_userid" to userId, "access_token" to token, "source_id" to sourceId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", CopyRightEntity::class.java)?.let { c -> copyrightDetail.postValue(c) }
            } else {
                errorMessage.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun addCopyright(workName: String, author: String, owner: String, idCard: String, workType: String, creativeNature: String,
                     rightsBelong: String, rightsObtain: String, rightsRange: String, remark: String, fileUrl: String,
                     userId: String, token: String, sourceId: String) {
        val body = body(workName, author, owner, idCard, workType, creativeNature, rightsBelong, rightsObtain, rightsRange, remark, fileUrl, sourceId)
        // The body travels as one JSON string, not as a key-value map like the loaders use.
        LogicRouter.asynExecute("封藏-添加版权认证", body.toString()) {
            if (it.isSuccess()) addSuccess.postValue(true) else errorMessage.postValue(it.data?.toString() ?: "")
        }
    }

    fun updateCopyright(workName: String, author: String, owner: String, idCard: String, workType: String, creativeNature: String,
                        rightsBelong: String, rightsObtain: String, rightsRange: String, remark: String, fileUrl: String,
                        userId: String, token: String, sourceId: String, id: String) {
        // put returns the same JSONObject, so the update body is exactly the add body plus the
        // record's id.
        val body = body(workName, author, owner, idCard, workType, creativeNature, rightsBelong, rightsObtain, rightsRange, remark, fileUrl, sourceId).put("id", id)
        LogicRouter.asynExecute("封藏-更新版权认证", body.toString()) {
            if (it.isSuccess()) updateSuccess.postValue(true) else errorMessage.postValue(it.data?.toString() ?: "")
        }
    }

    /**
     * Maps the parameters onto the server's keys. Some names differ: owner is sent as author_name,
     * idCard as author_id_card and remark as ev_remark. Keep this mapping in step with any new
     * form field.
     */
    private fun body(workName: String, author: String, owner: String, idCard: String, workType: String, creativeNature: String,
                     rightsBelong: String, rightsObtain: String, rightsRange: String, remark: String, fileUrl: String, sourceId: String) =
        JSONObject().put("work_name", workName).put("author", author).put("author_name", owner).put("author_id_card", idCard)
            .put("work_type", workType).put("creative_nature", creativeNature).put("rights_belong", rightsBelong)
            .put("rights_obtain", rightsObtain).put("rights_range", rightsRange).put("ev_remark", remark)
            .put("file_url", fileUrl).put("source_id", sourceId)
}
