/*
 * Binds one PasswordIntent to a view model so that a later launch call passes it to handleIntent.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

internal class ActionLauncher(
    private val viewModel: BaseViewModel<*, *, *>,
    private val action: PasswordIntent
) {
    suspend fun launch() {
        viewModel.handleIntent(action)
    }
}
