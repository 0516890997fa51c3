package com.elrevex.creator.logic.channel

import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * describe： AI-查询AI图片是否生成完成
 * Param imgUrl: the picture's address that /v1/ai/img2img answered. The picture is there once it
 * is generated, so the address is asked until it answers with the picture: code 4 with imgUrl, or
 * code 5 when it has not come after [TRIES] tries [WAIT_MS] apart.
 */
@Logic("AI-查询AI图片是否生成完成")
class QueryAiImgCreatedLogic : BaseAsynLogic() {

    private var imgUrl = ""

    override fun setParams(params: Map<Any, Any>) {
        imgUrl = params["imgUrl"]?.toString() ?: ""
    }

    override fun run() {
        val okHttpClient = OkHttpClient()
        for (time in 1..TRIES) {
            try {
                okHttpClient.newCall(Request.Builder().url(imgUrl).head().build()).execute().use { response ->
                    if (response.isSuccessful) {
                        markResult(4, imgUrl)
                        return
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (time < TRIES) Thread.sleep(WAIT_MS)
        }
        markResult(5, "AI图片生成失败！")
    }

    companion object {
        const val TRIES = 60
        const val WAIT_MS = 3000L
    }
}
