/*
 * Mutable holder for eight nullable album fields, with equality and copy generated over all of
 * them.
 */
package com.elrevex.oldprojectmodule.entity

data class BestAlbumEntity(
        var amberId: String?,
        var name: String?,
        var profileStr: String?,
        var coverUrl: String?,
        var mediaType: Int?,
        var bestAlbumOrder: String?,
        var specialId: String?,
        var picNum: String?)
