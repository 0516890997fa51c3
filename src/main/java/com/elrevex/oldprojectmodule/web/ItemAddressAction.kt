package com.elrevex.oldprojectmodule.web

class ItemAddressAction(private val fragment: WebFragment) : (Int) -> Unit{

    /**
     * pos is forwarded unchanged as the tapped address index.
     */
    override fun invoke(pos: Int) {
        fragment.itemAddressClickListener(pos)
    }
}
