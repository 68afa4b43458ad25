/*
 * Renders the password screen: the title, label, placeholder and button text are picked from the
 * Direction, and the password value, error type and button state come from the caller. Every edit
 * and the confirm tap leave only as PasswordAction values through onAction, so the screen keeps no
 * password state of its own. A launched effect clears focus whenever the keyboard closes. The
 * confirm button stays pinned below a scrollable area that holds the title, the field and the
 * optional link.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.bar.BackTopBar
import buttons.DefaultButton
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.textfield.ErrorStatus
import com.mimeza.fromm.common.compose.components.textfield.LabeledTextField
import com.mimeza.fromm.common.compose.components.textfield.NoErrorStatus
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.password.OnClickConfirmButton
import com.mimeza.fromm.feature.fan.auth.screen.password.OnPasswordTextFieldTextChanged
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordAction
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordState
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable
import util.rememberSafeAreaPadding

/**
 * The password step of sign-in, sign-up and reset. Only sign-in shows the forgot-password link;
 * the confirm action carries the direction, email, consent and verified key the route gave.
 */
@Composable
internal fun PasswordContent(
    email: String,
    direction: Direction,
    isMarketingAgree: Boolean?,
    verifiedKey: String?,
    password: TextFieldValue,
    isCompleteButtonEnabled: Boolean,
    errorType: PasswordState.ErrorType,
    onAction: (PasswordAction) -> Unit,
    onBack: () -> Unit,
    onForgotPassword: () -> Unit,
) {
    // Remembered so that the field gets the same requester instance on every recomposition.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardOpenState = rememberSafeAreaPadding()
    // The effect is keyed on Unit, so the collector starts once when the screen enters composition
    // and runs until the screen leaves it. It reads keyboardOpenState as the keyboard-open flag.
    // Because the first emission is dropped, focus is cleared only when the keyboard actually goes
    // from open to closed.
    LaunchedEffect(Unit) { collectKeyboardClosed(keyboardOpenState, focusManager) }

    // The scaffold's padding is applied to the outer column so that the content starts below the
    // back bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BackTopBar(title = null, onBack = onBack) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
                .padding(paddingValues)
        ) {
            // Weight 1f gives this scrolling column all the height the button does not use, which
            // keeps the button at the bottom and in view while the content scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(24.dp)
            ) {
                Text(
                    text = when (direction) {
                        // Sign-in and sign-up share one title, and only reset has its own.
                        Direction.SIGN_IN, Direction.SIGN_UP -> stringResource(R.string.auth_password_title)
                        Direction.RESET_PASSWORD -> stringResource(R.string.auth_password_reset_title)
                    },
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.heading2
                )
                Spacer(Modifier.height(24.dp))
                // These whens are used as values, so each one must cover every Direction, and a
                // new direction will not compile until it has a branch in each.
                val label = when (direction) {
                    Direction.SIGN_IN -> stringResource(R.string.auth_password_sign_in_label)
                    Direction.SIGN_UP -> stringResource(R.string.auth_password_sign_up_label)
                    Direction.RESET_PASSWORD -> stringResource(R.string.auth_password_reset_label)
                }
                val placeholder = when (direction) {
                    Direction.SIGN_IN -> stringResource(R.string.auth_password_sign_in_placeholder)
                    Direction.SIGN_UP -> stringResource(R.string.auth_password_sign_up_placeholder)
                    Direction.RESET_PASSWORD -> stringResource(R.string.auth_password_reset_placeholder)
                }
                // With NONE the error text is empty rather than absent, so the field always
                // receives a string.
                val error = when (errorType) {
                    PasswordState.ErrorType.NONE -> ""
                    PasswordState.ErrorType.INCORRECT -> stringResource(R.string.auth_password_sign_in_error_wrong)
                    PasswordState.ErrorType.USER_NOT_REGISTERED -> stringResource(R.string.dialog_message_email_not_found)
                }
                LabeledTextField(
                    label = label,
                    placeholder = placeholder,
                    supportingText = error,
                    focusRequester = focusRequester,
                    value = password.text,
                    selectionStart = password.selection.start,
                    selectionEnd = password.selection.end,
                    state = if (errorType == PasswordState.ErrorType.NONE) NoErrorStatus else ErrorStatus,
                    keyboard = KeyboardOptions(keyboardType = KeyboardType.Password),
                    onAction = { onAction(OnPasswordTextFieldTextChanged(TextFieldValue())) },
                    onValueChange = { text, start, end ->
                        onAction(OnPasswordTextFieldTextChanged(TextFieldValue(text, TextRange(start, end))))
                    },
                )
                if (direction == Direction.SIGN_IN) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.auth_password_forgot),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                            .noRippleClickable(onForgotPassword),
                        color = LocalAppColors.current.primary,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.body3_Normal
                    )
                }
            }
            // The button text is chosen outside the scrolling column because the button sits below
            // it.
            val buttonText = when (direction) {
                Direction.SIGN_IN -> stringResource(R.string.auth_password_sign_in)
                Direction.SIGN_UP -> stringResource(R.string.auth_password_sign_up)
                Direction.RESET_PASSWORD -> stringResource(R.string.auth_password_reset)
            }
            // The enabled flag comes straight from the caller, so the button does no password
            // checks of its own, and the click lambda passes the parameters on as it received
            // them.
            DefaultButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                text = buttonText,
                enabled = isCompleteButtonEnabled,
                onClickButton = { onAction(OnClickConfirmButton(direction, email, isMarketingAgree, verifiedKey)) },
            )
        }
    }
}
