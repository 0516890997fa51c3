/*
 * Gson type token for parsing JSON into a nullable SnapAmberDetailEntity.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.SnapAmberDetailEntity

class VickreyAuctionDetailTypeToken : TypeToken<SnapAmberDetailEntity?>()
