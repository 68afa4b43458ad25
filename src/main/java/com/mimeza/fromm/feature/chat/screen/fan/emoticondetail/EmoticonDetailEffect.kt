package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import android.content.Context

/** Effects of the emoticon detail screen. */
object EmoticonDetailEffect {
    /** Effects that leave the screen. */
    interface Navigation : EmoticonEffect

    /** A failure other than a lapsed login: a message is shown. */
    data object ShowToast : EmoticonDetailUiEffect

    /** The running download was cancelled. */
    data object CancelDownloadEmoticon : EmoticonDetailUiEffect

    /** The login has lapsed: an error is shown and the screen closes. */
    data object ShowSystemErrorAndGoBack : Navigation

    /** The close button was pressed. */
    data object CloseScreen : Navigation
}

/** An effect the detail page answers itself, with a message or a dialog. */
interface EmoticonDetailUiEffect : EmoticonEffect

/** The download failed: the unknown-error dialog is shown. */
data object ShowDialogEffect : EmoticonDetailUiEffect

/** The pack was downloaded and added to the room's emoticons. */
data object AddedSnackbarResult : SnackbarResultType, EmoticonEffect

/** Something was copied. */
data object CopiedSnackbarResult : SnackbarResultType, EmoticonEffect

/** A snack-bar result with the context its text is read from. */
data class DownloadInfo(val context: Context, val result: SnackbarResultType)

/** The screen started (again): the detail and the room's emoticons are fetched. */
internal data object OnStart : EmoticonDetailAction

/** The close button. */
internal data object OnClose : EmoticonDetailAction

/** The pack's button: a pack still to buy opens its store page, a downloadable one is downloaded. */
internal data object OnLaunch : EmoticonDetailAction

/** Cancels the running download. */
internal data object ActivateAutoRenewalParam : EmoticonDetailAction
