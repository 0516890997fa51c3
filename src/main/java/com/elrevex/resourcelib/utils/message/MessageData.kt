package com.elrevex.resourcelib.utils.message

/**
 * What a push message's extras say, read by dispatchPushMessage and used to open the page the
 * message points to.
 */
class MessageData {
    var orderNumber: String = ""
    var sellerId: String = ""
    var amberImg: String = ""
    var amberId: String = ""
    var specialId: String = ""
    var specialName: String = ""
    var creatorId: String = ""
    var collectionId: String = ""
    var collectionName: String = ""
    var userId: String = ""
    var cardId: String = ""
    var cardName: String = ""
    var cardImg: String = ""
    var type: String = ""
    var webUrl: String = ""
    var dynamicId: String = ""
    var position: Int = 0
}
