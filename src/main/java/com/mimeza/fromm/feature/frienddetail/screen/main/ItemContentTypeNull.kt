/*
 * A content-type function that gives every item a null type.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

internal object ItemContentTypeNull : Function1<Any?, Any?> {

  override fun invoke(item: Any?) = null
}
