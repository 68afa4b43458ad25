/*
 * Edits a phone number and its country code in one composable that switches between two views.
 * While state.selectPhoneCountry.show is true it draws the country list and returns early;
 * otherwise it draws the text field with a country row below it. Input, taps and back go to
 * EditPhoneViewModel as actions. ToBack effects go to onBack, and any other effect opens the
 * unknown-error dialog.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import com.mimeza.fromm.feature.fan.profile.component.ChoiceRow
import com.mimeza.fromm.feature.fan.profile.component.EditTextContent
import theme.LocalAppColors

/**
 * Edits the phone number; the country row opens the country list. The result goes to onBack as a
 * [ToBack].
 */
@Composable
fun EditPhoneScreen(
    phone: String,
    phoneCountryCode: String,
    phoneCountryCodeNumber: String,
    viewModel: EditPhoneViewModel,
    onBack: (Any?) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        // Seeds the view model with the number and both country values before effects are
        // collected.
        viewModel.action(OnLaunch(phone, phoneCountryCode, phoneCountryCodeNumber))
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { if (it is ToBack) onBack(it) else showDialog(DialogUnknownErrorContent()) } }
    }
    val select = state.selectPhoneCountry
    if (select.show) {
        val colors = LocalAppColors.current
        // Registered only while the list is composed, so system back then sends the list's back
        // intent instead of Cancel.
        BackHandler { viewModel.action(EditPhoneCountryIntent.OnBackPressed) }
        Column(Modifier.fillMaxSize().background(colors.background)) {
            AppTopBar(navigationButton = TopBarButton(onClick = { viewModel.action(EditPhoneCountryIntent.OnBackPressed) }, icon = { BackIcon() }))
            LazyColumn {
                items(select.countries) { country ->
                    ChoiceRow("${country.name} ${country.phoneCountryCodeNumber}", country.phoneCountryCode == state.editedPhoneCountryCode) {
                        viewModel.action(OnSelectCountry(country.name, country.phoneCountryCode, country.phoneCountryCodeNumber))
                    }
                }
            }
        }
        // Skips the text field, so only one of the two views is composed at a time.
        return
    }
    // Shows formattedEditPhone, with no error, message or spinner.
    EditTextContent(
        state.formattedEditPhone, state.selectionStartAt, state.selectionEndAt,
        false, "", false,
        { text, start, end -> viewModel.action(OnPhoneChanged(text, start, end)) },
        { viewModel.action(EditPhoneLaunchIntent.Submit) },
        { viewModel.action(EditPhoneLaunchIntent.Cancel) },
    ) {
        // Shows the current code number; tapping it opens the country list.
        ChoiceRow(state.editedPhoneCountryCodeNumber, false) { viewModel.action(EditPhoneLaunchIntent.OpenCountrySelection) }
    }
}
