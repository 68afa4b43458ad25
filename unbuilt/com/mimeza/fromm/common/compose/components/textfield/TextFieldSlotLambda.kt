/*
 * Renders one of several composable bodies from a single class, chosen by kind. It is fed by four
 * untyped slots plus a callback, which invoke casts back to the types each branch expects. Kind 0
 * forwards the slots to TextFieldDecorationBox around the caller's inner text field. Kind 1 treats
 * the argument as a ColumnScope and builds an audio record sheet whose controls dispatch numbered
 * actions through AudioSheetClick and PlayStateClick. Every other kind passes the slots to b_2.a
 * with a remembered clear-icon lambda. The slot order used at construction must match the casts in
 * the chosen branch, or invoke throws ClassCastException.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LongState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.x_2
import androidx.compose.ui.unit.dp

import actions.AudioSheetClick
import coil3.network.g_2
import com.mimeza.fromm.feature.chat.component.AudioControlButton
import com.mimeza.fromm.feature.chat.component.AudioRecordPlayState
import com.mimeza.fromm.feature.chat.component.AudioRecordState
import com.mimeza.fromm.feature.fan.auth.screen.email.component.ClearIconContent
import handlers.PlayStateClick
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.s_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2
import util.formatDuration
import ui.noRippleClickable
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Slot content shared by several screens; [kind] selects which body [invoke] renders:
 * 0 and any value above 1 decorate an `innerTextField`, 1 renders the audio record sheet.
 */
