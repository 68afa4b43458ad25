/*
 * Builds the email verification code screen in Compose. VerifyEmailContent turns the screen's
 * error type into a VerificationCodeMode, an enabled flag and a description text, and hands them
 * to VerificationCodeField. That field draws a single-line numeric BasicTextField whose decoration
 * is VerificationCodeHeader, which lays out the title, the hint, the editable text, a clear icon
 * and, when a timer key is present, the Timer countdown. Edits and clears go back out as
 * OnCodeChanged intents, and the countdown reaching zero sends OnTimerFinished. Passing a new
 * timerKey restarts the countdown from its full length.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.auth.route.Direction
import app.ui.bar.BackTopBar
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.OnCodeChanged
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.OnTimerFinished
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailIntent
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailState
import util.rememberSafeAreaPadding
import kotlinx.coroutines.delay
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable
import util.formatMillisToTime

// Counts down five minutes from the moment the key changes.
@Composable
internal fun Timer(
    modifier: Modifier = Modifier,
    key: Any?,
    mode: VerificationCodeMode,
    onFinishTimer: () -> Unit,
) {
    // The start time is captured once per key. Remaining time is then derived from the wall clock
    // rather than by subtracting one second per tick, so lateness in delay does not pile up over
    // the countdown.
    val startTimeMillis = remember(key) { System.currentTimeMillis() }
    // Because this is keyed, a new key gives a fresh state object already holding the full
    // duration, so the text shows the full time before the first tick.
    val remainingMillis = remember(key) { mutableLongStateOf(300_000L) }
    // The formatted string is rebuilt only when the remaining value changes, which happens about
    // once per tick.
    val formattedTime by remember(remainingMillis.longValue) {
        mutableStateOf(formatMillisToTime(remainingMillis.longValue))
    }

    // A key change cancels the running loop and launches a new one against the new start time. The
    // loop wakes roughly once a second until nothing is left.
    LaunchedEffect(key) {
        while (remainingMillis.longValue > 0L) {
            delay(1_000L)
            // For example, if 2_500 ms have passed since the start, the remaining time is 297_500.
            // The floor at zero keeps an overshoot from going negative, which is also what lets
            // the loop condition end.
            remainingMillis.longValue =
                (300_000L - (System.currentTimeMillis() - startTimeMillis)).coerceAtLeast(0L)
        }
        // This is reached once per key, after the loop exits at zero. It is not reached if the key
        // changes or the timer leaves composition first, because the effect is cancelled.
        onFinishTimer()
    }

    // In INPUT and VERIFY the text turns to the error color in the last thirty seconds. For
    // example, 29_000 remaining shows as an error and 30_000 does not.
    val textColor = when (mode) {
        VerificationCodeMode.INPUT,
        VerificationCodeMode.VERIFY -> {
            if (remainingMillis.longValue < 30_000L) {
                LocalAppColors.current.error
            } else {
                LocalAppColors.current.textSecondary
            }
        }

        // After a timeout the text is always shown in the error color, whatever time is left.
        VerificationCodeMode.TIMEOUT -> {
            LocalAppColors.current.error
        }
    }

    Text(
        text = formattedTime,
        modifier = modifier,
        color = textColor,
        style = LocalAppTypography.current.body3_Normal,
    )
}

/**
 * Used as the BasicTextField decoration box. The left column holds the title and the text area,
 * and the right side holds the clear icon and the optional timer.
 */
