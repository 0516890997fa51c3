package com.elrevex.oldprojectmodule.view.bbs.send

import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.DynamicImgAdapter

/** The posting page's picture list: the publishing pages' picture adapter, on bbs_item_view_publish_img (same ids). */
typealias BBSPostedImgAdapter = DynamicImgAdapter
