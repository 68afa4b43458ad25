/*
 * Handles one TeenModeMainIntent for TeenModeMainViewModel. OnLaunch and HandleNavigation become
 * password navigation effects, and OnTeenModeToggle becomes CloseTeenMode. EditBirthdayAction
 * reloads the enabled flag, password presence and today's used minutes from the preference source
 * into state. A password counts as set whenever its stored hash is non-empty.
 */
package com.mimeza.fromm.feature.teenmode.screen.main

import kotlinx.coroutines.flow.update

internal class TeenModeMainViewModelAction(
    private val action: TeenModeMainIntent,
    private val viewModel: TeenModeMainViewModel
) {

    suspend fun run() {
        when (action) {
            OnLaunch -> {
                // The flag is read from preferences here, so it does not depend on
                // EditBirthdayAction having refreshed the state first.
                if (viewModel.preferenceDataSource.getPasswordHash().isNotEmpty()) {
                    viewModel.emitEffect(ToVerifyPassword)
                } else {
                    viewModel.emitEffect(ToSetPassword)
                }
            }

            OnTeenModeToggle -> {
                viewModel.emitEffect(CloseTeenMode)
            }

            EditBirthdayAction -> {
                val isEnabled = viewModel.preferenceDataSource.isEnabled()
                val hasPassword = viewModel.preferenceDataSource.getPasswordHash().isNotEmpty()
                val usedMinutes = viewModel.preferenceDataSource.getUsedMinutesToday()
                updateState(isEnabled, hasPassword, usedMinutes)
            }

            HandleNavigation -> {
                // Unlike OnLaunch, this always goes to password verification without checking
                // whether a hash exists.
                viewModel.emitEffect(ToVerifyPassword)
            }
        }
    }

    private suspend fun updateState(
        isEnabled: Boolean,
        hasPassword: Boolean,
        usedMinutesToday: Int
    ) {
        // The new state is built from the value read before the update starts
        val current = viewModel.state.value
        viewModel.state.update {
            // Only the enabled, password and used-minutes fields change, while the daily limit and
            // curfew hours carry over; for example, a 60-minute limit stays 60.
            TeenModeMainState(
                isEnabled,
                hasPassword,
                current.dailyLimitMinutes,
                usedMinutesToday,
                current.curfewStartHour,
                current.curfewEndHour
            )
        }
    }
}
