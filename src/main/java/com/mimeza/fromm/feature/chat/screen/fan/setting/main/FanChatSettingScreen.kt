package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.chat.message.ChatRoomSettings
import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bridge.DefaultToggleBitInfo
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import theme.LocalAppColors
import theme.LocalAppTypography

/** Back to the chat room. */
data object BackNavAction : MainSettingState

/** Leaves the chat screen altogether; the view model sends it once the fan has left the room. */
data object CloseScreenAction : MainSettingState, MainSettingEffect, FanChatSettingEffect.Navigation

data object NicknameOpenAction : MainSettingState

data object ChatRoomNameOpenAction : MainSettingState

data object TranslationOpenAction : MainSettingState

data object BackgroundAction : MainSettingState

/** The media box on its photo tab. */
data object ImageTabAction : MainSettingState

/** The media box on its audio tab. */
data object AudioTabAction : MainSettingState

/**
 * The fan's settings of one chat room: nickname, room name, translation, background, the media box
 * tabs and the "only my mentions", media-proxy and in-app video player switches. Rows and the top bar send [onNavigation] values; a lapsed
 * login is sent there too, and a finished restore of the room's messages to [onExecute]. The first
 * commit's [fanChatSettingLifecycleEffect] collects the effects and sends OnCreate: failures show the
 * unknown-error dialog ([showSettingDialog]), the report's and restores' results a snack bar
 * ([showSettingSnackBar]). The
 * chat screens hand one dialog callback for every dialog, so it takes DialogState values too. The
 * first commit's route calls it as `AudioEncoder.encodeChatRoom`.
 */
@Composable
fun FanChatSettingScreen(
    hostChatRoomId: String,
    chatRoomId: String?,
    viewModel: FanChatSettingViewModel = hiltViewModel(),
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    onNavigation: (MainSettingState) -> Unit,
    onExecute: (FanChatSettingEffect.Execute) -> Unit,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val dialog = showDialog as (DialogState) -> Unit

    ComposableLifecycle(
        onCreate = {
            fanChatSettingLifecycleEffect(
                viewModel,
                onExecute,
                { onNavigation(it as MainSettingState) },
                chatRoomId ?: hostChatRoomId,
                hostChatRoomId,
                { effect ->
                    if (effect is MainSettingEffect) showSettingDialog(effect, viewModel, dialog)
                    if (effect is MainSettingSideEffect) showSettingSnackBar(effect, context) { showSnackBar(it.message) }
                },
                context,
                // The page asks for no permission.
                {},
            )(this)
            viewModel.handleIntent(LoadMediaProxyMode)
            viewModel.handleIntent(LoadInAppVideoPlayer)
        },
    )

    val detail = uiState.chatRoomDetail
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        AppTopBar(
            title = stringResource(R.string.setting_list_title),
            navigationButton = TopBarButton(onClick = { onNavigation(BackNavAction) }, icon = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }),
            actionButton = TopBarButton(onClick = { onNavigation(CloseScreenAction) }, icon = {
                Icon(Icons.Filled.Close, contentDescription = null)
            }),
        )
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            // The first commit's lambda draws the rows (its page body, written plainly below); the
            // restore of every message is offered until the room holds them all. This version's
            // state holds no user id.
            MainSettingContent(
                uiState.showRecentMessageLoading || uiState.showEntireMessageLoading, detail.settings, !detail.isSavedAllMessages, "",
                detail.fanShowOnlyMyMention, uiState.mediaProxyModeEnabled, uiState.inAppVideoPlayerEnabled,
                Modifier, { action: Any? -> if (action is MainSettingState) onNavigation(action) else viewModel.handleIntent(action as MainSettingAction) }, 0, 0,
            ).invoke(currentComposer, 0)
            // Leaving asks first; confirming exits the room.
            SettingRow(stringResource(R.string.chat_dialog_leave_title), "") {
                dialog(DialogCustomContent(
                    title = ResourceText(R.string.chat_dialog_leave_title),
                    body = ResourceText(R.string.chat_dialog_leave_content),
                    confirmText = ResourceText(R.string.chat_dialog_leave_confirm),
                    cancelText = ResourceText(R.string.chat_dialog_leave_dismiss),
                    onConfirmClick = { viewModel.handleIntent(ExitChatRoom) },
                ))
            }
        }
    }
}

/**
 * The settings' rows (the page body that the first commit's MainSettingContent lambda replays as
 * `AudioEncoder.mainSettingContent`, held nowhere: written plainly): the rows send their
 * navigation (MainSettingState) and the switches their intents to [onAction]; the switches are
 * "only my mentions" ([isEnabledA]), the media proxy ([isEnabledB]) and the in-app video player
 * ([isEnabledC]). Then the restores: the room's recent messages and, with [showSaveAll], all of
 * them; [showLoading] marks one running. [userId] has no row in this version's page.
 */
@Composable
fun mainSettingContent(
    showLoading: Boolean,
    uiState: ChatRoomSettings,
    showSaveAll: Boolean,
    userId: String,
    isEnabledA: Boolean,
    isEnabledB: Boolean,
    isEnabledC: Boolean,
    modifier: Modifier = Modifier,
    onAction: (Any?) -> Unit,
) {
    Column(modifier) {
        SettingRow(stringResource(R.string.nickname_label), uiState.nick.orEmpty()) { onAction(NicknameOpenAction) }
        // The room's current name stands for its row.
        SettingRow(uiState.chatRoomName.orEmpty(), "") { onAction(ChatRoomNameOpenAction) }
        SettingRow(stringResource(R.string.translation_default_language_title), "") { onAction(TranslationOpenAction) }
        SettingRow(stringResource(R.string.setting_chat_background_title_message), "") { onAction(BackgroundAction) }
        SettingRow(stringResource(R.string.mediabox_tab_photos), "") { onAction(ImageTabAction) }
        SettingRow(stringResource(R.string.audio_player_view), "") { onAction(AudioTabAction) }
        ToggleRow(stringResource(R.string.chat_bar_mention_label), isEnabledA) { onAction(OnToggleShowOnlyMyMention(it)) }
        // Media through the chat server's proxy, and videos in the app's own player.
        ToggleRow(stringResource(R.string.setting_media_proxy_mode), isEnabledB) { onAction(OnToggleMediaProxyMode(it)) }
        ToggleRow(stringResource(R.string.setting_in_app_video_player), isEnabledC) { onAction(OnToggleInAppVideoPlayer(it)) }
        SettingRow(stringResource(R.string.arti_chat_restore_recent), "") { onAction(RefreshRecentMessages) }
        if (showSaveAll) SettingRow(stringResource(R.string.arti_chat_restore_entire), "") { onAction(RestoreEntireMessage) }
        if (showLoading) CircularProgressIndicator(Modifier.padding(horizontal = 24.dp).size(20.dp))
    }
}

@Composable
private fun SettingRow(title: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Normal)
        Text(value, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body2_Normal)
    }
}

@Composable
private fun ToggleRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Normal)
        DefaultToggleBitInfo(checked = checked, onCheckedChange = onCheckedChange)
    }
}
