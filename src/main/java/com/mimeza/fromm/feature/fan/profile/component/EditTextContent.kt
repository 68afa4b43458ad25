/*
 * Provides the shared building blocks of the profile edit pages. EditTextContent draws a back
 * arrow and save button, an optional header, and a single-line field whose text and selection come
 * entirely from the caller. It also shows an error line, focuses the field once composed, and can
 * show a full-screen loading indicator. ChoiceRow and BackIcon are reused by the option sheet and
 * the gender page.
 */
package com.mimeza.fromm.feature.fan.profile.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.profile.R
import theme.LocalAppColors

/**
 * The layout the profile's edit screens share: back arrow, save button, one text field with its
 * selection, and an error line (a forbidden word or an invalid value) under it.
 */
@Composable
internal fun EditTextContent(
    text: String,
    selectionStartAt: Int,
    selectionEndAt: Int,
    isError: Boolean,
    errorText: String,
    showLoadingSpinner: Boolean,
    onChanged: (String, Int, Int) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
    header: @Composable () -> Unit = {},
) {
    val colors = LocalAppColors.current
    // Remembered so the same requester stays attached to the field across recompositions and is
    // the one handed to RequestFocusOnLaunch.
    val focusRequester = remember { FocusRequester() }
    // Routes the system back gesture to the same onBack as the arrow, so both exits behave alike.
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().background(colors.background)) {
        // Save always calls onSave, whatever isError says; the caller decides whether saving is
        // allowed.
        AppTopBar(
            navigationButton = TopBarButton(onClick = onBack, icon = { BackIcon() }),
            actionButton = TopBarButton(onClick = onSave, icon = { Text(stringResource(R.string.comm_save), color = colors.textPrimary) }),
        )
        // A slot between the bar and the field; the default draws nothing.
        header()
        // The field is controlled. An edit is reported as text plus selection start and end: with
        // "ab" and the cursor at 2, typing "c" reports ("abc", 3, 3). It shows only once the
        // caller passes those values back.
        OutlinedTextField(
            value = TextFieldValue(text, TextRange(selectionStartAt, selectionEndAt)),
            onValueChange = { onChanged(it.text, it.selection.start, it.selection.end) },
            isError = isError,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(20.dp).focusRequester(focusRequester),
        )
        // The line appears only when isError is set and errorText is non-empty; an error with
        // empty text just marks the field.
        if (isError && errorText.isNotEmpty()) Text(errorText, color = colors.error, modifier = Modifier.padding(horizontal = 20.dp))
    }
    RequestFocusOnLaunch(focusRequester)
    // The loading overlay is added only while showLoadingSpinner is true; the form stays composed
    // beneath it.
    if (showLoadingSpinner) FullScreenLoading()
}

/** A tappable row of a choice list; the chosen one is marked. */
@Composable
internal fun ChoiceRow(text: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // Padding comes after clickable, so the whole padded row is the touch target.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp)) {
        // The label's weight takes the remaining width, which pushes the check mark to the end of
        // the row.
        Text(text, color = colors.textPrimary, modifier = Modifier.weight(1f))
        if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = colors.primary, modifier = Modifier.size(20.dp))
    }
}

/** The back arrow of the edit screens' top bar. */
@Composable
internal fun BackIcon() {
    // Drawn at 24 dp with no content description.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(24.dp))
}
