/*
 * Enumerates seven constants; only their names are shown, with no attached values.
 */
package com.elrevex.artistmodule.ann

enum class AmberInType {
    None,
    QiuGou,
    PaiMai,
    Direct,
    FIXED,
    BOTH,
    VICKREY
}
