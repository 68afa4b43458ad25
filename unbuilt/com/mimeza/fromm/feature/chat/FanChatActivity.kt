package com.mimeza.fromm.feature.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import base.BaseActivity
import chatscreen.ProfileChatScreen
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.AppFeature
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mediabox.MediaBoxFeature
import profile.ProfileFeature

@AndroidEntryPoint
class FanChatActivity : BaseActivity() {
    /**
     * Evaluated once on first access; an absent extra gives an empty string.
     */
    private val chatRoomIdLazy = lazy {
        intent.getStringExtra("chat_room_id").orEmpty()
    }

    @Inject
    lateinit var appFeature: AppFeature

    @Inject
    lateinit var mediaBoxFeature: MediaBoxFeature

    @Inject
    lateinit var profileFeature: ProfileFeature

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Re-read on each recomposition, falling back to an empty string.
        val chatRoomId = intent.getStringExtra("chat_room_id") ?: ""
        ProfileChatScreen(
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
        // Called after finish() so these animations replace the default exit transition.
        super.finish()
        // Raw animation resource ids for the closing transition
        overridePendingTransition(2130771997, 2130772020)
    }
}

@Composable
private fun rememberViewModelPopupHandler(data: DialogController): (PopupUIData?) -> Unit {
    // Keyed on the controller, so the same lambda is returned until the controller changes.
    return remember(data) {
        { inputData -> data.setDialogData(inputData) }
    }
}

@Composable
private fun rememberViewModelToastHandler(data: FrommSnackBarHostState): (ToastUIData?) -> Unit {
    // The same lambda is kept while the snackbar state stays the same.
    return remember(data) {
        { inputData -> data.setToast(inputData) }
    }
}

// Remembered per activity instance
@Composable
private fun rememberViewModelLoadingHandler(activity: FanChatActivity): (Boolean?) -> Unit {
    // The returned handler ignores its argument.
    return remember(activity) {
        { }
    }
}
