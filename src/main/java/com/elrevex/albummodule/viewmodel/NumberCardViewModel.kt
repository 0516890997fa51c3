/*
 * Loads an album's number cards through LogicRouter and, separately, downloads a picture with
 * Glide into a Bitmap. Both results are posted to private LiveData, exposed read-only by the two
 * getters. It extends AndroidViewModel so that Glide is bound to the application context rather
 * than to a page's lifecycle.
 */
package com.elrevex.albummodule.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.albummodule.entity.ItemNumCardInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The number cards of an album (「专辑-获取数字卡片列表」) and the picture they are shown on, fetched
 * as a bitmap so that the page can size it to the screen's width.
 */
class NumberCardViewModel(application: Application) : AndroidViewModel(application) {
    private val numberCardList = MutableLiveData<ArrayList<ItemNumCardInfo>>()
    private val backgroundBitmap = MutableLiveData<Bitmap>()

    fun getNumberCardList(): LiveData<ArrayList<ItemNumCardInfo>> = numberCardList

    fun getBackgroundBitmap(): LiveData<Bitmap> = backgroundBitmap

    fun loadNumberCards(userId: String, token: String, albumId: String) {
        LogicRouter.asynExecute("专辑-获取数字卡片列表", mapOf("access_userid" to userId, "access_token" to token, "special_id" to albumId)) {
            if (it.isSuccess()) {
                val type = object : TypeToken<ArrayList<ItemNumCardInfo>>() {}.type
                // A parse error or an empty body leaves numberCardList unchanged; this class has
                // no error LiveData.
                runCatching { Gson().fromJson<ArrayList<ItemNumCardInfo>>(it.data?.toString() ?: "", type) }.getOrNull()
                    ?.let { list -> numberCardList.postValue(list) }
            }
        }
    }

    fun loadBackgroundBitmap(url: String) {
        // With an empty url no request is made, and backgroundBitmap keeps its previous picture.
        if (url.isEmpty()) return
        Glide.with(getApplication<Application>()).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // CustomTarget's no-argument constructor sets no size, so Glide delivers the
                // bitmap at its original size.
                backgroundBitmap.postValue(resource)
            }

            // The target keeps no view to reset when Glide clears the load.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
