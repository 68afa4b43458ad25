package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

/** Effects of the emoticon detail screen, and the reducer that ends loading. */
object EmoticonDetailEffect {
    /** Effects that leave the screen. */
    interface Navigation : EmoticonEffect

    /** A failure other than a lapsed login: a message is shown. */
    data object ShowToast : EmoticonEffect

    /** The login has lapsed: an error is shown and the screen closes. */
    data object ShowSystemErrorAndGoBack : Navigation

    /** The close button was pressed. */
    data object CloseScreen : Navigation

    /** Clears the loading flag of an EmoticonDetailState. */
    data object EndLoading : MviTransform {
        override fun transform(intent: MviIntent): MviIntent = (intent as EmoticonDetailState).copy(isLoading = false)
    }
}

/** The screen started (again): the detail and the room's emoticons are fetched. */
internal data object OnStart : EmoticonDetailAction

/** The close button. */
internal data object OnClose : EmoticonDetailAction

/** The pack's button: a pack still to buy opens its store page, a downloadable one is downloaded. */
internal data object OnLaunch : EmoticonDetailAction

/** Cancels the running download. */
internal data object ActivateAutoRenewalParam : EmoticonDetailAction
