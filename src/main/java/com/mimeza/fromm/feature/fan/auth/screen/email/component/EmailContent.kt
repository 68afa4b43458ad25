/*
 * Renders the email step of fan sign-up or login: a scrollable area with a heading chosen by
 * direction, an email field, an optional WeChat icon, and one or two submit buttons pinned below
 * it. EmailContent keeps no screen state of its own. Every tap and keystroke goes out as an
 * EmailAction through onAction, and the caller feeds email, errorType, isLoading and
 * isSubmitEnabled back in as parameters. EmailField fills TitledTextField's title slot with
 * TextFieldTitle, and one TextFieldInput value (NoErrorStatus or ErrorStatus) styles both the
 * title row and the field. A keyboard-open flag read from rememberSafeAreaPadding decides which
 * submit button shows or works, and clears focus when the flag turns false.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.textfield.ErrorStatus
import com.mimeza.fromm.common.compose.components.textfield.NoErrorStatus
import com.mimeza.fromm.common.compose.components.textfield.TextFieldInput
import com.mimeza.fromm.common.compose.components.textfield.TextFieldTitle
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
 * Layout is an outer column with two parts: an inner column that takes the leftover height and
 * scrolls, then the submit buttons fixed at the bottom, outside the scroll.
 */
@Composable
internal fun EmailContent(
    direction: Direction,
    email: TextFieldValue,
    errorType: EmailState.ErrorType,
    isLoading: Boolean,
    isSubmitEnabled: Boolean,
    showWechatButton: Boolean,
    onAction: (EmailAction) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions; it is passed down unchanged to the
    // BasicTextField's focusRequester modifier.
    val focusRequest = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Read through by, so each read subscribes to changes; the snapshotFlow below and both button
    // conditions read this same flag.
    val isKeyboardOpened by rememberSafeAreaPadding()

    // Clear focus whenever the keyboard gets closed, ignoring the initial state.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this collector once for the composable's lifetime, and
        // snapshotFlow emits only when the value changes. For example, the values false, true,
        // false become true, false after drop(1), and filter keeps only the last false, so
        // clearFocus runs once.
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

            // weight(1f) gives this column all the height the buttons leave, so only the heading,
            // field and icon scroll while the buttons stay at the bottom.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(24.dp)
            ) {
                // Any direction other than SIGN_UP gets the login heading.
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
                // NOT_VALID and ALREADY_EXIST share the ErrorStatus look, and only the message
                // below tells them apart. Both when expressions cover every ErrorType with no else
                // branch, so a new ErrorType fails to compile until it gets a branch in each.
                val style = when (errorType) {
                    EmailState.ErrorType.NONE -> {
                        NoErrorStatus
                    }
                    EmailState.ErrorType.NOT_VALID,
                    EmailState.ErrorType.ALREADY_EXIST -> {
                        ErrorStatus
                    }
                }
                val title = stringResource(R.string.string_chat_login_email_textfield_email_title)
                val hint = stringResource(R.string.string_chat_login_email_textfield_email_hint)
                // NONE maps to an empty string, which TitledTextField treats as no description: no
                // spacer or text is drawn.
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
                // Clearing sends OnRetryClicked rather than editing the text here. Each edit goes
                // out as OnEmailTextFieldTextChanged carrying the whole TextFieldValue, selection
                // included, and the field only shows what the caller passes back as email.
                EmailField(
                    style = style,
                    title = title,
                    hint = hint,
                    value = email,
                    description = error,
                    focusRequester = focusRequest,
                    onClickClear = { onAction(OnRetryClicked) },
                    onTextChanged = { onAction(OnEmailTextFieldTextChanged(it)) }
                )
                if (showWechatButton) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // The tap passes the current direction inside OnClickWechat, the same way both
                    // submit buttons pass it inside OnClickComplete.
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
            // Appears only when submitting is allowed and the keyboard is closed. Its loading is
            // fixed to false and enabled to true, so it never shows the spinner, even while
            // isLoading is true. With the keyboard open it is removed, and only the bottom button
            // stays.
            if (isSubmitEnabled && !isKeyboardOpened) {
                EmailSubmitButton(
                    loading = false,
                    enabled = true,
                    onClick = { onAction(OnClickComplete(direction)) },
                    text = stringResource(R.string.string_chat_login_email_button_email_title),
                    icon = R.drawable.ic_next_arrow_enabled
                )
            }

            // This button is enabled only while the keyboard is open, so with the keyboard closed
            // the arrow button above is the only way to submit. Both buttons send the same
            // OnClickComplete(direction).
            EmailSubmitButton(
                loading = isLoading,
                enabled = isKeyboardOpened,
                onClick = { onAction(OnClickComplete(direction)) },
                text = stringResource(R.string.string_chat_login_email_button_submit_title),
            )
        }
    }
}

