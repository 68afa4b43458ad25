/*
 * Collects the view model's effects while suspended, passing only GoodbyeIntent values to block.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

internal suspend fun BaseViewModel<*, *, *>.collectEffects(block: suspend (GoodbyeIntent) -> Unit) {
    effects.collect { effect ->
        if (effect is GoodbyeIntent) {
            block(effect)
        }
    }
}
