package com.elrevex.offline.entity

/**
 *  线下专辑(实体表)-数据库TABLE
 * */
data class AlbumBatchCardTable(
    var id: Int = 0,
    var albumId: String? = null,
    var specialId: String? = null,
    var loopNumber: String? = null,

    var batchNumberStr: String? = null,
    var profileImg: String? = null,
    var localProfileImgPath: String? = null,
    var cardCount: String? = null,
    var rarityType: String? = null,
    var userId: String? = null,
    var sortIndex: Int = 0,
) {
    // The no-arg form starts with empty strings instead of nulls
    constructor() : this(0, "", "", "", "", "", "", "", "", "", 0)
}
