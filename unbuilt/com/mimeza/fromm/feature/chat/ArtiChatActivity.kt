package com.mimeza.fromm.feature.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import base.BaseActivity
import chatscreen.ChatRoomScreen
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.AppFeature
import dagger.hilt.android.AndroidEntryPoint
import holder.WeakActivityHolder
import java.lang.ref.WeakReference
import javax.inject.Inject
import mediabox.MediaBoxFeature
import app.analytics.event.ChatMessages
import owner.WeakStoreOwner
import viewmodel.LazyViewModelStore

@AndroidEntryPoint
class ArtiChatActivity : BaseActivity() {
    /**
     * Both holders keep only weak references, so objects built from them do not keep this activity
     * alive.
     */
    private val activityHolder = WeakActivityHolder(WeakReference(this))
    private val viewModelsStore = LazyViewModelStore(WeakStoreOwner(WeakReference(this)))
    /**
     * Read once on first access; a missing extra gives an empty string.
     */
    private val chatRoomIdLazy = lazy {
        intent.getStringExtra("chat_room_id").orEmpty()
    }

    @Inject
    lateinit var appFeature: AppFeature

    @Inject
    lateinit var mediaBoxFeature: MediaBoxFeature

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Read again on every recomposition; also empty when the extra is missing.
        val chatRoomId = intent.getStringExtra("chat_room_id") ?: ""
        // Created once and kept across recompositions of this content.
        val messages = remember { ChatMessages(viewModelsStore, activityHolder, this) }
        ChatRoomScreen(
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
        // The transition must follow finish() so it replaces the default closing animation.
        super.finish()
        // Raw animation resource ids for the closing transition
        overridePendingTransition(2130771997, 2130772020)
    }
}

@Composable
private fun rememberViewModelPopupHandler(data: DialogController): (PopupUIData?) -> Unit {
    // Keyed on the controller, so callers get the same lambda instance until the controller
    // changes.
    return remember(data) {
        { inputData -> data.setDialogData(inputData) }
    }
}

@Composable
private fun rememberViewModelToastHandler(data: FrommSnackBarHostState): (ToastUIData?) -> Unit {
    return remember(data) {
        { inputData -> data.setToast(inputData) }
    }
}
