/*
 * Hosts a chat room screen. The activity's Hilt component is built lazily, and an injector
 * registered in init fills the @Inject fields once a context exists. ActivityContent then reads
 * the room id from the launching intent. It passes that id, the injected launchers, a ChatMessages
 * instance and two remembered callbacks to ChatScreens.ChatRoomScreen, and the callbacks route
 * view-model output to the dialog controller and snackbar host that BaseActivity supplies.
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
import app.analytics.event.ChatMessages

@AndroidEntryPoint
class ArtiChatActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init so it runs as soon as a context exists during onCreate; the lateinit
        // fields below throw UninitializedPropertyAccessException if read before it has run.
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // Built with the activity: its picker registers for results before the activity starts.
    private val chatMessages = ChatMessages(this)

    /**
     * Holds the value from its first read for the activity's lifetime; a missing extra gives an
     * empty string rather than null.
     */
    private val chatRoomIdLazy = lazy {
        intent.getStringExtra("chat_room_id").orEmpty()
    }

    @Inject
    lateinit var appFeature: ExternalLinkLauncher

    @Inject
    lateinit var mediaBoxFeature: MediaScreens

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Reads the same extra again on every composition, while chatRoomIdLazy keeps its first
        // read; both values go to the screen.
        val chatRoomId = intent.getStringExtra("chat_room_id") ?: ""
        val messages = remember { chatMessages }
        // The injected launchers must already be set here, since they are passed straight to the
        // screen.
        ChatScreens.ChatRoomScreen(
            messages,
            chatRoomIdLazy.value,
            chatRoomId,
            appFeature,
            mediaBoxFeature,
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
    // Keyed on the controller, so the lambda is rebuilt only when a different controller arrives;
    // a DialogState shows that dialog, and any other value, null included, hides the current one.
    return remember(data) {
        { inputData -> if (inputData is DialogState) data.show(inputData) else data.hide() }
    }
}

@Composable
private fun rememberViewModelToastHandler(data: FrommSnackBarHostState): (String) -> Unit {
    // Keyed on the host state; each string the screen emits is shown as one snackbar message.
    return remember(data) {
        { inputData -> data.showSnackBar(inputData) }
    }
}
