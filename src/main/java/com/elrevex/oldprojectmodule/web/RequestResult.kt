package com.elrevex.oldprojectmodule.web

/**
 * Outcome of a poster post; callers compare the ordinal.
 */
enum class RequestResult {
    Success,
    Failure
}
