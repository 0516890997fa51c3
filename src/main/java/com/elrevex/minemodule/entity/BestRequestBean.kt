/*
 * Carries an amberId and bestAlbumOrder pair; both are nullable, mutable strings.
 */
package com.elrevex.minemodule.entity

data class BestRequestBean(
    var amberId: String?,
    var bestAlbumOrder: String?
)
