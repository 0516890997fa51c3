package com.elrevex.oldprojectmodule.entity

class ItemSubscribeTradePage{
    var page = CopyrightTradePage()
}