/**
 * Passes the same style and value to both TitledTextField and TextFieldTitle, so the title row and
 * the field border agree on the error state.
 */
@Composable
internal fun EmailField(
    style: TextFieldInput,
    title: String,
    hint: String,
    value: TextFieldValue,
    description: String,
    focusRequester: FocusRequester,
    onClickClear: () -> Unit,
    onTextChanged: ((TextFieldValue) -> Unit),
    modifier: Modifier = Modifier
) {
    TitledTextField(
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

// The composables below stand under minified names in the first commit, or exist nowhere; they
// are written plainly under the names and parameters EmailContent gives them.

/** The email page's top bar: back goes out through [onAction]. */
@Composable
internal fun EmailTopBar(onAction: (EmailAction) -> Unit) {
    // title = null leaves the bar without a heading.
    BackTopBar(title = null, onBack = { onAction(OnBackPressed) })
}

/** An email field under its [title] row: a bordered single-line field, then [description] in the style's colour. */
@Composable
internal fun TitledTextField(
    value: TextFieldValue,
    modifier: Modifier,
    description: String,
    focusRequester: FocusRequester,
    style: TextFieldInput,
    onTextChanged: (TextFieldValue) -> Unit,
    title: @Composable () -> Unit,
) {
    // The check is equality with ErrorStatus. Any other TextFieldInput, NoErrorStatus included,
    // gets the outline border and textSecondary description colour.
    val error = style == ErrorStatus
    Column(modifier = modifier) {
        title()
        Spacer(modifier = Modifier.height(8.dp))
        // Modifier order sets the look. The border is drawn at the outer edge, padding(16.dp) then
        // insets the text inside it, and focusRequester attaches to the field itself.
        // KeyboardType.Email asks the keyboard for an email layout, and singleLine keeps the text
        // on one line.
        BasicTextField(
            value = value,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, if (error) LocalAppColors.current.error else LocalAppColors.current.outline, RoundedCornerShape(8.dp))
                .padding(16.dp)
                .focusRequester(focusRequester),
            textStyle = LocalAppTypography.current.body3_Normal.copy(color = LocalAppColors.current.textPrimary),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            cursorBrush = SolidColor(LocalAppColors.current.cursor),
        )
        // When the description is empty, both the spacer and the text are skipped, so the field
        // takes no extra height.
        if (description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = description,
                color = if (error) LocalAppColors.current.error else LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption1,
            )
        }
    }
}

/** The submit buttons: [text], with an [icon] after it when given, or a spinner while [loading]. */
@Composable
internal fun EmailSubmitButton(loading: Boolean, enabled: Boolean, onClick: () -> Unit, text: String, icon: Int? = null) {
    // A loading button is disabled as well, so taps during a request send no further
    // OnClickComplete. The fixed 52.dp height keeps the button the same size whether it holds text
    // or the 20.dp spinner.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp).height(52.dp),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColors.current.buttonBackground,
            contentColor = LocalAppColors.current.onPrimary,
        ),
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = LocalAppColors.current.onPrimary, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = LocalAppTypography.current.body3_Normal)
            // In EmailContent only the arrow button passes an icon; the bottom submit button
            // leaves it null and shows its text alone.
            if (icon != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
            }
        }
    }
}
