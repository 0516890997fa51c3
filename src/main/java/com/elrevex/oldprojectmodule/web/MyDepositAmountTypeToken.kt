/*
 * Gson type token for parsing JSON into a nullable ArtistPriceAndAmountEntity.
 */
package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistPriceAndAmountEntity

class MyDepositAmountTypeToken : TypeToken<ArtistPriceAndAmountEntity?>()
