/*
 * Declares an empty class with no members or behaviour.
 */
package com.elrevex.oldprojectmodule.web

class WebActivityKt
