/*
 * Rewrites typed text for one of three screens, chosen by kind. With 0 it formats a phone number
 * into PhoneState, with 1 it groups birthday digits into EditBirthdayState, and with any other
 * value it formats a phone number into EditPhoneState. Each branch also shifts the selection by
 * the characters the formatter added or removed and clamps negative positions to 0. The caller
 * passes the selection start as position, the raw text as value and the selection end. value must
 * be a String and current must match kind, or the casts throw.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneState
import app.format.normalizePhone
import app.format.stripDashes

class PhoneStateReducer(
    private val position: Int,
    private val value: Any,
    private val selectionEnd: Int,
    private val kind: Int,
) : MviTransform, ListenerSet.Event<AnalyticsListener> {
    override fun transform(current: MviIntent): MviIntent = when (kind) {
        0 -> {
            val typedText = value as String
            val state = current as PhoneState
            val formattedPhone =
                normalizePhone(typedText, state.editedPhoneCountryCode)
            // If the formatter left the text unchanged, start stays at position and end at
            // selectionEnd.
            val equal = formattedPhone == typedText
            // When formatting changed the text before the cursor, both selection ends move by the length difference
            var newPosition = position
            val newStart = if (!equal) {
                // The selection moves only when the text before the cursor differs. With typed
                // length 6, formatted length 7, position 6 and differing prefixes, start and end
                // both become 7. A change only after the cursor keeps start at position and end at
                // selectionEnd.
                val originText = typedText.substring(0, minOf(position, typedText.length))
                val fixedText = formattedPhone.substring(0, minOf(position, formattedPhone.length))
                if (originText != fixedText) {
                    newPosition = position + (formattedPhone.length - typedText.length)
                    newPosition
                } else {
                    selectionEnd
                }
            } else {
                selectionEnd
            }
            state.copy(
                editedPhone = stripDashes(formattedPhone),
                formattedEditPhone = formattedPhone,
                selectionStartAt = if (newPosition < 0) 0 else newPosition,
                selectionEndAt = if (newStart < 0) 0 else newStart,
                showErrorText = false
            )
        }

        1 -> {
            val typedText = value as String
            val state = current as EditBirthdayState
            // Text shorter than five characters after stripDashes is kept without any grouping.
            var formattedBirthday = stripDashes(typedText)
            // Split up to eight digits into year, month and day joined by dashes
            if (formattedBirthday.length >= 5) {
                val fixedDate =
                    formattedBirthday.substring(0, minOf(8, formattedBirthday.length))
                // Only the year group is required, so with five digits the last one lands in month:
                // "19900" becomes "1990-0".
                val dateMatcher = Regex("(\\d{1,4})(\\d{1,2})?(\\d{1,2})?").find(fixedDate)
                // The groups fill greedily, year first, so "19900101" gives 1990, 01 and 01,
                // joined as "1990-01-01". If no digit is found, find returns null and the stripped
                // text is kept.
                if (dateMatcher != null) {
                    val (year, month, day) = dateMatcher.destructured
                    formattedBirthday = buildString {
                        if (year.isNotEmpty())
                            append(year)
                        if (month.isNotEmpty())
                            append("-$month")
                        if (day.isNotEmpty())
                            append("-$day")
                    }
                }
            }
            val equal = formattedBirthday == typedText
            var newPosition = position
            val newStart = if (!equal) {
                val originText = typedText.substring(0, minOf(position, typedText.length))
                val fixedText =
                    formattedBirthday.substring(0, minOf(position, formattedBirthday.length))
                if (originText != fixedText) {
                    newPosition = position + (formattedBirthday.length - typedText.length)
                    newPosition
                } else {
                    selectionEnd
                }
            } else {
                selectionEnd
            }
            state.copy(
                editedBirthday = formattedBirthday,
                isError = false,
                selectionStartAt = if (newPosition < 0) 0 else newPosition,
                selectionEndAt = if (newStart < 0) 0 else newStart
            )
        }

        else -> {
            val typedText = value as String
            // Reuses the phone cursor logic for EditPhoneState, but this branch leaves its error
            // fields untouched.
            val state = current as EditPhoneState
            val formattedPhone =
                normalizePhone(typedText, state.editedPhoneCountryCode)
            val equal = formattedPhone == typedText
            var newPosition = position
            val newStart = if (!equal) {
                val originText = typedText.substring(0, minOf(position, typedText.length))
                val fixedText = formattedPhone.substring(0, minOf(position, formattedPhone.length))
                if (originText != fixedText) {
                    newPosition = position + (formattedPhone.length - typedText.length)
                    newPosition
                } else {
                    selectionEnd
                }
            } else {
                selectionEnd
            }
            state.copy(
                editedPhone = stripDashes(formattedPhone),
                formattedEditPhone = formattedPhone,
                selectionStartAt = if (newPosition < 0) 0 else newPosition,
                selectionEndAt = if (newStart < 0) 0 else newStart
            )
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        listener.onSurfaceSizeChanged(value as AnalyticsListener.EventTime, position, selectionEnd)
    }
}
