/*
 * Shows a profile chat screen, with Hilt injection wired the same way as in ArtiChatActivity.
 * ActivityContent passes two room ids from the intent, three injected launchers and three
 * remembered callbacks to ChatScreens.ProfileChatScreen. The callbacks send URLs to
 * ExternalLinkLauncher.openUrl, DialogState values to the dialog controller and strings to the
 * snackbar host. Finishing the activity applies a custom closing transition.
 */
package com.mimeza.fromm.feature.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.activity.inject.ActivityInjector
import app.callbacks.MediaScreens
import app.chatroom.ChatScreens
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import navigation.ProfileLauncher

@AndroidEntryPoint
class FanChatActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // The three lateinit launchers are usable only after this listener has run during
        // onCreate; reading them earlier throws UninitializedPropertyAccessException.
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The host chat room, as ChatNavigator puts it; evaluated once on first access, an absent
     * extra gives an empty string.
     */
    val chatRoomIdLazy = lazy {
        intent.getStringExtra("host_chat_room_id").orEmpty()
    }

    @Inject
    lateinit var appFeature: ExternalLinkLauncher

    @Inject
    lateinit var mediaBoxFeature: MediaScreens

    @Inject
    lateinit var profileFeature: ProfileLauncher

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // A different extra from the host id held by chatRoomIdLazy; it is re-read on each
        // composition and also falls back to an empty string.
        val chatRoomId = intent.getStringExtra("chat_room_id") ?: ""
        // The loading callback reads activity.appFeature only when a URL arrives, so injection has
        // to finish before the first link, not before this call.
        ChatScreens.ProfileChatScreen(
            chatRoomIdLazy.value,
            chatRoomId,
            appFeature,
            mediaBoxFeature,
            profileFeature,
            rememberViewModelLoadingHandler(this),
            rememberViewModelPopupHandler(dialogController),
            rememberViewModelToastHandler(snackBarHostState)
        )
    }

    override fun finish() {
        super.finish()
        // Raw animation resource ids for the closing transition
        overridePendingTransition(2130771997, 2130772020)
    }
}

@Composable
private fun rememberViewModelPopupHandler(data: DialogController): (Any?) -> Unit {
    // A DialogState shows that dialog; any other value, such as null, hides whatever is showing.
    return remember(data) {
        { inputData -> if (inputData is DialogState) data.show(inputData) else data.hide() }
    }
}

@Composable
private fun rememberViewModelToastHandler(data: FrommSnackBarHostState): (String) -> Unit {
    // Rebuilt only when a different host state is passed.
    return remember(data) {
        { inputData -> data.showSnackBar(inputData) }
    }
}

// Remembered per activity instance
@Composable
private fun rememberViewModelLoadingHandler(activity: FanChatActivity): (String) -> Unit {
    // The chat screens hand it the links they open (store pages, subscriptions).
    return remember(activity) {
        { url -> activity.appFeature.openUrl(activity, url) }
    }
}
