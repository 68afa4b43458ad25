/*
 * Wraps a flow in a presenter and exposes compose state for the presenter's current snapshot (c)
 * and for load states (d). Callers run a() in a coroutine to collect b.k into a collector built
 * over this object. Items are read with b(i), which flags access, records the index, forwards a
 * hint to any receiver and then returns the item from the snapshot. c() gives the snapshot's
 * count.
 */
package com.mimeza.fromm.feature.live.screen.setup

import android.os.Build
import android.util.Log
import androidx.compose.ui.platform.P_2
import androidx.paging.a0_2
import androidx.paging.i_2
import androidx.paging.x_2
import kotlin.collections.r_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.B
import kotlinx.coroutines.flow.J_2
import kotlinx.coroutines.flow.U_2
import kotlinx.coroutines.flow.h_2

class b_2(@JvmField val a: h_2<*>) {
    @JvmField
    val b: a_2 = a_2(
        this,
        P_2.m.value as CoroutineContext,
        if (a is J_2<*>) r_2.Y((a as J_2<*>).a()) as a0_2<*>? else null
    )

    @JvmField
    val c = androidx.compose.runtime.b_2.u(b.c())

    @JvmField
    val d = androidx.compose.runtime.b_2.u(
        (b.k.a as U_2<*>).value as i_2? ?: run {
            val defaults = c_2.a
            i_2(defaults.a, defaults.b, defaults.c, defaults, null)
        }
    )

    suspend fun a() {
        val k = b.k
        val collector = androidx.compose.foundation.text.input.internal.a_2(3, this)
        k.collect(B(collector))
    }

    fun b(i: Int): Any? {
        val presenter = b
        // Flag raised while the item is being read
        val accessing = presenter.j_2
        // The compare-and-set is retried until the flag is stored as true, whatever it held
        // before.
        do {
            val current = accessing.value
        } while (!accessing.j(current, true))
        presenter.h = true
        presenter.i = i
        if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
            // The message is built but not written out
            val message = "Accessing item index[$i]"
        }
        val receiver = presenter.b
        if (receiver != null) {
            receiver.a(presenter.d.a(i))
        }
        val pages = presenter.d
        // The valid range is 0 until pages.e(); with e() = 20, both 20 and -1 throw. For c = 5 and
        // b = 10, i = 8 gives pageIndex 3, which passes to pages.b.
        if (i >= 0) {
            if (i < pages.e()) {
                val pageIndex = i - pages.c
                if (pageIndex >= 0 && pageIndex < pages.b) {
                    pages.b(pageIndex)
                }
                val accessDone = presenter.j_2
                do {
                    val current = accessDone.value
                } while (!accessDone.j(current, false))
                // The flag is cleared before the read, so it is true only during the bookkeeping
                // above.
                return (c.value as x_2<*>).get(i)
            }
        }
        throw IndexOutOfBoundsException("Index: " + i + ", Size: " + pages.e())
    }

    fun c(): Int = (c.value as x_2<*>).b()
}
