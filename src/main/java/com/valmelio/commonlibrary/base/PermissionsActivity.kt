/*
 * Adds no behavior to AppCompatActivity; CustomActivity builds on it.
 */
package com.valmelio.commonlibrary.base

import androidx.appcompat.app.AppCompatActivity

open class PermissionsActivity : AppCompatActivity()
