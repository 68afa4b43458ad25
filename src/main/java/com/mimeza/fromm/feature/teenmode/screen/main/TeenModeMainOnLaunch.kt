/*
 * Sends the intent given at construction to the view model's action on each run call.
 */
package com.mimeza.fromm.feature.teenmode.screen.main

internal class TeenModeMainOnLaunch(
    private val viewModel: TeenModeMainViewModel,
    private val action: TeenModeMainIntent
) {

    suspend fun run() {
        viewModel.action(action)
    }
}
