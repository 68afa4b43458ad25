/*
 * Holds a navigation route, two icon resource ids and an optional badge.
 */
package ui.model

import kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2

data class BottomNavigationItem(
    val route: String,
    val defaultIconId: Int,
    val selectedIconId: Int,
    val badge: n_2?,
)
