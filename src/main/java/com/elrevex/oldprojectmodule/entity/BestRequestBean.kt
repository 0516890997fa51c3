/*
 * Pairs an amberId with a bestAlbumOrder; both are mutable and nullable.
 */
package com.elrevex.oldprojectmodule.entity

data class BestRequestBean(
        var amberId: String?,
        var bestAlbumOrder: String?)
