/*
 * Shows the country list from EditCountryViewModel with the selected country marked, and scrolls
 * to the current country once the list is loaded. Back, save and row taps become actions. Each
 * ToBack effect goes to onBack, and any other effect opens the unknown-error dialog. OnLaunch is
 * sent before effects are collected, and both run in one LaunchedEffect keyed on the view model.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.R
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import com.mimeza.fromm.feature.fan.profile.component.ChoiceRow
import theme.LocalAppColors

/** Picks the country from the loaded list; the result goes to onBack as a [ToBack]. */
@Composable
fun EditCountryScreen(countryCode: String, viewModel: EditCountryViewModel, onBack: (Any?) -> Unit, showDialog: (DialogState) -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        viewModel.handleAction(OnLaunch(countryCode))
        // Collected on the main dispatcher, so onBack and showDialog run there.
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { if (it is ToBack) onBack(it) else showDialog(DialogUnknownErrorContent()) } }
    }
    val colors = LocalAppColors.current
    // Shared by the scroll effect below and the LazyColumn.
    val listState = rememberLazyListState()
    // The list opens scrolled to the current country once it is loaded.
    LaunchedEffect(state.countries.size) { if (state.countries.isNotEmpty()) listState.scrollToItem(state.firstIndex) }
    // System back sends the same action as the top bar's back button, so both return the original
    // country.
    BackHandler { viewModel.handleAction(OnClickOrigin) }
    Column(Modifier.fillMaxSize().background(colors.background)) {
        // The save text is the action button; it sends OnClickSelected, which goes back with the
        // chosen country.
        AppTopBar(
            navigationButton = TopBarButton(onClick = { viewModel.handleAction(OnClickOrigin) }, icon = { BackIcon() }),
            actionButton = TopBarButton(
                onClick = { viewModel.handleAction(OnClickSelected) },
                icon = { Text(stringResource(R.string.comm_save), color = colors.textPrimary) },
            ),
        )
        LazyColumn(state = listState) {
            // A row shows as chosen when its country equals state.selected.
            items(state.countries) { country ->
                ChoiceRow(country.name, country == state.selected) { viewModel.handleAction(OnClickCountrySelect(country)) }
            }
        }
    }
}
