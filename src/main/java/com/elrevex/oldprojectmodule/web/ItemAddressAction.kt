package com.elrevex.oldprojectmodule.web

class ItemAddressAction(private val fragment: WebFragment) : (Int) -> Unit{

    /**
     * p1 is forwarded unchanged as the tapped address index.
     */
    override fun invoke(p1: Int) {
        fragment.itemAddressClickListener(p1)
    }
}
