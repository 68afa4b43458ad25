/*
 * Holds a default value built from one shared A(false), and a helper that turns a flow into a
 * remembered b_2 and starts two coroutine blocks over it. The helper drives the composer by hand.
 * Each remembered value is read with L(), rebuilt when its inputs changed or nothing was stored
 * yet, and saved with i0(). Four Y(key) calls are matched by four p(false) calls in nested order.
 */
package com.mimeza.fromm.feature.live.screen.setup

import androidx.compose.runtime.i_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.paging.A
import androidx.paging.C
import androidx.paging.z_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.h_2

abstract class c_2 {
    companion object {
        @JvmField
        val a: C

        init {
            // The same notLoading instance fills both the second and third slots.
            val notLoading = A(false)
            a = C(z_2.b, notLoading, notLoading)
        }

        // Composer groups and remembered values are kept by hand
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(flow: h_2<*>, j: j): b_2 {
            val composer = j as n_2
            composer.Y(388053246)
            val context = EmptyCoroutineContext
            composer.Y(1046463091)
            val flowChanged = composer.g(flow)
            var remembered = composer.L()
            val empty = i_2.a
            // A new b_2 is built only when the flow changed or nothing was stored, so otherwise
            // the earlier instance and its state survive recomposition.
            if (flowChanged || remembered === empty) {
                remembered = b_2(flow)
                composer.i0(remembered)
            }
            val items = remembered as b_2
            composer.p(false)
            composer.Y(1046463169)
            // The non-short-circuit or makes both i() checks run on every call.
            val firstChanged = composer.i(context) or composer.i(items)
            var firstBlock = composer.L()
            if (firstChanged || firstBlock === empty) {
                firstBlock = `LazyPagingItemsKt$collectAsLazyPagingItems$1$1`(context, items, null)
                composer.i0(firstBlock)
            }
            val firstEffect = firstBlock as suspend CoroutineScope.() -> Unit
            composer.p(false)
            // items is passed together with the first block, which is rebuilt when context or
            // items change.
            androidx.compose.runtime.b_2.f(composer, items, firstEffect)
            composer.Y(1046463438)
            val secondChanged = composer.i(context) or composer.i(items)
            var secondBlock = composer.L()
            if (secondChanged || secondBlock === empty) {
                secondBlock = `LazyPagingItemsKt$collectAsLazyPagingItems$2$1`(context, items, null)
                composer.i0(secondBlock)
            }
            val secondEffect = secondBlock as suspend CoroutineScope.() -> Unit
            composer.p(false)
            // The second block is started the same way as the first, with the same inputs.
            androidx.compose.runtime.b_2.f(composer, items, secondEffect)
            // This closes the outer group opened at the top before returning.
            composer.p(false)
            return items
        }
    }
}