@Composable
internal fun VerificationCodeHeader(
    key: Any?,
    title: String,
    code: TextFieldValue,
    hint: String,
    mode: VerificationCodeMode,
    onClickClear: () -> Unit,
    onFinishTimer: () -> Unit,
    extraContent: @Composable () -> Unit,
) {
    // The title uses the normal title color only in INPUT. VERIFY and TIMEOUT both switch it to
    // the error color, and the change is animated rather than immediate.
    val titleColor by animateColorAsState(
        targetValue = when (mode) {
            VerificationCodeMode.INPUT -> {
                LocalAppColors.current.textTitle
            }

            VerificationCodeMode.VERIFY -> {
                LocalAppColors.current.error
            }

            VerificationCodeMode.TIMEOUT -> {
                LocalAppColors.current.error
            }
        },
        label = "titleColor",
    )

    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1F),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = title,
                color = titleColor,
                style = LocalAppTypography.current.caption1,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Box(modifier = Modifier) {
                // The hint is drawn in the same Box as the editable text, so it sits underneath
                // it. It disappears as soon as the code has any character.
                if (code.text.isEmpty()) {
                    Text(
                        text = hint,
                        modifier = Modifier.padding(start = 2.dp),
                        color = LocalAppColors.current.textPlaceholder,
                        style = LocalAppTypography.current.heading5_SemiBold,
                    )
                }

                // This is the inner text field passed in by BasicTextField. It must be invoked
                // here, or the editable text and cursor do not appear.
                extraContent()
            }
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (code.text.isNotEmpty()) {
                // The clear icon is shown only while there is text. Tapping it, without a ripple,
                // calls onClickClear.
                Image(
                    painter = painterResource(R.drawable.ic_input_delete),
                    contentDescription = "clear",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .noRippleClickable(onClickClear),
                )
            }

            // With a null key no Timer is composed at all, so there is no countdown and
            // onFinishTimer is never called.
            if (key != null) {
                Timer(
                    key = key,
                    mode = mode,
                    onFinishTimer = onFinishTimer,
                )
            }
        }
    }
}

/**
 * The mode drives the border, background and description colors. The local focus state matters
 * only in INPUT mode.
 */
@Composable
internal fun VerificationCodeField(
    mode: VerificationCodeMode,
    enabled: Boolean,
    branch: String?,
    title: String,
    hint: String,
    content: TextFieldValue,
    description: String,
    focusRequester: FocusRequester,
    onClickClear: () -> Unit,
    onTextChanged: (TextFieldValue) -> Unit,
    onFinishTimer: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is updated from onFocusChanged on the text field, and only the INPUT border reads it.
    var focused by remember { mutableStateOf(false) }
    val resolvedBorderColor = when (mode) {
        VerificationCodeMode.INPUT -> {
            if (focused) {
                LocalAppColors.current.primary
            } else {
                LocalAppColors.current.outline
            }
        }

        VerificationCodeMode.VERIFY -> {
            LocalAppColors.current.error
        }

        VerificationCodeMode.TIMEOUT -> {
            if (content.text.isNotEmpty()) {
                LocalAppColors.current.outline
            } else {
                LocalAppColors.current.outline
            }
        }
    }

    // Border changes between focus states and modes are animated instead of snapping.
    val borderColor by animateColorAsState(
        targetValue = resolvedBorderColor,
        label = "borderColor",
    )

    val descriptionColor by animateColorAsState(
        targetValue = when (mode) {
            // The description is shown in the error color only in VERIFY mode. Timeout text uses
            // the secondary color.
            VerificationCodeMode.TIMEOUT,
            VerificationCodeMode.INPUT,
                -> LocalAppColors.current.textSecondary

            VerificationCodeMode.VERIFY -> LocalAppColors.current.error
        },
        label = "descriptionColor",
    )

    Column(
        modifier = modifier,
    ) {
        // Every change is passed straight to onTextChanged. The shown code does no length or digit
        // filtering, because the number keyboard type only selects the keyboard layout.
        BasicTextField(
            value = content,
            onValueChange = onTextChanged,
            modifier = Modifier
                .onFocusChanged { focused = it.isFocused }
                .height(64.dp)
                .border(
                    width = 2.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(8.dp),
                )
                .background(
                    color = when (mode) {
                        // INPUT stays transparent, while VERIFY and TIMEOUT both fill the field
                        // with the error background.
                        VerificationCodeMode.INPUT -> Color.Transparent
                        VerificationCodeMode.VERIFY -> LocalAppColors.current.errorBackground
                        VerificationCodeMode.TIMEOUT -> LocalAppColors.current.errorBackground
                    },
                )
                .padding(start = 16.dp, end = 16.dp)
                .clipToBounds()
                .focusRequester(focusRequester),
            enabled = enabled,
            textStyle = LocalAppTypography.current.heading5_SemiBold.copy(
                color = LocalAppColors.current.textPrimary,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            singleLine = true,
            cursorBrush = SolidColor(LocalAppColors.current.cursor),
            decorationBox = { innerTextField ->
                VerificationCodeHeader(
                    key = branch,
                    title = title,
                    code = content,
                    hint = hint,
                    mode = mode,
                    onClickClear = onClickClear,
                    onFinishTimer = onFinishTimer,
                    extraContent = innerTextField,
                )
            },
        )

        // An empty description drops both the spacer and the text, so no gap is left below the
        // field.
        if (description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = description,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = descriptionColor,
                style = LocalAppTypography.current.caption1,
            )
        }
    }
}

