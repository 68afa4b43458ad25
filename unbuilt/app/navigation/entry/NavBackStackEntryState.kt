/*
 * Wraps a NavBackStackEntry by copying its destination, arguments, lifecycle state, saved-state
 * owner, id and saved state into fields, and uses them to drive the entry's lifecycle. The first
 * call to updateLifecycleState restores the saved state through savedStateController. Every call
 * then sets lifecycleRegistry to the lower of currentState and maxState. Because maxState starts
 * at INITIALIZED, the registry stays at INITIALIZED until a caller raises maxState.
 */
package app.navigation.entry

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.V_2
import androidx.lifecycle.v_2
import androidx.lifecycle.x_2
import app.format.LazyProviders
import app.navigation3.NavBackStackEntry
import com.google.android.exoplayer2.P_2
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.LambdaDispatcher
import kotlin.Pair
import kotlin.collections.A
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.p_2
import savedstate.SavedStateController

class NavBackStackEntryState(val state: NavBackStackEntry) {

    /**
     * The destination associated with this entry.
     */
    val destination = state.destination

    val arguments = state.arguments

    /**
     * This is a copy taken at construction, so later changes to state.currentState are not seen
     * here. Callers update this field themselves before calling updateLifecycleState.
     */
    var currentState = state.currentState

    val savedStateOwner = state.savedStateOwner

    val entryId = state.entryId

    val savedState = state.savedState

    val savedStateController = SavedStateController(P_2(state, LambdaDispatcher(14, state)))
    /**
     * It is set to true before restore runs, so the restore block is never entered again, even if
     * restore throws.
     */
    var savedStateRestored = false

    val lifecycleRegistry = x_2(state)
    /**
     * Upper bound on the lifecycle. Starting at INITIALIZED holds the registry there until the
     * bound is raised.
     */
    var maxState: Lifecycle.State = Lifecycle.State.INITIALIZED

    /**
     * The lazy value is read right away, so the store is created during construction and cast to
     * V_2.
     */
    val viewModelStore: V_2 = lazy(LazyProviders(1)).value as V_2
    /**
     * Unlike viewModelStore, this keeps the Lazy itself, so the default factory is built only on
     * first access.
     */
    val lazyDefaultFactory = lazy(LazyProviders(2))

    /**
     * Returns a copy of the arguments, or null when there are none.
     */
    fun copyArguments(): Bundle? {
        // Null arguments give null. Otherwise a result is built from an empty pair list and then
        // filled with every entry of arguments through putAll.
        return arguments?.let {
            A.e()
            p_2.d(*arrayOf<Pair<String, Any?>>())
                .apply { putAll(it) }
        }
    }

    /**
     * Restores the saved state once, then moves the lifecycle to the lower of
     * [currentState] and [maxState].
     */
    fun updateLifecycleState() {
        if (!savedStateRestored) {
            // attach runs before restore inside this one-time block.
            savedStateController.attach()
            savedStateRestored = true
            if (savedStateOwner != null) {
                v_2.c(state)
            }
            savedStateController.restore(savedState)
        }

        // Lifecycle.State ordinals follow lifecycle order, so the lower ordinal is the lesser
        // state. For example, with currentState RESUMED and maxState STARTED the registry is set
        // to STARTED. Equal states take the else branch, which gives the same value.
        if (currentState.ordinal < maxState.ordinal) {
            lifecycleRegistry.g(currentState)
        } else {
            lifecycleRegistry.g(maxState)
        }
    }

    /**
     * The text uses the simple name NavBackStackEntry rather than this class's name, followed by
     * the entry id in parentheses and the destination.
     */
    override fun toString(): String {
        return NavBackStackEntry::class.simpleName + "(${entryId})" + " destination=${destination}"
    }
}
