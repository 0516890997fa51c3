/*
 * Holds two mutable lists of ItemCreatorPassEntity, both empty by default.
 */
package com.elrevex.artistmodule.entity

import java.util.ArrayList

data class ArtistContentListInfo(
        var passList: ArrayList<ItemCreatorPassEntity> = ArrayList(),
        var actionList: ArrayList<ItemCreatorPassEntity> = ArrayList()
)
