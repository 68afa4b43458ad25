package com.mimeza.fromm.feature.fan.auth.screen.password.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mimeza.fromm.feature.fan.auth.R
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordState

import kotlin.reflect.jvm.internal.impl.builtins.b

import textfield.DefaultFieldStyle
import textfield.ErrorFieldStyle
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * Returns the slot content rather than drawing directly; the given padding goes inside the
 * background, so the background also fills the inset area.
 */
internal fun PasswordScreenContent(
    direction: Direction,
    enabled: Boolean,
    onAction: (FanAuthAction) -> Unit,
    email: String,
    isValid: Boolean?,
    errorText: String,
    errorType: PasswordState.ErrorType,
    password: TextFieldValue,
    focusRequester: FocusRequester,
    isLoading: Boolean,
    showLink: Boolean,
    keyboardOpenState: State<Boolean>
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .padding(paddingValues)
    ) {
        // weight(1f) lets the scrolling part take only the height left over, so the button below
        // stays in view while the form scrolls.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(24.dp)
        ) {
            // Sign-in and sign-up use the same title, and only password reset has its own.
            Text(
                text = when (direction) {
                    Direction.SIGN_IN, Direction.SIGN_UP -> stringResource(R.string.auth_password_title)
                    Direction.RESET_PASSWORD -> stringResource(R.string.auth_password_reset_title)
                },
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title
            )
            Spacer(Modifier.height(24.dp))
            // INCORRECT and REQUIRED share one error style, and only NONE uses the default style.
            val fieldStyle = when (errorType) {
                PasswordState.ErrorType.NONE -> DefaultFieldStyle
                PasswordState.ErrorType.INCORRECT, PasswordState.ErrorType.REQUIRED -> ErrorFieldStyle
            }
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
            // With NONE the error text is empty rather than absent, so the text field always
            // receives a string.
            val error = when (errorType) {
                PasswordState.ErrorType.NONE -> ""
                PasswordState.ErrorType.INCORRECT -> stringResource(R.string.auth_password_sign_in_error_wrong)
                PasswordState.ErrorType.REQUIRED -> stringResource(R.string.auth_password_reset_error_required)
            }
            val onDone: () -> Unit = { onAction(FanAuthAction.PasswordDone) }
            val onValueChange: (TextFieldValue) -> Unit = { onAction(FanAuthAction.PasswordChanged(it)) }
            PasswordTextField(fieldStyle, label, placeholder, password, error, focusRequester, onDone, onValueChange)
            // Only sign-in shows the forgot-password link. The other two directions show the
            // strength row instead.
            when (direction) {
                Direction.SIGN_IN -> {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.auth_password_forgot),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                            .align(Alignment.CenterHorizontally)
                            .noRippleClickable { onAction(FanAuthAction.ForgotPasswordClick) },
                        color = LocalAppColors.current.textLink,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.body3_Normal
                    )
                }
                Direction.SIGN_UP, Direction.RESET_PASSWORD -> {
                    Spacer(Modifier.height(8.dp))
                    PasswordStrengthRow(isLoading, showLink)
                }
            }
        }
        // Reading the state here makes this column recompose whenever the keyboard opens or
        // closes, so the button gets the current flag.
        val isKeyboardOpened = keyboardOpenState.value
        val buttonText = when (direction) {
            Direction.SIGN_IN -> stringResource(R.string.auth_password_sign_in)
            Direction.SIGN_UP -> stringResource(R.string.auth_password_sign_up)
            Direction.RESET_PASSWORD -> stringResource(R.string.auth_password_reset)
        }
        // The action carries the direction, email, isValid (which may be null) and errorText as
        // they were in this composition.
        val onClick: () -> Unit = {
            onAction(FanAuthAction.PasswordSubmit(direction, email, isValid, errorText))
        }
        b(buttonText, isKeyboardOpened, enabled, onClick)
    }
}
