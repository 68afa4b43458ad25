package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.text.PlainText
import app.text.ResourceText
import coil.compose.AsyncImage
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.profile.R
import friends.BestFriend
import friends.NotFriend
import theme.LocalAppColors

/**
 * The artist's profile: images, name and status, the add-friend or chat button, favorite, share
 * and goodbye. Navigation effects go to [onEffect]; the screen loads the artist once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtiProfileScreen(
    viewModel: ArtiProfileViewModel,
    artiId: String,
    fromChat: Boolean,
    onEffect: (MviMarker) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val clipboard = LocalClipboard.current
    var showAddFriend by remember { mutableStateOf(false) }

    BackHandler { viewModel.dispatchAction(ArtiProfileClick.Back) }

    LaunchedEffect(viewModel) {
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { effect ->
            when (effect) {
                is AddFriendSheet -> showAddFriend = effect.show
                is CopyUrl -> handleCopyUrl(effect, clipboard)
                is ShowCommonError -> showDialog(CommonError(PlainText(effect.message)))
                ShowUnknownError -> showDialog(DialogUnknownErrorContent())
                ShowTeenModeRestriction -> showDialog(
                    DialogCustomContent(
                        title = ResourceText(R.string.fan_chat_main_setting_dialog_unavailable_title),
                        body = ResourceText(R.string.fan_chat_main_setting_dialog_unavailable_body),
                        confirmText = ResourceText(R.string.button_ok),
                    )
                )
                ShowGoodbyeConfirm -> showDialog(
                    DialogCustomContent(
                        title = PlainText(viewModel.state.value.displayName),
                        confirmText = ResourceText(R.string.profile_remove),
                        cancelText = ResourceText(R.string.cancel),
                        onConfirmClick = { viewModel.dispatchAction(ArtiProfileClick.ConfirmGoodbye) },
                    )
                )
                else -> onEffect(effect)
            }
        } }
    }

    val colors = LocalAppColors.current
    val friend = state.friend
    // Scrolls, so that the renewal and goodbye buttons are reached on a small screen.
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState())) {
        Box(Modifier.fillMaxWidth().height(260.dp)) {
            AsyncImage(
                model = state.backgroundImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().clickable { viewModel.dispatchAction(ArtiProfileClick.BackgroundImage) },
            )
            IconButton(onClick = { viewModel.dispatchAction(ArtiProfileClick.Back) }, modifier = Modifier.align(Alignment.TopStart)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(24.dp))
            }
            Row(Modifier.align(Alignment.TopEnd)) {
                if (friend is NotFriend) {
                    IconButton(onClick = { viewModel.dispatchAction(ArtiProfileClick.Favorite) }) {
                        Icon(if (friend.isFavorite) Icons.Filled.Star else Icons.Outlined.StarOutline, contentDescription = null)
                    }
                }
                if (!friend.sharedUrl.isNullOrEmpty()) {
                    IconButton(onClick = { viewModel.dispatchAction(ArtiProfileClick.Copy) }) {
                        Icon(Icons.Filled.Share, contentDescription = null)
                    }
                }
            }
            AsyncImage(
                model = state.profileImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp).size(96.dp).clip(CircleShape)
                    .background(colors.outline)
                    .clickable { viewModel.dispatchAction(ArtiProfileClick.ProfileImage) },
            )
        }
        Text(state.displayName, color = colors.textPrimary, modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp))
        Text(
            friend.arti.statusMessage,
            color = colors.textSecondary,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 20.dp),
        )
        Row(Modifier.align(Alignment.CenterHorizontally).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Button(onClick = { viewModel.dispatchAction(ArtiProfileClick.MainButton) }) {
                Text(
                    stringResource(if (friend is NotFriend) R.string.arti_profile_add else R.string.fromm_credit_start_chat_dialog_positive)
                )
            }
            if (friend is NotFriend && friend.arti.addBestFriendOnly) {
                IconButton(onClick = { viewModel.dispatchAction(ArtiProfileClick.BffGuide) }) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            }
        }
        if (friend is BestFriend) {
            TextButton(onClick = { viewModel.dispatchAction(ArtiProfileClick.AutoRenewal) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(stringResource(R.string.best_friend_info_renewal_title))
            }
        }
        if (friend !is NotFriend) {
            TextButton(onClick = { viewModel.dispatchAction(ArtiProfileClick.Goodbye) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(stringResource(R.string.profile_remove), color = colors.textSecondary)
            }
        }
    }

    if (showAddFriend) {
        // The nickname the fan uses with this artist; a forbidden word is marked under the field.
        val input = state.nicknameInput
        ModalBottomSheet(onDismissRequest = { viewModel.dispatchAction(OnClickClose.INSTANCE) }) {
            Column(Modifier.fillMaxWidth().padding(20.dp)) {
                OutlinedTextField(
                    value = TextFieldValue(input.nickname, TextRange(input.selectionStartAt, input.selectionEndAt)),
                    onValueChange = { viewModel.dispatchAction(OnTextChanged(it.text, it.selection.start, it.selection.end)) },
                    isError = input.forbiddenWord.isNotEmpty(),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                if (input.forbiddenWord.isNotEmpty()) Text(input.forbiddenWord, color = colors.error)
                Button(
                    onClick = { viewModel.dispatchAction(AddFriendClick.Confirm) },
                    enabled = input.nickname.isNotBlank(),
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                ) {
                    Text(stringResource(R.string.arti_profile_add))
                }
            }
        }
    }

    if (state.showLoading) FullScreenLoading()
}
