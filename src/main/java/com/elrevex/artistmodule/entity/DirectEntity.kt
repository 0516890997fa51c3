/*
 * Groups access strings with amberId, amberTitle and an Int amount, all non-null.
 */
package com.elrevex.artistmodule.entity

data class DirectEntity(
        var access_userid: String,
        var access_token: String,
        var amberId: String,
        var amberTitle: String,
        var directAmount: Int
)
