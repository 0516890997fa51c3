/*
 * Mutable holder of three non-null strings: access_userid, access_token and amberId.
 */
package com.elrevex.oldprojectmodule.entity

data class CancelDirectEntity(var access_userid: String,
                              var access_token: String,
                              var amberId: String) {
}
