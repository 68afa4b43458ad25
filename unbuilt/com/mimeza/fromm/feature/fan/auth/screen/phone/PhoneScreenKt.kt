package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.feature.fan.auth.screen.phone.component.PhoneContent
import app.model.misc.PhoneCountry
import app.format.formatPhoneNumber
import app.format.stripDashes

@Composable
fun PhoneScreen(
    modifier: Modifier = Modifier,
    viewModel: PhoneViewModel =
        hiltViewModel(),
    handleEffect: (PhoneEvent) -> Unit,
) {
    val phoneScreenState = viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so effects are collected once for as long as this composition lives, not
    // again on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect -> handleEffect(effect) }
    }
    // Back presses go to the view model, which only hides the country picker.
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

/**
 * Runs on every keystroke and on every country change, so an existing number is reformatted and
 * revalidated under the new country's rules.
 */
fun PhoneState.updatePhoneNumber(
    phone: TextFieldValue,
    selectedCountry: PhoneCountry,
): PhoneState {
    val oldText = phone.text
    val oldCursorPosition = phone.selection.start
    val country = selectedCountry.phoneCountryCode

    val updatedPhone = when (country) {
        "KR" -> {
            val stripped = oldText.filter { it.isDigit() }
            val formatResult = formatPhoneNumber(stripped)

            // Shift the selection by one when formatting changed the text length
            val cursorOffset =
                if (oldText.length == formatResult.length) oldCursorPosition else oldCursorPosition + 1
            // The selection end moves by the same amount as the start.
            val cursorEnd =
                if (oldText.length == formatResult.length) phone.selection.end else phone.selection.end + 1
            // Keeps the end inside the new text; an end of 12 after the shift on an 11-character
            // result becomes 11.
            val cursor = minOf(cursorEnd, formatResult.length)

            phone.copy(
                text = formatResult,
                selection = TextRange(cursorOffset, cursor),
            )
        }

        else -> {
            // Other countries keep the raw result, capped at 20 characters, the top of their valid
            // range.
            val stripped = oldText.filter { it.isDigit() }.take(20)
            val cursor = minOf(phone.selection.end, stripped.length)

            phone.copy(
                text = stripped,
                selection = TextRange(oldCursorPosition, cursor),
            )
        }
    }

    // Length is measured without dashes, not on the displayed text.
    val phoneTextLength = stripDashes(updatedPhone.text).length
    val phoneValid =
        if (selectedCountry.phoneCountryCode == "KR") {
            // Only lengths 10 and 11 pass; the range excludes 12.
            phoneTextLength in 10..<12
        } else {
            phoneTextLength in 5..<21
        }

    return copy(
        phoneNumber = updatedPhone,
        selectedCountry = selectedCountry,
        isValidPhoneNumber = phoneValid,
    )
}
