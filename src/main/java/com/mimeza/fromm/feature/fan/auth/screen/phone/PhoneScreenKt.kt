/*
 * Binds the phone entry screen to PhoneViewModel: state is collected with lifecycle awareness and
 * passed field by field to PhoneContent, while actions from PhoneContent and the system back press
 * go to viewModel.action, and events reach the caller through handleEffect.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.feature.fan.auth.screen.phone.component.PhoneContent

@Composable
fun PhoneScreen(
    modifier: Modifier = Modifier,
    viewModel: PhoneViewModel =
        hiltViewModel(),
    handleEffect: (PhoneEvent) -> Unit,
) {
    val phoneScreenState = viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the launcher starts once when the screen enters composition rather than on
    // each recomposition.
    LaunchedEffect(Unit) {
        PhoneEffectLauncher(viewModel, handleEffect).launchIn(this)
    }
    BackHandler(onBack = { viewModel.action(OnBackClicked) })

    PhoneContent(
        phoneNumber = phoneScreenState.value.phoneNumber,
        selectedCountry = phoneScreenState.value.selectedCountry,
        isNextEnabled = phoneScreenState.value.isValidPhoneNumber,
        phoneCountries = phoneScreenState.value.phoneCountries,
        isCountryPickerVisible = phoneScreenState.value.isPhoneCountryPickerVisible,
        onAction = { action -> viewModel.action(action) },
        modifier = modifier,
    )
}
