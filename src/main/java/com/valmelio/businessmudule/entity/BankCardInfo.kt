/*
 * Holds one payee account record; every field is nullable and defaults to null, so an empty
 * instance can be created and filled in field by field.
 */
package com.valmelio.businessmudule.entity

/**
 * Equality and copy cover all eight properties, including the id and both timestamps.
 */
data class BankCardInfo(

        /**
         * 收款账户
         */
        var account : String? = null,

        /**
         * 收款账户类型
         */
        var accountType : Int? = null,
        /**
         * 所属银行
         */
        var bankArea : String? = null,
        /**
         * 银行卡支行
         */
        var bankName : String? = null,
        /**
         * 创建时间
         */
        var createTime : String? = null,
        /**
         * 收款账户记录 id
         */
        var id : String? = null,
        /**
         * 最后更新时间
         */
        var updateTime : String? = null,
        /**
         * 用户 id
         */
        var userId : String? = null
)
