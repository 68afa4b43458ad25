/*
 * Starts the edit-country screen once it is given a coroutine scope. It launches two effect
 * collectors on the main dispatcher, one passing navigation effects to onNavigate and one passing
 * error effects to a handler built from showDialog. It then sends OnLaunch with countryCode to the
 * view model.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.common.compose.components.dialog.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComposableLifecycleHandler(
    val viewModel: EditCountryViewModel,
    val onNavigate: (ToBack) -> Unit,
    val countryCode: String,
    val showDialog: (DialogState) -> Unit,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Navigation and dialog effects are collected on the main thread.
        scope.launch(Dispatchers.Main.immediate, block = CollectBackEffects(viewModel) { onNavigate(it) })
        scope.launch(Dispatchers.Main.immediate, block = CollectOtherEffects(viewModel, CountryShowUnknownErrorHandler(showDialog)))
        viewModel.handleAction(OnLaunch(countryCode))
    }
}
