/*
 * Receives share data and asks the activity's view model to download the images for a Weibo share,
 * and does nothing when viewModel is null.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** onBtnTitleShareClickListener で共有情報を受け取り、微博共有用の画像をダウンロードするコールバック. */
internal class ShareTitleCallback(
    private val activity: DynamicDetailActivity,
    private val dynamicContent: String?
) : (String, String, ArrayList<String>?, String) -> Unit {

    override fun invoke(
        shareTitle: String,
        shareDes: String,
        dyList: java.util.ArrayList<String>?,
        h5ShareUrl: String
    ): Unit {
        // The post text is the dynamic content, a space, the H5 link and then a fixed mention, and
        // a null dynamicContent appears as the text null.
        activity.viewModel?.downloadWeiBoShareImgs(
            dyList,
            dynamicContent + " " + h5ShareUrl + " @示例账号",
            shareDes,
            ""
        )
    }
}
