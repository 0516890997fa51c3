/*
 * Share callback that ignores the title. It asks the activity's view model, when present, to
 * prepare share images from the icons and description, with a text made of the dynamic content,
 * the link and a fixed tag.
 */
package com.elrevex.artistmodule.view.dynamic

internal class ShareCallback(
    private val activity: DynamicDetailActivity,
    private val dynamicContent: String
) : (String, String, ArrayList<String>?, String) -> Unit {
    override fun invoke(title: String, des: String, iconList: ArrayList<String>?, link: String) {
        activity.viewModel?.prepareShareImages(
            iconList, "$dynamicContent $link @示例应用", des, "")
    }

}
