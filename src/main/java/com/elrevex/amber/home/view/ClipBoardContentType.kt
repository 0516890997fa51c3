/*
 * TypeToken subclass that captures ClipBoardContent as the target type for Gson deserialisation.
 */
package com.elrevex.amber.home.view

import com.google.gson.reflect.TypeToken
import com.elrevex.resourcelib.entity.ClipBoardContent

class ClipBoardContentType : TypeToken<ClipBoardContent>()
