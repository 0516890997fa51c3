package com.elrevex.oldprojectmodule.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class H5GalleryViewModel : ViewModel() {
    private val imgListObs = MutableLiveData<ArrayList<Pair<String, String>>>()
    private val workScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCleared() {
        workScope.cancel()
        super.onCleared()
    }

    fun processImgList(imgList: ArrayList<String>, thumbnailImgList: ArrayList<String>) {
        workScope.launch {
            mergeImgList(imgList, thumbnailImgList)
        }
    }

    /**
     * An empty imgList posts nothing, and thumbnails beyond imgList's size are ignored.
     */
    private fun mergeImgList(imgList: ArrayList<String>, thumbnailImgList: ArrayList<String>) {
        val resultList = arrayListOf<Pair<String, String>>()
        imgList.forEachIndexed { index, item ->
            // Use the full image when there is no thumbnail at this position
            val pair = Pair(
                item, try {
                    thumbnailImgList[index]
                } catch (e: Exception) {
                    item
                }
            )
            resultList.add(pair)
            // Runs off the main thread, so it uses postValue rather than setValue. Each post
            // passes a snapshot of the list so far, and observers may see only the latest.
            imgListObs.postValue(ArrayList(resultList))
        }
    }

    fun imgListObs(): MutableLiveData<ArrayList<Pair<String, String>>> {
        return imgListObs
    }

}
