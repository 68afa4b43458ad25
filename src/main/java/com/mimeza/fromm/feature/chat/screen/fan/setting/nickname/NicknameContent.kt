/*
 * Draws a single-line edit screen as a controlled field. The caller holds the text and selection
 * as a Triple, this code rebuilds a TextFieldValue from it on each recomposition, and it hands
 * every edit back through onTextChange. A non-empty message puts the field in its error state and
 * also shows one fixed error string; the message's own text is never drawn. Saving, clearing and
 * going back are only passed on to the caller's callbacks.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.textfield.ClearableTextField
import com.mimeza.fromm.common.compose.components.textfield.ErrorStatus
import com.mimeza.fromm.common.compose.components.textfield.NoErrorStatus
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * One-line text edit screen: back bar, the field with its clear button, the forbidden-word
 * message (shown while [message] is not empty) and the save button, enabled by [isSaveEnabled].
 * [input] and [onTextChange] carry the text with its selection start and end; [label] and
 * [placeholder] name what is edited (the nickname unless given).
 */
@Composable
fun NicknameContent(
    input: Triple<String, Int, Int>,
    modifier: Modifier,
    message: String,
    isSaveEnabled: Boolean,
    focusRequester: FocusRequester,
    onClickBack: () -> Unit,
    onClickClear: () -> Unit,
    onClickSave: () -> Unit,
    onTextChange: (Triple<String, Int, Int>) -> Unit,
    label: String = stringResource(R.string.nickname_label),
    placeholder: String = stringResource(R.string.nickname_placeholder),
) {
    // The screen's children stack in this order: back bar, field box, optional error line, save
    // button.
    Column(modifier = modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        BackTopBar(title = null, onBack = onClickBack)
        // The field box has a fixed 64dp height and 24dp side margins.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(64.dp)) {
            // The clear button only calls onClickClear, so the text is emptied only if the caller
            // then passes a new input.
            ClearableTextField(
                label = label,
                value = input.first,
                placeholder = placeholder,
                state = if (message.isNotEmpty()) ErrorStatus else NoErrorStatus,
                onClear = onClickClear,
            ) {
                // Because value comes only from input, a keystroke shows only after the caller
                // feeds the new Triple back. For example, typing 'd' after ("abc", 3, 3) reports
                // ("abcd", 4, 4).
                BasicTextField(
                    value = TextFieldValue(input.first, TextRange(input.second, input.third)),
                    onValueChange = { onTextChange(Triple(it.text, it.selection.start, it.selection.end)) },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    textStyle = LocalAppTypography.current.body3_Normal.copy(color = LocalAppColors.current.textPrimary),
                    cursorBrush = SolidColor(LocalAppColors.current.cursor),
                    singleLine = true,
                )
            }
        }
        // This uses the same test as the field's error state above, so the field's error look and
        // this line always switch together.
        if (message.isNotEmpty()) {
            Text(
                text = stringResource(R.string.nickname_error),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = LocalAppColors.current.error,
                style = LocalAppTypography.current.caption1,
            )
        }
        // Taps reach onClickSave only while isSaveEnabled is true.
        TextButton(onClick = onClickSave, enabled = isSaveEnabled, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(text = stringResource(R.string.nickname_save), style = LocalAppTypography.current.button1)
        }
    }
}
