package com.mimeza.fromm.feature.inappweb.component.bottomsheet

import kotlin.jvm.internal.Lambda

/**
 * Key function that ignores its item and always returns null.
 */
object SelectBoardItemDefaultKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? =
        null
}
