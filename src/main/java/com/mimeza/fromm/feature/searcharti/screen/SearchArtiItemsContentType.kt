/*
 * Content-type function that returns null for any item passed to it.
 */
package com.mimeza.fromm.feature.searcharti.screen

object SearchArtiItemsContentType : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
