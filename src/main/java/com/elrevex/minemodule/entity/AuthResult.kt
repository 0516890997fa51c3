package com.elrevex.minemodule.entity

/**实名认证结果 */
data class AuthResult(
    var cert_code: String? = null,
    var cert_type: String? = null,
    var real_name: String? = null
)
