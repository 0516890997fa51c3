/*
 * A singleton callback that accepts a CreateOrderResponse and discards it without reading any of
 * its fields.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import com.elrevex.oldprojectmodule.entity.CreateOrderResponse

/** initData で使う注文作成結果の空コールバック. */
internal object EmptyCreateOrderCallback : (CreateOrderResponse) -> Unit {
    override fun invoke(res: CreateOrderResponse): Unit {
        // 空
    }
}
