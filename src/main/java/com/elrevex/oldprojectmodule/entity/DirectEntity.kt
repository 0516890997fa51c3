/*
 * Carries an access user id and token, amber id and title, and an integer amount.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * No field has a default or is nullable.
 */
data class DirectEntity(
    var access_userid :String,
    var access_token :String,
    var amberId :String,
    var amberTitle :String,
    var directAmount :Int,
)
