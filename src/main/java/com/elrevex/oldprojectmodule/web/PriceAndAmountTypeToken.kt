/*
 * Gson type token that lets JSON parse into a nullable ArtistPriceAndAmountEntity.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistPriceAndAmountEntity

class PriceAndAmountTypeToken : TypeToken<ArtistPriceAndAmountEntity?>()
