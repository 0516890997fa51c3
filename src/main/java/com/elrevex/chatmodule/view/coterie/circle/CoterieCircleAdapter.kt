/*
 * Chooses a view type for each feed message from its audit status and category, and registers the
 * item providers that render those types. With BaseProviderMultiAdapter, the number returned by
 * getItemType selects the registered provider whose item type matches it. So every number returned
 * here needs a provider registered in init.
 */
package com.elrevex.chatmodule.view.coterie.circle

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage

/**
 * 根据审核状态和消息类别选择对应的条目类型
 */
class CoterieCircleAdapter(dataList:ArrayList<ItemCoterieChatMessage>):BaseProviderMultiAdapter<ItemCoterieChatMessage>(dataList) {
    init {
        addItemProvider(MessageTypeForWelcomeProvider())
        addItemProvider(MessageTypeForOneImgProvider())
        addItemProvider(MessageTypeForMultiImgProvider())
        addItemProvider(MessageTypeForOneVideoProvider())
        addItemProvider(MessageTypeForCheckFailedProvider())
        addItemProvider(MessageTypeForResaleProvider())
        addItemProvider(MessageTypeForBuyProvider())
    }
    /**
     * Audit status "2" is checked first and overrides any category. After that, the category
     * string picks the type, and unknown or null categories fall back to 1. Examples: category "0"
     * always gives 1; category "1" with 3 pictures gives 2, with 1 picture gives 1; category "6"
     * gives 7.
     */
    override fun getItemType(data: List<ItemCoterieChatMessage>, position: Int): Int = when{
        "2" == data[position].auditStatus -> 4
        "0" == data[position].categoryType || "1" == data[position].categoryType -> {
            // The elvis operator binds tighter than ">", so a null picture list counts as 0
            // pictures and yields type 1.
            if (data[position].categoryType == "1" && data[position].picList?.size?:0 > 1){
                2
            }else 1
        }
        "2" == data[position].categoryType -> 3
        "4" == data[position].categoryType -> 0
        "5" == data[position].categoryType -> 5
        "6" == data[position].categoryType -> 7
        else -> 1
    }
}
