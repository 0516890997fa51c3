/*
 * Wraps an operation outcome as either Success carrying data or Error carrying an exception.
 */
package com.valmelio.resourcelib.ext

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
