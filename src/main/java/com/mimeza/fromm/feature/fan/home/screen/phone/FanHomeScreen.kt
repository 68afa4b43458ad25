/*
 * Shows the phone-number form for home registration by feeding the view model's state into the
 * shared PhoneContent form and turning its actions into the view model's intents. On the way out,
 * each user action becomes an intent passed to dispatchAction. On the way back, new state
 * recomposes the form through the lifecycle-aware state collection. One-off effects take a
 * separate path: they go to a PhoneEffectHandler, which the LaunchedEffect constructs and then
 * invokes with its own coroutine scope.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnBackClicked
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnCountryCodeClicked
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnNextClicked
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnPhoneCountryCodeSelected
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnPhoneTextChanged
import com.mimeza.fromm.feature.fan.auth.screen.phone.component.PhoneContent

/**
 * Phone registration opened from home (PhoneActivity). It shows the sign-up phone form; Next
 * saves the number with marketing consent, the secondary button without, and onNavigate gets
 * ToHome once saved.
 */
@Composable
fun FanHomeScreen(
    modifier: Modifier?,
    onNavigate: (ToHome) -> Unit,
    viewModel: HomePhoneViewModel = hiltViewModel(),
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Wrapped in rememberUpdatedState because the effect below restarts only when viewModel
    // changes. This way it still reads the current focus manager, while the keyboard controller
    // stays the one captured at launch.
    val focusManager = rememberUpdatedState(LocalFocusManager.current)
    LaunchedEffect(viewModel) {
        // The handler lives as long as this effect's scope. It is cancelled when the screen leaves
        // composition or the view model instance changes.
        PhoneEffectHandler(keyboardController, viewModel, { onNavigate(it as ToHome) }, focusManager)(this)
    }
    // Collection pauses while the lifecycle is below STARTED, so updates made in the background
    // arrive when the screen is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val selectPhoneCountry = state.selectPhoneCountry
    // The field's text and selection are rebuilt from state on every recomposition. A keystroke
    // appears only after OnPhoneChanged has run the reducer and written the new state back. Form
    // actions outside these five cases return from the lambda without dispatching anything.
    PhoneContent(
        phoneNumber = TextFieldValue(state.formattedEditPhone, TextRange(state.selectionStartAt, state.selectionEndAt)),
        selectedCountry = selectPhoneCountry.countries.firstOrNull {
            // Takes the first listed country matching both the edited code and number. When
            // nothing matches, for example before the list is loaded on first opening the picker,
            // it falls back to selectPhoneCountry.selected.
            it.phoneCountryCode == state.editedPhoneCountryCode &&
                it.phoneCountryCodeNumber == state.editedPhoneCountryCodeNumber
        } ?: selectPhoneCountry.selected,
        isNextEnabled = state.isPhoneValid(),
        phoneCountries = selectPhoneCountry.countries,
        isCountryPickerVisible = selectPhoneCountry.show,
        onAction = { action ->
            viewModel.dispatchAction(
                when (action) {
                    is OnPhoneTextChanged -> OnPhoneChanged(action.text.text, action.text.selection.start, action.text.selection.end)
                    is OnPhoneCountryCodeSelected -> OnSelectCountry(
                        action.selected.name, action.selected.phoneCountryCode, action.selected.phoneCountryCodeNumber,
                    )
                    // The view model loads the countries and shows the sheet only if the sheet is
                    // not already shown.
                    OnCountryCodeClicked -> PhoneLaunchAction.OpenCountrySelection
                    OnBackClicked -> PhoneLaunchAction.CloseCountrySelection
                    is OnNextClicked -> if (action.marketingAgree) {
                        // Next saves with consent only if isPhoneValid holds. Otherwise the view
                        // model shows the error text and does not navigate.
                        PhoneLaunchAction.ClickMarketingAgree
                    } else {
                        PhoneLaunchAction.ClickMarketingDisagree
                    }
                    else -> return@PhoneContent
                }
            )
        },
        modifier = modifier ?: Modifier,
    )
}
