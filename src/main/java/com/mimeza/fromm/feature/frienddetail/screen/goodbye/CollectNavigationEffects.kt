/*
 * Private variant that forwards only GoodbyeGoToBack effects to block and suspends as long as
 * collection continues.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

private suspend fun BaseViewModel<*, *, *>.collectNavigationEffects(block: suspend (GoodbyeGoToBack) -> Unit) {
    effects.collect { effect ->
        if (effect is GoodbyeGoToBack) {
            block(effect)
        }
    }
}
