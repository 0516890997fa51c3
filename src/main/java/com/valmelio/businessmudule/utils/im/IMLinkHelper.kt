/*
 * Finds web URLs in chat text and turns them into clickable spans. formatData scans the text with
 * the web-URL autolink pattern and records each link's start, end, URL and type in an
 * IMFormatData. While building the text it puts a generated placeholder in place of each URL, then
 * puts the URLs back. dealLink takes that IMFormatData, copies its text into a
 * SpannableStringBuilder and has addUrl attach a span for each recorded link, so formatData must
 * run first.
 */
package com.valmelio.businessmudule.utils.im

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.util.PatternsCompat

import java.util.HashMap
import java.util.regex.Pattern

import kotlin.text.Regex

/**
 * 链接解析
 */
private val self_regex = "\\[([^\\[]*)\\]\\(([^\\(]*)\\)"
private const val mLinkTextColor = Color.BLUE

fun Context.formatData(content: CharSequence): IMFormatData {
    val formatData = IMFormatData()
    val mLinkPositionList: MutableList<IMFormatData.PositionData> =
        mutableListOf<IMFormatData.PositionData>()//存放所有链接的集合
    //正则部分
    val pUrl = Pattern.compile(self_regex, Pattern.CASE_INSENSITIVE)
    val mUrl = pUrl.matcher(content)

    val stringBuf = StringBuffer()

    val placeHolderRexText = content.toString().substring(0, content.toString().length)

    stringBuf.append(placeHolderRexText)

    //建立一个map用以存放随机生成的占位字符串与对应的实际字符串
    val placeHolderMap = HashMap<String, String>()

    //先找url
    val hanStrBuf = StringBuffer()
    val mUrl_auto = PatternsCompat.AUTOLINK_WEB_URL.matcher(stringBuf)
    var last_begin = 0//上一个链接结束的位置
    while (mUrl_auto.find()) {
        val begin = mUrl_auto.start()
        val end = mUrl_auto.end()
        val temp = stringBuf.toString().substring(
            last_begin, begin
        )
        hanStrBuf.append(temp)
        //符合条件的url
        val urlStr = mUrl_auto.group()
        val urlContent: String = IMUUIDUtils.getUuid(urlStr.length)
        // The recorded start and end only line up with the restored text when each placeholder is
        // as long as the URL it stands for.
        val linkBean =
            IMFormatData.PositionData(hanStrBuf.length, hanStrBuf.length + urlContent.length, urlStr, IMLinkType.LINK_TYPE)
        mLinkPositionList.add(linkBean)
        placeHolderMap[urlContent] = urlStr
        last_begin = end
        val hanStr: String = urlContent
        hanStrBuf.append(hanStr)
    }
    // Appends the text after the last link; with no match last_begin stays 0 and the whole text is
    // copied.
    val temp = stringBuf.toString().substring(last_begin, stringBuf.toString().length)
    hanStrBuf.append(temp)

    // 占位字符串换回原始链接
    if (!placeHolderMap.isEmpty()) {
        var sb = hanStrBuf.toString()
        for ((key, value) in placeHolderMap) {
            // Each placeholder is used as a pattern and the URL is escaped, so characters such as
            // $ in the URL are put in literally.
            val regex = Regex(key)
            sb = sb.replace(regex, Regex.escapeReplacement(value))
        }
        hanStrBuf.setLength(0)
        hanStrBuf.append(sb)
    }
    formatData.formatedContent = hanStrBuf.toString()
    formatData.positionDatas = mLinkPositionList
    return formatData
}

fun dealLink(context: Context, formatData: IMFormatData): SpannableStringBuilder {
    val spanStr = SpannableStringBuilder()
    spanStr.append(formatData.formatedContent)
    for (linkData in formatData.positionDatas) {
        // Skips any link whose end lies past the text, and any entry that is not of LINK_TYPE.
        if (spanStr.length >= linkData.end && linkData.type == IMLinkType.LINK_TYPE) {
            addUrl(context, spanStr, linkData, linkData.end)
        }
    }
    return spanStr
}

private fun addUrl(
    context: Context,
    ssb: SpannableStringBuilder,
    data: IMFormatData.PositionData,
    endPosition: Int
) {
    ssb.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            try {
                val url = data.url ?: return
                var address = ""
                address = if (!url.startsWith("http")) {
                    "http://$url"
                } else {
                    url
                }
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Needed because the context passed in is not required to be an Activity, and
                // starting an activity from a non-Activity context needs a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val uri = Uri.parse(address)
                intent.data = uri
                intent.setDataAndType(uri, "text/html")
                context.startActivity(intent)
            } catch (e: Exception) {
                // A failed launch, for example when no app can open the link, is only logged.
                e.printStackTrace()
            }

        }

        // Draws every link span in blue with an underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = mLinkTextColor
            ds.isUnderlineText = true
        }

    }, data.start, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
