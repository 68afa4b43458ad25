package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/** Clicks on the artist profile screen. */
sealed interface ArtiProfileClick : LaunchEvent {
    data object Back : ArtiProfileClick
    data object MainButton : ArtiProfileClick
    data object Favorite : ArtiProfileClick
    data object Copy : ArtiProfileClick
    data object ProfileImage : ArtiProfileClick
    data object BackgroundImage : ArtiProfileClick
    data object Goodbye : ArtiProfileClick
    data object ConfirmGoodbye : ArtiProfileClick
    data object AutoRenewal : ArtiProfileClick
    data object Subscribe : ArtiProfileClick
    data object BffGuide : ArtiProfileClick
}

/** The add-friend sheet's buttons; its text goes as [OnTextChanged] and closing as [OnClickClose]. */
sealed interface AddFriendClick : LaunchEffect {
    data object Confirm : AddFriendClick
    data object Clear : AddFriendClick
}

/** Opens or closes the add-friend sheet. */
data class AddFriendSheet(val show: Boolean) : ProfileIntentMarker

/** Asks before saying goodbye to a friend. */
data object ShowGoodbyeConfirm : ProfileStateMarker

/** Teen mode does not allow adding friends. */
data object ShowTeenModeRestriction : ProfileStateMarker

/** A failure with no message of its own. */
data object ShowUnknownError : LaunchIntentMarker

/** Opens the best-friend goodbye screen. */
data class ToBestFriendGoodbye(val artiId: String) : FinishIntentMarker

/** Opens the best friend's auto-renewal setting. */
data class ToAutoRenewalSetting(val artiId: String) : FinishIntentMarker

/** Opens the ticket (best friend plan) screen. */
data object ToTicket : FinishIntentMarker

/** The session is no longer valid: the app starts over. */
data object ForceToLogout : MviMarker
