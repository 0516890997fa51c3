package com.valmelio.logicroutermodule

/**
 * An async logic whose instances LogicRouter keeps after a final result and reuses for the next
 * call of the same label, calling clearBeforeReuse() first.
 */
abstract class RecyclableAsynLogic : BaseAsynLogic() {

    open fun clearBeforeReuse() {
    }
}
