package com.valmelio.anynetworkmodule

/**
 * Reply envelope as parsed by DecryptResponseBodyConverter.
 */
class AnyResponse {
    var success: Boolean = false
    var message: String = ""
    var code: String = ""
}
