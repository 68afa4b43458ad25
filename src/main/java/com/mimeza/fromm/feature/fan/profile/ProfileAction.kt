package com.mimeza.fromm.feature.fan.profile

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.LaunchAction

/**
 * Marker type for profile actions; the artist profile's screen (`UiHelpers.ProfileScreen`) sends
 * the nested ones.
 */
interface ProfileAction {
    /** Shows or hides the option (more) sheet. */
    data class SetVisibleOptionSheet(val visible: Boolean) : ProfileAction, LaunchAction

    /** The nickname the fan adds the artist under changed. */
    data class EditComment(val text: TextFieldValue, val isFocused: Boolean) : ProfileAction, LaunchAction

    /** Adds the artist as a friend under the nickname typed. */
    data object RegisterComment : ProfileAction, LaunchAction

    interface Navigate : ProfileAction {
        /** Leaves the profile. */
        data object Finish : Navigate, LaunchAction
    }
}
