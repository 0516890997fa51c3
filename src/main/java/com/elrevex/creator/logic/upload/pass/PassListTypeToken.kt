/*
 * Carries the generic list type Gson needs to parse pass entities.
 */
package com.elrevex.creator.logic.upload.pass

import com.google.gson.reflect.TypeToken
import com.elrevex.resourcelib.entity.PushedPassListEntity

internal class PassListTypeToken : TypeToken<ArrayList<PushedPassListEntity>>()