internal class TextFieldSlotLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val callback: Function<*>,
) {
    /**
     * Builds the kind 2 variant. Note that hint goes into slot second and value into slot third,
     * the order the else branch reads them back before passing value ahead of hint.
     */
    constructor(
        label: String,
        value: x_2,
        hint: String,
        items: s_2,
        onClear: () -> Unit,
    ) : this(2, label, hint, value, items, onClear)

    /**
     * Casts to function types cannot check their parameter or return types, so a mismatched
     * callback fails only when it is called, not at this cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // The argument must be the inner text field composable here, and the five slots
                // map in order onto TextFieldDecorationBox's parameters before it.
                val innerTextField = argument as @Composable () -> Unit
                TextFieldDecorationBox(
                    first as String,
                    second as String,
                    third as String,
                    fourth as TextFieldStatus,
                    callback as () -> Unit,
                    innerTextField,
                )
            }

            // The argument must be a ColumnScope, so this sheet only works when invoked from
            // column content; every align(CenterHorizontally) below depends on that scope.
            1 -> with(argument as ColumnScope) {
                val playState = first as AudioRecordPlayState
                val recordState = second as AudioRecordState
                // onAction stays a star-projected function and is only handed on to the click
                // holders, which decide how to call it.
                val onAction = callback as Function1<*, *>

                Spacer(Modifier.height(24.dp))
                Text(
                    text = g_2.L(2131951862),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.title,
                )
                Spacer(Modifier.height(12.dp))
                // While playing or paused the playback position is shown, otherwise the recorded length
                Text(
                    text = if (playState != AudioRecordPlayState.PLAYING && playState != AudioRecordPlayState.PAUSED) {
                        // Slot fourth holds the recorded length and slot third the playback
                        // position. Reading longValue during composition subscribes this text to
                        // changes, so it recomposes as the time ticks.
                        formatDuration((fourth as LongState).longValue)
                    } else {
                        formatDuration((third as LongState).longValue)
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.caption,
                )
                Spacer(Modifier.height(24.dp))
                Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // The leading text sends action 3 with no ripple. Remembering the holder keyed
                    // on onAction keeps the same click object across recompositions until the
                    // callback changes.
                    Text(
                        text = g_2.L(2131951856),
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .align(Alignment.CenterStart)
                            .noRippleClickable(remember(onAction) { AudioSheetClick(onAction, 3) }),
                        color = LocalAppColors.current.textTertiary,
                        style = LocalAppTypography.current.label,
                    )
                    // Branches on the record state's ordinal. 0 shows the record button with
                    // action 4, and 1 shows the stop button with action 5. 2 and 3 show a play and
                    // retry pair, and any other ordinal throws.
                    when (recordState.ordinal) {
                        0 -> AudioControlButton(
                            iconRes = 2131231202,
                            tint = LocalAppColors.current.primary,
                            modifier = Modifier.align(Alignment.Center),
                            contentDescription = "record",
                            onClick = remember(onAction) { AudioSheetClick(onAction, 4) },
                        )

                        1 -> AudioControlButton(
                            iconRes = 2131231215,
                            tint = LocalAppColors.current.iconDefault,
                            modifier = Modifier.align(Alignment.Center),
                            contentDescription = "record_stop",
                            onClick = remember(onAction) { AudioSheetClick(onAction, 5) },
                        )

                        // Ordinals 2 and 3 share one row holding a play button and a retry button,
                        // and the retry button sends action 6.
                        2, 3 -> Row(Modifier.align(Alignment.Center)) {
                            // Ordinals 0 and 2 share an icon but differ in colour. For example,
                            // ordinal 2 draws the same icon as 0 but uses ordinal 1's primary tint
                            // on containerActive.
                            val iconRes = when (playState.ordinal) {
                                0 -> 2131231196
                                1 -> 2131231193
                                2 -> 2131231196
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val tint = when (playState.ordinal) {
                                0 -> LocalAppColors.current.iconDefault
                                1, 2 -> LocalAppColors.current.primary
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val backgroundColor = when (playState.ordinal) {
                                0 -> LocalAppColors.current.containerDefault
                                1, 2 -> LocalAppColors.current.containerActive
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // The play button's holder is also keyed on playState, so a state
                            // change rebuilds it and PlayStateClick receives the current state
                            // along with the fixed code 14.
                            AudioControlButton(
                                iconRes = iconRes,
                                tint = tint,
                                backgroundColor = backgroundColor,
                                onClick = remember(playState, onAction) { PlayStateClick(14, playState, onAction) },
                            )
                            Spacer(Modifier.width(10.dp))
                            AudioControlButton(
                                iconRes = 2131231140,
                                tint = LocalAppColors.current.iconDefault,
                                size = 24.dp,
                                contentDescription = "retry",
                                onClick = remember(onAction) { AudioSheetClick(onAction, 6) },
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The send area is a 40 dp hit target around a 24 dp icon. It is clickable
                    // only when recordState is DONE, has no ripple or interaction tracking, and
                    // sends action 7.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = null,
                                indication = null,
                                enabled = recordState == AudioRecordState.DONE,
                                onClick = remember(onAction) { AudioSheetClick(onAction, 7) },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon drops to 32% alpha whenever sending is disabled, following the
                        // same DONE check as the enabled flag above.
                        Icon(
                            painter = painterResource(2131231210),
                            contentDescription = "send_audio_message",
                            modifier = Modifier.size(24.dp),
                            tint = if (recordState == AudioRecordState.DONE) {
                                LocalAppColors.current.primary
                            } else {
                                LocalAppColors.current.primary.copy(alpha = 0.32f)
                            },
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                // The caption resource follows recordState with the same ordinal grouping as the
                // controls, so ordinals 2 and 3 share one caption.
                Text(
                    text = g_2.L(
                        when (recordState.ordinal) {
                            0 -> 2131951857
                            1 -> 2131951858
                            2, 3 -> 2131951859
                            else -> throw NoWhenBranchMatchedException()
                        },
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.caption,
                )
                Spacer(Modifier.height(24.dp))
            }

            else -> {
                // In the default branch the argument is again the inner text field. value is cast
                // once and passed both to b_2.a and to the clear-icon content, so both receive the
                // same object.
                val innerTextField = argument as @Composable () -> Unit
                val value = third as x_2
                // rememberComposableLambda with a fixed key keeps one composable lambda across
                // recompositions while updating the ClearIconContent it wraps. That content
                // receives value and the callback, which the secondary constructor names onClear.
                b_2.a(
                    first as String,
                    value,
                    second as String,
                    fourth as s_2,
                    innerTextField,
                    rememberComposableLambda(-862934469, true, ClearIconContent(value, callback as () -> Unit, 0)),
                    null,
                )
            }
        }
    }
}
