package com.mimeza.fromm.feature.fan.auth.screen.email.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.bar.BackTopBar
import buttons.DefaultButton
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.textfield.ErrorStatus
import com.mimeza.fromm.common.compose.components.textfield.LabeledTextField
import com.mimeza.fromm.common.compose.components.textfield.NoErrorStatus
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailAction
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailState
import com.mimeza.fromm.feature.fan.auth.screen.email.OnBackPressed
import com.mimeza.fromm.feature.fan.auth.screen.email.OnClickComplete
import com.mimeza.fromm.feature.fan.auth.screen.email.OnClickWechat
import com.mimeza.fromm.feature.fan.auth.screen.email.OnEmailTextFieldTextChanged
import com.mimeza.fromm.feature.fan.auth.screen.email.OnRetryClicked
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable
import util.rememberSafeAreaPadding

/**
 * Holds no state of its own: every edit, clear and submit goes out through onAction.
 */
@Composable
internal fun EmailContent(
    direction: Direction,
    email: TextFieldValue,
    errorType: EmailState.ErrorType,
    isSubmitEnabled: Boolean,
    showWechatButton: Boolean,
    onAction: (EmailAction) -> Unit,
) {
    // Remembered so the same FocusRequester is handed to the field on every recomposition.
    val focusRequest = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val isKeyboardOpened by rememberSafeAreaPadding()

    // Clear focus whenever the keyboard gets closed, ignoring the initial state.
    LaunchedEffect(Unit) {
        snapshotFlow { isKeyboardOpened }
            .drop(1)
            .filter { !it }
            .collect {
                focusManager.clearFocus()
            }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BackTopBar(title = null, onBack = { onAction(OnBackPressed) }) }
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
                // With no error the description is empty, so the field shows no message.
                val error = when (errorType) {
                    EmailState.ErrorType.NONE -> ""
                    EmailState.ErrorType.NOT_VALID ->
                        stringResource(R.string.string_chat_login_email_textfield_email_error_desc_for_invalid_format)
                    EmailState.ErrorType.ALREADY_EXIST ->
                        stringResource(R.string.string_chat_login_email_textfield_email_error_desc_for_already_exist)
                }
                LabeledTextField(
                    label = stringResource(R.string.string_chat_login_email_textfield_email_title),
                    placeholder = stringResource(R.string.string_chat_login_email_textfield_email_hint),
                    supportingText = error,
                    focusRequester = focusRequest,
                    value = email.text,
                    selectionStart = email.selection.start,
                    selectionEnd = email.selection.end,
                    state = if (errorType == EmailState.ErrorType.NONE) NoErrorStatus else ErrorStatus,
                    keyboard = KeyboardOptions(keyboardType = KeyboardType.Email),
                    onAction = { onAction(OnRetryClicked) },
                    onValueChange = { text, start, end -> onAction(OnEmailTextFieldTextChanged(TextFieldValue(text, TextRange(start, end)))) },
                )
                if (showWechatButton) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_payment_wechat),
                        contentDescription = "WeChat",
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterHorizontally)
                            .noRippleClickable { onAction(OnClickWechat(direction)) }
                    )
                }
            }
            // Submit is allowed only for a well-formed address; the view model decides the next
            // screen from the direction.
            DefaultButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                text = stringResource(
                    if (isKeyboardOpened) R.string.string_chat_login_email_button_submit_title
                    else R.string.string_chat_login_email_button_email_title
                ),
                enabled = isSubmitEnabled,
                onClickButton = { onAction(OnClickComplete(direction)) },
            )
        }
    }
}
