/*
 * Turns each birthday edit event into a suspend block run against EditBirthdayViewModel. Launch,
 * typing and clear change the state, while dismiss and confirm emit a ToBack effect. Confirm first
 * checks the edited text with isValidBirthday, so an invalid date only flags the field.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneStateReducer
import kotlinx.coroutines.CoroutineScope

/** The birthday is kept as yyyy-MM-dd, 10 characters. */
private const val BIRTHDAY_LENGTH = 10

internal fun BirthdayEditEvent.buildActionBlock(
    viewModel: EditBirthdayViewModel,
): suspend CoroutineScope.() -> Unit = {
    when (val action = this@buildActionBlock) {
        is OnLaunch -> viewModel.reduceState {
            // The cursor starts after the last character; for example, 1990-05-17 puts both
            // selection ends at 10.
            it.copy(
                originBirthday = action.birthday, editedBirthday = action.birthday, isError = false,
                selectionStartAt = action.birthday.length, selectionEndAt = action.birthday.length,
            )
        }
        // Typed text is reformatted as yyyy-MM-dd with the cursor kept in place; the error clears.
        is OnBirthdayChanged -> viewModel.reduceState(
            PhoneStateReducer(action.selectionStartAt, action.text, action.selectionEndAt, 1)
        )
        ClearBirthdayInput -> viewModel.reduceState(ClearEditedBirthday.INSTANCE)
        // Returns originBirthday, so it relies on OnLaunch having run first.
        DismissBirthday -> viewModel.emitEffect(ToBack(viewModel.state.value.originBirthday))
        ConfirmBirthday -> {
            val birthday = viewModel.state.value.editedBirthday
            if (isValidBirthday(birthday)) {
                viewModel.emitEffect(ToBack(birthday))
            } else {
                // No effect is sent, so the screen stays open with the error shown.
                viewModel.reduceState(ShowInvalidBirthdayError.INSTANCE)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/** A real calendar day, written yyyy-MM-dd, not after today. */
private fun isValidBirthday(birthday: String): Boolean {
    // Needed because parse may stop before the end of the text, so 1990-05-17x would otherwise
    // pass.
    if (birthday.length != BIRTHDAY_LENGTH) return false
    // Non-lenient parsing rejects 2023-02-30 instead of rolling it into March.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
    val date = try {
        format.parse(birthday)
    } catch (e: ParseException) {
        return false
    }
    // Today parses to its midnight, which is not after now, so today passes.
    return date != null && !date.after(Date())
}
