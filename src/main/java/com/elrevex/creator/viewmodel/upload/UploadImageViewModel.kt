/*
 * Each result reaches the page as read-only LiveData over a private MutableLiveData, filled with
 * postValue from router callbacks. uploadNew and uploadEdit only build a JSON body and hand it to
 * save, which posts saved on success. Every failing route posts its data text, or an empty string,
 * as a toast.
 */
package com.elrevex.creator.viewmodel.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.CreatorAmberDetailEntity
import com.elrevex.oldprojectmodule.entity.Img
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Images of a channel: uploads the local pictures (「上传-多文件上传」), saves a new set (「创作者-上传多图-信息保存」),
 * or loads (「创作者-琥珀详情回显查询」) and saves (「创作者-修改琥珀图集」) an existing one.
 */
class UploadImageViewModel : ViewModel() {
    private val toast = MutableLiveData<String>()
    private val saved = MutableLiveData<Boolean>()
    private val progress = MutableLiveData<Float>()
    private val imgUrls = MutableLiveData<ArrayList<String>>()
    private val detail = MutableLiveData<CreatorAmberDetailEntity>()
    private val deleted = MutableLiveData<Boolean>()

    fun toastMessage(): LiveData<String> = toast
    fun saveSuccess(): LiveData<Boolean> = saved
    fun uploadProgress(): LiveData<Float> = progress
    fun imgListUpdated(): LiveData<ArrayList<String>> = imgUrls
    fun amberDetail(): LiveData<CreatorAmberDetailEntity> = detail
    fun deleteFinished(): LiveData<Boolean> = deleted

    fun loadAmberDetail(amberId: String) {
        LogicRouter.asynExecute("创作者-琥珀详情回显查询", mapOf("amberId" to amberId)) {
            if (it.isSuccess()) {
                // Gson gives null for an empty body, so missing data posts nothing to detail and
                // nothing to the toast either.
                Gson().fromJson(it.data?.toString() ?: "", CreatorAmberDetailEntity::class.java)?.let { d -> detail.postValue(d) }
            } else {
                toast.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /** Blank entries (the add slot) are not uploaded. */
    fun uploadImgs(paths: ArrayList<String>) {
        // The filtered list is copied into a new ArrayList before it goes to the router. With
        // every entry blank, the list sent is empty.
        LogicRouter.asynExecute("上传-多文件上传", mapOf("fileList" to ArrayList(paths.filter { it.isNotEmpty() }))) {
            if (it.isSuccess()) {
                try {
                    // Progress is set to 1 before parsing, so a body that fails to parse still
                    // shows full progress beside the failure toast.
                    progress.postValue(1f)
                    imgUrls.postValue(Gson().fromJson(it.data?.toString() ?: "", object : TypeToken<ArrayList<String>>() {}.type))
                } catch (e: Exception) {
                    toast.postValue("图片上传失败！")
                }
            } else if (it.isUpdate()) {
                // Update data is read as a Triple whose first two parts are Long counts. 512 of
                // 2048 posts 0.25, and a total of 0 posts nothing, so there is no division by
                // zero.
                val (current, total, _) = it.data as Triple<*, *, *>
                if ((total as Long) > 0) progress.postValue((current as Long).toFloat() / total)
            } else {
                toast.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun uploadNew(specialId: String, title: String, description: String, showCount: Int, tagList: List<String>,
                  picUrls: List<String>, deployTime: String, limitPass: String) {
        // Empty tags and urls are dropped before they become JSON arrays, and showCount goes out
        // as imgShowNum.
        val body = JSONObject()
            .put("specialId", specialId)
            .put("title", title)
            .put("description", description)
            .put("imgShowNum", showCount)
            .put("tagList", JSONArray(tagList.filter { it.isNotEmpty() }))
            .put("imgUrlList", JSONArray(picUrls.filter { it.isNotEmpty() }))
            .put("deployTime", deployTime)
            .put("limitPass", limitPass)
        save("创作者-上传多图-信息保存", body)
    }

    fun uploadEdit(amberId: String, deployTime: String, imgList: List<Img>, title: String, contentStatus: Int,
                   description: String, tagList: List<String>, limitPass: String) {
        val images = JSONArray()
        // Each Img becomes an object of its id, url and contentStatus, in list order. Unlike
        // uploadNew, the image list is not filtered.
        imgList.forEach { images.put(JSONObject().put("id", it.id).put("url", it.url).put("contentStatus", it.contentStatus)) }
        val body = JSONObject()
            .put("amberId", amberId)
            .put("deployTime", deployTime)
            .put("imgList", images)
            .put("name", title)
            .put("contentStatus", contentStatus)
            .put("profileStr", description)
            .put("tagList", JSONArray(tagList.filter { it.isNotEmpty() }))
            .put("limitPass", limitPass)
        save("创作者-修改琥珀图集", body)
    }

    private fun save(name: String, body: JSONObject) {
        // The body is sent as its JSON text. Success posts true and anything else only a toast, so
        // saved never receives false.
        LogicRouter.asynExecute(name, body.toString()) {
            if (it.isSuccess()) saved.postValue(true) else toast.postValue(it.data?.toString() ?: "")
        }
    }
}
