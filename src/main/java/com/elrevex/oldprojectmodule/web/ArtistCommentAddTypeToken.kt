/*
 * Gson type token for parsing JSON into a nullable ArtistAddCommentEntity.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistAddCommentEntity

class ArtistCommentAddTypeToken : TypeToken<ArtistAddCommentEntity?>()
