/*
 * Wraps one non-null page, preset to a new instance; as a plain class, equality is by identity.
 */
package com.elrevex.creator.entity

class ItemSubscribeTradePage {
    var page:CopyrightTradePage=CopyrightTradePage()
}
