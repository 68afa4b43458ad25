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
    data object ConfirmGoodbye : ArtiProfileClick
    data object Subscribe : ArtiProfileClick
    data object BffGuide : ArtiProfileClick
}

/** The option (more) sheet's rows: report, goodbye, block and close. */
sealed interface MoreEvent : LaunchEvent {
    data object OnClickReport : MoreEvent
    data object OnClickGoodbye : MoreEvent
    data object OnClickBlock : MoreEvent
    data object OnClickClose : MoreEvent
}

/** A normal friend whose goodbye is already scheduled can't say goodbye again. */
data object ShowGoodbyeUnavailable : ProfileStateMarker

/** A best friend can't say goodbye within a day of becoming one. */
data object ShowBestFriendGoodbyeUnavailable : ProfileStateMarker

/** Blocking is asked for from the option sheet. */
data object ShowBlockDialog : ProfileStateMarker

/** Android 12L and below show no notice of their own after a copy. */
data object ShowCopiedToast : MviMarker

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
