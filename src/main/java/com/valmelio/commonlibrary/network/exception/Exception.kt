/*
 * Declares an open Throwable subclass with no members, no message and no cause.
 */
package com.valmelio.commonlibrary.network.exception

open class Exception : Throwable() {

}
