/*
 * Holds one reply's sort index, author, id, content and replied-to nickname, all nullable and with
 * no defaults.
 */
package com.elrevex.artistmodule.entity

data class Replys(var sortindex: Long?,
                  var user_id: String?,
                  var user_nickname: String?,
                  var id: String?,
                  var content: String?,
                  var replyto_nickname: String? )
