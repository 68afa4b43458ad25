/*
 * Holds one of three actions picked by constructor, sharing owner, payload and flag. Kind 0 fills
 * a lazy scope with items.size rows, using LazyItemsLambda(items, 0) and LazyItemContent(0, items,
 * content), and adds OnLaunch when flag is set; EmoticonPanelContent builds and caches this form.
 * Kind 1 builds an l_2 from a back stack entry, its list and flag, passes it to the entry's h.j.a
 * and returns a D_2. Kind 2 sends OnLaunched(entryPoint, flag) to the activity's view model and
 * returns Unit.
 */
package app.ui.lambdas

import androidx.compose.animation.core.D_2
import androidx.compose.runtime.E_2
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.OnLaunched
import kotlinx.coroutines.y_2

class ProfileLambda : (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val flag: Boolean
    @JvmField val owner: Any?
    @JvmField val payload: Any?

    constructor(items: List<*>, content: (Any?) -> Any?, finite: Boolean) {
        kind = 0
        owner = items
        flag = finite
        payload = content
    }

    /**
     * owner takes the list parameter named launchSingleTop and payload the h2.j entry; kind 1
     * reads them back in those roles.
     */
    constructor(backStackEntry: h2.j, launchSingleTop: List<*>, finite: Boolean) {
        kind = 1
        payload = backStackEntry
        flag = finite
        owner = launchSingleTop
    }

    constructor(activity: ArtiProfileActivity, entryPoint: String, forceLimited: Boolean) {
        kind = 2
        owner = activity
        payload = entryPoint
        flag = forceLimited
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val items = owner as List<*>
            val content = payload as (Any?) -> Any?
            val scope = p1 as androidx.compose.foundation.lazy.f_2
            androidx.compose.foundation.lazy.f_2.u(
                scope,
                items.size,
                LazyItemsLambda(items, 0),
                androidx.compose.runtime.internal.a_2(
                    LazyItemContent(0, items, content),
                    -336148669,
                    true
                ),
                4
            )
            // When flag is true, OnLaunch is added through f_2.s after the items call.
            if (flag) {
                androidx.compose.foundation.lazy.f_2.s(
                    scope,
                    OnLaunch,
                    3
                )
            }
            Unit
        }

        1 -> {
            val backStackEntry = payload as h2.j
            val entries = owner as List<*>
            p1 as E_2
            val eb = androidx.navigation.compose.l_2(
                backStackEntry,
                entries,
                flag
            )
            // eb is passed to backStackEntry.h.j.a before it is wrapped in D_2, so both receive
            // the same instance.
            backStackEntry.h.j.a(eb)
            D_2(8, backStackEntry, eb)
        }

        else -> {
            val activity = owner as ArtiProfileActivity
            // p1 must be a y_2 or the cast throws; viewModelLazy.value must be an
            // ArtiProfileViewModel for handleAction to be reached.
            val entryPointValue = payload as String
            p1 as y_2
            (activity.viewModelLazy.value as ArtiProfileViewModel).handleAction(
                OnLaunched(
                    entryPointValue,
                    flag
                )
            )
            Unit
        }
    }
}
