/*
 * Groups access_userid, access_token and amberId as three non-null strings.
 */
package com.elrevex.artistmodule.entity

data class CancelDirectEntity(
        var access_userid: String,
        var access_token: String,
        var amberId: String

)
