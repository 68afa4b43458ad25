package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.text.ResourceText
import app.ui.bar.BackTopBar
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The chat room's background: the current image, "change" (asks first, then opens the gallery for
 * one image) and "reset" (back to the default background). Leaving, and a stored change, call
 * [navigation]; a failed store shows the upload error in a snack bar.
 */
@Composable
fun BackgroundScreen(
    hostChatRoomId: String,
    viewModel: ChatBackgroundViewModel = hiltViewModel(),
    navigation: (Any?) -> Unit,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // A closed picker gives null and changes nothing. A gallery Uri is read as a file: its own
        // path when the provider gives one, else a copy in the cache.
        val activity = context as? Activity
        if (activity != null && uri != null) {
            val path = MediaFileUtils.getPathFromUri(context, uri) ?: MediaFileUtils.copyUriToCache(activity, uri)
            viewModel.handleAction(OnImageSelected(path))
        }
    }

    ComposableLifecycle(
        onCreate = ChatBackgroundLifecycleHandler(
            viewModel, navigation, hostChatRoomId,
            { showSnackBar(context.getString(R.string.android_upload_image_error_alert)) },
            context, { showDialog(DialogUnknownErrorContent()) }, picker,
        ),
    )

    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        BackTopBar(title = null, onBack = { viewModel.handleIntent(BackAction) })
        AsyncImage(
            model = uiState.backgroundImagePath,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f).background(LocalAppColors.current.subtleBackground),
            contentScale = ContentScale.Crop,
        )
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(
                onClick = {
                    showDialog(
                        DialogCustomContent(
                            title = ResourceText(R.string.android_foreground_background_alert_title),
                            body = ResourceText(R.string.android_foreground_background_alert_title_sub),
                            confirmText = ResourceText(R.string.android_foreground_background_alert_confirm_button),
                            cancelText = ResourceText(R.string.android_foreground_background_alert_cancel_button),
                            onConfirmClick = { viewModel.handleIntent(ShowPickerAction) },
                        ),
                    )
                },
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(R.string.android_foreground_background_alert_confirm_button), style = LocalAppTypography.current.button1)
            }
            TextButton(onClick = { viewModel.handleIntent(ApplyDefaultAction) }, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.profile_reset_background_confirm), style = LocalAppTypography.current.button1)
            }
        }
    }
}
