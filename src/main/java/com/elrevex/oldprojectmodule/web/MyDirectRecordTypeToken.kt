package com.elrevex.oldprojectmodule.web

import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.MyDirectRecordEntity

//我的直推记录
class MyDirectRecordTypeToken : TypeToken<MyDirectRecordEntity?>()