@Composable
internal fun VerifyEmailContent(
    email: String,
    direction: Direction,
    timerKey: String?,
    code: TextFieldValue,
    errorType: VerifyEmailState.ErrorType,
    onIntent: (VerifyEmailIntent) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // This value is treated as whether the soft keyboard is currently visible.
    val isKeyboardVisible by rememberSafeAreaPadding()

    // When the keyboard goes away, focus is cleared, which removes the cursor and returns the
    // INPUT border to its unfocused color.
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) {
            focusManager.clearFocus()
        }
    }

    // The content sits below a back top bar, inset by the scaffold padding plus 14dp on each side.
    Scaffold(
        modifier = modifier,
        topBar = { BackTopBar(title = null, onBack = onBack) },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 14.dp),
        ) {
            // Clearing sends the same OnCodeChanged intent as typing, but with an empty
            // TextFieldValue, together with the direction and email. The timer finishing sends
            // OnTimerFinished.
            VerificationCodeField(
                mode = when (errorType) {
                    // A wrong code shows the field in VERIFY mode with the error border and
                    // background.
                    VerifyEmailState.ErrorType.WRONG_CODE -> {
                        VerificationCodeMode.VERIFY
                    }

                    // TIME_OUT and FINISH_TIMER look the same, but only TIME_OUT disables the
                    // field, so after FINISH_TIMER the user can still type. Any other error type
                    // falls back to INPUT.
                    VerifyEmailState.ErrorType.TIME_OUT, VerifyEmailState.ErrorType.FINISH_TIMER -> {
                        VerificationCodeMode.TIMEOUT
                    }

                    else -> {
                        VerificationCodeMode.INPUT
                    }
                },
                enabled = errorType != VerifyEmailState.ErrorType.TIME_OUT,
                branch = timerKey,
                title = stringResource(R.string.string_verify_email_code_title) + '*',
                hint = stringResource(R.string.string_verify_code_title_hint),
                content = code,
                description = when (errorType) {
                    // The description follows the same grouping as the mode: a failure message for
                    // a wrong code, a timeout message for either timeout type, and otherwise the
                    // email address being verified.
                    VerifyEmailState.ErrorType.WRONG_CODE -> stringResource(R.string.dialog_message_email_verify_failed)
                    VerifyEmailState.ErrorType.TIME_OUT, VerifyEmailState.ErrorType.FINISH_TIMER -> stringResource(R.string.string_time_out)
                    else -> email
                },
                focusRequester = focusRequester,
                onClickClear = { onIntent(OnCodeChanged(direction, TextFieldValue(), email)) },
                onTextChanged = { onIntent(OnCodeChanged(direction, it, email)) },
                onFinishTimer = { onIntent(OnTimerFinished) },
            )
        }
    }
}
