/*
 * Gives every item a null key, whatever the item is.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

object ItemKeyDefault : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
