/*
 * Declares an internal action as a lambda that takes no arguments and does nothing when invoked.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

internal val ConfirmCancelSellPassAction = {}
