package com.mimeza.fromm.feature.fan.auth.screen.email.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.common.compose.components.textfield.TextFieldTitle
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailState
import kotlin.collections.s_2
import kotlin.reflect.jvm.internal.impl.builtins.b
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import style.Error
import style.Normal
import theme.LocalAppColors
import theme.LocalAppTypography
import util.rememberSafeAreaPadding

/**
 * Holds no state of its own: every edit, clear and submit goes out through onAction.
 */
@Composable
internal fun EmailContent(
    direction: Direction,
    email: TextFieldValue,
    errorType: EmailState.ErrorType,
    isLoading: Boolean,
    isSubmitEnabled: Boolean,
    onAction: (EmailAction) -> Unit,
) {
    // Remembered so the same FocusRequester is handed to the field on every recomposition.
    val focusRequest = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val isKeyboardOpened by rememberSafeAreaPadding()

    // Clear focus whenever the keyboard gets closed, ignoring the initial state.
    LaunchedEffect(isKeyboardOpened) {
        snapshotFlow { isKeyboardOpened }
            .drop(1)
            .filter { !it }
            .collect {
                focusManager.clearFocus()
            }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { EmailTopBar(onAction = onAction) }
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = LocalAppColors.current.background)
                .padding(paddingValue)
        ) {

            // weight(1f) gives this column the leftover height, which keeps the buttons below it
            // at the bottom. Because padding comes after verticalScroll, the padding scrolls with
            // the content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(24.dp)
            ) {
                // Every direction other than SIGN_UP gets the login header.
                val screenTitle = if (direction == Direction.SIGN_UP)
                    stringResource(R.string.string_chat_login_email_header_for_signup)
                else
                    stringResource(R.string.string_chat_login_email_header_for_login)

                Text(
                    text = screenTitle,
                    style = LocalAppTypography.current.heading2,
                    color = LocalAppColors.current.textPrimary
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The when is exhaustive, so a new ErrorType will not compile until it is mapped
                // here and in the description below.
                val style = when (errorType) {
                    EmailState.ErrorType.NONE -> {
                        Normal
                    }
                    EmailState.ErrorType.NOT_VALID,
                    EmailState.ErrorType.ALREADY_EXIST -> {
                        Error
                    }
                }
                val title = stringResource(R.string.string_chat_login_email_textfield_email_title)
                val hint = stringResource(R.string.string_chat_login_email_textfield_email_hint)
                // With no error the description is empty, so the field shows no message.
                val error = when (errorType) {
                    EmailState.ErrorType.NONE -> {
                        ""
                    }

                    EmailState.ErrorType.NOT_VALID -> {
                        stringResource(R.string.string_chat_login_email_textfield_email_error_desc_for_invalid_format)
                    }

                    EmailState.ErrorType.ALREADY_EXIST -> {
                        stringResource(R.string.string_chat_login_email_textfield_email_error_desc_for_already_exist)
                    }
                }
                EmailField(
                    style = style,
                    title = title,
                    hint = hint,
                    value = email,
                    description = error,
                    focusRequester = focusRequest,
                    onClickClear = { onAction(EmailAction.Clear) },
                    onTextChanged = { onAction(EmailAction.Email(it)) }
                )
            }
            // The arrow button appears only while submit is allowed and the keyboard is closed. It
            // always renders as enabled and not loading, since isSubmitEnabled already gates it.
            if (isSubmitEnabled && !isKeyboardOpened) {
                b(
                    loading = false,
                    enabled = true,
                    onClick = { onAction(EmailAction.ClickSubmit(direction)) },
                    text = stringResource(R.string.string_chat_login_email_button_email_title),
                    icon = R.drawable.ic_next_arrow_enabled
                )
            }

            // This button is enabled only while the keyboard is open, so with the keyboard closed
            // the arrow button above is the only way to submit. Both buttons send the same
            // ClickSubmit(direction).
            b(
                loading = isLoading,
                enabled = isKeyboardOpened,
                onClick = { onAction(EmailAction.ClickSubmit(direction)) },
                text = stringResource(R.string.string_chat_login_email_button_submit_title),
            )
        }
    }
}

/**
 * The same style goes to both the wrapper and its title slot so they change together on error.
 */
@Composable
internal fun EmailField(
    style: s_2,
    title: String,
    hint: String,
    value: TextFieldValue,
    description: String,
    focusRequester: FocusRequester,
    onClickClear: () -> Unit,
    onTextChanged: ((TextFieldValue) -> Unit),
    modifier: Modifier = Modifier
) {
    a(
        value = value,
        modifier = modifier,
        description = description,
        focusRequester = focusRequester,
        style = style,
        onTextChanged = onTextChanged,
    ) {
        TextFieldTitle(
            title = title,
            value = value,
            hint = hint,
            style = style,
            onClickClear = onClickClear,
        )
    }
}
